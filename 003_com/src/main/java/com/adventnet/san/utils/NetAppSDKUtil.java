/*
 * Keeps database tables in step with the disks, volumes, aggregates and LUNs that a storage system
 * reports through the NaServer and NaElement API. A caller opens the shared static session with
 * getNaServer. It then passes lists of names and name-to-element tables to updateDiskDrives,
 * updateVolumes, updateAggregates and updateLuns. Each of those four compares this pass's keys
 * with keys cached per managed-object name, or read from the table on first use. New keys get rows
 * through the add...Row builders, known keys get their cells rewritten, and vanished keys lose
 * their rows and link rows and raise an event. Byte counts are stored as unit-suffixed text from
 * convertBytesIntoKbUptoPb, and updateLuns sends its own requests over the shared session, so it
 * has to run before closeNaServer.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import netapp.manage.NaElement;
import netapp.manage.NaServer;

/**
 * This class is to supply the util methods specific to NA toolkit
 */
public class NetAppSDKUtil {

    /**
     * Messages go to a logger named under the discovery package rather than this class's own
     * package, so log levels set for that name govern everything logged here.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.discovery.NetAppSDKUtil");

    // Current session
    public static NaServer naServer = null;
    /**
     * Prefixed to the hex form of a LUN serial number to build the WWN column in addSDKLunRow; a
     * 12-character ASCII serial gives 24 hex digits, so the stored WWN has 32.
     */
    public static final String NA_LUN_WWN_PREFIX = "60a98000";

    // Opens the session object
    public static void getNaServer(String ipAddress, String username, String password) throws Exception {
        // This replaces the one static session of all filers, which updateLuns uses for LUN map
        // lookups; its users hold NetAppSDKUtil.class from here to their last call or closeNaServer.
        naServer = new NaServer(ipAddress, 1, 4);
        // Authentication style and admin credentials are set on the new session object; every
        // request in the shown code goes out through getNaElement's invokeElem on a session
        // configured this way.
        naServer.setStyle(1);
        naServer.setAdminUser(username, password);
    }

    // Close the session object
    public static void closeNaServer() throws Exception {
        // The null check makes a second call, or a call before any getNaServer, do nothing; the
        // field is reset to null so the next getNaServer starts from an empty slot.
        if(naServer != null){
            naServer.close();
            naServer = null;
        }
    }

    // Returns the NaElement for the supplied apiCall using the session object
    public static NaElement getNaElement(NaServer naServer, String apiCall[]) throws Exception {
        // apiCall holds the API name at index 0 followed by child name/value pairs, so its length
        // must be odd; for example {"lun-map-list-info", "path", "/vol/v1/l0"} builds one request
        // with a single path child.
        NaElement naElement = new NaElement(apiCall[0]);
        int len = apiCall.length;
        if(len > 1){
            // Stepping by 2 pairs apiCall[i] as the child name with apiCall[i+1] as its value; an
            // even-length array makes the last i+1 run past the end and throw
            // ArrayIndexOutOfBoundsException.
            for(int i=1; i<len; i+=2){
                naElement.addNewChild(apiCall[i], apiCall[i+1]);
            }
        }
        // The reply element from the given session is returned as it is, and any failure of the
        // call reaches the caller as an exception.
        return naServer.invokeElem(naElement);
    }

    // returns the child values for the specified keys. If Key value is null
    // populates it with "Not Available" string
    public static String[] getChildContentValues(NaElement naEle, String childName,
	    			String strArr[]) throws Exception{
        // The caller's key array is overwritten in place with the values, and the same array is
        // returned. Passing a fresh array literal on each call, as the update methods do, keeps
        // keys and values from mixing.
        int len = strArr.length;
        String val = null;
		for(int i=0; i<len; i++){
			// An empty childName reads the keys directly under naEle; any other name first
			// descends into that child, and a null childName throws NullPointerException on this
			// test.
			if(childName.equals("")){
				val = naEle.getChildContent(strArr[i]);
			}else{
				val = naEle.getChildByName(childName).getChildContent(strArr[i]);
			}
			// A missing child yields the text "Not Available" instead of null. For keys {"name",
			// "shelf"} with only name present the result is {"d1", "Not Available"}, and numeric
			// parsing of such an entry later throws NumberFormatException.
			if(val == null){
				strArr[i] = "Not Available";
			}else{
				strArr[i] = val;
	    	}
		}
		return strArr;
    }

    /**
     * Divides by 1024 twice and truncates toward zero to three decimals through the long cast:
     * "1536000" gives 1.46484375, then 1464, then 1.464. Non-numeric input throws
     * NumberFormatException to the caller.
     */
    public static Double convertMBToTB(String val) throws Exception{
    	double valDo = Double.parseDouble(val);
    	long valLong = (long) (((((valDo / (1024.0)) / (1024.0)) * 1000.0)));
    	double result = valLong/1000.0;
    	return result;
    }

    /**
     * "1500" gives 1.46484375 after one division by 1024, then 1464 after the cast and 1.464 as
     * the result; this is truncation, not rounding, so 1.4649 would also become 1.464.
     */
    public static Double convertMBToGB(String val) throws Exception{
    	double valDo = Double.parseDouble(val);
    	long valLong = (long) (((valDo / (1024.0)) * 1000.0) );
    	double result = valLong/1000.0;
    	return result;
    }
    /**
     * Picks the largest binary unit from KB to PB under which the value is still at least 1,
     * truncates to three decimals and appends the unit; the result is text so it can go straight
     * into string columns.
     */
    public static  String convertBytesIntoKbUptoPb(String totalBytes) {
    	double result = 0;

    	try {
			double bytes = Double.parseDouble(totalBytes);
			// Zero returns the double's text "0.0" with no unit.
			if(bytes == 0) {
				return bytes + "";
			} else if (((bytes/1024) < 1024) && ((bytes/1024) >= 1)) {
				// The KB test comes first among nonzero values, so 1536 bytes gives 1.5 KB; only
				// values from 0 up to just under 1024 reach the next branch.
				double totalBytesDoub = Double.parseDouble(totalBytes);
				long totSizeTBLong = (long) (((totalBytesDoub / Math.pow(1024,1)) * 1000));
				return (double)totSizeTBLong/1000 + " KB";
			} else if(((bytes/1024) >= 0) && ((bytes/1024)) < 1) {
				// Values below one KB come back as the input text itself, with no unit and no
				// reformatting, so "512" stays "512".
				return totalBytes;
			} else if((bytes/Math.pow(1024,2)) < 1024 && ((bytes/Math.pow(1024,2))) >= 1) {
				double totalBytesDoub = Double.parseDouble(totalBytes);
				long totSizeTBLong = (long) (((totalBytesDoub / Math.pow(1024,2)) * 1000));
				return (double)totSizeTBLong / 1000 + " MB";
			} else if ((bytes/Math.pow(1024,3)) < 1024 && ((bytes/Math.pow(1024,3))) >= 1) {
	   	    	double totalBytesDoub = Double.parseDouble(totalBytes);
	   	    	long totSizeTBLong = (long) (((totalBytesDoub / Math.pow(1024,3)) * 1000));
	   	    	return (double)totSizeTBLong / 1000 + " GB";
	   	    } else if ((bytes/Math.pow(1024,4)) < 1024 && ((bytes/Math.pow(1024,4))) >= 1) {
		    	double totalBytesDoub = Double.parseDouble(totalBytes);
		    	long totSizeTBLong = (long) (((totalBytesDoub / Math.pow(1024,4)) * 1000));
		    	return (double)totSizeTBLong / 1000 + " TB";
	   	    } else {
	   	    	double totalBytesDoub = Double.parseDouble(totalBytes);
		    	long totSizeTBLong = (long) (((totalBytesDoub / Math.pow(1024,5)) * 1000));
		    	return (double)totSizeTBLong / 1000 + " PB";
	   	    }
		} catch (Exception ex) {
			// Non-numeric or null input ends up here: it is logged and the input is returned
			// unchanged, so "Not Available" from getChildContentValues passes through as stored
			// text.
			out.warning("[ NetAppSDKUtil - convertBytesIntoKbUptoPb ] Exception while trying to convert bytes to TB");
			ex.printStackTrace();
		}
    	return totalBytes;
    }

