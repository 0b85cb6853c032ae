/*
 * Reads a storage array's LUN-to-host mappings through a CIM client and reconciles them with the
 * LUNHostMap table. storeLunToHostMap follows associations from the array to storage pools,
 * volumes, SCSI protocol controllers, authorized privileges and storage hardware ids, building one
 * row per hardware id in two parallel lists. It then hands both lists to updateHostLunMap. That
 * method turns each row into a resync key and compares the keys with those stored for the same
 * device. It inserts rows for new keys and deletes rows for keys that are gone. The client passed
 * to the constructor is the only instance state and serves every query.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.wbem.client.CIMClient;

/**
 * This class is Used 
 * for retriving the Host To lun Informationfrom the Array
 */
public class SMIArrayHostMapper
{

    private static Logger out = Logger.getLogger(SMIArrayHostMapper.class.getName());

    /**
     * Connection used by every associator query in storeLunToHostMap; it is set once by the
     * constructor.
     */
    private CIMClient cimClient = null;


    public SMIArrayHostMapper(CIMClient cimClient){
             this.cimClient = cimClient;
   }
    /*
     * Array
        ->HostedStoragePool (CIM_StoragePool)
            ->AllocatedFromStoragePool (CIM_StorageVolume)
                <-ProtocolControllerForUnit (CIM_SCSIProtocolController)
                    ->AuthorizedTarget (CIM_AuthorizedPrivilege)
                        ->AuthorizedSubject (CIM_StorageHardwareID)
     */
    /**
     * Queries the array for its (CIM_StoragePool) instances and each pool
     * for its (CIM_StorageVolume) instances.
     * For each volume the SCSI protocol controllers are retrieved and,
     * through the authorized privileges, the storage hardware ids (WWN)
     * the volume is mapped to.
     *
     * The collected lun to host mappings are then stored.
     *
     * @param arrayObjectPath
     *            CIMObjectPath
     * @param raidDeviceId
     *            raidDeviceId
     * @param volumeProperty
     *            volume property used as the source identifier
     * @throws Exception on failure
     */
    public void storeLunToHostMap(CIMObjectPath arrayObjectPath, long raidDeviceId, String volumeProperty) throws Exception {
        out.info("SMIArrayHostMapper.storeLunToHostMap] Array Object Path :" + arrayObjectPath + " || Raid Device Id :" + raidDeviceId);
        // Parallel lists where entry i of each describes the same mapping. The String[] form
        // (device id text, source identifier, WWN, element name) feeds the resync key, and the
        // Object[] form adds the controller status and holds the values to insert.
        List<String[]> lunHostArrList = new ArrayList();
        List<Object[]> lunHostObjList = new ArrayList();
        // query for the storage pools hosted by the array
        Enumeration storagePoolEnum =  cimClient.associators(arrayObjectPath,
                                                                                 "CIM_HostedStoragePool",
                                                                                 "CIM_StoragePool",
                                                                                 "GroupComponent", "PartComponent",
                                                                                 false, false, null);
        // Declared outside the pool loop and increased once per volume that carries the volume
        // property, so it counts such volumes across all pools, not rows.
        int hostLunMaps =0;
        while(storagePoolEnum.hasMoreElements()){
           CIMInstance storagePoolInstance =  (CIMInstance)storagePoolEnum.nextElement();
           Enumeration storageVolumeEnum =  cimClient.associators(storagePoolInstance.getObjectPath(),
                                                                                 "CIM_AllocatedFromStoragePool",
                                                                                 "CIM_StorageVolume",
                                                                                 "Antecedent", "Dependent",
                                                                                 false, false, null);
            // Both are declared per pool, not per volume. sourceIdentifier is overwritten for each
            // volume with the property. status keeps the last value parsed in this pool until
            // another controller's OperationalStatus parses, and it is null for a pool whose first
            // controller has none.
            String sourceIdentifier = null;
            String status = null;
            
            //Access the Volumes of the StoragePool

            while(storageVolumeEnum.hasMoreElements()){
               out.fine("[SMIArrayHostMapper.storeLunToHostMap]==START===============================================================================");
               CIMInstance volumeInstance= (CIMInstance) storageVolumeEnum.nextElement();
               //Retrieve the source-identifier of the Volume
               if(volumeInstance.getProperty(volumeProperty)!=null && volumeInstance.getProperty(volumeProperty).getValue()!=null){
                // Quotes are stripped from the value's string form. The next check trims only a
                // non-blank result, so a blank identifier such as two spaces is kept as is.
                sourceIdentifier  = volumeInstance.getProperty(volumeProperty).getValue().toString().replace("\"", "");
                out.fine("SMIArrayHostMapper.storeLunToHostMap] Source Identifier before :" +sourceIdentifier);
                if(sourceIdentifier!=null && sourceIdentifier.trim().length()>0){
                    sourceIdentifier = sourceIdentifier.replaceAll("\"","").trim();
                }
               //Retrieve the CIM_SCSIProtocolController
                Enumeration scsiController =  cimClient.associators(volumeInstance.getObjectPath(),
                                                                                 "CIM_ProtocolControllerForUnit",
                                                                                 "CIM_SCSIProtocolController",
                                                                                 "Dependent", "Antecedent",
                                                                                 false, false, null);

                //Retrive the Operational Status of the SCSIProtocolController
                while(scsiController.hasMoreElements()){
                //Retrieve Operational Status
                 CIMInstance scsiInstance = (CIMInstance)scsiController.nextElement();
                 // Each controller sets status before its privileges are walked, so rows built
                 // below carry the status of the controller they were reached through, or the
                 // earlier value when this controller has none that parses.
                 CIMProperty operationStatusProp = scsiInstance.getProperty("OperationalStatus");
            
                 if(operationStatusProp!=null){
                     Object operationStatusObj = operationStatusProp.getValue();
                     if(operationStatusObj!=null){
                        try{
                        // OperationalStatus is an array; its first entry is read as an integer. A
                        // parse failure is only printed, so processing of this controller's privileges continues.
                        if(operationStatusObj instanceof CIMValue){
                          operationStatusObj = ((CIMValue)operationStatusObj).getValue();
                        }
                        // Only the first element of a non-empty collection is used. An empty
                        // collection's string form fails parseInt, and the catch below absorbs
                        // that.
                        if(operationStatusObj instanceof Collection && !((Collection)operationStatusObj).isEmpty()){
                          operationStatusObj = ((Collection)operationStatusObj).iterator().next();
                        }
                        status = SMICommonUtil.getOperationalStatus(Integer.parseInt(operationStatusObj.toString()));
                        }catch(Exception e){
                          e.printStackTrace();
                        }
                     }
                 }

                //Retrieve the Authtorized Target
                Enumeration autherizedTgtEn =  cimClient.associators(scsiInstance.getObjectPath(),
                                                                                 "CIM_AuthorizedTarget",
                                                                                 "CIM_AuthorizedPrivilege",
                                                                                 "TargetElement", "Privilege",
                                                                                 false, false, null);
                
                //Iterate the authorized privileges
                while(autherizedTgtEn.hasMoreElements()){
                 // Every privilege reached through this controller is expanded to the hardware ids
                 // it is granted to, and each hardware id yields exactly one row in both lists.
                 CIMInstance authTgtIn =(CIMInstance)autherizedTgtEn.nextElement();
             
                //Retrieve the (AuthorizedSubject)
                 Enumeration authHdwareEnum =  cimClient.associators(authTgtIn.getObjectPath(),
                                                                                 "CIM_AuthorizedSubject",
                                                                                 "CIM_StorageHardwareID",
                                                                                 "Privilege", "PrivilegedElement",
                                                                                 false, false, null);
                   while(authHdwareEnum.hasMoreElements()){
                    CIMInstance authHardwareIns = (CIMInstance)authHdwareEnum.nextElement();
                    // StorageID becomes the WWN column and ElementName becomes the OBJECT_ID
                    // column of the stored row.
                    Object wwnObj = authHardwareIns.getProperty("StorageID").getValue();
                    Object elementName = authHardwareIns.getProperty("ElementName").getValue();
                    // Layout: the String[] holds device id text, source identifier, WWN and
                    // element name. The Object[] holds device id, source identifier, WWN, status
                    // and element name, with "" standing in for a missing name.
                    String[] lunHostArr = new String[4];
                    Object[] lunHostObj = new Object[5];
                    lunHostArr[0] = raidDeviceId+"";
                    lunHostObj[0] = raidDeviceId;
                    lunHostArr[1] = sourceIdentifier;
                    lunHostObj[1] = sourceIdentifier;
                    // When StorageID has no value, WWN, status and element name stay null in both
                    // arrays, yet the row is still added to both lists below.
                    if(wwnObj!=null){
                     String wwmStr = wwnObj.toString().replace("\"", "");
                     char[] wwnCharArr =wwnObj.toString().replace("\"", "").toCharArray();
                     String realValue ="";
                     // A space is inserted before every character at an even index above zero,
                     // which splits the id into pairs. For example "ABCDEF" becomes "AB CD EF"; an
                     // odd length leaves a single trailing character, as in "ABC" giving "AB C".
                     for(int i=0;i<wwmStr.length();i++){
                      if(i>0 && ((i+1)%2)!=0){
                        realValue = realValue+" "+wwnCharArr[i];
                      }else{
                        realValue = realValue+wwnCharArr[i];
                      }
                     }
                     lunHostArr[2] = realValue.trim();
                     lunHostObj[2] = realValue.trim();
                     lunHostObj[3]=status;
                     // OBJECT_ID defaults to "" in the insert row while the key array keeps null,
                     // so a missing element name gives different key and insert values.
                     lunHostObj[4]="";
                     if(elementName!=null){
                      elementName = elementName.toString().trim().replace("\"","");
                      lunHostObj[4]=elementName.toString();
                      lunHostArr[3]=elementName.toString();
                     }
                    }else{
                     out.info("[SMIArrayHostMapper.storeLunToHostMap] Source Id is null");
                    }
                    out.info("[SMIArrayHostMapper.storeLunToHostMap] Source Identifier :" +sourceIdentifier+ "WWN :" +lunHostArr[2]);

                    // A mapping reached through several controllers or privileges is added more
                    // than once; updateHostLunMap keeps only the last row for each key in its map.
                    lunHostArrList.add(lunHostArr);
                    lunHostObjList.add(lunHostObj);
                  }

                }
               hostLunMaps++;
              }
               out.fine("SMIArrayHostMapper.storeLunToHostMap]Number of Lun Host Mapping Found:"+hostLunMaps);
               
         }else{
           // Volumes without the property are only logged and their controllers are never queried.
           // Their mappings stay out of both lists, so any stored earlier will be seen as deleted.
           out.warning("SMIArrayHostMapper.storeLunToHostMap] Could not fetch the property ::"+volumeProperty+"|| From the instnace ::"+volumeInstance);
         }
      }
    }
   // Runs once after all pools are walked. If any associator query above throws, the method exits
   // before this call and the table is left unchanged.
   updateHostLunMap(raidDeviceId, lunHostArrList, lunHostObjList);

    }
    /**
     * Used to add/delete the host to lun Mapping
     * information after resyncing the new Application arrays information
     * with lastPolled Hosts to lun mapping information.
     *
     * @param raidDeviceId Long
     * @param lunHostMapArrList List<String[]>
     * @param hostMapArr List<Object[]>
     * @throws Exception on failure
     */
    public void updateHostLunMap(Long raidDeviceId, List<String[]> lunHostMapArrList, List<Object[]> hostMapArr) throws Exception {
        out.info("updateRaidLunState ");
        // The same table is read for the last polled keys and written for added and deleted rows.
        String lunHostTableName = "LUNHostMap";
        DataObject raidSanObject = null;
        //Retrieve the last polled Lun Info
        ArrayList lastLunPkList = UpdateUtil.getPKList(raidDeviceId,
                                                                        lunHostTableName,
                                                                        "DEVICE_ID",
                                                                        new String[]{ "DEVICE_ID",
                                                                                 "SOURCE_IDENTIFIER",
                                                                                 "WWN", "OBJECT_ID"});
        // Keys built from this poll, compared below with the keys read from the table.
        ArrayList latestLunPkList = new ArrayList();
        Map<String,Object[]> lunHostMap = new HashMap();
        ArrayList additionalKeysList= new ArrayList();

        //Iterate the fetched lun info and construct the
        //ResyncKey and Map key
        for(int i=0;i<lunHostMapArrList.size();i++){
           // Requires both lists to have the same length and order, because index i of the
           // String[] list keys the Object[] at the same index. A duplicate key overwrites the
           // earlier map entry, while the key list keeps every copy.
           String lunPk =  UpdateUtil.getResyncKey(lunHostMapArrList.get(i));
           latestLunPkList.add(lunPk);
           lunHostMap.put(lunPk,hostMapArr.get(i));
        }

        //Get the ResyncKeys from the  instance and lun pks fetched from last polled
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLunPkList, latestLunPkList);
        // Existing keys are only logged. Their rows are not rewritten, so a changed status for an
        // unchanged mapping is not stored.
        out.fine("Added Keys ="+resyncKeys.addedKeys);
        out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
        out.fine("Existing Keys ="+resyncKeys.existingKeys);

