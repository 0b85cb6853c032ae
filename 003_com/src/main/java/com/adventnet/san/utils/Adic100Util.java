/*
 * Holds the per-model SNMP OID tables and status-decoding lookups for three tape library models,
 * plus helpers that write the decoded values into the device database. A model index (0, 1 or 2)
 * picks the row in every per-model table, so a caller first gets the index, usually from
 * getScalarModelIndexFromMO, then reads that row's OIDs and passes raw values through the get*
 * decoders. The decoded strings are then either written to existing rows by the update* methods,
 * keyed on DEVICE_ID, or put into new rows by the add*Row methods. The only shared state is a set
 * of static lookup tables that are filled once at class load and only read afterwards.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * Has only static members; it keeps no per-instance state, so each method can be called without
 * creating an object.
 */
public class Adic100Util {
   
    /**
     * Model indices 0, 1 and 2 are row positions in ADIC_S100_MODEL, ADIC_S100_VENDOR,
     * ADIC_S100_DISC_OID, the per-model OID tables, globalStatus, librarySeverity and
     * startupState, so all of these must keep the same row order.
     */
    public static final int ADIC_SCALAR_100_MODEL = 0;
   
    public static final int DELL_PV132T_MODEL = 1;
   
    public static final int DELL_PV136T_MODEL = 2;
    
    /**
     * The value 8 as a SCSI device type code; nothing in this class reads it.
     */
    public static final int SCSI_MEDIUM_CHANGER = 0x08;
    
    /**
     * Display names indexed by model index, parallel to ADIC_S100_VENDOR and ADIC_S100_DISC_OID.
     */
    public static final String[] ADIC_S100_MODEL = new String[] {"ADIC Scalar 100","DELL PV132T","DELL PV136T"};
    
    public static final String[] ADIC_S100_VENDOR = new String[]{"ADIC","DELL","DELL"};
    
    /**
     * One scalar OID per model, in model-index order. Each entry is also element 1 of the same
     * model's LIBRARY_INFO row.
     */
    public static final String[] ADIC_S100_DISC_OID  =  new String[]{    //Scalar100,    DELL PV132T    DELL PV136T 
					                             //Please make sure that array values are as per model index.
								     ".1.3.6.1.4.1.3764.3.5.0", ".1.3.6.1.4.1.674.10893.2.101.1.1.0", ".1.3.6.1.4.1.674.10893.2.100.1.1.0" }; 
    
    /**
     * Library-level scalar OIDs, one row per model index. Row 0 has 12 entries and rows 1 and 2
     * have 9 each, so code that walks a row must stop at that row's own length.
     */
    public static final String[][] LIBRARY_INFO =  new String[][]{       	
							{".1.3.6.1.4.1.3764.3.2.0"     , ".1.3.6.1.4.1.3764.3.5.0", 	  ".1.3.6.1.4.1.3764.3.4.0",
						         ".1.3.6.1.4.1.3764.3.10.0"    , ".1.3.6.1.4.1.3764.3.11.0",      ".1.3.6.1.4.1.3764.3.12.0",
						         ".1.3.6.1.4.1.3764.3.13.0"    , ".1.3.6.1.4.1.3764.3.14.0", 	  ".1.3.6.1.4.1.3764.3.15.0",
						         ".1.3.6.1.4.1.3764.3.16.1.0"  , ".1.3.6.1.4.1.3764.3.16.2.0",    ".1.3.6.1.4.1.3764.3.18.1.0"

							}, //First Row contains Adic Scalar 100 SNMP OID's

							{ ".1.3.6.1.4.1.674.10893.2.101.2.1.0" , ".1.3.6.1.4.1.674.10893.2.101.1.1.0" , ".1.3.6.1.4.1.674.10893.2.101.1.2.0",
						          ".1.3.6.1.4.1.674.10893.2.101.2.9.0" , ".1.3.6.1.4.1.674.10893.2.101.2.11.0", ".1.3.6.1.4.1.674.10893.2.101.2.10.0",
						          ".1.3.6.1.4.1.674.10893.2.101.2.14.0", ".1.3.6.1.4.1.674.10893.2.101.2.12.0", ".1.3.6.1.4.1.674.10893.2.101.2.13.0"

							}, //Second Row contains Dell PV132T SNMP OID's
							 
							{ ".1.3.6.1.4.1.674.10893.2.100.2.1.0" , ".1.3.6.1.4.1.674.10893.2.100.1.1.0" , ".1.3.6.1.4.1.674.10893.2.100.1.2.0",
						          ".1.3.6.1.4.1.674.10893.2.100.2.9.0" , ".1.3.6.1.4.1.674.10893.2.100.2.11.0", ".1.3.6.1.4.1.674.10893.2.100.2.10.0",
						          ".1.3.6.1.4.1.674.10893.2.100.2.14.0", ".1.3.6.1.4.1.674.10893.2.100.2.12.0", ".1.3.6.1.4.1.674.10893.2.100.2.13.0"

							}  //Third Row contains Dell PV136T SNMP OID's. 

					   };

    
    /**
     * Library status OIDs, one row of 6 per model. Each row holds the same model's LIBRARY_INFO
     * entries at positions 0, 4, 5, 6, 7 and 8, in that order, so a change in one table must be
     * copied to the other.
     */
    public static final String [][] LIBRARY_STATUS_INFO = new String[][]{
							   
							{".1.3.6.1.4.1.3764.3.2.0", ".1.3.6.1.4.1.3764.3.11.0", ".1.3.6.1.4.1.3764.3.12.0",
							 ".1.3.6.1.4.1.3764.3.13.0", ".1.3.6.1.4.1.3764.3.14.0" , ".1.3.6.1.4.1.3764.3.15.0"

							}, //1st Row

							{".1.3.6.1.4.1.674.10893.2.101.2.1.0" ,  ".1.3.6.1.4.1.674.10893.2.101.2.11.0", ".1.3.6.1.4.1.674.10893.2.101.2.10.0",
							 ".1.3.6.1.4.1.674.10893.2.101.2.14.0", ".1.3.6.1.4.1.674.10893.2.101.2.12.0", ".1.3.6.1.4.1.674.10893.2.101.2.13.0" 

							}, //2nd Row

							{".1.3.6.1.4.1.674.10893.2.100.2.1.0" ,  ".1.3.6.1.4.1.674.10893.2.100.2.11.0", ".1.3.6.1.4.1.674.10893.2.100.2.10.0",
							 ".1.3.6.1.4.1.674.10893.2.100.2.14.0", ".1.3.6.1.4.1.674.10893.2.100.2.12.0", ".1.3.6.1.4.1.674.10893.2.100.2.13.0" 

							} //3rd Row
	   
				       };
    
