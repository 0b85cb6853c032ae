/*
 * Collects performance statistics from an LSI RAID array over a CLI and hands them to LsiArrayPoll
 * for storage. The array object is found from the parent of the first polled data, and the poll
 * stops if that object is missing or unmanaged. The performance command is built from three user
 * properties on the array, or from SmCliUtil.setPerfCommand when any of them is absent. The
 * controllers under the array supply the CLI timeout. The response is checked, rebuilt and fetched
 * once more if invalid, then parsed into an SmCliPerfInfo that drives the data handling.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SmCliPerfInfo;
import com.adventnet.san.utils.SmCliUtil;

import java.util.Vector;
import java.util.logging.Logger;

/**
 * LsiArrayPollProvider collects performance data from LSI RAID Storage Arrays.
 */

public class LsiArrayPollProvider implements ProtocolProvider {

    /**
     * Shared by all instances; several messages go to warning level, while progress goes to fine,
     * finest or info.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.perf");

    public static int debugEnableCtr = 0;

    /**
     * Assumes every element of pdatas belongs to the same array, since only the first element is
     * used to find it. timeVal is read before any CLI work, so the stored samples carry the poll
     * start time rather than the time the response arrived.
     */
    public void collectData(Vector pdatas) {
        out.fine("In CollectData : ");
        long timeVal = System.currentTimeMillis();

        if (pdatas == null || pdatas.size() == 0) {
            return;
        }

        // Without the topology API nothing can be resolved, so the poll ends silently.
        TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (api == null) {
            return;
        }

        // Get the parent RAID object.
        PolledData pdata = (PolledData) pdatas.elementAt(0);
        // To get the agent
        String agent = pdata.getParentObj();
        out.fine("In CollectData : agent : " + agent);

        ManagedObject raidMo = null;
        try {
            raidMo = api.getByName(agent);
            if (raidMo == null) {
                out.warning("Poll : No raidMo available for agent " + agent);
                return;
            }

            // Checking whether RAID is in managed state
            if (raidMo.getManaged() == false) {
                out.warning(" RAID is in unmanaged state.No need to collect performance statistics");
                return;
            }

            // LSI SMCli cmds
            String cmdPrefix = null;
            String command = null;
            String cmdType = null;
            String perfCommand = null;

            try {
                // All three properties must be present to build the command here; if any one is
                // null the utility fallback below is used instead.
                cmdPrefix = raidMo.getUserProperty( "CMD_PFX" );
                command = raidMo.getUserProperty( "CMD" );
                cmdType = raidMo.getUserProperty( "CMD_TYPE" );

                if( cmdPrefix != null && command != null && cmdType != null ) {
                    // Both forms set a 60 interval with one iteration, so a single sample is
                    // taken. Only the exact value show prints the stats; any other type builds a
                    // save command with an escaped quoted file argument.
                    if( cmdType.equals( "show" ) ) {
                        StringBuffer tmp = new StringBuffer( "set session performanceMonitorInterval=60 performanceMonitorIterations=1; show " );
                        tmp.append( command );
                        tmp.append( " performanceStats;" );
                        perfCommand = tmp.toString();
                    }
                    else {
                        StringBuffer tmp = new StringBuffer( "set session performanceMonitorInterval=60 performanceMonitorIterations=1; save " );
                        tmp.append( command );
                        tmp.append( " performanceStats file=\\\"FiLE\\\";" );
                        perfCommand = tmp.toString();
                    }
                }
                else {
                    out.warning( "One of the following is null. Command Prefix = " + cmdPrefix + ". Command = " + command + ". Command Type = " + cmdType );

                    // The fallback result is rejected when it is null or when the literal text
                    // null appears anywhere in it, and the poll then ends.
                    perfCommand = SmCliUtil.setPerfCommand( raidMo, raidMo.getName() );
                    out.info( "[ LsiArrayPollProvider - collectData ] Working performance command = " + perfCommand );

                    if( perfCommand == null || perfCommand.indexOf( "null" ) != -1 ) {
                        out.warning( "[ LsiArrayPollProvider - collectData ] Performance command or part of it is null." );
                        return;
                    }

                }
            }
            catch( Exception e ) {
                // Polling continues after this failure with whatever perfCommand holds at this
                // point, which may still be null.
                out.warning( "[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the Performance Command from MO" );
                e.printStackTrace();
            }

            // Get the CONTROLLER array for the given RAID
            String[] childControllerKeys = raidMo.getChildrenKeys();
            if (childControllerKeys == null || childControllerKeys.length == 0) {
                out.warning( "[ LsiArrayPollProvider - collectData ] Poll : No CONTROLLER(s) available for RAID : "
                + agent + " Data Collection Not Done !");
                return;
            }

            // Default used when no controller yields a parseable timeout. Each successful parse
            // overwrites it, so the last such controller decides. For example, if A has
            // timeout=30000 and B has no property, B's parse fails and 30000 is kept.
            int timeout = 60000;
            String spIPs[] = new String[childControllerKeys.length];
            // Get the IP Addresses of all the Controllers
            for (int i = 0; i < childControllerKeys.length; i++) {
                String controllerName = childControllerKeys[i];
                out.finest("CONTROLLER = " + controllerName);

                // The cast assumes every child key resolves to a TopoObject. A key whose object
                // is gone is skipped.
                TopoObject controllerMo = (TopoObject) api
                .getByName(controllerName);
                if (controllerMo == null) {
                    out.warning( "[ LsiArrayPollProvider - collectData ] No CONTROLLER object available for : " + controllerName );
                    continue;
                }

                spIPs[i] = controllerMo.getIpAddress();
                try {
                    // A missing or non-numeric property makes parseInt throw; the catch leaves the
                    // previous timeout in place.
                    timeout = Integer.parseInt(
                            ( ( controllerMo.getProperties() ).getProperty(
                                    "timeout" ) ));
                }
                catch( Exception e ) {
                    out.warning( "[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the timeout property" );
                    e.printStackTrace();
                }

            }

            try {

                String resp = null;

                try {
                    resp = SmCliUtil.getPerformanceResponse( raidMo.getName(), cmdPrefix, perfCommand, timeout );
                    
                    // A null, blank or unrecognised response triggers one rebuild with
                    // setPerfCommand and one more call. The second response is not checked here;
                    // parse below decides whether it is usable.
                    if( resp == null || ( resp.trim() ).equals( "" ) || !SmCliUtil.isValidPerfStatResponse( resp ) ) {
                        out.warning( "[ LsiArrayPollProvider - collectData ] Performance Output is invalid. Response = " + resp );
                        // Rebuild the performance command and retry once.
                        perfCommand = SmCliUtil.setPerfCommand( raidMo, raidMo.getName() );
                        resp = SmCliUtil.getPerformanceResponse( raidMo.getName(), cmdPrefix, perfCommand, timeout );
                    }
                    
                }
                catch( Exception e ) {
                    out.warning( "[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the performance statistics" );
                    e.printStackTrace();
                }

                SmCliPerfInfo smCliPerfInfo = new SmCliPerfInfo();
                smCliPerfInfo.raidName = raidMo.getName();

                // A false result from parse ends the poll without storing anything.
                boolean ret = smCliPerfInfo.parse( resp );

                if( !ret ) {
                    out
                    .warning( "INVALID response Received : parse failed:  Performance Stats Processing Terminated" );
                    return;
                }

                // Receives the original pdatas, so the parsed stats are matched against the same
                // polled data entries.
                LsiArrayPoll lsiArrayPoll = new LsiArrayPoll();
                lsiArrayPoll.handlePollData(agent, timeVal, smCliPerfInfo,
                        pdatas);

            }
            catch( Exception e ) {
                // Any exception from parsing or handling lands here, not only connection failures,
                // despite the message.
                out
                .warning( "LsiArrayPollProvider::::collectData()::::Unable to establish a CLI connection with the raid"
                        + raidMo.getName() );
                e.printStackTrace();
            }

        }
        catch (Exception ex) {
            // Catches failures from the lookup and managed-state steps, and anything not caught by
            // the inner handlers.
            out.warning( "[ LsiArrayPollProvider - collectData ] Error : LSI RAID Polling : " +ex.getMessage());
            ex.printStackTrace();
        }
    } // End of collectData
} // End of LsiArrayPollProvider
