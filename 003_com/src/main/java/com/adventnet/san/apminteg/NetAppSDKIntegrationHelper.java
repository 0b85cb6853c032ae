/*
 * Serves LUN details for a named NetApp RAID to the APM integration by querying the SAN database
 * tables. getLUNs runs one joined query for the RAID's LUNs. For each row it calls
 * getLUNAlertMessage and getLUNStatus, then turns their results into health and availability codes
 * with cookLUNStatus and getAvailStatus. Each query is logged as SQL and closes its DataSet in a
 * finally block. Errors are printed and swallowed, so callers get empty or partial results rather
 * than exceptions.
 */
package com.adventnet.san.apminteg;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class NetAppSDKIntegrationHelper implements APMIntegrationHelper{
   
    private static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Created and passed to APMIntegrationUtil.registerAPMIntegHelper when the class is
     * initialised, so registration happens only once something loads this class.
     */
    private static final NetAppSDKIntegrationHelper APMINTEGHELPER;
    
    static {
        APMINTEGHELPER = new NetAppSDKIntegrationHelper();
        APMIntegrationUtil.registerAPMIntegHelper(APMINTEGHELPER);
    }
    /**
     * Builds one LUNInfo per LUN row of the RAID whose SanManagedObject NAME equals raidName;
     * modtime and curtime only pass through to the alert lookup. Any exception, including a null
     * PATH, WWN or SERIAL_NO value, ends the loop, and the LUNs built so far are returned.
     */
    @Override
    public List<LUNInfo> getLUNs(String raidName, long modtime, long curtime) {
        List<LUNInfo> lunList = new ArrayList();
        SelectQuery lunQuery = new SelectQueryImpl(new Table("NetAppSDKRaid"));
        lunQuery.addSelectColumn(new Column("NetAppSDKRaid","RAID_ID"));
        lunQuery.addSelectColumn(new Column("NetAppSDKLun","PATH"));
        lunQuery.addSelectColumn(new Column("NetAppSDKLun","WWN"));
        lunQuery.addSelectColumn(new Column("NetAppSDKLun", "SERIAL_NO"));
        lunQuery.addJoin(new Join(new Table("NetAppSDKRaid"),new Table("NetAppSDKLun"),new String[]{"RAID_ID"},new String[]{"RAID_ID"},2));
        lunQuery.addJoin(new Join(new Table("NetAppSDKRaid"),new Table("SanManagedObject"),new String[]{"RAID_ID"},new String[]{"DEVICE_ID"},2));
        Criteria criteria = new Criteria(new Column("SanManagedObject","NAME"),raidName,0);
        lunQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            out.info("NetAppSDKIntegrationHelper getLUNs Query: "+ relApi.getSelectSQL(lunQuery));
            ds = relApi.executeQuery(lunQuery, relApi.getConnection());
            while(ds.next()){
                LUNInfo lunInfo = new LUNInfo();
                String vdisk = ds.getValue("PATH").toString();
                lunInfo.setName(vdisk);
                lunInfo.setDisplayName(vdisk);
                String wwn = ds.getValue("WWN").toString();
                lunInfo.setWWN(wwn);
                lunInfo.setUID(ds.getValue("SERIAL_NO").toString());

                // %26 is the percent-encoded '&', so name, PRINTER_FRIENDLY and lunPath stay
                // separate parameters; raidName and the path are inserted without escaping.
                lunInfo.setLink("netappsdkraid_lun_detail.do?method=lunDetailPage%26name=" + raidName + "%26PRINTER_FRIENDLY=true%26lunPath=" + vdisk);
                lunInfo.setReportLink(APMIntegrationUtil.formLunReportLink(raidName, vdisk));
                String alertMessage = getLUNAlertMessage(raidName, vdisk, modtime, curtime);
                lunInfo.setAlertMessage(alertMessage);
                // The raw status drives both codes below. For example, "true" with empty alert
                // text gives health "5" and availability "1", while "false" gives "1" and "0".
                String healthStatus = getLUNStatus(raidName,wwn); //Initially Healthy Status Calculated from DB
                lunInfo.setHealthStatus(cookLUNStatus(healthStatus, alertMessage)); //Cooked based on Availability Status and Open Criticalities
                lunInfo.setAvailStatus(getAvailStatus(healthStatus)); //Status of LUN online/offline
                lunList.add(lunInfo);                 
            }
            out.info("NetAppSDKIntegrationHelper getLUNs returns lunList: "+lunList);
        }catch (Exception e){e.printStackTrace();}
        finally{
            if(ds != null){try{ds.close();}catch(Exception e){e.printStackTrace();}}
        }        
        return lunList;
    }
    
    /**
     * Joins matching alert messages for one LUN into one HTML string. It reads Alert rows whose
     * SOURCE is the RAID, filtered on SEVERITY and on ENTITY against raidName + "_*_" + lunName,
     * ordered on CREATETIME. modtime and curtime are not used. Returns "" when nothing matches or
     * the query fails.
     */
    public String getLUNAlertMessage(String raidName,String lunName,long modtime,long curtime){
        String table = "Alert";
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSortColumn(new SortColumn(table,"CREATETIME",false));              
        selectQuery.addSelectColumn(new Column(table, "MMESSAGE"));
        Criteria criteria1 = new Criteria(new Column(table,"SOURCE"), raidName, 0);              
        Criteria criteria4 = new Criteria(new Column(table, "SEVERITY"), 5,7);  
        Criteria criteria5 = new Criteria(new Column(table,"ENTITY"), raidName+"_*_"+lunName, 2);
        Criteria criteria = criteria1.and(criteria4).and(criteria5);
        selectQuery.setCriteria(criteria);
        Join join = new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
        selectQuery.addJoin(join);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        StringBuilder alarm_msg = new StringBuilder();
        try{
            out.info("NetAppSDKIntegrationHelper getLUNAlertMessage Query: "+ relApi.getSelectSQL(selectQuery));
            ds = RelationalAPI.getInstance().executeQuery(selectQuery,relApi.getConnection());                        
            // The first row stands alone, and later rows are numbered from 1 under an "Other
            // Alarms:" heading. Messages A, B, C give "A<br>Other Alarms:<br>1B<br>2C", with no
            // gap between number and text.
            int i = 0;
            if (ds.next()){
                alarm_msg.append(ds.getValue(1).toString());
            }
            if (ds.next()){
                alarm_msg.append("<br>").append("Other Alarms:").append("<br>");
                i += 1;
                alarm_msg.append(i).append(ds.getValue(1).toString());
            }
            while (ds.next()){
                alarm_msg.append("<br>");
                i += 1;
                alarm_msg.append(i).append(ds.getValue(1).toString());
            }
        }catch (Exception e){e.printStackTrace();
        }finally{
            if(ds != null){try{ds.close();}catch(Exception e){e.printStackTrace();}}
        }
        return alarm_msg.toString();
    }
    
    /**
     * Reads the STATUS column of the LUN with this WWN on the named RAID, taking the first row if
     * several match.
     */
    public String getLUNStatus(String raidName,String wwn){
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("NetAppSDKLun"));
        selectQuery.addSelectColumn(new Column("NetAppSDKLun", "STATUS"));
        selectQuery.addSelectColumn(new Column("NetAppSDKRaid", "RAID_ID"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.addJoin(new Join(new Table("NetAppSDKLun"), new Table("NetAppSDKRaid"),new String[] { "RAID_ID" }, new String[] { "RAID_ID" }, 2));
        selectQuery.addJoin(new Join(new Table("NetAppSDKRaid"), new Table("SanManagedObject"),new String[] { "RAID_ID" }, new String[] { "DEVICE_ID" }, 2));        
        Criteria crit1 = new Criteria(new Column("NetAppSDKLun", "WWN"), wwn, 0);
        crit1 = crit1.and( new Criteria(new Column("SanManagedObject", "NAME"), raidName, 0));
        selectQuery.setCriteria(crit1);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        // Defaults to "true", so a LUN with no matching row, or a failed query, is reported as
        // online.
        String lunStatus = "true";
        try{
            out.info("NetAppSDKIntegrationHelper getLUNStatus Query: "+ relApi.getSelectSQL(selectQuery));
            ds = RelationalAPI.getInstance().executeQuery(selectQuery, relApi.getConnection());            
            if(ds.next()){
                lunStatus = ds.getValue(1).toString();
            }            
        }catch (Exception e){e.printStackTrace();}
        finally{
            if(ds != null){try{ds.close();}catch(Exception e){e.printStackTrace();}}
        }
        return lunStatus;
    }
    
    /**
     * Only a case-insensitive "true" maps to "1"; any other value, such as "false", gives "0".
     */
    public static String getAvailStatus(String status){
        return (status.equalsIgnoreCase("true"))?"1":"0";
    }
    
    /**
     * "5" needs both a "true" status and empty alert text, so ("TRUE", "") gives "5" and ("true",
     * "A") gives "1".
     */
    public static String cookLUNStatus(String status,String alertMessage){
        return (status.equalsIgnoreCase("true")) && alertMessage.isEmpty() ? "5" : "1";
    }
    
    /**
     * Constant key; it does not vary with the RAID or the data.
     */
    public String getMeta(){
        return "NETAPP_SDK";
    }
}
