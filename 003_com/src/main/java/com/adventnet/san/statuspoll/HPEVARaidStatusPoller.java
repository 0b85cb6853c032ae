/*
 * Polls one RAID managed object by running a chain of "sssu" command sessions through the
 * command-view address and credentials stored on the object, then writes the parsed results into
 * the database through HPEVAUtil and SANDBUtil. test is the poller entry point and hands RAID
 * objects to updateRaidStatus, which first fetches the system and virtual disk listing and then
 * walks virtual disks, hosts, LUNs, disks, disk groups and controllers in a fixed order. Each
 * session's last "show" command lists the next element type, so every step's response feeds the
 * list parsed by the step after it. Communication state changes are reported as events through
 * generateStatusPollEvent, keyed by the RAID name plus "_STATE".
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.utils.EVAInfo;
import com.adventnet.san.utils.EVAParser;
import com.adventnet.san.utils.HPEVAUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class HPEVARaidStatusPoller implements UserTester {

    /**
     * Shared by every instance; all progress and failure logging in this poller goes through it.
     */
    static Logger out = Logger.getLogger(HPEVARaidStatusPoller.class.getName());

    /**
     * A call back method from UserTester Interface .
     * It is called to determine the status of the Raid Object.
     * @param mObj - Represents the RAID ManagedObject.
     * @param topoApi - The TopoAPI (This is currently not used).
     * @return int - Status of the RAID Object.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        // Captured before the try so the object's current status can be returned unchanged for
        // non-RAID objects or when polling throws.
        int severity = mObj.getStatus();
        String type = mObj.getType();
        try {
            if (!type.equalsIgnoreCase("RAID")) {
                return severity;
            }
            // RAID objects return -1 rather than a computed severity; the outcome of the poll is
            // reported through the events and table updates made inside updateRaidStatus.
            updateRaidStatus(mObj, topoApi);
            return -1;
        } catch (Exception e) {
            // Any exception from updateRaidStatus lands here, and the object keeps the status read
            // above.
            out.throwing("!!!!!Exception while trying to perform status poll for " + mObj.getName(), e.getMessage(), e);
            e.printStackTrace();
            return severity;
        }
    }

    /**
     * Each later step parses the previous step's response, so the order of the steps must be kept.
     * A step that throws leaves its response as the empty string, and the next step then parses
     * that. A failure inside one step is logged and the poll moves on; failures outside the steps
     * abort the rest of the poll.
     */
    public void updateRaidStatus(ManagedObject mObj, TopoAPI topoApi) throws Exception {
        out.info("INside HPEVARaidStatusPoller updateRaidSTATUS");
        String moName = mObj.getName();
        // The managed-object name serves as the RAID name, the event source and the key used to
        // find the device id.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
        String raidName = moName;

        String source = raidName;
        String entity = raidName + "_STATE";

        // The stored severity of the "_STATE" entity decides whether an event is raised below; -1
        // is treated as having no earlier state.
        int oldseverity = SANDBUtil.getOldSeverity(source, entity);
        // Starts at 5, which the success branch keeps and the failure branch replaces with 1.
        int currentseverity = 5;
        String message = "";

        // Default of 5 * 60 * 1000 = 300000 milliseconds for each command session.
        int timeout = 5 * 60 * 1000;
        Properties moProps = mObj.getProperties();

        EVAInfo evaInfo = null;
        EVAParser evaparser = null;

        String ipAddress = mObj.getUserProperty("cmdviewip");
        String username = mObj.getUserProperty("cmdviewusername");
        String password = mObj.getUserProperty("cmdviewpassword");

        try {
            if (moProps.getProperty("timeout") != null) {
                // A non-numeric "timeout" property throws here, which the outer catch logs, so no
                // command runs and no event is raised.
                timeout = Integer.parseInt(moProps.getProperty("timeout"));
            }
            // Sent as the first command of every session below, so each session selects the
            // manager again before selecting the system.
            String managerCommand = "select manager " + ipAddress + " username=" + username + " password=" + password;

            //--Step1
            String[] firstCommand = new String[]{"sssu", managerCommand, "select system \\\"" + raidName + "\\\"", "show system \\\"" + raidName + "\\\"", "show vdisk", "exit"};
            String systemDetailResp = fetchOutputForCommand(timeout, firstCommand);

            // Any response that lacks both error markers counts as connected, including a null
            // response.
            if (checkForConnection(systemDetailResp)) {
                // raise an event only when the communication state has changed
                if ((oldseverity != -1 && (currentseverity != oldseverity)) || (oldseverity == -1 && currentseverity != 5)) {

                    message = "Communication OK";
                    generateStatusPollEvent(currentseverity, message, raidName, "RAID", entity);
                }


                evaparser = new EVAParser();
                evaInfo = new EVAInfo();
                // The system details are parsed from the same response whose "show vdisk" output
                // supplies the virtual disk list in the next step.
                Properties systemProps = evaparser.systemDetails(systemDetailResp);//--System Command
                evaInfo.parseRaidInfo(systemProps);
                HPEVAUtil.updateSystemTable(deviceId, evaInfo);


                //--Step2
                String vdiskDetailResp = "";
                try {
                    // Runs before the size check, so HPEVAUtil.updateRaidVDiskState also sees an
                    // empty list and returns the list that is later passed to
                    // addEVARaidVirtualDisk.
                    ArrayList vdiskList = evaparser.getListOfSubElements(systemDetailResp);
                    ArrayList addedVDiskList = HPEVAUtil.updateRaidVDiskState(deviceId, vdiskList, raidName);

                    if (vdiskList.size() > 0) {
                        String vdiskArray[] = (String[]) vdiskList.toArray(new String[0]);
                        // Five fixed slots plus one per disk: indices 0 to 2 select manager and
                        // system, 3 to 3+n-1 show each disk, 3+n lists hosts, and 4+n exits; with
                        // n = 2 the array has 7 entries, with "show host" at index 5.
                        String secondCommand[] = new String[5 + vdiskArray.length];
                        secondCommand[0] = "sssu";
                        secondCommand[1] = managerCommand;
                        secondCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int vdiskcount = 0;
                        // The loop counter stays in scope so the two trailing commands land
                        // directly after the last per-disk command.
                        for (; vdiskcount < vdiskArray.length; vdiskcount++) {
                            secondCommand[3 + vdiskcount] = "show vdisk \\\"" + vdiskArray[vdiskcount] + "\\\"";
                        }
                        secondCommand[3 + vdiskcount] = "show host";
                        secondCommand[4 + vdiskcount] = "exit";
                        vdiskDetailResp = fetchOutputForCommand(timeout, secondCommand);//--Vdisk information
                        if (checkForConnection(vdiskDetailResp)) {
                            Hashtable vdiskTable = evaparser.vdiskDetails(vdiskDetailResp);

                            // Assumes the parsed table is keyed "0", "1" and so on in the same
                            // order as vdiskArray; a table larger than the array throws here and
                            // the step's catch handles it.
                            for (int k = 0; k < vdiskTable.size(); k++) {
                                Properties vdiskProps = (Properties) vdiskTable.get(k + "");
                                // Spaces in the name become underscores, so "Vdisk 01" is stored
                                // as "Vdisk_01".
                                vdiskProps.setProperty("Name", vdiskArray[k].replaceAll(" ", "_").trim());
                                vdiskTable.put(k + "", vdiskProps);
                            }
                            evaInfo.parseVirtualDiskInfo(vdiskTable);

                            // Rows built by addEVARaidVirtualDisk are written in one
                            // DataAccess.add, then updateVirtualDiskTable runs on the same
                            // evaInfo.
                            DataObject vdiskDataObject = DataAccess.constructDataObject();
                            HPEVAUtil.addEVARaidVirtualDisk(vdiskDataObject, deviceId, evaInfo, addedVDiskList);
                            DataAccess.add(vdiskDataObject);
                            HPEVAUtil.updateVirtualDiskTable(deviceId, evaInfo);
                        }
                    } else {
                        out.finest("VDisk List Size < 0 ");
                        // With no virtual disks the session still lists the hosts, so the host
                        // step has a response to parse.
                        String secondCommand[] = new String[5];
                        secondCommand[0] = "sssu";
                        secondCommand[1] = managerCommand;
                        secondCommand[2] = "select system \\\"" + raidName + "\\\"";
                        secondCommand[3] = "show host";
                        secondCommand[4] = "exit";
                        vdiskDetailResp = fetchOutputForCommand(timeout, secondCommand);//--Host list
                    }
                } catch (Exception e) {
                    out.warning("Exception during status polling virtual disk" + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }

                //--StepA
                String hostDetailResp = "";
                try {
                    // The host names come from the "show host" output at the end of the virtual
                    // disk session.
                    ArrayList hostList = evaparser.getListOfSubElements(vdiskDetailResp);
                    if (hostList.size() > 0) {
                        String hostArray[] = (String[]) hostList.toArray(new String[0]);
                        // Same layout as the virtual disk command: n "show host" entries, then
                        // "show lun" so the LUN step can read the LUN list from this response.
                        String thirdCommand[] = new String[5 + hostArray.length];
                        thirdCommand[0] = "sssu";
                        thirdCommand[1] = managerCommand;
                        thirdCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int hostcount = 0;
                        for (; hostcount < hostArray.length; hostcount++) {
                            thirdCommand[3 + hostcount] = "show host \\\"" + hostArray[hostcount] + "\\\"";
                        }
                        thirdCommand[3 + hostcount] = "show lun";
                        thirdCommand[4 + hostcount] = "exit";
                        hostDetailResp = fetchOutputForCommand(timeout, thirdCommand);//--Host information
                        if (checkForConnection(hostDetailResp)) {
                            Hashtable hostTable = evaparser.hostDetails(hostDetailResp);
                            evaInfo.parseHostInfo(hostTable);
                            //--StepB
                            HPEVAUtil.updateHostTable(deviceId, evaInfo);
                        }
                    } else {
                        out.finest("Host List Size < 0  ");
                        // Only lists LUNs, keeping the chain going when there are no hosts.
                        String thirdCommand[] = new String[5];
                        thirdCommand[0] = "sssu";
                        thirdCommand[1] = managerCommand;
                        thirdCommand[2] = "select system \\\"" + raidName + "\\\"";
                        thirdCommand[3] = "show lun";
                        thirdCommand[4] = "exit";
                        hostDetailResp = fetchOutputForCommand(timeout, thirdCommand);//--Lun list
                    }
                } catch (Exception e) {
                    out.warning("Exception during status polling host " + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }

                //--Step3
                String lunDetailResp = "";
                try {
                    ArrayList lunList = evaparser.getListOfSubElements(hostDetailResp);
                    // LUN state is updated before any detail is fetched, and the returned list
                    // drives which rows addEVARaidLunInfo builds.
                    ArrayList addedLunList = HPEVAUtil.updateRaidLunState(deviceId, lunList, raidName);

                    if (lunList.size() > 0) {
                        String lunArray[] = (String[]) lunList.toArray(new String[0]);
                        String lunCommand[] = new String[5 + lunArray.length];
                        lunCommand[0] = "sssu";
                        lunCommand[1] = managerCommand;
                        lunCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int luncount = 0;
                        for (; luncount < lunArray.length; luncount++) {
                            lunCommand[3 + luncount] = "show lun \\\"" + lunArray[luncount] + "\\\"";
                        }
                        lunCommand[3 + luncount] = "show disk";
                        lunCommand[4 + luncount] = "exit";
                        lunDetailResp = fetchOutputForCommand(timeout, lunCommand);//--Lun information
                        if (checkForConnection(lunDetailResp)) {
                            Hashtable lunTable = evaparser.lunDetails(lunDetailResp);
                            for (int k = 0; k < lunTable.size(); k++) {
                                Properties lunProps = (Properties) lunTable.get(k + "");
                                // Unlike the other element types, LUN names are only trimmed;
                                // spaces are kept.
                                lunProps.setProperty("Name", lunArray[k].trim());
                                lunTable.put(k + "", lunProps);
                            }

                            evaInfo.parseLunInfo(lunTable);//---lun Information
                            //--For Raid
                            DataObject lunDataObject = DataAccess.constructDataObject();
                            HPEVAUtil.addEVARaidLunInfo(lunDataObject, deviceId, evaInfo, addedLunList);
                            DataAccess.add(lunDataObject);
                        }
                    } else {
                        out.finest("Lun List Size < 0 ");
                        String lunCommand[] = new String[5];
                        lunCommand[0] = "sssu";
                        lunCommand[1] = managerCommand;
                        lunCommand[2] = "select system \\\"" + raidName + "\\\"";
                        lunCommand[3] = "show disk";
                        lunCommand[4] = "exit";
                        lunDetailResp = fetchOutputForCommand(timeout, lunCommand);//--Disk list
                    }
                } catch (Exception e) {
                    out.warning("Exception during status polling LUN " + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }

                //--Step4
                String diskDetailResp = "";
                try {
                    ArrayList diskList = evaparser.getListOfSubElements(lunDetailResp);
                    // The drive count recorded is the number of disk names listed, even if the
                    // detail session below fails.
                    SANDBUtil.updateRaidDriveCount(deviceId, diskList.size());
                    ArrayList addedDiskList = HPEVAUtil.updateRaidDiskState(deviceId, diskList, raidName);

                    if (diskList.size() > 0) {
                        String diskArray[] = (String[]) diskList.toArray(new String[0]);
                        // Layout is n "show disk" entries followed by "show disk_group", whose
                        // output supplies the disk group list for the next step.
                        String fourthCommand[] = new String[5 + diskArray.length];
                        fourthCommand[0] = "sssu";
                        fourthCommand[1] = managerCommand;
                        fourthCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int diskcount = 0;
                        for (; diskcount < diskArray.length; diskcount++) {
                            fourthCommand[3 + diskcount] = "show disk \\\"" + diskArray[diskcount] + "\\\"";
                        }
                        fourthCommand[3 + diskcount] = "show disk_group";
                        fourthCommand[4 + diskcount] = "exit";
                        diskDetailResp = fetchOutputForCommand(timeout, fourthCommand);//--Disk information
                        if (checkForConnection(diskDetailResp)) {
                            Hashtable diskTable = evaparser.diskDetails(diskDetailResp);

                            for (int k = 0; k < diskTable.size(); k++) {
                                Properties diskProps = (Properties) diskTable.get(k + "");
                                // Disk names get spaces replaced by underscores, matching the
                                // virtual disk and disk group handling.
                                diskProps.setProperty("Name", diskArray[k].replaceAll(" ", "_").trim());
                                diskTable.put(k + "", diskProps);
                            }

                            evaInfo.parseDiskInfo(diskTable);

                            //-Step A
                            DataObject diskDriveDataObject = DataAccess.constructDataObject();
                            HPEVAUtil.addEVADiskDrives(diskDriveDataObject, deviceId, evaInfo, addedDiskList);
                            DataAccess.add(diskDriveDataObject);
                            HPEVAUtil.updateDiskDriveTable(deviceId, evaInfo);
                        }
                    } else {
                        out.finest("Disk List Size < 0  ");
                        // Lists disk groups even when no disks were found.
                        String fourthCommand[] = new String[5];
                        fourthCommand[0] = "sssu";
                        fourthCommand[1] = managerCommand;
                        fourthCommand[2] = "select system \\\"" + raidName + "\\\"";
                        fourthCommand[3] = "show disk_group";
                        fourthCommand[4] = "exit";
                        diskDetailResp = fetchOutputForCommand(timeout, fourthCommand);//--Disk group list
                    }
                } catch (Exception e) {
                    out.warning("Exception during status polling disk  " + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }

                //--Step5
                String diskGroupDetailResp = "";
                try {
                    ArrayList diskGroupList = evaparser.getListOfSubElements(diskDetailResp);
                    ArrayList addedDiskGroupList = HPEVAUtil.updateRaidDiskGroupState(deviceId, diskGroupList, raidName);

                    if (diskGroupList.size() > 0) {
                        String diskGroupArray[] = (String[]) diskGroupList.toArray(new String[0]);
                        // Ends with "show power", and the controller step reads the controller
                        // names from that output.
                        String diskGroupCommand[] = new String[5 + diskGroupArray.length];
                        diskGroupCommand[0] = "sssu";
                        diskGroupCommand[1] = managerCommand;
                        diskGroupCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int diskgroupcount = 0;
                        for (; diskgroupcount < diskGroupArray.length; diskgroupcount++) {
                            diskGroupCommand[3 + diskgroupcount] = "show disk_group \\\"" + diskGroupArray[diskgroupcount] + "\\\"";
                        }
                        diskGroupCommand[3 + diskgroupcount] = "show power";
                        diskGroupCommand[4 + diskgroupcount] = "exit";
                        diskGroupDetailResp = fetchOutputForCommand(timeout, diskGroupCommand);//--Disk group information
                        if (checkForConnection(diskGroupDetailResp)) {
                            Hashtable diskGroupTable = evaparser.diskGroupDetails(diskGroupDetailResp);

                            for (int k = 0; k < diskGroupTable.size(); k++) {
                                Properties diskGroupProps = (Properties) diskGroupTable.get(k + "");
                                diskGroupProps.setProperty("Name", diskGroupArray[k].replaceAll(" ", "_").trim());
                                diskGroupTable.put(k + "", diskGroupProps);
                            }

                            evaInfo.parseDiskGroupInfo(diskGroupTable);
                            //-Step B
                            DataObject diskGroupDataObject = DataAccess.constructDataObject();
                            HPEVAUtil.addEVARaidDiskGroupInfo(diskGroupDataObject, deviceId, evaInfo, addedDiskGroupList);
                            DataAccess.add(diskGroupDataObject);
                            HPEVAUtil.updateDiskGroupTable(deviceId, evaInfo);
                        }
                    } else {
                        out.finest("Disk Group List Size < 0  ");
                        String diskGroupCommand[] = new String[5];
                        diskGroupCommand[0] = "sssu";
                        diskGroupCommand[1] = managerCommand;
                        diskGroupCommand[2] = "select system \\\"" + raidName + "\\\"";
                        diskGroupCommand[3] = "show power";
                        diskGroupCommand[4] = "exit";
                        diskGroupDetailResp = fetchOutputForCommand(timeout, diskGroupCommand);//--Power list
                    }
                    // Capacity is written whether or not disk groups were found, using whatever
                    // systemConfiguredStorageSpace evaInfo holds at this point; the key is the
                    // device id looked up again from the RAID name, which equals moName.
                    Hashtable keyColumn = new Hashtable();
                    keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidName));

                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid",
                            "CONFIG_CAPACITY", new Double(evaInfo.evaRaidInfo.systemConfiguredStorageSpace));
                } catch (Exception e) {
                    out.warning("Exception during status polling disk group " + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }

                //--StepC
                try {
                    // Controller names come from the "show power" output at the end of the disk
                    // group session.
                    ArrayList controllerList = evaparser.getListOfSubElements(diskGroupDetailResp);
                    String controllerArr[] = (String[]) controllerList.toArray(new String[0]);
                    // This session does not depend on the controller count; one "show monitor
                    // full" returns data for all controllers, and the names are passed to the
                    // parser to split it.
                    String seventhCommand[] = new String[5];
                    seventhCommand[0] = "sssu";
                    seventhCommand[1] = managerCommand;
                    seventhCommand[2] = "select system \\\"" + raidName + "\\\"";
                    seventhCommand[3] = "show monitor full";
                    seventhCommand[4] = "exit";

                    String monitorDetailResp = fetchOutputForCommand(timeout, seventhCommand);//--Monitor information
                    // The response is parsed without checkForConnection, unlike the earlier steps.
                    Hashtable controllerTable = evaparser.controllerDetails(monitorDetailResp, controllerArr);

                    for (int j = 0; j < controllerTable.size(); j++) {
                        Properties controllerProps = (Properties) controllerTable.get(j + "");
                        // Assumes controllerTable keys run "0" to size-1 in the same order as
                        // controllerArr, with spaces in names turned into underscores.
                        controllerProps.setProperty("Name", controllerArr[j].replaceAll(" ", "_").trim());
                        controllerTable.put(j + "", controllerProps);
                    }

                    evaInfo.parseRaidControllerInfo(controllerTable);
                    out.info("Before calling HPEVAUtil.updateRaidControllerAndPortTable method" + raidName);
                    HPEVAUtil.updateRaidControllerAndPortTable(deviceId, evaInfo);
                } catch (Exception e) {
                    out.warning("Exception during status polling controller " + e.getMessage());
                    out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
                    e.printStackTrace();
                }
                // Outside the step's try, so an exception here reaches the outer catch rather than
                // being handled as a step failure.
                HPEVAUtil.updateInfo(deviceId, "monitorfull");
            } else {
                out.warning("Status Polling Failed : Invalid Response Received :" + systemDetailResp);

                message = "Communication Failure";
                // Severity 1 marks the failure state used in the event check below.
                currentseverity = 1;
                // Here the second clause can be true, so a failure is raised when there is no
                // earlier state (-1) or when the earlier state differs from 1; repeated failures
                // with old 1 raise nothing.
                if ((oldseverity != -1 && (currentseverity != oldseverity)) || (oldseverity == -1 && currentseverity != 5)) {
                    generateStatusPollEvent(currentseverity, message, raidName, "RAID", entity);
                }

            }
        } catch (Exception e) {
            out.throwing("HPEVARaidStatusPoller", "updateRaidStatus", e);
            e.printStackTrace();
        }

    }

    /**
     * Thin wrapper that runs the given session through HPEVAUtil.getLocalInfo with the timeout in
     * milliseconds and logs the raw response at finest level.
     */
    public String fetchOutputForCommand(int timeout, String[] command) throws Exception {
        String resp = null;
        resp = HPEVAUtil.getLocalInfo(command, timeout);
        out.finest("EVA Response::" + resp);
        return resp;
    }

    /**
     * Looks only for the two error markers; a null response or one holding neither marker returns
     * true, so callers go on to parse it.
     */
    public boolean checkForConnection(String response) {
        if ((response != null && response.indexOf("EMCLIENTAPISOCKET_CONNECT_ERROR") != -1)
                || (response != null && response.indexOf("Error: Syntax error at or near here") != -1)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts one event with entity, source, severity, category, text and current time, all as
     * strings, through the EventAPI looked up from NmsUtil.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity) {
        out.finest("SAN::::HPEVARaidStatusPoller::::generateStatusPollEvent()::::called for NAME:" + moName + "  SEVERITY:" + severity);
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            // The time is the current epoch milliseconds written as a decimal string.
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("Exception while trying to add a topology event for the object " + moName);
            e.printStackTrace();
        }
    }

}
