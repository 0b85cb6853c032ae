/*
 * Discovers a tape library over SNMPv1 and records it both in the topology and in SAN database
 * tables. modelData accepts only the "TapeLibrary" type and hands the properties to the modelling
 * method. That method picks the RLS or TLS OID tables from the "model" property and reads the
 * library scalars. It then adds a container topology object and builds one DataObject holding the
 * library, FC, SCSI, slot and drive rows, which it persists with a single DataAccess.add call at
 * the end. Slots and drives are walked by writing a selector OID on the device and then re-reading
 * the attribute group, so each set must come before its get. generateEvent raises an event when
 * the library reports a pending message, and the SNMP session is released in a finally block.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.QualstarUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Has no instance fields: every call builds its own SnmpTarget and DataObject, and the only shared
 * state is the static logger and the constant OID tables.
 */
public class QualstarDataModeller implements SANDeviceModeller{

	/**
	 * Shared by every instance; failures from the entry points are reported through throwing(),
	 * which logs at FINER level, so they stay hidden unless that level is enabled.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	// Library level attributes of the RLS model
	public static final String[] LIBRARYRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.1.1.0",
														".1.3.6.1.4.1.16114.2.1.2.0",
														".1.3.6.1.4.1.16114.2.1.3.0",
														".1.3.6.1.4.1.16114.2.1.4.0",
														".1.3.6.1.4.1.16114.2.1.5.0",
														".1.3.6.1.4.1.16114.2.1.7.0",
														".1.3.6.1.4.1.16114.2.1.9.2.0",
														".1.3.6.1.4.1.16114.2.1.9.3.0",
														".1.3.6.1.4.1.16114.2.1.9.4.0",
														".1.3.6.1.4.1.16114.2.1.9.5.0",
														".1.3.6.1.4.1.16114.2.1.9.6.0",
														".1.3.6.1.4.1.16114.2.1.9.7.0",
														".1.3.6.1.4.1.16114.2.1.10.1.0",
														".1.3.6.1.4.1.16114.2.1.10.2.0",
														".1.3.6.1.4.1.16114.2.1.10.3.0",
														".1.3.6.1.4.1.16114.2.1.10.4.0",
														".1.3.6.1.4.1.16114.2.1.10.5.0",
														".1.3.6.1.4.1.16114.2.1.10.6.0",
														".1.3.6.1.4.1.16114.2.1.6.0",
														".1.3.6.1.4.1.16114.2.5.1.0",
														".1.3.6.1.4.1.16114.2.2.1.0",//DriveCount
														".1.3.6.1.4.1.16114.2.3.1.0"};//SlotCount

	// Library level attributes of the TLS model
	public static final String[] LIBRARYTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.1.1.0",
														".1.3.6.1.4.1.16114.1.1.2.0",
														".1.3.6.1.4.1.16114.1.1.3.0",
														".1.3.6.1.4.1.16114.1.1.4.0",
														".1.3.6.1.4.1.16114.1.1.5.0",
														".1.3.6.1.4.1.16114.1.1.7.0",
														".1.3.6.1.4.1.16114.1.1.9.2.0",
														".1.3.6.1.4.1.16114.1.1.9.3.0",
														".1.3.6.1.4.1.16114.1.1.9.4.0",
														".1.3.6.1.4.1.16114.1.1.9.5.0",
														".1.3.6.1.4.1.16114.1.1.9.6.0",
														".1.3.6.1.4.1.16114.1.1.9.7.0",
														".1.3.6.1.4.1.16114.1.1.10.1.0",
														".1.3.6.1.4.1.16114.1.1.10.2.0",
														".1.3.6.1.4.1.16114.1.1.10.3.0",
														".1.3.6.1.4.1.16114.1.1.10.4.0",
														".1.3.6.1.4.1.16114.1.1.10.5.0",
														".1.3.6.1.4.1.16114.1.1.10.6.0",
														".1.3.6.1.4.1.16114.1.1.6.0",
														".1.3.6.1.4.1.16114.1.5.1.0",
														".1.3.6.1.4.1.16114.1.2.1.0",//DriveCount
														".1.3.6.1.4.1.16114.1.3.1.0"};//SlotCount

	/**
	 * Read in one get before the drive walk: index 0 gives the number of drives, and indices 1 and
	 * 2 give the first and last drive numbers that bound the loop. Index 0 is the same OID as the
	 * drive-count entry of LIBRARYRLS_ATTRIBUTES.
	 */
	public static final String[] DRIVERLS_COUNT = {".1.3.6.1.4.1.16114.2.2.1.0", //Drive Count
                                                 ".1.3.6.1.4.1.16114.2.2.2.0",  //First Drive
                                                 ".1.3.6.1.4.1.16114.2.2.3.0"}; //Last Drive

	/**
	 * Read by position 0 to 14, so the order must not change. Index 0 is also the selector OID
	 * that the drive walk writes (the literal used for RLS in the loop), so reading it first tells
	 * which drive the device currently points at.
	 */
	public static final String[] DRIVERLS_ATTRIBUTES = { ".1.3.6.1.4.1.16114.2.2.4.0", //CurrentDriveNumber
	                                                   ".1.3.6.1.4.1.16114.2.2.5.0",  //DriveFirmwareRevision
	                                                   ".1.3.6.1.4.1.16114.2.2.6.0",  //CanStartSeqMode
									                    ".1.3.6.1.4.1.16114.2.2.7.0",   //IsCurrentlyCleaning
											            ".1.3.6.1.4.1.16114.2.2.8.0",
                                                    ".1.3.6.1.4.1.16114.2.2.9.0",
                                                    ".1.3.6.1.4.1.16114.2.2.10.0", //SeqModeInputSlot
                                                    ".1.3.6.1.4.1.16114.2.2.11.0", //SeqModeOutputSlot
												    ".1.3.6.1.4.1.16114.2.2.12.0",
										            ".1.3.6.1.4.1.16114.2.2.13.0", //CanClearDrive
												    ".1.3.6.1.4.1.16114.2.2.14.0",
												    ".1.3.6.1.4.1.16114.2.2.15.0",
                                                    ".1.3.6.1.4.1.16114.2.2.16.0",
                                                    ".1.3.6.1.4.1.16114.2.2.17.0",
												    ".1.3.6.1.4.1.16114.2.2.18.0"};

