/*
 * Turns SMI-S component property maps for one managed object into stored performance and
 * configuration statistics. The constructor loads the model's SMI configuration, and that
 * configuration drives all the later work. storeStatisticsInfo groups the components by name and
 * keeps the groups whose name contains "-STATISTICS". It matches each group to a configured
 * performance component and sends each configured statistic, by method name, to a
 * compute-and-store routine that derives one value per instance through SMISFormulaHelper.
 * storeConfigurationStats instead walks the configured config-history components, copies one raw
 * property per instance as a string value and can raise an event. Every result goes to
 * StatisticsPollUtil under the managed object name given at construction.
 */
package com.adventnet.san.datacollector.helper;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.event.util.EventConfigHelper;
import com.adventnet.san.event.util.EventConfigHelplerImpl;
import com.adventnet.san.metadata.smi.SMIConfig;
import com.adventnet.san.metadata.smi.SMIPerformace;
import com.adventnet.san.perf.util.SMISFormulaHelper;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.framework.ComponentHelper;
import com.adventnet.san.utils.framework.ComponentHelperImpl;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;

/**
 * One instance serves one managed object. Its fields are set only during construction and are just
 * read by the two public methods, so those methods may be called in either order and more than
 * once.
 */
public class SMISPerfHelperImpl implements PerfHelper {

    /**
     * Metadata loaded for the model id. Its performance section drives storeStatisticsInfo and its
     * config-history section drives storeConfigurationStats.
     */
    private SMIConfig smiConfig;


    /**
     * Receives every StatisticsModel built here. It is created from the model id and the
     * performance protocol name, so a config with no performance section makes the constructor
     * throw.
     */
    private StatisticsPollUtil statisticsPollUtil;


    /**
     * Does the arithmetic for each derived statistic and is bound to this managed object name. A
     * null result from it leaves that instance out of the stored model.
     */
    private SMISFormulaHelper formulaHelper;

    /**
     * Key for every store call made here; it is also written into event property maps as MO_NAME.
     */
    private String moName;

    private ComponentHelper componentHelper = null;

    /**
     * Raises events for configuration statistics whose config names an event configuration.
     */
    private EventConfigHelper eventConfigHelper=null;

    private static Logger out = Logger.getLogger(SMISPerfHelperImpl.class.getName());

    /**
     * Needs a modelId property in moProps. Any failure while loading the metadata or building the
     * helpers propagates out as an exception, so no partly built helper is returned to the caller.
     */
    public SMISPerfHelperImpl(Properties moProps, String moName) throws Exception {
        String modelId = moProps.getProperty("modelId");
        smiConfig = MetaDataXMLUtil.loadSMIConfigMetadata(modelId);
        out.info("SMISPerfHelperImpl.SMISPerfHelperImpl] Smi configuration is loaded");
        statisticsPollUtil = new StatisticsPollUtil(modelId, smiConfig.getPerformace().getProtocolName());
        formulaHelper = new SMISFormulaHelper(moName);
        componentHelper = new ComponentHelperImpl();
        eventConfigHelper=new EventConfigHelplerImpl();
        this.moName = moName;
    }


    /**
     * Groups the flat map by component name, keeps only the statistics groups and processes each
     * one on its own. When there are no groups at all, nothing is stored.
     */
    @Override
    public void storeStatisticsInfo(Map<String, ComponentModel>  componentInfoMap) {
        out.info("SMISPerfHelperImpl.storeStatisticsInfo] Component Map :"+componentInfoMap);
        Map<String, List<ComponentModel>> componentList = componentHelper.seperateComponentListByName(componentInfoMap);
        Map<String, List<ComponentModel>> statisticsList = seperateStatisticsInfo(componentList);
        out.info("SMISPerfDataCollectorImpl.storeStatisticsInfo] Statistics List :"+statisticsList);
        // seperateStatisticsInfo returns null only when the grouping produced no groups. A
        // non-null but empty map simply means the loop below does nothing.
        if (statisticsList == null) {
            return;
        }
        // A NumberFormatException from a non-numeric counter is not caught by the compute
        // routines. It ends this loop and skips the groups that remain.
        for (Entry<String, List<ComponentModel>> statisticsMapEntry : statisticsList.entrySet()) {
            out.info("SMISPerfHelperImpl.storeStatisticsInfo] Component Name :"+statisticsMapEntry.getKey()+" || Size :"+statisticsMapEntry.getValue().size());
            processStatsForComponent(statisticsMapEntry.getKey(), statisticsMapEntry.getValue());
        }
    }

