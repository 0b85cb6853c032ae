/*
 * Loads a device's metadata model from a model id, then keeps that device's component rows and
 * polled statistics in step with what it finds. Component lists are compared by disk name, so rows
 * that are new get inserted and rows that have gone get deleted, each with a RAID event.
 * Statistics are registered as polled data, and collected values are stored through CollectedInfo
 * and StoreData. String values raise an event when they change, and numeric values become counter
 * deltas or per-second rates. The counter handlers read collinfo and timeVal, which
 * storeStatistcisInfo sets, so they need that call first on the same instance; last values live in
 * one static table shared by all instances.
 */
package com.adventnet.san.perf.util;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.ConfigurationData;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.StatisticsData;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.XMLDaoUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class StatisticsPollUtil {

    private static Logger out                     = Logger.getLogger(StatisticsPollUtil.class.getName());

    /**
     * Metadata model loaded once in the constructor; component, statistics and configuration
     * tables are all read from it.
     */
    private Model         deviceObj;

    /**
     * Collection record for the current storeStatistcisInfo call, replaced on every call; the
     * counter and expression handlers write into it, so it is null until storeStatistcisInfo has
     * run.
     */
    private CollectedInfo collinfo                = null;

    /**
     * Static map from poll key to a Hashtable of instance name to the last value seen as a string;
     * every instance of this class reads and replaces entries here through handleAndUpdateLastVal.
     */
    static Hashtable      lastValuesTable         = new Hashtable();

    /**
     * Collection time in milliseconds, set once per storeStatistcisInfo call and used as "now" for
     * rates and for $DELTA_TIME.
     */
    long                  timeVal;

    XMLDaoUtil            daoUtil                 = new XMLDaoUtil();

    EventUtilInterface    eventUtil               = new EventUtilImpl();

    /**
     * Poll API looked up once when the object is built; storeStatistcisInfo reads polled data
     * through this field.
     */
    PollAPI               pollApi                 = (PollAPI) NmsUtil.getAPI("PollAPI");

    /**
     * Used as both protocol and policy name on every PolledData registered here, and as the name
     * passed to getPolledData when storing values.
     */
    private String        statsDataName           = "";
    
    /**
     * Helper that finds poll keys, reads last stored string values and inserts configuration
     * records.
     */
    StatisticsDaoUtil util  = null;
    

    /**
     * Loading the metadata can throw, and the exception leaves the constructor, so no half-built
     * object is returned.
     */
    public StatisticsPollUtil(String modelId, String statsDataName) throws Exception {
        deviceObj = MetaDataXMLUtil.loadDeviceMetadata(modelId);
        this.statsDataName = statsDataName;
        util  =new StatisticsDaoUtil();
    }

    /**
     * Reads the device's stored rows for the named component, turns them into models, then lets
     * getDifference strip matching pairs out of both lists in place; whatever stays in the new
     * list is inserted and whatever stays in the stored list is deleted. Any exception is printed
     * and the remaining steps are skipped.
     */
    public void checkComponents(List<ComponentModel> newComponentsList, Object deviceId, String componentName) {
        out.info("[StatisticsPollUtil.checkComponents]Checking the compoennt for the modification.....");

        try {

            Map<String, Object> whereConditionMap = new HashMap<String, Object>();
            whereConditionMap.put("DEVICE_ID", deviceId);
            Component component = MetaDataXMLUtil.getComponentFromDevice(deviceObj, componentName);
            // Stored rows are filtered on DEVICE_ID only, so every component of this type for the
            // device takes part in the comparison.
            List<Map<String, Object>> keyMap = daoUtil.retreiveDataFromTable(component.getName(), deviceObj, whereConditionMap,
                                                                             false);
            // Rows become instances of the component's class by name; a null result here makes the
            // loop below throw, which the outer catch absorbs.
            List<ComponentModel> existingComponentsList = getListComponentFromMap(component.getFullClassName(), keyMap);

            for (ComponentModel componentModel : existingComponentsList) {
                out.info("[StatisticsPollUtil.checkComponents] Exisiting components VALUE========="
                                + componentModel.getPropertyMap());
            }
            out.info("[StatisticsPollUtil.checkComponents] Component Model Before adding :" + newComponentsList.size());
            // Called for its side effect on both lists; the returned map of matched pairs is not
            // used here.
            getDifference(existingComponentsList, newComponentsList, null);
            out.info("[StatisticsPollUtil.checkComponents]Component Model after adding :" + newComponentsList.size());

            // Key property names, in metadata order, decide how the event entity is built for
            // added components and which columns the delete criteria use.
            List<String> uniqueProperty = new ArrayList<String>();
            for (KeyProperty keyProp : component.getKeyColumns()) {
                uniqueProperty.add(keyProp.getProperyName());
            }
            // Severities come from the component metadata, so add and delete events can carry
            // different levels.
            String addComponentSeverity = component.getSeverity().getAddComponentSeverity();
            String deleteComponentSeverity = component.getSeverity().getDeleteComponentSevertiy();
            if (newComponentsList != null && newComponentsList.size() > 0) {
                addComponent(newComponentsList, deviceId, uniqueProperty, addComponentSeverity);
            }

            out.info("[StatusPollUtil - componentModel] Number of components about to delete:"
                            + existingComponentsList.size());
            if (existingComponentsList != null && existingComponentsList.size() > 0) {
                deleteComponents(component, existingComponentsList, uniqueProperty, deleteComponentSeverity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each model, stamps the device id into its property map and raises an "added" event, then
     * inserts all models in one call. A failing event is logged and the loop goes on, but any
     * other failure, such as a device id whose text is not a number, skips the insert for the
     * whole list. Always returns null.
     */
    public List<ComponentModel> addComponent(List<ComponentModel> componentModels, Object deviceId,
            List<String> uniqueProperty, String severity) {

        try {
            out.info("Inside the add Component Method :" + componentModels.size());
            for (ComponentModel comp : componentModels) {
                // Changes the caller's own map, so the models passed to insertRecord already carry
                // the device id.
                comp.getPropertyMap().put("deviceId", deviceId);

                // The device id must print as a whole number; otherwise Long.valueOf throws and
                // the outer catch ends the method before anything is inserted.
                Long deviceIdLong = Long.valueOf(deviceId.toString());
                String source = SANDBUtil.getMONameFromDeviceId(deviceIdLong);
                StringBuffer entity = new StringBuffer(source);
                // Key values are appended in uniqueProperty order with no separator; for a source
                // name S and key values "d0" and "5" the entity is S followed by "d05". A missing
                // key value appends the text "null".
                for (String keyName : uniqueProperty) {
                    entity = entity.append(comp.getPropertyMap().get(keyName));
                }

                try {

                    EventModel event = new EventModel();
                    event.setCategory("RAID");
                    event.setSeverity(severity);
                    event.setEntity(entity.toString());
                    event.setSource(source);
                    event.setText("Component Added  :" + entity);
                    event.setTime(System.currentTimeMillis() + "");
                    
                    // Event time is the current millisecond clock as text, taken per component.
                    eventUtil.generateEvent(event);

                } catch (Exception e) {
                    out
                                    .warning("StatisticsPollUtil -addComponent ] Exception while Generating the event for add action ");
                    e.printStackTrace();
                }
            }
            // One insert for the whole list runs after all events; an exception here is only
            // printed.
            daoUtil.insertRecord(componentModels, deviceObj);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Callers get null in every case, so the return value carries no result.
        return null;
    }

    /**
     * For each model left over, builds an AND of equality criteria, one per key column, from the
     * model's own key values and deletes the matching rows. The first exception stops the loop and
     * is logged, so later components stay in the table.
     */
    private static void deleteComponents(Component component, List<ComponentModel> componentModelList,
            List<String> uniqueProperty, String severity) throws Exception {
        out.info("[StatisticsPollUtil - deleteComponents] Started deleting the components");
        try {
            String tableName = component.getTableName();
            out.info("[StatisticsPollUtil - deleteComponents] Table Name :" + tableName);
            // Maps property names to column names so each model's values, which are keyed by
            // property name, can be matched to table columns.
            Map<String, String> keyPropertyMap = new HashMap<String, String>();
            for (KeyProperty keyProp : component.getKeyColumns()) {
                keyPropertyMap.put(keyProp.getProperyName(), keyProp.getColumnName());
            }
            out.info("[StatisticsPollUtil - deleteComponents] key property Map :" + keyPropertyMap);
            // Each model gets its own criteria and its own delete call.
            for (ComponentModel componentModel : componentModelList) {

                Map<String, Object> keyMap = componentModel.getPropertyMap();
                out.info("[StatisticsPollUtil - deleteComponents] Deleting the component :" + keyMap);
                Criteria criteria = null;
                for (Map.Entry<String, String> keyColumnEntry : keyPropertyMap.entrySet()) {
                    if (criteria == null) {
                        out.info("[StatisticsPollUtil - deleteComponents] Critirea is Null Key:"
                                        + keyColumnEntry.getKey() + "||Value:" + keyColumnEntry.getKey()
                                        + " || Column name:" + keyColumnEntry.getKey());
                        // The first key column starts the criteria; later columns are joined with
                        // and below. A model without a value for a key column passes null as the
                        // compared value.
                        criteria = new Criteria(new Column(tableName, keyColumnEntry.getValue()), keyMap.get(keyColumnEntry
                                .getKey()), 0);
                    } else {
                        out.info("[StatisticsPollUtil - deleteComponents] Critirea is Not Null Key:"
                                        + keyColumnEntry.getKey() + "||Value:" + keyColumnEntry.getKey()
                                        + " || Column name:" + keyColumnEntry.getKey());
                        // Because every key column is ANDed, only rows matching the model on all
                        // key columns are removed.
                        criteria = criteria.and(new Criteria(new Column(tableName, keyColumnEntry.getValue()), keyMap
                                .get(keyColumnEntry.getKey()), 0));
                    }
                }
                // delete only once the criteria covers every key column
                if (criteria != null) {
                    // With no key columns the criteria stays null and the model is skipped.
                    DataAccess.delete(criteria);
                }

            }
            out.info("[StatisticsPollUtil - deleteComponents] Completed deleting the components");

        } catch (Exception e) {
            out
                            .warning("[StatisticsPollUtil - deleteComponents] Exception while deleting the component ");
            e.printStackTrace();
        }

    }

    /**
     * Pairs stored and new components whose "diskName" values are equal and removes each pair from
     * both input lists. The third argument is not read. Example: stored [d0, d1] and new [d1, d2]
     * leave stored [d0] and new [d2], and return d1 in both the existing and the new common lists.
     * Any exception is swallowed, leaving removals made so far in place.
     */
    private Map<String, List<ComponentModel>> getDifference(List<ComponentModel> existingComponents,
            List<ComponentModel> newComponents, List<String> keyProperty) {
        Map<String, List<ComponentModel>> commonComponentModelMap = new HashMap<String, List<ComponentModel>>();
        List<ComponentModel> sameExistingComponents = new ArrayList<ComponentModel>();
        List<ComponentModel> sameNewComponents = new ArrayList<ComponentModel>();
        try {

            // Both loops remove through their iterators, which lets the lists shrink while they
            // are being walked.
            Iterator<ComponentModel> existingComponentModelIter = existingComponents.iterator();
            // Matching uses this single fixed property whatever the component's key columns are.
            String uniqueProperty = "diskName";
            while (existingComponentModelIter.hasNext()) {
                ComponentModel existingModel = existingComponentModelIter.next();
                Map<String, Object> existingComponentMap = existingModel.getPropertyMap();
                Iterator<ComponentModel> newComponentModelIter = newComponents.iterator();
                while (newComponentModelIter.hasNext()) {

                    ComponentModel newComponentModel = newComponentModelIter.next();
                    Map<String, Object> newComponentMap = newComponentModel.getPropertyMap();
                    // A match needs the new value to be a String equal to the stored one, so a
                    // missing or non-String diskName on the new side never matches.
                    if (newComponentMap.get(uniqueProperty) instanceof String
                                    && (newComponentMap.get(uniqueProperty)
                                                    .equals(existingComponentMap.get(uniqueProperty)))) {
                        // Remove Those Elements From the Modified Components Only
                        // To Avoid to Delete/Add Again
                        newComponentModelIter.remove();
                        // The stored model is removed right after its first match, so each stored
                        // model pairs with at most one new model. A second new model with the same
                        // disk name stays in the new list and is inserted.
                        existingComponentModelIter.remove();
                        sameExistingComponents.add(existingModel);
                        sameNewComponents.add(newComponentModel);

                        // Leaves the inner loop so the outer iterator is not used again for a
                        // model it has already removed.
                        break;
                    }
                }
            }
            // These keys are the only way to tell the two matched lists apart in the returned map.
            commonComponentModelMap.put("existingCommonComponents", sameExistingComponents);
            commonComponentModelMap.put("newCommonComponents", sameNewComponents);

        } catch (Exception e) {
        }
        return commonComponentModelMap;
    }

    /**
     * Finds the poll entry for this statistic, copies its id and properties into a
     * MultiplePolledData for counter handling, and starts a fresh CollectedInfo stamped with the
     * agent and the current time. It then makes two passes: configuration statistics with the same
     * name store string values, and raise an event when a value differs from the last one stored.
     * Statistics with the same name send each instance value through counter handling. Names are
     * compared trimmed and without case.
     */
    public void storeStatistcisInfo(String agentName, StatisticsModel statsModel) throws Exception {
        String statsName = statsModel.getStatisticsName();
        ArrayList statsNameList = new ArrayList();
        statsNameList.add(statsName);
        ArrayList pdKeys = null;
        // The list always holds the one statistic name added just above, so getPolledData always
        // runs.
        if (statsNameList == null || statsNameList.size() <= 0) {

        } else {
            pdKeys = util.getPolledData(statsDataName, statsNameList);
        }

        // here we are taking single poll key
        String pdKey = ((String) pdKeys.get(0));
        
         // Only the first poll key is used; if getPolledData returns null or no keys, the get on
         // the line above throws and the exception leaves this method before anything is stored.
         PolledData polledData = pollApi.getPolledData(pdKey);
        // Only id and properties are copied, and this object is the one handleCounter uses as its
        // poll key and settings.
        MultiplePolledData mpd = new MultiplePolledData();
        mpd.setId(polledData.getId());
        mpd.setProperties(polledData.getProperties());
      

        // One timestamp for the whole call, so all values stored here share it and rates measure
        // against it.
        timeVal = System.currentTimeMillis();
        collinfo = new CollectedInfo();
        collinfo.setAgent(agentName);
        collinfo.setTime(timeVal);

        out
                        .info("[StatisticsPollUtil - storeStatistcisInfo ] About to store the statistics information Agent Name:"
                                        + agentName + "\n Stats Name :" + statsName);

        StatisticsData statisticsData = deviceObj.getStatisticsData();
        ConfigurationData configurationData = deviceObj.getConfigurationData();
        out.info("[StatisticsPollUtil - storeStatistcisInfo ]============Configuration Statistics Data Started=========================");
        // Every configuration statistic in the metadata is visited, but only the one whose name
        // equals this model's statistic name stores anything.
        for (ConfigurationData.ConfigurationStatistics configStats : configurationData.getStatisticsList()) {
            out.info("[StatisticsPollUtil - storeStatistcisInfo ]Printing the configuraton Data from the xml :"
                            + configStats.getName());
            out.info("[StatisticsPollUtil - storeStatistcisInfo ]Storing the String value in the table :"
                            + statsModel.getStringValueMap());
            // Example: " Status " in the model matches "status" in the metadata after trim and
            // case folding.
            if (statsModel.getStatisticsName().trim().equalsIgnoreCase(configStats.getName().trim())) {
                if (statsModel.getStringValueMap() != null) {
                    for (Map.Entry<String, String> entry : statsModel.getStringValueMap().entrySet()) {
                        String key = entry.getKey();
                        
                        // The previous value is read back from the statistics table of the poll
                        // entry, not from lastValuesTable, so it survives restarts as far as that
                        // table does.
                        String lastValue = util.getLastPolledStringValue(polledData.getStatsDataTableName(), polledData.getId(), entry.getKey());
                        if (lastValue != null) {
                            // An event is raised only when both the stored and the new value are
                            // present and differ. An equal value, or a null new value with a
                            // stored one, skips the store; with no stored value the new value is
                            // stored without an event.
                            if(lastValue != null && entry.getValue() != null && !lastValue.equals(entry.getValue()) ) {
                                try {
                                    String entity = agentName + statsModel.getStatisticsName() + key;
                                    EventModel event = new EventModel();
                                    event.setCategory("RAID");
                                    event.setSeverity("2");
                                    event.setEntity(entity);
                                    event.setSource(agentName);
                                    // Example: stored "Optimal" and new "Degraded" give text
                                    // "...is changed from :Optimal to :Degraded"; the entity is
                                    // agent name, statistic name and key run together.
                                    event.setText("Status for the   :" + entity + " is changed from :" + lastValue + " to :" + entry.getValue());
                                    event.setTime(System.currentTimeMillis() + "");
                                    out.info("[StatisticsPollUtil - storeStatistcisInfo] Generating Event for :" + entity);
                                  
                                    eventUtil.generateEvent(event);
                                } catch (Exception e) {
                                    out
                                                    .warning("[StatisticsPollUtil - storeStatistcisInfo] Exception while Generating the event for add action ");
                                    e.printStackTrace();
                                }
                                
                            } else {
                                // unchanged value, nothing to store
                                continue;
                            }
                        }
                        
                        
                        // Value is filed under the property key as instance on the shared
                        // CollectedInfo.
                        collinfo.setValue(polledData, entry.getValue(), entry.getKey());
                        // A StoreData is built right after each value is set; constructing it is
                        // the only storing call made here.
                        new StoreData(collinfo);
                    }
                }
            }

        }
        out.info("[StatisticsPollUtil - storeStatistcisInfo ]=============Configuration Statistics Data Ended=========================");

        out.info("[StatisticsPollUtil - storeStatistcisInfo ]=============Statistics Data Started=========================");
        List<StatisticsData.Statistics> statisticsList = statisticsData.getStatisticsList();
        // Numeric statistics pass: the same name match decides which metadata entry's instance
        // values are processed.
        for (StatisticsData.Statistics statsData : statisticsList) {
            out.info("[StatisticsPollUtil - storeStatistcisInfo ]Printing the configuraton Data from the xml :"
                            + statsData.getName());
            out.info("[StatisticsPollUtil - storeStatistcisInfo ]Storing the Instance  value in the table :"
                            + statsModel.getInstanceValueMap());

            if (statsModel.getStatisticsName().trim().equalsIgnoreCase(statsData.getName().trim())) {
                if (statsModel.getInstanceValueMap() != null) {
                    // Values must be whole numbers in text; new BigInteger throws
                    // NumberFormatException on anything else, and with no catch here that
                    // exception ends the method and leaves later entries unstored.
                    for (Map.Entry<String, String> entry : statsModel.getInstanceValueMap().entrySet()) {
                        String key = entry.getKey();
                        // The false flag always routes to handleCounter, which computes the delta
                        // or rate and writes it into collinfo.
                        callAppropriateHandler(false, key /* instance */, mpd,
                                               null /* values */, new BigInteger(entry.getValue()));
                        new StoreData(collinfo);
                    }
                }
            }
            out.info("[StatisticsPollUtil - storeStatistcisInfo ]=============Statistics Data Ended=========================");

        }
    }

    /**
     * Expression mode evaluates an OID expression only when an array of current values is given,
     * and does nothing with a null array; counter mode uses the single value.
     */
    public void callAppropriateHandler(boolean isExpr, String key, MultiplePolledData mpd, String[] values, BigInteger value) {
        if (isExpr) {
            if (values != null) {
                getValuesForEval(key, mpd, values);
            }
        } else {
            handleCounter(value, key, mpd);
        }
    }

    /**
     * Parser state is kept per instance, and getValuesForEval overwrites it on each call.
     */
    private ExpressionParser eParser = new ExpressionParser();

    /**
     * OIDs found in the last expression handled; their positions line up with the current values
     * passed in.
     */
    private String[]         evalOids;

    /**
     * Postfix form of the last expression, evaluated after the variables are filled.
     */
    private String           postfix = "";

    /**
     * Converts the poll entry's OID expression to postfix, then fills the parser's variables: the
     * current value for each OID in save-absolutes mode, otherwise its delta from the last value.
     * $POLL_PERIOD and $DELTA_TIME are filled when the expression uses them. If any OID has no
     * earlier value outside save-absolutes mode, the new values are remembered but nothing is
     * evaluated or stored.
     */
    public void getValuesForEval(String instance, MultiplePolledData pd, String[] currValues) {
        boolean firstTime = false;
        // The OID of the polled data is taken as an expression, not as a single OID.
        postfix = eParser.convert_toPostFix(pd.getOid());
        Hashtable hash = eParser.getVariablesHash();
        // currValues needs at least one entry per OID found here, matched by position, or the loop
        // reads past its end.
        evalOids = eParser.getOIDsFromExpression(pd.getOid());

        for (int k = 0; k < evalOids.length; k++) {
            String currValue = currValues[k];
            // Last values are tracked per OID under key plus ":" plus OID, so poll key 42 with OID
            // X uses "42:X" and each OID keeps its own history per instance.
            String prevValue = handleAndUpdateLastVal(pd.getKey() + ":" + evalOids[k], currValue, instance);

            BigInteger diff = BigInteger.ZERO;
            if (prevValue != null) {
                //if the prevValue is null, then the diff is ZERO else caluclate from prevValue
                diff = findCounterDiff(new BigInteger(currValue + ""), new BigInteger(prevValue + ""), pd, evalOids[k], instance);
            }
            //in fact an Absolute is not same as Expression. Hence the check
            if (pd.getSaveAbsolutes()) {
                // Absolute mode feeds raw current values, so no earlier value is needed.
                hash.put(evalOids[k], currValue);
            } else {
                // A missing earlier value only marks the call as a first sample; the variable
                // keeps whatever it held before.
                if (prevValue == null) {
                    firstTime = true;
                } else {
                    hash.put(evalOids[k], String.valueOf(diff));
                }
            }
        }
        // Variables appear in the table only if the expression uses them, so the period is filled
        // only on demand.
        if (hash.containsKey("$POLL_PERIOD")) {
            // put the poll period
            int pollperiod = pd.getPeriod();
            hash.put("$POLL_PERIOD", String.valueOf(pollperiod));
        }
        if (hash.containsKey("$DELTA_TIME")) {
            long prevtime = pd.getLastTimeValue();
            long currenttime = timeVal;
            // Converted to whole seconds with truncation; a last time of 1,000,000 ms and a
            // current time of 1,060,500 ms give 60.
            long deltatime = (currenttime - prevtime) / 1000;
            hash.put("$DELTA_TIME", String.valueOf(deltatime));
        }
        //we need to set even if the value is NULL..the hashtable could be updated
        eParser.setVariablesHash(hash);
        // A first sample has no delta for at least one OID, so evaluating would mix old variables
        // with new ones.
        if (firstTime) {
            return;
        }
        BigInteger bg = eParser.evaluateExpr(postfix);
        if (bg != null) {
            // longValue keeps only the low 64 bits of the result.
            long val = bg.longValue();
            collinfo.setValue(pd, val, instance);
        }
    }

    /**
     * Swaps in the new value as the last value for this poll key and instance, works out the
     * change with wrap handling, then stores one of four things. In save-absolutes mode it stores
     * the raw value, or the per-second rate of change when time-averaging is on. Otherwise it
     * stores the change or its per-second rate. Without an earlier value, every case except plain
     * absolutes stores only the polled data.
     */
    private void handleCounter(BigInteger val, String instance, MultiplePolledData mulpd) {
        String key = mulpd.getKey();
        // The previous value comes back before the new one replaces it, so the first call for a
        // key and instance gets null.
        String lastVal = handleAndUpdateLastVal(key, String.valueOf(val), instance);
        BigInteger lastValueBigInteger = BigInteger.ZERO;
        // An empty stored value is taken as zero, so its delta is the whole current value.
        if (lastVal != null && lastVal.length() > 0) {
            lastValueBigInteger = new BigInteger(lastVal);
        }
        // Last poll time comes from the MultiplePolledData built by the caller.
        long lastTime = mulpd.getLastTimeValue();
        BigInteger diff = BigInteger.ZERO;
        BigInteger lastcounter = BigInteger.ZERO;
        if (lastVal != null) {
            lastcounter = lastValueBigInteger;
            diff = findCounterDiff(val, lastcounter, mulpd, mulpd.getOid(), instance);
        }
        // Absolute mode stores the value itself, changed to a rate only when time-averaging is on.
        if (mulpd.getSaveAbsolutes()) {
            if (mulpd.getTimeAvg()) {
                //average the change over the elapsed time
                if (lastVal == null) {
                    // No baseline exists, so no rate is possible; only the polled data is
                    // recorded.
                    collinfo.addPolledData(mulpd);
                    return;
                }
                //multiplied by '1000' since the times are in milliseconds
                val = diff.multiply(new BigInteger("1000")).divide(
                                                                                                 (new BigInteger(timeVal + "")).subtract(new BigInteger(
                                                                                                                                 lastTime
                                                                                                                                                 + "")));
            }
            // Without time-averaging the raw counter value is stored as text.
            collinfo.setValue(mulpd, val.toString(), instance);
            return;
        }

        // Delta mode needs a baseline; the first sample records the polled data only.
        if (lastVal == null) {
            collinfo.addPolledData(mulpd);
            return;
        }
        // Rate is change times 1000 over elapsed milliseconds: last 1000 and current 1600 with
        // times 10,000 and 70,000 ms give 600 × 1000 / 60,000 = 10 per second. Equal times divide
        // by zero and BigInteger.divide throws ArithmeticException.
        if (mulpd.getTimeAvg()) {
            //calculate average (i.e. count/time)
            //multiplied by '1000' since the times are in milliseconds
            diff = (diff.multiply(new BigInteger("1000")))
                            .divide((new BigInteger(timeVal + "")).subtract(new BigInteger(lastTime + "")));
        }
        // Delta or rate is stored as text for this instance.
        collinfo.setValue(mulpd, diff.toString(), instance);
    }

    /**
     * Returns the current minus the last counter value, treating a negative result as a 32-bit
     * counter wrap and noting the reset in collinfo's info message for the poll entry.
     */
    private BigInteger findCounterDiff(BigInteger currentValue, BigInteger lastValue, MultiplePolledData mpd, String key,
            String instance) {
        // The usual case where the counter has grown gives the plain difference.
        BigInteger diff = currentValue.subtract(lastValue);
        // 4294967295 is the largest unsigned 32-bit value, the counter range assumed here.
        Long longValue = 4294967295L;
        BigInteger hex = new BigInteger(longValue.toString());

        if (diff.compareTo(BigInteger.ZERO) < 0) {
            // the counter wrapped around
            String msg = collinfo.getInfoMessage(mpd.getKey());
            // Reset notes for one poll entry build up: the first reset gives "Counter is reset for
            // " plus key and instance, and later ones append ", " and their own key and instance.
            if (msg != null) {
                collinfo.setInfoMessage(mpd, msg + " , " + key + instance);
            } else {
                collinfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
            }
            // A negative difference is read as a 32-bit wrap: the current value is lifted by
            // 4294967295 and one is added. With a last value of 4294967290 and a current value
            // of 5 this gives 5 + 4294967295 - 4294967290 + 1 = 11.
            diff = currentValue.add(hex).subtract(lastValue).add(BigInteger.ONE);
        }

        //discard invalid differences
        if (diff.compareTo(BigInteger.ZERO) < 0 || diff.compareTo(hex) > 1) {
            // A difference that is still negative after the wrap adjustment becomes zero. This
            // happens only when the last value exceeds the current one by more than 4294967296.
            diff = BigInteger.ZERO;
        }
        // Never negative: either the plain difference, the wrap-adjusted one, or zero.
        return diff;
    }

    /**
     * Mask with every bit set except the sign bit, used to strip the sign from a stored 64-bit
     * value.
     */
    private long negatelastBit = Long.MAX_VALUE;

    /**
     * 64-bit version of handleCounter: stores the new value as a signed long string, reads the
     * previous one back as an unsigned BigInteger, and works in long arithmetic for the stored
     * result. The store rules for absolute, first-sample and time-averaged cases match
     * handleCounter.
     */
    private void handleCounter64(BigInteger bg, String instance, MultiplePolledData mulpd) {
        String key = mulpd.getKey();
        // longValue keeps the low 64 bits, so values of 2^63 and above are stored as negative
        // longs and turned back by getLastVal.
        long templong = bg.longValue();
        String lastVal = handleAndUpdateLastVal(key, Long.toString(templong), instance);
        long lastTime = mulpd.getLastTimeValue();
        long lastcounter = 0;
        long diff = 0;
        if (lastVal != null) {
            lastcounter = Long.parseLong(lastVal);
            // The stored signed long is read as unsigned before subtracting, so both sides of the
            // difference are in the same 0 to 2^64−1 range.
            BigInteger lbg = getLastVal(lastcounter);
            diff = findCounter64Diff(bg, lbg, mulpd, mulpd.getOid(), instance);
        }

        if (mulpd.getSaveAbsolutes()) {
            if (mulpd.getTimeAvg()) {
                //average the change over the elapsed time
                if (lastVal == null) {
                    collinfo.addPolledData(mulpd);
                    return;
                }
                // Absolute rate uses signed long subtraction of the raw values, not the
                // wrap-adjusted difference; elapsed time equal to zero throws ArithmeticException.
                templong = (templong - Long.parseLong(lastVal)) * 1000 / (timeVal - lastTime);
            }
            collinfo.setValue(mulpd, templong, instance);
            return;
        }

        if (lastVal == null) {
            collinfo.addPolledData(mulpd);
            return;
        }
        // Delta rate is change times 1000 over elapsed milliseconds, in long arithmetic.
        if (mulpd.getTimeAvg()) {
            //calculate diff/time
            diff = diff * 1000 / (timeVal - lastTime);
        }
        collinfo.setValue(mulpd, diff, instance);
    }

    /**
     * Turns a signed long back into its unsigned 64-bit value: non-negative values stay, negative
     * ones become value + 2^64. Example: −1 masks to 2^63−1, and setting bit 63 gives
     * 18446744073709551615.
     */
    private BigInteger getLastVal(long lastVal) {
        BigInteger bg;
        if (lastVal >= 0) {
            bg = BigInteger.valueOf(lastVal);
        } else {
            // treat the stored value as an unsigned 64-bit number
            lastVal = lastVal & negatelastBit;
            // After masking, the value holds the low 63 bits, and bit 63 is restored on the next
            // lines.
            BigInteger bg1 = BigInteger.valueOf(lastVal);
            BigInteger bg2 = BigInteger.valueOf(1).shiftLeft(63);
            bg = bg1.or(bg2);
        }
        return bg;
    }

    /**
     * Builds 2^63−1 with bit 63 set, which is 2^64−1 = 18446744073709551615, the largest unsigned
     * 64-bit value.
     */
    private BigInteger getMax() {
        long bit = Long.MAX_VALUE;
        BigInteger bg1 = BigInteger.valueOf(bit);
        BigInteger bg2 = BigInteger.valueOf(1).shiftLeft(63);
        BigInteger bg = bg1.or(bg2);
        return bg;
    }

    /**
     * Stores val as the latest value for this key and instance and returns the one it replaces, or
     * null on first use. Successive calls with "10" then "15" return null then "10".
     */
    private String handleAndUpdateLastVal(String key, String val, String instance) {
        Hashtable lastValue = null;
        // The inner table is created on first use of a key and put back each time, so later calls
        // find it.
        lastValue = (Hashtable) lastValuesTable.get(key);
        if (lastValue == null) {
            lastValue = new Hashtable();
        }
        Object lastVal = lastValue.get(instance);
        lastValue.put(instance, val);
        lastValuesTable.put(key, lastValue);
        // Values are always stored as strings, so the cast holds for anything written here.
        return (String) lastVal;
    }

    /**
     * Returns the difference as a long, treating a negative result as a 64-bit wrap by adding
     * 2^64−1, and notes the reset as findCounterDiff does.
     */
    private long findCounter64Diff(BigInteger value, BigInteger bg, MultiplePolledData mpd, String key, String instance) {
        BigInteger diff = value.subtract(bg);
        if (diff.compareTo(BigInteger.ZERO) < 0) {
            // the counter wrapped around
            String msg = collinfo.getInfoMessage(mpd.getKey());
            if (msg != null) {
                collinfo.setInfoMessage(mpd, msg + " , " + key + instance);
            } else {
                collinfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
            }
            // Example: last 18446744073709551610 and current 3 give 3 + 18446744073709551615 −
            // 18446744073709551610 = 8.
            BigInteger temp = value.add(getMax());
            diff = temp.subtract(bg);
        }
        // longValue keeps the low 64 bits, so differences of 2^63 or more come back negative.
        long longdiff = diff.longValue();
        return longdiff;
    }

    /**
     * Builds one model per stored row by creating the named class through its no-argument
     * constructor and giving it that row's map. Null or empty input gives an empty list; any
     * failure, such as a missing class or one that is not a ComponentModel, prints the error and
     * gives null.
     */
    private List<ComponentModel> getListComponentFromMap(String componentType, List<Map<String, Object>> keyMap) {

        List<ComponentModel> componentModelList = new ArrayList<ComponentModel>();
        try {
            if (keyMap != null && keyMap.size() > 0) {
                for (Map<String, Object> keyValue : keyMap) {
                    // The class lookup repeats for every row but always resolves the same name.
                    Class componentClass = Class.forName(componentType);
                    ComponentModel component = (ComponentModel) (componentClass.newInstance());
                    // The row map itself is handed to the model, so changes through the model show
                    // in the map.
                    component.setPropertyMap(keyValue);
                    componentModelList.add(component);
                }
            }
            return componentModelList;
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the text as a whole number; null or non-numeric input is logged and gives zero, so
     * callers cannot tell a failed parse from a real zero.
     */
    public static synchronized BigInteger getBigIntegerValue(String value) {
        try {
            BigInteger statsValue = new BigInteger(value);
            return statsValue;
        } catch (Exception e) {
            e.printStackTrace();
            out.warning("[StatisticsPollUtil.getBigIntegerValue] Exception while converting the value to the bigInteger for Value :"+value);
        }
        return BigInteger.ZERO;
    }

    /**
     * Registers one PolledData with the poll API for each statistics entry and then for each
     * configuration statistic. Each uses the statistic name as name and OID, the device name as
     * agent, parent and DNS name, statsDataName as protocol and policy, and a first poll one
     * minute ahead. Configuration entries also get a row in ConfigurationDataTable holding their
     * poll id. A failing entry is logged and skipped. The result is false only if something
     * escapes to the outer Throwable catch; with no poll API nothing is registered and the result
     * is still true.
     */
    public synchronized boolean insertStatsMetaData(String deviceName, Object deviceId) {
        try {
            StatisticsData statisticsData = deviceObj.getStatisticsData();
            PollAPI pollApi = null;
            // This local lookup is what every registration below uses.
            pollApi = (PollAPI) NmsUtil.getAPI("PollAPI");
            long currentTime = System.currentTimeMillis();
            // Each statistic gets its own PolledData, built fresh on every pass.
            for (StatisticsData.Statistics statistics : statisticsData.getStatisticsList()) {

                PolledData polledData = new PolledData();
                statistics.getName();
                out.info("[StatisticsPollUtil.insertStatsMetaData] Storing the statistics Data to the polled data");
                try {

                    if (pollApi != null) {
                        String statsDataTable = statisticsData.getTableName();
                        if (statsDataTable != null) {
                            // Statistics entries store the table name with a trailing "%", while
                            // configuration entries below keep the exact name.
                            statsDataTable = statsDataTable.concat("%");
                        }

                        polledData.setName(statistics.getName());
                        polledData.setOid(statistics.getName());
                        polledData.setParentObj(deviceName);
                        polledData.setDnsName(deviceName);
                        polledData.setAgent(deviceName);
                        polledData.setStatsDataTableName(statsDataTable);
                        polledData.setThreshold(true);
                        // 60000 ms puts the first poll one minute after registration; all entries
                        // in one call share the same base time.
                        polledData.setTimeVal(currentTime + 60000);
                        polledData.setProtocol(statsDataName);
                        // Save-absolutes is set, so counter handling for these entries stores raw
                        // or time-averaged values rather than plain deltas.
                        polledData.setSaveAbsolutes(true);
                        polledData.setIsMultiplePolledData(true);
                        polledData.setPolicyName(statsDataName);
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Before adding the Stats data to the database table Name :"+statisticsData.getTableName());
                        // The statistics pass registers entries only; it writes no configuration
                        // record.
                        pollApi.addPoll(polledData);
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Stats Data Added to the database");

                    } else {
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is Null");
                    }

                } catch (Exception e) {
                    out.warning("[StatisticsPolUtil-insertStatsMetaData] Exception while adding the polled data");
                    e.printStackTrace();
                }

            }
            out.info("[StatisticsPollUtil.insertStatsMetaData] Storing the Configuration Data to the polled data");
            ConfigurationData configurationData = deviceObj.getConfigurationData();
            // Configuration statistics follow the same steps and also link their poll id to the
            // component property they describe.
            for (ConfigurationData.ConfigurationStatistics statistics : configurationData.getStatisticsList()) {

                PolledData polledData = new PolledData();
                statistics.getName();
                out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is initialzed");
                out.info("[StatisticsPollUtil.insertStatsMetaData] Component Name :" + statistics.getComponentName()
                                + " || Property Id :" + statistics.getPropertyId());
                try {
                    if (pollApi != null) {
                        String configDataTable = configurationData.getTableName();
                        polledData.setName(statistics.getName());
                        polledData.setOid(statistics.getName());
                        polledData.setParentObj(deviceName);
                        polledData.setDnsName(deviceName);
                        polledData.setProtocol(statsDataName);
                        polledData.setAgent(deviceName);
                        // The configuration table name is stored as is, with no "%".
                        polledData.setStatsDataTableName(configDataTable);
                        polledData.setThreshold(true);
                        polledData.setTimeVal(currentTime + 60000);
                        polledData.setIsMultiplePolledData(true);
                        polledData.setSaveAbsolutes(true);
                        polledData.setPolicyName(statsDataName);
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Before adding the String data to the database");
                        pollApi.addPoll(polledData);
                        out.info("[StatisticsPollUtil.insertStatsMetaData] String Data Added to the database");
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Id :" + polledData.getId() + " || Name :"
                                        + polledData.getName() + " || Agent :" + polledData.getAgent());
                        // Uses the id the PolledData carries after addPoll; a failure in the
                        // insert is logged inside that method and does not stop this loop.
                        updatePollIdInConfigData(polledData.getId(), statistics, deviceId);
                    } else {
                        out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is Null");
                    }

                } catch (Exception e) {
                    out.warning("[PerformanceStatisticsUtil.insertStatsMetaData] Exception while adding the polled data");
                    e.printStackTrace();
                }

            }

        } catch (Throwable e) {
            // Also catches errors, not just exceptions, so any failure in metadata access becomes
            // a false result.
            e.printStackTrace();
            return false;
        }
        // True also covers entries that failed and were skipped inside the loops.
        return true;
    }

    /**
     * Records the poll id of a configuration statistic in the ConfigurationDataTable.
     * @param pollid
     * @param statistics
     * @param deviceId
     */
    private void updatePollIdInConfigData(long pollid, ConfigurationData.ConfigurationStatistics statistics, Object deviceId) {
        // Inserts one ConfigurationDataTable row linking the poll id to the configuration
        // statistic's instance, component, property and display name. Failures are logged and not
        // rethrown.
        out.info("[StatisticsPollUtil.updatePollIdInConfigData] Started Updating the Poll Id to the column ...");
        try {
            // The component is looked up by the statistic's component name; a name not found in
            // the metadata leads into the catch below.
            Component component = MetaDataXMLUtil.getComponentFromDevice(deviceObj, statistics.getComponentName());
            String tableName = null;
            String columnName = null;
            Map<String, Object> whereCondition = new HashMap<String, Object>();

            for (Property property : component.getProperty()) {

                out.info("[StatisticsPollUtil.updatePollIdInConfigData ]Property Id :" + property.getPropertyId());
                // Properties are scanned in metadata order until the one whose id equals the
                // statistic's property id, compared as long values.
                if (property.getPropertyId() == Long.valueOf(statistics.getPropertyId()).longValue()) {
                    tableName = (property.getTableName() != null && property.getTableName() != "") ? property.getTableName()
                                    : (component.getTableName());

                    columnName = property.getColumnName();
                    break;
                } else {
                    if (component.getKeyColumns() != null) {
                        for (KeyProperty key : component.getKeyColumns()) {
                            whereCondition.put(key.getColumnName(), null);
                        }
                    }
                }
            }
            whereCondition.put(statistics.getKeyColumn(), deviceId);
            Map<String, Object> configurationDataMap = new HashMap<String, Object>();
            // The inserted row carries the poll id with the statistic's instance name, component,
            // property and display name, plus the configuration table name from the metadata.
            configurationDataMap.put("POLL_ID", pollid);
            configurationDataMap.put("INSTANCE_NAME", statistics.getInstanceName());
            configurationDataMap.put("STATS_TABLE_NAME", deviceObj.getConfigurationData().getTableName());
            configurationDataMap.put("COMPONENT_NAME", statistics.getComponentName());
            configurationDataMap.put("TABLE_NAME_OF_INSTANCE", statistics.getTableNameOfInstance());            
            configurationDataMap.put("PROPERTY_NAME", statistics.getPropertyName());
            configurationDataMap.put("DISPLAY_NAME", statistics.getDisplayName());
            // The row goes into ConfigurationDataTable.
            util.insertStatisticsRecord("ConfigurationDataTable", configurationDataMap);
            out.info("[StatisticsPollUtil.updatePollIdInConfigData] Insert the records into the ConfigurationDataTable");
            
        } catch (Exception e) {
            out.warning("[StatisticsPollUtil.updatePollIdInConfigData]  Exception while inserting the configuration data into configuration data Table");
            e.printStackTrace();
        }

    }

    /**
     * Selects the column from rows matching the non-null entries of the where map, then writes
     * each row's value back into the same column as "POLLID:" + pollId + "##" + old value.
     * Example: poll id 7 and value "abc" give "POLLID:7##abc". A failing row is logged and the
     * next row is tried, and the connection is released at the end. Exceptions are caught inside,
     * so the declared ones never reach the caller.
     */
    public void updateValueForProperty(long pollId, String tableName, Map<String, Object> whereConditionMap, String columnName)
                    throws SQLException, QueryConstructionException {
        try {
            out.info("[StatisticsPollUtil.getValueForProperty] Table Name :" + tableName + "||\n Where Condition Map :"
                            + whereConditionMap + " || Column Name :" + columnName);
            // The select covers the target column plus every where-map column.
            SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
            selectQuery.addSelectColumn(new Column(tableName, columnName));
            Criteria criteria = null;
            // Null-valued where entries are selected as columns but not filtered on; non-null ones
            // are ANDed as equality criteria.
            for (Map.Entry<String, Object> entry : whereConditionMap.entrySet()) {

                if (whereConditionMap.get(entry.getKey()) != null) {
                    if (criteria == null) {
                        criteria = new Criteria(new Column(tableName, entry.getKey()), entry.getValue(), 0);
                    } else {
                        criteria = criteria.and(new Column(tableName, entry.getKey()), entry.getValue(), 0);
                    }
                }
                out.info("[StatisticsPollUtil.getValueForProperty] Select Column Added :" + entry.getKey());
                selectQuery.addSelectColumn(new Column(tableName, entry.getKey()));
                // Set again on each pass, so the criteria in force is the one built after the last
                // entry; if every value is null it stays null.
                selectQuery.setCriteria(criteria);
            }
            RelationalAPI relApi = RelationalAPI.getInstance();
            ConnectionPool connPool = ConnectionPool.getInstance();
            // The pooled connection is held until the finally block below closes it.
            Connection conn = connPool.getConnection();
            DataSet ds = null;
            String value = null;
            try {
                ds = relApi.executeQuery(selectQuery, conn);
                while (ds.next()) {

                    try {
                        Hashtable keyColumn = new Hashtable();
                        // A null cell value keeps value as null, which the prefix below turns into
                        // the text "null".
                        value = ds.getValue(columnName) != null ? (ds.getValue(columnName)).toString() : null;
                        out.info("[StatisticsPollUtil.getValueForProperty] Poll id With Value :<pollId:" + pollId + ">" + value);
                        // Hashtable rejects null values, so a null cell or a null where value
                        // throws here; that row is then only logged and the loop moves on.
                        keyColumn.put(columnName, value);
                        // The poll id is put in front of the old value, with "##" between them.
                        value = "POLLID:" + pollId + "##" + value;
                        for (Map.Entry<String, Object> entryMap : whereConditionMap.entrySet()) {
                            keyColumn.put(entryMap.getKey(), entryMap.getValue());
                        }
                        out.info("[StatisticsPollUtil.getValueForProperty] Key Columns :" + keyColumn + "|| Table Name :"
                                        + tableName + " || Column Name :" + columnName + " || value :" + value);
                        // Row keys for the update are the old column value plus every where-map
                        // entry.
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, tableName, columnName, value);
                        out.info("[StatisticsPollUtil.getValueForProperty] Updated the Cell Value ");
                    } catch (Exception e) {
                        out.info("[StatisticsPollUtil.getValueForProperty] Exception while fetching from the index 0 ");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // The connection is closed even when the data set is missing or fails to close.
                if (conn != null) {
                    // Closing errors are logged with the poll id and not rethrown.
                    try {
                        try {
                            if (ds != null) {
                                ds.close();
                            }
                        } finally {
                            conn.close();
                        }
                    } catch (SQLException e) {
                        out
                                        .warning("StatisticsPollUtil - updateValueForProperty] Exception while updating the property For Poll id :"
                                                        + pollId);
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
