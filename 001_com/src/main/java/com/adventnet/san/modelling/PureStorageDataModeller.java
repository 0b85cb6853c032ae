/*
 * Models a storage array over SSH. PureStorageSSHDataCollector fills an ordered map of components,
 * and ManagedObjectHelperImpl creates managed objects from that map. The components are then
 * inserted as records according to the device metadata for model id "61", after which statistics
 * metadata is registered for the array. A failure in any stage before statistics sets errorMessage
 * and returns false, while a statistics failure is only printed.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.datacollector.PureStorageSSHDataCollector;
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

public class PureStorageDataModeller implements SANDeviceModeller {
	private Logger out = Logger.getLogger(PureStorageDataModeller.class.getName());
	/**
	 * Stays null until a failure is caught, so getErrorMessage returns null after a success.
	 */
	private String errorMessage;
	private PureStorageSSHDataCollector collector = null;
	private ManagedObjectHelper moUtil = null;
	/**
	 * Reloaded from model metadata on every modelData call and used both for record insertion and
	 * for the statistics protocol.
	 */
	Model pureDataModel = null;
	XMLDaoUtil daoUtil = new XMLDaoUtil();

	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi) {
			
			// A LinkedHashMap keeps the collector's insertion order, so componentList is built in
			// that same order.
			LinkedHashMap<String, ComponentModel> allComponenetsDataMap = new LinkedHashMap<String, ComponentModel>();
			
			// The fixed model id drives the metadata load, the managed object helper and the
			// statistics utility alike.
			String modelId = "61";
			boolean isModelled = false;
			pureDataModel = MetaDataXMLUtil.loadDeviceMetadata(modelId);
			
			try {
			// The collector writes into the map passed here; a constructor failure returns false
			// before any fetch.
			collector = new PureStorageSSHDataCollector(moProps, allComponenetsDataMap);
			} catch (Exception e) {
			out.warning( "[ PureStorageSSHDataCollector - modelData ] Exception while initializing the collector. Message = " + e.getMessage());
			e.printStackTrace();
			errorMessage = e.getMessage();
			return false;
			}
			
			try {
				// A failed fetch is logged and modelling stops without creating managed objects or
				// records.
				collector.fetchAllComponents();
			} catch (Exception e) {
				out.info( "[ PureStorageSSHDataCollector - modelData ] Exception while modelling the device. Message = " + e.getMessage());
				e.printStackTrace();
				errorMessage = e.getMessage();
				return false;
			}
			out.info( "[ PureStorageSSHDataCollector - modelData ] \\n" + allComponenetsDataMap);
			
			try {
				
				moUtil = new ManagedObjectHelperImpl(modelId, moProps, allComponenetsDataMap);
				
				// The result is only logged; isModelled does not depend on it.
				boolean isCreated = moUtil.createAllManagedObject();
				out.info( "[ PureStorageSSHDataCollector - modelData ] ManagedObjects created ?" + isCreated);
				
				String componentKey = null;
				String componentName = null;
				
				long managedObjectId = 0;
				
				List<ComponentModel> componentList = new ArrayList<ComponentModel>();
				
				for (Map.Entry<String, ComponentModel> componentEntry : allComponenetsDataMap.entrySet()) {
					
					componentKey = componentEntry.getKey();
					componentName = componentEntry.getValue().getComponentName();
					
					out.info( "[ PureStorageSSHDataCollector - modelData ] Componet key = " + componentKey +". Componet Name = " + componentName);
					
					// The object id comes from the PureStorageRaid component. If several match,
					// the last one wins; if none match, it stays 0. A missing "managedObjectId"
					// property throws into the outer catch and returns false.
					if(componentName.equalsIgnoreCase("PureStorageRaid")){
					managedObjectId = Long.valueOf(componentEntry.getValue().getPropertyMap().get("managedObjectId").toString());
				}
					componentList.add(componentEntry.getValue());
				}
				
				// Record insertion runs once, after the managed objects are created.
				daoUtil.insertRecord(componentList, pureDataModel);
				
				// Statistics registration failures are printed and ignored, so modelling still
				// reports success.
				try {
		
				StatisticsPollUtil statisticsUtil = null;
				
				statisticsUtil = new StatisticsPollUtil(modelId, pureDataModel.getStatisticsData().getProtocol());
				
				out.info( "[ PureStorageSSHDataCollector - modelData ] Managed Object Id = " + managedObjectId);
				
				// The array name is looked up from the database by the id taken from the
				// PureStorageRaid component.
				String arrayName = SANDBUtil.getMONameFromDeviceId(managedObjectId);
					
				out.info( "[ PureStorageSSHDataCollector - modelData ] Array Name = " + arrayName);
		
				statisticsUtil.insertStatsMetaData(arrayName, managedObjectId);
				
				}catch (Exception e) {
				e.printStackTrace();
					}
				
				isModelled = true;
			} catch (LicenseException e) {
			isModelled = false;
			errorMessage = e.getMessage(); 
			out.warning("[ PureStorageSSHDataCollector - modelData ] License Exception while modelling the device. Message = " + e.getMessage());
				e.printStackTrace();
			} catch (Exception e) {
			isModelled = false;
			errorMessage = e.getMessage(); 
			out.warning( "[ PureStorageSSHDataCollector - modelData ] Exception while modelling the device. Message = " + e.getMessage());
				e.printStackTrace();
			}
			return isModelled;	
	}

	@Override
	public String getErrorMessage() {
		// Logs the stored message on every call, including the null left after a success.
		out.warning( "[ PureStorageSSHDataCollector - modelData ] Error Message = " + this.errorMessage);
		return this.errorMessage;
	}
}
