/*
 * Maps property sets read from an ESX host into rows of the ESX inventory tables and keeps those
 * rows in step with later readings. Row builders only append a new Row to the DataObject the
 * caller passes in, so storing it is left to the caller. Updaters pass key columns and new values
 * to SANDBUtil.updateRowBasedOnDeviceId, deleters remove rows through DataAccess.delete, and
 * readers return the keys already stored for a host or VM so they can be compared with fresh data.
 * The class also registers topology objects, checks for logged events and offers string and unit
 * helpers. Most failures are logged and turned into false, null, an empty result or a skipped row
 * rather than thrown.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * All members are static and the logger is the only field, so the class keeps no state between
 * calls.
 */
public class ESXServerUtil {

	/**
	 * Shared by every method; warning lines carry a bracketed method tag, and most catch blocks
	 * also print the stack trace.
	 */
	public static Logger out = Logger.getLogger(ESXServerUtil.class.getName());
	
	/**
	 * Builds a TopoObject from moProps and the given names, registers it through topoApi.addObject
	 * and returns it. pollInterval must parse as an int: "300" gives 300, while a missing or
	 * non-numeric value makes parseInt throw, the catch logs it, and null is returned. A false
	 * result from addObject is only logged, and the object is still returned.
	 */
	public static ManagedObject createMO(TopoAPI topoApi, Properties moProps, String moName, String displayName, String moType, String parentName, boolean isContainer) {
		boolean added = false;
		TopoObject to = null;
		try {
			to = new TopoObject();
			
			to.setName(moName);
			to.setDisplayName(displayName);

			to.setType(moType);
			to.setTester("usertest");
			to.setUClass(moProps.getProperty("statusPoller"));

			to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
			to.setParentKey(parentName);
			to.setIsContainer(isContainer);
			
			// Status polling starts disabled on each object created here, whatever poller class
			// and interval were set above.
			to.setStatusPollEnabled(Boolean.FALSE);

			//setting userProperties
			to.setUserProperty("modelId", moProps.getProperty("modelId"));

			// addObject runs last, so every field, including the modelId user property, is already
			// set when the object is registered.
			added = topoApi.addObject(to);
			out.info("[ ESXServerUtil - createMO ] Is ManagedObject Created :: " + added);
			
		} catch (Exception ex) {
			out.warning("[ ESXServerUtil - createMO ] Exception while trying to create a ManagedObject!");
			ex.printStackTrace();
			// Clearing the reference makes an exception anywhere above, including one in
			// addObject, reach the caller as a null return.
			to = null;
		}
		return to;
	}
	
