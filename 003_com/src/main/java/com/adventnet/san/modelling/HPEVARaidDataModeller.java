/*
 * Discovers the storage systems behind a management address by running batches of CLI commands,
 * parsing each reply, and writing topology objects and database rows for every system found.
 * modelData first gets the system list from a cached "response" property, a "listOfSystems"
 * property or a live "show system" call. For each system it then runs a chain of batches in which
 * every batch ends with the list command for the next level (vdisk, host, lun, disk, disk_group,
 * power), so each reply supplies the names for the next batch. Parsed results build up in one
 * EVAInfo per system, which the HPEVAUtil and SANDBUtil helpers then persist.
 * fetchOutputForCommand runs every batch and checkForConnection screens the replies, while
 * modelHostEVA separately turns an existing topology object into a host and hands it to
 * HostDataModeller.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.utils.EVAInfo;
import com.adventnet.san.utils.EVAParser;
import com.adventnet.san.utils.HPEVAUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.security.authorization.Coding;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class model the Data to DB
 * EVA Raid Data modelling using CLI
 *
 */
public class HPEVARaidDataModeller implements SANDeviceModeller {

    /**
     * Shared static logger for every method here, including the finest-level command and response
     * traces.
     */
    static Logger out = Logger.getLogger(HPEVARaidDataModeller.class.getName());

