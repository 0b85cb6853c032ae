/*
 * Reads and updates ManagedObject rows and LUN-to-host mappings through the persistence layer,
 * turning result rows into plain strings or Properties maps. Each static query helper builds one
 * query, runs it on the connection from ClientStore and closes the DataSet in a finally block;
 * getDisplayName defers to SANUtil instead. getAllLunToHostMap is an instance method that, for
 * every mapping row, calls getHbaProperties to run a second joined query by WWN and merge the host
 * NAME and HBA_KEY into the same Properties.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class SanClientUtil {

    private static String[] alertSelectCols = { "SOURCE", "SEVERITY", "MMESSAGE", "MODTIME", "ENTITY","OWNERNAME","CATEGORY","WHO" };
    static String alertTableName = "Alert";

    static Logger out =  Logger.getLogger("com.adventnet.san.webclient.utils.SanClientUtil");

    /**
     * It fetches the DisplayName for san Devices by its MonitorName.
     *
     * @param name It refers to Monitor name of the device
     * @return The Display Name in the database for the specified device, or "Not Available" if it could not be fetched
     *
     * @throws Exception <code>Exception</code>
     */
    public static  String getDisplayName(String name) throws Exception {

        // Returned unchanged when SANUtil throws, so callers get this text instead of an exception
        // even though the signature declares one.
        String displayname = "Not Available";
        try{
            displayname = SANUtil.getDisplayName(name);
        }catch(Exception e){
            out.warning("[ SanClientUtil - getDisplayName ] Exception while fetching Display Name for MO Name = "+name);
        }
        return displayname;
    }

    /**
     * Reads TYPE from the first ManagedObject row whose NAME matches source; the DataSet is opened
     * before the try, so a failing executeQuery leaves nothing to close.
     */
    public static String getDeviceType(String source) throws Exception {
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
        selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
        Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), source, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        // Stays as the result when no row matches, e.g. an unregistered source name.
        String devType = "UnKnown";
        try {
            if (ds.next()) {

                // Index 1 is TYPE, the single selected column; a null TYPE yields null rather than
                // the default.
                devType = (String) ds.getValue(1);
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            ds.close();
        }
        return devType;
    }

    /**
     * Sets DISPLAYNAME on the ManagedObject row matching name; any exception from building,
     * printing or running the update is swallowed and turned into false.
     */
    public static boolean updateDisplayName(String name, String displayName) throws Exception {
        try {
            UpdateQuery updQry1 = new UpdateQueryImpl("ManagedObject");
            updQry1.setUpdateColumn("DISPLAYNAME", displayName);
            Column column1 =new Column("ManagedObject", "NAME");
            Criteria criteria1 = new Criteria(column1,name, 0);
            updQry1.setCriteria(criteria1);
            ClientStore.printSqlForUpdate(updQry1);
            DataAccess.update(updQry1);
            // True only means the update ran without error; the result of update is not checked,
            // so a name with no row still gives true.
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns one Properties per ManagedObject of the given TYPE, each holding NAME and
     * DISPLAYNAME, as a raw List in result order; a type with no devices gives an empty list.
     */
    public static List getDevicesList(String devType) throws Exception{

        String table = "ManagedObject";
        ArrayList devicesList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table,"NAME"));
        selectQuery.addSelectColumn(new Column(table,"DISPLAYNAME"));
        selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),devType,0,false));
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next())
            {
                Properties props = new Properties();
                String devName = ds.getValue("NAME").toString();
                Object disNameObj = ds.getValue("DISPLAYNAME");
                String disName = disNameObj == null ? null : disNameObj.toString();
                // A missing or empty display name falls back to the device name, e.g. NAME "sw01"
                // with DISPLAYNAME "" stores "sw01" under both keys; this also keeps a null out of
                // Properties, which rejects null values.
                if(disName == null || disName.equals("")){
                    disName = devName;
                }
                props.put("NAME",devName);
                props.put("DISPLAYNAME",disName);

                devicesList.add(props);
            }
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{
            ds.close();
        }
        return devicesList;
    }

    /**
     * Collects every LUNHostMap row matching both the device id and the source identifier, copying
     * the four listed columns into one Properties per row and adding the host NAME and HBA_KEY
     * found for its WWN; read failures are logged and rethrown.
     */
    public List<Properties> getAllLunToHostMap( Long deviceId,String sourceIdentifier) throws Exception {
        out.info("SanClientUtil.getAllLunToHostMap[ Fetching the lun to host Mapping : device Id :" + deviceId
                 +  " || Source Identifier :" + sourceIdentifier);
        String table = "LUNHostMap";
        String[] columns = {"SOURCE_IDENTIFIER","WWN","STATUS","OBJECT_ID" };
        List<Properties> lunHostList  = new ArrayList<Properties>();
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i = 0 ; i <columns.length;i++ )
            selectQuery.addSelectColumn(new Column(table,columns[i]));
        Column deviceIdColumn = new Column(table,"DEVICE_ID");
        Column sourceIdentifierColumn  = new Column(table,"SOURCE_IDENTIFIER");
        Criteria criteria = new Criteria(deviceIdColumn,deviceId,0);
        criteria = criteria.and(new Criteria(sourceIdentifierColumn,sourceIdentifier,0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next())
            {
                Properties lunHostProps = new Properties();
                Object valueObj;
                String value;
                for(int i = 0 ; i <columns.length;i++ ){
                    valueObj = ds.getValue(columns[i]);
                    // Null columns become empty strings because Properties cannot hold null; an
                    // empty WWN is still passed to the HBA lookup.
                    value = valueObj== null ? "" : valueObj.toString();
                    // The HBA lookup runs before WWN itself is stored; its keys NAME and HBA_KEY
                    // differ from the four mapping columns, so nothing is overwritten.
                    if(columns[i].equals("WWN")){
                        getHbaProperties(value, lunHostProps);
                    }
                    lunHostProps.put(columns[i],value);
                }
                out.info("SanClientUtil.getAllLunToHostMap] Lun Host Properties Added :" + lunHostProps);
                lunHostList.add(lunHostProps);

            }
        }
        catch(Exception e){
            out.warning("[SanClientUtil.getMoName] Exception while getting lun to Host Map: Message :" + e.getMessage());
            throw e;
        }
        finally{
            // A failure while closing is only logged, so it does not replace the returned list or
            // an earlier exception.
            if(ds != null)
                try{
                    ds.close();
                }
                catch(Exception e){
                    out.warning("[SanClientUtil.getAllLunToHostMap] Exception while closing the data store :Message :" + e.getMessage());
                    e.printStackTrace();
                }
        }
        return lunHostList;
    }

    /**
     * Finds the ManagedObject NAME and HBA_KEY for the ESXFcHbaInfo row whose FC_PORT_WWN equals
     * wwn, joining ManagedObject to SanManagedObject on NAME and SanManagedObject to ESXFcHbaInfo
     * on DEVICE_ID to ESX_ID, and writes them into lunHostProperties. Every exception ends in the
     * outer catch and is only printed, so the caller carries on with whatever keys were already
     * added.
     */
    private void getHbaProperties(String wwn,Properties lunHostProperties)  {
        out.info("SanClientUtil.moName] WWN :"+wwn);
        try{

            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
            selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
            selectQuery.addSelectColumn(new Column("ESXFcHbaInfo","HBA_KEY"));
            Criteria criteria = new Criteria(new Column("ESXFcHbaInfo","FC_PORT_WWN"),wwn,0);
            selectQuery.addJoin(new  Join("ManagedObject","SanManagedObject",new String[]{"NAME"},new String[]{"NAME"},2));
            selectQuery.addJoin(new  Join("SanManagedObject","ESXFcHbaInfo",new String[]{"DEVICE_ID"},new String[]{"ESX_ID"},2));
            selectQuery.setCriteria(criteria);
            DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
            ClientStore.printSql(selectQuery);
            try{
                if(ds.next())
                {

                    // copy the NAME and HBA_KEY columns, keyed by their column names
                    Object value = null;
                    // Indexes 1 and 2 follow the select order, NAME then HBA_KEY; a null column is
                    // skipped rather than stored.
                    for(int i = 1; i < 3; i++){
                        value = ds.getValue(i);
                        if(value != null)
                            lunHostProperties.put(ds.getColumnName(i),value.toString());
                    }
                }
                else
                {
                    // No matching HBA: placeholder strings are stored so the mapping row still
                    // carries both keys.
                    lunHostProperties.put("NAME","Unknown");
                    lunHostProperties.put("HBA_KEY","Unkown");

                }
            }
            catch(Exception ex){
                out.warning("[SanClientUtil.getMoName] Exception while getting the mo Name : Message :" + ex.getMessage());
                // Rethrown only to reach the outer catch after the finally has closed the DataSet.
                throw ex;
            }
            finally{
                try{
                    ds.close();
                }catch(Exception e){
                    out.warning("[SanClientUtil.getMoName] Exception while closing the data store :Message :" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
