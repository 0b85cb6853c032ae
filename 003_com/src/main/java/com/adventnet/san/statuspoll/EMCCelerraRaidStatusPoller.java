/*
 * Polls a storage array's health over WBEM/CIM, stores each item's status and raises events for
 * items whose mapped severity is not 5. The test method sends only managed objects of type RAID on
 * to updateRaidStatus. That method reads the connection settings from the object's user
 * properties, fills in a missing ssl or port once and saves them back through TopoAPI. It then
 * opens a CIMClient, finds the computer-system instance whose Name equals the object name, and
 * walks storage extents, pools, CIFS and NFS servers and shares, controllers, their local file
 * systems and their Ethernet ports, writing each status through the util classes. The server loops
 * must run before the share loops, because shares are kept only when their server key was
 * collected; generateStatusEvent posts each alert to EventAPI.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.EMCCelerraUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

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
 * test takes a managed object and the topology API; the other methods are static and keep no state
 * between calls except the shared logger.
 */
public class EMCCelerraRaidStatusPoller implements UserTester {

    /**
     * Shared by test and every static method, so all output appears under this class name.
     */
    public static Logger out = Logger.getLogger(EMCCelerraRaidStatusPoller.class.getName());
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName    = mObj.getName();
        out.info("Status Poller called for "+moName);
        // The object's current status is the fallback result, returned for non-RAID objects and
        // whenever an exception reaches the catch below.
        int severity     = mObj.getStatus();
        String type      = mObj.getType();
        String moProperty= moName+"_STATE";
        try{

          // The device id lookup runs before the type check, so an object of any type whose name
          // cannot be resolved ends in the catch and returns its current status.
          Long deviceId  = SANDBUtil.getDeviceIdFromMOName(moName);

          // The comparison ignores case, so "raid" or "Raid" are also polled.
          if(!type.equalsIgnoreCase("RAID")){
             return severity;
          }
          // After a RAID poll the method returns -1 rather than a severity, and problems are
          // reported as events from updateRaidStatus. Exceptions inside that method's try block
          // are handled there and still end in -1; only failures before that block, such as in
          // checkForSMIProps or updateObject, reach the catch here.
          updateRaidStatus(deviceId,mObj,severity,topoApi);
          return -1;
        }catch(Exception e){
         out.throwing("Exception while trying to perform status poll for "+mObj.getName(), e.getMessage(),e); 
         out.warning("Exception while trying to perform status poll for"+mObj.getName()+e.getMessage());
         e.printStackTrace();
        }
        return severity;
    }

    public static void updateRaidStatus(Long deviceId,ManagedObject mObj,int severity,TopoAPI topoApi)throws Exception
    {
      out.info("SAN::::EMCCelerraRaidStatusPoller::Inside updateRaidStatus");
      String moName            = mObj.getName();
      // moProps is handed to checkForSMIProps, and the ssl and port values are read back from it
      // after that call.
      Properties moProps       = mObj.getProperties();
      // The IP address, user name, password and namespace are used exactly as stored; only ssl and
      // port have a fallback path.
      String ipAddress         = mObj.getUserProperty("smiServerIP"); 
      mObj.getUserProperty("smiModelName");
      String smiUserName       = mObj.getUserProperty("smiusername");
      String smiPassword       = mObj.getUserProperty("smipassword");
      String namespace         = mObj.getUserProperty("namespace");
      String port              = mObj.getUserProperty("port");
      String ssl               = mObj.getUserProperty("ssl");

        // If either setting is missing, the lookup runs; when checkForSMIProps returns false, the
        // poll stops quietly with no event. The values found are stored on the object and saved
        // through updateObject, so later polls take the else branch.
        if ((ssl == null) || (port == null))
        {
            /* Re-compute the SSL and port settings and store them on the ManagedObject */

            out.info("EMCCelerraRaidStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");

            boolean checkstatus = SMICommonUtil.checkForSMIProps(moName,ipAddress,smiUserName,smiPassword,namespace,moProps,"Celerra_CelerraComputerSystem");
            if(!checkstatus) return;

            ssl = moProps.getProperty("ssl");
            port = moProps.getProperty("port");
            mObj.setUserProperty("ssl", ssl);
            mObj.setUserProperty ("port", port);
            topoApi.updateObject(mObj);

            out.info("EMCCelerraRaidStatusPoller :: Got the proper ssl- " + ssl +  " && port- " +port + " and updated in the ManagedObject");

        }

        else
        {
                out.info("EMCCelerraRaidStatusPoller :: ssl & port is available, not NULL");
        }

        CIMClient client = null;


      try{
          String protocol ="https";
          if(ssl.equalsIgnoreCase("Disabled"))
          {
             protocol = "http";
          }
          String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;

          CIMNameSpace ns     = new CIMNameSpace(uri);
          out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
          out.info("CIMNameSpace : "+ns);
          // A failure while creating the client or during any later query is caught by the catch
          // at the end of this try.
          UserPrincipal principal = new UserPrincipal(smiUserName);
          PasswordCredential credential = new PasswordCredential(smiPassword);
          client = new CIMClient(ns,principal,credential);

    // The array is found by enumerating every instance of the class and matching by name below, so
    // a provider that reports several systems still yields only the polled one.
    Enumeration arrayEnume = client.enumerateInstances(new CIMObjectPath("Celerra_CelerraComputerSystem"), true,
                false);

    // With no instances the poll ends here; the finally block still closes the client.
    if (arrayEnume == null || !arrayEnume.hasMoreElements()) {
       out.warning("No Instances available for : Celerra_CelerraComputerSystem : Status Poll Not Done");
       return;
    }
    out.info("Instances Available for : Celerra_CelerraComputerSystem");
        while (arrayEnume.hasMoreElements()) {

          CIMInstance arrayInst     = (CIMInstance)arrayEnume.nextElement();
          CIMObjectPath arrayCOP    = arrayInst.getObjectPath();
          // An instance without a Name property is skipped with a warning and does not stop the
          // loop.
          CIMProperty systemNameProp = arrayInst.getProperty("Name");
          String systemNameValue    = null ;

          if (systemNameProp == null) {
            out.warning("Name Property NULL :: Status Poll Not Done");
            continue;
          }
          // Quote characters are stripped from the Name value before an exact, case-sensitive
          // comparison with the object name. Systems that do not match are skipped, and every step
          // below runs once for each matching instance.
          systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
          if (!moName.equals(systemNameValue)) {
            out.info("System Name does not match , Queried System Name "+systemNameValue+ " Poll called for "+ moName);
            continue;
          }
          //Getting the array OperationalState
          String arrayStatus   = EMCCelerraUtil.getPropertyValues(arrayInst,new String[]{"OperationalStatus"})[0];
          // The name list and the instance list are filled together, so index i in one matches
          // index i in the other when both go to updateStorageExtents.
          ArrayList storageExtentInstList = new ArrayList(); 
          ArrayList storageExtentLatestList = new ArrayList();


          // Extents are reached from the array path through the CIM_SystemDevice association, with
          // the array in the GroupComponent role.
          Enumeration storageExtentStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_SystemDevice", "CIM_StorageExtent", "GroupComponent", "PartComponent", false, false,null);
          if(storageExtentStatus != null){
              while(storageExtentStatus.hasMoreElements()){
                  CIMInstance storageExtentIns = (CIMInstance)storageExtentStatus.nextElement();
                  String[] storageExtentArr = EMCCelerraUtil.getPropertyValues(storageExtentIns, new String[]{"Name"});
                  storageExtentLatestList.add(storageExtentArr[0]);
                  storageExtentInstList.add(storageExtentIns);
              }
              // If the association returns no extents, the update call is skipped and only a
              // warning is logged.
              if(storageExtentLatestList.isEmpty()) {
                  out.warning("EMCCelerraRaidStatusPoller :: StorageExtent List is Empty");
              }
              else {
                  EMCCelerraUtil.updateStorageExtents(client, storageExtentLatestList, deviceId, storageExtentInstList);
                  out.info("StorageExtent status updated.");
              }
          }
          else {
              out.warning("No Instances Available for CIM_StorageExtent");
          }

          ArrayList storagePoolInstList = new ArrayList();
          ArrayList storagePoolLatestList = new ArrayList();

          // Pools follow the same pattern through CIM_HostedStoragePool, keyed by PoolID instead
          // of Name.
          Enumeration storagePoolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_HostedStoragePool", "CIM_StoragePool","GroupComponent", "PartComponent", false, false, null);
          if(storagePoolStatus != null){
              while(storagePoolStatus.hasMoreElements()){
                  CIMInstance storagePoolIns = (CIMInstance)storagePoolStatus.nextElement();
                  storagePoolIns.getObjectPath();
                  String[] storagePoolArr = EMCCelerraUtil.getPropertyValues(storagePoolIns, new String[]{"PoolID"});
                  storagePoolLatestList.add(storagePoolArr[0]);
                  storagePoolInstList.add(storagePoolIns);
              }
              if(storagePoolLatestList.isEmpty()){
                  out.warning("EMCCelerraRaidStatusPooller :: StoragePool List iS Empty");
              }
              else {
                  EMCCelerraUtil.updateStoragePools(client, storagePoolLatestList, deviceId, storagePoolInstList);
                  out.info("StoragePool Status updated");
              }
          }
          else {
              out.warning("No Instances Available for CIM_StoragePool");
          }


          // Keys are server names collected in the CIFS and NFS server loops; the share loops
          // below keep only shares whose server key is present, which is why those loops must run
          // first.
          Hashtable nfsHt = new Hashtable();
          Hashtable cifsHt = new Hashtable();

         // CIFS servers are enumerated across the whole namespace, not through the array, so each
         // is filtered by the part of its Name before the first colon.
         Enumeration cifsServers = client.enumerateInstances(new CIMObjectPath("Celerra_CIFSServer"), true,
                        false);
          // A null enumeration skips only this server group; an empty one runs no iterations.
          if(cifsServers == null ){
             out.warning("No Instances Available for Celerra_CIFSServer");
          }else{

            while(cifsServers.hasMoreElements()){
                  CIMInstance cifsInst = (CIMInstance)cifsServers.nextElement();
                  String name_state[] = {"Name","OperationalStatus"};
                  // getPropertyValues is read by position, in the order the property names were
                  // requested.
                  String cifsProps[] = EMCCelerraUtil.getPropertyValues(cifsInst,name_state);
                        String serverName    = cifsProps[0];
                        String serverStatus  = cifsProps[1];
                        // Example: Name "SYS1:server_2" on system "SYS1" stores the key "server_2"
                        // in cifsHt. A Name with no colon throws on index 1, and the outer catch
                        // then ends the whole poll.
                        String splitServerName = serverName.split(":")[0];
                        if(splitServerName.equals(systemNameValue)){
                            cifsHt.put(serverName.split(":")[1],"true");
                        }else{
                            continue;                            
                        }
                        // The status is stored for every matching server, but an event is raised
                        // only when the mapped severity is not 5.
                        int cifsSeverity     = SMIArrayUtil.getSeverityFromOperStatus(serverStatus);
                        out.info("CIFS Sever Status updated");
                        String message = "Array CIFS Server : "+serverName+" State : "+serverStatus;
                        EMCCelerraUtil.updateServerStatus(deviceId,serverName,serverStatus);
                        if(cifsSeverity != 5){
                          generateStatusEvent(cifsSeverity,message,mObj.getName(),"OPERSTATE","RAID");
                        }
                }
              } 

          // NFS servers follow the CIFS pattern and register their keys in nfsHt.
          Enumeration nfsServers = client.enumerateInstances(new CIMObjectPath("Celerra_NFSServer"), true,
                        false);
          if(nfsServers == null ){
             out.warning("No Instances Available for Celerra_NFSServer");
          }else{
            while(nfsServers.hasMoreElements()){
                  CIMInstance nfsInst = (CIMInstance)nfsServers.nextElement();
                  String name_state[] = {"Name","OperationalStatus"};
                  String nfsProps[] = EMCCelerraUtil.getPropertyValues(nfsInst,name_state);
                        String nfsName        = nfsProps[0];
                        String nfsStatus      = nfsProps[1];
                        String spltNfsName    = nfsName.split(":")[0];
                        if(spltNfsName.equals(systemNameValue)){
                            nfsHt.put(nfsName.split(":")[1],"true");
                        }else{
                            continue;
                        }
                        int nfsSeverity       = SMIArrayUtil.getSeverityFromOperStatus(nfsStatus);
                        EMCCelerraUtil.updateServerStatus(deviceId,nfsName,nfsStatus);
                        out.info("NFS Server Status updated");
                        String message = "Array NFS Server : "+nfsName+" State : "+nfsStatus;
                        if(nfsSeverity != 5){
                          generateStatusEvent(nfsSeverity,message,mObj.getName(),"OPERSTATE","RAID");
                        }
                }
              }  

          // Shares are linked to servers through the third colon-separated field of InstanceID.
          // Example: "x:y:server_2" is kept only if "server_2" was registered by a CIFS server of
          // this system. An InstanceID with fewer than three fields throws and ends the poll.
          Enumeration cifsShares = client.enumerateInstances(new CIMObjectPath("Celerra_CIFSShare"), true,
                        false);
          if(cifsShares == null ){
             out.warning("No Instances Available for Celerra_CIFSShare");
          }else{
            while(cifsShares.hasMoreElements()){
                  CIMInstance cifsShare = (CIMInstance)cifsShares.nextElement();
                  String shareProps[] = EMCCelerraUtil.getPropertyValues(cifsShare,new String[]{"Name","OperationalStatus","InstanceID"});
                        String cifsShareName  = shareProps[0];
                        String shareStatus    = shareProps[1];
                        String splitcifsName  = shareProps[2].split(":")[2];
                        if(cifsHt.get(splitcifsName) == null){
                            continue; 
                        }
                        int shareSeverity     = SMIArrayUtil.getSeverityFromOperStatus(shareStatus);
                        out.info("CIFS Share Status updated");
                        String message = "Array CIFS Share : "+cifsShareName+" State : "+shareStatus;
                        EMCCelerraUtil.updateShareStatus(deviceId,cifsShareName,shareStatus);
                        if(shareSeverity != 5){
                          generateStatusEvent(shareSeverity,message,mObj.getName(),"OPERSTATE","RAID");
                        }
                }
              }

          // Same filtering as the CIFS shares, checked against nfsHt.
          Enumeration nfsShares = client.enumerateInstances(new CIMObjectPath("Celerra_NFSShare"), true,
                        false);
          if(nfsShares == null ){
             out.warning("No Instances Available for Celerra_NFSShare");
          }else{
            while(nfsShares.hasMoreElements()){
                  CIMInstance nfsShare = (CIMInstance)nfsShares.nextElement();
                  String shareProps[] = EMCCelerraUtil.getPropertyValues(nfsShare,new String[]{"Name","OperationalStatus","InstanceID"});
                        String nfsShareName   = shareProps[0];
                        String shareStatus    = shareProps[1];
                        String splitnfsName   = shareProps[2].split(":")[2];
                        if(nfsHt.get(splitnfsName) == null){
                            continue;
                        }
                        int shareSeverity     = SMIArrayUtil.getSeverityFromOperStatus(shareStatus);

                        EMCCelerraUtil.updateShareStatus(deviceId,nfsShareName,shareStatus);
                        out.info("NFS Share Status updated");
                        String message = "Array NFS Share : "+nfsShareName+" State : "+shareStatus;
                        if(shareSeverity != 5){
                          generateStatusEvent(shareSeverity,message,mObj.getName(),"OPERSTATE","RAID");
                        }
                }
              }

              // Controllers are the component computer systems of the array. Each one's state is
              // stored and, when needed, raised as an event under the category "RAIDController";
              // its object path then becomes the starting point for its file systems and ports.
              Enumeration temp = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_ComponentCS","CIM_ComputerSystem","GroupComponent","PartComponent",false,false,null);
              if(temp != null)
              {
                while(temp.hasMoreElements()){
                    CIMInstance inst        = (CIMInstance)temp.nextElement();
                        CIMObjectPath cop_ctrl      = inst.getObjectPath();
                        String ctrlProps[] = EMCCelerraUtil.getPropertyValues(inst,new String[]{"Name","OperationalStatus"});
                        String ctrlName     = ctrlProps[0];
                        String ctrlOpStatus = ctrlProps[1];
                   
                     int ctrl_severity   = SMIArrayUtil.getSeverityFromOperStatus(ctrlOpStatus);                   
                        EMCCelerraUtil.updateCtrlState(deviceId,ctrlName,ctrlOpStatus);

                        out.info("ctrl status updated");

                        String message1    = "Array Controller : "+ctrlName+" State : "+ctrlOpStatus;
                        if(ctrl_severity != 5){
                          generateStatusEvent(ctrl_severity,message1,mObj.getName(),"OPERSTATE","RAIDController");
                        }
                    // The query first puts the controller in the GroupComponent role. If that
                    // returns nothing, it repeats with the roles swapped and uses whatever the
                    // second call returns, even if that is empty or null.
                    Enumeration localFSEN  = SMICommonUtil.getAssociatedInstances(client,cop_ctrl,"Celerra_HostedFileSystem_DMCS_UFS","Celerra_UxfsLocalFileSystem","GroupComponent","PartComponent",false,false,null);
                      if(localFSEN != null && localFSEN.hasMoreElements()){
                          out.info("Instances available for Celerra_UxfsLocalFileSystem :: GroupComponent and PartComponent");
                      }
                      else{
                          out.info("Instances not available for Celerra_UxfsLocalFileSystem :: GroupComponent and PartComponent");
                          // Retry with the roles swapped
                          localFSEN = SMICommonUtil.getAssociatedInstances(client,cop_ctrl,"Celerra_HostedFileSystem_DMCS_UFS","Celerra_UxfsLocalFileSystem","PartComponent","GroupComponent",false,false,null);
                          if(localFSEN != null && localFSEN.hasMoreElements()){
                              out.info("Instances available for Celerra_UxfsLocalFileSystem :: PartComponent and GroupComponent");
                          }else{
                              out.info("Instances not available for Celerra_UxfsLocalFileSystem :: PartComponent and GroupComponent");
                          }
                          
                      }
                      if(localFSEN != null)
                      {
                        while(localFSEN.hasMoreElements()){
                            CIMInstance instn       = (CIMInstance)localFSEN.nextElement();
                            String name_state[]     = new String[4];
                            name_state[0]           = "Name";
                            name_state[1]           = "AvailableSpace";
                            name_state[2]           = "FileSystemSize";
                            name_state[3]           = "OperationalStatus";
                            String localFSProps[]   = EMCCelerraUtil.getPropertyValues(instn,name_state);
                            String localFSMN        = localFSProps[0];
                            String avlSpace         = localFSProps[1];
                            // A reported value of "0" is stored as the text "unknow" instead of a
                            // number, for both available space and total size.
                            if(avlSpace.equals("0")) avlSpace = "unknow";
                            String fsSize           = localFSProps[2];
                            if(fsSize.equals("0")) fsSize = "unknow";
                            String localFSOS        = localFSProps[3];
                            int fs_severity     = SMIArrayUtil.getSeverityFromOperStatus(localFSOS);
                            EMCCelerraUtil.updateFSStatus(deviceId,localFSMN,avlSpace,fsSize,localFSOS);
                            out.info("LocalFS status updated");
                           String message2      = "Array Local Filesystem :"+localFSMN+" State : "+localFSOS;
                           if(fs_severity != 5){
                              generateStatusEvent(fs_severity,message2,mObj.getName(),"OPERSTATE","RAID");
                            }
                        }
                      }
                      // A null enumeration skips the loop, the same as an empty one.
                      Enumeration ctrlPortEn = SMICommonUtil.getAssociatedInstances(client,cop_ctrl,"CIM_SystemDevice","CIM_EthernetPort","GroupComponent","PartComponent",false,false,null);
                        while(ctrlPortEn != null && ctrlPortEn.hasMoreElements()){
                            CIMInstance ctrlPortIns = (CIMInstance) ctrlPortEn.nextElement();
                           String name_state[] = {"DeviceID","OperationalStatus"};
                          String portProps[] = EMCCelerraUtil.getPropertyValues(ctrlPortIns,name_state);
                              String portDeviceId  = portProps[0];
                              String portStatus    = portProps[1];

                              int portSeverity     = SMIArrayUtil.getSeverityFromOperStatus(portStatus);
                              // The port is identified by the controller name plus its DeviceID;
                              // the returned name is used only in the event text.
                              String portName      = EMCCelerraUtil.updateCtrlPortStatus(ctrlName,portDeviceId,portStatus);
                              out.info("port status updated");
                              String message3      = "Array port : "+portName+" State : "+portStatus;
                              if(portSeverity != 5){
                                generateStatusEvent(portSeverity,message3,mObj.getName(),"OPERSTATE","CONTROLLERPORT");
                              }
                            }
                     }
              }     
              else{
                   out.warning("No Instances available for CIM_ComputerSystem");
              }

         }         

      }catch(Exception e){
        // Any exception, from connecting through the last port, aborts the remaining items of this
        // poll. It is logged and not rethrown, so test still returns -1.
        out.warning("Exception while doing Status Poll for Array "+e.getMessage());
        out.throwing("EMCCelerraRaidArrayStatusPoller","updateRaidStatus",e);
        e.printStackTrace();
        }
          finally{
            // Runs on every exit from the try, including the early returns, so the client is
            // closed once per poll; a failure while closing is only logged.
            if(client != null){
              try{
                client.close();
              }catch(Exception ce){
                out.warning("Exception while trying to close CIMClient :"+ce.getMessage());
                ce.printStackTrace();
              }
            }
            out.info("Closing Client");
          }
    }

   /**
    * Builds one event from the given fields, stamps the current time in milliseconds and the
    * severity as decimal strings, and hands it to the EventAPI looked up through NmsUtil. Every
    * caller here passes "OPERSTATE" as the entity and the managed object name as the source.
    * Failures are only logged, so a failed event never stops the poll loop that called it.
    */
   public static void generateStatusEvent(int severity,String eventMessage,String source,String entity,String category){
            try{
                InputEvent ievent   = new InputEvent();
                Properties statusProps = new Properties();
                statusProps.put("source",source);
                statusProps.put("entity",entity);
                statusProps.put("text",eventMessage);
                statusProps.put("category",category);
                statusProps.put("severity",severity+"");
                statusProps.put("time",System.currentTimeMillis()+"");
                ievent.setProperties(statusProps);
                EventAPI eventApi   =(EventAPI)NmsUtil.getAPI("EventAPI");
                eventApi.addEvent(ievent);
            }
            catch(Exception e){
                out.throwing("EMCCelerraRaidStatusPoller","generateStatusPollEvent",e);
            }
        }

}
