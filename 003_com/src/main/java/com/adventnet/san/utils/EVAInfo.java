package com.adventnet.san.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Model of an EVA array read from the Properties that EVAParser makes of sssu and evaperf output.
 * Each text member of an element is read from the key that is its own name in lower case
 * ("operationalState" from "operationalstate"); a value that the output does not give reads "Not
 * Available". The element name comes from "Name", which the callers set to the listed name.
 * Repeated parts (ports, fans, sensors, presentations) come from the numbered sections. Capacities
 * in GB are also kept in TB. The evaperf members stay null until their table is parsed.
 */
public class EVAInfo
{
	public static final String NOT_AVAILABLE = "Not Available";

	public EVARaidInfo evaRaidInfo = new EVARaidInfo();
	public EVAVirtualDisk[] evavirtualdisk = new EVAVirtualDisk[0];
	public EVAHostInfo[] evahostinfo = new EVAHostInfo[0];
	public EVALunInfo[] evaluninfo = new EVALunInfo[0];
	public EVADiskInfo[] evaDiskInfo = new EVADiskInfo[0];
	public EVADiskGroupInfo[] evadiskgroupinfo = new EVADiskGroupInfo[0];
	public EVARaidControllerInfo[] evaRaidControllerInfo = new EVARaidControllerInfo[0];
	public EVADiskEnclosure[] evaDiskEnclosure = new EVADiskEnclosure[0];

	public EVAPerfArrayStatus evaperfarrstatus = null;
	public EVAControllerStatus[] evaControllerStatus = null;
	public EVAVirtualDiskPerf[] evaVirtualDiskPerf = null;
	public EVAHostPortStats[] evaperfHostPortStats = null;
	public EVAPhyDiskStats[] evaPhyDiskStats = null;
	public EVADiskGroupPerf[] diskGroupPerf = null;

	public static class EVARaidInfo
	{
		public String name, ID, licenses, operationalState, totalStorageSpace, storageSpaceUsed, availableStorageSpace;
		public String deviceAdditionPolicy, consoleLunId, controllerTime, comments, elementRefreshStatus, nodeWWN;
		public double systemTotalStorageSpace, systemUsedStorageSpace, systemFreeStorageSpace, systemConfiguredStorageSpace;
	}

	public static class EVAVirtualDisk
	{
		public String vdiskName, ID, familyName, hexUUID, WWLunName, diskType, diskGroup, requestedCapacity, usedCapacity;
		public String osUnitID, redundancy, readCachePolicy, writeCachePolicy, writeProtect, sharingRelationship;
		public String enableDisable, preferredPath, comments, operationalState, createdTime, remoteVdisk;
		/** Host, LUN and presentation name of each presentation. */
		public String[][] vdiskPresentation;
	}

	public static class EVAHostInfo
	{
		public String hostName, ID, ipAddress, status, operatingSystem, comments;
		/** Port name and WWN of each FC port. */
		public String[][] fcPort;
		/** Id, vdisk name and LUN of each presentation. */
		public String[][] presentation;
	}

	public static class EVALunInfo
	{
		public String lunname, ID, storageName, storageClientName;
	}

	public static class EVADiskInfo
	{
		public String diskName, ID, manufacturer, modelNumber, firmwareVersion, type, formattedCapacity, operationalState;
		public String diskGroup, comments, requestedUsage, actualUsage, occupancy, migrationState, failurePrediction;
		public String mediaAccessible, loopPair;
	}

	public static class EVADiskGroupInfo
	{
		public String diskgroupName, ID, operationalState, totalDisks, totalCapacity, occupancy, occupancyAlarmLevel;
		public String diskGroupDiskType, diskFailureProtectionLevel, actualProtectionLevel, requestedProtectionLevel;
		public String levelingState, levelingProgress, rssDiskState, comments;
	}

	public static class EVARaidControllerInfo
	{
		public String name, operationalState, modelNumber, manufacturer, firmwareRevision, type, serialNo;
		public String storageCellParticipation, shelfID, comments, cacheOperationalState, cacheCapacityRead;
		public String cacheCapacityWrite, cacheMirrorConnection, sensor1Of12C, sensor2Of12C, processorSensor;
		public String weightedAverage, fanTripPoint, voltage12VDC, voltage5VDC, voltage33VDC, voltage25VDC, voltage20VDC;
		/** Name, WWN, topology, state and speed of each host port. */
		public String[][] hostPorts;
		/** Per loop pair, its two device ports: name, WWID, loop id, state and AL_PA. */
		public String[][][] devicePorts;
		/** Name, installed, set speed and actual speed of each fan. */
		public String[][] fan;
	}

