/*
 * Keeps a device's stored components and polled statistics in step with values collected from it.
 * checkComponents compares the component rows stored for a device with a freshly collected list:
 * it inserts each new one and raises an event for it, and it deletes the stored ones that were not
 * reported again. insertStatsMetaData registers one polled data entry per statistic in the device
 * metadata. storeStatistcisInfo later passes the collected values of one statistic through counter
 * or expression handlers into a CollectedInfo, which StoreData persists. Counter deltas depend on
 * the static lastValuesTable, which remembers the previous value per polled data key and instance,
 * so the first sample of each pair only primes the table.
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
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.ConfigurationData;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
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
import java.util.Properties;
import java.util.logging.Logger;

/**
 * A commmon class for both performance & Configuration statistics.
 */
public class StatisticsPollUtil {

  /**
   * Maps a status string to the integer severity that generateEvent compares with the stored one.
   */
  private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

  private static Logger out = Logger.getLogger(StatisticsPollUtil.class.getName());

  /**
   * Device metadata loaded in the constructor; it stays null when the model id is null.
   * storeStatistcisInfo checks for that, while the other methods use it directly.
   */
  private Model deviceObj;

  /**
   * Holds the values of one storeStatistcisInfo call and is recreated at the start of each call.
   * Every counter and expression handler writes into it, so those handlers only work after that
   * call has set it.
   */
  private CollectedInfo collinfo = null;

  /**
   * The <tt>Hashtable</tt> for previous counter values.
   */
  static Hashtable lastValuesTable = new Hashtable();

  /**
   * Collection time in milliseconds, set by storeStatistcisInfo before any handler runs. The
   * time-average rates and $DELTA_TIME are computed from its distance to the polled data's last
   * time value.
   */
  long timeVal;

  XMLDaoUtil daoUtil = new XMLDaoUtil();

  EventUtilInterface eventUtil = new EventUtilImpl();

  /**
   * Looked up once per instance and used by storeStatistcisInfo to fetch the registered polled
   * data by key.
   */
  PollAPI pollApi = (PollAPI) NmsUtil.getAPI("PollAPI");

  /**
   * Passed to StatisticsDaoUtil.getPolledData when looking up polled data, and set as protocol and
   * policy name on every entry that insertStatsMetaData registers.
   */
  private String statsDataName = "";

  StatisticsDaoUtil util = null;

  /**
   * Metadata is loaded only for a non-null model id; a loading failure reaches the caller, because
   * the constructor declares Exception.
   */
  public StatisticsPollUtil(String modelId, String statsDataName) throws Exception {
    if (modelId != null) {
      deviceObj = MetaDataXMLUtil.loadDeviceMetadata(modelId);
    }
    this.statsDataName = statsDataName;
    util = new StatisticsDaoUtil();
  }

