/*
 * Supplies LUN details for arrays held in the HPEVARaid and HPEVARaidVDisk tables, registered as
 * the helper whose meta is "HP_EVA_SMI". getLUNs lists each virtual disk of the array named
 * raidName. For each disk it fills a LUNInfo with names, WWN, links, the alert text from
 * getLUNAlertMessage, and two status codes that cookLUNStatus and getAvailStatus derive from
 * getLUNStatus. Every query uses its own DataSet, closed in a finally block. Failures inside the
 * queries are printed rather than thrown.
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

public class HPEVASMIIntegrationHelper implements APMIntegrationHelper {
    private static Logger out = Logger.getLogger("com.adventnet.san");
    private static final HPEVASMIIntegrationHelper APMINTEGHELPER = new HPEVASMIIntegrationHelper();
    //Only one instance of this is required to be registered
    static {
        // Registration runs in the static initializer, so APMIntegrationUtil knows this helper
        // only once the class has been initialized.
        APMIntegrationUtil.registerAPMIntegHelper(APMINTEGHELPER);
    }
    @Override
    public List<LUNInfo> getLUNs(String raidName, long modtime, long curtime) {

        List<LUNInfo> lunList = new ArrayList<>();

        SelectQuery lunQuery = new SelectQueryImpl(new Table("HPEVARaid"));
        lunQuery.addSelectColumn(new Column("HPEVARaid","DEVICE_ID"));
        lunQuery.addSelectColumn(new Column("HPEVARaidVDisk","VDISK_NAME"));
        lunQuery.addSelectColumn(new Column("HPEVARaidVDisk","WWLUN_NAME"));
        lunQuery.addSelectColumn(new Column("HPEVARaidVDisk","ID"));
        lunQuery.addJoin(new Join(new Table("HPEVARaid"),new Table("HPEVARaidVDisk"),
                new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2));
        // The criteria on HPEVARaid.NAME take raidName, so one call covers the virtual disks of a
        // single array.
        Criteria criteria = new Criteria(new Column("HPEVARaid","NAME"),raidName,0);
        lunQuery.setCriteria(criteria);
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            out.info("HPEVASMIIntegrationHelper getLUNs Query: "+relApi.getSelectSQL(lunQuery));
            ds = relApi.executeQuery(lunQuery,relApi.getConnection());

            // A null column value makes toString throw inside this loop; the catch below then
            // returns only the LUNs built so far.
            while(ds.next()){
                LUNInfo lunInfo = new LUNInfo();
                String vdisk = ds.getValue("VDISK_NAME").toString();
                lunInfo.setName(vdisk);
                lunInfo.setDisplayName(vdisk);
                lunInfo.setWWN(ds.getValue("WWLUN_NAME").toString());
                lunInfo.setUID(ds.getValue("ID").toString());
                // %26 is the percent-encoded '&', so the parameter separators stay encoded inside
                // the link string.
                lunInfo.setLink("hpsmiarray_volumedetails.do?method=storageVolumeDetailsPage%26name="+raidName+""
                        + "%26PRINTER_FRIENDLY=true%26vdiskName="+ vdisk);
                lunInfo.setReportLink(APMIntegrationUtil.formLunReportLink(raidName, vdisk));

                String alertMessage = getLUNAlertMessage(raidName,vdisk,modtime,curtime);
                lunInfo.setAlertMessage(alertMessage);

                // The raw status feeds both codes. For "OK" with no alerts, health is "5" and
                // availability "1". For "OK" with alerts, health becomes "1" while availability
                // stays "1".
                String healthStatus = getLUNStatus(raidName,vdisk);
                lunInfo.setHealthStatus(cookLUNStatus(healthStatus,alertMessage));
                lunInfo.setAvailStatus(getAvailStatus(healthStatus));

                lunList.add(lunInfo);
            }
            out.info("HPEVASMIIntegrationHelper getLUNs returns lunList: "+lunList);
        } catch(Exception e){
            e.printStackTrace();
        }
        finally {
            if(ds != null){
                try {
                    ds.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return lunList;
    }

    /**
     * Collects the alert messages for one virtual disk from Alert rows joined to ManagedObject on
     * SOURCE and NAME, ordered by CREATETIME. The criteria combine the source raidName, CREATETIME
     * bounds from modtime and curtime, a SEVERITY bound of 5 and an entity pattern.
     */
    public String getLUNAlertMessage(String raidName,String lunName,long modtime, long curtime){
        String table = "Alert";
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSortColumn(new SortColumn(table,"CREATETIME",false));
        selectQuery.addSelectColumn(new Column(table,"MMESSAGE"));


        Criteria criteria1 = new Criteria(new Column(table, "SOURCE"), raidName, 0);
        Criteria criteria2 = new Criteria(new Column(table, "CREATETIME"), modtime, 5);
        Criteria criteria3 = new Criteria(new Column(table, "CREATETIME"), curtime, 7);
        Criteria criteria4 = new Criteria(new Column(table, "SEVERITY"), 5, 7);
        // For raid "R1" and disk "V5" the pattern is "R1_VDisk*_V5_*".
        Criteria criteria5 = new Criteria(new Column(table, "ENTITY"), raidName+"_VDisk*"+"_"+lunName+"_*", 2);

        Criteria criteria = criteria1.and(criteria2).and(criteria3).and(criteria4).and(criteria5);
        selectQuery.setCriteria(criteria);

        Join join = new Join(new Table(table), new Table("ManagedObject"),
                new String[]{"SOURCE"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join);
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        StringBuilder alarm_msg = new StringBuilder();
        try {
            out.info("HPEVASMIIntegrationHelper getLUNAlertMessage Query: "+relApi.getSelectSQL(selectQuery));
            ds = relApi.executeQuery(selectQuery,relApi.getConnection());
            // The first row is appended bare and later rows are numbered from 1, so rows A, B, C
            // give "A<br>Other Alarms:<br>1B<br>2C". No rows gives an empty string, which
            // cookLUNStatus reads as no alerts.
            int i=0;
            if(ds.next()){
                alarm_msg.append(ds.getValue(1).toString());
            }
            if(ds.next()){
                alarm_msg.append("<br>").append("Other Alarms:").append("<br>");
                i++;
                alarm_msg.append(i).append(ds.getValue(1).toString());

            }
            while(ds.next()){
                alarm_msg.append("<br>");
                i++;
                alarm_msg.append(i).append(ds.getValue(1).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ds != null) {
                try {
                    ds.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return alarm_msg.toString();
    }

    public String getLUNStatus(String raidName,String lunName){
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
        selectQuery.addSelectColumn(new Column("HPEVARaidVDisk","OPER_STATE"));
        selectQuery.setCriteria(new Criteria(new Column("HPEVARaidVDisk","VDISK_NAME"),lunName,0));
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        // This default is kept when no row is found or the query fails. Since "2" is not "OK",
        // such a disk gets health "1" and availability "0".
        String lunStatus = "2";
        try  {
            out.info("HPEVASMIIntegrationHelper getLUNStatus Query: "+relApi.getSelectSQL(selectQuery));
            ds = relApi.executeQuery(selectQuery,relApi.getConnection());
            if(ds.next()){
                lunStatus = ds.getValue(1).toString();
            }

        } catch(Exception e){
            e.printStackTrace();
        }
        finally {
            if(ds != null){
                try {
                    ds.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return lunStatus;
    }

    /**
     * Returns "1" only for the exact, case-sensitive status "OK" and "0" otherwise. getLUNStatus
     * never returns null, so equals is not called on null.
     */
    public static String getAvailStatus(String status){
        return (status.equals("OK") ? "1" : "0");
    }

    public static String cookLUNStatus(String status,String alertMessage){
        return (status.equals("OK") && alertMessage.isEmpty() ? "5" : "1");
    }

    @Override
    public String getMeta(){
        return "HP_EVA_SMI";
    }

}
