/*
 * Status-polls a cluster by building one helper per poll from the object's name and user
 * properties. The helper's update methods are called in a fixed order: health and status first,
 * then statistics, then fan, power and temperature sensors.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.statuspoll.helper.EMCIsilonStatusPollingHelper;
import com.adventnet.san.statuspoll.helper.EMCIsilonStatusPollingHelperImpl;

import java.util.logging.Logger;

public class EMCIsilonStatusPoller implements UserTester{
	private static Logger out = Logger.getLogger(EMCIsilonStatusPoller.class.getName());

	@Override
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		try {
			String moName = mObj.getName();
			// A failure in any call stops the remaining updates for this poll. The error is
			// printed and logged, and 0 is still returned, as it is on every path.
			EMCIsilonStatusPollingHelper pollingHelper = new EMCIsilonStatusPollingHelperImpl(moName,mObj.getUserProperties());
			pollingHelper.updateClusterHealthStatus();
            pollingHelper.updateNodeHealthStatus();
            pollingHelper.updateDiskStatus();
            pollingHelper.updateChassisStatus();
            pollingHelper.updateBatteryStatus();
            pollingHelper.updateJobStatus();
            pollingHelper.updateServiceStatus();
            pollingHelper.updateClusterStatsInfo();
            pollingHelper.updateClusterSnapshotStatsInfo();
            pollingHelper.updateNodeStatsInfo();
            pollingHelper.updateDiskStatsInfo();
            pollingHelper.updateFanSpeed();
            pollingHelper.updatePowerSensorValue();
            pollingHelper.updateTemperatureSensorValue();
		}catch(Exception E){
			E.printStackTrace();
			out.info("[EMCIsilonStatusPoller test] Exception while polling data for EMC Isilon... Error : "+E.getMessage());
		}
		return 0;
	}
}
