package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.constants.EMCIsilonSNMPConstants;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.SshTestServer;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.EMCIsilonModellerDAOUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.sshd.server.SshServer;
import org.junit.Test;

/** An Isilon cluster's status poll, with its SNMP agent and its CLI (SSH on port 22, where the poller connects) on 127.0.0.62. */
public class EMCIsilonStatusPollerTest {

    @Test
    public void aHealthyClusterHasNoAlarmsAndItsRaidRowHoldsTerabytes() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent("127.0.0.62");
        SshServer cli = SshTestServer.start("127.0.0.62", 22, "root", "secret", "while printf 'isi# ' && IFS= read -r l; do l=$(printf %s \"$l\" | tr -d '\\r'); printf '%s\\n' \"$l\"; case \"$l\" in"
            + " 'isi batterystatus') printf 'battery 1 : battery 1 good, battery 2 good\\n';;"
            + " 'isi job jobs list') printf 'Jobs:\\nName        Enabled Policy Description\\n-----------------------------------\\nAutoBalance True    LOW    Balance free space\\n-----------------------------------\\n';;"
            + " 'isi services -l') printf 'Available Services:\\n   apache2      Apache2 Web Server      Enabled\\n';;"
            + " 'isi status') printf 'Cluster Name: isilon62\\nCluster Health:     [  OK ]\\nCluster Storage:  HDD                 SSD Storage\\nSize:             12T (13T Raw)       0 (0 Raw)\\n"
            + "VHS Size:         1.0T\\nUsed:             2.0T (17%%)          0 (n/a)\\nAvail:            10T (83%%)           0 (n/a)\\n';;"
            + " esac; done");
        try {
            for (String oid : EMCIsilonSNMPConstants.CLUSTERINFO_OIDS) agent.put(oid + ".0", "0");
            for (String oid : EMCIsilonSNMPConstants.CHASSISINFO_OIDS) agent.put(oid + ".1", "0");
            Properties p = new Properties();
            p.setProperty("name", "isilon62");
            p.setProperty("ipAddress", "127.0.0.62");
            p.setProperty("snmpport", String.valueOf(agent.getPort()));
            p.setProperty("community", "public");
            p.setProperty("timeout", "1");
            p.setProperty("username", "root");
            p.setProperty("password", "secret");
            p.setProperty("cliprompt", "isi# ");
            p.setProperty("modelId", "62");
            p.setProperty("type", "RAID");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            long deviceId = new EMCIsilonModellerDAOUtil(p, topo, MetaDataXMLUtil.loadDeviceMetadata("62")).modelClusterInfo();
            new StatisticsPollUtil("62", "STATS_EMC_Isilon").insertStatsMetaData("isilon62", deviceId);
            new EMCIsilonStatusPoller().test(topo.getByName("isilon62"), topo);
            List<String> alarms = new ArrayList<String>();
            for (Alert alert : ((AlertAPI) NmsUtil.getAPI("AlertAPI")).getAlerts()) {
                if ("isilon62".equals(alert.getSource())) alarms.add(alert.getEntity() + "=" + alert.getSeverity());
            }
            assertEquals("[]", alarms.toString());
            Row raid = DataAccess.get("Raid", new Criteria(new Column("Raid", "DEVICE_ID"), deviceId, QueryConstants.EQUAL)).getRow("Raid");
            assertEquals("13.0 TB 12.0 2.0 10.0", raid.get("SYSTEM_CAPACITY") + " " + raid.get("CONFIG_CAPACITY") + " " + raid.get("USED_CAPACITY") + " " + raid.get("FREE_CAPACITY"));
            String utilization = "none";
            for (Object key : PollAPI.getInstance().getPollsForAgent("isilon62")) {
                if (PollAPI.getInstance().getPolledData((String) key).getName().equals("Cluster_CapacityUtilization"))
                    utilization = Arrays.toString((Long[]) PollAPI.getInstance().getCollectedValues((String) key, System.currentTimeMillis() - 600000, System.currentTimeMillis()).getValues());
            }
            assertEquals("[17]", utilization);
        } finally {
            cli.stop(true);
            agent.close();
            RemoteCLIHelperImpl.getCliSessionMap().clear();
            RemoteCLIHelperImpl.getCliMessageMap().clear();
        }
    }
}
