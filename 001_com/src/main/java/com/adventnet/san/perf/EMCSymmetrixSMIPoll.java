/*
 * Turns one round of SMI-S performance counters into stored statistics, then refreshes the
 * per-element values kept by a formula helper. handlePollData sends each active polled-data entry,
 * by a substring of its name, to one category table in perfTable. For each element key in that
 * table it either copies a raw counter or asks SMISFormulaHelper for a rate, percentage or average
 * size. Results fill one map per statistic, and each StatisticsModel then goes to
 * StatisticsPollUtil. Only afterwards does updatePolledData push each element's current counters
 * into the helper, and the CollectedInfo built first goes to StoreData last.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.perf.util.SMISFormulaHelper;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;

/**
 * This class is used to handle the poll data for the Symmetrix array
 * and its adapters, ports, volumes and disks
 *
 */
public class EMCSymmetrixSMIPoll
{
    /**
     * Shared by all instances. Warnings carry exception messages, while fine and info levels trace
     * each counter read and each computed value. Raising this logger to fine shows the raw
     * counters behind every derived statistic the branches produce.
     */
    public static Logger out = Logger.getLogger(EMCSymmetrixSMIPoll.class.getName());
    /**
     * Replaced at the start of each handlePollData call with the agent and poll time. It is passed
     * to StoreData at the end of that call whether or not the statistics work threw.
     */
    private CollectedInfo collInfo = null;  //CollectedInfo of SMIS
    /**
     * Used only to ask whether an entry's OID is an expression; the answer sets a local flag in
     * handlePollData, while routing itself depends on the entry name alone.
     */
    private ExpressionParser eParser = new ExpressionParser();
    /**
     * Holds the poll time from the latest handlePollData call and is what collInfo carries as its
     * time. It is separate from the per-element statistic times that the IO rate branches parse
     * and convert.
     */
    long timeVal;
    /**
     * Built anew for the agent on each handlePollData call. It serves the derived statistics and,
     * afterwards, updatePolledData, which therefore relies on handlePollData having assigned it
     * first in the same call.
     */
    private SMISFormulaHelper formulaHelper =null;
    /**
     * Also rebuilt on each call. It stores the finished models and reads counter values as strings
     * inside updatePolledData, so that method must only run after this field has been assigned.
     */
    private StatisticsPollUtil pollUtil =  null;
    
