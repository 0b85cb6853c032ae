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

/**
 * Some storage arrays does not have capacity data as part of performance statistics. The properties of the RAID record would have the capacity data.
 * This class gets the properties of the RAID record associated with the storage array and collects the capacity data.
 * Currently this is used for data collection for EMC arrays.
 */

public class RAIDCapacityPollProvider implements ProtocolProvider
{

    public static Logger out = Logger.getLogger(RAIDCapacityPollProvider.class.getName());

    /**
     * perform Collection of data for the given polldatas
     *
     * @param pdatas Vector of PolledData for the given ProtocolProvider.
     * The first PolledData object would have the Parent OID (the agent name).
     */
    public void collectData(Vector pdatas)
    {
        out.fine("In CollectData : ");

        // Taken before the topology lookup, so every value from this cycle shares the time at
        // which polling started.
        long timeVal = System.currentTimeMillis();
        if ((pdatas == null) || (pdatas.size() == 0)) {
            return;
        }

        TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if( api == null )
            return;

        // The agent is read from the first element only; every PolledData in the vector is treated
        // as belonging to that same agent.
        PolledData pdata = (PolledData)pdatas.elementAt(0);
        String agent = pdata.getParentObj();
        out.fine("In CollectData : agent : " + agent);

        ManagedObject raidMo = null;

        try {
            raidMo = api.getByName(agent);
            if( raidMo == null ) {
                out.warning("Poll : No raidMo available for agent "+agent);
                return;
            }
            // Unmanaged arrays are skipped without a log entry, and nothing is stored for them
            // this cycle.
            if( !raidMo.getManaged() )
                return;

            handlePollData(agent, timeVal, pdatas);
        } catch(Exception ex) {
            out.warning("Error : EMC RAID Polling : "+ex.getMessage());
            out.throwing("RAIDCapacityPollProvider", "collectData", ex);
        }
    }

    /**
     * parsing the collected data and getting the required Capacity data from Raid SE.
     * @param agent agent name
     * @param timeVal time of polling
     * @param pdatas All the polled Data
     */
    public void handlePollData(String agent,long timeVal,Vector pdatas)
    {
        String raidMoName = agent;
        CollectedInfo collinfo = new CollectedInfo();
        collinfo.setAgent(agent);
        collinfo.setTime(timeVal);

        boolean capacityDataAvailable = false;

        Enumeration en = pdatas.elements();
        while (en.hasMoreElements()) {
            PolledData pd = (PolledData)en.nextElement();
            out.fine("BEFORE Processing PolledData : "+pd.getProperties());
            if (!pd.getActive()) { // Do not collect data for Inactive attributes.
                continue;
            }
            String pdName = pd.getName();
            String key = raidMoName;

            long value = -1;
            // Names are matched by substring and the first match wins, so a name containing "Total
            // Capacity" never reaches the later checks. A name matching none keeps value -1 and is
            // not stored.
            if (pdName.indexOf("Total Capacity") != -1)
                value = getRaidCapacityInGB(raidMoName,"SYSTEM_CAPACITY");
            else if (pdName.indexOf("Config Capacity") != -1)
                value = getRaidCapacityInGB(raidMoName,"CONFIG_CAPACITY");
            else if (pdName.indexOf("Used Capacity") != -1)
                value = getRaidCapacityInGB(raidMoName,"USED_CAPACITY");
            else if (pdName.indexOf("Free Capacity") != -1)
                value = getRaidCapacityInGB(raidMoName,"FREE_CAPACITY");


            // Only a negative value means no data, so a capacity of zero is still stored. Every
            // value goes under the instance string "-1".
            if(value >= 0){
                collinfo.setValue(pd, value, "-1");
                capacityDataAvailable = true;
            }
        }
        // StoreData is created only if at least one value was set; a cycle with no capacity data
        // stores nothing.
        if(capacityDataAvailable){
            new StoreData(collinfo);
        } else {
            out.fine("No Capacity Data Available for raid MO : "+raidMoName);
        }
    }


     /**
     * This method returns the required Capacity Data of the RAID objects in GB
     * @param raidMoName RAID mo
     * @param capacityColumnName column of the Raid record holding the capacity
     * @return capacity data
     */
    public static long getRaidCapacityInGB (String raidMoName, String capacityColumnName){
        long capacityInGB=(long)-1;
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(raidMoName));
            // A missing row or column throws inside this try and is caught below, so the caller
            // gets -1.
            Row row =  SANDBUtil.getRowFromCriteriaHash(keyColumns, "Raid");
            //getting the requested capacity from the RAID properties.

            if(capacityColumnName.equals("SYSTEM_CAPACITY")){
                capacityInGB = getCapacityInGB((String)row.get("SYSTEM_CAPACITY"));
            }
            else{
                capacityInGB = getCapacityInGB((Double)row.get(capacityColumnName));
            }
        }catch (Exception e){
            out.warning("getCapacityInGB : "+e.getMessage());
            out.throwing("RAIDCapacityPoll","getCapacityInGB",e);
        }
        return capacityInGB;
    }

    /**
     * This method converts the given Double Capacity data in TB to a long value in GBs
     * @param capacityInTB capacity in TB
     * @return capacity in GB, or -1 if not available
     */
    public static long getCapacityInGB(Double capacityInTB){
        try{
            if(capacityInTB == null){
                return -1;
            }
            // Truncates toward zero: 1.5 TB gives 1536 GB, while 0.0009 TB gives 0.9216 and so 0.
            return new Double(capacityInTB.doubleValue()*1024).longValue();
        }catch (Exception e){
            out.warning("getCapacityInGB : "+e.getMessage());
            out.throwing("RAIDCapacityPoll","getCapacityInMB",e);
            return -1;
        }
    }
     /**
     * This method converts the given Capacity data in String (TB) to a long value in GBs
     * @param capacityInTB capacity in TB as String
     * @return capacity in GB, or -1 if not available
     */
    public static long getCapacityInGB(String capacityInTB){
        try{
            if(capacityInTB == null){
                return -1;
            }
            // "1,234.5 TB" becomes "1234.5", giving 1264128 GB. Any other text left over makes
            // parseDouble throw, and the method returns -1.
            capacityInTB=capacityInTB.replaceAll("TB","").trim();
            capacityInTB=capacityInTB.replaceAll(",","").trim();
            Double dbCapacityInTB=new Double((double)Double.parseDouble(capacityInTB)*1024);

            return dbCapacityInTB.longValue();
        }catch (Exception e){
            out.warning("getCapacityInGB from Str : "+e.getMessage());
            out.throwing("RAIDCapacityPoll","getCapacityInMB from Str",e);
            return -1;
        }

    }
}
