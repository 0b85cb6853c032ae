/*
 * Models an EMC Isilon device by loading its model metadata and passing the device properties to
 * EMCIsilonModellerDAOUtil, which is asked to model each component in a fixed order, starting with
 * the cluster. The cluster step returns the managed object id, which is later used to register
 * statistics metadata under the array's name. A failure while registering statistics is printed
 * but does not fail modelling. Any other exception makes modelData return false and records its
 * message for getErrorMessage.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.EMCIsilonModellerDAOUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class EMCIsilonDataModeller implements SANDeviceModeller {

    private static Logger out = Logger.getLogger(EMCIsilonDataModeller.class.getName());
    private String errorMsg = null;
    /**
     * Static, so it is shared by all instances; each call that has a modelId replaces it, and a
     * call without one keeps whatever an earlier call loaded, or null if none did.
     */
    private static Model deviceMetadata;
	private long managedObjectId;

    /**
     * Returns status depending upon success/failure of modelling
     *
     * @param deviceProps
     *            - TopoObject properties
     *
     * @return boolean
     */
	@Override
    public boolean modelData(Properties deviceProps, TopoAPI topoApi) {
        boolean isModelled = false;
        try {
            out.info("EMCIsilonDataModeller.modelData] Device Properties ::" + deviceProps);
            String modelId = deviceProps.getProperty("modelId");
            if ((deviceProps != null) && (modelId != null)) {
                deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
            }
            EMCIsilonModellerDAOUtil emcIsilonDao = new EMCIsilonModellerDAOUtil(deviceProps,topoApi,deviceMetadata);
            // The cluster step runs first and its id is kept for the statistics step; an exception
            // from any step skips all the steps after it.
            managedObjectId = emcIsilonDao.modelClusterInfo();
            emcIsilonDao.modelBatteryInfo();
			emcIsilonDao.modelJobsInfo();
            emcIsilonDao.modelSevicesInfo();
            emcIsilonDao.modelZoneInfo();
            emcIsilonDao.modelClusterSnapshotInfo();
            emcIsilonDao.modelNodeInfo();
            emcIsilonDao.modelSMBShares();
            emcIsilonDao.modelNFSExports();
			emcIsilonDao.modelNetworkRules();
			emcIsilonDao.modelNetworkPools();
		    emcIsilonDao.modelNetowrkInterfaces();
            emcIsilonDao.modelADSInfo();
			emcIsilonDao.modelDiskInfo();
		    emcIsilonDao.modelChassisInfo();
			emcIsilonDao.modelFanInfo();
			emcIsilonDao.modelTemperatureSensorInfo();
			emcIsilonDao.modelPowerSensorInfo();
            // A failure here, such as a NullPointerException when no metadata was loaded, is only
            // printed, and isModelled still becomes true.
            try {
                StatisticsPollUtil statisticsUtil = null;
                statisticsUtil = new StatisticsPollUtil(modelId, deviceMetadata.getStatisticsData().getProtocol());
                out.info("EMCIsilonDataModeller.modelData] Managed Object Id :"+managedObjectId);
				String arrayName =  SANDBUtil.getMONameFromDeviceId(managedObjectId);
				out.info("EMCIsilonDataModeller.modelData] Array Name :"+arrayName);
				statisticsUtil.insertStatsMetaData(arrayName, managedObjectId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isModelled = true;
        } catch (LicenseException e) {
            isModelled = false;
            errorMsg = e.getMessage();
            out.warning("[ EMCIsilonDataModeller - modelData ] License Exception while modelling the device. Message = " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            isModelled = false;
            errorMsg = e.getMessage();
            out.warning("[ EMCIsilonDataModeller - modelData ] Exception while modelling the device. Message = " + e.getMessage());
            e.printStackTrace();
        }
        return isModelled;
    }

    @Override
    public String getErrorMessage() {
        // Null until a call fails; a later successful call does not clear it.
        return errorMsg;
    }

}