	public static class EVADiskEnclosure
	{
		public String name, shelfId, cabinetSlotID, cabinetID, loopPair, emuOperationalState, emuFirmwareVersion;
		public String ps1OperationalState, ps2OperationalState, ps1failurePredicted, ps2failurePredicted;
		/** Per power supply, its two outputs: name, voltage, current, over-voltage warning and critical, under-voltage warning and critical, over-current warning and critical. */
		public String[][][] powerSupply;
		/** Name, state, failure predicted, swap bit, output link, input link and enabled of each FC port. */
		public String[][] fcports;
		/** Name, type, status, temperature, under warning and critical, over warning and critical of each sensor. */
		public String[][] sensor;
		/** Name, state, failure predicted, requested and actual speed of each fan. */
		public String[][] fan;
	}

	public static class EVAPerfArrayStatus
	{
		public long totalHostReqs, totalHostMB;
	}

	public static class EVAControllerStatus
	{
		public String ctlr, serialNo;
		public long cpuPercent, dataPercent;
	}

	public static class EVAVirtualDiskPerf
	{
		public String lun, ctlr;
		public long readHitReq, readHitMB, readHitLatency, readMissReq, readMissMB, readMissLatency;
		public long writeReq, writeMB, writeLatency, flushMB, mirrorMB, prefetchMB;
	}

	public static class EVAHostPortStats
	{
		public String name, ctlr;
		public long readReq, readMB, readLatency, writeReq, writeMB, writeLatency, averageQueueDepth;
	}

	public static class EVAPhyDiskStats
	{
		public String enc, bay, id, ctlr;
		public long driveQueueDepth, driveLatency, readReq, readMB, readLatency, writeReq, writeMB, writeLatency;
	}

	public static class EVADiskGroupPerf
	{
		public String diskGroup, ctlr;
		public long totalReadHitReq, totalReadHitMB, averageReadHitLatency, totalReadMissReq, totalReadMissMB;
		public long averageReadMissLatency, totalWriteReq, totalWriteMB, averageWriteLatency, totalFlushMB, totalMirrorMB, prefetchMB;
	}

	public void parseRaidInfo(Properties props) throws Exception
	{
		evaRaidInfo = (EVARaidInfo)fill(new EVARaidInfo(), "name", props);
		evaRaidInfo.systemTotalStorageSpace = HPEVAUtil.getTBFromGB(gb(evaRaidInfo.totalStorageSpace));
		evaRaidInfo.systemUsedStorageSpace = HPEVAUtil.getTBFromGB(gb(evaRaidInfo.storageSpaceUsed));
		evaRaidInfo.systemFreeStorageSpace = HPEVAUtil.getTBFromGB(gb(evaRaidInfo.availableStorageSpace));
		// The space given to virtual disks is the space that is configured.
		evaRaidInfo.systemConfiguredStorageSpace = evaRaidInfo.systemUsedStorageSpace;
	}

	public void parseVirtualDiskInfo(Hashtable table) throws Exception
	{
		evavirtualdisk = new EVAVirtualDisk[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			Properties props = (Properties)table.get(i + "");
			evavirtualdisk[i] = (EVAVirtualDisk)fill(new EVAVirtualDisk(), "vdiskName", props);
			evavirtualdisk[i].vdiskPresentation = rows(props, "presentation", new String[]{"host", "lun", "presentationname"});
		}
	}

	public void parseHostInfo(Hashtable table) throws Exception
	{
		evahostinfo = new EVAHostInfo[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			Properties props = (Properties)table.get(i + "");
			evahostinfo[i] = (EVAHostInfo)fill(new EVAHostInfo(), "hostName", props);
			evahostinfo[i].fcPort = rows(props, "port", new String[]{"portname", "wwn"});
			evahostinfo[i].presentation = rows(props, "presentation", new String[]{"presentationid", "virtualdisk", "lun"});
		}
	}

	public void parseLunInfo(Hashtable table) throws Exception
	{
		evaluninfo = new EVALunInfo[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			evaluninfo[i] = (EVALunInfo)fill(new EVALunInfo(), "lunname", (Properties)table.get(i + ""));
		}
	}

	public void parseDiskInfo(Hashtable table) throws Exception
	{
		evaDiskInfo = new EVADiskInfo[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			evaDiskInfo[i] = (EVADiskInfo)fill(new EVADiskInfo(), "diskName", (Properties)table.get(i + ""));
		}
	}

