/*
 * Supplies LUN details for arrays held in the Raid and LsiVolume tables, registered as the helper
 * whose meta is "LSI". getLUNs finds the array through SanManagedObject.NAME and builds one
 * LUNInfo per volume. Each entry uses the volume id as its name, the WWN stripped of spaces as
 * both WWN and UID, a details link, the alert text from getLUNAlertMessage and status codes from
 * getLUNStatus. Health and availability depend on whether the volume status is "Optimal", ignoring
 * case. Query failures are printed and leave any partial result in place.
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
import com.adventnet.san.utils.SANDBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class LSIIntegrationHelper implements APMIntegrationHelper {
    private static Logger out = Logger.getLogger("com.adventnet.san");
    private static final LSIIntegrationHelper APMINTEGHELPER = new LSIIntegrationHelper();
    //Only one instance of this is required to be registered
    static {
        // As in HPEVASMIIntegrationHelper, registration happens when the class is initialized, so
        // initializing this class is what makes it available to APMIntegrationUtil.
        APMIntegrationUtil.registerAPMIntegHelper(APMINTEGHELPER);
    }
    @Override
    public List<LUNInfo> getLUNs(String raidName, long modtime, long curtime) {

        List<LUNInfo> lunList = new ArrayList<>();

        SelectQuery lunQuery = new SelectQueryImpl(new Table("Raid"));
        lunQuery.addSelectColumn(new Column("Raid","DEVICE_ID"));
        lunQuery.addSelectColumn(new Column("LsiVolume","WWN"));
        lunQuery.addSelectColumn(new Column("LsiVolume","VOLUME_ID"));
        lunQuery.addJoin(new Join(new Table("Raid"),new Table("LsiVolume"),
                new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2));
        // SanManagedObject is joined only to filter on the managed-object name raidName; the
        // selected columns all come from Raid and LsiVolume.
        lunQuery.addJoin(new Join(new Table("Raid"),new Table("SanManagedObject"),
                new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2));
        Criteria criteria = new Criteria(new Column("SanManagedObject","NAME"),raidName,0);
        lunQuery.setCriteria(criteria);
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            out.info("LSIIntegrationHelper getLUNs Query: "+relApi.getSelectSQL(lunQuery));
            ds = relApi.executeQuery(lunQuery,relApi.getConnection());

            // A null WWN or VOLUME_ID makes toString throw here, and the catch below returns only
            // the LUNs built so far.
            while(ds.next()){
                LUNInfo lunInfo = new LUNInfo();
                String vdisk = ds.getValue("VOLUME_ID").toString();
                lunInfo.setName(vdisk);
                lunInfo.setDisplayName(vdisk);
                String wwn = ds.getValue("WWN").toString();
                // Every space is removed, so "60 0A 09 80" becomes "600A0980". The raw wwn is
                // still passed to getLUNStatus, whose criteria compare against the LsiVolume.WWN
                // column this value was read from.
                String cookedWWN = wwn.replaceAll(" ", "");
                lunInfo.setWWN(cookedWWN);
                lunInfo.setUID(cookedWWN);
                // SANDBUtil.getDeviceIdFromMOName supplies the raidDeviceId parameter; %26 is the
                // percent-encoded '&' that separates the parameters.
                lunInfo.setLink("lsiraid_volumedetails.do?method=volumeDetailsPage%26name="+raidName+""
                        + "%26raidDeviceId=" + SANDBUtil.getDeviceIdFromMOName(raidName)
                        + "%26PRINTER_FRIENDLY=true%26volumeid="+ vdisk);
                lunInfo.setReportLink(APMIntegrationUtil.formLunReportLink(raidName, vdisk));

                String alertMessage = getLUNAlertMessage(raidName,vdisk,modtime,curtime);
                lunInfo.setAlertMessage(alertMessage);

                String healthStatus = getLUNStatus(raidName,wwn);
                lunInfo.setHealthStatus(cookLUNStatus(healthStatus,alertMessage));
                lunInfo.setAvailStatus(getAvailStatus(healthStatus));

                lunList.add(lunInfo);
            }
            out.info("LSIIntegrationHelper getLUNs returns lunList: "+lunList);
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
     * Builds the alert text for one volume from Alert rows joined to ManagedObject, ordered by
     * CREATETIME. The rows are filtered by the source raidName, a SEVERITY bound of 5 and an
     * entity pattern.
     */
    public String getLUNAlertMessage(String raidName, String lunName, long modtime, long curtime){
        String table = "Alert";
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSortColumn(new SortColumn(table,"CREATETIME",false));
        selectQuery.addSelectColumn(new Column(table,"MMESSAGE"));


        Criteria criteria1 = new Criteria(new Column(table, "SOURCE"), raidName, 0);
        Criteria criteria4 = new Criteria(new Column(table, "SEVERITY"), 5, 7);
        // For raid "R1" and volume "7" the entity pattern is "R1_*_7", with nothing after the
        // volume id.
        Criteria criteria5 = new Criteria(new Column(table, "ENTITY"), raidName+"_*"+"_"+lunName, 2);

        Criteria criteria = criteria1.and(criteria4).and(criteria5);
        selectQuery.setCriteria(criteria);

        Join join = new Join(new Table(table), new Table("ManagedObject"),
                new String[]{"SOURCE"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join);
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        StringBuilder alarm_msg = new StringBuilder();
        try {
            out.info("LSIIntegrationHelper getLUNAlertMessage Query: "+relApi.getSelectSQL(selectQuery));
            ds = relApi.executeQuery(selectQuery,relApi.getConnection());
            // The first message is appended bare, followed by "<br>Other Alarms:<br>" and numbered
            // messages, so rows X, Y give "X<br>Other Alarms:<br>1Y". An empty result counts as no
            // alerts in cookLUNStatus.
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

    /**
     * Reads LsiVolume.STATUS, selecting the volume by its WWN and the array by
     * SanManagedObject.NAME, which is reached through Raid.
     */
    public String getLUNStatus(String raidName,String wwn){
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("LsiVolume"));
        selectQuery.addSelectColumn(new Column("LsiVolume","STATUS"));
        selectQuery.addJoin(new Join(new Table("LsiVolume"),new Table("Raid"),
                new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2));
        selectQuery.addJoin(new Join(new Table("Raid"),new Table("SanManagedObject"),
                new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2));

        Criteria crit1 = new Criteria(new Column("LsiVolume","WWN"),wwn,0);
        crit1 = crit1.and(new Criteria(new Column("SanManagedObject","NAME"),raidName,0));
        selectQuery.setCriteria(crit1);
        RelationalAPI relApi= RelationalAPI.getInstance();
        DataSet ds = null;
        // This default is kept when no row is found or the query fails. Since "true" is not
        // "Optimal", the volume then gets health "1" and availability "0".
        String lunStatus = "true";
        try  {
            out.info("LSIIntegrationHelper getLUNStatus Query: "+relApi.getSelectSQL(selectQuery));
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
     * "Optimal" counts in any case, so "OPTIMAL" gives "1"; every other status gives "0".
     */
    public static String getAvailStatus(String status){
        return (status.equalsIgnoreCase("Optimal") ? "1" : "0");
    }

    /**
     * Health is "5" only when the status is "Optimal" in any case and the alert text is empty. An
     * Optimal volume with one alert gets "1".
     */
    public static String cookLUNStatus(String status,String alertMessage){
        return (status.equalsIgnoreCase("Optimal") && alertMessage.isEmpty() ? "5" : "1");
    }

    @Override
    public String getMeta(){
        return "LSI";
    }
}
