/*
 * Raises status events for storage processor and disk enclosures on a RAID device. The mode is
 * fixed when the object is built. In discovery mode, every property whose state gives a severity
 * other than 5 raises an event. Otherwise, the stored data is loaded through EMCClariionUtil, and
 * only a property whose value changed (ignoring case) raises an event and has its stored cell
 * updated. getSeverityFromState turns each state string into severity 1 or 5.
 */
package com.adventnet.san.utils;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EMCVNXBlockUtil {
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Decides which branch both check methods take; it can't change after construction.
	 */
	private boolean isDiscovery;
	
	public EMCVNXBlockUtil(boolean isDiscovery) {
		this.isDiscovery = isDiscovery;
	}

	/**
	 * Method to Check the status for Enclosure and generate events
	 * @param deviceId id of the RAID device
	 * @param deviceName name of the RAID device
	 * @param spEnclosure storage processor enclosure data
	 */
	public void checkSPEnclosureStatus(Long deviceId, String deviceName, NavicliInfo.ClariionStorageEnclosure spEnclosure){
		try{
			// A null spEnclosure throws here, before the later null checks, and is caught by the
			// outer handler.
			out.info(" [ EMCVNXBlockUtil - checkSPEnclosureStatus]  :: Storage Processor Enclosure :: is Discovery ::" + isDiscovery + ":: "+"device id:" + deviceId + ":: Device Name ::" + deviceName + ":: Enclosure name ::"+spEnclosure.getEnclosureName());
			NavicliInfo.ClariionStorageEnclosure existingEnclosureData = null;
			// Stored data is loaded only outside discovery. If the load fails,
			// existingEnclosureData stays null, so neither branch below runs.
			if(deviceId != null && isDiscovery == false){
				try {
					existingEnclosureData = emcVNXUtil.getEMCStorageProcessorDetails(deviceId.toString(), spEnclosure.getEnclosureName());
				} catch (Exception e) {
					out.warning("[EMCVNXBlockUtil - checkSPEnclosureStatus ] Exception While Fetching Existing SP Enclosure Status::" +e.getMessage());
					e.printStackTrace();
				}
			}
			out.info("[ EMCVNXBlockUtil - checkSPEnclosureStatus] :: Exising Data :\n"+existingEnclosureData);
			out.info("[ EMCVNXBlockUtil - checkSPEnclosureStatus] :: New Data ::\n"+spEnclosure);
			Hashtable keyColumns = new Hashtable();
			// These key columns pick the CLARIIONSPENCLOSURE row by device ID and trimmed
			// enclosure name when a changed value is written.
			keyColumns.put("RAID_ID",deviceId);
			keyColumns.put("ENCLOSURE_NAME", spEnclosure.getEnclosureName().trim());
			if(isDiscovery == true && spEnclosure != null){
				String enclosureName = spEnclosure.getEnclosureName().trim();
				Map<String, String> map = spEnclosure.getSpEnclosureMap();
				out.info("[ EMCVNXBlockUtil - checkSPEnclosureStatus] Status Check While Raid Discovery :" + spEnclosure.getSpEnclosureMap());
				for (Map.Entry<String, String> entry : map.entrySet()) {
					int severity = getSeverityFromState(entry.getValue());
					// Severity 5 marks a normal state, so no event is raised for it during
					// discovery.
					if (severity != 5) {
						EMCClariionUtil.generateStatusEvent(severity,enclosureName + " : "+ entry.getKey() + " : " + entry.getValue(), deviceName,SOURCE, enclosureName + " : " + entry.getKey());
					}
				}
			}else if (isDiscovery == false && spEnclosure != null && existingEnclosureData != null){
				String enclosureName = spEnclosure.getEnclosureName().trim();
				Map<String, String> presentEnclosureMap = spEnclosure.getSpEnclosureMap();
				Map<String, String> existingEnclosureMap = existingEnclosureData.getSpEnclosureMap();
				for (Map.Entry<String, String> entry : presentEnclosureMap.entrySet()) {
					int severity = getSeverityFromState(entry.getValue());
					// Each new key must also be in the stored map, or the exception ends the loop
					// through the outer catch. For example, stored "Present" against new "present"
					// is equal, so nothing happens. New "Unknown" raises a severity 1 event and
					// stores the value. A change back to a normal state still raises an event,
					// with severity 5.
					if (!((existingEnclosureMap.get(entry.getKey())).equalsIgnoreCase(entry.getValue()))) {
						EMCClariionUtil.generateStatusEvent(severity,enclosureName +  " : "+ entry.getKey() + " : "+ entry.getValue(), deviceName,SOURCE, enclosureName +  " : "+ entry.getKey());
						// The map key is used as the column name, and the value is trimmed before
						// it is stored.
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"CLARIIONSPENCLOSURE", entry.getKey(), entry.getValue().trim());	
					}
				}		
			}
		}catch(Exception e1){
			e1.printStackTrace();
			out.warning("[EMCVNXBlock : checkSPStatus ] :: Expection While generating Events for StorageEnclosure :"+e1.getMessage());
		}
	}

	/**
	 * Method to Check the status for Disk Enclosure and generate events
	 * @param deviceId id of the RAID device
	 * @param deviceName name of the RAID device
	 * @param newDiskEnclosureList newly collected disk enclosures
	 * @return update status, always an empty string
	 */
	public String checkDiskEnclosureStatus(Long deviceId, String deviceName, List<NavicliInfo.ClariionDiskArrrayEnclosure> newDiskEnclosureList){
		String updateStatus = "";
		try{
			out.info("[EMCVNXBlockUtil :: checkDiskEnclosureStatus] Discovery ::" + isDiscovery + ":: "+"device id:" + deviceId + ":: Device Name ::" + deviceName+ ":: Enclosure Size ::"+newDiskEnclosureList.size());
			List<NavicliInfo.ClariionDiskArrrayEnclosure> existingDiskList = null;
			if(deviceId != null && isDiscovery == false){
				try {
					existingDiskList = emcVNXUtil.getEMCDiskEnclosureDetails(deviceId);
				} catch (Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXUtil :: checkDiskEnclosureStatus] Exception While Fetching DiskEnclosure Details :"+e.getMessage());
				}
			}
			Hashtable keyColumns = new Hashtable();
			// RAID_ID is stored as a String here but as a Long in checkSPEnclosureStatus.
			keyColumns.put("RAID_ID",deviceId+"");
			if(isDiscovery == true && newDiskEnclosureList != null){
				out.info("[EMCVNXUtil :: checkDiskEnclosureStatus] New DiskEnclosure Size : "+ newDiskEnclosureList.size());
				for(NavicliInfo.ClariionDiskArrrayEnclosure newDisk : newDiskEnclosureList){
					String enclosureName = newDisk.getDriveName().trim();
					// The same table is reused, so DEVICE_NAME is replaced for each enclosure.
					keyColumns.put("DEVICE_NAME", enclosureName);
					out.info("[EMCVNXUtil :: checkDiskEnclosureStatus] :: New Enclosure Name :"+ newDisk.getDriveName());
					Map<String,String> diskPropertyMap = newDisk.getDiskProperty();
					for(Map.Entry<String,String> entry : diskPropertyMap.entrySet()){
						int severity = getSeverityFromState(entry.getValue());
						if (severity != 5) {
							EMCClariionUtil.generateStatusEvent(severity, enclosureName + " : "+ entry.getKey() + " : "+ entry.getValue(), deviceName, SOURCE,enclosureName + " : "+ entry.getKey());
						}
					}
				}
			}else if (isDiscovery == false && existingDiskList != null && newDiskEnclosureList != null){
				out.info("[EMCVNXUtil :: checkDiskEnclosureStatus] :: New Enclosure List size :"+ newDiskEnclosureList.size() +" Existing Enclosure List Size :"+ existingDiskList.size());
				for(NavicliInfo.ClariionDiskArrrayEnclosure newDisk : newDiskEnclosureList){
					for(NavicliInfo.ClariionDiskArrrayEnclosure exisitingDisk : existingDiskList){
						// Each new enclosure is matched to a stored one by trimmed name, ignoring
						// case. New enclosures with no stored match are skipped.
						if (newDisk.getDriveName().toLowerCase().trim().equalsIgnoreCase(exisitingDisk.getDriveName().toLowerCase().trim())){
							String enclosureName = exisitingDisk.getDriveName().trim();
							Map<String,String> newDiskProp =  newDisk.getDiskProperty();
							Map<String,String> exisintingDiskProp = exisitingDisk.getDiskProperty();
							for(Map.Entry<String,String> entry : newDiskProp.entrySet()){
								keyColumns.put("DEVICE_NAME", enclosureName);
								int severity = getSeverityFromState(entry.getValue());
								// Uses the same change test as the SP enclosure check: a key
								// missing from the stored map throws, and the outer catch ends the
								// whole pass.
								if(!(exisintingDiskProp.get(entry.getKey()).equalsIgnoreCase(entry.getValue()))){
									EMCClariionUtil.generateStatusEvent(severity, enclosureName + " : "+ entry.getKey() + " : "+ entry.getValue(), deviceName, SOURCE, enclosureName + " : "+ entry.getKey());
									SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"ClariionDiskArrayEnclosure", entry.getKey(), entry.getValue().trim());
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			out.warning("Exception While Parsing the information for status Polling Disk Enclosure :"+e.getMessage());			
		}
		return updateStatus;
	}

	/**
	 * Method to get Severity value for the state 
	 * @param propValue String containing task output status
	 * @return int corresponding to the severity value
	 */
	private int getSeverityFromState(String propValue){
		// Success patterns need an exact match after trimming and lowercasing, and they are
		// checked first. For example, " Valid " gives 5, "Unknown(2)" contains "unknown" and gives
		// 1, and "Faulted" matches neither, so it is logged and gives 5.
		for(String pattern : SUCCESS_MATCH_PATTERNS){
			if(propValue.trim().toLowerCase().equals(pattern)){
				return 5;
			}
		}

		for(String pattern : FAILURE_MATCH_PATTERNS){
			if(propValue.trim().toLowerCase().indexOf(pattern) != -1 ){
				return 1;
			}
		}
		out.info("[EMCVnxBlockUtil : GetSeverityFromState ]: State other than success or failure presnet :"+propValue);
		return 5;
	}

	/**
	 * Loads the stored enclosure data for comparison in non-discovery mode.
	 */
	private EMCClariionUtil emcVNXUtil = new EMCClariionUtil();
	private static final String [] SUCCESS_MATCH_PATTERNS = {"present","valid","empty"};
	private static final String [] FAILURE_MATCH_PATTERNS = {"unknown"};
	/**
	 * Passed as the source of every event raised here.
	 */
	private static final String SOURCE = "RAID";
}
