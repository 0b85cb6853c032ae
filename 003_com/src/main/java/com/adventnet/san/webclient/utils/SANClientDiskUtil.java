/*
 * Reads disk-drive records for storage arrays from the database and returns them to the web client
 * as a Map, a Properties object or a list of Properties. The three model-dispatch methods turn a
 * model id string into a vendor-specific disk table and its column array. They call
 * buildSelectQuery to join that table with SANDiskDrive and the object, product and support
 * tables, then pass the query and a column count to one of the three row readers. Each reader
 * walks the result set by column position, so the column order built in buildSelectQuery and the
 * counts passed by the dispatchers must stay in step. Every reader stores missing or empty values
 * as "Not Available" and adds a name-with-status string built from the STATUS column, while
 * concatTwoStringArrays is a separate array-joining helper.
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
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Every member is static, and the class holds no state apart from the shared logger.
 */
public class SANClientDiskUtil {

    /**
     * One logger serves every method here; each message starts with the class and method name in
     * square brackets so the source can be found in the log.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Returns a new array holding each element of the first array followed by each element of the
     * second; for example {"a","b"} and {"c"} give {"a","b","c"}. Every input and output element
     * is logged at info level, and a null array throws NullPointerException in its logging loop
     * before anything is built.
     */
    public static String[] concatTwoStringArrays(String[] firstStringArray, String[] secondStringArray) throws Exception {
	out.info("[ SANClientDiskUtil - concatTwoStringArrays ] First String Array\n##############\n");
	for(String elm : firstStringArray) {
	    out.info("[ SANClientDiskUtil - concatTwoStringArrays ] First Array Element = "+elm);
	}
	out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Second String Array\n##############\n");
	for(String elm : secondStringArray) {
	    out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Second Array Element = "+elm);
	}	
	// Sizing the list to the combined length means the two addAll calls never have to grow it.
	List<String> outputStringList = new ArrayList<String>(firstStringArray.length + secondStringArray.length);
	Collections.addAll(outputStringList, firstStringArray);
	Collections.addAll(outputStringList, secondStringArray);
	// Passing an exactly sized array lets toArray fill and return that array instead of allocating
	// another.
	String[] outputStringArray = outputStringList.toArray(new String[outputStringList.size()]);  
	out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Output String Array\n##############\n");
	for(String elm : outputStringArray) {
	    out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Output Array Element = "+elm);
	}
	return outputStringArray;
    }

