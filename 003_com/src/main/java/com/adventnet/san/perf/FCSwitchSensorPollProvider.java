/*
 * Polls a switch sensor for a batch of polled data entries. collectData takes the agent from the
 * first entry's parent name and looks up its managed object through TopoAPI, skipping it if
 * missing or unmanaged. It reads the sensor value through FcFaUtil using the object's name
 * property and hands that reading, with the current time, to a new FCSwitchSensorPoll. Any
 * exception is logged and printed rather than thrown.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.FcFaUtil;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class FCSwitchSensorPollProvider implements ProtocolProvider {
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.FCSwitchSensorPollProvider");

    @Override
    public void collectData(Vector pollDatas) {
        out.fine("[ FCSwitchSensorPollProvider - collectData ] Inside Here");
        // Stays at -1 until the fetch returns; FCSwitchSensorPoll treats -1 as no reading and
        // stores nothing.
        int reading = -1;
        if (pollDatas == null || pollDatas.size() == 0) {
            return;
        }
        TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        if (topoApi == null) {
            return;
        }
        // Only the first entry is consulted, so the batch is assumed to share one agent.
        PolledData polledData = (PolledData)pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.info("[ FCSwitchSensorPollProvider - collectData ] agent " + agent);
        ManagedObject serverMO = null;
        try {
            serverMO = topoApi.getByName(agent);
            if (serverMO == null) {
                out.info("[ FCSwitchSensorPollProvider - collectData ] No server MO available for agent - " + agent);
                return;
            }
            Properties moProps = serverMO.getProperties();
            out.info("[ FCSwitchSensorPollProvider - collectData ] MO Props = " + moProps);
            if (!serverMO.getManaged()) {
                return;
            }
            reading = FcFaUtil.fetchSensorReading(moProps.getProperty("name"));
            FCSwitchSensorPoll poll = new FCSwitchSensorPoll();
            // The time is taken after the sensor fetch, so it marks when the reading came back.
            poll.handlePollData(agent, System.currentTimeMillis(), reading, pollDatas);
        }
        catch (Exception e) {
            out.warning("[ FCSwitchSensorPollProvider - collectData ] Exception while trying to collect data");
            e.printStackTrace();
        }
    }
}
