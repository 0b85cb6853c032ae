/*
 * Polls one storage array through a CIM/WBEM client and gathers raw performance counters for the
 * array, its front-end and back-end adapters, their Fibre Channel ports, its disk drives and its
 * volumes. collectPerfStats opens the connection from the managed object's user properties and
 * picks the Symm_StorageSystem instance whose Name matches the object's systemNameKey. It then
 * walks CIM associations down to each component and passes each object path or statistics instance
 * to one collect*Stats helper. Each helper returns a Properties of counter keys to Long values
 * plus a StatisticTime string, and collectPerfStats files these by component name in one Hashtable
 * of six categories. The client is opened once per call and closed in a finally block, so the
 * helpers only run while it is open.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * This class collects the performance stats of various components in the array
 */

public class EMCSymmetrixPerformanceUtil {

	/**
	 * Class-wide logger shared by every method. Each message is tagged with the class and method
	 * name in square brackets. Counter values are logged at FINE and failures at WARNING, so
	 * counters only show when FINE logging is enabled.
	 */
	public static Logger out = Logger.getLogger(EMCSymmetrixPerformanceUtil.class.getName());

	/**
	 * The class holds no instance fields, so this constructor sets nothing up; all connection data
	 * arrives with the ManagedObject passed to each poll.
	 */
	public EMCSymmetrixPerformanceUtil() {

	}

