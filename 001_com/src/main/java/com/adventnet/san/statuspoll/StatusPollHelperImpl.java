/*
 * Reconciles a device's stored rows for one component type with the components gathered in a
 * status poll. updateComponentInfo finds the component's table and key layout in the device
 * metadata and reads the keys stored by earlier polls. It builds a key for each polled component
 * from the device id followed by the parts of its "keyName" property, and UpdateUtil sorts the
 * keys into added, existing and deleted sets. Added components are inserted through the shared
 * XMLDaoUtil, and deleted keys are removed one at a time. Existing components have their updatable
 * properties rewritten, possibly in several tables. In every step, position 0 of a key pairs with
 * the first primary key column and holds the device id.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.UpdateUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * StatusPollHelperImpl updates the componentlist collected during the polling
 *
 */
public class StatusPollHelperImpl implements StatusPollHelper {

    private static Logger out = Logger.getLogger(StatusPollHelperImpl.class.getName());
    /**
     * Shared across calls and used only to insert the components that are new in the current poll.
     */
    private XMLDaoUtil daoUtil = new XMLDaoUtil();

    
    /**
     * Expects componentInfoMap to hold "modelId", "componentName" and "deviceId", and
     * primaryKeyColumns to list the device id column first, then one column per keyName part in
     * order. Any exception, including an absent or non-numeric deviceId, is logged and swallowed.
     */
    @Override
    public void updateComponentInfo(Map<String, String> componentInfoMap, String[] primaryKeyColumns, List<ComponentModel> currentComponentData) {
        try{
            out.info("StatusPollHelperImpl.updateComponentInfo] To Udpate the component in the table ::"+componentInfoMap);
            String modelId=componentInfoMap.get("modelId");
            String componentName=componentInfoMap.get("componentName");
            Long deviceId=Long.valueOf(componentInfoMap.get("deviceId"));
            Model deviceMetadataModel = MetaDataXMLUtil.loadDeviceMetadata(modelId);
            if(deviceMetadataModel != null) {
                Component componentLayout = MetaDataXMLUtil.getComponentFromDevice(deviceMetadataModel, componentName);
                String tableName=componentLayout.getTableName();
                String whereKey=componentLayout.getKeyPropertyName();
                out.info("StatusPollHelperImpl.updateComponentInfo] Table Name :"+tableName+" || Where Key :"+whereKey);
                // Keys stored for this device by previous polls, read from the component's table
                // using the given primary key columns; they are compared with the keys built
                // below.
                ArrayList lastPolledData=UpdateUtil.getPKList(deviceId, tableName, whereKey, primaryKeyColumns);
                out.info("StatusPollHelperImpl.updateComponentInfo] Last polled data:"+lastPolledData);
                ArrayList currentPolledData=new ArrayList();
                for (ComponentModel componentModel : currentComponentData) {
                    Map<String, Object> currentPollMap = componentModel.getPropertyMap();
                    // The device id is prepended so the polled key has the shape of a stored
                    // primary key: device 7 with keyName "A,B" gives "7,A,B", split into
                    // ["7","A","B"]. Without a keyName, "7," splits to just ["7"], because
                    // String.split drops trailing empty strings.
                    String keyValue = deviceId + ",";
                    if(currentPollMap.get("keyName") != null)
                    keyValue = keyValue + currentPollMap.get("keyName").toString();
                    String[] keyValueArr = keyValue.split(",");
                    String currentPollPk=UpdateUtil.getResyncKey(keyValueArr);
                    currentPolledData.add(currentPollPk);
                }
                // Keys found only in the poll are added, keys found in both places are existing,
                // and keys found only in the database are deleted.
                UpdateUtil.ResyncKeys resyncKeys=new UpdateUtil().getResyncKeys(lastPolledData, currentPolledData);
                out.info("StatusPollHelperImpl.updateComponentInfo]Added Key ::"+resyncKeys.addedKeys);
                out.info("StatusPollHelperImpl.updateComponentInfo]Existing Key ::"+resyncKeys.existingKeys);
                out.info("StatusPollHelperImpl.updateComponentInfo]Deleted Key ::"+resyncKeys.deletedKeys);
                // The same lookup serves the added keys and the existing keys; it returns null
                // when the key list is null or empty.
                List<ComponentModel> componentsToAdd=getComponentListToAdd(resyncKeys.addedKeys, currentComponentData);
                daoUtil.insertRecord(componentsToAdd, deviceMetadataModel);
                // The steps run as insert, then delete, then update, and nothing rolls back. An
                // exception in a later step leaves the earlier steps applied.
                deleteComponentFromTable(deviceId,tableName, primaryKeyColumns, resyncKeys.deletedKeys);
                List<ComponentModel> componentsToUpdate=getComponentListToAdd(resyncKeys.existingKeys, currentComponentData);
                updatePropertyForComponent(deviceId,componentLayout, primaryKeyColumns, componentsToUpdate);
            } else {
                out.info("StatusPollHelperImpl.updateComponentInfo] Cannot load the metadata file ");
            }     
        } catch (Exception e) {
            out.warning("StatusPollHelperImpl.updateComponentInfo] Exception while updating the collected components ");
            e.printStackTrace();
        }
    }

