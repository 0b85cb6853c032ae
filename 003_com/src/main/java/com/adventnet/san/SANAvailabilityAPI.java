/*
 * Records device outages in the AvailabilityStatistics table and reports them for a time window.
 * Each row holds a DOWN_TIME and an UP_TIME, and an UP_TIME of 0 marks an outage that is still
 * open. setAvailable turns each poll result into a step: a down poll opens a row, and an up poll
 * closes the open row. initialEntry adds the device's first row. getAvailabilityObject checks its
 * inputs and the device's discovery time, finds the outages that touch the window, clips them to
 * it and adds up their lengths. Callers share one lazily built instance and its logger.
 */
package com.adventnet.san;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * <code>SANAvailabilityAPI</code> is a singleton class to perform the
 * operations on the <code>AvailabilityStatistics</code> table which is used for
 * the availability feature.
 *
 *
 */
public class SANAvailabilityAPI
{
    /**
     * Built on the first getInstance call, then returned to every later caller.
     */
    private static SANAvailabilityAPI availabilityApi = null;
    private Logger out = null;
    /**
     * The constructor for <code>SanAvailabilityAPI</code>
     */
    private SANAvailabilityAPI()
    {
        out = Logger.getLogger("com.adventnet.san");
    }

    /**
     * getInstance() method is to initialize the SANAvailabilityAPI object
     * @return the object of SANAvailabilityAPI
     */
    public static SANAvailabilityAPI getInstance()
    {
        if( availabilityApi == null )
            availabilityApi = new SANAvailabilityAPI();
        return availabilityApi;
    }

    /**
     * setAvailable() method is to update this SAN Managed Object is available in this polling
     * @param moName the String type, name of the MO whose status is to be updated
     * @param available the boolean type, whether the MO is available or not
     */
    public void setAvailable( String moName, boolean available ) {
        // An available poll closes an open outage, and an unavailable poll opens one. Failures are
        // logged here and not rethrown, so the caller of a poll never sees them.
        try {
            if(available){
                updateUptimeForDevice(moName);
            }
            else{
                updateDowntimeForDevice(moName);
            }
        }
        catch (SQLException sqle) {
            // SQLException can be iterated over its chained exceptions, so each one in the chain
            // gets its own warning.
            for(Throwable e : sqle)
            {
                out.warning("[ SANAvailabilityAPI - setAvailable ] SQLException while updating the "
                        + "Availability Status. Message ="+e.getMessage());
                e.printStackTrace();
            }
        }catch (Exception e) {
            e.printStackTrace();
            out.warning("!!!!!! Exception while updating the availability status of the object : "+moName+"!!!!!!");

        }

    }

    /**
     * Looks up rows with the trimmed name and an UP_TIME of 0, which marks an open outage. If one
     * exists, nothing is written, so repeated down polls keep the first down time.
     */
    private void updateDowntimeForDevice(String moName) throws Exception {

        Criteria c = new  Criteria(new Column("AvailabilityStatistics", "NAME"), moName.trim(), 0);
        c = c.and(new Column("AvailabilityStatistics", "UP_TIME"), new Long(0), 0);
        DataObject dataObject = DataAccess.get("AvailabilityStatistics", c);
        Iterator iter = dataObject.getRows("AvailabilityStatistics");
        if (iter.hasNext()) {
            return ;
        }
        else{
            // The new row starts open: its UP_TIME is 0 and its DOWN_TIME is the current time in
            // milliseconds.
            Long currentTime = new Long(System.currentTimeMillis());
            DataObject avlDO = DataAccess.constructDataObject();
            Row avlRow = new Row("AvailabilityStatistics");
            avlRow.set("NAME", moName.trim());
            avlRow.set("UP_TIME", new Long(0));
            avlRow.set("DOWN_TIME", currentTime);
            avlDO.addRow(avlRow);
            DataAccess.add(avlDO);
        }
    }

    /**
     * Uses the same open-outage lookup as updateDowntimeForDevice. If nothing matches, the device
     * was not recorded as down and nothing is written.
     */
    private void updateUptimeForDevice(String moName) throws Exception {

        Criteria c = new  Criteria(new Column("AvailabilityStatistics", "NAME"), moName.trim(), 0);
        c = c.and(new Column("AvailabilityStatistics", "UP_TIME"), new Long(0), 0);
        DataObject dataObject = DataAccess.get("AvailabilityStatistics", c);
        Iterator iter = dataObject.getRows("AvailabilityStatistics");
        if (iter.hasNext()) {
            Long currentTime = new Long(System.currentTimeMillis());
            // Only the first matching row gets its UP_TIME set to now.
            Row updateRow = (Row)iter.next();
            updateRow.set("UP_TIME", currentTime);
            dataObject.updateRow(updateRow);
            DataAccess.update(dataObject);
            out.finest("SAN::::SANAvailabilityAPI:::::updateUptimeForDevice()::::"+"Device "+moName+" found to be up at "+ new Date(currentTime.longValue()));

        }
    }

