/*
 * Reads an SMcli profile in two calls, parse and then parseAllInfo. parse fills the section map
 * and the subsystem name; parseAllInfo runs one parser for each kind of part, and each fills one
 * public array. Most parsers cut their section into blocks that each begin at a header line, and
 * read "Key: value" lines through shared helpers: pair lowercases the key, props keeps the first
 * value of each key, and value takes the first non-empty value among alternative keys.
 * parseRaidInfo runs last because it sums the capacities of the drive and volume group arrays
 * already built.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Model of an LSI storage subsystem read from the SMcli profile ("show storagesubsystem
 * profile;"). parse splits the profile into its dashed sections; parseAllInfo reads the
 * controllers, drives, volume groups, volumes, mappings, hosts and trays from them. A value that
 * the profile does not give reads "Not Available"; capacities are kept as the profile prints them
 * and summed in GB for the subsystem.
 */
public class SmCliInfo
{
	public static Logger out = Logger.getLogger("com.adventnet.san.utils");

	public static final String NOT_AVAILABLE = "Not Available";

	/**
	 * Group 1 is the heading before the dashes, e.g. "CONTROLLERS------" gives "CONTROLLERS"; the
	 * line must begin with two capitals and end in five or more dashes.
	 */
	private static final Pattern SECTION = Pattern.compile("^([A-Z][A-Z].*?)\\s*-{5,}\\s*$");
	/**
	 * Group 1 is the name with any trailing parenthesised text dropped, e.g. "PROFILE FOR STORAGE
	 * ARRAY: Store1 (x)" gives "Store1".
	 */
	private static final Pattern PROFILE = Pattern.compile("PROFILE FOR STORAGE (?:SUBSYSTEM|ARRAY):\\s*(.*?)\\s*(\\(.*\\))?\\s*$");

	public RaidInfo raidInfo = null;
	public ControllerInfo[] ctrInfoArr = null;
	public DiskDriveInfo[] diskArr = null;
	public VolumeGroupInfo[] volumeGroupArr = null;
	public VolumeInfo[] volumeArr = null;
	public VolumeLunMapInfo[] volumeLunMapArr = null;
	public HostGroupInfo[] hostGroupArr = null;
	public HostInfo[] hostArr = null;
	public TrayEnclosureInfo[] trayEncInfoArr = null;

	private String raidName = null;
	/**
	 * Heading to its non-blank lines, in profile order; sectionStartingWith depends on that order,
	 * and a repeated heading replaces the earlier lines.
	 */
	private Map sections = new LinkedHashMap();

	public class RaidInfo
	{
		public String name = NOT_AVAILABLE;
		public String wwn = NOT_AVAILABLE;
		public double raidCapacity = 0.0;
		public double configCapacity = 0.0;
		public double usedCapacity = 0.0;
		public double freeCapacity = 0.0;
	}

	public class ControllerInfo
	{
		public String name = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String model = NOT_AVAILABLE;
		public String manuf = NOT_AVAILABLE;
		public String serialNumber = NOT_AVAILABLE;
		public String prodDesc = NOT_AVAILABLE;
		public String bwVersion = NOT_AVAILABLE;
		public String interfaceType = NOT_AVAILABLE;
		public String wwn = NOT_AVAILABLE;
		/**
		 * Empty rather than "Not Available" until the first address line; ipAddressList holds
		 * every address in profile order.
		 */
		public String ipAddress = "";
		public ArrayList ipAddressList = new ArrayList();
		public PortInfo[] portArr = null;

		public class PortInfo
		{
			public String portNo = NOT_AVAILABLE;
			public String type = NOT_AVAILABLE;
			public String status = NOT_AVAILABLE;
			public String speed = NOT_AVAILABLE;
			public String topology = NOT_AVAILABLE;
			public String address = NOT_AVAILABLE;
			public String wwn = NOT_AVAILABLE;
		}
	}

	public class DiskDriveInfo
	{
		public String identifier = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String mode = NOT_AVAILABLE;
		public String capacity = NOT_AVAILABLE;
		public String usableCapacity = NOT_AVAILABLE;
		public String wwn = NOT_AVAILABLE;
		public String assocVolumeGroup = NOT_AVAILABLE;
		public String drivePathRedundancy = NOT_AVAILABLE;
		public String model = NOT_AVAILABLE;
		public String productId = NOT_AVAILABLE;
		public String fwVersion = NOT_AVAILABLE;
		public String serialNumber = NOT_AVAILABLE;
	}