    /**
     * To seperate the statistics information from component list
     * @param componentInfoMap
     */
    private Map<String, List<ComponentModel>> seperateStatisticsInfo(Map<String, List<ComponentModel>> componentInfoMap) {
        // Null is kept as the result for null or empty input, which lets the caller tell that case
        // apart from groups that exist but hold no statistics.
        Map<String, List<ComponentModel>> statisticsInfoMap = null;
        if (componentInfoMap != null && componentInfoMap.size() > 0) {
            statisticsInfoMap = new HashMap<String, List<ComponentModel>>();
            for (Entry<String, List<ComponentModel>> componentInfoEntry : componentInfoMap.entrySet()) {
                String componentName = componentInfoEntry.getKey();
                out.info("SMISPerfDataCollectorImpl.seperateStatisticsInfo] Component Name to check :"+componentName);
                // Matching is a case-insensitive substring test. For example, "Volume-Statistics"
                // becomes "VOLUME-STATISTICS" and is kept, while "Volume" is dropped. Null keys
                // are skipped.
                if (componentName != null && componentName.toUpperCase().indexOf("-STATISTICS") != -1) {
                    statisticsInfoMap.put(componentName, componentInfoEntry.getValue());
                }
            }
        }
        return statisticsInfoMap;
    }


    /**
     * Finds the first configured performance component whose name equals the group name, ignoring
     * case. It then runs each configured statistic of that component against the whole group of
     * models.
     */
    private void processStatsForComponent(String componentName, List<ComponentModel> statisticsModel) {
        SMIPerformace.Component statsComponent = null;
        SMIPerformace performace = smiConfig.getPerformace();
        for (Iterator iterator = performace.getComponents().iterator(); iterator.hasNext();) {
            SMIPerformace.Component component = (SMIPerformace.Component)iterator.next();
            if (componentName.equalsIgnoreCase(component.getName())) {
                statsComponent = component;
                break;
            }
        }

        if (statsComponent != null) {
            for (Iterator iterator = statsComponent.getStatisticsList().iterator(); iterator.hasNext();) {
                SMIPerformace.Component.Statistics statistics = (SMIPerformace.Component.Statistics)iterator.next();
                // Entries with a null or blank method name are skipped here instead of reaching
                // the name comparisons below.
                if(statistics.getMethodName()==null || statistics.getMethodName().trim().length()<=0){
                    continue;
                }
                out.info("SMISPerfHelperImpl.processStatsForComponent] Method Name :"+statistics.getMethodName());
                // Method names are compared, ignoring case, with the five keys exactly as spelled
                // in these branches. A configured name that matches none of them is skipped
                // without a log line. Each matching branch builds and stores its own
                // StatisticsModel, so each statistic entry leads to at most one store call.
                if (statistics.getMethodName().equalsIgnoreCase("iorate")) {
                    computeAndStoreIoRate(statisticsModel,statistics);
                } else if(statistics.getMethodName().equalsIgnoreCase("avgreadsize")){
                    computeAndStoreAvgReadSize(statisticsModel,statistics);
                }else if(statistics.getMethodName().equalsIgnoreCase("avgwritesize")){
                    computeAndStoreAvgWriteSize(statisticsModel,statistics);
                }else if(statistics.getMethodName().equalsIgnoreCase("percentread")){
                    computeAndStorePrecentRead(statisticsModel,statistics);
                }else if(statistics.getMethodName().equalsIgnoreCase("precentwrite")){
                    computeAndStorePrecentWrite(statisticsModel,statistics);
                }
            }
        }else{
            // A group with no matching configured component stores nothing.
            out.info("SMISPerfHelperImpl.processStatsForComponent] No statistics configuration found ");
        }

    }