    /**
     * Removes the rows matched by an UP_TIME of 0. Failures are logged, not thrown.
     */
    private void deleteRowsWithZeroUptime(){
        out.info("SAN::::SANAvailabilityAPI::::deleteRowsWithZeroUptime()::::method called");

        try{
           Criteria c = new Criteria(new Column("AvailabilityStatistics", "UP_TIME"), new Long(0), 0);
           DataAccess.delete(c);
        }catch(Exception e){
            out.warning("!!!!!! Exception while deleting rows from AvailabilityStatistics table with uptime=0 !!!!!!");
            out.throwing("SANAvailabilityAPI","deleteRowsWithZeroUptime",e);
        }

    }

     /**
     * getAvailabilityObject() method is used to populate the availabilityObject.
     * @return the <code>AvailabilityObject</code> for the given managed Object
     */
    public AvailabilityObject getAvailabilityObject(String deviceName,long fromTime,long toTime)
    {
        // The inputs are copied in before the checks, so an early return still carries them.
        AvailabilityObject avObj = new AvailabilityObject();
        avObj.setDeviceName(deviceName);
        avObj.setFromTime(fromTime);
        avObj.setToTime(toTime);

        try{
            // The checks run in order, and the first one that fails sets the code. A blank name
            // gives 5. A window where toTime is not after fromTime gives 4, and equal times count.
            // No AvailabilityStatistics row gives 2. No SanManagedObject row gives 1. A missing
            // discovery time, or one after toTime, gives 3. Any exception gives 6.
            if(deviceName == null || deviceName.trim().equals("") )
            {
                avObj.setErrorCode( 5 );
                return avObj;
            }
            if(toTime <= fromTime)
            {
                avObj.setErrorCode( 4 );
                return avObj;
            }
            deviceName = deviceName.trim();
            Criteria criteria;
            criteria = new Criteria(new Column("AvailabilityStatistics","NAME"),deviceName,0);
            DataObject dataObject = DataAccess.get("AvailabilityStatistics",criteria);
            Iterator iter = dataObject.getRows("AvailabilityStatistics");
            if(!iter.hasNext())
            {
                avObj.setErrorCode( 2 );
                return avObj;
            }
            long discoveredTime = 0;
            criteria = new Criteria(new Column("SanManagedObject","NAME"),deviceName,0);
            dataObject = DataAccess.get("SanManagedObject",criteria);
            iter = dataObject.getRows("SanManagedObject");
            if(!iter.hasNext())
            {
                avObj.setErrorCode( 1 );
                return avObj;
            }
            Row row = (Row)iter.next();
            // A null DISCOVERED_TIME leaves discoveredTime at 0, and the next check then returns
            // code 3.
            Long discTime = (Long)row.get("DISCOVERED_TIME");
            if(discTime != null)
                discoveredTime = discTime.longValue();
            avObj.setDiscoveredTime(discoveredTime);

            if(discoveredTime == 0 || discoveredTime > toTime)
            {
                avObj.setErrorCode( 3 );
                return avObj;
            }
            // The window is cut back to start at discovery. With fromTime 1000, discovery at 1500
            // and toTime 3000, the window becomes 1500..3000, and the returned fromTime shows the
            // clipped start.
            if(fromTime < discoveredTime){
                fromTime = discoveredTime;
                avObj.setFromTime(fromTime);
                avObj.setErrorCode( 0 );
            }
            // These conditions are built after the clip, so they use the clipped fromTime. Closed
            // outages are matched by UP_TIME against fromTime and DOWN_TIME against toTime. Open
            // outages (UP_TIME 0) are matched by DOWN_TIME against toTime. Both branches are then
            // limited to this device and by a comparison of UP_TIME with DOWN_TIME.
            Criteria moCriteria = new Criteria(new Column("AvailabilityStatistics","NAME"),deviceName,0);
            Criteria criteria1 = new Criteria(new Column("AvailabilityStatistics","UP_TIME"),new Long(fromTime),7);
            Criteria criteria2 = new Criteria(new Column("AvailabilityStatistics","DOWN_TIME"),new Long(toTime),5);

            Criteria criteria3 = new Criteria(new Column("AvailabilityStatistics","DOWN_TIME"),new Long(toTime),7);
            Criteria criteria4 = new Criteria(new Column("AvailabilityStatistics","UP_TIME"),new Long(0),0);
            Column upTimeColumn = new Column("AvailabilityStatistics","UP_TIME");
            Column dnTimeColumn = new Column("AvailabilityStatistics","DOWN_TIME");
            Criteria criteria5 = new Criteria(upTimeColumn, dnTimeColumn, 1);
            criteria4 = criteria4.and(criteria3);
            criteria = criteria1.negate().and(criteria2.negate());
            criteria = criteria.or(criteria4);
            criteria = criteria.and(moCriteria);
            criteria = criteria.and(criteria5);

            long totalDownTime = 0;

            List list = new ArrayList();
            SelectQuery selectQuery = new SelectQueryImpl(new Table("AvailabilityStatistics"));
            selectQuery.addSelectColumn(new Column("AvailabilityStatistics","UP_TIME"));
            selectQuery.addSelectColumn(new Column("AvailabilityStatistics","DOWN_TIME"));
            selectQuery.setCriteria(criteria);

            RelationalAPI relAPI = RelationalAPI.getInstance();
            // Values are read by position in the select list: index 1 is UP_TIME and index 2 is
            // DOWN_TIME.
            DataSet ds = relAPI.executeQuery(selectQuery,relAPI.getConnection());
            // flag tells whether the query returned any row at all.
            boolean flag = false;
            try{
                while(ds.next()){
                    flag = true;
                    Long upTimeObj = (Long)ds.getValue(1);
                    Long dnTimeObj = (Long)ds.getValue(2);
                    long upTime = upTimeObj.longValue();
                    long downTime = dnTimeObj.longValue();

                    // an up time of 0 means the device is still down
                    if(upTime == 0){
                        // An open outage is counted as lasting until toTime. If it began before
                        // the window, its start is also moved to fromTime. For example, with down
                        // at 500 and the window 1000..3000, the counted span is 1000..3000, or
                        // 2000 ms.
                        if(downTime < fromTime){
                            upTime = toTime;
                            downTime = fromTime;
                            avObj.setErrorCode( 0 );
                        }
                        else{
                            upTime = toTime;
                            avObj.setErrorCode( 0 );
                        }
                    } else {
                        // A closed outage is clipped at both ends of the window. For example, down
                        // at 800 and up at 1200 in the window 1000..3000 counts as 1000..1200, or
                        // 200 ms.
                        if(downTime < fromTime){
                            downTime = fromTime;
                            avObj.setErrorCode( 0 );
                        }
                        if(upTime > toTime){
                            upTime = toTime;
                            avObj.setErrorCode( 0 );
                        }
                    }
                    // The total adds up the clipped spans. The history keeps each span as a
                    // {start, end} pair in the order the query returned them.
                    totalDownTime += (upTime-downTime);
                    list.add(new long[] { downTime, upTime });
                }
            }catch(Exception e){
                throw e;
            } finally{
                // The data set is closed whether the loop ends normally or throws.
                ds.close();
            }

            // With no matching rows, the result is a total of 0 and an empty history. The error
            // code is not touched here.
            if(flag == false)
            {
                avObj.setTotalDownTime(0);
                avObj.setDeviceDownHistory(new ArrayList());
                return avObj;
            }

            avObj.setTotalDownTime(totalDownTime);
            avObj.setDeviceDownHistory(list);

        }catch(Exception e){
            // Fields set before the failure stay in the returned object, next to code 6.
            avObj.setErrorCode( 6 );
            out.warning("Exception in getAvailabilityObject() : "+e.getMessage());
        }
        return avObj;
    }