	/**
	 * Builds the performance table for one managed array. Each of the keys ARRAY_STATS,
	 * PORT_STATS, FE_ADAPTER_STATS, BE_ADAPTER_STATS, DISK_STATS and VOLUME_STATS maps to a
	 * Properties keyed by component name, whose values are that component's counter Properties.
	 * ARRAY_STATS is added only when collectArrayStats returns non-null. The other five are added
	 * after the array loop and are empty if nothing was gathered. An exception that escapes the
	 * per-step catches reaches the outer handler, which skips those five late puts.
	 */
	public Hashtable collectPerfStats(ManagedObject mo) throws Exception {
		Hashtable perfTable = new Hashtable();
		// One accumulator per category is shared by every pass of the array loop. Only arrays
		// whose Name matches systemNameKey add to them, each entry keyed by component name, so a
		// repeated name replaces the earlier entry.
		Properties arrayProps = new Properties();
		Properties portProps = new Properties();
		Properties feAdapterProps = new Properties();
		Properties beAdapterProps = new Properties();
		Properties volumeProps = new Properties();
		Properties diskProps = new Properties();
		Properties moProps = mo.getProperties();
		// Connection settings come from the managed object's user properties under the keys
		// smiServerIP, smiusername, smipassword, namespace, port and ssl; the stored systemNameKey
		// used for matching comes from getProperties instead.
		String ipAddress = (String) mo.getUserProperty("smiServerIP");
		String modelName = (String) mo.getUserProperty("smiModelName");
		String smiUserName = (String) mo.getUserProperty("smiusername");
		String smiPassword = (String) mo.getUserProperty("smipassword");
		String namespace = (String) mo.getUserProperty("namespace");
		String port = (String) mo.getUserProperty("port");
		String ssl = (String) mo.getUserProperty("ssl");

		CIMClient client = null;
		try {
			String protocol = "https";
			if (ssl.equalsIgnoreCase("disabled")) {
				protocol = "http";
			}
			// The namespace becomes the path of the URI, and the log line below reads host, port,
			// scheme and namespace back from the parsed CIMNameSpace, which shows how the URI was
			// understood.
			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats" + " ] " + "Host - "
					+ ns.getHost() + "  || Port - " + ns.getPort() + " || Scheme - "
					+ ns.getScheme() + " || NameSpace - " + ns.getNameSpace());

			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);
			// The client is kept in the variable declared outside the try so the finally block can
			// close it on every path after this point.
			client = new CIMClient(ns, principal, credential);

			Enumeration en = null;
			// A failed enumeration is only logged. en stays null, the check below logs that no
			// instances exist, the loop is skipped, and the method goes straight to adding the
			// five empty category tables.
			try {
				en = client.enumerateInstances(new CIMObjectPath("Symm_StorageSystem"), true,
						false);
			}
			catch (Exception e) {
				out.warning("[ "
						+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
						+ " ] "
						+ "Exception while trying to retrieve array instances");
				e.printStackTrace();
			}

			// This check only chooses the log message; the loop below repeats the null and
			// hasMoreElements test itself.
			if (en != null && en.hasMoreElements()) {
				out.info("[ "
						+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
						+ " ] "
						+ "Instances available for Symm_StorageSystem");
			}
			else {
				out.warning("[ "
						+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
						+ " ] "
						+ "No Instances available for Symm_StorageSystem");

			}
			// Each Symm_StorageSystem instance is checked in turn. The provider may report several
			// arrays, and only the one whose Name matches this managed object is polled; the
			// others are passed over with a warning.
			while (en != null && en.hasMoreElements()) {
				CIMInstance arrayInstance = (CIMInstance) en.nextElement();

				CIMProperty systemNameProp = arrayInstance.getProperty("Name");
				String systemNameValue = null;
				// An instance with no Name property, or with a null value, cannot be matched
				// against the managed object, so it is skipped rather than polled.
				if (systemNameProp == null || systemNameProp.getValue().isNull()) {
					out.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
							+ " ] "
							+ "Name property is null");
					continue;
				}
				// Double quotes are stripped from the value's string form so that only the bare
				// text is compared with systemNameKey. The same quote stripping is applied to
				// every string property read in this class.
				systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
				String currentMOSystemName = moProps.getProperty("systemNameKey");
				// The match is exact and case-sensitive. A null systemNameKey never equals a
				// string, so an object without that property gets no component data, only the five
				// empty tables.
				if (!systemNameValue.equals(currentMOSystemName)) {
					out
							.warning("[ "
									+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
									+ " ] "
									+ "System Name does not match, Queried System Name "
									+ currentMOSystemName
									+ ".Performance Poll called for "
									+ systemNameValue);
					continue;
				}
				out
						.info("[ "
								+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
								+ " ] "
								+ "System Name matches. Performance Polling starts");

				String arrayName = null;
				// ElementName becomes this array's key in the ARRAY_STATS table. If it cannot be
				// read, arrayName stays null, the Hashtable put below then throws, the catch logs
				// it, and no array entry is made.
				try {
					arrayName = arrayInstance.getProperty("ElementName").getValue().toString()
							.replaceAll("\"", "");
					out.info("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats" + " ] "
							+ "ElementName = " + arrayName);
				}
				catch (Exception e) {
					out
							.warning("[ "
									+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
									+ " ] "
									+ "Exception while trying to fetch ElementName property");
				}
				// The array's object path anchors the three walks that follow: array statistics,
				// component systems with their adapters, ports and drives, and storage pools with
				// their volumes.
				CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
				// array statistics
				Properties arrayStatsProp = null;
				try {
					// collectArrayStats returns null when the array has no associated statistics
					// instance. ARRAY_STATS is then left out of the result entirely rather than
					// mapped to an empty table.
					arrayStatsProp = collectArrayStats(client, arrayCOP);
					if (arrayStatsProp != null) {
						arrayProps.put(arrayName, arrayStatsProp);
						perfTable.put("ARRAY_STATS", arrayProps);
					}
				}
				catch (Exception e) {
					out.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
							+ " ] "
							+ "Exception while trying to fetch array statistics");
					e.printStackTrace();
				}

				Enumeration ctlrInstances = null;
				try {
					// Component systems are found through CIM_ComponentCS, with the array on the
					// GroupComponent side and each CIM_ComputerSystem on the PartComponent side. A
					// failure leaves ctlrInstances null, which skips adapter, port and disk
					// collection but not the volume walk.
					ctlrInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
							"CIM_ComponentCS", "CIM_ComputerSystem", "GroupComponent",
							"PartComponent", false, false, null);
				}
				catch (Exception e) {
					out.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
							+ " ] "
							+ "Exception while trying to fetch ctlr instances");
					e.printStackTrace();
				}

				// When the lookup succeeded, every returned component is visited, and null
				// elements are passed over.
				if (ctlrInstances != null) {
					while (ctlrInstances.hasMoreElements()) {
						CIMInstance ctlrInstance = (CIMInstance) ctlrInstances.nextElement();
						if (ctlrInstance != null) {
							CIMObjectPath ctlrCOP = ctlrInstance.getObjectPath();
							String ctlrName = null;
							try {
								// Name keys the adapter in FE_ADAPTER_STATS or BE_ADAPTER_STATS.
								// If it cannot be read it stays null, and the later Hashtable put
								// for this adapter throws inside its own catch, so only that
								// adapter is lost.
								ctlrName = ctlrInstance.getProperty("Name").getValue()
										.toString().replaceAll("\"", "");
								out.info("[ "
										+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
										+ " ] " + "EMCAdapterName = " + ctlrName);
							}
							catch (Exception e) {
								out.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
										+ " ] "
										+ "Exception while trying to fetch EMCAdapterName property");
							}
							String ctlrCCName = null;
							try {
								// CreationClassName is what decides between the adapter branch and
								// the disk branch below.
								ctlrCCName = ctlrInstance.getProperty("CreationClassName")
										.getValue().toString().replaceAll("\"", "");
								out.info("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats"
										+ " ] " + "CreationClassName = " + ctlrCCName);
							}
							catch (Exception e) {
								out
										.warning("[ "
												+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
												+ " ] "
												+ "Exception while trying to fetch CreationClassName property");
							}
							// Systems whose CreationClassName contains Symm_StorageProcessorSystem
							// are treated as adapters and get role-based adapter statistics plus
							// port statistics. Every other component system goes to the disk-drive
							// branch.
							if (ctlrCCName.indexOf("Symm_StorageProcessorSystem") != -1) {
								// if it is a Controller, we check for roles
								Vector roleVec = null;
								try {
									// Roles is read as a Vector and joined into one string with
									// commas. If the read fails, roleVec stays null and the join's
									// outcome depends on SMICommonUtil.
									roleVec = (Vector) SMICommonUtil.getVectorValue(ctlrInstance,
											"Roles");
								}
								catch (Exception e) {
									out
											.warning("[ "
													+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
													+ " ] "
													+ "Exception while trying to fetch Roles property");
								}
								// Not Available is the fallback when joining fails, because the
								// empty catch keeps this value. It contains neither Front End nor
								// Back End, so no adapter statistics are gathered, while this
								// system's ports still are.
								String role = "Not Available";
								try {
									role = SMICommonUtil.convertVectorToString(roleVec, ",");
									out.info("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats"
											+ " ] " + "Roles = " + role);
								}
								catch (Exception e) {

								}
								// The Front End test runs first, so a role string containing both
								// Front End and Back End is filed only under FE_ADAPTER_STATS.
								if (role.indexOf("Front End") != -1) {
									Properties feAdapterStats = null;
									try {
										// FE adapter statistics are keyed by the adapter Name.
										// Another adapter with the same Name replaces the earlier
										// entry, and a null name or result makes the put throw
										// into the catch below.
										feAdapterStats = collectFEAdapterStats(client, ctlrCOP);
										feAdapterProps.put(ctlrName, feAdapterStats);
									}
									catch (Exception e) {
										out
												.warning("[ "
														+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
														+ " ] "
														+ "Exception while trying to fetch Front End Adapter performance statistics");
									}
								}
								else if (role.indexOf("Back End") != -1) {
									Properties beAdapterStats = null;
									try {
										// BE adapter statistics are kept under the adapter Name,
										// with the same replacement and null rules as the
										// front-end branch above.
										beAdapterStats = collectBEAdapterStats(client, ctlrCOP);
										beAdapterProps.put(ctlrName, beAdapterStats);
									}
									catch (Exception e) {
										out
												.warning("[ "
														+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
														+ " ] "
														+ "Exception while trying to fetch Back End Adapter performance statistics");
									}
								}

								// port stats START
								Enumeration portInstances = null;
								try {
									// Ports are collected for every processor system whatever its
									// role. They are reached through CIM_SystemDevice, with the
									// processor as GroupComponent and each CIM_FCPort as
									// PartComponent.
									portInstances = SMICommonUtil.getAssociatedInstances(client,
											ctlrCOP, "CIM_SystemDevice", "CIM_FCPort",
											"GroupComponent", "PartComponent", false, false, null);
								}
								catch (Exception e) {
									out
											.warning("[ "
													+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
													+ " ] "
													+ "Exception while trying to fetch associated port instances");
									e.printStackTrace();
								}
								if (portInstances != null) {
									while (portInstances.hasMoreElements()) {
										CIMInstance portInstance = (CIMInstance) portInstances
												.nextElement();
										if (portInstance != null) {
											CIMObjectPath portCOP = portInstance.getObjectPath();
											String ctlrPortName = null;
											try {
												// DeviceID keys the port in PORT_STATS. Ports of all
												// processors share that one table, so equal
												// DeviceIDs under different processors overwrite
												// each other. A failed read leaves the name null,
												// and the put below then fails in its catch.
												ctlrPortName = portInstance.getProperty("DeviceID")
														.getValue().toString().replaceAll("\"", "");
												out
														.info("[ "
																+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
																+ " ] " + "EMCPortName = "
																+ ctlrPortName);
											}
											catch (Exception e) {
												out
														.warning("[ "
																+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
																+ " ] "
																+ "Exception while trying to fetch Roles property");
											}
											Properties ctlrPortStats = null;
											try {
												// The port's own object path is passed, so the
												// statistics come from instances associated with the
												// port itself, not with its processor.
												ctlrPortStats = collectPortStats(client, portCOP);
												portProps.put(ctlrPortName, ctlrPortStats);
											}
											catch (Exception e) {
												out
														.warning("[ "
																+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
																+ " ] "
																+ "Exception while trying fetch controller port performance statistics");
											}
										}
									}
								}
								// port stats END
							}
							else {

								Enumeration ddInstances = null;
								try {
									// Drives of a non-processor component system are found through
									// CIM_SystemDevice, with the system as GroupComponent and
									// CIM_DiskDrive as PartComponent.
									ddInstances = SMICommonUtil.getAssociatedInstances(client, ctlrCOP,
											"CIM_SystemDevice", "CIM_DiskDrive",
											"GroupComponent", "PartComponent", false, false, null);
								}
								catch (Exception e) {
									out
											.warning("[ "
													+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
													+ " ] "
													+ "Exception while trying fetch associated Disk Drive instances");
									e.printStackTrace();
								}
								// deviceName is the second plus-separated part of systemNameKey;
								// for example, A+B gives B. It filters the statistics InstanceIDs
								// below by substring. A key with no plus sign makes index 1 out of
								// range, and that exception reaches the outer handler.
								String deviceName = currentMOSystemName.split("\\+")[1];
								Enumeration statsDatas = null;
								try {
									// Every Symm_BlockStorageStatisticalData instance on the
									// provider is enumerated and filtered locally, once for each
									// non-processor component system, instead of being walked from
									// each drive's association.
									statsDatas = client.enumerateInstances(new CIMObjectPath("Symm_BlockStorageStatisticalData"), true, false);
								}catch(Exception ex){
									out.warning("Exception while trying to get Symm_BlockStorageStatisticalData");
									ex.printStackTrace();
								}
								// disk statistics keyed by the disk part of the InstanceID
								Hashtable diskStatsht = new Hashtable();
								// This builds the lookup that joins drives to their statistics.
								// Only InstanceIDs containing both deviceName and Disk are kept.
								// Each is keyed by the text after the first Disk with plus signs
								// removed, so an InstanceID ending in Disk+07 gives key 07. A
								// later instance with the same key replaces an earlier one.
								while(statsDatas != null && statsDatas.hasMoreElements()){
									CIMInstance statsDataIns = (CIMInstance)statsDatas.nextElement();
									String instanceId = statsDataIns.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
									if(instanceId.indexOf(deviceName)!=-1) {
										if(instanceId.indexOf("Disk") != -1) {
											diskStatsht.put((instanceId.split("Disk"))[1].replaceAll("\\+",""), statsDataIns);
										}
									}
								}

								// When the drive lookup failed, ddInstances is null and no drive
								// entries are made, though the statistics lookup above has already
								// run.
								if (ddInstances != null) {
									while (ddInstances.hasMoreElements()) {
										CIMInstance ddInstance = (CIMInstance) ddInstances
												.nextElement();
										if (ddInstance != null) {

											String ddName = null;
											String key = null;
											try {
												String tmpStr = ddInstance.getProperty("SystemName")
														.getValue().toString().replaceAll("\"", "");
												// The lookup key is the second plus-separated part
												// of DeviceID, so DeviceID X+07 gives 07 and meets
												// the key built from the InstanceID above. The
												// DISK_STATS name is SystemName and DeviceID joined
												// with a plus. A failure leaves key or ddName null.
												key = ddInstance.getProperty("DeviceID")
														.getValue().toString().replaceAll("\"", "").split("\\+")[1];
												ddName = tmpStr + "+"+ddInstance.getProperty("DeviceID").getValue()
														.toString().replaceAll("\"", "");
											}
											catch (Exception e) {
												e.printStackTrace();
											}
											try {
												Properties diskDriveStats = null;
												// A drive with no matching statistics gets an empty
												// Properties from collectDDStats, so it still
												// appears in DISK_STATS. A null key or ddName makes
												// the Hashtable lookup or put throw, and only this
												// drive is skipped.
												diskDriveStats = collectDDStats((CIMInstance)diskStatsht.get(key));
												diskProps.put(ddName, diskDriveStats);
											}
											catch(Exception ex) {
												out.warning("Exception while trying to get Disk Performance !!!");
												ex.printStackTrace();
											}

										}
									}
								}
							}

						}
					}
				}

				// Volume Stats START

				Enumeration spInstances = null;
				try {
					// Volume collection runs for each matching array even when component discovery
					// failed. Storage pools are reached through CIM_HostedStoragePool, with the
					// array as GroupComponent.
					spInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
							"CIM_HostedStoragePool", "CIM_StoragePool", "GroupComponent",
							"PartComponent", false, false, null);
				}
				catch (Exception e) {
					out.warning("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats" + " ] "
							+ "Exception while trying to fetch associated Storage Pool instances");
					e.printStackTrace();
				}
				if (spInstances != null) {
					while (spInstances.hasMoreElements()) {
						CIMInstance spInstance = (CIMInstance) spInstances.nextElement();
						if (spInstance != null) {
							CIMObjectPath spCOP = spInstance.getObjectPath();

							Enumeration volumeInstances = null;
							try {
								// Volumes are reached from each pool through
								// CIM_AllocatedFromStoragePool, with the pool as Antecedent and
								// the volume as Dependent. A volume linked to more than one pool
								// is collected again and its entry replaced.
								volumeInstances = SMICommonUtil.getAssociatedInstances(client, spCOP,
										"CIM_AllocatedFromStoragePool", "CIM_StorageVolume",
										"Antecedent", "Dependent", false, false, null);
							}
							catch (Exception e) {
								out
										.warning("[ "
												+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
												+ " ] "
												+ "Exception while trying to fetch associated volume instances");
								e.printStackTrace();
							}
							if (volumeInstances != null) {
								while (volumeInstances.hasMoreElements()) {
									CIMInstance volumeInstance = (CIMInstance) volumeInstances
											.nextElement();
									if (volumeInstance != null) {
										CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
										String volumeName = null;
										try {
											// The VOLUME_STATS key is SystemName and Name joined
											// with a plus. If SystemName cannot be read the name
											// stays null and the put fails in its catch; if only
											// Name fails, the key is the bare SystemName.
											volumeName = volumeInstance.getProperty("SystemName").getValue()
													.toString().replaceAll("\"", "");
											volumeName = volumeName+"+"+volumeInstance.getProperty("Name").getValue()
											.toString().replaceAll("\"", "");
											out.info("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats"
													+ " ] " + "Volume ElementName = " + volumeName);
										}
										catch (Exception e) {
											out
													.warning("[ "
															+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
															+ " ] "
															+ "Exception while trying to fetch ElementName property");
										}
										// Volume statistics
										Properties volumeStats = null;
										try {
											// Each volume's statistics are looked up from its own
											// object path. The helper returns an empty Properties
											// rather than null, so found volumes always get an
											// entry unless the name is null.
											volumeStats = collectVolumeStats(client, volumeCOP);
											volumeProps.put(volumeName, volumeStats);
										}
										catch (Exception e) {
											out
													.warning("[ "
															+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
															+ " ] "
															+ "Exception while trying to fetch volume performance statistics");
											e.printStackTrace();
										}
									}
								}
							}

						}
					}
				}
				// Volume Stats END
			}
			try {
				// The five category tables are added once the array loop ends, whether or not any
				// array matched. Callers therefore see empty tables, not missing keys, when
				// nothing was found.
				perfTable.put("PORT_STATS", portProps);
				perfTable.put("FE_ADAPTER_STATS", feAdapterProps);
				perfTable.put("BE_ADAPTER_STATS", beAdapterProps);
				perfTable.put("DISK_STATS", diskProps);
				perfTable.put("VOLUME_STATS", volumeProps);
			}
			catch (Exception e) {
				out.warning("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats" + " ] "
						+ "Exception in collectPerfStats");
				e.printStackTrace();
			}
		}
		catch (Exception e) {
			out.warning("[ "
					+ "EMCSymmetrixPerformanceUtil - collectPerfStats"
					+ " ] "
					+ "Exception while trying to fetch performace statistics for mo = "
					+ mo.getName());
			e.printStackTrace();
		}
		finally {
			// Closing in finally releases the connection on every path out of the try once the
			// client exists. An error while closing is only logged and does not change the
			// returned table.
			if (client != null) {
				try {
					client.close();
				}
				catch (Exception e) {
					out.warning("[ " + "EMCSymmetrixPerformanceUtil - collectPerfStats" + " ] "
							+ "Exception while trying to close the CIM client");
				}
			}
		}
		// perfTable, created at entry, is returned even after a logged failure, so it may be
		// partial or empty.
		return perfTable;
	}

	/**
	 * collectPerfStats passes a port's object path here. Statistics are the
	 * CIM_BlockStorageStatisticalData instances linked to it through CIM_ElementStatisticalData,
	 * with the port as ManagedElement and each instance as Stats. A lookup failure is logged and
	 * leaves an empty result.
	 */
	private Properties collectPortStats(CIMClient client, CIMObjectPath ctlrCOP) throws Exception {
		Properties portPerfProps = new Properties();
		Enumeration statistics = null;
		try {
			statistics = SMICommonUtil.getAssociatedInstances(client, ctlrCOP,
					"CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement",
					"Stats", false, false, null);
		}
		catch (Exception e) {
			out
					.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectPortStats"
							+ " ] "
							+ "Exception while trying to fetch associated port statistics instances");
			e.printStackTrace();
		}
		// All statistics instances write into one Properties. If several are returned, the last
		// one's value wins for each key, while a key read only from an earlier instance stays.
		if (statistics != null) {
			while (statistics.hasMoreElements()) {
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if (statistic != null) {
					CIMObjectPath portCOP = statistic.getObjectPath();
					// StatisticTime is stored before the counters and is absent when the instance
					// has no such property. It has no try of its own, so a failure there leaves
					// this helper and is caught around its call in collectPerfStats.
					putStatisticTime(portPerfProps, statistic);

					// KBytes Transferred
					Long kbTx = null;
					// Each counter is read in its own try, so a missing or unreadable property
					// leaves only its key out. Port keys are KB_TX for KBytesTransferred and
					// TOTAL_IOS for TotalIOs.
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						portPerfProps.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectPortStats" + " ] "
								+ "KBytesTransferred = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectPortStats"
										+ " ] "
										+ "Exception while trying to fetch KBytesTransferred property");
					}
					// TotalIOs
					Long totalIOs = null;
					try {
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						portPerfProps.put("TOTAL_IOS", totalIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectPortStats" + " ] "
								+ "TotalIOs = " + totalIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectPortStats"
										+ " ] "
										+ "Exception while trying to fetch TotalIOs property");
					}

				}

			}
		}
		// An empty Properties is returned when no statistics are found or the lookup fails, and
		// collectPerfStats still files it under the port's DeviceID.
		return portPerfProps;

	}

	/**
	 * Gathers volume counters from the statistics associated with one volume's object path,
	 * through the same association as the port and adapter helpers. Keys follow the counter names
	 * with renames such as KBytesRead to KB_READ. Readers must use these exact spellings, which
	 * differ from the array and adapter keys for some of the same counters.
	 */
	private Properties collectVolumeStats(CIMClient client, CIMObjectPath volumeCOP)
			throws Exception {
		Properties volumePerfProps = new Properties();
		Enumeration statistics = null;
		try {
			statistics = SMICommonUtil.getAssociatedInstances(client, volumeCOP,
					"CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement",
					"Stats", false, false, null);
		}
		catch (Exception e) {
			out
					.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
							+ " ] "
							+ "Exception while trying to fetch associated volume statistics instances");
		}

		// Counters from several statistics instances merge into the one Properties, and the last
		// instance wins for each key it supplies.
		if (statistics != null) {
			while (statistics.hasMoreElements()) {
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if (statistic != null) {
				    CIMObjectPath volumeStatCop = statistic.getObjectPath();
				    putStatisticTime(volumePerfProps, statistic);
					String volumeStatCopStr = volumeStatCop.toString();
					
					// KBytesTransferred
					Long kbTx = null;
					// Each of the volume counters below sits in its own try, so a provider that
					// lacks one vendor property still yields all the others.
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						volumePerfProps.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "KBytesTransferred = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesTransferred ");

					}
					// TotalIOs
					Long totalIOs = null;
					try {
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						volumePerfProps.put("TOTAL_IOS", totalIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "TotalIOs = " + totalIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property TotalIOs");

					}
					
					// EMCDAReadIOs
					Long emcDAReadIOs = null;
					// EMCDAReadIOs and EMCDAWriteIOs are stored as EMC_DA_READS_IOS and
					// EMC_DA_WRITE_IOS. The read key has READS, not READ, and readers of
					// VOLUME_STATS must match it exactly.
					try {
						emcDAReadIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCDAReadIOs"));
						volumePerfProps.put("EMC_DA_READS_IOS", emcDAReadIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCDAReadIOs = " + emcDAReadIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCDAReadIOs");

					}
					
					// EMCDAWriteIOs
					Long emcDAWriteIOs = null;
					try {
						emcDAWriteIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCDAWriteIOs"));
						volumePerfProps.put("EMC_DA_WRITE_IOS", emcDAWriteIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCDAWriteIOs = " + emcDAWriteIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCDAWriteIOs");

					}
					
					// EMCKBDAPrefetched
					Long emcKBDAPrefetched = null;
					// The prefetch counters go under EMC_KB_DA_PREFETCHED and
					// EMC_KB_DA_PREFETCHED_USED, with DA in the key. The array and back-end
					// helpers use EMC_KB_PREFETCHED and EMC_KB_PREFETCHED_USED instead.
					try {
						emcKBDAPrefetched = new Long(SMICommonUtil.getlongValue(statistic, "EMCKBDAPrefetched"));
						volumePerfProps.put("EMC_KB_DA_PREFETCHED", emcKBDAPrefetched);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCKBDAPrefetched = " + emcKBDAPrefetched);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBDAPrefetched");

					}
					
					// EMCKBDAPrefetchedUsed
					Long emcKBDAPrefetchedUsed = null;
					try {
						emcKBDAPrefetchedUsed = new Long(SMICommonUtil.getlongValue(statistic, "EMCKBDAPrefetchedUsed"));
						volumePerfProps.put("EMC_KB_DA_PREFETCHED_USED", emcKBDAPrefetchedUsed);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCKBDAPrefetchedUsed = " + emcKBDAPrefetchedUsed);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBDAPrefetchedUsed");

					}
					
					// EMCKBDARead
					Long emcKBDARead = null;
					try {
						emcKBDARead = new Long(SMICommonUtil.getlongValue(statistic, "EMCKBDARead"));
						volumePerfProps.put("EMC_KB_DA_READ", emcKBDARead);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCKBDARead = " + emcKBDARead);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBDARead");

					}
					
					// EMCKBDAWrite
					Long emcKBDAWrite = null;
					try {
						emcKBDAWrite = new Long(SMICommonUtil.getlongValue(statistic, "EMCKBDAWrite"));
						volumePerfProps.put("EMC_KB_DA_WRITE", emcKBDAWrite);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCKBDAWrite = " + emcKBDAWrite);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBDAWrite");

					}
					
					// EMCKBPendingFlush
					Long emcKBPendingFlush = null;
					// Volume pending-flush keys are EMC_KB_PENDING_FLUSH and
					// EMC_MAX_KB_PENDING_FLUSH. The array helper stores the current value as
					// EMC_KBPENDING_FLUSH, so one key set cannot read both categories.
					try {
						emcKBPendingFlush = new Long(SMICommonUtil.getlongValue(statistic, "EMCKBPendingFlush"));
						volumePerfProps.put("EMC_KB_PENDING_FLUSH", emcKBPendingFlush);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCKBPendingFlush = " + emcKBPendingFlush);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPendingFlush");

					}
					
					// EMCMaxKBPendingFlush
					Long emcMaxKbPendingFlush = null;
					try {
						emcMaxKbPendingFlush = new Long(SMICommonUtil.getlongValue(statistic, "EMCMaxKBPendingFlush"));
						volumePerfProps.put("EMC_MAX_KB_PENDING_FLUSH", emcMaxKbPendingFlush);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCMaxKBPendingFlush = " + emcMaxKbPendingFlush);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCMaxKBPendingFlush");

					}
					
					// EMCSampledReads
					Long emcSampledReads = null;
					// The sampled counters pair a count with a time: EMC_SAMPLED_READS with
					// EMC_SAMPLED_READS_TIME, and likewise for writes. Each half is read
					// separately, so one can be present without the other.
					try {
						emcSampledReads = new Long(SMICommonUtil.getlongValue(statistic, "EMCSampledReads"));
						volumePerfProps.put("EMC_SAMPLED_READS", emcSampledReads);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSampledReads = " + emcSampledReads);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSampledReads");

					}
					
					// EMCSampledReadsTime
					Long emcSampledReadsTime = null;
					try {
						emcSampledReadsTime = new Long(SMICommonUtil.getlongValue(statistic, "EMCSampledReadsTime"));
						volumePerfProps.put("EMC_SAMPLED_READS_TIME", emcSampledReadsTime);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSampledReadsTime = " + emcSampledReadsTime);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSampledReadsTime");

					}
					
					// EMCSampledWrites
					Long emcSampledWrites = null;
					try {
						emcSampledWrites = new Long(SMICommonUtil.getlongValue(statistic, "EMCSampledWrites"));
						volumePerfProps.put("EMC_SAMPLED_WRITES", emcSampledWrites);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSampledWrites = " + emcSampledWrites);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSampledWrites");

					}
					
					// EMCSampledWritesTime
					Long emcSampledWritesTime = null;
					try {
						emcSampledWritesTime = new Long(SMICommonUtil.getlongValue(statistic, "EMCSampledWritesTime"));
						volumePerfProps.put("EMC_SAMPLED_WRITES_TIME", emcSampledWritesTime);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSampledWritesTime = " + emcSampledWritesTime);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSampledWritesTime");

					}
					
					// EMCSequentialReadHitIOs
					Long emcSeqReadHitIOs = null;
					// EMCSequentialReadHitIOs is stored as EMC_SEQ_READ_HITIOS, with no underscore
					// before IOS. The read and write totals are stored as EMC_SEQ_READ_IOS and
					// EMC_SEQ_WRITE_IOS.
					try {
						emcSeqReadHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCSequentialReadHitIOs"));
						volumePerfProps.put("EMC_SEQ_READ_HITIOS", emcSeqReadHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSequentialReadHitIOs = " + emcSeqReadHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSequentialReadHitIOs");

					}
					
					// EMCSequentialReadIOs
					Long emcSeqReadIOs = null;
					try {
						emcSeqReadIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCSequentialReadIOs"));
						volumePerfProps.put("EMC_SEQ_READ_IOS", emcSeqReadIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSequentialReadIOs = " + emcSeqReadIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSequentialReadIOs");

					}
					
					// EMCSequentialWriteIOs
					Long emcSeqWriteIOs = null;
					try {
						emcSeqWriteIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCSequentialWriteIOs"));
						volumePerfProps.put("EMC_SEQ_WRITE_IOS", emcSeqWriteIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCSequentialWriteIOs = " + emcSeqWriteIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSequentialWriteIOs");

					}
					
					// EMCTotalHitIOs
					Long emcTotalHitIOs = null;
					// EMCTotalHitIOs is stored here as EMC_TOTAL_HITIOS, whereas the adapter and
					// array helpers use EMC_TOTAL_HIT_IOS for the same counter.
					try {
						emcTotalHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "EMCTotalHitIOs"));
						volumePerfProps.put("EMC_TOTAL_HITIOS", emcTotalHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "EMCTotalHitIOs = " + emcTotalHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCTotalHitIOs");

					}
					
					// WriteHitIOs
					Long writeHitIOs = null;
					// WriteHitIOs, WriteIOs, ReadHitIOs and ReadIOs keep an underscore before IOS
					// in this helper: WRITE_HIT_IOS, WRITE_IOS, READ_HIT_IOS and READ_IOS.
					try {
						writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
						volumePerfProps.put("WRITE_HIT_IOS", writeHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "WriteHitIOs = " + writeHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteHitIOs");

					}
					
					// WriteIOs
					Long writeIOs = null;
					try {
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						volumePerfProps.put("WRITE_IOS", writeIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "WriteIOs = " + writeIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteIOs");

					}
					
					// KBytesRead
					Long kbRead = null;
					// KBytesRead and KBytesWritten become KB_READ and KB_WRITTEN for volumes,
					// while the disk helper stores KBytesRead as KB_RX and the array helper uses
					// KBYTES_READ.
					try {
						kbRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
						volumePerfProps.put("KB_READ", kbRead);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "KBytesRead = " + kbRead);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesRead");

					}
					
					// ReadHitIOs
					Long readHitIOs = null;
					try {
						readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
						volumePerfProps.put("READ_HIT_IOS", readHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "ReadHitIOS = " + readHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadHitIOs");

					}
					
					// ReadIOs
					Long readIOs = null;
					try {
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						volumePerfProps.put("READ_IOS", readIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "ReadIOs = " + readIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadIOs");

					}
					
					// kBytesWritten
					Long kBytesWritten = null;
					try {
						kBytesWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
						volumePerfProps.put("KB_WRITTEN", kBytesWritten);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectVolumeStats" + " ] "
								+ "KBytesWritten = " + kBytesWritten);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectVolumeStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesWritten");

					}
				}
			}
		}
		// The result is empty when no statistics were found, and collectPerfStats files it under
		// the volume name either way.
		return volumePerfProps;
	}
	
	
	/**
	 * Makes no CIM call of its own. It reads counters from a statistics instance that
	 * collectPerfStats has already matched to a drive by key. A null instance, meaning no
	 * InstanceID matched, yields an empty Properties with no StatisticTime.
	 */
	private Properties collectDDStats(CIMInstance statistic)
	throws Exception {
		Properties diskPerfProps = new Properties();
		if (statistic != null) {
			putStatisticTime(diskPerfProps, statistic);

					// Total IOs
					Long totalIOs = null;
					// Each disk counter has its own try, so a missing one leaves only its key out.
					// The keys are TOTAL_IOS, READ_IOS, KB_TX, WRITE_IOS, KB_RX for KBytesRead,
					// and KB_WRITTEN.
					try {
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						diskPerfProps.put("TOTAL_IOS", totalIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "TotalIOs = " + totalIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property TotalIOs");

					}
					// Read IOs
					Long readIOs = null;
					try {
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						diskPerfProps.put("READ_IOS", readIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "ReadIOs = " + readIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadIOs");

					}
					// KBytesTransferred
					Long kbTx = null;
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						diskPerfProps.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "KBytesTransferred = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesTransferred");

					}
					// WriteIOs
					Long writeIOs = null;
					try {
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						diskPerfProps.put("WRITE_IOS", writeIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "writeIOs = " + writeIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteIOs");

					}
					// Kbytes read
					Long kbRx = null;
					try {
						kbRx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
						diskPerfProps.put("KB_RX", kbRx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "KBytesRead = " + kbRx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesRead");

					}
					// Kbytes Written
					Long kbWritten = null;
					try {
						kbWritten = new Long(SMICommonUtil.getlongValue(statistic, "KBytesWritten"));
						diskPerfProps.put("KB_WRITTEN", kbWritten);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectDDStats" + " ] "
								+ "KBytesWritten = " + kbWritten);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectDDStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesWritten");

					}

			
		}
		// Returned even when empty, so every drive that is found gets a DISK_STATS entry under its
		// SystemName+DeviceID name.
		return diskPerfProps;
	}

	/**
	 * Collects front-end adapter counters from the statistics associated with the processor
	 * system's object path. A lookup failure is logged without a stack trace and an empty
	 * Properties is returned, which collectPerfStats still files under the adapter Name.
	 */
	private Properties collectFEAdapterStats(CIMClient client, CIMObjectPath ctlrCOP)
			throws Exception {
		Properties fePerfProps = new Properties();
		Enumeration statistics = null;
		try {
			statistics = SMICommonUtil.getAssociatedInstances(client, ctlrCOP,
					"CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement",
					"Stats",false, false, null);
		}
		catch (Exception e) {
			out
					.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
							+ " ] "
							+ "Exception while trying to fetch associated FE Adapter Statistics instances");
		}

		// As in the other helpers, several statistics instances merge into one Properties, with
		// the last one winning for each key.
		if (statistics != null) {
			while (statistics.hasMoreElements()) {
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if (statistic != null) {
					putStatisticTime(fePerfProps, statistic);

					// EMCDeviceFlushPendingEvents
					Long emcDevFlushPendingEvents = null;
					// The flush counters are stored as EMC_DEVICE_FLUSH_PENDING_EVENTS and
					// EMC_SYS_FLUSH_PENDING_EVENTS, the latter shortening System to SYS. They are
					// read separately, like every counter here.
					try {
						emcDevFlushPendingEvents = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCDeviceFlushPendingEvents"));
						fePerfProps.put("EMC_DEVICE_FLUSH_PENDING_EVENTS", emcDevFlushPendingEvents);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ " emcDevFlushPendingEvents = " + emcDevFlushPendingEvents);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCDeviceFlushPendingEvents");

					}
					// EMCPermacacheIOs
					Long emcPermaCacheIOs = null;
					// EMCPermacacheIOs is stored as EMC_PERMA_CACHE_IOS, the same key the back-end
					// helper uses, so the two adapter tables agree on it.
					try {
						emcPermaCacheIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCPermacacheIOs"));
						fePerfProps.put("EMC_PERMA_CACHE_IOS", emcPermaCacheIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ " emcPermaCacheIOs = " + emcPermaCacheIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCPermacacheIOs");

					}
					// EMCSlotCollisions
					Long emcSlotCollisions = null;
					// EMCSlotCollisions is collected only for front-end adapters, under
					// EMC_SLOT_COLLISIONS.
					try {
						emcSlotCollisions = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCSlotCollisions"));
						fePerfProps.put("EMC_SLOT_COLLISIONS", emcSlotCollisions);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ "emcSlotCollisions  = " + emcSlotCollisions);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSlotCollisions");

					}
					// EMCSystemFlushPendingEvents
					Long emcSysFlushPendingEvents = null;
					try {
						emcSysFlushPendingEvents = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCSystemFlushPendingEvents"));
						fePerfProps.put("EMC_SYS_FLUSH_PENDING_EVENTS", emcSysFlushPendingEvents);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ "emcSysFlushPendingEvents  = " + emcSysFlushPendingEvents);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSystemFlushPendingEvents");

					}
					// emcTotalHitIOs
					Long emcTotalHitIOs = null;
					// EMCTotalHitIOs goes under EMC_TOTAL_HIT_IOS here and in the back-end and
					// array helpers, but under EMC_TOTAL_HITIOS in the volume helper.
					try {
						emcTotalHitIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCTotalHitIOs"));
						fePerfProps.put("EMC_TOTAL_HIT_IOS", emcTotalHitIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ "emcTotalHitIOs  = " + emcTotalHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCTotalHitIOs");

					}
					// writeIOs
					Long writeIOs = null;
					// The basic I/O and transfer counters use WRITE_IOS, READ_IOS, KB_TX and
					// TOTAL_IOS, the same keys as the back-end, disk and volume helpers, so these
					// four read alike across those tables.
					try {
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						fePerfProps.put("WRITE_IOS", writeIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
								+ " ] " + "writeIOs  = " + writeIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteIOs");

					}
					// readIOs
					Long readIOs = null;
					try {
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						fePerfProps.put("READ_IOS", readIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
								+ " ] " + "readIOs  = " + readIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadIOs");

					}

					// kbTx
					Long kbTx = null;
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						fePerfProps.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectFEAdapterStats" + " ] "
								+ "kbTx = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesTransferred");

					}
					// totalIOs
					Long totalIOs = null;
					try {
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						fePerfProps.put("TOTAL_IOS", totalIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
								+ " ] " + "totalIOs = " + totalIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectFEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property TotalIOs");

					}
				}
			}
		}
		// Holds whatever counters were read. It is empty, not null, when nothing was found.
		return fePerfProps;
	}

	/**
	 * Collects back-end adapter counters the same way as collectFEAdapterStats, from the
	 * statistics associated with the processor's path. It reads prefetch, miss and hit counters
	 * instead of the flush and slot ones.
	 */
	private Properties collectBEAdapterStats(CIMClient client, CIMObjectPath ctlrCOP)
			throws Exception {
		Properties bePerfProps = new Properties();
		Enumeration statistics = null;
		try {
			statistics = SMICommonUtil.getAssociatedInstances(client, ctlrCOP,
					"CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement","Stats", false, false,
					null);
		}
		catch (Exception e) {
			out
					.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
							+ " ] "
							+ "Exception while trying to fetch associated BE Adapter statistics instances");
		}
		if (statistics != null) {
			while (statistics.hasMoreElements()) {
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if (statistic != null) {
					CIMObjectPath beAdapterCOP = statistic.getObjectPath();
					putStatisticTime(bePerfProps, statistic);
					String beAdapterStr = beAdapterCOP.toString();

					// emcKBPrefetched
					Long emcKBPrefetched = null;
					// The three prefetch counters are stored as EMC_KB_PREFETCHED,
					// EMC_KB_PREFETCHED_NOT_USED and EMC_KB_PREFETCHED_USED. A failed read leaves
					// only that key out.
					try {
						emcKBPrefetched = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPrefetched"));
						bePerfProps.put("EMC_KB_PREFETCHED", emcKBPrefetched);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats" + " ] "
								+ "EMCKBPrefetched = " + emcKBPrefetched);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPrefetched");

					}
					// emcKBPrefetchedNotUsed
					Long emcKBPrefetchedNotUsed = null;
					try {
						emcKBPrefetchedNotUsed = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPrefetchedNotUsed"));
						bePerfProps.put("EMC_KB_PREFETCHED_NOT_USED", emcKBPrefetchedNotUsed);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats" + " ] "
								+ "EMCKBPrefetchedNotUsed = " + emcKBPrefetchedNotUsed);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPrefetchedNotUsed");

					}
					// emcKBPrefetchedUsed
					Long emcKBPrefetchedUsed = null;
					try {
						emcKBPrefetchedUsed = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPrefetchedUsed"));
						bePerfProps.put("EMC_KB_PREFETCHED_USED", emcKBPrefetchedUsed);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats" + " ] "
								+ "EMCKBPrefetchedUsed = " + emcKBPrefetchedUsed);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPrefetchedUsed");

					}
					// EMCLongMissIOs
					Long emcLongMissIOs = null;
					// Long and short miss counts go under EMC_LONG_MISS_IOS and
					// EMC_SHORT_MISS_IOS, each read in its own try.
					try {
						emcLongMissIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCLongMissIOs"));
						bePerfProps.put("EMC_LONG_MISS_IOS", emcLongMissIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "EMCLongMissIOs = " + emcLongMissIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCLongMissIOs");

					}
					// EMCPermacacheIOs
					Long emcPermaCacheIOs = null;
					try {
						emcPermaCacheIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCPermacacheIOs"));
						bePerfProps.put("EMC_PERMA_CACHE_IOS", emcPermaCacheIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "EMCPermacacheIOs = " + emcPermaCacheIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCPermacacheIOs");

					}
					// EMCShortMissIOs
					Long emcShortMissIOs = null;
					try {
						emcShortMissIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCShortMissIOs"));
						bePerfProps.put("EMC_SHORT_MISS_IOS", emcShortMissIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "EMCShortMissIOs = " + emcShortMissIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCShortMissIOs");

					}
					// emcTotalHitIOs
					Long emcTotalHitIOs = null;
					try {
						emcTotalHitIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCTotalHitIOs"));
						bePerfProps.put("EMC_TOTAL_HIT_IOS", emcTotalHitIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats" + " ] "
								+ "EMCTotalHitIOs = " + emcTotalHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCTotalHitIOs");

					}
					// writeIOs
					Long writeIOs = null;
					// WRITE_IOS, READ_IOS, KB_TX and TOTAL_IOS match the front-end keys, so code
					// reading either adapter table can share these four names.
					try {
						writeIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						bePerfProps.put("WRITE_IOS", writeIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "WriteIOs = " + writeIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteIOs");

					}
					// readIOs
					Long readIOs = null;
					try {
						readIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						bePerfProps.put("READ_IOS", readIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "ReadIOs = " + readIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadIOs");

					}
					// kbTx
					Long kbTx = null;
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						bePerfProps.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "KBytesTransferred = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesTransferred");

					}

					// totalIOs
					Long totalIOs = null;
					try {
						totalIOs = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						bePerfProps.put("TOTAL_IOS", totalIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
								+ " ] " + "TotalIOs = " + totalIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectBEAdapterStats"
										+ " ] "
										+ "Exception while trying to fetch property TotalIOs");

					}

				}
			}
		}
		// Empty when the association lookup failed or found nothing. collectPerfStats stores it
		// under the adapter Name regardless.
		return bePerfProps;

	}

	/** Keeps the instance's StatisticTime, from which the poll dates its rates, with its counters. */
	private static void putStatisticTime(Properties perfProps, CIMInstance statistic) {
		// String.valueOf stores the text form of the raw value, so StatisticTime is a String while
		// every counter beside it is a Long. When the property is missing, no StatisticTime key is
		// written at all.
		CIMProperty statisticTime = statistic.getProperty("StatisticTime");
		if (statisticTime != null) {
			perfProps.put("StatisticTime", String.valueOf(statisticTime.getValue().getValue()));
		}
	}

	/**
	 * Returns the counters of the array's statistics instance, or null when none is associated or
	 * the lookup fails. That null tells collectPerfStats to leave ARRAY_STATS out.
	 */
	private Properties collectArrayStats(CIMClient client, CIMObjectPath arrayCOP) throws Exception {
		Properties arrayPerfProp = null;
		Enumeration statistics = null;

		try {
			statistics = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
					"CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement", "Stats",false, false,
					null);
		}
		catch (Exception e) {
			out
					.warning("[ "
							+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
							+ " ] "
							+ "Exception while trying to fetch array statistics instance");
			e.printStackTrace();
		}
		if (statistics != null) {
			while (statistics.hasMoreElements()) {
				CIMInstance statistic = (CIMInstance) statistics.nextElement();
				if (statistic != null) {
					// A fresh Properties for each instance means that, with several statistics
					// instances, only the last one's counters are returned, unlike the other
					// helpers, which merge them.
					arrayPerfProp = new Properties();
					statistic.getObjectPath();
					putStatisticTime(arrayPerfProp, statistic);

					// writeIOs
					Long writeIO = null;
					// The array helper drops the final S from its basic keys: WriteIOs, ReadIOs
					// and TotalIOs become WRITE_IO, READ_IO and TOTAL_IO, while KBytesTransferred
					// still becomes KB_TX.
					try {
						writeIO = new Long(SMICommonUtil.getlongValue(statistic, "WriteIOs"));
						arrayPerfProp.put("WRITE_IO", writeIO);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "WriteIOs = " + writeIO);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteIOs");

					}
					// readIOs
					Long readIO = null;
					try {
						readIO = new Long(SMICommonUtil.getlongValue(statistic, "ReadIOs"));
						arrayPerfProp.put("READ_IO", readIO);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "ReadIOs = " + readIO);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadIOs");
					
					}
					// KBytesTransferred
					Long kbTx = null;
					try {
						kbTx = new Long(SMICommonUtil.getlongValue(statistic, "KBytesTransferred"));
						arrayPerfProp.put("KB_TX", kbTx);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "KBytesTransferred = " + kbTx);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesTransferred");

					}
					// TotalIOs
					Long totalIO = null;
					try {
						totalIO = new Long(SMICommonUtil.getlongValue(statistic, "TotalIOs"));
						arrayPerfProp.put("TOTAL_IO", totalIO);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "TotalIOs = " + totalIO);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property TotalIOs");

					}
					// EMCDeferredWriteIOs
					Long emcDeferredWriteIOs = null;
					// EMCDeferredWriteIOs and EMCDelayedDFWIOs are stored as
					// EMC_DEFERRED_WRITE_IOS and EMC_DELAYED_DFWIOS.
					try {
						emcDeferredWriteIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCDeferredWriteIOs"));
						arrayPerfProp.put("EMC_DEFERRED_WRITE_IOS", emcDeferredWriteIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCDeferredWriteIOs = " + emcDeferredWriteIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCDeferredWriteIOs");

					}
					// EMCDelayedDFWIOs
					Long emcDelayedDFWIOs = null;
					try {
						emcDelayedDFWIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCDelayedDFWIOs"));
						arrayPerfProp.put("EMC_DELAYED_DFWIOS", emcDelayedDFWIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCDelayedDFWIOs = " + emcDelayedDFWIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCDelayedDFWIOs");

					}
					// EMCKBPendingFlush
					Long emcKBPendingFlush = null;
					// The pending counters are stored as EMC_KBPENDING_FLUSH and
					// EMC_KBPENDING_FORMAT, with no underscore between KB and PENDING. The maximum
					// uses EMC_MAX_KB_PENDING_FLUSH, as in the volume helper.
					try {
						emcKBPendingFlush = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPendingFlush"));
						arrayPerfProp.put("EMC_KBPENDING_FLUSH", emcKBPendingFlush);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCKBPendingFlush = " + emcKBPendingFlush);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPendingFlush");

					}
					// EMCKBPendingFormat
					Long emcKBPendingFormat = null;
					try {
						emcKBPendingFormat = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPendingFormat"));
						arrayPerfProp.put("EMC_KBPENDING_FORMAT", emcKBPendingFormat);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCKBPendingFormat = " + emcKBPendingFormat);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPendingFormat");

					}
					// EMCKBPrefetched
					Long emcKBPrefetched = null;
					try {
						emcKBPrefetched = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCKBPrefetched"));
						arrayPerfProp.put("EMC_KB_PREFETCHED", emcKBPrefetched);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCKBPrefetched = " + emcKBPrefetched);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCKBPrefetched");

					}
					// EMCMaxKBPendingFlush
					Long emcMaxKBPendingFlush = null;
					try {
						emcMaxKBPendingFlush = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCMaxKBPendingFlush"));
						arrayPerfProp.put("EMC_MAX_KB_PENDING_FLUSH", emcMaxKBPendingFlush);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCMaxKBPendingFlush = " + emcMaxKBPendingFlush);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCMaxKBPendingFlush");

					}
					// EMCNumFreePermacacheSlots
					Long emcNumFreePermaCacheSlots = null;
					// Free and used Permacache slot counts are stored under
					// EMC_NUM_FREE_PERMA_CACHE_SLOTS and EMC_NUM_USED_PERMA_CACHE_SLOTS, each read
					// in its own try.
					try {
						emcNumFreePermaCacheSlots = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCNumFreePermacacheSlots"));
						arrayPerfProp.put("EMC_NUM_FREE_PERMA_CACHE_SLOTS",
								emcNumFreePermaCacheSlots);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCNumFreePermacacheSlots = " + emcNumFreePermaCacheSlots);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCNumFreePermacacheSlots");

					}
					// EMCNumUsedPermacacheSlots
					Long emcNumUsedPermaCacheSlots = null;
					try {
						emcNumUsedPermaCacheSlots = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCNumUsedPermacacheSlots"));
						arrayPerfProp.put("EMC_NUM_USED_PERMA_CACHE_SLOTS",
								emcNumUsedPermaCacheSlots);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCNumUsedPermacacheSlots = " + emcNumUsedPermaCacheSlots);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMNumUsedPermaCacheSlots");

					}

					// EMCSequentialReadIOs
					Long emcSequentialReadHitIOs = null;
					// Reads EMCSequentialReadIOs into EMC_SEQUENTIAL_READ_IOS, spelled out in
					// full, whereas the volume helper uses EMC_SEQ_READ_IOS for the same counter.
					try {
						emcSequentialReadHitIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCSequentialReadIOs"));
						arrayPerfProp.put("EMC_SEQUENTIAL_READ_IOS", emcSequentialReadHitIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCSequentialReadIOs = " + emcSequentialReadHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCSequentialReadIOs");

					}
					// EMCTotalHitIOs
					Long emcTotalHitIOs = null;
					try {
						emcTotalHitIOs = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCTotalHitIOs"));
						arrayPerfProp.put("EMC_TOTAL_HIT_IOS", emcTotalHitIOs);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCTotalHitIOs = " + emcTotalHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCTotalHitIOs");

					}
					// EMCWriteKBytesFlushed
					Long emcWriteKBytesFlushed = null;
					// EMCWriteKBytesFlushed is stored as EMC_WRITE_KBYTES_FLUSHED and is collected
					// only at array level.
					try {
						emcWriteKBytesFlushed = new Long(SMICommonUtil.getlongValue(statistic,
								"EMCWriteKBytesFlushed"));
						arrayPerfProp.put("EMC_WRITE_KBYTES_FLUSHED", emcWriteKBytesFlushed);
						out.fine("[ "
								+ "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "EMCWriteKBytesFlushed = " + emcWriteKBytesFlushed);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property EMCWriteKBytesFlushed");

					}

					// WriteHitIOs
					Long writeHitIOs = null;
					try {
						writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "WriteHitIOs"));
						arrayPerfProp.put("WRITE_HIT_IOS", writeHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "WriteHitIOs = " + writeHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property WriteHitIOs");

					}

					// kBytesRead
					Long kBytesRead = null;
					// Array byte counters use KBYTES_READ and KBYTES_WRITTEN rather than the
					// KB_READ and KB_WRITTEN keys of the volume helper.
					try {
						kBytesRead = new Long(SMICommonUtil.getlongValue(statistic, "KBytesRead"));
						arrayPerfProp.put("KBYTES_READ", kBytesRead);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "KBytesRead = " + kBytesRead);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesRead");

					}

					// kBytesWritten
					Long kBytesWritten = null;
					try {
						kBytesWritten = new Long(SMICommonUtil.getlongValue(statistic,
								"KBytesWritten"));
						arrayPerfProp.put("KBYTES_WRITTEN", kBytesWritten);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "KBytesWritten = " + kBytesWritten);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property KBytesWritten");

					}

					// readHitIOs
					Long readHitIOs = null;
					try {
						readHitIOs = new Long(SMICommonUtil.getlongValue(statistic, "ReadHitIOs"));
						arrayPerfProp.put("READ_HIT_IOS", readHitIOs);
						out.fine("[ " + "EMCSymmetrixPerformanceUtil - collectArrayStats" + " ] "
								+ "ReadHitIOs = " + readHitIOs);
					}
					catch (Exception e) {
						out
								.warning("[ "
										+ "EMCSymmetrixPerformanceUtil - collectArrayStats"
										+ " ] "
										+ "Exception while trying to fetch property ReadHitIOs");

					}

				}
			}
		}
		// Null when no non-null statistics instance was returned; otherwise the last instance's
		// counters.
		return arrayPerfProp;
	}

}