    /**
     * Sums disk and aggregate sizes from two element lists into a Properties map of Double
     * capacities and Integer disk counts. Because these values are not strings, callers must read
     * them with get, since getProperty returns null for them.
     */
    public static Properties getRaidCapacities(List diskNaEleList, List aggNaEleList) throws Exception{
    	int noOfDisk = diskNaEleList.size();
    	int noOfAgg = aggNaEleList.size();

    	int noOfSpareDisk = 0;
    	int noOfFiledDisk = 0;
    	String raidState = "";

    	out.info("_______Length of diskNaEleList________ :: "+noOfDisk+"_______Length of aggNaEleList________"+noOfAgg);

    	Properties props = new Properties();

    	double totalCap = 0;
    	double configCap = 0;
    	double usedCap = 0;
    	double freeCap = 0;
    	double formattedCap = 0;
    	double spareCap = 0;

    	NaElement naElement = null;

    	for(int i =0; i<noOfDisk ; i++){
    		naElement = (NaElement) diskNaEleList.get(i);
    		// Each disk element must carry raid-state; a missing one leaves raidState null, and
    		// the equalsIgnoreCase calls below then throw and end the whole computation.
    		raidState = naElement.getChildContent("raid-state"); 
    		//active, failed, pending, reconstructing, partner, broken, spare, unfail,zeroing,spin_failed

    		if(raidState.equalsIgnoreCase("broken")){
    			// Only broken counts as failed and only spare counts as spare; every other state,
    			// pending and reconstructing included, ends up in activeDisks.
    			noOfFiledDisk += 1;
    		} else if(raidState.equalsIgnoreCase("spare")){
    			noOfSpareDisk += 1;
    		}

    		// Broken disks add nothing to total or formatted capacity. All others add
    		// physical-space and used-space, which must parse as numbers or the method throws.
    		if(!raidState.equalsIgnoreCase("broken")){
    			totalCap += Double.parseDouble(naElement.getChildContent("physical-space")) / (1024);
	    		formattedCap += Double.parseDouble(naElement.getChildContent("used-space")) / (1024);
	    		
	    		// Spare capacity takes the used-space of spare, pending and reconstructing disks,
	    		// so those disks count in both formatted and spare capacity.
	    		if(raidState.equalsIgnoreCase("spare") || raidState.equalsIgnoreCase("pending") || raidState.equalsIgnoreCase("reconstructing")){
	    			spareCap += Double.parseDouble(naElement.getChildContent("used-space")) / (1024);
	    		}
    		}
    		
    	}

    	for(int i =0; i<noOfAgg ; i++){
    		naElement = (NaElement) aggNaEleList.get(i);
    		// Aggregate sizes are summed whatever the aggregate's state; a missing size child
    		// gives null to parseDouble, which throws.
    		configCap += Double.parseDouble(naElement.getChildContent("size-total")) / (1024);
    		usedCap += Double.parseDouble(naElement.getChildContent("size-used")) / (1024);
    		freeCap += Double.parseDouble(naElement.getChildContent("size-available")) / (1024);
    		out.info(" Total :: "+totalCap+" Used :: "+usedCap+" Free :: "+freeCap);
    	}

    	// Each sum was divided by 1024 as it was accumulated and is divided again here, so a child
    	// value of 1073741824 contributes 1024.0.
    	props.put("raidTotalCap",(totalCap/1024));
    	props.put("raidConfigCap",(configCap/1024));
    	props.put("raidUsedCap",(usedCap/1024));
    	props.put("raidFreeCap",(freeCap/1024));
    	props.put("raidFormattedCap",(formattedCap/1024));
    	props.put("raidSpareCap",(spareCap/1024));
    	props.put("failedDisks", noOfFiledDisk);
    	props.put("spareDisks", noOfSpareDisk);
    	// For example, 10 disks with 1 broken and 2 spare give failedDisks 1, spareDisks 2 and
    	// activeDisks 7.
    	props.put("activeDisks", noOfDisk- (noOfFiledDisk + noOfSpareDisk) );

    	out.info("****** System capacities ******* \n"+props+"\n\n");

    	return props;
    }

    /**
     * Each add...Row method builds one row for its named table and appends it to raidObject.
     * Nothing reaches the database until the caller hands that DataObject to DataAccess.add, as
     * the update methods do.
     */
    public static void addSDKDiskToAggrRow(DataObject raidObject, Object raidDeviceId, String disk, String aggr) throws Exception{
    	Row row = new Row("NetAppSDKDiskToAggr");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("DISK_NAME", disk);
    	row.set("AGGREGATE_NAME", aggr);
    	raidObject.addRow(row);
    }

    /**
     * Links an aggregate to one volume; updateAggregates adds one such row for each child of the
     * aggregate's volumes element.
     */
    public static void addSDKAggrToVolRow(DataObject raidObject, Object raidDeviceId, String aggr, String vol) throws Exception{
    	Row row = new Row("NetAppSDKAggrToVol");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("AGGREGATE_NAME", aggr);
    	row.set("VOLUME_NAME", vol);
    	raidObject.addRow(row);
    }

    /**
     * Links a volume to a LUN path; updateLuns takes the volume name from the third segment of the
     * path.
     */
    public static void addSDKVolToLunRow(DataObject raidObject, Object raidDeviceId, String vol, String lun) throws Exception{
    	Row row = new Row("NetAppSDKVolToLun");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("VOLUME_NAME", vol);
    	row.set("LUN_PATH", lun);
    	raidObject.addRow(row);
    }

    /**
     * Counts go in as Integer objects, while formatted and spare capacities are stored as the
     * given strings; updateRaidDriveStatus later rewrites those same five columns for the RAID_ID.
     */
    public static void addSDKRaidRow(DataObject raidObject, Object raidDeviceId, String systemId, String vendorId, String machineType,
    		String partSysName, String partSysId, String boardType, Integer boardSpeed, Integer noOfProcessors, Integer memorySize,
    		Integer activeDiskCount, Integer faildDiskCount, Integer spareDiskCount,
    		String farmattedCap, String spareCap, String ontapVersion) throws Exception{

    	Row row = new Row("NetAppSDKRaid");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("SYSTEM_ID", systemId);
    	row.set("VENDOR_ID", vendorId);
    	row.set("MACHINE_TYPE", machineType);
    	row.set("PARTNER_SYS_NAME", partSysName);
    	row.set("PARTNER_SYS_ID", partSysId);
    	row.set("BOARD_TYPE", boardType);
    	row.set("BOARD_SPEED", boardSpeed);
    	row.set("NO_OF_PROCESSORS", noOfProcessors);
    	row.set("MEMORY_SIZE", memorySize);
    	row.set("ACTIVE_DISK_COUNT", activeDiskCount);
    	row.set("FAILED_DISK_COUNT", faildDiskCount);
    	row.set("SPARE_DISK_COUNT", spareDiskCount);
    	row.set("FORMATTED_CAPACITY", farmattedCap);
    	row.set("SPARE_CAPACITY", spareCap);
    	row.set("ONTAP_VERSION", ontapVersion);

    	raidObject.addRow(row);
    }

