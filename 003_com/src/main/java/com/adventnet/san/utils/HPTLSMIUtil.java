/*
 * Collects helpers for a tape library managed over CIM: lookups that turn Fibre Channel port type,
 * link technology and FC-4 type codes into text, builders that append rows for the HPTL tables to
 * a caller's DataObject, and a resync routine for the library's tape drives. updateTapeDrives is
 * the main path. It compares the drive keys seen in the current CIM poll with the keys cached from
 * the previous poll, or read from LibraryTapeDrive on the first poll for a library. It then adds,
 * updates or deletes drives in topology, the database, availability tracking and the event log,
 * using getNoOfTapeDrives and createDriveIndexForNewTapeDrive for counts and indices.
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
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.maps.ImageCreator;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;

/**
 * All members are static; the only state kept between calls is the logger and the tapeDrivePkList
 * cache, which lasts as long as the class stays loaded.
 */
public class HPTLSMIUtil {

    static Logger out = Logger.getLogger("com.adventnet.san.utils.HPTLSMIUtil");

    /**
     * Trims the input before parsing, so " 15 " gives "F". Null or non-numeric input fails inside
     * the try and is treated as 0, giving "Unknown". The same result comes from every value the
     * comparison chain leaves out, such as 2 through 9, 19 through 15999, negatives and anything
     * above 65535. No parsing error escapes despite the throws clause.
     */
    public static String getFCPortType(String portTypeNum) throws Exception {
        out.fine("FCPort Type  :: " + portTypeNum);
        String[] types = {"Unknown", "Other", "N", "NL", "F/NL", "Nx", "E", "F", "FL", "B", "G", "Vendor Reserved"};
        String portType = "Unknown";
        int typeNum = 0;

        try {
            typeNum = Integer.parseInt(portTypeNum.trim());
        } catch (Exception ex) {
            typeNum = 0; //Unknown
        }
        if (typeNum == 0) {
            portType = "Unknown";
        } else if (typeNum == 1) {
            portType = "Other";
        } else if (typeNum == 10) {
            portType = "N";
        } else if (typeNum == 11) {
            portType = "NL";
        } else if (typeNum == 12) {
            portType = "F/NL";
        } else if (typeNum == 13) {
            portType = "Nx";
        } else if (typeNum == 14) {
            portType = "E";
        } else if (typeNum == 15) {
            portType = "F";
        } else if (typeNum == 16) {
            portType = "FL";
        } else if (typeNum == 17) {
            portType = "B";
        } else if (typeNum == 18) {
            portType = "G";
        } else if (typeNum >= 16000 && typeNum <= 65535) {
            portType = "Vendor Reserved";
        }
        return portType;
    }

    /**
     * Follows the same parse-or-zero rule as getFCPortType, so null or non-numeric input maps to
     * "Unknown".
     */
    public static String getFCPortLinkTechnology(String linkTypeNum) throws Exception {
        String linkType = "Unknown";
        int linkNum = 0;
        try {
            linkNum = Integer.parseInt(linkTypeNum.trim());
        } catch (Exception ex) {
            linkNum = 0; //Unknown
        }
        // There is no default branch, so any code outside 0 to 11, for example "12", keeps the
        // initial "Unknown".
        switch (linkNum) {
            case 0:
                linkType = "Unknown";
                break;
            case 1:
                linkType = "Other";
                break;
            case 2:
                linkType = "Ethernet";
                break;
            case 3:
                linkType = "IB";
                break;
            case 4:
                linkType = "FC";
                break;
            case 5:
                linkType = "FDDI";
                break;
            case 6:
                linkType = "ATM";
                break;
            case 7:
                linkType = "Token Ring";
                break;
            case 8:
                linkType = "Frame Relay";
                break;
            case 9:
                linkType = "Infrared";
                break;
            case 10:
                linkType = "BlueTooth";
                break;
            case 11:
                linkType = "Wireless LAN";
                break;
        }
        return linkType;
    }