    /**
     * Drive table column OIDs, one row per model. Unlike the library OIDs they have no trailing
     * .0, so each names a column whose instances follow it. Row 0 has 12 entries and rows 1 and 2
     * have 11 each.
     */
    public static final String [][] DRIVE_INFO = new String[][]{
						 
	                			{			//Adic Scalar 100 Drive SNMP OID's

							       	".1.3.6.1.4.1.3764.3.16.4.1.1" , ".1.3.6.1.4.1.3764.3.16.4.1.3", ".1.3.6.1.4.1.3764.3.16.4.1.4",
							 	".1.3.6.1.4.1.3764.3.16.4.1.5" , ".1.3.6.1.4.1.3764.3.16.4.1.6", ".1.3.6.1.4.1.3764.3.16.4.1.7",
							 	".1.3.6.1.4.1.3764.3.16.4.1.8" , ".1.3.6.1.4.1.3764.3.16.4.1.9", ".1.3.6.1.4.1.3764.3.16.4.1.10",
							 	".1.3.6.1.4.1.3764.3.16.4.1.11", ".1.3.6.1.4.1.3764.3.16.4.1.12", ".1.3.6.1.4.1.3764.3.16.4.1.13"
							 	 
								}, //Row 1  Adic Scalar 100 Drive SNMP OID's
					   
					   			{			//Dell PV132t Drive SNMP OID's
								
							 	".1.3.6.1.4.1.674.10893.2.101.3.2.1.1" , ".1.3.6.1.4.1.674.10893.2.101.3.2.1.2", ".1.3.6.1.4.1.674.10893.2.101.3.2.1.5",
								".1.3.6.1.4.1.674.10893.2.101.3.2.1.6" , ".1.3.6.1.4.1.674.10893.2.101.3.2.1.7" , ".1.3.6.1.4.1.674.10893.2.101.3.2.1.11",
								".1.3.6.1.4.1.674.10893.2.101.3.2.1.12", ".1.3.6.1.4.1.674.10893.2.101.3.2.1.13", ".1.3.6.1.4.1.674.10893.2.101.3.2.1.14",
								".1.3.6.1.4.1.674.10893.2.101.3.2.1.16", ".1.3.6.1.4.1.674.10893.2.101.3.2.1.17"

								}, //Row 2


								{		  	//Dell PV136t Drive SNMP OID's
	
								".1.3.6.1.4.1.674.10893.2.100.3.2.1.1",".1.3.6.1.4.1.674.10893.2.100.3.2.1.2",".1.3.6.1.4.1.674.10893.2.100.3.2.1.5",
							        ".1.3.6.1.4.1.674.10893.2.100.3.2.1.6",".1.3.6.1.4.1.674.10893.2.100.3.2.1.7",".1.3.6.1.4.1.674.10893.2.100.3.2.1.11",
							        ".1.3.6.1.4.1.674.10893.2.100.3.2.1.12",".1.3.6.1.4.1.674.10893.2.100.3.2.1.13",".1.3.6.1.4.1.674.10893.2.100.3.2.1.14",
							        ".1.3.6.1.4.1.674.10893.2.100.3.2.1.16",".1.3.6.1.4.1.674.10893.2.100.3.2.1.17"

								} //Row 3
					   
					}; 
    
    /**
     * Drive status OIDs, three per model. Each row repeats that model's DRIVE_INFO entries at
     * positions 1, 9 and 10.
     */
    public static final String[][] DRIVE_STATUS_INFO = new String[][]{

					    		{ //Adic Scalar 100 Drive SNMP OIDs
							
							".1.3.6.1.4.1.3764.3.16.4.1.3", ".1.3.6.1.4.1.3764.3.16.4.1.11", ".1.3.6.1.4.1.3764.3.16.4.1.12"

					     		}, //ROW 1

					     		{ //Dell PV132T Drive SNMP OIDs

							".1.3.6.1.4.1.674.10893.2.101.3.2.1.2" , ".1.3.6.1.4.1.674.10893.2.101.3.2.1.16", ".1.3.6.1.4.1.674.10893.2.101.3.2.1.17"

					     		}, //Row 2
					     	
					     		{ //Dell PV136T Drive SNMP OIDs

							".1.3.6.1.4.1.674.10893.2.100.3.2.1.2" , ".1.3.6.1.4.1.674.10893.2.100.3.2.1.16", ".1.3.6.1.4.1.674.10893.2.100.3.2.1.17"

					     		}
				  };
    
