/*
 * Holds the parsed state of one VNX File system as string-valued records, one public list per kind
 * of component plus three plain lists of ids. Every record type is a non-static inner class, so
 * each is created through an owning instance, as in info.new EMCVNXFileDisk(), and keeps a hidden
 * reference to that owner. The disk, file system and volume records write their ids into the
 * owner's id lists as a side effect of their id setters. Records refer to one another only through
 * matching name or id strings, never through object references. No value is parsed or checked, so
 * sizes, counts, flags and states stay exactly the text they were set with.
 */
package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Object model of a VNX File system, filled by EMCVNXFileParser from the control station command
 * output and read by the modeller, status poller and performance poller. The ids of the file
 * systems, volumes and disks set on their models are gathered in the id lists that the status
 * poll compares with the stored rows.
 */
public class EMCVNXFileInfo
{
	/**
	 * The component lists from here down to volumeList, eighteen in all, have no initializer, so
	 * each stays null until some code assigns a list to it. A reader that loops over one that was
	 * never assigned gets a NullPointerException, not an empty loop. They are public fields with
	 * no accessors, so the code that fills the object picks the list type, and any reader may add
	 * or remove records directly.
	 */
	public List<EMCVNXFileAttachedStorage> attachedStorageList;
	/**
	 * Checkpoint records. Each names its file system only by the fileSystemId and fileSystemName
	 * strings, so finding the matching entry of fileSystemList means comparing those strings.
	 */
	public List<EMCVNXFileCheckPoint> checkPointList;
	/**
	 * CIFS server records. The only tie to a data mover is the moverName text each record carries.
	 */
	public List<EMCVNXFileCIFS> cifsList;
	/**
	 * Control station records. Callers read and write the list under this exact field name, so
	 * renaming it changes every caller that touches it directly.
	 */
	public List<EMCVNXFileControlStation> contolStationList;
	/**
	 * Physical data mover records. Virtual data movers are kept apart in virtualDataMoverList,
	 * although both record types share the id, name, acl, actual, defined, status and type fields.
	 */
	public List<EMCVNXFileDataMover> dataMoverList;
	/**
	 * Deduplication records. Each identifies its file system by the fileSystemId and
	 * fileSystemName strings only, and setting that id here does not touch fileSystemIdList.
	 */
	public List<EMCVNXFileDeduplication> deduplicationList;
	/**
	 * Disk records. Each setDiskId call on a record created from this object also appends to
	 * diskIdList, so the two lists correspond one to one only when every disk's id is set exactly
	 * once.
	 */
	public List<EMCVNXFileDisk> diskList;
	/**
	 * Environment records, each holding a componentName with its present and rolling-average power
	 * and temperature values as text.
	 */
	public List<EMCVNXFileEnvironment> environmentStatusList;
	/**
	 * File system records. Each setFileSystemId call on one of them also appends to
	 * fileSystemIdList, so this list and that one stay in step only if each record's id is set
	 * once and every record is added here.
	 */
	public List<EMCVNXFileSystem> fileSystemList;
	/**
	 * Disk-to-file-system pairs. A file system spread over several disks needs one
	 * EMCVNXFileSystemDiskLink per disk, and the pairing rests only on the diskName and
	 * fileSystemId strings.
	 */
	public List<EMCVNXFileSystemDiskLink> fsDiskLink;
	/**
	 * Mirror view records, each identified by its own name and uid strings.
	 */
	public List<EMCVNXFileMirrorView> mirrorViewSyncList;
	/**
	 * Replication session records, each naming its source and destination file systems, data
	 * movers and interfaces as plain text.
	 */
	public List<EMCVNXFileReplicate> replicationSessionList;
	/**
	 * Status entries. Each carries a table name, column name, key and value, plus arrays of
	 * success and failure patterns, all set by whichever code builds the entry.
	 */
	public List<EMCVNXFileStatusInfo> statusInfoList;
	/**
	 * Pool-to-file-system pairs. Each joins a file system by name, not id, to a pool by poolId,
	 * which is meant to equal some storagePoolId in storagePoolList.
	 */
	public List<EMCVNXFileStoragePoolFSLink> storagePoolFSLink;
	/**
	 * Storage pool records. Their storagePoolId is the string that the poolId of both pool link
	 * record types refers to.
	 */
	public List<EMCVNXFileStoragePool> storagePoolList;
	/**
	 * Pool-to-volume pairs. Each joins a volume by volumeName, not volumeId, to a pool by poolId.
	 */
	public List<EMCVNXFileStoragePoolVolumeLink> storageVolumeLink;
	/**
	 * Virtual data mover records, kept apart from the physical ones in dataMoverList.
	 */
	public List<EMCVNXFileVirtualDataMover> virtualDataMoverList;
	/**
	 * Volume records. Each setVolumeId call on one of them also appends to volumeIdList.
	 */
	public List<EMCVNXFileVolume> volumeList;
	/**
	 * Filled only as a side effect of EMCVNXFileSystem.setFileSystemId on records created from
	 * this object. It is created empty with the object so the setter can append without a null
	 * check. It keeps call order, duplicates and replaced values: setting ids "fs1" then "fs2" on
	 * one record leaves both here while the record reports "fs2".
	 */
	public List<String> fileSystemIdList = new ArrayList<String>();
	/**
	 * Filled only by EMCVNXFileVolume.setVolumeId on volumes created from this object, in call
	 * order. A record whose id is never set adds nothing, and one whose id is set to null adds a
	 * null entry.
	 */
	public List<String> volumeIdList = new ArrayList<String>();
	/**
	 * Filled only by EMCVNXFileDisk.setDiskId on disks created from this object. Ids are appended
	 * without a duplicate check, so two disks reporting the same id give two equal entries.
	 */
	public List<String> diskIdList = new ArrayList<String>();

	/**
	 * Record for an attached storage entry, with its id, model, water marks and disk, RAID group
	 * and storage group counts. Every field is a String with a plain getter and setter, so any
	 * unset value reads back as null.
	 */
	public class EMCVNXFileAttachedStorage
	{
		private String arrayName;
		private String highWaterMark;
		private String id;
		private String lowWaterMark;
		private String modelNumber;
		private String modelType;
		/**
		 * The counts are text, so a caller that sums or compares them must parse them itself and
		 * handle null or non-numeric values.
		 */
		private String numOfDisks;
		private String numOfRaidGroups;
		private String numOfStorageGroups;
		private String operatingEnvironment;
		private String storageType;

