/*
 * Discovers a tape library over SNMP v1 and records the library, its drives, its movers and, for
 * model index 0, its partitions, both in the topology and in the persistence store. modelData
 * checks the type and hands off to modelAdic100TapeLibrary, which reads the library scalars
 * through one SnmpTarget, adds the container TopoObject and writes the library rows. It then
 * passes the same target to modelDrives, modelMovers and modelPartitions, and each of these
 * replaces the target's OID list before walking its own table. The scalarModelIndex field picks
 * the per-model OID sets and branches used by every helper, so it must be set and range-checked
 * before any of them run. Each stage catches and logs its own exceptions, so a failed table walk
 * leaves rows already added in place.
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
import com.adventnet.san.utils.Adic100Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class Adic100TapeLibraryDataModeller
        implements SANDeviceModeller {

    /**
     * One logger shared by all instances; the bracketed prefixes in each message name the method
     * that wrote it.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    /**
     * Starts at -1, which the range check in modelAdic100TapeLibrary rejects. Because it is an
     * instance field, a call whose properties lack scalarModelIndex reuses the value from an
     * earlier call on the same instance. Index 0 reads counts from scalars, reads drive WWNs and
     * models partitions; indices 1 and 2 instead update the drive and mover counts after the
     * walks.
     */
    int scalarModelIndex = -1;

    public Adic100TapeLibraryDataModeller() {
    }

    /**
     * Contacts the device only when type is exactly "TapeLibrary"; any other type returns false at
     * once. Exceptions from the modeller are logged and the method returns false.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[Adic100TapeLibraryDataModeller-modelData] Modelling started...");
        boolean modelled = false;
        String type = moProps.getProperty("type");
        if (type.equals("TapeLibrary")) {
            try {
                modelled = modelAdic100TapeLibrary(moProps, topoApi);
            } catch (Exception ex) {
                out.warning("[Adic100TapeLibraryDataModeller-modelData] Exception occured while modelling Adic 100 TapeLibrary");
                ex.printStackTrace();
            }
        }
        out.info("[Adic100TapeLibraryDataModeller-modelData] Modelling completed :: " + modelled);
        return modelled;
    }

    /**
     * Returns false for a model index out of range or an exception inside the try block. It
     * returns true once the scalar get finishes without throwing, including when the get returns
     * null and no object or row is added.
     */
    private boolean modelAdic100TapeLibrary(Properties moProps, TopoAPI topoApi) {
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");

        out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary] moName- " + moName + "  &&  ipAddress- " + ipAddress);

        // These parses run before the try block, so a missing or non-numeric port or timeout
        // escapes to modelData's catch, which logs it and reports false.
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        // When the property is absent the field is left as it was, which is why the range check
        // below tests the field rather than the property.
        if (moProps.containsKey("scalarModelIndex")) {
            scalarModelIndex = Integer.valueOf(moProps.getProperty("scalarModelIndex"));
            out.fine("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  MODEL " + scalarModelIndex);
        }

        // Bounds the index by the model table length before it is used to index the per-model OID,
        // vendor and model arrays.
        if ((scalarModelIndex < 0) || (scalarModelIndex >= Adic100Util.ADIC_S100_MODEL.length)) {
            out.warning("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary] Returning : Unknown Adic Scalar 100  Model Index =" + scalarModelIndex);
            return false;
        }
        String community = moProps.getProperty("community");
        int libraryStatus = 0;
        SnmpTarget target = null;
        try {
            target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            // Version 0 is the SNMP v1 wire value.
            target.setSnmpVersion(0);
            target.setObjectIDList(Adic100Util.LIBRARY_INFO[scalarModelIndex]);
            SnmpVar[] libraryVarArr = null;
            // Positions in the result follow the order of LIBRARY_INFO for the model: 0 status, 1
            // display name, 2 description, 3 RMU version, 4 startup, 5 shutdown, 6 service action
            // code, 7 and 8 error code and modifier, and for index 0 also 9 to 11 the counts.
            libraryVarArr = target.snmpGetVariables();
            if (libraryVarArr != null) {
                String[]  resultArr = SnmpUtil.processResponse(libraryVarArr);
                // -1 is the fallback passed in when the status cannot be read as an integer, and
                // it is handed to both the status-string and severity lookups.
                int gStatus = SnmpUtil.getIntValue(libraryVarArr[0], -1);
                String globalStatus = Adic100Util.getLibraryStatus(gStatus, scalarModelIndex);
                libraryStatus = Adic100Util.getLibrarySeverityFromStatus(gStatus, scalarModelIndex);
                String displayName = resultArr[1];
                String productDescription = resultArr[2];
                String rmuVersion = resultArr[3];
                String startupState = Adic100Util.getStartupState(SnmpUtil.getIntValue(libraryVarArr[4], -1), scalarModelIndex);
                String shutdownState = Adic100Util.getStartupState(SnmpUtil.getIntValue(libraryVarArr[5], -1), scalarModelIndex);
                // Unlike the neighbouring reads, this casts directly, so a non-integer value at
                // position 6 throws, and the catch below logs it and returns false before any
                // topology object is added.
                String serviceActionCode = Adic100Util.getServiceActionCode(((SnmpInt) libraryVarArr[6]).intValue());
                String errorCode = resultArr[7];
                String errorModifier = resultArr[8];
                String errorMessage = Adic100Util.getErrorMessage(errorCode, errorModifier);
                // Any severity other than 5 raises an event carrying that number as its text; with
                // severity 5 no event is sent.
                if (libraryStatus != 5) {
                    String eventMessage = "TAPE LIBRARY STATUS: " + libraryStatus;
                    generateStatusPollEvent(libraryStatus, eventMessage, moName, "TapeLibrary");
                }
                int numMovers = 0;
                int numDrives = 0;
                int numPartitions = 0;

                // The library is added as a container, and its name becomes the parent key that
                // each drive ManagedObject points to.
                TopoObject to = new TopoObject();
                to.setName(moName);
                to.setDisplayName(displayName);
                to.setType("TapeLibrary");
                to.setTester("usertest");
                to.setUClass(moProps.getProperty("statusPoller"));
                to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                to.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
                to.setUserProperty("modelId", modelId);
                // User properties hold strings, so the timeout and model index are stored in text
                // form.
                to.setUserProperty("timeout", new Integer(timeout).toString());
                to.setUserProperty("scalarModelIndex", new Integer(scalarModelIndex).toString());

                to.setIpAddress(ipAddress);
                to.setCommunity(community);
                to.setSnmpport(port);
                to.setIsContainer(true);
                topoApi.addObject(to);

                // Writes into the caller's Properties object, so the caller sees parentMObj set
                // after this call.
                moProps.setProperty("parentMObj", moName);
                // Only index 0 takes counts from the scalars; for other models the counts stay 0
                // in the rows written below and are corrected after the table walks.
                if (scalarModelIndex == 0) {
                    numMovers = SnmpUtil.getIntValue(libraryVarArr[9], 0);
                    numDrives = SnmpUtil.getIntValue(libraryVarArr[10], 0);
                    numPartitions = SnmpUtil.getIntValue(libraryVarArr[11], 0);
                }
                long libraryDiscoveredTime = System.currentTimeMillis();
                // Every discovered library gets an initial availability entry stamped with the
                // discovery time, which is also reused as the row discovery time below.
                SANAvailabilityAPI.getInstance().initialEntry(moName, libraryDiscoveredTime);
                // Marked unavailable when the status text contains UNKNOWN or lacks OK, ignoring
                // case. For example "Ok" leaves it available, "Unknown" and "Degraded" mark it
                // unavailable, and "Not OK" leaves it available because it contains OK.
                if ((globalStatus.toUpperCase().indexOf("UNKNOWN") != -1) || (globalStatus.toUpperCase().indexOf("OK") == -1)) {
                    SANAvailabilityAPI.getInstance().setAvailable(moName, false);
                }

                DataObject adic100LibraryObject = DataAccess.constructDataObject();
                // The returned device id is the key that drive, mover and partition rows point to,
                // so this row must be added before modelDrives, modelMovers and
                // modelPartitions run.
                Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(adic100LibraryObject, moName, "NULL", "Not Available", libraryDiscoveredTime + "");
                // The same per-model vendor value fills both vendor positions of the product row.
                SANDBUtil.addProductInfoRow(adic100LibraryObject, libraryDeviceId, Adic100Util.ADIC_S100_VENDOR[scalarModelIndex], Adic100Util.ADIC_S100_MODEL[scalarModelIndex], Adic100Util.ADIC_S100_VENDOR[scalarModelIndex], "Not Available", productDescription, "Not Available");
                SANDBUtil.addTechSupportInfoRow(adic100LibraryObject, libraryDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                String suppDriveTypes = "AIT HVD/LVD, LTO HVD/LVD, DLT HVD/LVD";
                // numDrives here is the scalar count for index 0 and 0 for other models, because
                // the real drive count is only known after modelDrives.
                SANDBUtil.addTapeLibraryRow(adic100LibraryObject, libraryDeviceId, suppDriveTypes, numDrives + "", "0", "0", "0", "Not Available", globalStatus);
                Adic100Util.addTapeLibraryRow(adic100LibraryObject, libraryDeviceId, rmuVersion, startupState, shutdownState, serviceActionCode, errorMessage, numMovers + "", numPartitions + "");
                SANDBUtil.addDeviceAppInterfaceRow(adic100LibraryObject, libraryDeviceId, "1", "http://" + ipAddress, "RMU");
                // All library rows are added in one call, before any drive, mover or partition row
                // that refers to libraryDeviceId.
                DataAccess.add(adic100LibraryObject);
                out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  Added Library Attributes ");
                // Replaces the scalar drive count with the number of drive rows actually stored;
                // the same happens for movers on the next call.
                numDrives = modelDrives(moProps, target, topoApi, libraryDeviceId);
                out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  Added Drive Attributes ");
                numMovers = modelMovers(moProps, target, topoApi, libraryDeviceId);
                out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  Added Mover Attributes ");
                // Partitions are walked only for index 0, which matches the single
                // model-independent PARTITION_INFO list.
                if (scalarModelIndex == 0) {
                    modelPartitions(moProps, target, topoApi, libraryDeviceId);
                    out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  Added Partition Attributes ");
                }
                // For indices 1 and 2 the rows above were written with zero counts, so the counts
                // from the walks are written back by MO name.
                if ((scalarModelIndex == 1) || (scalarModelIndex == 2)) {
                    Adic100Util.updateDrivesAndMoversCount(moName, numDrives, numMovers);
                    out.info("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary]  Updated DrivesAndMoversCount");
                }
            }
            return true;
        } catch (Exception ex) {
            out.warning("[Adic100TapeLibraryDataModeller-modelAdic100TapeLibrary] Exception occured while modelling Adic100 library");
            ex.printStackTrace();
        } finally {
            // The target is released only here, after every helper has finished, because all of
            // them reuse it with their own OID lists.
            if (target != null) {
                target.releaseResources();
            }
        }
        return false;
    }

    /**
     * Replaces the target's OID list with the drive table columns and walks every row. Each row
     * becomes a child ManagedObject plus one DataObject holding its SAN, tape-drive,
     * library-drive, product and SCSI or FC rows. Returns the number of rows stored; an exception
     * stops the walk but keeps earlier drives and their count.
     */
    private int modelDrives(Properties moProps,
                            SnmpTarget target,
                            TopoAPI topoApi,
                            Object libraryDeviceId) {
        out.fine("[Adic100TapeLibraryDataModeller-modelDrives]  BEGIN");
        String moName = moProps.getProperty("name");
        target.setObjectIDList(Adic100Util.DRIVE_INFO[scalarModelIndex]);
        int driveCount = 0;
        try {
            // The result is used as one varbind array per table row, with positions matching the
            // DRIVE_INFO columns.
            SnmpVarBind[][] driveVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), Adic100Util.DRIVE_INFO[scalarModelIndex], 0);
            if (driveVarbind != null) {
                for (int i = 0; i < driveVarbind.length; i++) {
                    SnmpVarBind[] spVarArr = driveVarbind[i];
                    SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarArr);
                    // A row whose variables come back null is skipped and not counted.
                    if (varArr != null) {
                        String[] resultArr = SnmpUtil.processResponse(varArr);
                        String driveEntryId = resultArr[0];
                        // The SCSI state lookup receives -1 when the column cannot be read as an
                        // integer.
                        String driveState = Adic100Util.getScsiStateString(SnmpUtil.getIntValue(varArr[1], -1));
                        String driveVendor = resultArr[2];
                        String driveModel = resultArr[3];
                        String driveType = Adic100Util.getDriveTypeFromModel(driveModel);
                        String driveFwLevel = resultArr[4];
                        String driveSerNum = resultArr[5];
                        String driveScsiId = resultArr[6];
                        String driveScsiLun = resultArr[7];
                        String driveLibrarySn = resultArr[8];
                        // Column 9 is not read; the cleaning status is always stored as "Unknown".
                        String driveClean = "Unknown";
                        String driveLoads = resultArr[10];
                        String driveWWN = "Not Available";
                        // Only index 0 reads a WWN, from column 11; other models keep "Not
                        // Available" and so are classed as SCSI below.
                        if (scalarModelIndex == 0) {
                            driveWWN = SnmpUtil.getWwnString(varArr[11]);
                        }
                        String driveSysInterface = "Not Available";
                        // Null, empty and "Not Available" all mean SCSI; any other text, such as a
                        // 16-digit WWN, means FC.
                        if ((driveWWN != null) && (!driveWWN.equals("")) && (!driveWWN.equals("Not Available"))) {
                            driveSysInterface = "FC";
                        } else {
                            driveSysInterface = "SCSI";
                        }
                        ManagedObject driveMO = new ManagedObject();
                        // For library "lib1" and entry id "3" the drive is named "lib1_DRIVE3", so
                        // two rows with the same entry id produce the same name.
                        String driveName = moName + "_DRIVE" + driveEntryId;
                        driveMO.setName(driveName);
                        driveMO.setType("LibraryTapeDrive");
                        driveMO.setTester("usertest");
                        driveMO.setUClass(moProps.getProperty("statusPoller"));
                        driveMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        driveMO.setParentKey(moName);
                        topoApi.addObject(driveMO);

                        DataObject adic100LibraryDriveObj = DataAccess.constructDataObject();
                        long driveDiscoveredTime = System.currentTimeMillis();
                        Object libraryDriveDeviceId = SANDBUtil.addSanManagedObjectRow(adic100LibraryDriveObj, driveMO.getName(), "NULL", "Not Available", driveDiscoveredTime + "");
                        SANDBUtil.addTapeDriveRow(adic100LibraryDriveObj, libraryDriveDeviceId, driveType, driveSysInterface, "AIT/LTO/DLT/SDLT", driveState);
                        SANDBUtil.addLibraryTapeDriveRow(adic100LibraryDriveObj, libraryDriveDeviceId, libraryDeviceId, driveEntryId, "Not Available");
                        Adic100Util.addLibraryTapeDriveRow(adic100LibraryDriveObj, libraryDriveDeviceId, driveClean, driveLoads, driveScsiId, driveScsiLun, driveWWN);
                        SANDBUtil.addProductInfoRow(adic100LibraryDriveObj, libraryDriveDeviceId, driveVendor, driveModel, driveVendor, driveFwLevel, "Not Available", driveSerNum);
                        // driveSysInterface is always either "SCSI" or "FC", so exactly one of
                        // these two rows is added for each drive.
                        if (driveSysInterface.indexOf("SCSI") != -1) {
                            SANDBUtil.addScsiInfoRow(adic100LibraryDriveObj, libraryDriveDeviceId, driveScsiId);
                        } else if (driveSysInterface.indexOf("FC") != -1) {
                            SANDBUtil.addFcInfoRow(adic100LibraryDriveObj, libraryDriveDeviceId, driveWWN);
                        }
                        DataAccess.add(adic100LibraryDriveObj);
                        out.info("[Adic100TapeLibraryDataModeller-modelDrives] Drive " + driveName + " modelled successfully");
                        // Counts only rows whose variables were read and stored.
                        driveCount++;
                    }
                }
            }
        } catch (Exception ex) {
            out.warning("[Adic100TapeLibraryDataModeller-modelDrives] Exception occured while modelling TapeDrives");
            ex.printStackTrace();
        }
        out.fine("[Adic100TapeLibraryDataModeller-modelDrives]  END - " + driveCount + "drives added");
        return driveCount;
    }

    /**
     * Walks the mover table with the same row handling as modelDrives. Movers are stored only as
     * rows under the library id and get no topology object. Returns the number of mover rows
     * stored.
     */
    private int modelMovers(Properties moProps,
                            SnmpTarget target,
                            TopoAPI topoApi,
                            Object libraryDeviceId) {
        out.info("[Adic100TapeLibraryDataModeller-modelMovers] BEGIN");
        String moName = moProps.getProperty("name");
        target.setObjectIDList(Adic100Util.MOVER_INFO[scalarModelIndex]);
        int moverCount = 0;
        try {
            SnmpVarBind[][] moverVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), Adic100Util.MOVER_INFO[scalarModelIndex], 0);
            if (moverVarbind != null) {
                for (int i = 0; i < moverVarbind.length; i++) {
                    SnmpVarBind[] spVarArr = moverVarbind[i];
                    SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarArr);
                    if (varArr != null) {
                        String[] resultArr = SnmpUtil.processResponse(varArr);
                        String moverEntryId = resultArr[0];
                        String moverState = Adic100Util.getScsiStateString(SnmpUtil.getIntValue(varArr[1], -1));
                        String moverVendor = resultArr[2];
                        String moverModel = resultArr[3];
                        String moverFwLevel = resultArr[4];
                        String moverSerNum = resultArr[5];
                        String moverScsiId = resultArr[6];
                        String moverScsiLun = resultArr[7];
                        String moverDrvCnt = resultArr[8];
                        String moverSlotCnt = resultArr[9];
                        String moverIECnt = resultArr[10];
                        String moverPickerCnt = resultArr[11];
                        String moverPicks = resultArr[12];
                        String moverPickRetries = resultArr[13];
                        String moverPlaceRetries = resultArr[14];
                        String moverLoadRetries = resultArr[15];
                        String moverScanRetries = resultArr[16];
                        // The door and the mailbox states both go through getMoverDoorState.
                        String moverDoorState = Adic100Util.getMoverDoorState(resultArr[17]);
                        String moverMailBoxState = Adic100Util.getMoverDoorState(resultArr[18]);
                        DataObject adic100MoverObject = DataAccess.constructDataObject();
                        // The argument order differs from the read order: the picks value (column
                        // 12) is passed after the four retry counts, so keep this order when
                        // changing the call.
                        Adic100Util.addMoverRow(adic100MoverObject, libraryDeviceId, moverEntryId, moverState, moverVendor, moverModel, moverFwLevel, moverSerNum, moverScsiId, moverScsiLun, moverDrvCnt, moverSlotCnt, moverIECnt, moverPickerCnt, moverPickRetries, moverPlaceRetries, moverLoadRetries, moverScanRetries, moverPicks, moverDoorState, moverMailBoxState);
                        DataAccess.add(adic100MoverObject);
                        // As in modelDrives, only rows that were read and stored are counted.
                        moverCount++;
                        out.fine("[Adic100TapeLibraryDataModeller-modelMovers] Model : " + scalarModelIndex + "  moverCount =" + moverCount);
                        // For index 0 only the first stored mover's firmware and serial number
                        // update the library's product info. For indices 1 and 2, each mover whose
                        // type column (position 19) reads 8 does so, and the last such mover wins.
                        if ((scalarModelIndex == 0) && (moverCount == 1)) {
                            Adic100Util.updateProductInfo(moName, moverFwLevel, moverSerNum);
                        } else if ((scalarModelIndex == 1) || (scalarModelIndex == 2)) {
                            int moverType = SnmpUtil.getIntValue(varArr[19], -1);
                            if (moverType == 8) {
                                out.fine("modelAdic100TapeLibrary : modelMovers : moverType : " + moverType);
                                Adic100Util.updateProductInfo(moName, moverFwLevel, moverSerNum);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            out.warning("[Adic100TapeLibraryDataModeller-modelMovers] Exception occured while adding mover details");
            ex.printStackTrace();
        }
        out.info("[Adic100TapeLibraryDataModeller-modelMovers] END- " + moverCount + " movers added");
        return moverCount;
    }

    /**
     * Walks the model-independent partition table and stores one partition row per table row under
     * the library id. Unlike the drive and mover walks, it neither counts rows nor prints the
     * stack trace on failure.
     */
    private void modelPartitions(Properties moProps,
                                 SnmpTarget target,
                                 TopoAPI topoApi,
                                 Object libraryDeviceId) {
        String moName = moProps.getProperty("name");
        target.setObjectIDList(Adic100Util.PARTITION_INFO);
        try {
            // Positions 0 to 9 of each row map in order onto the ten partition values passed to
            // addPartitionRow.
            SnmpVarBind[][] partitionVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), Adic100Util.PARTITION_INFO, 0);
            if (partitionVarbind != null) {
                for (int i = 0; i < partitionVarbind.length; i++) {
                    SnmpVarBind[] spVarArr = partitionVarbind[i];
                    SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarArr);
                    if (varArr != null) {
                        String[] resultArr = SnmpUtil.processResponse(varArr);
                        String partitionEntryId = resultArr[0];
                        String partitionSerNum = resultArr[1];
                        String partitionTransportElemAddr = resultArr[2];
                        String partitionTransportElemNum = resultArr[3];
                        String partitionStorageElemAddr = resultArr[4];
                        String partitionStorageElemNum = resultArr[5];
                        String partitionIEElemAddr = resultArr[6];
                        String partitionIEElemNum = resultArr[7];
                        String partitionTapeElemAddr = resultArr[8];
                        String partitionTapeElemNum = resultArr[9];
                        DataObject adic100PartitionObject = DataAccess.constructDataObject();
                        Adic100Util.addPartitionRow(adic100PartitionObject, libraryDeviceId, partitionEntryId, partitionSerNum, partitionTransportElemAddr, partitionTransportElemNum, partitionStorageElemAddr, partitionStorageElemNum, partitionIEElemAddr, partitionIEElemNum, partitionTapeElemAddr, partitionTapeElemNum);
                        DataAccess.add(adic100PartitionObject);
                    }
                }
            }
        } catch (Exception ex) {
            out.warning("[Adic100TapeLibraryDataModeller-modelPartitions] Exception occured while adding partions details");
        }
    }

    /**
     * Raises one event for the library's state. The entity is the MO name plus "_STATE" (for
     * "lib1" that is "lib1_STATE"), and the time is the current time in milliseconds as text. The
     * EventAPI is looked up anew on every call.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category) {
        try {
            InputEvent eventObj = null;
            Properties eventProp = null;
            eventObj = new InputEvent();
            eventProp = new Properties();
            eventProp.put("entity", moName + "_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception ex) {
            // Logger.throwing records at FINER level, so a failed event is not visible under the
            // default INFO logging.
            out.throwing("Adic100TapeLibraryDataModeller", "generateStatusPollEvent", ex);
        }
    }
}