    /**
     * A flat array, not indexed by model. All ten column OIDs share the prefix used by row 0 of
     * the other tables.
     */
    public static final String[] PARTITION_INFO = new String[]{
							
                                                        ".1.3.6.1.4.1.3764.3.18.2.1.1" , ".1.3.6.1.4.1.3764.3.18.2.1.2", ".1.3.6.1.4.1.3764.3.18.2.1.3",
                                                        ".1.3.6.1.4.1.3764.3.18.2.1.4" , ".1.3.6.1.4.1.3764.3.18.2.1.5", ".1.3.6.1.4.1.3764.3.18.2.1.6",
                                                        ".1.3.6.1.4.1.3764.3.18.2.1.7" , ".1.3.6.1.4.1.3764.3.18.2.1.8", ".1.3.6.1.4.1.3764.3.18.2.1.9",
                                                        ".1.3.6.1.4.1.3764.3.18.2.1.10" //no multi row is available for partition.

						  };
    
    /**
     * Mover column OIDs, one row per model. Row 0 has 19 entries and rows 1 and 2 have 20 each.
     * The last entry of rows 1 and 2 is column 4, which sits out of numeric order, so any
     * position-based mapping depends on this exact order.
     */
    public  static final String[][] MOVER_INFO = new String[][]{
							
                                                        {
							
	                                                ".1.3.6.1.4.1.3764.3.16.3.1.1" , ".1.3.6.1.4.1.3764.3.16.3.1.3", ".1.3.6.1.4.1.3764.3.16.3.1.4",
	                                                ".1.3.6.1.4.1.3764.3.16.3.1.5", ".1.3.6.1.4.1.3764.3.16.3.1.6" , ".1.3.6.1.4.1.3764.3.16.3.1.7" ,
	                                                ".1.3.6.1.4.1.3764.3.16.3.1.8", ".1.3.6.1.4.1.3764.3.16.3.1.9" , ".1.3.6.1.4.1.3764.3.16.3.1.10",  
	                                                ".1.3.6.1.4.1.3764.3.16.3.1.11",".1.3.6.1.4.1.3764.3.16.3.1.12",".1.3.6.1.4.1.3764.3.16.3.1.13",
	                                                ".1.3.6.1.4.1.3764.3.16.3.1.14",".1.3.6.1.4.1.3764.3.16.3.1.15",".1.3.6.1.4.1.3764.3.16.3.1.16",
							".1.3.6.1.4.1.3764.3.16.3.1.17", ".1.3.6.1.4.1.3764.3.16.3.1.18",".1.3.6.1.4.1.3764.3.16.3.1.19",
							".1.3.6.1.4.1.3764.3.16.3.1.20"
	                                                
	                                                },

	                                                { 

                                                    	".1.3.6.1.4.1.674.10893.2.101.3.1.1.1",".1.3.6.1.4.1.674.10893.2.101.3.1.1.2",".1.3.6.1.4.1.674.10893.2.101.3.1.1.5",
	                                                ".1.3.6.1.4.1.674.10893.2.101.3.1.1.6",".1.3.6.1.4.1.674.10893.2.101.3.1.1.7",".1.3.6.1.4.1.674.10893.2.101.3.1.1.11",
							".1.3.6.1.4.1.674.10893.2.101.3.1.1.12",".1.3.6.1.4.1.674.10893.2.101.3.1.1.13",".1.3.6.1.4.1.674.10893.2.101.3.1.1.14",
							".1.3.6.1.4.1.674.10893.2.101.3.1.1.15",".1.3.6.1.4.1.674.10893.2.101.3.1.1.16",".1.3.6.1.4.1.674.10893.2.101.3.1.1.17",
							".1.3.6.1.4.1.674.10893.2.101.3.1.1.18",".1.3.6.1.4.1.674.10893.2.101.3.1.1.19",".1.3.6.1.4.1.674.10893.2.101.3.1.1.20",
							".1.3.6.1.4.1.674.10893.2.101.3.1.1.21",".1.3.6.1.4.1.674.10893.2.101.3.1.1.22",".1.3.6.1.4.1.674.10893.2.101.3.1.1.23",
							".1.3.6.1.4.1.674.10893.2.101.3.1.1.24",".1.3.6.1.4.1.674.10893.2.101.3.1.1.4"
	                                                },

	                                                {

                                                    	".1.3.6.1.4.1.674.10893.2.100.3.1.1.1",".1.3.6.1.4.1.674.10893.2.100.3.1.1.2",".1.3.6.1.4.1.674.10893.2.100.3.1.1.5",
	                                                ".1.3.6.1.4.1.674.10893.2.100.3.1.1.6",".1.3.6.1.4.1.674.10893.2.100.3.1.1.7",".1.3.6.1.4.1.674.10893.2.100.3.1.1.11",
							".1.3.6.1.4.1.674.10893.2.100.3.1.1.12",".1.3.6.1.4.1.674.10893.2.100.3.1.1.13",".1.3.6.1.4.1.674.10893.2.100.3.1.1.14",
							".1.3.6.1.4.1.674.10893.2.100.3.1.1.15",".1.3.6.1.4.1.674.10893.2.100.3.1.1.16",".1.3.6.1.4.1.674.10893.2.100.3.1.1.17",
							".1.3.6.1.4.1.674.10893.2.100.3.1.1.18",".1.3.6.1.4.1.674.10893.2.100.3.1.1.19",".1.3.6.1.4.1.674.10893.2.100.3.1.1.20",
							".1.3.6.1.4.1.674.10893.2.100.3.1.1.21",".1.3.6.1.4.1.674.10893.2.100.3.1.1.22",".1.3.6.1.4.1.674.10893.2.100.3.1.1.23",
							".1.3.6.1.4.1.674.10893.2.100.3.1.1.24",".1.3.6.1.4.1.674.10893.2.100.3.1.1.4"
	                                                }

    
                                             }; 
    
