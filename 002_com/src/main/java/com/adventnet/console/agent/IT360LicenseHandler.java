/*
 * Checks whether adding resources, or moving them between license categories, would go over the
 * license counts of the running service. The category objects for every service are fetched as
 * JSON from the AppManager license servlet into a static map that all instances share. The
 * constructor builds the URL for that fetch from the service.name system property, and each
 * violation check refreshes the map first. Resource types are mapped to categories and their
 * counts are summed per category. Any category whose remaining count is known and smaller than the
 * requested count is returned after a subclass fills in its localized message.
 */
package com.adventnet.console.agent;

import com.adventnet.console.common.AgentRequestConstants;
import com.adventnet.console.common.ConsoleApplications;
import com.adventnet.console.common.licensing.IT360LicenseCategoryObject;
import com.adventnet.console.common.licensing.IT360LicenseViolationObject;
import com.adventnet.console.common.util.ConsoleRemoteUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IT360LicenseHandler implements AgentConstants, AgentRequestConstants,ConsoleApplications, LicenseHandler {
	
	/**
	 * Keyed first by service name, then by one entry per category; lookups only scan the inner
	 * values, never the inner keys. Each refresh replaces the whole map.
	 */
	private static Map<String,Map<String,IT360LicenseCategoryObject>> serviceAndItsLicCategObjs = new HashMap<String, Map<String,IT360LicenseCategoryObject>>();
	/**
	 * Read once, when the class loads; if the property is absent this is null and the constructor
	 * builds no URL.
	 */
	private static String serviceName = "";
	protected final static String IT360_LIC_OBJ_RETRIEVALURL = "/servlet/IT360LicenseServlet?requestId=GETLICENSECATEGOBJECTS";
	protected final static String SERVICE_REQUEST_PARAM = "serviceName";
	private static String serviceAndItsLicCategObjsRetrievalUrlFromAPM = "";
	public final static String UNKNOWNLICENSECATEGORY = "UNKNOWN";
	/**
	 * For these services the constructor leaves the retrieval URL empty.
	 */
	private static String[] excludeServicesToUpdatelicCategObjUrl = {"Console","AppManager"};
	
	protected final static String CATEGORY_CHANGE = "CATEGORY_CHANGE";
	protected final static String FROM_CATEGORY = "FROM_CATEGORY";
	protected final static String TO_CATEGORY = "TO_CATEGORY";
	protected final static String CATEG_CHANGE_LIST = "CATEG_CHANGE_LIST";
	protected final static String EXPORT_COUNT = "EXPORT_COUNT";
	protected final static String IMPORT_COUNT = "IMPORT_COUNT";
	protected final static String MANAGE = "MANAGE";
	protected final static String BULK_IMPORT = "BULK_IMPORT";
        private static Logger logger = Logger.getLogger("CONSOLE-AGENT");
	
	
	static{
			serviceName = System.getProperty("service.name");
			}
	
	protected static Map<String,Map<String,IT360LicenseCategoryObject>> getserviceAndItsLicCategObjs(){
		return serviceAndItsLicCategObjs;
	}

	protected static String getServiceName(){
		return serviceName;
	}
	
	protected static String getServiceAndItsLicCategObjsRetrievalUrlFromAPM(){
		return serviceAndItsLicCategObjsRetrievalUrlFromAPM;
	}
	
	protected static void setserviceAndItsLicCategObjs(Map<String,Map<String,IT360LicenseCategoryObject>> value){
		serviceAndItsLicCategObjs = value;
	}
	
	protected static void setServiceAndItsLicCategObjsRetrievalUrlFromAPM(String url){
		serviceAndItsLicCategObjsRetrievalUrlFromAPM = url;
	}
	
	public IT360LicenseHandler(){
		// The URL is stored in a static field, so every instance of every subclass shares the last
		// one built.
		if(serviceName!=null && !Arrays.asList(excludeServicesToUpdatelicCategObjUrl).contains(serviceName)){
			//Construction of url for retrieving service and its license category objects.
			String apmHostPort = "";
			try{
				apmHostPort = ConsoleRemoteUtil.getServiceUrl("AppManager");
			}catch(Exception e){
				e.printStackTrace();
			}
			// If the AppManager lookup threw, apmHostPort is still empty and the URL is only the
			// servlet path plus the serviceName parameter.
			serviceAndItsLicCategObjsRetrievalUrlFromAPM = new StringBuffer(apmHostPort)
													.append(IT360_LIC_OBJ_RETRIEVALURL)
													.append("&")
													.append(SERVICE_REQUEST_PARAM)
													.append("=")
													.append(serviceName)
													.toString();
		}
	}	
	
	/**
	 * Relies on the URL the constructor built; on any exception the stack trace is printed and the
	 * previously loaded map stays in place.
	 */
	protected void updateLicCategObjs(){
		
		try{
			Properties p = ConsoleAgent.requestFromServer(serviceAndItsLicCategObjsRetrievalUrlFromAPM);
			String result = p.getProperty("Result");
			Gson gson = new Gson();
			// The TypeToken keeps the generic types, so Gson builds nested maps of
			// IT360LicenseCategoryObject rather than maps of plain values.
			serviceAndItsLicCategObjs  = gson.fromJson(result, new TypeToken<Map<String,Map<String,IT360LicenseCategoryObject>>>() {}.getType());
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Uses the cached map without refreshing it, and returns the first category of this service
	 * whose resource type list holds resourceType with exact, case-sensitive matching. Because the
	 * values come from a HashMap, the winner is not fixed if a type is listed under two
	 * categories.
	 */
	public IT360LicenseCategoryObject getLicenseCategoryObject(String resourceType){
		
		IT360LicenseCategoryObject licCategObj = null;
		if(resourceType == null || resourceType.trim().equals("")){
			return licCategObj;
		}
		
		Map<String,IT360LicenseCategoryObject> licenseCategObjHash = serviceAndItsLicCategObjs.get(serviceName);
		
		//First looking only under services
		Iterator<IT360LicenseCategoryObject> licCategObjs = licenseCategObjHash.values().iterator();
		while(licCategObjs.hasNext()){
			IT360LicenseCategoryObject temp = licCategObjs.next();
			List<String> resourceTypes = temp.getResourceTypes();
			if(resourceTypes.contains(resourceType)){
				licCategObj = temp;
				break;
			}
		}//end of while for main services of this resourcetype
		
		//try to search in parent object
		if(licCategObj == null){
			// The base hook returns null, so an unmatched type ends up in the UNKNOWN category
			// unless a subclass overrides the hook.
			licCategObj = getParentLicenseCategoryObject(resourceType);
		}
		
		
		return licCategObj;
		
	}//end of getLicenseCategoryObject(String resourceType) method
	
	/**
	 * Hook method to get parent license category object
	 */
	protected IT360LicenseCategoryObject getParentLicenseCategoryObject(String resourceType){
		return null;
	}
	
	/**
	 * @param resourceType is as defined in respective service <br>
	 * update refreshes the license category objects before the lookup
	 */
	public IT360LicenseCategoryObject getLicenseCategoryObject(String resourceType,boolean update){
		// Passing true costs a server request before the lookup.
		if(update){
			updateLicCategObjs();
		}
		return getLicenseCategoryObject(resourceType);
	}//end of getLicenseCategoryObject(String,boolean) method
	
	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType,String operation){
		return getLicenseViolationObject(resourceType,1,operation);
	}
	
	public IT360LicenseViolationObject getLicenseViolationObject(String resourceType,int count,String operation){
				
		IT360LicenseViolationObject toReturn = null;
		
		// A null result covers both bad input and no violation, and callers cannot tell them
		// apart.
		if(resourceType == null || resourceType.trim().equals("") || count <= 0){
			return toReturn;
		}
		
		Properties props = new Properties();
		props.setProperty(resourceType,Integer.toString(count));
		

		Map<String,IT360LicenseViolationObject> lvObjMap = getLicenseViolationObjects(props,operation);
		
		// Only one resource type was passed in, so the result holds at most one category; an empty
		// result also leads to null.
		if(lvObjMap != null && lvObjMap.size() == 1){
			toReturn = lvObjMap.values().iterator().next();
		}
		
		
		return toReturn;
	}
		
	public Map<String,IT360LicenseViolationObject> getLicenseViolationObjects(Properties resourceTypeProps,String operation){
		
		Map<String,IT360LicenseViolationObject> toReturn = new HashMap<String,IT360LicenseViolationObject>();
		
		logger.log(Level.INFO, new StringBuffer().append("REQUESTTYPE : ").append(operation).append(" RESOURCETYPEPROPS: ").append(resourceTypeProps).toString());
			// Compared case-insensitively. The category-change branch expects a list under
			// CATEG_CHANGE_LIST instead of resource-type counts.
			if(CATEGORY_CHANGE.equalsIgnoreCase(operation)){
				toReturn = getLicenseViolationMessageForCategoryChange(resourceTypeProps);
			}
			else{
				
				// Refreshed first so that the used counts behind each remaining count are current.
				updateLicCategObjs();
							
			Map<String,IT360LicenseViolationObject> temp = new HashMap<String,IT360LicenseViolationObject>();
			
			if(resourceTypeProps != null && !resourceTypeProps.isEmpty()){
			
			for(Object obj : resourceTypeProps.keySet()){
				
				String resourceType = obj != null ? (String)obj : "";
				if(resourceType.equals("")){
					continue;
				}
				
				String countTryingToAdd = resourceTypeProps.getProperty(resourceType);
				
				// Each value must be a decimal string, since a non-numeric value throws
				// NumberFormatException out of this method.
				int resCountOfthisResourceType = Integer.parseInt(countTryingToAdd);
				
				IT360LicenseCategoryObject licCategObj = getLicenseCategoryObject(resourceType);
				String licenseCategName = licCategObj == null ? UNKNOWNLICENSECATEGORY : licCategObj.getName(); 
				if(UNKNOWNLICENSECATEGORY.equalsIgnoreCase(licenseCategName)){
					logger.log(Level.INFO, new StringBuffer().append("resourceType : ").append(resourceType).append(" licenseCategName: ").append(licenseCategName).toString());
				}
				// Resource types in the same category share one violation object, so their counts
				// add up. For example, allowed 10 and used 7 leave 3; adding 2 of type A and 2 of
				// type B in that category gives a tried count of 4, which is more than 3, so the
				// category is reported.
				IT360LicenseViolationObject  lvObject = temp.get(licenseCategName);
	
				if(lvObject == null){
					lvObject = getLicenseViolationObject(licCategObj,operation);
					temp.put(lvObject.getLicenseCategory(),lvObject);
				}
				
				lvObject.getResourceTypesTryingToAdd().add(resourceType);
				lvObject.setTriedCount(lvObject.getTriedCount() + resCountOfthisResourceType);
				
			}//end of for for resourcetypes
			
			
			for(IT360LicenseViolationObject lvObject : temp.values()){
				
				int leftOutCount = lvObject.getLeftOutLicenseCount();
				int triedCount = lvObject.getTriedCount();
							
				// -1 marks an unlimited or unknown category, and such a category is never
				// reported.
				if(leftOutCount != -1 && triedCount > leftOutCount){
					setI18NLicenseViolationMessage(lvObject);
					toReturn.put(lvObject.getLicenseCategory(),lvObject);
				}
				
			}//end of for
			}
		}
			
		logger.log(Level.INFO, new StringBuffer().append("REQUESTTYPE : ").append(operation).append(" RESOURCETYPEPROPS: ").append(resourceTypeProps).append(" toReturn : ").append(toReturn).toString());
		
		return toReturn;
		
	}//end of getLicenseViolationObjects(Properties,String) method
	
	/*
	 * categChangeProps contains a list of maps under CATEG_CHANGE_LIST, each map should contain three key-values fromCategory, toCategory, count
	 */
	public Map<String,IT360LicenseViolationObject> getLicenseViolationMessageForCategoryChange(Properties categChangeProps){
	
		Map<String,IT360LicenseViolationObject> toReturn = new HashMap<String,IT360LicenseViolationObject>();
	
		if(categChangeProps == null || categChangeProps.isEmpty() || !categChangeProps.containsKey(CATEG_CHANGE_LIST)){
			return toReturn;
		}

		// Read with get because getProperty returns only String values. The value must be a List
		// of string maps, or this cast fails when it is used.
		List<Map<String,String>> categChangeMapList = (List<Map<String,String>>)categChangeProps.get(CATEG_CHANGE_LIST);
		if(categChangeMapList == null || categChangeMapList.isEmpty()){
			return toReturn;
		}
	
		Map<String,IT360LicenseViolationObject> temp = new HashMap<String,IT360LicenseViolationObject>();
		
		updateLicCategObjs();

		for(Map<String,String> categChangeMap : categChangeMapList){
			
			String fromCategory = categChangeMap.get("fromCategory");
			String toCategory = categChangeMap.get("toCategory");
			String count = categChangeMap.get("count");
			int monCount = 0;
			try{
				// A missing or non-numeric count leaves 0, and the check below then skips the
				// entry.
				monCount = Integer.parseInt(count);
			}
			catch(Exception e){
				e.printStackTrace();
			}

			if(fromCategory == null || fromCategory.trim().equals("") || toCategory == null || toCategory.trim().equals("") || monCount <= 0){
				continue;
			}
			
			// The from and to values are resolved through the resource-type lookup, so they must
			// be resource type names of this service.
			IT360LicenseCategoryObject fromLicCateg = getLicenseCategoryObject(fromCategory);
			IT360LicenseCategoryObject toLicCateg = getLicenseCategoryObject(toCategory);
			
			IT360LicenseViolationObject fromLicViolObject = null;
			IT360LicenseViolationObject toLicViolObject = null;
			String fromLicCategName = fromLicCateg == null ? UNKNOWNLICENSECATEGORY : fromLicCateg.getName(); 
			if(UNKNOWNLICENSECATEGORY.equalsIgnoreCase(fromLicCategName)){
				logger.log(Level.INFO, new StringBuffer().append("resourceType : ").append(fromCategory).append(" fromLicCategName: ").append(fromLicCategName).toString());
			}
			fromLicViolObject = temp.get(fromLicCategName);
			if(fromLicViolObject == null){
				fromLicViolObject = getLicenseViolationObject(fromLicCateg,CATEGORY_CHANGE);
				temp.put(fromLicViolObject.getLicenseCategory(),fromLicViolObject);
			}
			
			String toLicCategName = toLicCateg == null ? UNKNOWNLICENSECATEGORY : toLicCateg.getName(); 
			if(UNKNOWNLICENSECATEGORY.equalsIgnoreCase(toLicCategName)){
				logger.log(Level.INFO, new StringBuffer().append("resourceType : ").append(toCategory).append(" tolicenseCategName: ").append(toLicCategName).toString());
			}
			toLicViolObject = temp.get(toLicCategName);
			if(toLicViolObject == null){
				toLicViolObject = getLicenseViolationObject(toLicCateg,CATEGORY_CHANGE);
				temp.put(toLicViolObject.getLicenseCategory(),toLicViolObject);
			}
			
			// Export and import counts build up on the per-category objects across all entries in
			// the list.
			int exportCount = 0,previousExportCount = 0,importCount = 0,previousImportcount = 0;
			try{
				previousExportCount = fromLicViolObject.getProp(EXPORT_COUNT) == null ? 0 : Integer.parseInt(String.valueOf(fromLicViolObject.getProp(EXPORT_COUNT)));
				previousImportcount = toLicViolObject.getProp(IMPORT_COUNT) == null ? 0 : Integer.parseInt(String.valueOf(toLicViolObject.getProp(IMPORT_COUNT)));
				// Stored counts below zero are treated as 0.
				exportCount = (previousExportCount > 0 ? previousExportCount : 0) + monCount;
				importCount = (previousImportcount > 0 ? previousImportcount : 0) + monCount;
				fromLicViolObject.setProp(EXPORT_COUNT,Integer.toString(exportCount));
				toLicViolObject.setProp(IMPORT_COUNT,Integer.toString(importCount));
			}
			catch(Exception e){
				e.printStackTrace();
			}

		}//end of for for resourcetypes
		
		for(IT360LicenseViolationObject lvObject : temp.values()){
			
				int leftOutCount = lvObject.getLeftOutLicenseCount();
				int exportCount = lvObject.getProp(EXPORT_COUNT) == null ? 0 : Integer.parseInt(String.valueOf(lvObject.getProp(EXPORT_COUNT)));
				exportCount = exportCount > 0 ? exportCount : 0;
				int importCount =  lvObject.getProp(IMPORT_COUNT) == null ? 0 : Integer.parseInt(String.valueOf(lvObject.getProp(IMPORT_COUNT)));
				importCount = importCount > 0 ? importCount : 0;
				// The net growth is import minus export, with a floor of 0. For example, A to B
				// with 5 and B to A with 2 gives B an import of 5 and an export of 2, so a net of
				// 3; if B has 2 left, B is reported with a tried count of 3, while A nets 0. If
				// both sides resolve to one category, the same object receives both counts and
				// nets 0.
				int count = (importCount - exportCount) > 0 ? (importCount - exportCount) : 0;
							
				if(leftOutCount != -1 && count > leftOutCount){
					lvObject.setTriedCount(count);
					setI18NLicenseViolationMessage(lvObject);
					toReturn.put(lvObject.getLicenseCategory(),lvObject);
				}
				
			}//end of for
		

		return toReturn;
		
	}//end of getLicenseViolationMessageForCategoryChange(Properties) method
	
	/**
	 * The base class treats UNKNOWN as unlimited; a subclass can return a real limit.
	 */
	protected int getUnknownLeftOutCount(){
		return -1;
	}
	
	protected IT360LicenseViolationObject getLicenseViolationObject(IT360LicenseCategoryObject licCategObj,String operation){
	
		IT360LicenseViolationObject toReturn = new IT360LicenseViolationObject();
		
		if(licCategObj != null){
			
			toReturn.setLicenseCategory(licCategObj.getName());
			toReturn.setLicenseCategoryDispName(licCategObj.getDisplayName());
			
			int licenseCount = licCategObj.getAllowedCount();
			int leftOutCount = -1;
			
			if(licenseCount >= 0){
				// Allowed 10 with used 7 gives 3, and used 12 gives 0. Allowed 0 gives 0, so any
				// addition is a violation. A negative allowed count keeps -1, which means
				// unlimited.
				leftOutCount = ( licenseCount != 0 && licenseCount-licCategObj.getUsedCount() >= 0) ? licenseCount-licCategObj.getUsedCount() : 0;
			}
			
			toReturn.setLeftOutLicenseCount(leftOutCount);
			
		}
		
		else{
			toReturn.setLicenseCategory(UNKNOWNLICENSECATEGORY);
			toReturn.setLicenseCategoryDispName(UNKNOWNLICENSECATEGORY);	
			toReturn.setLeftOutLicenseCount(getUnknownLeftOutCount());
		}
		
		// A blank operation leaves the field unset.
		if(operation != null && !operation.trim().equals("")){
			toReturn.setOperation(operation);
		}
		
		return toReturn;
		
	}//end of getLicenseViolationObject(IT360LicenseCategoryObject,String) method	

	/**
	 * Called only for categories that are about to be reported. Callers here ignore the return
	 * value, so an implementation must fill in the object it is given.
	 */
	public abstract IT360LicenseViolationObject setI18NLicenseViolationMessage(IT360LicenseViolationObject licViolationObj);

}
