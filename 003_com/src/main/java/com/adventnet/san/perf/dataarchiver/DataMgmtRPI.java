/*
 * Process entry point: callMain creates the DataMgmtHandler singleton, which starts the scheduler
 * and its jobs, and then sets the static flag that isInitialized reports.
 */
package com.adventnet.san.perf.dataarchiver;

import com.adventnet.nms.util.RunProcessInterface;

public class DataMgmtRPI implements RunProcessInterface{

    DataMgmtHandler dmh = null;
    static boolean initialized = false;

    public void callMain( final String[] args ){
		System.out.println("DataMgmtRPI::::callMain():::About to start DataMgmtRPI Process");
		dmh = DataMgmtHandler.getInstance();
		initialized = true;
    }
	
    public boolean isInitialized() {
		return initialized;
    }
	
    public void shutDown() {
		
    }

}