	public class VolumeGroupInfo
	{
		public String id = NOT_AVAILABLE;
		public String raidLevel = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String capacity = NOT_AVAILABLE;
		public String freeCapacity = NOT_AVAILABLE;
	}

	public class VolumeInfo
	{
		public String name = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String capacity = NOT_AVAILABLE;
		public String raidLevel = NOT_AVAILABLE;
		public String volGrpId = NOT_AVAILABLE;
		public String wwn = NOT_AVAILABLE;
		public String currentOwner = NOT_AVAILABLE;
		public String readCache = NOT_AVAILABLE;
		public String writeCache = NOT_AVAILABLE;
	}

	public class VolumeLunMapInfo
	{
		public String volume = NOT_AVAILABLE;
		public String lun = NOT_AVAILABLE;
		public String hostGroup = NOT_AVAILABLE;
	}

	public class HostInfo
	{
		public String hostName = NOT_AVAILABLE;
		public String hostType = NOT_AVAILABLE;
		/**
		 * Parallel to hostAlias, one entry per host port identifier; a port without an alias has
		 * "".
		 */
		public String[] hostPortWwns = null;
		public String[] hostAlias = null;
	}

	public class HostGroupInfo
	{
		public String hostGroupName = NOT_AVAILABLE;
		public String hostName = NOT_AVAILABLE;
		public String hostType = NOT_AVAILABLE;
		/**
		 * The same arrays as the member's HostInfo, not copies.
		 */
		public String[] hostPortWwns = null;
		public String[] hostAlias = null;
	}

	public class TrayEnclosureInfo
	{
		public String name = NOT_AVAILABLE;
		public ComponentHealthInfo[] componentHealthInfoArr = new ComponentHealthInfo[0];
	}

	public class ComponentHealthInfo
	{
		public String name = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String details = NOT_AVAILABLE;
		public SubComponentHealthInfo[] subComponentHealthInfoArr = new SubComponentHealthInfo[0];
	}

	public class SubComponentHealthInfo
	{
		public String name = NOT_AVAILABLE;
		public String status = NOT_AVAILABLE;
		public String details = NOT_AVAILABLE;
	}

