/*
 * Polls one storage array over a CIM client and gathers I/O counters for the array, its node
 * systems, their FC ports, its disk drives and its pool volumes into a table of Properties.
 * collectPerfStats opens the connection from settings stored on the managed object and finds the
 * array instance whose Name equals the object's name. It then walks associations down that
 * hierarchy and hands each object path to a private collector. Every collector follows the same
 * statistical-data association and reads the same eight counters through SMICommonUtil; four of
 * them also trim InstanceID into an INSTANCE_ID key. Failures are logged and swallowed at each
 * step, so one bad element leaves the rest of the poll intact, and the client is closed on the way
 * out.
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

/**
 * Holds no connection between calls: each collectPerfStats call builds, uses and closes its own
 * CIMClient, so the only per-instance state is the portInsts field.
 */
public class ThreePARPerformanceUtil
{
	/**
	 * Static and public, so every instance and the private collectors share one logger; warnings
	 * mark skipped elements and fine-level lines dump each counter as it is read.
	 */
	public static Logger out = Logger.getLogger(ThreePARPerformanceUtil.class.getName() );
	/**
	 * Public per-instance table that collectPerfStats replaces with a fresh empty Properties after
	 * each node's FC port pass.
	 */
	public Properties portInsts = new Properties();
	
	/**
	 * Gets the performance statistics for the storage array, its nodes, FC ports, disk drives and volumes.
	 * @param mo ManagedObject of the storage array
	 * @return Returns a hashtable of Properties holding the performance statistics.
	 * @throws Exception exception
	 */
	public Hashtable collectPerfStats(ManagedObject mo) throws Exception
	{
		// Result map. Its possible keys are ARRAY_STATS, CTRL_STATS, FCPORT_STATS, DISK_STATS and
		// VOLUME_STATS, each mapping to one of the Properties below, whose values are themselves
		// per-element Properties of counters. It stays empty if the connection fails or no array
		// instance matches the managed object.
		Hashtable perfTable = new Hashtable();
		// One outer table per element kind. They are created once per call and shared by every
		// matching array instance, so entries from all matches pile into the same maps and equal
		// keys replace earlier ones.
		Properties arrayProps = new Properties();
		Properties ctlrProps = new Properties();
		Properties portProps = new Properties();		
		Properties volumeProps = new Properties();
		Properties diskProps = new Properties();
		mo.getProperties();
		// Connection settings are user properties on the managed object; all seven are read before
		// the try block so they can be logged together, and the password is left out of the log
		// line.
		String ipAddress = mo.getUserProperty("smiServerIP");
		mo.getUserProperty("smiModelName");
		String smiUserName = mo.getUserProperty("smiusername");
		String smiPassword = mo.getUserProperty("smipassword");
		String namespace = mo.getUserProperty("namespace");
		String port = mo.getUserProperty("port");
		String ssl = mo.getUserProperty("ssl");
		out.info("[ ThreePARPerformanceUtil - collectPerfStats ] IP Address = " + ipAddress + ". Username = " + smiUserName + ". Namespace = " + namespace + ". Port = " + port + ". SSL = " + ssl);
		CIMClient client = null;
		try
		{
			// Only the exact text "disabled", in any letter case, selects plain http; any other
			// value keeps https. A null ssl value makes equalsIgnoreCase throw, which the outer
			// catch logs, so the call returns an empty table.
			String protocol = "https";
			if(ssl.equalsIgnoreCase("disabled"))
			{
				protocol = "http";
			}
			String uri = protocol + "://"+ipAddress+":"+port+"/"+namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("[ ThreePARPerformanceUtil - collectPerfStats ] Host - " + ns.getHost() + "  || Port - " + ns.getPort() + " || Scheme - " + ns.getScheme() + " || NameSpace - " + ns.getNameSpace());
			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);
			// Credentials come straight from the managed object; the finally block below closes
			// this client whether or not polling succeeds.
			client = new CIMClient(ns, principal, credential);
			Enumeration en = null;
			try
			{
				// Lists every storage system the provider exposes; if the call throws, en stays
				// null and both the check and the loop below fall through, giving an empty table.
				en = client.enumerateInstances(new CIMObjectPath("TPD_StorageSystem"), true, false);
			}
			catch(Exception e)
			{
				out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to retrieve array instances");
				e.printStackTrace();		
			}
			// This check only logs; the while loop below applies the same null and emptiness test
			// itself.
			if(en != null && en.hasMoreElements())
			{
				out.info("[ ThreePARPerformanceUtil - collectPerfStats ] Instances available for TPD_StorageSystem");
			}
			else
			{
				out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] No Instances available for TPD_StorageSystem");
			}
			// A provider may list several systems, so each is tested against the managed object's
			// name and only matches are polled.
			while(en != null && en.hasMoreElements()) //array name
			{
				CIMInstance arrayInstance = (CIMInstance)en.nextElement();
				CIMProperty systemNameProp = arrayInstance.getProperty("Name");
				String systemNameValue =  null;
				// An instance with a missing or null Name cannot be matched, so it is skipped
				// instead of being compared as null.
				if(systemNameProp == null || systemNameProp.getValue().isNull())
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Name property is null");
					continue;
				}
				// The property value's text form can carry double quotes, which are stripped so
				// the comparison with the plain managed-object name can succeed; a value written
				// as "A1" with quotes becomes A1.
				systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
				