    /**
     * Adds a row for a device only when no row with this name exists. Both times are set to
     * discoveredTime, so the row is a closed, zero-length entry. getAvailabilityObject needs at
     * least one row (otherwise code 2), so this row lets it run before the first outage. Unlike
     * setAvailable, the name is used without trimming and exceptions reach the caller.
     */
    public void initialEntry(String deviceName,long discoveredTime) throws Exception
    {
        Criteria criteria = new Criteria(new Column("AvailabilityStatistics","NAME"),deviceName,0);
        DataObject dObj = DataAccess.get("AvailabilityStatistics",criteria);
        Iterator iter = dObj.getRows("AvailabilityStatistics");
        if(!iter.hasNext())
        {
            Long lng = new Long(discoveredTime);
            DataObject avlDO = DataAccess.constructDataObject();
            Row avlRow = new Row("AvailabilityStatistics");
            avlRow.set("NAME", deviceName);
            avlRow.set("UP_TIME", lng);
            avlRow.set("DOWN_TIME", lng);
            avlDO.addRow(avlRow);
            DataAccess.add(avlDO);
            out.finest("SAN::::SANAvailabilityAPI:::::initalEntry():::: "+"initalEntry for "+deviceName+" to AvailabilityStatistics table has been added with discoveredtime as  "+new Date(discoveredTime));
        }
    }

}