		public String getArrayName() { return arrayName; }
		public void setArrayName(String arrayName) { this.arrayName = arrayName; }
		public String getHighWaterMark() { return highWaterMark; }
		public void setHighWaterMark(String highWaterMark) { this.highWaterMark = highWaterMark; }
		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getLowWaterMark() { return lowWaterMark; }
		public void setLowWaterMark(String lowWaterMark) { this.lowWaterMark = lowWaterMark; }
		public String getModelNumber() { return modelNumber; }
		public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }
		public String getModelType() { return modelType; }
		public void setModelType(String modelType) { this.modelType = modelType; }
		public String getNumOfDisks() { return numOfDisks; }
		public void setNumOfDisks(String numOfDisks) { this.numOfDisks = numOfDisks; }
		public String getNumOfRaidGroups() { return numOfRaidGroups; }
		public void setNumOfRaidGroups(String numOfRaidGroups) { this.numOfRaidGroups = numOfRaidGroups; }
		public String getNumOfStorageGroups() { return numOfStorageGroups; }
		public void setNumOfStorageGroups(String numOfStorageGroups) { this.numOfStorageGroups = numOfStorageGroups; }
		public String getOperatingEnvironment() { return operatingEnvironment; }
		public void setOperatingEnvironment(String operatingEnvironment) { this.operatingEnvironment = operatingEnvironment; }
		public String getStorageType() { return storageType; }
		public void setStorageType(String storageType) { this.storageType = storageType; }
	}

	/**
	 * Record for a CIFS server, holding domain, naming, interface and password settings as single
	 * strings. Interface lists are not split into entries; each interface field is one string as
	 * given.
	 */
	public class EMCVNXFileCIFS
	{
		private String cifsFQDN;
		private String cifsServer;
		private String disabledInterfaces;
		private String domain;
		private String domainFQDN;
		private String domainRC;
		private String domainSITE;
		private String enabledInterfaces;
		private String fullComputerName;
		/**
		 * moverName and moverType are the only fields tying this server to a data mover, so any
		 * join to dataMoverList compares this text against dataMoverName.
		 */
		private String moverName;
		private String moverType;
		/**
		 * The thread count and the password change interval are text, so callers must parse them
		 * before any arithmetic.
		 */
		private String numOfThreads;
		private String passwordChangeInterval;
		private String passwordVersions;
		private String unusedInterfaces;
		private String usedInterfaeces;
		private String userMapper;

		public String getCifsFQDN() { return cifsFQDN; }
		public void setCifsFQDN(String cifsFQDN) { this.cifsFQDN = cifsFQDN; }
		public String getCifsServer() { return cifsServer; }
		public void setCifsServer(String cifsServer) { this.cifsServer = cifsServer; }
		public String getDisabledInterfaces() { return disabledInterfaces; }
		public void setDisabledInterfaces(String disabledInterfaces) { this.disabledInterfaces = disabledInterfaces; }
		public String getDomain() { return domain; }
		public void setDomain(String domain) { this.domain = domain; }
		public String getDomainFQDN() { return domainFQDN; }
		public void setDomainFQDN(String domainFQDN) { this.domainFQDN = domainFQDN; }
		public String getDomainRC() { return domainRC; }
		public void setDomainRC(String domainRC) { this.domainRC = domainRC; }
		public String getDomainSITE() { return domainSITE; }
		public void setDomainSITE(String domainSITE) { this.domainSITE = domainSITE; }
		public String getEnabledInterfaces() { return enabledInterfaces; }
		public void setEnabledInterfaces(String enabledInterfaces) { this.enabledInterfaces = enabledInterfaces; }
		public String getFullComputerName() { return fullComputerName; }
		public void setFullComputerName(String fullComputerName) { this.fullComputerName = fullComputerName; }
		public String getMoverName() { return moverName; }
		public void setMoverName(String moverName) { this.moverName = moverName; }
		public String getMoverType() { return moverType; }
		public void setMoverType(String moverType) { this.moverType = moverType; }
		public String getNumOfThreads() { return numOfThreads; }
		public void setNumOfThreads(String numOfThreads) { this.numOfThreads = numOfThreads; }
		public String getPasswordChangeInterval() { return passwordChangeInterval; }
		public void setPasswordChangeInterval(String passwordChangeInterval) { this.passwordChangeInterval = passwordChangeInterval; }
		public String getPasswordVersions() { return passwordVersions; }
		public void setPasswordVersions(String passwordVersions) { this.passwordVersions = passwordVersions; }
		public String getUnusedInterfaces() { return unusedInterfaces; }
		public void setUnusedInterfaces(String unusedInterfaces) { this.unusedInterfaces = unusedInterfaces; }
		public String getUsedInterfaeces() { return usedInterfaeces; }
		public void setUsedInterfaeces(String usedInterfaeces) { this.usedInterfaeces = usedInterfaeces; }
		public String getUserMapper() { return userMapper; }
		public void setUserMapper(String userMapper) { this.userMapper = userMapper; }
	}

	/**
	 * Record for a checkpoint, holding its description, state and next run as text. It ties to its
	 * file system only through the two fileSystem strings.
	 */
	public class EMCVNXFileCheckPoint
	{
		private String description;
		private String fileSystemId;
		private String fileSystemName;
		private String nextRun;
		private String state;

		public String getDescription() { return description; }
		public void setDescription(String description) { this.description = description; }
		public String getFileSystemId() { return fileSystemId; }
		/**
		 * Unlike EMCVNXFileSystem.setFileSystemId, this setter only stores the value, so a
		 * checkpoint id never appears in fileSystemIdList.
		 */
		public void setFileSystemId(String fileSystemId) { this.fileSystemId = fileSystemId; }
		public String getFileSystemName() { return fileSystemName; }
		public void setFileSystemName(String fileSystemName) { this.fileSystemName = fileSystemName; }
		public String getNextRun() { return nextRun; }
		public void setNextRun(String nextRun) { this.nextRun = nextRun; }
		public String getState() { return state; }
		public void setState(String state) { this.state = state; }
	}

	/**
	 * Record for a control station, holding its host name, DNS settings, IPv4 and IPv6 addressing,
	 * location and standby details. Addresses and masks are kept as strings, not as parsed address
	 * objects.
	 */
	public class EMCVNXFileControlStation
	{
		private String dnsDomain;
		private String dnsServer;
		private String hostName;
		private String ipV4Address;
		private String ipV4Gateway;
		private String ipV4NetMask;
		private String ipV6Address;
		private String ipV6Gateway;
		private String location;
		/**
		 * The standby location and standby status are separate fields from location and status, so
		 * the record can hold both the active and the standby side.
		 */
		private String standByLocation;
		private String standByStatus;
		private String status;
		private String version;

		public String getDnsDomain() { return dnsDomain; }
		public void setDnsDomain(String dnsDomain) { this.dnsDomain = dnsDomain; }
		public String getDnsServer() { return dnsServer; }
		public void setDnsServer(String dnsServer) { this.dnsServer = dnsServer; }
		public String getHostName() { return hostName; }
		public void setHostName(String hostName) { this.hostName = hostName; }
		public String getIpV4Address() { return ipV4Address; }
		public void setIpV4Address(String ipV4Address) { this.ipV4Address = ipV4Address; }
		public String getIpV4Gateway() { return ipV4Gateway; }
		public void setIpV4Gateway(String ipV4Gateway) { this.ipV4Gateway = ipV4Gateway; }
		public String getIpV4NetMask() { return ipV4NetMask; }
		public void setIpV4NetMask(String ipV4NetMask) { this.ipV4NetMask = ipV4NetMask; }
		public String getIpV6Address() { return ipV6Address; }
		public void setIpV6Address(String ipV6Address) { this.ipV6Address = ipV6Address; }
		public String getIpV6Gateway() { return ipV6Gateway; }
		public void setIpV6Gateway(String ipV6Gateway) { this.ipV6Gateway = ipV6Gateway; }
		public String getLocation() { return location; }
		public void setLocation(String location) { this.location = location; }
		public String getStandByLocation() { return standByLocation; }
		public void setStandByLocation(String standByLocation) { this.standByLocation = standByLocation; }
		public String getStandByStatus() { return standByStatus; }
		public void setStandByStatus(String standByStatus) { this.standByStatus = standByStatus; }
		public String getStatus() { return status; }
		public void setStatus(String status) { this.status = status; }
		public String getVersion() { return version; }
		public void setVersion(String version) { this.version = version; }
	}

	/**
	 * Record for a physical data mover. It keeps both dataMoverId and dataMoverName, and the
	 * defined, actual and status values as text, so comparing a defined value with the actual one
	 * is string work for the caller.
	 */
	public class EMCVNXFileDataMover
	{
		private String acl;
		private String actual;
		private String dataMoverId;
		private String dataMoverName;
		private String defined;
		private String owner;
		private String policy;
		private String slot;
		private String standBy;
		private String status;
		private String type;

		public String getAcl() { return acl; }
		public void setAcl(String acl) { this.acl = acl; }
		public String getActual() { return actual; }
		public void setActual(String actual) { this.actual = actual; }
		public String getDataMoverId() { return dataMoverId; }
		public void setDataMoverId(String dataMoverId) { this.dataMoverId = dataMoverId; }
		public String getDataMoverName() { return dataMoverName; }
		public void setDataMoverName(String dataMoverName) { this.dataMoverName = dataMoverName; }
		public String getDefined() { return defined; }
		public void setDefined(String defined) { this.defined = defined; }
		public String getOwner() { return owner; }
		public void setOwner(String owner) { this.owner = owner; }
		public String getPolicy() { return policy; }
		public void setPolicy(String policy) { this.policy = policy; }
		public String getSlot() { return slot; }
		public void setSlot(String slot) { this.slot = slot; }
		public String getStandBy() { return standBy; }
		public void setStandBy(String standBy) { this.standBy = standBy; }
		public String getStatus() { return status; }
		public void setStatus(String status) { this.status = status; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
	}

	/**
	 * Record for the deduplication settings and results of one file system. It holds thresholds,
	 * size limits, exclusion lists, scan counters and space saved, all as text.
	 */
	public class EMCVNXFileDeduplication
	{
		private String accessTime;
		private String backupDataThreshold;
		private String caseSensitive;
		private String cifsCompressedEnabled;
		private String compressionMethod;
		private String deduplicationState;
		private String duplicateDetectionMethod;
		/**
		 * fileExcludedList and pathExcludedList are single strings, not lists, so any splitting
		 * into entries is left to the reader.
		 */
		private String fileExcludedList;
		private String fileSystemCapacity;
		private String fileSystemId;
		private String fileSystemName;
		private String lastFileScan;
		private String maximumSize;
		private String minimumScanInterval;
		private String minimumSize;
		private String modificationTime;
		private String numFilesDeduped;
		private String numFilesScanned;
		private String pathExcludedList;
		private String savvolThreshold;
		private String spaceSaved;
		private String status;
		private String usedCapacity;

		public String getAccessTime() { return accessTime; }
		public void setAccessTime(String accessTime) { this.accessTime = accessTime; }
		public String getBackupDataThreshold() { return backupDataThreshold; }
		public void setBackupDataThreshold(String backupDataThreshold) { this.backupDataThreshold = backupDataThreshold; }
		public String getCaseSensitive() { return caseSensitive; }
		public void setCaseSensitive(String caseSensitive) { this.caseSensitive = caseSensitive; }
		public String getCifsCompressedEnabled() { return cifsCompressedEnabled; }
		public void setCifsCompressedEnabled(String cifsCompressedEnabled) { this.cifsCompressedEnabled = cifsCompressedEnabled; }
		public String getCompressionMethod() { return compressionMethod; }
		public void setCompressionMethod(String compressionMethod) { this.compressionMethod = compressionMethod; }
		public String getDeduplicationState() { return deduplicationState; }
		public void setDeduplicationState(String deduplicationState) { this.deduplicationState = deduplicationState; }
		public String getDuplicateDetectionMethod() { return duplicateDetectionMethod; }
		public void setDuplicateDetectionMethod(String duplicateDetectionMethod) { this.duplicateDetectionMethod = duplicateDetectionMethod; }
		public String getFileExcludedList() { return fileExcludedList; }
		public void setFileExcludedList(String fileExcludedList) { this.fileExcludedList = fileExcludedList; }
		public String getFileSystemCapacity() { return fileSystemCapacity; }
		public void setFileSystemCapacity(String fileSystemCapacity) { this.fileSystemCapacity = fileSystemCapacity; }
		public String getFileSystemId() { return fileSystemId; }
		/**
		 * Stores the id only. Unlike EMCVNXFileSystem, it does not append to fileSystemIdList, so
		 * a deduplication record adds nothing to the id lists.
		 */
		public void setFileSystemId(String fileSystemId) { this.fileSystemId = fileSystemId; }
		public String getFileSystemName() { return fileSystemName; }
		public void setFileSystemName(String fileSystemName) { this.fileSystemName = fileSystemName; }
		public String getLastFileScan() { return lastFileScan; }
		public void setLastFileScan(String lastFileScan) { this.lastFileScan = lastFileScan; }
		public String getMaximumSize() { return maximumSize; }
		public void setMaximumSize(String maximumSize) { this.maximumSize = maximumSize; }
		public String getMinimumScanInterval() { return minimumScanInterval; }
		public void setMinimumScanInterval(String minimumScanInterval) { this.minimumScanInterval = minimumScanInterval; }
		public String getMinimumSize() { return minimumSize; }
		public void setMinimumSize(String minimumSize) { this.minimumSize = minimumSize; }
		public String getModificationTime() { return modificationTime; }
		public void setModificationTime(String modificationTime) { this.modificationTime = modificationTime; }
		public String getNumFilesDeduped() { return numFilesDeduped; }
		public void setNumFilesDeduped(String numFilesDeduped) { this.numFilesDeduped = numFilesDeduped; }
		public String getNumFilesScanned() { return numFilesScanned; }
		public void setNumFilesScanned(String numFilesScanned) { this.numFilesScanned = numFilesScanned; }
		public String getPathExcludedList() { return pathExcludedList; }
		public void setPathExcludedList(String pathExcludedList) { this.pathExcludedList = pathExcludedList; }
		public String getSavvolThreshold() { return savvolThreshold; }
		public void setSavvolThreshold(String savvolThreshold) { this.savvolThreshold = savvolThreshold; }
		public String getSpaceSaved() { return spaceSaved; }
		public void setSpaceSaved(String spaceSaved) { this.spaceSaved = spaceSaved; }
		public String getStatus() { return status; }
		public void setStatus(String status) { this.status = status; }
		public String getUsedCapacity() { return usedCapacity; }
		public void setUsedCapacity(String usedCapacity) { this.usedCapacity = usedCapacity; }
	}

	/**
	 * Record for a disk, with its id, name, size, units, type, in-use flag, server list and
	 * storage device id. Size and units are separate strings, so any comparison of sizes must
	 * apply the units first.
	 */
	public class EMCVNXFileDisk
	{
		private String diskId;
		private String diskName;
		private String inUse;
		private String servers;
		private String size;
		private String storageDeviceId;
		private String type;
		private String units;

		public String getDiskId() { return diskId; }
		/**
		 * Stores the id, then appends it to the diskIdList of the EMCVNXFileInfo that created this
		 * disk. For a disk from info.new EMCVNXFileDisk(), calling setDiskId("d1") then
		 * setDiskId("d2") leaves getDiskId() at "d2" but diskIdList at ["d1", "d2"], and
		 * setDiskId(null) appends null. The append always reaches the creating instance, even if
		 * the disk is later put in another instance's diskList.
		 */
		public void setDiskId(String diskId) { this.diskId = diskId; diskIdList.add(diskId); }
		public String getDiskName() { return diskName; }
		public void setDiskName(String diskName) { this.diskName = diskName; }
		public String getInUse() { return inUse; }
		public void setInUse(String inUse) { this.inUse = inUse; }
		public String getServers() { return servers; }
		public void setServers(String servers) { this.servers = servers; }
		public String getSize() { return size; }
		public void setSize(String size) { this.size = size; }
		public String getStorageDeviceId() { return storageDeviceId; }
		public void setStorageDeviceId(String storageDeviceId) { this.storageDeviceId = storageDeviceId; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
		public String getUnits() { return units; }
		public void setUnits(String units) { this.units = units; }
	}

	/**
	 * Record for one component's environment readings: present and rolling-average power and
	 * temperature, each with a status, all as text.
	 */
	public class EMCVNXFileEnvironment
	{
		private String componentName;
		private String powerStatus;
		private String presentPower;
		private String presentTemperatue;
		private String rollingAveragePower;
		private String rollingAverageTemperature;
		private String temperatureStatus;

		public String getComponentName() { return componentName; }
		public void setComponentName(String componentName) { this.componentName = componentName; }
		public String getPowerStatus() { return powerStatus; }
		public void setPowerStatus(String powerStatus) { this.powerStatus = powerStatus; }
		public String getPresentPower() { return presentPower; }
		public void setPresentPower(String presentPower) { this.presentPower = presentPower; }
		/**
		 * The getter and setter keep the field's own spelling, presentTemperatue, so callers must
		 * use these exact method names.
		 */
		public String getPresentTemperatue() { return presentTemperatue; }
		public void setPresentTemperatue(String presentTemperatue) { this.presentTemperatue = presentTemperatue; }
		public String getRollingAveragePower() { return rollingAveragePower; }
		public void setRollingAveragePower(String rollingAveragePower) { this.rollingAveragePower = rollingAveragePower; }
		public String getRollingAverageTemperature() { return rollingAverageTemperature; }
		public void setRollingAverageTemperature(String rollingAverageTemperature) { this.rollingAverageTemperature = rollingAverageTemperature; }
		public String getTemperatureStatus() { return temperatureStatus; }
		public void setTemperatureStatus(String temperatureStatus) { this.temperatureStatus = temperatureStatus; }
	}

	/**
	 * Record for a mirror view, holding its name, uid, role, state, condition, mode, direction,
	 * recovery policy and the local and remote ids. mirroredDisks and numOfMirrors are single
	 * strings and are not checked against each other.
	 */
	public class EMCVNXFileMirrorView
	{
		private String condition;
		private String description;
		private String localClariionId;
		private String mirrorDirection;
		private String mirroredDisks;
		private String mode;
		private String name;
		private String numOfMirrors;
		private String owner;
		private String recoveryPolicy;
		private String remoteClariionId;
		private String role;
		private String state;
		private String uid;

		public String getCondition() { return condition; }
		public void setCondition(String condition) { this.condition = condition; }
		public String getDescription() { return description; }
		public void setDescription(String description) { this.description = description; }
		public String getLocalClariionId() { return localClariionId; }
		public void setLocalClariionId(String localClariionId) { this.localClariionId = localClariionId; }
		public String getMirrorDirection() { return mirrorDirection; }
		public void setMirrorDirection(String mirrorDirection) { this.mirrorDirection = mirrorDirection; }
		public String getMirroredDisks() { return mirroredDisks; }
		public void setMirroredDisks(String mirroredDisks) { this.mirroredDisks = mirroredDisks; }
		public String getMode() { return mode; }
		public void setMode(String mode) { this.mode = mode; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getNumOfMirrors() { return numOfMirrors; }
		public void setNumOfMirrors(String numOfMirrors) { this.numOfMirrors = numOfMirrors; }
		public String getOwner() { return owner; }
		public void setOwner(String owner) { this.owner = owner; }
		public String getRecoveryPolicy() { return recoveryPolicy; }
		public void setRecoveryPolicy(String recoveryPolicy) { this.recoveryPolicy = recoveryPolicy; }
		public String getRemoteClariionId() { return remoteClariionId; }
		public void setRemoteClariionId(String remoteClariionId) { this.remoteClariionId = remoteClariionId; }
		public String getRole() { return role; }
		public void setRole(String role) { this.role = role; }
		public String getState() { return state; }
		public void setState(String state) { this.state = state; }
		public String getUid() { return uid; }
		public void setUid(String uid) { this.uid = uid; }
	}

	/**
	 * Record for one replication session: its id and name, role and type, the source and
	 * destination endpoints and statuses, and current, average and previous read, write and
	 * transfer rates. Rates are text, and the unit is kept on its own in transferUnit.
	 */
	public class EMCVNXFileReplicate
	{
		private String averageReadRate;
		private String averageTransferRate;
		private String averageWriteRate;
		private String celerraNetworkServer;
		private String controlPort;
		private String currentReadRate;
		private String currentTransferRate;
		private String currentTransferRemain;
		private String currentTransferSize;
		private String currentWriteRate;
		private String dartInterconnect;
		private String destinationControlPort;
		private String destinationDataMover;
		private String destinationDataPort;
		private String destinationFileSystem;
		private String destinationInterface;
		private String destinationStatus;
		private String estimatedCompletionTime;
		/**
		 * Holds the flag as text, so a caller must compare the string itself instead of reading a
		 * boolean.
		 */
		private String isCurrentTransferFullCopy;
		private String lastSyncTime;
		private String latestSnapDestination;
		private String latestSnapSource;
		private String maxOutOfSyncTime;
		private String networkStatus;
		private String nextTransferSize;
		private String peerDartInterconnect;
		private String previousReadRate;
		private String previousTransferRate;
		private String previousWriteRate;
		private String replicationRole;
		private String sessionId;
		private String sessionName;
		/**
		 * Only the source side has a current data port field, while the destination side has
		 * destinationDataPort and destinationControlPort.
		 */
		private String sourceCurrentDataPort;
		private String sourceDataMover;
		private String sourceFileSystem;
		private String sourceInterface;
		private String sourceStatus;
		private String transferUnit;
		private String type;

		public String getAverageReadRate() { return averageReadRate; }
		public void setAverageReadRate(String averageReadRate) { this.averageReadRate = averageReadRate; }
		public String getAverageTransferRate() { return averageTransferRate; }
		public void setAverageTransferRate(String averageTransferRate) { this.averageTransferRate = averageTransferRate; }
		public String getAverageWriteRate() { return averageWriteRate; }
		public void setAverageWriteRate(String averageWriteRate) { this.averageWriteRate = averageWriteRate; }
		public String getCelerraNetworkServer() { return celerraNetworkServer; }
		public void setCelerraNetworkServer(String celerraNetworkServer) { this.celerraNetworkServer = celerraNetworkServer; }
		public String getControlPort() { return controlPort; }
		public void setControlPort(String controlPort) { this.controlPort = controlPort; }
		public String getCurrentReadRate() { return currentReadRate; }
		public void setCurrentReadRate(String currentReadRate) { this.currentReadRate = currentReadRate; }
		public String getCurrentTransferRate() { return currentTransferRate; }
		public void setCurrentTransferRate(String currentTransferRate) { this.currentTransferRate = currentTransferRate; }
		public String getCurrentTransferRemain() { return currentTransferRemain; }
		public void setCurrentTransferRemain(String currentTransferRemain) { this.currentTransferRemain = currentTransferRemain; }
		public String getCurrentTransferSize() { return currentTransferSize; }
		public void setCurrentTransferSize(String currentTransferSize) { this.currentTransferSize = currentTransferSize; }
		public String getCurrentWriteRate() { return currentWriteRate; }
		public void setCurrentWriteRate(String currentWriteRate) { this.currentWriteRate = currentWriteRate; }
		public String getDartInterconnect() { return dartInterconnect; }
		public void setDartInterconnect(String dartInterconnect) { this.dartInterconnect = dartInterconnect; }
		public String getDestinationControlPort() { return destinationControlPort; }
		public void setDestinationControlPort(String destinationControlPort) { this.destinationControlPort = destinationControlPort; }
		public String getDestinationDataMover() { return destinationDataMover; }
		public void setDestinationDataMover(String destinationDataMover) { this.destinationDataMover = destinationDataMover; }
		public String getDestinationDataPort() { return destinationDataPort; }
		public void setDestinationDataPort(String destinationDataPort) { this.destinationDataPort = destinationDataPort; }
		public String getDestinationFileSystem() { return destinationFileSystem; }
		public void setDestinationFileSystem(String destinationFileSystem) { this.destinationFileSystem = destinationFileSystem; }
		public String getDestinationInterface() { return destinationInterface; }
		public void setDestinationInterface(String destinationInterface) { this.destinationInterface = destinationInterface; }
		public String getDestinationStatus() { return destinationStatus; }
		public void setDestinationStatus(String destinationStatus) { this.destinationStatus = destinationStatus; }
		public String getEstimatedCompletionTime() { return estimatedCompletionTime; }
		public void setEstimatedCompletionTime(String estimatedCompletionTime) { this.estimatedCompletionTime = estimatedCompletionTime; }
		public String getIsCurrentTransferFullCopy() { return isCurrentTransferFullCopy; }
		public void setIsCurrentTransferFullCopy(String isCurrentTransferFullCopy) { this.isCurrentTransferFullCopy = isCurrentTransferFullCopy; }
		public String getLastSyncTime() { return lastSyncTime; }
		public void setLastSyncTime(String lastSyncTime) { this.lastSyncTime = lastSyncTime; }
		public String getLatestSnapDestination() { return latestSnapDestination; }
		public void setLatestSnapDestination(String latestSnapDestination) { this.latestSnapDestination = latestSnapDestination; }
		public String getLatestSnapSource() { return latestSnapSource; }
		public void setLatestSnapSource(String latestSnapSource) { this.latestSnapSource = latestSnapSource; }
		public String getMaxOutOfSyncTime() { return maxOutOfSyncTime; }
		public void setMaxOutOfSyncTime(String maxOutOfSyncTime) { this.maxOutOfSyncTime = maxOutOfSyncTime; }
		public String getNetworkStatus() { return networkStatus; }
		public void setNetworkStatus(String networkStatus) { this.networkStatus = networkStatus; }
		public String getNextTransferSize() { return nextTransferSize; }
		public void setNextTransferSize(String nextTransferSize) { this.nextTransferSize = nextTransferSize; }
		public String getPeerDartInterconnect() { return peerDartInterconnect; }
		public void setPeerDartInterconnect(String peerDartInterconnect) { this.peerDartInterconnect = peerDartInterconnect; }
		public String getPreviousReadRate() { return previousReadRate; }
		public void setPreviousReadRate(String previousReadRate) { this.previousReadRate = previousReadRate; }
		public String getPreviousTransferRate() { return previousTransferRate; }
		public void setPreviousTransferRate(String previousTransferRate) { this.previousTransferRate = previousTransferRate; }
		public String getPreviousWriteRate() { return previousWriteRate; }
		public void setPreviousWriteRate(String previousWriteRate) { this.previousWriteRate = previousWriteRate; }
		public String getReplicationRole() { return replicationRole; }
		public void setReplicationRole(String replicationRole) { this.replicationRole = replicationRole; }
		public String getSessionId() { return sessionId; }
		public void setSessionId(String sessionId) { this.sessionId = sessionId; }
		public String getSessionName() { return sessionName; }
		public void setSessionName(String sessionName) { this.sessionName = sessionName; }
		public String getSourceCurrentDataPort() { return sourceCurrentDataPort; }
		public void setSourceCurrentDataPort(String sourceCurrentDataPort) { this.sourceCurrentDataPort = sourceCurrentDataPort; }
		public String getSourceDataMover() { return sourceDataMover; }
		public void setSourceDataMover(String sourceDataMover) { this.sourceDataMover = sourceDataMover; }
		public String getSourceFileSystem() { return sourceFileSystem; }
		public void setSourceFileSystem(String sourceFileSystem) { this.sourceFileSystem = sourceFileSystem; }
		public String getSourceInterface() { return sourceInterface; }
		public void setSourceInterface(String sourceInterface) { this.sourceInterface = sourceInterface; }
		public String getSourceStatus() { return sourceStatus; }
		public void setSourceStatus(String sourceStatus) { this.sourceStatus = sourceStatus; }
		public String getTransferUnit() { return transferUnit; }
		public void setTransferUnit(String transferUnit) { this.transferUnit = transferUnit; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
	}

	/**
	 * Record for one status entry: a target table and column, a second key column with its value,
	 * an entity, a message, a value and two arrays of patterns. The fields are set independently
	 * and nothing checks that they fit together.
	 */
	public class EMCVNXFileStatusInfo
	{
		private String columnName;
		private String entity;
		private String[] failurePattern;
		private String keyColumn2;
		private String keyValue2;
		private String message;
		private String[] successPattern;
		private String tableName;
		private String value;

		public String getColumnName() { return columnName; }
		public void setColumnName(String columnName) { this.columnName = columnName; }
		public String getEntity() { return entity; }
		public void setEntity(String entity) { this.entity = entity; }
		/**
		 * Returns the stored array itself, not a copy, so a caller that changes an element changes
		 * this entry's patterns. Returns null if setFailurePattern was never called.
		 */
		public String[] getFailurePattern() { return failurePattern; }
		/**
		 * Keeps the caller's array reference, so later changes the caller makes to that array show
		 * through getFailurePattern.
		 */
		public void setFailurePattern(String[] failurePattern) { this.failurePattern = failurePattern; }
		public String getKeyColumn2() { return keyColumn2; }
		public void setKeyColumn2(String keyColumn2) { this.keyColumn2 = keyColumn2; }
		public String getKeyValue2() { return keyValue2; }
		public void setKeyValue2(String keyValue2) { this.keyValue2 = keyValue2; }
		public String getMessage() { return message; }
		public void setMessage(String message) { this.message = message; }
		/**
		 * Same sharing as the failure patterns: the stored array comes back as is, or null when it
		 * was never set.
		 */
		public String[] getSuccessPattern() { return successPattern; }
		public void setSuccessPattern(String[] successPattern) { this.successPattern = successPattern; }
		public String getTableName() { return tableName; }
		public void setTableName(String tableName) { this.tableName = tableName; }
		public String getValue() { return value; }
		public void setValue(String value) { this.value = value; }
	}

	/**
	 * Record for a storage pool: id, name, description, disk type, stripe settings, member list,
	 * clients and several flags. The flags isGreedy, isUserDefined, thin and inUse are strings,
	 * and members is one string, not a list.
	 */
	public class EMCVNXFileStoragePool
	{
		private String acl;
		private String clients;
		private String defaultSliceFlag;
		private String description;
		private String diskType;
		private String inUse;
		private String isGreedy;
		private String isUserDefined;
		private String members;
		private String numOfStripedMembers;
		private String serverVisibility;
		/**
		 * The pool id set here is the value both link record types carry in poolId, so changing
		 * its format breaks the joins to file systems and volumes.
		 */
		private String storagePoolId;
		private String storagePoolName;
		private String storageSystem;
		private String stripeSize;
		private String templatePool;
		private String thin;

		public String getAcl() { return acl; }
		public void setAcl(String acl) { this.acl = acl; }
		public String getClients() { return clients; }
		public void setClients(String clients) { this.clients = clients; }
		public String getDefaultSliceFlag() { return defaultSliceFlag; }
		public void setDefaultSliceFlag(String defaultSliceFlag) { this.defaultSliceFlag = defaultSliceFlag; }
		public String getDescription() { return description; }
		public void setDescription(String description) { this.description = description; }
		public String getDiskType() { return diskType; }
		public void setDiskType(String diskType) { this.diskType = diskType; }
		public String getInUse() { return inUse; }
		public void setInUse(String inUse) { this.inUse = inUse; }
		public String getIsGreedy() { return isGreedy; }
		public void setIsGreedy(String isGreedy) { this.isGreedy = isGreedy; }
		public String getIsUserDefined() { return isUserDefined; }
		public void setIsUserDefined(String isUserDefined) { this.isUserDefined = isUserDefined; }
		public String getMembers() { return members; }
		public void setMembers(String members) { this.members = members; }
		public String getNumOfStripedMembers() { return numOfStripedMembers; }
		public void setNumOfStripedMembers(String numOfStripedMembers) { this.numOfStripedMembers = numOfStripedMembers; }
		public String getServerVisibility() { return serverVisibility; }
		public void setServerVisibility(String serverVisibility) { this.serverVisibility = serverVisibility; }
		public String getStoragePoolId() { return storagePoolId; }
		public void setStoragePoolId(String storagePoolId) { this.storagePoolId = storagePoolId; }
		public String getStoragePoolName() { return storagePoolName; }
		public void setStoragePoolName(String storagePoolName) { this.storagePoolName = storagePoolName; }
		public String getStorageSystem() { return storageSystem; }
		public void setStorageSystem(String storageSystem) { this.storageSystem = storageSystem; }
		public String getStripeSize() { return stripeSize; }
		public void setStripeSize(String stripeSize) { this.stripeSize = stripeSize; }
		public String getTemplatePool() { return templatePool; }
		public void setTemplatePool(String templatePool) { this.templatePool = templatePool; }
		public String getThin() { return thin; }
		public void setThin(String thin) { this.thin = thin; }
	}

	/**
	 * Pairs a file system name with a pool id. Nothing here resolves either string to a record, so
	 * a name absent from fileSystemList simply matches nothing.
	 */
	public class EMCVNXFileStoragePoolFSLink
	{
		private String fileSystemName;
		private String poolId;

		public String getFileSystemName() { return fileSystemName; }
		public void setFileSystemName(String fileSystemName) { this.fileSystemName = fileSystemName; }
		public String getPoolId() { return poolId; }
		public void setPoolId(String poolId) { this.poolId = poolId; }
	}

	/**
	 * Pairs a volume name with a pool id, matched by volumeName, not volumeId.
	 */
	public class EMCVNXFileStoragePoolVolumeLink
	{
		private String volumeName;
		private String poolId;

		public String getVolumeName() { return volumeName; }
		public void setVolumeName(String volumeName) { this.volumeName = volumeName; }
		public String getPoolId() { return poolId; }
		public void setPoolId(String poolId) { this.poolId = poolId; }
	}

	/**
	 * Record for a file system: identity, type, pool, volume, mount servers, capacity of the file
	 * system, its volume and its checkpoints, plus thin, compression, deduplication, tiering, FLR
	 * and WORM settings. Sizes come in avail, total and used triples kept as separate strings, so
	 * the three are not kept consistent by this class.
	 */
	public class EMCVNXFileSystem
	{
		private String acl;
		private String autoExtent;
		private String checkpoints;
		private String ckptAvailSize;
		private String ckptOf;
		private String ckptSavvolUsage;
		private String ckptTotalSize;
		private String ckptUsedSize;
		private String compressed;
		private String deduplication;
		/**
		 * disks and storDevs are the only list-valued fields of any record here. Both start null
		 * until set.
		 */
		private List<String> disks;
		private String fileSystemId;
		private String fileSystemName;
		private String flrAutoDelete;
		private String flrAutoLock;
		private String flrEpochYear;
		private String flrPolicyInterval;
		private String fsAvailSize;
		private String fsTotalSize;
		private String fsUsedSize;
		private String inUse;
		private String memberOf;
		private String mirrored;
		private String pool;
		private String roServer;
		private String roVdms;
		private String rwServer;
		private String rwVdms;
		private List<String> storDevs;
		private String storageUnit;
		private String thin;
		private String thinStorage;
		private String tieringPolicy;
		private String type;
		private String volAvailSize;
		private String volTotalSize;
		private String volUsedSize;
		private String volume;
		private String worm;
		private String wormClock;
		private String wormDefRetentionPeriod;
		private String wormMaxRetentionDate;
		private String wormMaxRetentionPeriod;
		private String wormMinRetentionPeriod;

		public String getAcl() { return acl; }
		public void setAcl(String acl) { this.acl = acl; }
		public String getAutoExtent() { return autoExtent; }
		public void setAutoExtent(String autoExtent) { this.autoExtent = autoExtent; }
		public String getCheckpoints() { return checkpoints; }
		public void setCheckpoints(String checkpoints) { this.checkpoints = checkpoints; }
		public String getCkptAvailSize() { return ckptAvailSize; }
		public void setCkptAvailSize(String ckptAvailSize) { this.ckptAvailSize = ckptAvailSize; }
		public String getCkptOf() { return ckptOf; }
		public void setCkptOf(String ckptOf) { this.ckptOf = ckptOf; }
		public String getCkptSavvolUsage() { return ckptSavvolUsage; }
		public void setCkptSavvolUsage(String ckptSavvolUsage) { this.ckptSavvolUsage = ckptSavvolUsage; }
		public String getCkptTotalSize() { return ckptTotalSize; }
		public void setCkptTotalSize(String ckptTotalSize) { this.ckptTotalSize = ckptTotalSize; }
		public String getCkptUsedSize() { return ckptUsedSize; }
		public void setCkptUsedSize(String ckptUsedSize) { this.ckptUsedSize = ckptUsedSize; }
		public String getCompressed() { return compressed; }
		public void setCompressed(String compressed) { this.compressed = compressed; }
		public String getDeduplication() { return deduplication; }
		public void setDeduplication(String deduplication) { this.deduplication = deduplication; }
		public List<String> getDisks() { return disks; }
		/**
		 * Stores the caller's list reference, not a copy, so later edits to that list show up
		 * through getDisks and the reverse. Nothing adds these disk names to diskIdList.
		 */
		public void setDisks(List<String> disks) { this.disks = disks; }
		public String getFileSystemId() { return fileSystemId; }
		/**
		 * Stores the id, then appends it to the fileSystemIdList of the EMCVNXFileInfo that
		 * created this record. Each call appends again, so setting "12" twice yields two "12"
		 * entries, and setting null appends null.
		 */
		public void setFileSystemId(String fileSystemId) { this.fileSystemId = fileSystemId; fileSystemIdList.add(fileSystemId); }
		public String getFileSystemName() { return fileSystemName; }
		public void setFileSystemName(String fileSystemName) { this.fileSystemName = fileSystemName; }
		public String getFlrAutoDelete() { return flrAutoDelete; }
		public void setFlrAutoDelete(String flrAutoDelete) { this.flrAutoDelete = flrAutoDelete; }
		public String getFlrAutoLock() { return flrAutoLock; }
		public void setFlrAutoLock(String flrAutoLock) { this.flrAutoLock = flrAutoLock; }
		public String getFlrEpochYear() { return flrEpochYear; }
		public void setFlrEpochYear(String flrEpochYear) { this.flrEpochYear = flrEpochYear; }
		public String getFlrPolicyInterval() { return flrPolicyInterval; }
		public void setFlrPolicyInterval(String flrPolicyInterval) { this.flrPolicyInterval = flrPolicyInterval; }
		public String getFsAvailSize() { return fsAvailSize; }
		public void setFsAvailSize(String fsAvailSize) { this.fsAvailSize = fsAvailSize; }
		public String getFsTotalSize() { return fsTotalSize; }
		public void setFsTotalSize(String fsTotalSize) { this.fsTotalSize = fsTotalSize; }
		public String getFsUsedSize() { return fsUsedSize; }
		public void setFsUsedSize(String fsUsedSize) { this.fsUsedSize = fsUsedSize; }
		public String getInUse() { return inUse; }
		public void setInUse(String inUse) { this.inUse = inUse; }
		public String getMemberOf() { return memberOf; }
		public void setMemberOf(String memberOf) { this.memberOf = memberOf; }
		public String getMirrored() { return mirrored; }
		public void setMirrored(String mirrored) { this.mirrored = mirrored; }
		public String getPool() { return pool; }
		public void setPool(String pool) { this.pool = pool; }
		public String getRoServer() { return roServer; }
		public void setRoServer(String roServer) { this.roServer = roServer; }
		public String getRoVdms() { return roVdms; }
		public void setRoVdms(String roVdms) { this.roVdms = roVdms; }
		public String getRwServer() { return rwServer; }
		public void setRwServer(String rwServer) { this.rwServer = rwServer; }
		public String getRwVdms() { return rwVdms; }
		public void setRwVdms(String rwVdms) { this.rwVdms = rwVdms; }
		public List<String> getStorDevs() { return storDevs; }
		/**
		 * Keeps the given list reference as is, with the same sharing as setDisks.
		 */
		public void setStorDevs(List<String> storDevs) { this.storDevs = storDevs; }
		public String getStorageUnit() { return storageUnit; }
		public void setStorageUnit(String storageUnit) { this.storageUnit = storageUnit; }
		public String getThin() { return thin; }
		public void setThin(String thin) { this.thin = thin; }
		public String getThinStorage() { return thinStorage; }
		public void setThinStorage(String thinStorage) { this.thinStorage = thinStorage; }
		public String getTieringPolicy() { return tieringPolicy; }
		public void setTieringPolicy(String tieringPolicy) { this.tieringPolicy = tieringPolicy; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
		public String getVolAvailSize() { return volAvailSize; }
		public void setVolAvailSize(String volAvailSize) { this.volAvailSize = volAvailSize; }
		public String getVolTotalSize() { return volTotalSize; }
		public void setVolTotalSize(String volTotalSize) { this.volTotalSize = volTotalSize; }
		public String getVolUsedSize() { return volUsedSize; }
		public void setVolUsedSize(String volUsedSize) { this.volUsedSize = volUsedSize; }
		public String getVolume() { return volume; }
		public void setVolume(String volume) { this.volume = volume; }
		public String getWorm() { return worm; }
		public void setWorm(String worm) { this.worm = worm; }
		public String getWormClock() { return wormClock; }
		public void setWormClock(String wormClock) { this.wormClock = wormClock; }
		public String getWormDefRetentionPeriod() { return wormDefRetentionPeriod; }
		public void setWormDefRetentionPeriod(String wormDefRetentionPeriod) { this.wormDefRetentionPeriod = wormDefRetentionPeriod; }
		public String getWormMaxRetentionDate() { return wormMaxRetentionDate; }
		public void setWormMaxRetentionDate(String wormMaxRetentionDate) { this.wormMaxRetentionDate = wormMaxRetentionDate; }
		public String getWormMaxRetentionPeriod() { return wormMaxRetentionPeriod; }
		public void setWormMaxRetentionPeriod(String wormMaxRetentionPeriod) { this.wormMaxRetentionPeriod = wormMaxRetentionPeriod; }
		public String getWormMinRetentionPeriod() { return wormMinRetentionPeriod; }
		public void setWormMinRetentionPeriod(String wormMinRetentionPeriod) { this.wormMinRetentionPeriod = wormMinRetentionPeriod; }
	}

	/**
	 * Pairs a disk, by name, with a file system, by id. It is the only link type keyed by a file
	 * system id rather than a name.
	 */
	public class EMCVNXFileSystemDiskLink
	{
		private String diskName;
		private String fileSystemId;

		public String getDiskName() { return diskName; }
		public void setDiskName(String diskName) { this.diskName = diskName; }
		public String getFileSystemId() { return fileSystemId; }
		public void setFileSystemId(String fileSystemId) { this.fileSystemId = fileSystemId; }
	}

	/**
	 * Record for a virtual data mover: id, name, acl, defined and actual values, status and type
	 * as in the physical record, plus server, root file system, mounted file systems and i18Mode.
	 * mountedFS is a single string, not a list.
	 */
	public class EMCVNXFileVirtualDataMover
	{
		private String acl;
		private String actual;
		private String dataMoverId;
		private String dataMoverName;
		private String defined;
		private String i18Mode;
		private String mountedFS;
		private String rootFS;
		/**
		 * server holds the hosting server only as text, so finding its physical record means
		 * matching this against dataMoverName or dataMoverId in dataMoverList.
		 */
		private String server;
		private String status;
		private String type;

		public String getAcl() { return acl; }
		public void setAcl(String acl) { this.acl = acl; }
		public String getActual() { return actual; }
		public void setActual(String actual) { this.actual = actual; }
		public String getDataMoverId() { return dataMoverId; }
		public void setDataMoverId(String dataMoverId) { this.dataMoverId = dataMoverId; }
		public String getDataMoverName() { return dataMoverName; }
		public void setDataMoverName(String dataMoverName) { this.dataMoverName = dataMoverName; }
		public String getDefined() { return defined; }
		public void setDefined(String defined) { this.defined = defined; }
		public String getI18Mode() { return i18Mode; }
		public void setI18Mode(String i18Mode) { this.i18Mode = i18Mode; }
		public String getMountedFS() { return mountedFS; }
		public void setMountedFS(String mountedFS) { this.mountedFS = mountedFS; }
		public String getRootFS() { return rootFS; }
		public void setRootFS(String rootFS) { this.rootFS = rootFS; }
		public String getServer() { return server; }
		public void setServer(String server) { this.server = server; }
		public String getStatus() { return status; }
		public void setStatus(String status) { this.status = status; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
	}

	/**
	 * Record for a volume: id, name, type, size triple with units, in-use flag, acl and the id and
	 * type of its client. The size values are text, and units must be applied before comparing
	 * them.
	 */
	public class EMCVNXFileVolume
	{
		private String acl;
		private String availSpace;
		/**
		 * clientId and clientType name whatever uses this volume only as strings, with no check
		 * that the client exists in any list.
		 */
		private String clientId;
		private String clientType;
		private String inUse;
		private String totalSpace;
		private String type;
		private String units;
		private String usedSpace;
		private String volumeId;
		private String volumeName;

		public String getAcl() { return acl; }
		public void setAcl(String acl) { this.acl = acl; }
		public String getAvailSpace() { return availSpace; }
		public void setAvailSpace(String availSpace) { this.availSpace = availSpace; }
		public String getClientId() { return clientId; }
		public void setClientId(String clientId) { this.clientId = clientId; }
		public String getClientType() { return clientType; }
		public void setClientType(String clientType) { this.clientType = clientType; }
		public String getInUse() { return inUse; }
		public void setInUse(String inUse) { this.inUse = inUse; }
		public String getTotalSpace() { return totalSpace; }
		public void setTotalSpace(String totalSpace) { this.totalSpace = totalSpace; }
		public String getType() { return type; }
		public void setType(String type) { this.type = type; }
		public String getUnits() { return units; }
		public void setUnits(String units) { this.units = units; }
		public String getUsedSpace() { return usedSpace; }
		public void setUsedSpace(String usedSpace) { this.usedSpace = usedSpace; }
		public String getVolumeId() { return volumeId; }
		/**
		 * Stores the id, then appends it to the volumeIdList of the creating EMCVNXFileInfo, with
		 * no duplicate or null check. Setting "v3" and then "v4" on one volume leaves both in
		 * volumeIdList, while getVolumeId returns "v4".
		 */
		public void setVolumeId(String volumeId) { this.volumeId = volumeId; volumeIdList.add(volumeId); }
		public String getVolumeName() { return volumeName; }
		public void setVolumeName(String volumeName) { this.volumeName = volumeName; }
	}
}