    /**
     * Maps the first two lowercase hex digits of a service action code to a description. It is
     * filled by the static block below and read by getServiceActionCode.
     */
    static Hashtable sacHash = new Hashtable();

    /**
     * Shared by the update* methods for failure warnings and by getScalarModelIndexFromMO.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    static {
                // Static initializers run in the order they appear, so sacHash is already created
                // when this block fills it. Keys are lowercase, such as "7a", because
                // getServiceActionCode builds them with Integer.toHexString, which yields
                // lowercase digits.
                sacHash.put("01","Type 1 Software Error");
		sacHash.put("02","Type 2 Software Error");
		sacHash.put("03","Type 3 Software Error");
		sacHash.put("04","Type 4 Software Error");
		sacHash.put("05","Operating System Error");
		sacHash.put("10","Barcode Scanner Commn. Failure");
		sacHash.put("11","Data from Barcode Scanner - BAD");
		sacHash.put("13","Barcode Label - BAD");
		sacHash.put("14","Serial Number missing from NVRAM");
		sacHash.put("15","Intermittent Scanning Error");
		sacHash.put("21","NVRAM Failures");
		sacHash.put("38","RMU to DHCP server Commn. Failed");
		sacHash.put("39","External Network Error");
		sacHash.put("40","Servo Power Missing");
		sacHash.put("42","Incorrect Library Configuration");
		sacHash.put("43","Unknown Library Configuration");
		sacHash.put("44","Unknown Fiducial Label detected");
		sacHash.put("45","Incompatible Sled Type");
		sacHash.put("46","Improper Cartridge Scanned");
		sacHash.put("60","Cannot complete lock/unlock mailbox commands");
		sacHash.put("70","Picker Assembly grip finger open failure");
		sacHash.put("71","Picker Assembly grip finger close failure");
		sacHash.put("72","Cartridge already present in Picker Assembly");
		sacHash.put("73","Picker Assembly grip finger open/close failure");
		sacHash.put("74","Source Location is empty");
		sacHash.put("77","Failure - Picker Assembly Retract Operation");
		sacHash.put("78","Cartridge not present in Picker Assembly");
		sacHash.put("7a","Failure - Picker Assembly Reach/Retract Operation");
		sacHash.put("7c","Failure - Picker Assembly Reach Operation");
		sacHash.put("7e","Failure in pushing cartridge into tape");
		sacHash.put("80","Failure in rotary-axis servo system");
		sacHash.put("81","Failure in Y-axis server system");
		sacHash.put("82","Unexpected Motion Control Condition");
		sacHash.put("83","Locate Fiducial Command Failed");
		sacHash.put("89","Commn. Failure with Motion Controllers");
		sacHash.put("8a","Motion Command completed sooner than expected");
		sacHash.put("8b","Servo Failures in Rotary/Reach axes");
		sacHash.put("93","Failure in Drive Commn. Hardware");
		sacHash.put("94","Library to Tape Drive - Commn. Failed");
		sacHash.put("95","Drive does not confirm tape loading status");
		sacHash.put("98","Firmware installed not supported by library");
		sacHash.put("a0","Main Controller PCBA to Auxillary Controller PCBA - Commn. not established");
		sacHash.put("a1","Main Controller PCBA to Auxillary Controller PCBA - Commn. Lost");
		sacHash.put("a2","Main Controller PCBA to Picker Controller PCBA - Commn. Lost");
		sacHash.put("a3","Main Controller PCBA to Display Control PCBA - Commn. Lost");
		sacHash.put("d2","Fan Failure in DC power supply");
		sacHash.put("e0","Cartridge struck in Picker Assembly");
		sacHash.put("e1","Mailbox Door not fully closed");
		sacHash.put("e2","Front door not fully closed");
		sacHash.put("e7","Cartridge not present in grip fingers");
		sacHash.put("e8","Cartridge no longer present in grip fingers");
		sacHash.put("eb","AIT drive modules not installed with allowable configuration");
		sacHash.put("fb","Annual Reminder");
    }
   
    /**
     * Status names indexed by model index, then by raw status value. The scalar row has 5 entries
     * and the other two rows have 7. Index 0 is never returned, because getLibraryStatus accepts
     * only values above 0.
     */
    static String globalStatus[][] = {{ /* scalar version */ "UNKNOWN", 	"UNKNOWN", 	"OK",
                                       	 "DEGRADED", 	"FAILURE" },
                                      { /* dell pv132t version */ "UNKNOWN", "OTHER",  "UNKNOWN", "OK",
                                       	 "NON_CRITICAL", "CRITICAL",  "NON_RECOVERABLE" },                                      
                                      { /* dell pv136t version */ "UNKNOWN", "OTHER",  "UNKNOWN", "OK",
                                       	 "NON_CRITICAL", "CRITICAL",  "NON_RECOVERABLE" }
    };


    /**
     * Looks up the raw status value in the model's row. For example, status 2 with model 0 gives
     * "OK", and status 4 with model 1 gives "NON_CRITICAL".
     */
    public static String getLibraryStatus( int globalStatVal, int modelIndex ) {
        // Any value of 0 or less, or at or past the row length, gives "Not Available": for example
        // 5 with model 0, whose row has length 5. A modelIndex outside 0..2 throws
        // ArrayIndexOutOfBoundsException, because the row is read before the bounds test.
        if( globalStatVal > 0 && globalStatVal < globalStatus[ modelIndex ].length ) { 
            return globalStatus[ modelIndex ][ globalStatVal ];
        }
        return "Not Available";
    }

