/*
 * Loads device model descriptions from XML files in the conf/metadata folder with JAXB and copies
 * them into metadata tables. loadDeviceMetadata reads a single model, and getComponentFromDevice
 * looks up a component in it. checkMetadata unmarshals each file in the folder and skips a model
 * whose id and XML version the Model table already holds. Otherwise it inserts Model, Component,
 * ParentChildMapper, Property, Tab and AssociatedPropertyToTab rows, copying the VERSION_ID
 * returned for the Model row into each child's property map. storeInformation performs every
 * insert as a separate single-row DataAccess.add.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.device.UIView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class MetaDataXMLUtil {

    private static Logger out = Logger.getLogger(MetaDataXMLUtil.class.getName());

    /**
     * Loads the metadata xml for the specified device.
     *
     * @param deviceName
     */
    public static synchronized Model loadDeviceMetadata(String deviceName) {
        out.info("MetaDataXMLUtil.loadDeviceMetadata] Device name :" + deviceName);
        // Both public lookup methods are synchronized on the class, so their calls run one at a
        // time. Any failure, such as a missing file or XML that does not match Model, is logged
        // and gives null.
        try {
            // Each "./" in rootDir is replaced by the metadata folder path. With rootDir "./" and
            // device name "X", the file read is conf/metadata/X.xml.
            String filePath = PureUtils.rootDir.replace("./", "conf/metadata/" + deviceName + ".xml");
            File file = new File(filePath);
            JAXBContext jaxbContext = JAXBContext.newInstance(Model.class);
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            Model device = (Model) jaxbUnmarshaller.unmarshal(file);
            return device;
        } catch (Exception e) {
            out.warning("[MetaDataXMLUtil.loadDeviceMetadata] Exception while Marshalling the xml to Object ");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * To get Component Object from Device Object.
     *
     * @param deviceObj
     * @param componentName
     * @return the matching component, or null if none is found
     */
    public static synchronized Component getComponentFromDevice(Model deviceObj, String componentName) {
        try {
            // Names match ignoring case, and the first match wins. An exception while iterating,
            // such as a component with no name, is logged and gives null.
            for (Component component : deviceObj.getComponents()) {
                if (component.getName().equalsIgnoreCase(componentName)) {
                    return component;
                }
            }
        } catch (Exception e) {
            out.warning("[MetaDataXMLUtil.getComponentFromDevice] Exception while Retrieving component By Name ");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queries Model for rows meeting both the MODEL_ID and XML_VERSION criteria, joined with and.
     * Any query failure gives false, so checkMetadata then stores the model.
     */
    private static boolean checkDeviceMetaDataTable(long modelId, int xmlVersion) {
        out.info("DeviceXMLUtil.checkDeviceMetaDataTable] Checking device table for same XML Version:" + xmlVersion + " Model Id :" + modelId);

        DataSet ds = null;
        try {
            String table = "Model";
            SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
            selectQuery.addSelectColumn(new Column(table, "MODEL_ID"));
            selectQuery.addSelectColumn(new Column(table, "XML_VERSION"));

            RelationalAPI relApi = RelationalAPI.getInstance();
            Criteria criteria = new Criteria(new Column(table, "MODEL_ID"), modelId, 0);
            criteria = criteria.and(new Criteria(new Column(table, "XML_VERSION"), Integer.valueOf(xmlVersion), 0));
            selectQuery.setCriteria(criteria);

            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            // One row is enough; its column values are not read.
            if (ds.next()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            out.warning("DeviceXMLUtil.checkDeviceMetaDataTable]Exception While checking the device table");
            e.printStackTrace();
        } finally {
            // The data set is closed on every path, and a failure while closing is only logged.
            try {
                ds.close();
            } catch (Exception e) {
                out.warning("DeviceXMLUtil.checkDeviceMetaDataTable]Exception while closing the data set");
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Goes through every file in the metadata folder and stores each model not yet recorded at its
     * XML version. An error inside one component, property or tab is printed and skips only that
     * item. An error outside them ends the whole method, and later files are not stored. Examples
     * are a file that fails to unmarshal, or a missing folder, for which listFiles gives null.
     */
    public static void checkMetadata() {
        out.info("DeviceXMLUtil.checkMetadata] Storing the metadata Information to the database Started");
        try {
            String folderName = PureUtils.rootDir.replace("./", "conf/metadata/");
            File metaDataFolder = new File(folderName);
            File[] fileArr = metaDataFolder.listFiles();
            for (File f : fileArr) {
                JAXBContext jaxbContext = JAXBContext.newInstance(Model.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                Model device = (Model) jaxbUnmarshaller.unmarshal(f);
                boolean isDataPresent = checkDeviceMetaDataTable(device.getModelId(), device.getXmlVersion());
                if (isDataPresent) {
                    // A model already stored with this version is skipped, and later files are
                    // still processed. File.listFiles gives no guaranteed order.
                    continue;
                }
                // The Model row is inserted first because the VERSION_ID it returns is copied into
                // every child row. If that insert fails, the value is null and the children are
                // stored with it.
                Object versionId = storeInformation("Model", device.getPropertyMap(), "VERSION_ID");
                out.info("[DeviceXMLUtil.checkMetadata] Version Id Generated for Metadata XML :" + versionId);
                for (Component component : device.getComponents()) {
                    try {
                        component.getPropertyMap().put("MODEL_ID", device.getModelId());
                        component.getPropertyMap().put("VERSION_ID", versionId);
                        // The parent link is taken out of the component's own row. It is stored
                        // instead as a ParentChildMapper row built from the model id, version id,
                        // component name and parent name.
                        component.getPropertyMap().remove("PARENT_COMPONENT");
                        Map<String, Object> parentChildMap = new HashMap<String, Object>();
                        parentChildMap.put("MODEL_ID", device.getModelId());
                        parentChildMap.put("VERSION_ID", versionId);
                        parentChildMap.put("COMPONENT_NAME", component.getName());
                        parentChildMap.put("PARENT_COMPONENT_NAME", component.getParentComponent());
                        storeInformation("Component", component.getPropertyMap(), "COMPONENT_ID");
                        storeInformation("ParentChildMapper", parentChildMap, "MODEL_ID");

                        for (Property prop : component.getProperty()) {
                            try {
                                prop.getPropertyMap().put("COMPONENT_ID", component.getComponentId());
                                prop.getPropertyMap().put("VERSION_ID", versionId);
                                // A property whose TABLE_NAME is missing or empty takes its
                                // component's table name.
                                if ((prop.getPropertyMap().get("TABLE_NAME") == null)
                                        || ((prop.getPropertyMap().get("TABLE_NAME") != null)) && (prop.getPropertyMap().get("TABLE_NAME").equals(""))) {
                                    prop.getPropertyMap().put("TABLE_NAME", component.getTableName());
                                }
                                storeInformation("Property", prop.getPropertyMap(), "PROPERTY_ID");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                UIView ui = device.getUiView();
                ui.getPropertyMap().put("MODEL_ID", device.getModelId());
                ui.getPropertyMap().put("VERSION_ID", versionId);
                // Each tab is handled on its own. Its associated properties are stored only when
                // the tab has them, each tagged with the tab's TAB_ID converted to Long and with
                // the version id.
                for (Tabs tab : ui.getTabsList()) {
                    try {
                        tab.getPropertyMap().put("MODEL_ID", device.getModelId());
                        tab.getPropertyMap().put("VERSION_ID", versionId);
                        storeInformation("Tab", tab.getPropertyMap(), "TAB_ID");
                        // If the tab's map holds no TAB_ID, toString throws and the catch skips
                        // the rest of this tab.
                        String tabId = tab.getPropertyMap().get("TAB_ID").toString();
                        List<UIProperty> uiProperties = null;
                        if (tab.getAssociatedProperties() != null) {
                            uiProperties = tab.getAssociatedProperties().getPropertyList();
                            for (UIProperty uiProperty : uiProperties) {
                                uiProperty.getPropertyMap().put("TAB_ID", Long.valueOf(tabId));
                                uiProperty.getPropertyMap().put("VERSION_ID", versionId);
                                storeInformation("AssociatedPropertyToTab", uiProperty.getPropertyMap(), "TAB_ID");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the metadata informaion to the corresponding table.
     *
     * @param tableName The table name to which the information needs to be inserted.
     * @param columnInfo The column informaion which needs to be inserted in the table.
     * @param uniqueId The column whose value is returned after the insertion.
     * @return the value of the uniqueId column, or null if the insertion failed
     */
    private static Object storeInformation(String tableName, Map<String, Object> columnInfo, String uniqueId) {
        out.info("DeviceXMLUtil.storeInformation] Table Name :" + tableName);
        try {
            // Each call builds its own DataObject with a single row. Every insert is thus a
            // separate DataAccess.add, and earlier inserts stay stored when a later one fails.
            DataObject dataObject = DataAccess.constructDataObject();
            Row row = new Row(tableName);
            Set<Entry<String, Object>> entrySet = columnInfo.entrySet();
            Iterator iterator = entrySet.iterator();
            // Every map entry becomes a column of the same name, so each key is used as a column
            // name of the target table.
            while (iterator.hasNext()) {
                Entry<String, Object> entry = (Entry<String, Object>) iterator.next();
                row.set(entry.getKey(), entry.getValue());
            }
            dataObject.addRow(row);
            DataAccess.add(dataObject);
            // The returned value is read from the row after the add, not from the map. On any
            // exception, null is returned instead.
            return row.get(uniqueId);
        } catch (Exception e) {
            out.warning("[DeviceXMLUtil.storeInformation] Exception while Inserting the Meta Data Information for the Table:" + tableName);
            e.printStackTrace();
        }
        return null;
    }
}