    /**
     * Same shape as addSDKRaidRow but for the NetAppSDKCluster table, without the partner system
     * id, disk counts or capacities.
     */
    public static void addSDKClusterRow(DataObject raidObject, Object raidDeviceId, String systemId, String vendorId, String machineType,
    		String partSysName, String boardType, Integer boardSpeed, Integer noOfProcessors, Integer memorySize, String ontapVersion)
    																						throws Exception{

    	Row row = new Row("NetAppSDKCluster");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("SYSTEM_ID", systemId);
    	row.set("VENDOR_ID", vendorId);
    	row.set("MACHINE_TYPE", machineType);
    	row.set("PARTNER_SYS_NAME", partSysName);
    	row.set("BOARD_TYPE", boardType);
    	row.set("BOARD_SPEED", boardSpeed);
    	row.set("NO_OF_PROCESSORS", noOfProcessors);
    	row.set("MEMORY_SIZE", memorySize);
    	row.set("ONTAP_VERSION", ontapVersion);

    	raidObject.addRow(row);
    }

    /**
     * Only id is an Integer. Sizes and the percentage arrive as display text from
     * updateDiskDrives, such as a converted space like "1.5 KB" and a percentage like "50%".
     */
    public static void addSDKDiskDriveRow(DataObject raidObject, Object raidDeviceId, String name, Integer id, String uid,
    		String type, String model, String serialNo, String firmWare, String shelf, String bay, String phyBlocks, String phySpace,
    		String assPool, String usedBlocks, String usedSpace, String usedPercent) throws Exception{

    	Row row = new Row("NetAppSDKDiskDrive");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("NAME", name);
    	row.set("ID", id);
    	row.set("UID", uid);
    	row.set("TYPE", type);
    	row.set("MODEL", model);
    	row.set("SERIAL_NO", serialNo);
    	row.set("FIRMWARE", firmWare);
    	row.set("SHELF", shelf);
    	row.set("BAY", bay);
    	row.set("PHY_BLOCKS", phyBlocks);
    	row.set("PHY_SPACE", phySpace);
    	row.set("ASSOCIATED_POOL", assPool);
    	row.set("USED_BLOCKS", usedBlocks);
    	row.set("USED_SPACE", usedSpace);
    	row.set("USED_PERCENTAGE", usedPercent);

    	raidObject.addRow(row);
    }

    /**
     * The count columns are Integer, and the caller parses them from element text, so a
     * non-numeric count fails before this method runs. plexName and plexStatus hold the
     * comma-joined lists built in updateAggregates.
     */
    public static void addSDKAggregateRow(DataObject raidObject, Object raidDeviceId, String name, String uuid, String type,
    		String state, String mirrorStatus, String sizeTotal, String sizeUsed, String sizeAvail, String sizePercentageUsed,
    		String checksumStyle, String checksumStatus, Integer raidSize, String raidStatus, Integer diskCount, Integer volCount,
    		Integer plexCount, String plexName, String plexStatus) throws Exception{

    	Row row = new Row("NetAppSDKAggregate");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("NAME", name);
    	row.set("UUID", uuid);
    	row.set("TYPE", type);
    	row.set("STATE", state);
    	row.set("MIRROR_STATUS", mirrorStatus);
    	row.set("TOTAL_SPACE", sizeTotal);
    	row.set("USED_SPACE", sizeUsed);
    	row.set("FREE_SPACE", sizeAvail);
    	row.set("USED_PERCENTAGE", sizePercentageUsed);
    	row.set("CHECKSUM_STYLE", checksumStyle);
    	row.set("CHECKSUM_STATUS", checksumStatus);
    	row.set("RAID_SIZE", raidSize);
    	row.set("RAID_STATUS", raidStatus);
    	row.set("DISK_COUNT", diskCount);
    	row.set("VOLUME_COUNT", volCount);
    	row.set("PLEX_COUNT", plexCount);
    	row.set("PLEX_NAME", plexName);
    	row.set("PLEX_STATUS", plexStatus);

    	raidObject.addRow(row);
    }

    /**
     * All values are stored as strings. Whatever is passed as isSnapLock is written to
     * OWNING_VFILER, and updateVolumes passes the is-snaplock child there.
     */
    public static void addSDKVolumeRow(DataObject raidObject, Object raidDeviceId, String name, String uuid, String type,
    		String state, String sizeTotal, String sizeUsed, String sizeAvail, String sizePercentageUsed, String diskCount,
    		String snapPerReserved, String snapBlockReserved, String fileTotal, String fileUsed, String isSnapLock,
    		String mirrorStatus) throws Exception{

    	Row row = new Row("NetAppSDKVolume");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("NAME", name);
    	row.set("UUID", uuid);
    	row.set("TYPE", type);
    	row.set("STATE", state);
    	row.set("TOTAL_SIZE", sizeTotal);
    	row.set("USED_SIZE", sizeUsed);
    	row.set("REMAINING_SIZE", sizeAvail);
    	row.set("USED_PERCENTAGE", sizePercentageUsed);
    	row.set("DISK_COUNT", diskCount);
    	row.set("SNAPSHOT_PERCENT_RESERVED", snapPerReserved);
    	row.set("SNAPSHOT_BLOCKS_RESERVED", snapBlockReserved);
    	row.set("TOTAL_FILES", fileTotal);
    	row.set("USED_FILES", fileUsed);
    	row.set("OWNING_VFILER", isSnapLock);
    	row.set("MIRROR_STATE", mirrorStatus);

    	raidObject.addRow(row);
    }

    /**
     * Besides the given values, the WWN column is derived from serialNo through toHexString.
     */
    public static void addSDKLunRow(DataObject raidObject, Object raidDeviceId, String uuid, String serialNo,
    		String status, String path, String size, String sizeUsed, String blockSize, String mapped, String backingSnapShot,
    		String multiprotocolType) throws Exception{

    	Row row = new Row("NetAppSDKLun");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("UUID", uuid);
    	row.set("SERIAL_NO", serialNo);
    	row.set("STATUS", status);
    	row.set("PATH", path);
    	row.set("SIZE", size);
    	row.set("SIZE_USED", sizeUsed);
    	row.set("BLOCK_SIZE", blockSize);
    	row.set("MAPPED", mapped);
    	row.set("BACKING_SNAPSHOT", backingSnapShot);
    	row.set("MULTIPROTOCOL_TYPE", multiprotocolType);
    	// For serial "AB", the bytes 0x41 and 0x42 give "4142", so WWN becomes "60a980004142"; a
    	// null serialNo throws NullPointerException inside toHexString.
    	row.set("WWN", NA_LUN_WWN_PREFIX.concat(toHexString(serialNo)));

    	raidObject.addRow(row);
    }

    /**
     * updateLuns adds one row per initiator of each mapped initiator group, so a LUN seen by three
     * initiators gets three rows sharing LUN_PATH.
     */
    public static void addSDKLunMapRow(DataObject raidObject, Object raidDeviceId,String path, String hostName, Integer lunId,
    		String initiatorGrpName, String initiatorGrpType, String initiatorGrpOsType) throws Exception{

    	Row row = new Row("NetAppSDKLunMap");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("LUN_PATH", path);
    	row.set("HOST_NAME", hostName);
    	row.set("LUN_ID", lunId);
    	row.set("INITIATOR_GROUP_NAME", initiatorGrpName);
    	row.set("INITIATOR_GROUP_TYPE", initiatorGrpType);
    	row.set("INITIATOR_GROUP_OS_TYPE", initiatorGrpOsType);

    	raidObject.addRow(row);
    }

