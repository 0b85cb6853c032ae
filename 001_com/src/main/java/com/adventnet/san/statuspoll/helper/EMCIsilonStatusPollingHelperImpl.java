/*
 * Polls one EMC Isilon device, identified by its managed-object name, and turns SNMP and CLI
 * readings into stored statistics, availability flags and events. The constructor resolves the
 * device id and builds the statistics store and the two collectors. Each public update method then
 * runs on its own: it fetches a list of component rows, reads named properties from each row, and
 * hands StatisticsModel objects to statisticsUtil under moName. Numeric metrics go into
 * instance-value maps keyed by cluster, node, disk, snapshot or sensor name, while health and
 * status text goes into string-value maps. Status methods also append EventModel records to the
 * shared eventList, with severities from the getSeverityFor methods. Each update method catches
 * any Exception itself and logs it, so a failed poll does not reach the caller.
 */
package com.adventnet.san.statuspoll.helper;

import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.datacollector.EMCIsilonCLIDataCollector;
import com.adventnet.san.datacollector.EMCIsilonSNMPDataCollector;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.XMLDaoUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class handles the polling data of EMC Isilon.
 */
public class EMCIsilonStatusPollingHelperImpl implements EMCIsilonStatusPollingHelper{
    /**
     * One logger for all instances; every message carries a bracketed method tag and, in most
     * cases, the deviceId, so log lines can be traced to a device.
     */
    private static Logger out = Logger.getLogger(EMCIsilonStatusPollingHelperImpl.class.getName());
    
    private ManagedObjectService managedObjectService = new ManagedObjectService();
    /**
     * Holds the Properties object the caller passed in, not a copy, so the "port" entry the
     * constructor adds is visible through this field as well.
     */
    private Properties deviceProps = null;
    Properties snmpProps = null;    
    Properties cliProps = null;
    /**
     * Both collectors stay null if the constructor fails before creating them; each update method
     * would then throw NullPointerException on its first fetch, which that method's own catch
     * logs.
     */
    private EMCIsilonSNMPDataCollector snmpDC = null;
    private EMCIsilonCLIDataCollector cliDC = null;
    private Model deviceMetaData = null;
    private XMLDaoUtil daoUtil = new XMLDaoUtil();
    
    /**
     * moName is the key for every store call and the event source; deviceId is the key for every
     * collector call and database lookup.
     */
    private String moName;
    private String modelId;
    private Long deviceId;

    /**
     * Shared by all status methods, which only append to it, so it grows with every health,
     * battery, job, service and chassis poll made on this instance.
     */
    private ArrayList<EventModel> eventList = null;
    /**
     * Built for the device's modelId and the "STATS_EMC_Isilon" group; it is null if that
     * constructor threw, and every store call then fails inside the calling method's catch.
     */
    private StatisticsPollUtil statisticsUtil = null;

    public EMCIsilonStatusPollingHelperImpl(String moName, Properties deviceProps){
       try{
             this.moName= moName;
             // A null deviceProps throws here, before eventList or the collectors are set, so the
             // outer catch leaves them null and each later update fails and logs on its own.
             this.modelId = (String)deviceProps.get("modelId");
             this.deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
             this.eventList = new ArrayList<EventModel>();
              try {
                 
                 // Wrapped in its own try so a statistics-store failure is logged while the
                 // metadata and both collectors are still built below.
                 this.statisticsUtil = new StatisticsPollUtil(this.modelId, "STATS_EMC_Isilon");
             } catch (Exception e) {
                 out.warning("EMCIsilonStatusPollingHelperImpl.EMCIsilonStatusPollingHelperImpl] Exception while initiating the statistics poll object");
                 e.printStackTrace();
             }
             this.deviceProps = deviceProps;
             // This local shadows the modelId field, so the metadata always loads for the fixed id
             // "62", the same id later written as MO_MODEL_ID on disk objects.
             String modelId = "62";
             this.deviceMetaData = MetaDataXMLUtil.loadDeviceMetadata(modelId);    
             this.snmpDC = new EMCIsilonSNMPDataCollector(this.deviceProps);
             // cliProps here is a local that shadows the field and points at the very same
             // Properties as deviceProps and the caller's object, so the put writes "port"="22"
             // into all of them.
             Properties cliProps = this.deviceProps;
             cliProps.put("port", "22");            
             this.cliDC = new EMCIsilonCLIDataCollector(cliProps);  

         }catch(Exception e){
             // deviceId in this message is null when the failure came from getDeviceIdFromMOName
             // itself, since the field is assigned only after that call returns.
             e.printStackTrace();
             out.warning("[EMCIsilonStatusPollingHelperImpl] Exception while getting connection for EMC Isilon... deviceId : "+deviceId+", Error : "+e.getMessage());            
         }
    }
    
