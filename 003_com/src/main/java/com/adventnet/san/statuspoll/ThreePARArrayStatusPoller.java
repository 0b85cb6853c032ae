/*
 * Polls one RAID managed object over CIM. test resolves the object's name, status, type and device
 * id, and for RAID objects hands off to updateRaidStatus, returning -1 instead of the stored
 * status. updateRaidStatus opens a single CIMClient from the object's user properties and finds
 * the storage system whose Name equals the object name. It then walks that system's cages, disks,
 * pools, volumes, power supplies, fans and nodes in a fixed order, writing each result through the
 * util classes. Array and cage status changes go through raiseStatusChange, which posts events
 * with generateStatusEvent, and most steps sit in their own try, so a failure leaves a default and
 * the walk goes on.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.ThreePARArrayUtil;

import java.util.ArrayList;
import java.util.Enumeration;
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
 * Implements the UserTester callback that the polling framework calls through test. The class has
 * no instance fields, so each call works only from its arguments, the static logger and the static
 * helper classes. updateRaidStatus, raiseStatusChange and generateStatusEvent are static, so other
 * code can reach them without creating a poller, and calls for different managed objects share no
 * state held in this class.
 */
public class ThreePARArrayStatusPoller implements UserTester{

	/**
	 * Shared by every method, including the static ones. Warnings mark each step that was skipped
	 * or fell back to a default. Info records the start of a poll, the matched array name and disk
	 * names. The finest and fine messages print whole CIM instances and property sets;
	 * java.util.logging only emits those when this logger's level is lowered below INFO, so they
	 * cost little in normal operation.
	 */
	private static Logger out = Logger.getLogger(ThreePARArrayStatusPoller.class.getName());	

