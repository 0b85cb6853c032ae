/*
 * Serves map data under /maps as JSONP through two lookups, one for an image and one for links,
 * each keyed by the imageType query value. Each method asks the maps helper for a payload map,
 * replaces it on failure with a map carrying error FAILURE and the exception message, renders it
 * with no responseType and wraps it in the caller's jsoncallback function.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.maps.MapsHelper;
import com.adventnet.san.integration.helper.maps.MapsHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/maps")

public class OpStorSANMapsService {
	
	private static Logger out = Logger.getLogger(OpStorSANMapsService.class.getName());
	
	private MapsHelper mapsHelper = new MapsHelperImpl();
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

	/**
	 * Returns the helper's getMapsInfo result for imageType; a missing imageType is passed on as
	 * null.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/image")
	public JSONWithPadding getMapImageUrlByType(@QueryParam("imageType") String imageType, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANMapService.getMapImageUrlByType] Image Type :"+imageType);
		 Map<String, Object> dataMap =  null;
		 String response = null;
		 try {
			 dataMap = mapsHelper.getMapsInfo(imageType);
			 
			
		 } catch(Exception e) {
			 // dataMap is assigned only when the helper returns, so here it is null and a new map
			 // is made; the failure text carries the same ERR-011 code as the device report
			 // endpoint.
			 if(dataMap == null) {
				 dataMap = new HashMap<String, Object>();
			 }
			 dataMap.put("error", "FAILURE");
			 dataMap.put("errorDescription", "ERR-011 - Error while retrieving the report Information || Message :"+e.getMessage());
			 e.printStackTrace(); 
		 }
		 response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		 return CommonServiceHelperImpl.withPadding(response, callBack);
	    
	}
	
	/**
	 * Same flow as getMapImageUrlByType, but the payload comes from getMapsLinks.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/links")
	public JSONWithPadding getMapLinks(@QueryParam("imageType") String imageType, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANMapService.getMapLinks] Image Type :"+imageType);
		 Map<String, Object> dataMap =  null;
		 String response = null;
		 try {
			 dataMap = mapsHelper.getMapsLinks(imageType);
			 
			
		 } catch(Exception e) {
			 // As above, the helper threw before dataMap was assigned, so a new map holds the
			 // failure.
			 if(dataMap == null) {
				 dataMap = new HashMap<String, Object>();
			 }
			 dataMap.put("error", "FAILURE");
			 dataMap.put("errorDescription", "ERR-011 - Error while retrieving the report Information || Message :"+e.getMessage());
			 e.printStackTrace(); 
		 }
		 response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		 return CommonServiceHelperImpl.withPadding(response, callBack);
	    
	}
	
	
}
