/*
 * Polls a CIM/WBEM provider for the block storage performance counters of one managed cluster
 * object and returns them grouped by element kind. collectPerfStats builds a connection from the
 * managed object's user properties and finds the cluster instance whose ElementName equals the
 * object's name. From that cluster it follows associations to the statistics service, its
 * capabilities, the statistics collection and the default manifest collection, then invokes
 * GetStatisticsCollection on the service. The returned text is split into entries, and each entry
 * is routed by its prefix to one of four private parsers. Each parser turns a semicolon-separated
 * record into a Properties of named counters, reading fields through getStringValueFromArray. Most
 * failures are logged and absorbed, so callers get a table that may be partly or entirely empty
 * rather than an exception.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMArgument;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt16;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds no instance state: every poll creates and closes its own CIMClient, so separate calls
 * share only the static logger.
 */
public class SVCPerformanceUtil
{
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.SVCPerformanceUtil");

	/**
	 * Returns a Hashtable whose keys VOLUME_STATS, LUN_STATS, DISK_STATS and NODE_STATS each map
	 * to a Properties keyed by instance ID, whose values are the per-element Properties built by
	 * the parsers. Although declared to throw Exception, everything inside the main try is caught
	 * and logged, and the table is still returned.
	 */
	public Hashtable collectPerfStats(ManagedObject mo) throws Exception
	{
		out.info("[ SVCPerformanceUtil - collectPerfStats ] Inside collectPerfStats");
		Hashtable perfTable = new Hashtable();

		// Accumulators shared across every matching cluster and every output slot; a record with
		// an instance ID already present overwrites the earlier one, so the last record seen wins.
		Properties volumeProps = new Properties();
		Properties lunProps = new Properties();
		Properties diskProps = new Properties();
		Properties nodeProps = new Properties();

		mo.getProperties();
		// Connection settings come from user properties on the managed object. A missing ssl value
		// makes the equalsIgnoreCase call below throw, which the outer catch turns into an empty
		// result.
		String ipAddress = mo.getUserProperty("smiServerIP");
		mo.getUserProperty("smiModelName");
		String smiUserName = mo.getUserProperty("smiusername");
		String smiPassword = mo.getUserProperty("smipassword");
		String namespace = mo.getUserProperty("namespace");
		String port = mo.getUserProperty("port");
		String ssl = mo.getUserProperty("ssl");
		CIMClient client = null;

		try
		{
			// HTTPS is the default; only the value "disabled", in any letter case, switches to
			// plain HTTP.
			String protocol = "https";
			if(ssl.equalsIgnoreCase("disabled"))
			{
				protocol = "http";
			}
			String uri=protocol+"://"+ipAddress+":"+port+"/"+namespace;

			CIMNameSpace ns=new CIMNameSpace(uri);

			String host = ns.getHost();
			int elementPort=ns.getPort();
			String scheme = ns.getScheme();
			String nameSpace = ns.getNameSpace();
			out.info("[ SVCPerformanceUtil - collectPerfStats ] Host - "+host+"  || Port - "+elementPort+" || Scheme - "+scheme+" || NameSpace - "+nameSpace);

			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);

			// Assigned to the outer variable so the finally block can close the client whichever
			// path the poll takes.
			client = new CIMClient(ns,principal,credential);

			Enumeration en = null;
			// A failed cluster enumeration leaves en null, which falls through to the "No
			// Instances" warning and still yields a table holding four empty maps.
			try
			{
				en = client.enumerateInstances(new CIMObjectPath("IBMTSSVC_Cluster"),true,false);
			}
			catch(Exception e)
			{
				out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while trying to retrieve Cluster instances");
				e.printStackTrace();
			}
			if(en != null && en.hasMoreElements())
			{
				out.info("[ SVCPerformanceUtil - collectPerfStats ] Instances available for IBMTSSVC_Cluster");
				// Each cluster instance is examined; if more than one carried the matching name,
				// all their entries would go into the same four maps.
				while(en.hasMoreElements())
				{
					CIMInstance arrayInstance = (CIMInstance)en.nextElement();

					CIMProperty systemNameProp = arrayInstance.getProperty("ElementName");
					String systemNameValue = null;
					// ElementName is compared with the managed object's name after removing double
					// quotes from its string form. A non-matching cluster is skipped with
					// continue, so a provider exposing several clusters contributes only the one
					// this object represents.
					if(systemNameProp != null && !systemNameProp.getValue().isNull())
					{
						systemNameValue = systemNameProp.getValue().toString().replaceAll("\"","");
						out.info("[ SVCPerformanceUtil - collectPerfStats ] System Name Value = "+systemNameValue);
						String currentMOSystemName = mo.getName();
						out.info("[ SVCPerformanceUtil - collectPerfStats ] Performance polling called for system = "+currentMOSystemName);
						if (!systemNameValue.equals(currentMOSystemName)) {
							out.warning("[ SVCPerformanceUtil - collectPerfStats ] System Name does not match, Queried System Name "+systemNameValue+". Performance Poll called for "+currentMOSystemName);
							continue;
						}
						out.info("[ SVCPerformanceUtil - collectPerfStats ] System Name matches. Performance Polling starts");
						// The cluster's object path anchors both the statistics service lookup and
						// the statistics collection lookup below.
						CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
						//Get the Statistics Service from the Storage System
						Enumeration statsServices = SMICommonUtil.getAssociatedInstanceNames(client,arrayCOP,"CIM_HostedService","CIM_BlockStatisticsService","Antecedent","Dependent");
						out.info("[ SVCPerformanceUtil - collectPerfStats ] Stats Services = "+statsServices);
						if(statsServices != null)
						{
							CIMObjectPath statsServiceCOP = null;
							// Takes the first element that casts to CIMObjectPath and stops, so
							// only one statistics service per cluster is used.
							while(statsServices.hasMoreElements())
							{
								try
								{
									statsServiceCOP = (CIMObjectPath)statsServices.nextElement();
									//If it is a valid CIMObjectPath break and invoke the method, else continue
									break;
								}
								catch(Exception e)
								{
									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the CIM_BlockStatisticsService Object path.");
									e.printStackTrace();
									continue;
								}
							}
							out.info("[ SVCPerformanceUtil - collectPerfStats ] Stats Service COP = "+statsServiceCOP);
							if(statsServiceCOP != null)
							{
								Enumeration statsCapabilities = null;
								try {
									// Only ElementTypesSupported and SynchronousMethodsSupported
									// are requested, because the later method call reads
									// ElementTypesSupported from this instance.
									statsCapabilities = SMICommonUtil.getAssociatedInstances(client,statsServiceCOP,"CIM_ElementCapabilities","CIM_BlockStatisticsCapabilities","ManagedElement","Capabilities",false,false,new String[] {"ElementTypesSupported","SynchronousMethodsSupported"});
								}
								catch (Exception e)
								{
									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the statistics capabilities");
									e.printStackTrace();
								}
								CIMInstance statsCapability = null;
								if(statsCapabilities != null)
								{
									try
									{
										// Only the first capabilities instance is used. An empty
										// enumeration makes nextElement throw, which leaves
										// statsCapability null, so the "statsCapability is null"
										// branch is taken and no statistics are requested.
										statsCapability = (CIMInstance)statsCapabilities.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the Stats Capability.");
										e.printStackTrace();
									}
								}
								Enumeration statsCollections = null;
								try
								{
									// The statistics collection is looked up from the cluster
									// path, not from the service, and only its first member path
									// is used.
									statsCollections = SMICommonUtil.getAssociatedInstanceNames(client,arrayCOP,"CIM_HostedCollection","CIM_StatisticsCollection","Antecedent","Dependent");
								}
								catch(Exception e)
								{
									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the Stats Collection Instances. Message = "+e.getMessage());
									e.printStackTrace();
								}
								if(statsCollections != null)
								{
									CIMObjectPath statsCollectionCOP = null;
									try
									{
										statsCollectionCOP = (CIMObjectPath)statsCollections.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the statsCollectionCOP. Message = "+e.getMessage());
										e.printStackTrace();
									}
									out.info("[ SVCPerformanceUtil - collectPerfStats ] statsCollectionCOP = "+statsCollectionCOP);
									if(statsCollectionCOP != null)
									{
										Enumeration manifestCollection = null;
										try
										{
											// Manifest collections of the statistics collection
											// are fetched with only IsDefault, which is all the
											// selection loop below reads.
											manifestCollection = SMICommonUtil.getAssociatedInstances(client,statsCollectionCOP,"CIM_AssociatedBlockStatisticsManifestCollection","CIM_BlockStatisticsManifestCollection","Statistics","ManifestCollection",false,false,new String[] {"IsDefault"});
										}
										catch(Exception e)
										{
											out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the ManifestCollection. Message = "+e.getMessage());
											e.printStackTrace();
										}

										// Pick the manifest collection flagged as IsDefault
										CIMInstance defaultManifest=null;
										if(manifestCollection != null) {
											while(manifestCollection.hasMoreElements()) {
												CIMInstance manifest = (CIMInstance)manifestCollection.nextElement();
												out.info("[ SVCPerformanceUtil - collectPerfStats ] Manifest Collection Instance = "+manifest);
												// Stops at the first manifest whose IsDefault is
												// true; if none is true, defaultManifest stays null.
												// A manifest lacking IsDefault throws here, and
												// because this loop has no local catch, the outer
												// catch ends the poll with an empty table.
												if (((Boolean)manifest.getProperty("IsDefault").getValue().getValue()).booleanValue()){
													defaultManifest = manifest;
													break;
												}
											}
										}
										out.info("[ SVCPerformanceUtil - collectPerfStats ] Deafult Manifest = "+defaultManifest);
										if(defaultManifest != null)
										{
											CIMObjectPath defaultManifestCOP =null;
											try
											{
												defaultManifestCOP = defaultManifest.getObjectPath();
											}
											catch(Exception e)
											{
												out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the Default Manifest CIM Object Path. Message = "+e.getMessage());
												e.printStackTrace();
											}
											out.info("[ SVCPerformanceUtil - collectPerfStats ] Default Manifest COP = "+defaultManifestCOP);
											if(defaultManifestCOP != null)
											{
												// This query has no try of its own, so a failure
												// here ends the poll through the outer catch. The
												// method call below runs only when the query returns
												// a non-null enumeration.
												Enumeration blockStats = SMICommonUtil.getAssociatedInstances(client,statsCollectionCOP,"CIM_MemberOfCollection","CIM_BlockStorageStatisticalData","Collection","Member",false,false,new String[] {"InstanceID","ElementName","ElementType","IncludeStatisticTime","IncludeTotalIOs","IncludeKBytesTransferred","IncludeIOTimeCounter","IncludeReadIOs","IncludeReadHitIOs","IncludeReadIOTimeCounter","IncludeReadHitIOTimeCounter","IncludeKBytesRead","IncludeWriteIOs","IncludeWriteHitIOs","IncludeWriteIOTimeCounter","IncludeWriteHitIOTimeCounter","IncludeKBytesWritten","IncludeIdleTimeCounter","IncludeMaintOp","IncludeMaintTimeCounter"});
												if(blockStats != null)
												{
													String statistics = null;

													// Three inputs for GetStatisticsCollection: the
													// element types taken straight from the capability's
													// ElementTypesSupported value, the default manifest
													// path, and a fixed StatisticsFormat value.
													CIMArgument[] inArgs = new CIMArgument[3];
													try
													{
														if(statsCapability != null)
														{
															CIMProperty property = statsCapability.getProperty("ElementTypesSupported");
															// If the capability lacks ElementTypesSupported,
															// property is null and this line throws; the catch
															// further down logs it and no statistics are
															// collected.
															out.info("[ SVCPerformanceUtil - collectPerfStats ] Element Types Supported CIMProperty = "+property.getValue().getValue());
															inArgs[0] = new CIMArgument("ElementTypes",property.getValue());
															UnsignedInt16[] elementTypes={new UnsignedInt16(8),new UnsignedInt16(10),new UnsignedInt16(9),new UnsignedInt16(32768)};
															inArgs[1] = new CIMArgument("ManifestCollection", new CIMValue(defaultManifestCOP));
															inArgs[2] = new CIMArgument("StatisticsFormat", new CIMValue(new UnsignedInt16(2)));
															// A one-slot output array that invokeMethod fills;
															// the loop below reads each slot.
															CIMArgument[] outArgs = new CIMArgument[1];
															CIMValue returnCode = null;
															try
															{
																// A failed invocation leaves returnCode null and is
																// reported as a null return code. A non-null code is
																// only logged; its value is not checked.
																returnCode = client.invokeMethod(statsServiceCOP, "GetStatisticsCollection", inArgs, outArgs);
															}
															catch(Exception e)
															{
																out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while invoking the GetStatisticsCollection method. Message = "+e.getMessage());
																e.printStackTrace();
															}
															if(returnCode != null)
															{
																out.info("[ SVCPerformanceUtil - collectPerfStats ] ReturnCode = "+returnCode);
																try
																{
																	if(outArgs != null)
																	{
																		// Every output slot is parsed, and all slots feed
																		// the same four maps.
																		for(CIMArgument outArg : outArgs)
																		{
																			// Reset for each slot so that a value left from a
																			// previous slot is never parsed again when this slot
																			// fails to convert.
																			statistics = null;
																			try
																			{
																				// A null slot or a null value throws inside this
																				// try, leaving statistics null, so the slot is
																				// skipped with a warning.
																				statistics = outArg.getValue().getValue().toString();
																				out.info("[ SVCPerformanceUtil - collectPerfStats ] Before formatting Statistics = "+statistics);
																				// Strips every square bracket from the array's
																				// string form. For example "[A;1, B;2]" becomes
																				// "A;1, B;2", which the comma split below turns into
																				// "A;1" and " B;2".
																				statistics = statistics.replaceAll("[\\]\\[]","");
																				out.info("[ SVCPerformanceUtil - collectPerfStats ] After formatting Statistics = "+statistics);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the statistics = "+statistics+". Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			out.info("[ SVCPerformanceUtil - collectPerfStats ] Statistics = "+statistics);
																			if(statistics != null)
																			{
																				String[] statisticsArr = null;
																				try
																				{
																					statisticsArr = statistics.split(",");
																				}
																				catch(Exception e)
																				{
																					out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while splitting the Statistics. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				if(statisticsArr != null)
																				{
																					// Each entry is trimmed before its prefix is tested,
																					// so the space left after each comma does not stop a
																					// match.
																					for(String statistic : statisticsArr)
																					{
																						if(statistic != null)
																						{
																							statistic = statistic.trim();
																							out.info("[ SVCPerformanceUtil - collectPerfStats ] Statistic = "+statistic);
																							// Routing is by prefix only, and entries with any
																							// other prefix are ignored without a warning. The
																							// prefix stays part of field 0, so it becomes part
																							// of the stored instance ID.
																							if(statistic.startsWith("StorageVolumeStats"))
																							{
																								Properties thisVolumeProps = null;
																								try
																								{
																									thisVolumeProps = processStorageVolumeStatistic(statistic);
																								}
																								catch(Exception e)
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while processing the Volume Statistics. Message = "+e.getMessage());
																									e.printStackTrace();
																								}
																								if(thisVolumeProps != null)
																								{
																									// A record whose first field was empty or missing
																									// comes back without INSTANCE_ID and is dropped here
																									// without a message, because the warning below fires
																									// only for a null Properties.
																									String instanceId = thisVolumeProps.getProperty("INSTANCE_ID", null);
																									if (instanceId != null) {
																										volumeProps.put(instanceId, thisVolumeProps);
																									}
																								}
																								else
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Volume Properties is null while processing the Statistics = "+statistic);
																								}
																							}
																							else if(statistic.startsWith("BackendVolumeStats"))
																							{
																								Properties thisLunProps = null;
																								try
																								{
																									thisLunProps = processLUNStatistic(statistic);
																								}
																								catch(Exception e)
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while processing the LUN Statistics. Message = "+e.getMessage());
																									e.printStackTrace();
																								}
																								if(thisLunProps != null)
																								{
																									String instanceId = thisLunProps.getProperty("INSTANCE_ID", null);
																									if (instanceId != null) {
																										lunProps.put(instanceId, thisLunProps);
																									}
																								}
																								else
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] LUN Properties is null while processing the Statistics = "+statistic);
																								}
																							}
																							else if(statistic.startsWith("DiskDriveStats"))
																							{
																								Properties thisDiskProps = null;
																								try
																								{
																									thisDiskProps = processDiskStatistic(statistic);
																								}
																								catch(Exception e)
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while processing the Disk Statistics. Message = "+e.getMessage());
																									e.printStackTrace();
																								}
																								if(thisDiskProps != null)
																								{
																									String instanceId = thisDiskProps.getProperty("INSTANCE_ID", null);
																									if (instanceId != null) {
																										diskProps.put(instanceId, thisDiskProps);
																									}
																								}
																								else
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Disk Properties is null while processing the Statistics = "+statistic);
																								}
																							}
																							else if(statistic.startsWith("NodeStats"))
																							{
																								Properties thisNodeProps = null;
																								try
																								{
																									thisNodeProps = processNodeStatistic(statistic);
																								}
																								catch(Exception e)
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Node Properties is null while processing the Statistics = "+statistic);
																									e.printStackTrace();
																								}
																								if(thisNodeProps != null)
																								{
																									String instanceId = thisNodeProps.getProperty("INSTANCE_ID", null);
																									if (instanceId != null) {
																										nodeProps.put(instanceId, thisNodeProps);
																									}
																								}
																								else
																								{
																									out.warning("[ SVCPerformanceUtil - collectPerfStats ] Node Properties is null while processing the Statistics = "+statistic);
																								}
																							}
																						}
																						else
																						{
																							out.warning("[ SVCPerformanceUtil - collectPerfStats ] Statistics is null");
																						}
																					}
																				}
																				else
																				{
																					out.warning("[ SVCPerformanceUtil - collectPerfStats ] Statistics Array is null");
																				}
																			}
																			else
																			{
																				out.warning("[ SVCPerformanceUtil - collectPerfStats ] Statistics is null");
																			}
																		}
																	}
																	else
																	{
																		out.warning("[ SVCPerformanceUtil - collectPerfStats ] Out Argument is null");
																	}
																}
																catch(Exception e)
																{
																	out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the Performance Statistics from SVC. Message = "+e.getMessage());
																	e.printStackTrace();
																}
															}
															else
															{
																out.warning("[ SVCPerformanceUtil - collectPerfStats ] Error - Return Code is null");
															}
														}
														else
														{
															out.warning("[ SVCPerformanceUtil - collectPerfStats ] statsCapability is null");
														}
													}
													catch(Exception e)
													{
														out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while fetching the Array Stastics.Message = "+e.getMessage());
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("[ SVCPerformanceUtil - collectPerfStats ] Block Stats Enumeration is null");
												}
											}
											else
											{
												out.warning("[ SVCPerformanceUtil - collectPerfStats ] Default Manifest Collection Class Object Path is null");
											}
										}
										else
										{
											out.warning("[ SVCPerformanceUtil - collectPerfStats ] Default Manifest Instance is null");
										}
									}
									else
									{
										out.warning("[ SVCPerformanceUtil - collectPerfStats ] Stats Collection COP is null");
									}
								}
								else
								{
									out.warning("[ SVCPerformanceUtil - collectPerfStats ] statsCollections enumeration is null");
								}
							}
							else
							{
								out.warning("[ SVCPerformanceUtil - collectPerfStats ] Stats Service COP is null");
							}
						}
						else
						{
							out.warning("[ SVCPerformanceUtil - collectPerfStats ] Stats Services Enumeration is null");
						}
					}
					else
					{
						out.warning("[ SVCPerformanceUtil - collectPerfStats ] Name property is null");
					}
				}
			}
			else
			{
				out.warning("[ SVCPerformanceUtil - collectPerfStats ] No Instances available for IBMTSSVC_Cluster");
			}

			try
			{
				// Reached only when no exception escaped to the outer catch; otherwise perfTable
				// is returned empty, so callers must cope with missing keys as well as with empty
				// maps.
				perfTable.put("VOLUME_STATS", volumeProps);
				perfTable.put("LUN_STATS", lunProps);
				perfTable.put("DISK_STATS", diskProps);
				perfTable.put("NODE_STATS", nodeProps);
			}
			catch(Exception e)
			{
				out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception in collectPerfStats");
				e.printStackTrace();
			}
		}
		catch(Exception e)
		{
			out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while trying to fetch performace statistics for mo = "+mo.getName());
			e.printStackTrace();
		}
		finally
		{
			// Closing in finally releases the connection on every path once the client exists; a
			// failure to close is only logged.
			if(client != null)
			{
				try
				{
					client.close();
				}
				catch(Exception e)
				{
					out.warning("[ SVCPerformanceUtil - collectPerfStats ] Exception while closing the CIM client. Message = "+e.getMessage());
				}
			}
		}
		out.info("[ SVCPerformanceUtil - collectPerfStats ] Performance Statistics Output = "+perfTable);
		return perfTable;
	}

	/**
	 * Parses a node record of eight semicolon-separated positions: instance ID, element type and
	 * statistic time, then total, read, read-hit, write and write-hit IO counts. Values are stored
	 * as strings with no numeric checks. A missing instance ID returns an empty Properties at
	 * once; any other missing field is left out with a warning.
	 */
	private Properties processNodeStatistic(String statistic) throws Exception
	{
		out.info("[ SVCPerformanceUtil - processNodeStatistic ] Processing Statistics = "+statistic);
		Properties thisNodeProps = new Properties();
		// For a hypothetical "NodeStatsX;t;s;5" only indexes 0 to 3 exist, so indexes 4 to 7 fall
		// back to null. The result holds INSTANCE_ID, ELEMENT_TYPE, STATISTIC_TIME and
		// TOTAL_IOS=5, and four warnings are logged.
		String[] elements = statistic.split(";");
		String instanceId = getStringValueFromArray(elements,0,null);
		String elementType = getStringValueFromArray(elements,1,null);
		String statisticTime = getStringValueFromArray(elements,2,null);
		String totalIOs = getStringValueFromArray(elements,3,null);
		String readIOs = getStringValueFromArray(elements,4,null);
		String readHitIOs = getStringValueFromArray(elements,5,null);
		String writeIOs = getStringValueFromArray(elements,6,null);
		String writeHitIOs = getStringValueFromArray(elements,7,null);

		// The instance ID is checked first because the caller keys its map on it; returning early
		// skips the per-field warnings for a record the caller will discard anyway.
		if(instanceId != null)
		{
			thisNodeProps.setProperty("INSTANCE_ID", instanceId);
		}
		else
		{
			return thisNodeProps;
		}

		if(elementType != null)
		{
			thisNodeProps.setProperty("ELEMENT_TYPE",elementType);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Element Type is null");
		}

		if(statisticTime != null)
		{
			thisNodeProps.setProperty("STATISTIC_TIME",statisticTime);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Statistics Time is null");
		}

		if(totalIOs != null)
		{
			thisNodeProps.setProperty("TOTAL_IOS",totalIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Total IOs is null");
		}

		if(readIOs != null)
		{
			thisNodeProps.setProperty("READ_IOS",readIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Read IOs is null");
		}

		if(readHitIOs != null)
		{
			thisNodeProps.setProperty("READ_HIT_IOS",readHitIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Read Hit IOs is null");
		}

		if(writeIOs != null)
		{
			thisNodeProps.setProperty("WRITE_IOS",writeIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Write IOs is null");
		}

		if(writeHitIOs != null)
		{
			thisNodeProps.setProperty("WRITE_HIT_IOS",writeHitIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processNodeStatistic ] Write Hit IOs is null");
		}
		return thisNodeProps;
	}

	/**
	 * Parses a disk record with twelve positions: the same first four as the node parser, then
	 * kilobytes transferred, IO time counter, read IOs, read IO time, kilobytes read, write IOs,
	 * write IO time and kilobytes written. There are no read-hit or write-hit positions, so index
	 * 6 here is read IOs.
	 */
	private Properties processDiskStatistic(String statistic) throws Exception
	{
		out.info("[ SVCPerformanceUtil - processDiskStatistic ] Processing Statistics = "+statistic);
		Properties thisDiskProps = new Properties();
		// Splits on semicolons only; no commas remain, because the caller has already split the
		// service output on them.
		String[] elements = statistic.split(";");
		String instanceId = getStringValueFromArray(elements,0,null);
		String elementType = getStringValueFromArray(elements,1,null);
		String statisticTime = getStringValueFromArray(elements,2,null);
		String totalIOs = getStringValueFromArray(elements,3,null);
		String kBytesTransferred = getStringValueFromArray(elements,4,null);
		String ioTimeCounter = getStringValueFromArray(elements,5,null);
		String readIOs = getStringValueFromArray(elements,6,null);
		String readIOTimeCounter = getStringValueFromArray(elements,7,null);
		String kBytesRead = getStringValueFromArray(elements,8,null);
		String writeIOs = getStringValueFromArray(elements,9,null);
		String writeIOTimeCounter = getStringValueFromArray(elements,10,null);
		String kBytesWritten = getStringValueFromArray(elements,11,null);

		if(instanceId != null)
		{
			thisDiskProps.setProperty("INSTANCE_ID", instanceId);
		}
		else
		{
			return thisDiskProps;
		}

		if(elementType != null)
		{
			thisDiskProps.setProperty("ELEMENT_TYPE",elementType);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Element Type is null");
		}

		if(statisticTime != null)
		{
			thisDiskProps.setProperty("STATISTIC_TIME",statisticTime);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Statistics Time is null");
		}

		if(totalIOs != null)
		{
			thisDiskProps.setProperty("TOTAL_IOS",totalIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Total IOs is null");
		}

		if(kBytesTransferred != null)
		{
			thisDiskProps.setProperty("KB_TX",kBytesTransferred);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] kBytesTransferred is null");
		}

		if(ioTimeCounter != null)
		{
			thisDiskProps.setProperty("IO_TIME_COUNTER",ioTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] IO Time Counter is null");
		}

		if(readIOs != null)
		{
			thisDiskProps.setProperty("READ_IOS",readIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Read IOs is null");
		}

		if(readIOTimeCounter != null)
		{
			thisDiskProps.setProperty("READ_IO_TIME_COUNTER",readIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Read IO Time Counter is null");
		}

		if(kBytesRead != null)
		{
			thisDiskProps.setProperty("KBYTES_READ",kBytesRead);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] KBytes Read is null");
		}

		if(writeIOs != null)
		{
			thisDiskProps.setProperty("WRITE_IOS",writeIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Write IOs is null");
		}

		if(writeIOTimeCounter != null)
		{
			thisDiskProps.setProperty("WRITE_IO_TIME_COUNTER",writeIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] Write IO Time Counter is null");
		}

		if(kBytesWritten != null)
		{
			thisDiskProps.setProperty("KBYTES_WRITTEN",kBytesWritten);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processDiskStatistic ] KBytes Written is null");
		}
		return thisDiskProps;
	}

	/**
	 * Uses the same twelve-position layout and output keys as processDiskStatistic, and only the
	 * log text differs, so both produce identically keyed Properties for records of the same
	 * shape.
	 */
	private Properties processLUNStatistic(String statistic) throws Exception
	{
		out.info("[ SVCPerformanceUtil - processLUNStatistic ] Processing Statistics = "+statistic);
		Properties thisLunProps = new Properties();
		String[] elements = statistic.split(";");
		String instanceId = getStringValueFromArray(elements,0,null);
		String elementType = getStringValueFromArray(elements,1,null);
		String statisticTime = getStringValueFromArray(elements,2,null);
		String totalIOs = getStringValueFromArray(elements,3,null);
		String kBytesTransferred = getStringValueFromArray(elements,4,null);
		String ioTimeCounter = getStringValueFromArray(elements,5,null);
		String readIOs = getStringValueFromArray(elements,6,null);
		String readIOTimeCounter = getStringValueFromArray(elements,7,null);
		String kBytesRead = getStringValueFromArray(elements,8,null);
		String writeIOs = getStringValueFromArray(elements,9,null);
		String writeIOTimeCounter = getStringValueFromArray(elements,10,null);
		String kBytesWritten = getStringValueFromArray(elements,11,null);

		if(instanceId != null)
		{
			thisLunProps.setProperty("INSTANCE_ID", instanceId);
		}
		else
		{
			return thisLunProps;
		}

		if(elementType != null)
		{
			thisLunProps.setProperty("ELEMENT_TYPE",elementType);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Element Type is null");
		}

		if(statisticTime != null)
		{
			thisLunProps.setProperty("STATISTIC_TIME",statisticTime);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Statistics Time is null");
		}

		if(totalIOs != null)
		{
			thisLunProps.setProperty("TOTAL_IOS",totalIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Total IOs is null");
		}

		if(kBytesTransferred != null)
		{
			thisLunProps.setProperty("KB_TX",kBytesTransferred);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] kBytesTransferred is null");
		}

		if(ioTimeCounter != null)
		{
			thisLunProps.setProperty("IO_TIME_COUNTER",ioTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] IO Time Counter is null");
		}

		if(readIOs != null)
		{
			thisLunProps.setProperty("READ_IOS",readIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Read IOs is null");
		}

		if(readIOTimeCounter != null)
		{
			thisLunProps.setProperty("READ_IO_TIME_COUNTER",readIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Read IO Time Counter is null");
		}

		if(kBytesRead != null)
		{
			thisLunProps.setProperty("KBYTES_READ",kBytesRead);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] KBytes Read is null");
		}

		if(writeIOs != null)
		{
			thisLunProps.setProperty("WRITE_IOS",writeIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Write IOs is null");
		}

		if(writeIOTimeCounter != null)
		{
			thisLunProps.setProperty("WRITE_IO_TIME_COUNTER",writeIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] Write IO Time Counter is null");
		}

		if(kBytesWritten != null)
		{
			thisLunProps.setProperty("KBYTES_WRITTEN",kBytesWritten);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processLunStatistic ] KBytes Written is null");
		}
		return thisLunProps;
	}

	/**
	 * Parses the longest layout, fourteen positions. After instance ID, element type, time, total
	 * IOs, kilobytes transferred and IO time counter come read IOs, read-hit IOs, read IO time,
	 * kilobytes read, write IOs, write-hit IOs, write IO time and kilobytes written. The hit
	 * counts shift later indexes by one against the disk and LUN layouts: kilobytes read is index
	 * 9 here but 8 there.
	 */
	private Properties processStorageVolumeStatistic(String statistic) throws Exception
	{
		out.info("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Processing Statistic = "+statistic);
		Properties thisVolumeStatistics = new Properties();
		// For a record with ten fields, indexes 10 to 13 return null, so WRITE_IOS, WRITE_HIT_IOS,
		// WRITE_IO_TIME_COUNTER and KBYTES_WRITTEN are absent and four warnings are logged.
		String[] elements = statistic.split(";");
		String instanceId = getStringValueFromArray(elements,0,null);
		String elementType = getStringValueFromArray(elements,1,null);
		String statisticTime = getStringValueFromArray(elements,2,null);
		String totalIOs = getStringValueFromArray(elements,3,null);
		String kBytesTransferred = getStringValueFromArray(elements,4,null);
		String ioTimeCounter = getStringValueFromArray(elements,5,null);
		String readIOs = getStringValueFromArray(elements,6,null);
		String readHitIOs = getStringValueFromArray(elements,7,null);
		String readIOTimeCounter = getStringValueFromArray(elements,8,null);
		String kBytesRead = getStringValueFromArray(elements,9,null);
		String writeIOs = getStringValueFromArray(elements,10,null);
		String writeHitIOs = getStringValueFromArray(elements,11,null);
		String writeIOTimeCounter = getStringValueFromArray(elements,12,null);
		String kBytesWritten = getStringValueFromArray(elements,13,null);

		if(instanceId != null)
		{
			thisVolumeStatistics.setProperty("INSTANCE_ID",instanceId);
		}
		else
		{
			return thisVolumeStatistics;
		}

		if(elementType != null)
		{
			thisVolumeStatistics.setProperty("ELEMENT_TYPE",elementType);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Element Type is null");
		}

		if(statisticTime != null)
		{
			thisVolumeStatistics.setProperty("STATISTIC_TIME",statisticTime);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Statistics Time is null");
		}

		if(totalIOs != null)
		{
			thisVolumeStatistics.setProperty("TOTAL_IOS",totalIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Total IOs is null");
		}

		if(kBytesTransferred != null)
		{
			thisVolumeStatistics.setProperty("KB_TX",kBytesTransferred);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] kBytesTransferred is null");
		}

		if(ioTimeCounter != null)
		{
			thisVolumeStatistics.setProperty("IO_TIME_COUNTER",ioTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] IO Time Counter is null");
		}

		if(readIOs != null)
		{
			thisVolumeStatistics.setProperty("READ_IOS",readIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Read IOs is null");
		}

		if(readHitIOs != null)
		{
			thisVolumeStatistics.setProperty("READ_HIT_IOS",readHitIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Read Hit IOs is null");
		}

		if(readIOTimeCounter != null)
		{
			thisVolumeStatistics.setProperty("READ_IO_TIME_COUNTER",readIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Read IO Time Counter is null");
		}

		if(kBytesRead != null)
		{
			thisVolumeStatistics.setProperty("KBYTES_READ",kBytesRead);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] KBytes Read is null");
		}

		if(writeIOs != null)
		{
			thisVolumeStatistics.setProperty("WRITE_IOS",writeIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Write IOs is null");
		}

		if(writeHitIOs != null)
		{
			thisVolumeStatistics.setProperty("WRITE_HIT_IOS",writeHitIOs);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Write Hit IOs is null");
		}

		if(writeIOTimeCounter != null)
		{
			thisVolumeStatistics.setProperty("WRITE_IO_TIME_COUNTER",writeIOTimeCounter);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] Write IO Time Counter is null");
		}

		if(kBytesWritten != null)
		{
			thisVolumeStatistics.setProperty("KBYTES_WRITTEN",kBytesWritten);
		}
		else
		{
			out.warning("[ SVCPerformanceUtil - processStorageVolumeStatistic ] KBytes Written is null");
		}
		return thisVolumeStatistics;
	}

	/**
	 * Returns stringArray[index] unless the array is null, the index is negative or past the end,
	 * or the element is null, blank or the text "null" after trimming; in those cases it returns
	 * defaultValue. Every parser in this class calls it with a null default.
	 */
	public static String getStringValueFromArray(String[] stringArray,int index,String defaultValue)
	{
		String value = defaultValue;
		if(stringArray != null && index > -1)
		{
			try
			{
				// An index past the end throws before value is reassigned, so the catch leaves the
				// default in place; for example index 7 on a four-element array returns
				// defaultValue and logs a warning with a stack trace.
				value = stringArray[index];
				// Trimming is used only for this test, so " 5 " is returned as " 5 ", while " null
				// " counts as missing.
				if(value == null || value.trim().equals("") || value.trim().equals("null"))
				{
					value = defaultValue;
				}
			}
			catch(Exception e)
			{
				out.warning("[ SVCPerformanceUtil - getStringValueFromArray ] Exception while fetching the index = "+index+" from String Array = "+stringArray+". Message = "+e.getMessage());
				e.printStackTrace();
			}
		}
		return value;
	}
}
