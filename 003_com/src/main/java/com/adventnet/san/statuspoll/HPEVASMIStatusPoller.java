/*
 * Polls the health of a RAID managed object over a CIM/WBEM connection and pushes the results into
 * the database and the event system. The framework calls test, which ignores any object whose type
 * is not RAID and otherwise hands off to updateRaidStatus. That method fills in missing ssl and
 * port settings on the managed object and opens a CIMClient. It then finds each storage-system
 * instance whose Name matches the object's systemNameKey and refreshes its capacity, disks,
 * volumes, pools, controllers and controller ports. The caller compares each new severity with the
 * last stored one and calls generateStatusEvent only on a change; the client is closed in a
 * finally block once it exists.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.HPEVASMIUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Status test plugged into the framework through UserTester; it holds no instance state, so all
 * per-poll data lives in locals of the static methods and the shared logger.
 */
public class HPEVASMIStatusPoller implements UserTester
{
    /**
     * Shared by test and the static helpers; finest and fine messages trace each poll, and warning
     * marks a skipped stage.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HPEVASMIStatusPoller");

    /**
     * Returns the object's current status unchanged for non-RAID types, or when an exception
     * escapes updateRaidStatus. For RAID it returns -1 after the update rather than a severity
     * computed here, because status changes are reported through events raised inside
     * updateRaidStatus.
     */
    @Override
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();
        out.finest("Status Poller called for "+moName);
        int severity = mObj.getStatus();
        String type = mObj.getType();
        String entity = moName+"_STATE";
       
        try
        {
            // The type check ignores case, so "raid" and "Raid" both take the polling path.
            if(!type.equalsIgnoreCase("RAID")) return severity;
            // The device id is derived from the managed object's name and keys every database
            // update made during the poll.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            updateRaidStatus(deviceId,mObj,severity, topoApi);
            return -1;
        }
		catch(Exception e)
		{
			// Exceptions reaching here come from the lookup above or from the ssl/port setup in
			// updateRaidStatus, which runs outside that method's own catch; the poll body catches
			// and logs its own failures.
			out.throwing("Exception while trying to perform status poll for "+mObj.getName(),e.getMessage(),e);
            out.warning("Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
            e.printStackTrace();
            return severity;
		}
        
    }