    /**
     * Must stay the same shape as globalStatus, since the same status value indexes both. For
     * example, scalar status 2 ("OK") gives 5, status 4 ("FAILURE") gives 1, and Dell status 4
     * ("NON_CRITICAL") gives 2.
     */
    static int librarySeverity[][] = {{ /*scalar */ 6, 5, 5, 2, 1 }, 

                                      { /*pv132t */ 6, 5, 5, 5, 2, 1, 1 },

                                      { /* pv136t */ 6, 5, 5, 5, 2, 1, 1 }
    };   



    /**
     * Uses the same bounds rule as getLibraryStatus. An out-of-range status falls back to 5, the
     * same number that "OK" gets in every row.
     */
    public static int getLibrarySeverityFromStatus( int globalStatusVal, int modelIndex ) {
        if( globalStatusVal > 0 && globalStatusVal < librarySeverity[ modelIndex ].length ) { 
            return librarySeverity[ modelIndex ][ globalStatusVal ];
        }
        return 5;
    }



    /**
     * Turns a numeric service action code into a description, using only its two leading hex
     * digits of a four-digit form.
     */
    public static String getServiceActionCode( int sac ) {
        // Lengths 1 to 3 are zero-padded to four digits below. Longer strings, including the eight
        // digits of a negative int, are used unpadded, so their first two characters become the
        // key.
        String hexString = Integer.toHexString( sac );
        int hexLength = hexString.length( );
        // Examples: 0x0512 gives "512", which becomes "0512", then key "05" gives "Operating
        // System Error"; 5 gives "0005", then key "00".
        if( hexLength == 1 ) {
           hexString = "000" + hexString;
        } else if( hexLength == 2 ) {
           hexString = "00" + hexString;
        }else if( hexLength == 3 ) {
           hexString = "0" + hexString;
        }
        // Keeps only the two high digits. For 0x7a12 the key is "7a", which gives "Failure -
        // Picker Assembly Reach/Retract Operation".
        String code = hexString.substring( 0 , 2 );

        String desc = (String ) sacHash.get( code );
        if( desc != null ) {
            return desc;
        }
        // An unknown key such as "00" is returned as the raw two-digit hex string, so the caller
        // always gets a non-null value.
        return code;
    }

    /**
     * Builds a readable drive error text from the code and modifier strings. A null errorCode
     * throws NullPointerException at the first test.
     */
    public static String getErrorMessage( String errorCode , String errorModifier ) {
        String errorMessage = "Error Code: " + errorCode + " Error Modifier: " + errorModifier ;
        // "C" (either case) is checked before numeric parsing because it is not a number and would
        // otherwise fall into the generic message.
        if( errorCode.equalsIgnoreCase( "C" ) ) {
            errorMessage = "Error Code: " + errorCode + " Drive Cleaning Required " + "Error Modifier: " + errorModifier ;
            return errorMessage;
        }
        // Any code that does not parse as an int returns the generic "Error Code: ... Error
        // Modifier: ..." text built above.
        int code = -1;
        try {
            code = Integer.parseInt( errorCode );
        } catch( Exception e ) {
            return errorMessage;
        }
        // Code 0 returns a bare "No Error" with no modifier. Codes 1 to 9 insert a category
        // between code and modifier, and codes 5 and 6 share the same text. Any other number, such
        // as 10, keeps the generic text.
        switch( code ) {
            case 0 : return "No Error"; 
            case 1 : errorMessage = "Error Code: " + errorCode + " Cooling Problem " + "Error Modifier: " + errorModifier ;
                     break;
            case 2 : errorMessage = "Error Code: " + errorCode + " Power Problem " + "Error Modifier: " + errorModifier ;
                     break;
            case 3 : errorMessage = "Error Code: " + errorCode + " Firmware Problem " + "Error Modifier: " + errorModifier ;
                     break;
            case 4 : errorMessage = "Error Code: " + errorCode + " Firmware/Drive Problem "  + "Error Modifier: " + errorModifier ;
                     break;
            case 5 : errorMessage = "Error Code: " + errorCode + " Drive Problem. Contact ATAC " + "Error Modifier: " + errorModifier ;
                     break;
            case 6 : errorMessage = "Error Code: " + errorCode + " Drive Problem. Contact ATAC " + "Error Modifier: " + errorModifier ;
                     break;
            case 7 : errorMessage = "Error Code: " + errorCode + " Media Error. Contact ATAC " + "Error Modifier: " + errorModifier ;
                     break;
            case 8 : errorMessage = "Error Code: " + errorCode + " Drive SCSI Bus Error. Contact ATAC " + "Error Modifier: " + errorModifier ;
                     break;
            case 9 : errorMessage = "Error Code: " + errorCode + " Drive/RS-422 Error " + "Error Modifier: " + errorModifier ;
                     break;                                      
        }
        return errorMessage;
    }


    /**
     * Startup state names indexed by model index, then by raw state value. The scalar row has 6
     * entries (up to "ERRORREBOOT" at 5) and the Dell rows have 5 (up to "ABNORMAL" at 4).
     */
    static String startupState[][] = {{ /* scalar */"UNKNOWN", 	"OTHER", 	"UNKNOWN", 
			        		    "NORMAL", 	"POWERFALL", 	"ERRORREBOOT"},
				         
                                      { /* dell pv132t */"UNKNOWN", 	"OTHER", 	"UNKNOWN",
                    				    "NORMAL", 	"ABNORMAL"},

  				      { /* dell pv136t */"UNKNOWN", 	"OTHER", 	"UNKNOWN",
                    				    "NORMAL", 	"ABNORMAL"}
    };


    /**
     * Values of 0 or less, or past the row length, give "UNKNOWN". For example, state 5 gives
     * "ERRORREBOOT" for model 0 but "UNKNOWN" for models 1 and 2.
     */
    public static String getStartupState( int state, int modelIndex) {
	if( ( state > 0) && (state < startupState[modelIndex].length)) {
            return startupState[ modelIndex ][ state ];
           }
	return "UNKNOWN";
    }