    /**
     * Builds one model named after the statistic and adds one entry per model whose counter and
     * instance property are both present. The model is stored after the loop. args[0] names the
     * counter property and args[1] names the timestamp property.
     */
    private void computeAndStoreIoRate(List<ComponentModel> statisticsList,SMIPerformace.Component.Statistics statistics){
        out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Calculating the Io Rate");
        StatisticsModel ioRateModel=new StatisticsModel(statistics.getStatsName(),new HashMap(),null,null);
        for (Iterator iterator = statisticsList.iterator(); iterator.hasNext();) {
            ComponentModel componentModel = (ComponentModel)iterator.next();
            try{
                Map statsProp=componentModel.getPropertyMap();
                Object totalIoObj=statsProp.get(statistics.getArgs().get(0));
                if(totalIoObj!=null){
                    // The counter may be any object, but its string form must be a plain integer.
                    // Otherwise BigInteger throws NumberFormatException, which this method does
                    // not catch.
                    BigInteger totalIo=new BigInteger(totalIoObj.toString());
                    Object statisticTime=statsProp.get(statistics.getArgs().get(1));
                    long statisticsTimeInMilliSec=0;
                    // A present, non-blank timestamp is parsed as a CIM datetime string. A missing
                    // or blank one falls back to the current clock, so the helper then gets the
                    // collection time instead.
                    if(statisticTime!=null && statisticTime.toString().trim().length()>0){
                        statisticsTimeInMilliSec=new CIMDateTime(statisticTime.toString()).getCalendar().getTimeInMillis();
                    }else{
                        statisticsTimeInMilliSec=new Date().getTime();
                    }
                    // The conversion truncates: for example, 1500 ms becomes 1 s, so the formula
                    // helper only ever gets whole seconds.
                    long timeInSec=TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                    Object instanceValue=statsProp.get(statistics.getInstanceName());
                    out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Time in sec :"+timeInSec+" || Instance Name :"+instanceValue+" || total Io :"+totalIo);
                    if(instanceValue!=null){
                        // The instance string goes to the helper together with the counter and the
                        // time. A null result leaves this instance out of the model.
                        BigInteger ioRate=formulaHelper.computeIoRate(totalIo, timeInSec, instanceValue.toString());
                        if(ioRate!=null){
                            // Instances are map keys, so when two models carry the same instance
                            // value, only the later result is kept.
                            ioRateModel.getInstanceValueMap().put(instanceValue.toString(), ioRate.toString());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Instance value is null ");
                    }
                }else{
                    out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Io Rate is null ");
                }
            }catch(java.lang.NullPointerException e){
                out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Null pointer exception while calculating the io rate :"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                out.info("SMISPerfHelperImpl.computeAndStoreIoRate] Array Index Exception while calculating the io rate :"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }

        }
        // The store call is made even when no model produced a value, in which case it stores an
        // empty instance map.
        statisticsPollUtil.storeStatistcisInfo(moName, ioRateModel);
    }


    /**
     * Uses the same per-model loop as the io rate but reads two counters and no timestamp. The
     * properties named by args[0] and args[1] go, in that order, to computeAverageReadSize.
     */
    private void computeAndStoreAvgReadSize(List<ComponentModel> statisticsList,SMIPerformace.Component.Statistics statistics){
        out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Calculating the average Read Size ");
        StatisticsModel avgReadSizeModel=new StatisticsModel(statistics.getStatsName(),new HashMap(),null,null);
        for (Iterator iterator = statisticsList.iterator(); iterator.hasNext();) {
            ComponentModel componentModel = (ComponentModel)iterator.next();
            try{
                Map statsProp=componentModel.getPropertyMap();
                Object kbReadObj=statsProp.get(statistics.getArgs().get(0));
                Object readIoObj=statsProp.get(statistics.getArgs().get(1));
                // Both counters must be present. If either is missing, the model is logged and
                // contributes nothing.
                if(kbReadObj!=null && readIoObj!=null){
                    BigInteger kbRead=new BigInteger(kbReadObj.toString());
                    BigInteger readIo=new BigInteger(readIoObj.toString());
                    Object instanceValue=statsProp.get(statistics.getInstanceName());
                    out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Kb Read :"+kbRead+" || Read Io  :"+readIo+" || Instance Value :"+instanceValue);

                    if(instanceValue!=null){
                        // For example, properties args[0]=2048 and args[1]=16 with instance "V1"
                        // give a call with 2048 and 16. Any non-null result is stored under "V1"
                        // in string form.
                        BigInteger avgReadSize=formulaHelper.computeAverageReadSize(kbRead, readIo, instanceValue.toString());
                        if(avgReadSize!=null){
                            avgReadSizeModel.getInstanceValueMap().put(instanceValue.toString(), avgReadSize.toString());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Instance value is null ");
                    }
                }else{
                    out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Average Read Size  is null ");
                }
            }catch(java.lang.NullPointerException e){
                out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Null pointer exception while calculating the io rate :"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                out.info("SMISPerfHelperImpl.computeAndStoreAvgReadSize] Array Index Exception while calculating the io rate :"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }
        }
        // Stored even when empty, like the io rate model.
        statisticsPollUtil.storeStatistcisInfo(moName, avgReadSizeModel);
    }


    /**
     * Same flow as the average read size, but it calls computeAverageWriteSize. The model built
     * below, avgReadSizeModel, takes its statistic name from this config entry.
     */
    private void computeAndStoreAvgWriteSize(List<ComponentModel> statisticsList,SMIPerformace.Component.Statistics statistics){
        out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Calculating the average write size ");
        StatisticsModel avgReadSizeModel=new StatisticsModel(statistics.getStatsName(),new HashMap(),null,null);
        for (Iterator iterator = statisticsList.iterator(); iterator.hasNext();) {
            ComponentModel componentModel = (ComponentModel)iterator.next();
            try{
                Map statsProp=componentModel.getPropertyMap();
                Object kbWriteObj=statsProp.get(statistics.getArgs().get(0));
                Object wrtieIoObj=statsProp.get(statistics.getArgs().get(1));
                // Both counters are required. A missing one is logged and that model is skipped.
                if(kbWriteObj!=null && wrtieIoObj!=null){
                    BigInteger kbwritten=new BigInteger(kbWriteObj.toString());
                    BigInteger writeIo=new BigInteger(wrtieIoObj.toString());
                    Object instanceValue=statsProp.get(statistics.getInstanceName());
                    out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Kb Written :"+kbwritten+" || Write Io :"+writeIo+" || Instance Value :"+instanceValue);
                    if(instanceValue!=null){
                        // A null result from the helper leaves this instance out. With duplicate
                        // instance values, the later model wins.
                        BigInteger avgWriteSize=formulaHelper.computeAverageWriteSize(kbwritten, writeIo, instanceValue.toString());
                        if(avgWriteSize!=null){
                            avgReadSizeModel.getInstanceValueMap().put(instanceValue.toString(), avgWriteSize.toString());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Instance value is null ");
                    }
                }else{
                    out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Average Write  Size  is null ");
                }
            }catch(java.lang.NullPointerException e){
                out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Null pointer exception while calculating the Write Size:"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                out.info("SMISPerfHelperImpl.computeAndStoreAvgWriteSize] Array Index Exception while calculating the Write Size  :"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }

        }
        // One store call per statistic entry, whether or not any instance produced a value.
        statisticsPollUtil.storeStatistcisInfo(moName, avgReadSizeModel);
    }


    /**
     * Reached for method name percentread. args[0] and args[1] name the two counters, which are
     * passed in that order to computePercentRead. The integer result is stored per instance in
     * string form.
     */
    private void computeAndStorePrecentRead(List<ComponentModel> statisticsList,SMIPerformace.Component.Statistics statistics){
        out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Compute and store the percent read");
        StatisticsModel precentReadSizeModel=new StatisticsModel(statistics.getStatsName(),new HashMap(),null,null);
        for (Iterator iterator = statisticsList.iterator(); iterator.hasNext();) {
            ComponentModel componentModel = (ComponentModel)iterator.next();
            try{
                Map statsProp=componentModel.getPropertyMap();
                Object readIoObj=statsProp.get(statistics.getArgs().get(0));
                Object totalIoObj=statsProp.get(statistics.getArgs().get(1));
                // Both counters must be present for the model to count; otherwise only a log line
                // is written.
                if(readIoObj!=null && totalIoObj!=null){
                    BigInteger readIo=new BigInteger(readIoObj.toString());
                    BigInteger totalIo=new BigInteger(totalIoObj.toString());
                    Object instanceValue=statsProp.get(statistics.getInstanceName());
                    out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Read Io :"+readIo+" || Total Io :"+totalIo+" || Instance Value :"+instanceValue);
                    if(instanceValue!=null){
                        BigInteger precentRead=formulaHelper.computePercentRead(readIo, totalIo, instanceValue.toString());
                        if(precentRead!=null){
                            precentReadSizeModel.getInstanceValueMap().put(instanceValue.toString(), precentRead.toString());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Instance value is null ");
                    }
                }else{
                    out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Precent Read Size  is null ");
                }
            }catch(java.lang.NullPointerException e){
                out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Null pointer exception while calculating the Percent Read:"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                out.info("SMISPerfHelperImpl.computeAndStorePrecentRead] Array Index Exception while calculating the Precent Read:"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }
        }
        // Stored even when the map is empty.
        statisticsPollUtil.storeStatistcisInfo(moName, precentReadSizeModel);
    }

    /**
     * Reached only for method name precentwrite. args[0] and args[1] name the two counters, which
     * go in that order to computePercentWrite.
     */
    private void computeAndStorePrecentWrite(List<ComponentModel> statisticsList,SMIPerformace.Component.Statistics statistics){
        out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Compute and store the percent write");
        StatisticsModel precentWriteSizeModel=new StatisticsModel(statistics.getStatsName(),new HashMap(),null,null);
        for (Iterator iterator = statisticsList.iterator(); iterator.hasNext();) {
            ComponentModel componentModel = (ComponentModel)iterator.next();
            try{
                Map statsProp=componentModel.getPropertyMap();
                Object writeIoObj=statsProp.get(statistics.getArgs().get(0));
                Object totalIoObj=statsProp.get(statistics.getArgs().get(1));
                // A missing counter skips this model. A non-numeric one throws
                // NumberFormatException out of the method.
                if(writeIoObj!=null && totalIoObj!=null){
                    BigInteger writeIo=new BigInteger(writeIoObj.toString());
                    BigInteger totalIo=new BigInteger(totalIoObj.toString());
                    Object instanceValue=statsProp.get(statistics.getInstanceName());
                    out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Write Io :"+writeIo+" || Total Io :"+totalIo+" || Instance Value :"+instanceValue);
                    if(instanceValue!=null){
                        BigInteger precentWrite=formulaHelper.computePercentWrite(writeIo, totalIo, instanceValue.toString());
                        if(precentWrite!=null){
                            precentWriteSizeModel.getInstanceValueMap().put(instanceValue.toString(), precentWrite.toString());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Instance value is null ");
                    }
                }else{
                    out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Precent Write Size  is null ");
                }
            }catch(java.lang.NullPointerException e){
                out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Null pointer exception while calculating the Percent Write:"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                out.info("SMISPerfHelperImpl.computeAndStorePrecentWrite] Array Index Exception while calculating the Precent Write:"+componentModel.getPropertyMap());
                e.printStackTrace();
                continue;
            }
        }
        // One store call per statistic entry, even when it is empty.
        statisticsPollUtil.storeStatistcisInfo(moName, precentWriteSizeModel);
    }
    

    /**
     * Driven by the config-history section instead of the statistics groups. For each configured
     * component, it copies the raw property named by args[0] of each instance into a string-value
     * model, once per configured statistic. No exceptions are caught in this method.
     */
    @Override
    public void storeConfigurationStats(Map<String, ComponentModel> componentInfoMap){
        out.info("SMISPerfHelperImpl.storeConfigurationStats] to check the confiruation statistics");
        // A null map stores nothing and raises no events.
        if(componentInfoMap!=null){
            Map<String, List<ComponentModel>> componentList = componentHelper.seperateComponentListByName(componentInfoMap);
            SMIPerformace configHistory=smiConfig.getConfigHistory();
            if(configHistory!=null && configHistory.getComponents()!=null){
                for (Iterator iterator = configHistory.getComponents().iterator(); iterator.hasNext();) {
                    SMIPerformace.Component component = (SMIPerformace.Component)iterator.next();
                    out.info("SMISPerfHelperImpl.storeConfigurationStats] Component name to check :"+component.getName());
                    // The lookup is a plain map get, so the configured name must match the grouped
                    // name exactly. This differs from the case-insensitive match in
                    // processStatsForComponent.
                    List<ComponentModel> componentInstanceList=componentList.get(component.getName());
                    List<SMIPerformace.Component.Statistics> statisticsList=component.getStatisticsList();
                    // A component with no instances, or with no statistics list, is logged and
                    // skipped without any store call.
                    if(componentInstanceList!=null && componentInstanceList.size()>0){
                        if(statisticsList!=null){
                            for (Iterator iterator1 = statisticsList.iterator(); iterator1.hasNext();) {
                                SMIPerformace.Component.Statistics statistics = (SMIPerformace.Component.Statistics)iterator1.next();
                                 out.info("SMISPerfHelperImpl.storeConfigurationStats] Statistics Name :"+statistics.getStatsName());
                                // Values go into the string value map, the third argument, instead
                                // of the instance value map used for computed statistics, because
                                // they are stored as text with no arithmetic.
                                StatisticsModel staticsModel=new StatisticsModel(statistics.getStatsName(),null,new HashMap(),null);
                                 for (Iterator iterator2 = componentInstanceList.iterator(); iterator2.hasNext();) {
                                     ComponentModel componentModel = (ComponentModel)iterator2.next();
                                     Object instanceObj=componentModel.getPropertyMap().get(statistics.getInstanceName());
                                     Object valueObj=componentModel.getPropertyMap().get(statistics.getArgs().get(0));
                                     // Both the instance key and the value must be present. Later
                                     // instances with the same key overwrite earlier ones.
                                     if(instanceObj!=null && valueObj!=null){
                                         staticsModel.getStringValueMap().put(instanceObj.toString(), valueObj.toString());
                                         if(statistics.getEventConfigName()!=null && statistics.getEventConfigName().trim().length()>0){
                                             // MO_NAME is put into the map returned by
                                             // getPropertyMap, and that same map is then passed to
                                             // generateEventForInstance, so the event sees the
                                             // managed object name.
                                             componentModel.getPropertyMap().put("MO_NAME", moName);
                                             eventConfigHelper.generateEventForInstance(statistics.getEventConfigName(),componentModel.getPropertyMap());
                                         }
                                     }else{
                                         out.info("SMISPerfHelperImpl.storeConfigurationStats] No configuration information for statistics :"+statistics.getStatsName()+" || Instance :"+instanceObj+" || value Object :"+valueObj);
                                     }
                                 }
                                out.info("SMISPerfHelperImpl.storeConfigurationStats] Configuration Statistics Model :"+staticsModel);
                                 // One store call per configured statistic, even when no instance
                                 // supplied a value.
                                 statisticsPollUtil.storeStatistcisInfo(moName, staticsModel);
                            }
                        }else{
                            out.info("SMISPerfHelperImpl.storeConfigurationStats] no statistics configuration found for :"+component.getName());
                        }
                    }else{
                        out.info("SMISPerfHelperImpl.storeConfigurationStats] No instance found for :"+component.getName());
                    }
                }
            }else{
                out.info("SMISPerfHelperImpl.storeConfigurationStats] No Component found");
            }
        }
    }



}
