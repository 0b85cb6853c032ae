/*
 * Collects SNMP OID tables for tape libraries, plus helpers that turn the numeric codes read from
 * them into severities and display labels, build persistence rows, and update single status cells.
 * Every two-dimensional table is indexed first by library model. Row 0 holds OIDs under the .211
 * subtree and row 1 the same columns under .210, so a caller picks one row index and reuses it
 * across tables. The mapping methods are plain switches over int codes. The two update methods
 * chain a label lookup into SANDBUtil.updateCellValueBasedOnDeviceId, keyed on DEVICE_ID.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class IBMTS3200Util
{
    /**
     * Only the two update methods log through this, once for each caught failure.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.utils");
	
    //OIDS

    public static final String[] DEVICE_NAME= new String[] {
     //Device Name
        ".1.3.6.1.4.1.2.6.211.1.1.0",   // for ibm 3200
        ".1.3.6.1.4.1.2.6.210.1.1.0"   // for ibm 3300
    };

    //OIDS for all IBM libraries

    public static final String[] IBM_GLOBAL_STATUS_OID= new String[]{
                ".1.3.6.1.4.1.2.6.211.2.1.0", //ibm 3200
                ".1.3.6.1.4.1.2.6.210.2.1.0" //ibm 3300
              };
    
    /**
     * These name column 23 of the library table itself, with no instance suffix such as the .0
     * carried by the global-status OIDs.
     */
    public static final String[] IBM_FAULTSEVERITY_OID= new String[]{
                ".1.3.6.1.4.1.2.6.211.3.1.1.23", //ibm 3200
                ".1.3.6.1.4.1.2.6.210.3.1.1.23"  //ibm 3300
              };

    //OIDS for LIBRARY

    public static final String[][] LIBRARY_GLOBAL_STATUS_OIDS= new String[][]{
        new String[] {
            ".1.3.6.1.4.1.2.6.211.2.1.0", //GlobalStatus ibm 3200
            ".1.3.6.1.4.1.2.6.211.2.2.0"
        },
        new String[] {
             ".1.3.6.1.4.1.2.6.210.2.1.0", //GlobalStatus ibm 3300
              ".1.3.6.1.4.1.2.6.210.2.2.0"
        }
    };

   //status oids for the Library
    public static final String[][] IBM_LIBRARYSTATUS_OID= new String[][]{
        new String[] {
            ".1.3.6.1.4.1.2.6.211.2.1.0",   //Global Status
            ".1.3.6.1.4.1.2.6.211.3.1.1.20",
            ".1.3.6.1.4.1.2.6.211.3.1.1.21",
            ".1.3.6.1.4.1.2.6.211.3.1.1.22",
	    ".1.3.6.1.4.1.2.6.211.3.1.1.23",  //FaultSeverity
	    ".1.3.6.1.4.1.2.6.211.3.1.1.24"
        },
        new String[] {
            ".1.3.6.1.4.1.2.6.210.2.1.0",     //Global Status
            ".1.3.6.1.4.1.2.6.210.3.1.1.20",
            ".1.3.6.1.4.1.2.6.210.3.1.1.21"
        }

    };

    /**
     * The three positions are the same in both rows (status, timezone, vendor), so an inner index
     * means the same attribute whichever model row is chosen.
     */
    public static final String[][] LIBRARY_BASIC_ATTRIBUTES= new String[][]{
        new String[] {
            ".1.3.6.1.4.1.2.6.211.2.1.0",  //Global Status
            ".1.3.6.1.4.1.2.6.211.1.4.0", //Timezone
            ".1.3.6.1.4.1.2.6.211.1.2.0" //Vendor Name
        },
        new String[] {
            ".1.3.6.1.4.1.2.6.210.2.1.0",  //Global Status
            ".1.3.6.1.4.1.2.6.210.1.4.0",  //Timezone
            ".1.3.6.1.4.1.2.6.210.1.2.0" //Vendor Name
        }
    };
    
    //attributes for the Library
    public static final String[][] LIBRARY_ATTRIBUTES = new String[][] {
         new String[] {
            ".1.3.6.1.4.1.2.6.211.3.1.1.10", //DISPLAY NAME
            ".1.3.6.1.4.1.2.6.211.3.1.1.11", //PRODUCT_REVISION
            ".1.3.6.1.4.1.2.6.211.3.1.1.12", //THIRDPARTY_INFO
            ".1.3.6.1.4.1.2.6.211.3.1.1.13", //NUMBER_OF_SLOTS
            ".1.3.6.1.4.1.2.6.211.3.1.1.14", //IMPORT_EXPORT_COUNT
            ".1.3.6.1.4.1.2.6.211.3.1.1.15", //NUM_TRANSPORT_ELEMENTS
            ".1.3.6.1.4.1.2.6.211.3.1.1.16", //NUMBER_OF_DRIVES
            ".1.3.6.1.4.1.2.6.211.3.1.1.17", //SLOT_FETCH_RETRIES
            ".1.3.6.1.4.1.2.6.211.3.1.1.18", //SLT_STOW_RETRIES
            ".1.3.6.1.4.1.2.6.211.3.1.1.19", //DRIVE_FETCH_RETRIES
	    ".1.3.6.1.4.1.2.6.211.3.1.1.20",
	    ".1.3.6.1.4.1.2.6.211.3.1.1.21"
    },
    new String[] {
	    ".1.3.6.1.4.1.2.6.210.3.1.1.10", //DISPLAY NAME
            ".1.3.6.1.4.1.2.6.210.3.1.1.11", //PRODUCT_REVISION
            ".1.3.6.1.4.1.2.6.210.3.1.1.12", //THIRDPARTY_INFO
            ".1.3.6.1.4.1.2.6.210.3.1.1.13", //NUMBER_OF_SLOTS
            ".1.3.6.1.4.1.2.6.210.3.1.1.14", //IMPORT_EXPORT_COUNT
            ".1.3.6.1.4.1.2.6.210.3.1.1.15", //NUM_TRANSPORT_ELEMENTS
            ".1.3.6.1.4.1.2.6.210.3.1.1.16", //NUMBER_OF_DRIVES
            ".1.3.6.1.4.1.2.6.210.3.1.1.17", //SLOT_FETCH_RETRIES
            ".1.3.6.1.4.1.2.6.210.3.1.1.18", //SLT_STOW_RETRIES
            ".1.3.6.1.4.1.2.6.210.3.1.1.19", //DRIVE_FETCH_RETRIES
	    ".1.3.6.1.4.1.2.6.210.3.1.1.20",
	    ".1.3.6.1.4.1.2.6.210.3.1.1.21",
    }
    };

    /**
     * Both rows hold columns 22 to 24 in the same order. Unlike IBM_LIBRARYSTATUS_OID, whose rows
     * hold six and three OIDs, this table can be walked with one loop bound for either model.
     */
    public static final String[][] LIBRARY_STATE_ATTRIBUTES= new String[][]{
        new String[] {
            ".1.3.6.1.4.1.2.6.211.3.1.1.22",
            ".1.3.6.1.4.1.2.6.211.3.1.1.23",
            ".1.3.6.1.4.1.2.6.211.3.1.1.24"
        },
        new String[] {
             ".1.3.6.1.4.1.2.6.210.3.1.1.22",
             ".1.3.6.1.4.1.2.6.210.3.1.1.23",
             ".1.3.6.1.4.1.2.6.210.3.1.1.24"
        }

    };


    //OIDS For Drive

    public static final String[][] DRIVE_ATTRIBUTES = new String[][]{
        new String[] {
            ".1.3.6.1.4.1.2.6.211.3.2.1.1",
            ".1.3.6.1.4.1.2.6.211.3.2.1.4", //Drive State
            ".1.3.6.1.4.1.2.6.211.3.2.1.7", //Cover Open
            ".1.3.6.1.4.1.2.6.211.3.2.1.8", //Motion Hours
            ".1.3.6.1.4.1.2.6.211.3.2.1.9", //Clean
            ".1.3.6.1.4.1.2.6.211.3.2.1.10",
            ".1.3.6.1.4.1.2.6.211.3.2.1.11",
            ".1.3.6.1.4.1.2.6.211.3.2.1.12",
            ".1.3.6.1.4.1.2.6.211.3.2.1.13",
            ".1.3.6.1.4.1.2.6.211.3.2.1.14",
            ".1.3.6.1.4.1.2.6.211.3.2.1.15",
            ".1.3.6.1.4.1.2.6.211.3.2.1.16",
            ".1.3.6.1.4.1.2.6.211.3.2.1.17",
            ".1.3.6.1.4.1.2.6.211.3.2.1.18"            
        },
        new String[] {
            ".1.3.6.1.4.1.2.6.210.3.2.1.1",
            ".1.3.6.1.4.1.2.6.210.3.2.1.4", //Drive State
            ".1.3.6.1.4.1.2.6.210.3.2.1.7", //Cover Open
            ".1.3.6.1.4.1.2.6.210.3.2.1.8", //Motion Hours
            ".1.3.6.1.4.1.2.6.210.3.2.1.9", //Clean
            ".1.3.6.1.4.1.2.6.210.3.2.1.10",
            ".1.3.6.1.4.1.2.6.210.3.2.1.11",
            ".1.3.6.1.4.1.2.6.210.3.2.1.12",
            ".1.3.6.1.4.1.2.6.210.3.2.1.13",
            ".1.3.6.1.4.1.2.6.210.3.2.1.14",
            ".1.3.6.1.4.1.2.6.210.3.2.1.15",
            ".1.3.6.1.4.1.2.6.210.3.2.1.16",
            ".1.3.6.1.4.1.2.6.210.3.2.1.17",
            ".1.3.6.1.4.1.2.6.210.3.2.1.18" 
        }
    };

    /**
     * Translates a four-level code onto the SAN severity scale, which runs the other way: 1
     * becomes 6, 2 becomes 3, 3 becomes 2 and 4 becomes 1. For example, getSANSeverity(3) returns
     * 2, while 0, 5 or a negative code all fall to the default. Nothing in the body throws, but
     * the throws clause still makes callers handle Exception.
     */
    public static int getSANSeverity(int severity) throws Exception
    {
        //maps a tape library severity to the SAN severity, unknown (5) by default
        int sanseverity = 5;
        switch (severity) {
            case 1:
                sanseverity = 6;
                break;
            case 2:
                sanseverity = 3;
                break;
            case 3:
                sanseverity=2;
                break;
            case 4:
                sanseverity=1;
                break;
            default:
                break;
        }
        return sanseverity;
    }


    /**
     * Uses the same descending scale as getSANSeverity, but for the six-value global status listed
     * below. Ok (3) maps to 5 and each worse status lowers the number, so critical (5) gives 2 and
     * non-recoverable (6) gives 1; other (1) gives 6 and unknown (2) gives 4.
     */
    public static int getSeverityForLibraryGlobalStatus(int globalStatus) throws Exception
    {
        //libraryGlobalStatus INTEGER {
        //other (1),
        //unknown (2),
        //ok (3),
        //non-Critical (4),
        //critical (5),
        //non-recoverable (6)

        int sanseverity = 5;
        switch (globalStatus) {
            case 1:
                sanseverity = 6;
                break;
            case 2:
                sanseverity = 4;
                break;
            case 3:
                sanseverity=5;
                break;
            case 4:
                sanseverity=3;
                break;
            case 5:
                sanseverity=2;
                break;
            case 6:
                sanseverity=1;
                break;
            // A code outside 1..6 keeps the initial 5, the same value ok produces, so the result
            // alone cannot tell an unexpected code from a healthy library.
            default:
                break;
        }
        return sanseverity;
    }

    /**
     * Returns the display label for the same six global status codes; any other value, including
     * 0, yields "Not Available". updateLibraryStatus stores this text, so changing a label changes
     * what is written to LIBRARY_STATE.
     */
    public static String getLibraryStatus(int globalstatus) throws Exception
    {
        String state="Not Available";
        switch (globalstatus) {
            case 1:
                state="Other";
                break;
            case 2:
                state="Unknown";
                break;
            case 3:
                state="Ok";
                break;
            case 4:
                state="Non-Critical";
                break;
            case 5:
                state="Critical";
                break;
            case 6:
                state="Non-Recoverable";
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * Codes 1 to 4 map to Unknown, Open, Closed and Locked, and anything else yields "Not
     * Available"; updateLibraryDoorStatus writes this label into DOOR_STATE.
     */
    public static String getDoorState(int status) throws Exception
    {
        String state="Not Available";
        switch (status) {
            case 1:
                state="Unknown";
                break;
            case 2:
                state="Open";
                break;
            case 3:
                state="Closed";
                break;
            case 4:
                state="Locked";
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * Has the same four codes and labels as getDoorState, so a label edited in one stays different
     * in the other unless both are changed.
     */
    public static String getImportExportState(int status) throws Exception
    {
        String state="Not Available";
        switch (status) {
            case 1:
                state="Unknown";
                break;
            case 2:
                state="Open";
                break;
            case 3:
                state="Closed";
                break;
            case 4:
                state="Locked";
                break;
            default:
                break;
        }
        return state;
    }

     /**
      * Builds one IBMTS3200TapeLibrary row from already formatted string values and appends it to
      * libraryObject; the row is only added to that DataObject. libraryDeviceId is passed through
      * as an Object, so the caller decides its type.
      */
     public static void addIBMTS3200TapeLibraryRow(DataObject libraryObject,
                                                  Object libraryDeviceId,
                                                  String importExportCount,
                                                  String numberOfTransportElement,
                                                  String libraryMoves,                                                 
                                                  String slotFetchRetries,
                                                  String slotStowRetries,
                                                  String driveFetchRetries,
                                                  String driveStoreRetries,
                                                  String doorState,
                                                  String importExportState) throws Exception
    {
	Row row = new Row("IBMTS3200TapeLibrary");
        row.set("DEVICE_ID" ,libraryDeviceId);
        row.set("IMPORT_EXPORT_COUNT",importExportCount);
        row.set("NUM_TRANSPORT_ELEMENTS",numberOfTransportElement);
        row.set("LIBRARY_MOVES",libraryMoves);
        row.set("SLOT_FETCH_RETRIES",slotFetchRetries);
        row.set("SLOT_STOW_RETRIES",slotStowRetries);
        row.set("DRIVE_FETCH_RETRIES",driveFetchRetries);
        // The driveStoreRetries parameter feeds the DRIVE_STOW_RETRIES column.
        row.set("DRIVE_STOW_RETRIES",driveStoreRetries);
        row.set("DOOR_STATE",doorState);
        row.set("IMPORT_EXPORT_STATE",importExportState);
	libraryObject.addRow(row);
    }
       
     /**
      * Follows the same pattern for a drive: one IBMTS3200LibraryTapeDrive row, keyed by
      * libraryDriveId in DEVICE_ID and holding counters and error totals as strings, appended to
      * the caller's DataObject.
      */
     public static void addIBMTS3200LibraryTapeDriveRow(DataObject libraryObject,
                                                  Object libraryDriveId,
                                                  String driveMotionHours,
                                                  String driveClean,
                                                  String driveLoads,
                                                  String softWriteError,
                                                  String hardWriteError,
                                                  String softReadError,
                                                  String hardReadError) throws Exception
    {
	Row row = new Row("IBMTS3200LibraryTapeDrive");
        row.set("DEVICE_ID" ,libraryDriveId);
        row.set("DRIVE_MOTION_HOURS",driveMotionHours);
        row.set("DRIVE_CLEAN",driveClean);
        row.set("DRIVE_LOADS",driveLoads);
        row.set("SOFT_WRITE_ERROR",softWriteError);
        row.set("HARD_WRITE_ERROR",hardWriteError);
        row.set("SOFT_READ_ERROR",softReadError);
        row.set("HARD_READ_ERROR",hardReadError);
	libraryObject.addRow(row);
    }



  /**
   * Converts the numeric global status to its label with getLibraryStatus and writes it to
   * LIBRARY_STATE of the row whose DEVICE_ID matches. Every Exception is caught, logged with the
   * device id and printed, so the result is true only when the update call returned normally. An
   * out-of-range code still succeeds and stores "Not Available".
   */
  public static boolean updateLibraryStatus(long deviceID,int strLibraryStatus)throws Exception {
        boolean updateLibraryStatusFlag = false;
        try {
            String libraryStatus = getLibraryStatus(strLibraryStatus);
            Hashtable keyColumn = new Hashtable();
            // deviceID is autoboxed, so the key value in the Hashtable is a Long.
            keyColumn.put("DEVICE_ID", deviceID);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "TapeLibrary ", "LIBRARY_STATE", libraryStatus);
            updateLibraryStatusFlag = true;
        } catch (Exception e) {
            out.warning("Exception while trying to update  LIBRARY_STATE for Tape Library:" + deviceID);
            e.printStackTrace();
            updateLibraryStatusFlag = false;
        }
        return updateLibraryStatusFlag;
    }

   /**
    * Follows the same flow as updateLibraryStatus, but the label comes from getDoorState and goes
    * to DOOR_STATE of IBMTS3200TapeLibrary. For example, code 3 stores "Closed" and returns true
    * if the update call completes.
    */
   public static boolean updateLibraryDoorStatus(long deviceID,int strDoorStatus)throws Exception {
        boolean updateDoorStatusFlag = false;
        try {
            String doorState = getDoorState(strDoorStatus);
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceID);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "IBMTS3200TapeLibrary ", "DOOR_STATE", doorState);
            updateDoorStatusFlag = true;
        } catch (Exception e) {
            out.warning("Exception while trying to update  DOOR_STATE for Tape Library:" + deviceID);
            e.printStackTrace();
            updateDoorStatusFlag = false;
        }
        return updateDoorStatusFlag;
    }

}
