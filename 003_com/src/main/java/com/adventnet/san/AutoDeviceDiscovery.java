package com.adventnet.san;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.maps.ImageCreator;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**-----------------------------------
 	 * Used to discover the devices listed in autodiscovery.xml
 	 */
public class AutoDeviceDiscovery implements TopoActionListener, RunProcessInterface
{

	static Logger out = Logger.getLogger("com.adventnet.san");

	/**---------------------------------------
	 * Code for autodiscovering the devices specified in
	 * autodiscovery.xml
	 * @param args <code>String[]</code>
	 */
	public void callMain(String[] args)
	{
		// Runs only on a fresh start, so a restart never rediscovers the devices listed in
		// autodiscovery.xml.
		if(!NmsUtil.isFreshStart())
		{
			return;
		}

		out.info("[AutoDeviceDiscovery] Auto discovery process Initiated ... ");//No I18N

		TopoAPI topoApi = null;
		try
		{
			//Topo api object
			topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");	//No I18N

			int counter = 0;
			// After the first lookup, this retries at most 11 times, one second apart, so it waits
			// up to about 11 seconds for TopoAPI.
			while(topoApi == null && counter <= 10)
			{
				Thread.sleep(1000);
				topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");	//No I18N
				counter++;
			}
		}
		catch(Exception e)
		{
			out.warning("[AutoDeviceDiscovery]  Problem getting TopoAPI handle. Auto Discovery Aborted");//No I18N

			e.printStackTrace();
			return;
		}

		if(topoApi == null)
		{
			out.warning("[AutoDeviceDiscovery] TopoAPI is NULL. Auto Discovery Aborted");//No I18N

			return;
		}

		try
		{
			int seedCounter = 0;
			// Waits at most 11 times 500 ms, about 5.5 seconds, for sanseed.xml to be parsed,
			// because the model lookups below depend on it.
			while(!SANSeedAPI.isParsed() && seedCounter <= 10)
			{
				Thread.sleep(500);
				seedCounter++;
			}

			// Checked again because the loop also ends on timeout.
			if(!SANSeedAPI.isParsed())
			{
				out.warning("[AutoDeviceDiscovery] sanseed.xml not parsed. Auto Discovery Aborted");//No I18N

				return;
			}

			AutoDiscoveryFileEditor fileEditor = new AutoDiscoveryFileEditor();
			try
			{
				fileEditor.read();
			}
			catch(Exception e)
			{
				out.warning("[AutoDeviceDiscovery] Cannot parse autodiscovery.xml. Auto Discovery Aborted");//No I18N

				e.printStackTrace();
				return;
			}

			Hashtable table = fileEditor.getAutoDiscoveryProps();

			if((table==null)||(table.isEmpty()))
			{
				out.info("[AutoDeviceDiscovery] No entries found in autodiscovery.xml. Auto Discovery Aborted");//No I18N

				return;
			}

			// Hashtable enumeration order is unspecified, so devices are processed in no fixed
			// order.
			for(Enumeration keys = table.keys(); keys.hasMoreElements();)
			{
				String key = (String)keys.nextElement();
				String[] parts = key.split("-SAN-");	//No I18N
				String ipAddress = parts[1];

				out.info("[AutoDeviceDiscovery] Initiating auto discovery for "+ipAddress);//No I18N

				new Ping();
				Properties pingProps = new Properties();
				pingProps.put("hostName",ipAddress);	//No I18N
				pingProps.put("pingTimeout","1");		//No I18N
				pingProps.put("pingRetries","3");		//No I18N

				boolean pingable = Ping.ping(pingProps);
				if(!pingable)
				{
					out.warning("[AutoDeviceDiscovery]  Unable to ping the IP Address "+ipAddress+" Proceeding to the next IP");//No I18N

					continue;
				}

				//Check whether the MO already present in the TopoDB
				//if present then we need not go for auto discovery
				try
				{
					// Devices already in the topology are skipped, so a second pass does not model
					// them twice. A failed check skips only this device.
					if(topoApi.isManagedObjectPresent(ipAddress))
					{
						out.warning("[AutoDeviceDiscovery]  Device "+ipAddress+" already in the database. Proceeding to the next IP");//No I18N

						continue;
					}
				}
				catch(Exception e)
				{
					out.warning("[AutoDeviceDiscovery]  Problem while checking the MO availablity. Proceeding to the next IP");	//No I18N

					e.printStackTrace();
					continue;
				}

				//each discovery props will be like ip and model id
				Properties deviceProps = (Properties)table.get(key);
				String modelId = deviceProps.getProperty("modelId");	//No I18N
				out.fine("[AutoDeviceDiscovery]  modelId :: " +modelId);	//No I18N

				Properties discProps = (Properties)SANSeedAPI.getDiscoveryProperty(modelId);
				String discoveryAlgo = (String)discProps.get("discoveryAlgo");//No I18N

				// The class named in the seed must implement SANDiscoveryInterface and have a
				// public no-argument constructor. A missing model or class aborts the remaining
				// devices, not just this one.
				SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface)Class.forName(discoveryAlgo).newInstance();
				boolean discovered = sanDiscovery.discover(deviceProps, discProps);

				if(!discovered)
				{
					out.info("[AutoDeviceDiscovery] Device could not be discovered. Going to check the next device....");//No I18N
					continue;
				}

				//add the modelling algo name to deviceProps
				Properties modelProps = (Properties)SANSeedAPI.getModelInfo(modelId);
				String modellingAlgo = (String)modelProps.get("dataModeller");	//No I18N
				deviceProps.put("dataModeller", modellingAlgo);					//No I18N

				//add polling and duration to deviceProps
				Properties statuspollProps = (Properties)SANSeedAPI.getStatusPollInfo(modelId);
				String statuspoller = (String)statuspollProps.get("statusPoller");		//No I18N
				String pollInterval = (String)statuspollProps.get("pollInterval");		//No I18N
				// The seed value is multiplied by 60 before it is stored. For example, "5" is
				// stored as "300". A non-numeric value throws and aborts the run.
				int interval  = new Integer(pollInterval).intValue() * 60;
				String pollingEnabled = (String)statuspollProps.get("enabled");			//No I18N

				deviceProps.put("statusPoller",statuspoller);		//No I18N
				deviceProps.put("pollInterval",Integer.toString(interval));			//No I18N
				deviceProps.put("enabled",pollingEnabled);			//No I18N

				out.info("[AutoDeviceDiscovery]  Device Properties sent for Modeller:: \n"+deviceProps);//No I18N

				SANDeviceModeller sanModeller = (SANDeviceModeller)Class.forName(modellingAlgo).newInstance();
				// The modeller gets deviceProps with dataModeller, statusPoller, pollInterval and
				// enabled already filled in.
				sanModeller.modelData(deviceProps, topoApi);

				//whenever we adds the IP, we have to notify to the
				//image create thread to generate the map as soon as possible
				notifyMapUpdate();
			}
		}
		catch(Exception e)
		{

			out.warning("[AutoDeviceDiscovery] Problem in auto discovery");//No I18N

			e.printStackTrace();
			return;
		}

		out.info("[AutoDeviceDiscovery] Auto Discovery completed successfully");//No I18N
	}

	//--------------------------------------
	//Queues a map update request and, if map generation
	//is enabled, wakes up the image creator thread
	//--------------------------------------
	private static void notifyMapUpdate()
	{
		SANManager.mapUpdateCallVector.add("type");	//No I18N
		// Boolean.valueOf is true only for "true", ignoring case. An unset property leaves the map
		// thread alone.
		if(Boolean.valueOf(System.getProperty("map")))
		{
			ImageCreator imageCreator = ImageCreator.getInstance();
			// notifyAll needs the monitor held, otherwise it throws IllegalMonitorStateException.
			synchronized(imageCreator)
			{
				imageCreator.notifyAll();
			}
		}
	}

	public boolean isInitialized()
	{
		// Always reports ready, since this class keeps no state of its own.
		return true;
	}

	public void shutDown()
	{
		ImageCreator.getInstance().shutdown();
	}

	public void update(TopoNotificationEvent topoEvent)
	{
	}
}
