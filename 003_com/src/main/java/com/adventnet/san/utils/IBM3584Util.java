/*
 * Turns raw numeric and string status codes from a tape library into display text and severity
 * numbers, and reads and writes the rows that describe the library's parts. The static get*
 * decoders take an int code or a numeric string and map it through a fixed array or switch,
 * falling back to "Unknown" or -1 for values outside the table. Callers usually decode first and
 * then pass the resulting strings to the add* methods, which append one Row to a caller-supplied
 * DataObject, or to the update* methods, which change existing rows keyed by DEVICE_ID and, where
 * a table has several rows per device, an index column. The two query helpers look up FC port and
 * tape drive records by library id and index. Every member is static except one holder field, and
 * all of them log through the one shared class logger.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stateless helper class; the only instance state is the storageMediaObj holder, and none of the
 * static methods reads it.
 */
public class IBM3584Util
{
  /**
   * Shared logger for all the static methods, assigned once in the static initializer below so it
   * exists before any method can log.
   */
  static Logger out;
  /**
   * Holder for one storage media location record; the constructor leaves it null, so a caller must
   * assign it before passing it to addIBMStorageMediaLocRow, which dereferences its argument.
   */
  public IBM3584Util.StorageMediaLoc storageMediaObj; 
  
  static
  {
    IBM3584Util.out = Logger.getLogger("com.adventnet.san.utils");
  }
  
  /**
   * Only clears the holder field; no database or logger work happens per instance.
   */
  public IBM3584Util() {
    this.storageMediaObj = null;
  }
  
