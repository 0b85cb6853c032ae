/*
 * Implements ProtocolProvider.collectData for a batch of polled data belonging to one storage
 * array. It resolves the array's managed object through TopoAPI, fetches its performance table
 * with HDSSMIPerformanceUtil, and hands the table and the whole batch to a new HDSSMIPoll.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.HDSSMIPerformanceUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class is used to start the polling Process for the Storage Sub system Performance Statistics.
 * This class will process the Polled Data objects to get the Mo Name to be polled and then triggers
 * the SMI Provider end to get the Statistical information for HDS Storage Systems.
 */
public class HDSSMIPollProvider implements ProtocolProvider {

    public static Logger out = Logger.getLogger(HDSSMIPollProvider.class
            .getName());

    public HDSSMIPollProvider() {

    }

    public void collectData(Vector pollDatas) {

        out
                .info("[ HDSSMIPollProvider - collectData ] Inside here");
        long currentTime = System.currentTimeMillis();
        // An empty or null batch returns before any lookup.
        if (pollDatas == null || pollDatas.size() == 0) {
            return;
        }

        TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (topoApi == null) {
            return;
        }

        // The first entry's parent object names the array for the whole batch, so every entry is
        // processed against that array's data.
        PolledData polledData = (PolledData) pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out
                .info("[ HDSSMIPollProvider - collectData ] agent = "
                        + agent);
        ManagedObject arrayMO = null;

        try {
            arrayMO = topoApi.getByName(agent);
            if (arrayMO == null) {
                out
                        .warning("[ HDSSMIPollProvider - collectData ] No array MO available for agent - "
                                + agent);
                return;
            }
            Hashtable arrayMOProps = arrayMO.getProperties();

            // Unmanaged arrays are skipped before any statistics are fetched.
            if (!arrayMO.getManaged()) {
                out
                        .warning("[ HDSSMIPollProvider - collectData ] Array is not managed by OpStor");
                return;
            }

            HDSSMIPerformanceUtil perfUtil = new HDSSMIPerformanceUtil();
            Hashtable perfTable = null;
            try {
                // A collection failure is only logged and leaves perfTable null. handlePollData is
                // still called and logs the missing table.
                perfTable = perfUtil.collectPerfStats(arrayMO);
            } catch (Exception e) {
                out
                        .warning("[ HDSSMIPerformanceUtil - collectData ] Exception "
                                + "while fetching the Performance Statistics. Message = "
                                + e.getMessage());
                e.printStackTrace();
            }
            // A new instance per batch, so its helper and poll util fields are never shared
            // between calls.
            HDSSMIPoll hdsPoll = new HDSSMIPoll();
            // The poll time is taken after collection finishes.
            hdsPoll.handlePollData(agent, System.currentTimeMillis(), perfTable, pollDatas);
        } catch (Exception e) {
            out
                    .warning("[ HDSSMIPollProvider - collectData ] Exception "
                            + "while trying to collect data. Message = "
                            + e.getMessage());
            e.printStackTrace();
        }

        return;
    }

}
