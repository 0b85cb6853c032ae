/*
 * Builds per-device RAID detail payloads as JSON by picking a vendor-specific database query from
 * the vendor and model strings. getRaidSnapshotInfo chooses one summary method. Each summary runs
 * a single select rooted at the Raid table, filtered to the given device ID, with two child tables
 * joined in: one feeds a disk section and the other a volume section. On success the result holds
 * a "raidDepthDetails" array: its first element carries "diskColNamelist" and "diskList", its
 * second "volColNamelist" and "volumelist". Any exception inside a summary yields an empty object
 * instead. All methods are static and share no mutable state, so they can be called in any order.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RaidApiHandler {

	static Logger out = Logger.getLogger("com.adventnet.san");
	public static final int CLEAR_ALARM_ID = 5;

	
	/**
	 * Routes to a summary method by comparing vendor case-insensitively against a chain of
	 * distinct names. For three of those names, a second test on model chooses between two
	 * summaries. vendor must be non-null because equalsIgnoreCase is called on it. model is read
	 * only inside those three branches, so a null model throws NullPointerException only there.
	 * The summaries swallow their own exceptions, but this method does not, so that exception
	 * reaches the caller. Example: a vendor given in all capitals still matches its mixed-case
	 * branch.
	 */
	public static JSONObject getRaidSnapshotInfo(long deviceID, String vendor, String model)
	{
		JSONObject json = new JSONObject();

		// Each test is an exact, case-insensitive whole-string match and the names are all
		// different, so reordering these branches would not change which summary runs. A vendor
		// string with extra spaces matches none of them and falls through to the default.
		if(vendor.equalsIgnoreCase("EMC")){
			json = getEMCRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("NetApp")){
			// contains is case-sensitive and matches anywhere in the string. A model such as
			// "X-SDK2" takes the first summary, while the same model written "x-sdk2" takes the
			// second.
			if(model.contains("SDK")){
				json = getNetappsdkRaidSummary(deviceID);
			} else{
				json = getNetappRaidSummary(deviceID);
			}
		}

		else if(vendor.equalsIgnoreCase("Infortrend")){
			json = getInfortrendRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("Areca")){
			json = getArecaRaidSummary(deviceID);
		}
		else if(vendor.equalsIgnoreCase("Accordance")){
			json = getAccordanceRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("HP")){
			// Same kind of substring test as above. A model lacking the marker, including one with
			// it in different letter case, goes to the other summary of this vendor.
			if(model.contains("MSA")){
				json = getHPMSARaidSummary(deviceID);
			} else{
				json = getHPEVARaidSummary(deviceID);
			}
			
		}

		else if(vendor.equalsIgnoreCase("EqualLogic")){
			json = getEqualLogicRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("IBM")){
			// Third model-based split. The two summaries it chooses between read different table
			// pairs and emit different column sets, so the payload shape inside the sections
			// depends on this test.
			if(model.contains("SVC")){
				json = getIbmSvcRaidSummary(deviceID);
			} else{
				json = getIbmDsRaidSummary(deviceID);
			}
		}

		else if(vendor.equalsIgnoreCase("LSI")){
			json = getLsiRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("Fujitsu")){
			// This named vendor is mapped explicitly to the generic DiskDrive/Volume layout. That
			// gives exactly the same result as letting it reach the final else.
			json = getDefaultRaidSummary(deviceID);
		}

		else if(vendor.equalsIgnoreCase("Promise")){
			json = getPromiseRaidSummary(deviceID);
		}

		else

		json = getDefaultRaidSummary(deviceID);


		return json;

	}


	
	/**
	 * Joins Raid to DiskDrive on DiskDrive.RAID_ID and to DiskUtilization on
	 * DiskUtilization.DEVICE_ID, both matched against Raid.DEVICE_ID. The result is then
	 * restricted to Raid.DEVICE_ID equal to deviceID. Disk rows and volume rows are then pulled
	 * out of the one DataObject separately, by table name. The only write to json is the last
	 * statement in the try, so any failure before it returns an object with no keys.
	 */
	public static JSONObject getNetappRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("DiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("DiskUtilization", "*"));

			selectQuery.addJoin(new Join("Raid", "DiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("DiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "DiskUtilization", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("DiskUtilization", "DEVICE_ID"), 0), 1));
					
			// The same comparison code as the join conditions is used here with a literal value.
			// This limits the whole select, and so both child tables, to one device.
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// Header labels for the disk table. Each disk object below uses exactly these four
			// strings as keys, so a label renamed here must also be renamed in the matching put
			// calls.
			String diskColNamelist[] = {"Name","Model","State","Capacity"};
			Iterator disk_i = dataObject.getRows("DiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				// Every column is cast to String. A value of another type throws
				// ClassCastException, which the catch below absorbs, discarding the whole payload.
				// A null column value makes org.json's put remove the key, so that disk object
				// simply lacks the field.
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("Model",(String)R2.get("DISK_MODEL"));
				jsonDiskObj.put("State",(String)R2.get("DISK_STATE"));
				jsonDiskObj.put("Capacity",(String)R2.get("DISK_CAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			// The disk section is added first, so consumers find disks at index 0 and volumes at
			// index 1 of raidDepthDetails. The order of these two puts is what fixes those
			// indexes.
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Total (TB)","Used (TB)"};
			Iterator volume_i = dataObject.getRows("DiskUtilization");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("VOLUMENAME"));
				// TOTAL and USED are read as Long and passed through unchanged. The "(TB)" in the
				// labels is not backed by any unit conversion in this method.
				jsonVolObj.put("Total (TB)",(Long)R3.get("TOTAL"));
				jsonVolObj.put("Used (TB)",(Long)R3.get("USED"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			// The single write into the returned object. Placing it last means a caller never sees
			// a half-built raidDepthDetails array.
			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	/**
	 * Same two-section layout, but both child tables join on their own RAID_ID column against
	 * Raid.DEVICE_ID. Disk rows yield seven String fields. Volume rows yield a String name plus
	 * nine Long values.
	 */
	public static JSONObject getNetappsdkRaidSummary(long deviceID)
	{

		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("NetAppSDKDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("NetAppSDKVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "NetAppSDKDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("NetAppSDKDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "NetAppSDKVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("NetAppSDKVolume", "RAID_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// The space and percentage fields of the disk section are read as String. The volume
			// section below reads its "Used Percentage" as Long, so the same label carries
			// different JSON types in the two sections.
			String diskColNamelist[] = {"Name","Type","Model","Shelf","Physical Space","Used Space","Used Percentage"};
			Iterator disk_i = dataObject.getRows("NetAppSDKDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("NAME"));
				jsonDiskObj.put("Type",(String)R2.get("TYPE"));
				jsonDiskObj.put("Model",(String)R2.get("MODEL"));
				jsonDiskObj.put("Shelf",(String)R2.get("SHELF"));
				// Disk column names are abbreviated differently from their labels, for example
				// PHY_SPACE feeds "Physical Space". Both sides must change together if either is
				// renamed.
				jsonDiskObj.put("Physical Space",(String)R2.get("PHY_SPACE"));
				jsonDiskObj.put("Used Space",(String)R2.get("USED_SPACE"));
				jsonDiskObj.put("Used Percentage",(String)R2.get("USED_PERCENTAGE"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Type","State","Total Size","Used Size","Remaining Size","Used Percentage","Disk Count","Total Files","Used Files"};
			Iterator volume_i = dataObject.getRows("NetAppSDKVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("NAME"));
				// Type and State are read as Long and emitted as raw numbers. No mapping to text
				// happens here, and a String stored in either column would throw and empty the
				// result.
				jsonVolObj.put("Type",(Long)R3.get("TYPE"));
				jsonVolObj.put("State",(Long)R3.get("STATE"));
				// The three size values are copied as stored. No relation among them, such as
				// total equal to used plus remaining, is checked or computed.
				jsonVolObj.put("Total Size",(Long)R3.get("TOTAL_SIZE"));
				jsonVolObj.put("Used Size",(Long)R3.get("USED_SIZE"));
				jsonVolObj.put("Remaining Size",(Long)R3.get("REMAINING_SIZE"));
				jsonVolObj.put("Used Percentage",(Long)R3.get("USED_PERCENTAGE"));
				jsonVolObj.put("Disk Count",(Long)R3.get("DISK_COUNT"));
				jsonVolObj.put("Total Files",(Long)R3.get("TOTAL_FILES"));
				jsonVolObj.put("Used Files",(Long)R3.get("USED_FILES"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;
		
	}
	/**
	 * Both child tables join on their own DEVICE_ID column, not RAID_ID, against Raid.DEVICE_ID.
	 * The row filter is the same as elsewhere. Seven disk fields and seven volume fields are
	 * emitted.
	 */
	public static JSONObject getEMCRaidSummary(long deviceID){
		
		
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "EMCSymmetrixDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("EMCSymmetrixDiskDrive", "DEVICE_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "EMCSymmetrixStorageVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("EMCSymmetrixStorageVolume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// The disk labels differ from the column names: "Name" is read from DISK_ID. Keep this
			// array and the put calls below in step.
			String diskColNamelist[] = {"Name","Manufacturer","Total Space","Configured Space","In Use","Caption","RPM"};
			Iterator disk_i = dataObject.getRows("EMCSymmetrixDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_ID"));
				jsonDiskObj.put("Manufacturer",(String)R2.get("MANUFACTURER"));
				// Space values are read as String and emitted unparsed, so any unit text stored
				// with them passes straight through to the payload.
				jsonDiskObj.put("Total Space",(String)R2.get("TOTAL_SPACE"));
				jsonDiskObj.put("Configured Space",(String)R2.get("CONFIGURED_SPACE"));
				jsonDiskObj.put("In Use",(String)R2.get("IN_USE"));
				jsonDiskObj.put("Caption",(String)R2.get("CAPTION"));
				jsonDiskObj.put("RPM",(String)R2.get("RPM"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Configured Space","Data Redundancy","Package Redundancy","WWN","Raid Level","Volume Attributes"};
			Iterator volume_i = dataObject.getRows("EMCSymmetrixStorageVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// The volume "Name" is filled from VOLUME_ID rather than a name column.
				jsonVolObj.put("Name",(String)R3.get("VOLUME_ID"));
				jsonVolObj.put("Configured Space",(String)R3.get("CONFIGURED_SPACE"));
				// The two redundancy columns are read as Integer and the rest as String. A stored
				// type that differs makes the cast throw, which drops the entire result, not just
				// this field.
				jsonVolObj.put("Data Redundancy",(Integer)R3.get("DATA_REDUNDANCY"));
				jsonVolObj.put("Package Redundancy",(Integer)R3.get("PACKAGE_REDUNDANCY"));
				jsonVolObj.put("WWN",(String)R3.get("WWN"));
				jsonVolObj.put("Raid Level",(String)R3.get("RAID_LEVEL"));
				jsonVolObj.put("Volume Attributes",(String)R3.get("VOLUME_ATTRIBUTES"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;
	
	}

	/**
	 * Generic layout: DiskDrive is joined on RAID_ID and the shared Volume table on DEVICE_ID,
	 * both against Raid.DEVICE_ID. The disk section is built exactly as in the DiskUtilization
	 * summary above. Volumes contribute six String fields. The dispatcher uses this both for one
	 * named vendor and for every unmatched vendor.
	 */
	public static JSONObject getDefaultRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("DiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("Volume", "*"));

			selectQuery.addJoin(new Join("Raid", "DiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("DiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "Volume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("Volume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Model","State","Capacity"};
			Iterator disk_i = dataObject.getRows("DiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("Model",(String)R2.get("DISK_MODEL"));
				jsonDiskObj.put("State",(String)R2.get("DISK_STATE"));
				jsonDiskObj.put("Capacity",(String)R2.get("DISK_CAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			// Six volume labels. The next two summaries that read the shared Volume table emit
			// these same six keys in this order.
			String volColNamelist[] = {"Name","Raid Level","WWN","Capacity","State","Status"};
			Iterator volume_i = dataObject.getRows("Volume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// The volume "Name" label is filled from LABEL. The other five keys mirror their
				// column names.
				jsonVolObj.put("Name",(String)R3.get("LABEL"));
				jsonVolObj.put("Raid Level",(String)R3.get("RAID_LEVEL"));
				jsonVolObj.put("WWN",(String)R3.get("WWN"));
				jsonVolObj.put("Capacity",(String)R3.get("CAPACITY"));
				jsonVolObj.put("State",(String)R3.get("STATE"));
				jsonVolObj.put("Status",(String)R3.get("STATUS"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	/**
	 * A vendor-specific disk table is joined on RAID_ID and a vendor-specific volume table on
	 * DEVICE_ID. Four disk fields and five volume fields are emitted, all cast to String.
	 */
	public static JSONObject getLsiRaidSummary(long deviceID)
	{
	
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("LsiDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("LsiVolume", "*"));
			

			selectQuery.addJoin(new Join("Raid", "LsiDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("LsiDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "LsiVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("LsiVolume", "DEVICE_ID"), 0), 1));
			
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// "Mode" appears here in place of the "Model" and "State" labels used by the generic
			// disk layout. Consumers must read the label list rather than assume fixed columns.
			String diskColNamelist[] = {"Name","WWN","Mode","Capacity"};
			Iterator disk_i = dataObject.getRows("LsiDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("WWN",(String)R2.get("WWN"));
				jsonDiskObj.put("Mode",(String)R2.get("MODE"));
				// The "Capacity" label is filled from USABLE_CAPACITY, not from a raw capacity
				// column.
				jsonDiskObj.put("Capacity",(String)R2.get("USABLE_CAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Raid Level","WWN","Capacity","Status"};
			Iterator volume_i = dataObject.getRows("LsiVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// The volume "Name" comes from VOLUME_ID. "Status" is the only health-style field
				// here, since this layout has no separate State column.
				jsonVolObj.put("Name",(String)R3.get("VOLUME_ID"));
				jsonVolObj.put("Raid Level",(String)R3.get("RAID_LEVEL"));
				jsonVolObj.put("WWN",(String)R3.get("WWN"));
				jsonVolObj.put("Capacity",(String)R3.get("CAPACITY"));
				jsonVolObj.put("Status",(String)R3.get("STATUS"));
				jsonVolumeArr.put(jsonVolObj);
			} 


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
		
	}
	
	/**
	 * Only the disk table is vendor-specific, joined on RAID_ID. Volumes come from the shared
	 * Volume table joined on DEVICE_ID, emitting the same six fields as the generic layout.
	 */
	public static JSONObject getAccordanceRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("AccordanceDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("Volume", "*"));

			selectQuery.addJoin(new Join("Raid", "AccordanceDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("AccordanceDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "Volume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("Volume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// Just two disk labels. The diskList objects below carry only these two keys.
			String diskColNamelist[] = {"Name","Model"};
			Iterator disk_i = dataObject.getRows("AccordanceDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				// The "Model" label is filled from a column named DISK_MODE. A rename of either
				// must be reflected here.
				jsonDiskObj.put("Model",(String)R2.get("DISK_MODE"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Raid Level","WWN","Capacity","State","Status"};
			Iterator volume_i = dataObject.getRows("Volume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// Identical field mapping to the generic volume section. A change to the shared
				// Volume table's columns affects this method and the other Volume readers alike.
				jsonVolObj.put("Name",(String)R3.get("LABEL"));
				jsonVolObj.put("Raid Level",(String)R3.get("RAID_LEVEL"));
				jsonVolObj.put("WWN",(String)R3.get("WWN"));
				jsonVolObj.put("Capacity",(String)R3.get("CAPACITY"));
				jsonVolObj.put("State",(String)R3.get("STATE"));
				jsonVolObj.put("Status",(String)R3.get("STATUS"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}
	/**
	 * Disks come from the shared DiskDrive table, joined on RAID_ID, with the generic four fields.
	 * Volumes come from a vendor volume-set table joined on DEVICE_ID and emit seven fields.
	 */
	public static JSONObject getArecaRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("DiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("ArecaRaidVolumeSet", "*"));

			selectQuery.addJoin(new Join("Raid", "DiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("DiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "ArecaRaidVolumeSet", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("ArecaRaidVolumeSet", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Model","State","Capacity"};
			Iterator disk_i = dataObject.getRows("DiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("Model",(String)R2.get("DISK_MODEL"));
				jsonDiskObj.put("State",(String)R2.get("DISK_STATE"));
				jsonDiskObj.put("Capacity",(String)R2.get("DISK_CAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			// Seven volume labels. The list has a space after the first comma, which does not
			// affect the values, and each label must match a key put below.
			String volColNamelist[] = {"Name","Raid Level", "Raid Name","Capacity","State","Max Speed","Disks"};
			Iterator volume_i = dataObject.getRows("ArecaRaidVolumeSet");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// Every volume column here is prefixed VOL_. The label is the column name without
				// the prefix, reworded, such as VOL_RAIDNAME to "Raid Name".
				jsonVolObj.put("Name",(String)R3.get("VOL_NAME"));
				jsonVolObj.put("Raid Level",(String)R3.get("VOL_RAIDLEVEL"));
				jsonVolObj.put("Raid Name",(String)R3.get("VOL_RAIDNAME"));
				jsonVolObj.put("Capacity",(String)R3.get("VOL_CAPACITY"));
				jsonVolObj.put("State",(String)R3.get("VOL_STATE"));
				jsonVolObj.put("Max Speed",(String)R3.get("VOL_MAXSPEED"));
				// "Disks" is read as Integer, while every other volume field is a String. A
				// non-Integer value would throw and empty the whole result.
				jsonVolObj.put("Disks",(Integer)R3.get("VOL_NUMDISKS"));				
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	/**
	 * Both vendor-specific child tables join on their RAID_ID column against Raid.DEVICE_ID. Every
	 * emitted field in both sections is cast to String.
	 */
	public static JSONObject getEqualLogicRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("EqualLogicDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "EqualLogicDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("EqualLogicDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "EqualLogicStorageVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("EqualLogicStorageVolume", "RAID_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// The disk labels here include an administrative status and a serial number instead of
			// model and capacity. The two sections therefore have different widths from the
			// generic layout.
			String diskColNamelist[] = {"Name","Type","Admin Status","Serial Number"};
			Iterator disk_i = dataObject.getRows("EqualLogicDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("Type",(String)R2.get("DISK_TYPE"));
				jsonDiskObj.put("Admin Status",(String)R2.get("ADMIN_STATUS"));
				jsonDiskObj.put("Serial Number",(String)R2.get("SERIAL_NUMBER"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Status","Total Space","Access Type","Connections"};
			Iterator volume_i = dataObject.getRows("EqualLogicStorageVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// Five volume fields, all String. "Connections" is read as a String, not a number,
				// so any counting or sorting must parse it.
				jsonVolObj.put("Name",(String)R3.get("VOLUME_NAME"));
				jsonVolObj.put("Status",(String)R3.get("STATUS"));
				jsonVolObj.put("Total Space",(String)R3.get("TOTAL_SPACE"));
				jsonVolObj.put("Access Type",(String)R3.get("ACCESS_TYPE"));
				jsonVolObj.put("Connections",(String)R3.get("CONNECTIONS"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	/**
	 * The vendor disk table is joined on RAID_ID. Volumes come from the shared Volume table joined
	 * on DEVICE_ID, giving the six generic volume fields.
	 */
	public static JSONObject getPromiseRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("PromiseDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("Volume", "*"));

			selectQuery.addJoin(new Join("Raid", "PromiseDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("PromiseDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "Volume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("Volume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// Six disk labels. The last, "Status", is filled from a SMART status column rather
			// than a general state column.
			String diskColNamelist[] = {"Name","Block Size","Configurable Capacity","Used Capacity","Free Capacity","Status"};
			Iterator disk_i = dataObject.getRows("PromiseDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_IDENTIFIER"));
				jsonDiskObj.put("Block Size",(String)R2.get("BLOCK_SIZE"));
				// "Configurable Capacity" is read as Long while "Used Capacity" and "Free
				// Capacity" are String. The three capacity values therefore reach the JSON as
				// different types, and no arithmetic links them here.
				jsonDiskObj.put("Configurable Capacity",(Long)R2.get("CONFIGURABLE_CAPACITY"));
				jsonDiskObj.put("Used Capacity",(String)R2.get("USED_CAPACITY"));
				jsonDiskObj.put("Free Capacity",(String)R2.get("FREE_CAPACITY"));
				jsonDiskObj.put("Status",(String)R2.get("SMART_STATUS"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Raid Level","WWN","Capacity","State","Status"};
			Iterator volume_i = dataObject.getRows("Volume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				// Same six-field mapping from the shared Volume table as the generic layout. Only
				// the disk section of this method is vendor-specific.
				jsonVolObj.put("Name",(String)R3.get("LABEL"));
				jsonVolObj.put("Raid Level",(String)R3.get("RAID_LEVEL"));
				jsonVolObj.put("WWN",(String)R3.get("WWN"));
				jsonVolObj.put("Capacity",(String)R3.get("CAPACITY"));
				jsonVolObj.put("State",(String)R3.get("STATE"));
				jsonVolObj.put("Status",(String)R3.get("STATUS"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
			// dont throw exception
		}

		return json;

		
	}

	/**
	 * The first section is filled from a logical-drive table rather than physical disks. It is
	 * still stored under diskColNamelist and diskList, so the output keeps the common shape. Both
	 * child tables join on DEVICE_ID. The second table name is written in lower case in the
	 * select, the join and getRows. Those uses must stay spelled identically, since rows are
	 * looked up by that exact name.
	 */
	public static JSONObject getInfortrendRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive", "*"));
			selectQuery.addSelectColumn(new Column("infortrendraidlogicalvolume", "*"));

			selectQuery.addJoin(new Join("Raid", "InfortrendRaidLogicalDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("InfortrendRaidLogicalDrive", "DEVICE_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "infortrendraidlogicalvolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("infortrendraidlogicalvolume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			// Nine labels, the widest disk section in this class. The first five come from LD_
			// String columns and the last four from Integer drive counts.
			String diskColNamelist[] = {"Name","Size","Raid Level","Status","State","Total Drives","Online Drives","Spare Drives","Failed Drives"};
			Iterator disk_i = dataObject.getRows("InfortrendRaidLogicalDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("LD_ID"));
				jsonDiskObj.put("Size",(String)R2.get("LD_SIZE"));
				jsonDiskObj.put("Raid Level",(String)R2.get("LD_RAIDLEVEL"));
				jsonDiskObj.put("Status",(String)R2.get("LD_STATUS"));
				jsonDiskObj.put("State",(String)R2.get("LD_STATE"));
				// The four drive counts are read as Integer and emitted as separate numbers.
				// Nothing here checks that the online, spare and failed counts add up to the
				// total.
				jsonDiskObj.put("Total Drives",(Integer)R2.get("LD_TOTALDRVCOUNT"));
				jsonDiskObj.put("Online Drives",(Integer)R2.get("LD_ONLINEDRVCOUNT"));
				jsonDiskObj.put("Spare Drives",(Integer)R2.get("LD_SPAREDRVCOUNT"));
				jsonDiskObj.put("Failed Drives",(Integer)R2.get("LD_FAILEDDRVCOUNT"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			// Five labels for logical volumes. "Disk List" is a single String taken from
			// LV_LDLIST, not a JSON array.
			String volColNamelist[] = {"Name","Size","Disk Count","Disk List","Volume Assignment"};
			Iterator volume_i = dataObject.getRows("infortrendraidlogicalvolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("LV_ID"));
				jsonVolObj.put("Size",(String)R3.get("LV_SIZE"));
				// "Disk Count" is the only Integer in this section. The other volume fields are
				// cast to String.
				jsonVolObj.put("Disk Count",(Integer)R3.get("LV_LDCOUNT"));
				jsonVolObj.put("Disk List",(String)R3.get("LV_LDLIST"));
				jsonVolObj.put("Volume Assignment",(String)R3.get("LV_ASSIGNMENT"));

				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	/**
	 * The vendor disk table and a generic storage-volume table are both joined on their DEVICE_ID
	 * against Raid.DEVICE_ID. Seven disk fields and three volume fields are emitted, all as
	 * String.
	 */
	public static JSONObject getHPEVARaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("HPEVADisk", "*"));
			selectQuery.addSelectColumn(new Column("SMIStorageVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "HPEVADisk", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("HPEVADisk", "DEVICE_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "SMIStorageVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("SMIStorageVolume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Status","Model","Capacity (GB)","Occupancy","Manufacturer","Firmware Version"};
			Iterator disk_i = dataObject.getRows("HPEVADisk");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				jsonDiskObj.put("Name",(String)R2.get("DISK_NAME"));
				// "Status" is filled from OPERATIONAL_STATE. The label "Capacity (GB)" below is
				// not backed by any conversion; FORMATTED_CAPACITY is copied as stored.
				jsonDiskObj.put("Status",(String)R2.get("OPERATIONAL_STATE"));
				jsonDiskObj.put("Model",(String)R2.get("MODEL_NUMBER"));
				jsonDiskObj.put("Capacity (GB)",(String)R2.get("FORMATTED_CAPACITY"));
				jsonDiskObj.put("Occupancy",(String)R2.get("OCCUPANCY"));
				jsonDiskObj.put("Manufacturer",(String)R2.get("MANUFACTURER"));
				jsonDiskObj.put("Firmware Version",(String)R2.get("FIRMWARE_REVISION"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			// Only three volume labels. "Capacity Requested" is read from VOLUME_SPACE.
			String volColNamelist[] = {"Name","Capacity Requested","Status"};
			Iterator volume_i = dataObject.getRows("SMIStorageVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("VOLUME_NAME"));
				jsonVolObj.put("Capacity Requested",(String)R3.get("VOLUME_SPACE"));
				jsonVolObj.put("Status",(String)R3.get("VOLUME_STATUS"));

				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

	
	/**
	 * Both vendor-specific child tables join on their RAID_ID column against Raid.DEVICE_ID. Five
	 * disk fields and five volume fields are emitted, all cast to String.
	 */
	public static JSONObject getHPMSARaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("HPMSA2312DiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("HPMSA2312StorageVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "HPMSA2312DiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("HPMSA2312DiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "HPMSA2312StorageVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("HPMSA2312StorageVolume", "RAID_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Manufacturer","Type","Free Capacity","Used Capacity"};
			Iterator disk_i = dataObject.getRows("HPMSA2312DiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				// The disk "Name" comes from DRIVE_ID. The capacity columns carry a DISK_ prefix
				// that the labels drop.
				jsonDiskObj.put("Name",(String)R2.get("DRIVE_ID"));
				jsonDiskObj.put("Manufacturer",(String)R2.get("DISK_MANUFACTURER"));
				jsonDiskObj.put("Type",(String)R2.get("DISK_TYPE"));
				jsonDiskObj.put("Free Capacity",(String)R2.get("DISK_FREECAPACITY"));
				jsonDiskObj.put("Used Capacity",(String)R2.get("DISK_USEDCAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Status","Total Capacity","Free Capacity","Used Capacity"};
			Iterator volume_i = dataObject.getRows("HPMSA2312StorageVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("NAME"));
				// The volume "Status" is read from OPERATIONAL_STATUS. The three capacities are
				// copied as Strings without checking that free plus used equals total.
				jsonVolObj.put("Status",(String)R3.get("OPERATIONAL_STATUS"));
				jsonVolObj.put("Total Capacity",(String)R3.get("TOTAL_CAPACITY"));
				jsonVolObj.put("Free Capacity",(String)R3.get("FREE_CAPACITY"));
				jsonVolObj.put("Used Capacity",(String)R3.get("USED_CAPACITY"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

	}
	
	/**
	 * Both vendor tables join on their own DEVICE_ID against Raid.DEVICE_ID. Five disk fields and
	 * seven volume fields are emitted, all cast to String.
	 */
	public static JSONObject getIbmSvcRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("IBMTSSVCDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("IBMTSSVCStVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "IBMTSSVCDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("IBMTSSVCDiskDrive", "DEVICE_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "IBMTSSVCStVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("IBMTSSVCStVolume", "DEVICE_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Manufacturer","Serial No","Free Capacity","Used Capacity"};
			Iterator disk_i = dataObject.getRows("IBMTSSVCDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				// The disk "Name" comes from a plain NAME column. Free and used capacity are
				// copied as stored Strings.
				jsonDiskObj.put("Name",(String)R2.get("NAME"));
				jsonDiskObj.put("Manufacturer",(String)R2.get("MANUFACTURER"));
				jsonDiskObj.put("Serial No",(String)R2.get("SERIAL_NO"));
				jsonDiskObj.put("Free Capacity",(String)R2.get("FREE_CAPACITY"));
				jsonDiskObj.put("Used Capacity",(String)R2.get("USED_CAPACITY"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Type","Status","Total Capacity","Free Capacity","Used Capacity","Cache Status"};
			Iterator volume_i = dataObject.getRows("IBMTSSVCStVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("VOLUME_NAME"));
				jsonVolObj.put("Type",(String)R3.get("TYPE"));
				// "Status" is read from OPERATIONALSTATUS, without an underscore, unlike similar
				// columns in other tables. "Cache Status" comes from CACHE_STATE.
				jsonVolObj.put("Status",(String)R3.get("OPERATIONALSTATUS"));
				jsonVolObj.put("Total Capacity",(String)R3.get("TOTAL_CAPACITY"));
				jsonVolObj.put("Free Capacity",(String)R3.get("FREE_CAPACITY"));
				jsonVolObj.put("Used Capacity",(String)R3.get("USED_CAPACITY"));
				jsonVolObj.put("Cache Status",(String)R3.get("CACHE_STATE"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
		
	}
	
	
	/**
	 * Both vendor tables join on their RAID_ID against Raid.DEVICE_ID. Block figures in both
	 * sections are read as Long and the descriptive fields as String.
	 */
	public static JSONObject getIbmDsRaidSummary(long deviceID)
	{
		JSONObject json = new JSONObject();
		try{
			JSONArray jsonArr = new JSONArray();
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Raid"));
			selectQuery.addSelectColumn(new Column("Raid", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("IBMDSDiskDrive", "*"));
			selectQuery.addSelectColumn(new Column("IBMDSVolume", "*"));

			selectQuery.addJoin(new Join("Raid", "IBMDSDiskDrive", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("IBMDSDiskDrive", "RAID_ID"), 0), 1));
			selectQuery.addJoin(new Join("Raid", "IBMDSVolume", new Criteria(new Column("Raid", "DEVICE_ID"), new Column("IBMDSVolume", "RAID_ID"), 0), 1));
					
			Criteria criteria = new Criteria(new Column("Raid", "DEVICE_ID"), deviceID, 0);
			selectQuery.setCriteria(criteria);	
			DataObject dataObject = DataAccess.get(selectQuery);

			JSONArray jsonDiskArr = new JSONArray();
			JSONObject jsonRaidDisk = new JSONObject();
			String diskColNamelist[] = {"Name","Status","Blocks","Block Size","Consumable Blocks","Manufacturer"};
			Iterator disk_i = dataObject.getRows("IBMDSDiskDrive");
			while(disk_i.hasNext())
			{
				Row R2 = (Row)disk_i.next();
				JSONObject jsonDiskObj = new JSONObject();
				// The disk "Status" label is filled from HEALTH_STATE, whereas in the volume
				// section "Status" comes from OPERATIONAL_STATUS and HEALTH_STATE feeds "State".
				// The same label maps to different columns across the two sections.
				jsonDiskObj.put("Name",(String)R2.get("DRIVE_NAME"));
				jsonDiskObj.put("Status",(String)R2.get("HEALTH_STATE"));
				// The block count, block size and consumable blocks are passed through as separate
				// Long values; no byte total is computed. For example, Blocks 1000 and Block Size
				// 512 appear as those two numbers, not as 512000.
				jsonDiskObj.put("Blocks",(Long)R2.get("NO_OF_BLOCKS"));
				jsonDiskObj.put("Block Size",(Long)R2.get("BLOCK_SIZE"));
				jsonDiskObj.put("Consumable Blocks",(Long)R2.get("CONSUMABLE_BLOCKS"));
				jsonDiskObj.put("Manufacturer",(String)R2.get("MANUFACTURER"));
				jsonDiskArr.put(jsonDiskObj);
			}

			jsonRaidDisk.put("diskColNamelist",diskColNamelist);
			jsonRaidDisk.put("diskList",jsonDiskArr);
			jsonArr.put(jsonRaidDisk);

			JSONArray jsonVolumeArr = new JSONArray();
			JSONObject jsonVol = new JSONObject();
			String volColNamelist[] = {"Name","Status","State","Blocks","Block Size","Consumable Blocks","Total Capacity","Consumable Capacity"};
			Iterator volume_i = dataObject.getRows("IBMDSVolume");
			while(volume_i.hasNext()){
				Row R3 = (Row)volume_i.next();
				JSONObject jsonVolObj = new JSONObject();
				jsonVolObj.put("Name",(String)R3.get("VOLUME_NAME"));
				jsonVolObj.put("Status",(String)R3.get("OPERATIONAL_STATUS"));
				jsonVolObj.put("State",(String)R3.get("HEALTH_STATE"));
				jsonVolObj.put("Blocks",(Long)R3.get("NO_OF_BLOCKS"));
				jsonVolObj.put("Block Size",(Long)R3.get("BLOCK_SIZE"));
				jsonVolObj.put("Consumable Blocks",(Long)R3.get("CONSUMABLE_BLOCKS"));
				// The capacity fields are Strings while the block fields just above are Long. A
				// consumer comparing them must convert units and types itself.
				jsonVolObj.put("Total Capacity",(String)R3.get("TOTAL_CAPACITY"));
				jsonVolObj.put("Consumable Capacity",(String)R3.get("CONSUMABLE_CAPACITY"));
				jsonVolumeArr.put(jsonVolObj);
			}


			jsonVol.put("volColNamelist",volColNamelist);
			jsonVol.put("volumelist",jsonVolumeArr);
			jsonArr.put(jsonVol);

			// As in every summary here, this is the only write into json. An exception anywhere
			// above, including a failed cast, returns an object with no raidDepthDetails key.
			json.put("raidDepthDetails", jsonArr);
		
		} catch(Exception exp){
		// dont throw exception
		}

		return json;

		
	}

}