  /**
   * Reads the input as yyyyMMdd and returns "dd Month yyyy", e.g. "20050314" gives year "2005",
   * month 3 and date "14", so the result is "14 March 2005".
   */
  public static String getInstalledDate(final String unformattedDate) {
    // Null or empty input gives "Unknown". Any other input must be at least 8 characters long, or
    // the substring calls throw; non-digit text at position 4 or 5 makes parseInt throw.
    if (unformattedDate != null && !unformattedDate.equals("")) {
      // Indexed by month minus one, so a month field of "00" or one above "12" throws
      // ArrayIndexOutOfBoundsException rather than returning "Unknown".
      final String[] monthString = { "January", "Febraury", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
      final String year = unformattedDate.substring(0, 4);
      final int month = Integer.parseInt(unformattedDate.substring(4, 6));
      final String date = unformattedDate.substring(6, 8);
      // The day part is copied as text, so a leading zero stays, e.g. "20050304" gives "04 March
      // 2005".
      return date + " " + monthString[month - 1] + " " + year;
    }
    return "Unknown";
  }
  
  /**
   * Ranks an operational status text by looking for substrings, case-insensitively; the text can
   * be a value returned by the oper status decoders below, and a null status throws
   * NullPointerException at toLowerCase.
   */
  public static int getSeverityFromOperStatus(final String status) {
    // Default for any text that matches none of the phrases below, e.g. "OK", "Starting" or "In
    // Service" all stay 5.
    int severity = 5;
    final String operStatus = status.toLowerCase();
    // Tested before the general "error" check, so "Non-Recoverable Error" gets 1 even though it
    // also contains "error"; "Lost Communication" likewise gets 1.
    if (operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1) {
      severity = 1;
    }
    else if (operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1) {
      severity = 4;
    }
    else if (operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1 || operStatus.indexOf("quiesced") != -1) {
      severity = 3;
    }
    return severity;
  }
  
  /**
   * Two-valued flag code: 1 maps to "True", 2 to "False", any other value including 0 to
   * "Unknown".
   */
  public static String getIsLockPresent(final int lockPresent) {
    switch (lockPresent) {
      case 1:
        return "True";
      case 2:
        return "False";
      default:
        return "Unknown";
    }
  }
  
  /**
   * Codes 2 to 5 have text; code 1 and every value outside 2 to 5 fall to the default "Unknown".
   */
  public static String getSecurityBreach(final int securityBreach) {
    switch (securityBreach) {
      case 2: {
        return "Other";
      }
      case 3: {
        return "No Breach";
      }
      case 4: {
        return "Breach Attempted";
      }
      case 5: {
        return "Breach Successful";
      }
      default: {
        return "Unknown";
      }
    }
  }
  
  /**
   * Same 1/2 mapping as getIsLockPresent, with capitalised "True"/"False".
   */
  public static String getChassisIsLocked(final int chassisIsLocked) {
    switch (chassisIsLocked) {
      case 1:
        return "True";
      case 2:
        return "False";
      default:
        return "Unknown";
    }
  }
  
  /**
   * Drive kind code 1 to 5 maps to a fixed name; anything else, including 0, is "Unknown".
   */
  public static String getMediaAccessDeviceObjectType(final int objectType) {
    switch (objectType) {
      case 1:
        return "Worm Drive";
      case 2:
        return "Magneto Optical Drive";
      case 3:
        return "Tape Drive";
      case 4:
        return "DVD Drive";
      case 5:
        return "CDROM Drive";
      default:
        return "Unknown";
    }
  }
  
  /**
   * Availability code is one-based: the range check keeps code 1 to 21 inside the 21-entry array,
   * e.g. code 3 reads index 2, "Running Full Power", and code 2 also returns "Unknown" because
   * that is the table's own entry.
   */
  public static String getMediaAccessDeviceAvailability(final int deviceAvailability) {
    final String[] devAvailability = { "other", "Unknown", "Running Full Power", "Warning", "In Test", "Not Applicable", "Power OFF", "Offline", "Off Duty", "Degraded", "Not Installed", "Install Error", "Power Save Unknown", "Power Save Low Power Mode", "Power Save StandBy", "Power Cycle", "Power Save Warning", "Paused", "Not Ready", "Not Configured", "Quiesced" };
    if (deviceAvailability < 1 || deviceAvailability > 21) {
      return "Unknown";
    }
    return devAvailability[deviceAvailability - 1];
  }
  
  /**
   * Same 1 is "True", 2 is "False" mapping as the chassis flags.
   */
  public static String getMediaAccessNeedsCleaning(final int needsCleaning) {
    switch (needsCleaning) {
      case 1:
        return "True";
      case 2:
        return "False";
      default:
        return "Unknown";
    }
  }
  
  /**
   * One-based lookup into an 18-entry table; e.g. code 2 gives "OK" and code 13 gives "Lost
   * Communication", which getSeverityFromOperStatus then ranks as 1.
   */
  public static String getMediaAccessDevOperStatus(final int mediaAccessDevOperStatus) {
    final String[] mediaAccessDevPossibleStatus = { "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity Error", "Completed", "Power Mode" };
    if (mediaAccessDevOperStatus < 1 || mediaAccessDevOperStatus > 18) {
      return "Unknown";
    }
    return mediaAccessDevPossibleStatus[mediaAccessDevOperStatus - 1];
  }
  
  /**
   * Only code 1 means supported; every other value, including unknown codes, gives lowercase
   * "false", so this method has no "Unknown" result.
   */
  public static String getChangerDeviceMediaFlipSupport(final int mediaFlipSupport) {
    if (mediaFlipSupport == 1) {
      return "true";
    }
    return "false";
  }
  
  /**
   * Same one-based 21-entry availability lookup as getMediaAccessDeviceAvailability, with slightly
   * different spellings for codes 8 and 9 ("OFFLINE", "OFF Duty").
   */
  public static String getChangerDeviceAvailability(final int changerDevAvailability) {
    final String[] deviceAvailability = { "other", "Unknown", "Running Full Power", "Warning", "In Test", "Not Applicable", "Power OFF", "OFFLINE", "OFF Duty", "Degraded", "Not Installed", "Install Error", "Power Save Unknown", "Power Save Low Power Mode", "Power Save StandBy", "Power Cycle", "Power Save Warning", "Paused", "Not Ready", "Not Configured", "Quiesced" };
    if (changerDevAvailability < 1 || changerDevAvailability > 21) {
      return "Unknown";
    }
    return deviceAvailability[changerDevAvailability - 1];
  }
  
  /**
   * One-based 18-entry oper status lookup; code 16 reads "Supporting Entity In Error" here, which
   * getSeverityFromOperStatus ranks as 4 through its "error" check.
   */
  public static String getChangerDeviceOperStatus(final int changerDevOperStatus) {
    final String[] operationalStatus = { "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity In Error", "Completed", "Power Mode" };
    if (changerDevOperStatus < 1 || changerDevOperStatus > 18) {
      return "Unknown";
    }
    return operationalStatus[changerDevOperStatus - 1];
  }
  
  /**
   * Same 18-entry oper status table as the changer device decoder, applied to SCSI controller
   * codes.
   */
  public static String getScsiControllerOperStatus(final int scsiControllerOperStatus) {
    final String[] operationalStatus = { "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity In Error", "Completed", "Power Mode" };
    if (scsiControllerOperStatus < 1 || scsiControllerOperStatus > 18) {
      return "Unknown";
    }
    return operationalStatus[scsiControllerOperStatus - 1];
  }
  
  /**
   * Same 21-entry availability lookup, with "OFFDUTY" as the text for code 9.
   */
  public static String getScsiControllerAvailability(final int scsiControllerAvailability) {
    final String[] controllerAvailability = { "Other", "Unknown", "Running Full Power", "Warning", "In Test", "Not Applicable", "Power OFF", "OFFLINE", "OFFDUTY", "Degraded", "Not Installed", "Install Error", "Power Save Unknown", "Power Save Low Power Mode", "Power Save StandBy", "Power Cycle", "Power Save Warning", "Paused", "Not Ready", "Not Configured", "Quiesced" };
    if (scsiControllerAvailability < 1 || scsiControllerAvailability > 21) {
      return "Unknown";
    }
    return controllerAvailability[scsiControllerAvailability - 1];
  }
  
  /**
   * Location type codes 1 to 9, e.g. 2 gives "Slot" and 6 gives "Limited Access Port"; anything
   * outside 1 to 9 is "Unknown".
   */
  public static String getStorageMediaLocationType(final int storageMediaLocType) {
    final String[] locationType = { "Other", "Slot", "Magazine", "Media Access Device", "InterLibrary Port", "Limited Access Port", "Door", "Shelf", "Vault" };
    if (storageMediaLocType < 1 || storageMediaLocType > 9) {
      return "Unknown";
    }
    return locationType[storageMediaLocType - 1];
  }
  
  /**
   * Media type code is one-based against a 66-entry table, e.g. code 56 reads index 55, "LTO
   * Ultrium".
   */
  public static String getStorageMediaSupported(final int storageMediaSupported) {
    final String[] mediaSupported = { "Other", "Tape", "QIC", "AIT", "DTF", "DAT", "Eight mm Tape", "Nineteen mm Tape", "DLT", "Half Inch MO", "Cartridge Disk", "JAZ Disk", "Zip Disk", "syQuest Disk", "Winchester Disk", "CDROM", "CDROM XA", "cdI", "cd Recoverable", "Worm", "Magneto-Optical", "DVD", "DVD RW Plus", "DVD RAM", "DVD ROM", "DVD Video", "DivX", "Floppy Diskette", "Hard Disk", "Memory Card", "Hard Copy", "Clik Disk", "CD RW", "CD DA", "CD Plus", "DVD Recoverable", "DVD RW", "DVD Audio", "DVD5", "DVD9", "DVD10", "DVD18", "MO Rewriteable", "MO Write Once", "moLIMDOW", "Phase Change WO", "Phase Change Rewriteable", "Phase Change Dual Rewriteable", "Ablative Write Once", "Near Field", "MiniQIC", "Travan", "Eight mm Metal", "Eight mm Advanced", "NCTP", "LTO Ultrium", "LTO Accelis", "Tape 9 Track", "Tape 18 Track", "Tape 36 Track", "Magstar 3590", "Magstar MP", "D2Tape", "DST Small", "DST Medium", "DST Large" };
    // Upper bound matches the table length of 66, so code 66 gives "DST Large" and 67 gives
    // "Unknown".
    if (storageMediaSupported < 1 || storageMediaSupported > 66) {
      return "Unknown";
    }
    return mediaSupported[storageMediaSupported - 1];
  }
  
  /**
   * Lowercase "true" for 1 and "false" for 2, unlike the capitalised chassis flags; any other code
   * is "Unknown".
   */
  public static String getPhysicalMediaPresent(final int phyMediaPresent) {
    if (phyMediaPresent == 1) {
      return "true";
    }
    if (phyMediaPresent == 2) {
      return "false";
    }
    return "Unknown";
  }
  
  /**
   * Generic 1/2 boolean decoder for the physical media flags, giving lowercase text like
   * getPhysicalMediaPresent.
   */
  public static String getPhysicalMediaBoolean(final int phyMediaRemovable) {
    switch (phyMediaRemovable) {
      case 1:
        return "true";
      case 2:
        return "false";
      default:
        return "Unknown";
    }
  }
  
  /**
   * Same lowercase 1/2 mapping, applied to the limited access port extended flag.
   */
  public static String getLimitedAccPortExtended(final int limitedAccPortExtended) {
    if (limitedAccPortExtended == 1) {
      return "true";
    }
    if (limitedAccPortExtended == 2) {
      return "false";
    }
    return "Unknown";
  }
  
  /**
   * Same 18-entry oper status lookup, applied to FC port codes.
   */
  public static String getFCPortOperStatus(final int fcPortOperStatus) {
    final String[] operStatus = { "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity In Error", "Completed", "Power Mode" };
    if (fcPortOperStatus < 1 || fcPortOperStatus > 18) {
      return "Unknown";
    }
    return operStatus[fcPortOperStatus - 1];
  }
  
  /**
   * Normalises a WWN to lowercase byte pairs separated by single spaces, e.g. "20 00 00 E0 8B"
   * becomes "20 00 00 e0 8b".
   */
  public static String wwnStringFormatted(String inputWWN) {
    // Removes existing spaces first so input with or without separators gives the same pairing; a
    // null input throws NullPointerException here.
    inputWWN = inputWWN.replaceAll(" ", "");
    String outputWWN = "";
    // Steps two characters at a time, so the space-free text must have even length; with an odd
    // length the last substring ends past the string and throws StringIndexOutOfBoundsException.
    for (int i = 0; i < inputWWN.length(); i += 2) {
      final int j = i + 2;
      // Every pair is followed by a space, which leaves one trailing space for trim to remove.
      outputWWN = outputWWN + inputWWN.substring(i, j) + " ";
    }
    // Lowercasing after joining changes only hex letters; the spaces are already in place.
    return outputWWN.toLowerCase().trim();
  }
  
  /**
   * Same 18-entry oper status lookup, applied to the library computer system.
   */
  public static String getComputerSystemOperStatus(final int compSystemOperStatus) {
    final String[] operStatus = { "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity In Error", "Completed", "Power Mode" };
    if (compSystemOperStatus < 1 || compSystemOperStatus > 18) {
      return "Unknown";
    }
    return operStatus[compSystemOperStatus - 1];
  }
  
  /**
   * Unlike the other decoders, an out-of-range code (including 0) gives "Not Dedicated", while
   * code 1 gives the table's own "Unknown"; e.g. code 3 gives "Dedicated-Storage".
   */
  public static String getComputerSystemIsDedicated(final int dedicatedInt) {
    final String[] dedicatedArr = { "Unknown", "Other", "Dedicated-Storage", "Dedicated-Router", "Dedicated-Switch", "Dedicated-Layer3Switch", "Dedicated-CentrlaOfficeSwitch", "Dedicated-Hub", "Dedicated-AccessServer", "Dedicated-Firewall", "Dedicated-Print", "Dedicated-IO", "Dedicated-WebCaching", "Dedicated-Management", "Dedicated-BlockServer", "Dedicated-FileServer", "Dedicated-MobileUserDevice", "Dedicated-Repeater", "Dedicated-BridgeExtender", "Dedicated-Gateway" };
    // Bound 20 equals the table length, so code 20 reads the last entry, "Dedicated-Gateway".
    if (dedicatedInt < 1 || dedicatedInt > 20) {
      return "Not Dedicated";
    }
    return dedicatedArr[dedicatedInt - 1];
  }
  
  /**
   * Converts a trap severity string to an internal number: "2" gives 6, "3" gives 4, "4" gives 3,
   * "5" gives 2, "6" and "7" both give 1.
   */
  public static int getTrapSeverity(final String severityStr) {
    // Stays -1 throughout, so the default branch returns -1 for any code without a case, such as
    // "1" or "8".
    int severity = -1;
    int varSeverity = -1;
    try {
      // Null or non-numeric text makes parseInt throw; the catch only logs, so varSeverity keeps
      // -1 and the switch returns -1.
      varSeverity = Integer.parseInt(severityStr);
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while parsing Trap Severity " + e.getMessage());
    }
    switch (varSeverity) {
      case 2: {
        return 6;
      }
      case 3: {
        return 4;
      }
      case 4: {
        return 3;
      }
      case 5: {
        return 2;
      }
      case 6: {
        return 1;
      }
      // Shares the result of case 6, so two input levels collapse to the same severity.
      case 7: {
        return 1;
      }
      default: {
        return severity;
      }
    }
  }
  
  /**
   * Turns a numeric alert string into a one-based summary text, e.g. "20" gives "Clean Now"; text
   * that fails to parse leaves msgIndex at -1 and so gives "Unknown".
   */
  public static String getDriveAlertSummary(final String value) {
    int msgIndex = -1;
    try {
      msgIndex = Integer.parseInt(value);
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while parsing Trap Message");
    }
    // The order here is the code order: entry n-1 is the text for alert n.
    final String[] alertSummary = { "Read Warning", "Write Warning", "Hard Error", "Media", "Read Failure", "Write Failure", "Media Life", "Not Data Grade", "Write Protect", "No Removal", "Cleaning Media", "Unsupported Format", "Recoverable Snapped Tape", "Unrecoverable Snapped Tape", "Memory Chip In Cartridge Failure", "Forced Eject", "Read Only Format", "Directory Corrupted On Load", "Nearing Media Life", "Clean Now", "Clean Periodic", "Expired Cleaning Media", "Invalid Cleaning Media", "Retention Requested", "Dual Port Interface Error", "Cooling Fan Error", "Power Supply Failure", "Power Consumption", "Drive Maintenance", "Hardware A", "Hardware B", "Interface", "Eject Media", "Download Failure", "Drive Humidity", "Drive Temperature", "Drive Voltage", "Predictive Failure", "Diagnostics Required", "Lost Statistics", "Media Directory Invalid At Load", "Media System Area Write Failure", "Media System Area Read Failure", "No Start Of Data", "Loading Failure", "Unrecoverable Unload Failure", "Automation Interface Failure", "Firmware Failure", "Worm Medium Integrity Check Failed", "Worm Medium Overwrite Attempted" };
    // Bounds against the array length, so adding an entry to the table extends the accepted range
    // with no other change.
    if (msgIndex < 1 || msgIndex > alertSummary.length) {
      return "Unknown";
    }
    return alertSummary[msgIndex - 1];
  }
  
  /**
   * Same parse-then-lookup scheme as getDriveAlertSummary, for the changer's alert codes, e.g.
   * "12" gives "Library Stray Media".
   */
  public static String getChangerAlertSummary(final String value) {
    int msgIndex = -1;
    try {
      msgIndex = Integer.parseInt(value);
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while parsing trap message :: " + e.getMessage());
    }
    final String[] alertSummary = { "Library Hardware A", "Library Hardware B", "Library Hardware C", "Library Hardware D", "Library Diagnostics Required", "Library Interface", "Failure Prediction", "Library Maintenance", "Library Humidity Limits", "Library Temperature Limits", "Library Voltage Limits", "Library Stray Media", "Library Pick Retry", "Library Place Retry", "Library Load Retry", "Library Door", "Library MailSlot", "Library Magazine", "Library Security", "Library Security Mode", "Library OFFLINE", "Library Drive OFFLINE", "Library Scan Retry", "Library Inventory", "Library Illegal Operation", "Dual Port Interface Error", "Cooling Fan Failure", "Power Supply", "Power Consumption", "Pass through Mechanism Failure", "Cartridge In Pass Through Mechanism", "Unreadable Barcode Labels" };
    // The literal 32 equals the current table length; adding an entry to the table also needs this
    // bound raised, unlike the drive decoder, which uses length.
    if (msgIndex < 1 || msgIndex > 32) {
      return "Unknown";
    }
    return alertSummary[msgIndex - 1];
  }
  
  /**
   * Maps library trap severities 1, 2 and 3 to 6, 4 and 1; any other parsed value is returned
   * unchanged, e.g. "5" gives 5.
   */
  public static int getIBMTrapSeverity(final String value) {
    int intSeverity = -1;
    try {
      intSeverity = Integer.parseInt(value);
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while parsing library trap severity " + e.getMessage());
    }
    // After a parse failure intSeverity is still -1, which matches no case and so comes back as -1
    // through the default.
    switch (intSeverity) {
      case 1: {
        return 6;
      }
      case 2: {
        return 4;
      }
      case 3: {
        return 1;
      }
      default: {
        return intSeverity;
      }
    }
  }
  
  /**
   * Builds one IBMTapeLibraryChassis row from already-decoded strings and appends it to the given
   * DataObject; like the other add* methods it calls no database API itself, so the row is stored
   * only when the caller commits the DataObject.
   */
  public static void addLibraryChassisRow(final DataObject dataObject, final Object deviceId, final String manufacturer, final String model, final String sno, final String chassisLockPresent, final String chassisSecurityBreach, final String chassisIsLocked, final String chassisTag, final String chassisElmtName) throws Exception {
    final Row chassisRow = new Row("IBMTapeLibraryChassis");
    chassisRow.set("DEVICE_ID", deviceId);
    chassisRow.set("MANUFACTURER", manufacturer);
    chassisRow.set("MODEL", model);
    chassisRow.set("SERIALNO", sno);
    chassisRow.set("LOCK_PRESENT", chassisLockPresent);
    chassisRow.set("SECURITY_BREACH", chassisSecurityBreach);
    chassisRow.set("IS_LOCKED", chassisIsLocked);
    chassisRow.set("CHASSIS_TAG", chassisTag);
    chassisRow.set("CHASSIS_ELMT_NAME", chassisElmtName);
    dataObject.addRow(chassisRow);
  }
  
  /**
   * Appends one IBM3584MediaAccessDevice row; availability and cleaning are expected as decoded
   * text, while mount count and hour totals are passed through as given.
   */
  public static void addIBM3584LibraryTapeDriveRow(final DataObject dataObject, final Object deviceId, final String mediaAccessDevAvailability, final String mediaAccessDevNeedsCleaning, final String mediaAccessDevMountCount, final String mediaAccessPowerOnHours, final String mediaAccessTotalPowerOnHours, final String mediaAccDevName, final int mediaAccessSoftwareElementIndex, final int mediaAccessStorageLocIndex) throws Exception {
    final Row libraryDriveRow = new Row("IBM3584MediaAccessDevice");
    libraryDriveRow.set("DEVICE_ID", deviceId);
    libraryDriveRow.set("DEVICE_AVAILABILITY", mediaAccessDevAvailability);
    libraryDriveRow.set("NEEDS_CLEANING", mediaAccessDevNeedsCleaning);
    libraryDriveRow.set("MOUNT_COUNT", mediaAccessDevMountCount);
    libraryDriveRow.set("POWERON_HOURS", mediaAccessPowerOnHours);
    libraryDriveRow.set("TOTALPOWERON_HOURS", mediaAccessTotalPowerOnHours);
    libraryDriveRow.set("MEDIAACCESS_NAME", mediaAccDevName);
    // Index arguments are primitives and are boxed with new Integer before being stored, as in the
    // other add* methods.
    libraryDriveRow.set("MEDIAACCESS_SOFTWAREELEMENTINDEX", new Integer(mediaAccessSoftwareElementIndex));
    libraryDriveRow.set("MEDIAACCESS_STORAGEMEDIALOCINDEX", new Integer(mediaAccessStorageLocIndex));
    dataObject.addRow(libraryDriveRow);
  }
  
  /**
   * Appends one IBM3584ChangerDevice row; CHANGERDEV_INDEX together with DEVICE_ID is the key that
   * updateChangerDeviceAttributes later matches on.
   */
  public static void addIBM3584ChangerDeviceTable(final DataObject dataObject, final Object deviceId, final int changerDevIndex, final String changerDevID, final String mediaFlipSupport, final String changerDevName, final String changerDevCaption, final String changerDevDescription, final String changerDevAvailability, final String changerDevOperStatus, final int changerDevStorageMediaLoc) throws Exception {
    final Row changerDeviceRow = new Row("IBM3584ChangerDevice");
    changerDeviceRow.set("DEVICE_ID", deviceId);
    changerDeviceRow.set("CHANGERDEV_INDEX", new Integer(changerDevIndex));
    changerDeviceRow.set("CHANGERDEV_ID", changerDevID);
    changerDeviceRow.set("MEDIAFLIP_SUPPORT", mediaFlipSupport);
    changerDeviceRow.set("CHANGERDEV_NAME", changerDevName);
    changerDeviceRow.set("CHANGERDEV_CAPTION", changerDevCaption);
    changerDeviceRow.set("CHANGERDEV_DESCRIPTION", changerDevDescription);
    changerDeviceRow.set("CHANGERDEV_AVAILABILITY", changerDevAvailability);
    changerDeviceRow.set("CHANGERDEV_OPERSTATUS", changerDevOperStatus);
    changerDeviceRow.set("CHANGERDEV_STORAGEMEDIALOC", new Integer(changerDevStorageMediaLoc));
    dataObject.addRow(changerDeviceRow);
  }
  
  /**
   * Appends one IBM3584ScsiController row; CONTROLLER_INDEX together with DEVICE_ID is the key
   * updateScsiControllerAttributes uses, and the changer and media access indexes link the
   * controller to those rows.
   */
  public static void addScsiControllerTable(final DataObject dataObject, final Object deviceID, final int scsiControllerIndex, final String scsiControllerDeviceID, final String scsiControllerElmtName, final String scsiControllerOperStatus, final String scsiControllerDescription, final String scsiControllerAvailability, final int scsiControllerChangerIndex, final int scsiControllerMediaAccessIndex) throws Exception {
    final Row scsiControllerRow = new Row("IBM3584ScsiController");
    scsiControllerRow.set("DEVICE_ID", deviceID);
    scsiControllerRow.set("CONTROLLER_INDEX", new Integer(scsiControllerIndex));
    scsiControllerRow.set("CONTROLLER_DEVICEID", scsiControllerDeviceID);
    scsiControllerRow.set("CONTROLLER_ELMT_NAME", scsiControllerElmtName);
    scsiControllerRow.set("CONTROLLER_OPER_STATUS", scsiControllerOperStatus);
    scsiControllerRow.set("CONTROLLER_DESC", scsiControllerDescription);
    scsiControllerRow.set("CONTROLLER_AVAILABILITY", scsiControllerAvailability);
    scsiControllerRow.set("CONTROLLER_CHANGERDEV_INDEX", new Integer(scsiControllerChangerIndex));
    scsiControllerRow.set("CONTROLLER_MEDIAACCESS_INDEX", new Integer(scsiControllerMediaAccessIndex));
    dataObject.addRow(scsiControllerRow);
  }
  
  /**
   * Copies every field of a StorageMediaLoc into one IBM3584StorageMediaLocation row; a null
   * storageMediaLoc throws NullPointerException at the first field read.
   */
  public static void addIBMStorageMediaLocRow(final DataObject dataObject, final Object deviceID, final IBM3584Util.StorageMediaLoc storageMediaLoc) throws Exception {
    final Row storageMediaLocRow = new Row("IBM3584StorageMediaLocation");
    storageMediaLocRow.set("DEVICE_ID", deviceID);
    storageMediaLocRow.set("STORAGEMEDIA_INDEX", new Integer(storageMediaLoc.storageMediaLocIndex));
    storageMediaLocRow.set("STORAGEMEDIA_TAG", storageMediaLoc.storageMediaLocTag);
    storageMediaLocRow.set("LOCATION_TYPE", storageMediaLoc.storageMediaLocType);
    storageMediaLocRow.set("LOCATION_COORDINATES", storageMediaLoc.storageMediaLocCoordinates);
    storageMediaLocRow.set("MEDIATYPES_SUPPORTED", storageMediaLoc.storageMediaTypeSupp);
    storageMediaLocRow.set("MEDIA_CAPACITY", new Integer(storageMediaLoc.storageMediaCapacity));
    storageMediaLocRow.set("CHANGERDEV_INDEX", new Integer(storageMediaLoc.storageMediaChangerDevIndex));
    storageMediaLocRow.set("PHY_MEDIA_PRESENT", storageMediaLoc.storageMediaLocPhyMediaPresent);
    storageMediaLocRow.set("PHY_MEDIA_REMOVABLE", storageMediaLoc.storageMediaPhyMediaRemovable);
    storageMediaLocRow.set("PHY_MEDIA_REPLACEABLE", storageMediaLoc.storageMediaPhyMediaReplaceable);
    storageMediaLocRow.set("PHY_MEDIA_HOTSWAPPABLE", storageMediaLoc.storageMediaPhyMediaHotSwappable);
    storageMediaLocRow.set("PHY_MEDIA_CAPACITY", storageMediaLoc.storageMediaPhyMediaCapacity);
    storageMediaLocRow.set("PHY_MEDIA_TYPE", storageMediaLoc.storageMediaPhyMediaType);
    storageMediaLocRow.set("PHY_MEDIA_DESC", storageMediaLoc.storageMediaPhyMediaDesc);
    storageMediaLocRow.set("PHY_MEDIA_CLEANER", storageMediaLoc.storageMediaPhyMediaCleaner);
    storageMediaLocRow.set("PHY_MEDIA_DUALSIDED", storageMediaLoc.storageMediaPhyMediaDualSided);
    storageMediaLocRow.set("PHY_MEDIA_LABEL", storageMediaLoc.storageMediaPhyLabel);
    storageMediaLocRow.set("PHY_MEDIA_TAG", storageMediaLoc.storageMediaPhyMediaTag);
    dataObject.addRow(storageMediaLocRow);
  }
  
  /**
   * Appends one IBM3584LimitedAccessPort row; PORT_EXTENDED is expected to be the text from
   * getLimitedAccPortExtended.
   */
  public static void addIBM3584LimitedAccessPort(final DataObject dataObject, final Object deviceID, final int limitedAccPortIndex, final String limitedAccPortDeviceID, final String limitedAccPortExtended, final String limitedAccPortElmtName, final String limitedAccPortCaption, final String limitedAccPortDesc, final int limitedAccPortStorageLoc) throws Exception {
    final Row limitedAccPort = new Row("IBM3584LimitedAccessPort");
    limitedAccPort.set("DEVICE_ID", deviceID);
    limitedAccPort.set("LIMITED_ACCPORT_INDEX", new Integer(limitedAccPortIndex));
    limitedAccPort.set("PORT_DEVICEID", limitedAccPortDeviceID);
    limitedAccPort.set("PORT_EXTENDED", limitedAccPortExtended);
    limitedAccPort.set("PORT_ELMT_NAME", limitedAccPortElmtName);
    limitedAccPort.set("PORT_CAPTION", limitedAccPortCaption);
    limitedAccPort.set("PORT_DESC", limitedAccPortDesc);
    limitedAccPort.set("PORT_STORAGEMEDIA_LOCATION", new Integer(limitedAccPortStorageLoc));
    dataObject.addRow(limitedAccPort);
  }
  
  /**
   * Appends one IBM3584FCPort row, storing LIBRARY_ID alongside FCPORT_INDEX so getPortDeviceId
   * can find the port again from the library and index.
   */
  public static void addIBMFCPort(final DataObject dataObject, final Object deviceID, final int fcPortIndex, final String fcPortDeviceID, final String fcPortElmtName, final String fcPortCaption, final String fcPortDescription, final String fcPortOperStatus, final String fcPortNetworkAdd, final int fcPortScsiControllerIndex, final Long libraryId) throws Exception {
    final Row fcPortRow = new Row("IBM3584FCPort");
    fcPortRow.set("DEVICE_ID", deviceID);
    fcPortRow.set("FCPORT_INDEX", new Integer(fcPortIndex));
    fcPortRow.set("FCPORT_DEVICEID", fcPortDeviceID);
    fcPortRow.set("FCPORT_ELMTNAME", fcPortElmtName);
    fcPortRow.set("FCPORT_CAPTION", fcPortCaption);
    fcPortRow.set("FCPORT_DESCRIPTION", fcPortDescription);
    fcPortRow.set("FCPORT_OPERSTATUS", fcPortOperStatus);
    fcPortRow.set("FCPORT_NETADDRESS", fcPortNetworkAdd);
    fcPortRow.set("FCPORT_SCSICTLRINDEX", new Integer(fcPortScsiControllerIndex));
    // libraryId is a Long and is stored as given, without boxing, so a null here is passed to
    // Row.set as null.
    fcPortRow.set("LIBRARY_ID", libraryId);
    dataObject.addRow(fcPortRow);
  }
  
  /**
   * Appends one IBM3584ComputerSystemTable row; OPER_STATUS set here is the cell
   * updateComputerSystemStatus later overwrites.
   */
  public static void addComputerSystemTable(final DataObject dataObject, final Object deviceId, final String elementName, final String operStatus, final String name, final String nameFormat, final String dedicatedElement, final String primaryOwnerContact, final String primaryOwnerName, final String computerSystemDescription, final String computerSystemCaption, final int softwareElementIndex) throws Exception {
    final Row computerSystemRow = new Row("IBM3584ComputerSystemTable");
    computerSystemRow.set("DEVICE_ID", deviceId);
    computerSystemRow.set("ELEMENT_NAME", elementName);
    computerSystemRow.set("OPER_STATUS", operStatus);
    computerSystemRow.set("NAME", name);
    computerSystemRow.set("NAME_FORMAT", nameFormat);
    computerSystemRow.set("DEDICATED_ELEMENT", dedicatedElement);
    computerSystemRow.set("PRIMARY_OWNER_CONTACT", primaryOwnerContact);
    computerSystemRow.set("PRIMARY_OWNER_NAME", primaryOwnerName);
    computerSystemRow.set("DESCRIPTION", computerSystemDescription);
    computerSystemRow.set("CAPTION", computerSystemCaption);
    computerSystemRow.set("SOFTWARE_ELEMENT_INDEX", new Integer(softwareElementIndex));
    dataObject.addRow(computerSystemRow);
  }
  
  /**
   * Appends one IBM3584PhysicalPackage row, linked to a media access device by
   * MEDIA_ACCESSDEV_INDEX.
   */
  public static void addPhysicalPackageRow(final DataObject dataObject, final Object deviceId, final int phyPackageIndex, final String manufacturer, final String model, final String serialNo, final int mediaAccessDeviceIndex, final String tag) throws Exception {
    final Row physicalPackageRow = new Row("IBM3584PhysicalPackage");
    physicalPackageRow.set("DEVICE_ID", deviceId);
    physicalPackageRow.set("PHY_PACKAGE_INDEX", new Integer(phyPackageIndex));
    physicalPackageRow.set("MANUFACTURER", manufacturer);
    physicalPackageRow.set("MODEL", model);
    physicalPackageRow.set("SERIAL_NO", serialNo);
    physicalPackageRow.set("MEDIA_ACCESSDEV_INDEX", new Integer(mediaAccessDeviceIndex));
    physicalPackageRow.set("TAG", tag);
    dataObject.addRow(physicalPackageRow);
  }
  
  /**
   * Appends one IBM3584SoftwareElement row; SOFTWARE_ELEMENT_INDEX is the value the computer
   * system and media access rows refer to.
   */
  public static void addSoftwareElementRow(final DataObject dataObject, final Object deviceId, final int softwareElementIndex, final String softwareElementName, final String softwareElementVersion, final String softwareElementID, final String manufacturer, final String buildNumber, final String serialNumber, final String codeSet, final String identificationCode, final String languageEdition, final String instanceId) throws Exception {
    final Row softwareElementRow = new Row("IBM3584SoftwareElement");
    softwareElementRow.set("DEVICE_ID", deviceId);
    softwareElementRow.set("SOFTWARE_ELEMENT_INDEX", new Integer(softwareElementIndex));
    softwareElementRow.set("SOFTWARE_ELMT_NAME", softwareElementName);
    softwareElementRow.set("SOFTWARE_ELMT_VERSION", softwareElementVersion);
    softwareElementRow.set("SOFTWARE_ELEMENTID", softwareElementID);
    softwareElementRow.set("MANUFACTURER", manufacturer);
    softwareElementRow.set("BUILD_NUMBER", buildNumber);
    softwareElementRow.set("SERIAL_NO", serialNumber);
    softwareElementRow.set("CODE_SET", codeSet);
    softwareElementRow.set("IDENTIFICATION_CODE", identificationCode);
    softwareElementRow.set("LANGUAGE_EDITION", languageEdition);
    softwareElementRow.set("INSTANCE_ID", instanceId);
    dataObject.addRow(softwareElementRow);
  }
  
  /**
   * Writes the LIBRARY_STATE cell of the TapeLibrary row for this device and reports success as a
   * boolean instead of throwing.
   */
  public static boolean updateStorageLibraryStatus(final Object deviceId, final String operstatus) {
    try {
      // Hashtable rejects null values, so a null deviceId throws NullPointerException here, which
      // the catch turns into false.
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "TapeLibrary", "LIBRARY_STATE", operstatus);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating Tape Library table for IBM3584");
      return false;
    }
  }
  