    /**
     * Returns true when the system list is empty or every system is modelled. Returns false if the
     * first reply fails checkForConnection, if a system's detail reply fails it, if a parent
     * object is already in the topology, or if any exception reaches the outer catch. Systems
     * stored before a false return stay in the topology and database.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[HPEVARaidDataModeller-modelData] Modelling started....");

        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        out.info("[HPEVARaidDataModeller-modelData] moName- "+moName+"  ipAddress- "+ipAddress);

        String modelId = moProps.getProperty("modelId");

        String cmdviewusername = moProps.getProperty("cmdviewusername");
        String cmdviewpassword = moProps.getProperty("cmdviewpassword");

        // Parsed before the try block, so a missing or non-numeric timeout throws
        // NumberFormatException to the caller instead of returning false.
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));

        EVAParser evaparser = null;
        EVAInfo evainfo = null;
        // Holds the name of the last system added to the topology, so the catch block can point
        // its diagnostic batch at it; it is still null if the failure happens before the first
        // add.
        String raidNameForDebug = null;
        try {
            String resp = "";
            ArrayList systemList = new ArrayList();
            evaparser = new EVAParser();
            // Every batch built below repeats this line straight after "sssu", because each batch
            // goes to fetchOutputForCommand as its own array.
            String managerCommand = "select manager "+ipAddress+" username="+cmdviewusername+" password="+cmdviewpassword;
            try {
                // The command holds the credentials, so it is logged only in the form returned by
                // Coding.convertToNewBase; if that call fails, a fixed message is logged instead
                // of the command.
                out.info("[HPEVARaidDataModeller-modelData] managerCommand :: " + Coding.convertToNewBase(managerCommand.trim()));
            } catch (Exception ex) {
                out.info("[HPEVARaidDataModeller-modelData] managerCommand :: Exception while encrypting information");
            }
            resp = moProps.getProperty("response");
            if(resp ==null || resp.equals(""))
            {
                // Each batch is an array whose first element is the program name, followed by one
                // CLI line per element.
                String[] firstCommand = {"sssu",managerCommand,"show system"," exit"};
                resp = fetchOutputForCommand(timeout,firstCommand);
                out.info("[HPEVARaidDataModeller-modelData] Response for 'show system' command :: \n"+resp);
                // A connection or syntax error in the first reply stops the run before anything is
                // written.
                if(!checkForConnection(resp)){
                    out.warning("[HPEVARaidDataModeller-modelData] Response is INVALID. Modelling terminated");
                    return false;
                }
                systemList = evaparser.getListOfSubElements(resp);
            }

            // Used both for a cached response and for a live reply that produced no names. A
            // "listOfSystems" property wins over parsing resp again.
            if(systemList==null || systemList.size()==0)
            {
                Object obj = moProps.get("listOfSystems");
                if(obj!=null)
                {
                    systemList = (ArrayList)obj;
                }
                else{
                    systemList = evaparser.getListOfSubElements(resp);
                }
            }
            out.info("[HPEVARaidDataModeller-modelData] systemList :: \n"+systemList);

            ArrayList systemNameArraylist = new ArrayList();
            if(systemList.size() > 0)
            {
               // toArray with a String[] throws if any element is not a String, and the outer
               // catch then returns false.
               String[] systemNameArray= (String[]) systemList.toArray(new String[0]);
               for(int systemcount = 0;systemcount<systemNameArray.length;systemcount++)
                {
                  Object raidDeviceId = null;
                  DataObject raidSanObject = DataAccess.constructDataObject();

                  String[] secondCommand = {"sssu",managerCommand,"select system \\\"" + systemNameArray[systemcount] + "\\\"","show system \\\"" + systemNameArray[systemcount] + "\\\"", "show vdisk","exit"};
                  //--- raid info
                  String systemDetailResp = fetchOutputForCommand(timeout,secondCommand);
                  // Unlike the later batches, a bad reply here aborts the whole run with false,
                  // even when earlier systems were already stored.
                  if(!checkForConnection(systemDetailResp))
                  {
                      out.warning("Modelling Failed : Invalid Response Received :" + systemDetailResp);
                      return false;
                  }
                  // A new parser and EVAInfo for each system keep parsed lists from one system out
                  // of the next.
                  evaparser = new EVAParser();
                  evainfo = new EVAInfo();
                  Properties systemProps = evaparser.systemDetails(systemDetailResp);
                  evainfo.parseRaidInfo(systemProps);

                  String currentRaidName = systemNameArray[systemcount];
                  if(evainfo.evaRaidInfo.name != null){
                      currentRaidName = evainfo.evaRaidInfo.name;
                  }

                  // The parent container stores the manager address, credentials and timeout as
                  // user properties, next to the poller class from "statusPoller". A missing or
                  // non-numeric "pollInterval" throws into the outer catch.
                  ManagedObject parentMO = new ManagedObject();
                  parentMO.setName(currentRaidName);
                  parentMO.setType("RAID");
                  parentMO.setIsContainer(true);
                  parentMO.setUserProperty("modelId",modelId);
                  parentMO.setTester("usertest");
                  parentMO.setUClass(moProps.getProperty("statusPoller"));
                  parentMO.setUserProperty("cmdviewip", ipAddress);
                  parentMO.setUserProperty("cmdviewusername",cmdviewusername);
                  parentMO.setUserProperty("cmdviewpassword",cmdviewpassword);
                  parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                  parentMO.setStatusPollEnabled(true);
                  parentMO.setUserProperty("timeout",new Integer(timeout).toString());
                  out.info("Setting Time Out For HP EVA ::"+timeout);
                  // A false result from addObject is treated as a duplicate and ends the run with
                  // false, leaving any systems after this one unmodelled.
                  boolean resultStr = topoApi.addObject(parentMO);
                  if(resultStr == false){
                      out.info("MO already added");
                      return false;
                  }

                  // moProps is changed in place, so after the loop "parentMObj" holds the last
                  // modelled system's name.
                  moProps.setProperty("parentMObj",currentRaidName);
                  // Inserting at index systemcount works because every earlier pass either added
                  // exactly one name or returned.
                  systemNameArraylist.add(systemcount,currentRaidName);
                  raidNameForDebug = currentRaidName;

                  raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, currentRaidName, "NULL", "Not Available", System.currentTimeMillis()+"");
                  SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, "HP", "Not Available", "HP", "Not Available", "HP Enterprise Virtual Array ", "Not Available");
                  SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                  SANDBUtil.addFcInfoRow(raidSanObject, raidDeviceId, HPEVAUtil.wwnStringFormatted(evainfo.evaRaidInfo.nodeWWN));
                  SANDBUtil.addDeviceAppInterfaceRow(raidSanObject, raidDeviceId, "1", "https://"+moName+":2381", "Launch Storage Management Appliance");
                  out.finest("SAN::::HPEVADataModeller::::modelRaid()::::Successfully added RAID attributes to the DO");
                  // Stays 0.0 if parsing fails, so the raid row is still written, then with "0.0
                  // TB".
                  double finalSpace = 0.0;
                  try{
                      // Convert GB to TB, truncated to three decimals
                      double storageSpace = Double.parseDouble((evainfo.evaRaidInfo.totalStorageSpace).replaceAll("GB","").trim());
                      // Divides by 1024, then the long cast cuts the value to three decimals
                      // without rounding. For example "1500 GB" gives 1.46484375, then 1464, then
                      // 1.464, and "2048 GB" gives 2.0.
                      double   spaceInTB  =   storageSpace/Math.pow(2, 10);
                      long systemSpace = (long)(spaceInTB * (1000));
                      finalSpace = systemSpace/1000.0;
                   }
                   catch(Exception e){
                       out.warning("Exception while parsing storage space"+e.getMessage());
                       out.throwing("HPEVARaidDataModeller", "modelData", e);
                       e.printStackTrace();
                   }

                 SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", "VRAID 0/1/5", "0", finalSpace+" TB", new Double(0), new Double(evainfo.evaRaidInfo.systemUsedStorageSpace),new Double(evainfo.evaRaidInfo.systemFreeStorageSpace));
                 HPEVAUtil.addEVARaidRow(raidSanObject, raidDeviceId,evainfo,currentRaidName);

                  DataAccess.add(raidSanObject);
                  Long raidDeviceIdInLong = null;
                  try{
                      raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
                  }catch(Exception e){
                      out.warning("[ HPEVARaidDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
                      e.printStackTrace();
                  }
                  out.finest("HPEVADataModeller::Total Info about the Storage System retrievedand corresponding tables populated");

                  // Vdisk
                  // Controller, VDisk, Disk
                  DataObject raidInfoDataObject = DataAccess.constructDataObject();

                  // Virtual disk names come from the second batch's reply, which ended with "show
                  // vdisk".
                  ArrayList vdiskList = evaparser.getListOfSubElements(systemDetailResp);
                  String vdiskDetailResp = "";
                  if(vdiskList.size() > 0)        // fetching VirtualDisk Info if Virtual Disks Present
                  {
                      String[] vdiskArray = (String[]) vdiskList.toArray(new String[0]);
                      // Layout is three fixed entries, one "show" per name, then the next list
                      // command and "exit", so the length is 5 plus the count. With 2 vdisks,
                      // slots 3–4 hold the shows, slot 5 "show host" and slot 6 "exit".
                      String[] thirdCommand = new String[5+vdiskArray.length];
                      thirdCommand[0] = "sssu";
                      thirdCommand[1] = managerCommand;
                      thirdCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                      int vdiskcount;
                      for(vdiskcount = 0;vdiskcount<vdiskArray.length;vdiskcount++)
                       {
                           thirdCommand[3 + vdiskcount] = "show vdisk \\\"" + vdiskArray[vdiskcount] + "\\\"";
                        }
                      // After the loop vdiskcount equals the array length, so these two lines fill
                      // the last two slots.
                      thirdCommand[3+vdiskcount] = "show host";
                      thirdCommand[4+vdiskcount] = "exit";
                      vdiskDetailResp = fetchOutputForCommand(timeout,thirdCommand);
                      if(checkForConnection(vdiskDetailResp))
                      {
                           Hashtable vdiskTable = evaparser.vdiskDetails(vdiskDetailResp);
                           // Entries are fetched by the keys "0" to "n-1" and matched to
                           // vdiskArray by the same index. A missing key gives a
                           // NullPointerException and a larger table gives an index error, and
                           // either goes to the outer catch. Spaces in the listed name become
                           // underscores, so "Vdisk 001" becomes "Vdisk_001".
                           for(int k=0;k<vdiskTable.size();k++)
                           {
                               Properties vdiskProps   =(Properties)vdiskTable.get(k+"");
                               vdiskProps.setProperty("Name",vdiskArray[k].replaceAll(" ", "_").trim());
                               vdiskTable.put("" + k,vdiskProps);
                           }
                           // Runs only when the batch reply passed the check.
                           evainfo.parseVirtualDiskInfo(vdiskTable);
                       }
                   }
                  else{
                      // With no vdisks the batch still runs, so that its "show host" reply
                      // supplies the host list.
                      out.finest("VDisk List Size < 0 ");
                      String[] thirdCommand = new String[5];
                       thirdCommand[0] = "sssu";
                       thirdCommand[1] = managerCommand;
                       thirdCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                       thirdCommand[3] = "show host";
                       thirdCommand[4] = "exit";
                       vdiskDetailResp = fetchOutputForCommand(timeout,thirdCommand);
                  }

                  //--- host info

                  ArrayList hostList = evaparser.getListOfSubElements(vdiskDetailResp);
                  // Host names come from the vdisk-stage reply, which ended with "show host"; this
                  // reply in turn ends with "show lun".
                  String hostDetailResp = "";
                  if(hostList.size() > 0)      // fetching host Info if Hosts present
                  {
                      String[] hostArray = (String[]) hostList.toArray(new String[0]);
                      String[] fourthCommand = new String[5+hostArray.length];
                       fourthCommand[0] = "sssu";
                       fourthCommand[1] = managerCommand;
                       fourthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                       int hostcount;
                       for(hostcount = 0;hostcount<hostArray.length;hostcount++)
                        {
                            fourthCommand[3 + hostcount] = "show host \\\"" + hostArray[hostcount] + "\\\"";
                         }
                       fourthCommand[3+hostcount] = "show lun";
                       fourthCommand[4+hostcount] = "exit";
                       hostDetailResp = fetchOutputForCommand(timeout,fourthCommand);
                      if(checkForConnection(hostDetailResp))
                      {
                          // Unlike vdisks, disks, disk groups and controllers, host entries are
                          // passed on without their names being rewritten.
                          Hashtable hostTable = evaparser.hostDetails(hostDetailResp);
                          evainfo.parseHostInfo(hostTable);
                      }
                  }
                  else{
                      out.finest("Host List Size < 0  ");
                      String[] fourthCommand = new String[5];
                      fourthCommand[0] = "sssu";
                      fourthCommand[1] = managerCommand;
                      fourthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                      fourthCommand[3] = "show lun";
                      fourthCommand[4] = "exit";
                      hostDetailResp = fetchOutputForCommand(timeout,fourthCommand);
                  }

                  //--- lun info

                  ArrayList lunList = evaparser.getListOfSubElements(hostDetailResp);
                  // LUN names come from the host-stage reply; this batch ends with "show disk" for
                  // the next stage.
                  String lunDetailResp = "";
                  if(lunList.size() > 0)     // fetching lun Info if Luns Present
                   {
                       String[] lunArray = (String[]) lunList.toArray(new String[0]);
                       String[] fifthCommand = new String[5+lunArray.length];
                       fifthCommand[0] = "sssu";
                       fifthCommand[1] = managerCommand;
                       fifthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                       int luncount;
                       for(luncount = 0;luncount<lunArray.length;luncount++)
                        {
                            fifthCommand[3 + luncount] = "show lun \\\"" + lunArray[luncount] + "\\\"";
                         }
                       fifthCommand[3+luncount] = "show disk";
                       fifthCommand[4+luncount] = "exit";
                       lunDetailResp = fetchOutputForCommand(timeout,fifthCommand);
                       if(checkForConnection(lunDetailResp))
                        {
                           Hashtable lunTable = evaparser.lunDetails(lunDetailResp);
                           evainfo.parseLunInfo(lunTable);
                       }
                   }
                  else{
                      out.finest("LUN List Size < 0  ");
                	 String[] fifthCommand = new String[5];
                      fifthCommand[0] = "sssu";
                      fifthCommand[1] = managerCommand;
                      fifthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                      fifthCommand[3] = "show disk";
                      fifthCommand[4] = "exit";
                      lunDetailResp = fetchOutputForCommand(timeout,fifthCommand);

                  }
                  //--- disk info
                  ArrayList diskList = evaparser.getListOfSubElements(lunDetailResp);
                  //Added for the deviceid cell for no of drives
                  Hashtable keyColumn = new Hashtable();
                  keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(currentRaidName));

                  // The drive count is the number of names listed by "show disk" and is written
                  // before the disk details are fetched, so it is stored even when the disk reply
                  // later fails the check.
                  int noOfDisk = diskList.size();
                  SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDisk));
                  // Disk names come from the LUN-stage reply; this batch ends with "show
                  // disk_group".
                  String diskDetailResp = "";
                  if(diskList.size() > 0)  // fetching disk info if disks present
                  {
                       String[] diskArray = (String[]) diskList.toArray(new String[0]);
                       String[] sixthCommand = new String[5+diskArray.length];
                       sixthCommand[0] = "sssu";
                       sixthCommand[1] = managerCommand;
                       sixthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                       int diskcount;
                       for(diskcount = 0;diskcount<diskArray.length;diskcount++)
                        {
                            sixthCommand[3 + diskcount] = "show disk \\\"" + diskArray[diskcount] + "\\\"";
                         }
                       sixthCommand[3+diskcount] = "show disk_group";
                       sixthCommand[4+diskcount] = "exit";
                       diskDetailResp = fetchOutputForCommand(timeout,sixthCommand);
                      if(checkForConnection(diskDetailResp))
                      {
                          Hashtable diskTable = evaparser.diskDetails(diskDetailResp);
                          // Same re-keying by index as for vdisks: diskArray[k] must match the
                          // table entry "k", and spaces become underscores.
                          for(int k=0;k<diskTable.size();k++)
                          {
                              Properties diskProps   =(Properties)diskTable.get(k+"");
                              diskProps.setProperty("Name",diskArray[k].replaceAll(" ", "_").trim());
                              diskTable.put("" + k,diskProps);
                          }
                          evainfo.parseDiskInfo(diskTable);
                      }
                  }
                  else {
                      out.finest("Disk List Size < 0  ");
                       	 String[] sixthCommand = new String[5];
                         sixthCommand[0] = "sssu";
                         sixthCommand[1] = managerCommand;
                         sixthCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                         sixthCommand[3] = "show disk_group";
                         sixthCommand[4] = "exit";
                         diskDetailResp = fetchOutputForCommand(timeout,sixthCommand);
                  }
                  //--- disk group info
                  ArrayList diskGroupList = evaparser.getListOfSubElements(diskDetailResp);
                  String diskGroupDetailResp = "";
                  if(diskGroupList.size() > 0)   // fetching disk group Info
                  {
                       String [] diskGroupArray = (String[]) diskGroupList.toArray(new String[0]);
                       String[] diskGroupCommand = new String[5+diskGroupArray.length];
                       diskGroupCommand[0] = "sssu";
                       diskGroupCommand[1] = managerCommand;
                       diskGroupCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                       int diskgroupcount;
                       for(diskgroupcount = 0;diskgroupcount<diskGroupArray.length;diskgroupcount++)
                        {
                            diskGroupCommand[3 + diskgroupcount] = "show disk_group \\\"" + diskGroupArray[diskgroupcount] + "\\\"";
                         }
                       diskGroupCommand[3+diskgroupcount] = "show power";
                       diskGroupCommand[4+diskgroupcount] = "exit";
                       diskGroupDetailResp = fetchOutputForCommand(timeout,diskGroupCommand);
                      if(checkForConnection(diskGroupDetailResp))
                      {
                          Hashtable diskGroupTable = evaparser.diskGroupDetails(diskGroupDetailResp);
                           // Same index matching as above, with the names taken from
                           // diskGroupArray.
                           for(int k=0;k<diskGroupTable.size();k++)
                          {
                              Properties diskGroupProps   =(Properties)diskGroupTable.get(k+"");
                              diskGroupProps.setProperty("Name",diskGroupArray[k].replaceAll(" ", "_").trim());
                              diskGroupTable.put("" + k,diskGroupProps);
                          }
                          evainfo.parseDiskGroupInfo(diskGroupTable);
                      }
                  }
                  else{
                      out.finest("Disk Group List Size < 0  ");
                       	 String[] diskGroupCommand = new String[5];
                         diskGroupCommand[0] = "sssu";
                         diskGroupCommand[1] = managerCommand;
                         diskGroupCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
                         diskGroupCommand[3] = "show power";
                         diskGroupCommand[4] = "exit";
                         diskGroupDetailResp = fetchOutputForCommand(timeout,diskGroupCommand);
                  }
                  //--- monitor full
                  	out.fine("Configured Storage Space :: " + evainfo.evaRaidInfo.systemConfiguredStorageSpace);
                	//To update configured capacity for RAID 
					keyColumn = new Hashtable();
					// A fresh key table with the same device id, used to write the configured
					// capacity that EVAInfo holds after the parse steps so far.
					keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(currentRaidName));
					SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", new Double(evainfo.evaRaidInfo.systemConfiguredStorageSpace));

                  			// Controller names are parsed from the disk-group reply that ended
                  			// with "show power".
                  			ArrayList controllerList = evaparser.getListOfSubElements(diskGroupDetailResp);
		                    String[] controllerArr = (String[]) controllerList.toArray(new String[0]);
		                    // A fixed five-entry batch: a single "show monitor full" covers all
		                    // controllers, and controllerDetails gets the name list to split that
		                    // output.
		                    String[] seventhCommand = new String[5];
		                    seventhCommand[0] = "sssu";
		                    seventhCommand[1] = managerCommand;
		                    seventhCommand[2] =  "select system \\\"" + systemNameArray[systemcount] + "\\\"";
		                    seventhCommand[3] = "show monitor full";
		                    seventhCommand[4] =  "exit";
		                    String monitorDetailResp = fetchOutputForCommand(timeout,seventhCommand);
		                    Hashtable controllerTable = evaparser.controllerDetails(monitorDetailResp,controllerArr);
		                    // Controller j is named from controllerArr[j], so the table must be
		                    // keyed "0" to "n-1" in the same order as the names.
		                    for(int j=0;j<controllerTable.size();j++)
                            {
                           	 	Properties controllerProps   =(Properties)controllerTable.get(j+"");
                           	 	controllerProps.setProperty("Name",controllerArr[j].replaceAll(" ", "_").trim());
                           	 	controllerTable.put(j+"",controllerProps);
                            }
		                    evainfo.parseRaidControllerInfo(controllerTable);
		                    for(int ctlr=0;ctlr<controllerTable.size();ctlr++){
		                        	Properties controllerProperties   = (Properties)controllerTable.get(ctlr+"");
		                        	String controllerName = (String)controllerProperties.getProperty("Name");
		                        	
		                        	// Adds the system name as a prefix unless it already appears
		                        	// anywhere in the name, so "Controller_A" under "SysA" becomes
		                        	// "SysA_Controller_A".
		                        	if(controllerName.indexOf(currentRaidName) == -1){
		                        		controllerName = currentRaidName + "_" + controllerName;
		                        	}
		                        	
		                        	// Each controller becomes a container object under the system
		                        	// object, with status polling off. The result of addObject is
		                        	// ignored, so an existing controller does not stop the run.
		                        	ManagedObject controllerMO = new ManagedObject();
		                        	controllerMO.setName(controllerName);
		                        	controllerMO.setType("RAIDController");
		                        	controllerMO.setParentKey(currentRaidName);
		                        	controllerMO.setIsContainer(true);
		                        	controllerMO.setUserProperty("modelId",modelId);
		                        	controllerMO.setStatusPollEnabled(false);

		                        	topoApi.addObject(controllerMO);
                                    out.finest("SAN::::HPEVADataModeller::::modelRaid()::::Successfully added RaidController attributes to the DO");
                                  }

		                    //Added All the RaidController info tables
		                    try{
		                        // Each table group below is added in its own try block, so one
		                        // failed group is only logged, the others still get written, and
		                        // the method can still return true.
		                        HPEVAUtil.addEVARaidControllerInfo(raidInfoDataObject, raidDeviceId, evainfo,currentRaidName);
		                        DataAccess.add(raidInfoDataObject);
		                    }
		                    catch(Exception e)
		                     {
		                           out.warning("Exception while added Controller Data Object:" + e.getMessage());
		                           out.throwing("HPEVARaidDataModeller", "modelData", e);
		                           e.printStackTrace();
		                    }

		                    // Enclosure info is parsed from the same monitor reply used for
		                    // controllers.
		                    Hashtable diskEnclosureTable = evaparser.diskEnclosureDetails(monitorDetailResp);
		                    evainfo.parseDiskEnclosureInfo(diskEnclosureTable);
                            out.finest("Output of Controller,Disk Group,DR Group,Monitor"+monitorDetailResp);
				         try{
				            DataObject vdiskDataObject = DataAccess.constructDataObject();
				            HPEVAUtil.addEVARaidVirtualDisk(vdiskDataObject, raidDeviceId, evainfo);
				            DataAccess.add(vdiskDataObject);
				          }catch(Exception e){
				             out.warning("Exception while adding Virtual Disk data object :: "+e.getMessage());
				             out.throwing("HPEVARaidDataModeller", "modelData", e);
				             e.printStackTrace();
				          }

				         //Added for Host Virtual Disk Mapping
				         try{
                                 DataObject hostDataObject = DataAccess.constructDataObject();
                                 HPEVAUtil.addEVAHostInfo(hostDataObject, raidDeviceId, evainfo);
                                 DataAccess.add(hostDataObject);
                               }catch(Exception e){
                                 out.warning("Exception while adding host data object :: "+e.getMessage());
                                 out.throwing("HPEVARaidDataModeller", "modelData", e);
                                 e.printStackTrace();
                               }

                         try{
                                DataObject lunDataObject = DataAccess.constructDataObject();
                                HPEVAUtil.addEVARaidLunInfo(lunDataObject, raidDeviceId, evainfo);
                                DataAccess.add(lunDataObject);
                              }catch(Exception e){
                                out.warning("Exception while adding lun data object :: "+e.getMessage());
                                out.throwing("HPEVARaidDataModeller", "modelData", e);
                                e.printStackTrace();
                              }
                          try{
                                DataObject diskGroupDataObject = DataAccess.constructDataObject();
                                HPEVAUtil.addEVARaidDiskGroupInfo(diskGroupDataObject, raidDeviceId, evainfo);
                                DataAccess.add(diskGroupDataObject);
                              }catch(Exception e){
                                out.warning("Exception while adding disk group data object :: "+e.getMessage());
                                out.throwing("HPEVARaidDataModeller", "modelData", e);
                                e.printStackTrace();
                              }
                         try{
                                DataObject diskDataObject = DataAccess.constructDataObject();
                                HPEVAUtil.addEVADiskDrives(diskDataObject, raidDeviceIdInLong, evainfo);
                                DataAccess.add(diskDataObject);
                              }catch(Exception e){
                                out.warning("Exception while adding disk data object :: "+e.getMessage());
                                out.throwing("HPEVARaidDataModeller", "modelData", e);
                                e.printStackTrace();
                              }
                         try{
                                DataObject enclosureDO = DataAccess.constructDataObject();
                                HPEVAUtil.addEVARaidDiskEnclosureInfo(enclosureDO, raidDeviceId, evainfo,currentRaidName);
                                DataAccess.add(enclosureDO);
                              }catch(Exception e){
                                out.warning("Exception while adding disk enclosure data object :: "+e.getMessage());
                                out.throwing("HPEVARaidDataModeller", "modelData", e);
                                e.printStackTrace();
                              }
				  }
                  String[] sysNameArray= (String[]) systemNameArraylist.toArray(new String[0]);
               }
             else{
               out.info("System List Size 0:::"+systemList.size()+"List:::::"+systemList);
               out.finest("System List Size 0:::"+systemList.size()+"List:::::"+systemList);
           }
        }
        catch(Exception e)
        {
          // Any exception from commands, parsing or the database ends here. A batch of "full" show
          // commands for the last added system is run only so its output can be logged at finest
          // level, and the method returns false. A null name is written into that batch as the
          // text "null".
          out.warning("[HPEVARaidDataModeller-modelData] Exception while modelling HP EVA(CLI) Raid");
          e.printStackTrace();
          String[] debugCommand = {"sssu","select manager "+ipAddress+" username="+cmdviewusername+" password="+cmdviewpassword,"select system \\\"" + raidNameForDebug + "\\\"","show system \\\"" + raidNameForDebug + "\\\"","show vdisk full","show disk full","show host full","show lun full","show disk_group full","show dr_group full","show power full","show monitor full","exit"};
          try {
              String response = fetchOutputForCommand(timeout, debugCommand);
              out.finest("Output of Debug Commands::"+response);
          } catch (Exception ex) {
              out.throwing("HPEVARaidModelling", "modelData", ex);
              ex.printStackTrace();
          }
          return false;
        }
        out.info("[HPEVARaidDataModeller-modelData] Modelling completed successfully !!!");
        return true;
    }

    /**
     * Returns false only when the reply contains the socket connect error or the syntax-error
     * marker. A null reply counts as valid.
     */
    public boolean checkForConnection(String response)
      {
          if((response!=null && response.indexOf("EMCLIENTAPISOCKET_CONNECT_ERROR") != -1)||(response!=null && response.indexOf("Error: Syntax error at or near here") != -1))
              return false;
          else
             return true;
      }