    /**
     * Looks up one disk by its id and copies its columns into the caller's map, choosing the
     * vendor table from the model id. An id that matches no branch returns diskMap unchanged, and
     * a null model id throws NullPointerException at the first comparison. Each count is one less
     * than the SAN plus vendor column lengths because this reader starts at the second result
     * column; see the trace in the reader. Model ids 19 and 48 share one table, as do 40 and 52.
     */
    public static Map fetchDiskMap(Long diskId, String sanModelId, Map diskMap) throws Exception {
	if (sanModelId.equalsIgnoreCase("1")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.LSI_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("5")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("27")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("20")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHPEVACLI", SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length - 1);
	}        
        else if (sanModelId.equalsIgnoreCase("16")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.INFORTREND_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("18")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length - 1);
	}        
        else if ((sanModelId.equalsIgnoreCase("19"))||(sanModelId.equalsIgnoreCase("48"))) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ARECA_DISK_COLUMNS.length - 1);
	}        
        else if (sanModelId.equalsIgnoreCase("29")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("34")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("35")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length - 1);
	}
        else if ((sanModelId.equalsIgnoreCase("40"))||(sanModelId.equalsIgnoreCase("52"))) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_SVC_DISK_COLUMNS.length - 1);
	}        
        else if (sanModelId.equalsIgnoreCase("41")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskIBMDS8000", SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("45")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskPromise", SANDiskUtil.PROMISE_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.PROMISE_DISK_COLUMNS.length - 1);
	}
        else if (sanModelId.equalsIgnoreCase("51")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHP3PAR", SANDiskUtil.HP_3PAR_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_3PAR_DISK_COLUMNS.length - 1);
	}        
        else if ((sanModelId.equalsIgnoreCase("23"))||(sanModelId.equalsIgnoreCase("24"))||(sanModelId.equalsIgnoreCase("30"))||(sanModelId.equalsIgnoreCase("36"))) {
	    // These model ids have no vendor table, so only the common SAN columns are queried and the
	    // count is just their length, which the reader stretches by its fixed offset.
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, null, null);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("49")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskNetApp", SANDiskUtil.NETAPP_SDK_DISK_COLUMNS);
	    diskMap = fetchDiskMap(diskMap, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length - 1);
	}        
        return diskMap;
    }     

    /**
     * Same model-id dispatch as fetchDiskMap, but it returns a fresh Properties, and an unmatched
     * id gives an empty one. Here the count is the full SAN plus vendor length because
     * fetchDiskProps reads from the first column rather than the second.
     */
    public static Properties fetchDiskProperties(Long diskId, String sanModelId) throws Exception {
	Properties diskProps = new Properties();
	if (sanModelId.equalsIgnoreCase("1")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.LSI_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("5")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("27")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("20")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHPEVACLI", SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("34")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("16")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.INFORTREND_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("35")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("18")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length);
	}        
        else if ((sanModelId.equalsIgnoreCase("19"))||(sanModelId.equalsIgnoreCase("48"))) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ARECA_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("29")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length);
	}
        else if ((sanModelId.equalsIgnoreCase("40"))||(sanModelId.equalsIgnoreCase("52"))) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_SVC_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("41")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskIBMDS8000", SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("45")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskPromise", SANDiskUtil.PROMISE_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.PROMISE_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("51")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskHP3PAR", SANDiskUtil.HP_3PAR_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_3PAR_DISK_COLUMNS.length);
	}                
        else if (sanModelId.equalsIgnoreCase("49")) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, "DiskNetApp", SANDiskUtil.NETAPP_SDK_DISK_COLUMNS);
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length);
	}        
        else if ((sanModelId.equalsIgnoreCase("23"))||(sanModelId.equalsIgnoreCase("24"))||(sanModelId.equalsIgnoreCase("30"))||(sanModelId.equalsIgnoreCase("36"))) {
	    SelectQuery selectQuery = buildSelectQuery(null, diskId, null, null);
	    // Without a vendor table, one is added to the SAN length so the reader covers exactly the
	    // selected columns; with 10 SAN columns the count is 11 and it reads columns 1 to 25,
	    // which are the 4 leading, 10 SAN and 11 product and support columns.
	    diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + 1);
	}        
        return diskProps;
    }

    /**
     * Lists every disk whose PARENT_ID is the given device, one Properties per row, using the same
     * table choices and column counts as fetchDiskProperties. An unmatched model id returns an
     * empty list.
     */
    public static ArrayList fetchDiskList(Long parentDeviceId, String sanModelId) throws Exception {
	ArrayList diskList = new ArrayList();
	if (sanModelId.equalsIgnoreCase("1")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.LSI_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("5")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length);
	}

        else if (sanModelId.equalsIgnoreCase("27")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length);
	}

        else if (sanModelId.equalsIgnoreCase("34")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("20")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskHPEVACLI", SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("35")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("16")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.INFORTREND_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("18")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length);
	}
        else if ((sanModelId.equalsIgnoreCase("19"))||(sanModelId.equalsIgnoreCase("48"))) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.ARECA_DISK_COLUMNS.length);
	}        
        else if (sanModelId.equalsIgnoreCase("29")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length);
	}
        else if ((sanModelId.equalsIgnoreCase("40"))||(sanModelId.equalsIgnoreCase("52"))) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_SVC_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("41")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskIBMDS8000", SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("45")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskPromise", SANDiskUtil.PROMISE_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.PROMISE_DISK_COLUMNS.length);
	}
        else if (sanModelId.equalsIgnoreCase("51")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskHP3PAR", SANDiskUtil.HP_3PAR_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.HP_3PAR_DISK_COLUMNS.length);
	}                
        else if (sanModelId.equalsIgnoreCase("49")) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, "DiskNetApp", SANDiskUtil.NETAPP_SDK_DISK_COLUMNS);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length);
	}        
        else if ((sanModelId.equalsIgnoreCase("23"))||(sanModelId.equalsIgnoreCase("24"))||(sanModelId.equalsIgnoreCase("30"))||(sanModelId.equalsIgnoreCase("36"))) {
	    SelectQuery selectQuery = buildSelectQuery(parentDeviceId, null, null, null);
	    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length + 1);
	}        
        return diskList;
    }

    /**
     * Runs the query and, for each row, copies columns 2 through columnCount+15 into the caller's
     * map under their column names. It then adds DISK_NAME_STATUS and, when there is a usable
     * display name, DISK_DISPLAYNAME_STATUS. With several rows, later rows overwrite earlier
     * values. Errors while reading rows are logged and swallowed, so a partly filled map can be
     * returned, but an error from executeQuery itself is thrown to the caller.
     */
    public static Map fetchDiskMap(Map diskMap, SelectQuery selectQuery, int columnCount) throws Exception {
	RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
	try {
	    while (ds.next()) {
		// Trace: with S SAN columns and V vendor columns, one of them DISK_ID, the query selects 4
		// + S + (V-1) + 11 = S+V+14 columns and the caller passes S+V-1, so i runs from 1 to
		// S+V+13 and i+1 covers columns 2 to S+V+14. Column 1, SanManagedObject.NAME, is never
		// copied, so the NAME lookup below sees only what the caller's map already held.
		for (int i=1; i<columnCount+15; i++) {		
		    String label = ds.getColumnName(i+1);
		    // Null and empty values both become the text Not Available, so every stored value is a
		    // non-empty string.
		    String value = "Not Available";
		    if (ds.getValue(i+1) != null){
			value = ds.getValue(i+1).toString();
			if (value.equals("")) {
			    value = "Not Available";
			}			
		    }	
		    diskMap.put(label, value);
		}
		// STATUS is read by name rather than by position; a value that is not an Integer would
		// throw ClassCastException, which the catch below logs.
		Integer diskStatus = (Integer)ds.getValue("STATUS");
		String diskName = (String)diskMap.get("NAME");
		String diskDisplayName = (String)diskMap.get("DISPLAYNAME");
		String diskNameStatus = "";
		String diskDisplayNameStatus = "";
		// DISK_NAME_STATUS is always written for a row, as an empty string when STATUS is null.
		if (diskStatus != null) {
		    diskNameStatus = new SanNameStatus(diskName, diskStatus).toString();
		}
		diskMap.put("DISK_NAME_STATUS", diskNameStatus);
		// The Not Available test is needed because empty display names were already replaced by
		// that text above; without it the placeholder would be paired with a status.
		if ((diskDisplayName != null) && (!diskDisplayName.equals(""))  && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (diskStatus != null)) {
		    diskDisplayNameStatus = new SanNameStatus(diskDisplayName, diskStatus).toString();
		    diskMap.put("DISK_DISPLAYNAME_STATUS", diskDisplayNameStatus);
		}
	    }
	}
	catch (Exception e) {
	    out.warning("[ SANClientDiskUtil - fetchDiskMap ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
	    e.printStackTrace();
	}
	finally {
	    // Closing in finally releases the result set whether reading succeeded or failed; a
	    // failure to close is only logged.
	    if (ds != null) {
		try {
		    ds.close();	
		}
		catch (Exception e) {
		    out.warning("[ SANClientDiskUtil - fetchDiskMap ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }	
	}
	// The logged map includes any entries the caller put in before this call.
	out.info("[ SANClientDiskUtil - fetchDiskMap ] Disk Map = "+diskMap);
	return diskMap;
    }

    /**
     * Reads the query result into a new Properties the same way fetchDiskMap does, except that
     * columns are indexed from 1, so the first column, NAME, is included. For S SAN columns and V
     * vendor columns including DISK_ID, the count S+V makes i run from 1 to S+V+14, exactly the
     * selected columns. Later rows overwrite earlier ones, and read errors are logged and
     * swallowed.
     */
    public static Properties fetchDiskProps(SelectQuery selectQuery, int columnCount) throws Exception {
	RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
	Properties diskProps = new Properties();
	try {
	    while (ds.next()) {
		for (int i=1; i<columnCount+15; i++) {		
		    String label = ds.getColumnName(i);
		    // The default keeps every value non-null, which matters because Properties is a
		    // Hashtable and rejects null values.
		    String value = "Not Available";
		    if (ds.getValue(i) != null){
			value = ds.getValue(i).toString();
			if (value.equals("")) {
			    value = "Not Available";
			}			
		    }	
		    diskProps.put(label, value);
		}
		// As in fetchDiskMap, STATUS is fetched by column name, and a failed cast ends the row
		// loop through the catch below.
		Integer diskStatus = (Integer)ds.getValue("STATUS");
		String diskName = (String)diskProps.get("NAME");
		String diskDisplayName = (String)diskProps.get("DISPLAYNAME");
		String diskNameStatus = "";
		String diskDisplayNameStatus = "";
		if (diskStatus != null) {
		    diskNameStatus = new SanNameStatus(diskName, diskStatus).toString();
		}
		diskProps.put("DISK_NAME_STATUS", diskNameStatus);
		// The display-name status is added only for a real display name, so this key can be absent
		// while DISK_NAME_STATUS is always present.
		if ((diskDisplayName != null) && (!diskDisplayName.equals(""))  && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (diskStatus != null)) {
		    diskDisplayNameStatus = new SanNameStatus(diskDisplayName, diskStatus).toString();
		    diskProps.put("DISK_DISPLAYNAME_STATUS", diskDisplayNameStatus);
		}
	    }
	}
	catch (Exception e) {
	    out.warning("[ SANClientDiskUtil - fetchDiskProps ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
	    e.printStackTrace();
	}
	finally {
	    if (ds != null) {
		try {
		    ds.close();	
		}
		catch (Exception e) {
		    out.warning("[ SANClientDiskUtil - fetchDiskProps ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }	
	}	
	out.info("[ SANClientDiskUtil - fetchDiskProps ] Disk Props = "+diskProps);
	return diskProps;
    }

    /**
     * Builds one Properties per result row with the same column span, placeholder text and status
     * keys as fetchDiskProps, appending them in result order. A query with no rows yields an empty
     * list, and a read error keeps the rows gathered before it.
     */
    public static ArrayList fetchDiskPropertiesList(SelectQuery selectQuery, int columnCount) throws Exception {
	out.info("[ SANClientDiskUtil - fetchDiskPropertiesList ] Select Query = "+selectQuery+". Column Count = "+columnCount);
	RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
	ArrayList diskPropsList = new ArrayList();
	try {
	    while (ds.next()) {
		// A fresh Properties for each row stops rows from overwriting each other, unlike the
		// single-object readers.
		Properties diskDriveProps = new Properties();
		for (int i=1; i<columnCount+15; i++) {		
		    String label = ds.getColumnName(i);
		    String value = "Not Available";
		    if (ds.getValue(i) != null){
			value = ds.getValue(i).toString();
			if (value.equals("")) {
			    value = "Not Available";
			}			
		    }	
		    diskDriveProps.put(label, value);
		}
		Integer diskStatus = (Integer)ds.getValue("STATUS");
		String diskName = (String)diskDriveProps.get("NAME");
		String diskDisplayName = (String)diskDriveProps.get("DISPLAYNAME");
		String diskNameStatus = "";
		String diskDisplayNameStatus = "";
		if (diskStatus != null) {
		    diskNameStatus = new SanNameStatus(diskName, diskStatus).toString();
		}
		diskDriveProps.put("DISK_NAME_STATUS", diskNameStatus);
		if ((diskDisplayName != null) && (!diskDisplayName.equals(""))  && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (diskStatus != null)) {
		    diskDisplayNameStatus = new SanNameStatus(diskDisplayName, diskStatus).toString();
		    diskDriveProps.put("DISK_DISPLAYNAME_STATUS", diskDisplayNameStatus);
		}
		diskPropsList.add(diskDriveProps);
	    }
	}
	catch (Exception e) {
	    out.warning("[ SANClientDiskUtil - fetchDiskPropertiesList ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
	    e.printStackTrace();
	}
	finally {
	    if (ds != null) {
		try {
		    ds.close();	
		}
		catch (Exception e) {
		    out.warning("[ SANClientDiskUtil - fetchDiskPropertiesList ] Exception while closing the Dataset. Message = "+e.getMessage());
		    e.printStackTrace();
		}
	    }	
	}	
	out.info("[ SANClientDiskUtil - fetchDiskPropertiesList ] Disk Props List = "+diskPropsList);
	return diskPropsList;
    }

    /**
     * Builds the disk query on SANDiskDrive: 4 name and status columns, then every common SAN disk
     * column, the vendor columns except DISK_ID, 6 product columns and 5 support columns. The
     * readers index by position, so any change to this order or count must be matched by the
     * column counts and the +15 offset in the fetch methods. A vendor table given without its
     * column array throws NullPointerException.
     */
    public static SelectQuery buildSelectQuery(Long parentDeviceId, Long diskId, String vendorSpecificTable, String[] vendorSpecificTableColumns) throws Exception {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SANDiskDrive"));
	selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
	selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));	
	selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
	selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
	for (String columnName : SANDiskUtil.SAN_DISK_COLUMNS) {
	    selectQuery.addSelectColumn(new Column("SANDiskDrive", columnName));
	}
	if (vendorSpecificTable != null) {
	    for (String columnName : vendorSpecificTableColumns) {
		// Dropping DISK_ID here means the counts used by the readers match the selected columns
		// only when the vendor array holds DISK_ID exactly once.
		if (!columnName.equals("DISK_ID")) {
		    selectQuery.addSelectColumn(new Column(vendorSpecificTable, columnName));
		}
	    }
	}
	String[] productInfoColumns = {"VENDOR", "MODEL", "MANUFACTURER", "FW_VER", "PRODUCT_DESC", "SERIAL_NO"};
	for (String columnName : productInfoColumns) {
	    selectQuery.addSelectColumn(new Column("ProductInfo", columnName));
	}   
	String[] techSupportInfoColumns = {"SUPPORT_ENGINEER_NAME", "SUPPORT_MAILID", "PHONE_NO", "MOBILE_NO", "CONTACT_ADDRESS"};
	for (String columnName : techSupportInfoColumns) {
	    selectQuery.addSelectColumn(new Column("TechSupportInfo", columnName));
	}   
        // SANDiskDrive.DISK_ID is matched to SanManagedObject.DEVICE_ID, and that row's NAME links
        // to ManagedObject, which supplies DISPLAYNAME and STATUS.
        Join join = new Join(new Table("SANDiskDrive"), new Table("SanManagedObject"), new String[] { "DISK_ID" }, new String[] { "DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" }, new String[] { "NAME" }, 2);
        selectQuery.addJoin(join);
	// The vendor join is added only when a vendor table was named, matching the vendor columns
	// selected above.
	if (vendorSpecificTable != null) {
	    join = new Join(new Table("SANDiskDrive"), new Table(vendorSpecificTable), new String[] { "DISK_ID" }, new String[] { "DISK_ID" }, 2);
	    selectQuery.addJoin(join);
	}
        // ProductInfo and TechSupportInfo rows are keyed by DEVICE_ID, which is matched to the
        // disk id.
        join = new Join(new Table("SANDiskDrive"), new Table("ProductInfo"), new String[] { "DISK_ID" }, new String[] { "DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("SANDiskDrive"), new Table("TechSupportInfo"), new String[] { "DISK_ID" }, new String[] { "DEVICE_ID" }, 2);
        selectQuery.addJoin(join);
	// When both ids are given, the disk-id criterion replaces the parent one, because each
	// assignment overwrites criteria.
	Criteria criteria = null;
	if (parentDeviceId != null) {
	    criteria = new Criteria(new Column("SANDiskDrive", "PARENT_ID"), parentDeviceId, 0);
	}
	if (diskId != null) {
	    criteria = new Criteria(new Column("SANDiskDrive", "DISK_ID"), diskId, 0);
	}
	// With neither id, no criteria is set and the query covers every disk row in the joined
	// tables; only a warning is logged.
	if (criteria != null) {
	    selectQuery.setCriteria(criteria);
	}
	else {
	    out.warning("[ SANClientDiskUtil - buildSelectQuery ] Criteria is null");
	}
	return selectQuery;
    }
}
