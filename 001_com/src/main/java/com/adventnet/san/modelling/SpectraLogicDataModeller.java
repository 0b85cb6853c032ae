/*
 * Models a tape library over SNMP: it reads connection settings from the given properties and
 * fetches library-wide status values with an OID list chosen by model name. It then registers a
 * container object in the topology and an availability entry, and collects product, support,
 * tape-library, library-specific and per-partition rows in one DataObject. The partition rows come
 * from a second table walk on the same SNMP target, using the partition OID set picked in the
 * model branch and kept in a field. All database rows are written together by a single
 * DataAccess.add at the end.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.SpectraLogicUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class SpectraLogicDataModeller implements SANDeviceModeller {
  /**
   * Starts empty and is what getErrorMessage returns.
   */
  private String errorMessage = "";
  private static Logger out = Logger.getLogger("com.adventnet.san.modelling");
  /**
   * Chosen together with the OID list for the library-wide get and read again for the partition
   * table walk; a model name matching neither branch leaves it as it was before.
   */
  private String[] sl_LIBRARY_PARTITIONOID;
  /**
   * This method will do the job for collecting and modelling the data for
   * a SpectraLogic tape library
   */

  @Override
  public boolean modelData(Properties moProps, TopoAPI topoApi) {
    out.info("[SpectraLogicDataModeller-modelData] Modelling started...");
    boolean modelled = false;
    String type = moProps.getProperty("type");
    // Any other type returns false without contacting the device.
    if (type.equals("TapeLibrary")) {
      try {
        modelled = modelSpectraLogicTapeLibrary(moProps, topoApi);
      } catch (Exception e) {
        out.info("[SpectraLogicDataModeller-modelData] Exception occured while modelling Adic library");
        e.printStackTrace();
      }
    }

    out.info("[SpectraLogicDataModeller-modelData] Modelling completed ,modelling status ::  " + modelled);
    return modelled;
  }

  /**
   * This will be called to model the SpectraLogic T120 or T950 tape library
   */
  private boolean modelSpectraLogicTapeLibrary(Properties moProps, TopoAPI topoApi) {
    String moName = moProps.getProperty("name");
    String ipAddress = moProps.getProperty("ipAddress");
    // A port or timeout that is not a number throws here, outside the inner try, and modelData
    // logs it and returns false.
    int port = Integer.parseInt(moProps.getProperty("snmpport"));
    String community = moProps.getProperty("community");
    int timeout = Integer.parseInt(moProps.getProperty("timeout"));
    String modelId = moProps.getProperty("modelId");
    String modelName = moProps.getProperty("modelName");

    out.info("[SpectraLogicDataModeller-modelSpectraLogicTapeLibrary] moName- " + moName + "  &&  ipAddress- "
        + ipAddress + "  &&  snmpport-" + port + "  &&  community-" + community + "  &&  timeout-" + timeout
        + "  &&  modelId-" + modelId + " && modelName - " + modelName);
    try {
      SnmpTarget target = new SnmpTarget();
      target.setTargetHost(ipAddress);
      target.setTargetPort(port);
      target.setCommunity(community);
      target.setTimeout(timeout);
      target.setAttemptPartial(true);
      target.setAttemptComplete(true);
      target.setSnmpVersion(0);
      // The model name picks the OID list and the partition OID set; with any other name no OID
      // list is set here.
      if (modelName.equals("T120")) {
        target.setObjectIDList(SpectraLogicUtil.SPECTRALOGIC_T120_OID);
        sl_LIBRARY_PARTITIONOID = SpectraLogicUtil.SL_LIBRARY_PARTITION[0];
      } else if (modelName.equals("T950")) {
        target.setObjectIDList(SpectraLogicUtil.SPECTRALOGIC_T950_OID);
        sl_LIBRARY_PARTITIONOID = SpectraLogicUtil.SL_LIBRARY_PARTITION[1];
      }
      SnmpVar[] spectraLogicVarArray = target.snmpGetVariables();
      String[] spectraLogicVarArrayValue = SnmpUtil.processResponse(spectraLogicVarArray);
      if (spectraLogicVarArrayValue != null) {
        // Process Varbinds to get Information
        String powerStaus = SpectraLogicUtil.getPowerStatus(spectraLogicVarArrayValue[0]);
        int partitionCount = Integer.parseInt(spectraLogicVarArrayValue[1]);

        // These defaults stay for the status values that the chosen model does not report.
        String fanStatus = "Not Availale";
        String tap1Status = "Not Availale";
        String tap2Status = "Not Availale";
        String entryExitPortStatus = "Not Availale";

        if (modelName.equals("T950")) {
          fanStatus = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[2]);
          tap1Status = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[3]);
          tap2Status = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[4]);
        } else if (modelName.equals("T120")) {
          entryExitPortStatus = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[2]);
        }

        // Built as a container, so partition and drive objects can sit under it; pollInterval must
        // be numeric or the outer catch returns false.
        TopoObject to = new TopoObject();
        String tlName = moName;
        to.setName(tlName);
        to.setDisplayName(tlName);
        to.setType("TapeLibrary");
        to.setTester("usertest");
        to.setUClass(moProps.getProperty("statusPoller"));
        to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
        to.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
        to.setUserProperty("modelId", modelId);
        to.setUserProperty("modelName", modelName);
        to.setUserProperty("timeout", timeout + "");
        to.setUserProperty("productModelId", modelName);
        to.setIpAddress(ipAddress);
        to.setCommunity(community);
        to.setSnmpport(port);
        to.setIsContainer(true);
        topoApi.addObject(to);
        // Written back into the caller's properties so later steps can find the parent object by
        // name.
        moProps.setProperty("parentMObj", tlName);

        // The same drive count of "0" goes into both the tape-library row and the library-specific
        // row.
        String noOfDrives = "0";

        // One timestamp is shared by the availability entry and the managed-object row, so both
        // record the same discovery time.
        long libraryDiscoveredTime = System.currentTimeMillis();
        SANAvailabilityAPI.getInstance().initialEntry(tlName, libraryDiscoveredTime);

        // Update the DB
        DataObject spectraLogicLibraryObj = DataAccess.constructDataObject();

        // Add Row to SANManagedObject
        Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(spectraLogicLibraryObj, tlName, "NULL",
            "Not Available", libraryDiscoveredTime + "");

        // Add row to SAN_ProductInfo
        SANDBUtil.addProductInfoRow(spectraLogicLibraryObj, libraryDeviceId, "SpectraLogic", modelName, "SpectraLogic",
            "Not Available", "Not Available", "Not Available");

        // Add row to SAN_TechSupportInfo
        SANDBUtil.addTechSupportInfoRow(spectraLogicLibraryObj, libraryDeviceId, "Not Available", "Not Available",
            "Not Available", "Not Available", "Not Available");

        String suppDriveTypes = "LTO, SDLT, SAIT";
        SANDBUtil.addTapeLibraryRow(spectraLogicLibraryObj, libraryDeviceId, suppDriveTypes, noOfDrives, "0", "0", "0",
            "SCSI/FC", "Not Available");

        // Update the SpectraLogic details

        SpectraLogicUtil.addSpectraLogicTapeLibraryRow(spectraLogicLibraryObj, libraryDeviceId, powerStaus, fanStatus,
            tap1Status, tap2Status, entryExitPortStatus, partitionCount, noOfDrives);

        // Partition Table
        out.info("[ SpectraLogicDataModeller - LibraryPartition ] Starts");

        // The target is reused with only its OID list changed, so the host, community and timeout
        // set above still apply to the table walk.
        target.setObjectIDList(sl_LIBRARY_PARTITIONOID);
        // Each element of the result is one partition row, with its values in the same column
        // order as the partition OID set.
        SnmpVarBind[][] SL_PartitionVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
            sl_LIBRARY_PARTITIONOID, 0);
        if (SL_PartitionVarBind != null) {
          for (int i = 0; i < SL_PartitionVarBind.length; i++) {

            SnmpVarBind[] spVarArr = SL_PartitionVarBind[i];
            SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarArr);

            if (varArr != null) {
              String[] resultArr = SnmpUtil.processResponse(varArr);

              // Columns 0 to 7 are read by position; a non-numeric count throws to the outer
              // catch, which drops every gathered row and returns false.
              int partitionIndex = Integer.parseInt(resultArr[0]);
              String partitionName = resultArr[1];
              int totalAvailableDrives = Integer.parseInt(resultArr[2]);
              int loadedDrive = Integer.parseInt(resultArr[3]);
              int totalAvailableStorageSlots = Integer.parseInt(resultArr[4]);
              int fullStorageSlots = Integer.parseInt(resultArr[5]);
              int totalAvailableEntryExitSlots = Integer.parseInt(resultArr[6]);
              int fullEntryExitSlots = Integer.parseInt(resultArr[7]);

              SpectraLogicUtil.addSpectraLogicPartitionRow(spectraLogicLibraryObj, libraryDeviceId, partitionIndex,
                  partitionName, totalAvailableDrives, loadedDrive, totalAvailableStorageSlots, fullStorageSlots,
                  totalAvailableEntryExitSlots, fullEntryExitSlots);
            } else {
              out.info("[ SpectraLogicDataModeller - LibraryPartition ] varArr is null " + varArr);
            }
          }
        } else {
          out.info("[ SpectraLogicDataModeller - LibraryPartition ] SL_PartitionVarBind is null " + SL_PartitionVarBind);
        }

        // Commits the library, product, support and partition rows in a single add.
        DataAccess.add(spectraLogicLibraryObj);
      }
    } catch (Exception e) {
      out.warning("[SpectraLogicDataModeller-modelSpectraLogicTapeLibrary] Exception while modelling spectraLogic TapeLibrary");
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * This method returns the error message in case of modelling failure
   * to assist model wizard to display better error messages.
   */
  @Override
  public String getErrorMessage() {
    return errorMessage;
  }
}