    /**
     * Codes not listed in the switch, such as 2 or 254, keep "Unknown"; " 8 " is trimmed and gives
     * "SCSI - FCP". Parse failures count as 0, as in the other lookups.
     */
    public static String getActiveFC4Type(String fc4TypeNum) throws Exception {
        String fc4Type = "Unknown";
        int fc4Num = 0;
        try {
            fc4Num = Integer.parseInt(fc4TypeNum.trim());
        } catch (Exception ex) {
            fc4Num = 0; //Unknown
        }
        switch (fc4Num) {
            case 0:
                fc4Type = "Unknown";
                break;
            case 1:
                fc4Type = "Other";
                break;
            case 4:
                fc4Type = "ISO/IEC 8802 - 2 LLC";
                break;
            case 5:
                fc4Type = "IP over FC";
                break;
            case 8:
                fc4Type = "SCSI - FCP";
                break;
            case 9:
                fc4Type = "SCSI - GPP";
                break;
            case 17:
                fc4Type = "IPI - 3 Master";
                break;
            case 18:
                fc4Type = "IPI - 3 Slave";
                break;
            case 19:
                fc4Type = "IPI - 3 Peer";
                break;
            case 21:
                fc4Type = "CP IPI - 3 Master";
                break;
            case 22:
                fc4Type = "CP IPI - 3 Slave";
                break;
            case 23:
                fc4Type = "CP IPI - 3 Peer";
                break;
            case 25:
                fc4Type = "SBCCS Channel";
                break;
            case 26:
                fc4Type = "SBCCS Control Unit";
                break;
            case 27:
                fc4Type = "FC-SB-2 Channel";
                break;
            case 28:
                fc4Type = "FC-SB-2 Control Unit";
                break;
            case 32:
                fc4Type = "Fibre Channel Services (FC-GS, FC-GS-2, FC-GS-3)";
                break;
            case 34:
                fc4Type = "FC-SW";
                break;
            case 36:
                fc4Type = "FC - SNMP";
                break;
            case 64:
                fc4Type = "HIPPI - FP";
                break;
            case 80:
                fc4Type = "BBL Control";
                break;
            case 81:
                fc4Type = "BBL FDDI Encapsulated LAN PDU";
                break;
            case 82:
                fc4Type = "BBL 802.3 Encapsulated LAN PDU";
                break;
            case 88:
                fc4Type = "FC - VI";
                break;
            case 96:
                fc4Type = "FC - AV";
                break;
            case 255:
                fc4Type = "Vendor Unique";
                break;
        }
        return fc4Type;
    }

    /**
     * Loads every HPTLChangerDevice row matching devId and returns CHANGERDEV_NAME from the last
     * row the iterator yields. The result is null when no row matches or when any exception
     * occurs; exceptions are logged and not rethrown, so callers must handle null.
     */
    public static String getChangerName(Long devId) {
        String version = null;
        try {
            Column column1 = new Column("HPTLChangerDevice", "DEVICE_ID");
            Criteria criteria1 = new Criteria(column1, devId, 0);
            DataObject sanDO = DataAccess.get("HPTLChangerDevice", criteria1);
            Iterator sanMOIter = sanDO.getRows("HPTLChangerDevice");
            while (sanMOIter.hasNext()) {
                Row row = (Row) sanMOIter.next();
                version = (String) row.get("CHANGERDEV_NAME");
            }
        } catch (Exception e) {
            out.warning("Exception while trying to fetch the changerName HPTLChangerDevice " + devId);
            out.throwing("HPTLSMIUtil", "getChangerName", e);
        }
        return version;
    }

    /**
     * Boxes the int index and number as Integer objects and sets every other value as given. The
     * row is only appended to changerObj, and writing it is left to the code that later persists
     * that DataObject.
     */
    public static void addHPTLChangerDeviceRow(DataObject changerObj, Object devId, int changerIdx, int changerNo, String changerId,
            String sysName, String mediaFlip, String eltName, String caption, String desc, String avail, String status) throws Exception {
        Row changerRow = new Row("HPTLChangerDevice");
        changerRow.set("DEVICE_ID", devId);
        changerRow.set("CHANGERDEV_IDX", new Integer(changerIdx));
        changerRow.set("CHANGERDEV_NO", new Integer(changerNo));
        changerRow.set("CHANGERDEV_ID", changerId);
        changerRow.set("CHANGERDEV_SYS_NAME", sysName);
        changerRow.set("MEDIAFLIP_SUPPORT", mediaFlip);
        changerRow.set("CHANGERDEV_NAME", eltName);
        changerRow.set("CHANGERDEV_CAPTION", caption);
        changerRow.set("CHANGERDEV_DESCRIPTION", desc);
        changerRow.set("CHANGERDEV_AVAILABILITY", avail);
        changerRow.set("CHANGERDEV_OPERSTATUS", status);
        changerObj.addRow(changerRow);
    }

