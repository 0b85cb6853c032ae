/*
 * Discovers a RAID storage system over SNMP and records it and its parts both in the topology and
 * in the persistence database. modelData accepts only properties whose type is RAID and passes
 * them to modelPromiseRaid. That method walks one instance column, then walks the system table for
 * each instance. For a matching row whose name is not yet in the topology, it stores the system
 * and then walks the controller, controller port, disk, storage pool, enclosure, fan, power
 * supply, temperature sensor, battery and UPS tables in turn. A single SnmpTarget serves every
 * walk; each section swaps in its own OID list first. Rows of each section go into their own
 * DataObject, added once and keyed to the system id.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.PromiseRaidUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class PromiseRaidModeller implements SANDeviceModeller
{
	private static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Column OIDs of the system table, walked together so each returned row holds one value per
	 * entry. The order fixes the result index read later: 0 vendor, 1 model, 2 serial number, 3
	 * WWN, 4 part number, 5 hardware revision.
	 */
	String raid_info[] = {".1.3.6.1.4.1.7933.1.20.1.2.1.3", ".1.3.6.1.4.1.7933.1.20.1.2.1.4", ".1.3.6.1.4.1.7933.1.20.1.2.1.5", ".1.3.6.1.4.1.7933.1.20.1.2.1.2", ".1.3.6.1.4.1.7933.1.20.1.2.1.6",".1.3.6.1.4.1.7933.1.20.1.2.1.7"};

	/**
	 * Eighteen controller columns read by result index 0 to 17. In order they are vendor, model,
	 * firmware, serial number, status, part number and hardware revision, then protocol, boot
	 * loader, software, role, memory, flash and RAM values, and read-line status last. Indices 7,
	 * 10, 11, 13 and 15 must hold integers, because they are parsed before being mapped to text.
	 */
	String raidController_info[] = {".1.3.6.1.4.1.7933.1.20.1.3.1.4", ".1.3.6.1.4.1.7933.1.20.1.3.1.5", ".1.3.6.1.4.1.7933.1.20.1.3.1.13", ".1.3.6.1.4.1.7933.1.20.1.3.1.7", ".1.3.6.1.4.1.7933.1.20.1.3.1.15", ".1.3.6.1.4.1.7933.1.20.1.3.1.6", ".1.3.6.1.4.1.7933.1.20.1.3.1.8", ".1.3.6.1.4.1.7933.1.20.1.3.1.10", ".1.3.6.1.4.1.7933.1.20.1.3.1.12", ".1.3.6.1.4.1.7933.1.20.1.3.1.14", ".1.3.6.1.4.1.7933.1.20.1.3.1.16", ".1.3.6.1.4.1.7933.1.20.1.3.1.41", ".1.3.6.1.4.1.7933.1.20.1.3.1.42", ".1.3.6.1.4.1.7933.1.20.1.3.1.43", ".1.3.6.1.4.1.7933.1.20.1.3.1.44", ".1.3.6.1.4.1.7933.1.20.1.3.1.45", ".1.3.6.1.4.1.7933.1.20.1.3.1.46", ".1.3.6.1.4.1.7933.1.20.1.3.1.17"};

	/**
	 * Six port columns read as channel index, type code, link status code, link speed, address and
	 * signal strength. The same list is handed to getNoOfPorts and walked again for every matching
	 * controller.
	 */
	String controllerPort_info[] = {".1.3.6.1.4.1.7933.1.20.4.3.1.2", ".1.3.6.1.4.1.7933.1.20.4.3.1.3", ".1.3.6.1.4.1.7933.1.20.4.3.1.4", ".1.3.6.1.4.1.7933.1.20.4.3.1.5", ".1.3.6.1.4.1.7933.1.20.4.3.1.6", ".1.3.6.1.4.1.7933.1.20.4.3.1.7"};

	/**
	 * Ten storage pool columns. Indices 1 to 3 must come back as SnmpCounter64 because they are
	 * cast before conversion; the others are read as processed strings.
	 */
	String storagePool_info[] = {".1.3.6.1.4.1.7933.1.20.2.4.1.3", ".1.3.6.1.4.1.7933.1.20.2.4.1.6", ".1.3.6.1.4.1.7933.1.20.2.4.1.7", ".1.3.6.1.4.1.7933.1.20.2.4.1.8", ".1.3.6.1.4.1.7933.1.20.2.4.1.10", ".1.3.6.1.4.1.7933.1.20.2.4.1.11", ".1.3.6.1.4.1.7933.1.20.2.4.1.12", ".1.3.6.1.4.1.7933.1.20.2.4.1.13", ".1.3.6.1.4.1.7933.1.20.2.4.1.18", ".1.3.6.1.4.1.7933.1.20.2.4.1.19"};

	/**
	 * Two enclosure columns, read as type and then status.
	 */
	String enclosure_info[] = {".1.3.6.1.4.1.7933.1.20.1.10.1.2", ".1.3.6.1.4.1.7933.1.20.1.10.1.3" };

	/**
	 * Three fan columns: index 0 is a numeric type code, then status and speed.
	 */
	String fan_info[] = {".1.3.6.1.4.1.7933.1.20.1.11.1.2", ".1.3.6.1.4.1.7933.1.20.1.11.1.3", ".1.3.6.1.4.1.7933.1.20.1.11.1.4"};

	/**
	 * One column, read as the power supply status; the supply id and enclosure id come from
	 * helpers applied to the row's first varbind.
	 */
	String powerSupply_info[] = {".1.3.6.1.4.1.7933.1.20.1.12.1.2"};
	
	/**
	 * One column, read as the sensor status; as with power supplies, the ids come from the row's
	 * first varbind.
	 */
	String tempSensor_info[] = {".1.3.6.1.4.1.7933.1.20.1.13.1.3"};

	/**
	 * Ten battery columns read by result index 0 to 9. Index 8 is a numeric cell type code, and
	 * index 9 gets a unit appended.
	 */
	String battery_info[] = {".1.3.6.1.4.1.7933.1.20.1.15.1.2", ".1.3.6.1.4.1.7933.1.20.1.15.1.4", ".1.3.6.1.4.1.7933.1.20.1.15.1.5", ".1.3.6.1.4.1.7933.1.20.1.15.1.6",".1.3.6.1.4.1.7933.1.20.1.15.1.8", ".1.3.6.1.4.1.7933.1.20.1.15.1.9", ".1.3.6.1.4.1.7933.1.20.1.15.1.10", ".1.3.6.1.4.1.7933.1.20.1.15.1.14", ".1.3.6.1.4.1.7933.1.20.1.15.1.15", ".1.3.6.1.4.1.7933.1.20.1.15.1.16"};

	/**
	 * Seven UPS columns: status, model, serial number, firmware, manufacture date, line rating and
	 * loading ratio.
	 */
	String ups_info[] = {".1.3.6.1.4.1.7933.1.20.5.1.1.3", ".1.3.6.1.4.1.7933.1.20.5.1.1.4", ".1.3.6.1.4.1.7933.1.20.5.1.1.5", ".1.3.6.1.4.1.7933.1.20.5.1.1.6", ".1.3.6.1.4.1.7933.1.20.5.1.1.7", ".1.3.6.1.4.1.7933.1.20.5.1.1.8", ".1.3.6.1.4.1.7933.1.20.5.1.1.9"};

	/**
	 * @see com.adventnet.san.modelling.SANDeviceModeller#modelData(java.util.Properties, com.adventnet.nms.topodb.TopoAPI)
	 */
	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{
		out.info("[ PromiseRaidModeller ] Modelling Started...");

		// Stays false unless modelPromiseRaid runs and returns normally.
		boolean modelled = false;

		// The type property must be present: equals is called on it outside the try, so a missing
		// type throws out of modelData instead of returning false.
		String type = moProps.getProperty("type");
		
		// Any type other than RAID returns false without touching the network.
		if (type.equals("RAID"))
		{
			// Inside modelPromiseRaid, most failures are caught locally. What reaches this catch
			// is mainly a snmpport or timeout that does not parse, and it leaves modelled false.
			try
			{
				modelled = modelPromiseRaid(moProps,topoApi);
			}
			catch (Exception e)
			{
				out.warning("[ PromiseRaidModeller ] Exception occured while modelling Promise Raid");
				e.printStackTrace();
			}
		}

		out.info("[ PromiseRaidModeller ] Modelling completed :: " + modelled);
		return modelled;
	}

	/**
	 * Connects to ipAddress with the community and snmpport from moProps and models every RAID
	 * instance it finds. It returns false when a RAID name is already in the topology or its first
	 * rows fail to add, and true otherwise.
	 */
	private boolean modelPromiseRaid(Properties moProps, TopoAPI topoApi)
	{
		out.info("Inside of modelPromiseRaid...");
		int port = 0;
		int timeout = 0;
		String moName= moProps.getProperty("name");
		String ipAddr = moProps.getProperty("ipAddress");
		// Both parses run before the try, so a missing or non-integer value throws
		// NumberFormatException out to modelData before any target exists.
		port = Integer.parseInt(moProps.getProperty("snmpport"));
		timeout = Integer.parseInt(moProps.getProperty("timeout"));
		String modelId = moProps.getProperty("modelId");
		String community = moProps.getProperty("community");

		out.info("[ PromiseRaidModeller ] moName- "+moName+"  &&  ipAddress- "+ipAddr+"  &&  port- "+port+"  &&  timeout- "+timeout+"  &&  modelId- "+modelId);

		// This single target serves every walk below. Each section replaces its OID list before
		// walking, and the target is released on each return path.
		SnmpTarget target = new SnmpTarget();
		try
		{
			// Walking this one column gives one varbind per RAID instance on the device.
			String[] arrayInstance = {".1.3.6.1.4.1.7933.1.20.1.1.1.2"};

			target.setTargetHost(ipAddr);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setAttemptPartial(true);
			target.setAttemptComplete(true);
			target.setSnmpVersion(0);
			target.setObjectIDList(arrayInstance);

			// Each outer element is a returned row. Both loops visit every varbind, so each is
			// taken as a separate instance.
			SnmpVarBind raidInstance[][] = (SnmpVarBind[][])target.snmpGetAllVariableBindings();
			
			if(raidInstance != null )
			{
				for(int d=0;d<raidInstance.length;d++)
				{
					for( int j=0;j<raidInstance[d].length;j++)
					{
						// The id read from this varbind is what rows of every later table are
						// filtered against.
						String instanceID = PromiseRaidUtil.getInstanceString(raidInstance[d][j]);
												
						// Instance 1 on host H gives H_RAID1. That name is the topology key looked
						// up below, the parent key of controllers, the disks' MO_PARENT_NAME and
						// the system name stored with each FC port.
						String raidName = ipAddr+"_"+"RAID"+instanceID;

						// The list must be reset for every instance, because the sections run for
						// the previous instance left the UPS list in the target.
						target.setObjectIDList(raid_info);

						// The whole system table is walked again for each instance and then
						// filtered row by row.
						SnmpVarBind raidInfoVarBind[][] = (SnmpVarBind[][])target.snmpGetAllVariableBindings();
						// A null walk logs the target's error string and moves to the next
						// instance.
						if( raidInfoVarBind != null)
						{
							try
							{
								SnmpVarBind[] raidInfoVarBindArr = null;
								String vendor = "";
								String model = "";
								String serialNo = "";
								String wwn = "";
								String partNo = "";
								String hwRevision = "";
								String noOfDrives = "";
								// These values are set only from a matching row; when no row
								// matches, nothing is stored for this instance.
								double systemCapacity = 0;
								double configuredCapacity = 0;
								double usedCapacity = 0;
								double freeCapacity = 0;
								// Each row is tried on its own. An exception in a row, including
								// one escaping any section modelled for it, is logged by the catch
								// at the end of this loop, and the next row follows.
								for(int p=0 ; p< raidInfoVarBind.length ; p++)
								{
									try{
										raidInfoVarBindArr =raidInfoVarBind[p];
										if(raidInfoVarBindArr != null)
										{
											// Only the row whose first varbind carries this
											// instance id is modelled. An empty row throws here
											// and is skipped by the per-row catch.
											if( instanceID.equals(PromiseRaidUtil.getInstanceString(raidInfoVarBindArr[0])))
											{
												SnmpVar raidVarArr[] = null;
												raidVarArr = SnmpUtil.getVariablesFromVarBinds(raidInfoVarBindArr);
												String [] raidInfoResult = SnmpUtil.processResponse(raidVarArr);

												vendor = raidInfoResult[0];
												model = raidInfoResult[1];
												serialNo = raidInfoResult[2];
												wwn = raidInfoResult[3];
												partNo = raidInfoResult[4];
												hwRevision = raidInfoResult[5];
												// Only the text before the first underscore of the
												// getNoOfDrives result is kept, so "12_x" gives
												// "12"; a result with no underscore is kept whole.
												noOfDrives = PromiseRaidUtil.getNoOfDrives(target, instanceID, PromiseRaidUtil.DISK_INFO).split("_")[0];
												// These capacities do not come from this method's
												// own walks. They are read from static fields of
												// PromiseRaidUtil right after getNoOfDrives runs for
												// this instance, so the reads must stay after that
												// call.
												systemCapacity = PromiseRaidUtil.systemCapacity;
												configuredCapacity = PromiseRaidUtil.configuredCapacity;
												usedCapacity =  PromiseRaidUtil.usedCapacity;
												freeCapacity = PromiseRaidUtil.freeCapacity;

												out.info("vendor :: "+vendor);
												out.info("model :: "+model);
												out.info("serialNo :: "+serialNo);
												out.info("wwn :: "+wwn);
												out.info("partNo :: "+partNo);
												out.info("hwRevision :: "+hwRevision);
												out.info("noOfDrives :: "+noOfDrives);

												// Collects the system's own rows, which are added to
												// the database together in one call.
												DataObject raidObject = DataAccess.constructDataObject();

												out.info("raidName :: "+ raidName );

												Object raidId = null;

												//adding Raid Managed Object...
												ManagedObject parentMO1 = topoApi.getByName(raidName);

												if(parentMO1 != null)
												{
													// Returning here ends the whole method, not just
													// this instance. Later RAID instances and every
													// component section are skipped, the SNMP target is
													// released, and modelData reports false. This and a
													// failed add of the RAID rows are the only ways this
													// method returns false.
													target.releaseResources();
													return false; //Model already exists so return from here
												}

												// The system object is built here but joins the
												// topology only after its database rows are added.
												TopoObject  raidMO = new TopoObject();
												raidMO.setName(raidName);
												raidMO.setDisplayName(raidName);
												raidMO.setType("RAID");
												raidMO.setIsContainer(true);
												raidMO.setIsNode(true);
												// The later call driven by the enabled property
												// overrides this one; Boolean.valueOf gives false
												// for a missing value.
												raidMO.setStatusPollEnabled(false);
												raidMO.setSnmpport(port);
												raidMO.setCommunity(community);
												raidMO.setIpAddress(ipAddr);
												raidMO.setUserProperty("modelId",modelId);
												raidMO.setUserProperty("timeout",timeout+"");
												// The status poller class, poll interval and enabled
												// flag from moProps are copied the same way onto
												// every controller and port object.
												raidMO.setUClass(moProps.getProperty("statusPoller"));
												raidMO.setTester("usertest");
												// A missing or non-numeric pollInterval throws here,
												// before anything is stored, and the per-row catch
												// logs it.
												raidMO.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
												raidMO.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
												// One timestamp serves both the availability entry
												// and the managed-object row.
												long discoveredTime = System.currentTimeMillis();
												SANAvailabilityAPI.getInstance().initialEntry(raidName, discoveredTime);
												//Adding  Raid rows...
												raidId = SANDBUtil.addSanManagedObjectRow(raidObject, raidName, "NULL", "Not Available", discoveredTime+"");
												SANDBUtil.getDeviceIdFromMOName(raidName);
												SANDBUtil.addProductInfoRow(raidObject, raidId, vendor,model,"Promise", "Not Available","Not Available",serialNo);
												SANDBUtil.addTechSupportInfoRow(raidObject, raidId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
												// The interface is recorded as FC, and the system
												// capacity is stored as text, so 2.5 becomes "2.5
												// TB". The other capacities go in as numbers.
												SANDBUtil.addRaidRow(raidObject,raidId,"FC","Not Available", noOfDrives, (systemCapacity+" TB"), configuredCapacity, usedCapacity, freeCapacity);
												PromiseRaidUtil.addPromiseRaidRow(raidObject, raidId, instanceID, wwn, partNo, hwRevision);
												// A failed database add is printed and ends the
												// method before the topology object is added.
												try
												{
													DataAccess.add(raidObject);

												} catch (Exception e) {
													e.printStackTrace();
													target.releaseResources();
													return false;
												}
												// From here on the name is in the topology, so a
												// later run finds it and returns false.
												topoApi.addObject(raidMO);

												Long raidDeviceIdInLong = null;

												try{
													// The id is unwrapped from its holder for disk names
													// and PARENT_ID. If that fails, the value stays null
													// and modelling goes on.
													raidDeviceIdInLong = (Long)((UniqueValueHolder) raidId).getValue();
												}
												catch(Exception e)
												{
													out.warning("[ PromiseRaidModeller - modelData ] Exception while fetching raid device id. Message = "+e.getMessage());
													e.printStackTrace();
												}

												// Adding Raid Controller rows...
												DataObject ctlrObject = DataAccess.constructDataObject();
												target.setObjectIDList(raidController_info);

												SnmpVarBind[] raidControllerVarBindArray = null;
												// Controllers of every instance come back, and the
												// rows are filtered by instance below.
												SnmpVarBind raidControllerInfoVarbind[][] = (SnmpVarBind[][])target.snmpGetAllVariableBindings();
												if(raidControllerInfoVarbind != null)
												{
													// An exception ends the remaining controllers of
													// this walk, but the disk and later sections still
													// run.
													try{

														for(int c=0;c<raidControllerInfoVarbind.length;c++)
														{
															String ctrlVendor ="";
															String ctrlModel = "";
															String ctrlFwVersion = "";
															String ctrlSerialNo = "";
															String ctrlStatus = "";
															String ctrlIndex = "";
															String ctrlPartNo = "";
															String ctrlHWRevision = "";
															String ctrlScsiProtocol = "";
															String ctrlBootLoader = "";
															String ctrlSoftWare = "";
															String ctrlRole = "";
															String ctrlMemoryType = "";
															String ctrlMemorySize = "";
															String ctrlFlashType = "";
															String ctrlFlashSize = "";
															String ctrlRamType = "";
															String ctrlRamSize = "";
															String noOfPorts = "";
															String ctrlReadLineStatus = "";

															raidControllerVarBindArray= raidControllerInfoVarbind[c];
															// ctrlIndex is the row's own id, used in the
															// controller name and to pick this controller's
															// ports.
															ctrlIndex = PromiseRaidUtil.getInstanceString(raidControllerVarBindArray[0]);

															// Controllers match on getInstanceIndex of the first
															// varbind, while system rows match on
															// getInstanceString.
															if( instanceID.equals(PromiseRaidUtil.getInstanceIndex(raidControllerVarBindArray[0])))
															{
																SnmpVar ctrlVarArr[] = null;

																ctrlVarArr =  SnmpUtil.getVariablesFromVarBinds(raidControllerVarBindArray);

																// A null result logs the target's error string and
																// skips this controller.
																if(ctrlVarArr!=null)
																{
																	String ctrlResultArr [] = null;
																	ctrlResultArr = SnmpUtil.processResponse(ctrlVarArr);

																	ctrlVendor = ctrlResultArr[0];
																	ctrlModel = ctrlResultArr[1];
																	ctrlFwVersion = ctrlResultArr[2];
																	ctrlSerialNo = ctrlResultArr[3];
																	ctrlStatus = ctrlResultArr[4];
																	ctrlPartNo = ctrlResultArr[5];
																	ctrlHWRevision = ctrlResultArr[6];
																	// Indices 7, 10, 11, 13 and 15 are numeric codes
																	// mapped to text. A non-integer throws and ends the
																	// controller walk for this instance.
																	ctrlScsiProtocol = PromiseRaidUtil.getCtrlScsiProtocolType(Integer.parseInt(ctrlResultArr[7]));
																	ctrlBootLoader = ctrlResultArr[8];
																	ctrlSoftWare = ctrlResultArr[9];
																	ctrlRole = PromiseRaidUtil.getCtrlRole(Integer.parseInt(ctrlResultArr[10]));
																	ctrlMemoryType = PromiseRaidUtil.getMemoryType(Integer.parseInt(ctrlResultArr[11]));
																	ctrlMemorySize = ctrlResultArr[12];
																	ctrlFlashType = PromiseRaidUtil.getFlashType(Integer.parseInt(ctrlResultArr[13]));
																	ctrlFlashSize = ctrlResultArr[14];
																	ctrlRamType = PromiseRaidUtil.getRamType(Integer.parseInt(ctrlResultArr[15]));
																	ctrlRamSize = ctrlResultArr[16];
																	ctrlReadLineStatus = ctrlResultArr[17];

																	// The shared target is passed in here. The port walk
																	// below sets the port OID list again instead of
																	// relying on whatever is left in the target.
																	noOfPorts = PromiseRaidUtil.getNoOfPorts(target, instanceID, ctrlIndex, controllerPort_info);

																	// Controller index 1 under H_RAID1 gives
																	// H_RAID1_CONTROLLER1, which is also the parent key
																	// of its ports.
																	String controllerName = raidName +"_"+"CONTROLLER"+ctrlIndex;

																	out.info("ctrlVendor :: "+ctrlVendor);
																	out.info("ctrlModel :: "+ctrlModel);
																	out.info("ctrlFwVersion :: "+ctrlFwVersion);
																	out.info("ctrlSerialNo :: "+ctrlSerialNo);
																	out.info("ctrlStatus :: "+ctrlStatus);
																	out.info("ctrlIndex :: "+ctrlIndex);
																	out.info("ctrlPartNo :: "+ctrlPartNo);
																	out.info("ctrlHWRevision :: "+ctrlHWRevision);
																	out.info("ctrlScsiProtocol :: "+ctrlScsiProtocol);
																	out.info("ctrlBootLoader :: "+ctrlBootLoader);
																	out.info("ctrlSoftWare :: "+ctrlSoftWare);
																	out.info("ctrlRole :: "+ctrlRole);
																	out.info("ctrlMemoryType :: "+ctrlMemoryType);
																	out.info("ctrlMemorySize :: "+ctrlMemorySize);
																	out.info("ctrlFlashType :: "+ctrlFlashType);
																	out.info("ctrlFlashSize :: "+ctrlFlashSize);
																	out.info("ctrlRamType :: "+ctrlRamType);
																	out.info("ctrlFlashSize :: "+ctrlFlashSize);
																	out.info("ctrlRamType :: "+ctrlRamType);
																	out.info("ctrlRamSize :: "+ctrlRamSize);
																	out.info("noOfPorts :: "+noOfPorts);
																	out.info("ctrlReadLineStatus :: "+ctrlReadLineStatus);
																	out.info("controllerName :: "+controllerName);

																	// Adding Topo
																	TopoObject  topoObj  = new TopoObject();
																	topoObj.setName(controllerName);
																	topoObj.setDisplayName(controllerName);
																	topoObj.setType("RAIDController");
																	topoObj.setIpAddress(ipAddr);
																	topoObj.setCommunity(community);
																	topoObj.setTester("usertest");
																	topoObj.setSnmpport(port);
																	topoObj.setUserProperty("modelId",modelId);
																	topoObj.setUserProperty("timeout", timeout+"");
																	topoObj.setUClass(moProps.getProperty("statusPoller"));
																	topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
																	topoObj.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
																	topoObj.setParentKey(raidName);
																	topoObj.setIsContainer(true);
																	// The controller is added to the topology before its
																	// database rows, so it stays in the topology even if
																	// the add below fails.
																	topoApi.addObject(topoObj);
																	long ctrlDiscoveredTime = System.currentTimeMillis();
																	SANAvailabilityAPI.getInstance().initialEntry(controllerName, ctrlDiscoveredTime);
																	// Adding Rows...
																	ctlrObject = DataAccess.constructDataObject();
																	Object raidControllerId = SANDBUtil.addSanManagedObjectRow(ctlrObject, controllerName, "NULL", "Not Available", ctrlDiscoveredTime+"");
																	SANDBUtil.addProductInfoRow(ctlrObject, raidControllerId,ctrlVendor, ctrlModel, "Promise", ctrlFwVersion,"Not Available",ctrlSerialNo);
																	// raidId ties the controller row to the system.
																	SANDBUtil.addRaidControllerRow(ctlrObject, raidControllerId, raidId, controllerName, ctrlStatus, noOfPorts,"Not Available","Not Available","Not Available","Not Available");
																	PromiseRaidUtil.addPromiseRaidControllerRow(ctlrObject,raidControllerId,ctrlIndex,ctrlPartNo,ctrlHWRevision,ctrlScsiProtocol,ctrlBootLoader,ctrlSoftWare,ctrlRole,ctrlMemoryType,ctrlMemorySize,ctrlFlashType,ctrlFlashSize,ctrlRamType,ctrlRamSize,ctrlReadLineStatus);
																	// A failed add is only printed, and the controller's
																	// ports are still modelled against raidControllerId.
																	try
																	{
																		DataAccess.add(ctlrObject);
																	} catch (Exception e)
																	{
																		e.printStackTrace();
																	}

																	// Adding Controller Ports...
																	DataObject ctlrPortObject = DataAccess.constructDataObject();
																	target.setObjectIDList(controllerPort_info);

																	SnmpVarBind[] ctrlPortInfoVarBindArray = null;
																	// The whole port table is walked once for each
																	// matching controller.
																	SnmpVarBind[][] ctrlPortInfo = (SnmpVarBind[][]) target.snmpGetAllVariableBindings();

																	if(ctrlPortInfo!= null)
																	{
																		try{
																			for(int f=0;f<ctrlPortInfo.length; f++)
																			{
																				String ctrlPortId = "";
																				String ctrlPortChannelIndex = "";
																				String ctrlPortType = "";
																				String ctrlPortLinkStatus = "";
																				String ctrlPortLinkSpeed = "";
																				String ctrlPortAddress = "";
																				String ctrlPortSignalStrength = "";
																				ctrlPortInfoVarBindArray= ctrlPortInfo[f];
																				ctrlPortId = PromiseRaidUtil.getInstanceString(ctrlPortInfoVarBindArray[0]);

																				// A port must match both the RAID instance, through
																				// getInstanceIndexFromEnSubDiv, and this
																				// controller's index, through getInstanceIndex.
																				if( instanceID.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(ctrlPortInfoVarBindArray[0])))
																				{
																					if(ctrlIndex.equals(PromiseRaidUtil.getInstanceIndex(ctrlPortInfoVarBindArray[0])))
																					{
																						SnmpVar ctrlPortVarArr[]= null;

																						ctrlPortVarArr = SnmpUtil.getVariablesFromVarBinds(ctrlPortInfoVarBindArray);

																						if(ctrlPortVarArr != null)
																						{
																							String ctrlPortResultArr [] = null;
																							ctrlPortResultArr = SnmpUtil.processResponse(ctrlPortVarArr);

																							ctrlPortChannelIndex = ctrlPortResultArr[0];
																							// Type and link status arrive as numeric codes and
																							// are mapped to text. A non-integer throws and stops
																							// the remaining ports of this controller.
																							ctrlPortType = PromiseRaidUtil.getCtrlPortType(Integer.parseInt(ctrlPortResultArr[1]));
																							ctrlPortLinkStatus = PromiseRaidUtil.getCtrlLinkStatus(Integer.parseInt(ctrlPortResultArr[2]));
																							ctrlPortLinkSpeed = ctrlPortResultArr[3];
																							ctrlPortAddress = ctrlPortResultArr[4];
																							ctrlPortSignalStrength = ctrlPortResultArr[5];

																							// Port id 2 under H_RAID1_CONTROLLER1 gives
																							// H_RAID1_CONTROLLER1_PORT2.
																							String ctrlPortName = controllerName +"_"+"PORT"+ctrlPortId;

																							out.info("ctrlPortId :: "+ctrlPortId);
																							out.info("ctrlPortChannelIndex :: "+ctrlPortChannelIndex);
																							out.info("ctrlPortType :: "+ctrlPortType);
																							out.info("ctrlPortLinkStatus :: "+ctrlPortLinkStatus);
																							out.info("ctrlPortLinkSpeed :: "+ctrlPortLinkSpeed);
																							out.info("ctrlPortAddress :: "+ctrlPortAddress);
																							out.info("ctrlPortSignalStrength :: "+ctrlPortSignalStrength);
																							out.info("ctrlPortName :: "+ctrlPortName);

																							//Adding PortMO
																							TopoObject portMO = new TopoObject();
																							portMO.setName(ctrlPortName);
																							portMO.setDisplayName(ctrlPortName);
																							portMO.setType("RAIDControllerPort");
																							portMO.setIpAddress(ipAddr);
																							portMO.setCommunity(community);
																							portMO.setTester("usertest");
																							portMO.setSnmpport(port);
																							portMO.setUserProperty("modelId",modelId);
																							portMO.setUserProperty("timeout", timeout+"");
																							portMO.setUClass(moProps.getProperty("statusPoller"));
																							portMO.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
																							portMO.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
																							//setting the parent key
																							portMO.setParentKey(controllerName);
																							// A failed topology add is logged, and the port's
																							// database rows are still collected.
																							try
																							{
																								topoApi.addObject(portMO);
																							}
																							catch(Exception ex)
																							{
																								out.warning("[PromiseModeller - modelCtrlPorts] Exception while adding fc port topo object");
																								ex.printStackTrace();
																							}
																							// Each port gets its own managed-object row stamped
																							// with the current time.
																							Object portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrPortObject, ctrlPortName, "NULL", "Not Available", System.currentTimeMillis()+"");
																							// Link speed is stored with the unit Mb/s.
																							SANDBUtil.addPortRow(ctlrPortObject, portDeviceId, ctrlPortId, ctrlPortLinkStatus, ctrlPortLinkSpeed, "Mb/s");
																							// Links the port to its controller through
																							// raidControllerId.
																							SANDBUtil.addRaidControllerPortRow(ctlrPortObject,raidControllerId, portDeviceId);
																							SANDBUtil.addFcPortRow(ctlrPortObject,portDeviceId,ctrlPortId,ctrlPortType);
																							// The FC info row records the port name, the system
																							// name and the role Storage System.
																							SANDBUtil.addFcInfoRow(ctlrPortObject, portDeviceId,"Not Available",ctrlPortName,raidName,"Storage System");
																							PromiseRaidUtil.addPromiseControllerPortRow(ctlrPortObject,raidControllerId, portDeviceId,ctrlPortChannelIndex,ctrlPortAddress,ctrlPortSignalStrength);
																						}
																						else
																						{
																							out.warning("ctrlPortVarArr is Null "+target.getErrorString());
																						}
																					}
																				}
																			}
																		} catch (Exception e) {
																			out.warning("Exception while trying to get controllerport Info ");
																			e.printStackTrace();
																		}
																		// The add runs even after an exception in the loop,
																		// so the ports gathered before it are still stored.
																		try
																		{
																			DataAccess.add(ctlrPortObject);
																		} catch (Exception e) {
																			e.printStackTrace();
																		}
																	}
																	else
																	{
																		// A null port walk logs the error, and the next
																		// controller row follows.
																		out.warning("[PromiseModeller - controllerPort Modelling] ctrlPortInfo is Null "+target.getErrorString());
																	}
																}
																else
																{
																	out.warning("Raidcontroller values are null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get RaidController values");
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Raid controller values are null :: "+target.getErrorString());
												}
												//Adding Disk Drive rows...
												DataObject diskObject = DataAccess.constructDataObject();
												target.setObjectIDList(PromiseRaidUtil.DISK_INFO);

												SnmpVarBind diskDriveInfo[][]= (SnmpVarBind[][])target.snmpGetAllVariableBindings();
												if(diskDriveInfo != null)
												{
													try{
														for(int k=0;k<diskDriveInfo.length;k++)
														{
															String diskId = "";
															String diskModel = "";
															String diskState = "";
															String diskCapacity = "";
															String diskSerialNo = "";
															String diskFWVersion = "";
															String diskProtocolVersion = "";
															String diskBlockSize = "";
															String diskConfigurableCapacity = "";
															String diskUsedCapacity = "";
															String diskInterfaceType = "";
															String diskPowerSavingLevel = "";
															String diskSmartStatus = "";
															String diskFreeCapacity = "";
															SnmpVarBind[] diskDriveVarBindArr = null;
															diskDriveVarBindArr = diskDriveInfo[k];

															// diskId, the row's own id, becomes the display name
															// and the last part of the MO name.
															diskId = PromiseRaidUtil.getInstanceString(diskDriveVarBindArr[0]);

															// Disks match the instance on getInstanceIndex, as
															// controllers do.
															if( instanceID.equals(PromiseRaidUtil.getInstanceIndex(diskDriveVarBindArr[0])))
															{
																SnmpVar diskDriveVarArr[] = null;

																diskDriveVarArr = SnmpUtil.getVariablesFromVarBinds(diskDriveVarBindArr);

																if(diskDriveVarArr!=null)
																{
																	String diskResultArr[] = null;
																	diskResultArr = SnmpUtil.processResponse(diskDriveVarArr);
																	diskModel = diskResultArr[0];
																	diskState = diskResultArr[1];
																	// Indices 2, 7 and 8 are read from the raw variables
																	// rather than the processed strings and must be
																	// SnmpCounter64. Any other type throws and ends the
																	// disk walk.
																	diskCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)diskDriveVarArr[2]).getNumericValueAsString()) ;
																	diskSerialNo = diskResultArr[3];
																	diskFWVersion =  diskResultArr[4];
																	diskProtocolVersion =  diskResultArr[5];
																	diskBlockSize = diskResultArr[6];
																	diskConfigurableCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)diskDriveVarArr[7]).getNumericValueAsString());
																	diskUsedCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)diskDriveVarArr[8]).getNumericValueAsString());
																	// Indices 9 to 11 are numeric codes mapped to text;
																	// a non-integer throws and ends the disk walk.
																	diskInterfaceType = PromiseRaidUtil.getDiskInterfaceType(Integer.parseInt(diskResultArr[9]));
																	diskPowerSavingLevel = PromiseRaidUtil.getDiskPowerSavingLevel(Integer.parseInt(diskResultArr[10]));
																	diskSmartStatus = PromiseRaidUtil.getDiskSmartStatus(Integer.parseInt(diskResultArr[11]));
																	// This value is the difference of the two
																	// counters, passed through
																	// convertBytesIntoKbUptoPb like the other
																	// capacities. For example, 1000000 minus 400000 is
																	// passed in as "600000". Values that do not parse as
																	// long throw and end the disk walk.
																	diskFreeCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb((Long.parseLong(((SnmpCounter64)diskDriveVarArr[7]).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64)diskDriveVarArr[8]).getNumericValueAsString()))+"");

																	out.info("diskId :: "+diskId);
																	out.info("diskModel :: "+diskModel);
																	out.info("diskState :: "+diskState);
																	out.info("diskCapacity :: "+diskCapacity);
																	out.info("diskSerialNo :: "+diskSerialNo);
																	out.info("diskFWVersion :: "+diskFWVersion);
																	out.info("diskProtocolVersion :: "+diskProtocolVersion);
																	out.info("diskBlockSize :: "+diskBlockSize);
																	out.info("diskConfigurableCapacity :: "+diskConfigurableCapacity);
																	out.info("diskUsedCapacity :: "+diskUsedCapacity);
																	out.info("diskInterfaceType :: "+diskInterfaceType);
																	out.info("diskPowerSavingLevel :: "+diskPowerSavingLevel);
																	out.info("diskSmartStatus :: "+diskSmartStatus);
																	out.info("diskFreeCapacity :: "+diskFreeCapacity);

																	// Add Disk through SANDiskUtil
																	Properties diskProp = new Properties();
																	// System id 5 and disk 3 give DISK_5_3.
																	String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskId;

																	out.info("[ PromiseRaidModeller - modelData ] Disk MO Name = " + diskMOName);

																	// SANDiskUtil.addDiskDrive receives these properties
																	// together with modelId and raidId and builds the
																	// disk's rows into diskObject.
																	diskProp.put("MO_PARENT_NAME", raidName);
																	diskProp.put("MO_NAME", diskMOName);
																	diskProp.put("MO_DISPLAY_NAME", diskId);
																	diskProp.put("MO_TYPE", "DISK");
																	diskProp.put("MO_IS_CONTAINER", "false");
																	diskProp.put("MO_MODEL_ID", modelId);
																	diskProp.put("MODEL", diskModel);
																	diskProp.put("FIRMWARE_VERSION", diskFWVersion);
																	diskProp.put("SERIAL_NUMBER", diskSerialNo);
																	// Properties rejects null values. If the id could
																	// not be unwrapped above, this put throws and the
																	// disk walk ends.
																	diskProp.put("PARENT_ID", raidDeviceIdInLong);
																	diskProp.put("DISK_TYPE", diskInterfaceType);
																	diskProp.put("RAW_CAPACITY", diskCapacity);
																	diskProp.put("CONFIGURED_CAPACITY", diskConfigurableCapacity);
																	diskProp.put("USED_CAPACITY", diskUsedCapacity);
																	diskProp.put("FREE_CAPACITY", diskFreeCapacity);
																	diskProp.put("POWER_SUPPLY_LEVEL", diskPowerSavingLevel);
																	diskProp.put("ONLINE_STATE", diskState);
																	diskProp.put("PROTOCOL_VERSION", diskProtocolVersion);
																	diskProp.put("SMART_STATUS", diskSmartStatus);

																	SANDiskUtil.addDiskDrive(diskObject, modelId, raidId, diskProp);
																}
																else
																{
																	out.warning("diskDriveVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get DiskDrive info");
														e.printStackTrace();
													}
													// Runs even when the walk stopped early, so disks
													// collected before the exception are kept.
													try {
														DataAccess.add(diskObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													// A null disk walk logs the error, and the pool
													// section still runs.
													out.warning("DiskDrive Info is NULL ::"+target.getErrorString());
												}
												//Adding Storage Pool rows...
												DataObject spObject = DataAccess.constructDataObject();
												target.setObjectIDList(storagePool_info);

												SnmpVarBind raidStoragePoolInfo[][]= (SnmpVarBind[][])target.snmpGetAllVariableBindings();
												if(raidStoragePoolInfo != null)
												{
													try{
														for(int n=0;n< raidStoragePoolInfo.length;n++)
														{
															String stPoolOpStatus = "";
															String stPoolPhysicalCapacity = "";
															String stPoolConfCapacity = "";
															String stPoolFreeCapcity = "";
															String stPoolMPEnabled = "";
															String stPoolPDMEnabled = "";
															String stPoolNoOfDrives = "";
															String stPoolNoOfLogicalDrives = "";
															String stPoolWWN = "";
															String stPoolPMEnabled = "";
															String stPoolIndex = "";
															String stPoolUsedCapacity  = "";

															SnmpVarBind[] raidStoragePoolVarBindArray = null;
															raidStoragePoolVarBindArray= raidStoragePoolInfo[n];
															stPoolIndex = PromiseRaidUtil.getInstanceString(raidStoragePoolVarBindArray[0]);

															// Pools match the instance on getInstanceIndex.
															if( instanceID.equals(PromiseRaidUtil.getInstanceIndex(raidStoragePoolVarBindArray[0])))
															{
																SnmpVar stPoolVarArr[] = null;
																stPoolVarArr = SnmpUtil.getVariablesFromVarBinds(raidStoragePoolVarBindArray);

																if(stPoolVarArr!=null)
																{
																	String stPoolResultArr [] = null;
																	stPoolResultArr = SnmpUtil.processResponse(stPoolVarArr);

																	stPoolOpStatus = stPoolResultArr[0];
																	// Indices 1 to 3 are the physical, configured and
																	// free capacities, each cast to SnmpCounter64 and
																	// passed through convertBytesIntoKbUptoPb.
																	stPoolPhysicalCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)stPoolVarArr[1]).getNumericValueAsString());
																	stPoolConfCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)stPoolVarArr[2]).getNumericValueAsString());
																	stPoolFreeCapcity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)(Object)stPoolVarArr[3]).getNumericValueAsString());
																	stPoolMPEnabled = stPoolResultArr[4];
																	stPoolPDMEnabled = stPoolResultArr[5];
																	stPoolNoOfDrives = stPoolResultArr[6];
																	stPoolNoOfLogicalDrives = stPoolResultArr[7];
																	stPoolWWN = stPoolResultArr[8];
																	stPoolPMEnabled = stPoolResultArr[9];
																	// Used capacity is configured minus free: 5000 and
																	// 2000 give "3000" before conversion. A value that
																	// does not parse as long throws and ends the pool
																	// walk.
																	stPoolUsedCapacity  = PromiseRaidUtil.convertBytesIntoKbUptoPb((Long.parseLong(((SnmpCounter64)(Object)stPoolVarArr[2]).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64)(Object)stPoolVarArr[3]).getNumericValueAsString()))+"");

																	out.info("stPoolOpStatus :: "+stPoolOpStatus);
																	out.info("stPoolPhysicalCapacity :: "+stPoolPhysicalCapacity);
																	out.info("stPoolConfCapacity :: "+stPoolConfCapacity);
																	out.info("stPoolFreeCapcity :: "+stPoolFreeCapcity);
																	out.info("stPoolMPEnabled :: "+stPoolMPEnabled);
																	out.info("stPoolPDMEnabled :: "+stPoolPDMEnabled);
																	out.info("stPoolNoOfDrives :: "+stPoolNoOfDrives);
																	out.info("stPoolNoOfLogicalDrives :: "+stPoolNoOfLogicalDrives);
																	out.info("stPoolWWN :: "+stPoolWWN);
																	out.info("stPoolPMEnabled :: "+stPoolPMEnabled);
																	out.info("stPoolIndex :: "+stPoolIndex);
																	out.info("stPoolUsedCapacity :: "+stPoolUsedCapacity);

																	// Each pool row is keyed to raidId with the pool's
																	// own index.
																	PromiseRaidUtil.addPromiseDiskArrayRow(spObject, raidId, stPoolIndex, stPoolOpStatus, stPoolPhysicalCapacity, stPoolConfCapacity, stPoolFreeCapcity, stPoolUsedCapacity, stPoolMPEnabled, stPoolPDMEnabled, stPoolNoOfDrives, stPoolNoOfLogicalDrives, stPoolWWN, stPoolPMEnabled);
																}
																else
																{
																	out.warning("StorageInfo Value is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get StoragePoolValues.");
														e.printStackTrace();
													}
													// Added after the loop, so pools gathered before an
													// exception are still stored.
													try {
														DataAccess.add(spObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("raidStoragePool is Null :: "+target.getErrorString());
												}

												//Adding Enclosure rows...
												DataObject enclosureObject = DataAccess.constructDataObject();

												// Enclosure rows match the instance on
												// getInstanceIndex, as controllers and disks do.
												target.setObjectIDList(enclosure_info);

												SnmpVarBind[] enclosureInfoVarBind = null;
												SnmpVarBind enclosureInfo[][] = (SnmpVarBind[][])target.snmpGetAllVariableBindings();

												if(enclosureInfo != null)
												{
													try{
														for(int g=0;g< enclosureInfo.length;g++)
														{
															String enclosureId = "";
															String enclosureType = "";
															String enclosureStatus = "";

															enclosureInfoVarBind =enclosureInfo[g];
															// The row's own id becomes the enclosure id stored
															// with its type and status.
															enclosureId = PromiseRaidUtil.getInstanceString(enclosureInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndex(enclosureInfoVarBind[0])))
															{
																SnmpVar enclosureVarArr[] = null;
																enclosureVarArr = SnmpUtil.getVariablesFromVarBinds(enclosureInfoVarBind);
																if(enclosureVarArr!= null)
																{
																	String enclosureResultArr [] = null;
																	enclosureResultArr = SnmpUtil.processResponse(enclosureVarArr);

																	enclosureType = enclosureResultArr[0];
																	enclosureStatus = enclosureResultArr[1];

																	out.info("enclosureId :: "+enclosureId);
																	out.info("enclosureType :: "+enclosureType);
																	out.info("enclosureStatus :: "+enclosureStatus);

																	PromiseRaidUtil.addPromiseEnclosureRow(enclosureObject, raidId, enclosureId, enclosureType, enclosureStatus);
																}
																else
																{
																	out.warning("enclosureVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get Enclosure info");
														e.printStackTrace();
													}
													// As in the other sections, one add stores every
													// enclosure gathered.
													try {
														DataAccess.add(enclosureObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Enclosure info is Null :: "+target.getErrorString());
												}

												//Adding Fan rows...
												DataObject fanObject = DataAccess.constructDataObject();

												// Fans, power supplies, temperature sensors and
												// batteries share one pattern. The instance is
												// matched with getInstanceIndexFromEnSubDiv, and the
												// enclosure id is taken from getInstanceIndex of the
												// same varbind.
												target.setObjectIDList(fan_info);
												SnmpVarBind[] fanInfoVarBind = null;
												SnmpVarBind fanInfo[][]= (SnmpVarBind[][])target.snmpGetAllVariableBindings();

												if(fanInfo !=null)
												{
													try{
														for(int h=0;h<fanInfo.length; h++)
														{
															String enclosureId = "";
															String fanId = "";
															String fanType = "";
															String fanStatus = "";
															String fanSpeed = "";

															fanInfoVarBind =fanInfo[h];
															fanId = PromiseRaidUtil.getInstanceString(fanInfoVarBind[0]);
															enclosureId =  PromiseRaidUtil.getInstanceIndex(fanInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(fanInfoVarBind[0])))
															{
																SnmpVar fanVarArr[]= null;
																fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanInfoVarBind);
																if(fanVarArr!= null)
																{
																	String fanResultArr [] = null;
																	fanResultArr = SnmpUtil.processResponse(fanVarArr);

																	// Index 0 is a numeric fan type code; a non-integer
																	// throws and ends the fan walk.
																	fanType = PromiseRaidUtil.getFanType(Integer.parseInt(fanResultArr[0]));
																	fanStatus = fanResultArr[1];
																	fanSpeed = fanResultArr[2];

																	out.info("enclosureId :: "+enclosureId);
																	out.info("fanType :: "+fanType);
																	out.info("fanStatus :: "+fanStatus);
																	out.info("fanSpeed :: "+fanSpeed);

																	// The fan row carries both its own id and its
																	// enclosure id.
																	PromiseRaidUtil.addPromiseFanRow(fanObject, raidId, enclosureId, fanId, fanType, fanStatus, fanSpeed);
																}
																else
																{
																	out.warning("fanVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get Fan info");
														e.printStackTrace();
													}
													try {
														DataAccess.add(fanObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Fan info is Null :: "+target.getErrorString());
												}

												//Adding Power Supply rows...
												DataObject psObject = DataAccess.constructDataObject();

												// One column only, so the status sits at result
												// index 0.
												target.setObjectIDList(powerSupply_info);
												SnmpVarBind[] powerSupInfoVarBind = null;
												SnmpVarBind powerSupInfo[][] = (SnmpVarBind[][]) target.snmpGetAllVariableBindings();

												if(powerSupInfo != null)
												{
													try{
														for(int v=0;v<powerSupInfo.length; v++)
														{
															String enclosureId = "";
															String psId = "";
															String psStatus = "";
															powerSupInfoVarBind =powerSupInfo[v];
															psId  = PromiseRaidUtil.getInstanceString(powerSupInfoVarBind[0]);
															enclosureId = PromiseRaidUtil.getInstanceIndex(powerSupInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(powerSupInfoVarBind[0])))
															{
																SnmpVar powerSupVarArr[] = null;
																powerSupVarArr = SnmpUtil.getVariablesFromVarBinds(powerSupInfoVarBind);
																if (powerSupVarArr!= null)
																{
																	String psResultArr[]= null;
																	psResultArr = SnmpUtil.processResponse(powerSupVarArr);
																	psStatus = psResultArr[0];

																	out.info("enclosureId :: "+enclosureId);
																	out.info("psId :: "+psId);
																	out.info("psStatus :: "+psStatus);

																	// The power supply row stores its enclosure id, its
																	// own id and the status.
																	PromiseRaidUtil.addPromisePowerSupplyRow(psObject, raidId, enclosureId, psId, psStatus);
																}
																else
																{
																	out.warning("powerSupVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get Power Supply info");
														e.printStackTrace();
													}
													try {
														DataAccess.add(psObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Power Supply info is Null :: "+target.getErrorString());
												}

												//Adding Temperature Sensor rows...
												DataObject sensorObject = DataAccess.constructDataObject();

												// Sensors follow the same matching as power supplies
												// and store a single status value.
												target.setObjectIDList(tempSensor_info);
												SnmpVarBind[] tempSenInfoVarBind = null;
												SnmpVarBind tempSenInfo[][] = (SnmpVarBind[][]) target.snmpGetAllVariableBindings();

												if(tempSenInfo != null)
												{
													try{
														for(int v=0;v<tempSenInfo.length; v++)
														{
															String  enclosureId = "";
															String  tempSenId = "";
															String  tempSenStatus = "";

															tempSenInfoVarBind =tempSenInfo[v];
															tempSenId  = PromiseRaidUtil.getInstanceString(tempSenInfoVarBind[0]);
															enclosureId = PromiseRaidUtil.getInstanceIndex(tempSenInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(tempSenInfoVarBind[0])))
															{
																SnmpVar tempSenVarArr[] = null;
																tempSenVarArr = SnmpUtil.getVariablesFromVarBinds(tempSenInfoVarBind);
																if (tempSenVarArr!= null)
																{
																	String tempSenResultArr[]= null;
																	tempSenResultArr = SnmpUtil.processResponse(tempSenVarArr);
																	tempSenStatus = tempSenResultArr[0];

																	out.info("enclosureId :: "+enclosureId);
																	out.info("tempSenId :: "+tempSenId);
																	out.info("tempSenStatus :: "+tempSenStatus);

																	// The sensor row stores its enclosure id, its own id
																	// and the status.
																	PromiseRaidUtil.addPromiseTempSensorRow(sensorObject, raidId, enclosureId, tempSenId, tempSenStatus);
																}
																else
																{
																	out.warning("powerSupVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get Temp Sensor info");
														e.printStackTrace();
													}
													try {
														DataAccess.add(sensorObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Temp Sensor info is Null :: "+target.getErrorString());
												}

												//Adding Battery rows...
												DataObject batteryObject = DataAccess.constructDataObject();

												// Batteries match the instance on
												// getInstanceIndexFromEnSubDiv and take the
												// enclosure id from getInstanceIndex.
												target.setObjectIDList(battery_info);
												SnmpVarBind[] batteryInfoVarBind = null;
												SnmpVarBind batteryInfo[][]= (SnmpVarBind[][]) target.snmpGetAllVariableBindings();

												if(batteryInfo != null)
												{
													try{
														for(int v=0;v<batteryInfo.length; v++)
														{
															String enclosureId = "";
															String batteryId = "";
															String batterySerialNo = "";
															String batteryManufacturer = "";
															String batteryName = "";
															String batteryChemistryType = "";
															String batteryChargeTemp = "";
															String batteryDischargeTemp = "";
															String batteryChargingCount = "";
															String batteryStatus = "";
															String batteryCellType = "";
															String batteryHoldTime = "";

															batteryInfoVarBind =batteryInfo[v];
															batteryId  = PromiseRaidUtil.getInstanceString(batteryInfoVarBind[0]);
															enclosureId = PromiseRaidUtil.getInstanceIndex(batteryInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(batteryInfoVarBind[0])))
															{
																SnmpVar batteryVarArr[] = null;
																batteryVarArr = SnmpUtil.getVariablesFromVarBinds(batteryInfoVarBind);
																if (batteryVarArr != null)
																{
																	String batteryResultArr [] = null;
																	batteryResultArr = SnmpUtil.processResponse(batteryVarArr);

																	batterySerialNo = batteryResultArr[0];
																	batteryManufacturer = batteryResultArr[1];
																	batteryName = batteryResultArr[2];
																	batteryChemistryType = batteryResultArr[3];
																	batteryChargeTemp = batteryResultArr[4];
																	batteryDischargeTemp = batteryResultArr[5];
																	batteryChargingCount = batteryResultArr[6];
																	batteryStatus = batteryResultArr[7];
																	// Index 8 is a numeric cell type code mapped to
																	// text, and index 9 gets a unit, so 72 becomes "72
																	// hours".
																	batteryCellType = PromiseRaidUtil.getBatteryCellType(Integer.parseInt(batteryResultArr[8]));
																	batteryHoldTime = batteryResultArr[9]+" hours";

																	out.info("enclosureId :: "+enclosureId);
																	out.info("batteryId :: "+batteryId);
																	out.info("batterySerialNo :: "+batterySerialNo);
																	out.info("batteryManufacturer :: "+batteryManufacturer);
																	out.info("batteryName :: "+batteryName);
																	out.info("batteryChemistryType :: "+batteryChemistryType);
																	out.info("batteryChargeTemp :: "+batteryChargeTemp);
																	out.info("batteryDischargeTemp :: "+batteryDischargeTemp);
																	out.info("batteryChargingCount :: "+batteryChargingCount);
																	out.info("batteryStatus :: "+batteryStatus);
																	out.info("batteryCellType :: "+batteryCellType);
																	out.info("batteryHoldTime :: "+batteryHoldTime);

																	// Each battery row is keyed to raidId, its enclosure
																	// id and its own id.
																	PromiseRaidUtil.addPromiseBatteryRow(batteryObject, raidId, enclosureId, batteryId, batterySerialNo, batteryManufacturer, batteryName, batteryChemistryType, batteryChargeTemp, batteryDischargeTemp, batteryChargingCount,batteryStatus, batteryCellType, batteryHoldTime);
																}
																else
																{
																	out.warning("batteryVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get Battery info");
														e.printStackTrace();
													}
													try {
														DataAccess.add(batteryObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("Battery info is Null :: "+target.getErrorString());
												}

												//Adding UPS rows...
												DataObject upsObject = DataAccess.constructDataObject();

												// UPS rows match the instance on getInstanceIndex
												// and carry no enclosure id.
												target.setObjectIDList(ups_info);

												SnmpVarBind upsInfoVarBind[] = null;
												SnmpVarBind upsInfo[][]= (SnmpVarBind[][]) target.snmpGetAllVariableBindings();

												if(upsInfo != null)
												{
													try{
														for(int w=0; w<upsInfo.length;w++)
														{
															String upsId = "";
															String upsStatus = "";
															String upsModel = "";
															String upsSerialNo = "";
															String upsFWVersion = "";
															String upsManufacturerDate = "";
															String upsLineRating = "";
															String upsLoadingRatio = "";

															upsInfoVarBind = upsInfo[w];
															upsId = PromiseRaidUtil.getInstanceString(upsInfoVarBind[0]);

															if( instanceID.equals(PromiseRaidUtil.getInstanceIndex(upsInfoVarBind[0])))
															{
																SnmpVar upsVarArr[] = null;
																upsVarArr = SnmpUtil.getVariablesFromVarBinds(upsInfoVarBind);
																if(upsVarArr!= null)
																{
																	String upsResultArr[] = null;
																	upsResultArr = SnmpUtil.processResponse(upsVarArr);
																	upsStatus = upsResultArr[0];
																	upsModel = upsResultArr[1];
																	upsSerialNo = upsResultArr[2];
																	upsFWVersion = upsResultArr[3];
																	upsManufacturerDate = upsResultArr[4];
																	upsLineRating = upsResultArr[5];
																	upsLoadingRatio = upsResultArr[6];

																	out.info("upsId :: "+upsId);
																	out.info("upsStatus :: "+upsStatus);
																	out.info("upsModel :: "+upsModel);
																	out.info("upsSerialNo :: "+upsSerialNo);
																	out.info("upsFWVersion :: "+upsFWVersion);
																	out.info("upsManufacturerDate :: "+upsManufacturerDate);
																	out.info("upsLineRating :: "+upsLineRating);
																	out.info("upsLoadingRatio :: "+upsLoadingRatio);

																	// The UPS row stores the seven values in the order
																	// of ups_info.
																	PromiseRaidUtil.addPromiseUPSRow(upsObject, raidId, upsId, upsStatus, upsModel, upsSerialNo, upsFWVersion, upsManufacturerDate, upsLineRating, upsLoadingRatio);
																}
																else
																{
																	out.warning("upsVarArr is Null :: "+target.getErrorString());
																}
															}
														}
													} catch (Exception e) {
														out.warning("Exception while trying to get UPS info");
														e.printStackTrace();
													}
													try {
														DataAccess.add(upsObject);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
												else
												{
													out.warning("UPS info is Null :: "+target.getErrorString());
												}
											}
										}
										else
										{
											// A null row logs the target's error string and the
											// loop moves on.
											out.warning("raidInfoVarBindArr is Null"+target.getErrorString());
										}
									} catch (Exception e) {
										out.warning("Exception while trying to get Raid_"+p+" info");
										e.printStackTrace();
									}
								}
							} catch (Exception e) {
								out.warning("Exception while trying to get Raid info values");
								e.printStackTrace();
							}
						}
						else
						{
							out.warning("Raid info is Null:: "+target.getErrorString());
						}
					}
				}
			}
			else
			{
				// With no instance walk there is nothing to model, yet the method still returns
				// true below.
				out.warning("Raid Instance are null ::"+target.getErrorString());
				out.warning(target.getErrorString());
			}
			target.releaseResources();
			// The result is true unless the RAID name was already present or its rows failed to
			// add, even if no instance matched or every section failed.
			return true;
		}catch(Exception e)
		{
			// An exception escaping the loops, such as one from the instance or system walk, is
			// printed and the target released. The method still reports true.
			e.printStackTrace();
			target.releaseResources();
		}
		// Reached only through the catch above.
		return true;
	}
}
