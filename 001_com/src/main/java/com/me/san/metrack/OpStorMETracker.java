/*
 * Starts usage tracking through METrack and uploads collected counts on a repeating timer.
 * callMain reads an optional interval and the HTTPS proxy settings, then starts a METrack instance
 * on its own thread with a database-dependent code. It then arms two timers with the same period:
 * one calls METrack.ZCScheduler, and the other gathers object-type, model and disk counts and
 * posts them. proxyProps is shared by all these steps and refreshed before each upload. shutDown
 * cancels both timers and shuts METrack down.
 */
package com.me.san.metrack;

import com.adventnet.nms.util.PureServerUtils;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.san.utils.ProxyServerUtil;
import com.adventnet.san.utils.SANUtil;
import com.me.tools.zcutil.METrack;

import java.io.File;
import java.util.Date;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

public class OpStorMETracker implements RunProcessInterface {

	public static Logger out = Logger.getLogger("com.me.san.metrack.OpStorMETracker");

	/**
	 * Home, conf and classes directories under the product root, passed to METrack.
	 */
	private String opstorHomeDir = PureUtils.rootDir;
	private String opstorConfDir = PureUtils.rootDir + File.separator + "conf";
	private String opstorLicenseDir = PureUtils.rootDir + File.separator + "classes";

	/**
	 * Set only after init and startMETracker both return without an exception.
	 */
	private boolean initialized = false;
	/**
	 * Stays null when no HTTPS proxy settings are found; a later fetch replaces it only with a
	 * non-null result.
	 */
	private Properties proxyProps = null;

	/*
	 * This is the interval at which METrack Schedule method has to be executed
	 */
	private long executeAtInterval = (24*60*60*1000); //24 Hrs
	
	/*
	 *  Timer to schedule METrack scheduler
	 */
	Timer timerToScheduleMETrackScheduler = null;
	
	/*
	 *  Timer to schedule METrack Data upload process
	 */
	Timer timerToScheduleMETrackDataUploadProcess = null;
	