    /**
     * In updateTapeDrives, DEVICE_ID receives the owning library's id and DRIVEDEVICE_ID the
     * drive's own device id. The existing-drive pass there finds the row again by DEVICE_ID plus
     * DRIVE_NAME, so driveName must carry the same drive identifier on every poll. mntCount is
     * stored boxed as a Double.
     */
    public static void addHPTLTapeDriveRow(DataObject driveObj, Object devId, Object driveDevId, String driveName,
            String driveEltName, String needsCleaning, double mntCount) throws Exception {
        Row driveRow = new Row("HPTLTapeDrive");
        driveRow.set("DEVICE_ID", devId);
        driveRow.set("DRIVEDEVICE_ID", driveDevId);
        driveRow.set("DRIVE_NAME", driveName);
        driveRow.set("DRIVE_ELT_NAME", driveEltName);
        driveRow.set("CLEAN_ENABLED", needsCleaning);
        driveRow.set("MNT_COUNT", new Double(mntCount));
        driveObj.addRow(driveRow);
    }

    /**
     * The parameter order differs from the order the columns are set: manufacturer, model and slNo
     * come last in the signature. Callers must follow the signature, because every value is a
     * String and a swap would not be caught by the compiler.
     */
    public static void addHPTLChassisRow(DataObject chassisObj, Object devId, String tag,
            String lockPresent, String securityBr, String eltName, String isLocked, String manufacturer, String model, String slNo) throws Exception {
        Row chassisRow = new Row("HPTLChassis");
        chassisRow.set("DEVICE_ID", devId);
        chassisRow.set("MANUFACTURER", manufacturer);
        chassisRow.set("MODEL", model);
        chassisRow.set("SERIALNO", slNo);
        chassisRow.set("LOCK_PRESENT", lockPresent);
        chassisRow.set("SECURITY_BREACH", securityBr);
        chassisRow.set("IS_LOCKED", isLocked);
        chassisRow.set("CHASSIS_TAG", tag);
        chassisRow.set("CHASSIS_ELMT_NAME", eltName);
        chassisObj.addRow(chassisRow);
    }

    /**
     * idx and mediaCapacity are boxed as Integer; all other values go in unchanged and the row is
     * only appended to mediaLcnObj.
     */
    public static void addHPTLStorageMediaLocationRow(DataObject mediaLcnObj, Object devId, int idx, String tag,
            String locationType, String coord, String mediaType, int mediaCapacity, String model, String manufacturer) throws Exception {
        Row mediaLcnRow = new Row("HPTLStorageMediaLocation");
        mediaLcnRow.set("DEVICE_ID", devId);
        mediaLcnRow.set("LOC_IDX", new Integer(idx));
        mediaLcnRow.set("LOC_TAG", tag);
        mediaLcnRow.set("LOC_TYPE", locationType);
        mediaLcnRow.set("LOC_COORD", coord);
        mediaLcnRow.set("MEDIA_TYPES", mediaType);
        mediaLcnRow.set("CAPACITY", new Integer(mediaCapacity));
        mediaLcnRow.set("MODEL", model);
        mediaLcnRow.set("MANUFACTURER", manufacturer);
        mediaLcnObj.addRow(mediaLcnRow);
    }

    /**
     * capacity is boxed as Integer. Unlike the media location row, this row has no index column,
     * so rows are told apart only by the values the caller supplies.
     */
    public static void addHPTLMagazineRow(DataObject magObj, Object devId, String tag, String locType, String coord, String mediaType, int capacity) throws Exception {
        Row magRow = new Row("HPTLMagazine");
        magRow.set("DEVICE_ID", devId);
        magRow.set("MAG_TAG", tag);
        magRow.set("LOC_TYPE", locType);
        magRow.set("MAG_COORD", coord);
        magRow.set("MEDIA_TYPES", mediaType);
        magRow.set("CAPACITY", new Integer(capacity));
        magObj.addRow(magRow);
    }

    /**
     * Copies the six values one to one into an HPTLInterfaceManager row and appends it to mgrObj
     * without writing it.
     */
    public static void addHPTLInterfaceManagerRow(DataObject mgrObj, Object devId, String mgrName, String eltName, String status, String ownerName, String contact) throws Exception {
        Row mgrRow = new Row("HPTLInterfaceManager");
        mgrRow.set("DEVICE_ID", devId);
        mgrRow.set("MGR_NAME", mgrName);
        mgrRow.set("MGR_ELT_NAME", eltName);
        mgrRow.set("MGR_STATUS", status);
        mgrRow.set("MGR_OWNERNAME", ownerName);
        mgrRow.set("MGR_CONTACT", contact);
        mgrObj.addRow(mgrRow);
    }