  /**
   * Overwrites OPER_STATUS of the computer system row keyed by DEVICE_ID; returns false on any
   * exception.
   */
  public static boolean updateComputerSystemStatus(final Object deviceId, final String computerSystemStatus) {
    try {
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "IBM3584ComputerSystemTable", "OPER_STATUS", computerSystemStatus);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM Computer System Table");
      return false;
    }
  }
  
  /**
   * Updates the availability and oper status columns of one changer device row, found by device id
   * plus changer index.
   */
  public static boolean updateChangerDeviceAttributes(final Object deviceId, final int changerDeviceIndex, final String changerDeviceAvailability, final String changerDeviceOperStatus) {
    try {
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      // The index makes the key unique when one device has several changer rows.
      keyColumn.put("CHANGERDEV_INDEX", new Integer(changerDeviceIndex));
      // Properties is a Hashtable, so a null availability or status throws NullPointerException in
      // setProperty and the method returns false without updating.
      final Properties changerDevProps = new Properties();
      changerDevProps.setProperty("CHANGERDEV_AVAILABILITY", changerDeviceAvailability);
      changerDevProps.setProperty("CHANGERDEV_OPERSTATUS", changerDeviceOperStatus);
      SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "IBM3584ChangerDevice", changerDevProps);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM3584 Changer Device");
      return false;
    }
  }
  
  /**
   * Updates availability and oper status of one SCSI controller row, keyed by device id and
   * controller index; null values fail the same way as in the changer update.
   */
  public static boolean updateScsiControllerAttributes(final Object deviceId, final int scsiControllerIndex, final String scsiControllerOperStatus, final String scsiControllerAvailability) {
    try {
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      keyColumn.put("CONTROLLER_INDEX", new Integer(scsiControllerIndex));
      final Properties scsiControllerProps = new Properties();
      scsiControllerProps.setProperty("CONTROLLER_AVAILABILITY", scsiControllerAvailability);
      scsiControllerProps.setProperty("CONTROLLER_OPER_STATUS", scsiControllerOperStatus);
      SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "IBM3584ScsiController", scsiControllerProps);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM3584 Scsi Controller Info");
      return false;
    }
  }
  
  /**
   * Updates eight physical media columns of one storage media location row, keyed by device id and
   * STORAGEMEDIA_INDEX; descriptive columns such as tag, label and coordinates are left as
   * addIBMStorageMediaLocRow wrote them.
   */
  public static boolean updateStorageMediaLocAttributes(final Object deviceId, final int storageMediaLocIndex, final String storageMediaPhyMediaPresent, final String storageMediaPhyMediaRemovable, final String storageMediaPhyMediaReplaceable, final String storageMediaPhyMediaHotSwappable, final String storageMediaPhyMediaCapacity, final String storageMediaPhyMediaType, final String storageMediaPhyMediaCleaner, final String storageMediaPhyMediaDualSided) {
    try {
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      keyColumn.put("STORAGEMEDIA_INDEX", new Integer(storageMediaLocIndex));
      // Each value goes in through setProperty, so any null argument throws NullPointerException
      // before the row is touched, and the result is false.
      final Properties storageMediaProps = new Properties();
      storageMediaProps.setProperty("PHY_MEDIA_PRESENT", storageMediaPhyMediaPresent);
      storageMediaProps.setProperty("PHY_MEDIA_REMOVABLE", storageMediaPhyMediaRemovable);
      storageMediaProps.setProperty("PHY_MEDIA_REPLACEABLE", storageMediaPhyMediaReplaceable);
      storageMediaProps.setProperty("PHY_MEDIA_HOTSWAPPABLE", storageMediaPhyMediaHotSwappable);
      storageMediaProps.setProperty("PHY_MEDIA_CAPACITY", storageMediaPhyMediaCapacity);
      storageMediaProps.setProperty("PHY_MEDIA_TYPE", storageMediaPhyMediaType);
      storageMediaProps.setProperty("PHY_MEDIA_CLEANER", storageMediaPhyMediaCleaner);
      storageMediaProps.setProperty("PHY_MEDIA_DUALSIDED", storageMediaPhyMediaDualSided);
      SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "IBM3584StorageMediaLocation", storageMediaProps);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM 3584 Storage Media location");
      return false;
    }
  }
  
  /**
   * Sets the oper status of an FC port found by library id and port index, by first resolving that
   * port's own DEVICE_ID.
   */
  public static boolean updateFcPortStatus(final Long libraryId, final Integer fcPortIndex, final String fcPortOperStatus) {
    try {
      // The port row's DEVICE_ID may differ from the library id, so it is looked up instead of
      // being reused from libraryId.
      final Long portId = getPortDeviceId(libraryId, fcPortIndex);
      final Hashtable keyColumn = new Hashtable();
      // getPortDeviceId returns null when no port matches, and Hashtable rejects that null, so an
      // unknown port ends in the catch and false.
      keyColumn.put("DEVICE_ID", portId);
      keyColumn.put("FCPORT_INDEX", fcPortIndex);
      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "IBM3584FCPort", "FCPORT_OPERSTATUS", fcPortOperStatus);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM 3584 Fc Port Status");
      return false;
    }
  }
  
  /**
   * Writes the drive state into TapeDrive and the remaining counters into
   * IBM3584MediaAccessDevice, both keyed only by DEVICE_ID.
   */
  public static boolean updateMediaAccessDeviceTable(final Object deviceId, final String mediaAccessDeviceAvailability, final String mediaAccessNeedsCleaning, final String mediaAccessMountCount, final String mediaAccessPowerOnHours, final String mediaAccessTotalPowerOnHours, final String mediaAccessOperStatus) {
    try {
      final Hashtable keyColumn = new Hashtable();
      keyColumn.put("DEVICE_ID", deviceId);
      // Runs before the second update, and nothing in this method undoes it if building the
      // properties or the second update then fails.
      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "TapeDrive", "DRIVE_STATE", mediaAccessOperStatus);
      final Properties props = new Properties();
      props.setProperty("MOUNT_COUNT", mediaAccessMountCount);
      props.setProperty("POWERON_HOURS", mediaAccessPowerOnHours);
      props.setProperty("TOTALPOWERON_HOURS", mediaAccessTotalPowerOnHours);
      props.setProperty("DEVICE_AVAILABILITY", mediaAccessDeviceAvailability);
      props.setProperty("NEEDS_CLEANING", mediaAccessNeedsCleaning);
      // Reuses the same key table as the first update, so both rows must share the one DEVICE_ID.
      SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "IBM3584MediaAccessDevice", props);
      return true;
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("Exception while updating IBM3584 Media Access Device");
      return false;
    }
  }
  
  /**
   * Queries IBM3584FCPort for the DEVICE_ID of the port with this library id and port index;
   * returns null when no row matches.
   */
  public static Long getPortDeviceId(final Long libraryId, final Integer portIndex) throws Exception {
    Long portId = null;
    DataSet ds = null;
    try {
      final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("IBM3584FCPort"));
      selectQuery.addSelectColumn(new Column("IBM3584FCPort", "DEVICE_ID"));
      // Both conditions are combined with and, so a port index matches only within the given
      // library.
      Criteria criteria = new Criteria(new Column("IBM3584FCPort", "LIBRARY_ID"), libraryId, 0);
      criteria = criteria.and(new Criteria(new Column("IBM3584FCPort", "FCPORT_INDEX"), portIndex, 0));
      selectQuery.setCriteria(criteria);
      final RelationalAPI relApi = RelationalAPI.getInstance();
      ds = relApi.executeQuery(selectQuery, relApi.getConnection());
      // Each row overwrites portId, so when several rows match, the value from the last row read
      // is returned.
      while (ds.next()) {
        // The single selected column is read at position 1 and cast to Long; a different stored
        // type would throw ClassCastException, which the catch below absorbs.
        portId = (Long)ds.getValue(1);
      }
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("[ IBM3584Util - getPortDeviceId ] Exception while getting Port Device ID for the given port index :: " + portIndex + " :: Library Device ID = " + libraryId);
      e.printStackTrace();
    }
    finally {
      if (ds != null) {
        try {
          ds.close();
        }
        catch (final Exception e2) {
          IBM3584Util.out.warning("[ IBM3584Util - getPortDeviceId ] Exception while closing the dataset. Message = " + e2.getMessage());
          e2.printStackTrace();
        }
      }
    }
    return portId;
  }
  
  /**
   * Returns the managed object name, display name and drive id of the tape drive at the given
   * index in the given library, or null when no drive matches.
   */
  public static Properties getDriveDetails(final Object libraryId, final Integer driveIndex) throws Exception {
    Properties driveProps = null;
    DataSet ds = null;
    try {
      final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
      selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
      selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
      selectQuery.addSelectColumn(new Column("LibraryTapeDrive", "DRIVE_ID"));
      // Joins ManagedObject to SanManagedObject on NAME, then, next line, to LibraryTapeDrive via
      // DEVICE_ID to DRIVE_ID, so only drives with an entry in all three tables are found.
      selectQuery.addJoin(new Join("ManagedObject", "SanManagedObject", new String[] { "NAME" }, new String[] { "NAME" }, 2));
      selectQuery.addJoin(new Join("SanManagedObject", "LibraryTapeDrive", new String[] { "DEVICE_ID" }, new String[] { "DRIVE_ID" }, 2));
      Criteria criteria = new Criteria(new Column("LibraryTapeDrive", "LIBRARY_ID"), libraryId, 0);
      criteria = criteria.and(new Criteria(new Column("LibraryTapeDrive", "DRIVE_INDEX"), driveIndex, 0));
      selectQuery.setCriteria(criteria);
      final RelationalAPI relApi = RelationalAPI.getInstance();
      ds = relApi.executeQuery(selectQuery, relApi.getConnection());
      // A fresh Properties is made per row, so with several matches the last row's values are
      // returned; a null column makes toString throw, and the catch then leaves whatever this row
      // had filled so far.
      while (ds.next()) {
        (driveProps = new Properties()).setProperty("MO_NAME", ds.getValue(1).toString());
        driveProps.setProperty("DISPLAY_NAME", ds.getValue(2).toString());
        driveProps.setProperty("DRIVE_ID", ds.getValue(3).toString());
      }
    }
    catch (final Exception e) {
      IBM3584Util.out.warning("[ IBM3584Util - getDriveDetails ] Exception while getting MOName for the given tape drive index :: " + driveIndex + " :: Library Device ID = " + libraryId);
      e.printStackTrace();
    }
    finally {
      if (ds != null) {
        try {
          ds.close();
        }
        catch (final Exception e2) {
          IBM3584Util.out.warning("[ IBM3584Util - getDriveDetails ] Exception while closing the dataset. Message = " + e2.getMessage());
          e2.printStackTrace();
        }
      }
    }
    // Null here means no match or a failed query; callers must check for null before reading the
    // properties.
    return driveProps;
  }
  
  /**
   * Plain data record for one storage media location, filled field by field by the caller and read
   * only by addIBMStorageMediaLocRow.
   */
  public static class StorageMediaLoc
  {
    /**
     * Written to STORAGEMEDIA_INDEX, the index updateStorageMediaLocAttributes later matches on
     * together with DEVICE_ID.
     */
    public int storageMediaLocIndex;
    public String storageMediaLocTag;
    /**
     * Expected to hold the text from getStorageMediaLocationType rather than the raw code, since
     * the row column is filled as a string.
     */
    public String storageMediaLocType;
    public String storageMediaLocCoordinates;
    /**
     * Holds the decoded media type text, such as from getStorageMediaSupported.
     */
    public String storageMediaTypeSupp;
    /**
     * Stored as MEDIA_CAPACITY after boxing; the physical media capacity below is a separate
     * string column.
     */
    public int storageMediaCapacity;
    /**
     * Links the location to the changer device row with the same CHANGERDEV_INDEX.
     */
    public int storageMediaChangerDevIndex;
    /**
     * These physical media flags are the columns updateStorageMediaLocAttributes overwrites,
     * usually the lowercase text from getPhysicalMediaPresent and getPhysicalMediaBoolean.
     */
    public String storageMediaLocPhyMediaPresent;
    public String storageMediaPhyMediaRemovable;
    public String storageMediaPhyMediaReplaceable;
    public String storageMediaPhyMediaHotSwappable;
    public String storageMediaPhyMediaCapacity;
    public String storageMediaPhyMediaType;
    public String storageMediaPhyMediaDesc;
    public String storageMediaPhyMediaCleaner;
    public String storageMediaPhyMediaDualSided;
    public String storageMediaPhyLabel;
    public String storageMediaPhyMediaTag;
  }
}