        /**
         * Runs one full poll. It resolves connection settings and connects, then, for each
         * matching storage-system instance, refreshes the array row and capacity, disks, volumes,
         * pools, controllers and ports in that order. A stage that finds no instances logs and
         * moves on. An exception in most stages ends the whole poll through the outer catch;
         * capacity, per-disk and disk-update failures are handled locally. It is declared to throw
         * because the ssl/port setup runs before the guarded block.
         */
        public static void updateRaidStatus(Long deviceId,ManagedObject mObj,int severity, TopoAPI topoApi) throws Exception
        {
            out.finest("SAN::::HPEVAStatusPoller::Inside updateRaidStatus");
            
            CIMClient client = null;
            String moName = mObj.getName();
            // Declared outside the array loop so the disk enumeration, done for the first matching
            // array, is reused if another instance also matches.
            ArrayList diskdriveInstList = (ArrayList)new ArrayList();
            // Object properties: systemNameKey is read from here later, and when ssl or port is
            // missing this same map is handed to checkForSMIProps and the resolved values are read
            // back from it.
            Properties moProps = mObj.getProperties();
            String ipAddress = mObj.getUserProperty("smiServerIP");
            String smiModelName = mObj.getUserProperty("smiModelName");
            String smiUserName = mObj.getUserProperty("smiusername");
            String smiPassword = mObj.getUserProperty("smipassword");
            String namespace = mObj.getUserProperty("namespace");
            
            //check whether ssl & port is null or not
            
            String port = mObj.getUserProperty("port");
            String ssl = mObj.getUserProperty("ssl");
            // If either value is missing, both are resolved again; when both are stored, the saved
            // values are used as they are and no check call is made.
            if((ssl==null) || (port==null))
            {
                out.fine("HPEVAStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
                
                //Validate ssl and port
                boolean sslFlag = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps,"HPTL_StorageLibrary");
                // A false result ends the poll before any client is created, so there is nothing
                // to close.
                if(!sslFlag)
                {
                    return;
                }
                
                // After the check the values are taken from moProps, written to the user
                // properties and saved with updateObject, so the next poll finds them and skips
                // this branch.
                ssl = moProps.getProperty("ssl");
                port = moProps.getProperty("port");
                
                mObj.setUserProperty("ssl", ssl);
                mObj.setUserProperty("port",port);
                topoApi.updateObject(mObj);
                out.fine("HPEVAStatusPoller :: Got the proper ssl- "+ssl+" && port- "+port+" and updated in the ManagedObject");
            }
            else
            {
                out.fine("HPEVAStatusPoller :: ssl & port is available, not NULL");
            }
            
            //Take the valid port and ssl
           
            try
            {
                String protocol = "https";
                if(ssl.equalsIgnoreCase("Disabled"))
                {
                    protocol = "http";
                }

                String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
                CIMNameSpace ns = new CIMNameSpace(uri);
                
                out.fine("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
                
                out.fine("CIMNameSpace : "+ns);
                //Create  CIMClient instance
                UserPrincipal principal = new UserPrincipal(smiUserName);
                PasswordCredential credential = new PasswordCredential(smiPassword);
                // The client is assigned before any early return below, so the finally block
                // closes it on every exit from this try.
                client = new CIMClient(ns, principal, credential);
                
                // The model-specific settings are needed later by the volume and pool updates;
                // with none for this model the poll stops here, after the client is already open.
                Properties smiProps = HPEVASMIUtil.getModelSmiProps(smiModelName);
                if(smiProps==null)
                {
                    out.warning("SMI Props not available for smiModelName : "+smiModelName);
                    return;
                }
                
                // Every storage system the provider reports is listed; the loop below keeps only
                // the one matching this object.
                Enumeration en = client.enumerateInstances(new CIMObjectPath("HPEVA_StorageSystem"), true, false);
                if(en==null || !(en.hasMoreElements()))
                {
                    out.warning("No Instances available for : HPEVA_StorageSystem : Status Poll Not Done");
                    return;
                }
                
                out.fine("Instances Available for : HPEVA_StorageSystem");
                
                // All remaining stages sit inside this loop and run once per matching array, using
                // its systemNameValue to filter disks, volumes, pools and controllers.
                while(en.hasMoreElements())
                {
                    CIMInstance arrayInst = (CIMInstance)en.nextElement();
                    
                    CIMProperty systemNameProp = arrayInst.getProperty("Name");
                    String systemNameValue = null;
                    // An instance lacking Name is skipped without ending the loop.
                    if(systemNameProp==null || systemNameProp.getValue().isNull())
                    {
                        out.warning("Name Property NULL :: Status Poll Not Done");
                        continue;
                    }
                    
                    systemNameValue = systemNameProp.getValue().toString();
                    
                    String currentMOSystemName = moProps.getProperty("systemNameKey");
                    // The name is compared exactly as toString returns it, quotes included if
                    // present, so the stored systemNameKey must be in the same form.
                    if(!systemNameValue.equals(currentMOSystemName))
                    {
                        out.warning("System Name does not match , Queried System Name "+currentMOSystemName+" Poll called for "+systemNameValue);
                        continue;
                    }
                    
                    CIMObjectPath arrayCOP = arrayInst.getObjectPath();
                    
                    out.fine("System Name Matches :: Status Poll Starts");
                    
                    // Defaults to "2" when OperationalStatus is absent or null, so a missing
                    // reading is mapped as that index instead of being skipped.
                    String raidOperStatusIndex = "2";
                    
                    CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
                    if (operStatusProp!=null && operStatusProp.getValue()!=null && !operStatusProp.getValue().isNull())
                    {
                        raidOperStatusIndex = operStatusProp.getValue().toString();
                    }
                    
                    // The index is mapped to status text and then to a severity, so the event
                    // message and the compared severity both follow from the same text.
                    String raidOperationalStatus = HPEVASMIUtil.getOperStatus(raidOperStatusIndex);
                    
                    out.fine("Raid Oper Idx "+ raidOperStatusIndex + " raidOperationalStatus "+raidOperationalStatus);
                    
                    int raidseverity = HPEVASMIUtil.getSeverityFromOperStatus(raidOperationalStatus);
                    
                    // The array uses the fixed entity OPERSTATE, unlike controllers and ports,
                    // which use their own name plus _STATE.
                    String entity = "OPERSTATE";
                    String source = mObj.getName();
                    
                    // Severity last recorded for this source and entity; the check below treats -1
                    // as no earlier record.
                    int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
                    
                    // Raises an event only on a change. With no earlier record, any severity other
                    // than 5 fires; with a record, only a different value fires. For example, old
                    // -1 and new 5 stay silent, old 5 and new 5 stay silent, and old 5 and new 2
                    // fire.
                    if (((oldSeverity == -1) && (raidseverity != 5)) || ((oldSeverity != -1) && (raidseverity != oldSeverity)))
                    {
                        String eventMessage = "Operational Status :: "+raidOperationalStatus;
                        generateStatusEvent(raidseverity, eventMessage,source,entity,"RAID");
                    }
                    
                    
                    // Wrapping the one instance in a list lets the shared list-based extractor
                    // pull its space properties, filtered on Name equal to systemNameValue.
                    ArrayList arrayInstList = new ArrayList();
                    arrayInstList.add(arrayInst);

                        ArrayList arrayDetailsList = HPEVASMIUtil.getStringValuePropsList(arrayInstList, new String[]{"Name"}, new String[]{systemNameValue}, new String[]{"TotalStorageSpace","UsedStorageSpace","AvailableStorageSpace"});

                    if(arrayDetailsList!=null && (!arrayDetailsList.isEmpty()))
                    {
                        // Only the first entry is used, since the input list held a single
                        // instance.
                        Properties arrayProps = (Properties)arrayDetailsList.get(0);
                        
                        if(arrayProps!=null && (!arrayProps.isEmpty()))
                        {
                           
                            String totalStorageSpace = arrayProps.getProperty("TotalStorageSpace");
                            String availableStorageSpace = arrayProps.getProperty("AvailableStorageSpace");
                            String usedStorageSpace = arrayProps.getProperty("UsedStorageSpace");

                            // The three space figures go to the database row keyed by deviceId
                            // before the capacity refresh runs.
                            HPEVASMIUtil.updateEVARow(deviceId, totalStorageSpace, availableStorageSpace, usedStorageSpace);
                            
                            //Update Array Capacity
                            try
                            {
                                // Kept in its own try so a capacity failure is logged while the
                                // disk, volume, pool, controller and port stages still run.
                                SMIArrayUtil.updateArrayCapacity(deviceId, client, arrayCOP);
                               
                            } 
                            catch (Exception e) 
                            {
                                out.warning("[ HPEVASMIStatusPoller - updateRaidStatus ] Exception while trying to update the array capacity");
                                e.printStackTrace();
                            }
                            
                        }
                            
                    }

            ArrayList diskDriveList = new ArrayList();

            //Enumerating Disk Drive
                       if(diskdriveInstList.isEmpty() || diskdriveInstList.size()== 0)
                        {
                            // Fetched only while the list is empty, which is true for the first
                            // matching array; the list is then reused for any further match.
                            diskdriveInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HPEVA_DiskDrive");
                        }
                       if(!diskdriveInstList.isEmpty() && diskdriveInstList.size() > 0)
                       {
                        // This try makes a failure anywhere in the disk stage, including the final
                        // update call, log and fall through to the volume stage.
                        try{
                        // Keeps disks whose SystemName equals this array's name and extracts the
                        // listed properties into one Properties object per disk.
                        ArrayList tmpDiskPropsList = HPEVASMIUtil.getStringValuePropsList(diskdriveInstList, new String[]{"SystemName"}, new String[] {systemNameValue}, new String[]{"Name","DeviceID","ElementName","OperationalStatus","FormattedCapacity","Disktype","Model","Manufacturer","FirmwareRevision","Occupancy", "DriveType","ShortName"});

                        for(int diskpropscount=0;diskpropscount<tmpDiskPropsList.size();diskpropscount++){
                        // Per-disk try: a disk whose data throws is logged and left out of
                        // diskDriveList while the remaining disks are still processed.
                        try
                        {
                            Properties diskdriveBasicProps = (Properties)tmpDiskPropsList.get(diskpropscount);

                            if(diskdriveBasicProps!=null && (!diskdriveBasicProps.isEmpty()))
                            {

                            // A disk without Name makes this call throw, which drops just that
                            // disk through the catch below.
                            String diskdriveName = diskdriveBasicProps.getProperty("Name").replaceAll("\"","");
                            String shortName = diskdriveBasicProps.getProperty("ShortName");
                            String diskdriveDeviceId = diskdriveBasicProps.getProperty("DeviceID");
                            String diskdriveElementName = diskdriveBasicProps.getProperty("ElementName");
                            // Falls back to "2" when OperationalStatus is missing, matching the
                            // array-level default.
                            String diskdriveOperStatusIndex = HPEVASMIUtil.getStringValue(diskdriveBasicProps,"OperationalStatus","2");
                            String diskdriveOperationalStatus = HPEVASMIUtil.getOperStatus(diskdriveOperStatusIndex);
                            String diskFormattedCapacity = diskdriveBasicProps.getProperty("FormattedCapacity");
                            String diskType = diskdriveBasicProps.getProperty("Disktype");
                            String diskModel = diskdriveBasicProps.getProperty("Model");
                            String diskManufacturer = diskdriveBasicProps.getProperty("Manufacturer");
                            String diskFirmwareVersion = diskdriveBasicProps.getProperty("FirmwareRevision");
                            String occupancy = diskdriveBasicProps.getProperty("Occupancy");
                            
                            String diskdriveDriveType = diskdriveBasicProps.getProperty("DriveType");
                     
                                    Properties diskProps = new Properties();
                                    // The name combines the array device id and ElementName; for
                                    // example, device id 12 and ElementName D7 give DISK_12_D7.
                                    String diskMOName = "DISK_" + deviceId + "_" + diskdriveElementName;

                                    out.info("[ HPEVASMIModeller - modelData ] Disk MO Name = " + diskMOName);

                                    // Properties rejects null values, so any field below that
                                    // comes back null makes its put throw and drops the disk
                                    // through the per-disk catch.
                                    diskProps.put("MO_PARENT_NAME", moName);
                                    diskProps.put("MO_NAME", diskMOName);
                                    diskProps.put("MO_DISPLAY_NAME", shortName);

                                    diskProps.put("MO_TYPE", "DISK");
                                    diskProps.put("MO_IS_CONTAINER", "false");
                                    // The same "27" is passed to updateDiskDrives after the loop.
                                    diskProps.put("MO_MODEL_ID", "27");

                                    diskProps.put("MANUFACTURER", diskManufacturer);

                                    diskProps.put("MODEL", diskModel);
                                    diskProps.put("FIRMWARE_VERSION", diskFirmwareVersion);
                                    // deviceId is stored here as a Long object, not as text,
                                    // unlike the other entries.
                                    diskProps.put("PARENT_ID", deviceId);

                                    diskProps.put("DISK_TYPE",diskType);

                                    diskProps.put("RAW_CAPACITY", diskFormattedCapacity);
                                    diskProps.put("CONFIGURED_CAPACITY", diskFormattedCapacity);
                                    // ONLINE_STATE carries the mapped status text, not the raw
                                    // index.
                                    diskProps.put("ONLINE_STATE", diskdriveOperationalStatus);
                                    // Stats key is the disk's short name
                                    diskProps.put("STATS_KEY",shortName);
                                    diskProps.put("OCCUPANCY",occupancy);
                                     diskDriveList.add(diskProps);
                     
                            }
                        }
                        catch(Exception e) 
                        {
                            out.warning("Exception while processing Disk Drive ::Message :"+e.getMessage());
                            out.throwing("HPEVASMIModeller", "modelData", e);
                            e.printStackTrace();
                        }
                    }
                    try 
                    {
                        // All collected disks are sent in one call after the loop, so any disk
                        // dropped above is simply absent from the list passed here.
                        SANDiskUtil.updateDiskDrives("27",deviceId,diskDriveList);
                        
                    }
                    catch (Exception e)
                    {
                        out.warning("[ HPEVASMIStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                        }
                        catch(Exception diskdo)
                        {
                            out.warning("Exception while Adding Disk DO "+diskdo.getMessage());
                            diskdo.printStackTrace();
                        }
                       }
                       else
                       {
                           // Reached when the enumeration returned nothing; the volume, pool,
                           // controller and port stages still run.
                           out.warning("No Instances available for :: HPEVA_DiskDrive");
                       }
                
                    // update volume
                            Enumeration volumeen = client.enumerateInstances(new CIMObjectPath("HPEVA_StorageVolume"),true,false);
                            // The empty case only logs; the loop below then has nothing to
                            // iterate, and the empty-list check after it skips the update.
                            if(volumeen==null || (!volumeen.hasMoreElements()))
                            {
                                out.warning("No Instances For :: HPEVA_StorageVolume");
                            }
                            else
                            {
                                out.fine("Enumerating Instance For HPEVA_StorageVolume " + volumeen);
                            }

                            ArrayList storageVolumeLatestList = new ArrayList();
                            ArrayList storageVolumeInstList = new ArrayList();

                            // Volumes with no Caption or no SystemName are skipped; the others are
                            // kept when SystemName equals this array's name.
                            while(volumeen.hasMoreElements())
                            {
                                CIMInstance volumeInst = (CIMInstance)volumeen.nextElement();

                                CIMProperty volumeNameProp = volumeInst.getProperty("Caption");
                                if(volumeNameProp==null || volumeNameProp.getValue().isNull())
                                  continue;

                                String volumeName = volumeNameProp.getValue().toString();

                                CIMProperty volumeSystemNameProp = volumeInst.getProperty("SystemName");
                                if(volumeSystemNameProp==null || volumeSystemNameProp.getValue().isNull())
                                    continue;

                                String volumeSystemName = volumeSystemNameProp.getValue().toString();

                                if(volumeSystemName.equals(systemNameValue))
                                {
                                    // The two lists are filled in step, so index i of the name
                                    // list (quotes removed) matches index i of the instance list
                                    // passed to updateStorageVolume.
                                    storageVolumeLatestList.add(volumeName.replaceAll("\"",""));
                                    storageVolumeInstList.add(volumeInst);
                                }
                            }

                            if(storageVolumeLatestList.isEmpty())
                            {
                                out.warning("Storage Volume Array List Empty ");
                            }
                            else
                            {
                                // Runs only when at least one volume matched, using the model
                                // settings loaded before the array loop.
                                HPEVASMIUtil.updateStorageVolume(client, smiProps,systemNameValue,storageVolumeLatestList,deviceId,storageVolumeInstList);
                            }

                            //Storage Pool Data
                            Enumeration storagepoolen = client.enumerateInstances(new CIMObjectPath("HPEVA_StoragePool"), true, false);
                            if(storagepoolen==null || (!storagepoolen.hasMoreElements()))
                            {
                                out.warning("No Instances For :: HPEVA_StoragePool");
                            }
                            else
                            {
                                out.fine("Enumerating Instance For HPEVA_StoragePool " + storagepoolen);
                            }

                            ArrayList storagePoolLatestList = new ArrayList();
                            ArrayList storagePoolInstList = new ArrayList();

                            while(storagepoolen.hasMoreElements())
                            {
                                CIMInstance storagePoolInst = (CIMInstance)storagepoolen.nextElement();

                                CIMProperty storagePoolIdProp = storagePoolInst.getProperty("InstanceID");
                                if(storagePoolIdProp==null || storagePoolIdProp.getValue().isNull())
                                  continue;

                                // Builds two forms of the id: the lookup form drops quotes and
                                // backslashes, and the stored form drops only quotes. For example,
                                // an id reading X\Y in quotes gives XY for the lookup and X\Y for
                                // storage.
                                String checkStoragePoolId = storagePoolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\","");

                                String storagePoolId = storagePoolIdProp.getValue().toString().replaceAll("\"","");

                                // The hosted-pool association is fetched again for each pool
                                // instance inside this loop, and it is read below using the lookup
                                // id wrapped in quotes.
                                Properties storagePoolAssocProp = HPEVASMIUtil.getStoragePoolAssoc(client,"HPEVA_HostedStoragePool");

                                String storagePoolSystemName = storagePoolAssocProp.getProperty("\""+checkStoragePoolId+"\"");

                                // A pool is kept only when the association maps it to this array's
                                // name; a missing entry returns null and the pool is skipped.
                                if(storagePoolSystemName!=null && storagePoolSystemName.equals(systemNameValue))
                                {
                                    storagePoolLatestList.add(storagePoolId.replaceAll("\"",""));
                                    storagePoolInstList.add(storagePoolInst);
                                }
                            }

                            if(storagePoolLatestList.isEmpty())
                            {
                                out.warning("Storage Pool List Empty ");
                            }
                            else
                            {
                                // As with volumes, the id and instance lists are parallel, and the
                                // update runs only when some pool matched.
                                HPEVASMIUtil.updateStoragePool(client, smiProps,systemNameValue,storagePoolLatestList,deviceId,storagePoolInstList);
                            }

                    
            ArrayList controllerList = new ArrayList();
            // Controllers are enumerated for each matching array and tied to it through their Tag
            // below.
            Enumeration ctlren = client.enumerateInstances(new CIMObjectPath("HPEVA_StorageProcessorCard"), true, false);
            if(ctlren == null || (!ctlren.hasMoreElements()))
            {
                out.warning("No Instances found for Array Controller ");
            }
            else
            {
                out.fine("Instances for Controller found :: Proceeding with Status Poll " + ctlren);
            }
            
            while(ctlren.hasMoreElements())
            {
                CIMInstance ctlrInst = (CIMInstance) ctlren.nextElement();
                
                CIMProperty ctlrSnProp = ctlrInst.getProperty("SerialNumber");
                // A controller missing SerialNumber, or Tag further down, is skipped.
                if(ctlrSnProp==null || ctlrSnProp.getValue().isNull())
                     continue;
                
                String ctlrSn = ctlrSnProp.getValue().toString().replaceAll("\"","");
                                
                out.fine("Controller Serial Number "+ctlrSn);
                
                String tempSysNameVal = systemNameValue.replaceAll("\"","");
                // The expected tag is the system name and the serial number, both without quotes,
                // joined by a dot; for system name S1 and serial C9 it is S1.C9.
                String tagStr = tempSysNameVal+"."+ctlrSn;
                
                out.fine("Generated tagStr :: "+tagStr);
                
                CIMProperty ctlrTagProp = ctlrInst.getProperty("Tag");
                
                if(ctlrTagProp==null || ctlrTagProp.getValue().isNull()) 
                    continue;
                
                String ctlrTag = ctlrTagProp.getValue().toString().replaceAll("\"","");

                out.fine("Controller Tag :: "+ctlrTag);
                

                // Only controllers whose Tag equals that string belong to this array; the others
                // are logged at fine level and skipped.
                if(ctlrTag.equals(tagStr))
                {

                    CIMProperty ctlrNameProp = ctlrInst.getProperty("Name");

                    String ctlrName = ctlrNameProp.getValue().toString().replaceAll("\"", "");

                    controllerList.add(ctlrName);

                    CIMProperty ctlroperStatusProp = ctlrInst.getProperty("OperationalStatus");
                    
                    // Without an OperationalStatus value, no status update or event is made for
                    // the controller, although its name is still added to controllerList.
                    if (ctlroperStatusProp!=null && ctlroperStatusProp.getValue()!=null && !ctlroperStatusProp.getValue().isNull())
                    {
                        String ctlrOperStatusIndex = ctlroperStatusProp.getValue().toString();
                        String ctlrOperationalStatus = HPEVASMIUtil.getOperStatus(ctlrOperStatusIndex);

                        out.fine("Ctlr Oper Idx "+ ctlrOperStatusIndex + " ctlrOperationalStatus "+ctlrOperationalStatus);
                        
                        // The controller's device id is resolved from its Name, in the same way as
                        // the array's id from its managed object name.
                        Long ctlrDeviceID = SANDBUtil.getDeviceIdFromMOName(ctlrName);
                        HPEVASMIUtil.updateControllerStatus(ctlrDeviceID,ctlrOperationalStatus);
                        
                        String ctlrSource = ctlrName;
                        String ctlrEntity = ctlrSource+"_STATE";

                        int ctlrOldSeverity = SANDBUtil.getOldSeverity(ctlrSource, ctlrEntity);
                        int ctlrCurSeverity = HPEVASMIUtil.getSeverityFromOperStatus(ctlrOperationalStatus);

                        // Uses the same change-only rule as the array, but with the controller
                        // name plus _STATE as the entity and RAIDController as the category.
                        if (((ctlrOldSeverity == -1) && (ctlrCurSeverity != 5)) || ((ctlrOldSeverity != -1) && (ctlrCurSeverity != ctlrOldSeverity)))
                        {
                            String ctlrEventMessage = "Controller Operational Status :: "+ctlrOperationalStatus;
                            generateStatusEvent(ctlrCurSeverity, ctlrEventMessage,ctlrSource,ctlrEntity,"RAIDController");
                        }

                    }
                }
                else
                {
                    out.fine("Controller Parent doesn't match System Name , System Name "+systemNameValue+" Controller Tag "+ctlrTag);
                }
            }
            
            // Ports are not filtered by system name; any port whose Name resolves to a device id
            // is polled.
            Enumeration ctlrporten = client.enumerateInstances(new CIMObjectPath("HPEVA_HostFCPort"), true, false);
            if(ctlrporten==null || (!ctlrporten.hasMoreElements()))
            {
                out.warning("No Instances for Controller Port found :: Status Polling Not Done");
            }
            else
            {
                out.fine("Controller Port Instances Found :: Proceeding Status Polling " + ctlrporten);
            }
            
            while(ctlrporten.hasMoreElements())
            {
                CIMInstance ctlrportInst = (CIMInstance) ctlrporten.nextElement();
                
                CIMProperty ctlrPortNameProp = ctlrportInst.getProperty("Name");
                
                if(ctlrPortNameProp==null || ctlrPortNameProp.getValue().isNull())
                    continue;

                String ctlrPortName = ctlrPortNameProp.getValue().toString().replaceAll("\"","");
                Long ctlrPortTestDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrPortName);
                // A null id skips the port with a fine-level log.
                if(ctlrPortTestDeviceId!=null)
                {
                      CIMProperty ctlrportoperStatusProp = ctlrportInst.getProperty("OperationalStatus");

                            if (ctlrportoperStatusProp!=null && ctlrportoperStatusProp.getValue()!=null && !ctlrportoperStatusProp.getValue().isNull())
                            {
                                String ctlrPortOperStatusIndex = ctlrportoperStatusProp.getValue().toString();
                                String ctlrPortOperationalStatus = HPEVASMIUtil.getOperStatus(ctlrPortOperStatusIndex);
                                Long ctlrPortDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrPortName);     
                                out.fine("Controller port Operational Status : "+ctlrPortOperationalStatus);
                                HPEVASMIUtil.updatePortStatus(ctlrPortDeviceId,ctlrPortOperationalStatus);
                                String ctlrPortSource = ctlrPortName;
                                String ctlrPortEntity = ctlrPortSource+"_STATE";
                                
                                int ctlrPortOldSeverity = SANDBUtil.getOldSeverity(ctlrPortSource, ctlrPortEntity);
                                int ctlrPortCurSeverity = HPEVASMIUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);

                                // Uses the same change-only event rule, with RAIDControllerPort as
                                // the category.
                                if (((ctlrPortOldSeverity == -1) && (ctlrPortCurSeverity != 5)) || ((ctlrPortOldSeverity != -1) && (ctlrPortCurSeverity != ctlrPortOldSeverity)))
                                {
                                    String ctlrPortEventMessage = "Controller Port Operational Status :: "+ctlrPortOperationalStatus;
                                    generateStatusEvent(ctlrPortCurSeverity, ctlrPortEventMessage, ctlrPortSource, ctlrPortEntity,"RAIDControllerPort");
                                }
                            }
                    
                }
                else
                {
                    out.fine("No Device Id for CtlrName " +ctlrPortName);
                }
        }
        
                }
        }
	   catch(Exception e)
		{
          // Any failure not caught within a stage ends the poll for this array and any later one;
          // it is logged and not rethrown, so test still returns -1.
          out.warning("Exception while doing Status Poll for Array "+e.getMessage());
          out.throwing("HPEVAArrayStatusPoller", "updateRaidStatus", e);
          e.printStackTrace();
		}
	   finally
		{
          // Null when the poll stopped before connecting; otherwise the client is closed here
          // whatever the outcome, and a failure to close is only logged.
          if(client != null)
          {
              try
              {
                  client.close();
              }
              catch(Exception ce)
              {
                  out.warning("Exception while closing CIM client "+ce.getMessage());
              }
          }
		}
   }
        
 
    /**
     * Builds an event from plain string properties, with severity as decimal text and time as the
     * current epoch milliseconds, and hands it to the framework's EventAPI. Callers decide whether
     * a change deserves an event; this method sends one on every call.
     */
    public static void generateStatusEvent(int severity, String eventMessage, String source,String entity,String category)
	{
		try
		{
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source", source);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			statusProps.put("severity", severity+"");
			statusProps.put("time", System.currentTimeMillis()+"");
			ievent.setProperties(statusProps);
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		}
		catch(Exception e)
		{
			// Logger.throwing logs at FINER, so a failed event is silent at default log levels and
			// the caller is not told.
			out.throwing("HPEVAArrayStatusPoller", "generateStatusPollEvent", e);
		}
	}
        
}