    /**
     * Finds the polled components whose key name matches one of the given keys
     * @param keyList - resync keys to look up
     * @param currentPolledData - components collected in the current poll
     * @return the matching components, or null if no keys were given
     */
    private List<ComponentModel> getComponentListToAdd(ArrayList keyList, List<ComponentModel> currentPolledData) {
        List<ComponentModel> componentToAdd=null;
        try{
            if(keyList!=null && keyList.size()>0) {
                out.info("StatusPollHelperImpl.getComponentListToAdd] added Keys :"+keyList);
                componentToAdd=new ArrayList();
                for(int i=0;i<keyList.size();i++){
                    out.info("StatusPollHelperImpl.getComponentListToAdd] Key Name :"+keyList.get(i));
                    // The key parts are expected to start with the device id. Parts from index 1
                    // on are trimmed and rejoined with commas to rebuild the keyName, so ["7","
                    // A","B"] becomes "A,B".
                    String[] keyArr=UpdateUtil.getKeyValues((String)keyList.get(i));
                    String keyName="";
                    for(int j=1;j<keyArr.length;j++){
                        keyName+= keyArr[j].trim()+",";
                    }
                    // The trailing comma is dropped when at least one part follows the device id;
                    // otherwise the key name to search is empty.
                    if(keyName.length()>0)
                    keyName=keyName.substring(0, keyName.length()-1);
                    out.info("StatusPollHelperImpl.getComponentListToAdd] Key Name to Search:"+keyName);
                    // Every polled component with that keyName is collected. Two components
                    // sharing a keyName are both added, and a key that appears twice adds its
                    // component twice.
                    for (ComponentModel componentModel : currentPolledData) {
                        // A polled component without a "keyName" entry does not match any key.
                        if(keyName.equals(componentModel.getPropertyMap().get("keyName")))
                        {
                            componentToAdd.add(componentModel);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // After an exception the method returns what it has so far. That is a partial list if
            // the failure came inside the loop, or null if it came earlier.
            out.warning("StatusPollHelperImpl.getComponentListToAdd] Exception while getting the component model from key");
            e.printStackTrace();
        }
        return componentToAdd;
    }

    /**
     * 
     * @param deviceId - to delete the values based on the deviceId
     * @param tableName - Name of the table
     * @param keyNames - Primary key columns
     * @param deletedKeys - List of keys to delete
     */
    public void deleteComponentFromTable(long deviceId, String tableName, String[] keyNames, List<String> deletedKeys) {
        out.info("[StatusPollHelperImpl.deleteComponentFromTable] Table Name :"+tableName+" || Deleted Keys ::"+deletedKeys);
        // The loop sits outside the try, so a null deletedKeys throws to the caller. A failure on
        // one key is logged and the remaining keys are still processed.
        for (String key : deletedKeys) {
            try {
                String[] keyArr = UpdateUtil.getKeyValues(key);
                Criteria criteria=null;
                // The first key column is matched against deviceId itself, not against the key's
                // first part. The other columns take the key part at the same index, so keyNames
                // and the key parts must line up. A key with fewer parts than keyNames raises an
                // index exception, which the generic catch logs before skipping that key.
                criteria=new Criteria(new Column(tableName,keyNames[0]),(Long)deviceId, 0);
                for(int i=1;i<keyNames.length;i++){
                    String value=keyArr[i];
                    criteria=criteria.and(new Column(tableName,keyNames[i]),value, 0);
                    out.info("[StatusPollHelperImpl.deleteComponentFromTable] Deleting the record ::"+deviceId+" || Value :"+value);
                }
                // Each key gets its own delete, which removes the rows matching all the key
                // columns.
                DataAccess.delete(criteria);
            }catch(DataAccessException e)
            {
                out.warning("[StatusPollHelperImpl.deleteComponentFromTable] Data Access Excpetion while deleting the entity from ::"+tableName);
                e.printStackTrace();
            } catch(Exception e) {
                out.warning("[StatusPollHelperImpl.deleteComponentFromTable] Excpetion while deleting the entity from ::"+tableName);
                e.printStackTrace();
            }
        }
    }

    /**
     * Update the property value for the existing component in the Database
     * @param deviceId
     * @param updatableComponent
     */
    private void updatePropertyForComponent(long deviceId, Component componentLayout, String[] keyNames, List<ComponentModel> updatableComponent) {
        out.info("StatusPollHelperImpl.updatePropertyForComponent] Updating the property for the components :"+deviceId);
        if(updatableComponent!=null && updatableComponent.size()>0){
            out.info("StatusPollHelperImpl.updatePropertyForComponent] Number of components to update :"+updatableComponent.size());
            // Updatable properties are grouped by target table. A missing or blank property table
            // name falls back to the component's own table, so one component can be written to
            // several tables.
            Map<String, List<Property>> propertyMap=new HashMap<String, List<Property>>();
            for(Property property:componentLayout.getProperty()) {
                out.info("StatusPollHelperImpl.updatePropertyForComponent] Property Name :"+property.getColumnName());
                if(property.isUpdatable()) {
                    out.info("StatusPollHelperImpl.updatePropertyForComponent] Is property Updatable :");
                    String tableName = property.getTableName();
                    if(tableName == null || (tableName != null && tableName.trim().length() == 0))
                        tableName = componentLayout.getTableName();
                    List<Property> propertyMapList = propertyMap.get(tableName);
                    // A list is created for the first property seen for a table and reused for the
                    // ones after it.
                    if(propertyMapList!=null && propertyMapList.size()>0){
                        propertyMapList.add(property);
                    } else {
                        propertyMapList=new ArrayList();
                        propertyMapList.add(property);
                        propertyMap.put(tableName, propertyMapList);
                    }
                }
            }
            out.info("StatusPollHelperImpl.updatePropertyForComponent] Property Map List :"+propertyMap);
            for(Map.Entry<String, List<Property>> propertyEntryList:propertyMap.entrySet()){

                String tableName=propertyEntryList.getKey();
                out.info("StatusPollHelperImpl.updatePropertyForComponent] Table to Update :"+tableName);
                for (ComponentModel componentModel : updatableComponent) {
                    Map<String, Object> currentPollMap = componentModel.getPropertyMap();
                    // Built the same way as in updateComponentInfo, so keyValueArr[i] lines up
                    // with keyNames[i]. A keyName with fewer parts than there are key columns
                    // throws an index exception. That stops the remaining updates, and
                    // updateComponentInfo catches it.
                    String keyValue = deviceId + ",";
                    if(currentPollMap.get("keyName") != null)
                    keyValue = keyValue + currentPollMap.get("keyName").toString();

                    String[] keyValueArr = keyValue.split(",");
                    Hashtable keyColumns=new Hashtable();
                    for(int i=0;i<keyNames.length;i++){
                        String columnName=keyNames[i];
                        // For a table other than the component's own, a key column name is
                        // replaced by the reference column of a KeyProperty declared for that
                        // table and column. If several match, the last one wins; if none matches,
                        // the original name is kept.
                        if(!tableName.equalsIgnoreCase(componentLayout.getTableName())) {//Get the reference key property name from the reference table
                            List<KeyProperty> critireaList = componentLayout.getKeyColumns();
                            for(KeyProperty critirea :critireaList) {//Getting the information of unique columns from the reference table
                                if(critirea.getTableName() != null && critirea.getTableName().equalsIgnoreCase(tableName) && critirea.getColumnName().equalsIgnoreCase(columnName)) {
                                    columnName = critirea.getReferenceColumn();
                                }
                            }
                        }
                        // With keyNames ["DEVICEID","SLOT"] and keyValueArr ["7","A"], keyColumns
                        // becomes {DEVICEID=7, SLOT=A}.
                        keyColumns.put(columnName, (String)keyValueArr[i]);
                    }
                    Properties props=new Properties();
                    for(Property property:propertyEntryList.getValue()){
                        out.info("StatusPollHelperImpl.updatePropertyForComponent] Current Poll Map :"+currentPollMap);
                        // Values are looked up in the polled map by the property's trimmed
                        // instance name, not by its column name.
                        Object value=currentPollMap.get((String)property.getInstanceName().trim());
                        out.info("StatusPollHelperImpl.updatePropertyForComponent] Property Column Name :"+property.getColumnName()+" || Current Poll Map Data:"+value);
                        if(value != null){
                            props.put(property.getColumnName(), value);
                        }else{
                            // Properties extends Hashtable, which rejects null values, so a
                            // missing value is stored as the text "Not Available".
                            props.put(property.getColumnName(),"Not Available");
                        }
                    }
                    out.info("StatusPollHelperImpl.updatePropertyForComponent] Table Name "+tableName+":Key Columns :"+keyColumns+" || Properties :"+props);
                    // Each component gets one update call per table, given the key columns and the
                    // new column values.
                    SANDBUtil.updateRowBasedOnDeviceId(keyColumns,tableName,props);
                }
            }
        }
    }
}
