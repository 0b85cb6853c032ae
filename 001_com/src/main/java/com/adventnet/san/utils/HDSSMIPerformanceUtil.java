/*
 * Polls an SMI-S CIM server for one managed storage array's performance counters and returns them
 * in a Hashtable. collectPerfStats builds a CIM client from the managed object's user properties
 * and finds the HITACHI_StorageSystem instance whose Name equals the object's systemNameKey. It
 * then walks from that array to its storage pools and from each pool to its volumes, calling
 * collectArrayStats for the array and collectVolumeStats for each volume. Each query catches and
 * logs its own exceptions, so one failed query drops only its part of the result, and the client
 * is closed in finally.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class HDSSMIPerformanceUtil
{

	/**
	 * One logger is shared by all instances; the individual counter values are logged at FINE, so
	 * they appear only when this logger is set to FINE or lower.
	 */
	public static Logger out =Logger.getLogger("com.adventnet.san.utils.HDSSMIPerformanceUtil");

	/** Method used to collect the performance statistics for HDS SMI managed objects
	 *
	 */

	public Hashtable collectPerfStats(ManagedObject mo) throws Exception
	{
		// The result may be empty: every failure inside the outer try is logged and swallowed, so
		// only errors before it (such as a null mo at getProperties) reach the caller.
		out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Inside collectPerfStats");
		// Holds at most two keys: "ARRAY_STATS" maps to arrayProps and "VOLUME_STATS" maps to
		// volumeProps.
		Hashtable perfTable = new Hashtable();
		// Maps array ElementName to that array's counter Properties.
		Properties arrayProps = new Properties();
		// Maps volume DeviceID to that volume's counter Properties; it is shared across all pools,
		// so a repeated DeviceID keeps the last volume's counters.
		Properties volumeProps = new Properties();
		// systemNameKey is read from the plain properties, while the connection settings below
		// come from user properties.
		Properties moProps = mo.getProperties();
		String  ipAddress  =  mo.getUserProperty ("smiServerIP");
		mo.getUserProperty ("smiModelName");
		String  smiUserName  =  mo.getUserProperty ("smiusername");
		String  smiPassword  =  mo.getUserProperty ("smipassword");
		String  namespace    =  mo.getUserProperty ("namespace");
		String  port         =  mo.getUserProperty ("port");
		String ssl  = mo.getUserProperty ("ssl");
		CIMNameSpace ns = null;
		CIMClient client = null;
		try
		{
		// HTTPS is the default, and only an ssl value equal to "disabled" (any case) switches to
		// HTTP; a null ssl throws here and is absorbed by the outer catch, giving an empty table.
		String protocol="https";
		if (ssl.equalsIgnoreCase("disabled"))
		{
			protocol="http";
		}
		String uri= protocol+"://"+ipAddress+":"+port+"/"+namespace;
		ns =new CIMNameSpace(uri);
		out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Host - "+ns.getHost()+"  || Port - "+ns.getPort()+" || Scheme - "+ns.getScheme()+" || NameSpace - "+ns.getNameSpace());
		UserPrincipal principal = new UserPrincipal(smiUserName);
		PasswordCredential credential = new PasswordCredential(smiPassword);
		// Created inside the try so that the finally block can close it whatever happens
		// afterwards.
		client =new CIMClient(ns, principal, credential);
		Enumeration en = null;
		try
		{
			// A failed enumeration leaves en null, which leads to the "no instances" branch
			// instead of ending the poll.
			en = client.enumerateInstances(new CIMObjectPath("HITACHI_StorageSystem"), true, false);
		}
		catch (Exception e)
		{
			out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to retrieve array instances");
			e.printStackTrace();
		}
		if(en !=null && en.hasMoreElements())
		{
			out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Instances available for HITACHI_StorageSystem");
			while ( en.hasMoreElements() )
			{
				CIMInstance arrayInstance = (CIMInstance)en.nextElement();
				CIMProperty systemNameProp =arrayInstance.getProperty("Name");
				String systemNameValue =null;
				// A Name value such as "ABC" in quotes becomes ABC after stripping the double
				// quotes; a missing or null Name skips the instance.
				if(systemNameProp !=null && !systemNameProp.getValue().isNull())
				{
					systemNameValue = systemNameProp.getValue().toString().replaceAll("\"","");
					out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name Value = "+systemNameValue);
					String currentMOSystemName=moProps.getProperty("systemNameKey");
					out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Performance polling called for system = "+currentMOSystemName);
					// The match is exact and case-sensitive; if systemNameKey is absent, equals
					// returns false and every array is skipped, leaving only an empty VOLUME_STATS
					// entry.
					if(!(systemNameValue.equals(currentMOSystemName)))
					{
						out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name does not match, Queried System Name "+systemNameValue+". Performance Poll called for "+currentMOSystemName);
						continue;
					}
					else
					{
						out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name matches. Performance Polling starts");
					}
				}
				else
				{
					out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Name property is null");
					continue;
				}
				String arrayName = null;
				try
				{
					// ElementName keys the array entry; if it cannot be read, arrayName stays
					// null.
					arrayName = arrayInstance.getProperty("ElementName").getValue().toString().replaceAll("\"","");
					out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] ElementName = "+arrayName);
				}
				catch(Exception e)
				{
					out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch ElementName property");
					e.printStackTrace();
				}
				CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
				Properties arrayStatsProp = null;
				try
				{
				    // A null result (no statistics instance) leaves ARRAY_STATS out of the table;
				    // a null arrayName makes Hashtable.put throw, which the catch below absorbs,
				    // so no array entry is recorded.
				    arrayStatsProp = collectArrayStats(client, arrayCOP);
				    if(arrayStatsProp != null)
				    {
					arrayProps.put(arrayName, arrayStatsProp);
					perfTable.put("ARRAY_STATS", arrayProps);
				    }
				}
				catch(Exception e)
				{
					out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch array statistics");
					e.printStackTrace();
				}
				Enumeration spInstances= null;
				try
				{
				    // Pools and volumes are still walked even when the array statistics failed.
				    spInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_HostedStoragePool", "CIM_StoragePool", "GroupComponent", "PartComponent", false, false, null);
				}
				catch(Exception e)
				{
					out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated Storage Pool instances");
					e.printStackTrace();
				}
				if(spInstances != null)
				{
				    while(spInstances.hasMoreElements())
				    {
					CIMInstance spInstance = (CIMInstance) spInstances.nextElement();
					if(spInstance != null)
					{
					    CIMObjectPath spCOP = spInstance.getObjectPath();
					    Enumeration volumeInstances = null;
					    try
					    {
						// Each pool's volumes come through CIM_AllocatedFromStoragePool; a failure
						// here skips only this pool.
						volumeInstances = SMICommonUtil.getAssociatedInstances(client, spCOP, "CIM_AllocatedFromStoragePool", "CIM_StorageVolume", "Antecedent", "Dependent", false, false, null);
					    }
					    catch(Exception e)
					    {
						out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated volume instances");
						e.printStackTrace();
					    }
					    if(volumeInstances != null)
					    {
						while(volumeInstances.hasMoreElements())
						{
							CIMInstance volumeInstance = (CIMInstance) volumeInstances.nextElement();
							if(volumeInstance != null)
							{
								CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
								String volumeName = null;
								try
								{
									// DeviceID, not ElementName, keys the volume entry; if it
									// cannot be read, volumeName stays null and the put below
									// throws, dropping this volume.
									volumeName = volumeInstance.getProperty("DeviceID").getValue().toString().replaceAll("\"","");
									out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Volume ElementName = "+volumeName);
								}
								catch(Exception e)
								{
									out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch ElementName property");
								}
								Properties volumeStats = null;
								try
								{
									// collectVolumeStats never returns null, so a volume without
									// statistics is stored with an empty Properties.
									volumeStats = collectVolumeStats(client, volumeCOP);
									volumeProps.put(volumeName, volumeStats);
								}
								catch(Exception e)
								{
									out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch volume performance statistics");
									e.printStackTrace();
								}
							}
						}
					    }
					}
				    }
				}
			}
		}
		else
		{
			out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] No Instances available for Symm_StorageSystem");
		}
		try
		{
			// Unlike ARRAY_STATS, this key is added whenever the outer try gets this far, even
			// when volumeProps is empty.
			perfTable.put("VOLUME_STATS", volumeProps);
		}
		catch (Exception e)
		{
			out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception in collectPerfStats");
			e.printStackTrace();
		}
		}
		catch(Exception e)
		{
			out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch performace statistics for mo = "+mo.getName());
			e.printStackTrace();
		}
		finally
		{
			// Closing runs after success or failure alike; an error while closing is only logged.
			if(client != null)
			{
				try
				{
					client.close();
				}
				catch(Exception e)
				{
					out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while closing CIM client");
				}
			}
		}
		out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Performance Statistics Output = "+perfTable);
		return perfTable;
	}
    
	/** Collect performance statistics for volume
	 *
	 */
	private Properties collectVolumeStats(CIMClient client, CIMObjectPath volumeCOP) throws Exception
	{
		// One Properties is reused for every statistics instance of the volume, so when several
		// are returned the later ones overwrite earlier keys. Keys are KB_TX, TOTAL_IOS,
		// WRITE_HIT_IOS, WRITE_IOS, READ_HIT_IOS, READ_IOS and StatisticTime, each read in its own
		// try so a missing counter only omits its key.
		Properties volumePerfProps = new Properties();
		Enumeration statistics = null;
		try
		{
			statistics = SMICommonUtil.getAssociatedInstances(client, volumeCOP, "CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData" , "ManagedElement", "Stats", false, false, null);
		}
		catch(Exception e)
		{
			out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch associated volume statistics instances");
			e.printStackTrace();
		}
		// If the association query failed, the empty Properties is returned.
		if(statistics != null)
		{
			while(statistics.hasMoreElements())
			{
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if(statistic != null)
				{
					CIMObjectPath volumeStatCop = statistic.getObjectPath();
					volumeStatCop.toString();
					Long kbTx = null;
					try
					{
						// An exception while reading this counter omits KB_TX, but the remaining
						// counters are still tried.
						kbTx = new Long(SMICommonUtil.getlongValue(statistic,"KBytesTransferred"));
						volumePerfProps.put("KB_TX",kbTx);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] KBytesTransferred = "+kbTx);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property KBytesTransferred ");
						e.printStackTrace();
					}
					Long totalIOs = null;
					try
					{
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic,"TotalIOs"));
						volumePerfProps.put("TOTAL_IOS",totalIOs);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] TotalIOs = "+totalIOs);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property TotalIOs");
						e.printStackTrace();
					}
					Long writeHitIOs = null;
					try
					{
						writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic,"WriteHitIOs"));
						volumePerfProps.put("WRITE_HIT_IOS",writeHitIOs);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] WriteHitIOs = "+writeHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteHitIOs");
						e.printStackTrace();
					}
					Long writeIOs = null;
					try
					{
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic,"WriteIOs"));
						volumePerfProps.put("WRITE_IOS",writeIOs);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] WriteIOs = "+writeIOs);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteIOs");
						e.printStackTrace();
					}
					Long readHitIOs = null;
					try
					{
						readHitIOs = new Long(SMICommonUtil.getlongValue(statistic,"ReadHitIOs"));
						volumePerfProps.put("READ_HIT_IOS",readHitIOs);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] ReadHitIOS = "+readHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadHitIOs");
						e.printStackTrace();
					}
					Long readIOs = null;
					try
					{
						readIOs = new Long(SMICommonUtil.getlongValue(statistic,"ReadIOs"));
						volumePerfProps.put("READ_IOS",readIOs);
						out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] ReadIOs = "+readIOs);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadIOs");
						e.printStackTrace();
					}
					String statisticTime = null;
            				try{
                				// The property's datetime value is stored. If the property is
                				// missing, this throws and the key is left out.
                				statisticTime = String.valueOf(statistic.getProperty("StatisticTime").getValue().getValue());
						volumePerfProps.put("StatisticTime",statisticTime);
						out.info("[ HDSSMIPerformanceUtil - collectArrayStats ] StatisticTime = "+statisticTime);
            				}
            				catch(Exception e)
            				{
               					out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property StatisticTime || Message :"+e.getMessage());
               					e.printStackTrace();

            				}
				}
			}
		}
		return volumePerfProps;
	}

	/** Collect the perfomance statistics for array
	 *
	 */
	private Properties collectArrayStats (CIMClient client, CIMObjectPath arrayCOP) throws Exception
	{
		// Stays null when the query fails or yields no non-null instance; collectPerfStats relies
		// on that null to skip ARRAY_STATS.
		Properties arrayPerfProp =null;
		Enumeration statistics =null;
		try
		{
			statistics = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData" , "ManagedElement", "Stats", false, false, null);
		}
		catch(Exception e)
		{
			out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch array statistics instance");
			e.printStackTrace();
		}
		if(statistics !=null)
		{
			while(statistics.hasMoreElements())
			{
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if(statistic != null)
				{
					// A new Properties per instance means only the last statistics instance's
					// values are returned.
					arrayPerfProp = new Properties();
					statistic.getObjectPath();
					Long kbTx = null;
					try
					{
						kbTx = new Long(SMICommonUtil.getlongValue(statistic,"KBytesTransferred"));
						arrayPerfProp.put("KB_TX",kbTx);
						out.fine("[ HDSSMIPerformanceUtil - collectArrayStats ] KBytesTransferred = "+kbTx);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property KBytesTransferred");
						e.printStackTrace();
					}
					Long totalIO = null;
					try
					{
						totalIO = new Long(SMICommonUtil.getlongValue(statistic,"TotalIOs"));
						// The array key is TOTAL_IO, while volumes use TOTAL_IOS; consumers read
						// each by its own name.
						arrayPerfProp.put("TOTAL_IO",totalIO);
						out.fine("[ HDSSMIPerformanceUtil - collectArrayStats ] TotalIOs = "+totalIO);
					}
					catch(Exception e)
					{
						out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property TotalIOs");
						e.printStackTrace();
					}
					String statisticTime = null;
            				try{
                				// Stores the string form of the property's inner value; a missing
                				// property throws and leaves the key out.
                				statisticTime = String.valueOf(statistic.getProperty("StatisticTime").getValue().getValue());
						arrayPerfProp.put("StatisticTime",statisticTime);
						out.info("[ HDSSMIPerformanceUtil - collectArrayStats ] StatisticTime = "+statisticTime);
            				}
            				catch(Exception e)
            				{
                				out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property StatisticTime || Message :"+e.getMessage());
                				e.printStackTrace();

			    		}

				}
			}
		}
		return arrayPerfProp;
	}
}