	/**
	 * A single argument is taken as the interval in milliseconds; a non-numeric one makes
	 * Long.parseLong throw out of init, so callMain starts nothing. Any other argument count keeps
	 * the default of 86,400,000 ms (24 x 60 x 60 x 1000). Proxy lookup failures are only logged.
	 */
	private void init(String args[]) throws Exception 
	{
		out.info("[ OpStorMETracker - init ] Called");
		if (args.length == 1 && args[0] != null) {
			executeAtInterval = Long.parseLong(args[0]);
		}
		else 
		{
			out.warning("[ OpStorMETracker - init ] Execution interval is not specified.");
		}
		out.info("[ OpStorMETracker - init ] Execution Interval is set to " + executeAtInterval);
		try {
			Properties props = ProxyServerUtil.fetchProxyProps("HTTPS");
			out.fine("[ OpStorMETracker - init ] Proxy Properties = " + props);
			if (props != null) {
				proxyProps = props;
			}
			out.fine("[ OpStorMETracker - init ] Proxy Props is set to = " + proxyProps);
		} catch (Exception e) {
			out.warning("[ OpStorMETracker - init ] Exception while fetching the Proxy Properties. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
	}

	private void startMETracker() throws Exception {
		out.info("[ OpStorMETracker - startMETracker ] METrack started. Conf Directory = " + this.opstorConfDir + ". Home Directory = " + this.opstorHomeDir + ". License Directory = "
				+ this.opstorLicenseDir);

		String dbName = PureServerUtils.getDatabaseName().toLowerCase();
		out.info("[ OpStorMETracker - startMETracker ] DB Name = " + dbName);
		
		METrack me = null;
		// The last constructor argument depends on the database: 1 for mysql, 2 for mssql, 3 for
		// postgresql.
		if (dbName.equals("mysql")) 
		{
			me = new METrack(this.opstorConfDir, this.opstorHomeDir, null, null, this.opstorLicenseDir, true, this.proxyProps, null, 1);
		} else if (dbName.equals("postgresql")) 
		{
			me = new METrack(this.opstorConfDir, this.opstorHomeDir, null, null, this.opstorLicenseDir, true, this.proxyProps, null, 3);
		} else if (dbName.equals("mssql")) 
		{
			me = new METrack(this.opstorConfDir, this.opstorHomeDir, null, null, this.opstorLicenseDir, true, this.proxyProps, null, 2);
		} 
		else 
		{
			out.warning("[ OpStorMETracker - startMETracker ] Unknow DB Name  = " + dbName);
		}

		Thread metrack = new Thread(me, "OpStorMETracker");
		metrack.start();
		out.info("[ OpStorMETracker - startMETracker ] METrack started.");
	}

	private void scheduleMETrackerScheduler() 
	{
		timerToScheduleMETrackScheduler = new Timer("OpStorMETrackSchedulingTimer");
		// schedule gives fixed-delay runs, the first one interval after this call; with the
		// default that is a day later, and then a day after each run ends.
		timerToScheduleMETrackScheduler.schedule(new TimerTask() {
			@Override
			public void run() 
			{
				out.info("[ OpStorMETrackTimer - scheduleMETrackerScheduler ] Calling METrack.ZCScheduler at " + new Date(System.currentTimeMillis()));
				METrack.ZCScheduler(proxyProps);
			}
		}, executeAtInterval, executeAtInterval);
	}

	private void scheduleMETrackerDataUploadProcess() 
	{

		timerToScheduleMETrackDataUploadProcess = new Timer("OpStorMETrackDataUploadProcessTimer");
		// Unlike the scheduler timer, fixed-rate timing makes late runs catch up, so uploads keep
		// to the original period. Both timers use non-daemon threads that stay alive until
		// shutDown cancels them.
		timerToScheduleMETrackDataUploadProcess.scheduleAtFixedRate(new TimerTask() 
		{
			@Override
			public void run() 
			{
				out.info("[ OpStorMETracker - scheduleMETrackerDataUploadProcess ] Calling uploadDataToMETrack method at " + new Date(System.currentTimeMillis()));
				uploadDataToMETrack();
			}
		}, executeAtInterval, executeAtInterval);
	}

	/**
	 * An exception while reading metrack.enabled leaves the default "true", so the upload goes
	 * ahead; only a null or other value skips it.
	 */
	private void uploadDataToMETrack() 
	{
		String meTrackEnabled = "true";
		try {
			meTrackEnabled = SANUtil.fetchConfiguration("metrack.enabled");
		} catch (Exception e) {
			out.warning("[ OpStorMETracker - uploadDataToMETrack ] Exception while fetching METrack active state. Message = " + e.getMessage());
			e.printStackTrace();
		}		

		try {
			Properties props = ProxyServerUtil.fetchProxyProps("HTTPS");
			out.fine("[ OpStorMETracker - uploadDataToMETrack ] Proxy Properties = " + props);
			if (props != null) {
				proxyProps = props;
			}
			out.fine("[ OpStorMETracker - uploadDataToMETrack ] Proxy Props is set to = " + proxyProps);
		} catch (Exception e) {
			out.warning("[ OpStorMETracker - uploadDataToMETrack ] Exception while fetching the Proxy Properties. Message = " + e.getMessage());
		}

		if (meTrackEnabled != null && meTrackEnabled.equals("true")) 
		{
			/*
			 * Properties object which has count of MO's based on MO Type
			 */
			Properties propsToBeUploaded = new Properties();
			// Each of the three fetches falls back to an empty set on failure, so the upload goes
			// ahead with whatever counts were read.
			Properties moTypeVsCountProps = new Properties();
			try {
				moTypeVsCountProps = OpStorMETrackerUtil.fetchMOTypeVsCountProps();
			} catch (Exception e) {
				out.warning("[ OpStorMETracker - uploadDataToMETrack ] Exception while MO Type Vs Count Props. Message = " + e.getMessage());
				e.printStackTrace();
			}

			/*
			 * Properties object which has count of SAN Storage device modelwise 
			 */
			Properties modelVsCountProps = new Properties();
			try {
				modelVsCountProps = OpStorMETrackerUtil.fetchModelVsCountProps();
			} catch (Exception e) {
				out.warning("[ OpStorMETracker - uploadDataToMETrack ] Exception while Model Vs Count Props. Message = " + e.getMessage());
				e.printStackTrace();
			}

			/*
			 * Properties object which has Model Vs Max Disk Props
			 */
			Properties modelVsMaxDiskProps = new Properties();
			try {
				modelVsMaxDiskProps = OpStorMETrackerUtil.fetchModelVsMaxDiskProps();
			} catch (Exception e) {
				out.warning("[ OpStorMETracker - uploadDataToMETrack ] Exception while Model Vs Count Props. Message = " + e.getMessage());
				e.printStackTrace();
			}

			// Later sets overwrite equal keys: a key present in both the model count and max-disk
			// sets keeps the max-disk value.
			propsToBeUploaded.putAll(moTypeVsCountProps);
			propsToBeUploaded.putAll(modelVsCountProps);
			propsToBeUploaded.putAll(modelVsMaxDiskProps);
			out.info("[ OpStorMETracker - uploadDataToMETrack ] Final Properties that has to be uploaded = " + propsToBeUploaded);
			
			out.fine("[ OpStorMETracker - uploadDataToMETrack ] Properties to be uploaded = " + propsToBeUploaded);

			// Posts the merged set under the name inputload with the latest proxy settings.
			String result = METrack.updateRecord(propsToBeUploaded, "inputload", this.proxyProps);
			out.info("[ OpStorMETracker - uploadDataToMETrack ] Result = " + result);
		} 
		else 
		{
			out.fine("[ OpStorMETracker - uploadDataToMETrack ] MTrack is disabled. Hence we are not uploading the statistics.");
		}
	}
	
	@Override
	public void callMain(String args[]) 
	{
		out.info("[ OpStorMETracker - called ] Called.");
		try 
		{
			// Order matters: a failure in init or startMETracker skips both timers and leaves
			// initialized false.
			init(args);
			startMETracker();
			this.initialized = true;
			out.info("[ OpStorMETracker - called ] ME Track is initialized");
			scheduleMETrackerScheduler();
			scheduleMETrackerDataUploadProcess();
		} 
		catch (Exception e) 
		{
			out.warning("[ OpStorMETracker - callMain ] Exception while starting METrack process. Message = " + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public boolean isInitialized() 
	{
		return this.initialized;
	}

	@Override
	public void shutDown() 
	{
		out.info("[ OpStorMETracker - shutdown ] Invoked.");
		try 
		{
			// Nulling the timers makes a second call skip the cancels, though METrack.shutdown
			// still runs each time; cancel lets a task that is already running finish.
			if(this.timerToScheduleMETrackDataUploadProcess != null)
			{
				this.timerToScheduleMETrackDataUploadProcess.cancel();
				this.timerToScheduleMETrackDataUploadProcess = null;
			}
			if(this.timerToScheduleMETrackScheduler != null)
			{
				this.timerToScheduleMETrackScheduler.cancel();
				this.timerToScheduleMETrackScheduler = null;
			}
			METrack.shutdown(this.proxyProps);
			out.info("[ OpStorMETracker - shutdown ] OpStorMETracker is shutdown.");
		} 
		catch (Exception e) 
		{
			out.warning("[ OpStorMETracker - shutdown ] Exception while shutting down OpStorMETracker. Message = " + e.getMessage());
			e.printStackTrace();
		}
	}
}