   /**
   * Update the Overall Statistics Values of EMC Isilon Cluster
   */
  @Override
  public void updateClusterStatsInfo(){        
        // Runs two passes: 17 SNMP cluster metrics from fetchClusterInfo, then 15 CLI cluster
        // metrics from getClusterStatisticsInfo, with a RAID capacity update for each CLI row.
        StatisticsModel statisticsModel[] = null;
        String clusterName = null;        
        try{           
            String[] metricsList = new String[] {
                "Cluster_ifsTotalBytes","Cluster_ifsUsedBytes","Cluster_ifsAvailableBytes",
                "Cluster_ifsFreeBytes","Cluster_IfsInBytes","Cluster_IfsInBitsPerSecond",
                "Cluster_IfsOutBytes","Cluster_IfsOutBitsPerSecond","Cluster_NetworkInBytes",
                "Cluster_NetworkInBitsPerSecond","Cluster_NetworkOutBytes","Cluster_NetworkOutBitsPerSecond",
                "Cluster_CPUUser","Cluster_CPUNice","Cluster_CPUSystem",
                "Cluster_CPUInterupt","Cluster_CPUIdlePct"
            };  
            // One model per metric name; its instance map collects one value per cluster name, and
            // the last two constructor arguments stay null for numeric statistics.
            statisticsModel = new StatisticsModel[metricsList.length];
            for( int i=0; i<metricsList.length; i++){
                statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);                   
            }   
            
            // The same SNMP cluster query is used by updateClusterHealthStatus; an empty list
            // stores nothing and moves straight to the CLI pass.
            List<ComponentModel> clusterInstanceList = snmpDC.fetchClusterInfo(deviceId);           
            for(ComponentModel componentModel: clusterInstanceList){   
                // Kept outside the loop only so the warning in the catch can name the cluster
                // being processed when it failed.
                clusterName = (String)componentModel.getPropertyMap().get("CLUSTER_NAME");
                
                for( int i=0; i<metricsList.length; i++){
                    // String.valueOf turns a missing metric into the text "null" instead of
                    // throwing; for example an absent Cluster_CPUIdlePct is stored as "null" for
                    // that cluster.
                    statisticsModel[i].getInstanceValueMap().put(clusterName, String.valueOf(componentModel.getPropertyMap().get(metricsList[i])));
                }
                // Stores run inside the cluster loop and the models are reused, so with clusters A
                // and B the first pass stores {A} and the second stores {A, B} for each metric.
                for(int i=0; i<statisticsModel.length; i++){
                    statisticsUtil.storeStatistcisInfo(moName , statisticsModel[i]);
                }                
            }         
            
            metricsList = new String[] {
                "Cluster_UsedSpace","Cluster_FreeSpace","Cluster_ClientConnections",
                "Cluster_Size","Cluster_CapacityUtilization","Cluster_HDDSize",
                "Cluster_HDDUsed","Cluster_HDDAvailable","Cluster_SSDSize",
                "Cluster_SSDUsed","Cluster_SSDAvailable","Cluster_VHSSize",
                "Cluster_FileCreate","Cluster_FileRemove","Cluster_FileLookup"                
            };  
            // Rebuilt for the second metric list, so nothing from the SNMP pass is carried into
            // the CLI models.
            statisticsModel = new StatisticsModel[metricsList.length];
            for( int i=0; i<metricsList.length; i++){
                statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);                   
            }   
            // Replaces the SNMP rows; every row must carry SYSTEM_CAPACITY, CONFIG_CAPACITY,
            // USED_CAPACITY and FREE_CAPACITY for the loop to get past the capacity update.
            clusterInstanceList = cliDC.getClusterStatisticsInfo(deviceId);           
            for(ComponentModel componentModel: clusterInstanceList){   
                Map propMap = componentModel.getPropertyMap();
                String raidCapacity = (String)propMap.get("SYSTEM_CAPACITY");
                // Parsed through toString, so a value such as "1024.5" becomes 1024.5; a missing
                // key throws NullPointerException and a non-numeric one NumberFormatException,
                // ending the method in the catch.
                Double configCapacity = Double.valueOf(propMap.get("CONFIG_CAPACITY").toString());
                Double usedCapacity = Double.valueOf(propMap.get("USED_CAPACITY").toString());
                Double freeCapacity = Double.valueOf(propMap.get("FREE_CAPACITY").toString());  
                // Called once per CLI row, before that row's statistics are stored, so a failed
                // capacity update also skips the statistics for the same row.
                SANDBUtil.updateRaidCapacity(deviceId, raidCapacity, configCapacity, usedCapacity, freeCapacity);
                clusterName = (String)propMap.get("CLUSTER_NAME");
                
                for( int i=0; i<metricsList.length; i++){
                    statisticsModel[i].getInstanceValueMap().put(clusterName, String.valueOf(propMap.get(metricsList[i])));
                }
                // Bounded by metricsList.length, which equals the array length because the array
                // was sized from that list.
                for(int i=0; i<metricsList.length; i++){
                    statisticsUtil.storeStatistcisInfo(moName, statisticsModel[i]);
                }  
            }       
      
        }catch(Exception e){
            // An exception in the SNMP pass skips the CLI pass and the capacity update entirely;
            // statisticsModel prints as an array reference, not its contents.
            out.warning("[EMCIsilonStatusPollingHelperImpl updateClusterStatsInfo] Exception while storing EMCIsilon Cluster Statistics... deviceId : "+deviceId+", clusterName : "+clusterName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
   }        
   
  /**
   * Update snapshot Statistics Values of EMC Isilon Cluster
   */
  @Override
  public void updateClusterSnapshotStatsInfo(){        
        // Each snapshot row gets its own single-entry model, so every store call carries exactly
        // one snapshot's value.
        StatisticsModel statisticsModel = null;
        String snapshotName = null;        
        try{           
            // An empty snapshot list stores nothing and logs nothing.
            List<ComponentModel> snapshotInstanceList = snmpDC.fetchSnapshotInfo(deviceId);           
            for(ComponentModel componentModel: snapshotInstanceList){   
                // Instances are keyed by the snapshot's NAME; two snapshots with the same name are
                // stored as separate calls under the same key.
                snapshotName = (String)componentModel.getPropertyMap().get("NAME");
                statisticsModel = new StatisticsModel("Snapshot_PercentReserved", new HashMap(), null, null);
                statisticsModel.getInstanceValueMap().put(snapshotName, String.valueOf(componentModel.getPropertyMap().get("Snapshot_PercentReserved")));               
                statisticsUtil.storeStatistcisInfo(moName , statisticsModel);                
            }       
      
        }catch(Exception e){
            out.warning("[EMCIsilonStatusPollingHelperImpl updateClusterSnapshotStatsInfo] Exception while storing EMCIsilon Cluster Statistics... deviceId : "+deviceId+", snapshotName : "+snapshotName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
   }        
  
    /**
     * Update Cluster Node Statistics Info
     */
    @Override
    public void updateNodeStatsInfo(){        
        // Runs four sections, each in its own try: SNMP node metrics, SNMP per-protocol metrics,
        // CLI capacity per configured node and CLI file counters per node; a failure in one is
        // logged and the next section still runs.
        StatisticsModel statisticsModel[] = null;
        try{            
            // Thirteen SNMP node metrics; each name is both the model name and the key read from a
            // row's property map.
            String[] metricsList = new String[] {
                "Node_IfsInBytes","Node_IfsInBitsPerSecond","Node_IfsOutBytes",
                "Node_IfsOutBitsPerSecond","Node_Network_InBytes","Node_Network_InBitsPerSecond",
                "Node_Network_OutBytes","Node_Network_OutBitsPerSecond","Node_CPUUser",
                "Node_CPUNice","Node_CPUSystem","Node_CPUInterrupt",
                "Node_CPUIdle"
            };            
            statisticsModel = new StatisticsModel[metricsList.length];
            String nodeName = null;  
            
            // This fetch sits outside the first inner try, so if it throws, the outer catch takes
            // over and none of the four sections run.
            List<ComponentModel> nodeInstanceList = snmpDC.fetchNodeStatsInfo(deviceId);           
            
            try{
                
                // Models are built inside the inner try so a failure here is reported with the
                // SNMP-section message.
                for( int i=0; i<metricsList.length; i++){               
                    statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);
                }

                for(ComponentModel componentModel: nodeInstanceList){   
                    out.info("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] componentModel.getPropertyMap() : "+componentModel.getPropertyMap());
                    // Node metrics are keyed by NAME here, unlike the protocol pass below, which
                    // reads NODE_NAME.
                    nodeName = (String)componentModel.getPropertyMap().get("NAME");                
                    for( int i=0; i<metricsList.length; i++){
                        statisticsModel[i].getInstanceValueMap().put(nodeName, String.valueOf(componentModel.getPropertyMap().get(metricsList[i])));
                    }
                    for(int i=0; i<metricsList.length; i++){
                        // Stored per node with reused models, so each store carries every node
                        // seen so far in this poll.
                        statisticsUtil.storeStatistcisInfo(moName , statisticsModel[i]);
                    }  
                }
                
                
            }catch(Exception e){
                out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Exception while storing EMCIsilon Node Statistics from SNMP... deviceId : "+deviceId+", nodeName : "+nodeName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
                e.printStackTrace();
            }

            //updating protocol based stats info       
            try{
            
                // Maps each protocol name, as reported in NODE_PROTOCOLNAME, to its 16 metric
                // names; nine protocols are listed and all share the same metric order.
                Hashtable<String, String[]> protocolMetricsList = new Hashtable<String, String[]>();
                protocolMetricsList.put("FTP", new String[] {
                    "NodeProtocol_FTP_OperationCount","NodeProtocol_FTP_OperationsPerSecond","NodeProtocol_FTP_inMinBytes",
                    "NodeProtocol_FTP_inMaxBytes","NodeProtocol_FTP_inAvgBytes","NodeProtocol_FTP_inStdDevBytes",
                    "NodeProtocol_FTP_inBitsPerSecond","NodeProtocol_FTP_outMinBytes","NodeProtocol_FTP_outMaxBytes",
                    "NodeProtocol_FTP_outAvgBytes","NodeProtocol_FTP_outStdDevBytes","NodeProtocol_FTP_outBitsPerSecond",
                    "NodeProtocol_FTP_latencyMin","NodeProtocol_FTP_latencyMax","NodeProtocol_FTP_latencyAverage",
                    "NodeProtocol_FTP_latencyStdDev"
                });
                
                protocolMetricsList.put("NLM", new String[] {
                    "NodeProtocol_NLM_OperationCount","NodeProtocol_NLM_OperationsPerSecond","NodeProtocol_NLM_inMinBytes",
                    "NodeProtocol_NLM_inMaxBytes","NodeProtocol_NLM_inAvgBytes","NodeProtocol_NLM_inStdDevBytes",
                    "NodeProtocol_NLM_inBitsPerSecond","NodeProtocol_NLM_outMinBytes","NodeProtocol_NLM_outMaxBytes",
                    "NodeProtocol_NLM_outAvgBytes","NodeProtocol_NLM_outStdDevBytes","NodeProtocol_NLM_outBitsPerSecond",
                    "NodeProtocol_NLM_latencyMin","NodeProtocol_NLM_latencyMax","NodeProtocol_NLM_latencyAverage",
                    "NodeProtocol_NLM_latencyStdDev"
                });
                
                protocolMetricsList.put("HTTP", new String[] {
                    "NodeProtocol_HTTP_OperationCount","NodeProtocol_HTTP_OperationsPerSecond","NodeProtocol_HTTP_inMinBytes",
                    "NodeProtocol_HTTP_inMaxBytes","NodeProtocol_HTTP_inAvgBytes","NodeProtocol_HTTP_inStdDevBytes",
                    "NodeProtocol_HTTP_inBitsPerSecond","NodeProtocol_HTTP_outMinBytes","NodeProtocol_HTTP_outMaxBytes",
                    "NodeProtocol_HTTP_outAvgBytes","NodeProtocol_HTTP_outStdDevBytes","NodeProtocol_HTTP_outBitsPerSecond",
                    "NodeProtocol_HTTP_latencyMin","NodeProtocol_HTTP_latencyMax","NodeProtocol_HTTP_latencyAverage",
                    "NodeProtocol_HTTP_latencyStdDev"
                });
                
                protocolMetricsList.put("NFS3", new String[] {
                    "NodeProtocol_NFS3_OperationCount","NodeProtocol_NFS3_OperationsPerSecond","NodeProtocol_NFS3_inMinBytes",
                    "NodeProtocol_NFS3_inMaxBytes","NodeProtocol_NFS3_inAvgBytes","NodeProtocol_NFS3_inStdDevBytes",
                    "NodeProtocol_NFS3_inBitsPerSecond","NodeProtocol_NFS3_outMinBytes","NodeProtocol_NFS3_outMaxBytes",
                    "NodeProtocol_NFS3_outAvgBytes","NodeProtocol_NFS3_outStdDevBytes","NodeProtocol_NFS3_outBitsPerSecond",
                    "NodeProtocol_NFS3_latencyMin","NodeProtocol_NFS3_latencyMax","NodeProtocol_NFS3_latencyAverage",
                    "NodeProtocol_NFS3_latencyStdDev"
                });
                
                protocolMetricsList.put("NFS4", new String[] {
                    "NodeProtocol_NFS4_OperationCount","NodeProtocol_NFS4_OperationsPerSecond","NodeProtocol_NFS4_inMinBytes",
                    "NodeProtocol_NFS4_inMaxBytes","NodeProtocol_NFS4_inAvgBytes","NodeProtocol_NFS4_inStdDevBytes",
                    "NodeProtocol_NFS4_inBitsPerSecond","NodeProtocol_NFS4_outMinBytes","NodeProtocol_NFS4_outMaxBytes",
                    "NodeProtocol_NFS4_outAvgBytes","NodeProtocol_NFS4_outStdDevBytes","NodeProtocol_NFS4_outBitsPerSecond",
                    "NodeProtocol_NFS4_latencyMin","NodeProtocol_NFS4_latencyMax","NodeProtocol_NFS4_latencyAverage",
                    "NodeProtocol_NFS4_latencyStdDev"
                });
                
                protocolMetricsList.put("SMB1", new String[] {
                    "NodeProtocol_SMB1_OperationCount","NodeProtocol_SMB1_OperationsPerSecond","NodeProtocol_SMB1_inMinBytes",
                    "NodeProtocol_SMB1_inMaxBytes","NodeProtocol_SMB1_inAvgBytes","NodeProtocol_SMB1_inStdDevBytes",
                    "NodeProtocol_SMB1_inBitsPerSecond","NodeProtocol_SMB1_outMinBytes","NodeProtocol_SMB1_outMaxBytes",
                    "NodeProtocol_SMB1_outAvgBytes","NodeProtocol_SMB1_outStdDevBytes","NodeProtocol_SMB1_outBitsPerSecond",
                    "NodeProtocol_SMB1_latencyMin","NodeProtocol_SMB1_latencyMax","NodeProtocol_SMB1_latencyAverage",
                    "NodeProtocol_SMB1_latencyStdDev"
                });
                
                protocolMetricsList.put("SMB2", new String[] {
                    "NodeProtocol_SMB2_OperationCount","NodeProtocol_SMB2_OperationsPerSecond","NodeProtocol_SMB2_inMinBytes",
                    "NodeProtocol_SMB2_inMaxBytes","NodeProtocol_SMB2_inAvgBytes","NodeProtocol_SMB2_inStdDevBytes",
                    "NodeProtocol_SMB2_inBitsPerSecond","NodeProtocol_SMB2_outMinBytes","NodeProtocol_SMB2_outMaxBytes",
                    "NodeProtocol_SMB2_outAvgBytes","NodeProtocol_SMB2_outStdDevBytes","NodeProtocol_SMB2_outBitsPerSecond",
                    "NodeProtocol_SMB2_latencyMin","NodeProtocol_SMB2_latencyMax","NodeProtocol_SMB2_latencyAverage",
                    "NodeProtocol_SMB2_latencyStdDev"
                });

                protocolMetricsList.put("ISCSI", new String[] {
                    "NodeProtocol_ISCSI_OperationCount","NodeProtocol_ISCSI_OperationsPerSecond","NodeProtocol_ISCSI_inMinBytes",
                    "NodeProtocol_ISCSI_inMaxBytes","NodeProtocol_ISCSI_inAvgBytes","NodeProtocol_ISCSI_inStdDevBytes",
                    "NodeProtocol_ISCSI_inBitsPerSecond","NodeProtocol_ISCSI_outMinBytes","NodeProtocol_ISCSI_outMaxBytes",
                    "NodeProtocol_ISCSI_outAvgBytes","NodeProtocol_ISCSI_outStdDevBytes","NodeProtocol_ISCSI_outBitsPerSecond",
                    "NodeProtocol_ISCSI_latencyMin","NodeProtocol_ISCSI_latencyMax","NodeProtocol_ISCSI_latencyAverage",
                    "NodeProtocol_ISCSI_latencyStdDev"
                });
                
                protocolMetricsList.put("SYNCIQ", new String[] {
                    "NodeProtocol_SYNCIQ_OperationCount","NodeProtocol_SYNCIQ_OperationsPerSecond","NodeProtocol_SYNCIQ_inMinBytes",
                    "NodeProtocol_SYNCIQ_inMaxBytes","NodeProtocol_SYNCIQ_inAvgBytes","NodeProtocol_SYNCIQ_inStdDevBytes",
                    "NodeProtocol_SYNCIQ_inBitsPerSecond","NodeProtocol_SYNCIQ_outMinBytes","NodeProtocol_SYNCIQ_outMaxBytes",
                    "NodeProtocol_SYNCIQ_outAvgBytes","NodeProtocol_SYNCIQ_outStdDevBytes","NodeProtocol_SYNCIQ_outBitsPerSecond",
                    "NodeProtocol_SYNCIQ_latencyMin","NodeProtocol_SYNCIQ_latencyMax","NodeProtocol_SYNCIQ_latencyAverage",
                    "NodeProtocol_SYNCIQ_latencyStdDev"
                });
                
                // Protocol name to model array; only protocols found both in the rows and in
                // protocolMetricsList get an entry.
                Map<String, StatisticsModel[]> statsModelList = new HashMap<String, StatisticsModel[]>();
                
                // Reset so a warning from this section does not name the last node of the previous
                // section.
                nodeName = null;  
                // Reuses the same local for the protocol rows; every row carries a node and a
                // protocol, so one node appears once per protocol it reports.
                nodeInstanceList = snmpDC.fetchNodeProtocolStatsInfo(deviceId);           

                // First pass only creates models. A protocol seen on several rows gets a fresh
                // array each time and put keeps the last, so all rows of that protocol later fill
                // one shared array.
                for(ComponentModel componentModel: nodeInstanceList){   
                    String nodeProtocolName = (String)componentModel.getPropertyMap().get("NODE_PROTOCOLNAME");
                    String[] temp = protocolMetricsList.get(nodeProtocolName);
                    // Rows whose protocol is not among the nine get no models and are skipped in
                    // the second pass.
                    if (temp != null && temp.length > 0) {
                    statisticsModel = new StatisticsModel[temp.length];
                    for( int i=0; i<temp.length; i++){               
                        statisticsModel[i] = new StatisticsModel(temp[i], new HashMap(), null, null);
                    }                        
                        statsModelList.put(nodeProtocolName, statisticsModel);
                    }
                    else {
                        // Only the warning message reads statisticsModel after this, so null here
                        // just shows that the last row's protocol had no metric list.
                        statisticsModel = null;
                    }
                }
                
                // statsModelList is never null at this point, so the size check alone separates
                // "no known protocol rows", such as an empty list, from real data.
                if( statsModelList != null && statsModelList.size() >0){
                    for(ComponentModel componentModel: nodeInstanceList){   
                        out.info("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] componentModel.getPropertyMap() : "+componentModel.getPropertyMap());
                        nodeName = (String)componentModel.getPropertyMap().get("NODE_NAME");
                        String protocolName =  (String)componentModel.getPropertyMap().get("NODE_PROTOCOLNAME");
                        // Instances are keyed by the node's name; each metric's name carries its
                        // protocol.
                        String key = nodeName;
                        String[] metrics = protocolMetricsList.get(protocolName);

                        StatisticsModel[] stModel1 = statsModelList.get(protocolName);
                        // protocols without a metrics list have no models
                        if (metrics == null || stModel1 == null) {
                            continue;
                        }

                        for( int i=0; i<metrics.length; i++){
                            // For example, nodes n1 and n2 both reporting NFS3 leave
                            // NodeProtocol_NFS3_OperationCount holding {n1, n2} after n2's row,
                            // and each store sends the accumulated map.
                            stModel1[i].getInstanceValueMap().put(key, String.valueOf(componentModel.getPropertyMap().get(metrics[i])));
                        }
                        for(int i=0; i<metrics.length; i++){
                            statisticsUtil.storeStatistcisInfo(moName , stModel1[i]);
                        }  
                    }
                }else{
                    out.info("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Protocol info is not available... deviceId : "+deviceId);
                }

            }catch(Exception e){
                out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Exception while storing EMCIsilon Node Statistics from SNMP... deviceId : "+deviceId+", nodeName : "+nodeName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
                e.printStackTrace();
            }
            
            //cli call
            metricsList = new String[] {
                "Node_UsedCapacity","Node_AvailableCapacity","Node_CapacityUtilizationPercent"
            };
            // Capacity section with three metrics, filled from one CLI node query per configured
            // node number.
            statisticsModel = new StatisticsModel[metricsList.length];
            try{
                for( int i=0; i<metricsList.length; i++){               
                    statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);
                }
                
                // String.valueOf turns a null cell into "null", which fails Integer.parseInt
                // below; a list such as "1, 2" also fails on " 2", and either is caught by this
                // section's catch.
                String nodes = String.valueOf(SANDBUtil.getCellValueFromDeviceId(deviceId, "EMCIsilonCluster", "DEVICE_ID", "NODES_CONFIGURED"));            
                String[] nodesList = nodes.split(",");                
                for(int nodeNum=0; nodeNum<nodesList.length; nodeNum++){                
                    // One CLI call per node number, the same getNodeInfo that
                    // updateNodeHealthStatus uses for node health.
                    nodeInstanceList = cliDC.getNodeInfo(deviceId, Integer.parseInt(nodesList[nodeNum]));                 

                    for(ComponentModel componentModel: nodeInstanceList){   
                        out.info("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] componentModel.getPropertyMap() : "+componentModel.getPropertyMap());
                        // Keyed by NAME, matching the SNMP node metrics, so both sets of figures
                        // share instance keys when the names agree.
                        nodeName = (String)componentModel.getPropertyMap().get("NAME");
                        
                        for( int i=0; i<metricsList.length; i++){
                            statisticsModel[i].getInstanceValueMap().put(nodeName, String.valueOf(componentModel.getPropertyMap().get(metricsList[i])));
                        }
                        for(int i=0; i<metricsList.length; i++){
                            // Stored per row with reused models, so later nodes' stores also carry
                            // earlier nodes' values.
                            statisticsUtil.storeStatistcisInfo(moName , statisticsModel[i]);
                        }                             
                    }
                }
            
            }catch(Exception e){
                out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Exception while storing EMCIsilon Node Statistics from CLI... deviceId : "+deviceId+", nodeName : "+nodeName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
                e.printStackTrace();
            }

            //cli call node file statistics
            metricsList = new String[] {
                "Node_File_Write","Node_File_Read","Node_File_Delete",
                "Node_File_Create","Node_File_Remove","Node_File_Lookup"
            };  
            
            // File counter section with six metrics taken from one CLI statistics call covering
            // all nodes.
            statisticsModel = new StatisticsModel[metricsList.length];
            // Declared outside the try so the catch can report which row's ID was being resolved.
            String nodeID = null;
            try{
                for( int i=0; i<metricsList.length; i++){               
                    statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);
                }
                
                nodeInstanceList = cliDC.getNodeStatisticsInfo(deviceId);
                for(ComponentModel componentModel: nodeInstanceList){   
                    out.info("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] componentModel.getPropertyMap() : "+componentModel.getPropertyMap());
                    // A row's ID is the node's Node ID, which the modeller keeps as EMCIsilonNode.ID; its
                    // figures are keyed by the node's NAME, as the other node metrics are.
                    nodeID = (String)componentModel.getPropertyMap().get("ID");
                    // Hashtable rejects null values, so a null deviceId, a missing ID, or a
                    // NODE_ID lookup that returns null throws NullPointerException and ends this
                    // section.
                    Hashtable keyColumns = new Hashtable();
                    keyColumns.put("DEVICE_ID", deviceId);
                    keyColumns.put("ID", nodeID);
                    // First lookup: EMCIsilonNode filtered by DEVICE_ID and ID yields the row's
                    // NODE_ID.
                    keyColumns.put("NODE_ID", SANDBUtil.getCellValueBasedOnKeyColumns("EMCIsilonNode", keyColumns, "NODE_ID"));
                    // ID is removed so the second lookup filters SANClusterNode by DEVICE_ID and
                    // NODE_ID only.
                    keyColumns.remove("ID");
                    nodeName = SANDBUtil.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns, "NAME");
                    for( int i=0; i<metricsList.length; i++){
                        // A null nodeName is still accepted as a key because the instance maps are
                        // HashMaps, so an unresolved node is stored under a null key.
                        statisticsModel[i].getInstanceValueMap().put(nodeName, String.valueOf(componentModel.getPropertyMap().get(metricsList[i])));
                    }
                    for(int i=0; i<metricsList.length; i++){
                        statisticsUtil.storeStatistcisInfo(moName , statisticsModel[i]);
                    }                  
                }
            }catch(Exception e){
                out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Exception while storing EMCIsilon Node Statistics from CLI... deviceId : "+deviceId+", nodeID : "+nodeID+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
                e.printStackTrace();
            }
         
        }catch(Exception e){
            // Reached only for errors outside the four inner sections, such as the first SNMP
            // fetch; statisticsModel holds whichever array was current.
            out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeStatsInfo] Exception while storing EMCIsilon Node Statistics... deviceId : "+deviceId+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
    }
   
   /**
    * Update EMC IsilonDisk Statistics Info
    */
      @Override
      public void updateDiskStatsInfo(){        
        // Pairs SNMP disks with CLI disk rows by list position and stores eight CLI metrics per
        // disk under the disk's object name.
        StatisticsModel statisticsModel[] = null;
        String diskName = null;
        try{           
            String[] metricsList = new String[] {
                "Disk_OpsIn","Disk_BytesIn","Disk_OpsOut",
                "Disk_BytesOut","Disk_TimeAvg","Disk_TimeInQ",
                "Disk_Queued","Disk_Busy"
            };  
            statisticsModel = new StatisticsModel[metricsList.length];
            for( int i=0; i<metricsList.length; i++){               
                statisticsModel[i] = new StatisticsModel(metricsList[i], new HashMap(), null, null);
            }   

            List<ComponentModel> diskInfoListFromSNMP = snmpDC.fetchDiskInfo(deviceId);
            List<ComponentModel> diskInstanceList = cliDC.getDiskStatsInfo(deviceId);           
            // Stops at the shorter list; for example 24 SNMP disks and 20 CLI rows store figures
            // for the first 20 disks only.
            for(int d = 0; d < diskInfoListFromSNMP.size() && d < diskInstanceList.size(); d++){
                ComponentModel componentModel = diskInstanceList.get(d);
                
                // Drive is expected as "<lnn>:<drive>". As updateDiskStatus pairs them, the i-th CLI
                // row is the i-th SNMP disk, and the disk is named as its object is:
                // Disk_<nodeId>_<NAME>, the node found by the row's LNN. A missing Drive throws
                // NullPointerException and ends the method.
                String[] temp = ((String)componentModel.getPropertyMap().get("Drive")).split(":");
                Hashtable keyColumns = new Hashtable();
                keyColumns.put("DEVICE_ID", deviceId);
                // Only the LNN part of Drive is used; if the node lookup returns null, string
                // concatenation gives a name such as "Disk_null_bay5" rather than an error.
                keyColumns.put("LNN", temp[0]);
                // For example LNN "3" resolving to NODE_ID 12 with SNMP NAME "bay5" gives the
                // instance key "Disk_12_bay5".
                diskName = "Disk_"+SANDBUtil.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns, "NODE_ID")+"_"+diskInfoListFromSNMP.get(d).getPropertyMap().get("NAME");
                out.info("[EMCIsilonStatusPollingHelperImpl updateDiskStatsInfo] componentModel.getPropertyMap() : "+componentModel.getPropertyMap());
                for( int i=0; i<metricsList.length; i++){
                    // The values come from the CLI row; the SNMP row supplies only the disk's
                    // NAME.
                    statisticsModel[i].getInstanceValueMap().put(diskName, String.valueOf(componentModel.getPropertyMap().get(metricsList[i])));
                }
                for(int i=0; i<metricsList.length; i++){
                    // Models are reused across disks, so each store carries every disk processed
                    // so far in this poll.
                    statisticsUtil.storeStatistcisInfo(moName , statisticsModel[i]);
                }  
            }  
        }catch(Exception e){
            // Any failure ends the whole loop, so disks after the failing one get no statistics
            // this poll.
            out.warning("[EMCIsilonStatusPollingHelperImpl updateDiskStatsInfo] Exception while storing EMCIsilon Disk Statistics... deviceId : "+deviceId+", diskName : "+diskName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
    }
	
    /**
	* Update Cluster Health State info of EMC Isilon
    */
	@Override
	public void updateClusterHealthStatus(){
        // For each SNMP cluster row, maps the numeric CLUSTERHEALTH code to text, sets the
        // device's availability, raises an event and stores the text.
        StatisticsModel model=null;
        try {
            List<ComponentModel> clusterInfoComponentList = snmpDC.fetchClusterInfo(deviceId);
            
            for(int i= 0; i < clusterInfoComponentList.size(); i++){                
                ComponentModel component = clusterInfoComponentList.get(i);
                Map<String, Object> clusterInfoMap = component.getPropertyMap();

                // Uses the third constructor argument, the string-value map, because the stored
                // value is a status word rather than a number.
                model =  new StatisticsModel("CLUSTER_HEALTH", null,new HashMap(), null);
                out.info("EMCIsilonStatusPollingHelperImpl.updateClusterHealthStatus] deviceId : "+deviceId+", Key for the string data ::"+"CLUSTERHEALTH");  
                String healthStatus =null;
                 // A non-numeric CLUSTERHEALTH makes getClusterHealthStatus throw
                 // NumberFormatException, so the catch runs before availability or events are
                 // updated for that row.
                 healthStatus = getClusterHealthStatus((String)clusterInfoMap.get("CLUSTERHEALTH"));
                // Only code 0, mapped to "ok", marks the device available; for example "1" maps to
                // "attn", marks it unavailable and gives severity "4".
                if( healthStatus.equals("ok")){ //ok,attn,down,invalid,unknown
                    SANAvailabilityAPI.getInstance().setAvailable(moName, true);
                }else{//attn,down,invalid,unknown
                    SANAvailabilityAPI.getInstance().setAvailable(moName, false);
                }
                String severity = getSeverityForClusterHealth(healthStatus);
                EventModel eventModel = new EventModel();
                eventModel.setCategory("CLUSTER_HEALTH");
                // The entity is fixed per device, for example "Raid : isi1 : CLUSTER_HEALTH :
                // CLUSTERHEALTH", so events from successive polls refer to one entity.
                eventModel.setEntity("Raid : "+moName+" : "+"CLUSTER_HEALTH"+" : CLUSTERHEALTH");
                eventModel.setSource(moName);
                eventModel.setText("Raid :"+moName+" CLUSTER_HEALTH Status :"+healthStatus);
                eventModel.setSeverity(severity);
                eventList.add(eventModel);
                // Keyed by moName, so with several cluster rows each row stores its own model and
                // the last row decides the availability.
                model.getStringValueMap().put(moName,healthStatus);
                out.info("[EMCIsilonStatusPollingHelperImpl.updateClusterHealthStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                statisticsUtil.storeStatistcisInfo(moName, model);
            }
        }catch(Exception e){
             out.warning("[EMCIsilonStatusPollingHelperImpl updateClusterHealthStatus] Exception while updating Cluster health status... deviceId : "+deviceId+", moName : "+moName+", model : "+model+", Error : "+e.getMessage());
            e.printStackTrace();
        }
	}

     /**
	  * Update EMC Isilon Node Health State
     */
     @Override
     public void updateNodeHealthStatus(){
        // Walks the NODES_CONFIGURED list, runs one CLI node query per number, and sets per-node
        // availability, events and stored health text from each returned row.
        StatisticsModel model=null;        
        try {
            // Nodes are polled from the comma-separated NODES_CONFIGURED list, e.g. "1,2,4" polls
            // nodes 1, 2 and 4. A non-numeric item throws and ends the method.
            String[] nodesList = String.valueOf(SANDBUtil.getCellValueFromDeviceId(deviceId, "EMCIsilonCluster", "DEVICE_ID", "NODES_CONFIGURED")).split(",");
            List<ComponentModel> nodeInfoComponentList;
            ComponentModel component;
            Map<String, Object> nodeInfoMap;
           
            for(int n = 0; n < nodesList.length; n++){
                // Parsed from the configured list with no trimming, so an item with spaces fails
                // here and the catch skips every remaining node.
                int nodeNum = Integer.parseInt(nodesList[n]);
                // An empty result for a node number stores nothing for that node and moves to the
                // next number.
                nodeInfoComponentList = cliDC.getNodeInfo(deviceId, nodeNum);

                for(int i= 0; i < nodeInfoComponentList.size(); i++){                
                    component = nodeInfoComponentList.get(i);
                    nodeInfoMap = component.getPropertyMap();
                    // The node's NAME is used both as the statistics key and inside the
                    // availability key below.
                    String nodeName = (String )nodeInfoMap.get("NAME");
                    model =  new StatisticsModel("NODE_HEALTH", null,new HashMap(), null);
                    out.info("EMCIsilonStatusPollingHelperImpl.updateNodeHealthStatus] deviceId : "+deviceId+", Key for the string data ::"+"NODE_HEALTH");
                    String healthStatus =null;
                    healthStatus = getNodeHealthStatus((String)nodeInfoMap.get("NODE_HEALTH"));//A: Attention, Ok: Ok, D: Down, S: SmartFailed, R: Read Only, otherwise Unknown
                    // Only "Ok" marks the node available; the availability key joins device and
                    // node, so deviceId 7 and node "node-1" give "Node_7_node-1".
                    if( healthStatus.equals("Ok")){
                        SANAvailabilityAPI.getInstance().setAvailable("Node_" + deviceId + "_" +nodeName, true);
                    }else{
                        SANAvailabilityAPI.getInstance().setAvailable("Node_" + deviceId + "_" +nodeName, false);
                    }
                    // From the mapped text, "Ok" gives "5", "Down" gives "1", and "Attention",
                    // "Smartfailed", "Read-Only", "Unknown" and "Not Available" give "4".
                    String severity = getSeverityForNodeHealth(healthStatus);
                    EventModel eventModel = new EventModel();
                    eventModel.setCategory("NODE_HEALTH");
                    eventModel.setEntity("Node : "+nodeName+" : "+"NODE_HEALTH"+" : NODE_HEALTH");
                    eventModel.setSource(moName);
                    eventModel.setText("Node :"+nodeName+" NODE_HEALTH Status :"+healthStatus);
                    eventModel.setSeverity(severity);
                    eventList.add(eventModel);
                    // One model per node, so each store carries one node's health text.
                    model.getStringValueMap().put(nodeName,healthStatus);
                    out.info("[EMCIsilonStatusPollingHelperImpl.updateNodeHealthStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                    statisticsUtil.storeStatistcisInfo(moName, model);
                }   

            }

           
        }catch(Exception e){
             out.warning("[EMCIsilonStatusPollingHelperImpl updateNodeHealthStatus] Exception while updating Node health status... deviceId : "+deviceId+", moName : "+moName+", model : "+model+", Error : "+e.getMessage());
            e.printStackTrace();
        }     
     }
  
     
     
    /**
     * Disk Modeling for all AllNodes
	 * updateDiskStatus
	 */
	@Override
	public void updateDiskStatus(){
        // Builds one Properties record per SNMP disk that has a matching CLI row, stores each
        // disk's mapped status, then hands all records to SANDiskUtil.updateDiskDrives in one
        // call.
        int diskCount = 0;
        ArrayList<Properties> diskList = new ArrayList<Properties>();        
		try {                		
			// Both lists are fetched in the same order as updateDiskStatsInfo, so the position
			// pairing here is the one that method relies on.
			List<ComponentModel> diskInfoListFromSNMP = snmpDC.fetchDiskInfo(deviceId);
			List<ComponentModel> diskInfoListFromCLI = cliDC.getDiskStatsInfo(deviceId);			
			
            // Goes through every SNMP disk; extra CLI rows are ignored, and a disk without a
            // usable CLI row is logged and left out of diskList.
            for(int i = 0; i < diskInfoListFromSNMP.size(); i++){                				
				ComponentModel isilonDiskFromSNMP = diskInfoListFromSNMP.get(i);                
                Map<String, Object> isilonDiskMapFromSNMP = isilonDiskFromSNMP.getPropertyMap();
                                
                String nodeName = null;
                long nodeID = -1;

                // Guards a null or short CLI list and a null entry, so a missing CLI row only
                // skips that disk instead of throwing.
                if( diskInfoListFromCLI != null && i < diskInfoListFromCLI.size() && diskInfoListFromCLI.get(i)!=null){
                    ComponentModel isilonDiskFromCLI = null;
                    Map<String, Object> isilonDiskMapFromCLI = null;
                    isilonDiskFromCLI = diskInfoListFromCLI.get(i);
                    isilonDiskMapFromCLI = isilonDiskFromCLI.getPropertyMap();
                    if(isilonDiskMapFromCLI != null && isilonDiskMapFromCLI.get("Drive") != null){
                        // Only temp[0] is used; a Drive without ":" yields the whole string as the
                        // LNN.
                        String[] temp = (String[])isilonDiskMapFromCLI.get("Drive").toString().split(":");                
                        //temp[0] - LNN number, temp[1] - Drive number
                        String lnn = temp[0];
                        Hashtable keyColumns = new Hashtable();
                        keyColumns.put("DEVICE_ID",deviceId);
                        keyColumns.put("LNN",lnn);
                        nodeName = (String)SANDBUtil.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns,"NAME");
                        // A null NODE_ID makes toString throw NullPointerException and a
                        // non-numeric one NumberFormatException; either goes to the outer catch,
                        // which ends the loop and skips updateDiskDrives even for disks already
                        // built.
                        nodeID = Long.parseLong(SANDBUtil.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns,"NODE_ID").toString());                						

                        String diskId = (String)isilonDiskMapFromSNMP.get("ID");                        
                        String diskSerialNumber = (String)isilonDiskMapFromSNMP.get("SERIAL_NUMBER");                        
                        String diskSlot = (String)isilonDiskMapFromSNMP.get("CHASSIS_NUMBER");  
                        String diskModel = (String)isilonDiskMapFromSNMP.get("MODEL");
                        String diskFirmwareVersion = (String)isilonDiskMapFromSNMP.get("FIRMWARE_VERSION");
                        // String.valueOf accepts SIZE of any type; a missing SIZE becomes the text
                        // "null".
                        String diskCapacity = String.valueOf(isilonDiskMapFromSNMP.get("SIZE"));       
                        String diskStatus = (String)isilonDiskMapFromSNMP.get("DISK_STATUS"); 
                        String diskName = (String)isilonDiskMapFromSNMP.get("NAME");

                        // Properties is a Hashtable, which rejects null values, so any missing
                        // SNMP field put below, such as MODEL or MOUNT_PATH, throws
                        // NullPointerException into the outer catch.
                        Properties diskMOProps = new Properties();
                        diskMOProps.put("MO_PARENT_NAME", moName);
                        // For example NODE_ID 12 and disk NAME "bay5" give "Disk_12_bay5"; the
                        // same string is used for MO_NAME, STATS_KEY and DISK_MO_NAME.
                        String diskMOName = "Disk_"+nodeID+"_"+diskName;
                        diskMOProps.put("MO_NAME", diskMOName);
                        diskMOProps.put("MO_DISPLAY_NAME", diskName);
                        diskMOProps.put("MO_TYPE", "DISK");
                        diskMOProps.put("MO_IS_CONTAINER", "false");
                        // The model id is fixed at "62", matching the metadata the constructor
                        // loads, rather than the modelId read from the device properties.
                        diskMOProps.put("MO_MODEL_ID", "62");                        
                        diskMOProps.put("PARENT_ID", deviceId);
                       
                        diskMOProps.put("MO_LOCATION",diskSlot);
                        diskMOProps.put("MODEL",diskModel);
                        diskMOProps.put("FIRMWARE_VERSION",diskFirmwareVersion);
                        diskMOProps.put("SERIAL_NUMBER", diskSerialNumber);
                        diskMOProps.put("RAW_CAPACITY",diskCapacity);
                        // Raw and configured capacity both take the SNMP SIZE, so the two are
                        // always equal for these disks.
                        diskMOProps.put("CONFIGURED_CAPACITY",diskCapacity);
                        diskMOProps.put("ONLINE_STATE",diskStatus);
                        diskMOProps.put("STATS_KEY",diskMOName);
                    
                        diskMOProps.put("DEVICE_ID",deviceId);
                        // The node id goes in as a boxed Long, while most other entries here are
                        // strings.
                        diskMOProps.put("NODE_ID",nodeID);
                        diskMOProps.put("DISK_MO_NAME", diskMOName);
                        diskMOProps.put("ID", isilonDiskMapFromSNMP.get("ID"));
                        diskMOProps.put("NAME",diskName);
                        diskMOProps.put("MOUNT_PATH",isilonDiskMapFromSNMP.get("MOUNT_PATH"));
                    
                        diskMOProps.put("LOGICAL_NUMBER",isilonDiskMapFromSNMP.get("LOGICAL_NUMBER"));
                        diskMOProps.put("CHASSIS_NUMBER",isilonDiskMapFromSNMP.get("CHASSIS_NUMBER"));

                        diskCount++;
                        // Added only after every field was put, so diskList holds complete records
                        // only.
                        diskList.add(diskMOProps);  
                        //Status polling for disk
                        StatisticsModel model = new StatisticsModel("DISK_STATUS", null,new HashMap(), null);

                        out.info("EMCIsilonStatusPollingHelperImpl.updateDiskStatus] deviceId : "+deviceId+", Key for the string data ::"+"DISK_STATUS");
                        // "Healthy" or "Ok" become "Ok", any other value "Down", and null "Not
                        // Available".
                        String healthStatus = getDiskStatus((String)isilonDiskMapFromSNMP.get("DISK_STATUS"));                   
                        // The status is keyed by the plain disk NAME, not by the
                        // Disk_<node>_<name> object name, and no event is raised for disks.
                        model.getStringValueMap().put(diskName,healthStatus);
                        out.info("[EMCIsilonStatusPollingHelperImpl.updateDiskStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                        statisticsUtil.storeStatistcisInfo(moName, model);

                     }else{
                         // Reached when a CLI row exists at this position but has no Drive value.
                         out.warning("[EMCIsilonModellerDAOUtil modelDiskInfo] :1111 node lnn is not available... Failed to collect info for the disk : "+isilonDiskMapFromSNMP.get("NAME")+", Please check node information");
                     }
                 }else{
                    // Reached when the CLI list is null, shorter than the SNMP list, or holds null
                    // at this position.
                    out.warning("[EMCIsilonModellerDAOUtil modelDiskInfo] :2222 nodeID is null... Failed to collect info for the disk : "+isilonDiskMapFromSNMP.get("NAME")+", Please check node information");
                 }
                                
			}          

            //Updating disk drive information
            try{
                // Uses the modelId field read from the device properties; its own try keeps a
                // failure here from being reported as a status failure.
                SANDiskUtil.updateDiskDrives(modelId, deviceId, diskList);
            }catch(Exception e){
                e.printStackTrace();
                out.warning("[EMCIsilonStatusPollingHelperImpl updateDiskStatus] Exception while updating Disk drive info in SANDiskUtil... deviceId : "+deviceId+", moName : "+moName+", Error : "+e.getMessage());
            }
            
		} catch (Exception e) {
            // Covers fetch failures and any per-disk exception, and in both cases no drive update
            // is made this poll.
            out.warning("[EMCIsilonStatusPollingHelperImpl updateDiskStatus] Exception while updating Disk status... deviceId : "+deviceId+", moName : "+moName+", Error : "+e.getMessage());
            e.printStackTrace();
		}
	}
    
      /**
	  * Update Cluster Battery Status info of EMC Isilon
      */
      @Override
      public void updateBatteryStatus(){
         // Declared outside the try so the warning can print the row that was being processed.
         ComponentModel component = null;         
        try {
            // Every battery row from the CLI produces one event and one stored status, with no
            // filtering.
            List<ComponentModel> batteryInfoComponentList = cliDC.getBatteryInfo(deviceId);
			for(int i= 0; i < batteryInfoComponentList.size(); i++){                				
				component = batteryInfoComponentList.get(i);
                Map<String, Object> batteryInfoMap = component .getPropertyMap();

                String batteryName = (String)batteryInfoMap.get("BATTERY_NAME");
                String batteryStatus = (String)batteryInfoMap.get("BATTERY_STATUS");                         
            
                StatisticsModel model =  new StatisticsModel("BATTERY_STATUS", null,new HashMap(), null);
                out.info("EMCIsilonStatusPollingHelperImpl.updateBatteryStatus] deviceId : "+deviceId+", Key for the string data ::"+"BATTERY_STATUS");                
                // Severity is "5" when the status contains "good" in any case, "5" for null, and
                // "1" for anything else.
                String severity = getSeverityForBatteryStatus(batteryStatus);
                EventModel eventModel = new EventModel();
                eventModel.setCategory("BATTERY_STATUS");
                // The entity names both device and battery, so each battery gets its own event
                // entity.
                eventModel.setEntity("Raid : "+moName+", Battery : "+batteryName+", BATTERY_STATUS");
                eventModel.setSource(moName);
                eventModel.setText("Raid :"+moName+", Battery : "+batteryName+" Status :"+batteryStatus);
                eventModel.setSeverity(severity);
                eventList.add(eventModel);
                // The raw CLI status text is stored, not a mapped value.
                model.getStringValueMap().put(batteryName,batteryStatus);
                out.info("[EMCIsilonStatusPollingHelperImpl.updateBatteryStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                statisticsUtil.storeStatistcisInfo(moName, model);
            }
        }catch(Exception e){
             out.warning("[EMCIsilonStatusPollingHelperImpl updateBatteryStatus] Exception while updating Cluster battery status... deviceId : "+deviceId+", component : "+component+", Error : "+e.getMessage());
            e.printStackTrace();
        }
     }
    
     /**
	  * Update Job Status info of EMC Isilon
      */
     @Override
     public void updateJobStatus(){
         // Declared outside the try so the warning can print the job row that failed.
         ComponentModel component = null;         
        try {
            // Each job row yields one event and one stored status keyed by the job's NAME.
            List<ComponentModel> jobInfoComponentList = cliDC.getJobsInfo(deviceId);
			for(int i= 0; i < jobInfoComponentList.size(); i++){                				
				component = jobInfoComponentList.get(i);
                Map<String, Object> jobInfoMap = component .getPropertyMap();

                String jobName = (String)jobInfoMap.get("NAME");
                String jobStatus = (String)jobInfoMap.get("JOB_STATUS");   
            
                StatisticsModel model =  new StatisticsModel("JOB_STATUS", null,new HashMap(), null);
                out.info("EMCIsilonStatusPollingHelperImpl.updateJobStatus] deviceId : "+deviceId+", Key for the string data ::"+"JOB_STATUS");                
                
                // JOB_STATUS containing "true" gives "5", "false" gives "1", anything else "4",
                // and null "5".
                String severity = getSeverityForJobStatus(jobStatus);
                EventModel eventModel = new EventModel();
                eventModel.setCategory("JOB_STATUS");
                eventModel.setEntity("Raid : "+moName+", Job : "+jobName+", JOB_STATUS");
                eventModel.setSource(moName);
                eventModel.setText("Raid :"+moName+", Job : "+jobName+", Status :"+jobStatus);
                eventModel.setSeverity(severity);
                eventList.add(eventModel);
                
                // The raw JOB_STATUS text is stored, so the stored value and the severity come
                // from the same string.
                model.getStringValueMap().put(jobName,jobStatus);
                out.info("[EMCIsilonStatusPollingHelperImpl.updateJobStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                statisticsUtil.storeStatistcisInfo(moName, model);
            }
        }catch(Exception e){
             out.warning("[EMCIsilonStatusPollingHelperImpl.updateJobStatus] Exception while updating Cluster Job status... deviceId : "+deviceId+", component : "+component+", Error : "+e.getMessage());
            e.printStackTrace();
        }
    }
    
      /**
	  * Update Cluster Service Status info of EMC Isilon
     */
    @Override
    public void updateServiceStatus(){
         // Declared outside the try so the warning can show the service row that failed.
         ComponentModel component = null;         
        try {
            // Each CLI service row yields one event and one stored status.
            List<ComponentModel> serviceInfoComponentList = cliDC.getServicesInfo(deviceId);
			for(int i= 0; i < serviceInfoComponentList.size(); i++){                				
				component = serviceInfoComponentList.get(i);
                Map<String, Object> serviceInfoMap = component.getPropertyMap();

                // The service's DESCRIPTION is used as its name, both in the event and as the
                // statistics key.
                String serviceName = (String)serviceInfoMap.get("DESCRIPTION");
                String status = (String)serviceInfoMap.get("SERVICE_STATUS");   
            
                StatisticsModel model =  new StatisticsModel("SERVICE_STATUS", null,new HashMap(), null);
                out.info("EMCIsilonStatusPollingHelperImpl.updateServiceStatus] deviceId : "+deviceId+", Key for the string data ::"+"SERVICE_STATUS");                
                // A status containing "enabled" gives "5", "disabled" gives "1", any other text
                // "4", and null "5".
                String severity = getSeverityForServiceStatus(status);
                EventModel eventModel = new EventModel();
                eventModel.setCategory("SERVICE_STATUS");
                eventModel.setEntity("Raid : " + moName +" , Service : "+ serviceName+", SERVICE_STATUS");
                eventModel.setSource(moName);
                eventModel.setText("Raid :"+moName+", Service : "+serviceName+", Status :"+status);
                eventModel.setSeverity(severity);
                eventList.add(eventModel);               
                
                // The raw SERVICE_STATUS text is stored under the description.
                model.getStringValueMap().put(serviceName,status);
                out.info("[EMCIsilonStatusPollingHelperImpl.updateServiceStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                statisticsUtil.storeStatistcisInfo(moName, model);
            }
        }catch(Exception e){
             out.warning("[EMCIsilonStatusPollingHelperImpl.updateServiceStatus] Exception while updating EMCIsilon Service status... deviceId : "+deviceId+", component : "+component+", Error : "+e.getMessage());
            e.printStackTrace();
        }   
     }
    
    /**
	 * Get Severity for Cluster Health
     */
   @Override
   public String getSeverityForClusterHealth(String healthValue){
       // Default "5" is kept for null input; the value is trimmed and compared in lower case.
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       // Checked first, so the mapped "ok" always wins before the down test runs.
       if(healthValue.toLowerCase().indexOf("ok") !=-1){
           severity = "5";
       }else if(healthValue.toLowerCase().indexOf("d") !=-1 || healthValue.toLowerCase().indexOf("down") !=-1){
           severity = "1";
       }else{
           severity = "4";
       }      
    }
    
    return severity;
   }
    /**
	 * Get Severity for EMC Isilon Node Health
     */
   @Override
   public String getSeverityForNodeHealth(String healthValue){
       // Same default and order as the cluster version, but the down test needs exactly "d" or the
       // word "down".
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("ok") !=-1){
           severity = "5";
       }else if(healthValue.equalsIgnoreCase("d") || healthValue.toLowerCase().indexOf("down") !=-1){
           severity = "1";
       }else{
           severity = "4";
       }
    }
    return severity;
   }
   
    /**
	 * Get Severity for EMC Isilon Disk Health
     */
   @Override
   public String getSeverityForDisk(String healthValue){
       // Two outcomes: "5" when the text contains "ok" in any case or is null, "1" for anything
       // else, including "Down" and "Not Available".
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("ok") !=-1){
           severity = "5";
       }else{
           severity = "1";
       }
    }
    return severity;
   }
   
    /**
	 * Get Severity for EMC Isilon Battery Health
     */
   @Override
   public String getSeverityForBatteryStatus(String healthValue){
       // Two outcomes: "5" when the status contains "good" in any case or is null, otherwise "1".
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("good") !=-1){
           severity = "5";
       }else{
           severity = "1";
       }
    }
    return severity;
   }

   /**
	* Get Severity for EMC Isilon Job Status
    */
	@Override
	public String getSeverityForJobStatus(String healthValue){
       // "true" is tested before "false", so text holding both words gives "5".
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("true") !=-1){
           severity = "5";
       }else if(healthValue.toLowerCase().indexOf("false") !=-1){
           severity = "1";
       }else{
           severity = "4";
       }
    }
    return severity;
	}

    /**
	 * Get Severity for EMC Isilon Service Status
     */
	@Override
	public String getSeverityForServiceStatus(String healthValue){
       // "disabled" does not contain "enabled", so the two tests never both match; for example
       // "Disabled" gives "1".
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("enabled") !=-1){
           severity = "5";
       }else if(healthValue.toLowerCase().indexOf("disabled") !=-1){
           severity = "1";
       }else{
           severity = "4";
       }
    }
    return severity;
	}

    /**
	  * Update Cluster Chassis Status info of EMC Isilon
    */
	@Override
	public void updateChassisStatus(){
        // Declared outside the try so the warning can show the chassis row that failed.
        ComponentModel component = null;         
        try {
            // Each SNMP chassis row yields one event and one stored LED state keyed by
            // CHASSIS_NUMBER.
            List<ComponentModel> chassisInfoComponentList = snmpDC.fetchChassisInfo(deviceId);
			for(int i= 0; i < chassisInfoComponentList.size(); i++){                				
				component = chassisInfoComponentList.get(i);
                Map<String, Object> chassisInfoMap = component.getPropertyMap();
            
                String chassisNo = (String)chassisInfoMap.get("CHASSIS_NUMBER");
                StatisticsModel model =  new StatisticsModel("UNIT_LED_ON", null,new HashMap(), null);
                out.info("EMCIsilonStatusPollingHelperImpl.updateChassisStatus] deviceId : "+deviceId+", Key for the string data ::"+"UNIT_LED_ON"); 
                // A non-numeric UNIT_LED_ON makes getChassisStatus throw NumberFormatException, so
                // the catch skips this and all later chassis rows.
                String healthStatus = getChassisStatus((String)chassisInfoMap.get("UNIT_LED_ON"));               
                // "Yes" gives "5", "No" gives "1", and "Not Available" keeps the default "5".
                String severity = getSeverityForChassisStatus(healthStatus);
                EventModel eventModel = new EventModel();
                eventModel.setCategory("UNIT_LED_ON");
                eventModel.setEntity("Raid : " + moName +" , Chassis : "+ chassisNo+", UNIT_LED_ON");
                eventModel.setSource(moName);
                // The event text shows the raw UNIT_LED_ON code, while the stored value below is
                // the mapped "Yes", "No" or "Not Available".
                eventModel.setText("Raid :"+moName+", Service : "+chassisNo+", Status :"+chassisInfoMap.get("UNIT_LED_ON"));
                eventModel.setSeverity(severity);
                eventList.add(eventModel);               
                
                model.getStringValueMap().put(chassisNo,healthStatus);
                out.info("[EMCIsilonStatusPollingHelperImpl.updateChassisStatus] deviceId : "+deviceId+", Stats name :"+model.getStatisticsName()+" || Value Map :"+model.getStringValueMap());
                statisticsUtil.storeStatistcisInfo(moName, model);
            }
        }catch(Exception e){
            out.warning("[EMCIsilonStatusPollingHelperImpl.updateChassisStatus] Exception while updating EMCIsilon Chassis status... deviceId : "+deviceId+", component : "+component+", Error : "+e.getMessage());
            e.printStackTrace();
        }   
	}
    /**
	 * Get Severity for EMC Isilon Chassis Status
     */
    @Override
    public String getSeverityForChassisStatus(String healthValue){
       // Only two values change nothing else: the default "5" covers null, "Not Available" and any
       // other text.
       String severity = "5";
       if(healthValue != null){
       healthValue = healthValue.trim();
       if(healthValue.toLowerCase().indexOf("yes") !=-1){
           severity = "5";
       }else if(healthValue.equalsIgnoreCase("no")){
           severity = "1";
       }
    }
    return severity;
	}
    
    /**
     * Update fan speed of EMC Isilon Cluster nodes
     */
    @Override
    public void updateFanSpeed(){        
        // Each fan row gets its own single-entry model, so every store carries one fan's speed.
        StatisticsModel statisticsModel = null;
        String fanName = null;        
        try{            
            // An empty fan list stores nothing.
            List<ComponentModel> fanInstanceList = snmpDC.fetchFanInfo(deviceId);           
            for(ComponentModel componentModel: fanInstanceList){   
                fanName = (String)componentModel.getPropertyMap().get("NAME");
                statisticsModel = new StatisticsModel("Fan_Speed", new HashMap(), null, null);
                // SPEED goes through String.valueOf, so a missing speed is stored as the text
                // "null".
                statisticsModel.getInstanceValueMap().put(fanName, String.valueOf(componentModel.getPropertyMap().get("SPEED")));               
                statisticsUtil.storeStatistcisInfo(moName , statisticsModel);                
            }       
      
        }catch(Exception e){
            out.warning("[EMCIsilonStatusPollingHelperImpl updateFanSpeed] Exception while storing EMCIsilon Fan_Speed... deviceId : "+deviceId+", fanName : "+fanName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
    }
    
    /**
     * Update Power Sensor values of EMC Isilon Nodes - PowerSensor_Value
     */
    @Override
    public void updatePowerSensorValue(){        
        // Each power sensor row gets its own single-entry model keyed by the sensor's NAME.
        StatisticsModel statisticsModel = null;
        String powerSensorName = null;        
        try{            
            List<ComponentModel> powerSensorInstanceList = snmpDC.fetchPowerSensorInfo(deviceId);           
            for(ComponentModel componentModel: powerSensorInstanceList){   
                powerSensorName = (String)componentModel.getPropertyMap().get("NAME");
                statisticsModel = new StatisticsModel("PowerSensor_Value", new HashMap(), null, null);
                // The sensor's VALUE is stored as text; a missing value becomes "null".
                statisticsModel.getInstanceValueMap().put(powerSensorName, String.valueOf(componentModel.getPropertyMap().get("VALUE")));               
                statisticsUtil.storeStatistcisInfo(moName , statisticsModel);                
            }       
      
        }catch(Exception e){
            out.warning("[EMCIsilonStatusPollingHelperImpl updatePowerSensorValue] Exception while storing EMCIsilon PowerSensor_Value... deviceId : "+deviceId+", powerSensorName : "+powerSensorName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }        
    }
    
    /**
     * Update Temperature Sensor values of EMC Isilon Nodes - TemperatureSensor_Value
     */
    @Override
    public void updateTemperatureSensorValue(){        
        // Each temperature sensor row gets its own single-entry model keyed by the sensor's NAME.
        StatisticsModel statisticsModel = null;
        String tempSensorName = null;        
        try{            
            // An empty sensor list stores nothing; an exception ends the loop for all later
            // sensors.
            List<ComponentModel> temperatureSensorInstanceList = snmpDC.fetchTemparatureSensorInfo(deviceId);           
            for(ComponentModel componentModel: temperatureSensorInstanceList){   
                tempSensorName = (String)componentModel.getPropertyMap().get("NAME");
                statisticsModel = new StatisticsModel("TemperatureSensor_Value", new HashMap(), null, null);
                // The sensor's VALUE is stored as text; a missing value becomes "null".
                statisticsModel.getInstanceValueMap().put(tempSensorName, String.valueOf(componentModel.getPropertyMap().get("VALUE")));               
                statisticsUtil.storeStatistcisInfo(moName , statisticsModel);                
            }       
      
        }catch(Exception e){
            out.warning("[EMCIsilonStatusPollingHelperImpl updateTemperatureSensorValue] Exception while storing EMCIsilon TemperatureSensor_Value... deviceId : "+deviceId+", tempSensorName : "+tempSensorName+", statisticsModel : "+statisticsModel+", Error : "+e.getMessage());
            e.printStackTrace();
        }     
    }
    
     /**
      * Returns the Chassis Status
      */
    public final static String getChassisStatus(String status){
        // Maps the numeric LED code to text: null, "-1" and any other integer give "Not
        // Available", 1 gives "Yes" and 0 gives "No".
        if (status != null) {                   
            // Checked before parsing, so "-1" never reaches Integer.parseInt.
            if (status.equals("-1")) {
                return "Not Available";
            }
            // Non-numeric text, including values with spaces such as " 1", throws
            // NumberFormatException to the caller.
            if (Integer.parseInt(status) == 1) {
                return "Yes";
            } else if (Integer.parseInt(status) == 0) {
                return "No";
            } 
            return "Not Available";
        } else {
            return "Not Available";
        }
    }
    
    /**
     *Returns the Cluster health 
     */
     public final static String getClusterHealthStatus(String status){
        // Maps codes 0 to 3 to "ok", "attn", "down" and "invalid"; other integers and null give
        // "unknown", and non-numeric text throws NumberFormatException.
        if (status != null) {                  
            if (Integer.parseInt(status) == 0) {
                return "ok";
            }
            else if (Integer.parseInt(status) == 1)
            {
                return "attn";
            } else if (Integer.parseInt(status) == 2) {
                return "down";
            } else if (Integer.parseInt(status) == 3) {
                return "invalid";
            } else {
                // For example "7" gives "unknown", which the cluster severity rule turns into "4".
                return "unknown";
            } 
        } else {
            return "unknown";
        }
    }
     
     /**
     *Returns the Node health 
     */
     public final static String getNodeHealthStatus(String status){
        // Null gives "Not Available"; other text is matched without regard to case, exact single
        // letters first, then by substring.
        if (status != null) {
            // Tested before the letter checks, so "OK" or "ok" returns "Ok" at once.
            if (status.equalsIgnoreCase("Ok")) {
                return "Ok";
            }
            // Branch order matters: a value containing both "attn" and "down" returns "Attention".
            if (status.equalsIgnoreCase("A") || (status.toLowerCase().indexOf("attn") != -1)) {
                return "Attention";
            } else if (status.equalsIgnoreCase("D") || (status.toLowerCase().indexOf("down") != -1)) {
                return "Down";
            } else if (status.equalsIgnoreCase("S") || status.toLowerCase().indexOf("smartfailed") != -1) {
                return "Smartfailed";
            } else if (status.equalsIgnoreCase("R") || status.toLowerCase().indexOf("read") != -1) {
                // Any text containing "read" returns "Read-Only"; for example "RO" matches neither
                // "R" nor "read" and returns "Unknown".
                return "Read-Only";
            } else {
                return "Unknown";
            }
        }
        return "Not Available";
   }
     
    /**
    * Returns the Disk Status
    */
    public final static String getDiskStatus(String status){
        // Only "Healthy" and "Ok", in any case, count as up; null is reported separately as "Not
        // Available".
        if (status != null) {                    
            if (status.equalsIgnoreCase("Healthy") ||status.equalsIgnoreCase("Ok") ) {
            return "Ok";
             }
             // Every other non-null value, including empty text, is treated as "Down".
             return "Down";
        } else  {
            return "Not Available";
        } 
   }
}