    /**
     * Logs each element of the batch through Coding.convertToNewBase at finest level, then hands
     * the whole array and the timeout to HPEVAUtil.getLocalInfo. Failures from that call go to the
     * caller.
     */
    public String fetchOutputForCommand(int timeout,String[] command) throws Exception
     {

         out.finest("COMMAND");
         for (int i = 0; i < command.length; i++) {
             try {
                 out.finest("[HPEVARaidDataModeller-modelData] fetchOutputForCommand :: "+Coding.convertToNewBase(command[i]));
             } catch (Exception ex) {
                 out.finest("[HPEVARaidDataModeller-modelData] fetchOutputForCommand :: Exception while encrypting information");
             }
         }
         String resp = null;
         resp = HPEVAUtil.getLocalInfo(command,timeout);
         out.finest("RESPONSE :::"+resp);
         return resp;

     }
   
    /**
     * Turns the named topology object into a host with the host status poller, saves it, and
     * passes its properties to HostDataModeller. The result of that modelling is ignored, and
     * every exception is logged rather than passed on.
     */
    public void modelHostEVA(String moName,TopoAPI topoApi,Properties moProps)
    {
    	try{
    		// If "modelHost" is absent, calling equals on null throws a NullPointerException,
    		// which the catch below logs as a warning.
    		if((moProps.getProperty("modelHost")).equals("true"))
		      {
                      ManagedObject hostMO = topoApi.checkOut(moName,3);
                      hostMO.setType("Host");
                      hostMO.setTester("usertest");
                      hostMO.setUClass("com.adventnet.san.statuspoll.HostStatusPoller");
                      topoApi.updateObject(hostMO, true, true);
                      out.finest("Before calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
                      HostDataModeller hostDataModeller = new HostDataModeller();
                      // Uses the properties of the object that was just updated, so the host
                      // modeller sees the new type and poller class.
                      hostDataModeller.modelData(hostMO.getProperties(), topoApi);
                      out.finest("After calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
		       }
		 else
		{
			out.finest("Host Discovery Failed so modelling not done");
			
		}
    	}
	catch(Exception e){
			out.warning("Exception while modelling Host from HP EVA modeller");
	        	out.throwing("HPEVARaidModelling", "modelData", e);
	}
    }

}
