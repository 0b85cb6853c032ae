/*
 * Reads disk drive records from the database and turns each result row into string key/value pairs
 * keyed by column name. Three dispatchers pick a vendor table and column array from a model id
 * string, call buildSelectQuery to join SANDiskDrive with its managed-object, vendor, product and
 * support tables, and pass that query with a column count to one of three row readers. The readers
 * find values by position, so the select-column order set in buildSelectQuery and the counts the
 * dispatchers pass must stay in step. Null or empty values become "Not Available", and each row
 * also gets name-plus-status strings.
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
 * Holds no instance state; every method is static, and each reader opens and closes its own data
 * set.
 */
public class SANClientDiskUtil {

    /**
     * Logger shared by every method here; it is public and not final, so any caller can read or
     * replace it for the whole class.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san");


    /**
     * Returns a new array with every element of first followed by every element of second, order
     * and duplicates kept; for example {"a","b"} and {"b"} give {"a","b","b"}. Both arguments must
     * be non-null, since the logging loops iterate them before any copy; null elements are copied
     * and logged as "null".
     */
    public static String[] concatTwoStringArrays(String [] first, String [] second)
    throws Exception {
         // Every element is logged at info level before and after the copy, so long arrays produce
         // one log line per element.
         out.info("[ SANClientDiskUtil - concatTwoStringArrays ] First String Array\n##############\n");
         for(String elm:first){
            out.info("[ SANClientDiskUtil - concatTwoStringArrays ] First Array Element = "+elm);
         }
         out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Second String Array\n##############\n");
        for(String elm:second){
            out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Second Array Element = "+elm);
        }
        // Sizing the list to the combined length avoids regrowth while both arrays are appended.
        List<String> both = new ArrayList<String>(first.length + second.length);
        Collections.addAll(both, first);
        Collections.addAll(both, second);
        // Passing an array of exactly the list's size lets toArray fill and return that array
        // rather than allocate another.
        String[] output = both.toArray(new String[both.size()]);
        out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Output String Array\n##############\n");
        for(String elm:output){
            out.info("[ SANClientDiskUtil - concatTwoStringArrays ] Output Array Element = "+elm);
        }
        return output;
    }
        
