/*
 * Discovers the clusters of a storage array through a WBEM client and records each one as a
 * topology managed object with rows in the SAN database, then adds its drives, storage pools,
 * volumes, controllers and FC ports. modelData builds the connection from the MO properties, opens
 * a CIMClient, passes it to modelStorEdge6120 and closes it in a finally block. modelStorEdge6120
 * can also be called with a client that is already open, a parent MO name and the individual flag.
 * Each child class is fetched from the client on first need and the list is kept for the next
 * cluster, then matched against the cluster name. The cluster row and its device id are written
 * first, because every child row is keyed to that id.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.StorEdge6120Util;
import com.adventnet.san.utils.StorEdge6920Util;

import java.util.ArrayList;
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
 * Has no instance state; the only field is a shared logger, so one instance can model any number
 * of arrays in turn.
 */
public class StorEdge6120Modeller implements SANDeviceModeller
{
	static Logger out = Logger.getLogger(StorEdge6120Modeller.class.getName());

	/**
	 * Returns true only when the client is built and modelStorEdge6120 does not report failure.
	 * Any exception while building the namespace, credentials or client returns false instead of
	 * propagating. A missing ssl property throws at the equalsIgnoreCase call and ends up in the
	 * same catch.
	 */
	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{
		String ipAddress = moProps.getProperty("ipAddress");
		String smiUserName = moProps.getProperty("smiusername");
		String smiPassword = moProps.getProperty("smipassword");
		String nameSpace = moProps.getProperty("NameSpace");
		String port = moProps.getProperty("port");
		String ssl = moProps.getProperty("ssl");
		CIMClient client = null;
		try{
			String protocol="https";
			if (ssl.equalsIgnoreCase("Disabled"))
			{
				protocol="http";
			}
			// ipAddress, port and nameSpace are joined without checks, so a missing property
			// appears as the text null inside the URI rather than raising an error here.
			String uri = protocol+"://"+ipAddress+":"+port+"/"+nameSpace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme() +"  NameSpace- "+ns.getNameSpace() );
			out.info("CIMNameSpace : "+ns);
			out.info("Username- "+smiUserName);
			// Only the user name is logged, and the password goes straight into the
			// PasswordCredential.
			UserPrincipal principal=new UserPrincipal(smiUserName);
			PasswordCredential credential=new PasswordCredential(smiPassword);
			client = new CIMClient(ns,principal,credential);
			// This runs as a non-individual call with no parent, so cluster MO names equal the CIM
			// cluster names. Only a failed run (-1) is read from the returned drive count.
			if (modelStorEdge6120(moProps, client, StorEdge6920Util.OBJECT_PATHS_SE6120,topoApi , null, false) < 0)
			{
				return false;
			}
		}
		catch(Exception mainEx)
		{
			out.warning("Exception in getting instances from CIMClient :"+mainEx);
			out.throwing("StorEdge6920Modeller", mainEx.getMessage(), mainEx);
			mainEx.printStackTrace();
			// The client is null when the failure came before or inside the CIMClient constructor;
			// in that case there is nothing to query for the diagnostic dump.
			if (client != null) 
			{
				// Prints the CIM_ManagedElement instances the server exposes, so the log shows
				// what the namespace actually holds when modelling fails.
				SMICommonUtil.printOutput(client, new String[] {"CIM_ManagedElement"});
			}
			return false;
		}
		finally
		{
			// Runs after both return statements above, so the connection is closed on success and
			// on failure alike. Errors from close are swallowed so that they cannot replace the
			// result already chosen.
			if (client != null)
			{
				try
				{
					client.close();
				}
				catch(Exception ce){}
			}
				out.fine("Closing Client");
		} 
		return true;
	}

    //API to add StorEdge6120
    public static int modelStorEdge6120(Properties moProps, CIMClient client, String[] objectPaths, TopoAPI topoApi, String parentName, boolean individual)
    {
		// Counts drives across every cluster the enumeration returns. The result is 0 when no
		// cluster or drive is found, so only a negative value marks failure.
		int totalPhysicalDrives = 0 ;
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
		String smiModelName = moProps.getProperty("smiModelName");
		String smiModelDescr = moProps.getProperty("smiModelDescr");
		String smiUserName = moProps.getProperty("smiusername");
		String smiPassword = moProps.getProperty("smipassword");
		String namespace = moProps.getProperty("NameSpace");
		String ssl = moProps.getProperty("ssl");
		String port = moProps.getProperty("port");
        try
        {
			// These lists are declared outside the cluster loop on purpose: the first cluster that
			// needs a class fills its list, and later clusters reuse that data instead of querying
			// the server again.
			ArrayList se6120DrivesList = new ArrayList();
			ArrayList se6120StorageExtentList = new ArrayList();
			ArrayList se6120StoragePoolList = new ArrayList();
			ArrayList se6120StorageVolumeList = new ArrayList();
			ArrayList se6120PhysicalPackageList = new ArrayList();
			ArrayList se6120ControllerList = new ArrayList();
			ArrayList se6120FCPortList = new ArrayList();
			
			// Everything below runs inside one try, so an exception outside the per-item catches,
			// such as a failed cluster enumeration or a non-numeric pollInterval or
			// NumberOfControllerChassis, stops all remaining clusters, and the method returns -1.
			// objectPaths must hold at least eight entries: 0 cluster, 1 drives, 2 storage extents,
			// 3 physical packages, 4 pools, 5 volumes, 6 controllers, 7 FC ports.
			Enumeration en1 = client.enumerateInstances( new CIMObjectPath(objectPaths[0]), true, false);
			// When the enumeration is null or empty nothing is written, and the method still
			// returns 0, not -1.
			if(en1 != null && en1.hasMoreElements())
			{
				out.info("Instances available for " + objectPaths[0]);
				while(en1.hasMoreElements())
				{
					CIMInstance clusterInst = (CIMInstance)en1.nextElement();
					out.fine("6120Cluster Instance : "+clusterInst);
					CIMProperty clusterNameProp = clusterInst.getProperty("Name");
					String clusterName = null;
					// A cluster without a Name value cannot be matched to any of its child
					// instances, so it is skipped by the else branch at the end of the loop.
					if(clusterNameProp != null && !clusterNameProp.getValue().isNull())
					{
						// CIM string values come back wrapped in double quotes. The name is stored
						// without them, and the quotes are added back whenever the name is used to
						// match child instances.
						clusterName = clusterNameProp.getValue().toString().replaceAll("\"",""); 
						out.info("CLUSTER NAME : "+clusterName);
						String clusterCaption = SMIArrayUtil.getStringValue(clusterInst,"Caption").replaceAll("\"","");
						// This check runs only in individual mode. An existing MO with the raw
						// cluster name stops re-modelling, but the SMI host is still modelled. The
						// continue moves on to the next cluster, so the other clusters are still
						// processed.
						if(individual && topoApi.isManagedObjectPresent(clusterName))
						{
							out.warning("RAID MO already present. Discard Re-Modelling : "+clusterName );
							out.info("To Model SMI Host Server");
							SMICommonUtil.modelSMIHost(topoApi,moProps);
							continue;
						}
						// The caption becomes the systemNameKey property and part of the child MO
						// name, so a missing or blank caption falls back to the cluster name to
						// keep both non-empty.
						if (clusterCaption.trim().equals("NotAvailable") || clusterCaption.trim().equals("")){
							clusterCaption = clusterName;
						}
						String clusterMOName = clusterName;
						// Nested naming applies only when the run is not individual and a
						// non-blank parent is given. For example, parent SE1 and caption rack0
						// give SE1_CLUSTER_rack0; in every other case the MO name is the raw
						// cluster name.
						if ( !individual && parentName != null && !parentName.trim().equals("") )
						{
							clusterMOName = parentName + "_CLUSTER_" + clusterCaption ;
						}
						ManagedObject clusterMO = new ManagedObject();
						clusterMO.setName(clusterMOName);
						clusterMO.setDisplayName(clusterName);
						clusterMO.setType("SECluster");
						clusterMO.setIsContainer(true);
						clusterMO.setUserProperty("modelId",modelId);
						clusterMO.setTester("usertest");
						// Status polling for this cluster is delegated to the named poller class,
						// which reads the SMI connection details stored as user properties below.
						clusterMO.setUClass("com.adventnet.san.statuspoll.StorEdge6120StatusPoller");
						clusterMO.setUserProperty("smiServerIP",ipAddress);
						clusterMO.setUserProperty("smiusername",smiUserName);
						clusterMO.setUserProperty("smipassword",smiPassword);
						clusterMO.setUserProperty("namespace",namespace);
						clusterMO.setUserProperty("smiModelName",smiModelName);
						clusterMO.setUserProperty("smiModelDescr",smiModelDescr);
						clusterMO.setUserProperty("port",port);
						clusterMO.setUserProperty("ssl",ssl);
						// pollInterval must be an integer string. A missing or non-numeric value
						// throws here, after the cluster loop has started but before this cluster
						// is added to the topology.
						clusterMO.setPollInterval( Integer.parseInt( moProps.getProperty("pollInterval") ) );
						clusterMO.setStatusPollEnabled(true);
						if (parentName != null && !parentName.trim().equals("")){
							clusterMO.setParentKey(parentName);
						}
						out.info("systemNameValue : "+clusterCaption);
						clusterMO.setUserProperty("systemNameKey",clusterCaption);
						// The cluster MO is added before its database rows, so a later failure in
						// this block can leave the MO in the topology without its SAN rows.
						topoApi.addObject(clusterMO);
						String tempOperState = SMIArrayUtil.getStringValue(clusterInst,"OperationalStatus");
						String clusterOpState = SMIArrayUtil.getOperStatus(tempOperState);
						String controllerChassis = SMIArrayUtil.getStringValue(clusterInst,"NumberOfControllerChassis").trim();
						// NumberOfControllerChassis must parse as an integer after trimming, and
						// it is stored in the 6120 RAID row.
						int numberOfChassis = Integer.parseInt(controllerChassis);
						String enabledTemp = SMIArrayUtil.getStringValue(clusterInst,"EnabledState");
						String enabledState = SMICommonUtil.getEnabledState(enabledTemp);
						String otherIdentifyingInfo = SMIArrayUtil.getStringValue(clusterInst,"OtherIdentifyingInfo");
						String otherIdentifyingDesc = SMIArrayUtil.getStringValue(clusterInst,"IdentifyingDescriptions");
						SMICommonUtil.getOtherIdentityInfo( otherIdentifyingDesc , otherIdentifyingInfo, ",");
						// OtherIdentifyingInfo is used only when it splits into exactly two
						// comma-separated fields: the first is taken as the cluster IP and the
						// second as the firmware version. For example, "A","B" gives IP A and
						// firmware B, while any other field count keeps firmware NotAvailable and
						// the IP equal to the cluster name.
						String[] tempArr = otherIdentifyingInfo.split(",");
						String firmwareVersion = "NotAvailable";
						String clusterIp = clusterName;
						if(tempArr.length == 2){
							firmwareVersion = tempArr[1].replaceAll("\"","");
							clusterIp = tempArr[0].replaceAll("\"","");
						}
						DataObject clusterSanObject = DataAccess.constructDataObject();
						// Every row for the cluster is collected in one DataObject and written by
						// the single DataAccess.add below. The returned device id becomes the key
						// for the cluster's product, support, interface and RAID rows here, and
						// for the child rows further on.
						Object clusterDeviceId = SANDBUtil.addSanManagedObjectRow(clusterSanObject,clusterMOName,"NULL","Not Available",System.currentTimeMillis()+"");
						SANDBUtil.addProductInfoRow(clusterSanObject, clusterDeviceId, "SUN", "StorEdge 6120", "SUN", firmwareVersion,"NotAvailable","NotAvailable");
						SANDBUtil.addTechSupportInfoRow(clusterSanObject, clusterDeviceId, "NotAvailable", "NotAvailable","NotAvailable","NotAvailable","NotAvailable");
						// The management link is built from the input MO name, not the cluster IP,
						// with a fixed port 6789.
						SANDBUtil.addDeviceAppInterfaceRow(clusterSanObject,clusterDeviceId,"1","https://"+moName+":6789/","Launch Storage Management");
						StorEdge6120Util.addStorEdge6120RaidRow(clusterSanObject, clusterDeviceId,clusterMOName,clusterCaption, clusterOpState, numberOfChassis, clusterIp,enabledState);
						if(individual)
						{
							// In individual mode the generic RAID row starts with zero drives and
							// zero capacity. Those values are replaced by the update after the
							// drive loop.
							SANDBUtil.addRaidRow(clusterSanObject, clusterDeviceId, "Fibre Channel", "NotAvailable", "0", "0 TB");
						}
						DataAccess.add(clusterSanObject);
						out.info("SAN::: StorEdge6120Modeller:: 6120 Cluster added successfully "+clusterMOName);
						long clusterDiscoveredTime = System.currentTimeMillis();
						// The availability record starts at discovery time, so uptime for this
						// cluster is counted from this run.
						SANAvailabilityAPI.getInstance().initialEntry(clusterMOName,clusterDiscoveredTime);
						int clusterSeverity = SMIArrayUtil.getSeverityFromOperStatus(clusterOpState);
						// Only a severity other than 5 raises an event. The entity name OPERSTATE_
						// plus the MO name lets later status events for the same cluster refer to
						// the same entity.
						if(clusterSeverity != 5){
							String clusterEntity = "OPERSTATE_"+clusterMOName;
							String clusterEvtMsg = "Cluster Operational Status : "+clusterOpState;
							SMICommonUtil.generateStatusEvent(clusterSeverity,clusterEvtMsg,clusterMOName,clusterEntity,"RAID");
						}
						//Logic to add StorageVolumes, Disks, Storage Ext
						int noOfDrives = 0;
						// Both values are reset for each cluster and are only used for the RAID
						// row update in individual mode. raidTotalCapacity collects the drive
						// sizes in GB.
						double raidTotalCapacity = 0.0;
						//Adding 6120 Drives
						if( se6120DrivesList.isEmpty() || se6120DrivesList.size() == 0 )
						{
							// The list is fetched only while the cached list is empty. A class
							// that returns nothing is therefore queried again for each later
							// cluster.
							se6120DrivesList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[1] );
						}
						Long raidDeviceIdInLong = null;
						try{
							// The numeric id is read from the holder created by
							// addSanManagedObjectRow. If the cast fails, the id stays null and is
							// only logged, and the disk names and PARENT_ID below are still built
							// from it.
							raidDeviceIdInLong = (Long)((UniqueValueHolder)clusterDeviceId).getValue();
						}catch(Exception e){
							out.warning("[ StorEdge6120Modeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
							e.printStackTrace();
						}
						out.info("[ StorEdge6120Modeller - modelData ] Cluster Device ID in Long = "+raidDeviceIdInLong);
						if( !se6120DrivesList.isEmpty() && se6120DrivesList.size() > 0 )
						{
							out.info( "Instances available for " + objectPaths[1] );
							DataObject se6120DriveDO = DataAccess.constructDataObject();
							try
							{
								// Drives are matched on SystemName against the cluster name in
								// quotes, because the raw values keep their quotes. Only
								// SystemName, DeviceID and ElementName are requested.
								ArrayList se6120DrivePropsList = SMIArrayUtil.getStringValuePropsList( se6120DrivesList, new String[]{"SystemName"}, new String[]{"\""+clusterName+"\""} ,new String[]{"SystemName", "DeviceID", "ElementName"}  );
								for( int driveCnt = 0; driveCnt < se6120DrivePropsList.size(); driveCnt++ )
								{
									// Each drive has its own try, so one bad drive is logged and
									// skipped while the rest still join the shared drive
									// DataObject.
									try
									{
										Properties se6120DriveProps = (Properties)se6120DrivePropsList.get( driveCnt );
										if( se6120DriveProps != null && !se6120DriveProps.isEmpty() )
										{
											out.fine( "StorEdge se6120DriveProps " + se6120DriveProps );
											String se6120DriveId = SMIArrayUtil.getStringValue( se6120DriveProps, "DeviceID", "NotAvailable").replaceAll("\"","");
											String se6120DriveEltName = SMIArrayUtil.getStringValue( se6120DriveProps, "ElementName", "NotAvailable").replaceAll("\"","");
											// Both counters increase as soon as a non-empty drive
											// entry is read. A drive that throws later in this
											// block is still counted, even though no disk row is
											// added for it.
											noOfDrives++;
											totalPhysicalDrives++;
											double se6120DriveSizeInGB = 0.0;
											String se6120DriveStatus = "OK";
											String drive_PoolId = "NotAvailable";
											String drive_PoolName = "NotAvailable";
											String drive_ext_state = "NotAvailable";
											String drive_ext_role = "NotAvailable";
											String drive_ext_sub = "NotAvailable";
											if( se6120StorageExtentList.isEmpty() || se6120StorageExtentList.size() == 0 )
											{
												se6120StorageExtentList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[2] );
											}
											if( !se6120StorageExtentList.isEmpty() && se6120StorageExtentList.size() > 0 )
											{
												out.info( "Instances available for " + objectPaths[2] );
												// The extent for a drive is the one whose SystemName
												// and DeviceID both match, each in quotes. Only the
												// first match is used.
												ArrayList se6120StorExtList = SMIArrayUtil.getStringValuePropsList( se6120StorageExtentList,
																												new String[]{"SystemName","DeviceID"}, 
																												new String[]{"\""+clusterName+"\"","\""+se6120DriveId+"\""},
																												new String[]{"BlockSize", "NumberOfBlocks","OperationalStatus", "OtherIdentifyingInfo","IdentifyingDescriptions"} );
												out.fine("6120StorageExt props list "+se6120StorExtList);
												if( se6120StorExtList != null && se6120StorExtList.size() > 0 )
												{
													Properties se6120ExtProps = (Properties)se6120StorExtList.get( 0 );
													if( se6120ExtProps != null && !se6120ExtProps.isEmpty() )
													{
														out.fine( "StorEdge se6120ExtProps " + se6120ExtProps );
														// The defaults "1" for BlockSize and "0" for
														// NumberOfBlocks apply when the extent lacks these
														// values, and the GB figure from both is added to
														// the cluster total.
														String blockSize = SMIArrayUtil.getStringValue( se6120ExtProps, "BlockSize", "1" );
														String noOfBlocks = SMIArrayUtil.getStringValue( se6120ExtProps, "NumberOfBlocks", "0" );
														se6120DriveSizeInGB = SMICommonUtil.convertBytesIntoGB( noOfBlocks, blockSize );
														raidTotalCapacity += se6120DriveSizeInGB;
														String opStatus = SMIArrayUtil.getStringValue( se6120ExtProps, "OperationalStatus", "2" );
														se6120DriveStatus = SMIArrayUtil.getOperStatus( opStatus );
														String identityInfo = SMIArrayUtil.getStringValue( se6120ExtProps, "OtherIdentifyingInfo", "NotAvailable" );
														SMIArrayUtil.getStringValue( se6120ExtProps, "IdentifyingDescriptions", "NotAvailable" );
														// The pool and extent details are taken only when
														// OtherIdentifyingInfo splits into exactly five
														// comma-separated fields, in the order pool id, pool
														// name, state, role and sub. Any other count leaves
														// all five as NotAvailable.
														String[] tempOtherId = identityInfo.split(",");
														if ( tempOtherId.length == 5 ) {
															drive_PoolId = tempOtherId[0].replaceAll("\"","").trim();
															drive_PoolName = tempOtherId[1].replaceAll("\"","").trim();
															drive_ext_state = tempOtherId[2].replaceAll("\"","").trim();
															drive_ext_role = tempOtherId[3].replaceAll("\"","").trim();
															drive_ext_sub = tempOtherId[4].replaceAll("\"","").trim();
														}
													}
												}
											}
											else
											{
												out.warning( "No instances available for " + objectPaths[2] );
											}
											String se6120DriveModel = "NotAvailable";
											String se6120DriveManufacturer = "NotAvailable";
											String se6120DriveVersion = "NotAvailable";
											String se6120DriveSlNo = "NotAvailable";
											if( se6120PhysicalPackageList.isEmpty() || se6120PhysicalPackageList.size() == 0 )
											{
												se6120PhysicalPackageList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[3] );
											}
											if( !se6120PhysicalPackageList.isEmpty() && se6120PhysicalPackageList.size() > 0 )
											{
												out.info( "Instances available for  " + objectPaths[3] );
												// The physical package for a drive is found by its
												// Tag equal to the drive DeviceID and its
												// ElementName equal to the drive element name. The
												// first match supplies the manufacturer, model,
												// version and serial number.
												ArrayList se6120DrivePackageList = SMIArrayUtil.getStringValuePropsList( se6120PhysicalPackageList, 
																														new String[]{"Tag","ElementName"},
																														new String[]{"\""+se6120DriveId+"\"","\""+se6120DriveEltName+"\""}, 
																														new String[]{"Manufacturer","Model","SerialNumber", "Version"} );
												if( se6120DrivePackageList != null && se6120DrivePackageList.size() > 0 )
												{
													Properties se6120DrivePackageProps = (Properties)se6120DrivePackageList.get( 0 );
													if( se6120DrivePackageProps != null && !se6120DrivePackageProps.isEmpty() )
													{
														out.fine( "StorEdge se6120DrivePackageProps " + se6120DrivePackageProps );
														se6120DriveModel = SMIArrayUtil.getStringValue( se6120DrivePackageProps, "Model", "NotAvailable" );
														se6120DriveManufacturer = SMIArrayUtil.getStringValue( se6120DrivePackageProps, "Manufacturer", "NotAvailable" );
														se6120DriveVersion = SMIArrayUtil.getStringValue( se6120DrivePackageProps, "Version", "NotAvailable" );
														se6120DriveSlNo = SMIArrayUtil.getStringValue( se6120DrivePackageProps, "SerialNumber", "NotAvailable" );
													}
												}
											}
											else
											{
												out.warning( "No instances available for " + objectPaths[3] );
											}
											Properties diskProps = new Properties();
											// Disk MO names are the numeric RAID id, the text
											// _DISK_ and the drive DeviceID. For example, id 42
											// and drive t1d05 give 42_DISK_t1d05, which is unique
											// per array because the id is unique.
											String diskMOName = raidDeviceIdInLong + "_DISK_" + se6120DriveId;
											out.info("[ StorEdge6120Modeller - modelData ] Disk MO Name = "+diskMOName);
											diskProps.put("MO_NAME",diskMOName);
											diskProps.put("MO_DISPLAY_NAME",se6120DriveEltName);
											diskProps.put("MO_TYPE","DISK");
											diskProps.put("MO_IS_CONTAINER","false");
											diskProps.put("MO_MODEL_ID",modelId);
											diskProps.put("MANUFACTURER",se6120DriveManufacturer);
											diskProps.put("MODEL",se6120DriveModel);
											diskProps.put("FIRMWARE_VERSION",se6120DriveVersion);
											diskProps.put("SERIAL_NUMBER",se6120DriveSlNo);
											diskProps.put("PARENT_ID",raidDeviceIdInLong);
											diskProps.put("ASSOCIATED_POOL",drive_PoolId);
											diskProps.put("RAW_CAPACITY",se6120DriveSizeInGB);
											diskProps.put("HEALTH_STATE",se6120DriveStatus);
											// The row joins se6120DriveDO and is only stored when
											// the loop ends, so every drive of the cluster is
											// written in one add.
											SANDiskUtil.addDiskDrive(se6120DriveDO, modelId, clusterDeviceId, diskProps);
										}
										else
										{
											out.info("Empty Property for 6120 Drives...");
										}
									}
									catch( Exception ex )
									{
										out.warning("Exception while processing 6120 drive "+ex.getMessage());
										out.throwing("StorEdge6120Modeller", "modelData", ex);
									}
								}
								// add drives do
								DataAccess.add( se6120DriveDO );
								out.fine( "StorEdge6120Modeller added DiskDrive DO" );
							}
							catch(Exception driveEx)
							{
								out.warning( "Exception occurs while adding " + objectPaths[1] );
								out.throwing( "StorEdge6120Modeller", "modelData", driveEx );
								SMICommonUtil.printDebug(client,objectPaths[1]);
							}
						}	
						else
						{
							out.warning( "No instances available for " + objectPaths[1] );
						}
						if(individual)
						{
							try
							{
								// The GB total is turned into TB and cut, not rounded, to four
								// decimals. For example, 2500 GB gives 2.44140625 TB, times 10000
								// is 24414.0625, cast to 24414, and divided back gives 2.4414 TB.
								long totalSizeInLong = (long) (((raidTotalCapacity/1024.0)*10000));
								double totalSizeInTB = (totalSizeInLong/10000.0);
								out.fine("Raid Total Capacity :: "+totalSizeInTB);
								out.fine("Total No Of drives :: "+noOfDrives);
								Hashtable keyColumn = new Hashtable();
								// The RAID row is found again through the device id of the cluster
								// MO name, and only this cluster's drive count and capacity are
								// written into it.
								keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(clusterMOName));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",totalSizeInTB+" TB");
							}
							catch(Exception raidEx)
							{
								out.warning("Exception while updating Raid Table "+raidEx.getMessage());
								out.throwing("StorEdge6120Modeller", "modelData", raidEx);
							}
						}
						//Adding 6120 Storage Pool
						if ( se6120StoragePoolList.isEmpty() || se6120StoragePoolList.size() == 0) 
						{
							se6120StoragePoolList = SMICommonUtil.getInstanceListForObjectPath(client, objectPaths[4]);
						}
						if( !se6120StoragePoolList.isEmpty() && se6120StoragePoolList.size() > 0 )
						{
							out.info( "Instances available for " + objectPaths[4] );
							DataObject se6120PoolDO = DataAccess.constructDataObject();
							try
							{
								// Pools are matched on SystemName against the quoted cluster name,
								// and ten properties are requested for each pool.
								ArrayList se6120PoolPropsList = SMIArrayUtil.getStringValuePropsList( se6120StoragePoolList, 
																										new String[]{"SystemName"}, 
																										new String[]{"\""+clusterName+"\""} , 
																										new String[]{	"InstanceID", "ElementName", "PoolID", "TotalManagedSpace", "OperationalStatus", 
																														"StatusDescriptions", "Description", "MaxVolumeSizeAvailable", "ChassisID", "Primordial"  
																													} );
								for( int poolCnt = 0; poolCnt < se6120PoolPropsList.size(); poolCnt++ )
								{
									try
									{
										Properties se6120PoolProps = (Properties)se6120PoolPropsList.get( poolCnt );
										if( se6120PoolProps != null && !se6120PoolProps.isEmpty() )
										{
											out.fine("6120 Storage Pool Props : "+se6120PoolProps);
											String instanceId = SMIArrayUtil.getStringValue( se6120PoolProps, "InstanceID", "NotAvailable").replaceAll("\"","");
											String poolEltName = SMIArrayUtil.getStringValue( se6120PoolProps, "ElementName", "NotAvailable").replaceAll("\"","");
											String poolId = SMIArrayUtil.getStringValue( se6120PoolProps, "PoolID", "NotAvailable").replaceAll("\"","");
											String managedSpaceInBytes = SMIArrayUtil.getStringValue( se6120PoolProps, "TotalManagedSpace", "0");
											String opStIdx = SMIArrayUtil.getStringValue( se6120PoolProps, "OperationalStatus", "2" );
											String poolStatus = SMIArrayUtil.getOperStatus( opStIdx );
											String statusDescrTemp = SMIArrayUtil.getStringValue( se6120PoolProps, "StatusDescriptions", "NotAvailable").replaceAll("\"","");
											String statusDescr = "No";
											// The mounted flag is Yes only when StatusDescriptions
											// equals mounted in any letter case; any other value,
											// including NotAvailable, gives No.
											if(statusDescrTemp.equalsIgnoreCase("mounted")){
												statusDescr = "Yes";
											}
											String poolDescr = SMIArrayUtil.getStringValue( se6120PoolProps, "Description", "NotAvailable").replaceAll("\"","");
											String maxVolSize = SMIArrayUtil.getStringValue( se6120PoolProps, "MaxVolumeSizeAvailable", "0");
											String chassisId = SMIArrayUtil.getStringValue( se6120PoolProps, "ChassisID", "0");
											String primordial = SMIArrayUtil.getStringValue(se6120PoolProps,"Primordial", "true");
											// All pools of the cluster collect in se6120PoolDO,
											// which is written once after the loop.
											StorEdge6120Util.add6120StoragePoolRow( se6120PoolDO, clusterDeviceId, instanceId, poolEltName, poolId, 
																					managedSpaceInBytes, poolStatus, statusDescr, poolDescr, maxVolSize, 
																					chassisId, primordial );
										}
									}
									catch(Exception ex)
									{
										out.warning("Exception while processing 6120 Storage Pool");
										out.throwing("StorEdge6120Util", "modelData", ex);
									}
								}
								out.fine( "StorEdge6120Modeller added 6120 StoragePool DO" );
								DataAccess.add( se6120PoolDO );
							}
							catch(Exception poolEx)
							{
								out.warning("Exception while processing 6120 Storage Pool");
								out.throwing("StorEdge6120Util", "modelData", poolEx);
								SMICommonUtil.printDebug(client,objectPaths[4]);
							}
						}
						else
						{
							out.warning( "No Instances available for  " + objectPaths[4] );
						}
						//Adding 6120 Storage Volumes
						if( se6120StorageVolumeList.isEmpty() || se6120StorageVolumeList.size() == 0 )
						{
							se6120StorageVolumeList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[5] );
						}
						if( !se6120StorageVolumeList.isEmpty() && se6120StorageVolumeList.size() > 0 )
						{
							out.info( "Instances available for " + objectPaths[5] );
							DataObject se6120VolumeDO = DataAccess.constructDataObject();
							try
							{
								// Volumes are matched on SystemName against the quoted cluster
								// name, like the drives and pools.
								ArrayList se6120VolumePropsList = SMIArrayUtil.getStringValuePropsList( se6120StorageVolumeList, 
																										new String[]{"SystemName"}, 
																										new String[]{"\""+clusterName+"\""} , 
																										new String[]{	"DeviceID", "Name", "BlockSize", "ConsumableBlocks", "OtherIdentifyingInfo", 
																														"IdentifyingDescriptions","ElementName","DeviceNumber", "AccessType", "Primordial", "EnabledState"
																													} );
								for( int volCnt = 0; volCnt < se6120VolumePropsList.size(); volCnt++ )
								{
									try
									{
										Properties se6120VolProps = (Properties)se6120VolumePropsList.get( volCnt );
										if( se6120VolProps != null && !se6120VolProps.isEmpty() )
										{
											out.fine("6120 Storage Volume Props : "+se6120VolProps);
											String deviceId = SMIArrayUtil.getStringValue( se6120VolProps, "DeviceID", "NotAvailable").replaceAll("\"","");
											String volName = SMIArrayUtil.getStringValue( se6120VolProps, "Name", "NotAvailable").replaceAll("\"","");
											String numOfBlocks = SMIArrayUtil.getStringValue( se6120VolProps, "BlockSize", "1").trim();
											String consumableBlocks = SMIArrayUtil.getStringValue( se6120VolProps, "ConsumableBlocks", "0").trim();
											// ConsumableBlocks and BlockSize are passed in the
											// same order as NumberOfBlocks and BlockSize for
											// drives; the variable named numOfBlocks holds the
											// block size.
											double consumableSizeInGB = SMICommonUtil.convertBytesIntoGB( consumableBlocks, numOfBlocks );
											String identityInfo = SMIArrayUtil.getStringValue( se6120VolProps, "OtherIdentifyingInfo", "NotAvailable").replaceAll("\"","");
											SMIArrayUtil.getStringValue( se6120VolProps, "IdentifyingDescriptions", "NotAvailable").replaceAll("\"","");
											// The slice and pool names are taken only when
											// OtherIdentifyingInfo has exactly two comma-separated
											// fields, in that order; otherwise both stay
											// NotAvailable.
											String[] tempIdentity = identityInfo.split(",");
											String volSliceName = "NotAvailable";
											String volPoolName = "NotAvailable";
											if (tempIdentity.length == 2) {
												volSliceName = tempIdentity[0].replaceAll("\"","").trim();
												volPoolName = tempIdentity[1].replaceAll("\"","").trim();
											}
											// The defaults chain: a missing ElementName falls back
											// to the volume Name, and a missing DeviceNumber falls
											// back to that element name.
											String volEltName = SMIArrayUtil.getStringValue( se6120VolProps, "ElementName", volName ).replaceAll("\"","");
											String devNo = SMIArrayUtil.getStringValue( se6120VolProps, "DeviceNumber", volEltName ).replaceAll("\"","");
											String accessType = SMIArrayUtil.getStringValue( se6120VolProps, "AccessType", "r").replaceAll("\"","");
											String primordial = SMIArrayUtil.getStringValue(se6120VolProps,"Primordial", "true");
											String enabledIdx = SMIArrayUtil.getStringValue(se6120VolProps,"EnabledState","0");
											String volState = SMICommonUtil.getEnabledState(enabledIdx);
											// The size is stored as text with GB appended without
											// a space, for example 12.5GB.
											StorEdge6120Util.add6120StorageVolumeRow( se6120VolumeDO, clusterDeviceId, deviceId, volName, consumableSizeInGB + "GB", volEltName, 
																						devNo, accessType, primordial, volState, volSliceName, volPoolName );
										}
									}
									catch(Exception ex)
									{
										out.warning("Exception while processing 6120 Storage Volume");
										out.throwing("StorEdge6120Util", "modelData", ex);
									}
								}
								DataAccess.add( se6120VolumeDO );
								out.fine( "StorEdge6120Modeller 6120 StorageVolume DO added" );
							}
							catch(Exception volEx)
							{
								out.warning("Exception while processing 6120 Storage Volume");
								out.throwing("StorEdge6120Util", "modelData", volEx);
								SMICommonUtil.printDebug(client,objectPaths[5]);
							}
						}
						else
						{
							out.warning( "No Instances available for " + objectPaths[5] );
						}
						//Adding 6120 Controllers
						if( se6120ControllerList.isEmpty() || se6120ControllerList.size() == 0 )
						{
							se6120ControllerList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[6] );
						}
						if( !se6120ControllerList.isEmpty() && se6120ControllerList.size() > 0 )
						{
							out.info( "Instances available for  " + objectPaths[6] );
							// Controllers are matched on ElementName, not SystemName, against the
							// quoted cluster name. This block has no try of its own, so an
							// exception from this lookup ends the whole method with -1.
							ArrayList se6120ControllerPropsList = SMIArrayUtil.getStringValuePropsList( se6120ControllerList, 
																										new String[]{"ElementName"}, 
																										new String[]{"\""+clusterName+"\""} , 
																										new String[]{	"Name", "NameFormat", "Dedicated", "EnabledState", "Roles", "Caption",
																														"ElementName", "OperationalStatus", "StatusDescriptions", "OtherIdentifyingInfo",
																														"IdentifyingDescriptions"
																													} );
							for( int cnt = 0; cnt < se6120ControllerPropsList.size(); cnt++ )
							{
									try
									{
										Properties controllerProps = (Properties)se6120ControllerPropsList.get( cnt );
										if( controllerProps != null && !controllerProps.isEmpty() )
										{
											out.fine( "StorEdge controllerProps " + controllerProps );
											// Name is read without a default, so a controller
											// without a Name throws here. The per-controller catch
											// then skips it and prints debug output.
											String controllerName = controllerProps.getProperty( "Name" ).replaceAll("\"","");
											String controllerEltName = controllerProps.getProperty("ElementName",controllerName).replaceAll("\"","");
											String nameFormat = SMIArrayUtil.getStringValue( controllerProps, "NameFormat", "NotAvailable" ).replaceAll("\"","");
											String dedidx = SMIArrayUtil.getStringValue( controllerProps, "Dedicated", "1");
											String cntDedicated = SMICommonUtil.getDedicatedValue( dedidx );
											String roles = SMIArrayUtil.getStringValue( controllerProps, "Roles", "NotAvailable" ).replaceAll("\"","");
											String caption = SMIArrayUtil.getStringValue( controllerProps, "Caption", "NotAvailable" ).replaceAll("\"","");
											String opIdx = controllerProps.getProperty( "OperationalStatus" );
											String opStatusTemp = SMIArrayUtil.getOperStatus( opIdx );
											// Only the first entry of a comma-separated status
											// list is kept. For example, a status list of
											// OK,Degraded is recorded as OK.
											String[] opStatusArr = opStatusTemp.split(",");
											String opStatus = opStatusArr[0];
											String stDescr = SMIArrayUtil.getStringValue( controllerProps, "StatusDescriptions", "NotAvailable" ).replaceAll("\"","");
											String identity = SMIArrayUtil.getStringValue( controllerProps, "OtherIdentifyingInfo", "NotAvailable" ).replaceAll("\"","");
											SMIArrayUtil.getStringValue( controllerProps, "IdentifyingDescriptions", "NotAvailable" );
											// Controller MO names nest under the cluster MO name,
											// for example SE1_CLUSTER_rack0_CTLR_u1ctr, and the
											// parent key ties the controller to the cluster in the
											// topology.
											String controllerMOName = clusterMOName+"_CTLR_"+controllerName;
											ManagedObject se6120ControllerMO = new ManagedObject();
											se6120ControllerMO.setName(controllerMOName);
											se6120ControllerMO.setParentKey(clusterMOName);
											se6120ControllerMO.setType("ClusterController");
											se6120ControllerMO.setIsContainer(true);
											se6120ControllerMO.setUserProperty("modelId",modelId);
											// Status polling is disabled for controllers, so their
											// state comes only from this modelling run.
											se6120ControllerMO.setStatusPollEnabled(false);
											topoApi.addObject(se6120ControllerMO);
											DataObject se6120CtlrSanObject = DataAccess.constructDataObject();
											Object se6120CtlrDeviceId = SANDBUtil.addSanManagedObjectRow(se6120CtlrSanObject,controllerMOName,"NULL","Not Available",System.currentTimeMillis()+"");
											if(individual){
												// In individual mode the generic RAID controller row
												// is linked to the cluster device id; the 6120 row
												// below is written in both modes.
												SANDBUtil.addRaidControllerRow(se6120CtlrSanObject, se6120CtlrDeviceId, clusterDeviceId, controllerMOName, opStatus, "0", "Not Available", "Not Available", "Not Available", "Not Available");
											}
											SANDBUtil.addProductInfoRow(se6120CtlrSanObject, se6120CtlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
											SANDBUtil.addTechSupportInfoRow(se6120CtlrSanObject, se6120CtlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
											StorEdge6120Util.addStorEdge6120ControllerRow( se6120CtlrSanObject, clusterDeviceId, se6120CtlrDeviceId, controllerMOName, controllerEltName, nameFormat, cntDedicated, roles, caption, opStatus, stDescr, identity );
											DataAccess.add( se6120CtlrSanObject );
											out.finest("Added StorEdge 6120 raid controller details ... ");
											long ctlrDiscoveredTime = System.currentTimeMillis();
											SANAvailabilityAPI.getInstance().initialEntry(controllerMOName,ctlrDiscoveredTime);
											// The controller is marked unavailable right after its
											// initial entry when its first status does not count
											// as available.
											if( ! SMIArrayUtil.availabilityState( opStatus ) )
											{
												SANAvailabilityAPI.getInstance().setAvailable(controllerMOName, false);
											}
											int se6120CntrlrSeverity = SMIArrayUtil.getSeverityFromOperStatus(opStatus);
											if(se6120CntrlrSeverity != 5)
											{
												String cntlrEntity = controllerMOName+"_STATE";
												String msg = "Controller Operational Status : "+opStatus;
												SMICommonUtil.generateStatusEvent(se6120CntrlrSeverity,msg,controllerMOName,cntlrEntity,"RAIDController");
											}
										}
									}
									catch(Exception ex)
									{
										out.warning("Exception while processing controller instance .. "+ex.getMessage());
										out.throwing("StorEdge6120Modeller", "modelData", ex);
										SMICommonUtil.printDebug(client,objectPaths[6]);
									}
							}
						}
						//Adding 6120 FC ports
						if( se6120FCPortList.isEmpty() || se6120FCPortList.size() == 0 )
						{
							se6120FCPortList = SMICommonUtil.getInstanceListForObjectPath( client, objectPaths[7] );
						}
						if( !se6120FCPortList.isEmpty() && se6120FCPortList.size() > 0 )
						{
							out.info( "Instances available for  .. " + objectPaths[7] );
							try	
							{
								ArrayList se6120FCPortPropsList = SMIArrayUtil.getStringValuePropsList( se6120FCPortList, new String[]{"SystemName"}, new String[]{"\""+clusterName+"\""} , new String[]{"DeviceID", "PortType", "Speed", "AutoSense", "PortNumber", "LinkTechnology", "PermanentAddress", "NetworkAddresses", "Availability", "ElementName", "OtherIdentifyingInfo", "IdentifyingDescriptions", "OperationalStatus", "UsageRestriction"} );
								// Ports are matched on SystemName. Unlike the other classes, each
								// port gets its own DataObject that is added after the if/else, so
								// one failing port does not stop the ports already stored.
								for( int portCnt = 0; portCnt < se6120FCPortPropsList.size(); portCnt++ )
								{
						        	try{
										Properties portProps = (Properties)se6120FCPortPropsList.get( portCnt );
										DataObject se6120PortDO = DataAccess.constructDataObject();
										if( !portProps.isEmpty() && portProps != null )
										{
											out.fine( "StorEdge portProps " + portProps );
											String usageStr = SMIArrayUtil.getStringValue( portProps, "UsageRestriction", "0" ).trim();
											// A non-numeric UsageRestriction throws here, and the
											// per-port catch skips that port.
											Integer.parseInt(usageStr);
											String deviceId = portProps.getProperty("DeviceID").replaceAll("\"","");
											String typeIdx = SMIArrayUtil.getStringValue( portProps, "PortType", "0" ).trim();
											// PortType and LinkTechnology must parse as integers
											// after trimming; a bad value skips the port through
											// the same catch.
											int portInt = Integer.parseInt(typeIdx);
											String portType = SMICommonUtil.getPortType(portInt);
											String speedBits = SMIArrayUtil.getStringValue(portProps, "Speed", "0");
											long portSpeedGb = SMICommonUtil.getGbFromBits(speedBits);
											String autoSense = SMIArrayUtil.getStringValue(portProps,"AutoSense", "false");
											// When PortNumber is missing, the port's position in
											// the list is used.
											String portNum = SMIArrayUtil.getStringValue(portProps, "PortNumber", portCnt+"" );
											String linkIdxStr = SMIArrayUtil.getStringValue(portProps,"LinkTechnology", "0");
											int linkIdx = Integer.parseInt(linkIdxStr.trim());
											String linkTechnology = SMICommonUtil.getLinkTechnology(linkIdx);
											String perAddress = SMIArrayUtil.getStringValue(portProps, "PermanentAddress", "--" ).replaceAll("\"","");
											String netAddress = SMIArrayUtil.getStringValue(portProps, "NetworkAddresses", "--" ).replaceAll("\"","");
											String formattedPortWWN = SMIArrayUtil.getFormattedWwnString( perAddress );
											String availIdx = SMIArrayUtil.getStringValue(portProps,"Availability","2");
											String availability = SMICommonUtil.getAvailablity(availIdx);
											String eltName = SMIArrayUtil.getStringValue(portProps, "ElementName",deviceId).replaceAll("\"","");
											String identityInfo = SMIArrayUtil.getStringValue(portProps, "OtherIdentifyingInfo", "NotAvailable" ).replaceAll("\"","");
											String identityDesc = SMIArrayUtil.getStringValue(portProps, "IdentifyingDescriptions", "NotAvailable");
											SMICommonUtil.getOtherIdentityInfo( identityDesc , identityInfo, "," );
											String operStatus = SMIArrayUtil.getStringValue(portProps, "OperationalStatus","0");
											// Port names nest under the cluster MO name with
											// _PORT_ and the element name, which itself falls back
											// to the DeviceID.
											String portName = clusterMOName+"_PORT_"+eltName;
											StorEdge6120Util.addStorEdge6120PortRow( se6120PortDO, clusterDeviceId, portName, deviceId, eltName, portNum, portType, portSpeedGb+"Gb/s", autoSense, linkTechnology, formattedPortWWN, netAddress, availability, identityInfo, operStatus );
										}
										else
										{
											out.warning("StorEdge6120 port props NULL ");
										}
										DataAccess.add( se6120PortDO );
										out.fine("Port Properties added successfully into DO for StorEdge6120");
									}
									catch(Exception ex)
									{
										out.warning("Exception occured while processing " +objectPaths[7]+ " :: "+ex.getMessage());
										out.throwing("StorEdge6120Modeller", "modelData", ex);
									}
								}
							}
							catch(Exception portEx)
							{
								out.warning("Exception occured while processing " +objectPaths[7]+ " :: "+portEx.getMessage());
								out.throwing("StorEdge6120Modeller", "modelData", portEx);
								SMICommonUtil.printDebug(client,objectPaths[7]);
							}
						}
						else
						{
							out.warning( "No Instances available for .. " + objectPaths[7] );
						}
					}
					else
					{
						// The loop goes on with the next cluster after this one is skipped.
						out.warning("ClusterName is Null: Processing terminated ");
					}
				}
			}
			else
			{
				out.warning( "No Instances available for " + objectPaths[7] + " modelling terminated" );
			}
        }
        catch(Exception mainEx)
        {
			out.warning("Exception in getting instances from CIMClient :"+mainEx);
			out.throwing("StorEdge6120Modeller", mainEx.getMessage(), mainEx);
			if (client != null) 
			{
				SMICommonUtil.printOutput(client, new String[] {"CIM_ManagedElement"});
			}
			// No partial count is returned on failure; any clusters already written stay in the
			// topology and the database.
			return -1;
		}
		// The count covers every drive seen across all clusters.
		return totalPhysicalDrives;
    }	
}
