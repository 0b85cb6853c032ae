/*
 * Builds a JSON snapshot of a RAID storage device named in an HTTP request. getSnapshotInfo reads
 * the deviceName and category parameters and hands only the "Raid" category to
 * getRaidDeviceSummary. That method runs one joined query across Raid, SanManagedObject,
 * ManagedObject, ProductInfo and RaidController, filtered by managed-object name, and turns each
 * Raid row into a JSON entry. It then appends one controller-list object, today's availability
 * from PollApiHandler and snapshot details from RaidApiHandler. The last two take the device id,
 * vendor and model left over from the Raid loop.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.utils.SANUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnapshotApiHandler {

    static Logger out = Logger.getLogger("com.adventnet.san");

    public static JSONObject getSnapshotInfo(HttpServletRequest request) {
        /*
        This method is used for fetching the snapshot details and return as json
         */
        String deviceName = request.getParameter("deviceName");
        // The category match ignores case. Calling equalsIgnoreCase on the literal means a missing
        // parameter is simply a non-match, so any other category, or none, returns the empty
        // object built on the next line.
        String category = request.getParameter("category");
        JSONObject json = new JSONObject();
        if ("Raid".equalsIgnoreCase(category)) {
            json = getRaidDeviceSummary(deviceName);
        }
        return json;
    }

    public static JSONObject getRaidDeviceSummary(String deviceName) {
        /*
        This method is used for retrieving the raid device basic summary details and return as JSONObject
        Input: {
            deviceName : String
        }
        Output:
        {
            raidSnapshotList: [raid entries..., {raidControllerList: [...]}, today's availability, raid snapshot info]
        }
         */
        JSONObject json = new JSONObject();
        // Any exception while querying or building the result is logged, and the caller gets an
        // empty object; raidSnapshotList is only set at the end, so a partial list is never
        // returned.
        try {
            JSONArray jsonArr = new JSONArray();
            // Every table read later through dataObject.getRow or getRows must have columns
            // selected here and a join below. Without them, those lookups find no rows and the
            // matching JSON fields are left out.
            SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
            selectQuery.addSelectColumn(new Column("Raid", "*"));
            selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
            selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
            selectQuery.addSelectColumn(new Column("SanManagedObject", "DISCOVERED_TIME"));

            selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "OWNERNAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));

            selectQuery.addSelectColumn(new Column("ProductInfo", "*"));

            selectQuery.addSelectColumn(new Column("RaidController", "*"));

            // The SanManagedObject, ManagedObject and ProductInfo joins all pass the same
            // join-type argument. The RaidController join passes a different one.
            selectQuery.addJoin(new Join("Raid", "SanManagedObject", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("SanManagedObject", "DEVICE_ID"), 0), 2));
           
            // ManagedObject is linked by NAME rather than DEVICE_ID, which is why the criteria
            // below can filter the whole result by device name.
            selectQuery.addJoin(new Join("SanManagedObject", "ManagedObject", new Criteria(new Column("SanManagedObject", "NAME"), new Column("ManagedObject", "NAME"), 0), 2));
            selectQuery.addJoin(new Join("Raid", "ProductInfo", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("ProductInfo", "DEVICE_ID"), 0), 2));
            // RaidController rows are matched on RAID_ID against the Raid DEVICE_ID. This pulls
            // the device's controllers into the same DataObject as the Raid rows.
            selectQuery.addJoin(new Join("Raid", "RaidController", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("RaidController", "RAID_ID"), 0), 1));

            Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), deviceName, 0);
            selectQuery.setCriteria(criteria);

            DataObject dataObject = DataAccess.get(selectQuery);
            // These are the values used when no Raid row matches. In that case deviceId stays 0
            // and vendor and model stay empty, and they still reach getRaidSnapshotInfo at the
            // end.
            long deviceId = 0;
            String vendor = "";
            String model = "";
            // Add the details in JSON object
            Iterator iterator = dataObject.getRows("Raid");
            while (iterator.hasNext()) {
                JSONObject jsonRaidObj = new JSONObject();
                Row raidRow = (Row) iterator.next();
                // Each Raid row overwrites deviceId. With two matching Raid rows, the second row's
                // id is the one used for the snapshot lookup after the loop.
                deviceId = Long.parseLong(raidRow.get("DEVICE_ID").toString());
                jsonRaidObj.put("id", (Long) raidRow.get("DEVICE_ID"));
                jsonRaidObj.put("systemInterface", (String) raidRow.get("SYSTEM_INTERFACE"));
                jsonRaidObj.put("raidLevel", (String) raidRow.get("RAID_LEVEL"));
                jsonRaidObj.put("noOfDrives", (Integer) raidRow.get("NO_OF_DRIVES"));
                jsonRaidObj.put("systemCapacity", (String) raidRow.get("SYSTEM_CAPACITY"));
                jsonRaidObj.put("configCapacity", (Double) raidRow.get("CONFIG_CAPACITY"));
                jsonRaidObj.put("usedCapacity", (Double) raidRow.get("USED_CAPACITY"));
                jsonRaidObj.put("freeCapacity", (Double) raidRow.get("FREE_CAPACITY"));
                
                Row sanMoRow = null;
                long discoverTime = 0;
                // getRow with raidRow returns the SanManagedObject row joined to this Raid row.
                // The name and discovery time are added only when such a row exists.
                if ((sanMoRow = dataObject.getRow("SanManagedObject", raidRow)) != null) {
                    discoverTime = Long.parseLong(sanMoRow.get("DISCOVERED_TIME").toString());
                    jsonRaidObj.put("name", (String) sanMoRow.get("NAME"));
                    jsonRaidObj.put("discoveredTimeInMilli", discoverTime);
                }

                Row moRow = null;
                // The ManagedObject row is found through sanMoRow, following the NAME join, not
                // through raidRow directly.
                if ((moRow = dataObject.getRow("ManagedObject", sanMoRow)) != null) {
                    jsonRaidObj.put("displayName", (String) moRow.get("DISPLAYNAME"));
                    jsonRaidObj.put("category", (String) moRow.get("TYPE"));
                    // STATUS is parsed from its string form into an int and converted to a
                    // severity label by SANUtil, so the JSON holds text rather than the stored
                    // number.
                    jsonRaidObj.put("status", SANUtil.getSeverityText(Integer.parseInt(moRow.get("STATUS").toString())));
                }

                Row productRow = null;
                if ((productRow = dataObject.getRow("ProductInfo", raidRow)) != null) {
                    // A null VENDOR leaves vendor at its earlier value, while the JSON below still
                    // gets the null.
                    if (productRow.get("VENDOR") != null) {
                        vendor = productRow.get("VENDOR").toString();
                    }
                    if (productRow.get("MODEL") != null) {
                        // Like vendor, a null MODEL keeps the value from an earlier row, so the
                        // final vendor and model may come from different Raid rows.
                        model = productRow.get("MODEL").toString();
                    }
                    jsonRaidObj.put("vendor", (String) productRow.get("VENDOR"));
                    jsonRaidObj.put("model", (String) productRow.get("MODEL"));
                    jsonRaidObj.put("manufacturer", (String) productRow.get("MANUFACTURER"));
                    jsonRaidObj.put("firmwareVersion", (String) productRow.get("FW_VER"));
                    jsonRaidObj.put("productDesc", (String) productRow.get("PRODUCT_DESC"));
                    jsonRaidObj.put("serialNo", (String) productRow.get("SERIAL_NO"));

                }
                jsonArr.put(jsonRaidObj);

            }

            JSONArray jsonRaidConArr = new JSONArray();
            JSONObject jsonRControl = new JSONObject();

            // Controllers from every matched Raid row go into one shared list. They are not nested
            // under their Raid entry.
            Iterator rcIterator = dataObject.getRows("RaidController");
            while (rcIterator.hasNext()) {
                Row raidControlRow = (Row) rcIterator.next();
                JSONObject jsonRaidConObj = new JSONObject();

                jsonRaidConObj.put("raidcontrolName", (String) raidControlRow.get("CONTROLLER_NAME"));
                jsonRaidConObj.put("raidcontrolState", (String) raidControlRow.get("CONTROLLER_STATE"));
                jsonRaidConObj.put("raidControlPorts", (Integer) raidControlRow.get("NO_OF_PORTS"));
                jsonRaidConObj.put("raidControlBatStatus", (String) raidControlRow.get("BATTERY_BACKUP_STATUS"));
                jsonRaidConArr.put(jsonRaidConObj);
            }

            jsonRControl.put("raidControllerList", jsonRaidConArr);
            // The controller list is appended as a single object after all Raid entries. A
            // consumer finds it by its raidControllerList key within the mixed array.
            jsonArr.put(jsonRControl);

            // Availability is looked up by deviceName rather than deviceId. The TYPE tag added
            // below labels this entry among the other array elements.
            AvailabilityObject todayAvObj = PollApiHandler.fetchAvailabilityObject("Today", "", "", deviceName);
            JSONObject todayList = PollApiHandler.getReportProperties(todayAvObj);
            todayList.put("TYPE", "Today");
            jsonArr.put(todayList);
            
            // This entry depends on the deviceId, vendor and model set during the Raid loop.
            // Moving it earlier would pass the defaults instead.
            jsonArr.put(RaidApiHandler.getRaidSnapshotInfo(deviceId,vendor,model));
            
            json.put("raidSnapshotList", jsonArr);

        } catch (DataAccessException dae) {
            out.log(Level.SEVERE, "Unable to fetch raid snapshot details for " + deviceName, dae);
        } catch (Exception exp) {
            out.log(Level.SEVERE, "Unable to build raid snapshot details for " + deviceName, exp);
        }
        return json;
    }


}
