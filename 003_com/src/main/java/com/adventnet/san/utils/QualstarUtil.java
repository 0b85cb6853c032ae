/*
 * Turns raw integer codes from a tape library into display strings and writes library, status, FC,
 * SCSI, slot and drive data to persistence tables. The get* mappers are pure functions. Most of
 * them either test one value, such as 0 or 1, or index a local array guarded by isOutsideRange,
 * falling back to a fixed label when out of range. The add* methods each build one Row, set its
 * columns and add it to a caller-supplied DataObject, passing any exception up. The update*
 * methods rewrite existing rows through SANDBUtil using key columns held in a Hashtable, and
 * report failure by returning false instead of throwing.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class QualstarUtil  {

  static Logger out = Logger.getLogger("com.adventnet.san"); 

  /**
   * Written in upper case, while getLibraryModel compares its type argument against "rls" and
   * "tls" ignoring case, so either form is accepted.
   */
  public static final String []MODEL = {"RLS", "TLS"} ;
    
  /**
   * type picks the table, ignoring case, and model indexes into it. Each bound equals the table's
   * last index: rls has 6 entries and tls has 57. For example, (2, "TLS") gives "1220", (9, "rls")
   * gives "none", and an unknown type also gives "none". A null type throws NullPointerException
   * from equalsIgnoreCase.
   */
  public static String getLibraryModel(int model, String type)
  {
      String [] rls = {"none", "4221" , "4445", "6227" , "8236" , "4470"};

      String [] tls = {"none", "1210", "1220", "1420", "1440", "2218", "2218A", "2236", "2436", "2472", 
      "24144", "4210", "4210A", "4212", "4212i", "4220", "4222", "4222i", "4420", "4440", "4480", 
      "4660", "46120", "412180", "412360", "6110", "6210", "6220", "6430", "6460", "QLS-SDX-220", 
      "QLS-SDX-420", "QLS-SDX-440", "QLS-SDX-480", "QLS-SDX-660", "QLS-SDX-6120", "QLS-4G-236", 
      "QLS-4G-436", "QLS-4G-472", "QLS-4G-4144", "8111", "8211", "8222", "8433", "8466", "88132", 
      "88264", "68120", "68240", "412300", "412600", "46180l", "46180r", "5433", "5466", "58132", "58264"};

      String libModel = "none";


      if(type.equalsIgnoreCase("rls"))
      {
          if(!isOutsideRange(0,5,model))
          {
              libModel = rls[model];
          }
      }
      else if(type.equalsIgnoreCase("tls"))
      {
          if(!isOutsideRange(0,56,model))
          {
              libModel = tls[model];
          }
      }
      return libModel;
  }

   /**
    * Only 1 counts as an active event; every other value, including 0 and negatives, gives "No
    * active Event".
    */
   public static String getLibraryEventsState(int eventState)
   {
       String state = "No active Event";

       if(eventState == 1)
       {
           state = "ActiveEvent"  ;
       }
       else
       {
           state = "No active Event";
       }

       return state;
   }

   /**
    * Only 0 means Off, so any nonzero value, including negatives, gives On.
    */
   public static String getTrapsEnabled(int trapEnabled)
   {
       String state = "Off";

       if(trapEnabled == 0)
       {
           state = "Off";
       }
       else
       {
           state = "On" ;
       }

       return state;
   }

   /**
    * 0 gives Not Present; any other value gives Present.
    */
   public static String getIsPresent(int present)
   {
       String state = "";

       if(present == 0)
       {
           state = "Not Present";
       }
       else
       {
           state = "Present" ;
       }

       return state;
   }

   /**
    * 0 gives Invalid; any other value gives Valid.
    */
   public static String getFCValid(int fcValid)
   {
       String state = "Invalid";

       if(fcValid == 0)
       {
           state = "Invalid";
       }
       else
       {
           state = "Valid" ;
       }

       return state;
   }

   /**
    * 1 to 3 give A, B and C; 0 and any out-of-range value give "none".
    */
   public static String getFCType(int fcType)
   {
       String []type = {"none", "A", "B", "C"};
       String state = "none";

      if(isOutsideRange(0,3,fcType))
      {
          state = "none";
      }
      else
      {
          state = type[fcType] ;
      }

       return state;
   }

   /**
    * Unlike the other mappers, 0 here gives the positive label, Connected; any nonzero value gives
    * Disconnected.
    */
   public static String getConnectionStatus(int value)
   {
       String state = "Connected";

       if(value == 0)
       {
           state = "Connected";
       }
       else
       {
           state = "Disconnected" ;
       }

       return state;
   }


   /**
    * 0 gives Not Synchronized; any other value gives Synchronized.
    */
   public static String getSynchronousStatus(int value)
   {
       String state = "Not Synchronized";

       if(value == 0)
       {
           state = "Not Synchronized";
       }
       else
       {
           state = "Synchronized" ;
       }

       return state;
   }

   /**
    * 0 to 3 index Busy, Info-only, Off and On. Out-of-range values fall back to On, the same label
    * as index 3.
    */
   public static String getScsiEnabled(int enabled)
   {
       String []scsiEnabled ={"Busy", "Info-only", "Off", "On"};
       String state = "On";

       if(isOutsideRange(0,3,enabled))
       {
           state = "On";
       }
       else
       {
           state = scsiEnabled[enabled] ;
       }

       return state;
   }

   /**
    * 0 to 8 give LUN-0 through LUN-8. Any other value, such as 9 or -1, gives LUN-ANY.
    */
   public static String getScsiLun(int lun)
   {
       String []scsiLun ={"LUN-0", "LUN-1", "LUN-2", "LUN-3", "LUN-4", "LUN-5", "LUN-6", "LUN-7", "LUN-8"};
       String state = "LUN-ANY";

       if(isOutsideRange(0,8,lun))
       {
           state = "LUN-ANY";
       }
       else
       {
           state = scsiLun[lun] ;
       }

       return state;
   }

   /**
    * 0 to 2 give Abort, Ignore and Message. Out-of-range values fall back to Ignore, the same
    * label as index 1.
    */
   public static String getScsiParity(int parity)
   {
       String []scsiParity ={"Abort", "Ignore", "Message"};
       String state = "Ignore";

       if(isOutsideRange(0,2,parity))
       {
           state = "Ignore";
       }
       else
       {
           state = scsiParity[parity] ;
       }

       return state;
   }

   /**
    * Only 1 gives HVD; every other value gives LVD-SE.
    */
   public static String getScsiInterface(int scsiInterface)
   {
       String state = "LVD-SE";

       if(scsiInterface == 1)
       {
           state = "HVD";
       }
       else
       {
           state = "LVD-SE" ;
       }

       return state;
   }

   /**
    * Both bounds are inclusive, so isOutsideRange(0, 3, 3) is false and isOutsideRange(0, 3, 4) is
    * true. If min exceeds max, every value counts as outside.
    */
   public static boolean isOutsideRange(int min, int max, int value)
   {
       boolean flag = true;

       if ((value >= min) && (value <= max))
       {
           flag = false;
       }
       return flag;
   }

   /**
    * time is in minutes, split with 1440 per day and 60 per hour. For example, 1500 gives 1 day,
    * (1500 % 1440) / 60 = 1 hour and 60 % 60 = 0 minutes. A negative input gives negative parts,
    * because Java division truncates toward zero. The initial "unknown" is always overwritten.
    */
   public static String getPowerOnTime(long time)
   {
       String powerOn = "unknown";

       long days;
       long hours;
       long minutes;

       days=(time/1440);
       hours=((time%1440)/60);
       minutes=(((time%1440)%60));

       powerOn = days+" "+"days "+hours+" "+"hours "+ minutes+" "+"minutes";

       return powerOn;
   }

   /**
    * The Row is keyed by DEVICE_ID, which later update calls match on. libEvents goes to
    * EVENT_STATE and trapEnabled to CONTROL_TRAPS, so the argument order differs from the column
    * order.
    */
   public static void addQualstarTapeLibraryRow(DataObject libraryObject,Object libraryID,String gateway, String netmask, String dhcp, 
                          String mac, String trapDestination, String libEvents, String trapEnabled, String date, String firmwareVersion,
                          String checksum) throws Exception
   {

         Row libraryRow = new Row("QualstarTapeLibrary");
         libraryRow.set("DEVICE_ID",libraryID);
	     libraryRow.set("LIBRARY_GATEWAY",gateway);
         libraryRow.set("LIBRARY_NETMASK",netmask);
         libraryRow.set("LIBRARY_DHCP",dhcp);
         libraryRow.set("LIBRARY_MAC",mac);
         libraryRow.set("TRAP_DEST", trapDestination);
         libraryRow.set("CONTROL_TRAPS",trapEnabled);
         libraryRow.set("EVENT_STATE",libEvents);
         libraryRow.set("FW_VERSION",firmwareVersion);
         libraryRow.set("FW_DATE",date);
         libraryRow.set("FW_CHECKSUM",checksum);

         libraryObject.addRow(libraryRow);
   }

   /**
    * powerOn is stored as raw minutes, not the text from getPowerOnTime. places goes to NO_PLACED
    * and picks to NO_OF_PICKS.
    */
   public static void addQualstarLibraryStatusRow(DataObject libraryObject, Object libraryID, long powerOn, long doorOpens, long catridgeMoves, 
                          long grips,long picks, long places,String dataState) throws Exception
   {

         Row libraryRow = new Row("QualstarLibraryStatus");
	     libraryRow.set("DEVICE_ID",libraryID);
         libraryRow.set("POWERON_MINUTES",new Long(powerOn));
         libraryRow.set("NO_OF_DOOROPEN",new Long(doorOpens));
         libraryRow.set("NO_OF_CATRIDGEMOVES",new Long(catridgeMoves));
         libraryRow.set("NO_OF_GRIPS",new Long(grips));
         libraryRow.set("NO_PLACED",new Long(places));
         libraryRow.set("NO_OF_PICKS",new Long(picks));
         libraryRow.set("DATASTATE",dataState);

         libraryObject.addRow(libraryRow);
   }

   /**
    * Rows are told apart by DEVICE_ID together with FC_POS, which
    * updateQualstarTapeLibraryFCInfoRow uses as its key.
    */
   public static void addQualstarTapeLibraryFCInfoRow(DataObject libraryObject, Object libraryID, String fcPresent, String fcValid,
                                               String fcType, int current3VoltSupply, int current5VoltSupply,
                                               int current12VoltSupply, int currentAirTemp, int currentCpuTemp, String fcPos)
                                                         throws Exception
   {
         Row libraryFCRow = new Row("QualstarTapeLibraryFCInfo");
	     libraryFCRow.set("DEVICE_ID",libraryID);
         libraryFCRow.set("FC_VALID",fcValid);
         libraryFCRow.set("FC_TYPE",fcType);
         libraryFCRow.set("CURRENTLEVEL_3VOLT",new Integer(current3VoltSupply));
         libraryFCRow.set("CURRENTLEVEL_5VOLT",new Integer(current5VoltSupply));
         libraryFCRow.set("CURRENTLEVEL_12VOLT",new Integer(current12VoltSupply));
         libraryFCRow.set("CURRENT_FC_AIRTEMP",new Integer(currentAirTemp));
         libraryFCRow.set("CURRENT_FC_CPUTEMP",new Integer(currentCpuTemp));
         libraryFCRow.set("FC_POS",fcPos);

         libraryObject.addRow(libraryFCRow);
     
   }

   /**
    * Each string argument is expected to be an already-mapped label, such as the output of
    * getScsiLun or getScsiParity. scsiId is the only numeric column.
    */
   public static void addQualstarTapeLibraryScsiInfoRow(DataObject libraryObject, Object libraryID, String scsiPresent,String scsiDisconnect, String scsiEnabled, int scsiId, String scsiLun, String scsiParity,
                                      String scsiSynchronous, String scsiInterface, String scsiPos)
                                       throws Exception
   {
            Row libraryScsiRow = new Row("QualstarTapeLibraryScsiInfo");
            libraryScsiRow.set("DEVICE_ID",libraryID);
            libraryScsiRow.set("SCSI_PRESENT",scsiPresent);
            libraryScsiRow.set("SCSI_DISCONNECT",scsiDisconnect);
            libraryScsiRow.set("SCSI_ENABLED",scsiEnabled);
            libraryScsiRow.set("SCSI_ID",new Integer(scsiId));
            libraryScsiRow.set("SCSI_LUN", scsiLun );
            libraryScsiRow.set("SCSI_PARITY",scsiParity );
            libraryScsiRow.set("SCSI_SYNCHRONOUS",scsiSynchronous );
            libraryScsiRow.set("SCSI_INTERFACE",scsiInterface);
            libraryScsiRow.set("SCSI_POS",scsiPos);

            libraryObject.addRow(libraryScsiRow);
   }

   /**
    * The integers are boxed because Row.set takes objects. A library can have many slot rows under
    * one DEVICE_ID, told apart by SLOT_INDEX.
    */
   public static void addQualstarTapeLibrarySlotInfo(DataObject libraryObject, Object libraryID, int slotIndex,String barCodeLabel, 
                           int tapeSource, String phyInventory, String scsiInventory)
                             throws Exception
   {
            Row librarySlotRow = new Row("QualstarTapeLibrarySlotInfo");
            librarySlotRow.set("DEVICE_ID",libraryID);
            librarySlotRow.set("SLOT_INDEX", new Integer(slotIndex));
            librarySlotRow.set("BARCODE_LABEL", barCodeLabel);
            librarySlotRow.set("SLOTTAPE_SOURCE", new Integer (tapeSource));
            librarySlotRow.set("SLOT_PHY_INVENTORY", phyInventory);
            librarySlotRow.set("SLOT_SCSI_INVENTORY",scsiInventory );

            libraryObject.addRow(librarySlotRow);
   }

   /**
    * DEVICE_ID holds the drive's own id, and LIBRARY_ID links the drive to its library.
    * updateQualstarLibraryTapeDrive matches on DEVICE_ID, so it must be given the drive id.
    */
   public static void addQualstarLibraryTapeDriveRow(DataObject libraryObject, Object driveID, Object libraryID,int driveIndex, String firmwareVersion, 
                                                     String seqModeStarted, String currentlyCleaning,
                                                     String driveLoaded,int inputSlots,int outputSlots,int inventoryNumber,
                                                     String driveEmptied,String seqState,int seqInputItem,int seqOutputItem) throws Exception
   {
         
           Row driveRow = new Row("QualstarLibraryTapeDriveInfo");
           driveRow.set("DEVICE_ID", driveID);
           driveRow.set("LIBRARY_ID", libraryID);
           driveRow.set("DRIVE_INDEX", new Integer(driveIndex));
           driveRow.set("FIRMWARE_VERSION", firmwareVersion);
           driveRow.set("SEQUENTIAL_MODE", seqModeStarted);
           driveRow.set("DRIVE_CLEANING", currentlyCleaning);
           driveRow.set("DRIVE_LOADED", driveLoaded);
           driveRow.set("NO_OF_INPUTSLOTS", new Integer(inputSlots));
           driveRow.set("NO_OF_OUTPUTSLOTS", new Integer(outputSlots));
           driveRow.set("DRIVE_EMPTIED", driveEmptied);
           driveRow.set("SEQUENTIAL_STATE", seqState);
           driveRow.set("SEQUENTIAL_INPUT", new Integer(seqInputItem));
           driveRow.set("SEQUENTIAL_OUTPUT", new Integer(seqOutputItem));

           libraryObject.addRow(driveRow);
   }

   /**
    * The order of steps matters. EVENT_STATE is updated while the key holds only DEVICE_ID,
    * because QualstarTapeLibrary rows have no DATASTATE column. DATASTATE is then added to narrow
    * the status table updates. An exception stops at the failing cell and returns false, leaving
    * earlier cells updated.
    */
   public static boolean updateQualstarTapeLibraryRow(Object libraryID, long powerOn, long doorOpen, long cartridgeMoves,
                                           long grips,long picks, long places,String eventState,String dataState)
   {
            try
            {
                //key columns identifying the rows to update.
                Hashtable keyColumn = new Hashtable();
                keyColumn.put("DEVICE_ID",libraryID);

                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibrary","EVENT_STATE", eventState);
                keyColumn.put("DATASTATE",dataState);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "POWERON_MINUTES", new Long(powerOn));
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "NO_OF_DOOROPEN", new Long(doorOpen));
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "NO_OF_CATRIDGEMOVES", new Long(cartridgeMoves));
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "NO_OF_GRIPS", new Long(grips));               
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "NO_OF_PICKS",new Long(picks));                
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarLibraryStatus", "NO_PLACED", new Long(places));
                
                return true;
            }
            catch(Exception e)
            {
                  out.warning("Exception while updating Qualstar tape library row");
                  return false;
            }

   }

        /**
         * Only the five numeric readings are rewritten, for the row keyed by DEVICE_ID and FC_POS.
         * A failure part-way leaves the earlier columns updated.
         */
        public static boolean updateQualstarTapeLibraryFCInfoRow(Object libraryID, String fcPresent, int current3VoltSupply,
                                                    int current5VoltSupply, int current12VoltSupply, int currentAirTemp,
                                                    int currentCpuTemp,String fcPos)
             {
                  try
                  {
                      //key columns identifying the row to update.
                      Hashtable keyColumn = new Hashtable();
                      keyColumn.put("DEVICE_ID",libraryID);
                      keyColumn.put("FC_POS",fcPos);

                      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibraryFCInfo","CURRENTLEVEL_3VOLT", new Integer(current3VoltSupply));
                      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibraryFCInfo", "CURRENTLEVEL_5VOLT", new Integer(current5VoltSupply));
                      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibraryFCInfo", "CURRENTLEVEL_12VOLT", new Integer(current12VoltSupply));
                      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibraryFCInfo", "CURRENT_FC_AIRTEMP", new Integer(currentAirTemp));
                      SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"QualstarTapeLibraryFCInfo", "CURRENT_FC_CPUTEMP", new Integer(currentCpuTemp));

                      return true;

                  }

                  catch(Exception e)
                  {
                        out.warning("Exception while updating Qualstar tape library Fc info");
                        return false;
                  }
             }

    /**
     * All five columns go in one updateRowBasedOnDeviceId call. A null argument makes
     * Properties.setProperty throw NullPointerException, which is caught, and the method returns
     * false before anything is written.
     */
    public static boolean updateQualstarLibraryTapeDrive(Object deviceID, String seqModeStarted, String currentlyCleaning,
                                                   String driveLoaded,String driveEmptied,String seqState)
    {
           try
           {
               // key column identifying the row to update.
               Hashtable keyColumn = new Hashtable();
               keyColumn.put("DEVICE_ID",deviceID);
               Properties props = new Properties();
               props.setProperty("SEQUENTIAL_MODE", seqModeStarted);
               props.setProperty("DRIVE_CLEANING",currentlyCleaning);
               props.setProperty("DRIVE_LOADED",driveLoaded);
               props.setProperty("DRIVE_EMPTIED",driveEmptied);
               props.setProperty("SEQUENTIAL_STATE",seqState );
               SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"QualstarLibraryTapeDriveInfo",props);

               return true;
           }

           catch(Exception e)
           {
                   out.warning("Exception while updating Qualstar library tape drive");
                   return false;
           }
    }
  }