	public void parseDiskGroupInfo(Hashtable table) throws Exception
	{
		evadiskgroupinfo = new EVADiskGroupInfo[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			evadiskgroupinfo[i] = (EVADiskGroupInfo)fill(new EVADiskGroupInfo(), "diskgroupName", (Properties)table.get(i + ""));
		}
	}

	public void parseRaidControllerInfo(Hashtable table) throws Exception
	{
		evaRaidControllerInfo = new EVARaidControllerInfo[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			Properties props = (Properties)table.get(i + "");
			EVARaidControllerInfo ctlr = (EVARaidControllerInfo)fill(new EVARaidControllerInfo(), "name", props);
			ctlr.hostPorts = rows(props, "hostport", new String[]{"portname", "wwn", "topology", "operationalstate", "speed"});
			ctlr.devicePorts = pairs(rows(props, "deviceport", new String[]{"portname", "wwid", "loopid", "operationalstate", "alpa"}));
			ctlr.fan = rows(props, "fan", new String[]{"fanname", "installed", "setspeed", "actualspeed"});
			evaRaidControllerInfo[i] = ctlr;
		}
	}

	public void parseDiskEnclosureInfo(Hashtable table) throws Exception
	{
		evaDiskEnclosure = new EVADiskEnclosure[table.size()];
		for (int i = 0; i < table.size(); i++)
		{
			Properties props = (Properties)table.get(i + "");
			EVADiskEnclosure enc = (EVADiskEnclosure)fill(new EVADiskEnclosure(), "name", props);
			String[][] supplies = rows(props, "powersupply", new String[]{"operationalstate", "failurepredicted"});
			if (supplies.length > 0)
			{
				enc.ps1OperationalState = supplies[0][0];
				enc.ps1failurePredicted = supplies[0][1];
			}
			if (supplies.length > 1)
			{
				enc.ps2OperationalState = supplies[1][0];
				enc.ps2failurePredicted = supplies[1][1];
			}
			enc.powerSupply = pairs(rows(props, "output", new String[]{"outputname", "voltage", "current", "overvoltagewarning", "overvoltagecritical", "undervoltagewarning", "undervoltagecritical", "overcurrentwarning", "overcurrentcritical"}));
			enc.fcports = rows(props, "fcport", new String[]{"portname", "operationalstate", "failurepredicted", "swapbit", "outputlink", "inputlink", "enabled"});
			enc.sensor = rows(props, "sensor", new String[]{"sensorname", "type", "status", "temperature", "undertempwarning", "undertempcritical", "overtempwarning", "overtempcritical"});
			enc.fan = rows(props, "fan", new String[]{"fanname", "operationalstate", "failurepredicted", "requestedspeed", "actualspeed"});
			evaDiskEnclosure[i] = enc;
		}
	}

	public void parseArrayStatusPerf(Hashtable table) throws Exception
	{
		EVAPerfArrayStatus[] status = (EVAPerfArrayStatus[])perf(table, EVAPerfArrayStatus.class, new String[]{
			"totalHostReqs", "Total Host Req/s", "totalHostMB", "Total Host MB/s"});
		if (status.length > 0)
		{
			evaperfarrstatus = status[0];
		}
	}

	public void parseControllerStatusPerf(Hashtable table) throws Exception
	{
		evaControllerStatus = (EVAControllerStatus[])perf(table, EVAControllerStatus.class, new String[]{
			"ctlr", "Ctlr", "serialNo", "Serial", "cpuPercent", "CPU %", "dataPercent", "Data %"});
	}

	public void parseVirtualDiskPerf(Hashtable table) throws Exception
	{
		evaVirtualDiskPerf = (EVAVirtualDiskPerf[])perf(table, EVAVirtualDiskPerf.class, new String[]{
			"lun", "LUN", "ctlr", "Ctlr", "readHitReq", "Rd Hit Req/s", "readHitMB", "Rd Hit MB/s", "readHitLatency", "Rd Hit Latency (ms)",
			"readMissReq", "Rd Miss Req/s", "readMissMB", "Rd Miss MB/s", "readMissLatency", "Rd Miss Latency (ms)", "writeReq", "Wr Req/s",
			"writeMB", "Wr MB/s", "writeLatency", "Wr Latency (ms)", "flushMB", "Flush MB/s", "mirrorMB", "Mirr MB/s", "prefetchMB", "Prefetch MB/s"});
	}