    /**
     * portWWN goes into FCPORT_PER_ADDRESS and portNetAdd into FCPORT_NETADDRESS. portIdx is boxed
     * as Integer, and the speed is stored as the text given.
     */
    public static void addHPTLFCPortRow(DataObject portFCObj, Object devId, int portIdx, String portName,
            String portEltName, String portOpStatus, String portType, String portLinkTech, String portWWN, String portDevId,
            String portNetAdd, String portSpeedStr) throws Exception {
        Row fcRow = new Row("HPTLFCPort");
        fcRow.set("DEVICE_ID", devId);
        fcRow.set("FCPORT_IDX", new Integer(portIdx));
        fcRow.set("FCPORT_NAME", portName);
        fcRow.set("FCPORT_DEVICEID", portDevId);
        fcRow.set("FCPORT_ELMTNAME", portEltName);
        fcRow.set("FCPORT_TYPE", portType);
        fcRow.set("FCPORT_LINKTECH", portLinkTech);
        fcRow.set("FCPORT_OPERSTATUS", portOpStatus);
        fcRow.set("FCPORT_NETADDRESS", portNetAdd);
        fcRow.set("FCPORT_PER_ADDRESS", portWWN);
        fcRow.set("FCPORT_SPEED", portSpeedStr);
        portFCObj.addRow(fcRow);
    }

    /**
     * Maps a library name, the tlName given to updateTapeDrives, to the ArrayList of drive keys
     * seen at that library's last finished resync. It is shared by all callers, and a missing
     * entry makes updateTapeDrives read the keys from the database instead.
     */
    static Properties tapeDrivePkList = new Properties();

    /**
     * tapeDriveInstList maps each current drive key to its CIMInstance, and tapeDrivePackInst
     * holds package instances searched for manufacturer, model and serial data. The work runs in
     * three passes, for added, existing and deleted drives. Each pass catches per-drive exceptions
     * so one bad drive does not stop the rest. Only the drive count read at the start can abort
     * the whole call, and that happens before anything is changed.
     */
    public static void updateTapeDrives(CIMClient client, String systemName, String tlName, Long tlDeviceId, Hashtable tapeDriveInstList,
            List tapeDrivePackInst) throws Exception {
        out.finest("updateTapeDrives");
        DataObject tlDO = null;

        out.fine("updateTapeDrives getting DiskDrive Last PK List");
        ArrayList lastTapeDrivePKList = (ArrayList) tapeDrivePkList.get(tlName);

        // Reads the LIBRARY_ID and DRIVE_ELEMENT_ID of this library's LibraryTapeDrive rows. These
        // keys are compared with the keys of tapeDriveInstList, so both must be built in the same
        // format for the comparison to match drives up.
        if (lastTapeDrivePKList == null) {
            lastTapeDrivePKList = UpdateUtil.getPKList(tlDeviceId, "LibraryTapeDrive", "LIBRARY_ID", new String[]{"LIBRARY_ID", "DRIVE_ELEMENT_ID"});
        }
        // Copied into a new list so failed additions can be removed from it below without changing
        // the caller's Hashtable.
        ArrayList latestTapeDrivePKList = new ArrayList(tapeDriveInstList.keySet());
        // Split keys into drives added, still present and removed since the last poll
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastTapeDrivePKList, latestTapeDrivePKList);