	/**
	 * TLS counterpart of DRIVERLS_COUNT, with the same three positions: count, first drive and
	 * last drive.
	 */
	public static final String[] DRIVETLS_COUNT = {".1.3.6.1.4.1.16114.1.2.1.0",  //Drive Count
                                                 ".1.3.6.1.4.1.16114.1.2.2.0",  //First Drive
                                                 ".1.3.6.1.4.1.16114.1.2.3.0"}; //Last Drive

	/**
	 * TLS counterpart of DRIVERLS_ATTRIBUTES. Index 0 matches the selector literal written for TLS
	 * in the drive loop, and the positions line up one for one with the RLS table.
	 */
	public static final String[] DRIVETLS_ATTRIBUTES = { ".1.3.6.1.4.1.16114.1.2.4.0", //CurrentDriveNumber
	                                                   ".1.3.6.1.4.1.16114.1.2.5.0",  //DriveFirmwareRevision
	                                                   ".1.3.6.1.4.1.16114.1.2.6.0",  //CanStartSeqMode
									                    ".1.3.6.1.4.1.16114.1.2.7.0",   //IsCurrentlyCleaning
											            ".1.3.6.1.4.1.16114.1.2.8.0",
                                                    ".1.3.6.1.4.1.16114.1.2.9.0",
                                                    ".1.3.6.1.4.1.16114.1.2.10.0", //SeqModeInputSlot
                                                    ".1.3.6.1.4.1.16114.1.2.11.0", //SeqModeOutputSlot
												    ".1.3.6.1.4.1.16114.1.2.12.0",
										            ".1.3.6.1.4.1.16114.1.2.13.0", //CanClearDrive
												    ".1.3.6.1.4.1.16114.1.2.14.0",
												    ".1.3.6.1.4.1.16114.1.2.15.0",
                                                    ".1.3.6.1.4.1.16114.1.2.16.0",
                                                    ".1.3.6.1.4.1.16114.1.2.17.0",
												    ".1.3.6.1.4.1.16114.1.2.18.0"};


    /**
     * Index 0 is read as the slot count and index 1 as the number of the last slot; together they
     * fix which slots the walk visits.
     */
    public static final String[] SLOTRLS_COUNT = {".1.3.6.1.4.1.16114.2.3.1.0", //Slot Count
                                                  ".1.3.6.1.4.1.16114.2.3.2.0"};


	/**
	 * Index 0 is the current-slot selector that the slot walk writes. Indices 2 to 5 are read by
	 * position as barcode, tape source, physical inventory and SCSI inventory, so the order is
	 * load-bearing.
	 */
	public static final String[] SLOTRLS_ATTRIBUTES =  {".1.3.6.1.4.1.16114.2.3.3.0", //Current slot no
													  ".1.3.6.1.4.1.16114.2.3.4.0",
                                                     ".1.3.6.1.4.1.16114.2.3.5.0",
	                                                 ".1.3.6.1.4.1.16114.2.3.6.0",
									                 ".1.3.6.1.4.1.16114.2.3.7.0",
                                                     ".1.3.6.1.4.1.16114.2.3.8.0"};



	/**
	 * TLS counterpart of SLOTRLS_COUNT, with the same two positions: count and last slot.
	 */
	public static final String[] SLOTTLS_COUNT = {".1.3.6.1.4.1.16114.1.3.1.0", //Slot Count
                                                  ".1.3.6.1.4.1.16114.1.3.2.0"};


	/**
	 * TLS counterpart of SLOTRLS_ATTRIBUTES. Index 0 equals the TLS selector literal used in the
	 * slot loop.
	 */
	public static final String[] SLOTTLS_ATTRIBUTES =  {".1.3.6.1.4.1.16114.1.3.3.0", //Current slot no
													  ".1.3.6.1.4.1.16114.1.3.4.0",
                                                     ".1.3.6.1.4.1.16114.1.3.5.0",
	                                                 ".1.3.6.1.4.1.16114.1.3.6.0",
									                 ".1.3.6.1.4.1.16114.1.3.7.0",
                                                     ".1.3.6.1.4.1.16114.1.3.8.0"};


