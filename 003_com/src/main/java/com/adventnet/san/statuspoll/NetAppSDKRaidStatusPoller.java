/*
 * Refreshes a RAID object's data from a storage filer on each poll. The data covers capacities,
 * drive counts and states, disks, aggregates, volumes, LUNs, qtrees and quotas, all written to the
 * SAN database under the object's device id. test locks NetAppSDKUtil.class, checks the type and
 * calls updateRaidStatus. updateRaidStatus opens the shared session, issues list requests in a
 * fixed order and closes the session in a finally block. Aggregate, volume and LUN lists each
 * become a name list plus a name-to-element table for one NetAppSDKUtil update call. Failures in
 * the disk, aggregate, volume and LUN writes are logged and skipped; any other failure ends the
 * poll and reaches test's catch.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.NetAppSDKUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import netapp.manage.NaElement;

public class NetAppSDKRaidStatusPoller implements UserTester
{
    private static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.NetAppSDKRaidStatusPoller");

    /**
     * Returns -1 after a RAID poll completes, and the object's current status for any other type
     * or on any exception.
     */
    public int test( ManagedObject mObj, TopoAPI topoApi )
    {
        String moName = mObj.getName( );
        out.info( "Status Poller called for " + moName );

        int severity = mObj.getStatus( );
        String type = mObj.getType( );
        String entity = moName + "_STATE";
        synchronized (NetAppSDKUtil.class) { // the one session of all filers, NetAppSDKUtil.naServer, is this poll's alone until closed
        try
        {
            // The device id lookup runs before the type check, so a lookup failure on a non-RAID
            // object also lands in the catch and returns its status.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName( moName );
            if ( !type.equalsIgnoreCase( "RAID" ) )
            {
                return severity;
            }
            else
            {
                updateRaidStatus( deviceId, mObj, severity, topoApi );
                return -1;
            }
        }
        catch ( Exception e )
        {
            out.throwing ("Exception while trying to perform status poll for "+mObj.getName(), e.getMessage(), e);
            out.warning("Exception while trying to perform status poll for" + mObj.getName() + e.getMessage( ));
            e.printStackTrace();
        }
        }
        
        return severity;
    }
    //method to update the raid arrays
    public static void updateRaidStatus( Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi ) throws Exception
    {
        // The filer address and credentials come from the object's smiServerIP, smiusername and
        // smipassword user properties, and deviceId keys every database write below.
        out.info( "SAN::::NetAppSDKRaidStatusPoller::Inside updateRaidStatus" );
        String moName = mObj.getName( );
        Properties moProps = mObj.getProperties( );

        String ipAddress = (String) mObj.getUserProperty( "smiServerIP" );
        String modelName  = (String) mObj.getUserProperty( "smiModelName" );
        String apiUserName = (String) mObj.getUserProperty( "smiusername" );
        String apiPassword = (String) mObj.getUserProperty( "smipassword" );



        String namespace = (String) mObj.getUserProperty( "namespace" );
        String port = (String) mObj.getUserProperty( "port" );
        String ssl = (String) mObj.getUserProperty( "ssl" );

        try
        {
             try
            {
                   // A failure here is only logged. The requests below go through
                   // NetAppSDKUtil.naServer, which test holds for this poll alone, and any error
                   // they raise ends the poll in the outer catch.
                   NetAppSDKUtil.getNaServer( ipAddress, apiUserName, apiPassword );
             }
             catch(Exception ex)
             {
                 out.warning("[ NetAppSDKRaidModeller ] - Exception while trying to get NaServer ");
             }
             
            //get disks
            NaElement diskEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"disk-list-info"} );
            // The disk reply must hold a disk-details child whose children are the per-disk
            // records; each later list request likewise relies on its own wrapper child.
            List diskInfoList = diskEle.getChildByName("disk-details").getChildren();
            
           //get aggregates
            NaElement aggregateEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"aggr-list-info"} );
            List aggregateInfoList = aggregateEle.getChildByName("aggregates").getChildren();
            
            //update raid capacities
            Properties raidCapacitiesProp = NetAppSDKUtil.getRaidCapacities(diskInfoList,aggregateInfoList);

            // Each capacity property is turned into a string with + "" before convertMBToTB, so a
            // missing key arrives as the string null.
            SANDBUtil.updateRaidCapacity(deviceId, NetAppSDKUtil.convertMBToTB(raidCapacitiesProp.get("raidTotalCap") + "") + "", NetAppSDKUtil.convertMBToTB(raidCapacitiesProp.get("raidConfigCap") + ""), NetAppSDKUtil.convertMBToTB(raidCapacitiesProp.get("raidUsedCap") + "") , NetAppSDKUtil.convertMBToTB(raidCapacitiesProp.get("raidFreeCap") + ""));

            //update raid drive counts
            SANDBUtil.updateRaidDriveCount(deviceId, diskInfoList.size());

            //update raid drive status
            NetAppSDKUtil.updateRaidDriveStatus(deviceId, Integer.parseInt(raidCapacitiesProp.get("activeDisks").toString()), Integer.parseInt(raidCapacitiesProp.get("failedDisks").toString()), Integer.parseInt(raidCapacitiesProp.get("spareDisks").toString()),
            NetAppSDKUtil.convertMBToGB(raidCapacitiesProp.get("raidFormattedCap").toString()) + " GB",NetAppSDKUtil.convertMBToGB(raidCapacitiesProp.get("raidSpareCap").toString()) + " GB");
            // Each disk becomes one Properties map; all of them are collected in diskList and
            // written in a single updateDiskDrives call after the loop.
            int diskCount = diskInfoList.size();
                ArrayList diskList = new ArrayList();
            //Update the disks
            for(int i=0;i<diskCount;i++)
            {
                // The indices below follow the order of the names asked for: 0 is name, 1 id, 10
                // physical-space, 13 used-space and 14 aggregate.
                String[] diskInfo = NetAppSDKUtil.getChildContentValues((NaElement) diskInfoList.get(i),"",new String[]{"name","id","disk-uid","disk-type","disk-model","serial-number","firmware-revision","shelf","bay","physical-blocks","physical-space","pool","used-blocks","used-space","aggregate"});
                String usedPercent = (int)((Double.parseDouble(diskInfo[13])/Double.parseDouble(diskInfo[10]))*100) + "%";
                //creating a properties
                Properties diskProp = new Properties();
                // For example, device id 12 and disk id 0a.16 give the name DISK_12_0a.16.
                String diskMOName = "DISK_"+deviceId+"_"+diskInfo[1];
                out.info("[ NetAppSDKRaidStatusPoller ] Disk MO Name = "+diskMOName);
                diskProp.put( "MO_PARENT_NAME", moName );
                diskProp.put( "MO_NAME", diskMOName);
                diskProp.put( "MO_DISPLAY_NAME", diskInfo[0]);
                diskProp.put( "MO_TYPE", "DISK" );
                diskProp.put( "MO_IS_CONTAINER", "false" );
                // The model id 49 here matches the value passed to updateDiskDrives below.
                diskProp.put( "MO_MODEL_ID", "49" );
                diskProp.put( "MO_LOCATION" ,"Shelf - "+diskInfo[7]+", Bay - "+diskInfo[8] );
                diskProp.put( "MODEL", diskInfo[4] );
                diskProp.put( "FIRMWARE_VERSION", diskInfo[6] );
                diskProp.put( "SERIAL_NUMBER", diskInfo[5] );
                diskProp.put( "PARENT_ID", deviceId );
                diskProp.put( "UID", diskInfo[2] );
                diskProp.put( "DISK_TYPE", diskInfo[3] );
                diskProp.put( "RAW_CAPACITY", diskInfo[10] );
                diskProp.put( "USED_CAPACITY", diskInfo[13] );
                diskProp.put( "ASSOCIATED_POOL", diskInfo[11] );
                diskProp.put( "STATS_KEY", diskInfo[0] );
                diskList.add(diskProp);
                // The map is already in diskList, but this put still reaches it, since the list
                // holds the same object.
                diskProp.put( "AGGREGATE", diskInfo[14] );
            }


            // A failed disk write is only logged, and the aggregate, volume and LUN steps still
            // run.
            try{
                SANDiskUtil.updateDiskDrives("49",deviceId, diskList);
            }catch(Exception e){
                out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while updating the disk. Message = "+e.getMessage());
                e.printStackTrace();
            }

            //update aggregates
                ArrayList aggregateLatestList = new ArrayList();
                // If two aggregates share a name, the list holds the name twice but the table
                // keeps only the later element; the volume and LUN tables behave the same way.
                Hashtable aggrHt = new Hashtable();
                String aggrName = "";
                int aggrCount = aggregateInfoList.size();
                for(int i=0;i<aggrCount;i++)
                {
                   aggrName = ((NaElement)aggregateInfoList.get(i)).getChildContent("name");
                   aggregateLatestList.add(aggrName);
                   aggrHt.put(aggrName,(NaElement)aggregateInfoList.get(i));
                }
                
                try
                {
                    NetAppSDKUtil.updateAggregates(deviceId,aggregateLatestList,aggrHt);
                }
                catch(Exception ex)
                {
                    out.warning("[ NetAppSDKRaidStatusPoller ]"+"Exception while trying to update aggregates.");
                    ex.printStackTrace();
                }
            //update volumes   
                NaElement volumeEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"volume-list-info"} );
                List volumeInfoList = volumeEle.getChildByName("volumes").getChildren();
                ArrayList volumeLatestList = new ArrayList();
                Hashtable volHt = new Hashtable();
                String volName = "";
                int volCount = volumeInfoList.size();
                    for(int i=0;i<volCount;i++)
                {
                   volName = ((NaElement)volumeInfoList.get(i)).getChildContent("name");
                   volumeLatestList.add(volName);
                   volHt.put(volName,(NaElement)volumeInfoList.get(i));
                }
                
                try
                {
                    NetAppSDKUtil.updateVolumes(deviceId,volumeLatestList,volHt);
                }
                catch(Exception ex)
                {
                    out.warning("[ NetAppSDKRaidStatusPoller ]"+"Exception while trying to update Volumes.");
                   ex.printStackTrace();
                }
            //update lun
                 NaElement lunEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"lun-list-info"} );
                List lunInfoList = lunEle.getChildByName("luns").getChildren();
                ArrayList lunLatestList = new ArrayList();
                Hashtable lunHt = new Hashtable();
                String lunName = "";
                int lunCount = lunInfoList.size();
                
                for(int i=0;i<lunCount;i++)
                {
                   // LUNs are keyed by path rather than by name.
                   lunName = ((NaElement)lunInfoList.get(i)).getChildContent("path");
                   lunLatestList.add(lunName);
                   lunHt.put(lunName,(NaElement)lunInfoList.get(i));
                }
                
                try
                {
                    NetAppSDKUtil.updateLuns(deviceId,lunLatestList,lunHt);
                }
                catch(Exception ex)
                {
                    out.warning("[ NetAppSDKRaidStatusPoller ]"+"Exception while trying to update Luns.");
                    ex.printStackTrace();
                }
                
            //update Qtrees
                NaElement qtreeEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"qtree-list"} );
                List qtreeInfoList = qtreeEle.getChildByName("qtrees").getChildren();
                int qtreeCount = qtreeInfoList.size();
                
                for(int i=0;i<qtreeCount;i++)
                {
                   // values holds id, volume, oplocks and status, in the order requested.
                   String[] values =  NetAppSDKUtil.getChildContentValues((NaElement)qtreeInfoList.get(i),"",new String[]{"id","volume","oplocks","status"});
                   NetAppSDKUtil.updateQtreeStatus(deviceId,values[0],values[1],values[2],values[3]);
                }
            //update Quotas
                NaElement quotaEle = NetAppSDKUtil.getNaElement( NetAppSDKUtil.naServer, new String[]{"quota-report"} );
                List quotaInfoList = quotaEle.getChildByName("quotas").getChildren();
                int quotaCount = quotaInfoList.size();
                
                for(int i=0;i<quotaCount;i++)
                {
                   // The nine values are passed on in the same order as the names requested, from
                   // quota-type through soft-file-limit.
                   String[] values =  NetAppSDKUtil.getChildContentValues((NaElement)quotaInfoList.get(i),"",new String[]{"quota-type","quota-target","volume","disk-used","disk-limit","soft-disk-limit","files-used","file-limit","soft-file-limit"});
                   NetAppSDKUtil.updateQuotaStatus(deviceId,values[0],values[1],values[2],values[3],values[4],values[5],values[6],values[7],values[8]);
                }
        }
        catch(Exception e)
        {
            // After logging, the exception is rethrown so test's catch returns the object's status
            // instead of -1.
            out.warning("Exception while doing Status Poll for Array " + e.getMessage( ));
            out.throwing( "NetAppSDKRaidStatusPoller", "updateRaidStatus", e );
            e.printStackTrace();
            throw e;
        }
        finally
        {
           // Close failures are only logged, so they cannot replace an exception already on its
           // way out of the try block.
           try
           {
                NetAppSDKUtil.closeNaServer(); //always close the connection
           }
           catch(Exception ce)
           {
               out.warning("Exception while trying to close NaServer :" + ce.getMessage());
               ce.printStackTrace();
           }
           out.info("NetAppServer closed");
        }
    }

    /**
     * Posts one event stamped with the current time; failures go only to Logger.throwing, which
     * records at FINER and is therefore hidden at the default INFO level.
     */
    public static void generateStatusEvent( int severity, String eventMessage, String source, String entity, String category)
    {
        try
        {
            InputEvent ievent = new InputEvent();
            Properties statusProps = new Properties( );
            statusProps.put( "source", source );
            statusProps.put( "entity", entity );
            statusProps.put( "text", eventMessage );
            statusProps.put( "category", category );
            statusProps.put( "severity", severity + "" );
            statusProps.put( "time", System.currentTimeMillis( ) + "" );
            ievent.setProperties( statusProps );
            EventAPI eventApi = (EventAPI) NmsUtil.getAPI( "EventAPI" );
            eventApi.addEvent( ievent );
        }
        catch ( Exception e )
        {
            out.throwing( "NetAppSDKRaidStatusPoller", "generateStatusPollEvent", e );
        }
    }


}
