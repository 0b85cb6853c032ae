package com.adventnet.san.datacollector;

import com.adventnet.san.utils.vnxe.EMCVNXeConstant;
import com.adventnet.san.utils.SANCapacityUtil;
import com.me.san.cli.local.ProcessStreamThread;
import com.me.san.engine.cli.local.LocalCLIHelperImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Reads a VNXe array through its command line client, uemcli, run on this machine against the
 * array's address with the device's username and password. Each "show -detail" listing gives one
 * record per object ("1:    ID = spa" followed by "      Health state = OK (5)"); a record becomes a
 * map whose keys are the field names in lower case without spaces ("healthstate"). Sizes keep
 * their byte count ("2199023255552 (2.0T)" gives "2199023255552"), and each listing adds the keys
 * that its readers use: the object's name, sourceName, KEY_NAME (its ID, by which the status poll
 * finds its row), and sizes in bytes and GB.
 */
public class EMCVNXeHelperImpl implements EMCVNXeHelper {

	private static Logger out = Logger.getLogger(EMCVNXeHelperImpl.class.getName());

	private static final double GB = 1024d * 1024d * 1024d;

	private String ipAddress;
	private String username;
	private String password;
	private long timeout = 120000L;

	public EMCVNXeHelperImpl(Properties deviceProps) {
		ipAddress = deviceProps.getProperty("ipAddress");
		username = deviceProps.getProperty("username");
		password = deviceProps.getProperty("password");
	}