    /**
     * Parses the door state string and maps 1 to 4 to UNKNOWN, OPEN, CLOSED and LOCKED. It takes
     * no model index, so the mapping is the same for every model.
     */
    public static String getMoverDoorState( String state ) {
	int status = -1;
	try {
		status = Integer.parseInt( state );
	} catch( Exception e ) { 
		return "Not Available";
	}
	switch( status ) {
		case 1: return "UNKNOWN";
		case 2: return "OPEN";
		case 3: return "CLOSED";
		case 4: return "LOCKED";
	}
	// Reached for numbers outside 1..4. Text that does not parse returns the same "Not Available"
	// earlier.
	return "Not Available";
    }

    /**
     * Writes LIBRARY_STATE in the generic TapeLibrary table, not in Adic100TapeLibrary. It returns
     * false and logs a warning instead of throwing, so the caller must check the result to know
     * whether the write happened.
     */
    public static boolean updateLibraryState( Long deviceId, String libraryStatus ) {
        try {
            // The key map holds only DEVICE_ID, and updateCellValueBasedOnDeviceId uses it to pick
            // the row to change. The same pattern repeats in each single-column update method
            // below.
            Hashtable keyColumns = new Hashtable( );
            keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "TapeLibrary", 	"LIBRARY_STATE", libraryStatus);
	    return true;
        } catch( Exception e ) {
            out.warning( "Exception while trying to update TapeLibrary LIBRARY_STATE for DEVICE ID: " + deviceId );
	    return false;
        }
    }

    public static boolean updateStartupState( Long deviceId, String startupState ) {
        try {
            Hashtable keyColumns = new Hashtable( );
	    keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "STARTUP_STATE", startupState );
	    return true;
        } catch( Exception e ) {
	    out.warning( "Exception while trying to update Adic100TapeLibrary STARTUP_STATE for DEVICE ID: " + deviceId );
	    return false;
        }
    }

    public static boolean updateShutdownState( Long deviceId, String shutdownState ) {
     	 try {
            Hashtable keyColumns = new Hashtable( );
	    keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "SHUTDOWN_STATE", shutdownState);
	    return true;
        } catch( Exception e ) { 
            out.warning( "Exception while trying to update Adic100TapeLibrary SHUTDOWN_STATE for DEVICE ID: " + deviceId );
	    return false;
        }
    }

    public static boolean updateServiceActionCode( Long deviceId, String sac ) {
        try {
            Hashtable keyColumns = new Hashtable( );
            keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "SERVICE_ACTION_CODE", sac );
            return true;
        } catch( Exception e ) {
            out.warning( "Exception while trying to update Adic100TapeLibrary SERVICE_ACTION_CODE for DEVICE ID: " + deviceId );
           return false;
        }
    }

    public static boolean updateErrorMessage( Long deviceId, String errorMessage ) {
       try {
            Hashtable keyColumns = new Hashtable( );
	    keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "ERROR_MESSAGE", errorMessage );
	    return true;
        } catch( Exception e ) {
           out.warning( "Exception while trying to update Adic100TapeLibrary ERROR_MESSAGE for DEVICE ID: " + deviceId );
	   return false;
        }
    }

    public static boolean updateDoorState( Long deviceId, String doorState ) {
        try {
            Hashtable keyColumns = new Hashtable( );
 	    keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100Mover", "DOOR_STATE", doorState );
	    return true;
        } catch( Exception e ) {
       	    out.warning( "Exception while trying to update Adic100Mover DOOR_STATE for DEVICE ID: " + deviceId );
	    return false;
        }
    }

    public static boolean updateMailboxState( Long deviceId, String mailboxState ) {
        try {
            Hashtable keyColumns = new Hashtable( );
	    keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100Mover", "MAILBOX_STATE", mailboxState );
	    return true;
        } catch( Exception e ) {
            out.warning( "Exception while trying to update Adic100Mover MAILBOX_STATE for DEVICE ID: " + deviceId );
  	    return false;
        }
    }

    /**
     * Writes four Adic100TapeLibrary columns for one device in a fixed order. If one call throws,
     * the remaining columns are not written and false is returned, so the columns before it keep
     * their new values while the later ones keep their old values.
     */
    public static boolean updateLibraryValues( Long deviceId, String startupState, String shutdownState, String serviceActionCode, String errorMessage ) {
        try {
         	Hashtable keyColumns = new Hashtable( );
		keyColumns.put("DEVICE_ID", deviceId);
         	// A single key map serves all four calls because they all target the same table and
         	// DEVICE_ID.
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "STARTUP_STATE", startupState );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "SHUTDOWN_STATE", shutdownState );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "SERVICE_ACTION_CODE", serviceActionCode );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100TapeLibrary", "ERROR_MESSAGE", errorMessage );
		return true;
      	} catch( Exception e ) {
		out.warning( "Exception while trying to update values for Adic100LibraryTapeDrive" );
		return false;
        	}
     
    }

    /**
     * Writes across two tables. DRIVE_STATE goes to TapeDrive and the clean and load counts go to
     * Adic100LibraryTapeDrive, all keyed by the same DEVICE_ID.
     */
    public static boolean updateDriveValues( Long deviceId, String driveState, String driveClean , String driveLoads ) {
        try {
         	Hashtable keyColumns = new Hashtable( );
		keyColumns.put("DEVICE_ID", deviceId);
         	// If this first write throws, neither Adic100LibraryTapeDrive column is written.
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "TapeDrive", "DRIVE_STATE", driveState );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100LibraryTapeDrive", "DRIVE_CLEAN", driveClean );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "Adic100LibraryTapeDrive", "DRIVE_LOADS", driveLoads );
		return true;
      	} catch( Exception e ) {
		out.warning( "Exception while trying to update values for Adic100LibraryTapeDrive" );
		return false;
        	}
     
    }

    /**
     * Builds a new Adic100TapeLibrary row and adds it to the caller's DataObject. It makes no
     * database call here, and any exception from Row.set or addRow goes to the caller.
     */
    public static void addTapeLibraryRow( DataObject dataObject, Object deviceId, String rmuVersion, String startupState, 
				   String shutdownState, String serviceActionCode, String errorMessage, String numMovers, String numPartitions) throws Exception {
 	Row adicTapeLibraryRow = new Row( "Adic100TapeLibrary");
	adicTapeLibraryRow.set("DEVICE_ID", deviceId);
        adicTapeLibraryRow.set("RMU_VERSION", rmuVersion);
        adicTapeLibraryRow.set("STARTUP_STATE", startupState);
        adicTapeLibraryRow.set("SHUTDOWN_STATE", shutdownState);
        adicTapeLibraryRow.set("SERVICE_ACTION_CODE", serviceActionCode);
        adicTapeLibraryRow.set("ERROR_MESSAGE", errorMessage);
	adicTapeLibraryRow.set("NUM_MOVERS", numMovers);
	adicTapeLibraryRow.set("NUM_PARTITIONS", numPartitions);
        dataObject.addRow(adicTapeLibraryRow);
    }

    /**
     * Creates the drive detail row keyed by DEVICE_ID. The drive's state column is not here;
     * updateDriveValues writes it to TapeDrive.
     */
    public static void addLibraryTapeDriveRow( DataObject dataObject, Object deviceId, String driveClean, String driveLoads,
					String driveScsiId, String driveScsiLun, String driveWWN ) throws Exception {
 	Row adicLibraryTapeDriveRow = new Row("Adic100LibraryTapeDrive");
	adicLibraryTapeDriveRow.set("DEVICE_ID", deviceId);
        adicLibraryTapeDriveRow.set("DRIVE_CLEAN",  driveClean);
        adicLibraryTapeDriveRow.set("DRIVE_LOADS", driveLoads);
        adicLibraryTapeDriveRow.set("SCSI_ID", driveScsiId);
        adicLibraryTapeDriveRow.set("SCSI_LUN",  driveScsiLun);
        adicLibraryTapeDriveRow.set("WWN",  driveWWN);
        dataObject.addRow(adicLibraryTapeDriveRow);
      }

   /**
    * Mover rows are keyed by the library's device id in LIBRARY_ID plus the mover's entry id, not
    * by DEVICE_ID. The DOOR_STATE and MAILBOX_STATE set here are the same columns that
    * updateDoorState and updateMailboxState later change.
    */
   public static void addMoverRow(  DataObject dataObject,  Object libraryDeviceId, String moverEntryId, String moverState, String moverVendor, 
				String moverModel, String moverFwLevel, String moverSerNum, String moverScsiId, String moverScsiLun, String moverDrvCnt,
				String moverSlotCnt, String moverIECnt, String moverPickerCnt, String moverPickRetries, String moverPlaceRetries, 
				String moverLoadRetries, String moverScanRetries, String moverPicks, String moverDoorState, String moverMailBoxState) throws Exception {
 	Row adicMoverRow = new Row( "Adic100Mover");
	adicMoverRow.set("LIBRARY_ID", libraryDeviceId );
        adicMoverRow.set("MOVER_ID", moverEntryId);
        adicMoverRow.set("MOVER_STATE", moverState);
        adicMoverRow.set("VENDOR", moverVendor);
	adicMoverRow.set("MODEL", moverModel);
	adicMoverRow.set("FW_VER", moverFwLevel );
	adicMoverRow.set("SERIAL_NUMBER", moverSerNum );
	adicMoverRow.set("SCSI_ID", moverScsiId );
	adicMoverRow.set("SCSI_LUN", moverScsiLun );
	adicMoverRow.set("DRIVE_COUNT", moverDrvCnt);
	adicMoverRow.set("SLOT_COUNT", moverSlotCnt );
	adicMoverRow.set("IE_COUNT", moverIECnt );
	adicMoverRow.set("PICKER_COUNT", moverPickerCnt);
	adicMoverRow.set("PICK_RETRIES", moverPickRetries );
	adicMoverRow.set("PLACE_RETRIES", moverPlaceRetries);	
	adicMoverRow.set("LOAD_RETRIES", moverLoadRetries);
	adicMoverRow.set("SCAN_RETRIES", moverScanRetries );
	adicMoverRow.set("NO_OF_PICKS", moverPicks );
	adicMoverRow.set("DOOR_STATE", moverDoorState);
	adicMoverRow.set("MAILBOX_STATE", moverMailBoxState);
        dataObject.addRow(adicMoverRow);
      }

   /**
    * Uses the same LIBRARY_ID plus entry-id keying as addMoverRow. Each element type is stored as
    * a pair: a start address column and a count column.
    */
   public static void addPartitionRow(  DataObject dataObject,  Object libraryDeviceId, String partitionEntryId, 
			String partitionSerNum, String partitionTransportElemAddr, String partitionTransportElemNum,
			String partitionStorageElemAddr, String partitionStorageElemNum, String partitionIEElemAddr,
			String partitionIEElemNum, String partitionTapeElemAddr, String partitionTapeElemNum) throws Exception {
 	Row adicPartitionRow = new Row( "Adic100Partition");
	adicPartitionRow.set("LIBRARY_ID", libraryDeviceId );
	adicPartitionRow.set("PARTITION_ID", partitionEntryId);
	adicPartitionRow.set("SERIAL_NUMBER", partitionSerNum );
	adicPartitionRow.set("TRANSPORT_ELEM_ADDR", partitionTransportElemAddr );
	adicPartitionRow.set("NO_OF_TRANSPORT_ELEM", partitionTransportElemNum );
	adicPartitionRow.set("STORAGE_ELEM_ADDR", partitionStorageElemAddr );
	adicPartitionRow.set("NO_OF_STORAGE_ELEM", partitionStorageElemNum );
	adicPartitionRow.set("IE_ELEM_ADDR", partitionIEElemAddr );
	adicPartitionRow.set("NO_OF_IE_ELEM", partitionIEElemNum );
	adicPartitionRow.set("TAPE_ELEM_ADDR", partitionTapeElemAddr );
	adicPartitionRow.set("NO_OF_TAPE_ELEM", partitionTapeElemNum );
        dataObject.addRow(adicPartitionRow);

      }

	/**
	 * Resolves the device id from the managed object name, then writes the drive count to
	 * TapeLibrary and the mover count to Adic100TapeLibrary. There is no try/catch here, so any
	 * runtime exception reaches the caller and no boolean is returned.
	 */
	public static void updateDrivesAndMoversCount( String tlMoName, int numDrives, int numMovers ) {
		Long deviceId = SANDBUtil.getDeviceIdFromMOName( tlMoName );
		Hashtable keyColumns = new Hashtable( );
		keyColumns.put("DEVICE_ID", deviceId);
         	// The counts are stored as Integer objects, while addTapeLibraryRow stores NUM_MOVERS
         	// from a String.
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "TapeLibrary", "NO_OF_DRIVES", new Integer(numDrives) );
		Hashtable keyColumns1 = new Hashtable( );
		keyColumns1.put("DEVICE_ID", deviceId);
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns1, "Adic100TapeLibrary", "NUM_MOVERS", new Integer(numMovers) );	
	}

	/**
	 * Resolves the device id from the managed object name and writes firmware version and serial
	 * number into ProductInfo. As in updateDrivesAndMoversCount, failures are not caught here.
	 */
	public static void updateProductInfo( String tlMoName, String fwVer , String serialNo ) {
		Long deviceId = SANDBUtil.getDeviceIdFromMOName( tlMoName );
                Hashtable keyColumns = new Hashtable( );
		keyColumns.put("DEVICE_ID", deviceId);
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "ProductInfo", "FW_VER", fwVer );
         	SANDBUtil.updateCellValueBasedOnDeviceId( keyColumns, "ProductInfo", "SERIAL_NO", serialNo );
	}

        /**
         * Each pair is a substring to look for in a drive model and the type to report. Order
         * matters because getDriveTypeFromModel returns the first match: "SDLT" must come before
         * "DLT", or a model containing "SDLT" would be reported as DLT.
         */
        public static String[][] driveModelTypes = new String[][] { 
							    {"AIT", "AIT"},
							    {"LTO", "LTO"},
							    {"SDLT", "SDLT"},
							    {"DLT", "DLT"},
							    {"SDX", "AIT"},
							    {"ULTRIUM", "LTO"},
							};

	/**
	 * The match is case-sensitive, so "ultrium" in lowercase gives "Not Available". A null
	 * driveModel throws NullPointerException.
	 */
	public static String getDriveTypeFromModel( String driveModel ) {
		for(int i = 0 ; i < driveModelTypes.length ; i++) {
			// For example, "ULTRIUM-TD2" contains none of AIT, LTO, SDLT, DLT or SDX, so it
			// reaches the ULTRIUM entry and returns "LTO".
			if( driveModel.indexOf( driveModelTypes[ i ][ 0 ] ) != -1 ) {
				return driveModelTypes [ i ][ 1 ] ;
			}
		}
		return "Not Available";
	}

	/**
	 * Maps a SCSI status byte to its name. Any value not listed, such as 0x01, gives "UNKNOWN".
	 */
	public static String getScsiStateString( int scsiState ) {
		switch ( scsiState ) {
			case 0X00 : return "GOOD";
			case 0X02 : return "CHECK_CONDITION";
			case 0X04 : return "CONDITION_MET";
			case 0X08 : return "BUSY";
			case 0X10 : return "INTERMEDIATE";
			case 0X14 : return "INTERMEDIATE-CONDITION-MET";
			case 0X18 : return "RESERVATION-CONFLICT";
			case 0X22 : return "COMMAND TERMINATED";
			case 0X28 : return "TASKSET_FULL";
			case 0X30 : return "ACA_ACTIVE";
			default   : return "UNKNOWN";
		}
	}


    /**
     * Reads the model index saved as a user property on the managed object. The result -1 means
     * the property is missing, the object is not a TopoObject, or the text is not a number.
     */
    public static int getScalarModelIndexFromMO(ManagedObject mo) {

        int scalarModelIndex = -1;
        try { 
            // The cast throws ClassCastException for objects that are not TopoObject. The catch
            // below turns that into -1.
            String sModId = ((TopoObject) mo).getUserProperty("scalarModelIndex");
            // A missing property returns -1 at once, without logging.
            if(sModId == null) {
                return scalarModelIndex;
                          }
                    // If parsing fails, scalarModelIndex keeps -1, so the catch returns -1.
                    scalarModelIndex = Integer.parseInt(sModId);
                    if(scalarModelIndex>0 && scalarModelIndex<ADIC_S100_MODEL.length) {
                        return scalarModelIndex;
                                                           }
                    return scalarModelIndex;
        }catch (Exception e) {
        // Records the exception through Logger.throwing and also prints the stack trace before
        // returning -1.
        out.throwing("Adic100TapeLibraryStatusPoller" , "test" , e);
        e.printStackTrace();
        return scalarModelIndex;
                            }
    }
}