  /**
   * Both lists are changed in place: newComponentsList ends up holding only the components with no
   * stored match, and the existing list only the stored ones that were not reported again. Any
   * exception is printed and swallowed, so a failure leaves the database as it was at that point.
   */
  public void checkComponents(List<ComponentModel> newComponentsList, Object deviceId,
      String componentName) {
    out.info("[StatisticsPollUtil.checkComponents]Checking the compoennt for the modification.....");
    try {
      Map<String, Object> whereConditionMap = new HashMap<String, Object>();
      whereConditionMap.put("DEVICE_ID", deviceId);
      Component component = MetaDataXMLUtil.getComponentFromDevice(deviceObj, componentName);

      // Stored rows of this device, one map per row, which are then turned into ComponentModel
      // instances of the component's configured class.
      List<Map<String, Object>> keyMap = daoUtil.retreiveDataFromTable(component.getName(),
          deviceObj, whereConditionMap, false);
      List<ComponentModel> existingComponentsList = getListComponentFromMap(
          component.getFullClassName(), keyMap);
      for (ComponentModel componentModel : existingComponentsList) {
        out.info("[StatisticsPollUtil.checkComponents] Exisiting components VALUE========="
            + componentModel.getPropertyMap());
      }
      out.info("[StatisticsPollUtil.checkComponents] Component Model Before adding :"
          + newComponentsList.size());
      // Drops the components found in both lists; the new ones left are added,
      // the existing ones left are deleted.
      getDifference(existingComponentsList, newComponentsList, null);
      out.info("[StatisticsPollUtil.checkComponents]Component Model after adding :"
          + newComponentsList.size());

      // Key property names decide both the entity text of add events and the criteria used for
      // deletes.
      List<String> uniqueProperty = new ArrayList<String>();

      for (KeyProperty keyProp : component.getKeyColumns()) {
        uniqueProperty.add(keyProp.getProperyName());
      }

      // The severity strings come from the component metadata, so add events carry whatever level
      // it configures.
      String addComponentSeverity = component.getSeverity().getAddComponentSeverity();
      String deleteComponentSeverity = component.getSeverity().getDeleteComponentSevertiy();

      if (newComponentsList != null && newComponentsList.size() > 0) {
        addComponent(newComponentsList, deviceId, uniqueProperty, addComponentSeverity);
      }

      out.info("[StatusPollUtil - componentModel] Number of components about to delete:"
          + existingComponentsList.size());
      // Stored components left unmatched by getDifference were not reported this time and are
      // deleted.
      if (existingComponentsList != null && existingComponentsList.size() > 0) {
        deleteComponents(component, existingComponentsList, uniqueProperty, deleteComponentSeverity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * For each new component, puts the device id into its property map and builds an entity from the
   * device's managed-object name followed by its key property values, with no separator. It then
   * raises a RAID event; for example, source "arr1" with key value "disk3" gives entity
   * "arr1disk3". A failing event is logged and the loop continues. Any other failure, such as a
   * device id that does not parse as a long, is printed, and the method returns null in every
   * case.
   */
  public List<ComponentModel> addComponent(List<ComponentModel> componentModels, Object deviceId,
      List<String> uniqueProperty, String severity) {
    try {
      out.info("Inside the add Component Method :" + componentModels.size());
      for (ComponentModel comp : componentModels) {
        comp.getPropertyMap().put("deviceId", deviceId);
        Long deviceIdLong = Long.valueOf(deviceId.toString());
        String source = SANDBUtil.getMONameFromDeviceId(deviceIdLong);
        StringBuffer entity = new StringBuffer(source);
        for (String keyName : uniqueProperty) {
          entity = entity.append(comp.getPropertyMap().get(keyName));
        }
        try {
          // Generating the event for the new component.
          EventModel event = new EventModel();
          event.setCategory("RAID");
          event.setSeverity(severity);
          event.setEntity(entity.toString());
          event.setSource(source);
          event.setText("Component Added  :" + entity);
          event.setTime(System.currentTimeMillis() + "");
          eventUtil.generateEvent(event);
        } catch (Exception e) {
          out.warning("StatisticsPollUtil -addComponent ] Exception while Generating the event for add action ");
          e.printStackTrace();
        }
      }
      // One insert for the whole list runs only after every component has had its event attempt.
      daoUtil.insertRecord(componentModels, deviceObj);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * For each stored component, ANDs one equality criterion (comparator 0) per key column, taking
   * the value from the component's property map under the key property name, and deletes the
   * matching rows through DataAccess. With no key columns the criteria stay null and nothing is
   * deleted. Errors are logged and swallowed, even though Exception is declared.
   */
  private static void deleteComponents(Component component,
      List<ComponentModel> componentModelList, List<String> uniqueProperty, String severity)
      throws Exception {
    out.info("[StatisticsPollUtil - deleteComponents] Started deleting the components");
    try {
      String tableName = component.getTableName();
      out.info("[StatisticsPollUtil - deleteComponents] Table Name :" + tableName);
      // Maps each key property name to its column name, so each component's value is placed on the
      // right column.
      Map<String, String> keyPropertyMap = new HashMap<String, String>();
      for (KeyProperty keyProp : component.getKeyColumns()) {
        keyPropertyMap.put(keyProp.getProperyName(), keyProp.getColumnName());

      }
      out.info("[StatisticsPollUtil - deleteComponents] key property Map :" + keyPropertyMap);
      for (ComponentModel componentModel : componentModelList) {
        Map<String, Object> keyMap = componentModel.getPropertyMap();
        // Deleting the records from the table
        out.info("[StatisticsPollUtil - deleteComponents] Deleting the component :" + keyMap);
        Criteria criteria = null;
        for (Map.Entry<String, String> keyColumnEntry : keyPropertyMap.entrySet()) {
          if (criteria == null) {
            out.info("[StatisticsPollUtil - deleteComponents] Critirea is Null Key:"
                + keyColumnEntry.getKey() + "||Value:" + keyColumnEntry.getKey() + " || Column name:"
                + keyColumnEntry.getKey());
            criteria = new Criteria(new Column(tableName, keyColumnEntry.getValue()),
                keyMap.get(keyColumnEntry.getKey()), 0);
          } else {
            out.info("[StatisticsPollUtil - deleteComponents] Critirea is Not Null Key:"
                + keyColumnEntry.getKey() + "||Value:" + keyColumnEntry.getKey() + " || Column name:"
                + keyColumnEntry.getKey());
            criteria = criteria.and(new Criteria(new Column(tableName, keyColumnEntry.getValue()),
                keyMap.get(keyColumnEntry.getKey()), 0));
          }
        }
        if (criteria != null) {
          DataAccess.delete(criteria);
        }
      }
      out.info("[StatisticsPollUtil - deleteComponents] Completed deleting the components");
    } catch (Exception e) {
      out.warning("[StatisticsPollUtil - deleteComponents] Exception while deleting the component ");
      e.printStackTrace();
    }
  }

  /**
   * Pairs each existing component with the first new component whose diskName property is a String
   * equal to the existing one's. It removes both through their iterators, so each new component is
   * matched at most once. For example, existing [d1, d2] and new [d2, d3] leave existing [d1] and
   * new [d3]. The matched pairs are returned under "existingCommonComponents" and
   * "newCommonComponents". On an exception the returned map is empty, while the lists keep the
   * removals already made.
   */
  private Map<String, List<ComponentModel>> getDifference(List<ComponentModel> existingComponents,
      List<ComponentModel> newComponents, List<String> keyProperty) {
    Map<String, List<ComponentModel>> commonComponentModelMap = new HashMap<String, List<ComponentModel>>();
    List<ComponentModel> sameExistingComponents = new ArrayList<ComponentModel>();
    List<ComponentModel> sameNewComponents = new ArrayList<ComponentModel>();
    try {
      Iterator<ComponentModel> existingComponentModelIter = existingComponents.iterator();
      // Matching compares only this one property.
      String uniqueProperty = "diskName";
      while (existingComponentModelIter.hasNext()) {
        ComponentModel existingModel = existingComponentModelIter.next();
        Map<String, Object> existingComponentMap = existingModel.getPropertyMap();
        Iterator<ComponentModel> newComponentModelIter = newComponents.iterator();
        while (newComponentModelIter.hasNext()) {
          ComponentModel newComponentModel = newComponentModelIter.next();
          Map<String, Object> newComponentMap = newComponentModel.getPropertyMap();
          // A new component without a String diskName never matches and so stays in the new list.
          if ((newComponentMap.get(uniqueProperty) instanceof String)
              && newComponentMap.get(uniqueProperty).equals(
                  existingComponentMap.get(uniqueProperty))) {
            newComponentModelIter.remove();
            existingComponentModelIter.remove();
            // adding the values to the same existing & newModel list
            sameExistingComponents.add(existingModel);
            sameNewComponents.add(newComponentModel);
            // Stops scanning, so one existing component removes at most one new component.
            break;
          }
        }
      }
      commonComponentModelMap.put("existingCommonComponents", sameExistingComponents);
      commonComponentModelMap.put("newCommonComponents", sameNewComponents);
    } catch (Exception e) {
    }
    return commonComponentModelMap;
  }

  /**
   * This method is used to store the performance statistics information after calling the Device
   * Datamodel.
   */
  public void storeStatistcisInfo(String agentName, StatisticsModel statsModel) {
    // The steps run in a fixed order: find the polled data, stamp timeVal and a fresh collinfo,
    // raise events for configuration string values, feed instance counters and OID values to the
    // handlers, then hand collinfo to StoreData. Any exception, such as a value that is not a
    // number, abandons the call before StoreData. Nothing collected in that call is then stored,
    // though events already raised stay raised.
    try {

      String statsName = statsModel.getStatisticsName();
      out
          .info("[StatisticsPollUtil - storeStatistcisInfo ] About to store the statistics information Agent Name:"
              + agentName + "||  Stats Name :" + statsName);
      ArrayList statsNameList = new ArrayList();
      statsNameList.add(statsName);
      ArrayList pdKeys = null;
      if (statsNameList != null && statsNameList.size() > 0) {
        // Asks StatisticsDaoUtil for the polled data keys of this agent and statistic under
        // statsDataName; only the first key is used.
        pdKeys = util.getPolledData(statsDataName, agentName, statsNameList);
      }
      // The device's own polled data of the statistic. An empty or null result throws here and is
      // caught below, so nothing is stored.
      String pdKey = (String) pdKeys.get(0);
      PolledData polledData = pollApi.getPolledData(pdKey);
      // Built from the registered polled data's id and properties, so the handlers record values
      // against that poll.
      MultiplePolledData mpd = new MultiplePolledData();
      mpd.setId(polledData.getId());
      mpd.setProperties(polledData.getProperties());
      
      boolean isExpr = false;
      // An OID that is an expression sends the OID value map through getValuesForEval; otherwise
      // those values have no effect.
      if (eParser.getIsExpression(mpd.getOid())) {
        out.info("[StatisticsPollUtil.storeStatistcisInfo] Oid is Set to Expression for Stats Name :" + statsModel.getStatisticsName());
        isExpr = true;
      }
      // Must be set before the handlers run, because handleCounter and getValuesForEval read
      // timeVal for their time-based division.
      timeVal = System.currentTimeMillis();
      collinfo = new CollectedInfo();
      collinfo.setAgent(agentName);
      collinfo.setTime(timeVal);

      StatisticsData statisticsData = null;
      ConfigurationData configurationData = null;
      if (deviceObj != null) {
        statisticsData = deviceObj.getStatisticsData();
        configurationData = deviceObj.getConfigurationData();
      }

      out.info("[StatisticsPollUtil - storeStatistcisInfo ]Configuration Statistics Data Started");
      if (configurationData != null) {
        for (ConfigurationData.ConfigurationStatistics configStats : configurationData
            .getStatisticsList()) {
          out
              .info("[StatisticsPollUtil - storeStatistcisInfo ]Printing the configuraton Data from the xml :"
                  + configStats.getName());
          out
              .info("[StatisticsPollUtil - storeStatistcisInfo ]Storing the String value in the table :"
                  + statsModel.getStringValueMap());
          // Only the configuration statistic whose name matches this one, ignoring case and
          // surrounding spaces, turns its string values into events, with each map key used as the
          // instance name.
          if (statsModel.getStatisticsName().trim().equalsIgnoreCase(configStats.getName().trim())
              && statsModel.getStringValueMap() != null) {
              for (Map.Entry<String, String> entry : statsModel.getStringValueMap().entrySet()) {
              String key = entry.getKey();
              generateEvent(agentName, statsModel.getStatisticsName(), key, entry.getValue());
            }
          }
        }
      }
      out.info("[StatisticsPollUtil - storeStatistcisInfo ]Configuration Statistics Data Ended");

      out.info("[StatisticsPollUtil - storeStatistcisInfo ]Storing Statistics Data Started");
      out
          .info("[StatisticsPollUtil.storeStatistcisInfo] Started Collecting the information for Statistics Model  - Poll Name :"
              + statsModel.getStatisticsName());
      if (statsModel.getInstanceValueMap() != null) {
        out.info("[StatisticsPollUtil.storeStatistcisInfo] Statistics Name :"
            + statsModel.getStatisticsName() + " || Instance Value Map :"
            + statsModel.getInstanceValueMap());
        for (Map.Entry<String, String> entry : statsModel.getInstanceValueMap().entrySet()) {
          String key = entry.getKey();
          // Instance values always take the plain counter path; a value that is not an integer
          // makes new BigInteger throw and ends the whole call.
          callAppropriateHandler(false, key, mpd, null, new BigInteger(entry.getValue()));
        }
      }
      out.info("[StatisticsPollUtil - storeStatistcisInfo ]Storing  Statistics Data Ended");

      // OID DATA
      out.info("[StatisticsPollUtil.storeStatistcisInfo] OID Data Started :"
          + statsModel.getStatisticsName());
      if (statsModel.getOidValueMap() != null) {
        for (Map.Entry<String, String[]> entry : statsModel.getOidValueMap().entrySet()) {
          String key = entry.getKey();
          out.info("StatisticsPollUtil.storeStatistcisInfo] Statistics table Name :" +mpd.getStatsDataTableName());
          // Passes the value array with a null single value, so these entries do nothing unless
          // the OID is an expression.
          callAppropriateHandler(isExpr,key, mpd, entry.getValue(), null);
        }
      }
      out.info("[StatisticsPollUtil.storeStatistcisInfo] OID Data Ended:"
          + statsModel.getStatisticsName());
      // Creating StoreData with the filled collinfo is the step that persists the collected
      // values.
      new StoreData(collinfo);

    } catch (Exception e) {
      out
          .warning("StatisticsPollUtil.storeStatistcisInfo] Exception while storing the statistics information to the databaes :for : "
              + statsModel.getStatisticsName() + "Message :" + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Expression polls use the array of values, one per OID in the expression; other polls use the
   * single counter value. The other argument is ignored, and a null in the one that is needed
   * means nothing is recorded.
   */
  public void callAppropriateHandler(boolean isExpr,String key, MultiplePolledData mpd, String[] values,
      BigInteger value) {
    if (isExpr) {
      if (values != null) {
        getValuesForEval(key, mpd, values);
      }
    } else if (value != null) {
      handleCounter(value, key, mpd);
    }
  }

  /**
   * Shared parser; its variables hash carries the OID values from setVariablesHash to evaluateExpr
   * within one getValuesForEval call.
   */
  private ExpressionParser eParser = new ExpressionParser();

  /**
   * OIDs of the current expression, in the order that currValues must follow; overwritten on every
   * call.
   */
  private String[] evalOids;

  /**
   * Postfix form of the current expression, recomputed on each getValuesForEval call.
   */
  private String postfix = "";

  /**
   * For each OID in the expression, the value at the same index of currValues is remembered under
   * the key "<polled data key>:<OID>" and the instance. The variable then gets either the absolute
   * value or the delta from findCounterDiff. In delta mode, an OID without a previous value still
   * has its value remembered but no result is set, so the first poll only primes the deltas.
   * currValues must hold at least as many entries as the expression has OIDs.
   */
  public void getValuesForEval(String instance, MultiplePolledData pd, String[] currValues) {
    boolean firstTime = false;
    postfix = eParser.convert_toPostFix(pd.getOid());

    Hashtable hash = eParser.getVariablesHash();
    evalOids = eParser.getOIDsFromExpression(pd.getOid());

    for (int k = 0; k < evalOids.length; k++) {
      String currValue = currValues[k];
      String prevValue = handleAndUpdateLastVal((pd.getKey() + ":" + evalOids[k]), currValue,
          instance);
      // Stays zero when there is no earlier value; in delta mode that case goes through firstTime
      // instead of being put into the hash.
      BigInteger diff = BigInteger.ZERO;
      if (prevValue != null) {
        diff = findCounterDiff(new BigInteger(currValue + ""), new BigInteger(prevValue + ""), pd,
            evalOids[k], instance);
      }
      if (pd.getSaveAbsolutes()) {
        hash.put(evalOids[k], currValue);
      } else {
        if (prevValue == null) {
          firstTime = true;
        } else {
          hash.put(evalOids[k], String.valueOf(diff));
        }
      }
    }
    // $POLL_PERIOD is filled only when the expression uses it, and then with the polled data's
    // period.
    if (hash.containsKey("$POLL_PERIOD")) {
      int pollperiod = pd.getPeriod();
      hash.put("$POLL_PERIOD", String.valueOf(pollperiod));
    }
    if (hash.containsKey("$DELTA_TIME")) {
      long prevtime = pd.getLastTimeValue();
      long currenttime = timeVal;
      // Milliseconds become whole seconds; for example, 1,060,000 minus 1,000,000 gives 60.
      long deltatime = (currenttime - prevtime) / 1000;
      hash.put("$DELTA_TIME", String.valueOf(deltatime));
    }
    eParser.setVariablesHash(hash);
    // Returning here still leaves the new values in lastValuesTable, so the next poll can compute
    // deltas for every OID.
    if (firstTime) {
      return;
    }
    // A null result leaves nothing recorded for this instance.
    BigInteger bgValue = eParser.evaluateExpr(postfix);
    if (bgValue != null) {
      collinfo.setValue(pd, bgValue.toString(), instance);
    }
  }

  /**
   * Reads and replaces the previous value for this polled data key and instance. It then records
   * either the absolute value or the delta, optionally turned into a per-second rate by
   * multiplying by 1000 and dividing by the milliseconds since the last time value. For example, a
   * delta of 600 over 60000 ms gives 600 * 1000 / 60000 = 10. With no previous value, delta mode
   * and absolute time-average mode only add the polled data to collinfo and set no value.
   */
  private void handleCounter(BigInteger val, String instance, MultiplePolledData mulpd) {
    String key = mulpd.getKey();
    String lastVal = handleAndUpdateLastVal(key, String.valueOf(val), instance);
    BigInteger lastValueBigInteger = BigInteger.ZERO;
    // An empty stored string counts as zero, while the null check below still decides whether a
    // delta is computed.
    if (lastVal != null && lastVal.length() > 0) {
      lastValueBigInteger = new BigInteger(lastVal);
    }
    long lastTime = mulpd.getLastTimeValue();
    BigInteger diff = BigInteger.ZERO;
    BigInteger lastcounter = BigInteger.ZERO;
    if (lastVal != null) {
      lastcounter = lastValueBigInteger;
      diff = findCounterDiff(val, lastcounter, mulpd, mulpd.getOid(), instance);
    }
    if (mulpd.getSaveAbsolutes()) {
      if (mulpd.getTimeAvg()) {
        if (lastVal == null) {
          collinfo.addPolledData(mulpd);
          return;
        }
        val = (diff.multiply(new BigInteger("1000")))
            .divide((new BigInteger(timeVal + "").subtract(new BigInteger(lastTime + ""))));
      }
      // Absolute mode without time averaging stores the raw counter, even on the first poll.
      collinfo.setValue(mulpd, val.toString(), instance);
    } else {
      if (lastVal == null) {
        collinfo.addPolledData(mulpd);
        return;
      }
      if (mulpd.getTimeAvg()) {
        diff = (diff.multiply(new BigInteger("1000"))).divide((new BigInteger(timeVal + ""))
            .subtract(new BigInteger(lastTime + "")));
      }
      collinfo.setValue(mulpd, diff.toString(), instance);
    }
  }

  /**
   * Returns current minus last; a negative difference is treated as a reset or wrap of a 32-bit
   * counter, and the OID and instance are appended to the polled data's info message.
   */
  private BigInteger findCounterDiff(BigInteger currentValue, BigInteger lastValue,
      MultiplePolledData mpd, String key, String instance) {
    BigInteger diff = currentValue.subtract(lastValue);
    // Adds 4294967295 (2^32 - 1) to a negative difference and adds one more. For example,
    // last 4294967290 and current 5 give 5 + 4294967295 - 4294967290 + 1 = 11.
    Long longValue = 4294967295l;
    BigInteger hex = new BigInteger(longValue.toString());
    if (diff.compareTo(BigInteger.ZERO) < 0) {
      // Reset notices for several instances build up in one message separated by commas, e.g.
      // "Counter is reset for x1 , x2" for key x and instances 1 and 2.
      String msg = collinfo.getInfoMessage(mpd.getKey());
      if (msg != null) {
        collinfo.setInfoMessage(mpd, msg + " , " + key + instance);
      } else {
        collinfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
      }
      diff = currentValue.add(hex).subtract(lastValue).add(BigInteger.ONE);
    }
    // Any result still negative or above 2^32 - 1 is reported as zero; for example, last 10 and
    // current 5000000000 give a difference above that limit, so zero is returned.
    if (diff.compareTo(BigInteger.ZERO) < 0 || diff.compareTo(hex) > 0) {
      diff = BigInteger.ZERO;
    }
    return diff;
  }

  /**
   * Mask with every bit set except the sign bit, used by getLastVal.
   */
  private long negatelastBit = Long.MAX_VALUE;

  /**
   * 64-bit form of handleCounter. The value is kept as a signed long in lastValuesTable and turned
   * back into its unsigned form through getLastVal before findCounter64Diff computes the delta.
   * The rate formula matches handleCounter but uses long arithmetic; for example, a delta of 1200
   * over 60000 ms gives 20.
   */
  private void handleCounter64(BigInteger bg, String instance, MultiplePolledData mulpd) {
    String key = mulpd.getKey();
    long templong = bg.longValue();
    String lastVal = handleAndUpdateLastVal(key, Long.toString(templong), instance);

    long lastTime = mulpd.getLastTimeValue();
    long lastcounter = 0;
    long diff = 0;

    if (lastVal != null) {
      lastcounter = Long.parseLong(lastVal);
      BigInteger lbg = getLastVal(lastcounter);
      diff = findCounter64Diff(bg, lbg, mulpd, mulpd.getOid(), instance);
    }
    if (mulpd.getSaveAbsolutes()) {
      if (mulpd.getTimeAvg()) {
        if (lastVal == null) {
          collinfo.addPolledData(mulpd);
          return;
        }
        // In absolute time-average mode the rate comes from the plain signed difference of the two
        // stored longs, not from the wrap-aware diff.
        templong = ((templong - Long.parseLong(lastVal)) * 1000) / (timeVal - lastTime);
      }
      collinfo.setValue(mulpd, templong, instance);
    } else {
      if (lastVal == null) {
        collinfo.addPolledData(mulpd);
        return;
      }
      if (mulpd.getTimeAvg()) {
        diff = (diff * 1000) / (timeVal - lastTime);
      }
      collinfo.setValue(mulpd, diff, instance);
    }
  }

  /**
   * Reads a stored signed long as an unsigned 64-bit value. A negative value keeps its low 63 bits
   * and gets bit 63 set again, so -1 becomes 2^64 - 1 and Long.MIN_VALUE becomes 2^63.
   */
  private BigInteger getLastVal(long lastVal) {
    BigInteger bg;
    if (lastVal >= 0) {
      bg = BigInteger.valueOf(lastVal);
    } else {
      lastVal = lastVal & (negatelastBit);
      BigInteger bg1 = BigInteger.valueOf(lastVal);
      BigInteger bg2 = BigInteger.valueOf((long) 1).shiftLeft(63);
      bg = bg1.or(bg2);
    }
    return bg;
  }

  /**
   * Builds 2^64 - 1 by setting bit 63 on Long.MAX_VALUE.
   */
  private BigInteger getMax() {
    long bit = Long.MAX_VALUE;
    BigInteger bg1 = BigInteger.valueOf(bit);
    BigInteger bg2 = BigInteger.valueOf((long) 1).shiftLeft(63);
    BigInteger bg = bg1.or(bg2);
    return bg;
  }

  /**
   * Swaps in the new value for this key and instance and returns the value it replaces, or null on
   * the first call for that pair. The table is static, so all instances of this class share the
   * remembered values. Later BigInteger parsing of the returned string relies on the stored text
   * being numeric.
   */
  private String handleAndUpdateLastVal(String key, String val, String instance) {
    Hashtable lastValue = null;
    lastValue = (Hashtable) lastValuesTable.get(key);
    if (lastValue == null) {
      lastValue = new Hashtable();
    }
    Object lastVal = lastValue.get(instance);
    lastValue.put(instance, val);
    // Putting the inner table back matters only when it was just created; otherwise it replaces
    // the table with itself.
    lastValuesTable.put(key, lastValue);

    return (String) lastVal;
  }

  /**
   * On a negative difference it logs the reset the same way as findCounterDiff and adds 2^64 - 1.
   * So last 18446744073709551610 and current 4 give 4 + 18446744073709551615 -
   * 18446744073709551610 = 9. The result is narrowed with longValue, which keeps only its low 64
   * bits.
   */
  private long findCounter64Diff(BigInteger value, BigInteger bg, MultiplePolledData mpd,
      String key, String instance) {
    BigInteger diff = value.subtract(bg);
    if (diff.compareTo(BigInteger.ZERO) < 0) {
      String msg = collinfo.getInfoMessage(mpd.getKey());
      if (msg != null) {
        collinfo.setInfoMessage(mpd, msg + " , " + key + instance);
      } else {
        collinfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
      }
      BigInteger temp = value.add(getMax());
      diff = temp.subtract(bg);
    }
    long longdiff = diff.longValue();
    return longdiff;
  }

  /**
   * Builds one instance of the named ComponentModel class per stored row, each holding that row's
   * map as its properties; the class needs an accessible no-argument constructor. A null or empty
   * row list gives an empty list, and any failure gives null.
   */
  private List<ComponentModel> getListComponentFromMap(String componentType,
      List<Map<String, Object>> keyMap) {
    List<ComponentModel> componentModelList = new ArrayList<ComponentModel>();
    try {
      if (keyMap != null && keyMap.size() > 0) {
        for (Map<String, Object> keyValue : keyMap) {
          Class componentClass = Class.forName(componentType);
          ComponentModel component = (ComponentModel) componentClass.newInstance();
          component.setPropertyMap(keyValue);
          componentModelList.add(component);
        }
      }
      return componentModelList;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Parses the value, returning zero when it cannot be converted.
   * 
   * @param value the value to convert
   */
  public synchronized static BigInteger getBigIntegerValue(String value) {
    // A null value also ends in the catch and gives zero, as does text such as "12a".
    try {
      BigInteger statsValue = new BigInteger(value);
      return statsValue;
    } catch (Exception e) {
      e.printStackTrace();
      out
          .warning("[StatisticsPollUtil.getBigIntegerValue] Exception while converting the value to the bigInteger for Value :"
              + value);
      return BigInteger.ZERO;
    }
  }

  /**
   * This method is used to insert the data into the Meta data for corresponding to the device data
   * description URL.
   * 
   * @param deviceName Device Name
   * @param deviceId Device Id
   * @return false if an unexpected error occurred, otherwise true
   */

  public synchronized boolean insertStatsMetaData(String deviceName, Object deviceId) {
    // Each statistic and each configuration statistic becomes a multiple polled data entry for the
    // device name, first due one minute after now and saving absolute values. A failure for one
    // entry is logged and the loop moves on, so the method can return true with some entries
    // missing. False comes only from a failure outside those loops, such as missing device
    // metadata or statistics data.
    try {
      StatisticsData statisticsData = deviceObj.getStatisticsData();
      // Initailize the polldata
      PollAPI pollApi = null;
      // A local lookup shadows the pollApi field; when it returns null, every entry is skipped
      // with a log line and the method still returns true.
      pollApi = (PollAPI) NmsUtil.getAPI("PollAPI");
      long currentTime = System.currentTimeMillis();

      // Performance Statistics data
      for (StatisticsData.Statistics statistics : statisticsData.getStatisticsList()) {
        PolledData polledData = new PolledData();
        statistics.getName();

        out
            .info("[StatisticsPollUtil.insertStatsMetaData] Storing the statistics Data to the polled data");
        try {
          if (pollApi != null) {
            String statsDataTable = statisticsData.getTableName();
            out.info("StatisticsPollUtil.insertStatsMetaData] Stats data table name :"+statsDataTable);
            if (statsDataTable != null) {
              // The trailing % is added to the performance table name only; configuration entries
              // keep their table name unchanged.
              statsDataTable = statsDataTable.concat("%");
            }
            polledData.setName(statistics.getName());
            polledData.setOid(statistics.getName());
            polledData.setParentObj(deviceName);
            polledData.setDnsName(deviceName);
            polledData.setAgent(deviceName);
            polledData.setStatsDataTableName(statsDataTable);
            polledData.setThreshold(true);
            // The first poll time is 60000 ms, one minute, after the start of this call.
            polledData.setTimeVal(currentTime + 60000);
            polledData.setProtocol(statsDataName);
            polledData.setSaveAbsolutes(true);
            polledData.setIsMultiplePolledData(true);
            polledData.setPolicyName(statsDataName);
            // Added the unit to the polled data.
            if (statistics.getUnits() != null && statistics.getUnits().trim().length() > 0) {
              // The unit is set only when it has non-blank text.
              polledData.setUserProperty("unit", statistics.getUnits());
            }
            out.info("StatisticsPollUtil.insertStatsMetaData] Stats data table name :"+polledData.getStatsDataTableName());
            out
            .info("[StatisticsPollUtil.insertStatsMetaData] Before adding the Stats data to the database table Name :"+ statisticsData.getTableName());
            pollApi.addPoll(polledData);
            out.info("[StatisticsPollUtil.insertStatsMetaData] Stats Data Added to the database");
          } else {
            out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is Null");
          }
        } catch (Exception e) {
          out
              .warning("[StatisticsPolUtil-insertStatsMetaData] Exception while adding the polled data");
          e.printStackTrace();
        }

      }

      // Configuration data :
      out.info("[StatisticsPollUtil.insertStatsMetaData] Storing the Configuration Data to the polled data");
      ConfigurationData configurationData = deviceObj.getConfigurationData();
      // Configuration data is optional here, unlike statistics data, which is used without a
      // check.
      if(configurationData != null){
      for (ConfigurationData.ConfigurationStatistics statistics : configurationData.getStatisticsList()) {
        PolledData polledData = new PolledData();
        statistics.getName();

        out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is initialzed");
        out.info("[StatisticsPollUtil.insertStatsMetaData] Component Name :"+ statistics.getComponentName());
        try {
          if (pollApi != null) {
            String configDataTable = configurationData.getTableName();
            polledData.setName(statistics.getName());
            polledData.setOid(statistics.getName());
            polledData.setParentObj(deviceName);
            polledData.setDnsName(deviceName);
            polledData.setProtocol(statsDataName);
            polledData.setAgent(deviceName);
            polledData.setStatsDataTableName(configDataTable);
            polledData.setThreshold(true);
            polledData.setTimeVal(currentTime + 60000);
            polledData.setIsMultiplePolledData(true);
            polledData.setSaveAbsolutes(true);
            polledData.setPolicyName(statsDataName);
            
            out.info("[StatisticsPollUtil.insertStatsMetaData] Before adding the String data to the database");
            pollApi.addPoll(polledData);
            out.info("[StatisticsPollUtil.insertStatsMetaData] String Data Added to the database");
            
            out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Id :"+polledData.getId()+
                " || Name :"+polledData.getName()+" || Agent :"+polledData.getAgent());
            // The id is read from the polled data after addPoll and stored together with the
            // statistic's instance, component and display names.
            updatePollIdInConfigData(polledData.getId(), statistics, deviceId);
          } else {
            out.info("[StatisticsPollUtil.insertStatsMetaData] Poll Api is Null");
          }
        } catch (Exception e) {
          out
              .warning("[PerformanceStatisticsUtil.insertStatsMetaData] Exception while adding the polled data");
          e.printStackTrace();
        }
      }
      }
      return true;
    } catch (Throwable e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Writes one ConfigurationDataTable row linking the poll id to the instance name, the
   * configuration table name, the component id and the display name. Errors are logged and do not
   * reach the caller.
   */
  private void updatePollIdInConfigData(long pollid,
      ConfigurationData.ConfigurationStatistics statistics, Object deviceId) {
    out.info("[StatisticsPollUtil.updatePollIdInConfigData] Started Updating the Poll Id to the column ...");
    try {
      Component component = MetaDataXMLUtil.getComponentFromDevice(deviceObj, statistics
          .getComponentName());
      out.info("[StatisticsPollUtil.updatePollIdInConfigData] Component Id :"+component.getComponentId()+
          " || Component Name :"+component.getName());
      Map<String, Object> configurationDataMap = new HashMap<String, Object>();
      configurationDataMap.put("POLL_ID", pollid);
      configurationDataMap.put("INSTANCE_NAME", statistics.getInstanceName());
      configurationDataMap.put("STATS_TABLE_NAME", deviceObj.getConfigurationData().getTableName());
      configurationDataMap.put("COMPONENT_NAME", component.getComponentId());
      configurationDataMap.put("DISPLAY_NAME", statistics.getDisplayName());
      util.insertStatisticsRecord("ConfigurationDataTable", configurationDataMap);
      out.info("[StatisticsPollUtil.updatePollIdInConfigData] Insert the records into the ConfigurationDataTable");
    } catch (Exception e) {
      out.warning("[StatisticsPollUtil.updatePollIdInConfigData]  Exception while inserting the configuration data into configuration data Table");
      e.printStackTrace();
    }
  }

  /**
   * This method will be getting the value for property from the table and update it to the polled
   * data value.
   * 
   * @param pollId
   * @param tableName
   * @param whereConditionMap
   * @param columnName
   * @throws SQLException
   * @throws QueryConstructionException
   */

  public void updateValueForProperty(long pollId, String tableName,
      Map<String, Object> whereConditionMap, String columnName) throws SQLException,
      QueryConstructionException {
    // Selects columnName plus every where-condition column, with an equality criterion ANDed for
    // each non-null condition value; a null value only adds the column, and with all values null
    // no criteria are set. Each returned row gets its value rewritten as "POLLID:<id>##<old
    // value>"; for example, poll 42 and "RAID5" give "POLLID:42##RAID5". All exceptions are caught
    // here, so the declared ones never reach the caller.
    try {
      out
          .info("[StatisticsPollUtil.getValueForProperty] Table Name :" + tableName
              + "||\n Where Condition Map :" + whereConditionMap + " || Column Name :"
              + columnName);
      SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
      selectQuery.addSelectColumn(new Column(tableName, columnName));
      Criteria criteria = null;
      for (Map.Entry<String, Object> entry : whereConditionMap.entrySet()) {
        if (whereConditionMap.get(entry.getKey()) != null) {
          if (criteria == null) {
            criteria = new Criteria(new Column(tableName, entry.getKey()), entry.getValue(),
                0);
          } else {
            criteria = criteria.and(new Column(tableName, entry.getKey()), entry.getValue(),
                0);
          }
        }
        out.info("[StatisticsPollUtil.getValueForProperty] Select Column Added :" + entry.getKey());
        selectQuery.addSelectColumn(new Column(tableName, entry.getKey()));
        // Set on every pass, so the criteria built after the last entry are the ones used.
        selectQuery.setCriteria(criteria);
      }
      // Getting the value from the database.
      RelationalAPI relApi = RelationalAPI.getInstance();
      ConnectionPool connPool = ConnectionPool.getInstance();
      Connection conn = connPool.getConnection();
      DataSet ds = null;
      String value = null;
      try {
        ds = relApi.executeQuery(selectQuery, conn);
        while (ds.next()) {
          try {
            Hashtable keyColumn = new Hashtable();
            // A null cell becomes the text "null" in the prefixed value, e.g. "POLLID:42##null".
            value = (ds.getValue(columnName) != null) ? ds.getValue(columnName).toString() : null;
            out.info("[StatisticsPollUtil.getValueForProperty] Poll id With Value :<pollId:"
                + pollId + ">" + value);
            // The old value goes into the key columns together with every condition value, before
            // the prefix is added.
            keyColumn.put(columnName, value);
            value = "POLLID:" + pollId + "##" + value;
            for (Map.Entry<String, Object> entryMap : whereConditionMap.entrySet()) {
              keyColumn.put(entryMap.getKey(), entryMap.getValue());
            }
            out.info("[StatisticsPollUtil.getValueForProperty] Key Columns :"+keyColumn+ 
                "|| Table Name :"+tableName+" || Column Name :"+columnName+" || value :"+value);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,tableName, columnName, value);
            out.info("[StatisticsPollUtil.getValueForProperty] Updated the Cell Value ");
          } catch (Exception e) {
            out.info("[StatisticsPollUtil.getValueForProperty] Exception while fetching from the index 0 ");
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        try {
          // The data set and connection are each closed when non-null.
          if (ds != null) {
            ds.close();
          }
          if (conn != null) {
            conn.close();
          }
        } catch (SQLException e1) {
          out
              .warning("StatisticsPollUtil - updateValueForProperty] Exception while updating the property For Poll id :"
                  + pollId);
          e1.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the trimmed text of the value, or "-1" when the key is missing. It also returns "-1"
   * when properties or the key is null, since Properties.get then throws NullPointerException.
   */
  public String getStringValueFromProperty(Properties properties, String key) {
    try {
      Object propValue = properties.get(key);
      if (propValue == null) {
        return "-1";
      } else {
        return propValue.toString().trim();
      }
    } catch (NullPointerException e) {
      out.warning("StatisticsPollUtil.getStringValueFromProperty] Exception while getting the value for the key :"+key+
          ": From Property :"+properties);
      e.printStackTrace();
      return "-1";
    }
  }

  /**
   * Raises a RAID event for entity "<agent>_<statistic>_<instance>", e.g. "arr1_BatteryStatus_0",
   * only when the severity mapped from the value differs from the one SANDBUtil returns as the old
   * severity; equal severities are only logged. A null or blank agent name, a null statistic name
   * or a null value skips the check entirely.
   */
  private void generateEvent(String agentName, String statsName, String instanceName,String value) {
    if (agentName != null && agentName.trim().length() > 0) {
      if (statsName != null && value != null) {
        // Check with the old severity . If it is changed then generate the
        // event.
        String entity = agentName + "_" + statsName +"_"+instanceName;
        try {
          int oldSeverity = SANDBUtil.getOldSeverity(agentName, entity);
          int currentSeverity = commonServiceHelper.getSeverityIntByStatus(value);
          if (oldSeverity != currentSeverity) {
            out.info("StatisticsPollUtil.generateEvent] Generating the event for :" + agentName
                + " || Entity name :" + entity + " || Status :" + value);
            EventModel event = new EventModel();
            event.setCategory("RAID");
            // The severity is sent as the text of its integer.
            event.setSeverity(currentSeverity + "");
            event.setEntity(entity);
            event.setSource(agentName);
            event.setText("Device Name :" + agentName+ " - Component Name :"+statsName+" - "+instanceName+" Value is :"+value);
            event.setTime(System.currentTimeMillis() + "");
            eventUtil.generateEvent(event); 
          } else {
            out.info("StatisticsPollUtil.generateEvent] Old Severity :" + oldSeverity
                + " || Current Severity :" + currentSeverity + " are same");
          }
        } catch (Exception e) {
          out.warning("StatisticsPollUtil.generateEvent] Exception while geerating event for:"
              + agentName + " || Entity name :" + entity);
          e.printStackTrace();
        }
      }
    } else {
      out.info("StatisticsPollUtil.generateEvent] Agent name is null ");

    }
  }
}