	/**
	 * Runs one listing and parses its records; a failure is logged and gives an empty list.
	 */
	private List<Map<String, String>> show(String command) {
		// An argument list, so that a password or address with spaces reaches uemcli as one argument
		List<String> cmd = new ArrayList<String>(Arrays.asList("uemcli", "-d", ipAddress, "-u", username, "-p", password, "-sslPolicy", "accept"));
		cmd.addAll(Arrays.asList(command.split(" ")));
		cmd.add("-detail");
		try {
			Process p = new ProcessBuilder(cmd).start();
			new ProcessStreamThread(p.getErrorStream()).start();
			LocalCLIHelperImpl.MonitorProcess mp = new LocalCLIHelperImpl.MonitorProcess(timeout, p);
			mp.start();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream in = p.getInputStream()) {
				for (int b; (b = in.read()) != -1; ) {
					output.write(b);
				}
			} finally {
				mp.interrupt();
				p.destroy();
			}
			return parse(output.toString("ISO-8859-1"));
		} catch (Exception e) {
			out.warning("[EMCVNXeHelperImpl] Exception while running " + command + " on " + ipAddress + ". Message = " + e.getMessage());
			return new ArrayList<Map<String, String>>();
		}
	}

	static List<Map<String, String>> parse(String output) {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		if (output == null) {
			return records;
		}
		Map<String, String> record = null;
		for (String line : output.split("\r?\n")) {
			String text = line.trim();
			if (text.matches("^\\d+:\\s+.*")) {
				record = new HashMap<String, String>();
				records.add(record);
				text = text.substring(text.indexOf(':') + 1).trim();
			}
			int eq = text.indexOf('=');
			if (record == null || eq <= 0) {
				continue;
			}
			String key = text.substring(0, eq).replaceAll("\\s", "").toLowerCase();
			String value = text.substring(eq + 1).trim();
			if (value.matches("^\\d+(\\.\\d+)?\\s+\\(.*\\)$")) {
				value = value.substring(0, value.indexOf(' '));
			}
			record.put(key, value);
		}
		return records;
	}

	private static void named(List<Map<String, String>> records, String nameKey, String field) {
		for (Map<String, String> record : records) {
			record.put(nameKey, record.get(field));
			record.put("sourceName", record.get(field));
			record.put("KEY_NAME", record.get("id"));
		}
	}

	/**
	 * Adds the size of field under key + "InBytes" and key + "InGB".
	 */
	private static void size(Map<String, String> record, String field, String key) {
		String bytes = record.get(field);
		if (bytes == null) {
			return;
		}
		record.put(key + "InBytes", bytes);
		try {
			record.put(key + "InGB", String.valueOf(Double.parseDouble(bytes) / GB));
		} catch (NumberFormatException e) {
			out.warning("[EMCVNXeHelperImpl] " + field + " is not a size :: " + bytes);
		}
	}

	public void removeCommandFile(String fileName) {
		File file = new File(fileName);
		if (file.exists() && !file.delete()) {
			out.warning("[EMCVNXeHelperImpl] Cannot delete " + fileName);
		}
	}

	public List<Map<String, String>> getRaidInformation() {
		List<Map<String, String>> records = show(EMCVNXeConstant.GENERAL_SYSTEM_INFO_CMD);
		named(records, "arrayName", "systemname");
		return records;
	}

	public List<Map<String, String>> getRaidControllerInformation() {
		List<Map<String, String>> records = show(EMCVNXeConstant.STORAGE_PROCESSOR_INFO_CMD);
		named(records, "controllerName", "id");
		for (Map<String, String> record : records) {
			size(record, "memorysize", "memorysize");
			size(record, "readcachesize", "readcachesize");
			size(record, "writecachesize", "writecachesize");
		}
		return records;
	}

	public List<Map<String, String>> getControllerPortInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.PORT_INFO_CMD);
		named(records, "portName", "id");
		for (Map<String, String> record : records) {
			// "1 Gbps" gives the speed "1" and the unit "Gbps"
			String[] speed = String.valueOf(record.get("speed")).split("\\s+");
			if (speed.length == 2) {
				record.put("speed", speed[0]);
				record.put("speedUnit", speed[1]);
			}
		}
		return records;
	}

	public List<Map<String, String>> getStoragePoolInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.STORAGE_POOL_INFO_CMD);
		named(records, "poolName", "name");
		for (Map<String, String> record : records) {
			size(record, "totalspace", "totalSpace");
			size(record, "remainingspace", "remainingSpace");
		}
		return records;
	}

	public List<Map<String, String>> getISCSIStorageInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.STORAGE_ISCSI_INFO_CMD);
		named(records, "storageName", "name");
		for (Map<String, String> record : records) {
			size(record, "totalcapacity", "totalCapacity");
		}
		return records;
	}

	public List<Map<String, String>> getVirtualDiskInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.VDISK_INFO_CMD);
		named(records, "vdiskName", "name");
		for (Map<String, String> record : records) {
			size(record, "totalcapacity", "totalCapacity");
			size(record, "protectionsize", "protectionSize");
			size(record, "protectionsizeused", "protectionSizeUsed");
		}
		return records;
	}

	public List<Map<String, String>> getDiskInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.DISK_INFO_CMD);
		named(records, "diskId", "id");
		for (Map<String, String> record : records) {
			size(record, "usercapacity", "userCapacity");
		}
		return records;
	}

	public List<Map<String, String>> getNFSSharesInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.NFS_SHARES_INFO_CMD);
		named(records, "shareName", "name");
		return records;
	}

	public List<Map<String, String>> getCifsSharesInfo() {
		List<Map<String, String>> records = show(EMCVNXeConstant.CIFS_SHARES_INFO_CMD);
		named(records, "shareName", "name");
		return records;
	}

	/**
	 * The array's capacity from its storage pools, in TB, the unit of the Raid table: configured is
	 * the pools' total space, free their remaining space, used the difference; the system capacity
	 * is the configured one as "<number> TB"; noOfDisks adds the pools' drives.
	 */
	public Map<String, String> getRaidCapacity(List<Map<String, String>> data) {
		double config = 0;
		double free = 0;
		int disks = 0;
		if (data != null) {
			for (Map<String, String> pool : data) {
				config += number(pool.get("totalSpaceInGB"));
				free += number(pool.get("remainingSpaceInGB"));
				disks += (int) number(pool.get("numberofdrives"));
			}
		}
		Map<String, String> capacity = new HashMap<String, String>();
		capacity.put("configCapacity", String.valueOf(SANCapacityUtil.roundCapacityInGBToTB(config)));
		capacity.put("freeCapacity", String.valueOf(SANCapacityUtil.roundCapacityInGBToTB(free)));
		capacity.put("usedCapacity", String.valueOf(SANCapacityUtil.roundCapacityInGBToTB(config - free)));
		capacity.put("systemCapacity", SANCapacityUtil.roundCapacityInGBToTB(config) + " TB");
		capacity.put("noOfDisks", String.valueOf(disks));
		return capacity;
	}

	private static double number(String value) {
		try {
			return value == null ? 0 : Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