          //Added keys iteration
          for(int i=0;i<resyncKeys.addedKeys.size();i++){
            // Added keys come from this poll's rows, so the lookup normally finds the row to
            // insert.
            if(lunHostMap.get((String) resyncKeys.addedKeys.get(i))!=null){
                Object lunHostRow[] =lunHostMap.get((String) resyncKeys.addedKeys.get(i));
               try {
                            DataObject dataObject = DataAccess.constructDataObject();

                            // All five columns are named even when some are left out of the
                            // properties below.
                            String[] columnNames = { "DEVICE_ID",
                                                     "SOURCE_IDENTIFIER",
                                                     "WWN",
                                                     "STATUS","OBJECT_ID"
                                                     };

                            // Properties is a Hashtable and rejects null values, which is why
                            // indexes 2 to 4 are checked. Rows from storeLunToHostMap always carry
                            // indexes 0 and 1.
                            Properties columns = new Properties();
                            columns.put("DEVICE_ID", lunHostRow[0]);
                            columns.put("SOURCE_IDENTIFIER", lunHostRow[1]);
                            if(lunHostRow[2]!=null){
                            columns.put("WWN", lunHostRow[2]);
                            }
                            if(lunHostRow[3]!=null){
                            columns.put("STATUS",lunHostRow[3]);
                            }
                            if(lunHostRow[4]!=null){
                            columns.put("OBJECT_ID",lunHostRow[4]);
                            }

                            //Add the lun information
                            SANDBUtil.addRow(dataObject, lunHostTableName, columnNames, columns);
                            // Each added row is written by its own add call. A failure is logged
                            // and rethrown, so later added keys and all deleted keys are not
                            // processed.
                            DataAccess.add(dataObject);
                } catch (Exception e) {
                           out.warning("Exception :[SMIArrayHostMapper.storeLunToHostMap] Exception while adding the Host Port Map to the table : Message :"+e.getMessage());
                           e.printStackTrace();
                          throw e;
              }
            }
         }