    /**
     * Fills the caller's map with the properties of one disk, chosen by diskId, and returns the
     * map the reader hands back. modelId selects the vendor table and its column array; ids 23,
     * 24, 30, 36 and 39 use only the common tables, and any id not listed leaves the map untouched
     * with no query run. A null modelId throws NullPointerException at the first comparison.
     */
    public static Map fetchDiskMap(Long diskId, String modelId, Map map) throws Exception {

        SelectQuery selectQuery = null;

    	out.info("SANClientDiskUtil.fetchDiskMap] Model Id to Fetch ::"+modelId);
    	
    	// Model ids are compared as whole strings, so "01" or " 1" match no branch;
    	// case-insensitive and exact comparison behave alike for these digit strings.
    	if(modelId.equalsIgnoreCase("1")) {
        	   //LSI Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
                // The -1 balances the i+1 column shift inside fetchDiskMap(Map, SelectQuery, int).
                // fetchDiskProperties does the same, while fetchDiskList passes the plain sum.
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.LSI_DISK_COLUMNS.length-1);
                }else if(modelId.equalsIgnoreCase("5")) {
        	//Accordance Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("27")) {
        	//Hp Eva SMI Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("20")) {
        	//Hp Eva CLI Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHPEVACLI", SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("16")) {
        	//Infortrend Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.INFORTREND_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("18") || modelId.equals("55")) {
        	//EMC Clariion Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
                // Ids 18 and 55 share one vendor table and column array here; ids 19 and 48, and
                // 40 and 52, are paired the same way in all three dispatchers.
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("19") || modelId.equalsIgnoreCase("48")) {
        	//Areca Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ARECA_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("29")) {
        	//StorEdge 6920 Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("34")) {
        	//EMC Symmetrix Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("35")) {
        	//EqualLogic Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("49")) {
        	//NetApp Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskNetApp", SANDiskUtil.NETAPP_SDK_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("13")) {
        	//NetApp SNMP Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskNetAppSNMP", SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("40") || modelId.equalsIgnoreCase("52")) {
                //SVC Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_SVC_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("41")) {
                //IBM DS8000 Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskIBMDS8000", SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("45")) {
                //Promise Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskPromise", SANDiskUtil.PROMISE_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PROMISE_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("51")) {
                //HP 3PAR Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHP3PAR", SANDiskUtil.HP_3PAR_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_3PAR_DISK_COLUMNS.length-1);
            } else if(modelId.equalsIgnoreCase("56")) {
            	//Pillar Axiom Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskPillarAxiom", SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS);
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS.length-1);
            }
    	else if(modelId.equalsIgnoreCase("23") || modelId.equalsIgnoreCase("24") || modelId.equalsIgnoreCase("30") || modelId.equalsIgnoreCase("36") || modelId.equalsIgnoreCase("39")) {
            	//Models without a vendor specific disk table
                selectQuery = buildSelectQuery(null,diskId, null,null );
                // No minus one here because no vendor DISK_ID column is dropped; with 10 common
                // columns the query selects 4 + 10 + 6 + 5 = 25 columns and the reader copies
                // columns 2 through 25.
                map = fetchDiskMap(map, selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length);
            }
        // When a branch ran this is the same map object the caller passed in, since the reader
        // returns its map argument.
        return map;
    }

    /**
     * Same model ids, tables and counts as the map-filling dispatcher, but results go into a fresh
     * Properties object, so nothing from the caller carries over. Each vendor branch passes the
     * common plus vendor column count minus one, matching the reader's one-column offset.
     */
    public static Properties fetchDiskProperties(Long diskId, String modelId) throws Exception {
       SelectQuery selectQuery = null;
       // Initialised so an unmatched model id returns an empty Properties object rather than null.
       Properties diskProps = new Properties();
       if(modelId.equalsIgnoreCase("1")){
           //LSI Disk Properties
           selectQuery = buildSelectQuery(null,diskId, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
           diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.LSI_DISK_COLUMNS.length-1);
       }else if(modelId.equalsIgnoreCase("5")) {
        	//Accordance Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("27")) {
        	//Hp Eva SMI Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("20")) {
        	//Hp Eva CLI Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHPEVACLI", SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("34")) {
        	//EMC Symmetrix Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("16")) {
        	//Infortrend Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.INFORTREND_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("35")) {
        	//EqualLogic Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("18") || modelId.equals("55")) {
        	//EMC Clariion Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("19") || modelId.equalsIgnoreCase("48")) {
        	//Areca Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ARECA_DISK_COLUMNS.length-1);
            }else if(modelId.equalsIgnoreCase("29")) {
        	//StorEdge 6920 Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length-1);
            }else if(modelId.equals("40") || modelId.equals("52")) {
        	//SVC Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_SVC_DISK_COLUMNS.length-1);
            }else if(modelId.equals("41")) {
        	//IBM DS8000 Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskIBMDS8000", SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length-1);
            }else if(modelId.equals("45")) {
        	//Promise Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskPromise", SANDiskUtil.PROMISE_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PROMISE_DISK_COLUMNS.length-1);
            }else if(modelId.equals("51")) {
        	//HP 3PAR Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskHP3PAR", SANDiskUtil.HP_3PAR_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_3PAR_DISK_COLUMNS.length-1);
            }else if(modelId.equals("49")) {
        	//NetApp Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskNetApp", SANDiskUtil.NETAPP_SDK_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length-1);
            }else if(modelId.equals("56")) {
            	//Pillar Axiom Disk Properties
            	selectQuery = buildSelectQuery(null,diskId, "DiskPillarAxiom", SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS);
            	diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS.length-1);
            }
            else if(modelId.equals("13")) {
        	//NetApp SNMP Disk Properties
                selectQuery = buildSelectQuery(null,diskId, "DiskNetAppSNMP", SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS);
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS.length-1);
            }else if(modelId.equals("23") || modelId.equals("24") || modelId.equals("30") || modelId.equals("36") || modelId.equals("39")) {
            	//Models without a vendor specific disk table
                selectQuery = buildSelectQuery(null,diskId, null, null);
                // As in the map variant, the plain common count reaches the last selected column
                // because no DISK_ID column was dropped from the query.
                diskProps = fetchDiskProps(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length);
            }
        return diskProps;

   }

    /**
     * Lists every disk whose SANDiskDrive.PARENT_ID equals parentDeviceId, one Properties object
     * per row. It accepts the same model ids and vendor tables as the two single-disk dispatchers,
     * but passes counts without the minus one because fetchDiskPropertiesList reads column i
     * rather than i+1.
     */
    public static ArrayList fetchDiskList(Long parentDeviceId,String modelId)
    throws Exception {
        SelectQuery selectQuery = null;
        // An unmatched model id returns this empty list with no query run.
        ArrayList diskList = new ArrayList();

        if(modelId.equalsIgnoreCase("1")){
                    //LSI Disk Properties List
                    selectQuery = buildSelectQuery(parentDeviceId,null, "DiskLSI", SANDiskUtil.LSI_DISK_COLUMNS);
                    // With S common and V vendor columns, one of them DISK_ID, the query selects 4
                    // + S + (V-1) + 6 + 5 = S+V+14 columns, and a count of S+V makes the reader
                    // visit columns 1 through S+V+14, the full row.
                    diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.LSI_DISK_COLUMNS.length);
                    }else if(modelId.equalsIgnoreCase("5")) {
        	//Accordance Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskAccordance", SANDiskUtil.ACCORDANCE_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ACCORDANCE_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("27")) {
        	//Hp Eva SMI Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskHPEVASMI", SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_SMI_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("34")) {
        	//EMC Symmetrix Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskEMCSymmetrix", SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_SYMMETRIX_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("20")) {
        	//Hp Eva CLI Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskHPEVACLI",SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_EVA_CLI_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("35")) {
        	//EqualLogic Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskEqualLogic", SANDiskUtil.EQUALLOGIC_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EQUALLOGIC_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("16")) {
        	//Infortrend Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskInfortrend", SANDiskUtil.INFORTREND_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.INFORTREND_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("18") || modelId.equals("55")) {
        	//EMC Clariion Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskEMCClariion", SANDiskUtil.EMC_CLARIION_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.EMC_CLARIION_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("19") || modelId.equals("48")) {
        	//Areca Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskAreca", SANDiskUtil.ARECA_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.ARECA_DISK_COLUMNS.length);
            }else if(modelId.equalsIgnoreCase("29")) {
        	//StorEdge 6920 Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId,null, "DiskStorEdge6920", SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.STOR_EDGE_6920_DISK_COLUMNS.length);
            }else if(modelId.equals("40") || modelId.equals("52")) {
        	//SVC Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskSVC", SANDiskUtil.IBM_SVC_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_SVC_DISK_COLUMNS.length);
            }else if(modelId.equals("41")) {
        	//IBM DS8000 Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskIBMDS8000",SANDiskUtil.IBM_DS8000_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.IBM_DS8000_DISK_COLUMNS.length);
            }else if(modelId.equals("45")) {
        	//Promise Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskPromise",SANDiskUtil.PROMISE_DISK_COLUMNS);
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PROMISE_DISK_COLUMNS.length);
            }else if(modelId.equals("51")) {
        	//HP 3PAR Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskHP3PAR",SANDiskUtil.HP_3PAR_DISK_COLUMNS );
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.HP_3PAR_DISK_COLUMNS.length);
            }else if(modelId.equals("49")) {
        	//NetApp Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskNetApp",SANDiskUtil.NETAPP_SDK_DISK_COLUMNS );
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SDK_DISK_COLUMNS.length);
            }else if(modelId.equals("56")) {
            	//Pillar Axiom Disk Properties List
            	selectQuery = buildSelectQuery(parentDeviceId, null, "DiskPillarAxiom",SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS );
            	diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.PILLAR_AXIOM_DISK_COLUMNS.length);
            }
            else if(modelId.equals("13")) {
        	//NetApp SNMP Disk Properties List
                selectQuery = buildSelectQuery(parentDeviceId, null, "DiskNetAppSNMP",SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS );
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+SANDiskUtil.NETAPP_SNMP_DISK_COLUMNS.length);
            }else if(modelId.equals("23") || modelId.equals("24") || modelId.equals("30") || modelId.equals("36") || modelId.equals("39")) {
        	//Models without a vendor specific disk table
                selectQuery = buildSelectQuery(parentDeviceId, null, null,null );
                // Adds one so that, with no vendor columns, the reader still reaches the last
                // column: with 10 common columns the count is 11 and it reads columns 1 through 25
                // of the 25 selected.
                diskList = fetchDiskPropertiesList(selectQuery, SANDiskUtil.SAN_DISK_COLUMNS.length+1);
            }

        return diskList;
    }



    /**
     * Runs the query and copies each row into the given map by column label, then adds the status
     * strings. Values are read by position from column 2 up to column columnCount+15, so the first
     * selected column is not copied by the loop. A failure to execute the query propagates to the
     * caller, while any error while reading rows is logged and the partly filled map is still
     * returned.
     */
    public static Map fetchDiskMap(Map map, SelectQuery selectQuery, int columnCount) throws Exception
    {
        RelationalAPI relApi  = RelationalAPI.getInstance();
        // The query runs before the try block, so a failure here is thrown out directly and there
        // is no data set to close.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        // The SQL is printed only after execution has succeeded.
        ClientStore.printSql(selectQuery);

        try {
            // Every row writes into the same map, so when several rows match, later rows overwrite
            // earlier values under the same labels, and a DISK_DISPLAYNAME_STATUS set by an
            // earlier row stays if a later row does not set it.
            while(ds.next()) {
                // The bound is exclusive: columnCount 14 gives i = 1..28 and reads columns 2..29,
                // the whole row for 10 common and 5 vendor columns including DISK_ID (4 + 10 + 4 +
                // 6 + 5 = 29).
                for(int i=1;i<columnCount+15;i++) {
                    // Keys are column labels from the data set, so two selected columns with the
                    // same label would share one key, the later column winning.
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    // Null and empty values both become the literal "Not Available", so callers
                    // cannot tell a missing value from one stored with that text.
                    if(ds.getValue(i+1) != null){
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                            value = "Not Available";
                    }
                    map.put(label, value);
                }
                // STATUS is read by name, not position; if the value is not an Integer the cast
                // throws ClassCastException, which the catch below logs and swallows.
                Integer status = (Integer) ds.getValue("STATUS");
                // Name and display name are read back from the map, so they hold the text copied
                // above, including the "Not Available" substitute, or whatever the caller's map
                // already held under those keys.
                String diskName = (String)map.get("NAME");
                String diskDisplayName = (String)map.get("DISPLAYNAME");
                String diskNameStatus = "";
                String diskDisplayNameStatus = "";
                if(status != null)
                  diskNameStatus = new SanNameStatus(diskName,status).toString();
                // DISK_NAME_STATUS is set for every row, as an empty string when STATUS is null.
                map.put("DISK_NAME_STATUS",diskNameStatus);
                // The display-name status is added only for a real display name and a known
                // status; the "Not Available" check matters because the copy loop turns null and
                // empty values into that text.
                if((diskDisplayName != null) && (!diskDisplayName.equals("")) && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (status != null)){
                  diskDisplayNameStatus = new SanNameStatus(diskDisplayName,status).toString();
                  map.put("DISK_DISPLAYNAME_STATUS",diskDisplayNameStatus);
                }

            }
        } catch(Exception e) {
            // Swallowing the exception here returns whatever was copied so far instead of failing
            // the caller.
            out.warning("[ SANClientDiskUtil - fetchDiskMap ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
            e.printStackTrace();
        } finally {
            // A failure while closing is logged and not rethrown, so it cannot replace the result
            // or an earlier exception.
            if(ds != null) {
                try {
                    ds.close();
                } catch(Exception e) {
                    out.warning("[ SANClientDiskUtil - fetchDiskMap ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }

      // The whole map, including any entries the caller passed in, is written to the info log.
      out.info("[ SANClientDiskUtil - fetchDiskMap ] Disk Map = "+map);

        return map;

    }

    /**
     * Same indexing, substitution and status handling as the map-filling reader, but into a
     * Properties object created per call; with several matching rows the last row's values win,
     * and an empty result yields empty Properties.
     */
    public static Properties fetchDiskProps(SelectQuery selectQuery, int columnCount) throws Exception
    {
        RelationalAPI relApi  = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        Properties diskProps = new Properties();
        try {
            while(ds.next()) {
                for(int i=1;i<columnCount+15;i++) {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1) != null){
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                            value = "Not Available";
                    }
                    // Values are never null at this point, which matters because Properties, as a
                    // Hashtable, rejects null values.
                    diskProps.put(label, value);
                }
                // As in the map reader, a non-Integer STATUS ends the loop through the catch,
                // leaving the properties copied so far.
                Integer status = (Integer) ds.getValue("STATUS");
                String diskName = (String)diskProps.get("NAME");
                String diskDisplayName = (String)diskProps.get("DISPLAYNAME");
                String diskNameStatus = "";
                String diskDisplayNameStatus = "";
                if(status != null)
                  diskNameStatus = new SanNameStatus(diskName,status).toString();
                diskProps.put("DISK_NAME_STATUS",diskNameStatus);
                if((diskDisplayName != null) && (!diskDisplayName.equals("")) && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (status != null)){
                  diskDisplayNameStatus = new SanNameStatus(diskDisplayName,status).toString();
                  diskProps.put("DISK_DISPLAYNAME_STATUS",diskDisplayNameStatus);
                }
            }
        } catch(Exception e) {
            out.warning("[ SANClientDiskUtil - fetchDiskProps ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
            e.printStackTrace();
        } finally {
            if(ds != null) {
                try {
                    ds.close();
                } catch(Exception e) {
                    out.warning("[ SANClientDiskUtil - fetchDiskProps ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }

       out.info("[ SANClientDiskUtil - fetchDiskProps ] Disk Props = "+diskProps);

        return diskProps;

    }

    /**
     * Runs the query and returns one Properties object per row, in the order the data set yields
     * them; no rows give an empty list. Unlike the two single-disk readers it reads column i
     * directly, from column 1 to columnCount+14, so callers pass the unreduced common-plus-vendor
     * count.
     */
    public static ArrayList fetchDiskPropertiesList(SelectQuery selectQuery, int columnCount) throws Exception
    {
        out.info("[ SANClientDiskUtil - fetchDiskPropertiesList ] Select Query = "+selectQuery+". Column Count = "+columnCount);
        
        RelationalAPI relApi  = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        ArrayList diskPropsList = new ArrayList();
        try {
            while(ds.next()) {
                // A fresh object per row keeps rows from sharing or overwriting each other's
                // values.
                Properties diskDriveProps = new Properties();
                for(int i=1;i<columnCount+15;i++) {
                    // With columnCount 15 the loop reads columns 1..29, the full row for 10 common
                    // and 5 vendor columns including DISK_ID.
                    String label = ds.getColumnName(i);
                    String value = "Not Available";
                    if(ds.getValue(i) != null){
                        value = ds.getValue(i).toString();
                        if(value.equals(""))
                            value = "Not Available";
                    }
                    diskDriveProps.put(label, value);
                }
                Integer status = (Integer) ds.getValue("STATUS");
                String diskName = (String)diskDriveProps.get("NAME");
                String diskDisplayName = (String)diskDriveProps.get("DISPLAYNAME");
                String diskNameStatus = "";
                String diskDisplayNameStatus = "";
                if(status != null)
                  diskNameStatus = new SanNameStatus(diskName,status).toString();
                diskDriveProps.put("DISK_NAME_STATUS",diskNameStatus);
                if((diskDisplayName != null) && (!diskDisplayName.equals("")) && (!diskDisplayName.equalsIgnoreCase("Not Available")) && (status != null)){
                  diskDisplayNameStatus = new SanNameStatus(diskDisplayName,status).toString();
                  diskDriveProps.put("DISK_DISPLAYNAME_STATUS",diskDisplayNameStatus);
                }

                // A row is added only after its loop completes; if reading fails partway, that row
                // is dropped and the rows already added are returned.
                diskPropsList.add(diskDriveProps);
            }
        } catch(Exception e) {
            out.warning("[ SANClientDiskUtil - fetchDiskPropertiesList ] Exception while fetching the Disk Drive Properties. Message = "+e.getMessage());
            e.printStackTrace();
        } finally {
            if(ds != null) {
                try {
                    ds.close();
                } catch(Exception e) {
                    out.warning("[ SANClientDiskUtil - fetchDiskPropertiesList ] Exception while closing the Dataset. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        out.info("[ SANClientDiskUtil - fetchDiskPropertiesList ] Disk Props List = "+diskPropsList);

        return diskPropsList;
    }

    /**
     * Builds the join query whose column order the readers depend on: SanManagedObject NAME and
     * DEVICE_LOCATION, ManagedObject DISPLAYNAME and STATUS, every SAN_DISK_COLUMNS entry, the
     * vendor columns except DISK_ID, six ProductInfo columns and five TechSupportInfo columns.
     * Adding, removing or reordering any of these shifts the positions the readers copy and means
     * changing the counts the dispatchers pass. A non-null vendorTableName needs a non-null column
     * array, or the vendor loop throws NullPointerException.
     */
    public static SelectQuery buildSelectQuery(Long parentDeviceId,Long diskId, String vendorTableName, String[] vendorSpecificTableColumns) throws Exception
    {
        //First Fetch all Attributes from SANDiskDrive Table

        SelectQuery selectQuery = new SelectQueryImpl(new Table("SANDiskDrive"));
        // These four fixed columns plus the six product and five support columns added below make
        // the 15 that the readers add to columnCount.
        selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
        selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
        selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
        selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
        for(String columnName: SANDiskUtil.SAN_DISK_COLUMNS) {
            selectQuery.addSelectColumn(new Column("SANDiskDrive", columnName));
        }
        if(vendorTableName != null) {
            //Table has some vendor specific attributes
            for(String columnName: vendorSpecificTableColumns) {
                // DISK_ID is left out because the join makes it equal to SANDiskDrive.DISK_ID; the
                // single-disk dispatchers' minus one and the list dispatcher's counts assume each
                // vendor column array holds DISK_ID exactly once.
                if(!columnName.equals("DISK_ID")) {
                    selectQuery.addSelectColumn(new Column(vendorTableName, columnName));
                }
            }
        }
        //Now fetch the product information
        String[] diskInfoColumns = {"VENDOR", "MODEL", "MANUFACTURER", "FW_VER", "PRODUCT_DESC", "SERIAL_NO"};
        for(String columnName: diskInfoColumns) {
            selectQuery.addSelectColumn(new Column("ProductInfo", columnName));
        }        
        //Now fetch the technical support information
        String[] techSupportInfo = {"SUPPORT_ENGINEER_NAME", "SUPPORT_MAILID", "PHONE_NO", "MOBILE_NO", "CONTACT_ADDRESS"};
        for(String columnName: techSupportInfo) {
            selectQuery.addSelectColumn(new Column("TechSupportInfo", columnName));
        }

        // Each join here passes the same trailing join type to the library constructor;
        // SANDiskDrive.DISK_ID is matched to SanManagedObject.DEVICE_ID.
        Join join = new Join(new Table("SANDiskDrive"), new Table("SanManagedObject"), new String[] {"DISK_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        // ManagedObject is reached only through SanManagedObject by NAME, so DISPLAYNAME and
        // STATUS depend on that chain.
        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2);
        selectQuery.addJoin(join);
        if(vendorTableName != null) {
            //Table has some vendor specific attributes
            join = new Join(new Table("SANDiskDrive"), new Table(vendorTableName), new String[] {"DISK_ID"}, new String[] {"DISK_ID"}, 2);
            // The vendor join is added only when a vendor table is named, matching the vendor
            // column block added above.
            selectQuery.addJoin(join);
        }
        // Product and support rows are matched by their DEVICE_ID against the disk's DISK_ID.
        join = new Join(new Table("SANDiskDrive"), new Table("ProductInfo"), new String[] {"DISK_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        join = new Join(new Table("SANDiskDrive"), new Table("TechSupportInfo"), new String[] {"DISK_ID"}, new String[] {"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        Criteria criteria = null;

        // When both ids are given, the diskId criterion below replaces this parent criterion
        // rather than being combined with it, so one disk is selected whatever its parent.
        if(parentDeviceId!=null){
            criteria = new Criteria(new Column("SANDiskDrive", "PARENT_ID"), parentDeviceId, 0);
        }
        if(diskId!= null){
            criteria = new Criteria(new Column("SANDiskDrive", "DISK_ID"), diskId, 0);
        }
        // With neither id the query carries no filter and returns every joined disk row; only a
        // warning is logged.
        if(criteria != null) {
            selectQuery.setCriteria(criteria);
        } else {
            out.warning("[ SANClientDiskUtil - buildSelectQuery ] Criteria is null");
        }

        return selectQuery;
    }

}