    /**
     * It creates CollectedInfo and each poll calculates the statistics value
     * for all the element that is configured in the polling setup
     */
    public void handlePollData(String agent,long time,Hashtable perfTable,Vector pdatas)
    {
        // The poll time is kept on the instance and given to the new collInfo, so nothing from a
        // previous poll's CollectedInfo reaches StoreData for this one.
        timeVal = time;
        collInfo= new CollectedInfo();
        collInfo.setAgent(agent);
        collInfo.setTime(timeVal);
        // This single outer try covers model setup, the whole routing loop, storing and the cache
        // update. Any exception that escapes the per-element catches below, such as a null
        // perfTable or a missing category table, lands in the outer catch and skips every later
        // step except the StoreData call.
        try{
            // The helper and the poll utility are created before any model, so each branch below
            // and updatePolledData all use the instances tied to this agent and this call.
            formulaHelper = new SMISFormulaHelper(agent);
            pollUtil = new StatisticsPollUtil(null, "Symmetrix Stats");
            // Each statistic gets a StatisticsModel with a name and a map from element key to
            // value. The branches below write into these local map variables by element key, so a
            // statistic that matched no entry or no element this poll keeps an empty map.
            StatisticsModel arrayIoRateModel = new StatisticsModel();
            arrayIoRateModel.setStatisticsName("ARRAY_IORate");
            Map<String, String> arrayValueMap = new HashMap();
            arrayIoRateModel.setInstanceValueMap(arrayValueMap);
            
            StatisticsModel arrayPercentReadModel = new StatisticsModel();
            arrayPercentReadModel.setStatisticsName("ARRAY_PercentRead");
            Map<String, String> arrayPercentReadValueMap = new HashMap();
            arrayPercentReadModel.setInstanceValueMap(arrayPercentReadValueMap);
            
            StatisticsModel arrayPercentWriteModel = new StatisticsModel();
            arrayPercentWriteModel.setStatisticsName("ARRAY_PercentWrite");
            Map<String, String> arrayPercentWriteValueMap = new HashMap();
            arrayPercentWriteModel.setInstanceValueMap(arrayPercentWriteValueMap);
            
            StatisticsModel arrayAvgReadSizeModel = new StatisticsModel();
            arrayAvgReadSizeModel.setStatisticsName("ARRAY_AverageReadSize");
            Map<String, String> arrayAvgReadSizeMap = new HashMap();
            arrayAvgReadSizeModel.setInstanceValueMap(arrayAvgReadSizeMap);
            
            StatisticsModel  arrayAvgWriteSizeModel = new StatisticsModel();
            arrayAvgWriteSizeModel.setStatisticsName("ARRAY_AverageWriteSize");
            Map<String, String> arrayAvgWriteSizeMap = new HashMap();
            arrayAvgWriteSizeModel.setInstanceValueMap(arrayAvgWriteSizeMap);
            
            StatisticsModel arrayPercentHitModel = new StatisticsModel();
            arrayPercentHitModel.setStatisticsName("ARRAY_PercentHit");
            Map<String, String> arrayPercentHitValueMap = new HashMap();
            arrayPercentHitModel.setInstanceValueMap(arrayPercentHitValueMap);
            
            StatisticsModel arrayTotalHitIos = new StatisticsModel();
            arrayTotalHitIos.setStatisticsName("ARRAY Total HitIOs");
            Map<String, String> arrayTotalHitIosMap = new HashMap();
            arrayTotalHitIos.setInstanceValueMap(arrayTotalHitIosMap);
            
            // This ratio model and the next two take a String[] per element through setOidValueMap
            // instead of one String. Each element holds two raw counters, hit count first and IO
            // count second, rather than one computed value.
            StatisticsModel arrayReadHitRatioModel = new StatisticsModel();
            arrayReadHitRatioModel.setStatisticsName("ARRAY Read HitIOs Ratio");
            Map<String, String[]> arrayReadHitRatioOidMap = new HashMap();
            arrayReadHitRatioModel.setOidValueMap(arrayReadHitRatioOidMap);
            
            StatisticsModel arrayWriteHitRatioModel = new StatisticsModel();
            arrayWriteHitRatioModel.setStatisticsName("ARRAY Write HitIOs Ratio");
            Map<String, String[]> arrayWriteHitRatioOidMap = new HashMap();
            arrayWriteHitRatioModel.setOidValueMap(arrayWriteHitRatioOidMap);
            
            StatisticsModel arrayTotalHitRatioModel = new StatisticsModel();
            arrayTotalHitRatioModel.setStatisticsName("ARRAY Total HitIOs Ratio");
            Map<String, String[]> arrayTotalHitRatioOidMap = new HashMap();
            arrayTotalHitRatioModel.setOidValueMap(arrayTotalHitRatioOidMap);
            
            StatisticsModel arrayDeferredWriteIoModel = new StatisticsModel();
            arrayDeferredWriteIoModel.setStatisticsName("ARRAY Deferred WriteIOs");
            Map<String, String> arrayDeferredWriteIoMap = new HashMap();
            arrayDeferredWriteIoModel.setInstanceValueMap(arrayDeferredWriteIoMap);
            
            StatisticsModel arrayDelayedDFModel = new StatisticsModel();
            arrayDelayedDFModel.setStatisticsName("ARRAY Delayed DFWIOs");
            Map<String, String> arrayDelayedDFMap = new HashMap();
            arrayDelayedDFModel.setInstanceValueMap(arrayDelayedDFMap);
            
            // Some single-counter statistics also use the String[] form with a one-element array,
            // such as flushed kilobytes. Which form a statistic uses is fixed here, and the branch
            // that fills it must build the matching value type.
            StatisticsModel arrayKbFlushedModel = new StatisticsModel();
            arrayKbFlushedModel.setStatisticsName("ARRAY Write Kbytes Flushed");
            Map<String, String[]> arrayKbFlushedOidMap = new HashMap();
            arrayKbFlushedModel.setOidValueMap(arrayKbFlushedOidMap);
            
            StatisticsModel arrayKbPendingFormatModel = new StatisticsModel();
            arrayKbPendingFormatModel.setStatisticsName("ARRAY KBPending Format");
            Map<String, String[]> arrayKbPendingFormatOidMap = new HashMap();
            arrayKbPendingFormatModel.setOidValueMap(arrayKbPendingFormatOidMap);
            
            StatisticsModel arrayKBPendingFlushModel = new StatisticsModel();
            arrayKBPendingFlushModel.setStatisticsName("ARRAY KBPending Flush");
            Map<String, String[]> arrayKBPendingFlushOidMap = new HashMap();
            arrayKBPendingFlushModel.setOidValueMap(arrayKBPendingFlushOidMap);
            
            StatisticsModel arrayKbPrefetchedModel = new StatisticsModel();
            arrayKbPrefetchedModel.setStatisticsName("ARRAY KBPrefetched");
            Map<String, String[]> arrayKbPrefetchedOidMap = new HashMap();
            arrayKbPrefetchedModel.setOidValueMap(arrayKbPrefetchedOidMap);
            
            StatisticsModel arrayMaxKBPendingModel = new StatisticsModel();
            arrayMaxKBPendingModel.setStatisticsName("ARRAY MaxKBPending Flush");
            Map<String, String[]> arrayMaxKBPendingOidMap = new HashMap();
            arrayMaxKBPendingModel.setOidValueMap(arrayMaxKBPendingOidMap);
            
            // Permacache slot counts, like most plain counters, use the String form, holding one
            // copied value per element key.
            StatisticsModel arrayNumFreeSlotsModel = new StatisticsModel();
            arrayNumFreeSlotsModel.setStatisticsName("ARRAY NumFree Permacache Slots");
            Map<String, String> arrayNumFreeSlotsMap = new HashMap();
            arrayNumFreeSlotsModel.setInstanceValueMap(arrayNumFreeSlotsMap);
            
            StatisticsModel arrayNumUsedSlotModel = new StatisticsModel();
            arrayNumUsedSlotModel.setStatisticsName("ARRAY NumUsed Permacache Slots");
            Map<String, String> arrayNumUsedSlotMap = new HashMap();
            arrayNumUsedSlotModel.setInstanceValueMap(arrayNumUsedSlotMap);
            
            StatisticsModel arraySequentialReadModel = new StatisticsModel();
            arraySequentialReadModel.setStatisticsName("ARRAY Sequential ReadIOs");
            Map<String, String> arraySequentialReadMap = new HashMap();
            arraySequentialReadModel.setInstanceValueMap(arraySequentialReadMap);
            
            // Bandwidth statistics in each category use the array form, holding the element's raw
            // KB_TX counter as the single entry.
            StatisticsModel arrayTotalBandwidthModel = new StatisticsModel();
            arrayTotalBandwidthModel.setStatisticsName("ARRAY Total Bandwidth");
            Map<String, String[]> arrayTotalBandwidthOidMap = new HashMap();
            arrayTotalBandwidthModel.setOidValueMap(arrayTotalBandwidthOidMap);
            
            // Front-end adapter models begin here. They are filled from the FE_ADAPTER_STATS table
            // by entries whose name contains spfe in any case.
            StatisticsModel spfeTotalBandwidthModel = new StatisticsModel();
            spfeTotalBandwidthModel.setStatisticsName("SPFE Total Bandwidth");
            Map<String, String[]> spfeTotalBandwidthOidMap = new HashMap();
            spfeTotalBandwidthModel.setOidValueMap(spfeTotalBandwidthOidMap);
            
            StatisticsModel spfeIoRateModel = new StatisticsModel();
            spfeIoRateModel.setStatisticsName("SPFE_IORate");
            Map<String, String> spfeIoRateMap = new HashMap();
            spfeIoRateModel.setInstanceValueMap(spfeIoRateMap);
            
            StatisticsModel spfeWritePercentModel = new StatisticsModel();
            spfeWritePercentModel.setStatisticsName("SPFE_WritePercent");
            Map<String, String> spfeWritePercentMap = new HashMap();
            spfeWritePercentModel.setInstanceValueMap(spfeWritePercentMap);
            
            StatisticsModel spfeTotalHitModel = new StatisticsModel();
            spfeTotalHitModel.setStatisticsName("SPFE Total HitIOs");
            Map<String, String> spfeTotalHitMap = new HashMap();
            spfeTotalHitModel.setInstanceValueMap(spfeTotalHitMap);
            
            StatisticsModel spfeDeviceFlushPendingModel = new StatisticsModel();
            spfeDeviceFlushPendingModel.setStatisticsName("SPFE DeviceFlush Pending Events");
            Map<String, String> spfeDeviceFlushPendingMap = new HashMap();
            spfeDeviceFlushPendingModel.setInstanceValueMap(spfeDeviceFlushPendingMap);
            
            StatisticsModel spfeSlotCollisionModel = new StatisticsModel();
            spfeSlotCollisionModel.setStatisticsName("SPFE Slots Collisions");
            Map<String, String> spfeSlotCollisionMap = new HashMap();
            spfeSlotCollisionModel.setInstanceValueMap(spfeSlotCollisionMap);
            
            StatisticsModel spfeSystemFlushModel = new StatisticsModel();
            spfeSystemFlushModel.setStatisticsName("SPFE SystemFlush Pending Events");
            Map<String, String> spfeSystemFlushMap = new HashMap();
            spfeSystemFlushModel.setInstanceValueMap(spfeSystemFlushMap);
            
            // Back-end adapter models begin here. They are filled from BE_ADAPTER_STATS by entries
            // whose name contains spbe; besides bandwidth they hold IO rate, read and write
            // percentages and several copied counters.
            StatisticsModel spbeTotalBandwidthModel = new StatisticsModel();
            spbeTotalBandwidthModel.setStatisticsName("SPBE Total Bandwidth");
            Map<String, String[]> spbeTotalBandwidthOidMap = new HashMap();
            spbeTotalBandwidthModel.setOidValueMap(spbeTotalBandwidthOidMap);
            
            
            StatisticsModel spbeIoRateModel = new StatisticsModel();
            spbeIoRateModel.setStatisticsName("SPBE_IORate");
            Map<String, String> spbeIoRateMap = new HashMap();
            spbeIoRateModel.setInstanceValueMap(spbeIoRateMap);
            
            StatisticsModel spbeWritePercentModel = new StatisticsModel();
            spbeWritePercentModel.setStatisticsName("SPBE_WritePercent");
            Map<String, String> spbeWritePercentMap = new HashMap();
            spbeWritePercentModel.setInstanceValueMap(spbeWritePercentMap);
            
            StatisticsModel spbeReadPercentModel = new StatisticsModel();
            spbeReadPercentModel.setStatisticsName("SPBE_ReadPercent");
            Map<String, String> spbeReadPercentMap = new HashMap();
            spbeReadPercentModel.setInstanceValueMap(spbeReadPercentMap);
            
            StatisticsModel spbeTotalHitModel = new StatisticsModel();
            spbeTotalHitModel.setStatisticsName("SPBE Total HitIOs");
            Map<String, String> spbeTotalHitMap = new HashMap();
            spbeTotalHitModel.setInstanceValueMap(spbeTotalHitMap);
            
            StatisticsModel spbeKbPrefetchedModel= new StatisticsModel();
            spbeKbPrefetchedModel.setStatisticsName("SPBE KBPrefetched");
            Map<String, String> spbeKbPrefetchedMap = new HashMap();
            spbeKbPrefetchedModel.setInstanceValueMap(spbeKbPrefetchedMap);
            
            StatisticsModel spbeKbPrefetchedNotUsedModel = new StatisticsModel();
            spbeKbPrefetchedNotUsedModel.setStatisticsName("SPBE KBPrefetched NotUsed");
            Map<String, String> spbeKbPrefetchedNotUsedMap = new HashMap();
            spbeKbPrefetchedNotUsedModel.setInstanceValueMap(spbeKbPrefetchedNotUsedMap);
            
            StatisticsModel spbeKbPrefetchedUsedModel = new StatisticsModel();
            spbeKbPrefetchedUsedModel.setStatisticsName("SPBE KBPrefetched Used");
            Map<String, String> spbeKbPrefetchedUsedMap = new HashMap();
            spbeKbPrefetchedUsedModel.setInstanceValueMap(spbeKbPrefetchedUsedMap);
            
            StatisticsModel spbeMissLongIoModel = new StatisticsModel();
            spbeMissLongIoModel.setStatisticsName("SPBE Long MissIOs");
            Map<String, String> spbeMissLongIoMap = new HashMap();
            spbeMissLongIoModel.setInstanceValueMap(spbeMissLongIoMap);
            
            StatisticsModel spbeMissShortIoModel = new StatisticsModel();
            spbeMissShortIoModel.setStatisticsName("SPBE Short MissIOs");
            Map<String, String> spbeMissShortIoMap = new HashMap();
            spbeMissShortIoModel.setInstanceValueMap(spbeMissShortIoMap);
            
            StatisticsModel spbeCacheModel = new StatisticsModel();
            spbeCacheModel.setStatisticsName("SPBE PermacacheIOs");
            Map<String, String> spbeCacheMap = new HashMap();
            spbeCacheModel.setInstanceValueMap(spbeCacheMap);
            
            // Port-level models begin here. The port branch routes any name containing port, which
            // includes names starting with FCPort, to the PORT_STATS table.
            StatisticsModel fcPortTotalThroughputModel = new StatisticsModel();
            fcPortTotalThroughputModel.setStatisticsName("FCPort Total Throughput");
            Map<String, String[]> fcPortTotalThroughputOidMap = new HashMap();
            fcPortTotalThroughputModel.setOidValueMap(fcPortTotalThroughputOidMap);
            
            StatisticsModel fcPortTotalBandwidthModel = new StatisticsModel();
            fcPortTotalBandwidthModel.setStatisticsName("FCPort Total Bandwidth");
            Map<String, String[]> fcPortTotalBandwidthOidMap = new HashMap();
            fcPortTotalBandwidthModel.setOidValueMap(fcPortTotalBandwidthOidMap);
            
            StatisticsModel portIoRateModel = new StatisticsModel();
            portIoRateModel.setStatisticsName("Port_IORate");
            Map<String, String> portIoRateMap = new HashMap();
            portIoRateModel.setInstanceValueMap(portIoRateMap);
            
            // Volume models begin here and are filled from VOLUME_STATS. IO rate, read and write
            // percentages, average sizes and hit percentage are derived by the helper; the rest
            // are raw counters copied unchanged.
            StatisticsModel volumeIoRateModel = new StatisticsModel();
            volumeIoRateModel.setStatisticsName("VOLUME_IORate");
            Map<String, String> volumeValueMap = new HashMap();
            volumeIoRateModel.setInstanceValueMap(volumeValueMap);
            
            StatisticsModel volumePercentReadModel = new StatisticsModel();
            volumePercentReadModel.setStatisticsName("VOLUME_PercentRead");
            Map<String, String> volumePercentReadValueMap = new HashMap();
            volumePercentReadModel.setInstanceValueMap(volumePercentReadValueMap);
            
            StatisticsModel volumePercentWriteModel = new StatisticsModel();
            volumePercentWriteModel.setStatisticsName("VOLUME_PercentWrite");
            Map<String, String> volumePercentWriteValueMap = new HashMap();
            volumePercentWriteModel.setInstanceValueMap(volumePercentWriteValueMap);
            
            StatisticsModel volumeAvgReadSizeModel = new StatisticsModel();
            volumeAvgReadSizeModel.setStatisticsName("VOLUME_AverageReadSize");
            Map<String, String> volumeAvgReadSizeMap = new HashMap();
            volumeAvgReadSizeModel.setInstanceValueMap(volumeAvgReadSizeMap);
            
            StatisticsModel  volumeAvgWriteSizeModel = new StatisticsModel();
            volumeAvgWriteSizeModel.setStatisticsName("VOLUME_AverageWriteSize");
            Map<String, String> volumeAvgWriteSizeMap = new HashMap();
            volumeAvgWriteSizeModel.setInstanceValueMap(volumeAvgWriteSizeMap);
            
            StatisticsModel volumePercentHitModel = new StatisticsModel();
            volumePercentHitModel.setStatisticsName("VOLUME_PercentHit");
            Map<String, String> volumePercentHitMap = new HashMap();
            volumePercentHitModel.setInstanceValueMap(volumePercentHitMap);
            
            StatisticsModel volumeTotalBandwidthModel = new StatisticsModel();
            volumeTotalBandwidthModel.setStatisticsName("VOLUME Total Bandwidth");
            Map<String, String[]> volumeTotalBandwidthOidMap = new HashMap();
            volumeTotalBandwidthModel.setOidValueMap(volumeTotalBandwidthOidMap);
            
            StatisticsModel volumeTotalHitIoModel = new StatisticsModel();
            volumeTotalHitIoModel.setStatisticsName("VOLUME Total HitIOs");
            Map<String, String> volumeTotalHitIoMap = new HashMap();
            volumeTotalHitIoModel.setInstanceValueMap(volumeTotalHitIoMap);
            
            
            StatisticsModel volumeKbPendingFlushModel = new StatisticsModel();
            volumeKbPendingFlushModel.setStatisticsName("VOLUME KBPending Flush");
            Map<String, String[]> volumeKbPendingFlushOidMap = new HashMap();
            volumeKbPendingFlushModel.setOidValueMap(volumeKbPendingFlushOidMap);
            
            StatisticsModel volumeMaxKbPendingFlushModel = new StatisticsModel();
            volumeMaxKbPendingFlushModel.setStatisticsName("VOLUME Max KBPending Flush");
            Map<String, String[]> volumeMaxKbPendingFlushOidMap = new HashMap();
            volumeMaxKbPendingFlushModel.setOidValueMap(volumeMaxKbPendingFlushOidMap);
            
            StatisticsModel volumeSeqReadHitModel = new StatisticsModel();
            volumeSeqReadHitModel.setStatisticsName("VOLUME Sequential ReadHitIOs");
            Map<String, String> volumeSeqReadHitMap = new HashMap();
            volumeSeqReadHitModel.setInstanceValueMap(volumeSeqReadHitMap);
            
            StatisticsModel volumeSeqReadIoModel = new StatisticsModel();
            volumeSeqReadIoModel.setStatisticsName("VOLUME Sequential ReadIOs");
            Map<String, String> volumeSeqReadIoMap = new HashMap();
            volumeSeqReadIoModel.setInstanceValueMap(volumeSeqReadIoMap);
            
            StatisticsModel volumeSeqWriteIoModel = new StatisticsModel();
            volumeSeqWriteIoModel.setStatisticsName("VOLUME Sequential WriteIOs");
            Map<String, String> volumeSeqWriteIoMap = new HashMap();
            volumeSeqWriteIoModel.setInstanceValueMap(volumeSeqWriteIoMap);
            
            StatisticsModel volumeDAReadIoModel = new StatisticsModel();
            volumeDAReadIoModel.setStatisticsName("VOLUME DA ReadIOs");
            Map<String, String[]> volumeDAReadIoOidMap = new HashMap();
            volumeDAReadIoModel.setOidValueMap(volumeDAReadIoOidMap);
            
            StatisticsModel volumeDAWriteIoModel = new StatisticsModel();
            volumeDAWriteIoModel.setStatisticsName("VOLUME DA WriteIOs");
            Map<String, String[]> volumeDAWriteIoOidMap = new HashMap();
            volumeDAWriteIoModel.setOidValueMap(volumeDAWriteIoOidMap);
            
            StatisticsModel volumeKbPrefetchedModel = new StatisticsModel();
            volumeKbPrefetchedModel.setStatisticsName("VOLUME KBDA Prefetched");
            Map<String, String> volumeKbPrefetchedMap = new HashMap();
            volumeKbPrefetchedModel.setInstanceValueMap(volumeKbPrefetchedMap);
            
            StatisticsModel volumeKBPrefetchedUsedModel = new StatisticsModel();
            volumeKBPrefetchedUsedModel.setStatisticsName("VOLUME KBDA Prefetched Used");
            Map<String, String> volumeKBPrefetchedUsedMap = new HashMap();
            volumeKBPrefetchedUsedModel.setInstanceValueMap(volumeKBPrefetchedUsedMap);
            
            StatisticsModel volumeKbDAReadModel = new StatisticsModel();
            volumeKbDAReadModel.setStatisticsName("VOLUME KBDA Read");
            Map<String, String> volumeKbDAReadMap = new HashMap();
            volumeKbDAReadModel.setInstanceValueMap(volumeKbDAReadMap);
            
            StatisticsModel volumeKbDAWriteModel = new StatisticsModel();
            volumeKbDAWriteModel.setStatisticsName("VOLUME KBDA Write");
            Map<String, String> volumeKbDAWriteMap = new HashMap();
            volumeKbDAWriteModel.setInstanceValueMap(volumeKbDAWriteMap);
            
            StatisticsModel volumeSampledReadModel = new StatisticsModel();
            volumeSampledReadModel.setStatisticsName("VOLUME Sampled Reads");
            Map<String, String> volumeSampledReadMap = new HashMap();
            volumeSampledReadModel.setInstanceValueMap(volumeSampledReadMap);
            
            StatisticsModel volumeSampledReadTimeModel = new StatisticsModel();
            volumeSampledReadTimeModel.setStatisticsName("VOLUME Sampled ReadsTime");
            Map<String, String> volumeSampledReadTimeMap = new HashMap();
            volumeSampledReadTimeModel.setInstanceValueMap(volumeSampledReadTimeMap);
            
            StatisticsModel volumeSampledWriteModel = new StatisticsModel();
            volumeSampledWriteModel.setStatisticsName("VOLUME Sampled Writes");
            Map<String, String> volumeSampledWriteMap = new HashMap();
            volumeSampledWriteModel.setInstanceValueMap(volumeSampledWriteMap);
            
            StatisticsModel volumeSampledWriteTimeModel = new StatisticsModel();
            volumeSampledWriteTimeModel.setStatisticsName("VOLUME Sampled WritesTime");
            Map<String, String> volumeSampledWriteTimeMap = new HashMap();
            volumeSampledWriteTimeModel.setInstanceValueMap(volumeSampledWriteTimeMap);
            
            // Disk models begin here and are filled from DISK_STATS. The disk table names its
            // kilobytes-read counter KB_RX, which both the average read size branch and
            // updatePolledData read.
            StatisticsModel diskIoRateModel = new StatisticsModel();
            diskIoRateModel.setStatisticsName("DISK_IORate");
            Map<String, String> diskValueMap = new HashMap();
            diskIoRateModel.setInstanceValueMap(diskValueMap);
            
            StatisticsModel diskPercentReadModel = new StatisticsModel();
            diskPercentReadModel.setStatisticsName("DISK_PercentRead");
            Map<String, String> diskPercentReadValueMap = new HashMap();
            diskPercentReadModel.setInstanceValueMap(diskPercentReadValueMap);
            
            StatisticsModel diskPercentWriteModel = new StatisticsModel();
            diskPercentWriteModel.setStatisticsName("DISK_PercentWrite");
            Map<String, String> diskPercentWriteValueMap = new HashMap();
            diskPercentWriteModel.setInstanceValueMap(diskPercentWriteValueMap);
            
            StatisticsModel diskAvgReadSizeModel = new StatisticsModel();
            diskAvgReadSizeModel.setStatisticsName("DISK_AverageReadSize");
            Map<String, String> diskAvgReadSizeMap = new HashMap();
            diskAvgReadSizeModel.setInstanceValueMap(diskAvgReadSizeMap);
            
            StatisticsModel  diskAvgWriteSizeModel = new StatisticsModel();
            diskAvgWriteSizeModel.setStatisticsName("DISK_AverageWriteSize");
            Map<String, String> diskAvgWriteSizeMap = new HashMap();
            diskAvgWriteSizeModel.setInstanceValueMap(diskAvgWriteSizeMap);
            
            StatisticsModel diskBandwidthModel = new StatisticsModel();
            diskBandwidthModel.setStatisticsName("Disk Total Bandwidth");
            Map<String, String[]> diskBandwidthMap = new HashMap();
            diskBandwidthModel.setOidValueMap(diskBandwidthMap);
            
//  ********************After Preparing the  Model Object we need to iterate the polldatas to fetch the performance stats********************                   
                
            Enumeration en = pdatas.elements();
            // One pass over the polled data. Each entry names a single statistic, and the inner
            // loop of its category then visits every element key in that category's table to fill
            // that one statistic's map.
            while(en.hasMoreElements())
            {
                // A MultiplePolledData is built from the entry's id and properties, and its
                // accessors then supply the active flag, the name and the OID used below.
                PolledData pd =(PolledData)en.nextElement();
                MultiplePolledData mpd=new MultiplePolledData();
                mpd.setId(pd.getId());
                mpd.setProperties(pd.getProperties());
                // Inactive entries are skipped entirely, so their statistic's map stays empty,
                // though its model is still handed to storeStatistcisInfo after the loop.
                if(!mpd.getActive()){
                    continue;
                }
                String pdName  =mpd.getName(); // get the Polled data Name
                boolean isExpr = false;
                // The expression check only sets isExpr; the routing below decides everything from
                // pdName.
                if(eParser.getIsExpression(mpd.getOid())){
                   isExpr = true;
                }
				// Routing is by case-insensitive substring in a fixed order: array, spfe, spbe,
				// port, volume, disk. The first match wins, so a name containing both array and
				// port goes to the array branch. For example Port_IORate lowercases to port_iorate
				// and reaches the port branch, while a name matching none of the six is ignored.
				if(pdName.toLowerCase().indexOf("array") != -1){ // check whether it is the poll data of array    
                     // Calculating the Performance STATS for ARRAY_STATS   
                    Properties arrayProps = (Properties) perfTable.get("ARRAY_STATS");
                    // perfTable maps a category name to a Properties whose keys are element
                    // identifiers and whose values are that element's counter Properties. If
                    // ARRAY_STATS is absent, this line throws outside the per-key try and the
                    // outer catch ends the processing of all remaining entries.
                    Enumeration arrayEn = arrayProps.propertyNames();
                    // The loop runs size() times and takes one key from the enumeration on each
                    // pass, so each element is visited once. The per-key try keeps a failure on
                    // one element from stopping the others.
                    for(int i=0;i<arrayProps.size();i++)
                    {
                        try{
                        String key= arrayEn.nextElement().toString(); //fetch the key for Array Properties hash table
                        Properties iterOfArrProp =(Properties) arrayProps.get(key); // this will give us the Properties for a particular Array Key
                        long value =0;
                        String[] values = null;
                        // pdName is compared for equality, so at most one branch of this chain
                        // runs per element. A name that contains array but equals none of these
                        // leaves every map untouched for all elements.
                        if(pdName.equals("ARRAY_IORate")){ // if polldata name equal to ARRAY_IORate
                        long timeInSec = System.currentTimeMillis();
                        try{
                            // A missing StatisticTime or TOTAL_IO counter makes toString throw a
                            // NullPointerException here. The surrounding catch logs it and the
                            // element gets no IO rate this poll.
                            String statisticTime = iterOfArrProp.get("StatisticTime").toString();
                            String totalIos = iterOfArrProp.get("TOTAL_IO").toString();
                            out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time :"+statisticTime);
                            long statisticsTimeInMilliSec = 0l;
                            // A blank time string skips parsing and leaves the millisecond value
                            // at zero, which triggers the current-time fallback below.
                            if(statisticTime != null && statisticTime.trim().length() > 0){
                                               try{
                                                  // The statistic time arrives as a CIM datetime
                                                  // string and is turned into epoch milliseconds
                                                  // through its Calendar. A malformed string throws
                                                  // IllegalArgumentException, which is caught here so
                                                  // the element falls back to the current time instead
                                                  // of losing its rate.
                                                  statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                               }catch (IllegalArgumentException e){
                                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String ::"+
                                                                   " StatisticsString : "+statisticTime);
                                                e.printStackTrace();
                                                }
                            }
                            // Zero means no usable time was obtained, whether the string was blank
                            // or failed to parse, so the current clock time is used instead. A
                            // parsed time of exactly zero would also take this path.
                            if(statisticsTimeInMilliSec == 0 ){
                                statisticsTimeInMilliSec = new Date().getTime();
                            }
                            out.fine("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds"+statisticsTimeInMilliSec);
                            out.fine("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                            // Milliseconds become whole seconds by truncation, so 90,500 ms
                            // becomes 90 s and 5,999 ms becomes 5 s. computeIoRate therefore
                            // receives seconds, not milliseconds.
                            timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                            out.info("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time in Seconds"+timeInSec);
                            // The element's StatisticTime entry is overwritten in place with the
                            // seconds value as a Long. updatePolledData later reads this number
                            // instead of the original CIM string for the same element.
                            iterOfArrProp.put("StatisticTime", timeInSec);
                            // The rate comes from the total IO count, the element's time in
                            // seconds and the element key. updatePolledData later passes the same
                            // key to the helper for this element.
                            BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                            // A null result is only logged, so the element is absent from the IO
                            // rate map rather than stored with a placeholder value.
                            if(ioRate != null){
                                out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate Computed :"+ioRate.toString());
                                arrayValueMap.put(key,ioRate.toString());
                            }else{
                                out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null ");
                            }
                            
                        }catch(Exception e){
                            // Any failure here, such as a non-numeric TOTAL_IO that makes the
                            // BigInteger constructor throw NumberFormatException, is logged, and
                            // the loop moves on to the next element.
                            out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                            e.printStackTrace();
                        }
                            
                        }else if(pdName.equals("ARRAY_PercentRead")){ //if polldata name equal to ARRAY_PercentRead
                            try{
                                // READ_IO and TOTAL_IO are the array table's counter names. The
                                // adapter, port, volume and disk tables use READ_IOS and
                                // TOTAL_IOS, so a lookup copied from another branch would find no
                                // value and throw.
                                String readIos = iterOfArrProp.get("READ_IO").toString();
                                String totalIos = iterOfArrProp.get("TOTAL_IO").toString();
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readIos :"+readIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                // Both counters are parsed as BigInteger before the call, so large
                                // counters cannot overflow a long. The helper gets read IOs first,
                                // then total IOs and the key; a null result adds no entry.
                                BigInteger precentRead = formulaHelper.computePercentRead(new BigInteger(readIos), new BigInteger(totalIos), key);
                                if(precentRead != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] precentRead Computed :"+precentRead.toString());
                                    arrayPercentReadValueMap.put(key,precentRead.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] Percent Read is Null ");
                                }
                                
                            }catch(Exception e){
                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Read for the Array: Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                        }else if(pdName.equals("ARRAY_PercentWrite")){ // if polldata name equal to Array_PercentWrite
                            try{
                                String writeIos = iterOfArrProp.get("WRITE_IO").toString();
                                String totalIos = iterOfArrProp.get("TOTAL_IO").toString();
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                // Write percent mirrors read percent: WRITE_IO first, then
                                // TOTAL_IO. A null result is logged and leaves the element out of
                                // the map.
                                BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos), new BigInteger(totalIos), key);
                                if(percentWrite != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite Computed :"+percentWrite.toString());
                                    arrayPercentWriteValueMap.put(key,percentWrite.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite is null ");
                                }
                            }catch(Exception e){
                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the array: Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                        }else if(pdName.equals("ARRAY Total Bandwidth")){
                            // Bandwidth copies the raw KB_TX counter unchanged into a one-element
                            // array; nothing is derived or parsed, so any present value is stored
                            // as given.
                            String[] temp = {iterOfArrProp.get("KB_TX").toString()};
                            values = temp;
                            arrayTotalBandwidthOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY_AverageReadSize")){
                            try{
                                String readIos = iterOfArrProp.get("READ_IO").toString();
                                String kbRead = iterOfArrProp.get("KBYTES_READ").toString();
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readIos :"+readIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  kbRead :"+kbRead);
                                // Average read size passes kilobytes read first and the read count
                                // second. Swapping these two arguments would still compile but
                                // feed the helper the counters in the wrong roles.
                                BigInteger avgReadSize = formulaHelper.computeAverageReadSize(new BigInteger(kbRead), new BigInteger(readIos), key);
                                if(avgReadSize != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] average Read Size  Computed :"+avgReadSize.toString());
                                    arrayAvgReadSizeMap.put(key,avgReadSize.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] average Read Size  is null");
                                }
                                
                                
                            }catch(Exception e){
                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Read Size for the array: Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                            
                        }else if(pdName.equals("ARRAY_AverageWriteSize")){
                            try{
                                String writeIos = iterOfArrProp.get("WRITE_IO").toString();
                                String kbWritten = iterOfArrProp.get("KBYTES_WRITTEN").toString();
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  kbWritten :"+kbWritten);
                                // Average write size follows the same order as read size:
                                // kilobytes written first, then the write count, then the key.
                                BigInteger avgWriteSize = formulaHelper.computeAverageWriteSize(new BigInteger(kbWritten), new BigInteger(writeIos), key);
                                if(avgWriteSize != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] average Write Size  Computed :"+avgWriteSize.toString());
                                    arrayAvgWriteSizeMap.put(key,avgWriteSize.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] average Write Size  is null " );
                                }
                            }catch(Exception e){
                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Write Size for the volume: Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                        }else if(pdName.equals("ARRAY_PercentHit")){
                            try{
                                // Percent hit needs three counters. If any one is missing, the
                                // whole computation fails in this try and the element is skipped
                                // for this statistic only.
                                String readHitIos = iterOfArrProp.get("READ_HIT_IOS").toString();
                                String writeHitIos = iterOfArrProp.get("WRITE_HIT_IOS").toString();
                                String totalIos = iterOfArrProp.get("TOTAL_IO").toString();
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeHitIos :"+writeHitIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readHitIos :"+readHitIos);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                // The helper receives write hits first, then read hits, then total
                                // IOs, although the counters are read in a different order above.
                                // This argument order must be kept when editing the call.
                                BigInteger percentHit = formulaHelper.computePercentHit(new BigInteger(writeHitIos), new BigInteger(readHitIos), new BigInteger(totalIos), key);
                                if(percentHit != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] percentHit Computed :"+percentHit.toString());
                                    arrayPercentHitValueMap.put(key, percentHit.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] percentHit is null");
                                }
                            }catch(Exception e){
                                out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Hit Percent  for the array: Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                        }else if(pdName.equals("ARRAY Total HitIOs")){
                            // The raw total hit count is copied as a string without parsing, so
                            // whatever value the table holds is stored as is.
                            arrayTotalHitIosMap.put(key,iterOfArrProp.get("EMC_TOTAL_HIT_IOS").toString());
                        }else if(pdName.equals("ARRAY Read HitIOs Ratio")){
                            // Ratio arrays put the hit count first and the IO count second; here
                            // that means read hits, then read IOs.
                            String[] tempValues = {iterOfArrProp.get("READ_HIT_IOS").toString(),iterOfArrProp.get("READ_IO").toString()};
                            values = tempValues;
                            arrayReadHitRatioOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY Write HitIOs Ratio")){
                            // The element order is the write hit count first, then the write IO
                            // count.
                            String[] tempValues = {iterOfArrProp.get("WRITE_HIT_IOS").toString(),iterOfArrProp.get("WRITE_IO").toString()};
                            values = tempValues;
                            arrayWriteHitRatioOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY Total HitIOs Ratio")){
                            // The total ratio pairs the total hit count with TOTAL_IO, again with
                            // the hit count first.
                            String[] tempValues = {iterOfArrProp.get("EMC_TOTAL_HIT_IOS").toString(),iterOfArrProp.get("TOTAL_IO").toString()};
                            values = tempValues;
                            arrayTotalHitRatioOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY Deferred WriteIOs")){
                            // The deferred and delayed write counters are stored unchanged under
                            // the element key.
                            arrayDeferredWriteIoMap.put(key, iterOfArrProp.get("EMC_DEFERRED_WRITE_IOS").toString());
                        }else if(pdName.equals("ARRAY Delayed DFWIOs")){
                            arrayDelayedDFMap.put(key, iterOfArrProp.get("EMC_DELAYED_DFWIOS").toString());
                        }else if(pdName.equals("ARRAY Write Kbytes Flushed")){
                            // The kilobyte counters in this group go into one-element arrays
                            // because their models were set up with setOidValueMap.
                            String[] temp = {iterOfArrProp.get("EMC_WRITE_KBYTES_FLUSHED").toString()};
                            values = temp;
                            arrayKbFlushedOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY KBPending Format")){
                            String[] temp = {iterOfArrProp.get("EMC_KBPENDING_FORMAT").toString()};
                            values = temp;
                            arrayKbPendingFormatOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY KBPending Flush")){
                            String[] temp = {iterOfArrProp.get("EMC_KBPENDING_FLUSH").toString()};
                            values = temp;
                            arrayKBPendingFlushOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY KBPrefetched")){
                            String[] temp = {iterOfArrProp.get("EMC_KB_PREFETCHED").toString()};
                            values = temp;
                            arrayKbPrefetchedOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY MaxKBPending Flush")){
                            String[] temp = {iterOfArrProp.get("EMC_MAX_KB_PENDING_FLUSH").toString()};
                            values = temp;
                            arrayMaxKBPendingOidMap.put(key,values);
                        }else if(pdName.equals("ARRAY NumFree Permacache Slots")){
                            // Free and used permacache slot counts are copied as plain strings
                            // into instance-value maps.
                            arrayNumFreeSlotsMap.put(key,iterOfArrProp.get("EMC_NUM_FREE_PERMA_CACHE_SLOTS").toString());
                        }else if(pdName.equals("ARRAY NumUsed Permacache Slots")){
                            arrayNumUsedSlotMap.put(key,iterOfArrProp.get("EMC_NUM_USED_PERMA_CACHE_SLOTS").toString());
                        }else if(pdName.equals("ARRAY Sequential ReadIOs")){
                            arraySequentialReadMap.put(key,iterOfArrProp.get("EMC_SEQUENTIAL_READ_IOS").toString());
                        }
                        }catch(Exception exArr){
                            // Catches failures in fetching the key and in the plain copy branches,
                            // such as a null counter. The derived branches have their own inner
                            // catches, so their errors are logged there first.
                            exArr.printStackTrace();
                            out.warning("Exception while trying to get Array Performance.");
                        }
                   }
                    
                }else if(pdName.toLowerCase().indexOf("spfe") != -1){ // check whether the poll data is spfe
                    // Calculating the Performance STATS for FE_ADAPTER_STATS   
                    Properties spFeProps = (Properties) perfTable.get("FE_ADAPTER_STATS");
                   // Front-end adapter elements come from FE_ADAPTER_STATS. As with the array
                   // table, a missing table throws here, outside the per-key try, and the outer
                   // catch ends the poll's processing.
                   Enumeration spFeNames = spFeProps.propertyNames();
                    for(int i=0;i<spFeProps.size();i++)
                    {
                        
                        try{
                            String key= spFeNames.nextElement().toString();
                            Properties iterOfSpFeProps = (Properties) spFeProps.get(key);
                            long value =0;
                            String[] values = null;
                            // Front-end bandwidth, like bandwidth in the other categories, is a
                            // one-element array holding KB_TX.
                            if(pdName.equals("SPFE Total Bandwidth")){
                                String[] temp = {iterOfSpFeProps.get("KB_TX").toString()};
                                values = temp;
                                spfeTotalBandwidthOidMap.put(key,values);
                            }else if(pdName.equals("SPFE_IORate")){
                                long timeInSec = System.currentTimeMillis();
                                try{
                                    String statisticTime = iterOfSpFeProps.get("StatisticTime").toString();
                                    // The adapter table uses TOTAL_IOS. The steps that follow
                                    // match the array IO rate: parse the CIM time, fall back to
                                    // the current clock on zero, then truncate to seconds.
                                    String totalIos = iterOfSpFeProps.get("TOTAL_IOS").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time :"+statisticTime);
                                    long statisticsTimeInMilliSec = 0l;
                                    if(statisticTime != null && statisticTime.trim().length() > 0){
                                        try{
                                          statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                        }catch (IllegalArgumentException e){
                                            out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String :: StatisticsString : "+statisticTime);
                                            e.printStackTrace();
                                        }
                                    }
                                    if(statisticsTimeInMilliSec == 0 ){
                                        statisticsTimeInMilliSec = new Date().getTime();
                                    }
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds"+statisticsTimeInMilliSec);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                                    timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time in Seconds"+timeInSec);
                                    // Rewriting StatisticTime here gives updatePolledData the
                                    // seconds value for each adapter whose IO rate was computed in
                                    // this call.
                                    iterOfSpFeProps.put("StatisticTime", timeInSec);
                                    BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                                    if(ioRate != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate Computed :"+ioRate.toString());
                                        spfeIoRateMap.put(key,ioRate.toString());
                                    }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null ");
                                    }
                                    
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                            }else if(pdName.equals("SPFE_PercentWrite")){
                                try{
                                    // The adapter write percent uses WRITE_IOS against TOTAL_IOS
                                    // and writes its result into spfeWritePercentMap under the
                                    // adapter key.
                                    String writeIos = iterOfSpFeProps.get("WRITE_IOS").toString();
                                    String totalIos = iterOfSpFeProps.get("TOTAL_IOS").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                    BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos), new BigInteger(totalIos), key);
                                    if(percentWrite != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite Computed :"+percentWrite.toString());
                                        spfeWritePercentMap.put(key,percentWrite.toString());
                                    }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite is null ");
                                    }
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the array: Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                            }else if(pdName.equals("SPFE Total HitIOs")){
                                // The remaining front-end statistics each copy one counter
                                // unchanged, keyed by the adapter.
                                spfeTotalHitMap.put(key,iterOfSpFeProps.get("EMC_TOTAL_HIT_IOS").toString());
                            }else if(pdName.equals("SPFE DeviceFlush Pending Events")){
                                spfeDeviceFlushPendingMap.put(key, iterOfSpFeProps.get("EMC_DEVICE_FLUSH_PENDING_EVENTS").toString());
                            }else if(pdName.equals("SPFE Slots Collisions")){
                                spfeSlotCollisionMap.put(key,iterOfSpFeProps.get("EMC_SLOT_COLLISIONS").toString());
                            }else if(pdName.equals("SPFE SystemFlush Pending Events")){
                                spfeSystemFlushMap.put(key,iterOfSpFeProps.get("EMC_SYS_FLUSH_PENDING_EVENTS").toString());
                            }
                            
                        }catch(Exception exFe){
                            exFe.printStackTrace();
                            out.warning("Exception while trying to get FE Adapter Performance.");
                        }
                        
                    }
                    
                    
                }else if(pdName.toLowerCase().indexOf("spbe") != -1){
                    // Calculating the Performance STATS for BE_ADAPTER_STATS   
                    Properties spBeProps = (Properties) perfTable.get("BE_ADAPTER_STATS");
                     // Back-end adapter elements come from BE_ADAPTER_STATS. Of this category's
                     // statistics, only IO rate and the read and write percentages are derived;
                     // the rest are copied.
                     Enumeration spBeNames = spBeProps.propertyNames();
                    for(int i=0;i<spBeProps.size();i++)
                    {
                        try{
                            String key= spBeNames.nextElement().toString();
                            Properties iterOfSpBeProps = (Properties) spBeProps.get(key);
                            long value =0;
                            String[] values = null;
                            if(pdName.equals("SPBE_IORate")){
                                long timeInSec = System.currentTimeMillis();
                                try{
                                    String statisticTime = iterOfSpBeProps.get("StatisticTime").toString();
                                    String totalIos = iterOfSpBeProps.get("TOTAL_IOS").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time :"+statisticTime);
                                    long statisticsTimeInMilliSec = 0l;
                                    if(statisticTime != null && statisticTime.trim().length() > 0){
                                   try{
                                      statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                   }catch (IllegalArgumentException e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String ::"+
                                                       " StatisticsString : "+statisticTime);
                                    e.printStackTrace();
                                    }
                }
                                // The same zero-means-unknown rule applies here: a blank or
                                // unparsable time falls back to the current clock before
                                // truncation to seconds.
                                if(statisticsTimeInMilliSec == 0 ){
                                    statisticsTimeInMilliSec = new Date().getTime();
                                }
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds"+statisticsTimeInMilliSec);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                                    timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time in Seconds"+timeInSec);
                                // Back-end adapters also get their StatisticTime replaced with
                                // seconds, which updatePolledData then copies as STATISTIC_TIME.
                                iterOfSpBeProps.put("StatisticTime", timeInSec);
                                BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                                if(ioRate != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate Computed :"+ioRate.toString());
                                    spbeIoRateMap.put(key,ioRate.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null ");
                                }
                                    
                                }catch(Exception e){
                                    // Unlike the other IO rate branches, this failure is logged at
                                    // info level, so it does not show when the logger only passes
                                    // warnings.
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                }else if(pdName.equals("SPBE_PercentRead")){
                                   try{
                                       // Back-end read percent uses READ_IOS and TOTAL_IOS, read
                                       // count first. A null result is logged and leaves no entry
                                       // for the adapter.
                                       String readIos = iterOfSpBeProps.get("READ_IOS").toString();
                                        String totalIos = iterOfSpBeProps.get("TOTAL_IOS").toString();
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData]  readIos :"+readIos);
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                        BigInteger percentRead = formulaHelper.computePercentRead(new BigInteger(readIos), new BigInteger(totalIos), key);
                                        if(percentRead != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] percentRead Computed :"+percentRead.toString());
                                        spbeReadPercentMap.put(key,percentRead.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite is null ");
                                        }
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                }else if(pdName.equals("SPBE_PercentWrite")){
                                    try{
                                        String writeIos = iterOfSpBeProps.get("WRITE_IOS").toString();
                                        String totalIos = iterOfSpBeProps.get("TOTAL_IOS").toString();
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                        BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos), new BigInteger(totalIos), key);
                                        if(percentWrite != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite Computed :"+percentWrite.toString());
                                        spbeWritePercentMap.put(key,percentWrite.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite is null ");
                                        }
                                    }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                }else if(pdName.equals("SPBE Total Bandwidth")){
                                   // Back-end bandwidth copies KB_TX into a one-element array,
                                   // matching its oid-value model.
                                   String[] temp =  {iterOfSpBeProps.get("KB_TX").toString()};
                                    values = temp;
                                    spbeTotalBandwidthOidMap.put(key,values);
                                }else if(pdName.equals("SPBE Total HitIOs")){
                                   spbeTotalHitMap.put(key,iterOfSpBeProps.get("EMC_TOTAL_HIT_IOS").toString());
                                }else if(pdName.equals("SPBE KBPrefetched")){
                                // The prefetch, miss and permacache counters are copied unchanged
                                // under the adapter key. A missing one throws and is caught by the
                                // per-key catch below.
                                spbeKbPrefetchedMap.put(key, iterOfSpBeProps.get("EMC_KB_PREFETCHED").toString());
                                }else if(pdName.equals("SPBE KBPrefetched NotUsed")){
                                    spbeKbPrefetchedNotUsedMap.put(key, iterOfSpBeProps.get("EMC_KB_PREFETCHED_NOT_USED").toString());
                                }else if(pdName.equals("SPBE KBPrefetched Used")){
                                    spbeKbPrefetchedUsedMap.put(key, iterOfSpBeProps.get("EMC_KB_PREFETCHED_USED").toString());
                                }else if(pdName.equals("SPBE Long MissIOs")){
                                   spbeMissLongIoMap.put(key,iterOfSpBeProps.get("EMC_LONG_MISS_IOS").toString());
                                }else if(pdName.equals("SPBE Short MissIOs")){
                                   spbeMissShortIoMap.put(key, iterOfSpBeProps.get("EMC_SHORT_MISS_IOS").toString());
                                }else if(pdName.equals("SPBE PermacacheIOs")){
                                    spbeCacheMap.put(key,iterOfSpBeProps.get("EMC_PERMA_CACHE_IOS").toString());
                                }
                            
                        }catch(Exception exBe){
                            exBe.printStackTrace();
                            out.warning("Exception while trying to get BE Adapter Performance.");
                        }
                    }
                }else if(pdName.toLowerCase().indexOf("port") != -1){
                    // Calculating the Performance STATS for PORT_STATS   
                    Properties feFcProps = (Properties) perfTable.get("PORT_STATS");
                     // Port elements come from PORT_STATS. Names reaching here include Port_IORate
                     // and FCPort Total Bandwidth, since both contain port.
                     Enumeration feFcNames = feFcProps.propertyNames();
                    for(int i=0;i<feFcProps.size();i++)
                    {
                        try{
                            String key= feFcNames.nextElement().toString();
                            Properties iterOfPortProps = (Properties) feFcProps.get(key);
                            long value =0;
                            String[] values = null;
                            // The port IO rate follows the same time parsing and conversion, but
                            // its traces log at info level rather than fine.
                            if(pdName.equals("Port_IORate")){
                                long timeInSec = System.currentTimeMillis();
                                try{
                                    String statisticTime = iterOfPortProps.get("StatisticTime").toString();
                                    String totalIos = iterOfPortProps.get("TOTAL_IOS").toString();
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time :"+statisticTime);
                                    long statisticsTimeInMilliSec = 0l;
                                    if(statisticTime != null && statisticTime.trim().length() > 0){
                                   try{
                                      statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                   }catch (IllegalArgumentException e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String ::"+
                                                       " StatisticsString : "+statisticTime);
                                    e.printStackTrace();
                                    }
                }
                                if(statisticsTimeInMilliSec == 0 ){
                                    statisticsTimeInMilliSec = new Date().getTime();
                                }
                                out.info("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds"+statisticsTimeInMilliSec);
                                out.info("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                                    timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                out.info("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time in Seconds"+timeInSec);
                                // The port's StatisticTime is replaced with seconds.
                                // updatePolledData copies only TOTAL_IOS and STATISTIC_TIME for
                                // ports, the two inputs used here.
                                iterOfPortProps.put("StatisticTime", timeInSec);
                                BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                                if(ioRate != null){
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate Computed :"+ioRate.toString());
                                    portIoRateMap.put(key,ioRate.toString());
                                }else{
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null ");
                                }
                                    
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                            }else if(pdName.equals("FCPort Total Bandwidth")){
                                // FC port bandwidth stores the port's raw KB_TX in a one-element
                                // array.
                                String[] temp = {iterOfPortProps.get("KB_TX").toString()};
                                values= temp;
                                fcPortTotalBandwidthOidMap.put(key,values);
                            }
                            
                            
                        }catch(Exception exFc){
                            exFc.printStackTrace();
                            out.warning("Exception while trying to get FCPort Performance.");
                        }
                        
                    }
                }else if(pdName.toLowerCase().indexOf("volume") != -1){
                    // Calculating the Performance STATS for VOLUME_STATS   
                    Properties volumeProps = (Properties) perfTable.get("VOLUME_STATS");
                    // Volume elements come from VOLUME_STATS, whose counters are named READ_IOS,
                    // KB_READ, KB_WRITTEN and so on, not the array table's names.
                    Enumeration volumeNames = volumeProps.propertyNames();
                    for(int i=0;i<volumeProps.size();i++)
                    {
                        
                        try{
                            String key= volumeNames.nextElement().toString();
                            Properties iterOfVolumeProps = (Properties) volumeProps.get(key);
                            long value =0;
                            String[] values = null;
                            // The volume IO rate uses the same truncate-to-seconds step; for
                            // example, a parsed time of 5,999 ms reaches the helper as 5 s.
                            if(pdName.equals("VOLUME_IORate")){
                                long timeInSec = System.currentTimeMillis();
                                try{
                                    String statisticTime = iterOfVolumeProps.get("StatisticTime").toString();
                                    String totalIos = iterOfVolumeProps.get("TOTAL_IOS").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time :"+statisticTime);
                                    long statisticsTimeInMilliSec = 0l;
                                    if(statisticTime != null && statisticTime.trim().length() > 0){
                                   try{
                                      statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                   }catch (IllegalArgumentException e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String ::"+
                                                       " StatisticsString : "+statisticTime);
                                    e.printStackTrace();
                                    }
                                    }
                                    if(statisticsTimeInMilliSec == 0 ){
                                        statisticsTimeInMilliSec = new Date().getTime();
                                    }
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds"+statisticsTimeInMilliSec);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                                    timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                    out.info("[EMCSymmetrixSMIPoll.handlePollData]  Statistics Time in Seconds"+timeInSec);
                                    // This in-place rewrite is what makes updatePolledData send
                                    // the seconds value as STATISTIC_TIME for volumes that had an
                                    // IO rate computed.
                                    iterOfVolumeProps.put("StatisticTime", timeInSec);
                                    BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                                    if(ioRate != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate Computed :"+ioRate.toString());
                                        volumeValueMap.put(key,ioRate.toString());
                                    }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null ");
                                    }
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                                    
                                    
                                }else if(pdName.equals("VOLUME_AverageReadSize")){
                                    try{
                                        String readIos = iterOfVolumeProps.get("READ_IOS").toString();
                                        String kbRead = iterOfVolumeProps.get("KB_READ").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readIos :"+readIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  kbRead :"+kbRead);
                                        // Volume average read size passes KB_READ and READ_IOS,
                                        // kilobytes first, as in the array branch.
                                        BigInteger avgReadSize = formulaHelper.computeAverageReadSize(new BigInteger(kbRead), new BigInteger(readIos), key);
                                        if(avgReadSize != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] average Read Size  Computed :"+avgReadSize.toString());
                                        volumeAvgReadSizeMap.put(key,avgReadSize.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] average Read Size  is null");
                                        }
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Read Size for the array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                               
                                }else if(pdName.equals("VOLUME_AverageWriteSize")){
                                    try{
                                        String writeIos = iterOfVolumeProps.get("WRITE_IOS").toString();
                                        String kbWritten = iterOfVolumeProps.get("KB_WRITTEN").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  kbWritten :"+kbWritten);
                                    // Volume average write size passes KB_WRITTEN first, then
                                    // WRITE_IOS.
                                    BigInteger avgWriteSize = formulaHelper.computeAverageWriteSize(new BigInteger(kbWritten), new BigInteger(writeIos), key);
                                        if(avgWriteSize != null){
                                       out.info("[EMCSymmetrixSMIPoll.handlePollData] average Write Size  Computed :"+avgWriteSize.toString());
                                        volumeAvgWriteSizeMap.put(key,avgWriteSize.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] average Write Size  is null ");
                                        }
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Write Size for the volume: Message :"+e.getMessage());
                                        e.printStackTrace();
                                }
                            }else if(pdName.equals("VOLUME_PercentRead")){
                                try{
                                           String readIos = iterOfVolumeProps.get("READ_IOS").toString();
                                        String totalIos = iterOfVolumeProps.get("TOTAL_IOS").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readIos :"+readIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                        BigInteger precentRead = formulaHelper.computePercentRead(new BigInteger(readIos), new BigInteger(totalIos), key);
                                        if(precentRead != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentRead Computed :"+precentRead.toString());
                                        volumePercentReadValueMap.put(key,precentRead.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] Percent Read is Null ");
                                        }
                                        
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Read for the Array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                }else if(pdName.equals("VOLUME_PercentWrite")){
                                    try{
                                          String writeIos = iterOfVolumeProps.get("WRITE_IOS").toString();
                                        String totalIos = iterOfVolumeProps.get("TOTAL_IOS").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeIos :"+writeIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                        BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos), new BigInteger(totalIos), key);
                                        if(percentWrite != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite Computed :"+percentWrite.toString());
                                        volumePercentWriteValueMap.put(key,percentWrite.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] precentWrite is null ");
                                        }
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                }else if(pdName.equals("VOLUME_PercentHit")){
                                    try{
                                          String readHitIos = iterOfVolumeProps.get("READ_HIT_IOS").toString();
                                        String writeHitIos = iterOfVolumeProps.get("WRITE_HIT_IOS").toString();
                                        String totalIos = iterOfVolumeProps.get("TOTAL_IOS").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  writeHitIos :"+writeHitIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  readHitIos :"+readHitIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  totalIos :"+totalIos);
                                        // Volume percent hit passes write hits, read hits and
                                        // total IOs in the same order as the array branch.
                                        BigInteger percentHit = formulaHelper.computePercentHit(new BigInteger(writeHitIos), new BigInteger(readHitIos), new BigInteger(totalIos), key);
                                        if(percentHit != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] percentHit Computed :"+percentHit.toString());
                                        volumePercentHitMap.put(key, percentHit.toString());
                                        }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] percentHit is null");
                                        }
                                        }catch(Exception e){
                                        out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Hit Percent  for the array: Message :"+e.getMessage());
                                        e.printStackTrace();
                                    }
                                }else if(pdName.equals("VOLUME Total Bandwidth")){
                                     // Volume bandwidth is the raw KB_TX counter in a one-element
                                     // array.
                                     String[] temp = {iterOfVolumeProps.get("KB_TX").toString()};
                                    values = temp;
                                    volumeTotalBandwidthOidMap.put(key,values);
                                }else if(pdName.equals("VOLUME Total HitIOs")){
                                    // The volume hit counter is named EMC_TOTAL_HITIOS, without
                                    // the underscore before IOS that the array and adapter tables
                                    // use.
                                    volumeTotalHitIoMap.put(key,iterOfVolumeProps.get("EMC_TOTAL_HITIOS").toString());
                                }else if(pdName.equals("VOLUME KBPending Flush")){
                                    // Pending-flush figures are stored as one-element arrays to
                                    // match their oid-value models.
                                    String[] temp = {iterOfVolumeProps.get("EMC_KB_PENDING_FLUSH").toString()};
                                    values = temp;
                                    volumeKbPendingFlushOidMap.put(key,values);
                                }else if(pdName.equals("VOLUME Max KBPending Flush")){
                                    String[] temp = {iterOfVolumeProps.get("EMC_MAX_KB_PENDING_FLUSH").toString()};
                                    values = temp;
                                    volumeMaxKbPendingFlushOidMap.put(key,values);
                                }else if(pdName.equals("VOLUME Sequential ReadHitIOs")){
                                    volumeSeqReadHitMap.put(key, iterOfVolumeProps.get("EMC_SEQ_READ_HITIOS").toString());
                                }else if(pdName.equals("VOLUME Sequential ReadIOs")){
                                    volumeSeqReadIoMap.put(key, iterOfVolumeProps.get("EMC_SEQ_READ_IOS").toString());
                                }else if(pdName.equals("VOLUME Sequential WriteIOs")){
                                    volumeSeqWriteIoMap.put(key, iterOfVolumeProps.get("EMC_SEQ_WRITE_IOS").toString());
                                }else if(pdName.equals("VOLUME DA ReadIOs")){
                                    // DA read and write IO counts also go into one-element arrays.
                                    String[] temp = {iterOfVolumeProps.get("EMC_DA_READS_IOS").toString()};
                                    values = temp;
                                    volumeDAReadIoOidMap.put(key,values);
                                }else if(pdName.equals("VOLUME DA WriteIOs")){
                                    String[] temp = {iterOfVolumeProps.get("EMC_DA_WRITE_IOS").toString()};
                                values = temp;
                                volumeDAWriteIoOidMap.put(key, values);
                                }else if(pdName.equals("VOLUME KBDA Prefetched")){
                                     // The KBDA and sampled counters are copied as strings into
                                     // instance-value maps, one value per volume key.
                                     volumeKbPrefetchedMap.put(key,iterOfVolumeProps.get("EMC_KB_DA_PREFETCHED").toString());
                                }else if(pdName.equals("VOLUME KBDA Prefetched Used")){
                                    volumeKBPrefetchedUsedMap.put(key, iterOfVolumeProps.get("EMC_KB_DA_PREFETCHED_USED").toString());
                                }else if(pdName.equals("VOLUME KBDA Read")){
                                    volumeKbDAReadMap.put(key, iterOfVolumeProps.get("EMC_KB_DA_READ").toString());
                                }else if(pdName.equals("VOLUME KBDA Write")){
                                    volumeKbDAWriteMap.put(key,iterOfVolumeProps.get("EMC_KB_DA_WRITE").toString());
                                }else if(pdName.equals("VOLUME Sampled Reads")){
                                    volumeSampledReadMap.put(key,iterOfVolumeProps.get("EMC_SAMPLED_READS").toString());
                                }else if(pdName.equals("VOLUME Sampled ReadsTime")){
                                volumeSampledReadTimeMap.put(key, iterOfVolumeProps.get("EMC_SAMPLED_READS_TIME").toString());
                                }else if(pdName.equals("VOLUME Sampled Writes")){
                                    volumeSampledWriteMap.put(key,iterOfVolumeProps.get("EMC_SAMPLED_WRITES").toString());
                                }else if(pdName.equals("VOLUME Sampled WritesTime")){
                                    volumeSampledWriteTimeMap.put(key, iterOfVolumeProps.get("EMC_SAMPLED_WRITES_TIME").toString());
                                }
                            
                        }catch(Exception exSv){
                            exSv.printStackTrace();
                            out.warning("Exception while trying to ge Volume  Performance.");
                        }
                        
                    }
                }else if(pdName.toLowerCase().indexOf("disk") != -1){
                    // Calculating the Performance STATS for DISK_STATS   
                    Properties diskProps = (Properties) perfTable.get("DISK_STATS");
                    // Disk elements come from DISK_STATS, whose kilobytes-read counter is KB_RX.
                    Enumeration diskNames = diskProps.propertyNames();
                    for(int i=0;i<diskProps.size();i++)
                    {
                        try{
                            String key= diskNames.nextElement().toString();
                            Properties iterOfDiskProps = (Properties) diskProps.get(key);
                            long value =0;
                            String[] values = null;
                            if(pdName.equals("DISK_IORate")){
                                long timeInSec = System.currentTimeMillis();
                                try{
                                    String statisticTime = iterOfDiskProps.get("StatisticTime").toString();
                                    String totalIos = iterOfDiskProps.get("TOTAL_IOS").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Disk Statistics Time :"+statisticTime);
                                    long statisticsTimeInMilliSec = 0l;
                                    if(statisticTime != null && statisticTime.trim().length() > 0){
                                        try{
                                             statisticsTimeInMilliSec = new CIMDateTime( statisticTime ).getCalendar().getTimeInMillis();
                                         }catch (IllegalArgumentException e){
                                          out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String ::"+
                                                             " StatisticsString : "+statisticTime);
                                          e.printStackTrace();
                                        }
                                    }
                                    if(statisticsTimeInMilliSec == 0 ){
                                        statisticsTimeInMilliSec = new Date().getTime();
                                    }
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] Statistics Time in Milli Seconds for Disk "+statisticsTimeInMilliSec);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] totalIos "+totalIos);
                                    timeInSec= TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  Disk Statistics Time in Seconds"+timeInSec);
                                    // Disks also get StatisticTime replaced with seconds, which
                                    // updatePolledData reads back for the same disk.
                                    iterOfDiskProps.put("StatisticTime", timeInSec);
                                    BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec, key);
                                       if(ioRate != null){
                                          out.info("[EMCSymmetrixSMIPoll.handlePollData]Disk   IoRate Computed :"+ioRate.toString());
                                           diskValueMap.put(key,ioRate.toString());
                                       }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] IoRate is Null for disk");
                                       }
                                    
                                   
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                            }else if(pdName.equals("DISK_AverageReadSize")){
                                try{
                                    String readIos = iterOfDiskProps.get("READ_IOS").toString();
                                    // Disk average read size reads KB_RX rather than KB_READ, then
                                    // passes it first with READ_IOS second.
                                    String kbRead = iterOfDiskProps.get("KB_RX").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] disk  readIos :"+readIos);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] disk kbRead :"+kbRead);
                                    BigInteger avgReadSize = formulaHelper.computeAverageReadSize(new BigInteger(kbRead), new BigInteger(readIos), key);
                                    if(avgReadSize != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] disk  average Read Size  Computed :"+avgReadSize.toString());
                                        diskAvgReadSizeMap.put(key,avgReadSize.toString());
                                    }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] disk  average Read Size  is null");
                                    }
                                    
                                    
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Read Size for the disk: Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                            }else if(pdName.equals("DISK_AverageWriteSize")){
                                try{
                                    String writeIos = iterOfDiskProps.get("WRITE_IOS").toString();
                                    String kbWritten = iterOfDiskProps.get("KB_WRITTEN").toString();
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  disk writeIos :"+writeIos);
                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData]  disk kbWritten :"+kbWritten);
                                    BigInteger avgWriteSize = formulaHelper.computeAverageWriteSize(new BigInteger(kbWritten), new BigInteger(writeIos), key);
                                    if(avgWriteSize != null){
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] disk average Write Size  Computed :"+avgWriteSize.toString());
                                        diskAvgWriteSizeMap.put(key,avgWriteSize.toString());
                                    }else{
                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] disk average Write Size  is null " );
                                    }
                                }catch(Exception e){
                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Average Write Size for the disk : Message :"+e.getMessage());
                                    e.printStackTrace();
                                }
                            }else if(pdName.equals("DISK_PercentRead")){
                                       try{
                                        String readIos = iterOfDiskProps.get("READ_IOS").toString();
                                        String totalIos = iterOfDiskProps.get("TOTAL_IOS").toString();
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData] disk readIos :"+readIos);
                                        out.fine("[EMCSymmetrixSMIPoll.handlePollData]  disk totalIos :"+totalIos);
                                        // Disk read percent passes READ_IOS and TOTAL_IOS to the
                                        // helper, read count first.
                                        BigInteger precentRead = formulaHelper.computePercentRead(new BigInteger(readIos), new BigInteger(totalIos), key);
                                       if(precentRead != null){
                                       out.info("[EMCSymmetrixSMIPoll.handlePollData] disk precentRead Computed :"+precentRead.toString());
                                    diskPercentReadValueMap.put(key,precentRead.toString());
                                }else{
                                       out.info("[EMCSymmetrixSMIPoll.handlePollData] disk Percent Read is Null ");
                                }
                    }catch(Exception e){
                       out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Read for the Lun: Message :"+e.getMessage());
                        e.printStackTrace();
                    }
                                        
                    }else if(pdName.equals("DISK_PercentWrite")){
                                                try{
                                                    String writeIos = iterOfDiskProps.get("WRITE_IOS").toString();
                                                    String totalIos = iterOfDiskProps.get("TOTAL_IOS").toString();
                                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] disk writeIos :"+writeIos);
                                                    out.fine("[EMCSymmetrixSMIPoll.handlePollData] disk totalIos :"+totalIos);
                                                    // Disk write percent passes WRITE_IOS first, then
                                                    // TOTAL_IOS.
                                                    BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos), new BigInteger(totalIos), key);
                                                    if(percentWrite != null){
                                                        out.info("[EMCSymmetrixSMIPoll.handlePollData] disk precentWrite Computed :"+percentWrite.toString());
                                                        diskPercentWriteValueMap.put(key,percentWrite.toString());
                                                    }else{
                                                          out.info("[EMCSymmetrixSMIPoll.handlePollData] disk precentWrite is null ");
                                                    }
                                                }catch(Exception e){
                                                    out.warning("[EMCSymmetrixSMIPoll.handlePollData] Exception while calculating the Percent Write  for the disk: Message :"+e.getMessage());
                                                    e.printStackTrace();
                                                }
                    }
                    
                    // This check stands outside the else-if chain, but it matches only when pdName
                    // equals Disk Total Bandwidth, which none of the earlier names do. So at most
                    // one disk statistic is filled per element on each pass.
                    if(pdName.equals("Disk Total Bandwidth")){
                        String[] temp = {iterOfDiskProps.get("KB_TX").toString()};
                        values = temp;
                        diskBandwidthMap.put(key,values);
                    }
                    
                }catch(Exception exDisk){
                    // A failure on one disk element, including a missing KB_TX, is logged, and the
                    // loop continues with the next disk.
                    exDisk.printStackTrace();
                    out.warning("Exception while trying to get Disk Drive Performance.");
                }
            }
            }
            }
      // Storing starts only after every polled-data entry has been routed, so each model carries
      // all elements filled across the whole loop. Models are stored one after another, including
      // any whose map stayed empty this poll.
      pollUtil.storeStatistcisInfo(agent,arrayIoRateModel);
      pollUtil.storeStatistcisInfo(agent,arrayPercentReadModel);
      pollUtil.storeStatistcisInfo(agent,arrayPercentWriteModel);
      pollUtil.storeStatistcisInfo(agent,arrayAvgReadSizeModel);
      pollUtil.storeStatistcisInfo(agent,arrayAvgWriteSizeModel);
      pollUtil.storeStatistcisInfo(agent,arrayPercentHitModel);
      pollUtil.storeStatistcisInfo(agent,arrayTotalHitIos);
      pollUtil.storeStatistcisInfo(agent,arrayReadHitRatioModel);
      pollUtil.storeStatistcisInfo(agent,arrayWriteHitRatioModel);
      pollUtil.storeStatistcisInfo(agent,arrayTotalHitRatioModel);
      pollUtil.storeStatistcisInfo(agent,arrayDeferredWriteIoModel);
      pollUtil.storeStatistcisInfo(agent,arrayDelayedDFModel);
      pollUtil.storeStatistcisInfo(agent,arrayKbFlushedModel);
      pollUtil.storeStatistcisInfo(agent,arrayKbPendingFormatModel);
      pollUtil.storeStatistcisInfo(agent,arrayKBPendingFlushModel);
      pollUtil.storeStatistcisInfo(agent,arrayKbPrefetchedModel);
      pollUtil.storeStatistcisInfo(agent,arrayMaxKBPendingModel);
      pollUtil.storeStatistcisInfo(agent,arrayNumFreeSlotsModel);
      pollUtil.storeStatistcisInfo(agent,arrayNumUsedSlotModel);
      pollUtil.storeStatistcisInfo(agent,arraySequentialReadModel);
      pollUtil.storeStatistcisInfo(agent,arrayTotalBandwidthModel);
      pollUtil.storeStatistcisInfo(agent,spfeTotalBandwidthModel);
      pollUtil.storeStatistcisInfo(agent,spfeIoRateModel);
      pollUtil.storeStatistcisInfo(agent,spfeWritePercentModel);
      pollUtil.storeStatistcisInfo(agent,spfeTotalHitModel);
      pollUtil.storeStatistcisInfo(agent,spfeDeviceFlushPendingModel);
      pollUtil.storeStatistcisInfo(agent,spfeSlotCollisionModel);
      pollUtil.storeStatistcisInfo(agent,spfeSystemFlushModel);
      pollUtil.storeStatistcisInfo(agent,spbeTotalBandwidthModel);
      pollUtil.storeStatistcisInfo(agent,spbeIoRateModel);
      pollUtil.storeStatistcisInfo(agent,spbeWritePercentModel);
      pollUtil.storeStatistcisInfo(agent,spbeReadPercentModel);
      pollUtil.storeStatistcisInfo(agent,spbeTotalHitModel);
      pollUtil.storeStatistcisInfo(agent,spbeKbPrefetchedModel);
      pollUtil.storeStatistcisInfo(agent,spbeKbPrefetchedNotUsedModel);
      pollUtil.storeStatistcisInfo(agent,spbeKbPrefetchedUsedModel);
      pollUtil.storeStatistcisInfo(agent,spbeMissLongIoModel);
      pollUtil.storeStatistcisInfo(agent,spbeMissShortIoModel);
      pollUtil.storeStatistcisInfo(agent,spbeCacheModel);
      pollUtil.storeStatistcisInfo(agent,fcPortTotalThroughputModel);
      pollUtil.storeStatistcisInfo(agent,fcPortTotalBandwidthModel);
      pollUtil.storeStatistcisInfo(agent,portIoRateModel);
      pollUtil.storeStatistcisInfo(agent,volumeIoRateModel);
      pollUtil.storeStatistcisInfo(agent,volumePercentReadModel);
      pollUtil.storeStatistcisInfo(agent,volumePercentWriteModel);
      pollUtil.storeStatistcisInfo(agent,volumeAvgReadSizeModel);
      pollUtil.storeStatistcisInfo(agent,volumeAvgWriteSizeModel);
      pollUtil.storeStatistcisInfo(agent,volumePercentHitModel);
      pollUtil.storeStatistcisInfo(agent,volumeTotalBandwidthModel);
      pollUtil.storeStatistcisInfo(agent,volumeTotalHitIoModel);
      pollUtil.storeStatistcisInfo(agent,volumeKbPendingFlushModel);
      pollUtil.storeStatistcisInfo(agent,volumeMaxKbPendingFlushModel);
      pollUtil.storeStatistcisInfo(agent,volumeSeqReadHitModel);
      pollUtil.storeStatistcisInfo(agent,volumeSeqReadIoModel);
      pollUtil.storeStatistcisInfo(agent,volumeSeqWriteIoModel);
      pollUtil.storeStatistcisInfo(agent,volumeDAReadIoModel);
      pollUtil.storeStatistcisInfo(agent,volumeDAWriteIoModel);
      pollUtil.storeStatistcisInfo(agent,volumeKbPrefetchedModel);
      pollUtil.storeStatistcisInfo(agent,volumeKBPrefetchedUsedModel);
      pollUtil.storeStatistcisInfo(agent,volumeKbDAReadModel);
      pollUtil.storeStatistcisInfo(agent,volumeKbDAWriteModel);
      pollUtil.storeStatistcisInfo(agent,volumeSampledReadModel);
      pollUtil.storeStatistcisInfo(agent,volumeSampledReadTimeModel);
      pollUtil.storeStatistcisInfo(agent,volumeSampledWriteModel);
      pollUtil.storeStatistcisInfo(agent,volumeSampledWriteTimeModel);
      pollUtil.storeStatistcisInfo(agent,diskIoRateModel);
      pollUtil.storeStatistcisInfo(agent,diskPercentReadModel);
      pollUtil.storeStatistcisInfo(agent,diskPercentWriteModel);
      pollUtil.storeStatistcisInfo(agent,diskAvgReadSizeModel);
      pollUtil.storeStatistcisInfo(agent,diskAvgWriteSizeModel);
      pollUtil.storeStatistcisInfo(agent,diskBandwidthModel);
      
      out.info("EMCSymmetrixSmiPoll.handlePollData] Update cache table method invoked for agent :"+agent);
      // The helper's per-element values are refreshed only after all statistics are computed and
      // stored, so none of this poll's formula calls can see the values written now.
      updatePolledData(agent,perfTable);
            
        }catch(Exception ex){
            // Any exception reaching here skips the remaining stores and the cache update, but not
            // the StoreData call after this block.
            out.warning("Exception while trying to set property to Polled Data");
            ex.printStackTrace();
        }
        // Runs after the try, so the CollectedInfo reaches StoreData on every call, even when
        // statistics processing failed partway.
        new StoreData(collInfo);
    }
    
  /**
   * Copies each element's current counters, under one shared set of names, into the formula
   * helper, category by category. It uses the formulaHelper and pollUtil that handlePollData
   * assigns, so it only works when called from there after they are set.
   */
  private void updatePolledData(String deviceName,Hashtable perfTable) {
  // A null or blank device name, or a null or empty table, makes the method do nothing.
  if((deviceName != null && deviceName.trim().length() > 0) && ( perfTable != null && perfTable.size() > 0)){ 
         // These six names must match the perfTable keys that handlePollData reads; the categories
         // are processed in this order.
         String[] performanceMetircs = {"ARRAY_STATS","FE_ADAPTER_STATS","BE_ADAPTER_STATS","PORT_STATS","VOLUME_STATS","DISK_STATS"};
         for(int j=0;j< performanceMetircs.length; j++){
                    out.info("EMCSymmetrixSMIPoll.updatePolledData] Fetching the performance metrics for :"+performanceMetircs[j]);
                   // A category missing from perfTable yields null here, and the next line then
                   // throws outside the per-key try. The exception leaves this method, the
                   // remaining categories are not updated, and handlePollData's outer catch logs
                   // it.
                   Properties perfProps = (Properties) perfTable.get(performanceMetircs[j]);
                    Enumeration arrayEn = perfProps.propertyNames();
                    // As in handlePollData, one key is taken per pass, and size() bounds the
                    // number of passes.
                    for(int i=0;i<perfProps.size();i++)
                    {  
                        // key starts empty so the warning below can still print something when
                        // fetching the key itself fails.
                        String key="";
                        try{
                            key= arrayEn.nextElement().toString();
                            Properties prop = (Properties) perfProps.get(key);
                            out.info("EMCSymmetrixSMIPoll.updatePolledData] Updating the polled data for Key  :"+key);
                            // Each element gets a fresh map, so names added for one element never
                            // carry over into another element's update.
                            Map<String,String> keyValueMap= new HashMap();
                            if(performanceMetircs[j].equals("ARRAY_STATS")){
                                // The array table's names TOTAL_IO, READ_IO, KBYTES_READ and the
                                // rest are renamed here to TOTAL_IOS, READ_IOS, KB_READ and
                                // similar, the same names this method sends for the other
                                // categories.
                                keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IO"));
                                // For elements whose IO rate ran in this call, StatisticTime now
                                // holds seconds; for the others it holds the table's original
                                // value.
                                keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                                keyValueMap.put("KB_READ", pollUtil.getStringValueFromProperty(prop, "KBYTES_READ"));
                                keyValueMap.put("READ_IOS", pollUtil.getStringValueFromProperty(prop, "READ_IO"));
                                keyValueMap.put("KB_WRITTEN", pollUtil.getStringValueFromProperty(prop, "KBYTES_WRITTEN"));
                                keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_IO"));
                                keyValueMap.put("WRITE_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_HIT_IOS"));
                                keyValueMap.put("READ_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "READ_HIT_IOS"));
                            }else if(performanceMetircs[j].equals("FE_ADAPTER_STATS")){
                                // Front-end adapters pass only total IOs, time and write IOs, the
                                // counters their derived statistics read.
                                keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOS"));
                                keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                                keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_IOS"));
                            }else if(performanceMetircs[j].equals("BE_ADAPTER_STATS")){
                                // Back-end adapters add READ_IOS, which their read percent uses.
                                keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOS"));
                                keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                                keyValueMap.put("READ_IOS", pollUtil.getStringValueFromProperty(prop, "READ_IOS"));
                                keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_IOS"));
                            }else if(performanceMetircs[j].equals("PORT_STATS")){
                                 // Ports carry only total IOs and time, the two inputs of the port
                                 // IO rate.
                                 keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOS"));
                                 keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                            }else if(performanceMetircs[j].equals("VOLUME_STATS")){
                                 // Volumes pass the full set, including the hit counts that volume
                                 // percent hit reads.
                                 keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOS"));
                                 keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                                 keyValueMap.put("KB_READ",pollUtil.getStringValueFromProperty(prop,"KB_READ"));
                                 keyValueMap.put("READ_IOS", pollUtil.getStringValueFromProperty(prop,"READ_IOS"));
                                 keyValueMap.put("KB_WRITTEN",pollUtil.getStringValueFromProperty(prop,"KB_WRITTEN"));
                                 keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop,"WRITE_IOS"));
                                 keyValueMap.put("WRITE_HIT_IOS",pollUtil.getStringValueFromProperty(prop,"WRITE_HIT_IOS"));
                                 keyValueMap.put("READ_HIT_IOS", pollUtil.getStringValueFromProperty(prop,"READ_HIT_IOS"));
                            }else if(performanceMetircs[j].equals("DISK_STATS")){
                                keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOS"));
                                keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                                // The disk table's KB_RX is renamed to KB_READ so the helper sees
                                // the same name as for volumes and arrays.
                                keyValueMap.put("KB_READ",pollUtil.getStringValueFromProperty(prop,"KB_RX"));
                                keyValueMap.put("READ_IOS", pollUtil.getStringValueFromProperty(prop,"READ_IOS"));
                                keyValueMap.put("KB_WRITTEN",pollUtil.getStringValueFromProperty(prop,"KB_WRITTEN"));
                                keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop,"WRITE_IOS"));
                                
                            }
                            // Called once per element with the device name, the element key that
                            // handlePollData used in its formula calls, and the renamed counters.
                            formulaHelper.updatePolledData(deviceName, key, keyValueMap);
                        }catch(Exception e){
                         // A failure for one element is logged with its key, and the loop goes on
                         // to the next element of the same category.
                         out.warning("EMCSymmetrixSMIPoll.updatePolledData]  Exception while updating the polled data in the cache table for Key :"+key);
                            e.printStackTrace();
                  }
              
          }
    }
    }
}
}
