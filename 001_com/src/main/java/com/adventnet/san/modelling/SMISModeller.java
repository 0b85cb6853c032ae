/*
 * Models a storage device by having a data collector fill a shared, insertion-ordered map of
 * components, then building managed objects from that map and saving the same components as
 * database records. The device metadata loaded from the model id is used both for the record
 * insert and to pick the statistics protocol. Any failure before the records are saved makes
 * modelData return false; a failure while adding statistics metadata is only logged. The last
 * error from the managed-object stage is kept in a field that getErrorMessage returns.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.datacollector.SMISDataCollector;
import com.adventnet.san.datacollector.SMISDataCollectorImpl;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.mo.helper.ManagedObjectHelper;
import com.adventnet.san.mo.helper.ManagedObjectHelperImpl;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class SMISModeller implements SANDeviceModeller {
	
	private Logger out = Logger.getLogger(SMISModeller.class.getName());
	
	/**
	 * Set only by the managed-object stage of modelData; failures of the collector stages leave
	 * the earlier value, which is null on a new instance.
	 */
	private String errorMessage;
	
	private SMISDataCollector collector = null;
	
	private ManagedObjectHelper managedObjectHelper = null;
	
	Model deviceMetadata = null;
	
	XMLDaoUtil daoUtil = new XMLDaoUtil();

	@Override
	public boolean modelData(Properties moProps , TopoAPI topoApi) {
		// Insertion order is kept, so the component list saved later follows the order in which
		// components were put into the map.
		Map<String,ComponentModel> componentMap = new LinkedHashMap<String, ComponentModel>();
		String modelId = null;
		modelId = moProps.getProperty("modelId");
		boolean isDeviceModelled = false;
		deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		try {
			// A failure here or in modelDevice is logged and ends the modelling with false, before
			// any managed object is built.
			collector = new SMISDataCollectorImpl(moProps,componentMap);
		} catch (Exception e1) {
			out.info("SMISModeller.modelData] Exception while initializing the data collector ");
			e1.printStackTrace();
			return false;
		}
		try {
			collector.modelDevice();
		} catch (Exception e) {
			out.info("SMISModeller.modelData] Exception while modelling the device");
			e.printStackTrace();
			return false;
		}
		// The same map is handed to the managed-object helper below.
		out.info("SMISModeller.modelData] \\n"+componentMap);
		try {
			managedObjectHelper = new ManagedObjectHelperImpl(modelId, moProps, componentMap);
			boolean isMoCreated = managedObjectHelper.createAllManagedObject();
			out.info("SMISModeller.modelData] Is MO Created :"+isMoCreated);
			// Stays 0 when no component is named "raid"; if several are, the last one read wins.
			long managedObjectId = 0;
			List<ComponentModel> componentList = new ArrayList<ComponentModel>();
			for(Map.Entry<String, ComponentModel> componentEntry : componentMap.entrySet()){
				out.info("SMISModeller.modelData Componet key :"+componentEntry.getKey());
				out.info("SMISModeller.modelData Componet Name :"+componentEntry.getValue().getComponentName());
				if(componentEntry.getValue().getComponentName().equalsIgnoreCase("raid")){
					// A missing or non-numeric managedObjectId throws, which the general catch
					// below turns into a false result with errorMessage set.
					managedObjectId = Long.valueOf(componentEntry.getValue().getPropertyMap().get("managedObjectId").toString());
				}
				componentList.add(componentEntry.getValue());
			}
			daoUtil.insertRecord(componentList, deviceMetadata);
			// Nested so that a statistics failure is only logged and the device still counts as
			// modelled.
			try{
				StatisticsPollUtil statisticsUtil = null;
				statisticsUtil = new StatisticsPollUtil(modelId, deviceMetadata.getStatisticsData().getProtocol());
				out.info("SMISModeller.modelData] Managed Object Id :"+managedObjectId);
				String arrayName = SANDBUtil.getMONameFromDeviceId(managedObjectId);
				out.info("SMISModeller.modelData] Array Name :"+arrayName);
				statisticsUtil.insertStatsMetaData(arrayName, managedObjectId);
			}catch(Exception e){
				out.warning("SMISModeller.modelData] Exception while adding the metadata information for the device :Message :"+e.getMessage());
				e.printStackTrace();
			}
			isDeviceModelled = true;
		} catch (LicenseException e) {
			out.warning("SMISModeller.modelData] Device Not modelled : License Exception ");
			e.printStackTrace();
			// A license failure stores only the exception message, while other failures below
			// store the full toString text.
			errorMessage = e.getMessage();
			isDeviceModelled = false;
		} catch (Exception e) {
			out.warning("SMISModeller.modelData] Exception while modeling the device  :Message :"+e.getMessage());
			e.printStackTrace();
			errorMessage = e.toString();
			isDeviceModelled = false;
		}
		return isDeviceModelled;
	}
	
	
	@Override
	public String getErrorMessage() {
		out.warning("SMISModeller.getErrorMessage] Error Message :"+errorMessage);
		return errorMessage;
	}


}