          //Deleted keys iteration
            for(int i=0;i<resyncKeys.deletedKeys.size();i++){
             // Deletions start only after every added row was written without error.
             String lunPk = (String)resyncKeys.deletedKeys.get(i);
             try{

             // Splits the stored key back into its column values, which are logged one by one
             // before the length check.
             String[] delKeys =   UpdateUtil.getKeyValues(lunPk);
             for (int j=0; j<delKeys.length ; j++)
                {
                    out.info("SMIArrayHostMapper.updateHostLunMap] Deleted Key Values:>>" + delKeys[j] + "<<");
                }
             // Only keys that split into exactly four values (device, source identifier, WWN,
             // object id) are deleted. Any other key is logged and left in the table.
             if (delKeys.length == 4)
                {
                   // The four criteria are joined with and over the key columns, so one delete
                   // call covers only the rows matching this one key.
                   Criteria criteria = new Criteria(new Column(lunHostTableName, "DEVICE_ID"), delKeys[0],
                                                        0);
                    criteria = criteria.and(new Criteria(new Column(lunHostTableName,
                                                                        "SOURCE_IDENTIFIER"), delKeys[1],
                                                             0));
                    criteria = criteria.and(new Criteria(new Column(lunHostTableName, "WWN"), delKeys[2],
                                                             0));
                    criteria = criteria.and(new Criteria(new Column(lunHostTableName, "OBJECT_ID"), delKeys[3],
                                                             0));

                    //Delets the Deleted Lun Map Info
                    DataAccess.delete(criteria);
                 }

            }catch(Exception e){
              // The device and failing key are logged and the exception is rethrown, which stops
              // the remaining deletions.
              out.warning("Exception while trying to Delete LUN INFO RAID : " + raidDeviceId + " LUNPk : " + lunPk);
              throw e;
            }

      }

  }

}
