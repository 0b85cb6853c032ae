/*
 * Polls RAID capacity figures from the Raid database table rather than from the device.
 * collectData checks that the array object exists and is managed, then handlePollData matches each
 * active polled data by a substring of its name to a capacity column. The capacity is read in TB,
 * converted to GB, or turned into a utilization percent, and all values go into one CollectedInfo.
 * That CollectedInfo reaches StoreData only when at least one value was set. A value of -1 means
 * the capacity was unavailable throughout.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class RAIDCapacityPollProvider implements ProtocolProvider {

    public static Logger out =
        Logger.getLogger("com.adventnet.san.perf.RAIDCapacityPollProvider");

    public void collectData(Vector pdatas) {
        out.fine("In CollectData : ");
        long timeVal = System.currentTimeMillis();

        if (pdatas == null || pdatas.size() == 0) {
            return;
        }

        TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (api == null) {
            return;
        }
        // Get the parent RAID object.
        PolledData pdata = (PolledData) pdatas.elementAt(0);
        // To get the agent
        String agent = pdata.getParentObj();

        out.fine("In CollectData : agent : " + agent);

        ManagedObject raidMo = null;
        try {
            raidMo = api.getByName(agent);
            if (raidMo == null) {
                out.warning("Poll : No raidMo available for agent " + agent);
                return;
            }

            // Checking whether RAID is in managed state
            if (raidMo.getManaged() == false)
                return;

            handlePollData(agent, timeVal, pdatas);
        } catch (Exception ex) {
            out.warning("Error : EMC RAID Polling : " + ex.getMessage());
            out.throwing("RAIDCapacityPollProvider", "collectData", ex);
        }
    } //End of collectData

    /**
     * agent doubles as the MO name used for the database lookup. Every value in this call shares
     * timeVal as its timestamp.
     */
    public void handlePollData(String agent, long timeVal, Vector pdatas) {
        String raidMoName = agent;

        CollectedInfo collinfo = new CollectedInfo();
        collinfo.setAgent(agent);
        collinfo.setTime(timeVal);

        boolean capacityDataAvailable = false;

        Enumeration en = pdatas.elements();
        while (en.hasMoreElements()) {
            PolledData pd = (PolledData) en.nextElement();
            out.fine("BEFORE Processing PolledData : " + pd.getProperties());

            // Inactive entries are skipped and never get a value.
            if (pd.getActive() == false)
                continue;

            String pdName = pd.getName();
            String key = raidMoName;
            // The -1 sentinel stays for names that match no branch, and for failed lookups, so
            // those entries are not stored.
            long value = -1;

            // The branches are tested in order and the first matching substring wins.
            if (pdName.indexOf("Total Capacity") != -1) {
                value = getRaidCapacityInGB(raidMoName, "SYSTEM_CAPACITY");
            } else if (pdName.indexOf("Config Capacity") != -1) {
                value = getRaidCapacityInGB(raidMoName, "CONFIG_CAPACITY");
            } else if (pdName.indexOf("Used Capacity") != -1) {
                value = getRaidCapacityInGB(raidMoName, "USED_CAPACITY");
            } else if (pdName.indexOf("Free Capacity") != -1) {
                value = getRaidCapacityInGB(raidMoName, "FREE_CAPACITY");
            } else if (pdName.indexOf("RaidCapacityUtilization") != -1) {
                // Utilization is used divided by configured, times 100, truncated. For example,
                // 512 GB used of 2048 GB gives 0.25 * 100, which is 25.
                long configCapacity = getRaidCapacityInGB(raidMoName, "CONFIG_CAPACITY");
                out.fine("[ RAIDCapacityPollProvider - ] Configured Capacity = " + configCapacity);
                
                long usedCapacity = getRaidCapacityInGB(raidMoName, "USED_CAPACITY");
                out.fine("[ RAIDCapacityPollProvider - ] Used Capacity = " + usedCapacity);
                
                long utilization = 0;
                
                try {
                    // RAID Storage Capacity Utilization = Used Capacity / Configured Capacity 
                    if( usedCapacity != -1 && configCapacity != -1 ) {
                        utilization = (long) ( ( (double) usedCapacity / (double)configCapacity ) * 100 );
                    }     
                    else {
                        utilization = 0;
                    }
                }
                catch( Exception e ) {
                     out.warning( "[ RAIDCapacityPollProvider - ] Exception while calaculation RAID Capacity Utilization Percent for RAID = " + raidMoName + ". Configured Capacity = " + configCapacity + ". Used Capacity = " + usedCapacity );
                     e.printStackTrace();   
                }
                
                out.info( "[ RAIDCapacityPollProvider - ] Raid Capacity Utilization Percent = " + utilization );
                
                // Anything outside 0..100 is forced to 0, for example used larger than configured.
                if( ( utilization < 0 ) || ( utilization > 100 ) ) {
                    utilization = 0;
                    out.warning( "[ RAIDCapacityPollProvider - ] Error in Utilization calaculation. RAID Config Capacity = " + configCapacity + ". Used Capacity = " + usedCapacity );
                }    
                
                value = utilization;                
            }

            // Zero is a valid stored value; only negatives are dropped. The utilization branch
            // always ends with a value of 0 or more, so it is always stored.
            if (value >= 0) {
                collinfo.setValue(pd, value, "-1");
                capacityDataAvailable = true;
            }
        }
        
        // Guards StoreData so an empty CollectedInfo is never handed to it.
        if (capacityDataAvailable) {
            StoreData storeData = new StoreData(collinfo);
        } else
            out.fine("No Capacity Data Available for raid MO : " + raidMoName);
    }

    /**
     * Looks up the Raid row by the DEVICE_ID derived from the MO name. SYSTEM_CAPACITY is read as
     * a String, while the other columns are read as Double. A missing row, a wrong column type or
     * any other exception yields -1.
     */
    public static long getRaidCapacityInGB(String raidMoName, String capacityColumnName) {
        
        out.fine("[ RAIDCapacityPollProvider - getRaidCapacityInGB ] Raid MO Name = " + raidMoName);
        out.fine("[ RAIDCapacityPollProvider - getRaidCapacityInGB ] Capacity Column Name = " + capacityColumnName);
        
        long capacityInGB = -1;
        
        try {                
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidMoName));
            Row row = SANDBUtil.getRowFromCriteriaHash( keyColumns, "Raid" );
            
            if( capacityColumnName.equals("SYSTEM_CAPACITY") ) {
                capacityInGB = getCapacityInGB( (String)row.get( "SYSTEM_CAPACITY" ) );
            }
            else {
                capacityInGB = getCapacityInGB( (Double)row.get( capacityColumnName ) );
            }        
        }
        catch( Exception e ) {
            out.warning( "[ RAIDCapacityPollProvider - getRaidCapacityInGB ] Exception while fetching the Capacity value = " + capacityColumnName + " for RAID = " + raidMoName + ". Message = " + e.getMessage() ); 
            e.printStackTrace();
        }
        
        out.fine("[ RAIDCapacityPollProvider - getRaidCapacityInGB ] Capacity In GB = " + capacityInGB);
        
        return capacityInGB;
    }
    
    /**
     * Multiplies by 1024 and truncates toward zero. For example, 1.5 TB gives 1536 GB, while
     * 0.0009 TB gives 0. A null column value returns -1.
     */
    public static long getCapacityInGB( Double capacityInTB ) {
        
        out.fine("[ RAIDCapacityPollProvider - getCapacityInGB ] Capacity In TB = " + capacityInTB);
        
        try {            
            if( capacityInTB == null ) {
                return -1;
            }
            
            out.fine("[ RAIDCapacityPollProvider - getCapacityInGB ] Capacity In GB = " + ( new Double( capacityInTB.doubleValue() * (double)1024 ) ).longValue() );
            
            return ( new Double( capacityInTB.doubleValue() * (double)1024 ) ).longValue();
        }
        catch( Exception e ) {
            out.warning( "[ RAIDCapacityPollProvider - getCapacityInGB ] Exception while converting Capacity from TB = " + capacityInTB + " to GB. Message = " + e.getMessage() );
            e.printStackTrace();
            return -1;
        }
    }
    
    /**
     * Strips every TB and comma before parsing. For example, "1,234.5 TB" becomes 1234.5, then
     * 1264128 GB. Text that still does not parse throws NumberFormatException and gives -1.
     */
    public static long getCapacityInGB( String capacityInTB ) {
        
        out.fine("[ RAIDCapacityPollProvider - getCapacityInGB ] Capacity In TB = " + capacityInTB);
        
        try {            
            if( capacityInTB == null ) {
                return -1;
            }
            
            capacityInTB = capacityInTB.replaceAll("TB", "").trim();
            capacityInTB = capacityInTB.replaceAll(",", "").trim();
            Double dbCapacityInTB = new Double( Double.parseDouble( capacityInTB ) * (double) 1024 );
            
            return dbCapacityInTB.longValue();
        }
        catch( Exception e ) {
            out.warning( "[ RAIDCapacityPollProvider - getCapacityInGB ] Exception while converting String Capacity from TB = " + capacityInTB + " to GB. Message = " + e.getMessage() );
            e.printStackTrace();
            return -1;
        }
    }
}
