/*
 * Collects today's raw poll samples for one device as time series for graphing. It finds the
 * PolledData rows whose AGENT equals the device name, then for each poll id reads TTIME and VAL
 * pairs from the table named by PollApiHandler.getTodayRawTableName, emitting one object per poll
 * name that maps to its array of points. JDBC resources are closed in finally blocks, and errors
 * are swallowed so the caller still receives a JSON object.
 */
package com.me.san.api;

import com.adventnet.db.api.RelationalAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerfApiHandler {

    /**
     * To collect data for performance monitoring with respect to time
     * @param deviceName device name
     * @return PerformanceGraph data
     */
    public static JSONObject getPerformanceGraphs(String deviceName) {
        // Resolved once and reused for every poll id in the loop below.
        String statsTableName = PollApiHandler.getTodayRawTableName();
        JSONObject json = new JSONObject();
        JSONArray jsonArr = new JSONArray();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            conn = RelationalAPI.getInstance().getConnection();
            stmt = conn.prepareStatement("select NAME,ID  from PolledData where AGENT=?");
            stmt.setString(1, deviceName);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String name = rs.getString(1);
                long pollid = rs.getLong(2);
                // A separate statement per poll keeps the outer ResultSet open while the inner
                // query runs on the same connection.
                Statement stmt1 = conn.createStatement();
                ResultSet rs1 = null;
                try {
                    // The table name cannot be a bind parameter, so it is concatenated into the
                    // SQL along with the numeric poll id.
                    rs1 = stmt1.executeQuery("select TTIME,VAL from " + statsTableName + " as stat where POLLID='" + pollid + "'");
                    JSONObject JObj = new JSONObject();
                    JSONArray jsonArr1 = new JSONArray();
                    while (rs1.next()) {
                        JSONObject innerJObj = new JSONObject();
                        // TTIME is divided by 1000 with integer division, so 5500 becomes 5; VAL
                        // becomes the y value unchanged.
                        innerJObj.put("x", rs1.getLong(1) / 1000);
                        innerJObj.put("y", rs1.getLong(2));
                        jsonArr1.put(innerJObj);
                    }
                    // A failure inside this block skips only this poll's entry and the loop moves
                    // on to the next poll.
                    JObj.put(name, jsonArr1);
                    jsonArr.put(JObj);
                }
                catch (Exception e) {
                    //no action required
                }
                finally {
                    try {
                        rs1.close();
                    }
                    catch (Exception ee) {

                    }
                    if (stmt1 != null) {
                        try {
                            stmt1.close();
                        }
                        catch (final Exception ee) {
                        }
                    }
                }
            }
            // If the outer query fails before this line, the put is skipped and an empty object is
            // returned.
            json.put("PerformanceList", jsonArr);
        }
        catch (Exception excep) {
            //no action required
        }
        finally {
            // Result set, statement and connection are closed in that order, each in its own try,
            // so one failing close does not stop the others.
            try {
                rs.close();
            }
            catch (Exception ee) {
            }
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (Exception ee) {
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                }
                catch (Exception exp) {
                }
            }
        }
        return json;
    }
}