        // The stored count is read once and then moved by one for each drive added and each drive
        // deleted. For example, 4 stored, 2 added and 1 removed leaves 5 to be written at the end.
        int noOfTapeDrives = 0;
        try {
            noOfTapeDrives = getNoOfTapeDrives(tlDeviceId);
        } catch (Exception e) {
            out.warning("Problem while getting the TOTAL NO DRIVES - " + e.getMessage());
            e.printStackTrace();
            throw e;
        }
        for (int i = 0; i < resyncKeys.addedKeys.size(); i++) {
            String drivePk = (String) resyncKeys.addedKeys.get(i);

            try {
                String[] keys = UpdateUtil.getKeyValues(drivePk);
                // Keys that do not split into exactly two values are skipped without a log entry.
                // Unlike failed additions, they stay in the list that becomes the cache.
                if (keys.length == 2) {
                    String libraryId = keys[0];
                    String driveId = keys[1];

                    CIMInstance driveInst = (CIMInstance) tapeDriveInstList.get(drivePk);

                    String driveName = driveId;

                    // Asked separately for each new drive. Each drive's rows are written before
                    // the next drive asks, so the indices climb within one poll.
                    int driveIndex = HPTLSMIUtil.createDriveIndexForNewTapeDrive(tlDeviceId);

                    // Serves as the fallback name, built without a space, so driveId "256" with
                    // index 3 gives "256Drive 3". A non-null ElementName replaces it.
                    String driveEltName = driveName + "Drive " + driveIndex;
                    if (driveInst.getProperty("ElementName") != null && !driveInst.getProperty("ElementName").getValue().isNull()) {
                        driveEltName = (String) driveInst.getProperty("ElementName").getValue().toString();
                    }
                    // Double quotes are stripped, so "\"Drive 1\"" becomes "Drive 1", the name
                    // later used for topology, availability and events.
                    driveEltName = driveEltName.replaceAll("\"", "");

                    String driveManf = "HP";
                    // statusIdx starts at "2" and driveOpStatus at an empty string. When
                    // OperationalStatus is missing, the empty status is stored and counts as
                    // available below, because it contains neither of the checked phrases.
                    String statusIdx = "2";
                    String driveOpStatus = "";
                    if (driveInst.getProperty("OperationalStatus") != null && !driveInst.getProperty("OperationalStatus").getValue().isNull()) {
                        statusIdx = SMITLUtil.getString(driveInst.getProperty("OperationalStatus"), "2");
                        driveOpStatus = SMIArrayUtil.getOperStatus(statusIdx);
                    }
                    String driveNo = "NotAvailable";
                    if (driveInst.getProperty("DeviceNumber") != null && !driveInst.getProperty("DeviceNumber").getValue().isNull()) {
                        driveNo = (String) driveInst.getProperty("DeviceNumber").getValue().toString();
                    }
                    String needsCleaning = "NotAvailable";
                    if (driveInst.getProperty("NeedsCleaning") != null && !driveInst.getProperty("NeedsCleaning").getValue().isNull()) {
                        needsCleaning = (String) driveInst.getProperty("NeedsCleaning").getValue().toString();
                    }
                    String mntCountTemp = "0";
                    if (driveInst.getProperty("MountCount") != null && !driveInst.getProperty("MountCount").getValue().isNull()) {
                        mntCountTemp = (String) driveInst.getProperty("MountCount").getValue().toString();
                    }
                    // MountCount text that is not a number falls back to 0.0 instead of failing
                    // the drive.
                    double mntCount = 0.0;
                    try {
                        mntCount = Double.parseDouble(mntCountTemp);
                    } catch (Exception e) {
                        mntCount = 0.0;
                    }
                    //Getting the Tape Drive PackageInfo
                    String driveModel = "";
                    String driveSlNo = "";

                    // Selects package instances whose Tag equals the quoted system name with its
                    // own quotes removed, then "----", then the drive id. For example, system
                    // "LIB1" and drive "256" match "\"LIB1----256\"".
                    ArrayList drivePackList = SMIArrayUtil.getStringValuePropsList((ArrayList) tapeDrivePackInst,
                            new String[]{"Tag"}, new String[]{"\"" + systemName.replaceAll("\"", "") + "----" + driveId + "\""}, new String[]{"Tag", "ElementName", "Name", "Manufacturer", "Model", "SerialNumber", "Version", "PartNumber"});

                    // Only the first matching package is used. With no match, the manufacturer
                    // stays "HP" and the model and serial stay empty; with a match, any absent
                    // field becomes "NotAvailable".
                    if (!drivePackList.isEmpty() && drivePackList.size() > 0) {
                        Properties drivePackProps = (Properties) drivePackList.get(0);
                        if (drivePackProps != null && !drivePackProps.isEmpty()) {
                            String diskDriveTag = SMIArrayUtil.getStringValue(drivePackProps, "Tag", "NotAvailable");
                            driveManf = SMIArrayUtil.getStringValue(drivePackProps, "Manufacturer", "NotAvailable");
                            driveModel = SMIArrayUtil.getStringValue(drivePackProps, "Model", "NotAvailable");
                            driveSlNo = SMIArrayUtil.getStringValue(drivePackProps, "SerialNumber", "NotAvailable");
                            String driveVersion = SMIArrayUtil.getStringValue(drivePackProps, "Version", "NotAvailable");
                        }
                    }
                    // The topology object is added before any database row, named by the element
                    // name with the library name as parent key and status polling turned off. The
                    // boolean result is only logged, so a false return does not stop the database
                    // insert.
                    TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
                    ManagedObject driveMO = new ManagedObject();
                    driveMO.setName(driveEltName);
                    driveMO.setType("LibraryTapeDrive");
                    driveMO.setTester("usertest");
                    driveMO.setStatusPollEnabled(false);
                    driveMO.setParentKey(tlName);

                    boolean result = topoApi.addObject(driveMO);
                    out.info("HPTLSMIUtil :: updateTapeDrives() New TAPEDRIVE " + driveEltName + " added :: " + result);

                    // All rows for the new drive go into this one DataObject and are written by
                    // the single DataAccess.add below. The driveDeviceId returned for the
                    // managed-object row links the rows, while the HPTLTapeDrive row also records
                    // the library id.
                    DataObject dObj = DataAccess.constructDataObject();

                    Object driveDeviceId = SANDBUtil.addSanManagedObjectRow(dObj, driveEltName, "NULL", "Not Available", System.currentTimeMillis() + "");
                    SANDBUtil.addTapeDriveRow(dObj, driveDeviceId, "NotAvailable", "Not Available", "Not Available", driveOpStatus);
                    SANDBUtil.addLibraryTapeDriveRow(dObj, driveDeviceId, libraryId, driveIndex + "", driveId);
                    SANDBUtil.addProductInfoRow(dObj, driveDeviceId, "Not Available", driveModel, driveManf, "Not Available", "Library Drive", driveSlNo);

                    HPTLSMIUtil.addHPTLTapeDriveRow(dObj, tlDeviceId, driveDeviceId, driveName, driveEltName, needsCleaning, mntCount);

                    DataAccess.add(dObj);

                    // The count rises only after DataAccess.add returns, so a drive whose insert
                    // threw is not counted.
                    noOfTapeDrives = noOfTapeDrives + 1;

                    // The drive is marked unavailable only when its lower-cased status contains
                    // "lost communication" or "stopped". For example, "Stopped" gives unavailable
                    // and "OK" gives available.
                    SANAvailabilityAPI.getInstance().initialEntry(driveEltName, System.currentTimeMillis());
                    //TapeDrive Availability
                    if (driveOpStatus.toLowerCase().indexOf("lost communication") == -1 && driveOpStatus.toLowerCase().indexOf("stopped") == -1) {
                        SANAvailabilityAPI.getInstance().setAvailable(driveEltName, true);
                    } else {
                        SANAvailabilityAPI.getInstance().setAvailable(driveEltName, false);
                    }

                    // A new drive raises a status event for any severity except 5, with the entity
                    // built as the element name plus "_STATE".
                    int tapeDriveSeverity = SMITLUtil.getSeverityFromOperStatus(driveOpStatus);
                    if (tapeDriveSeverity != 5) {
                        String driveEntity = driveEltName + "_STATE";
                        String message = "TapeDrive Operational Status :" + driveOpStatus;
                        SMITLUtil.generateStatusEvent(tapeDriveSeverity, message, driveEltName, driveEntity, "TapeLibrary");
                    }
                    out.fine("Successfully Populated TapeDrive Info , Name :: " + driveEltName);
                }
            } catch (Exception e) {
                // Removing the failed key from the list that becomes the cache makes the next poll
                // see the drive as added and try it again.
                latestTapeDrivePKList.remove(drivePk);
                out.warning("Exception while adding the TAPEDRIVE :: " + drivePk);
                e.printStackTrace();
            }
        }
        // Covers drives present in both the last and the current poll. Only the status, cleaning
        // flag and mount count are refreshed; names and product data stay as first stored.
        for (int i = 0; i < resyncKeys.existingKeys.size(); i++) {
            String drivePk = (String) resyncKeys.existingKeys.get(i);
            try {
                String[] keys = UpdateUtil.getKeyValues(drivePk);
                if (keys.length == 2) {
                    String libraryId = keys[0];
                    String driveId = keys[1];

                    Hashtable keyCols = new Hashtable();
                    keyCols.put("DEVICE_ID", libraryId);
                    keyCols.put("DRIVE_NAME", driveId);
                    // Both lookups use the library id and drive identifier from the key. The
                    // element name read here names the drive's events and is looked up for its
                    // earlier severity.
                    String deviceId = SANDBUtil.getCellValueBasedOnKeyColumns("HPTLTapeDrive", keyCols, "DRIVEDEVICE_ID");
                    String driveName = SANDBUtil.getCellValueBasedOnKeyColumns("HPTLTapeDrive", keyCols, "DRIVE_ELT_NAME");
                    CIMInstance driveInst = (CIMInstance) tapeDriveInstList.get(drivePk);

                    //driveOpStatus
                    CIMProperty driveStatusProp = driveInst.getProperty("OperationalStatus");
                    // A missing status falls back to "2". Here the text comes from
                    // SMITLUtil.getOperStatus, whereas the add pass uses
                    // SMIArrayUtil.getOperStatus.
                    String driveStIdx = SMITLUtil.getString(driveStatusProp, "2");
                    String driveOpSt = SMITLUtil.getOperStatus(driveStIdx);

                    //needsCleaning
                    CIMProperty needsClean = driveInst.getProperty("NeedsCleaning");
                    String needsCleanStr = SMITLUtil.getString(needsClean, "Unknown");

                    CIMProperty mntCntProps = driveInst.getProperty("MountCount");
                    String mntCntStr = SMITLUtil.getString(mntCntProps, "0");
                    double mntCnt = 0.0;
                    try {
                        mntCnt = Double.parseDouble(mntCntStr);
                    } catch (Exception exe) {
                        mntCnt = 0.0;
                    }

                    // Adding DRIVEDEVICE_ID to the key columns narrows the update to this drive's
                    // HPTLTapeDrive row before CLEAN_ENABLED and MNT_COUNT are rewritten.
                    keyCols.put("DRIVEDEVICE_ID", deviceId);
                    Properties props = new Properties();
                    props.put("CLEAN_ENABLED", needsCleanStr);
                    props.put("MNT_COUNT", new Double(mntCnt));

                    SANDBUtil.updateRowBasedOnDeviceId(keyCols, "HPTLTapeDrive", props);

                    Hashtable primaryKeys = new Hashtable();
                    primaryKeys.put("DEVICE_ID", deviceId);

                    // The status text is stored on the drive's own TapeDrive row, keyed by its
                    // device id rather than the library's.
                    SANDBUtil.updateCellValueBasedOnDeviceId(primaryKeys, "TapeDrive", "DRIVE_STATE", driveOpSt);

                    int driveSeverity = SMITLUtil.getSeverityFromOperStatus(driveOpSt);
                    String driveEntity = driveName + "_STATE";

                    //getting the old severity
                    int driveOldSeverity = SANDBUtil.getOldSeverity(driveName, driveEntity);

                    // When getOldSeverity returns -1, an event is raised only if the new severity
                    // is not 5; otherwise one is raised on any change. For example, old 3 and new
                    // 3 raises nothing, old -1 and new 5 raises nothing, and old -1 and new 2
                    // raises an event.
                    if ((driveOldSeverity == -1 && driveSeverity != 5) || (driveOldSeverity != -1 && driveSeverity != driveOldSeverity)) {
                        String driveEventMessage = "Operational Status :: " + driveOpSt;
                        SMITLUtil.generateStatusEvent(driveSeverity, driveEventMessage, driveName, driveEntity, "TapeLibrary");
                    }
                }
            } catch (Exception e) {
                // Failures here are only printed. The key stays in the new cache list, so the
                // drive is treated as existing again on the next poll.
                e.printStackTrace();
            }
        }
        // Covers keys cached from the last poll but absent now. The element name is read from
        // HPTLTapeDrive first, because the topology object and the events are named by it.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String drivePk = (String) resyncKeys.deletedKeys.get(i);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(drivePk);
                if (delKeys.length == 2) {
                    Hashtable keyCols = new Hashtable();
                    keyCols.put("DEVICE_ID", delKeys[0]);
                    keyCols.put("DRIVE_NAME", delKeys[1]);
                    String driveName = SANDBUtil.getCellValueBasedOnKeyColumns("HPTLTapeDrive", keyCols, "DRIVE_ELT_NAME");

                    deleteTapeDrive(driveName);

                    String entity = "TAPEDRIVE_" + driveName;
                    String eventMsg = entity + " DELETED";
                    // The event is raised against the library, not the drive. For example, drive
                    // "Drive 1" gives entity "TAPEDRIVE_Drive 1", the text "TAPEDRIVE_Drive 1
                    // DELETED" and severity 3.
                    generateStatusEvent(tlName, entity, eventMsg, 3, "TapeLibrary");

                    noOfTapeDrives = noOfTapeDrives - 1;

                }
            } catch (Exception e) {
                // A failed deletion is not retried, because the key is already missing from the
                // list that becomes the cache.
                out.warning("Exception while deleting the TAPEDRIVE :: " + drivePk);
                e.printStackTrace();
            }
        }
        // Writes the adjusted count back to the library row; this is reached only if no exception
        // escaped the three passes.
        Hashtable key = new Hashtable();
        key.put("DEVICE_ID", tlDeviceId);
        SANDBUtil.updateCellValueBasedOnDeviceId(key, "TapeLibrary", "NO_OF_DRIVES", new Integer(noOfTapeDrives));
        // The cache is replaced only when the whole method gets this far, so if the drive count
        // cannot be read, the next poll compares against the same earlier list again. A drive
        // whose add failed above is left out of this list, so the next poll treats it as added
        // again.
        tapeDrivePkList.put(tlName, latestTapeDrivePKList);

    }

    /**
     * Removes the drive's topology object through TopoUtil, then wakes the map image builder only
     * if the removal succeeded and maps are enabled.
     */
    private static void deleteTapeDrive(String driveName) throws Exception {
        TopoUtil topoUtil = new TopoUtil();
        boolean success = topoUtil.deleteObject(driveName);
        // new Boolean(String) is true only for "true" in any letter case, so an unset "map"
        // property gives false and sends no notification.
        if (success && new Boolean(System.getProperty("map"))) {
            ImageCreator handle = ImageCreator.getInstance();
            // notifyAll must run while holding the handle's monitor, or Java throws
            // IllegalMonitorStateException; it wakes any thread waiting on the ImageCreator
            // instance.
            synchronized (handle) {
                handle.notifyAll();
            }
        }
    }

    /**
     * Builds an InputEvent from text properties stamped with the current time and hands it to the
     * EventAPI. Failures are logged and swallowed, so the deletion pass in updateTapeDrives
     * carries on after a failed event.
     */
    private static void generateStatusEvent(String source, String entity, String message, int severity, String category) {
        out.finest("SOURCE : " + source + "  SEVERITY:" + severity);
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", entity); //No i18n
            eventProp.put("source", source);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category); //No i18n
            eventProp.put("text", message); //No i18n
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);

            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("Exception while trying to add a topology event for the object " + source);
            e.printStackTrace();
        }
    }

    /**
     * Returns the NO_OF_DRIVES value stored on the TapeLibrary row for libraryId, or 0 when no row
     * matches.
     */
    public static int getNoOfTapeDrives(Object libraryId) throws Exception {
        int noOfDrives = 0;
        SelectQuery selectQuery = new SelectQueryImpl(new Table("TapeLibrary"));
        selectQuery.addSelectColumn(new Column("TapeLibrary", "NO_OF_DRIVES"));
        Criteria criteria = new Criteria(new Column("TapeLibrary", "DEVICE_ID"), libraryId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            if (ds != null) {
                while (ds.next()) {
                    // If several rows match, the last one read wins. A null cell makes toString
                    // throw, and the exception reaches the caller.
                    noOfDrives = new Integer(ds.getValue(1).toString()).intValue();
                }
            }
        } catch (Exception e) {
            // Rethrown unchanged; the finally block still closes the DataSet on both the success
            // and the failure path.
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
        return noOfDrives;
    }

    /**
     * Computes the next drive index for a library as the largest DRIVE_INDEX in LibraryTapeDrive
     * plus one.
     */
    public static int createDriveIndexForNewTapeDrive(Object libraryId) throws Exception {

        int driveIndex = 1;

        SelectQuery selectQuery = new SelectQueryImpl(new Table("LibraryTapeDrive"));
        Column maxDriveIndex = new Column("LibraryTapeDrive", "DRIVE_INDEX").maximum();
        selectQuery.addSelectColumn(maxDriveIndex);

        Criteria criteria = new Criteria(new Column("LibraryTapeDrive", "LIBRARY_ID"), libraryId, 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            if (ds != null) {
                while (ds.next()) {
                    // When no maximum comes back or it is null, as for a library without drives,
                    // driveIndex stays 1. Otherwise the result is the maximum plus one, so a
                    // maximum of 4 gives 5.
                    if (ds.getValue(1) != null) {
                        driveIndex = new Integer(ds.getValue(1).toString()).intValue();
                        driveIndex++;
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (ds != null) {
                ds.close();
            }
        }

        return driveIndex;
    }
}
