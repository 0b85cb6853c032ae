/*
 * Polls a storage device over SSH on each interval: it fetches all components into a shared map,
 * writes component info through a status-poll helper, then stores statistics and configuration
 * history using the device's metadata model. The three stages have separate catches, so a failure
 * in one is logged, and later stages still run on whatever the map holds.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.datacollector.PureStorageSSHDataCollector;
import com.adventnet.san.datacollector.helper.CommonPerfHelperImpl;
import com.adventnet.san.datacollector.helper.PerfHelper;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.statuspoll.helper.StatusPollHelper;
import com.adventnet.san.statuspoll.helper.StatusPollHelperImpl;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.logging.Logger;

public class PureStorageStatusPoller implements UserTester {

  /**
   * Reassigned on every call to test, so only the latest call's collector and helper are held.
   */
  private PureStorageSSHDataCollector collector = null;
  private StatusPollHelper statusPollHelper;
  private Logger out = Logger.getLogger(PureStorageStatusPoller.class.getName());



  public int test(ManagedObject mObj, TopoAPI topoApi) {
    Properties moProps = mObj.getProperties();
    String moName = mObj.getName();
    // Filled by the collector, then read by both later stages in insertion order.
    LinkedHashMap<String, ComponentModel> allComponentsMap = new LinkedHashMap<String, ComponentModel>();
    try{
      collector = new PureStorageSSHDataCollector(moProps, allComponentsMap);
      collector.fetchAllComponents();
    }catch(Exception e){
      out.info("[ PureStorageStatusPoller - test ] Exception while fetching all components. Message = "+ e.getMessage());
      e.printStackTrace();
    }
    long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
    // Added before the helper is built, since the helper receives these properties.
    moProps.setProperty("moName", mObj.getName());
    moProps.setProperty("deviceId", deviceId+"");
    try {
      statusPollHelper = new StatusPollHelperImpl(moProps);
      statusPollHelper.updateComponentInfo(allComponentsMap);
    }catch(Exception e){
      out.info("[ PureStorageStatusPoller - test ] Exception while updating the components. Message = "+ e.getMessage());
      e.printStackTrace();
    }
    try{
      // If the properties lack "modelId", the NullPointerException is caught below, and no
      // statistics or history are stored.
      Model pureDeviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(moProps.get("modelId").toString());
      PerfHelper perfHelper = null;
      perfHelper = new CommonPerfHelperImpl(pureDeviceMetadata, moName);
      out.info("[ PureStorageStatusPoller - test ] About to store Stats History");
      perfHelper.storeStatisticsInfo(allComponentsMap);
      out.info("[ PureStorageStatusPoller - test ] About to store State History");
      perfHelper.storeConfigurationStats(allComponentsMap);
      out.info("[ PureStorageStatusPoller - test ] State History stored");
    }catch(Exception e){
      out.warning("[ PureStorageStatusPoller - test ] Exception while updating the Stats. Message = "+ e.getMessage());
      e.printStackTrace();
    }
    // Returns 0 whichever stages failed, once the device id lookup outside the try blocks has
    // succeeded.
    return 0;
  }
}
