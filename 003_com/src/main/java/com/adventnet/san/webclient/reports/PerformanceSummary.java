/*
 * Gathers per-device performance summaries for the SAN inventory and forwards to the summary page.
 * summaryDevicesPage is reached through Struts DispatchAction. It lists device names by type from
 * the database, picks a detail builder for each device by vendor, and puts the resulting
 * Properties lists and their sizes into the request. Counts come from database COUNT queries,
 * FcSwitch port data or the poll service's instances, and are stored as strings. The poll and
 * topology API fields are fetched from ClientStore when the instance is built, so ClientStore must
 * be ready by then.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.inventory.InventoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class PerformanceSummary extends DispatchAction{

    static Logger out = Logger.getLogger( "com.adventnet.san" );
    private CommonAction ca = new CommonAction();
    private PerformanceUtil perfUtil = new PerformanceUtil();
    /**
     * These are fetched once per instance and shared by all calls; getInstancesCount and
     * getSnmpHosts use them.
     */
    public PollAPI pollAPI = (PollAPI)ClientStore.getAPI("PollAPI");
    public TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");

    public ActionForward summaryDevicesPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
        
        // Sets the common page details before the device lists are added.
        perfUtil.commonDetails(mapping, form, request, response);

        List allraidList = new ArrayList();
        List allfcswitchList = new ArrayList();
        List alltapelibraryList = new ArrayList();
        List allhostList = new ArrayList();

        // The vendor string must be non-null, since equalsIgnoreCase is called on it. EMC,
        // Accordance, Infortrend and Hitachi get their own builders. NetApp and any other vendor
        // share getRaidDetails, with other vendors recorded under the vendor name general.
        List raidsList = getDevicesList("Raid");
        for(int i=0;i<raidsList.size();i++){
            String raidName = (String)raidsList.get(i);
            String raidDevId = InventoryUtil.getDeviceIdFromName(raidName);
            String vendor = InventoryUtil.getVendorName(raidDevId);
            if(vendor.equalsIgnoreCase("emc")){
                allraidList.add(getEMCRaidDetails(raidName,vendor));
            }else if(vendor.equalsIgnoreCase("netapp")){
                allraidList.add(getRaidDetails(raidName,vendor));
            }else if(vendor.equalsIgnoreCase("accordance")){
                allraidList.add(getAccordanceRaidDetails(raidName,vendor));
            }else if(vendor.equalsIgnoreCase("infortrend")){
                allraidList.add(getInfortrendRaidDetails(raidName,vendor));
            }else if(vendor.equalsIgnoreCase("hitachi")){
                allraidList.add(getHitachiRaidDetails(raidName,vendor));
            }
            else{
                allraidList.add(getRaidDetails(raidName,"general"));     // any other vendor is shown as a general raid
            }
        }

        List fcswitchList = getDevicesList("FCSwitch");
        for(int i=0;i<fcswitchList.size();i++){
            String switchName = (String)fcswitchList.get(i);
            String switchDevId = InventoryUtil.getDeviceIdFromName(switchName);
            allfcswitchList.add(getFcSwitchDetails(switchName,switchDevId));
        }
        
        List tapelibraryList = getDevicesList("TapeLibrary");
        for(int i=0;i<tapelibraryList.size();i++){
            String tapelibName = (String)tapelibraryList.get(i);
            String tapeDevId = InventoryUtil.getDeviceIdFromName(tapelibName);
            String vendor = InventoryUtil.getVendorName(tapeDevId);
            // Only STK libraries are added, so tapelistSize counts those alone and other tape
            // libraries do not appear on the page.
            if(vendor.equalsIgnoreCase("stk")){
                alltapelibraryList.add(getTapeLibraryDetails(tapelibName,vendor));
            }
        }

        // Only hosts whose topology class is SnmpNode are summarized.
        List hostList = getSnmpHosts("Host");
        for(int i=0;i<hostList.size();i++){
            String hostName = (String)hostList.get(i);
            allhostList.add(getHostDetails(hostName));
        }

        request.setAttribute("allraidList",allraidList);
        request.setAttribute("allfcswitchList",allfcswitchList);
        request.setAttribute("allhostList",allhostList);
        request.setAttribute("alltapelibraryList",alltapelibraryList);
        // Sizes are stored as strings for the page.
        request.setAttribute("switchlistSize",allfcswitchList.size()+"");
        request.setAttribute("raidlistSize",allraidList.size()+"");
        request.setAttribute("tapelistSize",alltapelibraryList.size()+"");
        request.setAttribute("hostlistSize",allhostList.size()+"");

        
        return  mapping.findForward("success");
    }

    /**
     * Returns the NAME of every SanManagedObject row that joins, on NAME, to a ManagedObject row
     * whose TYPE is matched against type. The DataSet is closed in finally whether reading
     * succeeds or throws, and an empty result gives an empty list.
     */
    private List getDevicesList(String type) throws Exception{
        String table = "SanManagedObject";
        ArrayList devicesList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        selectQuery.setCriteria(new Criteria(new Column("ManagedObject", "TYPE"), type,0));
        Join join = new Join(new Table(table), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2);
        selectQuery.addJoin(join);

        DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            while(ds.next()){
                devicesList.add(ds.getValue("NAME").toString());
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return devicesList;
    }

    /**
     * The three counts come from queries with no criteria, so they cover all rows of their tables
     * rather than rows tied to raidName.
     */
    private Properties getEMCRaidDetails(String raidName,String vendor) throws Exception{
        Properties emcraidProps = new Properties();
            emcraidProps.put("NAME",raidName);
            emcraidProps.put("vendor",vendor);
            emcraidProps.put("lunCounts",getLunCounts());
            emcraidProps.put("diskCounts",getDiskCounts());
            emcraidProps.put("spCounts",getSPCounts());
            return emcraidProps;
    }

    /**
     * The instance count is taken from the polls whose agent is the array's own name.
     */
    private Properties getAccordanceRaidDetails(String raidName,String vendor) throws Exception{
        
        Properties emcraidProps = new Properties();
            emcraidProps.put("NAME",raidName);
            emcraidProps.put("vendor",vendor);
            emcraidProps.put("instCounts",getInstancesCount(raidName));
            return emcraidProps;
    }
  
    /**
     * Counts the polls under the first controller that getRaidControllers returns. An empty
     * controller array throws ArrayIndexOutOfBoundsException.
     */
    private Properties getInfortrendRaidDetails(String raidName,String vendor) throws Exception{
        Properties devProps = new Properties();
        devProps.put("NAME",raidName);
        String[] raidCntrs = PerformanceUtil.getRaidControllers(raidName);
        devProps.put("vendor",vendor);
        devProps.put("charsCount",getCharsCount(raidCntrs[0]));
        return devProps;
    }
    
    /**
     * Instance counts are read from the master controller's polls, not from the array name.
     */
    private Properties getHitachiRaidDetails(String raidName, String vendor) throws Exception{
        Properties hitachiProps = new Properties();
        hitachiProps.put("NAME",raidName);
        hitachiProps.put("vendor",vendor);
        String raidController = PerformanceUtil.getMasterCntr(raidName);
        hitachiProps.put("instCounts",getInstancesCount(raidController));
        return hitachiProps;
    }

    /**
     * Ports are looked up by device id rather than by switch name.
     */
    private Properties getFcSwitchDetails(String switchName, String deviceId) throws Exception{
            Properties fcswitchProps = new Properties();
            fcswitchProps.put("NAME",switchName);
            fcswitchProps.put("portsCount",getPortsCount(deviceId));
            return fcswitchProps;
    }

     /**
      * charsCount is the number of PolledData rows whose PARENTOBJ is the device name.
      */
     private Properties getRaidDetails(String devName,String vendor) throws Exception{
        Properties devProps = new Properties();
        devProps.put("NAME",devName);
        devProps.put("vendor",vendor);
        devProps.put("charsCount",getCharsCount(devName));

        return devProps;
    }

    private Properties getHostDetails(String hostName) throws Exception{
        Properties hostProps = new Properties();
        hostProps.put("NAME",hostName);
        // The host name is used as the agent whose polls are searched for instances.
        hostProps.put("instCounts",getInstancesCount(hostName));
        return hostProps;
    }

    private Properties getTapeLibraryDetails(String devName,String vendor) throws Exception{
        Properties devProps = new Properties();
        devProps.put("NAME",devName);
        devProps.put("vendor",vendor);
        devProps.put("charsCount",getCharsCount(devName));

        return devProps;
    }

    /* Gets the number of LUNs in case of EMC CLARiiON  */
    private String getLunCounts() throws Exception{
        // The count stays "0" when the query returns no row; otherwise it is the first column of
        // the first row.
        String lunCounts = "0";
        String table = "ClariionRaidLunInfo";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "LUN_NAME","COUNT").count());
        DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            if(ds.next()){
                lunCounts = ds.getValue(1).toString();
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return lunCounts;
    }

    /* Gets the number of disks in case of EMC CLARiiON  */
    private String getDiskCounts() throws Exception{
        // Same pattern as the LUN count, counting DISK_IDENTIFIER across the whole disk table.
        String diskCounts = "0";
        String table = "ClariionDiskDrive";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER","COUNT").count());
        DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            if(ds.next()){
                diskCounts = ds.getValue(1).toString();
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return diskCounts;
    }

    /* Gets the number of SPs in case of EMC CLARiiON  */
    private String getSPCounts() throws Exception{
        // Same pattern, counting CONTROLLER_NAME across every RaidController row.
        String spCounts = "0";
        String table = "RaidController";
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "CONTROLLER_NAME","COUNT").count());
        DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            if(ds.next()){
                spCounts = ds.getValue(1).toString();
            }
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }
        return spCounts;
    }

    /**
     * Reads NO_OF_PORTS from the FcSwitch row whose DEVICE_ID matches. With no row the count stays
     * "0", and with several rows only the first is used.
     */
    private String getPortsCount(String deviceId) throws Exception{
    String portsCount = "0";
    String table = "FcSwitch";
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId,0));

    DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    try{
        if(ds.next()){
            portsCount = ds.getValue("NO_OF_PORTS").toString();
        }
    }catch(Exception e){
        throw e;
    }finally{
        ds.close();
    }
    return portsCount;
    }

    /**
     * Counts PolledData rows whose PARENTOBJ matches name, which gives the number of polls under
     * that parent; the count is "0" if the query returns no row.
     */
    private String getCharsCount(String name) throws Exception{
    String charsCount = "0";
    String table = "PolledData";
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "NAME","COUNT").count());
    selectQuery.setCriteria(new Criteria(new Column(table, "PARENTOBJ"), name,0));

    DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
    try{
        if(ds.next()){
            charsCount = ds.getValue(1).toString();
        }
    }catch(Exception e){
        throw e;
    }finally{
        ds.close();
    }
        return charsCount;
    }

   
    /**
     * Walks the agent's poll keys and asks the poll API for the instances of each one that is
     * multiple polled data. Each match overwrites instCount, so the result is the instance count
     * of the last such poll in key order, or "0" when none is multiple.
     */
    private String getInstancesCount(String name) throws Exception{
        String instCount = "0";
        String str = null;
        Vector pollDataKeys = ReportsUtil.getPollsForAgent(name);
        for(int i=0;i<pollDataKeys.size();i++){
            String pollData = (String)pollDataKeys.get(i);
            PolledData pd = (PolledData) pollAPI.getPolledData(pollData);
           
             if(pd.getIsMultiplePolledData()){
                 // The cast relies on getIsMultiplePolledData having returned true.
                 MultiplePolledData mpd = (MultiplePolledData)pd;
                 Vector mulInstances = pollAPI.getInstances(mpd);
                 instCount = String.valueOf(mulInstances.size());
             }
         }
       return instCount;
    }

    /**
     * Keeps the device names of the given type whose topology object has the class name SnmpNode,
     * compared case-insensitively; the order of the device list is preserved.
     */
    private List getSnmpHosts(String type) throws Exception{
        List snmpHosts = new ArrayList();
        List hostsList = getDevicesList(type);
        for(int i=0;i<hostsList.size();i++){
            String name = (String)hostsList.get(i);
            ManagedObject mObj= topoApi.getByName(name);
             String className = mObj.getClassname();
            if(className.equalsIgnoreCase("SnmpNode")){
                snmpHosts.add(name);
            }
            
        }
        return snmpHosts;
    }


}
