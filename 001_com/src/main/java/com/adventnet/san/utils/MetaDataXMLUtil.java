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
import com.adventnet.san.metadata.device.EventConfig;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.PollDataConfiguration;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.device.UIView;
import com.adventnet.san.metadata.mo.ManagedObject;
import com.adventnet.san.metadata.mo.ManagedObjectConfig;
import com.adventnet.san.metadata.pdf.PdfLayout;
import com.adventnet.san.metadata.smi.SMIConfig;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Utility to load metadata from XML files and store it in the database.
 *
 */


public class MetaDataXMLUtil {

	private static Logger out = Logger.getLogger(MetaDataXMLUtil.class.getName());

	/**
	 * Returns the Device Configuration Object
	 * Reads the metadata information from the XML file
	 * Unmarshalling the xml file into java object
	 * @param deviceName : Model Id of the Device
	 */
	public static synchronized Model loadDeviceMetadata(String deviceName)
	{
		out.info("MetaDataXMLUtil.loadDeviceMetadata] Device name :"+deviceName);
		Model device = null;
		try{
			// String.replace swaps every "./" in rootDir for the relative path. For example,
			// rootDir "./" and device "abc" give "conf/metadata/abc.xml". If rootDir has no "./",
			// the path is rootDir unchanged.
			String filePath = PureUtils.rootDir.replace("./","conf/metadata/"+deviceName+".xml");
			File file=new File(filePath);
			JAXBContext jaxbContext = JAXBContext.newInstance(Model.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// A missing or malformed file is logged and null is returned, so callers must handle
			// null.
			device = (Model) jaxbUnmarshaller.unmarshal(file);
		}
		catch (Exception e) {
			out.warning("[MetaDataXMLUtil.loadDeviceMetadata] Exception while Marshalling the xml to Object ");
			e.printStackTrace();
		}
		return device;
	}

	/**
	 * Returns the SMI Configuration Object
	 * Reads the metadata information from the XML file
	 * Unmarshalling the xml file into java object
	 * @param modelId : Model Id of the Device
	 */
	public static synchronized SMIConfig loadSMIConfigMetadata(String modelId)
	{
		out.info("MetaDataXMLUtil.loadDeviceMetadata] Device name --:"+modelId);
		SMIConfig smiConfig = null;
		try{
			// For model id "m1" with rootDir "./", this gives "conf/metadata/smi/m1_smi.xml".
			String filePath = PureUtils.rootDir.replace("./","conf/metadata/smi/"+modelId+"_smi.xml");
			File file=new File(filePath);
			JAXBContext jaxbContext = JAXBContext.newInstance(SMIConfig.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			smiConfig = (SMIConfig) jaxbUnmarshaller.unmarshal(file);
		}
		catch (Exception e) {
			out.warning("[MetaDataXMLUtil.loadDeviceMetadata] Exception while Marshalling the xml to Object ");
			e.printStackTrace();
		}
		return smiConfig;
	}

	/**
	 * Returns the Managed Object Configurations
	 * Reads the metadata information from the XML file
	 * Unmarshalling the xml file into java object
	 * @param modelId : Model Id of the Device
	 */
	public static synchronized ManagedObjectConfig loadMOMetadata(String modelId)
	{
		out.info("MetaDataXMLUtil.loadMOMetadata] Device name :"+modelId);
		ManagedObjectConfig moConfig = null;
		try{
			// For model id "m1" with rootDir "./", this gives
			// "conf/metadata/mo/m1_mo_metadata.xml".
			String filePath = PureUtils.rootDir.replace("./","conf/metadata/mo/"+modelId+"_mo_metadata.xml");
			File file=new File(filePath);
			JAXBContext jaxbContext = JAXBContext.newInstance(ManagedObjectConfig.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			moConfig = (ManagedObjectConfig) jaxbUnmarshaller.unmarshal(file);
		}
		catch (Exception e) {
			out.warning("[MetaDataXMLUtil.loadMOMetadata] Exception while Marshalling the xml to Object ");
			e.printStackTrace();
		}
		return moConfig;
	}

	/**
	 * Returns the Component JAXB Object  By component Name
	 * Retrieve the components from the Model and for loop
	 * the components to compare the component name
	 * @param deviceObj : Model JAXB Object
	 * @param componentName : Name of the Component
	 */
	public static synchronized Component getComponentFromDevice(Model deviceObj, String componentName)
	{
		try{
			for (Component component : deviceObj.getComponents()) {
				// The first component whose name matches, ignoring case, is returned. Any
				// exception during the scan is logged and treated as not found.
				if(component.getName().equalsIgnoreCase(componentName)){
					return component;
				}
			}
		}
		catch(Exception e){
			out.warning("[MetaDataXMLUtil.getComponentFromDevice] Exception while Retrieving component By Name ");
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Returns the Managed Object Configurations
	 * Reads the metadata information for the component
	 * Loads the MO Configuration from the XML
	 * recursively traverse the child mo to identify
	 * @param componentName : Component Name
	 * @param modelId : Model Id Of the Device
	 */
	public static synchronized ManagedObject getMoConfigByComponent(String componentName, String modelId) {
		out.info("MetaDataXMLUtil.getManagedObjectFromMoMetadata] Component Name :"+componentName+" || Model Id :"+modelId);
		ManagedObject moConfig = null;
		
		ManagedObjectConfig moMetadata = loadMOMetadata(modelId);
		// There is no catch here, so a null from loadMOMetadata surfaces to the caller as an
		// exception.
		ManagedObject rootMo = moMetadata.getManagedObject();
		
		out.info("MetaDataXMLUtil.getManagedObjectFromMoMetadata] Recursive method will be called to retrieve the appropriate managed object config");
		moConfig = getManagedObjectConfig(rootMo, componentName);
		return moConfig;
	}

	/**
	 * Returns the Matching Managed Object Configuration 
	 * for the component name
	 * Internal method is recursively traverse the n no of children
	 * 
	 * @param managedObject : JAXB Object - ManagedObjectConfig
	 * @param componentName : Component Name
	 */
	private static synchronized ManagedObject getManagedObjectConfig(ManagedObject managedObject, String componentName) {
		
		ManagedObject moConfig = null;
		// Depth-first search in document order. A child is compared before its own subtree, and
		// the first match ends the search. The node passed in is never compared, only its
		// descendants.
		List<ManagedObject> childObjects = managedObject.getChildMangedObject();
		if(childObjects != null){
			for(ManagedObject childObject : childObjects){
				if(childObject != null && childObject.getComponentName().equalsIgnoreCase(componentName)){
					moConfig = childObject;
					break;
				}
				else{
					// A null child passes the check above and reaches this call, which reads its
					// children before anything else.
					moConfig = getManagedObjectConfig(childObject, componentName);
					if(moConfig != null){
						break;
					}
				}
			}
		}
		return moConfig;
	}
	/**
	 * Checks the device meta data info for particular model id and version
	 * @param modelId
	 * @param xmlVersion
	 */
	private static boolean checkDeviceMetaDataTable(long modelId, int xmlVersion)
	{
		out.info("DeviceXMLUtil.checkDeviceMetaDataTable] Checking device table for same XML Version:"+xmlVersion+" Model Id :"+modelId);
		DataSet ds = null;
		Connection conn = null;
		try
		{
			String table="Model";
			SelectQuery selectQuery =  new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table,"MODEL_ID"));
			selectQuery.addSelectColumn(new Column(table,"XML_VERSION"));
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			// Returns true only when a Model row has both this MODEL_ID and this XML_VERSION. Any
			// query error returns false.
			Criteria criteria = new Criteria(new Column(table,"MODEL_ID"), modelId, 0);
			criteria = criteria.and(new Criteria(new Column(table,"XML_VERSION"), xmlVersion, 0));
			selectQuery.setCriteria(criteria);
			
			conn = relApi.getConnection();
			ds = relApi.executeQuery(selectQuery, conn);
			if(ds.next()){
				return true;
			}
		}
		catch(Exception e)
		{
			out.warning("DeviceXMLUtil.checkDeviceMetaDataTable]Exception While checking the device table");
			e.printStackTrace();
		}
		finally
		{
			try
			{
				ds.close();
			}
			catch(Exception e)
			{
				out.warning("DeviceXMLUtil.checkDeviceMetaDataTable]Exception while closing the data set");
				e.printStackTrace();
			}
			try
			{
				if(conn != null){
					conn.close();
				}
			}
			catch(Exception e)
			{
				out.warning("DeviceXMLUtil.checkDeviceMetaDataTable]Exception while closing the connection");
				e.printStackTrace();
			}
		}
		return false;
	}
	/**
	 * Reads the metadata XML files in the metadata folder and stores the information to the database.
	 */
	public static void checkMetadata()
	{
		out.info("DeviceXMLUtil.checkMetadata] Storing the metadata Information to the database Started");
		
		try{
			Model device = null;
			String folderName = PureUtils.rootDir.replace("./","conf/metadata/");
			File metaDataFolder = new File(folderName);
			File[] fileArr = metaDataFolder.listFiles();
			for(File f : fileArr)
			{
				if(f.isDirectory()){
					continue;
				}
				JAXBContext jaxbContext = JAXBContext.newInstance(Model.class);
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				try{
					device = (Model) jaxbUnmarshaller.unmarshal(f);
				}
				catch(Exception e){
					out.info("[DeviceXMLUtil.checkMetadata] Skipping the file, not a model metadata file :"+f.getName());
					continue;
				}
				
				// Existing rows are matched on both model id and XML version. A version not yet
				// stored leads to a fresh insert under a new VERSION_ID.
				boolean isDataPresent = checkDeviceMetaDataTable(device.getModelId(), device.getXmlVersion());
				if(isDataPresent){
					continue;
				}
				
				// Store the ModelId and VersionId for future info
				Object versionId = storeInformation("Model", device.getPropertyMap(), "VERSION_ID");
				out.info("[DeviceXMLUtil.checkMetadata] Version Id Generated for Metadata XML :"+versionId);
				
				for(Component component : device.getComponents()){
					// Each component, property and tab has its own try, so a failure skips only
					// that item and the rest are still stored.
					try{
						component.getPropertyMap().put("MODEL_ID", device.getModelId());
						component.getPropertyMap().put("VERSION_ID", versionId);
						// The parent link is kept out of the Component row. It is stored as its
						// own ParentChildMapper row below.
						component.getPropertyMap().remove("PARENT_COMPONENT");
						
						Map<String,Object> parentChildMap = new HashMap<String,Object>();
						parentChildMap.put("MODEL_ID", device.getModelId());
						parentChildMap.put("VERSION_ID", versionId);
						parentChildMap.put("COMPONENT_NAME", component.getName());
						parentChildMap.put("PARENT_COMPONENT_NAME", component.getParentComponent());
						
						// store component information
						storeInformation("Component", component.getPropertyMap(), "COMPONENT_ID");
						// store component - parent component
						storeInformation("ParentChildMapper", parentChildMap, "MODEL_ID");
						
						// Store the each property associated with the component
						for(Property prop : component.getProperty()){
							try{
								prop.getPropertyMap().put("COMPONENT_ID", component.getComponentId());
								prop.getPropertyMap().put("VERSION_ID", versionId);
								// A missing or empty TABLE_NAME falls back to the table name of
								// the owning component.
								if(prop.getPropertyMap().get("TABLE_NAME") == null || (prop.getPropertyMap().get("TABLE_NAME") != null && prop.getPropertyMap().get("TABLE_NAME").equals(""))){
									prop.getPropertyMap().put("TABLE_NAME", component.getTableName());
								}	
								storeInformation("Property", prop.getPropertyMap(), "PROPERTY_ID");
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}

				// Store the UI information for Device
				UIView ui = device.getUiView();
				ui.getPropertyMap().put("MODEL_ID", device.getModelId());
				ui.getPropertyMap().put("VERSION_ID", versionId);
				
				// Store the Tabs Information
				for(Tabs tab : ui.getTabsList()){
					try{
						tab.getPropertyMap().put("MODEL_ID", device.getModelId());
						tab.getPropertyMap().put("VERSION_ID", versionId);
						storeInformation("Tab",tab.getPropertyMap(),"TAB_ID");
							
						// TAB_ID is read back from the tab's own property map, so it must be
						// present there as numeric text. Otherwise this throws and only this tab
						// is skipped.
						String tabId = tab.getPropertyMap().get("TAB_ID").toString();
						List<UIProperty> uiProperties = null;
						if(tab.getAssociatedProperties() != null){
							uiProperties =tab.getAssociatedProperties().getPropertyList();
							// Store the property information associated with the tabs
							for(UIProperty uiProperty : uiProperties){
								uiProperty.getPropertyMap().put("TAB_ID", Long.valueOf(tabId));
								uiProperty.getPropertyMap().put("VERSION_ID", versionId);
								storeInformation("AssociatedPropertyToTab",uiProperty.getPropertyMap(),"TAB_ID");
								
							}
						}	
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}	
		}
		catch(Exception e){
			e.printStackTrace();
		}	
	}
	
	/**
	 * Stores the meta data information to the database 
	 * gives the generated unique id as return
	 * @param tableName
	 * @param columnInfo
	 * @param uniqueId
	 */
	private static Object storeInformation(String tableName,Map<String,Object> columnInfo,String uniqueId){
		out.info("DeviceXMLUtil.storeInformation] Table Name :"+tableName);
		try{
			DataObject dataObject = DataAccess.constructDataObject();
			Row row = new Row(tableName);
			// Every map entry becomes a column, so each key must be a column of tableName. One row
			// is inserted per call.
			for(Map.Entry<String,Object> entry : columnInfo.entrySet()){
				row.set(entry.getKey(), entry.getValue());
			}
			dataObject.addRow(row);
			DataAccess.add(dataObject);
			// Read after DataAccess.add so a value generated on insert is returned. Returns null
			// if the insert throws.
			return row.get(uniqueId);
		}
		catch(Exception e){
			out.warning("[DeviceXMLUtil.storeInformation] Exception while Inserting the Meta Data Information for the Table:"+tableName);
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Utility API to load poll data configuration as a Java Object using JAXB
	 * 
	 * @return PollDataConfiguration
	 */
	public static synchronized PollDataConfiguration loadPollDataConfiguration() {
		out.info("MetaDataXMLUtil.loadPollDataConfiguration] Loading the poll Data Configuration ..");
		PollDataConfiguration pollDataConfiguration = null;
		try {
			StringBuffer filePath = new StringBuffer();
			// On Windows the path is ".\conf\metadata\pollDataConfig.xml"; elsewhere it is
			// "conf/metadata/pollDataConfig.xml". Both resolve against the working directory, not
			// PureUtils.rootDir.
			if(System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
				filePath.append(".");
				filePath.append(File.separator);	
			}
			filePath.append("conf");
			filePath.append(File.separator);
			filePath.append("metadata");
			filePath.append(File.separator);
			filePath.append("pollDataConfig.xml");
			File file = new File(filePath.toString());
			JAXBContext jaxbContext = JAXBContext.newInstance(PollDataConfiguration.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			pollDataConfiguration = (PollDataConfiguration) jaxbUnmarshaller.unmarshal(file);

		}
		catch (JAXBException e) {
			out.warning("MetaDataXMLUtil.loadPollDataConfiguration] Exception while unmarshalling the Poll Data configuration xml ");
			e.printStackTrace();
		}	
		return pollDataConfiguration;
	}

	/**
	 * Loads the event configuration from the XML File
	 * Firstly Searches for the event configuration in custom-event.xml
	 *	if there is no same named config, returns same config exist in default-event.xml
	 * @param eventConfigName : Name of the Event Configuration
	 * @return Event : Event Config corresponds to the provide config Name
	 */
	public static synchronized EventConfig.Event loadEventConfig(String eventConfigName) {

		out.info("MetaDataXMLUtil.loadEventConfig]eventConfigName  --:"+eventConfigName);
		
		EventConfig.Event eventObj = null;
		// A null or blank name returns null without opening any file.
		if(eventConfigName != null && eventConfigName.trim().length() > 0){
			// Any exception ends the whole search. After a failure in custom-event.xml,
			// default-event.xml is not read and null is returned.
			try{
				
				String[] fileNames = new String[]{"custom-event.xml","default-event.xml"};
				fileLoop:
				for(String fileName : fileNames){
					out.info("MetaDataXMLUtil.loadEventConfig] Searching for the file :"+fileName);
					String filePath = PureUtils.rootDir.replace("./","conf/metadata/event/"+fileName);
					File file=new File(filePath);
					
					// A missing file is skipped and the next file is searched.
					if(file.exists()){
						out.info("MetaDataXMLUtil.loadEventConfig] File Exists");
						JAXBContext jaxbContext = JAXBContext.newInstance(EventConfig.class);
						Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
						EventConfig config = (EventConfig) jaxbUnmarshaller.unmarshal(file);
						
						if(config != null){
							for(EventConfig.Event event : config.getEvents()){
								// Names are compared ignoring case.
								if(event.getName().equalsIgnoreCase(eventConfigName)){
									out.info("MetaDataXMLUtil.loadEventConfig] Matching found for the event configuration :"+event.getName());
									eventObj = event;
									// The labelled break leaves both loops, so a match in
									// custom-event.xml overrides one with the same name in
									// default-event.xml.
									break fileLoop;
								}
							}
						}
					}
				}
			}
			catch (Exception e) {
				out.warning("[MetaDataXMLUtil.loadDeviceMetadata] Exception while Marshalling the xml to Object ");
				e.printStackTrace();
			}
		}
		else{
			out.warning("MetaDataXMLUtil.loadEventConfig] Event configuration name is null");
		}
		if(eventObj != null){
			out.info("MetaDataXMLUtil.loadEventConfig] Event Name found ");
		}
		else{
			out.info("MetaDataXMLUtil.loadEventConfig] No Event Configuration found ");
		}
		return eventObj;
	}

	/**
	 * Loads the PdfLayout from the XML and returns the pdfLayout config object
	 * @param layoutPath
	 */
	public static synchronized PdfLayout loadPdfLayout(String layoutPath) {

		PdfLayout pdfLayout = null;
		try{
			// The path is used as given, not resolved against PureUtils.rootDir.
			File file=new File(layoutPath);
			JAXBContext jaxbContext = JAXBContext.newInstance(PdfLayout.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			pdfLayout = (PdfLayout) jaxbUnmarshaller.unmarshal(file);

		} catch (Exception e) {
			out.warning("[MetaDataXMLUtil.loadDeviceMetadata] Exception while Marshalling the xml to Object ");
			e.printStackTrace();
		}
		return pdfLayout;
	}

}