	/**
	 * Eight entries describing a single controller, read as indices 0 to 7 and stored as the
	 * "MAIN" row. Only the TLS table has the extra 8 to 15.
	 */
	public static final String[] FCRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.4.1.0",//IsPresent
												   ".1.3.6.1.4.1.16114.2.4.2.0",//FCValid
												   ".1.3.6.1.4.1.16114.2.4.3.0",//Type
												   ".1.3.6.1.4.1.16114.2.4.4.0",//CurrentVoltage3Volt
												   ".1.3.6.1.4.1.16114.2.4.5.0",//CurrentVoltage5Volt
												   ".1.3.6.1.4.1.16114.2.4.6.0",//CurrentVoltage12Volt
												   ".1.3.6.1.4.1.16114.2.4.7.0",
												   ".1.3.6.1.4.1.16114.2.4.8.0"};

	// Right side FC attributes followed by the left side ones
	public static final String[] FCTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.4.1.1.0",//IsPresent
												   ".1.3.6.1.4.1.16114.1.4.1.2.0",//FCValid
												   ".1.3.6.1.4.1.16114.1.4.1.3.0",//Type
												   ".1.3.6.1.4.1.16114.1.4.1.4.0",//CurrentVoltage3Volt
												   ".1.3.6.1.4.1.16114.1.4.1.5.0",//CurrentVoltage5Volt
												   ".1.3.6.1.4.1.16114.1.4.1.6.0",//CurrentVoltage12Volt
												   ".1.3.6.1.4.1.16114.1.4.1.7.0",
                                                   ".1.3.6.1.4.1.16114.1.4.1.8.0",
											       ".1.3.6.1.4.1.16114.1.4.2.1.0",//IsPresent
												   ".1.3.6.1.4.1.16114.1.4.2.2.0",//FCValid
												   ".1.3.6.1.4.1.16114.1.4.2.3.0",//Type
												   ".1.3.6.1.4.1.16114.1.4.2.4.0",//CurrentVoltage3Volt
												   ".1.3.6.1.4.1.16114.1.4.2.5.0",//CurrentVoltage5Volt
												   ".1.3.6.1.4.1.16114.1.4.2.6.0",//CurrentVoltage12Volt
												   ".1.3.6.1.4.1.16114.1.4.2.7.0",
                                                   ".1.3.6.1.4.1.16114.1.4.2.8.0"};



    /**
     * Eight entries read by index 0 to 7 for the single "MAIN" SCSI row. Each entry is decoded to
     * a label by a util helper, except the ID, which is kept as an int.
     */
    public static final String[] SCSIRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.1.8.1.0",//IsPresent
	                                                  ".1.3.6.1.4.1.16114.2.1.8.2.0", //ScsiDisconnect
                                                     ".1.3.6.1.4.1.16114.2.1.8.3.0", //ScsiEnable
                                                     ".1.3.6.1.4.1.16114.2.1.8.4.0", //ScsiId
									                 ".1.3.6.1.4.1.16114.2.1.8.5.0", //ScsiLun
                                                     ".1.3.6.1.4.1.16114.2.1.8.6.0", //ScsiParity
                                                     ".1.3.6.1.4.1.16114.2.1.8.7.0", //ScsiSynchronous
                                                     ".1.3.6.1.4.1.16114.2.1.8.8.0"};//ScsiInterface


    // Right side SCSI attributes followed by the left side ones
    public static final String[] SCSITLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.1.8.1.1.0",//IsPresent
	                                                  ".1.3.6.1.4.1.16114.1.1.8.1.2.0", //ScsiDisconnect
                                                     ".1.3.6.1.4.1.16114.1.1.8.1.3.0", //ScsiEnable
                                                     ".1.3.6.1.4.1.16114.1.1.8.1.4.0", //ScsiId
									                 ".1.3.6.1.4.1.16114.1.1.8.1.5.0", //ScsiLun
                                                     ".1.3.6.1.4.1.16114.1.1.8.1.6.0", //ScsiParity
                                                     ".1.3.6.1.4.1.16114.1.1.8.1.7.0", //ScsiSynchronous
                                                     ".1.3.6.1.4.1.16114.1.1.8.1.8.0", //ScsiInterface
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.1.0",//IsPresent
	                                                ".1.3.6.1.4.1.16114.1.1.8.2.2.0", //ScsiDisconnect
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.3.0", //ScsiEnable
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.4.0", //ScsiId
									                 ".1.3.6.1.4.1.16114.1.1.8.2.5.0", //ScsiLun
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.6.0", //ScsiParity
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.7.0", //ScsiSynchronous
                                                     ".1.3.6.1.4.1.16114.1.1.8.2.8.0"}; //ScsiInterface

	/**
	 * Returns true only if the tape-library modelling returns true. Any other type yields false
	 * without contacting the device. The "type" property must be present, because a missing one
	 * makes equals throw before the try is reached.
	 */
	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{

		// Stays false for unsupported types and when modelling throws.
		boolean modelled = false;
		String type = moProps.getProperty("type");

		if (type.equals("TapeLibrary"))
        {
            try
            {
                // The port and timeout are parsed before that method's own try, so a missing or
                // non-numeric value surfaces here as a NumberFormatException and is logged.
                modelled = modelQualstarTapeLibrary(moProps, topoApi);
            }
            catch (Exception e)
            {
                out.throwing("QualstarDataModeller", "modelData", e);
				e.printStackTrace();
            }
        }
		return modelled;
	}


     /**
      * Needs the properties ipAddress, name, community, snmpport, timeout, modelId, model,
      * statusPoller, pollInterval and enabled. It returns true only after every row has been
      * handed to DataAccess.add. Any exception inside the try is printed and yields false. The
      * topology objects added before a failure are not removed.
      */
     public boolean modelQualstarTapeLibrary(Properties moProps, TopoAPI topoApi)
	{
		String ipAddress = moProps.getProperty("ipAddress");
		String moName = moProps.getProperty("name");
		String community = moProps.getProperty("community");
		// Parsed outside the try, so bad input throws to the caller before any SnmpTarget exists
		// and before the finally is in scope.
		int port = Integer.parseInt(moProps.getProperty("snmpport"));
		int timeout = Integer.parseInt(moProps.getProperty("timeout"));
		String modelId = moProps.getProperty("modelId");

		SnmpTarget target = null;
		try
		{
			target = new SnmpTarget();
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setTimeout(timeout);
			// Version 0 selects SNMPv1 in this SNMP library, which matches the community-only
			// authentication set above.
			target.setSnmpVersion(0);
			// Let a multi-OID get split oversized requests and return what it could fetch instead
			// of failing the whole request.
			target.setAttemptComplete(true);
			target.setAttemptPartial(true);

			String[] LIBRARY_ATTRIBUTES = null;
			String[] SCSI_ATTRIBUTES = null;
			String[] SLOT_COUNT = null;
			String[] FC_ATTRIBUTES = null;
			String[] SLOT_ATTRIBUTES = null;
			String[] DRIVE_ATTRIBUTES = null;
			String[] DRIVE_COUNT = null;
			// Only "RLS" and "TLS" are accepted, ignoring case. A null model throws inside the
			// try, so it is caught below and the method returns false.
			String model =moProps.getProperty("model");
			// Every later group (FC, SCSI, slot, drive) reads through these local aliases, so
			// choosing the model here fixes all OIDs for the rest of the run.
			if(model.equalsIgnoreCase("RLS"))
			{
				LIBRARY_ATTRIBUTES = LIBRARYRLS_ATTRIBUTES;
				SLOT_ATTRIBUTES = SLOTRLS_ATTRIBUTES;
				SLOT_COUNT = SLOTRLS_COUNT;
				FC_ATTRIBUTES = FCRLS_ATTRIBUTES;
				SCSI_ATTRIBUTES = SCSIRLS_ATTRIBUTES;
				DRIVE_ATTRIBUTES = DRIVERLS_ATTRIBUTES;
				DRIVE_COUNT = DRIVERLS_COUNT;
			}
			else if (model.equalsIgnoreCase("TLS"))
			{
				LIBRARY_ATTRIBUTES = LIBRARYTLS_ATTRIBUTES;
				SLOT_ATTRIBUTES = SLOTTLS_ATTRIBUTES;
				SLOT_COUNT = SLOTTLS_COUNT;
				FC_ATTRIBUTES = FCTLS_ATTRIBUTES;
				SCSI_ATTRIBUTES = SCSITLS_ATTRIBUTES;
				DRIVE_ATTRIBUTES = DRIVETLS_ATTRIBUTES;
				DRIVE_COUNT = DRIVETLS_COUNT;

			}
			else
			{
				out.info("Property 'model' is not set so unable to proceed");
				// The finally block still runs and releases the target.
				return false;
			}

			target.setObjectIDList(LIBRARY_ATTRIBUTES);
			// A null array means the agent gave no usable response; the method stops before
			// creating any topology object or database row.
			SnmpVar [] libraryVar = target.snmpGetVariables();
			if( libraryVar == null)
			{
				out.warning ("QualstarTapeLibrary::Unable to communicate with the snmp agent running in the device with ip " + ipAddress + "Error " + target.getErrorString());
				target.releaseResources();
				return false;
			}

			// The library is registered as a container, so drives added later with
			// setParentKey(moName) nest under it in the topology.
			TopoObject topoObj = new TopoObject();
			topoObj.setName(moName);
			topoObj.setIpAddress(ipAddress);
			topoObj.setCommunity(community);
			topoObj.setSnmpport(port);
			topoObj.setTester("usertest");
			topoObj.setUserProperty("modelId", modelId);
			topoObj.setUserProperty("timeout", Integer.toString(timeout));
			topoObj.setUserProperty("model",model);
			topoObj.setType("TapeLibrary");
			topoObj.setUClass(moProps.getProperty("statusPoller"));
			// new Integer and new Boolean parse the raw strings. A non-numeric pollInterval throws
			// and is caught below, while any enabled value other than "true" (ignoring case) gives
			// false.
			topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
			topoObj.setStatusPollEnabled((new Boolean(moProps.getProperty("enabled"))).booleanValue());
			topoObj.setIsContainer(true);

			// Added to the topology immediately, before any database work, so a later exception
			// leaves this object in place even though the method returns false.
			topoApi.addObject(topoObj);

			// Mutates the caller's Properties, so the caller sees parentMObj set to this library's
			// name after the call.
			moProps.setProperty("parentMObj",moName);

			// Every row built below is collected in this one DataObject and is written only by
			// DataAccess.add near the end.
			DataObject libraryObject = DataAccess.constructDataObject();
			long discoveredTime = System.currentTimeMillis();
			// The returned libraryID is the key that every FC, SCSI, slot and drive row below is
			// linked to.
			Object libraryID = SANDBUtil.addSanManagedObjectRow(libraryObject, moName,"NULL","Not Available",discoveredTime + "");
			// Uses the same discoveredTime as the managed-object row, so both records start at the
			// same instant.
			SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);

			// Converts each variable to a string at the same position, so resultArr[k] corresponds
			// to LIBRARY_ATTRIBUTES[k].
			String [] resultArr = SnmpUtil.processResponse(libraryVar);
			// Index 0 is decoded to a model name using the configured model, with 0 as the default
			// if it cannot be read as an int.
			String libModel = QualstarUtil.getLibraryModel(SnmpUtil.getIntValue(libraryVar[0],0),model);
			String libraryModel = "none";
			// A decoded name that already contains "QLS" is kept as is. Otherwise the configured
			// model is prefixed, e.g. model "RLS" and decoded "4480" give "RLS-4480".
			if(libModel.indexOf("QLS")!=-1)
			{
				libraryModel = libModel;
			}
			else
			{
				libraryModel = model+"-"+libModel;
			}
			String serialNo = resultArr[1];
 			String firmwareVersion = resultArr[2];
			String date = resultArr[3];
			String checksum = resultArr[4];
			String libEventsState = QualstarUtil.getLibraryEventsState(SnmpUtil.getIntValue(libraryVar[5],0));
			String gateway = resultArr[6];
			String netmask = resultArr[7];
			String dhcp = resultArr[8];
			String mac = resultArr[9];
			String trapDestination = resultArr[10];
			String trapEnabled = QualstarUtil.getTrapsEnabled(SnmpUtil.getIntValue(libraryVar[11],0));

			// Indices 12 to 17 are usage counters read as longs, defaulting to 0 when a value
			// cannot be read.
			long powerOn = SnmpUtil.getLongValue(libraryVar[12],0);
			long doorOpens = SnmpUtil.getLongValue(libraryVar[13],0);
			long catridgeMoves = SnmpUtil.getLongValue(libraryVar[14],0);
			long grips = SnmpUtil.getLongValue(libraryVar[15],0);
			long picks = SnmpUtil.getLongValue(libraryVar[16],0);
			long places = SnmpUtil.getLongValue(libraryVar[17],0);
			String trapText = resultArr[19];

			// An event is raised only when index 18 is non-zero and the text at index 19 is
			// present; with a zero flag, any text is ignored.
			if((SnmpUtil.getLongValue(libraryVar[18],0)!=0)&&(trapText!=null))
			{
				generateEvent(6,trapText,moName,"TapeLibrary");
			}

			// Indices 20 and 21 are the drive and slot counts; the slot count is stored below as
			// the cartridge count of the library row.
			int totalDriveCount = SnmpUtil.getIntValue(libraryVar[20],0);
			int cartridgeCount = SnmpUtil.getIntValue(libraryVar[21],0);

		//Add the data to the corresponding MIB tables
			SANDBUtil.addTechSupportInfoRow(libraryObject,libraryID,"Not Available","Not Available","Not Available","Not Available","Not Available");
			SANDBUtil.addProductInfoRow(libraryObject,libraryID, "Qualstar", libraryModel, "Qualstar", firmwareVersion,"TapeLibrary",serialNo);
			out.finest("Added Product,TechSupport,TapeLibrary table");
			SANDBUtil.addTapeLibraryRow(libraryObject,libraryID,"AIT,LTO,SuperAIT,SuperLTO",totalDriveCount+"","0","0",cartridgeCount+"","SCSI","Not Available");

			QualstarUtil.addQualstarTapeLibraryRow(libraryObject,libraryID,gateway,netmask,dhcp,mac,trapDestination,libEventsState,
													  trapEnabled,date,firmwareVersion, checksum);
			// BASE and CURRENT rows are written with identical counter values at discovery time.
			QualstarUtil.addQualstarLibraryStatusRow(libraryObject,libraryID,powerOn,doorOpens,catridgeMoves,grips,
													  picks,places,"BASE");
			QualstarUtil.addQualstarLibraryStatusRow(libraryObject,libraryID,powerOn,doorOpens,catridgeMoves,grips,
													  picks,places,"CURRENT");
			out.finest("SAN::::QualstarDataModeller::::successfully added tape library details to the DO for " + model);

			// A null result skips the FC rows entirely, yet the success message below is still
			// logged.
			target.setObjectIDList(FC_ATTRIBUTES);
			SnmpVar [] fcVar =  target.snmpGetVariables();
			if(fcVar != null)
			{
				SnmpUtil.processResponse(fcVar);
				String fcPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[0],0));
				String fcValid = QualstarUtil.getFCValid(SnmpUtil.getIntValue(fcVar[1],0));
				String fcType = "Type "+ QualstarUtil.getFCType(SnmpUtil.getIntValue(fcVar[2],0));
				int current3VoltSupply = SnmpUtil.getIntValue(fcVar[3],0);
				int current5VoltSupply = SnmpUtil.getIntValue(fcVar[4],0);
				int current12VoltSupply = SnmpUtil.getIntValue(fcVar[5],0);
				int currentAirTemp = SnmpUtil.getIntValue(fcVar[6],0);
				int currentCpuTemp = SnmpUtil.getIntValue(fcVar[7],0);

				// RLS yields one "MAIN" row, while TLS yields a "RIGHT" row from indices 0 to 7
				// plus a "LEFT" row from indices 8 to 15.
				if(model.equalsIgnoreCase("RLS"))
				{
					QualstarUtil.addQualstarTapeLibraryFCInfoRow(libraryObject,libraryID,fcPresent,fcValid,fcType,current3VoltSupply,current5VoltSupply,current12VoltSupply,currentAirTemp,currentCpuTemp,"MAIN");
				}
				else if(model.equalsIgnoreCase("TLS"))
				{
					QualstarUtil.addQualstarTapeLibraryFCInfoRow(libraryObject,libraryID,fcPresent,fcValid,fcType,current3VoltSupply,current5VoltSupply,current12VoltSupply,currentAirTemp,currentCpuTemp,"RIGHT");

					// Indices 8 to 15 exist only in FCTLS_ATTRIBUTES, which lists the right side
					// first and the left side second. They are read only in the TLS branch,
					// because the 8-entry RLS array would overflow.
					String fcLeftPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[8],0));
					String fcLeftValid = QualstarUtil.getFCValid(SnmpUtil.getIntValue(fcVar[9],0));
					String fcLeftType = "Type "+ QualstarUtil.getFCType(SnmpUtil.getIntValue(fcVar[10],0));
					int currentLeft3VoltSupply = SnmpUtil.getIntValue(fcVar[11],0);
					int currentLeft5VoltSupply = SnmpUtil.getIntValue(fcVar[12],0);
					int currentLeft12VoltSupply = SnmpUtil.getIntValue(fcVar[13],0);
					int currentLeftAirTemp = SnmpUtil.getIntValue(fcVar[14],0);
					int currentLeftCpuTemp = SnmpUtil.getIntValue(fcVar[15],0);
					QualstarUtil.addQualstarTapeLibraryFCInfoRow(libraryObject,libraryID,fcLeftPresent,fcLeftValid,fcLeftType,currentLeft3VoltSupply,currentLeft5VoltSupply,currentLeft12VoltSupply,currentLeftAirTemp,currentLeftCpuTemp,"LEFT");
				}

			}
			out.finest("SAN::::QualstarDataModeller::::successfully added FC details to the DO for " + model);

			// Follows the same pattern as FC: RLS gives one "MAIN" row, and TLS gives "RIGHT" from
			// indices 0 to 7 and "LEFT" from indices 8 to 15, in the order of SCSITLS_ATTRIBUTES.
			target.setObjectIDList(SCSI_ATTRIBUTES);
			SnmpVar [] scsiVar = target.snmpGetVariables();
			if(scsiVar != null){
				String scsiPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(scsiVar[0],0));
				String scsiDisconnect = QualstarUtil.getConnectionStatus(SnmpUtil.getIntValue(scsiVar[1],0));
				String scsiEnabled = QualstarUtil.getScsiEnabled(SnmpUtil.getIntValue(scsiVar[2],0));
				int scsiId = SnmpUtil.getIntValue(scsiVar[3],0);
				String scsiLun = QualstarUtil.getScsiLun(SnmpUtil.getIntValue(scsiVar[4],0));
				String scsiParity = QualstarUtil.getScsiParity(SnmpUtil.getIntValue(scsiVar[5],0));
				String scsiSynchronous =  QualstarUtil.getSynchronousStatus(SnmpUtil.getIntValue(scsiVar[6],0));
				String scsiInterface = QualstarUtil.getScsiInterface(SnmpUtil.getIntValue(scsiVar[7],0));

				if(model.equalsIgnoreCase("RLS"))
				{
					QualstarUtil.addQualstarTapeLibraryScsiInfoRow(libraryObject,libraryID,scsiPresent,scsiDisconnect,scsiEnabled,scsiId,scsiLun,scsiParity,scsiSynchronous,scsiInterface,"MAIN");
				}
				else if(model.equalsIgnoreCase("TLS"))
				{
					QualstarUtil.addQualstarTapeLibraryScsiInfoRow(libraryObject,libraryID,scsiPresent,scsiDisconnect,scsiEnabled,scsiId,scsiLun,scsiParity,scsiSynchronous,scsiInterface,"RIGHT");

					// Safe to index up to 15 only because the TLS branch fetched the sixteen-entry
					// SCSITLS_ATTRIBUTES.
					String scsiLeftPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(scsiVar[8],0));
					String scsiLeftDisconnect = QualstarUtil.getConnectionStatus(SnmpUtil.getIntValue(scsiVar[9],0));
					String scsiLeftEnabled =  QualstarUtil.getScsiEnabled(SnmpUtil.getIntValue(scsiVar[10],0));
					int scsiLeftId = SnmpUtil.getIntValue(scsiVar[11],0);
					String scsiLeftLun = QualstarUtil.getScsiLun(SnmpUtil.getIntValue(scsiVar[12],0));
					String scsiLeftParity = QualstarUtil.getScsiParity(SnmpUtil.getIntValue(scsiVar[13],0));
					String scsiLeftSynchronous = QualstarUtil.getSynchronousStatus(SnmpUtil.getIntValue(scsiVar[14],0));
					String scsiLeftInterface = QualstarUtil.getScsiInterface(SnmpUtil.getIntValue(scsiVar[15],0));
					QualstarUtil.addQualstarTapeLibraryScsiInfoRow(libraryObject,libraryID,scsiLeftPresent,scsiLeftDisconnect,scsiLeftEnabled,scsiLeftId,scsiLeftLun,scsiLeftParity,scsiLeftSynchronous,scsiLeftInterface,"LEFT");
				}

			}
			out.finest("SAN::::QualstarDataModeller::::successfully added SCSI details to the DO for " + model);

			// Remembers which slot the device currently points at, so the walk below can skip it
			// and not add that slot's row twice. It stays 0 if the get fails.
			int currentSlotIndex = 0;
			target.setObjectIDList(SLOT_ATTRIBUTES);
			SnmpVar [] slotAttributeVar = target.snmpGetVariables();
			if(slotAttributeVar != null)
			{
				String [] slotresultArr = SnmpUtil.processResponse(slotAttributeVar);
				// The slot row for the current slot is taken from this initial read, before any
				// selector is written.
				currentSlotIndex = SnmpUtil.getIntValue(slotAttributeVar[0],0);
				String barCodeLabel = slotresultArr[2];
				int tapeSource = SnmpUtil.getIntValue(slotAttributeVar[3],0);
				String phyInventory = slotresultArr[4];
				String scsiInventory = slotresultArr[5];

				QualstarUtil.addQualstarTapeLibrarySlotInfo(libraryObject,libraryID,currentSlotIndex,barCodeLabel,tapeSource,phyInventory,scsiInventory);

			}

			// Both stay 0 if the count get fails, and then the loop below does not run.
			int slotCount = 0;
			int lastSlot = 0;
			target.setObjectIDList(SLOT_COUNT);
			SnmpVar [] slotCountVar = target.snmpGetVariables();
			if(slotCountVar!=null)
			{
				slotCount = SnmpUtil.getIntValue(slotCountVar[0],0);
				lastSlot = SnmpUtil.getIntValue(slotCountVar[1],0);
			}

			// Select each remaining slot on the device, then read its attributes
			for(int i=slotCount;i>0;i--)
			{

				// setObjectID replaces the OID list left by the previous attribute get, so the set
				// writes only the selector. It must be redone on each pass because the get inside
				// the loop switches the list back.
				if(model.equalsIgnoreCase("TLS"))
				{
					target.setObjectID(".1.3.6.1.4.1.16114.1.3.3.0");
				}
				else if(model.equalsIgnoreCase("RLS"))
				{
					target.setObjectID(".1.3.6.1.4.1.16114.2.3.3.0");
				}
				// Visits the last slotCount slots in ascending order ending at lastSlot, e.g.
				// slotCount 4 and lastSlot 10 give i=4 to 1, which map to slots 7, 8, 9 and 10.
				int slotIndex = lastSlot -(i-1);
				// The current slot was already recorded from the first read, so writing it again
				// would duplicate its row.
				if(slotIndex!=currentSlotIndex)
				{
					// Writing the selector changes which slot the following get reports. The
					// device is left pointing at the last slot visited.
					SnmpVar slotSetVar = target.snmpSetVariable(new SnmpInt(slotIndex));
					out.finest("QualstarDataModeller:::value set and var "+ slotSetVar);
					// Any SNMP error or exception ends the slot walk. Rows gathered so far are
					// kept and modelling continues with drives.
					if((target.getErrorCode()!=0)||(target.getExceptionCode()!=0))
					{
						out.info("Slot set failed Error Code "+target.getErrorCode() +"Exception Code "+ target.getExceptionCode());
						break;
					}
					else
					{
						// Switches the target back to the full attribute list so this get returns
						// the newly selected slot.
						target.setObjectIDList(SLOT_ATTRIBUTES);
						SnmpVar [] slotVar = target.snmpGetVariables();
						if(slotVar!=null)
						{
							String [] slotresultArr = SnmpUtil.processResponse(slotVar);
							String barCodeLabel = slotresultArr[2];
							int tapeSource = SnmpUtil.getIntValue(slotVar[3],0);
							String phyInventory = slotresultArr[4];
							String scsiInventory = slotresultArr[5];

							QualstarUtil.addQualstarTapeLibrarySlotInfo(libraryObject,libraryID,slotIndex,barCodeLabel,tapeSource,phyInventory,scsiInventory);

						}

					}
				}

			}
			out.finest("SAN::::QualstarDataModeller::::successfully added Slot details to the DO for " + model);

			// Records which drive the device currently points at, so the drive walk can skip it.
			// It stays 0, giving a drive named "..._DRIVE0", if the count walk cannot tell
			// otherwise.
			int currentDriveIndex = 0;
			target.setObjectIDList(DRIVE_ATTRIBUTES);
			SnmpVar [] driveVar = target.snmpGetVariables();
			if(driveVar!=null)
			{
				String [] driveResultArr = SnmpUtil.processResponse(driveVar);
				currentDriveIndex = SnmpUtil.getIntValue(driveVar[0],0);
				String driveFirmwareVersion = driveResultArr[1];

				String seqModeStarted = "Cannot be Started";
				// Each flag is judged by the variable's type code and not by its value: type code
				// 4 gives the positive label, and any other type gives the default.
				if(driveVar[2].getType()==4)
				{
					seqModeStarted = "Can Be Started";
				}

				String currentlyCleaning = "OFF";
				if(driveVar[3].getType()==4)
				{
					currentlyCleaning = "ON";
				}

				String  driveLoaded = "Not Loaded";
				if(driveVar[4].getType()==4)
				{
					driveLoaded = "Loaded";
				}

				int inputSlots = SnmpUtil.getIntValue(driveVar[6],0);
				int outputSlots = SnmpUtil.getIntValue(driveVar[7],0);
				int inventoryNumber = SnmpUtil.getIntValue(driveVar[8],0);
				String driveEmptied = "Cannot be Emptied";
				if(driveVar[9].getType()==4)
				{
					driveEmptied = "Can be Emptied";
				}
				// Later checks override earlier ones, so "Active" beats "Running", which beats
				// "Startable". For example, if indices 10 and 12 both have type 4, the state
				// becomes "Active".
				String seqState = "Unknown";
				if(driveVar[11].getType()==4)
				{
					seqState = "Startable";
				}
				if(driveVar[10].getType()==4)
				{
					seqState = "Running";
				}
				if(driveVar[12].getType()==4)
				{
					seqState ="Active";
				}
				int seqInputItem = SnmpUtil.getIntValue(driveVar[13],0);
				int seqOutputItem = SnmpUtil.getIntValue(driveVar[14],0);

				ManagedObject driveObject = new ManagedObject();
				// Drive names follow name_DRIVEn, e.g. library "lib1" with current drive 2 gives
				// "lib1_DRIVE2"; the walk below uses the same pattern.
				String driveName = moName + "_"+ "DRIVE"+ currentDriveIndex;
				driveObject.setName(driveName);
				driveObject.setType("LibraryTapeDrive");
				driveObject.setTester("usertest");
				driveObject.setUClass(moProps.getProperty("statusPoller"));
				driveObject.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				driveObject.setStatusPollEnabled((new Boolean(moProps.getProperty("enabled"))).booleanValue());
				// The parent key ties the drive to the container library object added earlier.
				driveObject.setParentKey(moName);

				topoApi.addObject(driveObject);

				// Each drive gets its own managed-object row, and its key links the product,
				// tape-drive and library-drive rows that follow, with libraryID as the parent
				// link.
				Object driveID = SANDBUtil.addSanManagedObjectRow(libraryObject,driveName,"NULL","Not Available",System.currentTimeMillis() + "");
				SANDBUtil.addProductInfoRow(libraryObject,driveID,"Not Available","Not Available","Not Available",driveFirmwareVersion,"LibraryTapeDrive","-");
				SANDBUtil.addTapeDriveRow(libraryObject,driveID,"Not Available","SCSI LVD/HVD","Not Available","Not Available");
				SANDBUtil.addLibraryTapeDriveRow(libraryObject,driveID,libraryID,"0","0");
				QualstarUtil.addQualstarLibraryTapeDriveRow(libraryObject,driveID, libraryID, currentDriveIndex, driveFirmwareVersion, seqModeStarted, currentlyCleaning, driveLoaded, inputSlots, outputSlots, inventoryNumber, driveEmptied, seqState, seqInputItem, seqOutputItem);

			}

			// All three stay 0 if the get fails, and then the loop below does not run.
			int driveCount = 0;
			int firstDrive = 0;
			int lastDrive = 0;
			target.setObjectIDList(DRIVE_COUNT);
			SnmpVar [] driveCountVar = target.snmpGetVariables();
			if(driveCountVar!=null)
			{
				driveCount = SnmpUtil.getIntValue(driveCountVar[0],0);
				firstDrive = SnmpUtil.getIntValue(driveCountVar[1],0);
				lastDrive = SnmpUtil.getIntValue(driveCountVar[2],0);
			}

			// Select each remaining drive on the device, then read its attributes
			int driveIndex = firstDrive;
			// Stops at whichever limit comes first, driveCount visits or lastDrive. For example,
			// count 3, first 1 and last 4 visit drives 1, 2 and 3, and the current drive uses up a
			// visit without adding a row.
			for(int count =0; count<driveCount && driveIndex<=lastDrive; count++,driveIndex++)
			{

				// Resets the target to the single selector OID for the same reason as in the slot
				// walk: the attribute get at the end of each pass replaces the list.
				if(model.equalsIgnoreCase("TLS"))
				{
					target.setObjectID(".1.3.6.1.4.1.16114.1.2.4.0");
				}
				else if(model.equalsIgnoreCase("RLS"))
				{
					target.setObjectID(".1.3.6.1.4.1.16114.2.2.4.0");
				}
				// The current drive was modelled from the initial read, so it is skipped here to
				// avoid a second object with the same name.
				if(driveIndex!=currentDriveIndex)
				{
					SnmpVar setVar = target.snmpSetVariable(new SnmpInt(driveIndex));
                out.finest("QualstarDataModeller::::Value set using snmpSetVariable and Var " + setVar);
                // Any SNMP error or exception stops the drive walk, and drives gathered so far are
                // still persisted below.
                if((target.getErrorCode()!=0)||(target.getExceptionCode()!=0))
					{
						out.info("Drive set failed Error Code "+target.getErrorCode() +"Exception Code "+ target.getExceptionCode());
						break;
					}
					else
					{
						// Reads the full attribute group for the drive just selected; the field
						// decoding below mirrors the initial drive read.
						target.setObjectIDList(DRIVE_ATTRIBUTES);
						SnmpVar [] driveAttributeVar = target.snmpGetVariables();
						if(driveAttributeVar!=null)
						{
							String [] driveResultArr = SnmpUtil.processResponse(driveAttributeVar);
							String driveFirmwareVersion = driveResultArr[1];

							String seqModeStarted = "Cannot be Started";
							if(driveAttributeVar[2].getType()==4)
							{
								seqModeStarted = "Can Be Started";
							}

							String currentlyCleaning = "OFF";
							if(driveAttributeVar[3].getType()==4)
							{
								currentlyCleaning = "ON";
							}

							String  driveLoaded = "Not Loaded";
							if(driveAttributeVar[4].getType()==4)
							{
								driveLoaded = "Loaded";
							}
							int inputSlots = SnmpUtil.getIntValue(driveAttributeVar[6],0);
							int outputSlots = SnmpUtil.getIntValue(driveAttributeVar[7],0);
							int inventoryNumber = SnmpUtil.getIntValue(driveAttributeVar[8],0);
							String driveEmptied = "Cannot be Emptied";
							if(driveAttributeVar[9].getType()==4)
							{
								driveEmptied = "Can be Emptied";
							}
							String seqState = "Unknown";
							if(driveAttributeVar[11].getType()==4)
							{
								seqState = "Startable";
							}
							if(driveAttributeVar[10].getType()==4)
							{
								seqState = "Running";
							}
							if(driveAttributeVar[12].getType()==4)
							{
								seqState ="Active";
							}
							int seqInputItem = SnmpUtil.getIntValue(driveAttributeVar[13],0);
							int seqOutputItem = SnmpUtil.getIntValue(driveAttributeVar[14],0);

							ManagedObject driveObject = new ManagedObject();
							// Uses the loop index rather than the value read back, so the name
							// reflects the drive that was requested.
							String driveName = moName + "_"+ "DRIVE"+ driveIndex;
							driveObject.setName(driveName);
							driveObject.setType("LibraryTapeDrive");
							driveObject.setTester("usertest");
							driveObject.setUClass(moProps.getProperty("statusPoller"));
							driveObject.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
							driveObject.setStatusPollEnabled((new Boolean(moProps.getProperty("enabled"))).booleanValue());
							driveObject.setParentKey(moName);

							topoApi.addObject(driveObject);

							Object driveID = SANDBUtil.addSanManagedObjectRow(libraryObject,driveName,"NULL","Not Available",System.currentTimeMillis() + "");
							SANDBUtil.addProductInfoRow(libraryObject,driveID,"Not Available","Not Available","Not Available",driveFirmwareVersion,"LibraryTapeDrive","-");
							SANDBUtil.addTapeDriveRow(libraryObject,driveID,"Not Available","SCSI LVD/HVD","Not Available","Not Available");
							SANDBUtil.addLibraryTapeDriveRow(libraryObject,driveID,libraryID,"0","0");
							QualstarUtil.addQualstarLibraryTapeDriveRow(libraryObject,driveID, libraryID, driveIndex, driveFirmwareVersion, seqModeStarted, currentlyCleaning, driveLoaded, inputSlots, outputSlots, inventoryNumber, driveEmptied, seqState, seqInputItem, seqOutputItem);

						}
					}
				}

			}
			out.finest("SAN::::QualstarDataModeller::::successfully added Drive details to the DO for " + model);

			// Persists every gathered row in one call. If it throws, the catch returns false while
			// the topology objects added above remain.
			DataAccess.add(libraryObject);
			out.finest("SAN::::QualstarDataModeller::::successfully added DO to the DB");

			return true;
		}
		catch(Exception e)
		{
			// Only printed, not logged, and control then falls through to return false.
			e.printStackTrace();
		}
		finally
		{
			// Runs on every exit path, including the successful return, the unsupported-model
			// return and exceptions.
			if(target != null)
			{
				target.releaseResources();
			}
		}
		return false;


	}

	   /**
	    * Builds the event from plain properties, with the entity set to name_STATE and the time
	    * set to now. Any failure, including an EventAPI lookup failure, is logged and swallowed so
	    * modelling continues.
	    */
	   private void generateEvent(int severity, String message, String moName, String category)
    {
        try
        {
            InputEvent ievent = new InputEvent();
            Properties eventProp = new Properties();

            eventProp.setProperty("source",moName);
            eventProp.setProperty("entity",moName + "_STATE");
            eventProp.setProperty("category",category);
            eventProp.setProperty("severity",severity +"");
            eventProp.setProperty("text",message);
            eventProp.setProperty("time",System.currentTimeMillis()+"");
            ievent.setProperties(eventProp);
            // The event service is looked up by name on every call and not cached.
            EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(ievent);
        }
        catch(Exception e)
        {
            out.throwing("QualstarDataModeller", "generateEvent" ,e);
        }
    }
}
