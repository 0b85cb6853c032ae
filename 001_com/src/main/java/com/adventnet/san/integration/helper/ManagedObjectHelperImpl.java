package com.adventnet.san.integration.helper;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.integration.dao.ManagedObjectDao;
import com.adventnet.san.integration.dao.ManagedObjectDaoImpl;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.SANUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * ManagedObjectHelperImpl is entrypoint for performing database operations related to 
 * ManagedObject like insert, delete, fetch, update and also to perform operations related to discovery and modelling 
 * of the device.
 * @see ManagedObjectHelper
 *
 */
public class ManagedObjectHelperImpl implements ManagedObjectHelper
{

       private  TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
       private ManagedObjectDao moDao = new ManagedObjectDaoImpl();
       private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
       private Logger out = Logger.getLogger(ManagedObjectHelperImpl.class.getName());
       private AlarmServiceHelper alarmservice = new AlarmServiceHelperImpl();
       
    /**
     * Discovers the device described by the given properties and, if discovered, models it
     * including the types of the device.
     * @param moProperties It holds the details of the device that has to be added , which is provided by the end user
     * @return boolean  True if the device got added successfully
     *                  False if cannot add device
     */
	public boolean addDevice(Properties moProperties) {
		String modelId = moProperties.getProperty("modelId");
		out.info("ManagedObjectHelperImpl.addDevice] Mo Properties :"+moProperties);
		boolean isModelled = false;
		boolean isDiscovered = false;
		try{
			Properties discoveryProps = SANSeedAPI.getDiscoveryProperty(modelId);
			String discoveryAPIStr = (String)discoveryProps.get("discoveryAlgo");
			out.info("ManagedObjectHelperImpl.addDevice] Discovery API String For the Model :"+discoveryAPIStr);
			// The class name comes from the seed configuration and is created by reflection, so it
			// needs an accessible no-argument constructor. A missing class or a missing seed entry
			// ends up in the catch below and gives false.
			SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface)Class.forName(discoveryAPIStr).newInstance();
			isDiscovered = sanDiscovery.discover(moProperties,discoveryProps);
			if(isDiscovered){
					Properties modellingProps = SANSeedAPI.getModelInfo(modelId);
					Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
					String modellingAPIStr = (String)modellingProps.get("dataModeller");
					// These entries are written into the caller's own Properties before modelling,
					// so both the modeller and the caller see them.
					moProperties.put("dataModeller",modellingAPIStr);
					moProperties.put("statusPoller",(String)statuspollProps.get("statusPoller"));
					moProperties.put("pollInterval","300");
					moProperties.put("enabled","true");
					out.info("ManagedObjectHelperImpl.addDevice] Modelling API String :"+modellingAPIStr);
					SANDeviceModeller sanModeller = (SANDeviceModeller)Class.forName(modellingAPIStr).newInstance();
					isModelled = sanModeller.modelData(moProperties,topoApi);
			}else{
					// The discovery error is stored in the caller's Properties so the caller can
					// read why adding failed.
					moProperties.setProperty("errorMsg",sanDiscovery.getErrorMsg());
					isModelled = false;
			}
			out.info("ManagedObjectHelperImpl.addDevice] Is the device modelled :"+isModelled);	
			
		}catch(Exception e){
			out.warning("ManagedObjectHelperImpl.addDevice] Exception while adding the device :: Message :"+e.getMessage());
			e.printStackTrace();
			isModelled = false;
		}
		// Only a successful modelling step returns true; discovery alone is not enough.
		return isModelled;
	}

	
	 /**
     * Deletes the entries for the specified device(s).
     * @param moName It holds the name of the MO that has to be deleted, several names may be separated by commas.
     * @return boolean  True if the entries are deleted successfully
     *                  False if not able to delete
     */
	
	public boolean deleteDevice(String moName){
		out.info("ManagedObjectHelperImpl.deleteDevice] Mo Name :"+moName);
		boolean success = false;
		try{
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			String devIP = null;
			Properties props = null;
			ManagedObject mObj = null;
			// Names are split on commas as given and are not trimmed, so each part must match an
			// object name exactly.
			String[] deviceNames = moName.split(",");
			for(String deviceName:deviceNames){
				try{
					mObj = topoApi.getByName(deviceName);
					if(mObj != null){
						props = mObj.getProperties();
						devIP =  props.getProperty("ipAddress");
						// Devices without an IP of their own take it from the first child that has one
						if(devIP == null || devIP.equals("")){
							String[] childMOs = mObj.getChildrenKeys();
							for(int index=0;index < childMOs.length;index++){
								if(childMOs[index] != null && !childMOs[index].equals("")){
									ManagedObject childMObj = topoApi.getByName(childMOs[index]);
									// props now holds the child's properties, so the modelId read
									// later comes from the child whose IP was used.
									props = childMObj.getProperties();
									devIP =  props.getProperty("ipAddress");
									if(devIP != null && !devIP.equals("")){
										break;
									}
								}
							}
						}
					}
				}catch(Exception e){
					out.warning("ManagedObjectHelperImpl.deleteDevice]Exception while deleting related entries from autodiscovery.xml file");
					e.printStackTrace();
				}
				out.info("ManagedObjectHelperImpl.deleteDevice] Device name :"+deviceName+" || Mo Object:"+mObj);
				if(mObj != null){
					// success is overwritten for every name that resolves to an object, so the
					// return value reflects only the last such name.
					success = moDao.deleteMoFromSANEntry(deviceName);
					// The autodiscovery entry is removed only after the database delete succeeded
					// and an IP was found.
					if(success && (devIP != null && !devIP.equals(""))){
						String modelId = props.getProperty("modelId");
						String key = modelId+"-SAN-"+devIP;
						AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
						boolean deleted = au.deleteIP(key);
						out.info("ManagedObjectHelperImpl.deleteDevice ] IP- "+devIP+" deleted from autodiscovery.xml file :: "+deleted);
					}
				}
			}
		}
		catch(Exception ee1){
			ee1.printStackTrace();
			out.warning("ManagedObjectHelperImpl.deleteDevice] Exception while deleteing the SAN Entries::");
		}
		return success;
	}
	

	/**
     * For unmanaging or managing the given device.
     * @param moName It holds the name of the MO that has to be updated 
     * @param manage It specifies whether we have to manage or unmanage the specified MO
     *               False - For unmanaging the given device
     *               True - For managing the given device
     * @return boolean  True if the device state got updated successfully
     *                  False if not able to update the device state
     */
	
	public boolean managedDevice(String moName, boolean manage){
		out.info("ManagedObjectHelperImpl.managedDevices] Mo Name :"+moName+" || manage :"+manage);
		// Starts as true. It turns false when the requested state already matches the current one,
		// or on any failure, including a name that resolves to no object.
		boolean isUpdated = true;
		ManagedObject mo = null;
		try{
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			mo = topoApi.checkOut(moName, 1);
			boolean isManaged = mo.getManaged();
			out.info("ManagedObjectHelperImpl.managedDevices] Existing State :"+isManaged);
				if(!isManaged && manage ){
					mo.setManaged(true);
					topoApi.updateObject(mo, true, true);
				}else if(isManaged && !manage){
					mo.setManaged(false);
					topoApi.updateObject(mo, true, true);
				}else{
					out.info("ManagedObjectHelperImpl.managedDevices] Exisisting state is the same state as of Proposed state ");
					isUpdated = false;
					topoApi.unlock(mo);
				}
		}catch(Exception e){
			out.info("ManagedObjectHelperImpl.managedDevices]] Exception while updating the Device state :: Message :"+e.getMessage());
			e.printStackTrace();
			if(mo != null){
				try{
					topoApi.unlock(mo);
				}catch(Exception ue){
					ue.printStackTrace();
				}
			}
			isUpdated = false;
		}
		return isUpdated;
	}
	
	
	 /**
     * Gets the model details of the devices whose type is as specified, i.e. RAID/HBA/FC SWITCH devices.
     * @param type It holds the type of device whose details are needed.
     * @return List<Map<String, String>>  A list of map containing the model properties of each distinct model
     *                                    found for the specified type of device
     */
	
	public List<Map<String, String>> getManagedObjectInfo(String type){
		out.info("ManagedObjectHelperImpl.getManagedObjectInfo] Type :"+type);
		List<Map<String, String>> modelInfoList = new ArrayList<Map<String, String>>();
		ManagedObjectView raidMos = moDao.getManagedObjectInfo(type);
		Set<String> uniqueModelSet = new HashSet<String>();
		for(ManagedObjectView.ManagedObject managedObjects:raidMos.getManagedObject()){
			String modelId = commonServiceHelper.getModelIdFromMoName(managedObjects.getName());
			out.info("ManagedObjectHelperImpl.getManagedObjectInfo] MO Name :"+managedObjects.getName()+" || Model Id :"+modelId);
			try{
				Properties properties = null;
				Map<String, String> modelInfoMap = null;
				// Types are matched by case-insensitive substring, in this order. A type
				// containing both "raid" and "host" uses the RAID lookup. A type matching none of
				// them adds nothing.
				if(type.toLowerCase().indexOf("raid") != -1){
					properties = SANSeedAPI.getRAIDProperty(modelId);
				}else if(type.toLowerCase().indexOf("fcswitch") != -1){
					properties = SANSeedAPI.getFCSwitchProperty(modelId);
				}else if(type.toLowerCase().indexOf("tapelibrary") != -1){
					properties = SANSeedAPI.getTapeLibraryProperty(modelId);
				}else if(type.toLowerCase().indexOf("host") != -1 || type.toLowerCase().indexOf("hba") != -1){
					properties = SANSeedAPI.getHostProperty(modelId);
				}else if(type.toLowerCase().indexOf("backupserver") != -1){
					properties = SANSeedAPI.getBackupServerProperty(modelId);
				}
				if(properties != null){
					// Only one entry per distinct vendor/model/provider combination
					String modelInfo = properties.getProperty("vendor","")+" "+
					                  properties.getProperty("modelName","")+" "+
					                  properties.getProperty("provider","");
					// HashSet.add returns false for a key already seen, so each
					// vendor/model/provider combination is added once. Missing fields become
					// empty, e.g. vendor "V" and modelName "M" with no provider give "V M ".
					if(uniqueModelSet.add(modelInfo)){
						Set<Object> keySet = properties.keySet();
						modelInfoMap = new HashMap<String, String>();
						for(Object key:keySet){
							modelInfoMap.put(key.toString(), properties.get(key).toString());
						}
						modelInfoList.add(modelInfoMap);
					}
				}
			}catch(Exception e){
				out.warning("ManagedObjectHelperImpl.getManagedObjectInfo] Exception while geting the Device information from SANSeedAPI , Message :"+e.getMessage());
				e.printStackTrace();
				// Once this is null, every later add throws and is caught again, so any single
				// failure makes the whole result null.
				modelInfoList = null;
			}
		}
		out.info("ManagedObjectHelperImpl.getManagedObjectInfo] Model Info List ::"+modelInfoList);
		return modelInfoList;
	}
	
	
	 /**
     * Gets the details of the devices of the specified type.
     * @param type It holds the type of device whose details are needed.
     * @return ManagedObjectView  A object holding the information regarding the managed objects of the specified type.
     */
	
	public ManagedObjectView getMoByType(String type) {
		out.info("ManagedObjectHelperImpl.getMoByType]Type :"+type);
		ManagedObjectView managedObjectView = moDao.getManagedObjectInfo(type);
		for(ManagedObjectView.ManagedObject mo:managedObjectView.getManagedObject()){
			String statusStr = "Clear";
			try{
				if(mo.getStatus() != null && mo.getStatus().trim().length() > 0){
					int severityInt = Integer.parseInt(mo.getStatus());
					// Only numeric severities below 4 are turned into text. Higher values, blank
					// and non-numeric statuses all become "Clear".
					if(severityInt < 4){
						statusStr = SANUtil.getSeverityText(severityInt);
					}
				}
			}catch(NumberFormatException e){
				out.warning("ManagedObjectHelperImpl.getMoByType] Exception while converting the integer to string for status :"+mo.getStatus());
			}
			// The status is replaced in place on the view objects that are returned.
			mo.setStatus(statusStr);
			Map<String, String> detailsMap = new HashMap<String, String>();
			detailsMap.put("moName",mo.getName());
			List<AlarmView> alarms = alarmservice.getAlarmByDevice(detailsMap);
			if(alarms != null && alarms.size() > 0){
				// The first alarm in the returned list is shown as the recent alarm.
				AlarmView alarmView = alarms.get(0);
				mo.setRecentAlarm(alarmView.getMessage());
				mo.setRecentAlarmEntity(alarmView.getEntity());
			}else{
				mo.setRecentAlarm("No alarm reported since discovery");
			}
		}
		return managedObjectView;
	}
	
	
	 /**
     * Gets the details of the root Managed Object or Parent Managed Object of the given ManagedObject Name(Device Name)
     * @param moName It specifies the name of the device whose root Mo has to be found
     * @return String  A string containing the name of root Managed Object or Parent Managed Object
     *                 For example -  here mo name is zone name it will return switch name as an output and 
     *                 if mo name is storageVolume name it will return the raid controller name or raid encloser name
     */
	
	public String getRootDeviceName(String moName){
		out.info("ManagedObjectHelperImpl.getRootDeviceName] Mo Name :"+moName);
		String rootMoName = moName;
		// A null or blank name is returned unchanged.
		if(moName != null && moName.trim().length() > 0){
			try {
				ManagedObject tempMo = topoApi.getByName(moName);
				// Follows parent keys upward until it reaches an object with no parent, which is
				// taken as the root.
				while(tempMo != null && tempMo.getParentKey() != null){
					tempMo = topoApi.getByName(tempMo.getParentKey());
				}
				if(tempMo != null){
					rootMoName = tempMo.getName();
				}
			} catch (RemoteException e) {
				out.warning("ManagedObjectHelperImpl.getRootDeviceName] Remote Exception ::"+e.getMessage());
				e.printStackTrace();
			} catch (NmsStorageException e) {
				out.warning("ManagedObjectHelperImpl.getRootDeviceName] Nms Storage  Exception ::"+e.getMessage());
				e.printStackTrace();
			} catch (UserTransactionException e) {
				out.warning("ManagedObjectHelperImpl.getRootDeviceName] User Transaction Exception ::"+e.getMessage());
				e.printStackTrace();
			}
		}
		return rootMoName;
	}
	
	
	
	 /**
     * To get all the Managed Objects of a specified ModelId
     * @param modelId It specifies the model id of the Mo 
     * @return List<String>  A List of all the Managed Object names (with given model id)
     */
	public List<String> getMoNameByModelId(String modelId){
		return moDao.getMoNameByModelId(modelId);
	}
	
	
	 /**
     * Reads the san seed.xml file and returns the content as a string.
     * @return String  A string containing the content of the san seed file
     */
	public String getSANSeedXMLAsString(){
		String fileName = PureUtils.rootDir+"conf"+File.separator+"SANSeed.xml";
		// If the file cannot be opened, the empty string is returned.
		String xmlString ="";
		try{
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			StringBuffer output = new StringBuffer();
			// readLine drops line terminators, so the lines are joined with no separator between
			// them.
			while ((xmlString = in.readLine()) != null) {
				output.append(xmlString);
			}
			xmlString = output.toString();
			in.close();
		}catch(Exception e){
			out.warning("[ManagedObjectHelperImpl.getSANSeedXMLAsString] Exception while reading the san seed xml ");
			e.printStackTrace();
		}
		return xmlString;
	}

}