    /**
     * Disk usage and limits are stored as the given strings, while the three file counts are
     * stored as int values.
     */
    public static void addSDKQuotaRow(DataObject raidObject, Object raidDeviceId, String type, String target,
    		String vol, String tree, String diskUsed, String diskLimit, String softDisklimit, String filesUsed,
    		String fileLimit, String softFileLimit, String vfiler) throws Exception{

    	Row row = new Row("NetAppSDKQuota");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("TYPE", type);
    	row.set("TARGET", target);
    	row.set("VOLUME", vol);
    	row.set("TREE", tree);
    	row.set("DISK_USED", diskUsed);
    	row.set("DISK_LIMIT", diskLimit);
    	row.set("SOFT_DISK_LIMIT", softDisklimit);
    	// Each count is parsed on its own, and one that fails is stored as 0. For
    	// example, "12", "-", "5" store 12, 0, 5, and the row is still added.
    	int usedFiles = 0, limit = 0, softFileCount = 0;
    	// parseFileCount handles its own NumberFormatException, so each count falls back to 0 on
    	// its own; this outer catch covers any other exception raised during the parsing.
    	try{
    		usedFiles = parseFileCount(filesUsed);
        	limit = parseFileCount(fileLimit);
        	softFileCount = parseFileCount(softFileLimit);
    	}catch(Exception e){
    		out.warning("[ NetAppSDKUtil - addSDKQuotaRow ] Exception while adding the Quota. Message = "+e.getMessage());
    		e.printStackTrace();
    	}
    	row.set("FILES_USED", usedFiles);
    	row.set("FILE_LIMIT", limit);
    	row.set("SOFT_FILE_LIMIT", softFileCount);
    	row.set("VFILER", vfiler);

    	raidObject.addRow(row);
    }

    /**
     * Integer.parseInt rejects null, blanks, decimals and anything beyond the int range with
     * NumberFormatException, so "3000000000", "1.5" and null all map to 0 with a warning.
     */
    private static int parseFileCount(String val) {
    	try {
    		return Integer.parseInt(val);
    	} catch (NumberFormatException e) {
    		out.warning("[ NetAppSDKUtil - addSDKQuotaRow ] Non-numeric file count :: "+val);
    		return 0;
    	}
    }

    /**
     * The vfiler argument is written to the OWINING_VFILER column; updateQtreeStatus later
     * rewrites only OPLOCKS_STATE and STATUS on this row.
     */
    public static void addSDKQtreeRow(DataObject raidObject, Object raidDeviceId, String name, String id,
    		String vol, String oploksState, String securityStyle, String status, String vfiler) throws Exception{

    	Row row = new Row("NetAppSDKQtree");
    	row.set("RAID_ID", raidDeviceId);
    	row.set("NAME", name);
    	row.set("ID", id);
    	row.set("VOLUME", vol);
    	row.set("OPLOCKS_STATE", oploksState);
    	row.set("SECURITY_STYLE", securityStyle);
    	row.set("STATUS", status);
    	row.set("OWINING_VFILER", vfiler);

    	raidObject.addRow(row);
    }

