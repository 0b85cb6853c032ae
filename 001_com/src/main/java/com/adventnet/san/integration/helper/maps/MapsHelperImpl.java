/*
 * Builds the result maps that a user interface needs for network map views. A layout keyword
 * ("grid", "circle", "radial" or "tree") is turned into an image id, and the maps DAO is asked for
 * either the map image record or the map's links. Both public methods return a map holding a
 * "messageMap" whose status is SUCCESS or FAILURE, plus a "model" entry on success. For links, the
 * source and destination WWN of each link are resolved to port details. The port's NAME then goes
 * to getVendorAndModel, which walks from the managed object to its root device, then to a model id
 * and the device metadata, to label each end of the link.
 */
package com.adventnet.san.integration.helper.maps;

import com.adventnet.san.integration.dao.maps.MapsDAO;
import com.adventnet.san.integration.dao.maps.MapsDAOImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.utils.MetaDataXMLUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class MapsHelperImpl implements MapsHelper {

	private  MapsDAO mapsDao = new MapsDAOImpl();
	/**
	 * Static table from layout keyword to image id. An unrecognised keyword, or null, gives null,
	 * which is passed to the DAO unchanged.
	 */
	private static Map<String, String> imageIdMap = null;
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private ManagedObjectHelper moHelper = new ManagedObjectHelperImpl();

	private static Logger out = Logger.getLogger(MapsHelperImpl.class.getName());

	static {
		imageIdMap = new HashMap<String, String>();
		imageIdMap.put("grid", "1");
		imageIdMap.put("circle", "2");
		imageIdMap.put("radial", "3");
		imageIdMap.put("tree", "4");
	}

	@Override
	public Map<String, Object> getMapsInfo(String imageType) {

		Map<String, Object> resultMap = new HashMap<String, Object>();
		Map<String, String> messageMap = new HashMap<String, String>();
		// The message map is put in before the try, so callers find it even when the DAO throws.
		// In that case only status and errorDescription are set, and no model is added.
		resultMap.put("messageMap", messageMap);
		try {
			Map<String, String> model = mapsDao.getMapImageById(imageIdMap
					.get(imageType));
			resultMap.put("model", model);
			messageMap.put("status", "SUCCESS");

		} catch (Exception e) {
			e.printStackTrace();
			messageMap.put("errorDescription", "ERR-019  - Exception while getting the map information Message :"+e.getMessage());
			messageMap.put("status", "FAILURE");
		}


		return resultMap ;
	}

	@Override
	public Map<String, Object> getMapsLinks(String imageType) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Map<String, String> messageMap = new HashMap<String, String>();
		resultMap.put("messageMap", messageMap);
		try {
			List<Map<String, String>> linkList = mapsDao
					.retrieveMapLinks(imageIdMap.get(imageType));

			// A null or empty list skips enrichment and is still returned as the model with
			// SUCCESS.
			if((linkList!=null)&&(linkList.size()>0))
			{
				for(Map<String, String> linkMap:linkList)
				{
					if((linkMap!=null)&&(linkMap.size()>0))
					{
						String srcWWN = linkMap.get("srcWWN");
						String destWWN = linkMap.get("destWWN");
						
						Map<String, String> srcPortDetails = mapsDao.getPortDetails(srcWWN);
						Map<String, String> destPortDetails = mapsDao.getPortDetails(destWWN);
						
						out.info("MapsHelperImpl.getMapsLinks] Source port details :"+srcPortDetails);
						
						out.info("MapsHelperImpl.getMapsLinks] destination port details :"+destPortDetails);
						
						// If getPortDetails returns null for either WWN, this line throws. The
						// catch then reports FAILURE for the whole call and returns no model, even
						// for links that were already enriched.
						String sourceName  = srcPortDetails.get("NAME");
						String sourceStatus = srcPortDetails.get("STATUS");
						
						String destinationName  = destPortDetails.get("NAME");
						String destStatus = destPortDetails.get("STATUS");
						
						String sourceDeviceModel = getVendorAndModel(sourceName);
						String destDeviceModel = getVendorAndModel(destinationName);
						
						// The keys are added to the DAO's own link maps, so the returned model is
						// the same list, with four extra entries in each non-empty link.
						linkMap.put("sourceModel", sourceDeviceModel);
						linkMap.put("destinationModel", destDeviceModel);

						linkMap.put("srcStatus", sourceStatus);
						linkMap.put("destStatus", destStatus);
						
					}
				}
			}
			
			resultMap.put("model", linkList);
			messageMap.put("status", "SUCCESS");

		} catch (Exception e) {
			e.printStackTrace();
			messageMap.put("errorDescription", "ERR-019  - Exception while getting the map information Message :"+e.getMessage());
			messageMap.put("status", "FAILURE");
		}


		return resultMap;
	}

	/**
	 * Returns the model name and vendor joined by a space, e.g. model "X" and vendor "Y" give "X
	 * Y". A null or blank name, or "unkown" in any case (spelled that way), gives an empty string
	 * and no lookup is made.
	 */
	private String getVendorAndModel(String moName) {

		out.info("MapsHelperImpl.getVendorAndModel] Mo Name :"+moName);
		
		String deviceModel = "";
		
		if((moName != null)&&(moName.trim().length() >0)&&(!moName.equalsIgnoreCase("unkown")))
		{
			String rootMoName = moHelper.getRootDeviceName(moName);
			out.info("MapsHelperImpl.getMapsLinks] Root Mo Name:"+rootMoName);

			String modelId = commonServiceHelper.getModelIdFromMoName(rootMoName);

			Model deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId); 
			deviceModel = deviceMetadata.getModelName()+" "+deviceMetadata.getVendor();
			
		}
		else
		{
			out.info("MapsHelperImpl.getVendorAndModel] MO name null or unkown :"+moName);
		}
		
		return deviceModel ;
	}


}