				String currentMOSystemName = mo.getName();
				out.info("[ ThreePARPerformanceUtil - collectPerfStats ] Poll called for MO Name = " + currentMOSystemName);
				out.info("[ ThreePARPerformanceUtil - collectPerfStats ] Array Name from Output = " + systemNameValue);
				// Comparison is exact and case-sensitive; any difference skips the instance and
				// nothing for it reaches the result.
				if(!systemNameValue.equals(currentMOSystemName))
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] System Name does not match, Queried System Name " + currentMOSystemName + ".Performance Poll called for " + systemNameValue);
					continue;
				}
				else
				{
					out.info("[ ThreePARPerformanceUtil - collectPerfStats ] System Name matches. Performance Polling starts");
				}
				String arrayName = null;
				try
				{
					// ElementName is read only for the fine-level log; a missing property throws
					// and is caught, which leaves arrayName null without stopping the poll.
					arrayName = arrayInstance.getProperty("ElementName").getValue().toString().replaceAll("\"", "");
					out.fine("[ ThreePARPerformanceUtil - collectPerfStats ] ElementName = " + arrayName);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch ElementName property");
				}
				
				CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
				Properties arrayStatsProp = null;
				try
				{
					// collectArrayStats returns null when no statistics instance exists, so
					// ARRAY_STATS is only present when the array itself reported counters, while
					// the other four keys are put for every matched array.
					arrayStatsProp = collectArrayStats(client, arrayCOP);
					out.fine("[ ThreePARPerformanceUtil - collectPerfStats ] Array Statistics = " + arrayStatsProp);
					if(arrayStatsProp != null) //array perf 
					{
						// Keyed by the trimmed InstanceID, or by "Not Available" when trimming
						// failed; a second matching array without an ID would replace the first
						// one's entry.
						arrayProps.put(arrayStatsProp.getProperty("INSTANCE_ID", "Not Available"), arrayStatsProp);
						perfTable.put("ARRAY_STATS", arrayProps);
					}
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch array statistics. Message = " + e.getMessage());
					e.printStackTrace();					
				}
				
				Enumeration ctlrInstances = null; //node perf
				try
				{
					// Nodes are reached through the component association from the array, which
					// can also return computer systems that are not nodes; those are filtered by
					// class name below.
					ctlrInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ComponentCS", "CIM_ComputerSystem", "GroupComponent", "PartComponent", false, false, null);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch ctlr instances");
					e.printStackTrace();					
				}
				if(ctlrInstances != null)
				{	
					while(ctlrInstances.hasMoreElements())
					{
						CIMInstance ctlrInstance = (CIMInstance)ctlrInstances.nextElement();
						if(ctlrInstance == null)
						{
							continue;
						}
						// getPropertyValues returns the values in the order requested, so index 0
						// is CreationClassName and index 1 is Name.
						String[] creationClassName = ThreePARArrayUtil.getPropertyValues(ctlrInstance, new String[]{"CreationClassName", "Name"});
						// Only TPD_NodeSystem members are polled; any other computer system
						// returned by the association is passed over silently.
						if(creationClassName[0].equals("TPD_NodeSystem"))
						{
							CIMObjectPath ctlrCOP = ctlrInstance.getObjectPath();
							String ctlrName = creationClassName[1];
							Properties ctlrStats = new Properties();
							try
							{
								// If collectCtlrStats throws, ctlrStats stays the empty Properties
								// made above, so the node is still recorded, under "Not
								// Available", with no counters.
								ctlrStats = collectCtlrStats(client, ctlrCOP);
								out.fine("[ ThreePARPerformanceUtil - collectPerfStats ] Node Statistics = " + ctlrStats);
							}
							catch(Exception ex)
							{
								out.warning("[ ThreePARArrayUtil - collectCtlrStats ] Exception while trying to get Ctlr Statistics for :: " + ctlrName);
								ex.printStackTrace();
							}
							// Nodes whose InstanceID could not be trimmed all share the "Not
							// Available" key, so only the last such node survives in ctlrProps.
							String nodeInstanceId = ctlrStats.getProperty("INSTANCE_ID", "Not Available");
							ctlrProps.put(nodeInstanceId, ctlrStats);							
							Enumeration fcPortEn = null;
							try
							{
								// FC ports are reached per node rather than from the array, so a
								// port appears once for each node the provider links it to.
								fcPortEn = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_SystemDevice", "CIM_FCPort", "GroupComponent", "PartComponent", false, false, null); //ctlr fc port perf
							}
							catch(Exception e)
							{
								out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated port instances");
								e.printStackTrace();
							}
							if(fcPortEn != null)
							{
								while(fcPortEn.hasMoreElements())
								{
									CIMInstance fcInst  = (CIMInstance)fcPortEn.nextElement();
									if(fcInst == null)
									{
										continue;
									}
									String portInfo[] = ThreePARArrayUtil.getPropertyValues(fcInst, new String[]{"DeviceID"});
									CIMObjectPath portCOP = fcInst.getObjectPath();
									// Ports are keyed by DeviceID rather than InstanceID because
									// collectPortStats never sets INSTANCE_ID; a DeviceID of P1
									// gives FC_PORT_P1. Equal DeviceIDs on two nodes collide and
									// the later node's port replaces the earlier one.
									String fcPortName = "FC_PORT_" + portInfo[0];
									Properties fcPortStats = null;
									try
									{
										fcPortStats = collectPortStats(client,portCOP);
										// Sits inside the try so a failed collection leaves no
										// entry for the port instead of storing null.
										portProps.put(fcPortName, fcPortStats);
									}
									catch(Exception e)
									{
										out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying fetch controller fcport performance statistics. Message = " + e.getMessage());
										e.printStackTrace();
									}
								}		//fcport	
								// Reached only when the port association returned an enumeration;
								// a node whose association call failed leaves the field as it was.
								portInsts = new Properties();
							}
						}
					}//ctlr while
				}
			
				Enumeration ddInstances = null;
				try
				{
					// Disk drives hang off the array directly, not off a node, so this pass runs
					// once per matched array after all nodes are done.
					ddInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_SystemDevice", "CIM_DiskDrive", "GroupComponent", "PartComponent", false, false, null); //disk perf
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated DiskDrive instances");
					e.printStackTrace();
				}
				if(ddInstances != null)
				{
					while(ddInstances.hasMoreElements())//disk drive name
					{
						CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
						if(ddInstance == null)
						{
							continue;
						}
						CIMObjectPath ddCOP = ddInstance.getObjectPath();
						try
						{
							Properties stExProps = new Properties();
							stExProps = collectDDStats(client, ddCOP);
							// collectDDStats keeps the values of the last statistics instance it
							// saw; drives without a trimmable InstanceID share "Not Available" and
							// overwrite one another.
							diskProps.put(stExProps.getProperty("INSTANCE_ID", "Not Available"), stExProps);
							out.fine("[ ThreePARPerformanceUtil - collectPerfStats ] Disk Drive Stats = " + stExProps);
						}
						catch(Exception e) 
						{
							out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch DiskDrive performance statistics. Message = " + e.getMessage());
							e.printStackTrace();
						}
					}
				}
				
				Enumeration spInstances = null;
				try
				{
					// Volumes are reached in two hops, array to hosted pools and pool to allocated
					// volumes, because the volumes are looked up per pool. One try wraps both
					// hops, so an exception while walking pools abandons the remaining pools for
					// this array.
					spInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_HostedStoragePool", "CIM_StoragePool", "GroupComponent", "PartComponent", false, false, null); //sp perf
					if(spInstances != null)
					{
						while(spInstances.hasMoreElements())
						{
							CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
							if(spInstance == null)
							{
								out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Storage Pool instance is null");
								continue;
							}
							CIMObjectPath spCOP = spInstance.getObjectPath();
							
							Enumeration volumeInstances = null;
							try
							{
								// The class names are joined at compile time into
								// CIM_AllocatedFromStoragePool and CIM_StorageVolume; the pool
								// plays the Antecedent role and each volume the Dependent role.
								volumeInstances = SMICommonUtil.getAssociatedInstances(client, spCOP, "CIM_AllocatedFromStorage" + "Pool", "CIM_Storage" + "Volume", "Antecedent", "Dependent", false, false, null); //volume perf
								if(volumeInstances != null)
								{
									while(volumeInstances.hasMoreElements())
									{
										CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
										if(volumeInstance == null)
										{
											out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Storage Array Storage Volume instance is null");
											continue;
										}
										CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
										Properties volProps = new Properties();
										try
										{
											volProps = collectVolumeStats(client, volumeCOP);
											// Keyed by the volume's trimmed InstanceID; a volume
											// allocated from more than one pool is collected again
											// and its entry replaced with the newer read.
											volumeProps.put(volProps.getProperty("INSTANCE_ID", "Not Available")   ,volProps);
											out.fine("[ ThreePARPerformanceUtil - collectPerfStats ] Volume Statistics = " + volumeProps);
										}
										catch(Exception ex)
										{
											out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while fetching volume statistics. Message = " + ex.getMessage());
											ex.printStackTrace();
										}
									}	
								}
								else
								{
									out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Storage Volume instances not available");
								}
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					else
					{
						out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Storage Pool instances not available");						
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
			
				try
				{
					// The four tables are put after every matched array, even when empty, so
					// callers can rely on these keys whenever a match occurred; re-putting the
					// same map objects for a second match changes nothing but their contents.
					perfTable.put("CTRL_STATS", ctlrProps);
					perfTable.put("FCPORT_STATS", portProps);
					perfTable.put("DISK_STATS", diskProps);
					perfTable.put("VOLUME_STATS", volumeProps);		
				}
				catch(Exception e) 
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception in collectPerfStats. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}		
			
		}
		catch(Exception e)
		{
			// Catches connection, enumeration and null-setting failures; whatever was already
			// gathered in perfTable is still returned below rather than lost.
			out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to fetch performace statistics for mo = " + mo.getName());
			e.printStackTrace();
			
		}
		finally
		{
			// Client is null when the constructor threw, so close is only attempted on a built
			// client, and a failing close is logged without replacing the result.
			if(client != null)
			{
				try
				{
					client.close();
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectPerfStats ] Exception while trying to close the client. Message = " + e.getMessage());
				}
			}
		}
		return perfTable;
	}
	
	/**
	 * Builds one flat Properties of port counters without an INSTANCE_ID key, which is why
	 * collectPerfStats keys ports by DeviceID instead.
	 */
	private Properties collectPortStats(CIMClient client, CIMObjectPath portCOP) throws Exception
	{
		Properties portPerfProps = new Properties();
		Enumeration statistics = null;
		try
		{
			// Follows the statistical-data association with the port in the ManagedElement role
			// and the statistics object in the Stats role; a failure here logs and returns an
			// empty Properties.
			statistics = SMICommonUtil.getAssociatedInstances(client, portCOP, "CIM_ElementStatisticalData", "CIM_BlockStorage" + "StatisticalData", "ManagedElement", "Stats", false, false, null);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - collectPortStats via asso ] Exception while trying to fetch associated port statistics instances");
			e.printStackTrace();
		}
		if(statistics != null)
		{
			// Every statistics instance writes into the same portPerfProps, so when a port reports
			// several, each counter ends up holding the last instance's value.
			while(statistics.hasMoreElements())
			{
				CIMInstance statistic = (CIMInstance)statistics.nextElement();
				out.fine("[ ThreePARPerformanceUtil - collectPortStats ] Statistics = "+statistics);
				if(statistic != null)
				{
					// getPortStats fills and returns the same Properties it was given, so the
					// reassignment keeps one object across the loop.
					portPerfProps = getPortStats(statistic, portPerfProps);
				}
			}
		}
		out.fine("[ ThreePARPerformanceUtil - collectPortStats ] Port Performance Props = "+portPerfProps);
		return portPerfProps;		
	}

	/**
	 * Reads eight counters from one statistics instance into the caller's Properties under fixed
	 * keys: TOTAL_IOs, KB_TX, KB_WRITTEN, READ_IOs, READ_HIT_IOs, KB_READ, WRITE_IOs and
	 * WRITE_HIT_IOs. Each read has its own try, so a counter that fails to read is just absent and
	 * the remaining seven are still stored.
	 */
	private Properties getPortStats(CIMInstance statistic, Properties portPerfProps) throws Exception{

		// Counters are boxed as Long because Properties, being a Hashtable, holds objects; callers
		// that read these entries get Long values, not the String values getProperty returns.
		Long totalIOs = null;
		try
		{
			totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
			portPerfProps.put("TOTAL_IOs", totalIOs);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] TotalIOs = "+totalIOs);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property TotalIOs. Message = " + e.getMessage());
			e.printStackTrace();
		}

		Long kbTx = null;
		try
		{
			kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
			portPerfProps.put("KB_TX", kbTx);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] KBytesTransferred = "+kbTx);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property KBytesTransferred. Message = " + e.getMessage());
			e.printStackTrace();
		}
				
		Long kbWritten = null;
		try
		{
			kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
			portPerfProps.put("KB_WRITTEN", kbWritten);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] KBytesWritten = "+kbWritten);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property KBytesWritten. Message = " + e.getMessage());
			e.printStackTrace();
		}
				
		Long readIOs = null;
		try
		{
			readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
			portPerfProps.put("READ_IOs", readIOs);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] ReadIOs = "+readIOs);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property ReadIOs. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		Long readHitIOs = null;
		try
		{
			readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
			portPerfProps.put("READ_HIT_IOs", readHitIOs);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] ReadHitIOs = "+readHitIOs);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property ReadHitIOs. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		Long kbRead = null;
		try
		{
			kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
			portPerfProps.put("KB_READ", kbRead);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] KBytesRead = "+kbRead);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property KBytesRead. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		Long writeIOs = null;
		try
		{
			writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
			portPerfProps.put("WRITE_IOs", writeIOs);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] WriteIOs = "+writeIOs);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property WriteIOs. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		Long writeHitIOs = null;
		try
		{
			writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
			portPerfProps.put("WRITE_HIT_IOs", writeHitIOs);
			out.fine("[ ThreePARPerformanceUtil - getPortStats ] WriteHitIOs = "+writeHitIOs);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - getPortStats ] Exception while trying to fetch property WriteHitIOs. Message = " + e.getMessage());
			e.printStackTrace();
		}
		out.fine("[ ThreePARPerformanceUtil - getPortStats ] Port Statistics = "+portPerfProps);
		return portPerfProps;
	}	
	
	/**
	 * Same association and eight counters as the port collector, plus an INSTANCE_ID taken from
	 * the statistics object, which collectPerfStats uses as the volume's key.
	 */
	private Properties collectVolumeStats(CIMClient client, CIMObjectPath volumeCOP)throws Exception
	{
		Properties volumePerfProps = new Properties();
		Enumeration statistics = null;
		try
		{
			// Unlike the other collectors, passes null for both roles, leaving which end the
			// volume sits on unrestricted in the call.
			statistics = SMICommonUtil.getAssociatedInstances(client, volumeCOP, "CIM_ElementStatisticalData", "CIM_BlockStorage" + "StatisticalData", null, null, false, false, null);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch associated volume statistics instances. Message = " + e.getMessage());
			e.printStackTrace();
		}
		if(statistics != null)
		{
				// All statistics instances write into one volumePerfProps, so the last instance's
				// values and INSTANCE_ID win for each key.
				while(statistics.hasMoreElements())
				{
					CIMInstance statistic = (CIMInstance)statistics.nextElement();
					if(statistic != null)
					{
						String volumeInstanceId = null;
						try
						{
							volumeInstanceId = statistic.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
							// Keeps the text between the first colon and the last hyphen;
							// "sys:vol12-stats" gives colon at 3 and hyphen at 9, so substring(4,
							// 9) is "vol12". With no colon the start becomes 0; with no hyphen, or
							// a hyphen before the colon, substring throws, the catch logs it and
							// INSTANCE_ID is not set.
							volumeInstanceId = volumeInstanceId.substring(volumeInstanceId.indexOf(":") + 1, volumeInstanceId.lastIndexOf("-"));
							volumePerfProps.put("INSTANCE_ID", volumeInstanceId);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] InstanceId = " + volumeInstanceId);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch Instance ID Property. Message = " + e.getMessage());
							e.printStackTrace();
						}
						// The counter block matches getPortStats key for key, so volume, node,
						// disk, array and port entries can be read the same way by callers.
						Long totalIOs = null;
						try
						{
							totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
							volumePerfProps.put("TOTAL_IOs", totalIOs);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] TotalIOs = "+totalIOs);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property TotalIOs. Message = " + e.getMessage());
							e.printStackTrace();
						}
		
						Long kbTx = null;
						try
						{
							kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
							volumePerfProps.put("KB_TX", kbTx);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] KBytesTransferred = "+kbTx);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property KBytesTransferred. Message = " + e.getMessage());
							e.printStackTrace();
						}
								
						Long kbWritten = null;
						try
						{
							kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
							volumePerfProps.put("KB_WRITTEN", kbWritten);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] KBytesWritten = "+kbWritten);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property KBytesWritten. Message = " + e.getMessage());
							e.printStackTrace();
						}
								
						Long readIOs = null;
						try
						{
							readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
							volumePerfProps.put("READ_IOs", readIOs);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] ReadIOs = "+readIOs);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadIOs. Message = " + e.getMessage());
							e.printStackTrace();
						}
						
						Long readHitIOs = null;
						try
						{
							readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
							volumePerfProps.put("READ_HIT_IOs", readHitIOs);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] ReadHitIOs = "+readHitIOs);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadHitIOs. Message = " + e.getMessage());
							e.printStackTrace();
						}
						
						Long kbRead = null;
						try
						{
							kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
							volumePerfProps.put("KB_READ", kbRead);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] KBytesRead = "+kbRead);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property . Message = " + e.getMessage());
							e.printStackTrace();
						}
						
						Long writeIOs = null;
						try
						{
							writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
							volumePerfProps.put("WRITE_IOs", writeIOs);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] WriteIOs = "+writeIOs);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteIOs. Message = " + e.getMessage());
							e.printStackTrace();
						}
						
						Long writeHitIOs = null;
						try
						{
							writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
							volumePerfProps.put("WRITE_HIT_IOs", writeHitIOs);
							out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] WriteHitIOs = "+writeHitIOs);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteHitIOs. Message = " + e.getMessage());
							e.printStackTrace();
						}
					}
				}		
		}
		out.fine("[ ThreePARPerformanceUtil - collectVolumeStats ] Volume Performane Props = "+volumePerfProps);
		return volumePerfProps;
	}

	/**
	 * Node counterpart of collectVolumeStats with the explicit ManagedElement and Stats roles. It
	 * returns an empty Properties rather than null when nothing is found, so collectPerfStats
	 * still records the node under "Not Available".
	 */
	private Properties collectCtlrStats(CIMClient client, CIMObjectPath ctlrCOP) throws Exception
	{
    	Properties props = new Properties();
		Enumeration statistics = null;
		try
		{
			// The association call is wrapped separately so a failure still lets the method return
			// its empty Properties instead of propagating.
			statistics = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_ElementStatisticalData", "CIM_BlockStorage" + "StatisticalData","ManagedElement", "Stats", false, false, null);
		}
		catch(Exception ex)
		{
			out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch associated ctlr statistics instances");
			ex.printStackTrace();			
		}
		if(statistics != null)
		{
			while(statistics.hasMoreElements())
			{
				CIMInstance statistic = (CIMInstance)statistics.nextElement();
				if(statistic != null)
				{
					String nodeInstanceId = null;
					try
					{
						nodeInstanceId = statistic.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
						// Same trim as for volumes: the text between the first colon and the last
						// hyphen becomes the node's key, and a missing hyphen leaves INSTANCE_ID
						// unset.
						nodeInstanceId = nodeInstanceId.substring(nodeInstanceId.indexOf(":") + 1, nodeInstanceId.lastIndexOf("-"));
						props.put("INSTANCE_ID", nodeInstanceId);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] InstanceId = "+nodeInstanceId);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch Instance ID Property. Message = " + e.getMessage());
						e.printStackTrace();
					}
					// Each counter is read in its own try so one missing property does not block
					// the others; later statistics instances overwrite these keys.
					Long totalIOs = null;
					try
					{
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						props.put("TOTAL_IOs", totalIOs);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] TotalIOs = "+totalIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property TotalIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
	
					Long kbTx = null;
					try
					{
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						props.put("KB_TX", kbTx);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] KBytesTransferred = "+kbTx);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property KBytesTransferred. Message = " + e.getMessage());
						e.printStackTrace();
					}
							
					Long kbWritten = null;
					try
					{
						kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
						props.put("KB_WRITTEN", kbWritten);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] KBytesWritten = "+kbWritten);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property KBytesWritten. Message = " + e.getMessage());
						e.printStackTrace();
					}
							
					Long readIOs = null;
					try
					{
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						props.put("READ_IOs", readIOs);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] ReadIOs = "+readIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property ReadIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long readHitIOs = null;
					try
					{
						readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
						props.put("READ_HIT_IOs", readHitIOs);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] ReadHitIOs = "+readHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property ReadHitIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long kbRead = null;
					try
					{
						kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
						props.put("KB_READ", kbRead);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] KBytesRead = "+kbRead);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property KBytesRead. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long writeIOs = null;
					try
					{
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						props.put("WRITE_IOs", writeIOs);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] WriteIOs = "+writeIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property WriteIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long writeHitIOs = null;
					try
					{
						writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
						props.put("WRITE_HIT_IOs", writeHitIOs);
						out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] WriteHitIOs = "+writeHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectCtlrStats ] Exception while trying to fetch property. Message = " + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
    	out.fine("[ ThreePARPerformanceUtil - collectCtlrStats ] Node Performance Statistics. Props = "+props);
    	return props;
	}

	/**
	 * Disk drive counterpart of the node collector, with the drive in the ManagedElement role; it
	 * returns an empty Properties when the association yields nothing.
	 */
	private Properties collectDDStats(CIMClient client, CIMObjectPath diskCOP)throws Exception
	{
		Properties diskPerfProps = new Properties();
		Enumeration statistics = null;
		try
		{
			// A failed association call is logged and leaves statistics null, so the method
			// returns an empty Properties that collectPerfStats stores under "Not Available".
			statistics = SMICommonUtil.getAssociatedInstances(client, diskCOP, "CIM_ElementStatisticalData", "CIM_BlockStorage" + "StatisticalData", "ManagedElement", "Stats", false, false, null);
		}
		catch(Exception ex)
		{
			out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to get performance statistic for DiskDrive.");
			ex.printStackTrace();			
		}
		if(statistics != null)
		{
			while(statistics.hasMoreElements())
			{
				// There is no null check on the element here; a null entry makes the InstanceID
				// step throw, and that is caught and logged like any other failed read.
				CIMInstance statistic = (CIMInstance)statistics.nextElement();
				String diskInstanceId = null;
				try
				{
					diskInstanceId = statistic.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
					// The disk's key is the text between the first colon and the last hyphen of
					// InstanceID; without a hyphen substring throws and the caller falls back to
					// "Not Available".
					diskInstanceId = diskInstanceId.substring(diskInstanceId.indexOf(":") + 1, diskInstanceId.lastIndexOf("-"));
					diskPerfProps.put("INSTANCE_ID", diskInstanceId);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] InstanceId = "+diskInstanceId);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch Instance ID Property. Message = " + e.getMessage());
					e.printStackTrace();
				}
				Long totalIOs = null;
				try
				{
					totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
					diskPerfProps.put("TOTAL_IOs", totalIOs);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] TotalIOs = "+totalIOs);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property TotalIOs. Message = " + e.getMessage());
					e.printStackTrace();
				}

				Long kbTx = null;
				try
				{
					kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
					diskPerfProps.put("KB_TX", kbTx);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] KBytesTransferred = "+kbTx);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property KBytesTransferred. Message = " + e.getMessage());
					e.printStackTrace();
				}
						
				Long kbWritten = null;
				try
				{
					kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
					diskPerfProps.put("KB_WRITTEN", kbWritten);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] KBytesWritten = "+kbWritten);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property KBytesWritten. Message = " + e.getMessage());
					e.printStackTrace();
				}
						
				Long readIOs = null;
				try
				{
					readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
					diskPerfProps.put("READ_IOs", readIOs);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] ReadIOs = "+readIOs);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property ReadIOs. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				Long readHitIOs = null;
				try
				{
					readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
					diskPerfProps.put("READ_HIT_IOs", readHitIOs);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] ReadHitIOs = "+readHitIOs);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property ReadHitIOs. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				Long kbRead = null;
				try
				{
					kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
					diskPerfProps.put("KB_READ", kbRead);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] KBytesRead = "+kbRead);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property KBytesRead. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				Long writeIOs = null;
				try
				{
					writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
					diskPerfProps.put("WRITE_IOs", writeIOs);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] WriteIOs = "+writeIOs);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property WriteIOs. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				Long writeHitIOs = null;
				try
				{
					writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
					diskPerfProps.put("WRITE_HIT_IOs", writeHitIOs);
					out.fine("[ ThreePARPerformanceUtil - collectDDStats ] WriteHitIOs = "+writeHitIOs);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARPerformanceUtil - collectDDStats ] Exception while trying to fetch property WriteHitIOs. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
			}
		}
		out.fine("[ ThreePARPerformanceUtil - collectDDStats ] Disk Performance Statistics = "+diskPerfProps);
		return diskPerfProps;
	}
	
	/**
	 * Returns null, not an empty Properties, when the array has no statistics instance;
	 * collectPerfStats relies on that null to leave ARRAY_STATS out of the result.
	 */
	private Properties collectArrayStats(CIMClient client, CIMObjectPath arrayCOP) throws Exception
	{
		// Stays null until a non-null statistics instance is seen, which is what marks the
		// no-statistics case for the caller.
		Properties arrayPerfProp = null;
		Enumeration statistics = null;
		try
		{
			// The array is the ManagedElement and its statistics the Stats end; a failed call
			// leaves statistics null and the method returns null.
			statistics = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ElementStatisticalData", "CIM_BlockStorage" + "StatisticalData", "ManagedElement", "Stats", false, false, null);
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch array statistics instance");
			e.printStackTrace();
		}
		if(statistics != null)
		{
			while(statistics.hasMoreElements())
			{
				CIMInstance statistic = (CIMInstance)statistics.nextElement();
				if(statistic != null)
				{
					// A fresh Properties per statistics instance means only the last non-null
					// instance's ID and counters are returned; earlier ones are discarded, unlike
					// the other collectors, which merge into one object.
					arrayPerfProp = new Properties();
					statistic.getObjectPath();
					String arrayInstanceId = null;
					try
					{
						arrayInstanceId = statistic.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
						// The array's key is trimmed the same way as for the other element kinds;
						// for "sys:arr1-stats" the result is "arr1", and a failure leaves
						// INSTANCE_ID unset so the caller uses "Not Available".
						arrayInstanceId = arrayInstanceId.substring(arrayInstanceId.indexOf(":") + 1, arrayInstanceId.lastIndexOf("-"));
						arrayPerfProp.put("INSTANCE_ID", arrayInstanceId);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] Array Instance Id = "+arrayInstanceId);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch Instance ID Property. Message = " + e.getMessage());
						e.printStackTrace();
					}
					Long totalIOs = null;
					try
					{
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						arrayPerfProp.put("TOTAL_IOs", totalIOs);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] TotalIOs = "+totalIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property TotalIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}

					Long kbTx = null;
					try
					{
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						arrayPerfProp.put("KB_TX", kbTx);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] KBytesTransferred = "+kbTx);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property KBytesTransferred. Message = " + e.getMessage());
						e.printStackTrace();
					}
							
					Long kbWritten = null;
					try
					{
						kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
						arrayPerfProp.put("KB_WRITTEN", kbWritten);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] = KBytesWritten = "+kbWritten);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property KBytesWritten. Message = " + e.getMessage());
						e.printStackTrace();
					}
							
					Long readIOs = null;
					try
					{
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						arrayPerfProp.put("READ_IOs", readIOs);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] ReadIOs = "+readIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property ReadIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long readHitIOs = null;
					try
					{
						readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
						arrayPerfProp.put("READ_HIT_IOs", readHitIOs);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] ReadHitIOs = "+readHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property ReadHitIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long kbRead = null;
					try
					{
						kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
						arrayPerfProp.put("KB_READ", kbRead);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] KBytesRead = "+kbRead);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property KBytesRead. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long writeIOs = null;
					try
					{
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						arrayPerfProp.put("WRITE_IOs", writeIOs);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] WriteIOs= "+writeIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property WriteIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Long writeHitIOs = null;
					try
					{
						writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
						arrayPerfProp.put("WRITE_HIT_IOs", writeHitIOs);
						out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] WriteHitIOs = "+writeHitIOs);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARPerformanceUtil - collectArrayStats ] Exception while trying to fetch property WriteHitIOs. Message = " + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		out.fine("[ ThreePARPerformanceUtil - collectArrayStats ] Array Performance Statistics = "+arrayPerfProp);
		// Returns the last built Properties, or null when no non-null statistics instance was
		// found.
		return arrayPerfProp;
	}
}