	/**
	 * Appends one ESXServerInfo row built from hwProps for deviceId. hwProps mixes value types:
	 * NUM_CPU_CORES must be a Short, CPU_MHZ, NUM_NIC and CPU_USAGE_MHZ Integers, BOOT_TIME a Long
	 * and the two flags Booleans. A wrong type throws ClassCastException, the catch logs it, and
	 * no row is added.
	 */
	public static void addESXServerInfoRow (DataObject dataObject, Object deviceId, String name, Properties hwProps) {
		try {
			Row esxServerRow = new Row("ESXServerInfo");
			
			esxServerRow.set("DEVICE_ID", deviceId);
			esxServerRow.set("NAME", name);
			// The Short core count is widened to an Integer column value, so (short) 8 becomes
			// Integer 8; a missing entry throws NullPointerException at intValue and the row is
			// skipped.
			esxServerRow.set("CPU_CORE", new Integer(((Short)hwProps.get("NUM_CPU_CORES")).intValue()));
			esxServerRow.set("CPU_SPEED", (Integer)hwProps.get("CPU_MHZ"));
			// getProperty returns null when the stored value is not a String, so the text columns
			// must be stored as Strings to reach the row.
			esxServerRow.set("PROCESSOR_TYPE", hwProps.getProperty("PROCESSOR_TYPE"));
			esxServerRow.set("HYPER_THREADING", (Boolean)hwProps.get("HYPER_THREADING"));
			esxServerRow.set("NIC", (Integer)hwProps.get("NUM_NIC"));
			esxServerRow.set("CONNECTED", hwProps.getProperty("CONNECTION_STATE"));
			esxServerRow.set("POWER_STATE", hwProps.getProperty("POWER_STATE"));
			esxServerRow.set("VMOTION_ENABLED", (Boolean)hwProps.get("VMOTION_STATE"));
			// The three SCM columns go through handleString, so a missing or blank value is stored
			// as "Not Available" instead of null.
			esxServerRow.set("SCM_RESERVED", handleString(hwProps.getProperty("SCMEM_RESERVED_GB")));
			
			esxServerRow.set("SCM_UNRESERVED", handleString(hwProps.getProperty("SCMEM_UNRESERVED_GB")));
			esxServerRow.set("SCM_REQUIRED", handleString(hwProps.getProperty("SCMEM_REQUIRED_ONNB_GB")));
			esxServerRow.set("CPU_USAGE", (Integer)hwProps.get("CPU_USAGE_MHZ"));
			esxServerRow.set("MEM_USAGE", hwProps.getProperty("MEM_USAGE_GB"));
						
			esxServerRow.set("BOOT_TIME", (Long)hwProps.get("BOOT_TIME"));
			esxServerRow.set("OVERALL_STATUS", hwProps.getProperty("OVERALL_STATUS"));
			
			
			// The row is added only after every column is set, so a failure in any set leaves the
			// DataObject unchanged.
			dataObject.addRow(esxServerRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addESXServerInfo ] Exception while trying to add ESX ServerInfo");
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Refreshes the changing columns of the ESXServerInfo row keyed by DEVICE_ID. It returns false
	 * only when building the values or the update throws. With a null id or null esxProps it logs
	 * a warning, updates nothing and still returns true.
	 */
	public static boolean updateServerInfo (Long ldeviceId, Properties esxProps) {
		try {
			if(ldeviceId != null && esxProps != null) {
				// Key columns and new values are held in Hashtable-based maps, and Hashtable
				// rejects null values, so any entry put with null raises NullPointerException and
				// the method ends with false.
				Hashtable keyColumns = new Hashtable();
				keyColumns.put("DEVICE_ID", ldeviceId);
				
				Properties props = new Properties();
				// Every value except the three SCM ones is put exactly as read. A missing entry,
				// or a non-String value read through getProperty, makes put throw, and nothing is
				// updated.
				props.put("HYPER_THREADING", (Boolean)esxProps.get("HYPER_THREADING"));
				props.put("VMOTION_ENABLED", (Boolean)esxProps.get("VMOTION_STATE"));
				// handleString never returns null, so these three puts cannot fail on a missing or
				// blank value.
				props.put("SCM_RESERVED", handleString(esxProps.getProperty("SCMEM_RESERVED_GB")));
				props.put("SCM_UNRESERVED", handleString(esxProps.getProperty("SCMEM_UNRESERVED_GB")));
				props.put("SCM_REQUIRED", handleString(esxProps.getProperty("SCMEM_REQUIRED_ONNB_GB")));
				
				// CPU_USAGE_MHZ is copied with get and no cast, so it is passed on in whatever
				// type the caller stored.
				props.put("CPU_USAGE", esxProps.get("CPU_USAGE_MHZ"));
				props.put("MEM_USAGE", esxProps.getProperty("MEM_USAGE_GB"));
				props.put("CONNECTED", esxProps.getProperty("CONNECTION_STATE"));
				props.put("POWER_STATE", esxProps.getProperty("POWER_STATE"));
				props.put("BOOT_TIME", (Long)esxProps.get("BOOT_TIME"));
				props.put("OVERALL_STATUS", esxProps.getProperty("OVERALL_STATUS"));
				
				// Only the columns in props are sent; NAME, CPU_CORE, CPU_SPEED and the other
				// columns written by addESXServerInfoRow are not part of this refresh.
				SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXServerInfo", props);
			}
			else {
				out.warning("[ ESXServerUtil - updateServerInfo ] One or all of the following is null. Device ID = " + ldeviceId + ". ESX Props = " + esxProps);
			}
			return true;
			
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateServerInfo ] Exception while trying to updateServerInfo");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Writes CPU_LOAD, OS_NAME and VERSION to the Host row keyed by DEVICE_ID. The three puts run
	 * before the try, so a null cpuLoad, serverName or version raises NullPointerException to the
	 * caller rather than returning false. It returns false only when the update itself throws, and
	 * true when the update succeeds or when deviceID is null and nothing is written.
	 */
	public static boolean updateHostDetails(Long deviceID,String serverName,String version, String cpuLoad) {
		if(deviceID != null) {
			Hashtable keycolumns = new Hashtable();
			keycolumns.put("DEVICE_ID", deviceID);
			Properties rowProps = new Properties();
			rowProps.put("CPU_LOAD", cpuLoad);
			rowProps.put("OS_NAME", serverName);
			rowProps.put("VERSION",version);
			try{
				SANDBUtil.updateRowBasedOnDeviceId(keycolumns,"Host",rowProps);
			}
			catch(Exception ex) {
				out.warning("[ ESXServerUtil - updateHostDetails ] Exception while trying update host details for ESX Host");
				ex.printStackTrace();
				return false;
			}
		}
		else {
			out.warning("[ ESXServerUtil - updateServerInfo ] Device ID is null. Device ID = " + deviceID);
		}
		return true;
	}
   
    /**
     * Deletes the ESXCPUInfo rows selected by ESX_ID and ID, with the two conditions joined by
     * and. It returns true when DataAccess.delete completes and false after logging any exception;
     * a true result does not tell whether any row was removed.
     */
    public static boolean deleteCPU(Long ldeviceId, Integer index) {
	try{
	    Criteria criteria = new Criteria((new Column("ESXCPUInfo", "ESX_ID")), ldeviceId, 0); //NO I18N
	    criteria = criteria.and(new Criteria((new Column("ESXCPUInfo", "ID")), index, 0)); //NO I18N
	    DataAccess.delete(criteria);
	    return true;
	} catch(Exception ex) {
	    out.warning("[ ESXServerUtil - deleteCPU ] Exception while trying to delete the ESX Server CPU with "+ldeviceId+" and index "+index);
	    ex.printStackTrace();
	    return false;
	}
     }
	
	/**
	 * Appends one ESXCPUInfo row for a CPU of deviceId. CPU_INDEX must be a Short and becomes the
	 * Integer ID column, so (short) 3 gives 3; deleteCPU and updateCPUInfoRow later select on this
	 * value. Without runtimeProps, NAME and STATUS stay "Not Available"; with them, handleString
	 * still turns a blank name or status into "Not Available".
	 */
	public static void addCPUInfoRow (DataObject dataObject, Object deviceId, Properties cpuProps, Properties runtimeProps) {
		try {
			String name = "Not Available";
			String status = "Not Available";
			if(runtimeProps != null) {
				name = handleString(runtimeProps.getProperty("CPU_NAME"));
				status = handleString(runtimeProps.getProperty("CPU_STATUS"));
			}
			Row esxCPURow = new Row("ESXCPUInfo");
			
			esxCPURow.set("ESX_ID", deviceId);
			esxCPURow.set("ID", new Integer(((Short)cpuProps.get("CPU_INDEX")).intValue()));
			esxCPURow.set("NAME", name);
			esxCPURow.set("DESCRIPTION", cpuProps.getProperty("CPU_DESCRIPTION"));
			esxCPURow.set("VENDOR", cpuProps.getProperty("CPU_VENDOR"));
			// The speeds are read with getProperty, so only String values reach the row, and a
			// numeric value stored under these keys would give null.
			esxCPURow.set("CPU_SPEED", cpuProps.getProperty("CPU_SPEED_GHZ"));
			esxCPURow.set("BUS_SPEED", cpuProps.getProperty("BUS_SPEED_GHZ"));
			esxCPURow.set("STATUS", status);
			
			dataObject.addRow(esxCPURow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addCPUInfoRow ] Exception while trying to add CPU Info");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Updates NAME and STATUS of the ESXCPUInfo row keyed by ESX_ID and the Short CPU_INDEX
	 * widened to Integer. A null ldeviceId, or a missing or non-Short index, throws before the
	 * update and yields false.
	 */
	public static boolean updateCPUInfoRow (Long ldeviceId, Properties cpuProps, Properties runtimeProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("ESX_ID", ldeviceId);
			keyColumns.put("ID", new Integer(((Short)cpuProps.get("CPU_INDEX")).intValue()));
			
			Properties props = new Properties();
			// When runtimeProps is null, props stays empty and the update call is still made with
			// no values.
			if(runtimeProps != null) {
				props.setProperty("STATUS", handleString(runtimeProps.getProperty("CPU_STATUS")));
				props.setProperty("NAME", handleString(runtimeProps.getProperty("CPU_NAME")));
			}
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXCPUInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateCPUInfoRow ] Exception while trying to update CPU Info row");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Updates capacities, support flags, maximum file size and status of the ESXDatastoreInfo row
	 * keyed by ESX_ID and the DS_LOCATION URL. All values go into a Hashtable, so a missing value,
	 * or a capacity not stored as a String, throws, and the method returns false without updating.
	 */
	public static boolean updateDSInfoRow (Long ldeviceId, Properties dsProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("ESX_ID", ldeviceId);
			// DS_LOCATION is the value addDSInfoRow stores as URL and that deleteDS and
			// getOldDSList work with, so together with ESX_ID it identifies the datastore row.
			keyColumns.put("URL", dsProps.getProperty("DS_LOCATION"));
			
			Properties props = new Properties();
			props.setProperty("TOTAL_CAPACITY", dsProps.getProperty("DS_TOTAL_CAPACITY_GB"));
			props.setProperty("FREE_CAPACITY", dsProps.getProperty("DS_FREE_CAPACITY_GB"));
			props.setProperty("USED_CAPACITY", dsProps.getProperty("DS_USED_CAPACITY_GB"));
			props.put("DH_SUPPORT", (Boolean)dsProps.get("DS_DH_SUPPORTED"));
			props.put("PFTP_SUPPORT", (Boolean)dsProps.get("DS_PFTP_SUPPORTED"));
			props.put("RDM_SUPPORT", (Boolean)dsProps.get("DS_RDM_SUPPORTED"));
			props.put("MAX_FILE_SIZE", dsProps.getProperty("DS_MFS_GB"));
			props.put("STATUS", dsProps.getProperty("DS_STATUS"));

			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXDatastoreInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateDSInfoRow ] Exception while trying to update DS Info row");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Appends an ESXDatastoreDiskMap row that links one datastore of deviceId, by its DS_LOCATION
	 * URL, to a disk name and partition. The disk values are copied with get, so their stored type
	 * is passed through unchanged. An exception inside is logged with its message and the row is
	 * skipped.
	 */
	public static void addDSDiskMapRow (DataObject dataObject, Object deviceId, Properties dsProps, Properties dsDiskProps)  throws Exception {
		try {
			Row dsDiskRow = new Row("ESXDatastoreDiskMap");
			
			dsDiskRow.set("ESX_ID", deviceId);
			dsDiskRow.set("DATASTORE_URL", dsProps.getProperty("DS_LOCATION"));
			dsDiskRow.set("DISK_CANONICAL_NAME", dsDiskProps.get("DS_DISK_NAME"));
			dsDiskRow.set("DISK_PARTITION", dsDiskProps.get("DS_DISK_PARTITION"));

			dataObject.addRow(dsDiskRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addDSDiskMapRow ] Exception while trying to add a associated Disk row. Message = "+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Appends one ESXDatastoreInfo row from dsProps. Text columns use getProperty and come out
	 * null when absent, and the VMFS, NFS and CIFS columns are read every time. The three support
	 * flags must be Booleans or null, otherwise the cast throws and the whole row is skipped.
	 */
	public static void addDSInfoRow (DataObject dataObject, Object deviceId, Properties dsProps) {
		try {
			Row esxDSRow = new Row("ESXDatastoreInfo");
			
			esxDSRow.set("ESX_ID", deviceId);
			esxDSRow.set("NAME", dsProps.getProperty("DS_NAME"));
			esxDSRow.set("TOTAL_CAPACITY", dsProps.getProperty("DS_TOTAL_CAPACITY_GB"));
			esxDSRow.set("FREE_CAPACITY", dsProps.getProperty("DS_FREE_CAPACITY_GB"));
			esxDSRow.set("USED_CAPACITY", dsProps.getProperty("DS_USED_CAPACITY_GB"));
			esxDSRow.set("URL", dsProps.getProperty("DS_LOCATION"));
			esxDSRow.set("TYPE", dsProps.getProperty("DS_TYPE"));
			esxDSRow.set("MAX_FILE_SIZE", dsProps.getProperty("DS_MFS_GB"));
			esxDSRow.set("DH_SUPPORT", (Boolean)dsProps.get("DS_DH_SUPPORTED"));
			esxDSRow.set("PFTP_SUPPORT", (Boolean)dsProps.get("DS_PFTP_SUPPORTED"));
			esxDSRow.set("RDM_SUPPORT", (Boolean)dsProps.get("DS_RDM_SUPPORTED"));
			esxDSRow.set("STATUS", dsProps.getProperty("DS_STATUS"));
			esxDSRow.set("VMFS_UUID", dsProps.getProperty("VMFS_UUID"));
			esxDSRow.set("NFS_REMOTE_HOST", dsProps.getProperty("NFS_REMOTE_HOST"));
			esxDSRow.set("NFS_REMOTE_PATH", dsProps.getProperty("NFS_REMOTE_PATH"));
			esxDSRow.set("CIFS_USERNAME", dsProps.getProperty("CIFS_USERNAME"));

			dataObject.addRow(esxDSRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addDSInfoRow ] Exception while trying to add DS Info row");
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Deletes the ESXVMGuestVDiskInfo rows of vmId selected by PATH. The criteria is built before
	 * the try, so an exception while building it would reach the caller instead of producing
	 * false.
	 */
	public static boolean deleteVMDisk (Long vmId, String path) {
		Criteria criteria = new Criteria(new Column("ESXVMGuestVDiskInfo", "VM_ID"), vmId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXVMGuestVDiskInfo", "PATH"), path, 0));

		try {
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deleteVMDisk ] Exception while trying to delete the VM disk");
			ex.printStackTrace();			
			return false;
		}
	}
	
	/**
	 * Deletes the ESXVMNAInfo rows of vmId selected by MAC, the key updateVMNARow and
	 * getOldNAMACList use; returns false after logging any delete failure.
	 */
	public static boolean deleteVMNA (Long vmId, String mac) {
		Criteria criteria = new Criteria(new Column("ESXVMNAInfo", "VM_ID"), vmId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXVMNAInfo", "MAC"), mac, 0));

		try {
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deleteVMNA ] Exception while trying to delete the NA");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the ESXVMDatastoreInfo rows of vmId selected by NAME, the value getOldDSNameList
	 * returns; URL is not part of the selection.
	 */
	public static boolean deleteVMDS (Long vmId, String dsName) {
		Criteria criteria = new Criteria(new Column("ESXVMDatastoreInfo", "VM_ID"), vmId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXVMDatastoreInfo", "NAME"), dsName, 0));

		try {
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deleteVMDS ] Exception while trying to delete the Datastore");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes a host datastore in two steps: first its ESXDatastoreInfo rows, then the
	 * ESXDatastoreDiskMap rows for the same ESX_ID and URL written by addDSDiskMapRow. The deletes
	 * are separate calls, so if the first throws the map rows stay, and if only the second throws
	 * the info rows are already gone while false is returned.
	 */
	public static boolean deleteDS (Long ldeviceId, String dsURL) {
		Criteria criteria = new Criteria(new Column("ESXDatastoreInfo", "ESX_ID"), ldeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXDatastoreInfo", "URL"), dsURL, 0));

		try {
			DataAccess.delete(criteria);
			
			// criteria is reused for the disk map table, where DATASTORE_URL holds the same
			// DS_LOCATION value as URL in ESXDatastoreInfo.
			criteria = new Criteria(new Column("ESXDatastoreDiskMap", "ESX_ID"), ldeviceId, 0);
			criteria = criteria.and(new Criteria(new Column("ESXDatastoreDiskMap", "DATASTORE_URL"), dsURL, 0));
			
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deleteDS ] Exception while trying to delete the Datastore");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Appends one ESXHbaInfo row for an adapter of deviceId. HBA_KEY is the column
	 * updateHBAInfoRow, deleteHBA and getOldHBAList work with. BUS must be an Integer or null,
	 * otherwise the cast throws and no row is added.
	 */
	public static void addHBAInfoRow (DataObject dataObject, Object deviceId, Properties hbaProps) {
		try {
			//******* HBA Info *********
			Row hbaRow = new Row("ESXHbaInfo");
			
			hbaRow.set("ESX_ID", deviceId);
			hbaRow.set("NAME", hbaProps.getProperty("HBA_NAME"));
			hbaRow.set("MODEL", hbaProps.getProperty("HBA_MODEL"));
			hbaRow.set("PCI_ID", hbaProps.getProperty("PCI_ID"));
			hbaRow.set("HBA_KEY", hbaProps.getProperty("HBA_KEY"));
			hbaRow.set("STATUS", hbaProps.getProperty("HBA_STATUS"));
			
			hbaRow.set("BUS", (Integer)hbaProps.get("BUS"));
			hbaRow.set("DRIVER", hbaProps.getProperty("HBA_DRIVER"));
			hbaRow.set("TYPE", hbaProps.getProperty("HBA_TYPE"));

			dataObject.addRow(hbaRow);
			
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addHBAInfoRow ] Exception while trying to add HBA Info row");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Deletes the ESXHbaInfo rows of ldeviceId selected by HBA_KEY; rows in ESXIscsiHbaInfo or
	 * ESXFcHbaInfo with the same key are not part of this delete.
	 */
	public static boolean deleteHBA (Long ldeviceId, String hbaKey) {
		Criteria criteria = new Criteria(new Column("ESXHbaInfo", "ESX_ID"), ldeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXHbaInfo", "HBA_KEY"), hbaKey, 0));
		
		try {
			DataAccess.delete(criteria);
			return true;
		} catch (Exception ex) {
			out.warning("[ ESXServerStatusPoller - deleteHBA ] Exception while trying to delete the HBA");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the ESXNAInfo rows of ldeviceId selected by NA_KEY, the key addNAInfoRow stores and
	 * getOldNAList returns.
	 */
	public static boolean deleteNA (Long ldeviceId, String naKey) {
		Criteria criteria = new Criteria(new Column("ESXNAInfo", "ESX_ID"), ldeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXNAInfo", "NA_KEY"), naKey, 0));
		
		try {
			DataAccess.delete(criteria);
			return true;
		} catch (Exception ex) {
			out.warning("[ ESXServerUtil - deleteNA ] Exception while trying to delete the NA");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Updates STATUS and DRIVER of the ESXHbaInfo row keyed by ESX_ID and HBA_KEY. All four values
	 * pass through Hashtable puts, so a missing or non-String key, status or driver throws and
	 * false is returned.
	 */
	public static boolean updateHBAInfoRow (Long ldeviceId, Properties hbaProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("ESX_ID", ldeviceId);
			keyColumns.put("HBA_KEY", hbaProps.getProperty("HBA_KEY"));
			
			Properties props = new Properties();
			props.setProperty("STATUS", hbaProps.getProperty("HBA_STATUS"));
			props.setProperty("DRIVER", hbaProps.getProperty("HBA_DRIVER"));
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXHbaInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateHBAInfoRow ] Exception while trying to update the HBA Info");
			ex.printStackTrace();
			return false;
		}
	}
		
	/**
	 * Appends an ESXIscsiHbaInfo row keyed by ESX_ID and HBA_KEY with the iSCSI name and alias.
	 * The speeds are optional and are read in their own try, so a wrongly typed value is logged
	 * and the row is still added without it.
	 */
	public static void addIscsiHbaInfoRow (DataObject dataObject, Object deviceId, Properties iscsiHbaProps) {
		try {
			Row iscsiHbaRow = new Row("ESXIscsiHbaInfo");
			
			iscsiHbaRow.set("ESX_ID", deviceId);
			iscsiHbaRow.set("HBA_KEY", iscsiHbaProps.getProperty("HBA_KEY"));
			iscsiHbaRow.set("ISCSI_NAME", iscsiHbaProps.getProperty("ISCSIHBA_NAME"));
			iscsiHbaRow.set("ISCSI_ALIAS", iscsiHbaProps.getProperty("ISCSIHBA_ALIAS"));
			
			Integer speed = null;
			Integer maxSpeed = null;
			
			// The casts run in order, so if the first fails, maxSpeed is never read and both speed
			// columns stay unset, even when the maximum speed was a valid Integer.
			try {
				speed = (Integer)iscsiHbaProps.get("ISCSIHBA_SPEED");
				maxSpeed = (Integer)iscsiHbaProps.get("ISCSIHBA__MAX_SPEED");
			} catch(Exception ex) {
				out.warning("[ ESXServerUtil - addIscsiHbaInfoRow ] Exception while trying to add ISCSI HBA");
				ex.printStackTrace();
			}
			
			// A null speed leaves its column unset rather than writing null; speed 1000 with no
			// maximum sets only ISCSI_SPEED.
			if(speed != null) iscsiHbaRow.set("ISCSI_SPEED", speed);
			if(maxSpeed != null) iscsiHbaRow.set("ISCSI_MAX_SPEED", maxSpeed);
						
			dataObject.addRow(iscsiHbaRow);
		} catch (Exception ex) {
			out.warning("[ ESXServerUtil - addIscsiHbaInfoRow ] Exception while trying to add ISCSI HBA");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends an ESXFcHbaInfo row with the port and node WWNs for adapter HBA_KEY of deviceId;
	 * FCHBA_SPEED is copied with get and keeps whatever type the caller stored.
	 */
	public static void addFCHbaInfoRow (DataObject dataObject, Object deviceId, Properties fcHbaProps) {
		try {
			Row fcHbaRow = new Row("ESXFcHbaInfo");

			fcHbaRow.set("ESX_ID", deviceId);
			fcHbaRow.set("HBA_KEY", fcHbaProps.getProperty("HBA_KEY"));
			fcHbaRow.set("FC_PORT_WWN", fcHbaProps.getProperty("FCHBA_PORT_WWN"));
			fcHbaRow.set("FC_NODE_WWN", fcHbaProps.getProperty("FCHBA_NODE_WWN"));
			fcHbaRow.set("FC_SPEED", fcHbaProps.get("FCHBA_SPEED"));
			
			dataObject.addRow(fcHbaRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addFCHbaInfoRow ] Exception while trying to add FC HBA");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends one ESXLunMPInfo row for a LUN path of deviceId, storing PATH_KEY as MP_KEY. The
	 * full property set is logged at info level before any work, so it appears even when building
	 * the row fails.
	 */
	public static void addLunMPInfoRow (DataObject dataObject, Object deviceId, Properties lunMPProps) {
		out.info("[ ESXServerUtil - addLunMPInfoRow ] LUNMPProps = "+lunMPProps);
		try {
			Row lunMPRow = new Row("ESXLunMPInfo");
			
			lunMPRow.set("ESX_ID", deviceId);
			lunMPRow.set("MP_KEY", lunMPProps.getProperty("PATH_KEY"));
			lunMPRow.set("LUN_NAME", lunMPProps.getProperty("LUN_NAME"));
			lunMPRow.set("PATH_NAME", lunMPProps.getProperty("PATH_NAME"));
			lunMPRow.set("TARGET_PWWN", lunMPProps.getProperty("TARGET_PWWN"));
			lunMPRow.set("TARGET_NWWN", lunMPProps.getProperty("TARGET_NWWN"));
			
			// PATH_NODES and the two iSCSI target values are copied with get and keep non-String
			// values, while the other columns use getProperty and become null for anything that is
			// not a String.
			lunMPRow.set("PATH_NODES", lunMPProps.get("PATH_NODES"));
			lunMPRow.set("TARGET_ISCSI_ALIAS", lunMPProps.get("TARGET_ISCSI_ALIAS"));
			lunMPRow.set("TARGET_ISCSI_NAME", lunMPProps.get("TARGET_ISCSI_NAME"));
			lunMPRow.set("PATH_SOURCE", lunMPProps.getProperty("PATH_SOURCE"));
			lunMPRow.set("PATH_DESTINATION", lunMPProps.getProperty("PATH_DESTINATION"));
			lunMPRow.set("PATH_STATE", lunMPProps.getProperty("PATH_STATE"));
			
			dataObject.addRow(lunMPRow);
		} catch (Exception ex) {
			out.warning("[ ESXServerUtil - addLunMPInfoRow ] Exception while trying to add LUN multipath");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Updates the ESXScsiLunInfo row keyed by ESX_ID and the KEY property with state, display
	 * name, level, path policy and, when present, capacity and path. lunProps must be non-null.
	 * Any required value missing makes a Hashtable put throw, and the method returns false.
	 */
	public static boolean updateScsiLunInfoRow(Long ldeviceId, Properties scsiProps, Properties lunProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("ESX_ID", ldeviceId);
			keyColumns.put("LUN_KEY", scsiProps.getProperty("KEY"));
			
			Properties props = new Properties();
			props.setProperty("STATE", scsiProps.getProperty("STATE"));
			props.setProperty("DISPLAY_NAME", scsiProps.getProperty("DISPLAY_NAME"));
			// Capacity and path are written only as a pair, because putting a null would throw and
			// abort the whole update; CAPACITY_GB "50" with no PATH updates neither column.
			if(scsiProps.getProperty("CAPACITY_GB") != null && scsiProps.getProperty("PATH") != null) {
				props.setProperty("CAPACITY", scsiProps.getProperty("CAPACITY_GB"));
				props.setProperty("PATH", scsiProps.getProperty("PATH"));
			}
			// LEVEL is copied with get, so it is sent in the type the caller stored; if it is
			// absent, put throws.
			props.put("LEVEL", scsiProps.get("LEVEL"));
			props.setProperty("PATH_POLICY", lunProps.getProperty("LUN_PATH_POLICY"));
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXScsiLunInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateScsiLunInfoRow ] Exception while trying to update SCSI LUN");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the ESXScsiLunInfo rows of ldeviceId selected by LUN_KEY, the value
	 * addScsiLunInfoRow stores from KEY and getOldScsiLunList returns.
	 */
	public static boolean deleteScsiLun (Long ldeviceId, String key) {
		Criteria criteria = new Criteria(new Column("ESXScsiLunInfo", "ESX_ID"), ldeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXScsiLunInfo", "LUN_KEY"), key, 0));
		try {
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deleteScsiLun] Exception while trying to delete the SCSI LUN");
			ex.printStackTrace();
			return false;
		}
	}
	/**
	 * Appends one ESXScsiLunInfo row from two property sets: scsiLunProps describes the device,
	 * and lunProps supplies the path policy and LUN id, so both must be non-null or the row is
	 * skipped. KEY is stored as LUN_KEY and REVISION as FIRMWARE. QUEUE_DEPTH must be an Integer
	 * or null, and LEVEL is copied with get.
	 */
	public static void addScsiLunInfoRow (DataObject dataObject, Object deviceId, Properties scsiLunProps, Properties lunProps) {
		try {
			Row scsiLunRow = new Row("ESXScsiLunInfo");
			
			scsiLunRow.set("ESX_ID", deviceId);
			scsiLunRow.set("UUID", scsiLunProps.getProperty("UUID"));
			scsiLunRow.set("NAME", scsiLunProps.getProperty("NAME"));
			scsiLunRow.set("TYPE", scsiLunProps.getProperty("TYPE"));
			scsiLunRow.set("CANONICAL_NAME", scsiLunProps.getProperty("CANONICAL_NAME"));
			
			scsiLunRow.set("LUN_KEY", scsiLunProps.getProperty("KEY"));
			scsiLunRow.set("SERIAL_NO", scsiLunProps.getProperty("SERIAL_NO"));
			scsiLunRow.set("QUEUE_DEPTH", (Integer)scsiLunProps.get("QUEUE_DEPTH"));
			scsiLunRow.set("FIRMWARE", scsiLunProps.getProperty("REVISION"));
			scsiLunRow.set("VENDOR", scsiLunProps.getProperty("VENDOR"));
			scsiLunRow.set("MODEL", scsiLunProps.getProperty("MODEL"));
			scsiLunRow.set("LEVEL", scsiLunProps.get("LEVEL"));
			scsiLunRow.set("STATE", scsiLunProps.getProperty("STATE"));
			scsiLunRow.set("CAPACITY", scsiLunProps.getProperty("CAPACITY_GB"));
			scsiLunRow.set("PATH", scsiLunProps.getProperty("PATH"));

			scsiLunRow.set("PATH_POLICY", lunProps.getProperty("LUN_PATH_POLICY"));
			scsiLunRow.set("LUN_ID", lunProps.getProperty("LUN_ID"));

			scsiLunRow.set("DISPLAY_NAME", scsiLunProps.getProperty("DISPLAY_NAME"));
			
			dataObject.addRow(scsiLunRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addScsiLunInfoRow ] Exception while trying to add SCSI LUN");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Updates CAPACITY of the ESXPartitionInfo row identified by ESX_ID, the Integer PARTITION_ID
	 * and diskName together, the same three columns deletePartition uses. A missing partition id,
	 * disk name or capacity throws in a Hashtable put and gives false.
	 */
	public static boolean updatePartitionInfoRow(Long ldeviceId, String diskName, Properties partitionProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("ESX_ID", ldeviceId);
			keyColumns.put("ID", (Integer)partitionProps.get("PARTITION_ID"));
			keyColumns.put("DISK_NAME", diskName);
			
			Properties props = new Properties();
			props.setProperty("CAPACITY", partitionProps.getProperty("PARTITION_CAPACITY"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXPartitionInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updatePartitionInfoRow ] Exception while trying to add Partition Info row");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Deletes the ESXPartitionInfo rows selected by host, partition id and disk name, all three
	 * joined by and, the columns getOldPartitionList filters and returns.
	 */
	public static boolean deletePartition(Long ldeviceId, String diskName, Integer partitionId) {
		Criteria criteria = new Criteria(new Column("ESXPartitionInfo", "ESX_ID"), ldeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXPartitionInfo", "ID"), partitionId, 0));
		criteria = criteria.and(new Criteria(new Column("ESXPartitionInfo", "DISK_NAME"), diskName, 0));

		try {
			DataAccess.delete(criteria);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - deletePartition ] Exception while trying to delete the partition");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Appends one ESXPartitionInfo row. diskName comes from the caller, not from partitionProps,
	 * and PARTITION_ID must be an Integer or null, otherwise the cast throws and the row is
	 * skipped.
	 */
	public static void addPartitionInfoRow (DataObject dataObject, Object deviceId, String diskName,Properties partitionProps) {
		try {
			Row partitionRow  = new Row("ESXPartitionInfo");
			
			partitionRow.set("ESX_ID", deviceId);
			partitionRow.set("ID", (Integer)partitionProps.get("PARTITION_ID"));
			partitionRow.set("DISK_NAME", diskName);
			partitionRow.set("TYPE", partitionProps.getProperty("PARTITION_TYPE"));
			partitionRow.set("CAPACITY", partitionProps.getProperty("PARTITION_CAPACITY"));
			
			dataObject.addRow(partitionRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addPartitionInfoRow ] Exception while trying to add a Partition");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends one ESXNAInfo row for a network adapter of deviceId; NA_PCI is stored as PCI_ID, and
	 * NA_KEY is the key later deletes select on.
	 */
	public static void addNAInfoRow (DataObject dataObject, Object deviceId, Properties naProps) {
		try {
			Row naRow = new Row("ESXNAInfo");

			naRow.set("ESX_ID", deviceId);
			naRow.set("NA_KEY", naProps.getProperty("NA_KEY"));
			naRow.set("PCI_ID", naProps.getProperty("NA_PCI"));
			naRow.set("NAME", naProps.getProperty("NA_NAME"));
			naRow.set("MAC", naProps.getProperty("NA_MAC"));
			naRow.set("DRIVER", naProps.getProperty("NA_DRIVER"));
			
			dataObject.addRow(naRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addNAInfoRow ] Exception while trying to add a NA");
			ex.printStackTrace();
		}
	}
	

	/**
	 * Appends one ESXHPGPortInfo row that joins a port from portProps with the port group and
	 * switch names from hpgProps; both sets must be non-null or the row is skipped.
	 */
	public static void addHostPortGroupInfoRow (DataObject dataObject, Object deviceId, Properties hpgProps, Properties portProps) {
		try {	
			Row hpgPortRow = new Row("ESXHPGPortInfo");
			
			hpgPortRow.set("ESX_ID", deviceId);
			hpgPortRow.set("PORT_KEY", portProps.getProperty("PORT_KEY"));
			hpgPortRow.set("TYPE", portProps.getProperty("PORT_TYPE"));
			hpgPortRow.set("PG_NAME", hpgProps.getProperty("HPG_NAME"));
			hpgPortRow.set("VS_NAME", hpgProps.getProperty("VS_NAME"));
			hpgPortRow.set("MAC", portProps.getProperty("PORT_MACS"));
				
			dataObject.addRow(hpgPortRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addHostPortGroupInfoRow ] Exception while trying to add a HostPortGroup");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Appends one ESXVMDatastoreInfo row linking vmID to a datastore name and URL; NAME is the
	 * value deleteVMDS and getOldDSNameList use.
	 */
	public static void addVMDSRow (DataObject dataObject, Object vmID, Properties dsProps) {
		try {
			Row dsRow = new Row("ESXVMDatastoreInfo");
			
			dsRow.set("VM_ID", vmID);
			dsRow.set("NAME", dsProps.getProperty("DS_NAME"));
			dsRow.set("URL", dsProps.getProperty("DS_URL"));
			
			dataObject.addRow(dsRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addVMDSRow ] Exception while trying to add a Datastore");
			ex.printStackTrace();
		}
	}

	/**
	 * Appends one ESXVMGuestVDiskInfo row for a guest disk of vmID. The disk path is the key
	 * updateVMDiskRow, deleteVMDisk and getOldVMDiskPathList use, and the capacities are read as
	 * Strings.
	 */
	public static void addVMVDiskRow (DataObject dataObject, Object vmID, Properties diskProps) {
		try {
			Row diskRow = new Row("ESXVMGuestVDiskInfo");
			
			diskRow.set("VM_ID", vmID);
			diskRow.set("PATH", diskProps.getProperty("VM_GUEST_DISK_DISKPATH"));
			diskRow.set("TOTAL_CAPACITY", diskProps.getProperty("VM_GUEST_DISK_TCAPACITY"));
			diskRow.set("FREE_CAPACITY", diskProps.getProperty("VM_GUEST_DISK_FCAPACITY"));
			
			dataObject.addRow(diskRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addVMVDiskRow ] Excweption while trying to add a Virtual Disk ");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Updates TOTAL_CAPACITY and FREE_CAPACITY of the ESXVMGuestVDiskInfo row keyed by VM_ID and
	 * disk path. Both capacities must be present as Strings, because setProperty with null throws
	 * and the method then returns false.
	 */
	public static boolean updateVMDiskRow (Long vmId, Properties diskProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("VM_ID", vmId);
			keyColumns.put("PATH", diskProps.getProperty("VM_GUEST_DISK_DISKPATH"));
			
			Properties props = new Properties();
			props.setProperty("TOTAL_CAPACITY", diskProps.getProperty("VM_GUEST_DISK_TCAPACITY"));
			props.setProperty("FREE_CAPACITY", diskProps.getProperty("VM_GUEST_DISK_FCAPACITY"));
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXVMGuestVDiskInfo", props);
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateVMNAInfoRow ] Exception while trying to update NA Info row");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Updates only CONNECTED of the ESXVMNAInfo row keyed by VM_ID and MAC; IP and NAME from
	 * addVMNARow are not in props. A missing MAC or connected value throws in put and yields
	 * false.
	 */
	public static boolean updateVMNARow (Long vmId, Properties naProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("VM_ID", vmId);
			keyColumns.put("MAC", naProps.getProperty("VM_GUEST_NA_MAC"));

			Properties props = new Properties();
			props.put("CONNECTED", naProps.get("VM_GUEST_NA_CONNECTED"));
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXVMNAInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateVMNAInfoRow ] Exception while trying to update NA Info row");
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Appends one ESXVMNAInfo row for a guest adapter. The connected value is copied with get, so
	 * a non-String value is kept, while IP, NAME and MAC come through getProperty.
	 */
	public static void addVMNARow (DataObject dataObject, Object vmID, Properties naProps) {
		try {
			Row naRow = new Row("ESXVMNAInfo");
			
			naRow.set("VM_ID", vmID);
			naRow.set("IP", naProps.getProperty("VM_GUEST_NA_IP"));
			naRow.set("NAME", naProps.getProperty("VM_GUEST_NA_NAME"));
			naRow.set("MAC", naProps.getProperty("VM_GUEST_NA_MAC"));
			naRow.set("CONNECTED", naProps.get("VM_GUEST_NA_CONNECTED"));
			
			dataObject.addRow(naRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addVMNARow ] Exception while trying to add a virtual NA");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns NAME from ESXServerInfo for the given DEVICE_ID, or null when no row fits or the
	 * query throws. The loop visits every returned row and keeps the last NAME, so if several rows
	 * share the id, the result is whichever the query returns last.
	 */
	public static String getHostNameFromDeviceId(Long ldeviceId) { 
		String hostName = null;
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXServerInfo"));
		sq.addSelectColumn(new Column("ESXServerInfo", "NAME"));
		Criteria criteria =  new Criteria(new Column("ESXServerInfo", "DEVICE_ID"), ldeviceId, 0);
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				hostName = (String)ds.getValue("NAME");
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerUtil - getHostNameFromDeviceId ] Exception while trying to fetch the hostname from device id");
			ex.printStackTrace();
		} finally {
			// The dataset is closed in finally on both the normal and the exception path; a
			// failure while closing is only logged, and the name already read is still returned.
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getHostNameFromDeviceId ] Exception while trying to close the dataset");
				ex2.printStackTrace();
			    }
			}
		}
		
		return hostName;
	}
	
	/**
	 * Returns the PATH of every stored guest disk row of vmId, the values deleteVMDisk takes as
	 * its path. An empty list means either no rows or a failed query, since errors are logged and
	 * not rethrown.
	 */
	public static ArrayList getOldVMDiskPathList(Long vmId) {
		ArrayList diskList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMGuestVDiskInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXVMGuestVDiskInfo", "PATH")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXVMGuestVDiskInfo", "VM_ID"), vmId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			// executeQuery runs the select on a connection from RelationalAPI, each value is read
			// by column name as its row is visited, and the finally block below closes the dataset
			// even when reading fails.
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				diskList.add((String)ds.getValue("PATH")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldVMDiskPathList ] Exception while trying to get the old disk path list");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldVMDiskPathList ] Exception while trying to close the dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return diskList;
	}
	
	/**
	 * Returns every stored LUN_KEY of ldeviceId from ESXScsiLunInfo in query order; the list is
	 * empty when there are none or when the query fails.
	 */
	public static ArrayList getOldScsiLunList(Long ldeviceId) {
		ArrayList scsiLunList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXScsiLunInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_KEY")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXScsiLunInfo", "ESX_ID"), ldeviceId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				scsiLunList.add((String)ds.getValue("LUN_KEY")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldScsiLunList ] Exception while trying to get the old SCSI LUN List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldScsiLunList ] Exception while trying to close the dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return scsiLunList;
	}
	
	/**
	 * Returns the MAC of each stored guest adapter of vmId, the key updateVMNARow and deleteVMNA
	 * select on. A failure partway through the loop leaves only the MACs read so far.
	 */
	public static ArrayList getOldNAMACList(Long vmId) {
		ArrayList naList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMNAInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXVMNAInfo", "MAC")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXVMNAInfo", "VM_ID"), vmId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				naList.add((String)ds.getValue("MAC")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldNAMACList ] Exception while trying to get the old NA MAC List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldCPUList ] Exception while trying to close the Dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return naList;
	}
	
	/**
	 * Returns the Integer CPU ids of ldeviceId, the values addCPUInfoRow widened from Short and
	 * deleteCPU takes as index.
	 */
	public static ArrayList getOldCPUList(Long ldeviceId) {
		ArrayList cpuList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXCPUInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXCPUInfo", "ID")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXCPUInfo", "ESX_ID"), ldeviceId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				// Each ID is cast to Integer; a value of another type would throw
				// ClassCastException, be logged, and leave only the ids read before it.
				cpuList.add((Integer)ds.getValue("ID")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldCPUList ] Exception while trying to get the old CPU List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldCPUList ] Exception while trying to close the Dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return cpuList;
	}
	
	/**
	 * Returns every stored HBA_KEY of ldeviceId from ESXHbaInfo, the keys deleteHBA and
	 * updateHBAInfoRow take.
	 */
	public static ArrayList getOldHBAList(Long ldeviceId) {
		ArrayList hbaList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXHbaInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXHbaInfo", "HBA_KEY")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXHbaInfo", "ESX_ID"), ldeviceId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				hbaList.add((String)ds.getValue("HBA_KEY")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldHBAList ] Exception while trying to get the old HBA's List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldHBAList ] Exception while trying to close the Dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return hbaList;
	}
	
	/**
	 * Returns every stored NA_KEY of ldeviceId, the values deleteNA selects on.
	 */
	public static ArrayList getOldNAList(Long ldeviceId) {
		ArrayList oldNAList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXNAInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXNAInfo", "NA_KEY")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXNAInfo", "ESX_ID"), ldeviceId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				oldNAList.add((String)ds.getValue("NA_KEY")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldNAList ] Exception while trying to get the old NA's List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldNAList ] Exception while trying to close the Dataset");
					ex2.printStackTrace();
			    }
			}
		}
		return oldNAList;
	}
	
	/**
	 * Returns the Integer partition ids stored for one disk of ldeviceId. The disk condition is
	 * joined with and, so partitions of other disks on the same host are excluded.
	 */
	public static ArrayList getOldPartitionList(Long ldeviceId, String diskName) {
		ArrayList partitionList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXPartitionInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXPartitionInfo", "ID")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXPartitionInfo", "ESX_ID"), ldeviceId, 0);  //NO I18N
		criteria = criteria.and(new Criteria(new Column("ESXPartitionInfo", "DISK_NAME"), diskName, 0)); //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				partitionList.add((Integer)ds.getValue("ID")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldPartitionList ] Exception while trying to get the old Partition's List");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldPartitionList ] Exception while trying to close the dataset ");
					ex2.printStackTrace();
			    }
			}
		}
		return partitionList;
	}
		
	
	/**
	 * Returns the datastore NAME values linked to vmId in ESXVMDatastoreInfo, the key deleteVMDS
	 * takes. Unlike getOldDSList, it works per VM and returns names, not URLs.
	 */
	public static ArrayList getOldDSNameList(Long vmId) {
		ArrayList dsList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMDatastoreInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXVMDatastoreInfo", "NAME")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXVMDatastoreInfo", "VM_ID"), vmId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				dsList.add((String)ds.getValue("NAME")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldDSList ] Exception while trying to get the old Datastore list");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldDSList ] Exception while trying to close the dataset ");
					ex2.printStackTrace();
			    }
			}
		}
		return dsList;
	}
	
	/**
	 * Returns the URL of every datastore stored for esxId in ESXDatastoreInfo, the value deleteDS
	 * and updateDSInfoRow select on.
	 */
	public static ArrayList getOldDSList(Long esxId) {
		ArrayList dsList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXDatastoreInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "URL")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXDatastoreInfo", "ESX_ID"), esxId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				dsList.add((String)ds.getValue("URL")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldDSList ] Exception while trying to get the old Datastore list");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldDSList ] Exception while trying to close the dataset ");
					ex2.printStackTrace();
			    }
			}
		}
		return dsList;
	}
	
	/**
	 * Looks up VM_ID in ESXVMInfo by VM NAME through DataAccess.get. If several rows carry the
	 * name, the last one iterated wins. With none, or on an exception, null is returned, and only
	 * a warning line is logged, with no stack trace.
	 */
	public static Long getVMIdFromName(String vmName) {
		Long vmID = null;
		try {
			Column vmColumn = new Column("ESXVMInfo","NAME");
			Criteria vmCriteria = new Criteria(vmColumn,vmName,0);
			DataObject vmDO = DataAccess.get("ESXVMInfo",vmCriteria);
			
			Iterator vmIter = vmDO.getRows("ESXVMInfo");
			
			while(vmIter.hasNext()) {
				Row vmRow = (Row)vmIter.next();
				
				vmID = (Long)vmRow.get("VM_ID");
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getVMIdFromName ] Exception while trying to fetch the deviceId for the vm name"+vmName);
		}
		return vmID;
	}
	
	/**
	 * Returns the NAME of each VM stored under esxId in ESXVMInfo; these are names, not ids, and
	 * getVMIdFromName maps a name back to its VM_ID.
	 */
	public static ArrayList getOldVMList(Long esxId) {
		ArrayList vmList = new ArrayList();
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMInfo")); //NO I18N
		sq.addSelectColumn(new Column("ESXVMInfo", "NAME")); //NO I18N
		
		// Constructing WHERE clause
		Criteria criteria =  new Criteria(new Column("ESXVMInfo", "ESX_ID"), esxId, 0);  //NO I18N
		sq.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		
		try {
			ds = relApi.executeQuery(sq, relApi.getConnection());
			
			while(ds.next()) {
				vmList.add((String)ds.getValue("NAME")); //NO I18N
			}
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - getOldVMList ] Exception while trying to get the old VM list");
			ex.printStackTrace();
		} finally {
			if(ds != null) {
			    try {
				ds.close();
			    } catch(Exception ex2) {
			    	out.warning("[ ESXServerUtil - getOldVMList ] Exception while trying to close the dataset ");
					ex2.printStackTrace();
			    }
			}
		}
		return vmList;
	}
	
	/**
	 * Returns true when EventAPI.getEvents, given an InputEvent filled with moName as source,
	 * entity and time, returns a non-empty Vector. It returns false for an empty or null result,
	 * or when the call throws, in which case only the stack trace is printed.
	 */
	public static boolean checkEventAvailability (String moName, String entity, long time) {
			boolean available = false;
			
			// The API lookup and cast sit outside the try, so a failing lookup or cast propagates
			// to the caller; a null API instead throws inside the try and gives false.
			EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
			Vector matchedEvents = null;

			try {
				InputEvent event = new InputEvent();
				event.setSource(moName);
				event.setEntity(entity);
				event.setTime(time);

				matchedEvents = eventApi.getEvents(event); //Vector of events
				if(matchedEvents != null && matchedEvents.size() > 0) {
					available = true;
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}

			return available;

		}
	
	/**
	 * Refreshes the runtime columns of the ESXVMInfo row keyed by VM_ID. Power state, connection
	 * state, both maximum usages, annotation, modified time and overall status are always put, so
	 * any of them missing throws in the Hashtable and nothing is updated. The remaining values are
	 * optional and are left out when absent.
	 */
	public static boolean updateVMRow (Long vmId, Properties vmProps) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("VM_ID", vmId);
			
			Properties props = new Properties();
			props.setProperty("POWER_STATE", vmProps.getProperty("VM_POWER_STATE"));
			// Guarded because setProperty with null throws; when the guest state is absent,
			// GUEST_STATE is not part of this update.
			if(vmProps.getProperty("VM_GUEST_STATE") != null)
				props.setProperty("GUEST_STATE", vmProps.getProperty("VM_GUEST_STATE"));
			props.setProperty("CONNECTION_STATE", vmProps.getProperty("VM_CONNECTION_STATE"));
			props.put("MAX_MEM_USAGE", (Integer)vmProps.get("VM_MAX_MEM_USAGE"));
			props.put("MAX_CPU_USAGE", (Integer)vmProps.get("VM_MAX_CPU_USAGE"));
			
			// Each optional value is checked before its put, so a VM with no CPU_USAGE_MHZ reading
			// still updates its other columns instead of failing the whole call.
			if(vmProps.get("VM_CPU_USAGE_MHZ") != null)
				props.put("CPU_USAGE", (Integer)vmProps.get("VM_CPU_USAGE_MHZ"));
			if(vmProps.get("VM_HOST_MEM_USAGE_MB") != null)
				props.put("HOST_MEM_USAGE", (Integer)vmProps.get("VM_HOST_MEM_USAGE_MB"));
			if(vmProps.get("VM_GUEST_MEM_USAGE_B") != null)
				props.put("GUEST_MEM_USAGE", (Integer)vmProps.get("VM_GUEST_MEM_USAGE_B"));
			if(vmProps.get("VM_TOOL_STATUS") != null)
				props.put("TOOL_STATUS", (String)vmProps.get("VM_TOOL_STATUS"));
			if(vmProps.get("VM_TOOLS_VERSION") != null)
				props.put("TOOL_VERSION", (String)vmProps.get("VM_TOOLS_VERSION"));
			props.put("ANNOTATION", (String)vmProps.get("VM_ANNOTATION"));
			if(vmProps.get("VM_BOOT_TIME") != null)
				props.put("BOOT_TIME", (Long)vmProps.get("VM_BOOT_TIME"));
			props.put("MODIFIED_TIME", (Long)vmProps.get("VM_MODIFIED_TIME"));
			if(vmProps.get("VM_SUSPENDED_TIME") != null)
				props.put("SUSPENDED_TIME", (Long)vmProps.get("VM_SUSPENDED_TIME"));
			
			props.put("OVERALL_STATUS", vmProps.getProperty("OVERALL_STATUS"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ESXVMInfo", props);
			
			return true;
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - updateVMRow ] Exception while trying to update the VM");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Appends one ESXVMInfo row tying vmID to host esxID, built from vmProps. The Integer and Long
	 * casts accept null but throw for other types, which skips the whole row. Values read with get
	 * keep their stored type, while those read with getProperty become null unless they are
	 * Strings.
	 */
	public static void addVMRow (DataObject dataObject, Object esxID, Object vmID, Properties vmProps) {
		try {
			Row vmRow = new Row("ESXVMInfo");
			
			vmRow.set("ESX_ID", esxID);
			vmRow.set("VM_ID", vmID);
			vmRow.set("NAME", vmProps.getProperty("VM_NAME"));
			vmRow.set("GUEST_OS", vmProps.getProperty("GUEST_OS"));
			vmRow.set("GUEST_STATE", vmProps.getProperty("VM_GUEST_STATE"));
			vmRow.set("CPU", vmProps.get("CPU"));
			
			vmRow.set("MEMORY", (Integer)vmProps.get("MEMORY_MB"));
			vmRow.set("MEM_OVERHEAD", vmProps.get("VM_MEM_OVERHEAD_MB"));
			vmRow.set("TOOL_STATUS", vmProps.get("VM_TOOL_STATUS"));
			vmRow.set("TOOL_VERSION", vmProps.get("VM_TOOLS_VERSION"));
			vmRow.set("SS_FOLDER", vmProps.get("VM_SSFOLDER"));
			vmRow.set("CONF_FOLDER", vmProps.get("VM_CONFFOLDER"));
			vmRow.set("LOG_FOLDER", vmProps.get("VM_LOGFOLDER"));
			
			vmRow.set("ANNOTATION", vmProps.get("VM_ANNOTATION"));
			vmRow.set("UUID", vmProps.get("VM_UUID"));
			vmRow.set("BOOT_TIME", (Long)vmProps.get("VM_BOOT_TIME"));
			vmRow.set("MODIFIED_TIME", (Long)vmProps.get("VM_MODIFIED_TIME"));
			vmRow.set("SUSPENDED_TIME", (Long)vmProps.get("VM_SUSPENDED_TIME"));
			
			vmRow.set("IP", vmProps.getProperty("IP_ADDRESS"));
			vmRow.set("DNS_NAME", vmProps.getProperty("DNS_NAME"));
			vmRow.set("POWER_STATE", vmProps.getProperty("VM_POWER_STATE"));
			vmRow.set("CONNECTION_STATE", vmProps.getProperty("VM_CONNECTION_STATE"));
			vmRow.set("MAX_MEM_USAGE", (Integer)vmProps.get("VM_MAX_MEM_USAGE"));
			
			vmRow.set("MAX_CPU_USAGE", (Integer)vmProps.get("VM_MAX_CPU_USAGE"));
			vmRow.set("CPU_USAGE", (Integer)vmProps.get("VM_CPU_USAGE_MHZ"));
			vmRow.set("HOST_MEM_USAGE", (Integer)vmProps.get("VM_HOST_MEM_USAGE_MB"));
			vmRow.set("GUEST_MEM_USAGE", (Integer)vmProps.get("VM_GUEST_MEM_USAGE_B"));
			vmRow.set("OVERALL_STATUS", vmProps.getProperty("OVERALL_STATUS"));
			
			dataObject.addRow(vmRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addVMRow ] Exception while trying to add the VM");
			ex.printStackTrace();
		}
	}
		
	/**
	 * Appends one ESXVSwitchInfo row for a virtual switch of deviceId; MTU and the two port counts
	 * must be Integers or null, otherwise the cast throws and the row is skipped.
	 */
	public static void addVSwitchRow (DataObject dataObject, Object deviceId, Properties vswitchProps) {
		try {
			Row vswitchRow = new Row("ESXVSwitchInfo");
			
			vswitchRow.set("ESX_ID", deviceId);
			vswitchRow.set("VSWITCH_KEY", vswitchProps.getProperty("VSWITCH_KEY"));
			vswitchRow.set("NAME", vswitchProps.getProperty("VSWITCH_NAME"));
			vswitchRow.set("MTU", (Integer)vswitchProps.get("VSWITCH_MTU"));
			vswitchRow.set("FREE_PORTS", (Integer)vswitchProps.get("VSWITCH_FREE_PORTS"));
			vswitchRow.set("PORTS", (Integer)vswitchProps.get("VSWITCH_PORTS"));
			
			dataObject.addRow(vswitchRow);
		} catch(Exception ex) {
			out.warning("[ ESXServerUtil - addVSwitchRow ] Exception while trying to add an virtual switch");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Normalises a text value: null, empty or whitespace-only input becomes "Not Available", and
	 * anything else is returned trimmed. "  vmnic0 " gives "vmnic0", and "   " gives "Not
	 * Available". It never returns null, so its result is always accepted by the Properties puts
	 * in the update methods.
	 */
	public static String handleString(String value) {
		if(value != null && !(value.trim()).equals("")) {
			value = value.trim();
		} else {
			value = "Not Available";
		}
		
		return value;
	}
	
	/**
	 * Converts hertz to gigahertz and formats the result with the caller's NumberFormat; hz must
	 * be non-null or unboxing throws NullPointerException.
	 */
	public static String convertHzToGHz(Long hz, NumberFormat format) {
		// The divisor 1000*1000*1000 is 1,000,000,000 and fits in an int; dividing the double
		// keeps fractions, so 2,400,000,000 Hz gives 2.4 before formatting.
		double valueInGHz = hz.doubleValue() / (1000 * 1000 * 1000);
		String gHzValueInStr = format.format(valueInGHz);
		return gHzValueInStr;
	}
	
	/**
	 * Divides by 1024*1024, which is 1,048,576, so 5,242,880 bytes gives 5.0 MB before the
	 * caller's format is applied; a null value throws NullPointerException.
	 */
	public static String convertBytesToMB(Long valueInBytes, NumberFormat format) {
		double valueInMB = valueInBytes.doubleValue() / (1024 * 1024);
		String mbValueInStr = format.format(valueInMB);
		return mbValueInStr;
	}
		
	/**
	 * Joins the array with commas and no spaces: {"a","b","c"} gives "a,b,c", a one-element array
	 * gives just that element, and an empty array gives "". A null array is logged and also gives
	 * "", and a null element is appended as the text "null".
	 */
	public static String convertSAToStr(String[] values) {
		StringBuffer buffer = new StringBuffer();
		if(values != null) {
			for(int i = 0; i < values.length; i++) {
				if(i == 0) {
					buffer.append(values[i]);
				} else {
					buffer.append(",");
					buffer.append(values[i]);
				}
			}
		} else {
			out.warning("[ ESXServerUtil - convertSAToStr] String array is null");
		}
		return buffer.toString();
	}
	
	/**
	 * Divides megabytes by 1024 in double arithmetic, so 2048 gives 2.0 and 1536 gives 1.5 before
	 * formatting; a null value throws NullPointerException.
	 */
	public static String convertMBToGB(Integer valueInMB, NumberFormat format) {
		double valueInGB = valueInMB.doubleValue() / (1024);
		String gbValueInStr = format.format(valueInGB);
		return gbValueInStr;
	}
		
	/**
	 * Divides by 1024*1024*1024, which is 1,073,741,824 and still within int range, so
	 * 2,147,483,648 bytes gives 2.0 GB before formatting; a null value throws
	 * NullPointerException.
	 */
	public static String convertBytesToGB(Long valueInBytes, NumberFormat format) {
		double valueInGB = valueInBytes.doubleValue() / (1024 * 1024 * 1024);
		String gbValueInStr = format.format(valueInGB);
		return gbValueInStr;
	}	
}