	public void parseHostPortStats(Hashtable table) throws Exception
	{
		evaperfHostPortStats = (EVAHostPortStats[])perf(table, EVAHostPortStats.class, new String[]{
			"name", "Port", "ctlr", "Ctlr", "readReq", "Rd Req/s", "readMB", "Rd MB/s", "readLatency", "Rd Latency (ms)",
			"writeReq", "Wr Req/s", "writeMB", "Wr MB/s", "writeLatency", "Wr Latency (ms)", "averageQueueDepth", "Av. Queue Depth"});
	}

	public void parsePhysicalDiskStats(Hashtable table) throws Exception
	{
		evaPhyDiskStats = (EVAPhyDiskStats[])perf(table, EVAPhyDiskStats.class, new String[]{
			"enc", "Enc", "bay", "Bay", "id", "ID", "ctlr", "Ctlr", "driveQueueDepth", "Drive Queue Depth", "driveLatency", "Drive Latency (ms)",
			"readReq", "Rd Req/s", "readMB", "Rd MB/s", "readLatency", "Rd Latency (ms)", "writeReq", "Wr Req/s", "writeMB", "Wr MB/s",
			"writeLatency", "Wr Latency (ms)"});
	}

	public void parseDiskGroupStats(Hashtable table) throws Exception
	{
		diskGroupPerf = (EVADiskGroupPerf[])perf(table, EVADiskGroupPerf.class, new String[]{
			"diskGroup", "Disk Group", "ctlr", "Ctlr", "totalReadHitReq", "Total Read Hit Req/s", "totalReadHitMB", "Total Read Hit MB/s",
			"averageReadHitLatency", "Average Read Hit Latency (ms)", "totalReadMissReq", "Total Read Miss Req/s", "totalReadMissMB", "Total Read Miss MB/s",
			"averageReadMissLatency", "Average Read Miss Latency (ms)", "totalWriteReq", "Total Write Req/s", "totalWriteMB", "Total Write MB/s",
			"averageWriteLatency", "Average Write Latency (ms)", "totalFlushMB", "Total Flush MB/s", "totalMirrorMB", "Total Mirror MB/s",
			"prefetchMB", "Total Prefetch MB/s"});
	}

	/**
	 * Sets each text member from its key; nameField from "Name", null when that is absent.
	 */
	private static Object fill(Object element, String nameField, Properties props) throws Exception
	{
		Field[] fields = element.getClass().getFields();
		for (int i = 0; i < fields.length; i++)
		{
			if (fields[i].getType() == String.class)
			{
				String name = fields[i].getName();
				fields[i].set(element, name.equals(nameField) ? props.getProperty("Name") : props.getProperty(name.toLowerCase(), NOT_AVAILABLE));
			}
		}
		return element;
	}

	/**
	 * The values of keys, one row per section "section.n.", while one of them is there.
	 */
	private static String[][] rows(Properties props, String section, String[] keys)
	{
		ArrayList rows = new ArrayList();
		for (int n = 0; ; n++)
		{
			String[] row = new String[keys.length];
			boolean any = false;
			for (int k = 0; k < keys.length; k++)
			{
				row[k] = props.getProperty(section + "." + n + "." + keys[k]);
				any |= row[k] != null;
				if (row[k] == null)
				{
					row[k] = NOT_AVAILABLE;
				}
			}
			if (!any)
			{
				break;
			}
			rows.add(row);
		}
		return (String[][])rows.toArray(new String[0][]);
	}

	/**
	 * Rows two by two: a loop pair's two device ports, a power supply's two outputs.
	 */
	private static String[][][] pairs(String[][] rows)
	{
		String[][][] pairs = new String[rows.length / 2][][];
		for (int i = 0; i < pairs.length; i++)
		{
			pairs[i] = new String[][]{rows[2 * i], rows[2 * i + 1]};
		}
		return pairs;
	}

	private static String gb(String space)
	{
		return space.replaceAll("GB", "").trim();
	}

	/**
	 * One element per table row; columns names the member and the column that fills it, by pairs.
	 * Numbers are truncated to whole values.
	 */
	private static Object[] perf(Hashtable table, Class type, String[] columns) throws Exception
	{
		Object[] elements = (Object[])java.lang.reflect.Array.newInstance(type, table.size());
		for (int i = 0; i < table.size(); i++)
		{
			Properties row = (Properties)table.get(i + "");
			elements[i] = type.newInstance();
			for (int c = 0; c < columns.length; c += 2)
			{
				Field field = type.getField(columns[c]);
				String value = row.getProperty(columns[c + 1]);
				if (field.getType() == String.class)
				{
					field.set(elements[i], value);
				}
				else
				{
					field.setLong(elements[i], (long)Double.parseDouble(value));
				}
			}
		}
		return elements;
	}
}
