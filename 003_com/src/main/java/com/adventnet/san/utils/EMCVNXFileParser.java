/*
 * Turns the plain-text output of storage listing commands into model objects held by a shared info
 * object. Each parse method takes one command's text and that object. It cuts the text into one
 * chunk per entity with splitStringToList, or into table rows with parseListInformation, and
 * reduces each chunk to a map of normalised keys through parsePropsFromString. It then copies the
 * recognised keys into a model built with vnxFile.new and replaces the matching list field on the
 * info object. The two link methods read lists that parseFileSystem and parseStoragePool have
 * already stored, so they must run after them. Most failures are logged and skip only the chunk or
 * line at fault.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileAttachedStorage;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileCIFS;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileCheckPoint;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileControlStation;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDataMover;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDeduplication;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDisk;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileEnvironment;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileMirrorView;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileReplicate;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePool;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePoolFSLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePoolVolumeLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileSystem;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileSystemDiskLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileVirtualDataMover;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileVolume;

/**
 * Holds no instance fields; every parse method writes its result into the info object it is given,
 * so one parser instance can fill any number of those objects one after another.
 */
public class EMCVNXFileParser {

	/**
	 * This method parse the Control Station information 
	 * @param controlStationString Control Station String
	 * @param vnxFile EMCVNXFileInfo Information to the Object Model
	 */
	protected void parseControlStration(String controlStationString, EMCVNXFileInfo vnxFile) {

		// Only '=' is a separator here, with neither pair splitting nor a ':' fallback, so any
		// line without '=' is appended to the value of the '=' key read just before it.
		out.info("[EMCVNXFileParse - parseControlStration ] Parsing Control Station  string \nControl Station String :"+controlStationString);
		try {
			Map<String,String> controlStationProps = parsePropsFromString(controlStationString, "=", null, null);

			// All recognised keys go into this one object. When parsing gets this far, the stored
			// list holds exactly this one entry, even if no key matched.
			EMCVNXFileControlStation primaryControlStation = vnxFile.new EMCVNXFileControlStation();
			List<EMCVNXFileControlStation> controlStationList = new ArrayList<EMCVNXFileControlStation>();
			for(Entry<String, String> entry : controlStationProps.entrySet()){
				try {
					// Keys arrive lowercased with spaces removed. The contains tests match any key
					// holding that text. Because the map is a HashMap its visit order is
					// unspecified, so if two keys satisfy the same test, whichever is visited last
					// sets the field.
					if(entry.getKey().indexOf("hostname") != -1){
						primaryControlStation.setHostName(entry.getValue());
					}				
					else if(entry.getKey().equals("standbylocation")){
						primaryControlStation.setStandByLocation(entry.getValue());
					}
					else if(entry.getKey().indexOf("standbystatus") != -1){
						primaryControlStation.setStandByStatus(entry.getValue());
					}
					else if(entry.getKey().equals("location")){
						primaryControlStation.setLocation(entry.getValue());
					}
					else if(entry.getKey().equals("version")){
						primaryControlStation.setVersion(entry.getValue());
					}
					else if(entry.getKey().indexOf("ipv4address") != -1){
						primaryControlStation.setIpV4Address(entry.getValue());
					}
					else if(entry.getKey().indexOf("ipv6address") != -1){
						primaryControlStation.setIpV6Address(entry.getValue());
					}
					else if(entry.getKey().indexOf("ipv4gateway") != -1){
						primaryControlStation.setIpV4Gateway(entry.getValue());
					}
					else if(entry.getKey().indexOf("ipv4netmask") != -1){
						primaryControlStation.setIpV4NetMask(entry.getValue());
					}
					else if(entry.getKey().indexOf("ipv6gateway") != -1){
						primaryControlStation.setIpV6Gateway(entry.getValue());
					}
					else if(entry.getKey().indexOf("dnsdomain") != -1){
						primaryControlStation.setDnsDomain(entry.getValue());
					}
					else if(entry.getKey().indexOf("dnsservers") != -1){
						primaryControlStation.setDnsServer(entry.getValue());
					}
					else if(entry.getKey().equals("status")){
						primaryControlStation.setStatus(entry.getValue());
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - getControlStation ] Exception while creation object for control Station String :"+entry+":Message:"+e.getMessage());
				}
			}
			controlStationList.add(primaryControlStation);
			// Replaces the whole list rather than appending, so a second call discards the control
			// station stored by the first.
			vnxFile.contolStationList = controlStationList;
			out.info(" [EMCVNXFileParser - getControlStation] Primary Control Station :"+primaryControlStation);
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - getControlStation] Exception While Modelling Control Station Information : Messaeg :"+e.getMessage());
		}

	}

	/**
	 * This method parse the DataMover information 
	 * @param dataMovers Data Mover String 
	 * @param vnxFile EMCVNXFileInfo Information to Object Model
	 */
	protected void parseDataMover(String dataMovers, EMCVNXFileInfo vnxFile){

		out.info("[EMCVNXFileParse - ParseDataMover ] Parsing datamover string \nDataMover String :"+dataMovers);

		List<String> dataMoverList = null;

		List<EMCVNXFileDataMover> dataMoverArrList = new ArrayList<EMCVNXFileDataMover>();
		// Each chunk starts at a line beginning with 'id' in any case, and text before the first
		// such line is ignored. Input with no such line, or null input, gives an empty list,
		// because splitStringToList catches the failure and returns what it has.
		dataMoverList = splitStringToList(dataMovers,"id");

		for(String dataMover : dataMoverList)
		{
			try {
				// '=' splits key from value, ',' splits several pairs sharing one line, and ':' is
				// tried only on lines without '='. A pair reached through ',' or ':' whose key is
				// 'id' is dropped, so the id is set only when it stands alone on an '=' line.
				Map<String,String> response = parsePropsFromString(dataMover, "=", ",", ":");
				EMCVNXFileDataMover dataMoverModel = vnxFile.new EMCVNXFileDataMover();
				for(Entry<String, String> entry : response.entrySet()){

					// Every test in this chain is an exact match on the normalised key, so a key
					// with extra words or a unit attached is ignored.
					if(entry.getKey().equals("id")){
						dataMoverModel.setDataMoverId(entry.getValue());
					}
					else if(entry.getKey().equals("name")){
						dataMoverModel.setDataMoverName(entry.getValue());
					}
					else if(entry.getKey().equals("policy")){
						dataMoverModel.setPolicy(entry.getValue());
					}
					else if(entry.getKey().equals("acl")){
						dataMoverModel.setAcl(entry.getValue());
					}
					else if(entry.getKey().equals("owner")){
						dataMoverModel.setOwner(entry.getValue());
					}
					else if(entry.getKey().equals("type")){
						dataMoverModel.setType(entry.getValue());
					}
					else if(entry.getKey().equals("slot")){
						dataMoverModel.setSlot(entry.getValue());
					}
					else if(entry.getKey().equals("standby")){
						dataMoverModel.setStandBy(entry.getValue());
					}
					else if(entry.getKey().equals("status")){
						dataMoverModel.setStatus(entry.getValue());
					}
					else if(entry.getKey().equals("defined")){
						dataMoverModel.setDefined(entry.getValue());
					}
					else if(entry.getKey().equals("actual")){
						dataMoverModel.setActual(entry.getValue());
					}
				}
				// A chunk is added even if none of its keys matched, giving a model on which none
				// of these setters ran. A chunk whose parsing throws is logged and left out, while
				// the others are kept.
				dataMoverArrList.add(dataMoverModel);
			}catch(Exception e) {
				e.printStackTrace();
				out.warning("[EMCVNXFileParser : parseDataMover ] Exception While Modelling data Mover information :"+e.getMessage());
			}
		}
		// Assigned even when empty, so input without any 'id' lines clears an earlier data mover
		// list.
		vnxFile.dataMoverList = dataMoverArrList;

		out.info("[EMCVNXFileParser : parseDataMover ] Completed Modelling DataMover Information");
	}

	/**
	 * This method parse the Virtual DataMover information 
	 * @param vDataMoverStr Virtual DataMover String 
	 * @param vnxFile EMCVNXFileInfo Object Model 
	 */
	protected void parseVirtualDataMover(String vDataMoverStr, EMCVNXFileInfo vnxFile){

		List<String> vDataMoverList = null;

		List<EMCVNXFileVirtualDataMover> vDataMoverArrList = new ArrayList<EMCVNXFileVirtualDataMover>();

		// Chunking and separators are the same as in parseDataMover, so the same 'id' rules apply:
		// leading text is skipped and an id sharing a line with other pairs is lost.
		vDataMoverList = splitStringToList(vDataMoverStr,"id");

		for(String vDataMover : vDataMoverList)
		{
			try {
				Map<String,String> response = parsePropsFromString(vDataMover, "=",",", ":");
				EMCVNXFileVirtualDataMover vDataMoverModel = vnxFile.new EMCVNXFileVirtualDataMover();
				for(Entry<String, String> entry : response.entrySet()){

					// All tests are exact matches. 'server', 'rootfs' and 'mountedfs' are read
					// here in the same way as the data mover keys.
					if(entry.getKey().equals("id")){
						vDataMoverModel.setDataMoverId(entry.getValue());
					}
					else if(entry.getKey().equals("name")){
						vDataMoverModel.setDataMoverName(entry.getValue());
					}
					else if(entry.getKey().equals("acl")){
						vDataMoverModel.setAcl(entry.getValue());
					}
					else if(entry.getKey().equals("type")){
						vDataMoverModel.setType(entry.getValue());
					}
					else if(entry.getKey().equals("defined")){
						vDataMoverModel.setDefined(entry.getValue());
					}
					else if(entry.getKey().equals("mountedfs")){
						vDataMoverModel.setMountedFS(entry.getValue());
					}
					else if(entry.getKey().equals("rootfs")){
						vDataMoverModel.setRootFS(entry.getValue());
					}
					else if(entry.getKey().equals("status")){
						vDataMoverModel.setStatus(entry.getValue());
					}
					else if(entry.getKey().equals("actual")){
						vDataMoverModel.setActual(entry.getValue());
					}
					else if(entry.getKey().equals("i18nmode")){
						vDataMoverModel.setI18Mode(entry.getValue());
					}
					else if(entry.getKey().equals("server")){
						vDataMoverModel.setServer(entry.getValue());
					}
				}
				vDataMoverArrList.add(vDataMoverModel);
			}catch(Exception e) {
				e.printStackTrace();
				out.warning("[EMCVNXFileParse - parseVDataMover ] Exception While Parsing Virtual data Mover : String :"+vDataMover+":Message :"+e.getMessage());
			}
		}
		// Replaces the virtual data mover list wholesale, even with an empty result.
		vnxFile.virtualDataMoverList = vDataMoverArrList;

		out.info("[EMCVNXFileParser : parseDataMover ] Completed Modelling Virtaul DataMover Information");
	}
	/**
	 * This method parse the File System information 
	 * @param fileSystemStr File System String 
	 * @param vnxFile EMCVNXFileInfo Object Model
	 */
	protected void parseFileSystem(String fileSystemStr, EMCVNXFileInfo vnxFile){

		try {
			List<String> fileSystemList = null;

			List<EMCVNXFileSystem> fileSystemArrList = new ArrayList<EMCVNXFileSystem>();

			// The outer try guards the whole method. The per-chunk try below is what keeps one
			// malformed file system from discarding the others.
			fileSystemList = splitStringToList(fileSystemStr,"id");

			for(String fileSystem : fileSystemList)
			{
				// One try per chunk: an exception in any key, including the size slicing below,
				// drops this whole file system.
				try {
					// Lines with several '=' and no ',' cannot be split into pairs.
					// parsePropsFromString joins them under '<specialcase>', and that joined text
					// carries the size figures handled below.
					Map<String,String> response = parsePropsFromString(fileSystem, "=", ",", ":");

					EMCVNXFileSystem fileSystemModel = vnxFile.new EMCVNXFileSystem();
					for(Entry<String, String> entry : response.entrySet()){

						if(entry.getKey().equals("id")){
							fileSystemModel.setFileSystemId(entry.getValue());
						}
						else if(entry.getKey().equals("name")){
							fileSystemModel.setFileSystemName(entry.getValue());
						}
						else if(entry.getKey().equals("acl")){
							fileSystemModel.setAcl(entry.getValue());
						}
						else if(entry.getKey().equals("in_use")){
							fileSystemModel.setInUse(entry.getValue());
						}
						else if(entry.getKey().equals("type")){
							fileSystemModel.setType(entry.getValue());
						}
						else if(entry.getKey().equals("volume")){
							fileSystemModel.setVolume(entry.getValue());
						}
						else if(entry.getKey().equals("pool")){
							fileSystemModel.setPool(entry.getValue());
						}
						else if(entry.getKey().equals("member_of")){
							fileSystemModel.setMemberOf(entry.getValue());
						}
						else if(entry.getKey().equals("worm")){
							fileSystemModel.setWorm(entry.getValue());
						}
						else if(entry.getKey().equals("worm_clock")){
							fileSystemModel.setWormClock(entry.getValue());
						}
						else if(entry.getKey().indexOf("wormdefaultretentionperiod") != -1){
							fileSystemModel.setWormDefRetentionPeriod(entry.getValue());
						}
						else if(entry.getKey().indexOf("wormmaximumretentionperiod") != -1){
							fileSystemModel.setWormMaxRetentionPeriod(entry.getValue());
						}
						else if(entry.getKey().indexOf("wormmaxretentiondate") != -1){
							fileSystemModel.setWormMaxRetentionDate(entry.getValue());
						}
						else if(entry.getKey().indexOf("wormminimumretentionperiod") != -1){
							fileSystemModel.setWormMinRetentionPeriod(entry.getValue());
						}
						else if(entry.getKey().indexOf("flrauto_lock") != -1){
							fileSystemModel.setFlrAutoLock(entry.getValue());
						}
						else if(entry.getKey().indexOf("flrauto_delete") != -1){
							fileSystemModel.setFlrAutoDelete(entry.getValue());
						}
						else if(entry.getKey().indexOf("flrpolicyinterval") != -1){
							fileSystemModel.setFlrPolicyInterval(entry.getValue());
						}
						else if(entry.getKey().indexOf("flrepochyear") != -1){
							fileSystemModel.setFlrEpochYear(entry.getValue());
						}
						else if(entry.getKey().equals("rw_servers")){
							fileSystemModel.setRwServer(entry.getValue());
						}
						else if(entry.getKey().equals("ro_servers")){
							fileSystemModel.setRoServer(entry.getValue());
						}
						else if(entry.getKey().equals("rw_vdms")){
							fileSystemModel.setRwVdms(entry.getValue());
						}
						else if(entry.getKey().equals("ro_vdms")){
							fileSystemModel.setRoVdms(entry.getValue());
						}
						else if(entry.getKey().equals("auto_ext")){
							fileSystemModel.setAutoExtent(entry.getValue());
						}
						else if(entry.getKey().equals("thin")){
							fileSystemModel.setThin(entry.getValue());
						}
						else if(entry.getKey().equals("deduplication")){
							fileSystemModel.setDeduplication(entry.getValue());
						}
						else if(entry.getKey().equals("thin_storage")){
							fileSystemModel.setThinStorage(entry.getValue());
						}
						else if(entry.getKey().equals("tiering_policy")){
							fileSystemModel.setTieringPolicy(entry.getValue());
						}
						else if(entry.getKey().equals("ckpts")){
							fileSystemModel.setCheckpoints(entry.getValue());
						}
						else if(entry.getKey().equals("compressed")){
							fileSystemModel.setCompressed(entry.getValue());
						}
						else if(entry.getKey().equals("mirrored")){
							fileSystemModel.setMirrored(entry.getValue());
						}

						else if(entry.getKey().equals("checkpt_of")){
							fileSystemModel.setCkptOf(entry.getValue());
						}
						else if(entry.getKey().equals("<specialcase>")){
							// The storage unit is set only when the text contains 'sizes in mb' in
							// any case; otherwise it is left unset.
							if(entry.getValue().toLowerCase().indexOf("sizes in mb") != -1){
								fileSystemModel.setStorageUnit("MB");
							}
							String sourceStr = entry.getValue();

							// splitStorageInformation takes the first token after the key that is
							// not empty, '=' or ':', so 'ckpt_usage_on_savvol = 12' yields '12'.
							// If the key is missing the map is empty and nothing is set.
							String[] savVolKeys = {"ckpt_usage_on_savvol"};
							Map<String,String> storageMap = splitStorageInformation(sourceStr, savVolKeys);

							if(storageMap.size() > 0){
								out.info("[EMCVNXFileParse - ckpt_usage_on_savvol ] Checking the savvol usage:"+storageMap);
								fileSystemModel.setCkptSavvolUsage(storageMap.get(savVolKeys[0]));
							}

							String fileSystemSize = "";
							String volumeSize = "";
							String checkPointSize = "";

							// The joined text is cut at the first 'size', 'volume' and 'ckptfs'.
							// For 'size = total = 100 avail = 60 used = 40 volume = total = 120
							// ckptfs = total = 10' the file system part runs up to 'volume' and
							// gives 100, 60 and 40, the volume part gives total 120, and the
							// checkpoint part gives total 10.
							if(sourceStr.indexOf("size") != -1){
								if(sourceStr.indexOf("volume") != -1){
									fileSystemSize = sourceStr.substring(sourceStr.indexOf("size"),sourceStr.indexOf("volume"));
								}
								else{
									fileSystemSize = sourceStr.substring(sourceStr.indexOf("size"));
								}
								// These slices assume 'size' comes before 'volume' and 'volume'
								// before 'ckptfs'. Otherwise substring gets a start past its end
								// and throws, and the catch below drops this file system.
								if(sourceStr.indexOf("volume") != -1 && sourceStr.indexOf("ckptfs") != -1){
									volumeSize = sourceStr.substring(sourceStr.indexOf("volume"),sourceStr.indexOf("ckptfs"));
								}
								else if(sourceStr.indexOf("volume") != -1){
									volumeSize = sourceStr.substring(sourceStr.indexOf("volume"));
								}
								if(sourceStr.indexOf("ckptfs") != -1){
									checkPointSize = sourceStr.substring(sourceStr.indexOf("ckptfs"));
								}
							}
							Map<String,String> sizeInfoMap = null;
							// keys[0], keys[1] and keys[2] are total, avail and used. A key absent
							// from its part reaches its setter as null, and an empty part leaves
							// all three setters uncalled.
							String[] keys = {"total","avail","used"};
							if(!fileSystemSize.equals("")){
								sizeInfoMap = splitStorageInformation(fileSystemSize, keys);
								fileSystemModel.setFsTotalSize(sizeInfoMap.get(keys[0]));
								fileSystemModel.setFsUsedSize(sizeInfoMap.get(keys[2]));
								fileSystemModel.setFsAvailSize(sizeInfoMap.get(keys[1]));
							}

							if(!volumeSize.equals("")){
								sizeInfoMap = splitStorageInformation(volumeSize, keys);
								fileSystemModel.setVolTotalSize(sizeInfoMap.get(keys[0]));
								fileSystemModel.setVolUsedSize(sizeInfoMap.get(keys[2]));
								fileSystemModel.setVolAvailSize(sizeInfoMap.get(keys[1]));
							}
							if(!checkPointSize.equals("")){
								sizeInfoMap = splitStorageInformation(checkPointSize, keys);
								fileSystemModel.setCkptTotalSize(sizeInfoMap.get(keys[0]));
								fileSystemModel.setCkptUsedSize(sizeInfoMap.get(keys[2]));
								fileSystemModel.setCkptAvailSize(sizeInfoMap.get(keys[1]));
							}

						}
						else if(entry.getKey().equals("stor_devs")){
							// Split on ',' without trimming, so 'a, b' gives 'a' and ' b'. An
							// empty value gives a one-element list holding an empty string.
							String[] storDevsArr = entry.getValue().split(",");
							List<String> storDevsList = new ArrayList<String>();
							for(String storDevs : storDevsArr){
								storDevsList.add(storDevs);
							}
							fileSystemModel.setStorDevs(storDevsList);
						}
						else if(entry.getKey().equals("disks")){
							String[] disks = entry.getValue().split(",");
							List<String> disksList = new ArrayList<String>();
							for(String disk : disks){
								disksList.add(disk);
							}
							fileSystemModel.setDisks(disksList);
						} 

					}
					fileSystemArrList.add(fileSystemModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseFileSystem ] Exception while modelling the fileSystem , File System String  :"+fileSystem+":Message :"+e.getMessage());
				}
			}
			// Replaces the file system list, which the link methods later read through the info
			// object.
			vnxFile.fileSystemList = fileSystemArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseFileSystem ] Exception while modelling the fileSystem , :Message :"+e.getMessage());
		}
	}


	/**
	 * This method parse the link between  the file System and the Disks
	 * @param fileSystemList File SYstem with the Disk Information
	 * @param vnxInfo Object Model containing the Link Information 
	 */
	protected void  parseLinkInfoFromFS(List<EMCVNXFileSystem> fileSystemList , EMCVNXFileInfo vnxInfo){
		// Builds one link per disk name from each file system's disk list, so it needs the lists
		// filled by parseFileSystem. There is no catch here, so a null fileSystemList throws
		// NullPointerException to the caller.
		List<EMCVNXFileSystemDiskLink> fsDiskLink = new ArrayList<EMCVNXFileSystemDiskLink>();

		for(EMCVNXFileSystem fileSystem :fileSystemList){
			if(fileSystem.getDisks() != null && !fileSystem.getDisks().equals("")){

				// Disk names come straight from the comma split in parseFileSystem, untrimmed. A
				// name listed twice gives two identical links.
				for(String disk :fileSystem.getDisks()){
					EMCVNXFileSystemDiskLink fsDiskLink2 = vnxInfo.new EMCVNXFileSystemDiskLink();
					fsDiskLink2.setFileSystemId(fileSystem.getFileSystemId());
					fsDiskLink2.setDiskName(disk);
					fsDiskLink.add(fsDiskLink2);
				}
			}
		}
		// Replaces any earlier file system to disk links.
		vnxInfo.fsDiskLink = fsDiskLink;
	}
	/**
	 * This method parse the link between Storage Pool and File System , Volumes
	 * @param storagePoolList Storage Pool Object with the Link Information
	 * @param vnxInfo Object Model containing the Link Information 
	 */
	protected void parseLinkInfoFromStoragePool(List<EMCVNXFileStoragePool> storagePoolList, EMCVNXFileInfo vnxInfo)
	{
		try {

			// A null list is only logged, and both link fields keep whatever they held before.
			if(storagePoolList != null) {

				List<EMCVNXFileStoragePoolFSLink> fsPoolLinkList = new ArrayList<EMCVNXFileStoragePoolFSLink>();

				List<EMCVNXFileStoragePoolVolumeLink> volumePoolLinkList = new ArrayList<EMCVNXFileStoragePoolVolumeLink>();

				for(EMCVNXFileStoragePool storagePool : storagePoolList){

					try {
						// clients is read as comma-separated file system names and members as
						// comma-separated volume names. Each name becomes one link carrying the
						// pool id, so clients 'fs1,fs2' on pool 5 gives two links, both with pool
						// 5. Names are not trimmed.
						if(storagePool.getClients() != null && !storagePool.getClients().equals("")){

							String[] clientArr = storagePool.getClients().split(",");
							for(String fsName : clientArr) {

								EMCVNXFileStoragePoolFSLink fsPoolLink = vnxInfo.new EMCVNXFileStoragePoolFSLink();
								fsPoolLink.setFileSystemName(fsName);
								fsPoolLink.setPoolId(storagePool.getStoragePoolId());
								fsPoolLinkList.add(fsPoolLink);
							}
						}

						if(storagePool.getMembers() != null && !storagePool.getMembers().equals("")){

							String[] volumeArr = storagePool.getMembers().split(",");

							for(String volume : volumeArr){
								EMCVNXFileStoragePoolVolumeLink volumeLink = vnxInfo.new EMCVNXFileStoragePoolVolumeLink();
								volumeLink.setVolumeName(volume);
								volumeLink.setPoolId(storagePool.getStoragePoolId());								
								volumePoolLinkList.add(volumeLink);
							}
						}
					}catch(Exception e) {
						e.printStackTrace();
						out.warning("[EMCVNXFileParser - parseLinkInfoFromStoragePool ] Exception while parsing the link information for the storage pool: Storage Pool :"+storagePool);
					}
				}

				// Both link lists are replaced together, even when empty.
				vnxInfo.storagePoolFSLink = fsPoolLinkList;
				vnxInfo.storageVolumeLink = volumePoolLinkList;
			}
			else {
				out.info("[EMCVNXFileParser - parseLinkInfoFromStoragePool ] Storage Pool list is null : Not able to parse the link information");
			}
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseLinkInfoFromStoragePool ] Exception while parsing the link information for the storage pool: Message :"+e.getMessage());
		}
	}
	/**
	 * This method parse the storage pool information 
	 * @param storagePoolStr Storage Pool String 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Storage Pool 
	 */
	protected void parseStoragePool(String storagePoolStr, EMCVNXFileInfo vnxFile){

		try {
			List<String> storagePoolList = null;

			List<EMCVNXFileStoragePool> storagePoolArrList = new ArrayList<EMCVNXFileStoragePool>();

			// Pools are chunked on 'id' lines like the other entity lists. The result later feeds
			// parseLinkInfoFromStoragePool through the clients and members fields.
			storagePoolList = splitStringToList(storagePoolStr, "id");

			for(String storagePool : storagePoolList){
				try {

					// The same separators as parseDataMover are used, so an id sharing a line with
					// other pairs is dropped. Clients and members keep their commas only when
					// their line has a single '=' and is taken as one pair.
					Map<String,String> response = parsePropsFromString(storagePool, "=", ",", ":");

					EMCVNXFileStoragePool storagePoolModel = vnxFile.new EMCVNXFileStoragePool();
					for(Entry<String, String> entry : response.entrySet()){

						if(entry.getKey().equals("id")){
							storagePoolModel.setStoragePoolId(entry.getValue());
						}
						else if(entry.getKey().equals("name")){
							storagePoolModel.setStoragePoolName(entry.getValue());
						}
						else if(entry.getKey().equals("description")){
							storagePoolModel.setDescription(entry.getValue());
						}
						else if(entry.getKey().equals("acl")){
							storagePoolModel.setAcl(entry.getValue());
						}
						else if(entry.getKey().equals("in_use")){
							storagePoolModel.setInUse(entry.getValue());
						}
						else if(entry.getKey().equals("clients")){
							storagePoolModel.setClients(entry.getValue());
						}
						else if(entry.getKey().equals("members")){
							storagePoolModel.setMembers(entry.getValue());
						}
						else if(entry.getKey().equals("default_slice_flag")){
							storagePoolModel.setDefaultSliceFlag(entry.getValue());
						}
						else if(entry.getKey().equals("is_user_defined")){
							storagePoolModel.setIsUserDefined(entry.getValue());
						}
						else if(entry.getKey().equals("thin")){
							storagePoolModel.setThin(entry.getValue());
						}
						else if(entry.getKey().equals("disk_type")){
							storagePoolModel.setDiskType(entry.getValue());
						}
						else if(entry.getKey().equals("server_visibility")){
							storagePoolModel.setServerVisibility(entry.getValue());
						}
						else if(entry.getKey().equals("is_greedy")){
							storagePoolModel.setIsGreedy(entry.getValue());
						}
						else if(entry.getKey().equals("template_pool")){
							storagePoolModel.setTemplatePool(entry.getValue());
						}
						else if(entry.getKey().equals("num_stripe_members")){
							storagePoolModel.setNumOfStripedMembers(entry.getValue());
						}
						else if(entry.getKey().equals("stripe_size")){
							storagePoolModel.setStripeSize(entry.getValue());
						}
						else if(entry.getKey().indexOf("storage_system") != -1){
							storagePoolModel.setStorageSystem(entry.getValue());
						}
					}
					storagePoolArrList.add(storagePoolModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseStoragePool ] Exception while parsing single  storage Pool information : Storage Pool String :"+storagePool+"Message :"+e.getMessage());
				}	
			}
			// Replaces the storage pool list, even with an empty result.
			vnxFile.storagePoolList = storagePoolArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseStoragePool ] Exception while parsing storage Pool information : Message :"+e.getMessage());
		}

	}

	/**
	 * This method parse the Disk information 
	 * @param diskInfoStr Disk Information String
	 * @param vnxFile EMCVNXFileInfo Object Model 
	 */
	protected void parseDiskInformation(String diskInfoStr,EMCVNXFileInfo vnxFile){

		out.info("[EMCVNXFileParse - ParseDiskInformation] Parsing Disk Information :"+diskInfoStr);

		try {
			// The disk listing is a table rather than key/value text. The first line starting with
			// 'id' names the columns, and each later row with the same number of fields becomes
			// one map from lowercased column name to field.
			List<Map<String,String>> diskInfoMap = parseListInformation(diskInfoStr, "id");

			List<EMCVNXFileDisk> diskList = new ArrayList<EMCVNXFileDisk>();
			for(Map<String,String> diskMap :diskInfoMap){
				try {
					EMCVNXFileDisk diskInfo = vnxFile.new EMCVNXFileDisk();

					out.info("[EMCVNXFileParser - parseDiskInformation ] Disk Map Information :"+diskMap);

					for(Entry<String, String> entry : diskMap.entrySet()){
						// 'sizemb' sets the unit outside the else chain, so the same entry then
						// falls through to the 'size' contains test and also sets the size.
						if(entry.getKey().equals("sizemb")){
							diskInfo.setUnits("MB");
						}
						if(entry.getKey().equals("id")){
							diskInfo.setDiskId(entry.getValue());
						}
						else if(entry.getKey().equals("servers")){
							diskInfo.setServers(entry.getValue());
						}
						else if(entry.getKey().equals("name")){
							diskInfo.setDiskName(entry.getValue());
						}
						else if(entry.getKey().equals("inuse")){
							diskInfo.setInUse(entry.getValue());
						}
						else if(entry.getKey().equals("type")){
							diskInfo.setType(entry.getValue());
						}
						else if(entry.getKey().indexOf("size") != -1){
							diskInfo.setSize(entry.getValue());
						}
						else if(entry.getKey().indexOf("storageid") != -1){
							diskInfo.setStorageDeviceId(entry.getValue());
						}
					}
					diskList.add(diskInfo);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseVolumeInformation ] Exception While parsing Disk information : Map :"+diskMap+"Message :"+e.getMessage());
				}

			}
			// Replaces the disk list. Rows dropped by parseListInformation for a wrong field count
			// simply do not appear.
			vnxFile.diskList = diskList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("{EMCVNXFileParser - parseDiskInformation ] Exception while Modelling Disk Information :Message :"+e.getMessage());
		}

	}

	/**
	 * This method parses the Volume information 
	 * @param volumeInfoStr Volume Information String 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Volume Information
	 */
	protected void parseVolumeInformation(String volumeInfoStr, EMCVNXFileInfo vnxFile){

		try {
			out.info("[EMCVNXFileParse - parseVolumeInformation] Parsing Volume Information :"+volumeInfoStr);

			List<String> volumeInfoList = null;

			List<EMCVNXFileVolume> volumeArrList = new ArrayList<EMCVNXFileVolume>();

			// Volumes are chunked on 'id' lines, so volume text must start each entry with such a
			// line.
			volumeInfoList = splitStringToList(volumeInfoStr, "id");

			for(String volumeStr : volumeInfoList){
				try {

					// Size lines with several '=' and no ',' end up joined under '<specialcase>',
					// just as in parseFileSystem.
					Map<String,String> response = parsePropsFromString(volumeStr, "=", ",", ":");

					EMCVNXFileVolume volumeInfo = vnxFile.new EMCVNXFileVolume();
					for(Entry<String, String> entry : response.entrySet()){
						if(entry.getKey().equals("id")){
							volumeInfo.setVolumeId(entry.getValue());
						}
						else if(entry.getKey().equals("name")){
							volumeInfo.setVolumeName(entry.getValue());
						}
						else if(entry.getKey().equals("in_use")){
							volumeInfo.setInUse(entry.getValue());
						}
						else if(entry.getKey().equals("type")){
							volumeInfo.setType(entry.getValue());
						}
						else if(entry.getKey().equals("acl")){
							volumeInfo.setAcl(entry.getValue());
						}
						else if(entry.getKey().equals("cltype")){
							volumeInfo.setClientType(entry.getValue());
						}
						else if(entry.getKey().equals("clid")){
							volumeInfo.setClientId(entry.getValue());
						}
						else if(entry.getKey().equals("<specialcase>")){
							if(entry.getValue().toLowerCase().indexOf("sizes in mb") != -1){
								volumeInfo.setUnits("MB");
							}
							String[] keys = {"total","avail","used"};
							Map<String,String> specialMap = splitStorageInformation(entry.getValue().toLowerCase(), keys);
							volumeInfo.setTotalSpace(specialMap.get(keys[0]));
							volumeInfo.setUsedSpace(specialMap.get(keys[2]));
							volumeInfo.setAvailSpace(specialMap.get(keys[1]));
						}
					}
					volumeArrList.add(volumeInfo);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseVolumeInformation ] Exception While parsing volume information : Map :"+volumeStr+"Message :"+e.getMessage());
				}
			}
			// Replaces the volume list wholesale.
			vnxFile.volumeList = volumeArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("{EMCVNXFileParser - parseVolumeInformation ] Exception while Modelling Volume Information :Message :"+e.getMessage());
		}				
	}
	/**
	 * This method parse the Replication Session information 
	 * @param replicationSessionInfoStr Replication Session Information 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Replication Session Information 
	 */
	protected void parseReplicationSession(String replicationSessionInfoStr, EMCVNXFileInfo vnxFile){
		try {
			out.info("[EMCVNXFileParse - ParseDataMover ] Parsing datamover string \nDataMover String :"+replicationSessionInfoStr);
			List<String> replicateSessionList = null;

			List<EMCVNXFileReplicate> replicateSessionArrList = new ArrayList<EMCVNXFileReplicate>();

			// Sessions are chunked on 'id' lines. Only '=' separates, so a line without '='
			// extends the previous key's value instead of forming a pair.
			replicateSessionList = splitStringToList(replicationSessionInfoStr, "id");

			for(String replicateSession :replicateSessionList){
				try{
					Map<String,String> response = parsePropsFromString(replicateSession, "=", null, null);

					EMCVNXFileReplicate replicateSessionModel = vnxFile.new EMCVNXFileReplicate();
					for(Entry<String, String> entry : response.entrySet()){
						// Any key containing 'kb/s' sets the transfer unit. This is a separate if,
						// so the same key still runs through the chain below. For example,
						// 'currenttransferrate(kb/s)' sets both the unit and the current transfer
						// rate.
						if(entry.getKey().toLowerCase().indexOf("kb/s") != -1){
							replicateSessionModel.setTransferUnit("KB / s");
						}
						// The exact tests come first, and the first matching test in the chain
						// ends the lookup for that key.
						if(entry.getKey().equals("id")){
							replicateSessionModel.setSessionId(entry.getValue());
						}
						else if(entry.getKey().equals("name")){
							replicateSessionModel.setSessionName(entry.getValue());
						}
						else if(entry.getKey().equals("sourcestatus")){
							replicateSessionModel.setSourceStatus(entry.getValue());
						}
						else if(entry.getKey().equals("networkstatus")){
							replicateSessionModel.setNetworkStatus(entry.getValue());
						}
						else if(entry.getKey().equals("destinationstatus")){
							replicateSessionModel.setDestinationStatus(entry.getValue());
						}
						else if(entry.getKey().equals("lastsynctime")){
							replicateSessionModel.setLastSyncTime(entry.getValue());
						}
						else if(entry.getKey().equals("type")){
							replicateSessionModel.setType(entry.getValue());
						}
						else if(entry.getKey().equals("celerranetworkserver")){
							replicateSessionModel.setCelerraNetworkServer(entry.getValue());
						}
						else if(entry.getKey().equals("dartinterconnect")){
							replicateSessionModel.setDartInterconnect(entry.getValue());
						}
						else if(entry.getKey().equals("peerdartinterconnect")){
							replicateSessionModel.setPeerDartInterconnect(entry.getValue());
						}
						else if(entry.getKey().equals("replicationrole")){
							replicateSessionModel.setReplicationRole(entry.getValue());
						}
						else if(entry.getKey().equals("sourcefilesystem")){
							replicateSessionModel.setSourceFileSystem(entry.getValue());
						}
						else if(entry.getKey().equals("sourceinterface")){
							replicateSessionModel.setSourceInterface(entry.getValue());
						}
						else if(entry.getKey().equals("sourcedatamover")){
							replicateSessionModel.setSourceDataMover(entry.getValue());
						}
						else if(entry.getKey().equals("sourcecontrolport")){
							replicateSessionModel.setControlPort(entry.getValue());
						}
						else if(entry.getKey().equals("sourcecurrentdataport")){
							replicateSessionModel.setSourceCurrentDataPort(entry.getValue());
						}
						else if(entry.getKey().equals("destinationfilesystem")){
							replicateSessionModel.setDestinationFileSystem(entry.getValue());
						}
						else if(entry.getKey().equals("destinationdatamover")){
							replicateSessionModel.setDestinationDataMover(entry.getValue());
						}
						else if(entry.getKey().equals("destinationinterface")){
							replicateSessionModel.setDestinationInterface(entry.getValue());
						}
						else if(entry.getKey().equals("destinationcontrolport")){
							replicateSessionModel.setDestinationControlPort(entry.getValue());
						}
						else if(entry.getKey().equals("destinationdataport")){
							replicateSessionModel.setDestinationDataPort(entry.getValue());
						}
						else if(entry.getKey().indexOf("maxoutof") != -1){
							replicateSessionModel.setMaxOutOfSyncTime(entry.getValue());
						}
						else if(entry.getKey().indexOf("nexttransfersize") != -1){
							replicateSessionModel.setNextTransferSize(entry.getValue());
						}
						else if(entry.getKey().indexOf("snaponsource") != -1){
							replicateSessionModel.setLatestSnapSource(entry.getValue());
						}
						else if(entry.getKey().indexOf("snapondestination") != -1){
							replicateSessionModel.setLatestSnapDestination(entry.getValue());
						}
						else if(entry.getKey().indexOf("currenttransfersize") != -1){
							replicateSessionModel.setCurrentTransferSize(entry.getValue());
						}
						else if(entry.getKey().indexOf("currenttransferremain") != -1){
							replicateSessionModel.setCurrentTransferRemain(entry.getValue());
						}
						else if(entry.getKey().indexOf("completiontime") != -1){
							replicateSessionModel.setEstimatedCompletionTime(entry.getValue());
						}
						else if(entry.getKey().indexOf("isfullcopy") != -1){
							replicateSessionModel.setIsCurrentTransferFullCopy(entry.getValue());
						}
						else if(entry.getKey().indexOf("currenttransferrate") != -1){
							replicateSessionModel.setCurrentTransferRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("currentreadrate") != -1){
							replicateSessionModel.setCurrentReadRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("currentwriterate") != -1){
							replicateSessionModel.setCurrentWriteRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("previoustransferrate") != -1){
							replicateSessionModel.setPreviousTransferRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("previousreadrate") != -1){
							replicateSessionModel.setPreviousReadRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("previouswriterate") != -1){
							replicateSessionModel.setPreviousWriteRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("averagetransferrate") != -1){
							replicateSessionModel.setAverageTransferRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("averagereadrate") != -1){
							replicateSessionModel.setAverageReadRate(entry.getValue());
						}
						else if(entry.getKey().indexOf("averagewriterate") != -1){
							replicateSessionModel.setAverageWriteRate(entry.getValue());
						}

					}
					replicateSessionArrList.add(replicateSessionModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser : ParseReplcationSession ] Exception While parsing replication Session InformationString :"+replicateSession+"Message :"+e.getMessage());
				}
			}
			// Replaces the replication session list, even when empty.
			vnxFile.replicationSessionList = replicateSessionArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser : ParseReplcationSession ] Exception While parsing replication Session Information"+"Message :"+e.getMessage());
		}
	}
	/**
	 * This method parse the mirror view sync information 
	 * @param mirrorViewSyncStr Mirror VIew Sync String 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Mirror View Sync information 
	 */
	protected void parseMirroViewSyncInfo(String mirrorViewSyncStr, EMCVNXFileInfo vnxFile){

		try {
			out.info("[EMCVNXFileParse - ParseDataMover ] Parsing datamover string \nDataMover String :"+mirrorViewSyncStr);
			List<String> mirrorViewSyncList = null;

			List<EMCVNXFileMirrorView> mirrorViewSyncArrList = new ArrayList<EMCVNXFileMirrorView>();

			// Chunks start at lines beginning with 'name' in any case, so each mirror entry must
			// begin with its name line, and text before the first one is ignored.
			mirrorViewSyncList = splitStringToList(mirrorViewSyncStr, "name");

			for(String mirrorViewSync :mirrorViewSyncList){
				try{
					// Only '=' separates, so a line without '=' is appended to the previous key's
					// value.
					Map<String,String> response = parsePropsFromString(mirrorViewSync, "=", null, null);

					EMCVNXFileMirrorView mirrorViewSyncModel = vnxFile.new EMCVNXFileMirrorView();
					for(Entry<String, String> entry : response.entrySet()){
						// These tests are independent ifs, not an else chain, so a key matching
						// more than one test sets each matching field.
						if(entry.getKey().equals("name")){
							mirrorViewSyncModel.setName(entry.getValue());
						}

						if(entry.getKey().equals("description")){
							mirrorViewSyncModel.setDescription(entry.getValue());
						}

						if(entry.getKey().equals("uid")){
							mirrorViewSyncModel.setUid(entry.getValue());
						}

						if(entry.getKey().equals("state")){
							mirrorViewSyncModel.setState(entry.getValue());
						}

						if(entry.getKey().equals("role")){
							mirrorViewSyncModel.setRole(entry.getValue());
						}

						if(entry.getKey().equals("condition")){
							mirrorViewSyncModel.setCondition(entry.getValue());
						}

						if(entry.getKey().equals("recoverypolicy")){
							mirrorViewSyncModel.setRecoveryPolicy(entry.getValue());
						}

						if(entry.getKey().equals("numberofmirrors")){
							mirrorViewSyncModel.setNumOfMirrors(entry.getValue());
						}

						if(entry.getKey().equals("mode")){
							mirrorViewSyncModel.setMode(entry.getValue());
						}

						if(entry.getKey().equals("owner")){
							mirrorViewSyncModel.setOwner(entry.getValue());
						}

						if(entry.getKey().equals("mirroreddisks")){
							mirrorViewSyncModel.setMirroredDisks(entry.getValue());
						}

						// 'localclar', 'remoteclar' and 'mirrordirec' are contains tests, so
						// longer keys holding these fragments match.
						if(entry.getKey().indexOf("localclar") != -1){
							mirrorViewSyncModel.setLocalClariionId(entry.getValue());
						}

						if(entry.getKey().indexOf("remoteclar") != -1){
							mirrorViewSyncModel.setRemoteClariionId(entry.getValue());
						}

						if(entry.getKey().indexOf("mirrordirec") != -1){
							mirrorViewSyncModel.setMirrorDirection(entry.getValue());
						}

					}
					mirrorViewSyncArrList.add(mirrorViewSyncModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser : parseMirrorView Information] Exception While Modelling Miror view String:"+mirrorViewSync+":Message :"+e.getMessage());
				}

			}
			// Replaces the mirror list, even when empty.
			vnxFile.mirrorViewSyncList = mirrorViewSyncArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser : parseMirrorView Information] Exception While Modelling Miror view :Message :"+e.getMessage());
		}
	}
	/**
	 * This method parse the Environment Status of the VNX
	 * @param environmentStatusStr Environment String 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Environment Status information 
	 */
	protected void parseEnvironmentStatus(String environmentStatusStr, EMCVNXFileInfo vnxFile){
		try{
			out.info("[EMCVNXFileParse - parseEnvironmentStatus ] Parsing Environement Status string :"+environmentStatusStr);
			List<String> environmentStatusList = null;

			List<EMCVNXFileEnvironment> environmentStatusArrList = new ArrayList<EMCVNXFileEnvironment>();

			// Chunks start at lines beginning with 'component' in any case.
			environmentStatusList = splitStringToList(environmentStatusStr, "Component");

			for(String environmentStatus :environmentStatusList){
				try {
					// '=' is tried first and ':' for lines without it. There is no ',' pair
					// splitting, so a line with several '=' goes to '<specialcase>', which is
					// ignored here.
					Map<String,String> response = parsePropsFromString(environmentStatus, "=", null, ":");
					out.info("[EMCVNXFileParse - parseEnvironmentStatus ]f<Map >"+response);
					EMCVNXFileEnvironment environmentStatusModel = vnxFile.new EMCVNXFileEnvironment();
					for(Entry<String, String> entry : response.entrySet()){
						if(entry.getKey().equals("component")){
							environmentStatusModel.setComponentName(entry.getValue());
						}
						if(entry.getKey().equals("powerstatus")){
							environmentStatusModel.setPowerStatus(entry.getValue());
						}
						// Spaces are removed from keys, so 'Present (watts) = 120' gives the key
						// 'present(watts)'. The unit in parentheses is what separates power from
						// temperature readings, since both keys start with 'present' and the map
						// keeps one value per key.
						if(entry.getKey().indexOf("present(wat") != -1){
							environmentStatusModel.setPresentPower(entry.getValue());
						}
						if(entry.getKey().indexOf("rollingaverage(wat") != -1){
							environmentStatusModel.setRollingAveragePower(entry.getValue());
						}
						if(entry.getKey().equals("temperaturestatus")){
							environmentStatusModel.setTemperatureStatus(entry.getValue());
						}
						if(entry.getKey().indexOf("present(deg") != -1){
							environmentStatusModel.setPresentTemperatue(entry.getValue());
						}
						if(entry.getKey().indexOf("rollingaverage(deg") != -1){
							environmentStatusModel.setRollingAverageTemperature(entry.getValue());
						}
					}
					environmentStatusArrList.add(environmentStatusModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseEnvironmentStatus] Exception while parsing environment Status InformationString :"+environmentStatus+":Message"+e.getMessage());
				}

			}
			// Replaces the environment status list, even when empty.
			vnxFile.environmentStatusList = environmentStatusArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseEnvironmentStatus] Exception while parsing environment Status Information :Message"+e.getMessage());
		}
	}
	/**
	 * This method parse the Attached Storage information 
	 * @param storageInfoStr Attached Storage information 
	 * @param vnxFile EMCVNXFileInfo Object Model with the Attached Storage information 
	 */
	protected void parseStorageEnvironment(String storageInfoStr, EMCVNXFileInfo vnxFile){
		try{
			out.info("[EMCVNXFileParse - parseStorageEnvironment ] Parsing Storage Environment string :"+storageInfoStr);
			List<String> storageInfoList = null;

			List<EMCVNXFileAttachedStorage> storageInfoListArr = new ArrayList<EMCVNXFileAttachedStorage>();

			// The test ignores case but the split does not. The text is cut before 'Storage
			// Processors' only when that exact casing occurs; otherwise split returns the whole
			// string and nothing is cut.
			if(storageInfoStr.toLowerCase().indexOf("storage processors") != -1){
				storageInfoStr = storageInfoStr.split("Storage Processors")[0];
			}

			// Each attached storage entry begins at an 'id' line. Anything after the cut point
			// above never becomes a chunk.
			storageInfoList = splitStringToList(storageInfoStr, "id");

			for(String storageInfo :storageInfoList){
				try{
					Map<String,String> response = parsePropsFromString(storageInfo, "=", null, ":");
					out.info("[EMCVNXFileParse - parseStorageEnvironment ]Response Map >"+response);
					EMCVNXFileAttachedStorage storageInfoModel = vnxFile.new EMCVNXFileAttachedStorage();
					for(Entry<String, String> entry : response.entrySet()){
						// Independent ifs: each key is tested against every field.
						// 'operating-environment' keeps its hyphen through key normalisation,
						// because only spaces are removed.
						if(entry.getKey().equals("id")){
							storageInfoModel.setId(entry.getValue());
						}

						if(entry.getKey().equals("arrayname")){
							storageInfoModel.setArrayName(entry.getValue());
						}

						if(entry.getKey().equals("num_disks")){
							storageInfoModel.setNumOfDisks(entry.getValue());
						}				

						if(entry.getKey().equals("num_storage_grps")){
							storageInfoModel.setNumOfStorageGroups(entry.getValue());
						}

						if(entry.getKey().equals("type")){
							storageInfoModel.setStorageType(entry.getValue());
						}

						if(entry.getKey().equals("model_type")){
							storageInfoModel.setModelType(entry.getValue());
						}

						if(entry.getKey().equals("model_num")){
							storageInfoModel.setModelNumber(entry.getValue());
						}

						if(entry.getKey().equals("num_raid_grps")){
							storageInfoModel.setNumOfRaidGroups(entry.getValue());
						}

						if(entry.getKey().equals("low_watermark")){
							storageInfoModel.setLowWaterMark(entry.getValue());
						}

						if(entry.getKey().equals("high_watermark")){
							storageInfoModel.setHighWaterMark(entry.getValue());
						}
						if(entry.getKey().indexOf("operating-environment") != -1){
							storageInfoModel.setOperatingEnvironment(entry.getValue());
						}
					}
					storageInfoListArr.add(storageInfoModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseStorageEnvironment] Exception while parsing storage InformationString :"+storageInfo+":Message"+e.getMessage());
				}
			}
			// Replaces the attached storage list, even when empty.
			vnxFile.attachedStorageList = storageInfoListArr;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseStorageEnvironment] Exception while parsing storage Information :Message"+e.getMessage());
		}
	}

	/**
	 * This method parse the Deduplication Information 
	 * @param deduplicationStr Deduplication String
	 * @param vnxFile EMCVNXFIleInfo Object Model with the Deduplication Information 
	 */
	protected void parseDeduplicationInfo(String deduplicationStr, EMCVNXFileInfo vnxFile){

		try{
			out.info("[EMCVNXFileParse - parseDeduplicationInfo ] Parsing Deduplication Informationstring :"+deduplicationStr);
			List<String> deduplicationList = null;

			List<EMCVNXFileDeduplication> deduplicationArrList = new ArrayList<EMCVNXFileDeduplication>();

			// splitStringToList compares prefixes case-insensitively, so 'Id' behaves exactly like
			// 'id'.
			deduplicationList = splitStringToList(deduplicationStr, "Id");

			for(String deduplication :deduplicationList){
				try {
					// ':' is the fallback separator, and 'id' keys are dropped on that path. The
					// file system id is therefore set only from an 'Id = ...' line, not from 'Id :
					// ...'.
					Map<String,String> response = parsePropsFromString(deduplication, "=", null, ":");

					EMCVNXFileDeduplication deduplicationModel = vnxFile.new EMCVNXFileDeduplication();
					for(Entry<String, String> entry : response.entrySet()){
						if(entry.getKey().equals("id")){
							deduplicationModel.setFileSystemId(entry.getValue());
						}

						else if(entry.getKey().equals("name")){
							deduplicationModel.setFileSystemName(entry.getValue());
						}

						else if(entry.getKey().equals("deduplication")){
							deduplicationModel.setDeduplicationState(entry.getValue());
						}					

						else if(entry.getKey().equals("status")){
							deduplicationModel.setStatus(entry.getValue());
						}

						else if(entry.getKey().equals("filesscanned")){
							deduplicationModel.setNumFilesScanned(entry.getValue());
						}

						else if(entry.getKey().equals("filesdeduped")){
							deduplicationModel.setNumFilesDeduped(entry.getValue());
						}

						else if(entry.getKey().indexOf("lastfilesystemscan") != -1){
							deduplicationModel.setLastFileScan(entry.getValue());
						}

						else if(entry.getKey().indexOf("filesystemcapacity") != -1){
							deduplicationModel.setFileSystemCapacity(entry.getValue());
						}

						else if(entry.getKey().indexOf("spacesaved") != -1){
							deduplicationModel.setSpaceSaved(entry.getValue());
						}

						else if(entry.getKey().indexOf("casesensitive") != -1){
							deduplicationModel.setCaseSensitive(entry.getValue());
						}

						else if(entry.getKey().indexOf("dedectionmethod") != -1){
							deduplicationModel.setDuplicateDetectionMethod(entry.getValue());
						}

						else if(entry.getKey().indexOf("accesstime") != -1){
							deduplicationModel.setAccessTime(entry.getValue());
						}

						else if(entry.getKey().equals("modificationtime")){
							deduplicationModel.setModificationTime(entry.getValue());
						}

						else if(entry.getKey().equals("minimumsize")){
							deduplicationModel.setMinimumSize(entry.getValue());
						}

						else if(entry.getKey().equals("maximumsize")){
							deduplicationModel.setMaximumSize(entry.getValue());
						}

						else if(entry.getKey().indexOf("fileextensionexclude") != -1){
							deduplicationModel.setFileExcludedList(entry.getValue());
						}				

						else if(entry.getKey().indexOf("minimumscaninter") != -1){
							deduplicationModel.setMinimumScanInterval(entry.getValue());
						}

						else if(entry.getKey().indexOf("savevolthreshold") != -1){
							deduplicationModel.setSavvolThreshold(entry.getValue());
						}

						else if(entry.getKey().indexOf("backupdatathres") != -1){
							deduplicationModel.setBackupDataThreshold(entry.getValue());
						}

						else if(entry.getKey().indexOf("cifscompression") != -1){
							deduplicationModel.setCifsCompressedEnabled(entry.getValue());
						}

						else if(entry.getKey().indexOf("pathnameexclude") != -1){
							deduplicationModel.setPathExcludedList(entry.getValue());
						}

						else if(entry.getKey().indexOf("compressionmethod") != -1){
							deduplicationModel.setCompressionMethod(entry.getValue());
						}
					}
					deduplicationArrList.add(deduplicationModel);
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - parseDeduplicationInfo] Exception while parsing Deduplication InformationString :"+deduplication+":Message"+e.getMessage());
				}
			}
			// Replaces the deduplication list, even when empty.
			vnxFile.deduplicationList = deduplicationArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseEnvironmentStatus] Exception while parsing environment Status Information :Message"+e.getMessage());
		}
	}

	/**
	 * This method parse the CheckPoint information 
	 * @param checkPointStr CheckPoint String 
	 * @param vnxFile Object Model with the CheckPoint Information  
	 */
	protected void parseCheckPointInfo(String checkPointStr, EMCVNXFileInfo vnxFile){

		try{
			out.info("[EMCVNXFileParse - parseCheckPointInfo ] Parsing Check Point Information string :"+checkPointStr);
			List<String> checkPointList = null;

			List<EMCVNXFileCheckPoint> checkPointArrList = new ArrayList<EMCVNXFileCheckPoint>();

			// Chunks start at 'Id' lines in any case, and each becomes one checkpoint model.
			checkPointList = splitStringToList(checkPointStr, "Id");

			for(String checkPoint :checkPointList){
				try {
					// As in parseDeduplicationInfo, an id written with ':' is dropped, so the id
					// comes only from an '=' line.
					Map<String,String> response = parsePropsFromString(checkPoint, "=", null, ":");
					EMCVNXFileCheckPoint checkPointModel = vnxFile.new EMCVNXFileCheckPoint();

					for(Entry<String, String> entry : response.entrySet()){
						// Only the id, name, description, state and nextrun keys are read; every
						// other key in the chunk is ignored.
						if(entry.getKey().equals("id")){
							checkPointModel.setFileSystemId(entry.getValue());
						}

						else if(entry.getKey().equals("name")){
							checkPointModel.setFileSystemName(entry.getValue());
						}

						else if(entry.getKey().equals("description")){
							checkPointModel.setDescription(entry.getValue());
						}					

						else if(entry.getKey().equals("state")){
							checkPointModel.setState(entry.getValue());
						}

						else if(entry.getKey().equals("nextrun")){
							checkPointModel.setNextRun(entry.getValue());
						}
					}
					checkPointArrList.add(checkPointModel);
				}
				catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser - checkPointParse] Exception while parsing Deduplication InformationString :"+checkPoint+":Message"+e.getMessage());
				}
			}
			// Replaces the checkpoint list, even when empty.
			vnxFile.checkPointList = checkPointArrList;
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parseCheckPoint] Exception while parsing checkpoint Status Information :Message"+e.getMessage());
		}
	}


	/**
	 * This method parse the CIFS share information 
	 * @param cifsStr CIFS Share String 
	 * @param vnxFile Object Model with the CIFS share information 
	 */
	protected void parseCifsShareInformation(String cifsStr, EMCVNXFileInfo vnxFile){

		out.info("[EMCVNXFileParse - parseCifsShareInformation] CIFS Share Information Parsing starts");



		try {
			// Works in two passes. The first joins raw lines into one block per mover header, and
			// the second reads each block line by line into one model.
			String[] cifsStrArr = cifsStr.split("\n");
			List<String> dataMoverCifsList = new ArrayList<String>();
			for(int i=0;i<cifsStrArr.length;i++){
				try {
					String serverCifs = cifsStrArr[i];
					String tempStr = cifsStrArr[i].trim();

					// A header is a trimmed line that starts with 'server' or 'vdm' and ends with
					// ':'. Lines before the first header, and lines not absorbed into a block, are
					// skipped.
					if((tempStr.startsWith("server") && tempStr.endsWith(":")) || (tempStr.startsWith("vdm") && tempStr.endsWith(":"))){
						for(int j=i+1;j<cifsStrArr.length;j++){
							String serverTempStr = cifsStrArr[j].trim();
							// The block ends at the next line starting with 'server' or 'vdm', or
							// at a dashed line whose following line mentions 'vdm' in any case.
							// The ending line itself is not added.
							if((!serverTempStr.equals("") && serverTempStr.startsWith("server") && tempStr.endsWith(":")) || (serverTempStr.startsWith("vdm") && tempStr.endsWith(":")) || (serverTempStr.indexOf("--------------") != -1 && j+1 < cifsStrArr.length && (cifsStrArr[j+1].toLowerCase().indexOf("vdm") != -1))){

								dataMoverCifsList.add(serverCifs);
								break;
							}
							else{
								// The header keeps its original spacing, while every following
								// line is appended trimmed.
								serverCifs = serverCifs + "\n" +serverTempStr;
								// Keeping i on the last consumed line makes the outer loop's i++
								// land on the ending line, so that line can open the next block.
								i = j;
							}
						}
						// If no ending line was found, i is on the last line and the block is
						// stored here. A header that is itself the last line becomes a one-line
						// block.
						if(i == cifsStrArr.length-1){
							dataMoverCifsList.add(serverCifs);
						}
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParse - parseCifsShareInformation] Exception while splitting information : Skipping String:"+cifsStrArr[i]+":Message:"+e.getMessage());
				}
			}

			for(String s : dataMoverCifsList){
				out.info("[EMCVNXFileParse - parseCifsShareInformation] Splitted Information\n "+s);
			}

			List<EMCVNXFileCIFS> cifsList = new ArrayList<EMCVNXFileCIFS>();

			for(String cifsInfo :dataMoverCifsList){
				// Lines after the header are already trimmed, so blank lines are empty and end the
				// multi-line fields read below.
				String[] cifsInfoArr = cifsInfo.split("\\n");
				EMCVNXFileCIFS cifsModel = vnxFile.new EMCVNXFileCIFS();
				for(int i=0;i<cifsInfoArr.length;i++){
					try {
						// The whole header line becomes the mover name, and its prefix decides the
						// mover type.
						if(cifsInfoArr[i].toLowerCase().startsWith("server")){
							cifsModel.setMoverName(cifsInfoArr[i]);
							cifsModel.setMoverType("Data Mover");
						}
						if(cifsInfoArr[i].toLowerCase().startsWith("vdm")){
							cifsModel.setMoverName(cifsInfoArr[i]);
							cifsModel.setMoverType("VDM");
						}
						// The thread count is the first whitespace token, so '20 threads started'
						// gives '20'.
						if(cifsInfoArr[i].toLowerCase().indexOf("threads started") != -1){
							cifsModel.setNumOfThreads(cifsInfoArr[i].split("\\s+")[0].trim());
						}
						// 'not started' stores the whole trimmed line as the thread count. This if
						// heads the else chain below, so the 'threads started' test above runs
						// independently of it.
						if(cifsInfoArr[i].toLowerCase().indexOf("not started") != -1){
							cifsModel.setNumOfThreads(cifsInfoArr[i].trim());
						}
						else if(cifsInfoArr[i].toLowerCase().indexOf("usermapper") != -1 && cifsInfoArr[i].indexOf("=") != -1){
							// Takes the text between the first and second '=', so 'usermapper x =
							// y' gives 'y'.
							cifsModel.setUserMapper(cifsInfoArr[i].split("=")[1].trim());
						}

						else if(cifsInfoArr[i].toLowerCase().indexOf("enabled interface") != -1 &&  cifsInfoArr[i].indexOf(":") != -1){
							// The value is the text between the first and second ':' of this line
							// plus every following non-blank line, joined by newlines. 'Enabled
							// interfaces: x' followed by 'if=a' and a blank line gives ' x\nif=a'.
							// The loop leaves i on the blank line, which the for loop then steps
							// past.
							String enabledInterfaces = cifsInfoArr[i].split(":").length > 1 ? cifsInfoArr[i].split(":")[1] : "";
							i++;
							while(i < cifsInfoArr.length &&  cifsInfoArr[i].trim().length() > 0){
								enabledInterfaces = enabledInterfaces + "\n" +cifsInfoArr[i].trim();
								i++;
							}
							cifsModel.setEnabledInterfaces(enabledInterfaces);
						}

						else if(cifsInfoArr[i].toLowerCase().indexOf("disabled interface") != -1 && cifsInfoArr[i].indexOf(":") != -1){
							// Same scheme as the enabled interfaces; the consumed lines are not
							// examined again.
							String disabledInterfaces = cifsInfoArr[i].split(":").length > 1 ? cifsInfoArr[i].split(":")[1] :"";
							i++;
							while(i < cifsInfoArr.length  && cifsInfoArr[i].trim().length() > 0) {
								disabledInterfaces = disabledInterfaces + "\n" + cifsInfoArr[i].trim();
								i++;
							}
							cifsModel.setDisabledInterfaces(disabledInterfaces);
						}
						else if(cifsInfoArr[i].toLowerCase().indexOf("unused interface") != -1 && cifsInfoArr[i].indexOf(":") != -1){
							// Same scheme again; the loop stops at the first blank line or at the
							// end of the block.
							String unusedInterfaces = cifsInfoArr[i].split(":").length > 1 ? cifsInfoArr[i].split(":")[1] : "";
							i++;
							while(i < cifsInfoArr.length && cifsInfoArr[i].trim().length() > 0){
								unusedInterfaces = unusedInterfaces + "\n" +cifsInfoArr[i].trim();
								i++;
							}
							cifsModel.setUnusedInterfaces(unusedInterfaces);
						}

						else if(cifsInfoArr[i].toLowerCase().indexOf("domain") != -1){
							// Lines containing 'domain' are caught here, before the 'cifs server'
							// test. The token after 'DOMAIN' is the domain name, and tokens
							// holding 'fqdn', 'site' or 'rc' with '=' give their text after the
							// first '='. 'DOMAIN D1 FQDN=d1.example SITE=S1 RC=3' yields D1,
							// d1.example, S1 and 3.
							String[] spaceSplitted = cifsInfoArr[i].split("\\s+");
							for(int j=0;j<spaceSplitted.length;j++){
								if(spaceSplitted[j].equalsIgnoreCase("DOMAIN")){
									cifsModel.setDomain(spaceSplitted[++j]);
								}
								else if(spaceSplitted[j].toLowerCase().indexOf("fqdn") != -1){
									if(spaceSplitted[j].indexOf("=")!= -1){
										String fqdn = spaceSplitted[j].split("=").length > 1 ? spaceSplitted[j].split("=")[1] : "";
										cifsModel.setDomainFQDN(fqdn);
									}
								}
								else if(spaceSplitted[j].toLowerCase().indexOf("site") != -1){
									if(spaceSplitted[j].indexOf("=")!= -1){
										String site = spaceSplitted[j].split("=").length > 1 ? spaceSplitted[j].split("=")[1] : "";
										cifsModel.setDomainSITE(site);
									}
								}
								else if(spaceSplitted[j].toLowerCase().indexOf("rc") != -1){

									if(spaceSplitted[j].indexOf("=")!= -1){
										String rc = spaceSplitted[j].split("=").length > 1 ? spaceSplitted[j].split("=")[1] : ""; 
										cifsModel.setDomainRC(rc);
									}
								}
							}
						}
						else if(cifsInfoArr[i].toLowerCase().indexOf("cifs server") != -1){

							// The server name is the third whitespace token, so 'CIFS Server
							// N1[D1] RC=2' gives 'N1[D1]'. The following lines, up to the next
							// blank one, are read as that server's details.
							String cifsServer = cifsInfoArr[i].split("\\s+").length > 2 ? cifsInfoArr[i].split("\\s+")[2]: ""; 

							cifsModel.setCifsServer(cifsServer);
							i++;
							while(i < cifsInfoArr.length && cifsInfoArr[i].trim().length() > 0)
							{
								// Each detail line takes the text after its first '=' or between
								// its first and second ':'. An interface line holding 'if=' is
								// stored whole. Each setter overwrites, so only the last line of
								// each kind survives.
								if(cifsInfoArr[i].toLowerCase().indexOf("full computer name") != -1 ){
									String computerName = cifsInfoArr[i].split("=").length > 1 ? cifsInfoArr[i].split("=")[1] : "";
									cifsModel.setFullComputerName(computerName);
								}
								else if(cifsInfoArr[i].toLowerCase().indexOf("if=") != -1){
									String usedInterfaces = cifsInfoArr[i];
									cifsModel.setUsedInterfaeces(usedInterfaces);

								}
								else if(cifsInfoArr[i].toLowerCase().indexOf("password change interval") != -1){
									String changeInterval = cifsInfoArr[i].split(":").length > 1 ? cifsInfoArr[i].split(":")[1] : ""; 
									cifsModel.setPasswordChangeInterval(changeInterval);
								}
								else if(cifsInfoArr[i].toLowerCase().indexOf("password version") != -1){
								String passwordVersion   = cifsInfoArr[i].split(":").length > 1 ? cifsInfoArr[i].split(":")[1] : ""; 
								cifsModel.setPasswordVersions(passwordVersion);
								}
								else if(cifsInfoArr[i].toLowerCase().indexOf("fqdn") != -1){
									String fqdn = cifsInfoArr[i].split("=").length > 1 ? cifsInfoArr[i].split("=")[1] : "";
									cifsModel.setCifsFQDN(fqdn);
								}
								// This i++ together with the for loop's i++ steps past the blank
								// line that ended the details.
								i++;
							}


						}
					}catch(Exception e) {
						e.printStackTrace();
						out.warning("[EMCVNXFileParser - parsecifsShareInformation] Exception while parsing cifs information Model:String"+cifsInfo+":Message:"+e.getMessage());
					}
				}
				// Every block yields one model, even if none of its lines matched. A failing line
				// is logged and the next line is tried.
				cifsList.add(cifsModel);
			}
			// Replaces the share list; if the first pass found no headers, the new list is empty.
			vnxFile.cifsList = cifsList;
		}
		catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - parsecifsShareInformation] Exception while parsing CIFS Share Information :Message"+e.getMessage());
		}


	}

	/**
	 * This method parse the string value as a  map 
	 * @param response Response String to be parse in key value pair
	 * @param seperator1 First Seperator used to seperate the key and value
	 * @param seperator2  Seperator between several key value pairs on one line  
	 * @param seperator3 Alternative Seperator used to seperate the key and value
	 * 
	 * @return Map Containing the key value pair for the response String 
	 */
	public synchronized static Map<String,String> parsePropsFromString(String response, String seperator1, String seperator2 ,String seperator3){

		// A null response throws NullPointerException here, outside the per-line try, and the
		// calling method's catch handles it. Being static synchronized, concurrent calls serialise
		// on the class lock.
		String[] responseArray = response.split("\n");

		// split never returns null, and it returns an empty array only for input made of newlines
		// alone. In every other case the last line passes through checkLastLine.
		if(responseArray != null && responseArray.length > 0){

			out.info("[EMCVNXFileParse - ParsePropsFromString ] Number of lines :"+responseArray.length);

			responseArray[responseArray.length - 1] = checkLastLine(responseArray[responseArray.length -1]);
		}

		// A key seen twice keeps its last value. Callers iterate this HashMap in unspecified
		// order.
		Map<String,String> responseMap = new HashMap<String,String>();

		// lastKey is set only on plain '=' lines, so pairs stored through the ',' or ':' paths
		// never receive continuation lines.
		String lastKey = null;
		for (String singleLine : responseArray) {
			try {
				if(singleLine.indexOf(seperator1) != -1){

					// split takes a regex and drops trailing empty strings, so 'a = 1' gives two
					// parts, 'a =' gives one, and 'a = b = c' gives three.
					String[] singleLineArray = singleLine.split(seperator1);

					if(singleLineArray.length == 2){
						// Keys are lowercased, trimmed and stripped of every space, so 'Standby
						// Status' becomes 'standbystatus'. Every caller compares against this
						// form.
						String key = singleLineArray[0].toLowerCase().trim().replaceAll(" ", "");
					
						String value = singleLineArray[1].trim();
						lastKey = key;
						responseMap.put(key, value);
					}
					else if(singleLineArray.length == 1){
						String key = singleLineArray[0].toLowerCase().trim().replaceAll(" ", "");
						lastKey = key;
						responseMap.put(key, "");
					}
					else if(seperator2 != null && singleLineArray.length > 2 && singleLine.contains(seperator2)){

						String[] secondSplit = singleLine.split(seperator2);
						for(String s : secondSplit){
							String[] secondSeperatorArr = s.split(seperator1);
							if(secondSeperatorArr.length == 2) {
								String key = secondSeperatorArr[0].toLowerCase().trim().replaceAll(" ", "");
								String value = secondSeperatorArr[1].trim();
								if(!key.equalsIgnoreCase("id")){
									responseMap.put(key,value);
								}
							}
						}
					}
					// lines that cannot be split into pairs are collected under "<specialcase>"
					else if(singleLineArray.length > 2){
						// Lines are joined with no separator, so the end of one line runs straight
						// into the start of the next.
						if(responseMap.get("<specialcase>") == null){

							responseMap.put("<specialcase>",singleLine);
						}
						else{
							String existingString  = responseMap.get("<specialcase>");
							responseMap.put("<specialcase>",existingString.concat(singleLine));
						}
					}
				}
				else if(seperator3 != null && singleLine.indexOf(seperator3) != -1){
					// Tried only for lines without '='. The line must split into exactly two
					// parts, so 'time : 10:30' gives three parts and is dropped.
					String[] colonSeperated = singleLine.split(seperator3);
					if(colonSeperated.length == 2){

						String key = colonSeperated[0].toLowerCase().trim().replaceAll(" ", "");
						String value = colonSeperated[1].trim();
						if(!key.equalsIgnoreCase("id")){
							responseMap.put(key,value);
						}
					}
				}
				//Continuation line of a multi line value
				else if(lastKey != null && singleLine.indexOf(seperator1) == -1){
					// The trimmed line is appended with no space in between, and a blank line
					// appends nothing. With ':' as seperator3, only lines holding neither
					// separator reach this branch.
					String value = responseMap.get(lastKey);
					if(value != null){
						value = value.concat(singleLine.trim());
					}
					responseMap.put(lastKey, value);
				}
			}
			catch(Exception e) {
				// A line that throws is skipped with only a stack trace and no log entry.
				e.printStackTrace();
			}
		}
		return responseMap;
	}


	/**
	 * Cuts the last line at its first '[' and keeps the text before it, so 'status = ok [x]'
	 * becomes 'status = ok '. Null, empty or bracket-free lines come back unchanged.
	 */
	private synchronized static String checkLastLine(String lastLine){

		String actualValue = null;
		if(lastLine == null || lastLine.equals("")){
			return lastLine;
		}
		int indexPos = lastLine.indexOf("[");
		if(indexPos != -1){
			actualValue = lastLine.substring(0,indexPos);

			return actualValue;
		}
		return lastLine;
	}

	/**
	 * This method splits the source String into entities, each starting at a line beginning with startPos. 
	 * @param source Source String
	 * @param startPos prefix of the line that starts a new entity 
	 * @return List of entity Strings 
	 */
	private List<String> splitStringToList(String source ,String startPos){

		// Start lines are matched by case-insensitive prefix on the untrimmed line. An indented
		// 'id' line does not start an entity, while any line beginning with the prefix does,
		// including 'identity' for 'id'.
		List<String> entityList = new ArrayList<String>();
		try{
			// A null source makes the StringReader constructor throw NullPointerException. The
			// catch logs it, and the empty list is returned.
			BufferedReader br2 = new BufferedReader(new StringReader(source));
			String currentLine = br2.readLine();
			nextEntity:
			while (currentLine != null) {

				// Lines before the first start line are passed over by the outer loop's readLine.
				if(currentLine.toLowerCase().startsWith(startPos.toLowerCase())){
					String dataMoverStr = currentLine;

					while ((currentLine = br2.readLine()) != null) {
						if(currentLine.toLowerCase().startsWith(startPos.toLowerCase())){
							// The finished entity is stored, and the labelled continue re-enters
							// the outer loop with currentLine still holding the new start line, so
							// it is not read twice. 'x\nid=1\nname=a\nid=2' gives 'id=1\nname=a'
							// and 'id=2'.
							entityList.add(dataMoverStr);
							// the current line starts the next entity
							continue nextEntity;
						}
						else{
							dataMoverStr = dataMoverStr.concat("\n"+currentLine);
						}
					}
					// At end of input the last entity is stored. The readLine below then returns
					// null and ends the outer loop.
					entityList.add(dataMoverStr);
				}
				currentLine = br2.readLine();
			}
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser - splitStringToList ] Exception While Seperating Information for each entity"+e.getMessage());
		}
		return entityList;
	}
	/**
	 * This method parse the List Information and return a List of Map  
	 * @param source Source String containing the List Information 
	 * @param startPos Prefix of the header line containing the keys  
	 * @return Returns  list of map containing the key pair value for the List information
	 */
	private List<Map<String,String>> parseListInformation(String source, String startPos){

		// Keys come from the header row only; no map is built until a header has been found.
		List<Map<String,String>> propMapList = new ArrayList<Map<String,String>>();
		List<String> keyList = new ArrayList<String>();

		try{
			String[] lineSeperatedString = source.split("\n");
			boolean isKeyProcessed = false;
			for(String singleLine : lineSeperatedString){
				try{
					if(singleLine != null && singleLine.length() > 0){
						String[] propArray = singleLine.split("\\s+");

						// The header match is case-sensitive on the trimmed line, but the split
						// uses the untrimmed line, so an indented header gains an empty first key.
						// Only the first matching line becomes the header, and later ones are read
						// as rows.
						if(!isKeyProcessed && singleLine.trim().startsWith(startPos)){
							for(String key : propArray){
								keyList.add(key.trim().toLowerCase());
							}
							isKeyProcessed = true;
						}
						else if(isKeyProcessed){
							Map<String,String> diskMap = new HashMap<String,String>();
							// Rows whose field count differs from the header, such as a value
							// holding a space, are dropped without a log entry. Header 'id inuse
							// sizeMB' with row '1 y 100' gives {id=1, inuse=y, sizemb=100}.
							if(propArray.length == keyList.size()){
								for(int i=0;i<propArray.length;i++){
									diskMap.put(keyList.get(i),propArray[i].trim());
								}
								propMapList.add(diskMap);
							}
						}
					}
				}
				catch(Exception e) {
					e.printStackTrace();
					out.warning("[EMCVNXFileParser : parseListInformation ] Exception While parsing the list information : Line :"+singleLine+":Message :"+e.getMessage());
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser : parseListInformation ] Exception While parsing the list information :Message  :"+e.getMessage());
		}
		return propMapList;
	}

	/**
	 * This method parse the storage information
	 * @param storageStr Storage Information in String Format
	 * @param keys Keys to parse from the Storage String
	 * @return Returns the Storage Information as map 
	 */
	private Map<String,String> splitStorageInformation(String storageStr, String[] keys){

		// Each key is found at its first occurrence as a substring, and the first whitespace token
		// after it that is not empty, '=' or ':' becomes its value. 'total = 1000 avail = 600'
		// with keys total and avail gives 1000 and 600. Keys not found are absent from the map.
		Map<String,String> specialMap = new HashMap<String,String>();
		try{
			for(String key : keys){
				if(storageStr.indexOf(key) != -1){
					String afterSearch = storageStr.substring(storageStr.indexOf(key)+key.length());
					String[] searchStringArr = afterSearch.split("\\s+");
					for(String s : searchStringArr){
						if(s.equals("") || s.equals("\\s+")|| s.equals("=") || s.equals(":")){
							continue;
						}
						else{

							try{
								// parseInt only decides whether a warning is logged; the token is
								// stored either way, so '40%' or '1,024' is kept as text.
								Integer.parseInt(s);
								specialMap.put(key, s);
								break;
							}catch(Exception e){
								out.warning("[EMCVNXFileParser : splitStorageInformation ] Not a valid number skipping the information : String :"+s);
								specialMap.put(key, s);
								break;
							}

						}
					}
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileParser : splitStorageInformation ] Exception while splitting storage information Message:"+e.getMessage());
		}
		return specialMap;
	}

	/**
	 * Shared by the static and instance methods. Messages go to the logger named here, so logging
	 * configuration for this parser must use that name.
	 */
	private static Logger out= Logger.getLogger("com.adventnet.san.utils.EMCVNXFileHelper");

}