	/**
	 * Returns the severity to report for mObj. When the name resolves to a device id and the type
	 * equals RAID ignoring case, it runs the full updateRaidStatus walk and returns -1, whether
	 * that walk succeeded or threw. In every other case it returns the status read from mObj, or
	 * -1 if getStatus threw. topoApi is not used here except to pass it to updateRaidStatus.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {

		// Name, status and type are each read in their own try, so one failing getter leaves only
		// its own variable at the starting value and the other getters are still tried. A null
		// name later ends the method with a warning and returns whatever status was read.
		String moName = null;
		try
		{
			moName = mObj.getName();
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - test ] Exception while fetching the ManagedObject Name = "+moName);
			e.printStackTrace();
		}

		out.info("[ ThreePARArrayStatusPoller - test ] Status Poller called for "+moName);

		// Starts at -1 so the method still has a value to return at the end if getStatus throws.
		// The same variable is what every path outside the RAID branch returns, so a failed status
		// read and a missing device id can both end in -1 from here.
		int severity = -1;
		try
		{
			severity = mObj.getStatus();
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - test ] Exception while fetching the MO Severity. Message = "+e.getMessage());
			e.printStackTrace();
		}

		//Find MO Type
		String type = null;
		try
		{
			// The type only matters after a device id has been found. It is compared with
			// equalsIgnoreCase, so "RAID" and "raid" both select the deep poll, while any other
			// type with a valid device id falls through to the final return of severity without
			// contacting the CIM server.
			type = mObj.getType();
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - test ] Exception while fetching the ManagedObject Type. Message = "+e.getMessage());
			e.printStackTrace();
		}

		// Everything below keys on the name. The device id lookup uses it here, and
		// updateRaidStatus reads it again from mObj and requires the storage system's Name on the
		// server to equal it exactly, so a renamed object is no longer matched to its array.
		if(moName != null)
		{

			String entity = null;
			try
			{
				entity = moName+"_STATE";
			}
			catch(Exception e)
			{
				out.warning("[ ThreePARArrayStatusPoller - test ] Exception while creating the Entity Object. Message = "+e.getMessage());
				e.printStackTrace();
			}


			//Find Device Id for current MO
			Long deviceId = null;
			try
			{
				// Maps the managed object name to its numeric device id. That id is passed on as
				// raidDeviceId and is the key under which ThreePARArrayUtil stores the array,
				// cage, disk, pool, volume, power supply, fan and node pair rows. If the lookup
				// returns null or throws, the warning in the else branch is logged and the stored
				// status is returned instead.
				deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			}
			catch(Exception e)
			{
				out.warning("[ ThreePARArrayStatusPoller - test ] Exception while fetching the Device ID for MO = "+moName);
				e.printStackTrace();
			}

			if(deviceId != null)
			{

				//if RAID
				if(type.equalsIgnoreCase("RAID"))
				{
					try
					{
						// Any exception that escapes the inner catches of updateRaidStatus, for
						// example a NumberFormatException from parsing a port property or a
						// NullPointerException from a disk Properties put, is caught here, logged
						// and dropped. By the time it arrives, the finally block inside
						// updateRaidStatus has already closed the CIM client.
						updateRaidStatus(deviceId,mObj,severity,topoApi);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARArrayStatusPoller - test ] Exception while updating the RAID Status. Message = "+e.getMessage());
						e.printStackTrace();
					}
					// The RAID branch returns -1 on every outcome, including when updateRaidStatus
					// threw, rather than the value read from getStatus. The array's own state is
					// written to the database and posted as events during the walk, not passed
					// back through this return value.
					return -1;
				}
			}

			else
			{
				out.warning("[ ThreePARArrayStatusPoller - test ] Device Id is null");
			}
		}
		else
		{
			out.warning("[ ThreePARArrayStatusPoller - test ] MO Name is null");
		}

		// Reached when the name is null, the device id is null, or the type is not RAID. The
		// status read at the start is returned as it was, or -1 if that read failed, so these
		// cases leave the object's severity unchanged.
		return severity;
	}

	/**
	 * Refreshes every stored component of the storage system that matches mObj, with raidDeviceId
	 * as the owning key. The stages run in order: read connection properties, build the namespace,
	 * credentials and client, enumerate TPD_StorageSystem, and for the matching system walk cages,
	 * disks, pools and volumes, array power supplies and fans, nodes, and finally capacity.
	 * Exceptions not caught by an inner try leave through the finally that closes the client and
	 * reach the caller.
	 */
	public static void updateRaidStatus(Long raidDeviceId,ManagedObject mObj,int severity,TopoAPI topoApi) throws Exception
	{
		out.info("[ ThreePARArrayStatusPoller - updateRaidStatus ] Inside updateRaidStatus. Device Id = "+raidDeviceId);

		String moName = null;
		try
		{
			// Read again here because the system loop compares it with each storage system's Name,
			// and only an exact, case-sensitive match is processed. The same value becomes
			// MO_PARENT_NAME of every disk entry built later in this method.
			moName = mObj.getName();
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Managed Object Name. Message = "+e.getMessage());
			e.printStackTrace();
		}


		Properties moProps = null;
		try
		{
			moProps = mObj.getProperties();
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the ManagedObject Properties. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String ipAddress = null;
		try
		{
			// The server address, port and namespace are required: the combined check below skips
			// the whole poll with one warning if any of them is null. The user name and password
			// are not checked for null before they go into UserPrincipal and PasswordCredential.
			ipAddress = mObj.getUserProperty("smiServerIP");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the IP Address. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String smiModelName = null;
		try
		{
			smiModelName = mObj.getUserProperty("smiModelName");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the smiModelName property. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String smiUserName = null;
		try
		{
			// smiusername and smipassword are the credentials sent with every request of this poll
			// through the one CIMClient created below. They are read from the managed object on
			// each call to this method, so a changed user property is picked up by the next poll.
			smiUserName = mObj.getUserProperty("smiusername");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the smiusername property. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String smiPassword = null;
		try
		{
			smiPassword = mObj.getUserProperty("smipassword");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the smipassword property. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String namespace = null;
		try
		{
			namespace = mObj.getUserProperty("namespace");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the namespace property. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String port = null;
		try
		{
			// The port is kept as a string and inserted into the URI as it is; no numeric check
			// happens in this method, so its format is only tested when the namespace or client is
			// built from the URI.
			port = mObj.getUserProperty("port");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the port property. Message = "+e.getMessage());
			e.printStackTrace();
		}

		String ssl = null;
		try
		{
			ssl = mObj.getUserProperty("ssl");
		}
		catch(Exception e)
		{
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the SSL Property. Message = "+e.getMessage());
			e.printStackTrace();
		}
		// https is the default. Only an ssl property equal to "Disabled" in any letter case
		// switches to http; a missing property (null) or any other text, such as "Enabled" or
		// "false", keeps https. The null case is handled because the comparison is called on the
		// literal, not on ssl.
		String protocol = "https";
		if("Disabled".equalsIgnoreCase(ssl))
		{
			protocol = "http";
		}

		// protocol is always non-null after the ssl check, so this guard in practice tests
		// ipAddress, port and namespace. The warning in the matching else prints all four values,
		// which shows which property was missing, and on that path no server is contacted and
		// nothing is updated.
		if(protocol != null && ipAddress != null && port != null && namespace != null)
		{
			//Constructing Namespace
			String uri = null;
			try
			{
				uri = protocol+"://" + ipAddress + ":" + port + "/" + namespace;
			}
			catch(Exception e)
			{
				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while constructing the uri. Message = "+e.getMessage());
				e.printStackTrace();
			}

			if(uri != null)
			{
				CIMNameSpace ns = null;
				try
				{
					// CIMNameSpace takes the whole URI. If construction throws, ns stays null and
					// the poll ends with the namespace warning further down, before any
					// credentials or client are created.
					ns = new CIMNameSpace(uri);
				}
				catch(Exception e)
				{
					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while constructing the CIMNameSpace. Message = "+e.getMessage());
					e.printStackTrace();
				}

				if(ns != null)
				{

					//Constructing UserPrincipal
					UserPrincipal principal = null;
					try
					{
						// The principal and credential are built even when the user name or
						// password property is null. Construction failures leave them null, and
						// the check below then ends the poll with a warning that prints both
						// values, without contacting the server.
						principal = new UserPrincipal(smiUserName);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while constructing the principal. Message = "+e.getMessage());
						e.printStackTrace();
					}

					//Constructing Password Credential
					PasswordCredential credential = null;
					try
					{
						credential = new PasswordCredential(smiPassword);
					}
					catch(Exception e)
					{
						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while constructing the credential. Message = "+e.getMessage());
						e.printStackTrace();
					}

					if(principal != null && credential != null)
					{

						//Constructing CIMClient Object
						CIMClient client = null;
						try
						{
							// Creating the client ties together namespace, principal and
							// credential. From this point the client has to be closed, so all
							// later work sits inside the try whose finally calls close; that
							// covers normal completion, the continue statements in the system
							// loop, and exceptions that no inner catch handles.
							client = new CIMClient(ns, principal, credential);
						}
						catch(Exception e)
						{
							out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while constructing the CIMCLient. Message = "+e.getMessage());
							e.printStackTrace();
						}

						if(client != null)
						{
							// Outer try with only a finally. It catches nothing itself, so any
							// exception that escapes the inner catches propagates to the caller,
							// but only after the client has been closed.
							try
							{
							Enumeration en = null;
							try
							{
								// Asks the server for every TPD_StorageSystem instance, passing
								// true and false as the two boolean flags of enumerateInstances. A
								// server can return several storage systems, and the loop below
								// filters them by name. A failure here leaves en null and ends the
								// walk with the warning near the bottom; the client is still
								// closed.
								en = client.enumerateInstances(new CIMObjectPath("TPD_StorageSystem"), true,false);
							}
							catch(Exception e)
							{
								out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while enumeration Storage Array Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if (en != null) 
							{
								out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Instances avilable for : TPD_StorageSystem");

								// Each storage system is handled on its own. Fetching or casting
								// an element that throws leaves arrayInstance null, which logs a
								// warning and moves on to the next element instead of stopping the
								// loop.
								while (en.hasMoreElements()) 
								{
									CIMInstance arrayInstance = null;
									try
									{
										arrayInstance =(CIMInstance) en.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Instance. Message = "+e.getMessage());
										e.printStackTrace();
									}

									if(arrayInstance != null)
									{
										out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Instance = "+arrayInstance);

										CIMObjectPath arrayCOP = null;
										try
										{
											// The array's object path anchors most later lookups:
											// physical package, disk drives, storage pools,
											// replication groups, array power supplies, array
											// fans, node systems and capacity all start from
											// arrayCOP. If it cannot be read it stays null, and
											// each of those helpers is called with null.
											arrayCOP = arrayInstance.getObjectPath();
										}
										catch(Exception e)
										{
											out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array COP. Message = "+e.getMessage());
											e.printStackTrace();
										}

										CIMProperty arrayNameProp = null;
										try
										{
											arrayNameProp = arrayInstance.getProperty("Name");
										}
										catch(Exception e)
										{
											out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Name property. Message = "+e.getMessage());
											e.printStackTrace();
										}

										// A missing Name property or a CIM null value skips this
										// system: control goes to the else branch at the end of
										// the loop body, which logs and continues with the next
										// system without touching any stored row.
										if(arrayNameProp != null && !arrayNameProp.getValue().isNull())
										{

											String arrayName = null;
											try
											{
												// Every double quote is removed from the value's
												// string form before comparing, so a Name whose
												// string form is ARR1 wrapped in quotes compares
												// equal to a managed object named ARR1. The cleaned
												// arrayName then serves as availability key, event
												// source, prefix of cage and Ethernet port names,
												// and capacity lookup name.
												arrayName = arrayNameProp.getValue().toString().replaceAll("\"", "");
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Name is null. Message = "+e.getMessage());
												e.printStackTrace();
											}
											out.info("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Name = "+arrayName);

											if(arrayName == null)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Name is null. Going to process next array");
												continue;
											}
											else if(!moName.equals(arrayName))
											{
												// Only the system whose cleaned Name equals moName
												// exactly, letter case included, is processed; each
												// other system is skipped with this warning and the
												// loop continues. If getName failed earlier, moName
												// is null and the equals call throws
												// NullPointerException, which leaves the walk
												// through the finally.
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] System Name does not match , Queried System Name "+arrayName+". Poll called for "+moName);
												continue;
											}


											// Defaults to "Not Available" so that a failure to
											// read or map OperationalStatus still leaves a value
											// for the availability call, the RAID row update and
											// the status event below, all of which run whatever
											// happened here.
											String arrayOperationalStatus = "Not Available";
											try
											{
												// OperationalStatus is multi-valued in CIM, so it is
												// read as a Vector and handed whole to
												// getOperationalStatus, which turns it into the
												// single status text used for the RAID row, the
												// availability flag and the event.
												arrayOperationalStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(arrayInstance, "OperationalStatus"));
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Array  Operational Status. Message = "+e.getMessage());
												e.printStackTrace();
											}

											//Fetching Physical Package Information for current Array
											Properties arrayProps = new Properties();
											try
											{
												// The helper receives the empty Properties and its
												// return value replaces arrayProps. The only key
												// read afterwards is "PP_COP", the physical package
												// path from which the drive cages are found. If the
												// call throws, the empty Properties remains and
												// arrayPPCOP stays null; if it returns null, the
												// else branch below logs that instead.
												arrayProps = SMIArrayUtil.fetchPhysicalPackage(client, arrayCOP, arrayProps);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching Physical Package. Message = "+e.getMessage());
												e.printStackTrace();
											}

											out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Physical Package Properties = "+arrayProps);


											CIMObjectPath arrayPPCOP = null;
											if(arrayProps != null)
											{
												try
												{
													// The value is cast to CIMObjectPath. A missing key
													// yields null, and a value of another type throws
													// ClassCastException, which the catch logs; in both
													// cases the cage stage is skipped while disks, pools
													// and the later stages still run.
													arrayPPCOP = (CIMObjectPath)arrayProps.get("PP_COP");

												}
												catch(Exception e)
												{
													out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Physical Package COP. Message = "+e.getMessage());
													e.printStackTrace();
												}
											}
											else
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Properties is null");
											}

											try
											{
												// Availability is keyed by arrayName and derived
												// from the status text through availabilityState. It
												// is set before the database row and the event, in
												// its own try, so a failure in either step does not
												// stop the other.
												SANAvailabilityAPI.getInstance().setAvailable(arrayName, ThreePARArrayUtil.availabilityState(arrayOperationalStatus));
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Availability entry. Message = "+e.getMessage());
												e.printStackTrace();
											}

											try
											{
												// The stored RAID status is written first and the
												// event decision follows in the same try, so if this
												// update throws, no status event is raised for the
												// array on this poll, while availability has already
												// been set.
												ThreePARArrayUtil.updateRaidStatus(raidDeviceId, arrayOperationalStatus);
												// Uses entity arrayName+"_STATE" and the label
												// "Array". For array "ARR1" the entity is
												// "ARR1_STATE", and when a change is detected the
												// event text reads "Array Operational Status :: "
												// followed by the status text.
												raiseStatusChange(arrayName, arrayName+"_STATE", "Array", arrayOperationalStatus);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the 3PAR Raid OperationalStatus. Message = "+e.getMessage());
												e.printStackTrace();
											}


											// Drive cages are only reachable through the array's
											// physical package path. Without it the whole cage
											// stage, including cage power supplies, interface
											// cards, sensors and magazines, is skipped with one
											// warning, while disk drives, pools and the later
											// stages still run.
											if(arrayPPCOP != null)
											{
												//Find Associated Disk Enclosures for this array
												Enumeration diskEnclosures = null;
												try
												{
													// Returns the cages associated with the package.
													// Every cage in this enumeration is visited by the
													// while loop below, unlike the cage parts further
													// down, where only one element each is read.
													diskEnclosures = SMIArrayUtil.fetchArrayDiskEnclosures(client, arrayPPCOP);
												}
												catch(Exception e)
												{
													out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Disk Enclosure Instances for Array PP COP = "+arrayPPCOP+". Message = "+e.getMessage());
													e.printStackTrace();
												}

												if(diskEnclosures != null)
												{
													while(diskEnclosures.hasMoreElements())
													{
													CIMInstance diskEnclosure = null;
													try
													{
														diskEnclosure = (CIMInstance)diskEnclosures.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Enclosure Instance. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(diskEnclosure != null)
													{

														// deName is set only by the DC3, DC2 and DCS
														// branches, from position 0 of their property
														// arrays. For DC1, an unknown family or a failed
														// property read it stays null, and the power supply,
														// interface card and magazine updates of this cage
														// are still called with that null cage name.
														String deName = null;
														String dePosition = null;
														CIMObjectPath deCOP = null;
														try
														{
															// The cage path anchors the power supply, interface
															// card, sensor, magazine and fan lookups below. If
															// it cannot be read, that whole section after the
															// family branches is skipped with a single warning,
															// though the family-specific rows may already have
															// been written.
															deCOP = diskEnclosure.getObjectPath();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Enclosure COP. Message = "+e.getMessage());
															e.printStackTrace();
														}

														String deCCName = null;
														try
														{
															// The creation class name selects the cage family.
															// Matching uses indexOf, so any class name
															// containing a family string counts; the tests run
															// in the order DC3, DC2, DC1, DCS and the first hit
															// decides. A missing property throws inside the try,
															// leaving deCCName null, so no family branch runs.
															deCCName = diskEnclosure.getProperty("CreationClassName").getValue().toString();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Enclosure CreationClassName. Message = "+e.getMessage());
															e.printStackTrace();
														}
														if(deCCName != null)
														{
															if(deCCName.indexOf("TPD_DriveCageDC3Family") != -1)
															{
																String[] diskEnclosureProps = null;
																try
																{
																	// The fixed positions read next (0, 18, 19, 21 and
																	// 22) assume the returned array follows the order of
																	// ARRAY_DRIVE_CAGE_DC3_PROPS; adding or reordering
																	// names in that list shifts these positions, and the
																	// reads here have to be changed with it.
																	diskEnclosureProps = ThreePARArrayUtil.getPropertyValues(diskEnclosure, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DC3_PROPS);

																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array DC3 Cage Disk Enclosure Props. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(diskEnclosureProps != null)
																{
																	// Position 0 is the cage identifier. It names the
																	// cage in the common cage row, in the DC3 row, in
																	// the event entity and label, and in the power
																	// supply, interface card and magazine rows that
																	// follow for this cage.
																	deName = SANUtil.getStringValueFromArray(diskEnclosureProps, 0);
																	// Positions 18, 21 and 22 pass through the DC3
																	// mappers for temperature sensor, operator panel and
																	// audible alarm; position 19, the temperature value,
																	// is stored as read without mapping. These calls are
																	// outside any try, so a mapper exception here leaves
																	// the walk.
																	String deTempSensorState = ThreePARArrayUtil.getDC3DriveCageTempSensorState(SANUtil.getStringValueFromArray(diskEnclosureProps, 18));
																	String deTempSensorValue = SANUtil.getStringValueFromArray(diskEnclosureProps, 19);
																	String deOperatorPanelState = ThreePARArrayUtil.getDC3DriveCageOperatorePanelState(SANUtil.getStringValueFromArray(diskEnclosureProps, 21));
																	String deAudibleAlarmState = ThreePARArrayUtil.getDC3DriveCageAudibleAlarmState(SANUtil.getStringValueFromArray(diskEnclosureProps, 22));

																	String deState = "Not Available";
																	try
																	{
																		// Each cage gets its own operational status from its
																		// OperationalStatus vector. A failure keeps "Not
																		// Available", which is then stored in the cage row
																		// and also handed to raiseStatusChange like any
																		// other status text.
																		deState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(diskEnclosure, "OperationalStatus"));
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Disk Enclosure Operational Status. Message = "+e.getMessage());
																		e.printStackTrace();
																	}


																	try
																	{
																		// The common cage row and the cage event share a
																		// try, so a failing row update suppresses the event.
																		// For array "ARR1" and cage "2" the entity is
																		// "ARR1_CAGE_2_STATE" and the label "Cage 2", so
																		// each cage keeps its own last stored severity apart
																		// from the array's.
																		ThreePARArrayUtil.updateDiskEnclosure(raidDeviceId,deName, deState);
																		raiseStatusChange(arrayName, arrayName+"_CAGE_"+deName+"_STATE", "Cage "+deName, deState);
																	}
																	catch (Exception e) 
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Drive Cage. Raid ID = "+raidDeviceId+". Cage ID = "+deName+".  Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	try
																	{
																		// The DC3-only attributes are written in a separate
																		// try after the common row, so a failure here is
																		// logged on its own and does not undo the attempt at
																		// the common cage update and its event, which have
																		// already run.
																		ThreePARArrayUtil.updateDC3DiskEnclosure(raidDeviceId,deName, deTempSensorState,deTempSensorValue,deOperatorPanelState,deAudibleAlarmState );
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while modelling the DC3DriveCage. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Disk Enclosure Cage DC3 Props is null");
																}

															}
															else if(deCCName.indexOf("TPD_DriveCageDC2Family") != -1)
															{
																String[] diskEnclosureProps = null;
																try
																{
																	// DC2 cages read their own property list. Positions
																	// 0, 18, 19 and 20 are taken from it, and as with
																	// DC3 they have to stay aligned with the order of
																	// ARRAY_DRIVE_CAGE_DC2_PROPS.
																	diskEnclosureProps = ThreePARArrayUtil.getPropertyValues(diskEnclosure, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DC2_PROPS);

																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage DC2 Array Disk Enclosure Props. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(diskEnclosureProps != null)
																{
																	deName = SANUtil.getStringValueFromArray(diskEnclosureProps, 0);
																	String deFirmwareVersion = SANUtil.getStringValueFromArray(diskEnclosureProps, 18);
																	// The firmware status and, below, the CPU state use
																	// the three-argument getStringValueFromArray with
																	// "-1" as the extra argument before being mapped,
																	// while the firmware version at position 18 is
																	// stored as read.
																	String deFirmwareStatus = ThreePARArrayUtil.getFirmwareStatus(SANUtil.getStringValueFromArray(diskEnclosureProps, 19,"-1"));


																	String deState = "Not Available";
																	try
																	{
																		deState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(diskEnclosure, "OperationalStatus"));
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Disk Enclosure Operational Status. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	String deCPUState = ThreePARArrayUtil.getCPUState(SANUtil.getStringValueFromArray(diskEnclosureProps, 20,"-1"));

																	try
																	{
																		ThreePARArrayUtil.updateDiskEnclosure(raidDeviceId,deName, deState);
																		raiseStatusChange(arrayName, arrayName+"_CAGE_"+deName+"_STATE", "Cage "+deName, deState);
																	}
																	catch (Exception e) 
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Drive Cage. Raid ID = "+raidDeviceId+". Cage ID = "+deName+".  Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	try
																	{
																		// The DC2-specific row takes the firmware version,
																		// mapped firmware status and mapped CPU state. It
																		// runs after the common row and event, in its own
																		// try, and its warning prints every value so a
																		// rejected row can be traced.
																		ThreePARArrayUtil.updateDC2DiskEnclosure(raidDeviceId,deName, deFirmwareVersion,deFirmwareStatus,deCPUState);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updpating the DC2Drive Cage. raidDeviceId = "+raidDeviceId+" Cage Id = "+deName+" Firmware Version = "+deFirmwareVersion+". Firmware Status = "+deFirmwareStatus+" CPU State = "+deCPUState+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Enclosure DC2 Props is null");
																}
															}
															else if(deCCName.indexOf("TPD_DriveCageDC1Family") != -1)
															{
																// DC1 cages are only logged: no property read, row
																// update or event happens for them, and deName stays
																// null for the power supply, interface card and
																// magazine steps that follow.
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] TPD_DriveCageDC1Family detected. Cage Instance = "+diskEnclosure);
															}
															else if(deCCName.indexOf("TPD_DriveCageDCSFamily") != -1)
															{
																// The DCS branch logs its detection message both
																// here and again after processing, so each DCS cage
																// produces two identical warnings in the log.
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] TPD_DriveCageDCSFamily detected. Cage Instance = "+diskEnclosure);

																String[] diskEnclosureProps = null;
																try
																{
																	// DCS cages read positions 0, 26, 27 and 28 of their
																	// own property list. Unlike DC3 there is no operator
																	// panel field, and the temperature state and value
																	// sit at different positions.
																	diskEnclosureProps = ThreePARArrayUtil.getPropertyValues(diskEnclosure, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DCS_PROPS);

																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array DCS Cage Disk Enclosure Props. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(diskEnclosureProps != null)
																{
																	deName = SANUtil.getStringValueFromArray(diskEnclosureProps, 0);

																	String deAudibleAlarmState = "Not Available";
																	try
																	{
																		// The DCS family reuses the DC3 mappers for audible
																		// alarm (position 26) and temperature sensor
																		// (position 27). Each sits in its own try with a
																		// "Not Available" default, so one failing mapper
																		// leaves only that field unset.
																		deAudibleAlarmState = ThreePARArrayUtil.getDC3DriveCageAudibleAlarmState(SANUtil.getStringValueFromArray(diskEnclosureProps, 26));
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Enclosure Audible Alarm State. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	String deTempSensorState = "Not Available";
																	try
																	{
																		deTempSensorState = ThreePARArrayUtil.getDC3DriveCageTempSensorState(SANUtil.getStringValueFromArray(diskEnclosureProps, 27));
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Temperature Sensor State. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	// The temperature value at position 28 is stored
																	// unmapped, like position 19 in the DC3 branch.
																	String deTempSensorValue = SANUtil.getStringValueFromArray(diskEnclosureProps, 28);

																	String deState = "Not Available";
																	try
																	{
																		deState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(diskEnclosure, "OperationalStatus"));
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Disk Enclosure Operational Status. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	try
																	{
																		ThreePARArrayUtil.updateDiskEnclosure(raidDeviceId,deName, deState);
																		raiseStatusChange(arrayName, arrayName+"_CAGE_"+deName+"_STATE", "Cage "+deName, deState);
																	}
																	catch (Exception e) 
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Drive Cage. Raid ID = "+raidDeviceId+". Cage ID = "+deName+".  Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																	try
																	{
																		// The DCS row takes temperature state, raw
																		// temperature and alarm state, in that argument
																		// order, after the common cage row and event have
																		// run.
																		ThreePARArrayUtil.updateDCSDiskEnclosure(raidDeviceId,deName, deTempSensorState,deTempSensorValue,deAudibleAlarmState );
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while modelling the DCSDriveCage. Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																}
																else
																{
																	// This warning text names DC3 although it is reached
																	// in the DCS branch, so a log search for DCS
																	// property failures has to match this DC3 message
																	// too.
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Disk Enclosure Cage DC3 Props is null");
																}


																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] TPD_DriveCageDCSFamily detected. Cage Instance = "+diskEnclosure);

															}
															else
															{
																// Unknown families are only logged; the instance is
																// printed whole so its creation class name can be
																// read from the log. No cage row or event is
																// produced, but the path-based steps below still
																// run.
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Unknown Cage Family Detected. Cage Instance = "+diskEnclosure);

															}

														}


														// This block sits outside the family if-chain, so it
														// runs for every cage with a readable path,
														// including DC1 and unknown families, whose deName
														// is null.
														if(deCOP != null)
														{
															//Find Associated Cage Power Supplies for this Cage
															Enumeration cagePowerSupplies = null;
															try
															{
																// Cage power supplies are found by association from
																// the cage path; the same helper is used later for
																// node packages.
																cagePowerSupplies = SMIArrayUtil.fetchAssociatedPowerSupplies(client, deCOP);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Power Supply Instances for Cage COP = "+deCOP+". Message = "+e.getMessage());
																e.printStackTrace();
															}

															if(cagePowerSupplies != null)
															{
																CIMInstance cagePowerSupply = null;
																try
																{
																	// Only the first power supply of the cage is read.
																	// If the enumeration is empty, nextElement throws
																	// NoSuchElementException; the catch logs it,
																	// cagePowerSupply stays null, and the null-instance
																	// warning follows instead of any row.
																	cagePowerSupply = (CIMInstance)cagePowerSupplies.nextElement();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Power Supply Instance. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(cagePowerSupply != null)
																{
																	CIMObjectPath cagePSCOP = null;
																	try
																	{
																		// This catch logs without a stack trace. A null path
																		// only skips the sensor, battery and fan lookups
																		// below; the supply's own row is still written
																		// because that step does not use the path.
																		cagePSCOP = cagePowerSupply.getObjectPath();
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Power Supply COP. Message = "+e.getMessage());

																	}

																	out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Power Supply Instance = "+cagePowerSupply);

																	String[] powerSupplyProps = null;
																	try
																	{
																		// Positions 3 and 8 of the CAGE_PS_PROPS values are
																		// used: 3 as the supply's device id and 8 through
																		// getPowerSupplyACStatus.
																		powerSupplyProps = ThreePARArrayUtil.getPropertyValues(cagePowerSupply, ThreePARArrayUtil.CAGE_PS_PROPS);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Power Supply Props. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(powerSupplyProps != null)
																	{

																		String psDeviceId = SANUtil.getStringValueFromArray(powerSupplyProps,3);

																		String psACStatus = ThreePARArrayUtil.getPowerSupplyACStatus(SANUtil.getStringValueFromArray(powerSupplyProps,8));

																		String psState = "Not Available";
																		try
																		{
																			psState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(cagePowerSupply, "OperationalStatus"));
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Cage Power Supply Operational Status. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		try
																		{
																			// The cage power supply row is keyed by
																			// raidDeviceId, the cage name and the supply device
																			// id, and carries the mapped AC status and the
																			// operational status.
																			ThreePARArrayUtil.updateCagePowerSupply(raidDeviceId,deName, psDeviceId, psACStatus, psState);
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Cage Power Supply. Raid Device Id ="+raidDeviceId+". Cage Id = "+deName+". Power Supply Device Id = "+psDeviceId+". Power Supply AC Status = "+psACStatus+". Power Supply State = "+psState+". Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		//Getting the Power Supply Sensors of the current Cage
																		if(cagePSCOP != null)
																		{
																			Enumeration cagePSSensors = null;
																			try
																			{
																				cagePSSensors = SMIArrayUtil.fetchDiskEnclosurePowerSupplySensors(client, cagePSCOP);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Sensor Instances for Cage Power Supply COP = "+cagePSCOP+". Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(cagePSSensors != null)
																			{
																				CIMInstance cagePSSensor = null;
																				try
																				{
																					// As elsewhere, only the first sensor is read, and
																					// it is only logged at finest; nothing from it is
																					// stored, so these lookups add server requests and
																					// log detail but no rows.
																					cagePSSensor = (CIMInstance) cagePSSensors.nextElement();
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Power Supply Sensor Instance. Message = "+e.getMessage());
																					e.printStackTrace();

																				}

																				if(cagePSSensor != null)
																				{
																					out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Sensor Instance = "+cagePSSensor);
																				}
																				else
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Sensor Instance is null");
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Sensors not available");
																			}

																			//Find Associated Batteries for this Cage Power Supply
																			Enumeration cagePSBatteries = null;
																			try
																			{
																				cagePSBatteries = SMIArrayUtil.fetchDiskEnclosurePowerSupplyBatteries(client, cagePSCOP);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Battery Instances for Cage Power Supply COP = "+cagePSCOP+". Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(cagePSBatteries != null)
																			{
																				CIMInstance cagePSBattery = null;
																				try
																				{
																					// Only the first battery is read and logged; no row
																					// is written for it.
																					cagePSBattery = (CIMInstance) cagePSBatteries.nextElement();
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Power Supply Battery Instance. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				if(cagePSBattery != null)
																				{
																					out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Battery Instance = "+cagePSBattery);
																				}
																				else
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Battery Instance is null");
																				}

																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Batteries not available");
																			}

																			//Finding Cage Power Supply Fans for this Cage
																			Enumeration cagePSFans = null;
																			try
																			{
																				// The fan lookup passes deCOP, the cage path, not
																				// cagePSCOP, and the catch message prints deCOP
																				// accordingly.
																				cagePSFans = SMIArrayUtil.fetchDiskEnclosurePowerSupplyFans(client, deCOP);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Fan Instances for Cage Power Supply COP = "+deCOP+". Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(cagePSFans != null)
																			{
																				CIMInstance cagePSFan = null;
																				try
																				{
																					// Only the first fan is read and logged at finest;
																					// no fan row is written from the cage stage.
																					cagePSFan = (CIMInstance) cagePSFans.nextElement();
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Power Supply Fan Instance. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				if(cagePSFan != null)
																				{
																					out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Fan Instance = "+cagePSFan);

																				}
																				else
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Fan Instance is null");
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Fans not available");
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Class Object Path is null");

																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Props is null");

																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supply Instance is null");
																}

															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Power Supplies not available");
															}

															//Find Interface Card for Current Cage (either DC2 or DC3)
															Enumeration interfaceCards = null;
															try
															{
																// Interface cards are looked up for every cage with
																// a path, whichever family branch ran above. Only
																// the first card of the enumeration is processed
																// below.
																interfaceCards = SMIArrayUtil.fetchEnclosureInterfaceCards(client, deCOP);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Interface Card Instances for Disk Enclosure COP = "+deCOP+". Message = "+e.getMessage());
																e.printStackTrace();
															}



															if(interfaceCards != null)
															{
																CIMInstance interfaceCard = null;

																try
																{
																	// An empty enumeration makes nextElement throw
																	// NoSuchElementException, which the catch logs,
																	// leaving interfaceCard null and producing the
																	// null-instance warning instead.
																	interfaceCard = (CIMInstance)interfaceCards.nextElement();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Interface Card Instance. Message = "+e.getMessage());
																	e.printStackTrace();
																}


																if(interfaceCard != null)
																{


																	//Getting Interface Card Creation Class Name
																	String icCCName = null;
																	try 
																	{
																		// The card's creation class name decides between the
																		// DC3 and DC2 card branches. A missing property
																		// throws inside the try and leaves icCCName null,
																		// which produces the warning at the end of this
																		// section.
																		icCCName = interfaceCard.getProperty("CreationClassName").getValue().toString();
																	} 
																	catch (Exception e) 
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Interface Card COP. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(icCCName != null)
																	{
																		// Matching is by substring: a class name containing
																		// "TPD_CageInterfaceCardDC3Family" takes this
																		// branch, and DC3 is tested before DC2.
																		if(icCCName.indexOf("TPD_CageInterfaceCardDC3Family") != -1)
																		{
																			String[] icDC3Props = null;
																			try
																			{
																				// Positions 0 and 6 to 11 of the DC3 card values are
																				// used; they assume the order of CAGE_DC3_IC_PROPS.
																				icDC3Props = ThreePARArrayUtil.getPropertyValues(interfaceCard, ThreePARArrayUtil.CAGE_DC3_IC_PROPS);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the DC3 Interface Card Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}


																			if(icDC3Props != null)
																			{
																				// The card tag at position 0 identifies the card in
																				// both rows written for it, together with
																				// raidDeviceId and the cage name.
																				String icTag = SANUtil.getStringValueFromArray(icDC3Props, 0);

																				String icIsMaster = SANUtil.getStringValueFromArray(icDC3Props,6);

																				String icFWStatus = SANUtil.getStringValueFromArray(icDC3Props,7);

																				String icFWVersion = SANUtil.getStringValueFromArray(icDC3Props, 8);

																				// Only position 9 is mapped here, through
																				// getInterfaceCardStatus; the master flag, firmware
																				// status and version, and the two ESH states are
																				// stored as read.
																				String dc3ICState = ThreePARArrayUtil.getInterfaceCardStatus(SANUtil.getStringValueFromArray(icDC3Props, 9));

																				String eshState = SANUtil.getStringValueFromArray(icDC3Props, 10);

																				String exESHState = SANUtil.getStringValueFromArray(icDC3Props, 11);


																				String icState = "Not Available";
																				try
																				{
																					// The card's generic operational status is kept
																					// apart from the DC3 card state at position 9: the
																					// first goes into the common interface card row, the
																					// second into the DC3 row.
																					icState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(interfaceCard, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Interface Card Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}


																				// Each multi-valued card property uses the same
																				// steps: read the Vector, join its elements with
																				// commas, and keep "Not Available" if the Vector is
																				// null or the read throws. For example a two-element
																				// vector of port WWNs becomes one string with the
																				// two values separated by a single comma.
																				String loopAPortWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "LoopAPortWWNs");
																					if(portWWNs != null)
																					{
																						loopAPortWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopAPortWWNs is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// Loop B WWNs follow the loop A rule exactly; a null
																				// vector here does not affect the loop A value
																				// already set.
																				String loopBPortWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "LoopBPortWWNs");
																					if(portWWNs != null)
																					{
																						loopBPortWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBPortWWNs is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop B Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopAPortNodeWWNs = "Not Available";
																				try
																				{
																					// NodePortsLoopA and NodePortsLoopB fill the
																					// loopAPortNodeWWNs and loopBPortNodeWWNs fields,
																					// following the same join rule and the same "Not
																					// Available" fallback.
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "NodePortsLoopA");
																					if(portWWNs != null)
																					{
																						loopAPortNodeWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] NodePortsLoopA is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port Node WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBPortNodeWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "NodePortsLoopB");
																					if(portWWNs != null)
																					{
																						loopBPortNodeWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] NodePortsLoopB is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop B Port Node WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// Link speeds get the literal suffix " (in Gbs)"
																				// after joining, so a single-element vector holding
																				// 4 is stored as "4 (in Gbs)". When the vector is
																				// null the value stays "Not Available" without the
																				// suffix.
																				String loopALinkSpeed = "Not Available";
																				try
																				{
																					Vector linkSpeeds = SMICommonUtil.getVectorValue(interfaceCard, "LoopALinkSpeed");
																					if(linkSpeeds != null)
																					{
																						loopALinkSpeed = SMICommonUtil.convertVectorToString(linkSpeeds, ",")+" (in Gbs)";
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] LoopALinkSpeed is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Link Speed. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBLinkSpeed = "Not Available";
																				try
																				{
																					Vector linkSpeeds = SMICommonUtil.getVectorValue(interfaceCard, "LoopBLinkSpeed");
																					if(linkSpeeds != null)
																					{
																						loopBLinkSpeed = SMICommonUtil.convertVectorToString(linkSpeeds, ",")+" (in Gbs)";
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] LoopBLinkSpeed is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// PortsLoopA and PortsLoopB are joined the same way
																				// as the WWN vectors and stored as text.
																				String loopAPorts = "Not Available";
																				try
																				{
																					Vector ports = SMICommonUtil.getVectorValue(interfaceCard, "PortsLoopA");
																					if(ports != null)
																					{
																						loopAPorts = SMICommonUtil.convertVectorToString(ports, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] PortsLoopA is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the PortsLoop A. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBPorts = "Not Available";
																				try
																				{
																					Vector ports = SMICommonUtil.getVectorValue(interfaceCard, "PortsLoopB");
																					if(ports != null)
																					{
																						loopBPorts = SMICommonUtil.convertVectorToString(ports, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBports is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the PortsLoopB. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopState = "Not Available";
																				try
																				{
																					// LoopState is mapped element by element through
																					// getLoopState before joining, so each raw entry is
																					// replaced by its text. An entry that makes the
																					// mapper throw abandons the whole field, which then
																					// stays "Not Available".
																					Vector states = SMICommonUtil.getVectorValue(interfaceCard, "LoopState");
																					if(states != null)
																					{
																						Vector stateStringVec = new Vector();
																						for(int j = 0; j < states.size(); j++)
																						{
																							String stateInString = ThreePARArrayUtil.getLoopState(states.get(j).toString());
																							stateStringVec.add(stateInString);
																						}
																						loopState = SMICommonUtil.convertVectorToString(stateStringVec, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] LoopState  is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the LoopState . Message = "+e.getMessage());
																					e.printStackTrace();
																				}



																				try
																				{
																					// The common interface card row takes the cage name
																					// before the card tag, then the eight loop strings
																					// and the operational status; the DC2 branch makes
																					// the same call with the same argument order.
																					ThreePARArrayUtil.updateCageInterfaceCard(raidDeviceId, deName, icTag, loopAPortWWNs, loopBPortWWNs, loopAPortNodeWWNs, loopBPortNodeWWNs, loopALinkSpeed, loopBLinkSpeed, loopAPorts, loopBPorts,icState);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Cage Interface Card. Raid Device Id = "+raidDeviceId+". Ifc ID = "+icTag+". Cage ID = "+deName+". Loop A Port WWNs = "+loopAPortWWNs+". Loop B Port WWNs = "+loopBPortWWNs+". Loop A Port Node WWNs = "+loopAPortNodeWWNs+". Loop B Port Node WWNs = "+loopBPortNodeWWNs+". Loop A Link Speed = "+loopALinkSpeed+". Loop B Link Speed = "+loopBLinkSpeed+". Loop A Ports = "+loopAPorts+". Loop B Ports = "+loopBPorts+". IFC State = "+icState+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// The DC3 card row takes the card tag before the
																					// cage name, the reverse of updateCageInterfaceCard
																					// above. The two calls sit in separate tries, so
																					// either can fail without stopping the other.
																					ThreePARArrayUtil.updateDC3CageInterfaceCard(raidDeviceId, icTag, deName, icIsMaster, icFWStatus, icFWVersion, dc3ICState, eshState, exESHState, loopState);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the DC3 Cage Interface Card. Raid Device Id = "+raidDeviceId+". Cage Id = "+deName+". IFC Id = "+icTag+". Is Master = "+icIsMaster+". IC Firmware Status = "+icFWStatus+". IC Firmware Version = "+icFWVersion+" DC3 IC State = "+dc3ICState+". ESH State = "+eshState+". EX ESX State = "+exESHState+". Loop State = "+loopState+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Interface Card DC3 Props is null");
																			}
																		}
																		else if(icCCName.indexOf("TPD_CageInterfaceCardDC2Family") != -1)
																		{
																			// DC2 cards read CAGE_DC2_IC_PROPS; positions 0, 7,
																			// 8 and 9 are used, the last three as LED values
																			// mapped through getLEDStatus.
																			String[] icDC2Props = null;
																			try
																			{
																				icDC2Props = ThreePARArrayUtil.getPropertyValues(interfaceCard, ThreePARArrayUtil.CAGE_DC2_IC_PROPS);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the DC2 Interface Card Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}


																			if(icDC2Props != null)
																			{

																				String icTag = SANUtil.getStringValueFromArray(icDC2Props, 0);

																				String icSplitLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(icDC2Props,7));

																				String icSystemLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(icDC2Props,8));

																				String hotPlugLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(icDC2Props,9));

																				String icState = "Not Available";
																				try
																				{
																					// Operational status, WWNs, ports and link speeds
																					// are gathered as in the DC3 branch; the DC2 branch
																					// adds the four link receive and transmit vectors
																					// further down.
																					icState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(interfaceCard, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Interface Card Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopAPortWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "LoopAPortWWNs");
																					if(portWWNs != null)
																					{
																						loopAPortWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopAPortWWNs is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBPortWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "LoopBPortWWNs");
																					if(portWWNs != null)
																					{
																						loopBPortWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBPortWWNs is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop B Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopAPortNodeWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "NodePortsLoopA");
																					if(portWWNs != null)
																					{
																						loopAPortNodeWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] NodePortsLoopA is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port Node WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBPortNodeWWNs = "Not Available";
																				try
																				{
																					Vector portWWNs = SMICommonUtil.getVectorValue(interfaceCard, "NodePortsLoopB");
																					if(portWWNs != null)
																					{
																						loopBPortNodeWWNs = SMICommonUtil.convertVectorToString(portWWNs, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] NodePortsLoopB is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop B Port Node WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopALinkSpeed = "Not Available";
																				try
																				{
																					Vector linkSpeeds = SMICommonUtil.getVectorValue(interfaceCard, "LoopALinkSpeed");
																					if(linkSpeeds != null)
																					{
																						loopALinkSpeed = SMICommonUtil.convertVectorToString(linkSpeeds, ",")+" (in Gbs)";
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] LoopALinkSpeed is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Link Speed. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBLinkSpeed = "Not Available";
																				try
																				{
																					Vector linkSpeeds = SMICommonUtil.getVectorValue(interfaceCard, "LoopBLinkSpeed");
																					if(linkSpeeds != null)
																					{
																						loopBLinkSpeed = SMICommonUtil.convertVectorToString(linkSpeeds, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] LoopBLinkSpeed is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the Loop A Port WWNs. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopAPorts = "Not Available";
																				try
																				{
																					Vector ports = SMICommonUtil.getVectorValue(interfaceCard, "PortsLoopA");
																					if(ports != null)
																					{
																						loopAPorts = SMICommonUtil.convertVectorToString(ports, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] PortsLoopA is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the PortsLoop A. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBPorts = "Not Available";
																				try
																				{
																					Vector ports = SMICommonUtil.getVectorValue(interfaceCard, "PortsLoopB");
																					if(ports != null)
																					{
																						loopBPorts = SMICommonUtil.convertVectorToString(ports, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBports is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the PortsLoopB. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopALinkRxState = "Not Available";
																				try
																				{
																					// LoopALinkRX and the other three link vectors are
																					// mapped element by element through getLEDStatus and
																					// then joined with commas. An exception from any
																					// element leaves that field at "Not Available".
																					Vector states = SMICommonUtil.getVectorValue(interfaceCard, "LoopALinkRX");
																					if(states != null)
																					{
																						Vector stateStringVec = new Vector();
																						for(int j = 0; j < states.size(); j++)
																						{
																							String stateInString = ThreePARArrayUtil.getLEDStatus(states.get(j).toString());
																							stateStringVec.add(stateInString);
																						}
																						loopALinkRxState = SMICommonUtil.convertVectorToString(stateStringVec, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopALinkRxState  is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the loopALinkRxState. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopBLinkRxState = "Not Available";
																				try
																				{
																					Vector states = SMICommonUtil.getVectorValue(interfaceCard, "LoopBLinkRX");
																					if(states != null)
																					{
																						Vector stateStringVec = new Vector();
																						for(int j = 0; j < states.size(); j++)
																						{
																							String stateInString = ThreePARArrayUtil.getLEDStatus(states.get(j).toString());
																							stateStringVec.add(stateInString);
																						}
																						loopBLinkRxState = SMICommonUtil.convertVectorToString(stateStringVec, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBLinkRxState  is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the loopBLinkRxState. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// The loop B transmit vector is read before loop A.
																				// The order of these reads has no effect, since each
																				// fills its own variable.
																				String loopBLinkTxState = "Not Available";
																				try
																				{
																					Vector states = SMICommonUtil.getVectorValue(interfaceCard, "LoopBLinkTX");
																					if(states != null)
																					{
																						Vector stateStringVec = new Vector();
																						for(int j = 0; j < states.size(); j++)
																						{
																							String stateInString = ThreePARArrayUtil.getLEDStatus(states.get(j).toString());
																							stateStringVec.add(stateInString);
																						}
																						loopBLinkTxState = SMICommonUtil.convertVectorToString(stateStringVec, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopBLinkRxState  is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the loopBLinkTxState. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String loopALinkTxState = "Not Available";
																				try
																				{
																					Vector states = SMICommonUtil.getVectorValue(interfaceCard, "LoopALinkTX");
																					if(states != null)
																					{
																						Vector stateStringVec = new Vector();
																						for(int j = 0; j < states.size(); j++)
																						{
																							String stateInString = ThreePARArrayUtil.getLEDStatus(states.get(j).toString());
																							stateStringVec.add(stateInString);
																						}
																						loopALinkTxState = SMICommonUtil.convertVectorToString(stateStringVec, ",");
																					}
																					else
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] loopALinkRxState  is null");

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while processing the loopALinkTxState. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					ThreePARArrayUtil.updateCageInterfaceCard(raidDeviceId, deName, icTag, loopAPortWWNs, loopBPortWWNs, loopAPortNodeWWNs, loopBPortNodeWWNs, loopALinkSpeed, loopBLinkSpeed, loopAPorts, loopBPorts, icState);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Cage Interface Card. Raid Device Id = "+raidDeviceId+". Ifc ID = "+icTag+". Cage ID = "+deName+". Loop A Port WWNs = "+loopAPortWWNs+". Loop B Port WWNs = "+loopBPortWWNs+". Loop A Port Node WWNs = "+loopAPortNodeWWNs+". Loop B Port Node WWNs = "+loopBPortNodeWWNs+". Loop A Link Speed = "+loopALinkSpeed+". Loop B Link Speed = "+loopBLinkSpeed+". Loop A Ports = "+loopAPorts+". Loop B Ports = "+loopBPorts+". IFC State = "+icState+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// The DC2 card row receives the link states in the
																					// order loop A receive, loop B receive, loop A
																					// transmit, loop B transmit, and again takes the
																					// card tag before the cage name.
																					ThreePARArrayUtil.updateDC2CageInterfaceCard(raidDeviceId,icTag, deName, icSplitLED, icSystemLED, hotPlugLED, loopALinkRxState,loopBLinkRxState, loopALinkTxState, loopBLinkTxState);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the DC2 Drive Cage Interface Card. Raid DeviceId Id "+raidDeviceId+". Cage Id = "+deName+". IFC Id = "+icTag+". Split LED = "+icSplitLED+". System LED = "+icSystemLED+". Hot Plug LED = "+hotPlugLED+". Loop A Link Rx State = "+loopALinkRxState+". Loop B Link Rx State = "+loopBLinkRxState+" Loop A Link Tx State = "+loopALinkTxState+". Loop B Link Tx State = "+loopBLinkTxState+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}


																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] DC2 Interface Card Props is null");
																			}
																		}
																		else
																		{
																			// Cards of any other class are logged with the full
																			// instance and no row is written for them.
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Unclassifed Interface Card . "+interfaceCard);
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Interface Card Creation Class Name is null");
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Interface Card Instance is null");

																}
															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Interface Cards not available");

															}


															//Find Sensors for current Cage
															Enumeration cageSensors = null;
															try
															{
																// Cage sensors are looked up from the cage path;
																// only the first is read, and it is logged at finest
																// without being stored.
																cageSensors = SMIArrayUtil.fetchDiskEnclosureSensors(client, deCOP);
															}catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Sensor Instances for Cage COP = "+deCOP+". Message = "+e.getMessage());
																e.printStackTrace();
															}

															if(cageSensors != null)
															{
																CIMInstance cageSensor = null;

																try
																{
																	cageSensor = (CIMInstance) cageSensors.nextElement();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Sensor Instance. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(cageSensor != null)
																{
																	out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Sensor Instance = "+cageSensor);
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Sensor Instance is null");
																}
															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Sensors not available");
															}

															//Find Magazines for current Cage
															Enumeration cageMagazines = null;
															try
															{
																// Magazines are looked up from the cage path. Only
																// the first magazine returned for the cage is read
																// and stored; the rest of the enumeration is not
																// visited.
																cageMagazines = SMIArrayUtil.fetchEnclosureMagazines(client, deCOP);
															}catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Magazine Instances for Cage COP = "+deCOP+". Message = "+e.getMessage());
																e.printStackTrace();
															}

															if(cageMagazines != null)
															{
																CIMInstance cageMagazine = null;

																try
																{
																	cageMagazine = (CIMInstance) cageMagazines.nextElement();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Magazine Instance. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(cageMagazine != null)
																{
																	String[] magazineProps = null;
																	try
																	{
																		// Positions 0, 8, 9, 11 and 12 of the
																		// CAGE_MAGAZINE_PROPS values are used: the tag, two
																		// loop states mapped by getMagazineStateOnLoop, and
																		// two LEDs mapped by getLEDStatus.
																		magazineProps = ThreePARArrayUtil.getPropertyValues(cageMagazine, ThreePARArrayUtil.CAGE_MAGAZINE_PROPS);

																	}catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Cage Magazine Props. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(magazineProps != null)
																	{
																		String magazineTag = SANUtil.getStringValueFromArray(magazineProps, 0);

																		String magazineStateOnLoopA = ThreePARArrayUtil.getMagazineStateOnLoop(SANUtil.getStringValueFromArray(magazineProps, 8));

																		String magazineStateOnLoopB = ThreePARArrayUtil.getMagazineStateOnLoop(SANUtil.getStringValueFromArray(magazineProps, 9));

																		String systemLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(magazineProps, 11));

																		String hotPlugLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(magazineProps, 12));

																		String magazineState = "Not Available";
																		try
																		{
																			magazineState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(cageMagazine, "OperationalStatus"));
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Cage Magazine Operational Status. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		try
																		{
																			// The magazine row is keyed by raidDeviceId, cage
																			// name and magazine tag. It runs even when deName is
																			// null because the cage family was DC1 or unknown.
																			ThreePARArrayUtil.updateCageMagazine(raidDeviceId, deName, magazineTag, magazineStateOnLoopA, magazineStateOnLoopB, systemLED, hotPlugLED, magazineState);
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Cage Magazine. Raid Device Id = "+raidDeviceId+". Cage Id = "+deName+". Magazine ID = "+magazineTag+". Magazine State on Loop A = "+magazineStateOnLoopA+". Magazine State on Loop B = "+magazineStateOnLoopB+". System LED = "+systemLED+". HotPlug LED = "+hotPlugLED+". Magazine State = "+magazineState+". Message = "+e.getMessage());
																			e.printStackTrace();
																		}




																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Magazine Props is null");
																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Magazine Instance is null");
																}
															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Cage Magazines not available");
															}
														}
														else
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Enclosure Class Object Path is null");
														}
													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Enclosure Instance is null");

													}
													}
												}
												else
												{
													out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Enclosures not available");
												}

											}
											else
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Physical Package COP is null");
											}

											//Finding Disk Drives for current Array
											ArrayList diskList = new ArrayList();
											Enumeration diskDriveEn = null;
											try
											{
												// Disk drives are found from the array path, not
												// through cages, so this stage runs even when the
												// cage stage was skipped.
												diskDriveEn  = SMIArrayUtil.fetchDDInstances(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Drive Instances. Message = "+e.getMessage());
												e.printStackTrace();
											}

											int noOfDrives = 0;

											if (diskDriveEn != null) 
											{
												out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] DiskDrive Instances Available"); 


												// Every drive of the enumeration is visited. A drive
												// whose element or property values cannot be read is
												// skipped with a warning and leaves no entry in
												// diskList; a drive without a path is still listed,
												// but without vendor data or extents.
												while (diskDriveEn.hasMoreElements()) 
												{

													CIMInstance diskDriveInst = null;
													try
													{
														diskDriveInst =(CIMInstance) diskDriveEn.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Drive Instance. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(diskDriveInst != null)
													{
														CIMObjectPath diskDriveCOP = null;
														try
														{
															diskDriveCOP = diskDriveInst.getObjectPath();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching Disk Drive COP. Message = "+e.getMessage());
															e.printStackTrace();
														}

														String[] diskDrivePropsVals = null;
														try
														{
															// The fixed positions read below, up to 36, assume
															// the order of DISK_PROPS.
															diskDrivePropsVals = ThreePARArrayUtil.getPropertyValues(diskDriveInst, ThreePARArrayUtil.DISK_PROPS);

														}catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Drive Props. Message = "+e.getMessage());
															e.printStackTrace();

														}

														if(diskDrivePropsVals != null)
														{
															String diskDriveDeviceID = SANUtil.getStringValueFromArray(diskDrivePropsVals, 0);

															String diskDriveState = "Not Available";
															try
															{
																diskDriveState = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(diskDriveInst, "OperationalStatus"));
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Disk Drive Operational Status. Message = "+e.getMessage());
																e.printStackTrace();
															}

															// Numeric fields such as this one and the chunk
															// counts use the three-argument form with "0" as the
															// extra argument, while text fields such as
															// temperature, initiators and port path use the
															// two-argument form.
															String isLDAllocatable = SANUtil.getStringValueFromArray(diskDrivePropsVals, 3,"0");
															String diskDriveTemp = SANUtil.getStringValueFromArray(diskDrivePropsVals, 4);

															String diskDriveInitiatorA = SANUtil.getStringValueFromArray(diskDrivePropsVals, 5);
															String diskDriveInitiatorB = SANUtil.getStringValueFromArray(diskDrivePropsVals, 6);
															String diskPrimaryPortPath = SANUtil.getStringValueFromArray(diskDrivePropsVals, 7);
															// Position 11 gives diskDeviceId, which forms the
															// disk's managed object name, its display name and
															// STATS_KEY.
															String diskDeviceId = SANUtil.getStringValueFromArray(diskDrivePropsVals, 11);
															String diskPosition = SANUtil.getStringValueFromArray(diskDrivePropsVals, 12);
															String diskCageType = "Not Available";
															try
															{
																// The cage type at position 13 is mapped through
																// getCageType inside a try, so a mapper failure
																// leaves "Not Available" for CAGE_TYPE.
																diskCageType = ThreePARArrayUtil.getCageType(SANUtil.getStringValueFromArray(diskDrivePropsVals, 13));
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller ] Exception while fetching the Cage Type. Message = "+e.getMessage());
																e.printStackTrace();
															}

															String deviceType = SANUtil.getStringValueFromArray(diskDrivePropsVals, 16);
															String diskSpeed = SANUtil.getStringValueFromArray(diskDrivePropsVals, 8);
															String diskElmName = SANUtil.getStringValueFromArray(diskDrivePropsVals, 9);
															String diskID = SANUtil.getStringValueFromArray(diskDrivePropsVals, 14);
															// Loop states at positions 18 and 19 are mapped by
															// getDiskStateOnLoop; the loop addresses at 20 and
															// 21 are stored as read.
															String stateOnLoopA = ThreePARArrayUtil.getDiskStateOnLoop(SANUtil.getStringValueFromArray(diskDrivePropsVals, 18));
															String stateOnLoopB = ThreePARArrayUtil.getDiskStateOnLoop(SANUtil.getStringValueFromArray(diskDrivePropsVals, 19));
															String alpaOnLoopA = SANUtil.getStringValueFromArray(diskDrivePropsVals, 20);
															String alpaOnLoopB = SANUtil.getStringValueFromArray(diskDrivePropsVals, 21);
															// chunkSize is the unit for all ten chunk counts
															// that follow: normal and spare chunks, each as used
															// OK, used failed, unused free, unused uninitialized
															// and unused failed.
															String chunkSize = SANUtil.getStringValueFromArray(diskDrivePropsVals, 22,"0");
															String chunksNormalUsedOK = SANUtil.getStringValueFromArray(diskDrivePropsVals, 23,"0");
															String chunksNormalUsedFail = SANUtil.getStringValueFromArray(diskDrivePropsVals, 24,"0");
															String chunksNormalUnusedFree = SANUtil.getStringValueFromArray(diskDrivePropsVals, 25,"0");
															String chunksNormalUnusedUninit = SANUtil.getStringValueFromArray(diskDrivePropsVals, 26,"0");
															String chunksNormalUnusedFail = SANUtil.getStringValueFromArray(diskDrivePropsVals, 27,"0");
															String chunksSpareUsedOK = SANUtil.getStringValueFromArray(diskDrivePropsVals, 28,"0");
															String chunksSpareUsedFail = SANUtil.getStringValueFromArray(diskDrivePropsVals, 29,"0");
															String chunksSpareUnusedFree = SANUtil.getStringValueFromArray(diskDrivePropsVals, 30,"0");
															String chunksSpareUnusedUninit = SANUtil.getStringValueFromArray(diskDrivePropsVals, 31,"0");
															String chunksSpareUnusedFail = SANUtil.getStringValueFromArray(diskDrivePropsVals, 32,"0");
															String uncorrectableReadErrors =  SANUtil.getStringValueFromArray(diskDrivePropsVals, 33,"0");
															String uncorrectableWriteErrors =  SANUtil.getStringValueFromArray(diskDrivePropsVals, 34,"0");
															String isESI =  SANUtil.getStringValueFromArray(diskDrivePropsVals, 35,"0");
															// The ESI state at position 36 is mapped by
															// getDiskESIState, with "0" as the extra argument;
															// the ESI flag at 35 is stored as read.
															String esiState = ThreePARArrayUtil.getDiskESIState(SANUtil.getStringValueFromArray(diskDrivePropsVals, 36,"0"));

															double diskUsedCapacity = 0.0;
															try
															{
																// Each capacity is convertBytesIntoGB applied to one
																// chunk count and the shared chunkSize, in its own
																// try, so one bad count leaves only that value at
																// 0.0 and the rest are still computed.
																diskUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedOK, chunkSize);

															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Used Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}
															double diskUsedFailedCapacity = 0.0;
															try
															{
																diskUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedFail, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Used Failed Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskFreeCapacity = 0.0;
															try
															{
																diskFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFree,chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Free Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskUnusedCapacity = 0.0;
															try
															{
																diskUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedUninit,chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Unused Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskUnusedFailedCapacity = 0.0;
															try
															{
																diskUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFail, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Unused Failed Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskSpareUsedCapacity = 0.0;
															try
															{
																diskSpareUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedOK, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Spare Used Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskSpareUsedFailedCapacity = 0.0;
															try
															{
																diskSpareUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedFail, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Spare Used Failed Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskSpareFreeCapacity =  0.0;
															try
															{
																diskSpareFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFree, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Spare Free Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskSpareUnusedCapacity = 0.0;
															try
															{
																diskSpareUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedUninit, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Spare Unused Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskSpareUnusedFailedCapacity = 0.0;
															try
															{
																diskSpareUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFail, chunkSize);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Spare Unused Failed Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskTotalCapacity = 0.0;
															try
															{
																// Raw capacity is the sum of all ten chunk
																// categories. For example normal used 40, used
																// failed 0, free 20, uninitialized 50, unused failed
																// 0 and spare values 5, 0, 5, 0, 0 (all in GB) give
																// 120.0.
																diskTotalCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity + diskUnusedCapacity + diskUnusedFailedCapacity + diskSpareUsedCapacity + diskSpareUsedFailedCapacity + diskSpareFreeCapacity + diskSpareUnusedCapacity + diskSpareUnusedFailedCapacity;

															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Total Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskAllocatedCapacity = 0.0;
															try
															{
																// Configured capacity counts only the normal used,
																// used failed and free chunks. With the figures
																// above it is 40 + 0 + 20 = 60.0, so uninitialized
																// and spare chunks fall outside it.
																diskAllocatedCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity;

															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Allocated Capacity. Message = "+e.getMessage());
																e.printStackTrace();
															}

															double diskAllocatedPercentage = 0.0;
															try
															{
																// With the figures above, 60.0 / 120.0 * 100 gives
																// 50.0. Division of doubles does not throw, so a
																// disk whose counts are all "0" produces NaN here
																// rather than reaching the catch.
																diskAllocatedPercentage = (diskAllocatedCapacity / diskTotalCapacity) *100;
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Allocated Percentage. Message = "+e.getMessage());
																e.printStackTrace();
															}


															String diskDriveManufacturer = "Not Available";
															String diskDriveSerialNum = "Not Available";
															String diskDriveModel = "Not Available";
															String diskFirmwareVersion = "Not Available";


															// The vendor lookups need the drive's path. Without
															// it manufacturer, serial number, model and firmware
															// keep "Not Available" and the extent step is
															// skipped, but the drive is still added to diskList.
															if(diskDriveCOP != null)
															{
																Properties diskProps = new Properties();

																// Physical Package Info of Disk
																try
																{
																	// The package helper fills the empty Properties and
																	// its result replaces diskProps. The keys
																	// Manufacturer, SerialNumber and Model are then read
																	// with "Not Available" as the fallback for a missing
																	// key.
																	diskProps = SMIArrayUtil.fetchDiskPhysicalPackage(client,diskDriveCOP, diskProps);
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching Disk Physical Package Properties. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																out.fine("[ ThreePARArrayModeller - modelData ] Disk Physical Package Properties = "+diskProps);

																if(diskProps != null)
																{

																	try
																	{
																		diskDriveManufacturer = diskProps.getProperty("Manufacturer","Not Available");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching the Disk Manufacturer property. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	try
																	{
																		diskDriveSerialNum = diskProps.getProperty("SerialNumber","Not Available");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching the Disk Serial Number Property. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	try
																	{
																		diskDriveModel = diskProps.getProperty("Model","Not Available");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching the Disk Model Property. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayModeller - modelData ] Disk Physical Package Props is null");
																}


																//Finding Firmware Version
																try
																{
																	// The Properties returned by the package call is
																	// passed back in, and FIRMWARE_VERSION is read from
																	// whatever this helper returns. If either helper
																	// throws, diskProps keeps the object it held before
																	// that call.
																	diskProps = SMIArrayUtil.fetchDiskSoftwareIdentity(client,diskDriveCOP, diskProps);
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching Disk Software Identity Properties. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																out.fine("[ ThreePARArrayModeller - modelData ] Disk Software Identity Properties = "+diskProps);

																if(diskProps != null)
																{

																	try
																	{
																		diskFirmwareVersion = diskProps.getProperty("FIRMWARE_VERSION","Not Available");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayModeller - modelData ] Exception while fetching the Disk Firmware Version Property. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayModeller - modelData ] Disk Software Identity Props is null.");
																}
															}
															else
															{
																out.warning("[ ThreePARArrayModeller - modelData ] Disk Drive COP is null");
															}

															Properties diskMOProps = new Properties();
															// Builds the disk's managed object name from the
															// array id and the position-11 device id:
															// raidDeviceId 42 and diskDeviceId "7" give
															// "DISK_42_7".
															String diskMOName = "DISK"+"_"+raidDeviceId+"_"+diskDeviceId;
															out.info("[ ThreePARArrayModeller - modelData ] Disk MO Name = "+diskMOName);

															// This lookup is not wrapped in a try, so an
															// exception from it leaves the whole walk through
															// the outer finally. The id found is used only as
															// the owner of the disk extent row below.
															Long thisDiskId = SANDBUtil.getDeviceIdFromMOName(diskMOName);
															// Properties is a Hashtable, so put throws
															// NullPointerException for a null value; none of
															// these puts is inside a try, so a null value here
															// would end the walk. The capacities are stored as
															// Double objects and PARENT_ID as the Long device
															// id, not as strings.
															diskMOProps.put("MO_PARENT_NAME",moName);
															diskMOProps.put("MO_NAME", diskMOName);
															diskMOProps.put("MO_DISPLAY_NAME",diskDeviceId);
															diskMOProps.put("MO_TYPE","DISK");
															diskMOProps.put("MO_IS_CONTAINER", "false");
															// MO_MODEL_ID uses the same literal "51" that is
															// later passed as the first argument of
															// SANDiskUtil.updateDiskDrives.
															diskMOProps.put("MO_MODEL_ID","51");
															diskMOProps.put("MO_LOCATION",diskPosition);
															diskMOProps.put("MODEL",diskDriveModel);
															diskMOProps.put("FIRMWARE_VERSION",diskFirmwareVersion);
															diskMOProps.put("SERIAL_NUMBER",diskDriveSerialNum);
															diskMOProps.put("PARENT_ID",raidDeviceId);
															diskMOProps.put("SPEED",diskSpeed);
															diskMOProps.put("RAW_CAPACITY",diskTotalCapacity);
															diskMOProps.put("CONFIGURED_CAPACITY",diskAllocatedCapacity);
															diskMOProps.put("USED_CAPACITY",diskUsedCapacity);
															diskMOProps.put("FREE_CAPACITY",diskFreeCapacity);
															diskMOProps.put("ONLINE_STATE",diskDriveState);
															diskMOProps.put("TEMPERATURE",diskDriveTemp);
															diskMOProps.put("DISK_TYPE",deviceType);
															diskMOProps.put("UID", diskID);
															diskMOProps.put("STATS_KEY",diskDeviceId);
															diskMOProps.put("INITIATOR_A",diskDriveInitiatorA);
															diskMOProps.put("INITIATOR_B",diskDriveInitiatorB);
															diskMOProps.put("PRIMARY_PORT_PATH",diskPrimaryPortPath);
															diskMOProps.put("DISK_ELEMENT_NAME",diskElmName);
															diskMOProps.put("CAGE_TYPE",diskCageType);
															diskMOProps.put("IS_LD_ALLOCATEABLE",isLDAllocatable);
															diskMOProps.put("STATE_ON_LOOP_A",stateOnLoopA);
															diskMOProps.put("STATE_ON_LOOP_B",stateOnLoopB);
															diskMOProps.put("ALPA_ON_LOOP_A",alpaOnLoopA);
															diskMOProps.put("ALPA_ON_LOOP_B",alpaOnLoopB);
															diskMOProps.put("UNCORRECTABLE_READ_ERRORS",uncorrectableReadErrors);
															diskMOProps.put("UNCORRECTABLE_WRITE_ERRORS",uncorrectableWriteErrors);
															diskMOProps.put("IS_ESI",isESI);
															diskMOProps.put("ESI_STATE",esiState);
															diskMOProps.put("SPARE_USED_CAPACITY",diskSpareUsedCapacity);
															diskMOProps.put("SPARE_FREE_CAPACITY",diskSpareFreeCapacity);
															// The entry is added to the batch before extents are
															// processed, so extent failures never remove a disk
															// from the list.
															diskList.add(diskMOProps);

															if(diskDriveCOP != null)
															{
																//Finding DiskExtent for current Disk
																Enumeration diskExtents = null;
																try
																{
																	// Disk extents are looked up from the drive path,
																	// and only the first extent is read. An empty
																	// enumeration throws in nextElement, which is logged
																	// and leaves diskExtent null.
																	diskExtents = SMIArrayUtil.fetchDiskExtents(client, diskDriveCOP);
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Associated Disk Extents for Disk COP = "+diskDriveCOP+". message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(diskExtents != null)
																{
																	CIMInstance diskExtent = null;

																	try
																	{
																		diskExtent = (CIMInstance)diskExtents.nextElement();
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Extent Instance. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	CIMObjectPath diskExtentCOP = null;
																	String extentDeviceId = null;

																	if(diskExtent != null)
																	{

																		String[] extentProps = null;
																		try
																		{
																			// Positions 0 to 4 of the DISK_EXTENT_PROPS values
																			// are read: the tag, the extent device id, block
																			// size, number of blocks and consumable blocks.
																			extentProps = ThreePARArrayUtil.getPropertyValues(diskExtent, ThreePARArrayUtil.DISK_EXTENT_PROPS);

																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Extent Props. Message = "+e.getMessage());
																			e.printStackTrace();

																		}

																		if(extentProps != null)
																		{

																			String extentTag =  SANUtil.getStringValueFromArray(extentProps,0);

																			extentDeviceId = SANUtil.getStringValueFromArray(extentProps, 1);																			

																			String extentBlockSize =  SANUtil.getStringValueFromArray(extentProps, 2);
																			String extentNoOfBlocks =  SANUtil.getStringValueFromArray(extentProps, 3);
																			String extentConsumableBlocks =  SANUtil.getStringValueFromArray(extentProps, 4);

																			double diskExtentTotalCapacity = 0.0;
																			try
																			{
																				// Both extent capacities use the extent's block size
																				// as the second argument. They are stored as text
																				// with a " GB" suffix, so 12.5 becomes "12.5 GB".
																				diskExtentTotalCapacity = SMICommonUtil.convertBytesIntoGB(extentNoOfBlocks, extentBlockSize);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Extent Total Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			double diskExtentConsumableCapacity = 0.0;
																			try
																			{
																				diskExtentConsumableCapacity = SMICommonUtil.convertBytesIntoGB(extentConsumableBlocks, extentBlockSize);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Disk Extent Consumable Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String extentOperStatus = "Not Available";
																			try
																			{
																				extentOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(diskExtent, "OperationalStatus"));
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Disk Extent Operational Status. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			try
																			{
																				// The extent row is keyed by raidDeviceId, the disk
																				// id looked up from the disk's managed object name,
																				// and the extent device id.
																				ThreePARArrayUtil.updateDiskExtent(raidDeviceId, thisDiskId, extentDeviceId, diskExtentTotalCapacity+" GB", diskExtentConsumableCapacity+" GB", extentOperStatus);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Disk Extent. Message = "+e.getMessage());
																				e.printStackTrace();
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Extent Properties is null");

																		}														

																		try
																		{
																			diskExtentCOP = diskExtent.getObjectPath();

																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Disk Extent Class Object Path. Message = "+e.getMessage());
																			e.printStackTrace();
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Extent Instance is null");
																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Extent Instances not available");
																}
															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Drive COP is null");
															}
														}
														else
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Drive Properties is null");
														}
													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Disk Drive Instance is null");
													}
												}

												try 
												{
													// Writes the collected list in one call. It runs
													// whenever the drive enumeration was returned, even
													// if every drive was skipped and the list is empty,
													// and is skipped when the enumeration itself is
													// null.
													SANDiskUtil.updateDiskDrives("51", raidDeviceId, diskList);
												} 
												catch (Exception e) 
												{
													out.warning("[ ThreePARArrayStatusPoller ] Exception while updating disk drive information. Message = "+e.getMessage());
													e.printStackTrace();
												}
											} 
											else 
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] DiskDrive Instances not available");
											}

											//Out of Disk Instances Related Loop
											out.info("[ ThreePARArrayStatusPoller - updateRaidStatus ] Number of Disks available in this Storage Array = "+noOfDrives);


											//Find replication groups for current array
											Enumeration replicationGroups = null;
											try
											{
												replicationGroups = SMIArrayUtil.fetchArrayReplicationGroups(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Replication Group Instances for Array COP = "+arrayCOP+". Message = "+e.getMessage());
												e.printStackTrace();
											}

											double raidConfiguredCapacity = 0.0;
											double raidFreeCapacity = 0.0;
											double raidUsedCapacity = 0.0;


											//Finding Storage Pool for current Array
											Enumeration storagePoolEN = null;
											try
											{
												// Storage pools are enumerated from the array path.
												// Every pool is visited, and each one also drives
												// the volume stage for that pool.
												storagePoolEN = SMIArrayUtil.fetchSPInstances(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Pool Instances. Message = "+e.getMessage());
												e.printStackTrace();
											}

											if (storagePoolEN != null) 
											{
												out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] StoragePool Instances Available"); 

												while (storagePoolEN.hasMoreElements()) 
												{

													CIMInstance storagePoolInst = null;

													try
													{
														storagePoolInst =(CIMInstance) storagePoolEN.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Pool Instances. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(storagePoolInst != null)
													{
														String poolDescription = null;


														CIMObjectPath spCOP = null;
														try
														{
															// The Description text selects the pool branch. If
															// the property is missing or its value cannot be
															// converted, poolDescription stays null, and both
															// the pool row and its volumes are skipped.
															poolDescription = storagePoolInst.getProperty("Description").getValue().toString();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the property Pool Description. Message = "+e.getMessage());
															e.printStackTrace();
														}

														out.finest("[ ThreePARArrayStatusPoller - updateRaidStatus ] Pool Description = "+poolDescription);

														if(poolDescription != null)
														{
															// Descriptions containing either "A primordial
															// StoragePool" or "A concrete StoragePool" take the
															// generic SP_PROPS branch in the else below. All
															// others are tested for the delta replica and
															// dynamic markers, and a pool matching neither is
															// only logged.
															if(poolDescription.indexOf("A primordial StoragePool") == -1 && poolDescription.indexOf("A concrete StoragePool") == -1)
															{


																// The delta replica marker is tested before the
																// dynamic one, so a description containing both
																// takes this branch.
																if(poolDescription.indexOf("DeltaReplicaStoragePool") != -1)
																{

																	try
																	{
																		spCOP = storagePoolInst.getObjectPath();
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Delta Replica Storage Pool COP. Message = "+e.getMessage());
																		e.printStackTrace();
																	}




																	if(spCOP != null)
																	{
																		String[] stPoolProps = null;
																		try
																		{
																			// Delta replica pools use positions 4, 6, 7 and 11
																			// of the DELTA_REPLICA_SP_PROPS values for pool id,
																			// total space, remaining space and thin provisioning
																			// metadata, with "0" as the extra argument for the
																			// sizes.
																			stPoolProps = ThreePARArrayUtil.getPropertyValues(storagePoolInst, ThreePARArrayUtil.DELTA_REPLICA_SP_PROPS);
																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Delta Replica Storage Pool Properties. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(stPoolProps != null)
																		{
																			String spPoolId = SANUtil.getStringValueFromArray(stPoolProps, 4);

																			String spTotalManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 6,"0");

																			//Calculate the total pool capacity
																			double spTotalCapacity = 0.0;
																			try
																			{
																				// Pool sizes pass "1" as the second argument of
																				// convertBytesIntoGB, where disks, extents and
																				// volumes pass a chunk or block size.
																				spTotalCapacity = SMICommonUtil.convertBytesIntoGB(spTotalManagedSpace,"1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Total Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String spRemainingManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 7,"0");

																			double spFreeCapacity = 0.0;
																			try 
																			{
																				spFreeCapacity = SMICommonUtil.convertBytesIntoGB(spRemainingManagedSpace,"1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Free Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			// Used capacity is derived rather than read: with
																			// total 500.0 and free 120.0 it is 380.0. If the
																			// free value failed to convert it stays 0.0, and
																			// used then equals total.
																			double spUsedCapacity = spTotalCapacity - spFreeCapacity;

																			String spMaxSize = SANUtil.getStringValueFromArray(stPoolProps, 9,"0");


																			double spaceLimit = 0.0f;

																			String thinProvisionMetaDataSpace = SANUtil.getStringValueFromArray(stPoolProps, 11,"0");

																			double thinProvisionMetaDataSpaceInDouble = 0.0;
																			try
																			{
																				thinProvisionMetaDataSpaceInDouble = SMICommonUtil.convertBytesIntoGB(thinProvisionMetaDataSpace, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Thin Provision Meta Data Space. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			try
																			{
																				// The delta replica branch writes the same pool row
																				// shape as the other branches, with all four sizes
																				// as text ending in " GB".
																				ThreePARArrayUtil.updateStoragePool(raidDeviceId, spPoolId, spTotalCapacity+" GB", spFreeCapacity+" GB", spUsedCapacity+" GB", thinProvisionMetaDataSpaceInDouble+" GB");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Storage Pool Row. Message = "+e.getMessage());
																				e.printStackTrace();
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Delta Replica Storage Pool Properties is null");
																		}

																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Delta Replica Storage Pool COP is null");
																	}

																}

																else if(poolDescription.indexOf("A DynamicStoragePool") != -1)
																{
																	try
																	{
																		spCOP = storagePoolInst.getObjectPath();
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Dynamic Storage Pool COP. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(spCOP != null)
																	{

																		String[] stPoolProps = null;
																		try
																		{
																			// Dynamic pools use DYNAMIC_SP_PROPS: the pool id at
																			// 4, sizes at 6 and 7, thin provisioning metadata at
																			// 12 rather than 11, and the snapshot and consumed
																			// spaces at 15 to 20.
																			stPoolProps = ThreePARArrayUtil.getPropertyValues(storagePoolInst, ThreePARArrayUtil.DYNAMIC_SP_PROPS);

																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Dynamic Storage Pool Properties. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(stPoolProps != null)
																		{

																			String spPoolId = SANUtil.getStringValueFromArray(stPoolProps, 4);

																			String spTotalManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 6, "0");

																			//Calculate the total pool capacity
																			double spTotalCapacity = 0.0;
																			try
																			{
																				spTotalCapacity = SMICommonUtil.convertBytesIntoGB(spTotalManagedSpace,"1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Total Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String spRemainingManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 7,"0");

																			double spFreeCapacity = 0.0;
																			try 
																			{
																				spFreeCapacity = SMICommonUtil.convertBytesIntoGB(spRemainingManagedSpace,"1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Free Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			double spUsedCapacity = 0.0;
																			try
																			{
																				spUsedCapacity = spTotalCapacity - spFreeCapacity;
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating Storage Pool Used Capacity. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String thinProvisionMetaDataSpace = SANUtil.getStringValueFromArray(stPoolProps, 12,"0");

																			double thinProvisionMetaDataSpaceInDouble = 0.0;
																			try
																			{
																				thinProvisionMetaDataSpaceInDouble = SMICommonUtil.convertBytesIntoGB(thinProvisionMetaDataSpace, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Thin Provision Meta Data Space. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String consumedSnapDataSpace = SANUtil.getStringValueFromArray(stPoolProps, 15,"0");

																			double consumedSnapDataSpaceInDouble = 0.0;
																			try
																			{
																				// Each snapshot and consumed space value is
																				// converted on its own with "1" as the second
																				// argument and in its own try, so one bad value
																				// becomes 0.0 without affecting the others.
																				consumedSnapDataSpaceInDouble = SMICommonUtil.convertBytesIntoGB(consumedSnapDataSpace, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the ConsumedSnapDataSpace. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String consumedSnapDataSpacePlusMetaData = SANUtil.getStringValueFromArray(stPoolProps,16,"0");

																			double consumedSnapDataSpacePlusMetaDataInDouble = 0.0;
																			try
																			{
																				consumedSnapDataSpacePlusMetaDataInDouble = SMICommonUtil.convertBytesIntoGB(consumedSnapDataSpacePlusMetaData, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the consumedSnapDataSpacePlusMetaData. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String consumedSnapAdminSpace =SANUtil.getStringValueFromArray(stPoolProps, 17,"0");

																			double consumedSnapAdminSpaceInDouble = 0.0;
																			try
																			{

																				consumedSnapAdminSpaceInDouble = SMICommonUtil.convertBytesIntoGB(consumedSnapAdminSpace, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the consumedSnapAdminSpace. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String consumedSnapAdminSpacePlusMetaData =SANUtil.getStringValueFromArray(stPoolProps, 18,"0");

																			double consumedSnapAdminSpacePlusMetaDataInDouble = 0.0;
																			try
																			{
																				consumedSnapAdminSpacePlusMetaDataInDouble = SMICommonUtil.convertBytesIntoGB(consumedSnapAdminSpacePlusMetaData, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the consumedSnapAdminSpacePlusMetaData . Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String consumedSpace = SANUtil.getStringValueFromArray(stPoolProps, 19,"0");

																			double consumedSpaceInDouble = 0.0;
																			try
																			{
																				consumedSpaceInDouble = SMICommonUtil.convertBytesIntoGB(consumedSpace, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the consumedSpace. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String currentSpaceConsumed =SANUtil.getStringValueFromArray(stPoolProps, 20,"0");

																			double currentSpaceConsumedInDouble = 0.0;
																			try
																			{

																				currentSpaceConsumedInDouble = SMICommonUtil.convertBytesIntoGB(currentSpaceConsumed, "1");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the currentSpaceConsumed. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			try
																			{
																				// A dynamic pool is written twice: first the common
																				// pool row, then the dynamic row with six consumed
																				// and snapshot sizes, each call in its own try.
																				ThreePARArrayUtil.updateStoragePool(raidDeviceId, spPoolId, spTotalCapacity+" GB", spFreeCapacity+" GB", spUsedCapacity+" GB", thinProvisionMetaDataSpaceInDouble+" GB");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Storage Pool Row. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			try
																			{
																				ThreePARArrayUtil.updateDynamicStoragePool(raidDeviceId, spPoolId, consumedSpaceInDouble+" GB", currentSpaceConsumedInDouble+" GB", consumedSnapDataSpaceInDouble+" GB", consumedSnapDataSpacePlusMetaDataInDouble+" GB", consumedSnapAdminSpaceInDouble+" GB", consumedSnapAdminSpacePlusMetaDataInDouble+" GB");
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the DynamicStoragePool Row. Message = "+e.getMessage());
																				e.printStackTrace();
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Dynamic Storage Pool Properties is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Dynamic Storage Pool COP is null");
																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] This storage pool doesn't fall under any of the assumed storage pool types. Pool Description = "+poolDescription);
																}
															}
															else
															{
																try
																{
																	spCOP = storagePoolInst.getObjectPath();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Pool COP. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(spCOP != null)
																{
																	String[] stPoolProps = null;
																	try
																	{
																		// Primordial and concrete pools use SP_PROPS with
																		// the same positions 4, 6 and 7 as the other
																		// branches.
																		stPoolProps = ThreePARArrayUtil.getPropertyValues(storagePoolInst, ThreePARArrayUtil.SP_PROPS);

																	}catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Pool Properties. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(stPoolProps != null)
																	{
																		String spPoolId = SANUtil.getStringValueFromArray(stPoolProps, 4);

																		String spTotalManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 6,"0");

																		//Calculate the total pool capacity
																		double spTotalCapacity = 0.0;
																		try
																		{
																			spTotalCapacity = SMICommonUtil.convertBytesIntoGB(spTotalManagedSpace,"1");
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Total Capacity. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		String spRemainingManagedSpace = SANUtil.getStringValueFromArray(stPoolProps, 7,"0");

																		double spFreeCapacity = 0.0;
																		try 
																		{
																			spFreeCapacity = SMICommonUtil.convertBytesIntoGB(spRemainingManagedSpace,"1");
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Pool Free Capacity. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		double spUsedCapacity = spTotalCapacity - spFreeCapacity;

																		String spMaxSize = SANUtil.getStringValueFromArray(stPoolProps, 9,"0");

																		try
																		{
																			// This branch has no thin provisioning value and
																			// stores the text "Not Available" in that column.
																			ThreePARArrayUtil.updateStoragePool(raidDeviceId, spPoolId, spTotalCapacity+" GB", spFreeCapacity+" GB", spUsedCapacity+" GB", "Not Available");
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Storage Pool Row. Message = "+e.getMessage());
																			e.printStackTrace();
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Storage Pool Properties is null");
																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Storage Pool COP is null");
																}
															}

															//Find volumes belonging to current Storage Pool
															Enumeration volumeInstances = null;
															try
															{
																// Volumes are fetched for every pool with a
																// description, whichever branch ran above. spCOP
																// stays null when the pool matched no known type,
																// because that branch never reads the path, or when
																// getObjectPath failed; it is passed to the helper
																// as it is.
																volumeInstances = SMIArrayUtil.fetchSVInstances(client, spCOP);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Storage Volume Instances. Message = "+e.getMessage());
																e.printStackTrace();
															}

															if(volumeInstances != null)
															{
																// Every volume of the pool is visited; a volume
																// without a path or property values is skipped with
																// a warning.
																while(volumeInstances.hasMoreElements())
																{
																	CIMInstance volumeInstance = null;
																	try
																	{
																		volumeInstance = (CIMInstance)volumeInstances.nextElement();
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Volume Instance. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(volumeInstance != null)
																	{
																		CIMObjectPath svCOP = null;
																		String svDeviceId = null;
																		try
																		{
																			svCOP = volumeInstance.getObjectPath();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching theStorage Volume COP. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(svCOP != null)
																		{
																			String[] svProps = null;
																			try
																			{
																				// The volume positions used below (3 to 6, 14, 17 to
																				// 22, 31, 32 and 40) assume the order of SV_PROPS.
																				svProps = ThreePARArrayUtil.getPropertyValues(volumeInstance, ThreePARArrayUtil.SV_PROPS);

																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Storage Volume Properties. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(svProps != null)
																			{
																				svDeviceId = SANUtil.getStringValueFromArray(svProps,3);
																				// The block size at position 4 is the second
																				// argument of every volume capacity conversion
																				// below; it and the block counts use "0" as the
																				// extra argument.
																				String svBlockSize  = SANUtil.getStringValueFromArray(svProps,4,"0");

																				String svNumberOfBlocks = SANUtil.getStringValueFromArray(svProps,5,"0");

																				double svTotalCapacity = 0.0;
																				try
																				{
																					// Each volume capacity is one block count converted
																					// with svBlockSize, each in its own try, so one
																					// failure leaves only that value at 0.0.
																					svTotalCapacity = SMICommonUtil.convertBytesIntoGB(svNumberOfBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Total Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String svConsumableBlocks = SANUtil.getStringValueFromArray(svProps,6,"0");

																				double svConsumableCapacity = 0.0;
																				try
																				{
																					svConsumableCapacity =SMICommonUtil.convertBytesIntoGB(svConsumableBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Consumable Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String numberOfRawBlocks = SANUtil.getStringValueFromArray(svProps,14,"0");

																				String rawAdminBlocks = SANUtil.getStringValueFromArray(svProps,17,"0");

																				double svRawCapacity = 0.0;
																				try
																				{
																					svRawCapacity = SMICommonUtil.convertBytesIntoGB(numberOfRawBlocks, svBlockSize);


																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Raw Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				double svRawAdminCapacity = 0.0;
																				try
																				{

																					svRawAdminCapacity =SMICommonUtil.convertBytesIntoGB(rawAdminBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Raw Admin Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String consumableAdminBlocks = SANUtil.getStringValueFromArray(svProps,18,"0");

																				double consumableAdminCapacity = 0.0;
																				try
																				{
																					consumableAdminCapacity = SMICommonUtil.convertBytesIntoGB(consumableAdminBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Consumable Admin Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String rawCopyBlocks = SANUtil.getStringValueFromArray(svProps,19,"0");

																				double  svRawCopyCapacity = 0.0;
																				try
																				{
																					svRawCopyCapacity = SMICommonUtil.convertBytesIntoGB(rawCopyBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Raw Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String consumableCopyBlocks = SANUtil.getStringValueFromArray(svProps,20,"0");

																				double consumableCopyCapacity = 0.0;
																				try
																				{
																					consumableCopyCapacity = SMICommonUtil.convertBytesIntoGB(consumableCopyBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Consumable Copy Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String usedSnapshotAdminSpaceBlocks =  SANUtil.getStringValueFromArray(svProps,21,"0");

																				double snapShotUsedAdminCapacity = 0.0;
																				try
																				{
																					snapShotUsedAdminCapacity = SMICommonUtil.convertBytesIntoGB(usedSnapshotAdminSpaceBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Storage Volume Snapshot Used Admin Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String usedSnapshotDataSpaceBlocks = SANUtil.getStringValueFromArray(svProps,22,"0");

																				double snapShotUsedDataCapacity = 0.0;
																				try
																				{
																					snapShotUsedDataCapacity = SMICommonUtil.convertBytesIntoGB(usedSnapshotDataSpaceBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Snapshot Used Admin Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// Availability at 31 and export state at 32 are
																				// mapped to text and passed through as strings,
																				// without a unit suffix.
																				String currentAvailability = ThreePARArrayUtil.getVolumeAvailability(SANUtil.getStringValueFromArray(svProps,31));

																				String exportState = ThreePARArrayUtil.getExportState(SANUtil.getStringValueFromArray(svProps,32));

																				String provisionedConsumableBlocks = SANUtil.getStringValueFromArray(svProps,40,"0");

																				double provisionedConsumableCapacity = 0.0;
																				try
																				{
																					provisionedConsumableCapacity = SMICommonUtil.convertBytesIntoGB(provisionedConsumableBlocks, svBlockSize);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while calculating the Provisioned Consumable Capacity. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String volumeOperStatus = "Not Available";
																				try
																				{
																					volumeOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(volumeInstance, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Storage Volume Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// The volume row takes raw capacity before total
																					// capacity, then consumable, admin, copy and
																					// snapshot sizes, availability, export state,
																					// provisioned consumable capacity and operational
																					// status, all sizes as text ending in " GB".
																					ThreePARArrayUtil.updateStorageVolume(raidDeviceId, svDeviceId, svRawCapacity+" GB", svTotalCapacity+" GB", svConsumableCapacity+" GB", consumableAdminCapacity+" GB", svRawCopyCapacity+" GB", consumableCopyCapacity+" GB", snapShotUsedAdminCapacity+" GB", snapShotUsedDataCapacity+" GB", currentAvailability, exportState, provisionedConsumableCapacity+" GB",volumeOperStatus);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while adding the Storage Volume. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Storage Volume Properties is null");
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Volume Class Object Path is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Volume Instance is null");

																	}
																}
															}
															else
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Volume Instances not available");

															}

														}
														else
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Pool Description is null");
														}
													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Storage Pool Instance is null");
													}
												}
											}
											else 
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Storage Pool Instances not available");
											}


											//Find Power Supplies for current Array
											Enumeration arrayPowerSupplies = null;
											try
											{
												// Array-level power supplies come from the array
												// path, and unlike the cage and node supplies every
												// element of the enumeration is visited.
												arrayPowerSupplies = SMIArrayUtil.fetchArrayPowerSupplies(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Power Supply Instances. Message = "+e.getMessage());
												e.printStackTrace();
											}

											if(arrayPowerSupplies != null)
											{
												while(arrayPowerSupplies.hasMoreElements())
												{
													CIMInstance arrayPowerSupply = null;
													try
													{
														arrayPowerSupply = (CIMInstance)arrayPowerSupplies.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Power Supply Instance. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(arrayPowerSupply != null)
													{
														CIMObjectPath arrayPSCOP = null;
														try
														{
															arrayPSCOP = arrayPowerSupply.getObjectPath();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Power Supply COP. Message = "+e.getMessage());
															e.printStackTrace();
														}
														String[] arrayPSProps = null;
														try
														{
															// Positions 3 and 8 of the ARRAY_PS_PROPS values
															// give the supply id and the raw AC status mapped by
															// getPowerSupplyACStatus.
															arrayPSProps = ThreePARArrayUtil.getPropertyValues(arrayPowerSupply, ThreePARArrayUtil.ARRAY_PS_PROPS);

														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Power Supply Props. Message = "+e.getMessage());
															e.printStackTrace();
														}

														if(arrayPSProps != null)
														{
															String psDeviceId = SANUtil.getStringValueFromArray(arrayPSProps,3);
															String acStatus  = ThreePARArrayUtil.getPowerSupplyACStatus(SANUtil.getStringValueFromArray(arrayPSProps, 8));
															String psOperStatus = "Not Available";
															try
															{
																psOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(arrayPowerSupply, "OperationalStatus"));
															}catch(Exception e)
															{
																out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Array Power Supply Operational Status. Message = "+e.getMessage());
																e.printStackTrace();
															}

															try
															{
																// The row is keyed by raidDeviceId and the supply
																// id; the operational status comes before the AC
																// status in the argument list.
																ThreePARArrayUtil.updateArrayPowerSupply(raidDeviceId, psDeviceId, psOperStatus, acStatus);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating  Array Power Supply. Message = "+e.getMessage());
																e.printStackTrace();
															}

														}

													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Power Supply Instance is null");
													}
												}
											}
											else
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Power Supply Instances not available");
											}



											//Find Fan for current Array
											Enumeration arrayFans = null;
											try
											{
												// Array fans are likewise all visited, and their
												// rows also hang off raidDeviceId.
												arrayFans = SMIArrayUtil.fetchArrayFans(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Fan Instances. Message = "+e.getMessage());
												e.printStackTrace();
											}

											if(arrayFans != null)
											{
												while(arrayFans.hasMoreElements())
												{
													CIMInstance arrayFan = null;
													try
													{
														arrayFan = (CIMInstance)arrayFans.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Fan Instance. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(arrayFan != null)
													{
														CIMObjectPath arrayFanCOP = null;
														try
														{
															arrayFanCOP = arrayFan.getObjectPath();
														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Fan COP. Message = "+e.getMessage());
															e.printStackTrace();
														}
														String[] arrayFanProps = null;
														try
														{
															arrayFanProps = ThreePARArrayUtil.getPropertyValues(arrayFan,ThreePARArrayUtil.ARRAY_FAN_PROPS);

														}catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Fan Props. Message = "+e.getMessage());
															e.printStackTrace();
														}

														if(arrayFanProps != null)
														{
															String fanDeviceId = SANUtil.getStringValueFromArray(arrayFanProps, 2);
															// Position 4 (speed) is stored as read at the array
															// level, whereas the node fan branch maps its speed
															// through getFanSpeed; position 5 is mapped through
															// getFanStatus in both.
															String fanSpeed = SANUtil.getStringValueFromArray(arrayFanProps, 4);
															String fanStatus = "Not Available";
															try
															{
																fanStatus = ThreePARArrayUtil.getFanStatus(SANUtil.getStringValueFromArray(arrayFanProps, 5));
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while finding the FAN Status. Message = "+e.getMessage());
																e.printStackTrace();
															}

															try
															{
																ThreePARArrayUtil.updateArrayFan(raidDeviceId, fanDeviceId, fanSpeed, fanStatus);
															}
															catch(Exception e)
															{
																out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding Array Fan Row. Message = "+e.getMessage());
																e.printStackTrace();
															}
														}
														else
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Fan Properties is null");
														}
													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Fan Instance is null");
													}

												}
											}
											else
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Fan Instances not available");
											}



											//Find Nodes for current Array 
											Enumeration nodeSystems = null;
											try
											{
												// Node systems are enumerated from the array path.
												// Each element's creation class name decides whether
												// it is a node, a node pair, or something that is
												// only logged.
												nodeSystems = SMIArrayUtil.fetchCtlrInstances(client, arrayCOP);
											}
											catch(Exception e)
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Systems for the Array COP = "+arrayCOP+". Message = "+e.getMessage());
												e.printStackTrace();
											}

											if(nodeSystems != null)
											{
												while(nodeSystems.hasMoreElements())
												{
													CIMInstance nodeSystem = null;
													try
													{
														nodeSystem = (CIMInstance)nodeSystems.nextElement();
													}
													catch(Exception e)
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node System Instance. Message = "+e.getMessage());
														e.printStackTrace();
													}

													if(nodeSystem != null)
													{
														//Finding Creation Class Name of Node
														String nodeCCName = null;
														try
														{
															nodeCCName = nodeSystem.getProperty("CreationClassName").getValue().toString();

														}
														catch(Exception e)
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching Node Creation Class Name. Message = "+e.getMessage());
															e.printStackTrace();
														}

														if(nodeCCName != null)
														{
															// Matching is by substring. "TPD_NodePairSystem"
															// does not contain "TPD_NodeSystem", so the order of
															// these two tests does not change which branch a
															// pair system takes.
															if(nodeCCName.indexOf("TPD_NodeSystem") != -1)
															{
																//Finding Node Properties

																CIMObjectPath nodeCOP = null;
																// nodePackageCOP and raidCtrlId are declared outside
																// the nodeCOP block because the package stage after
																// it also reads them. Both stay null when the node's
																// path or properties cannot be read.
																CIMObjectPath nodePackageCOP = null;
																Long raidCtrlId = null;

																try
																{
																	nodeCOP = nodeSystem.getObjectPath();
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node COP. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																if(nodeCOP != null)
																{

																	String nodeName = null;
																	String[] nodeProps = null;
																	try
																	{
																		// Positions 0 to 11 of the ARRAY_NODE_PROPS values
																		// are read; position 2 is the node's name, and
																		// position 11 feeds both the health state mapper and
																		// the availability mapper.
																		nodeProps = ThreePARArrayUtil.getPropertyValues(nodeSystem,ThreePARArrayUtil.ARRAY_NODE_PROPS);

																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Props. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeProps != null)
																	{

																		String nodeElmName = SANUtil.getStringValueFromArray(nodeProps, 0);
																		String nodeCapCount = SANUtil.getStringValueFromArray(nodeProps, 1);
																		// The node name is the controller's managed object
																		// name; it is used for the device id lookups and as
																		// the availability key.
																		nodeName = SANUtil.getStringValueFromArray(nodeProps, 2);
																		String nodeOperAvailable = SANUtil.getStringValueFromArray(nodeProps, 3);
																		String dedicateUsage = SANUtil.getStringValueFromArray(nodeProps, 4);
																		String isNodeOnline = SANUtil.getStringValueFromArray(nodeProps, 5);
																		String IOPartitionID = SANUtil.getStringValueFromArray(nodeProps, 6);
																		String kernelVersion = SANUtil.getStringValueFromArray(nodeProps, 7);
																		String biosVersion = SANUtil.getStringValueFromArray(nodeProps, 8);
																		String systemLED = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(nodeProps, 9));
																		String cacheEnabled = SANUtil.getStringValueFromArray(nodeProps, 10);
																		String nodeHealthState = ThreePARArrayUtil.getNodeOperationalStatus(SANUtil.getStringValueFromArray(nodeProps, 11));

																		Long nodeId = null;
																		try 
																		{
																			nodeId = SANDBUtil.getDeviceIdFromMOName(nodeName);
																		} 
																		catch (Exception e) 
																		{
																			out.warning("[ ThreePARArrayStatusPoller ] Exception while trying to fetch Node Device Id. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		//Finding Physical Package of Node
																		String nodePackageTag = "Not Available";
																		Enumeration nodePackages = null;

																		try
																		{
																			// Follows the CIM_ComputerSystemPackage association
																			// from the node, which plays the Dependent role, to
																			// the CIM_PhysicalPackage on the Antecedent side,
																			// with both boolean flags false and no property
																			// list.
																			nodePackages = SMICommonUtil.getAssociatedInstances(client, nodeCOP, "CIM_ComputerSystemPackage", "CIM_PhysicalPackage", "Dependent", "Antecedent", false, false, null);
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Node Packages for the Node COP = "+nodeCOP+". Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		CIMInstance nodePackage = null;

																		if(nodePackages != null)
																		{
																			// The loop stops at the first non-null package with
																			// break, so with several packages only the first
																			// one's path and tag are kept.
																			while(nodePackages.hasMoreElements())
																			{
																				try
																				{
																					nodePackage = (CIMInstance)nodePackages.nextElement();
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Package Instance. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				if(nodePackage != null)
																				{
																					try
																					{
																						nodePackageCOP = nodePackage.getObjectPath();
																					}
																					catch(Exception e)
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Package COP. Message = "+e.getMessage());
																						e.printStackTrace();
																					}

																					try
																					{
																						nodePackageTag = nodePackage.getProperty("Tag").getValue().toString();
																					}
																					catch(Exception e)
																					{
																						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Package Tag. Message = "+e.getMessage());
																						e.printStackTrace();
																					}
																					break;
																				}
																				else
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Package Instance is null");
																				}
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Package Instances not available");
																		}

																		try
																		{
																			// raidCtrlId is the controller's device id and the
																			// key for the node row and for the CPU, battery,
																			// fan, IDE drive, DIMM and power supply rows below.
																			// If the lookup fails it stays null, and those
																			// updates receive null.
																			raidCtrlId = SANDBUtil.getDeviceIdFromMOName(nodeName);

																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller ] Exception while retrieving the Node Device Id. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		// Setting Availability Status
																		try
																		{
																			// The controller's availability is set from the raw
																			// value at position 11 through
																			// getNodeAvailabilityState, keyed by the node name.
																			SANAvailabilityAPI.getInstance().setAvailable(nodeName,ThreePARArrayUtil.getNodeAvailabilityState(SANUtil.getStringValueFromArray(nodeProps, 11)));
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Availability Status for the controller. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		try
																		{
																			// The node row gets the cache value with " %"
																			// appended, so "100" is stored as "100 %".
																			ThreePARArrayUtil.updateNode(raidCtrlId, isNodeOnline, kernelVersion, biosVersion, systemLED, cacheEnabled+" %");
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the 3PAR Node Row. Message = "+e.getMessage());
																			e.printStackTrace();
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Instance Properties is null");
																	}


																	//Finding all FC Ports of a Node
																	Enumeration nodeFCPorts = null;
																	try
																	{
																		// All FC ports of the node are visited, unlike the
																		// Ethernet ports further down, of which only the
																		// first is read.
																		nodeFCPorts = SMIArrayUtil.fetchCtlrFCPorts(client, nodeCOP);
																	}catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus] Exception while fetching the associated FC Ports for Node COP = "+nodeCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeFCPorts != null)
																	{
																		while(nodeFCPorts.hasMoreElements())
																		{
																		CIMInstance nodeFCPort = null;
																		try
																		{
																			nodeFCPort = (CIMInstance)nodeFCPorts.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node FC Port Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(nodeFCPort != null)
																		{
																			Long portDeviceId = null;
																			CIMObjectPath nodeFCPortCOP = null;
																			try
																			{
																				nodeFCPortCOP = nodeFCPort.getObjectPath();
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node FC Port COP. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			String[] nodeFCPortProps = null;
																			try
																			{
																				// Positions 0 to 9 of the ARRAY_NODE_FC_PORT_PROPS
																				// values are read; positions 5 and 9 go through
																				// Integer.parseInt outside any local try.
																				nodeFCPortProps = ThreePARArrayUtil.getPropertyValues(nodeFCPort, ThreePARArrayUtil.ARRAY_NODE_FC_PORT_PROPS);

																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(nodeFCPortProps != null)
																			{
																				String nodeFCPortName = SANUtil.getStringValueFromArray(nodeFCPortProps, 0);

																				String nodeFCPortElmName = SANUtil.getStringValueFromArray(nodeFCPortProps, 1);

																				String nodeFCPortDeviceId = SANUtil.getStringValueFromArray(nodeFCPortProps, 2);

																				// Speeds pass through getGbFromBits. The maximum
																				// speed gets the suffix " Gb/s", while the current
																				// speed is only turned into a string.
																				String nodeFCPortMaxSpeed = SMICommonUtil.getGbFromBits(SANUtil.getStringValueFromArray(nodeFCPortProps, 3))+" Gb/s";

																				String nodeFCPortSpeed = SMICommonUtil.getGbFromBits(SANUtil.getStringValueFromArray(nodeFCPortProps, 4))+"";

																				// Integer.parseInt here and for the port type below
																				// is not inside a local try, so a non-numeric value
																				// throws NumberFormatException out of the whole
																				// walk; the client is closed by the finally and test
																				// logs the exception.
																				String nodeLinkTechnology = SMICommonUtil.getLinkTechnology(Integer.parseInt(SANUtil.getStringValueFromArray(nodeFCPortProps, 5)));

																				String nodePortDiagStatus = SANUtil.getStringValueFromArray(nodeFCPortProps, 6);

																				String nodePortType = SANUtil.getStringValueFromArray(nodeFCPortProps, 7);

																				String nodeSupportedMTU = SANUtil.getStringValueFromArray(nodeFCPortProps, 8)+" bytes";

																				String nodeFCPortTypeStr = SMICommonUtil.getPortType(Integer.parseInt(SANUtil.getStringValueFromArray(nodeFCPortProps, 9)));

																				// Takes the name from its last colon onward, keeping
																				// the colon: "n0:1:2" gives ":2". A name without a
																				// colon makes substring(-1) throw, which likewise
																				// ends the walk.
																				String nodeFCPortTag = nodeFCPortName.substring(nodeFCPortName.lastIndexOf(":"));

																				String nodeFCPortOperationalStatus = "Not Available";
																				try
																				{
																					nodeFCPortOperationalStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodeFCPort, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Node FC Port Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String activeFC4Types = "Not Available";
																				try
																				{
																					// Each entry of ActiveFC4Types has its quotes
																					// removed, is parsed as an int and mapped through
																					// getFC4Type. An entry that fails is logged and
																					// skipped while the rest are kept; a null vector
																					// fails at size() and leaves "Not Available".
																					Vector fc4TypeVec = SMICommonUtil.getVectorValue(nodeFCPort, "ActiveFC4Types");
																					Vector fc4TypeStrVec = new Vector();
																					for(int j=0;j < fc4TypeVec.size();j++)
																					{
																						int index = -1;
																						String fc4TypeStr = null;
																						try
																						{
																							fc4TypeStr = fc4TypeVec.get(j).toString().replaceAll("\"", "");

																							if(fc4TypeStr != null)
																							{
																								index = Integer.parseInt(fc4TypeStr);
																								fc4TypeStr = SMICommonUtil.getFC4Type(index);
																								fc4TypeStrVec.add(fc4TypeStr);
																							}
																						}catch(Exception e)
																						{
																							out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while processing the property ActiveFC4Types. Message = "+e.getMessage());
																							e.printStackTrace();
																						}

																					}
																					activeFC4Types = SMICommonUtil.convertVectorToString(fc4TypeStrVec, ",");
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while trying to fetch ActiveFC4Types property");
																					e.printStackTrace();
																				}

																				String supportedFC4Types = "Not Available";
																				try
																				{
																					// SupportedFC4Types is processed with the same
																					// per-entry rules as ActiveFC4Types.
																					Vector fc4TypeVec = SMICommonUtil.getVectorValue(nodeFCPort, "SupportedFC4Types");
																					Vector fc4TypeStrVec = new Vector();

																					for(int j=0;j < fc4TypeVec.size();j++)
																					{
																						int index = -1;
																						String fc4TypeStr = null;
																						try
																						{
																							fc4TypeStr = fc4TypeVec.get(j).toString().replaceAll("\"", "");
																							if(fc4TypeStr != null)
																							{
																								index = Integer.parseInt(fc4TypeStr);
																								fc4TypeStr = SMICommonUtil.getFC4Type(index);
																								fc4TypeStrVec.add(fc4TypeStr);
																							}
																						}catch(Exception e)
																						{
																							out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the property SupportedFC4Types. Message = "+e.getMessage());
																							e.printStackTrace();
																						}

																					}
																					supportedFC4Types = SMICommonUtil.convertVectorToString(fc4TypeStrVec, ",");
																				}catch(Exception e)
																				{
																					out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch supportedFC4Types property. Message = "+e.getMessage());
																					e.printStackTrace();
																				}


																				try
																				{
																					// The FC port's managed object name is "FC_PORT_"
																					// plus the device id without the array name, and the
																					// same string keys its availability entry below.
																					portDeviceId = SANDBUtil.getDeviceIdFromMOName("FC_PORT_" + nodeFCPortDeviceId);
																				}
																				catch(Exception e)
																				{

																					out.warning("[ ThreePARArrayStatusPoller ] Exception while fetching the Node FC Port Device Id. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// Availability comes from SMIArrayUtil.isAvailable
																					// applied to the mapped status text, and is set
																					// before the port row update, in a separate try.
																					SANAvailabilityAPI.getInstance().setAvailable("FC_PORT_" + nodeFCPortDeviceId,SMIArrayUtil.isAvailable(nodeFCPortOperationalStatus));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while trying to update availability status for the FC Port = "+nodeFCPortDeviceId+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// portDeviceId stays null if the lookup threw, and
																					// is passed to updatePortStatus as it is.
																					SANDBUtil.updatePortStatus(portDeviceId, nodeFCPortOperationalStatus);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Port Row. Port Device Id = "+portDeviceId+". Port Operational Status = "+nodeFCPortOperationalStatus+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Node FC Port Properties is null");
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node FC Port Instance is null");	
																		}

																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node FC Ports is null");
																	}

																	//Find all Ethernet Ports of current Node
																	Enumeration nodeSCSIPorts = null;
																	try
																	{
																		// Ethernet ports come from the node path; only the
																		// first element is read below.
																		nodeSCSIPorts = SMIArrayUtil.fetchCtlrEthernetPorts(client, nodeCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Ethernet Port Instances. Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeSCSIPorts != null)
																	{
																		CIMInstance nodeSCSIPort = null;
																		try
																		{
																			nodeSCSIPort = (CIMInstance)nodeSCSIPorts.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Ethernet Port Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}


																		if(nodeSCSIPort != null)
																		{
																			String[] nodeEthPortProps = null;
																			try
																			{
																				nodeEthPortProps = ThreePARArrayUtil.getPropertyValues(nodeSCSIPort,ThreePARArrayUtil.ARRAY_NODE_ETH_PORT_PROPS);

																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Ethernet Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}
																			if(nodeEthPortProps != null)
																			{
																				String nodeEthPortName = SANUtil.getStringValueFromArray(nodeEthPortProps, 0);
																				String nodeEthPortElmName = SANUtil.getStringValueFromArray(nodeEthPortProps, 1);
																				String nodeEthPortDeviceId = SANUtil.getStringValueFromArray(nodeEthPortProps, 2);
																				String nodeEthPermanentAddress = SANUtil.getStringValueFromArray(nodeEthPortProps, 3);
																				String nodeEthPortType = "Not Available";
																				try
																				{
																					// The port type at position 4 is parsed inside a try
																					// here, so a non-numeric value only leaves "Not
																					// Available".
																					nodeEthPortType = SMICommonUtil.getPortType(Integer.parseInt(SANUtil.getStringValueFromArray(nodeEthPortProps, 4)));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Ethernet Port Type. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				// The Ethernet status at position 5 is mapped
																				// through getEthernetPortOperationalStatus; the same
																				// text drives the availability flag and the port
																				// row.
																				String nodeEthPortStatus = ThreePARArrayUtil.getEthernetPortOperationalStatus(SANUtil.getStringValueFromArray(nodeEthPortProps, 5));
																				// Same colon rule as the FC port tag: the text from
																				// the last colon onward, and a name without a colon
																				// throws out of the walk.
																				String nodeEthTag = nodeEthPortName.substring(nodeEthPortName.lastIndexOf(":"));
																				String nodeEthPortSpeed = SMICommonUtil.getGbFromBits(SANUtil.getStringValueFromArray(nodeEthPortProps, 6))+"";


																				String nodeEthPortLinkTechnology = "Not Available";
																				try
																				{
																					// The link technology at position 7 is parsed inside
																					// a try, unlike in the FC port branch, so a bad
																					// value only leaves "Not Available".
																					nodeEthPortLinkTechnology = SMICommonUtil.getLinkTechnology(Integer.parseInt(SANUtil.getStringValueFromArray(nodeEthPortProps, 7)));

																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller ] Exception while retrieving the Link Technology. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String nodeEthPortSupportedMaxSpeed = SANUtil.getStringValueFromArray(nodeEthPortProps, 8);
																				String nodeEthPortActiveMaxSpeed = SANUtil.getStringValueFromArray(nodeEthPortProps, 9);

																				try
																				{
																					// A status equal to "ready" in any letter case marks
																					// the port available; any other text marks it
																					// unavailable. A null status throws inside this try
																					// and is only logged, so no availability is set for
																					// the port.
																					if(nodeEthPortStatus.equalsIgnoreCase("ready"))
																					{
																						SANAvailabilityAPI.getInstance().setAvailable(arrayName+"_ETHERNET_PORT_"+nodeEthPortDeviceId, true);
																					}
																					else
																					{
																						SANAvailabilityAPI.getInstance().setAvailable(arrayName+"_ETHERNET_PORT_"+nodeEthPortDeviceId, false);

																					}
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while trying to update availability status for the Ethernet Port = "+nodeEthPortDeviceId+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				Long portDeviceId = null;
																				try
																				{
																					// Ethernet ports are named with the array name as
																					// prefix: array "ARR1" and port id "5" give
																					// "ARR1_ETHERNET_PORT_5", the same key used for
																					// availability above.
																					portDeviceId = SANDBUtil.getDeviceIdFromMOName(arrayName+"_ETHERNET_PORT_"+nodeEthPortDeviceId);
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Port Device Id. Message = "+e.getMessage());
																				}

																				try
																				{
																					SANDBUtil.updatePortStatus(portDeviceId, nodeEthPortStatus);
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Port Row. Port Device Id = "+portDeviceId+". Port Status = "+nodeEthPortStatus+". Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				CIMObjectPath nodeEthPortCOP = null;
																				try
																				{
																					nodeEthPortCOP = nodeSCSIPort.getObjectPath();
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Ethernet Port Class Object Path. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Ethernet Port Props is null");
																			}

																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node SCSI Port Instance not available");
																		}

																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Ethernet port instances not available");
																	}


																	//Find CPU of current Node
																	Enumeration nodeCPUs = null;
																	try
																	{
																		// Only the first CPU returned for the node is read;
																		// its row is keyed by raidCtrlId and the CPU device
																		// id at position 2.
																		nodeCPUs = SMIArrayUtil.fetchControllerCPUs(client, nodeCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated CPU Instances for Node COP = "+nodeCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeCPUs != null)
																	{
																		CIMInstance nodeCPU = null;
																		try
																		{
																			nodeCPU = (CIMInstance)nodeCPUs.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node CPU Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(nodeCPU != null)
																		{
																			String[] nodeCPUProps = null;
																			try
																			{
																				nodeCPUProps = ThreePARArrayUtil.getPropertyValues(nodeCPU,ThreePARArrayUtil.ARRAY_NODE_CPU_PROPS);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node CPU Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(nodeCPUProps != null)
																			{
																				String cpuDeviceId = SANUtil.getStringValueFromArray(nodeCPUProps, 2);

																				String cpuOperStatus = "Not Available";
																				try
																				{
																					cpuOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodeCPU, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Node CPU Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					ThreePARArrayUtil.updateNodeCPU(raidCtrlId, cpuDeviceId, cpuOperStatus);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Node CPU. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node CPU Props is null");
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node CPU Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node CPUS not available");
																	}


																	//Find Batteries for current Node
																	Enumeration nodeBatteries = null;
																	try
																	{
																		// Only the first battery is read. Position 3 goes
																		// through SMICommonUtil.getBatteryStatus and
																		// position 18 through
																		// ThreePARArrayUtil.getBatteryStatus, and the row
																		// stores both.
																		nodeBatteries = SMIArrayUtil.fetchControllerBatteries(client, nodeCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Battery Instances for the Node COP = "+nodeCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeBatteries != null)
																	{
																		CIMInstance nodeBattery = null;
																		try
																		{
																			nodeBattery = (CIMInstance)nodeBatteries.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Battery Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(nodeBattery != null)
																		{
																			String[] nodeBatteryProps = null;
																			try
																			{
																				nodeBatteryProps = ThreePARArrayUtil.getPropertyValues(nodeBattery,ThreePARArrayUtil.ARRAY_NODE_BATTERY_PROPS);
																			}
																			catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Battery Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(nodeBatteryProps != null)
																			{
																				String batteryDeviceId = SANUtil.getStringValueFromArray(nodeBatteryProps, 2);
																				String batteryStatus = SMICommonUtil.getBatteryStatus(SANUtil.getStringValueFromArray(nodeBatteryProps, 3));
																				String otherOperationalStatus = ThreePARArrayUtil.getBatteryStatus(SANUtil.getStringValueFromArray(nodeBatteryProps, 18));

																				try
																				{
																					// The mapped value from position 18 is passed before
																					// the one from position 3.
																					ThreePARArrayUtil.updateNodeBattery(raidCtrlId, batteryDeviceId,otherOperationalStatus,batteryStatus);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while updating the Node Battery. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Battery Props is null");
																			}
																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Battery Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Batteries not available");
																	}

																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node COP is null");
																}
																// nodePackageCOP is set only inside the nodeCOP
																// branch after the node properties were read, so a
																// node whose path, properties or package could not
																// be read skips fans, IDE drives, DIMMs and power
																// supplies.
																if(nodePackageCOP != null)
																{

																	//Find Fans for current Node
																	Enumeration nodeFans = null;
																	try
																	{
																		// Node fans, IDE drives, DIMMs and power supplies
																		// are all looked up from the package path, not the
																		// node path, and only the first element of each is
																		// read.
																		nodeFans = SMIArrayUtil.fetchControllerFans(client, nodePackageCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated Fan Instances for Node COP = "+nodeCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodeFans != null)
																	{
																		CIMInstance nodeFan = null;
																		try
																		{
																			nodeFan = (CIMInstance) nodeFans.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Fan Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(nodeFan != null)
																		{
																			String[] nodeFanProps = null;
																			try
																			{
																				nodeFanProps = ThreePARArrayUtil.getPropertyValues(nodeFan,ThreePARArrayUtil.ARRAY_NODE_FAN_PROPS);

																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Fan Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}
																			if(nodeFanProps != null)
																			{
																				String fanDeviceId = SANUtil.getStringValueFromArray(nodeFanProps,2);
																				String fanSpeed = "Not Available";
																				try
																				{
																					// Node fans map speed at 4, status at 5 and LED at
																					// 6, each in its own try with "Not Available" as the
																					// fallback.
																					fanSpeed  = ThreePARArrayUtil.getFanSpeed(SANUtil.getStringValueFromArray(nodeFanProps, 4));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller ] Exception while fetching the FAN Speed. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String fanStatus = "Not Available";
																				try
																				{
																					fanStatus  = ThreePARArrayUtil.getFanStatus(SANUtil.getStringValueFromArray(nodeFanProps, 5));
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller ] Exception while fetching the FAN Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				String fanLEDStatus = "Not Available";
																				try
																				{
																					fanLEDStatus  = ThreePARArrayUtil.getLEDStatus(SANUtil.getStringValueFromArray(nodeFanProps, 6));
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller ] Exception while fetching the FAN LED Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					ThreePARArrayUtil.updateNodeFan(raidCtrlId, fanDeviceId, fanSpeed, fanStatus, fanLEDStatus);
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while adding the Node Fan. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Fan Props is null");
																			}

																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Fan Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Fans not available");
																	}

																	//Find IDE Drives for current Node
																	Enumeration ideDrives = null;
																	try
																	{
																		// The IDE drive row stores only the tag at position
																		// 0 and the operational status.
																		ideDrives = SMIArrayUtil.fetchControllerIDEDrives(client, nodePackageCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated IDE Drive Instances for Node COP = "+nodeCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(ideDrives != null)
																	{
																		CIMInstance ideDrive = null;
																		try
																		{
																			ideDrive = (CIMInstance)ideDrives.nextElement();
																		}catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node IDE Drive Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(ideDrive != null)
																		{
																			String[] ideDriveProps = null;
																			try
																			{
																				ideDriveProps = ThreePARArrayUtil.getPropertyValues(ideDrive,ThreePARArrayUtil.ARRAY_NODE_IDE_DRIVE_PROPS);

																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node IDE Drive Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(ideDriveProps != null)
																			{
																				String ideDriveTag = SANUtil.getStringValueFromArray(ideDriveProps, 0);

																				String ideOperStatus = "Not Available";
																				try
																				{
																					ideOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(ideDrive, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Node IDE Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																				try
																				{
																					ThreePARArrayUtil.updateNodeIDE(raidCtrlId, ideDriveTag, ideOperStatus);
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Node IDE. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node IDE Drive Props is null");
																			}

																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node IDE Drive Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node IDE Drives not available");
																	}

																	//Find DIMM of current Node
																	Enumeration dimms = null;
																	try
																	{
																		// As with the IDE drive, only the tag at position 0
																		// and the operational status of the first DIMM are
																		// stored.
																		dimms = SMIArrayUtil.fetchControllerDIMM(client, nodePackageCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated  DIMM Instances for Node Package COP = "+nodePackageCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(dimms != null)
																	{
																		CIMInstance dimm = null;
																		try
																		{
																			dimm = (CIMInstance)dimms.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node IDE DIMM Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(dimm != null)
																		{
																			String[] dimmProps = null;
																			try
																			{
																				dimmProps = ThreePARArrayUtil.getPropertyValues(dimm,ThreePARArrayUtil.ARRAY_NODE_IDE_DRIVE_PROPS);

																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node DIMM Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(dimmProps != null)
																			{
																				String dimmTag = SANUtil.getStringValueFromArray(dimmProps, 0);

																				String dimmOperStatus = "Not Available";
																				try
																				{
																					dimmOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(dimm, "OperationalStatus"));
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Node DIMM Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					ThreePARArrayUtil.updateNodeDIMM(raidCtrlId, dimmTag, dimmOperStatus);
																				}catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Node DIMM. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node DIMM Props is null");
																			}

																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node DIMM Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node DIMMs not available");
																	}

																	//Find Power Supplies for current Node Package
																	Enumeration nodePowerSupplies = null;
																	try
																	{
																		// The same helper that found the cage power supplies
																		// is used here with the node package path.
																		nodePowerSupplies = SMIArrayUtil.fetchAssociatedPowerSupplies(client, nodePackageCOP);
																	}
																	catch(Exception e)
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the associated  Power Supply Instances for Node Package COP = "+nodePackageCOP+". Message = "+e.getMessage());
																		e.printStackTrace();
																	}

																	if(nodePowerSupplies != null)
																	{
																		CIMInstance nodePowerSupply = null;
																		try
																		{
																			nodePowerSupply = (CIMInstance)nodePowerSupplies.nextElement();
																		}
																		catch(Exception e)
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node Power Supply Instance. Message = "+e.getMessage());
																			e.printStackTrace();
																		}

																		if(nodePowerSupply != null)
																		{
																			String[] nodePSProps = null;
																			try
																			{
																				nodePSProps = ThreePARArrayUtil.getPropertyValues(nodePowerSupply, ThreePARArrayUtil.ARRAY_NODE_PS_PROPS);
																			}catch(Exception e)
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Array Node Power Supply Props. Message = "+e.getMessage());
																				e.printStackTrace();
																			}

																			if(nodePSProps != null)
																			{
																				String psElmName = SANUtil.getStringValueFromArray(nodePSProps, 0);
																				String psDeviceId = SANUtil.getStringValueFromArray(nodePSProps, 3);
																				String psACStatus = ThreePARArrayUtil.getPowerSupplyACStatus(SANUtil.getStringValueFromArray(nodePSProps, 8));
																				String psDCStatus = ThreePARArrayUtil.getPowerSupplyACStatus(SANUtil.getStringValueFromArray(nodePSProps, 9));

																				String nodePSOperStatus = "Not Available";
																				try
																				{
																					nodePSOperStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodePowerSupply, "OperationalStatus"));
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Node Power Supply Operational Status. Message = "+e.getMessage());
																					e.printStackTrace();
																				}

																				try
																				{
																					// The node power supply row is keyed by raidCtrlId
																					// and the supply id at position 3.
																					ThreePARArrayUtil.updateNodePowerSupply(raidCtrlId, psDeviceId, psACStatus, psDCStatus, nodePSOperStatus);
																				}
																				catch(Exception e)
																				{
																					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while adding the Node Power Supply. Message = "+e.getMessage());
																					e.printStackTrace();
																				}
																			}
																			else
																			{
																				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Power Supply Props is null");
																			}

																		}
																		else
																		{
																			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Power Supply Instance is null");
																		}
																	}
																	else
																	{
																		out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Power Supplies not available");
																	}
																}
																else
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Package COP is null");
																}

															}
															else if(nodeCCName.indexOf("TPD_NodePairSystem") != -1)
															{
																String npSystemName = null;
																try
																{
																	// For a node pair the ElementName, with all double
																	// quotes removed, identifies the pair; its row is
																	// keyed by the array's raidDeviceId, not by a
																	// controller id.
																	npSystemName = nodeSystem.getProperty("ElementName").getValue().toString().replaceAll("\"", "");
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while fetching the Node PairSystem Name. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																String nodePairStatus = "Not Available";
																try
																{
																	// The pair's status comes from its OperationalStatus
																	// vector; no availability entry or event is produced
																	// for pairs.
																	nodePairStatus = ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodeSystem, "OperationalStatus"));
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while fetching the Array  Operational Status. Message = "+e.getMessage());
																	e.printStackTrace();
																}

																try
																{
																	ThreePARArrayUtil.updateNodePairSystem(raidDeviceId, npSystemName, nodePairStatus);
																}
																catch(Exception e)
																{
																	out.warning("[ ThreePARArrayUtil - updateRaidStatus ] Exception while updating the Node Pair System. Message = "+e.getMessage());
																	e.printStackTrace();
																}

															}
															else
															{
																// Other class names are logged at info and otherwise
																// ignored.
																out.info("[ ThreePARArrayStatusPoller - updateRaidStatus ] Other than Node and NodePair. Check this CCName = "+nodeCCName);
															}

														}
														else
														{
															out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node Creation Class Name property is null");
														}

													}
													else
													{
														out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Node System Instance is null");
													}
												}
											}
											else
											{
												out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Nodes not available");
											}

											//****************** End of Finding all Internal Components of current Array



											//Update Capacity for current Array
											try
											{
												// Capacity is refreshed last, after all components.
												// The device id is looked up again from arrayName,
												// which equals moName at this point, and the helper
												// also receives the client and the array path.
												ThreePARArrayUtil.updateArrayCapacity(SANDBUtil.getDeviceIdFromMOName(arrayName),client,arrayCOP);
											}catch(Exception raidEx)
											{
												out.warning("[ ThreePARArrayStatusPoller] Exception while updating the Array Capacity. Message = "+raidEx.getMessage());
												raidEx.printStackTrace();
											}

										}
										else
										{
											out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Name Property is null. Going to process next array");
											// Skips to the next storage system when the Name
											// property is missing or null; no update is made for
											// that system.
											continue;
										}
									}
									else
									{
										out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Instance is null");
									}
								}
							}
							else
							{
								out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Array Instances not available");
							}
							}
							finally
							{
								try
								{
									// Runs on every exit from the walk, including uncaught
									// exceptions. A failure while closing is logged without a
									// stack trace and not rethrown.
									client.close();
								}
								catch(Exception e)
								{
									out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Exception while closing the CIMClient. Message = "+e.getMessage());
								}
							}
						}
						else
						{
							out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Client is null. client = "+client);
						}
					}
					else
					{
						out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] principal or credential or both are null. Principal = "+principal+". Credential = "+credential);
					}
				}
				else
				{
					out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Namespace is null. Namepace = "+ns);
				}
			}
			else
			{
				out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] URI is null. URI = "+uri);
			}
		}
		else
		{
			// The values are printed so the missing one can be seen in the log; on this path
			// nothing is contacted and nothing is updated.
			out.warning("[ ThreePARArrayStatusPoller - updateRaidStatus ] Protocol or IpAddress or port or namespace is null. Protocol = "+protocol+". IpAddress = "+ipAddress+". Port = "+port+". Namespace = "+namespace);
		}
	}

	/**
	 * Raises the status event of the array or a part of it when its severity differs from that of the entity's
	 * last alert, or, without one, when it is not OK.
	 */
	private static void raiseStatusChange(String source, String entity, String part, String status) throws Exception
	{
		// A "Not Available" default from a failed read goes through the same severity mapping as
		// any other status text.
		int severity = ThreePARArrayUtil.getOperationalStateSeverity(status);
		// The stored severity is read per source and entity pair, so the array and each of its
		// cages are tracked separately.
		int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
		// Examples: old -1 and new 5 posts nothing; old -1 and new 3 posts; old 3 and new 3 posts
		// nothing; old 3 and new 5 posts.
		if((oldSeverity == -1 && severity != 5) || (oldSeverity != -1 && severity != oldSeverity))
		{
			// The event carries category "RAID", the caller's source and entity, and a text built
			// from the part label, for example "Cage 2 Operational Status :: " followed by the
			// status.
			generateStatusEvent(severity, part+" Operational Status :: "+status, source, entity, "RAID");
		}
	}

	/**
	 * Posts one event through the EventAPI. Every field goes in as a string property of an
	 * InputEvent, with category fixed by the caller. Any exception, including a null EventAPI
	 * returned by NmsUtil.getAPI, is logged and not rethrown, so callers such as raiseStatusChange
	 * carry on.
	 */
	public static void generateStatusEvent(int severity,String eventMessage,String source,String entity,String category)
	{
		try
		{
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();

			statusProps.put("source", source);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			// Severity and time are stored as decimal strings: 3 becomes "3", and the current time
			// in milliseconds becomes its digits.
			statusProps.put("severity", severity+"");
			statusProps.put("time", System.currentTimeMillis()+"");

			ievent.setProperties(statusProps);

			//Posting the status event
			EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);	

		}catch(Exception e)

		{
			// Logger.throwing records at FINER level, so at the default INFO level a failed post
			// leaves no visible log line.
			out.throwing("ThreePARArrayStatusPoller", "generateStatusEvent", e);
		}
	}
}
