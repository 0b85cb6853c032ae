/*
 * Models a VNXe array step by step: each component group is fetched through the helper and stored
 * right away through the DAO. Most groups are tied to the raid id that storeRaidInfo returns. Raid
 * capacity is then computed from the storage pool list, the disk count is added, and statistics
 * metadata is registered. Health states, alerts and capacity processing follow only when the array
 * name resolves. Any Throwable ends modelling with false and an error message.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.datacollector.EMCVNXeHelper;
import com.adventnet.san.datacollector.EMCVNXeHelperImpl;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.vnxe.EMCVNXeDao;
import com.adventnet.san.utils.vnxe.EMCVNXeDaoImpl;
import com.adventnet.san.utils.vnxe.EMCVNXePerfHelper;
import com.adventnet.san.utils.vnxe.EMCVNXePerfHelperImpl;
import com.adventnet.san.utils.vnxe.EMCVNXeStatusPollHelper;
import com.adventnet.san.utils.vnxe.EMCVNXeStatusPollHelperImpl;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXeModeller implements SANDeviceModeller {
	/**
	 * This field and the next three are replaced on every modelData call, so they hold only the
	 * last call's objects.
	 */
	private EMCVNXeHelper emcvnXeHelper = null;
	private EMCVNXeDao emcvnXeDao = null;
	private EMCVNXeStatusPollHelper emcvnXeStatusPollHelper = null;
	private EMCVNXePerfHelper emcvnXePerfHelper =null;

	private Logger out = Logger.getLogger(EMCVNXeModeller.class.getName());

	/**
	 * Null until a modelling failure. It stays set, because a successful call does not reset it.
	 */
	private String errorMsg = null;

	public boolean modelData(Properties deviceProps, TopoAPI topoApi) {
		try {
			out.info("EMCVNXeModeller.modelData] Device Properties ::" + deviceProps);
			String modelId = (String) deviceProps.getProperty("modelId");
			emcvnXeHelper = new EMCVNXeHelperImpl(deviceProps);
			emcvnXeDao = new EMCVNXeDaoImpl(deviceProps, topoApi);
			List<Map<String, String>> raidInformation = emcvnXeHelper.getRaidInformation();
			
			// The id returned here keys most later stores and the stats metadata, so the raid must
			// be stored first.
			long raidId=emcvnXeDao.storeRaidInfo(raidInformation);
			List<Map<String, String>> raidControllerInfo=emcvnXeHelper.getRaidControllerInformation();
			
			emcvnXeDao.storeRaidControllerInfo(raidControllerInfo, raidId);
			List<Map<String, String>> raidPortInfo = emcvnXeHelper.getControllerPortInfo();
			
			// Ports are the only group here stored without the raid id.
			emcvnXeDao.storePortInformation(raidPortInfo);
			List<Map<String, String>> storagePoolList = emcvnXeHelper.getStoragePoolInfo();
			
			emcvnXeDao.storeStoragePoolInfo(storagePoolList, raidId);
			List<Map<String, String>> iscsiMap = emcvnXeHelper.getISCSIStorageInfo();
			
			emcvnXeDao.storeISCIInfo(iscsiMap, raidId);
			List<Map<String, String>> virtualDiskInfo = emcvnXeHelper.getVirtualDiskInfo();

			emcvnXeDao.storeVirtualDisInfo(virtualDiskInfo, raidId);
			
			List<Map<String, String>> nfsSharesInfo = emcvnXeHelper.getNFSSharesInfo();
			
			emcvnXeDao.storeNfsSharesInfo(nfsSharesInfo,raidId);
			List<Map<String, String>> cifsSharesInfo = emcvnXeHelper.getCifsSharesInfo();

			emcvnXeDao.storeCifsSharesInfo(cifsSharesInfo,raidId);
			List<Map<String, String>> diskInfo = emcvnXeHelper.getDiskInfo();


			emcvnXeDao.updateDiskInfo(diskInfo,raidId, false);

			// Built from the storage pool list fetched earlier. If it were null, the put below
			// would throw, and the outer catch returns false.
			Map<String,String> raidInfo = emcvnXeHelper.getRaidCapacity(storagePoolList);			
			
			// Counts disk rows, so 12 rows give "12". A null or empty list gives "0".
			if(diskInfo !=null && diskInfo.size()>0){
			raidInfo.put("noOfDisks", ""+diskInfo.size());
			}else{
			raidInfo.put("noOfDisks", "0");
			}

			emcvnXeDao.updateRaidInformation(raidInfo,raidId);
			
			StatisticsPollUtil statisticsUtil  = null ;
			String arrayName = null;

			// A failure here is only logged. arrayName stays null if the constructor or the lookup
			// throws, but not if only insertStatsMetaData does.
			try
			{
				statisticsUtil = new StatisticsPollUtil(modelId , "EMC_VNXe_STATS");
				arrayName = SANDBUtil.getMONameFromDeviceId(raidId);
				statisticsUtil.insertStatsMetaData(arrayName,raidId);
			}
			catch(Exception ex)
			{
				out.warning("EMCVNXeModeller.modelData] Exception while storing the polled data information ");
				ex.printStackTrace();
			}
			// The status and perf helpers are built from the array name, so this block is skipped
			// when the lookup did not finish.
			if(arrayName != null)
			{
				out.info("EMCVNXeModeller.modelData] Updating the health information :: Array Name :"+arrayName+ " || model Id ::"+modelId);
				emcvnXeStatusPollHelper = new EMCVNXeStatusPollHelperImpl(arrayName,deviceProps);
				emcvnXePerfHelper = new  EMCVNXePerfHelperImpl(arrayName);
				emcvnXeStatusPollHelper.updateHealthInfo(raidInformation,"RAID");
				emcvnXeStatusPollHelper.updateHealthInfo(raidControllerInfo,"RAID_CONTROLLER");
				emcvnXeStatusPollHelper.updateHealthInfo(raidPortInfo,"RAID_CONTROLLER_PORT");
				emcvnXeStatusPollHelper.updateHealthInfo(virtualDiskInfo,"VDISK");
				emcvnXeStatusPollHelper.pushAlerts();
				emcvnXePerfHelper.processRaidCapacityInfo(raidInfo);
				
			}
		} catch (Throwable e) {
			e.printStackTrace();
			errorMsg = "Exception while modelling the device : " + e;
			return false;
		}
		return true;
	}

	@Override
	public String getErrorMessage() {
		return errorMsg;
	}
}