    /**
     * Rewrites five cells of the NetAppSDKRaid row for this RAID_ID, one call per column. Any
     * exception is logged and turned into false, so callers learn of a failure only from the
     * return value.
     */
    public static boolean updateRaidDriveStatus(long raidDeviceId, int activeDisks,int faildDisks,
    		int spareDisks, String formattedCap, String spareCap)throws Exception{
    	try{
    		Hashtable keyColumn = new Hashtable();
    		// The key table holds the column values that select the row, here only RAID_ID, with
    		// the long boxed to Long.
    		keyColumn.put("RAID_ID", raidDeviceId);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKRaid", "ACTIVE_DISK_COUNT", activeDisks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKRaid", "FAILED_DISK_COUNT", faildDisks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKRaid", "SPARE_DISK_COUNT", spareDisks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKRaid", "FORMATTED_CAPACITY", formattedCap);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKRaid", "SPARE_CAPACITY", spareCap);
    		// The calls run in order, so a failure on a later column returns false after the
    		// earlier calls have already run.
    		return true;
    	}
    	catch(Exception e){
        	out.warning("[ NetAppSDKUtil - updateRaidDriveStatus ] Exception while trying to update RaiddriveStatus Raid ::"+raidDeviceId);
        	e.printStackTrace();
        }
    	return false;
    }

    /**
     * Keyed by RAID_ID and disk NAME. updateDiskDrives passes raw block counts together with
     * converted space text and a percentage string.
     */
    public static boolean updateDiskDrive(long raidDeviceId, String name, String phyBlocks,
    		String phySpace, String usedBlocks, String usedSpace, String usedPercent)throws Exception{
    	try{
    		Hashtable keyColumn = new Hashtable();
    		keyColumn.put("RAID_ID", raidDeviceId);
    		keyColumn.put("NAME", name);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKDiskDrive", "PHY_BLOCKS", phyBlocks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKDiskDrive", "PHY_SPACE", phySpace);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKDiskDrive", "USED_BLOCKS", usedBlocks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKDiskDrive", "USED_SPACE", usedSpace);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKDiskDrive", "USED_PERCENTAGE", usedPercent);
    		return true;
    	}
    	catch(Exception e){
        	out.warning("[ NetAppSDKRaidUtil - updateDiskDrive] Exception while trying to update DiskDrive Raid ::"+raidDeviceId);
        	e.printStackTrace();
        }
    	return false;
    }

    /**
     * Keyed by RAID_ID and volume NAME, with nine columns rewritten one call at a time. UUID, type
     * and the snapshot reservation columns keep the values from the first insert.
     */
    public static boolean updateVolumeStatus(long raidDeviceId, String name,String state, String totalSize,
    		String usedSize, String remainingSize, String usedPercent, String diskCount, String filesTotal, String filesUsed,
    		String mirrorStatus) throws Exception{
    	try{
    		Hashtable keyColumn = new Hashtable();
    		keyColumn.put("RAID_ID", raidDeviceId);
    		keyColumn.put("NAME", name);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "STATE", state);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "TOTAL_SIZE", totalSize);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "USED_SIZE", usedSize);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "REMAINING_SIZE", remainingSize);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "USED_PERCENTAGE", usedPercent);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "DISK_COUNT", diskCount);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "TOTAL_FILES", filesTotal);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "USED_FILES", filesUsed);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKVolume", "MIRROR_STATE", mirrorStatus);
    		return true;
    	}catch(Exception e){
        	out.warning("[ NetAppSDKRaidUtil - updateVolumeStatus] Exception while trying to update Volume, Raid ::"+raidDeviceId);
        	e.printStackTrace();
        }
    	return false;
    }

    /**
     * Keyed by RAID_ID and PATH; the status argument receives the LUN's online child from
     * updateLuns.
     */
    public static boolean updateLunStatus(long raidDeviceId, String path, String status,
            String size, String sizeUsed, String blockSize, String mapped) throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("PATH", path);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKLun", "STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKLun", "SIZE", size);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKLun", "SIZE_USED", sizeUsed);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKLun", "BLOCK_SIZE", blockSize);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKLun", "MAPPED", mapped);
            return true;
        } catch (Exception e) {
            out.warning("[ NetAppSDKUtil - updateLunStatus ] Exception while trying to update LunStatus Raid ::" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keyed by TYPE, TARGET and VOLUME within the RAID_ID. The disk values are stored as the given
     * text, while the file counts go through parseFileCount.
     */
    public static boolean updateQuotaStatus(long raidDeviceId, String type, String target, String volume, String diskUsed,
    		String diskLimit, String sdLimit, String fileUsed, String fileLimit, String sfLimit) throws Exception{
    	try{
    		Hashtable keyColumn = new Hashtable();
    		keyColumn.put("RAID_ID", raidDeviceId);
    		keyColumn.put("TYPE", type);
    		keyColumn.put("TARGET", target);
    		keyColumn.put("VOLUME", volume);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "DISK_USED", diskUsed);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "DISK_LIMIT", diskLimit);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "SOFT_DISK_LIMIT", sdLimit);
    		// A non-numeric file count is stored as 0, as in addSDKQuotaRow.
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "FILES_USED", parseFileCount(fileUsed));
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "FILE_LIMIT", parseFileCount(fileLimit));
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQuota", "SOFT_FILE_LIMIT", parseFileCount(sfLimit));
    		return true;
    	}catch(Exception e){
        	out.warning("[ NetAppSDKUtil - updateQuotaStatus ] Exception while trying to update quotaStatus Raid ::"+raidDeviceId);
        	e.printStackTrace();
        }
    	return false;
    }

    /**
     * Keyed by RAID_ID, qtree ID and VOLUME; only the oplocks state and the status change.
     */
    public static boolean updateQtreeStatus(long raidDeviceId, String id, String volume, String oplocks,
    		String status)throws Exception{
    	try{
    		Hashtable keyColumn = new Hashtable();
    		keyColumn.put("RAID_ID", raidDeviceId);
    		keyColumn.put("ID", id);
    		keyColumn.put("VOLUME", volume);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQtree", "OPLOCKS_STATE", oplocks);
    		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKQtree", "STATUS", status);
    		return true;
    	}catch(Exception e){
        	out.warning("[ NetAppSDKRaidUtil - updateQtreeStatus ] Exception while trying to update QtreeStatus  Raid ::"+raidDeviceId);
        	e.printStackTrace();
        }
    	return false;
    }

    /**
     * Deletes the drive row and its disk-to-aggregate links, each match requiring both RAID_ID and
     * the name column. The two deletes are separate calls, so an exception in the first skips the
     * second.
     */
    public static void deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception {
        Criteria criteria = new Criteria(new Column("NetAppSDKDiskDrive", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("NetAppSDKDiskDrive", "NAME"), diskDriveName, 0));
        DataAccess.delete(criteria);

        Criteria criteria1 = new Criteria(new Column("NetAppSDKDiskToAggr", "RAID_ID"), deviceId, 0);
        criteria1 = criteria1.and(new Criteria(new Column("NetAppSDKDiskToAggr", "DISK_NAME"), diskDriveName, 0));
        DataAccess.delete(criteria1);
    }

    /**
     * Removes the aggregate row, then its volume links, then its disk links. The volume and disk
     * rows themselves stay, since updateVolumes and updateDiskDrives handle those rows.
     */
    public static void deleteAggregates(Long deviceId, String aggrName) throws Exception {
        Criteria criteria = new Criteria(new Column("NetAppSDKAggregate", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("NetAppSDKAggregate", "NAME"), aggrName, 0));
        DataAccess.delete(criteria);

        Criteria criteria1 = new Criteria(new Column("NetAppSDKAggrToVol", "RAID_ID"), deviceId, 0);
        criteria1 = criteria1.and(new Criteria(new Column("NetAppSDKAggrToVol", "AGGREGATE_NAME"), aggrName, 0));
        DataAccess.delete(criteria1);

        Criteria criteria2 = new Criteria(new Column("NetAppSDKDiskToAggr", "RAID_ID"), deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("NetAppSDKDiskToAggr", "AGGREGATE_NAME"), aggrName, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * Removes the volume row and its links on both sides, aggregate-to-volume and volume-to-LUN;
     * the LUN rows stay for updateLuns to resolve.
     */
    public static void deleteVolumes(Long deviceId, String volName) throws Exception {
        Criteria criteria = new Criteria(new Column("NetAppSDKVolume", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("NetAppSDKVolume", "NAME"), volName, 0));
        DataAccess.delete(criteria);

        Criteria criteria1 = new Criteria(new Column("NetAppSDKAggrToVol", "RAID_ID"), deviceId, 0);
        criteria1 = criteria1.and(new Criteria(new Column("NetAppSDKAggrToVol", "VOLUME_NAME"), volName, 0));
        DataAccess.delete(criteria1);

        Criteria criteria2 = new Criteria(new Column("NetAppSDKVolToLun", "RAID_ID"), deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("NetAppSDKVolToLun", "VOLUME_NAME"), volName, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * lunName is the LUN path. The LUN row, every map row for that path and its volume link are
     * removed.
     */
    public static void deleteLuns(Long deviceId, String lunName) throws Exception {
        Criteria criteria = new Criteria(new Column("NetAppSDKLun", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("NetAppSDKLun", "PATH"), lunName, 0));
        DataAccess.delete(criteria);

        Criteria criteria1 = new Criteria(new Column("NetAppSDKLunMap", "RAID_ID"), deviceId, 0);
        criteria1 = criteria1.and(new Criteria(new Column("NetAppSDKLunMap", "LUN_PATH"), lunName, 0));
        DataAccess.delete(criteria1);

        Criteria criteria2 = new Criteria(new Column("NetAppSDKVolToLun", "RAID_ID"), deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("NetAppSDKVolToLun", "LUN_PATH"), lunName, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * Per-device cache of the disk keys seen on the last pass, keyed by managed-object name with
     * an ArrayList as the value. Being static, it lives across calls and is shared by all devices.
     */
    private static Properties diskDrivePkList = new Properties();

    /**
     * Resynchronises the disk rows of one device. systemDiskDriveList holds the disk names
     * reported now and diskDriveHt maps each name to its element; new names are inserted, known
     * ones updated, and vanished ones deleted with an event.
     */
    public static void updateDiskDrives(Long raidDeviceId, ArrayList systemDiskDriveList, Hashtable diskDriveHt) throws Exception {
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);

        // A missing or empty cache is reloaded from the table's RAID_ID and NAME columns. The
        // first pass after start-up, or a pass after one that cached no keys, therefore compares
        // against the database.
        if (lastDiskDrivePkList == null || lastDiskDrivePkList.isEmpty()) {
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "NetAppSDKDiskDrive", "RAID_ID", new String[]
            {"RAID_ID", "NAME"});
            diskDrivePkList.put(raidMOName, lastDiskDrivePkList);
        }

        ArrayList latestDiskDrivePkList = new ArrayList();
        ArrayList failedDiskPkList = new ArrayList();
        String latestdiskPk, diskPk;

        // Each key combines the device id and a disk name through getResyncKey; getKeyValues later
        // splits it back, with the id at index 0 and the name at index 1.
        for (int i = 0; i < systemDiskDriveList.size(); i++) {
            latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),
                        (String) systemDiskDriveList.get(i)});
            latestDiskDrivePkList.add(latestdiskPk);
        }
        // ResyncKeys sorts keys into addedKeys, existingKeys and deletedKeys by comparing the
        // cached list with this pass's list.
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);

        // Only keys reported in this pass are walked here; deleted keys are handled in the loop
        // after this one.
        for (int i = 0; i < latestDiskDrivePkList.size(); i++) {
            diskPk = (String) latestDiskDrivePkList.get(i);

            try {

                // A fresh DataObject for each new disk means the drive row and its aggregate link
                // are written together, and one disk's failure does not affect another disk's
                // insert.
                if (resyncKeys.addedKeys.contains(diskPk)) {
                    //New DiskDrive
                    raidSanObject = DataAccess.constructDataObject();

                    try {
                        String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                        // The fifteen requested keys map by index: 10 is physical-space, 13 is
                        // used-space and 14 is aggregate, which the lines below rely on.
                        String[] diskInfo = getChildContentValues((NaElement) diskDriveHt.get(diskDrivePk), "",
                                new String[]{"name", "id", "disk-uid", "disk-type", "disk-model", "serial-number",
                                    "firmware-revision", "shelf", "bay", "physical-blocks", "physical-space", "pool",
                                    "used-blocks", "used-space", "aggregate"});
                        if (diskInfo != null && diskInfo.length >= 1) {
                            // Used percent is used-space over physical-space, truncated by the int
                            // cast, so 600 of 1000 gives "60%". A "Not Available" size makes
                            // parseDouble throw, and the disk goes into failedDiskPkList.
                            String usedPercent = (int) ((Double
                                    .parseDouble(diskInfo[13]) / Double
                                    .parseDouble(diskInfo[10])) * 100) + "%";
                            // The id child must parse as an int. Block counts are stored raw,
                            // while space values go through convertBytesIntoKbUptoPb.
                            addSDKDiskDriveRow(raidSanObject, raidDeviceId, diskInfo[0], Integer.parseInt(diskInfo[1]),
                                    diskInfo[2], diskInfo[3], diskInfo[4], diskInfo[5], diskInfo[6], diskInfo[7], diskInfo[8],
                                    diskInfo[9], convertBytesIntoKbUptoPb(diskInfo[10]), diskInfo[11], diskInfo[12],
                                    convertBytesIntoKbUptoPb(diskInfo[13]), usedPercent);

                            // The aggregate link is added only when the disk reports an aggregate
                            // child.
                            if (!diskInfo[14].equals("Not Available")) {
                                addSDKDiskToAggrRow(raidSanObject, raidDeviceId, diskInfo[0], diskInfo[14]);
                            }
                            DataAccess.add(raidSanObject);
                        }
                    } catch (Exception diskex){
                    	// Insert failures are recorded per key so the cache update at the end
                    	// drops them. Failures on existing disks reach the outer catch instead,
                    	// and those keys stay cached.
                    	failedDiskPkList.add(diskPk);
                    	out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
                    	out.throwing("NetAppSDKUtil","updateDiskDrives",diskex);
                    	diskex.printStackTrace();
                    }

                } else if (resyncKeys.existingKeys.contains(diskPk)) {
                    //Existing DiskDrive
                    String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                    // Existing disks refresh only their sizes: index 0 is physical-blocks, 1
                    // physical-space, 2 used-blocks and 3 used-space. updateDiskDrive's false
                    // return is not checked here.
                    String[] diskInfo = getChildContentValues((NaElement) diskDriveHt.get(diskDrivePk), "",
                            new String[]{"physical-blocks", "physical-space", "used-blocks", "used-space"});
                    if (diskInfo != null && diskInfo.length >= 1) {
                        String usedPercent = (int) ((Double
                                .parseDouble(diskInfo[3]) / Double
                                .parseDouble(diskInfo[1])) * 100) + "%";
                        updateDiskDrive(raidDeviceId, diskDrivePk, diskInfo[0], convertBytesIntoKbUptoPb(diskInfo[1]), diskInfo[2],
                                convertBytesIntoKbUptoPb(diskInfo[3]), usedPercent);
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update Disk Drive NetApp SDK RAID : " + raidMOName + " DiskDrive Name : " + diskPk+ e.getMessage());
                e.printStackTrace();
                out.throwing("NetAppSDKUtil", "updateDiskDrives", e);
            }
        }
        // Deleted keys come from the cached list, so their rows are removed even though
        // diskDriveHt holds no element for them.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            diskPk = (String) resyncKeys.deletedKeys.get(i);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(diskPk);
                // Only keys that split into exactly an id and a name are deleted; for disk d1 the
                // event message reads "DISKDRIVE_d1 DELETED".
                if (delKeys.length == 2) {
                    deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
                    String entity = "DISKDRIVE_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                // A failed delete is only logged. Because the key is not in this pass's list,
                // later passes do not see it as deleted again unless the cache is reloaded from
                // the table.
                out.warning("Exception while trying to Delete DiskDrive NetApp SDKRAID : DiskDrivePk : " + diskPk);
                out.throwing("NetAppSDKUtil", "updateDiskDrives", e);
            }
        }
        // The cache is replaced with this pass's keys, less those whose insert failed, so
        // those disks are treated as added again on the next pass.
        latestDiskDrivePkList.removeAll(failedDiskPkList);
        diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
    }

    /**
     * Per-device cache of volume keys from the last pass, used by updateVolumes in the same way as
     * diskDrivePkList.
     */
    private static Properties volumePkList = new Properties();

    /**
     * Performs the same resync as updateDiskDrives, for volumes, with volumeHt mapping each volume
     * name to its element.
     */
    public static void updateVolumes(Long raidDeviceId, ArrayList systemVolumeList, Hashtable volumeHt) throws Exception {
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        ArrayList lastVolumePkList = (ArrayList) volumePkList.get(raidMOName);

        // Without cached keys, the starting list comes from the NetAppSDKVolume RAID_ID and NAME
        // columns.
        if (lastVolumePkList == null || lastVolumePkList.isEmpty()) {
            lastVolumePkList = UpdateUtil.getPKList(raidDeviceId, "NetAppSDKVolume", "RAID_ID", new String[]
                    {"RAID_ID", "NAME"});
            volumePkList.put(raidMOName, lastVolumePkList);
        }

        ArrayList latestVolumePkList = new ArrayList();
        ArrayList failedVolumePkList = new ArrayList();
        String latestVolPk, volPk;

        for (int i = 0; i < systemVolumeList.size(); i++) {
            latestVolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),
                        (String) systemVolumeList.get(i)});
            latestVolumePkList.add(latestVolPk);
        }
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVolumePkList, latestVolumePkList);

        for (int i = 0; i < latestVolumePkList.size(); i++) {
            volPk = (String) latestVolumePkList.get(i);

            try {

                // Each new volume gets its own DataObject, so a failure leaves other volumes'
                // inserts untouched and records only this key as failed.
                if (resyncKeys.addedKeys.contains(volPk)) {
                    //New Volume
                    raidSanObject = DataAccess.constructDataObject();
                    try {
                        String volumePk = UpdateUtil.getKeyValues(volPk)[1];
                        // Indexes 4 to 6 are sizes passed through convertBytesIntoKbUptoPb, and
                        // index 7 is percentage-used, to which "%" is appended, so "42" becomes
                        // "42%".
                        String[] volumeInfo = getChildContentValues((NaElement) volumeHt.get(volumePk), "",
                                new String[]{"name", "uuid", "type", "state", "size-total", "size-used", "size-available",
                                    "percentage-used", "disk-count", "snapshot-percent-reserved", "snapshot-blocks-reserved",
                                    "files-total", "files-used", "is-snaplock", "mirror-status"});
                        if (volumeInfo != null && volumeInfo.length >= 1) {
                            addSDKVolumeRow(raidSanObject, raidDeviceId, volumeInfo[0], volumeInfo[1], volumeInfo[2],
                                    volumeInfo[3], convertBytesIntoKbUptoPb(volumeInfo[4]), convertBytesIntoKbUptoPb(volumeInfo[5]),
                                    convertBytesIntoKbUptoPb(volumeInfo[6]), volumeInfo[7] + "%", volumeInfo[8], volumeInfo[9],
                                    volumeInfo[10], volumeInfo[11], volumeInfo[12], volumeInfo[13], volumeInfo[14]);
                            DataAccess.add(raidSanObject);
                        }
                    } catch (Exception volEx){
                    	failedVolumePkList.add(volPk);
                    	out.warning("Exception while processing Volume :: "+volPk+"::Message :"+volEx.getMessage());
                    	out.throwing("NetAppSDKUtil","updateDiskDrives",volEx);
                    	volEx.printStackTrace();
                    }

                } else if (resyncKeys.existingKeys.contains(volPk)) {
                    //Existing Volume
                    String volumePk = UpdateUtil.getKeyValues(volPk)[1];
                    // Existing volumes refresh nine fields. The index order here differs from the
                    // insert list and starts with state at 0.
                    String[] volumeInfo = getChildContentValues((NaElement) volumeHt.get(volumePk), "",
                            new String[]{"state", "size-total", "size-used", "size-available",
                                "percentage-used", "disk-count", "files-total", "files-used", "mirror-status"});
                    if (volumeInfo != null && volumeInfo.length >= 1) {
                        updateVolumeStatus(raidDeviceId, volumePk, volumeInfo[0], convertBytesIntoKbUptoPb(volumeInfo[1]),
                                convertBytesIntoKbUptoPb(volumeInfo[2]), convertBytesIntoKbUptoPb(volumeInfo[3]),
                                volumeInfo[4] + "%", volumeInfo[5], volumeInfo[6], volumeInfo[7], volumeInfo[8]);
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update Disk Drive NetApp SDK RAID : " + raidMOName + " DiskDrive Name : " + volPk+ e.getMessage());
                e.printStackTrace();
                out.throwing("NetAppSDKUtil", "updateDiskDrives", e);
            }
        }
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String volumePk = (String) resyncKeys.deletedKeys.get(i);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(volumePk);
                if (delKeys.length == 2) {
                    // Removing a volume also removes its aggregate and LUN links through
                    // deleteVolumes, and raises a VOLUME_ event such as "VOLUME_v1 DELETED".
                    deleteVolumes(new Long(delKeys[0]), delKeys[1]);
                    String entity = "VOLUME_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete Volume NetApp SDKRAID : DiskDrivePk : " + volumePk);
                out.throwing("NetAppSDKUtil", "updateVolumes", e);
            }
        }
        // As with disks, keys whose insert failed are left out of the cache.
        latestVolumePkList.removeAll(failedVolumePkList);
        volumePkList.put(raidMOName, latestVolumePkList);
    }

    /**
     * Per-device cache of aggregate keys from the last pass, used by updateAggregates.
     */
    private static Properties aggrPkList = new Properties();

    /**
     * Performs the same resync for aggregates. New aggregates also get their plex summary and a
     * link row for each contained volume.
     */
    public static void updateAggregates(Long raidDeviceId, ArrayList systemAggrList, Hashtable aggrHt) throws Exception {
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        ArrayList lastAggrPkList = (ArrayList) aggrPkList.get(raidMOName);

        if (lastAggrPkList == null || lastAggrPkList.isEmpty()) {
            lastAggrPkList = UpdateUtil.getPKList(raidDeviceId, "NetAppSDKAggregate", "RAID_ID", new String[]
                    {"RAID_ID", "NAME"});
            aggrPkList.put(raidMOName, lastAggrPkList);
        }

        ArrayList latestAggrPkList = new ArrayList();
        ArrayList failedAggrPkList = new ArrayList();
        String latestdiskPk, aggrPk;

        for (int i = 0; i < systemAggrList.size(); i++) {
            latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),
                        (String) systemAggrList.get(i)});
            latestAggrPkList.add(latestdiskPk);
        }
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastAggrPkList, latestAggrPkList);

        for (int i = 0; i < latestAggrPkList.size(); i++) {
            aggrPk = (String) latestAggrPkList.get(i);

            try {

                if (resyncKeys.addedKeys.contains(aggrPk)) {
                    //New Aggregate
                    raidSanObject = DataAccess.constructDataObject();
                    try {
                        String aggregatePk = UpdateUtil.getKeyValues(aggrPk)[1];
                        // The whole element is kept because plexes and volumes are nested children
                        // that getChildContentValues cannot return. A missing plexes or volumes
                        // child throws, and the aggregate goes into failedAggrPkList.
                        NaElement aggNaEle = (NaElement) aggrHt.get(aggregatePk);
                        String[] aggInfo = getChildContentValues((NaElement) aggrHt.get(aggregatePk), "",
                                new String[]{"name", "uuid", "type", "state", "mirror-status", "size-total",
                                    "size-used", "size-available", "size-percentage-used", "checksum-style", "checksum-status",
                                    "raid-size", "raid-status", "disk-count", "volume-count", "plex-count"});

                        if (aggInfo != null && aggInfo.length >= 1) {
                            String plexes = "", plexesSt = "";
                            List plexList = aggNaEle.getChildByName("plexes").getChildren();
                            int plexCount = plexList.size();
                            // Names and is-online values are joined in the same order, with a
                            // comma after the first entry only when there are exactly two. Plexes
                            // p0 and p1 give "p0,p1" and "true,true", and a single plex gives just
                            // its name.
                            for (int j = 0; j < plexCount; j++) {
                                plexes = plexes + ((NaElement) plexList.get(j)).getChildContent("name");
                                plexesSt = plexesSt + ((NaElement) plexList.get(j)).getChildContent("is-online");
                                if (plexCount == 2 && j == 0) {
                                    plexes += ",";
                                    plexesSt += ",";
                                }
                            }

                            // raid-size, disk-count, volume-count and plex-count must parse as
                            // ints. The plex count stored is the reported child value, not
                            // plexList.size().
                            addSDKAggregateRow(raidSanObject, raidDeviceId, aggInfo[0], aggInfo[1], aggInfo[2], aggInfo[3], aggInfo[4],
                                    convertBytesIntoKbUptoPb(aggInfo[5]), convertBytesIntoKbUptoPb(aggInfo[6]), convertBytesIntoKbUptoPb(aggInfo[7]),
                                    aggInfo[8] + "%", aggInfo[9], aggInfo[10], Integer.parseInt(aggInfo[11]), aggInfo[12], Integer.parseInt(aggInfo[13]),
                                    Integer.parseInt(aggInfo[14]), Integer.parseInt(aggInfo[15]), plexes, plexesSt);

                            // One aggregate-to-volume row is added per volume child, all in the
                            // same DataObject, so the aggregate and its links go in with a single
                            // DataAccess.add.
                            List assVolList = aggNaEle.getChildByName("volumes").getChildren();
                            int assVolCount = assVolList.size();
                            if (assVolCount > 0) {
                                for (int j = 0; j < assVolCount; j++) {
                                    addSDKAggrToVolRow(raidSanObject, raidDeviceId, aggInfo[0], ((NaElement) assVolList.get(j)).getChildContent("name"));
                                }
                            }
                            DataAccess.add(raidSanObject);
                        }
                    } catch (Exception aggrEx) {
                    	failedAggrPkList.add(aggrPk);
                    	out.warning("Exception while processing Aggregate :: "+aggrPk+"::Message :"+aggrEx.getMessage());
                    	out.throwing("NetAppSDKUtil","updateAggregates",aggrEx);
                    	aggrEx.printStackTrace();
                    }

                } else if (resyncKeys.existingKeys.contains(aggrPk)) {
                    //Existing Aggregate
                    String diskDrivePk = UpdateUtil.getKeyValues(aggrPk)[1];
                    // Existing aggregates are updated inline rather than through an
                    // update...Status method. Their own catch logs the raw sizes and carries on
                    // with the next key.
                    String[] diskInfo = getChildContentValues((NaElement) aggrHt.get(diskDrivePk), "",
                            new String[]{"state", "size-total", "size-used", "size-available", "size-percentage-used"});
                    if (diskInfo != null && diskInfo.length >= 1) {
                        try {
                            Hashtable keyColumn = new Hashtable();
                            keyColumn.put("RAID_ID", raidDeviceId);
                            keyColumn.put("NAME", diskDrivePk);
                            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKAggregate", "STATE", diskInfo[0]);
                            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKAggregate", "TOTAL_SPACE", convertBytesIntoKbUptoPb(diskInfo[1]));
                            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKAggregate", "USED_SPACE", convertBytesIntoKbUptoPb(diskInfo[2]));
                            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKAggregate", "FREE_SPACE", convertBytesIntoKbUptoPb(diskInfo[3]));
                            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "NetAppSDKAggregate", "USED_PERCENTAGE", diskInfo[4] + "%");
                        } catch (Exception ex) {
                            out.warning("Exception while updating Existing Aggregate");
                            out.info("size-total :: "+diskInfo[1]+" size-used ::"+diskInfo[2]);
                        }
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update Disk Drive NetApp SDK RAID : " + raidMOName + " Aggregate Name : " + aggrPk+ e.getMessage());
                e.printStackTrace();
                out.throwing("NetAppSDKUtil", "updateAggregates", e);
            }
        }
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            aggrPk = (String) resyncKeys.deletedKeys.get(i);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(aggrPk);
                if (delKeys.length == 2) {
                    // Deleting an aggregate also clears its volume and disk links, then raises an
                    // AGGREGATE_ event.
                    deleteAggregates(new Long(delKeys[0]), delKeys[1]);
                    String entity = "AGGREGATE_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete DiskDrive NetApp SDKRAID : DiskDrivePk : " + aggrPk);
                out.throwing("NetAppSDKUtil", "updateAggregates", e);
            }
        }
        // As with disks, keys whose insert failed are left out of the cache.
        latestAggrPkList.removeAll(failedAggrPkList);
        aggrPkList.put(raidMOName, latestAggrPkList);
    }

    /**
     * Per-device cache of LUN path keys from the last pass, used by updateLuns.
     */
    private static Properties lunPkList = new Properties();

    /**
     * Performs the same resync for LUNs keyed by path. Inserting a new LUN also queries its
     * mappings over the static naServer session, so the session must be open for the whole call.
     */
    public static void updateLuns(Long raidDeviceId, ArrayList systemLunList, Hashtable lunHt) throws Exception {
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        ArrayList lastLunPkList = (ArrayList) lunPkList.get(raidMOName);

        if (lastLunPkList == null || lastLunPkList.isEmpty()) {
            // Without cached keys, the starting list comes from the NetAppSDKLun RAID_ID and PATH
            // columns.
            lastLunPkList = UpdateUtil.getPKList(raidDeviceId, "NetAppSDKLun", "RAID_ID", new String[]
                    {"RAID_ID", "PATH"});
            lunPkList.put(raidMOName, lastLunPkList);
        }

        ArrayList latestLunPkList = new ArrayList();
        ArrayList failedLunPkList = new ArrayList();
        String latestdiskPk, lunPk;

        for (int i = 0; i < systemLunList.size(); i++) {
            latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),
                        (String) systemLunList.get(i)});
            latestLunPkList.add(latestdiskPk);
        }
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLunPkList, latestLunPkList);

        for (int i = 0; i < latestLunPkList.size(); i++) {
            lunPk = (String) latestLunPkList.get(i);

            try {

                if (resyncKeys.addedKeys.contains(lunPk)) {
                    //New Lun
                    raidSanObject = DataAccess.constructDataObject();
                    try {
                        String lunPath = UpdateUtil.getKeyValues(lunPk)[1];
                        // lunInfo[3] is the LUN's path and is reused for the map query, the map
                        // rows and the volume link.
                        String[] lunInfo = getChildContentValues((NaElement) lunHt.get(lunPath), "",
                                new String[]{"uuid", "serial-number", "online", "path", "size", "size-used", "block-size",
                                    "mapped", "backing-snapshot", "multiprotocol-type"});
                        if (lunInfo != null && lunInfo.length >= 1) {
                            addSDKLunRow(raidSanObject, raidDeviceId, lunInfo[0], lunInfo[1], lunInfo[2], lunInfo[3],
                                    convertBytesIntoKbUptoPb(lunInfo[4]), convertBytesIntoKbUptoPb(lunInfo[5]), lunInfo[6], lunInfo[7], lunInfo[8], lunInfo[9]);

                            // One lun-map-list-info request is sent per new LUN, with its path as
                            // the only argument; the reply's initiator-groups list drives the map
                            // rows.
                            NaElement lunMapEle = getNaElement(naServer, new String[]{"lun-map-list-info", "path", lunInfo[3]});
                            List lunMapList = lunMapEle.getChildByName("initiator-groups").getChildren();
                            int lunMapCount = lunMapList.size();

                            for (int j = 0; j < lunMapCount; j++) {
                                NaElement lunMapInfoEle = (NaElement) lunMapList.get(j);
                                // Each initiator group supplies the LUN id and group name, type
                                // and OS type; the lun-id must parse as an int or the whole LUN is
                                // recorded as failed.
                                String[] lunMapInfo = getChildContentValues(lunMapInfoEle, "",
                                        new String[]{"lun-id", "initiator-group-name", "initiator-group-type", "initiator-group-os-type"});
                                List lunHostList = lunMapInfoEle.getChildByName("initiators").getChildren();
                                for (int k = 0; k < lunHostList.size(); k++) {
                                    // The host is the second colon-separated piece of the
                                    // initiator name, so "a:b:c" gives "b". A name without a colon
                                    // throws, and the whole LUN is recorded as failed.
                                    String host = ((NaElement) lunHostList.get(k)).getChildContent("initiator-name").split(":")[1];
                                    addSDKLunMapRow(raidSanObject, raidDeviceId, lunInfo[3],host, Integer.parseInt(lunMapInfo[0]),
                                            lunMapInfo[1], lunMapInfo[2], lunMapInfo[3]);
                                }
                            }
                            // The volume comes from path segment 2: "/vol/v1/l0" splits into "",
                            // "vol", "v1", "l0", giving "v1". The separate catch lets the LUN and
                            // map rows be added even when the path has fewer segments.
                            try {
                                addSDKVolToLunRow(raidSanObject, raidDeviceId, lunInfo[3].split("/")[2], lunInfo[3]);
                            } catch (Exception ex) {
                                out.warning("Exception Exception while adding a row into addSDKVolToLun Table ::");
                                ex.printStackTrace();
                            }
                            DataAccess.add(raidSanObject);
                        }
                    } catch (Exception lunEx) {
                    	failedLunPkList.add(lunPk);
                    	out.warning("Exception while processing Lun :: "+lunPk+"::Message :"+lunEx.getMessage());
                    	out.throwing("NetAppSDKUtil","updateLuns",lunEx);
                    	lunEx.printStackTrace();
                    }

                } else if (resyncKeys.existingKeys.contains(lunPk)) {
                    //Existing Lun
                    String lunPath = UpdateUtil.getKeyValues(lunPk)[1];
                    // Existing LUNs refresh their online state, sizes, block size and mapped flag,
                    // with the online value going to the STATUS column.
                    String[] lunInfo = getChildContentValues((NaElement) lunHt.get(lunPath), "",
                            new String[]{"online", "size", "size-used", "block-size","mapped"});
                    if (lunInfo != null && lunInfo.length >= 1) {
                        updateLunStatus(raidDeviceId, lunPath, lunInfo[0], convertBytesIntoKbUptoPb(lunInfo[1]), convertBytesIntoKbUptoPb(lunInfo[2]), lunInfo[3], lunInfo[4]);
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update Lun NetApp SDK RAID : " + raidMOName + " Lun Name : " + lunPk + e.getMessage());
                e.printStackTrace();
                out.throwing("NetAppSDKUtil", "updateLuns", e);
            }
        }
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            lunPk = (String) resyncKeys.deletedKeys.get(i);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(lunPk);
                if (delKeys.length == 2) {
                    // Deleting a LUN also clears its map rows and volume link, then raises a LUN_
                    // event.
                    deleteLuns(new Long(delKeys[0]), delKeys[1]);
                    String entity = "LUN_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete Lun NetApp SDK RAID : LUN : " + lunPk);
                out.throwing("NetAppSDKUtil", "updateLuns", e);
            }
        }
        // As with disks, keys whose insert failed are left out of the cache.
        latestLunPkList.removeAll(failedLunPkList);
        lunPkList.put(raidMOName, latestLunPkList);
    }
    /**
     * Treats the string's bytes, in the platform default charset, as one unsigned big-endian
     * number and prints it in lowercase hex. Leading zero bytes vanish because the number is
     * formatted rather than the bytes.
     */
    public static String toHexString(String arg) {
        return String.format("%x", new BigInteger(1, arg.getBytes()));
    }
}
