/*
 * Collects one performance sample from an EVA array for a batch of polled data entries.
 * collectData resolves the array's managed object from the first entry's parent name and runs an
 * evaperf command locally, falling back to a remote fetch. It then sorts the CSV blocks returned
 * by EVAParser into an EVAInfo by their header text. The filled EVAInfo, the agent, the poll start
 * time and the whole batch go to a new EVAPoll. Failures are logged rather than thrown, so a bad
 * poll yields less data or none.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.EVAInfo;
import com.adventnet.san.utils.EVAParser;
import com.adventnet.san.utils.HPEVAUtil;
import com.adventnet.san.utils.NavicliUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EVAPollProvider implements ProtocolProvider {
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.EVAPollProvider");

    @Override
    public void collectData(Vector pdatas) {
        out.fine("In CollectData : ");
        long timeVal = System.currentTimeMillis();
        if (pdatas == null || pdatas.size() == 0) {
            return;
        }
        TopoAPI api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        if (api == null) {
            return;
        }
        PolledData pdata = (PolledData)pdatas.elementAt(0);
        String agent = pdata.getParentObj();
        out.fine("In CollectData : agent : " + agent);
        ManagedObject raidMo = null;
        EVAInfo evaInfo = new EVAInfo();
        try {
            raidMo = api.getByName(agent);
            if (raidMo == null) {
                out.warning("Poll : No raidMo available for agent " + agent);
                return;
            }
            // Unmanaged arrays are skipped without any log entry.
            if (!raidMo.getManaged()) {
                return;
            }
            Properties raidProps = raidMo.getProperties();
            String raidName = raidProps.getProperty("name");
            String ipAddress = raidProps.getProperty("cmdviewip");
            // When the object has no name property, no command is run and control drops straight
            // to EVAPoll with an EVAInfo that was never filled.
            if (raidName != null) {
                String opstorProxyIP = null;
                String opstorProxyPort = null;
                // Stays 120000 unless the object's timeout property overrides it. A non-numeric
                // timeout throws in parseInt, and the outer catch then abandons the whole poll.
                int timeout = 120000;
                out.fine("EVAPollProvider : RAID PROPS ... PERF POLL " + raidProps);
                // The port is read only when a proxy address is present, so a port property on its
                // own has no effect.
                if (raidProps.getProperty("opstorproxy") != null) {
                    opstorProxyIP = raidProps.getProperty("opstorproxy");
                    if (raidProps.getProperty("port") != null) {
                        opstorProxyPort = raidProps.getProperty("port");
                    }
                }
                if (raidProps.getProperty("timeout") != null) {
                    timeout = Integer.parseInt(raidProps.getProperty("timeout"));
                }
                String resp = null;
                String command = "evaperf all -sz " + raidName + " -csv -nots";
                try {
                    resp = HPEVAUtil.getLocalInfo(command, timeout);
                }
                catch (Exception lclExp) {
                    out.warning("Exception while trying to fetch perf through local info " + lclExp.getMessage());
                    out.throwing("EVAPollProvider", "collectData", lclExp);
                }
                // The remote path runs when the local call gave nothing or when its reply says, in
                // any letter case, that no EVA systems were found.
                if (resp == null || resp.toLowerCase().indexOf("no eva systems") != -1) {
                    out.warning("EVAPerf Response for fetchLocalInfo null or No EVA Systems were found");
                    try {
                        out.info("INSIDE PROXY CODE .... B4 IF ipAddress " + ipAddress);
                        // An empty or missing cmdviewip falls back to the smiServerIP property. A
                        // configured proxy address takes precedence over both, and the port
                        // defaults to 2323 when no proxy port is set.
                        if (ipAddress == null || ipAddress.trim().equals("")) {
                            ipAddress = raidProps.getProperty("smiServerIP");
                        }
                        out.info("INSIDE PROXY CODE .... A4 IF ipAddress " + ipAddress);
                        resp = NavicliUtil.getRemoteInfo(command, opstorProxyIP != null ? opstorProxyIP : ipAddress, Integer.parseInt(opstorProxyPort != null ? opstorProxyPort : "2323"), timeout);
                    }
                    catch (Exception remExp) {
                        out.warning("Exception while fetching perf data through proxy " + remExp.getMessage());
                        out.throwing("EVAPollProvider", "collectData", remExp);
                    }
                }
                // Only a null reply stops the poll here. If the remote fetch fails after a local
                // reply that reported no systems, that local reply still goes on to the parser.
                if (resp == null) {
                    out.warning("Poll Failed : Invalid Response Received from Proxy:" + resp);
                    return;
                }
                // The flag is static, so the raw reply is logged once for the life of the class,
                // not once per array.
                if (!perfLogsPrinted) {
                    out.fine("Response Received from EVA RAID :" + resp);
                    perfLogsPrinted = true;
                }
                new EVAParser();
                ArrayList arList = EVAParser.processPerfData(resp);
                out.fine("ArrayList from ProcessPerfData :: " + arList);
                // Each block is matched by header text in a fixed order, and continue makes the
                // first match win. A block holding several markers therefore goes only to the
                // earliest handler; for example, a block containing both CPU % and Wr Mode is
                // parsed only as controller data. A block that fails to parse is logged, and the
                // loop moves on to the next one.
                for (int i = 0; i < arList.size(); ++i) {
                    String processString = (String)arList.get(i);
                    Hashtable htable = EVAParser.parseStats(processString);
                    out.finest("Hashtable from parse Status :: " + htable);
                    if (processString.indexOf("Total Host Req/s") != -1) {
                        out.fine("Inside EVA PERF ArrayStatus Perf " + htable);
                        try {
                            evaInfo.parseArrayStatusPerf(htable);
                            continue;
                        }
                        catch (Exception e) {
                            out.warning("Exception while parsing Array Perf Output " + e.getMessage());
                            out.throwing("EVAPollProvider", "collectData", e);
                            continue;
                        }
                    }
                    if (processString.indexOf("CPU %") != -1) {
                        out.fine("Inside EVAPERF ControllerStatus Perf " + htable);
                        try {
                            evaInfo.parseControllerStatusPerf(htable);
                            continue;
                        }
                        catch (Exception e) {
                            out.warning("Exception while parsing Controller Perf Output " + e.getMessage());
                            out.throwing("EVAPollProvider", "collectData", e);
                            continue;
                        }
                    }
                    if (processString.indexOf("Wr Mode") != -1) {
                        out.fine("Inside EVAPERF VDisksStatus Perf " + htable);
                        try {
                            evaInfo.parseVirtualDiskPerf(htable);
                            continue;
                        }
                        catch (Exception e) {
                            out.warning("Exception while parsing Virtual Disk Perf Output " + e.getMessage());
                            out.throwing("EVAPollProvider", "collectData", e);
                            continue;
                        }
                    }
                    if (processString.indexOf("Av. Queue Depth") != -1) {
                        out.fine("Inside EVAPERF HostPortStatus Perf " + htable);
                        try {
                            evaInfo.parseHostPortStats(htable);
                            continue;
                        }
                        catch (Exception e) {
                            out.warning("Exception while parsing Host Port Perf Output " + e.getMessage());
                            out.throwing("EVAPollProvider", "collectData", e);
                            continue;
                        }
                    }
                    if (processString.indexOf("Enc") != -1) {
                        out.fine("Inside EVAPERF PDiskStatus Perf " + htable);
                        try {
                            evaInfo.parsePhysicalDiskStats(htable);
                            continue;
                        }
                        catch (Exception e) {
                            out.warning("Exception while parsing Disk Perf Output " + e.getMessage());
                            out.throwing("EVAPollProvider", "collectData", e);
                            continue;
                        }
                    }
                    // Blocks matching none of the markers are ignored.
                    if (processString.indexOf("Total Read Hit Req/s") == -1) continue;
                    out.fine("Inside EVAPERF DiskGroupStatus Perf " + htable);
                    try {
                        evaInfo.parseDiskGroupStats(htable);
                        continue;
                    }
                    catch (Exception e) {
                        out.warning("Exception while parsing Disk Group Perf Output " + e.getMessage());
                        out.throwing("EVAPollProvider", "collectData", e);
                    }
                }
            }
            // Also reached when no block matched or no command ran, so EVAPoll gets the EVAInfo,
            // possibly empty, whenever the managed object was found and managed.
            EVAPoll evaPoll = new EVAPoll();
            evaPoll.handlePollData(agent, timeVal, evaInfo, pdatas);
        }
        catch (Exception ex) {
            out.warning("Error : EVA RAID Polling : " + ex.getMessage());
            out.throwing("EVAPollProvider", "collectData", ex);
        }
    }
    static boolean perfLogsPrinted = false;
}