	/** Splits the profile into its sections; false when it holds no section. */
	public boolean parse(String profile)
	{
		// Cleared before the null check so that a null profile leaves no sections from an earlier
		// call.
		sections.clear();
		if(profile == null)
		{
			return false;
		}
		try
		{
			BufferedReader reader = new BufferedReader(new StringReader(profile));
			String line = null;
			List current = null;
			while((line = reader.readLine()) != null)
			{
				Matcher profileLine = PROFILE.matcher(line);
				Matcher section = SECTION.matcher(line);
				// The profile line is tested first, so it never opens a section; lines before the
				// first heading and blank lines are dropped.
				if(profileLine.find())
				{
					raidName = profileLine.group(1);
				}
				else if(section.find())
				{
					current = new ArrayList();
					sections.put(section.group(1).trim(), current);
				}
				else if(current != null && line.trim().length() > 0)
				{
					current.add(line);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ SmCliInfo - parse ] Exception while reading the profile. Message = " + e.getMessage());
			return false;
		}
		out.fine("[ SmCliInfo - parse ] Sections = " + sections.keySet());
		// False leaves parseAllInfo nothing to read, as every section lookup then gives an empty
		// list.
		return !sections.isEmpty();
	}

	/** Reads every part of the subsystem from the sections; false when it has no controller. */
	public boolean parseAllInfo()
	{
		try
		{
			// An exception in any parser skips the rest, leaving arrays from an earlier parse in
			// place; parseRaidInfo must stay last as it reads diskArr and volumeGroupArr.
			parseControllers();
			parseDrives();
			parseVolumeGroups();
			parseVolumes();
			parseMappings();
			parseTopology();
			parseTrays();
			parseRaidInfo();
		}
		catch(Exception e)
		{
			out.warning("[ SmCliInfo - parseAllInfo ] Exception while parsing the profile. Message = " + e.getMessage());
			out.throwing("SmCliInfo", "parseAllInfo", e);
			return false;
		}
		// True only when at least one controller was read, even when every other array is empty.
		return ctrInfoArr != null && ctrInfoArr.length > 0;
	}

	private void parseRaidInfo()
	{
		raidInfo = new RaidInfo();
		if(raidName != null)
		{
			raidInfo.name = raidName;
		}
		List summary = section("SUMMARY");
		for(int i = 0; i < summary.size(); i++)
		{
			String[] pair = pair((String)summary.get(i));
			// The loop does not stop at a match, so the last identifier line of the summary wins.
			if(pair != null && pair[0].indexOf("world-wide identifier") != -1)
			{
				raidInfo.wwn = pair[1];
			}
		}
		for(int i = 0; i < diskArr.length; i++)
		{
			// Two drives of "136.732 GB" give a raw capacity of 273.464 GB.
			raidInfo.raidCapacity += getCapacityInGB(diskArr[i].capacity);
		}
		for(int i = 0; i < volumeGroupArr.length; i++)
		{
			raidInfo.configCapacity += getCapacityInGB(volumeGroupArr[i].capacity);
			raidInfo.freeCapacity += getCapacityInGB(volumeGroupArr[i].freeCapacity);
		}
		// A configured capacity of 500 GB with 120 GB free gives 380 GB used.
		raidInfo.usedCapacity = raidInfo.configCapacity - raidInfo.freeCapacity;
	}

	private void parseControllers()
	{
		List blocks = blocks(section("CONTROLLERS"), "Controller in ");
		ctrInfoArr = new ControllerInfo[blocks.size()];
		for(int b = 0; b < blocks.size(); b++)
		{
			List block = (List)blocks.get(b);
			ControllerInfo ctr = new ControllerInfo();
			// The greedy match removes everything up to the last "Slot"; a header without "Slot"
			// is kept whole.
			ctr.name = ((String)block.get(0)).trim().replaceAll(".*Slot\\s*", ""); // "Controller in Enclosure 85, Slot A" is A, as the statistics name it
			List ports = new ArrayList();
			ControllerInfo.PortInfo port = null;
			for(int i = 1; i < block.size(); i++)
			{
				String[] pair = pair((String)block.get(i));
				if(pair == null)
				{
					continue;
				}
				String key = pair[0];
				// A host interface line opens a port that takes the keys below it until the next
				// host interface, ethernet port or drive interface line.
				if(key.equals("host interface"))
				{
					port = ctr.new PortInfo();
					port.type = pair[1];
					ports.add(port);
					// The controller's interface type is that of its first host interface.
					if(ctr.interfaceType.equals(NOT_AVAILABLE))
					{
						ctr.interfaceType = pair[1];
					}
				}
				else if(key.startsWith("ethernet port") || key.equals("drive interface"))
				{
					port = null;
				}
				else if(key.equals("ip address") || key.equals("ipv4 address"))
				{
					ctr.ipAddressList.add(pair[1]);
					if(ctr.ipAddress.length() == 0)
					{
						ctr.ipAddress = pair[1];
					}
				}
				else if(port != null)
				{
					if(key.equals("channel") || key.equals("port"))
					{
						port.portNo = pair[1];
					}
					else if(key.equals("link status"))
					{
						port.status = pair[1];
					}
					else if(key.equals("current data rate"))
					{
						port.speed = pair[1];
					}
					else if(key.equals("topology"))
					{
						port.topology = pair[1];
					}
					else if(key.startsWith("current id") || key.startsWith("current loop id"))
					{
						port.address = pair[1];
					}
					else if(key.startsWith("world-wide port"))
					{
						port.wwn = pair[1];
					}
				}
				else
				{
					// Lines outside a host interface go to the controller fields.
					setOnce(ctr, key, pair[1]);
				}
			}
			ctr.portArr = (ControllerInfo.PortInfo[])ports.toArray(new ControllerInfo.PortInfo[ports.size()]);
			ctrInfoArr[b] = ctr;
		}
	}

	private void setOnce(ControllerInfo ctr, String key, String value)
	{
		// Each field takes only the first line with its key; a later line with that key leaves the
		// value as it is.
		if(key.equals("status") && ctr.status.equals(NOT_AVAILABLE))
		{
			ctr.status = value;
		}
		else if(key.equals("product id") && ctr.model.equals(NOT_AVAILABLE))
		{
			ctr.model = value;
		}
		else if((key.equals("vendor") || key.equals("manufacturer")) && ctr.manuf.equals(NOT_AVAILABLE))
		{
			ctr.manuf = value;
		}
		else if(key.equals("serial number") && ctr.serialNumber.equals(NOT_AVAILABLE))
		{
			ctr.serialNumber = value;
		}
		else if(key.equals("product revision") && ctr.prodDesc.equals(NOT_AVAILABLE))
		{
			ctr.prodDesc = value;
		}
		else if(key.startsWith("bootware version") && ctr.bwVersion.equals(NOT_AVAILABLE))
		{
			ctr.bwVersion = value;
		}
		else if(key.startsWith("world-wide") && ctr.wwn.equals(NOT_AVAILABLE))
		{
			ctr.wwn = value;
		}
	}

	private void parseDrives()
	{
		List blocks = blocks(section("DRIVES"), "Drive at ");
		diskArr = new DiskDriveInfo[blocks.size()];
		for(int b = 0; b < blocks.size(); b++)
		{
			List block = (List)blocks.get(b);
			Properties props = props(block);
			DiskDriveInfo disk = new DiskDriveInfo();
			// The text after the header prefix, e.g. "Drive at Enclosure 0, Slot 1" gives
			// "Enclosure 0, Slot 1".
			disk.identifier = ((String)block.get(0)).trim().substring("Drive at ".length());
			disk.status = value(props, new String[]{"status"});
			disk.mode = value(props, new String[]{"mode"});
			disk.capacity = value(props, new String[]{"raw capacity"});
			disk.usableCapacity = value(props, new String[]{"usable capacity"});
			disk.wwn = value(props, new String[]{"world-wide identifier"});
			// The alternative keys are tried in array order; the first non-empty value wins.
			disk.assocVolumeGroup = value(props, new String[]{"associated volume group", "associated array"});
			disk.drivePathRedundancy = value(props, new String[]{"drive path redundancy"});
			disk.productId = value(props, new String[]{"product id"});
			disk.model = disk.productId;
			disk.fwVersion = value(props, new String[]{"firmware version"});
			disk.serialNumber = value(props, new String[]{"serial number"});
			diskArr[b] = disk;
		}
	}

	private void parseVolumeGroups()
	{
		// "ARRAYS" is read when "VOLUME GROUPS" is missing or empty.
		List section = section("VOLUME GROUPS");
		if(section.isEmpty())
		{
			section = section("ARRAYS");
		}
		List blocks = blocks(section, "Volume group ", "Array ");
		volumeGroupArr = new VolumeGroupInfo[blocks.size()];
		// "Volume group 1 (RAID 5)" gives id "1" and level "5"; "Array 2" gives id "2" and keeps
		// the level "Not Available".
		Pattern header = Pattern.compile("(?:Volume group|Array)\\s+(\\S+)\\s*(?:\\(RAID\\s*(\\w+)\\))?");
		for(int b = 0; b < blocks.size(); b++)
		{
			List block = (List)blocks.get(b);
			Properties props = props(block);
			VolumeGroupInfo group = new VolumeGroupInfo();
			Matcher m = header.matcher(((String)block.get(0)).trim());
			if(m.find())
			{
				group.id = m.group(1);
				if(m.group(2) != null)
				{
					group.raidLevel = m.group(2);
				}
			}
			// A "RAID level:" line in the block overrides the level from the header, which stays
			// as the default.
			group.raidLevel = value(props, new String[]{"raid level"}, group.raidLevel);
			group.status = value(props, new String[]{"status"});
			group.capacity = value(props, new String[]{"capacity"});
			group.freeCapacity = value(props, new String[]{"free capacity"});
			volumeGroupArr[b] = group;
		}
	}

	private void parseVolumes()
	{
		List section = section("STANDARD VOLUMES");
		if(section.isEmpty())
		{
			section = section("STANDARD LOGICAL DRIVES");
		}
		List blocks = blocks(section, "Volume name:", "Logical Drive name:");
		volumeArr = new VolumeInfo[blocks.size()];
		for(int b = 0; b < blocks.size(); b++)
		{
			List block = (List)blocks.get(b);
			Properties props = props(block);
			VolumeInfo volume = new VolumeInfo();
			// The value of the header line, e.g. "Volume name: Data1" gives "Data1"; each header
			// holds a colon, so pair is never null here.
			volume.name = pair((String)block.get(0))[1];
			volume.status = value(props, new String[]{"volume status", "logical drive status", "status"});
			volume.capacity = value(props, new String[]{"capacity"});
			volume.raidLevel = value(props, new String[]{"raid level"});
			volume.volGrpId = value(props, new String[]{"associated volume group", "associated array"});
			// Without a world-wide identifier line, the volume id or logical drive id is used.
			volume.wwn = value(props, new String[]{"world-wide identifier", "volume id", "logical drive id"});
			volume.currentOwner = value(props, new String[]{"current owner"});
			volume.readCache = value(props, new String[]{"read cache"});
			volume.writeCache = value(props, new String[]{"write cache"});
			volumeArr[b] = volume;
		}
	}

	/** The mapping table: volume name, LUN, controller, accessible by, status; columns 2+ spaces apart. */
	private void parseMappings()
	{
		List rows = new ArrayList();
		List section = sectionStartingWith("MAPPINGS");
		boolean inTable = false;
		for(int i = 0; i < section.size(); i++)
		{
			String line = ((String)section.get(i)).trim();
			String[] columns = line.split("\\s{2,}");
			if(!inTable)
			{
				// The first line with "LUN" and four or more columns is the table header and is
				// skipped; rows are read only after it.
				inTable = line.indexOf("LUN") != -1 && columns.length >= 4;
				continue;
			}
			if(columns.length >= 4)
			{
				VolumeLunMapInfo map = new VolumeLunMapInfo();
				// Columns are split on two or more spaces, so a name with single spaces stays
				// whole; the controller column is not kept, and "accessible by" goes into
				// hostGroup.
				map.volume = columns[0];
				map.lun = columns[1];
				map.hostGroup = columns[3];
				rows.add(map);
			}
		}
		volumeLunMapArr = (VolumeLunMapInfo[])rows.toArray(new VolumeLunMapInfo[rows.size()]);
	}

	/** Hosts with their type, port identifiers and aliases, and the host group of each. */
	private void parseTopology()
	{
		List groups = new ArrayList();
		List hosts = new ArrayList();
		List section = sectionStartingWith("TOPOLOGY DEFINITIONS");
		String group = null;
		HostInfo host = null;
		List wwns = null;
		List aliases = null;
		// One step past the end adds a pair with key "host" and an empty name, which stores the
		// last open host and opens no new one.
		for(int i = 0; i <= section.size(); i++)
		{
			String[] pair = (i < section.size()) ? pair((String)section.get(i)) : new String[]{"host", ""};
			if(pair == null)
			{
				continue;
			}
			if(pair[0].equals("host") || pair[0].equals("host group"))
			{
				// A "host" or "host group" line closes the open host, which also joins the current
				// group when a group line has come before it.
				if(host != null)
				{
					host.hostPortWwns = (String[])wwns.toArray(new String[wwns.size()]);
					host.hostAlias = (String[])aliases.toArray(new String[aliases.size()]);
					hosts.add(host);
					if(group != null)
					{
						HostGroupInfo member = new HostGroupInfo();
						member.hostGroupName = group;
						member.hostName = host.hostName;
						member.hostType = host.hostType;
						member.hostPortWwns = host.hostPortWwns;
						member.hostAlias = host.hostAlias;
						groups.add(member);
					}
					host = null;
				}
				if(pair[0].equals("host group"))
				{
					// The group holds for every following host until the next group line; hosts
					// before the first group line get no group entry.
					group = pair[1];
				}
				else if(pair[1].length() > 0)
				{
					host = new HostInfo();
					host.hostName = pair[1];
					wwns = new ArrayList();
					aliases = new ArrayList();
				}
			}
			else if(host != null && pair[0].equals("host type"))
			{
				host.hostType = pair[1];
			}
			else if(host != null && pair[0].startsWith("host port identifier"))
			{
				wwns.add(pair[1]);
				// An empty alias keeps aliases in step with the port identifiers; an "alias" line
				// replaces that of the latest port.
				aliases.add("");
			}
			else if(host != null && pair[0].equals("alias") && !aliases.isEmpty())
			{
				aliases.set(aliases.size() - 1, pair[1]);
			}
		}
		hostArr = (HostInfo[])hosts.toArray(new HostInfo[hosts.size()]);
		hostGroupArr = (HostGroupInfo[])groups.toArray(new HostGroupInfo[groups.size()]);
	}

	/** One entry a tray, with a component for each "... status:" line of its block. */
	private void parseTrays()
	{
		List section = section("ENCLOSURES");
		if(section.isEmpty())
		{
			section = section("TRAYS");
		}
		List blocks = blocks(section, "Tray ", "Enclosure ");
		trayEncInfoArr = new TrayEnclosureInfo[blocks.size()];
		for(int b = 0; b < blocks.size(); b++)
		{
			List block = (List)blocks.get(b);
			TrayEnclosureInfo tray = new TrayEnclosureInfo();
			tray.name = ((String)block.get(0)).trim();
			List components = new ArrayList();
			for(int i = 1; i < block.size(); i++)
			{
				String[] pair = pair((String)block.get(i));
				if(pair != null && (pair[0].endsWith(" status") || pair[0].endsWith(" redundancy")))
				{
					ComponentHealthInfo component = new ComponentHealthInfo();
					String line = ((String)block.get(i)).trim();
					// The name keeps the original case of the text before the colon, e.g. "Power
					// supply status: Optimal" gives name "Power supply status" and status
					// "Optimal".
					component.name = line.substring(0, line.indexOf(':')).trim();
					component.status = pair[1];
					component.details = tray.name;
					components.add(component);
				}
			}
			tray.componentHealthInfoArr = (ComponentHealthInfo[])components.toArray(new ComponentHealthInfo[components.size()]);
			trayEncInfoArr[b] = tray;
		}
	}

	public static double convertCapacityInGBToTB(double capacityInGB)
	{
		// Divides by 1024 and truncates to three decimals, e.g. 1536 GB gives 1.5 TB and 1000 GB
		// gives 0.976.
		long tb = (long)((capacityInGB / 1024.0) * 1000);
		return tb / 1000.0;
	}

	/** "136.732 GB", "1.5 TB" or "512 MB" in GB; 0 when it is no capacity. */
	public static double getCapacityInGB(String capacity)
	{
		try
		{
			// Commas are removed, so "1,024.5 GB" reads 1024.5; "512 MB" gives 0.5, and a number
			// without a unit is taken as GB; null or text that is no number gives 0.
			String[] parts = capacity.replaceAll(",", "").trim().split("\\s+");
			double value = Double.parseDouble(parts[0]);
			String unit = (parts.length > 1) ? parts[1].toUpperCase() : "GB";
			if(unit.startsWith("TB"))
			{
				return value * 1024;
			}
			if(unit.startsWith("MB"))
			{
				return value / 1024;
			}
			return value;
		}
		catch(Exception e)
		{
			return 0.0;
		}
	}

	private List section(String name)
	{
		List lines = (List)sections.get(name);
		// A missing section gives an empty list, so callers loop without a null check.
		return (lines == null) ? new ArrayList() : lines;
	}

	private List sectionStartingWith(String prefix)
	{
		java.util.Iterator names = sections.keySet().iterator();
		while(names.hasNext())
		{
			String name = (String)names.next();
			// The first matching heading in profile order is returned.
			if(name.startsWith(prefix))
			{
				return (List)sections.get(name);
			}
		}
		return new ArrayList();
	}

	/** Lines from each line that starts with one of the headers, other than a "... redundancy:" line, up to the next such line. */
	private static List blocks(List lines, String header)
	{
		return blocks(lines, header, null);
	}

	private static List blocks(List lines, String header, String otherHeader)
	{
		List blocks = new ArrayList();
		List block = null;
		for(int i = 0; i < lines.size(); i++)
		{
			String line = ((String)lines.get(i)).trim();
			// A "... redundancy:" line starting with a header word does not open a block, so it
			// stays in the block before; lines before the first header are dropped, and each
			// block's first line is its header.
			if((line.startsWith(header) || (otherHeader != null && line.startsWith(otherHeader))) && (pair(line) == null || !pair(line)[0].endsWith(" redundancy")))
			{
				block = new ArrayList();
				blocks.add(block);
			}
			if(block != null)
			{
				block.add(lines.get(i));
			}
		}
		return blocks;
	}

	/** The key (lower case) and value of a "Key: value" line, or null. */
	private static String[] pair(String line)
	{
		int colon = line.indexOf(':');
		// No colon, or one at the start, gives null; only the first colon splits, so the value
		// keeps any later colons.
		if(colon <= 0)
		{
			return null;
		}
		return new String[]{line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim()};
	}

	/** The first value of each key of a block. */
	private static Properties props(List block)
	{
		Properties props = new Properties();
		// Starts at 1 to skip the header line of the block.
		for(int i = 1; i < block.size(); i++)
		{
			String[] pair = pair((String)block.get(i));
			if(pair != null && !props.containsKey(pair[0]))
			{
				props.setProperty(pair[0], pair[1]);
			}
		}
		return props;
	}

	private static String value(Properties props, String[] keys)
	{
		return value(props, keys, NOT_AVAILABLE);
	}

	private static String value(Properties props, String[] keys, String defaultValue)
	{
		for(int i = 0; i < keys.length; i++)
		{
			String value = props.getProperty(keys[i]);
			// An empty value counts as missing, so the next key is tried.
			if(value != null && value.length() > 0)
			{
				return value;
			}
		}
		return defaultValue;
	}
}
