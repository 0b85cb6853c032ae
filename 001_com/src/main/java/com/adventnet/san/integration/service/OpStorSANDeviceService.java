/*
 * Exposes device, component and per-instance report lookups over HTTP GET under /devices, each
 * answered as JSONP with the media type application/x-javascript. Every endpoint except the report
 * one builds a dataMap holding a status, a description and, on success, a model view. It renders
 * that map through generateResponseModelByType using the caller's responseType and wraps the text
 * in the jsoncallback function with withPadding. Component endpoints first map the path's moName
 * to its root device name and pass the device helper a where-condition map keyed by column names
 * such as DEVICE_NAME and IS_DESCRIPTION. Failures inside each try block are caught and reported
 * inside the payload rather than as HTTP errors.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.bean.AvailabilityView;
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.integration.bean.DeviceReportView;
import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.integration.exception.IntegrationException;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.DeviceServiceHelperImpl;
import com.adventnet.san.integration.helper.DeviceServiceHelpler;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.integration.helper.ReportServiceHelper;
import com.adventnet.san.integration.helper.ReportServiceHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/devices")
public class OpStorSANDeviceService {
    
    /**
     * Helpers held on the resource instance and shared by its endpoint methods; moHelper serves
     * the getMoByType and getRootDeviceName lookups, and reportServiceHelper supplies availability
     * and metric data.
     */
    private ManagedObjectHelper moHelper = new ManagedObjectHelperImpl();
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    private ReportServiceHelper reportServiceHelper = new ReportServiceHelperImpl();
    
			
    private static Logger out = Logger.getLogger(OpStorSANDeviceService.class.getName());
    
    
    /**
     * Gives the devices of the given type as a JSONP response
     */
	@GET
	@Produces("application/x-javascript")
	@Path("/{type}")
	public JSONWithPadding listDevicesByType(@QueryParam("responseType") String responseType,@PathParam("type") String type, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANDeviceService.listDevicesByType] Response Type - :"+responseType+" :: Type :"+type);
		String response = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			// The whole ManagedObjectView returned for the type becomes the model; if the helper
			// throws, no model entry is added and the catch below reports FAILURE with the
			// exception's localized message.
			ManagedObjectView managedObjectViews = this.moHelper.getMoByType(type);
			dataMap.put("model", managedObjectViews);
			dataMap.put("status",  "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-002 - Device list retrieved successfully");
			response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status",  "FAILURE");
			dataMap.put("errorDescription", "ERR-006 - Error while retrieving the device list  "+e.getLocalizedMessage()); 
			// The response is rendered on both paths with the same responseType, so a failure
			// still comes back as a normal payload whose status is FAILURE.
			response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);
		}
		// withPadding wraps the rendered text in the function name the caller passed as
		// jsoncallback, giving a JSONP reply.
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	
    /**
     * Gives the overall information of the given device
     */
	
	@GET
	@Produces("application/x-javascript")
	@Path("/{deviceType}/{deviceName}")
	public JSONWithPadding getDeviceInfo(@QueryParam("responseType") String responseType,@QueryParam("jsoncallback") String callBack, 
										 @PathParam("deviceType") String deviceType, @PathParam("deviceName") String deviceName) {
		
		
		
		out.info("OpStorSANDeviceService.getDeviceInfo] Device Type :"+deviceType+" || Device Name :"+deviceName);
		// A new device helper is created on each call, unlike the helpers kept in fields.
		DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response = null;
		try {
			Map<String, Object> whereConditionMap = new HashMap<String, Object>();
			// Only DEVICE_NAME is set here, while the component endpoints also send IS_DESCRIPTION
			// and key on the root device name.
			whereConditionMap.put("DEVICE_NAME", deviceName);
			DeviceView deviceView = null;
			try {
				
				// No component name is passed, unlike the component endpoints, which pass
				// overview#metadata or the path's component name.
				deviceView = helpler.getDeviceDetails(deviceName,null, whereConditionMap);
				deviceView.setResponseCode("OK");
				dataMap.put("status",  "SUCCESS");
				dataMap.put("successDescription", "SUCCESS-003 - Device Information retrieved successfully");
			} catch(IntegrationException e) {
				
				// The rethrow hands control to the outer catch, which records FAILURE, so the
				// model put below is skipped on this path.
				deviceView = new DeviceView();
				deviceView.setResponseCode(e.getMessage());
				e.printStackTrace();
				throw(e);
			}
			dataMap.put("model", deviceView);
			
		} catch(Exception e) {
			e.printStackTrace();
			dataMap.put("status",  "FAILURE");
			dataMap.put("errorDescription", "SUCCESS-003 - Device Information retrieved successfully "+e.getLocalizedMessage());
		}
		
		// Rendering sits after the try so that success and failure share one exit.
		response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);

		return CommonServiceHelperImpl.withPadding(response, callBack);
	
	}


	
	
	
	 /**
     * Gives the overview information of the given SAN device with its availability and important metrics
     */
	
	@GET
	@Produces("application/x-javascript")
	@Path("/{deviceType}/{moName}/components")
	public JSONWithPadding getOverViewInformation(@QueryParam("responseType") String responseType,@PathParam("deviceType") String deviceType, @PathParam("moName") String moName,@QueryParam("jsoncallback") String callBack) {
		
		
		
		out.info("OpStorSANDeviceService.getComponentInfo] Device Type :"+deviceType+" || Device Name :"+moName);
		// Resolved before the try block, so an exception from this lookup is not turned into a
		// FAILURE payload and leaves the method.
		String rootMoName = this.moHelper.getRootDeviceName(moName);
		DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response = null;
		try {
			Map<String, Object> whereConditionMap = new HashMap<String, Object>();
			whereConditionMap.put("DEVICE_NAME", rootMoName);
			// IS_DESCRIPTION is true here, but false in getComponentDetailedInfo, where property
			// keys select a single instance.
			whereConditionMap.put("IS_DESCRIPTION", true);
			DeviceView deviceView = null;
			
			try {
				deviceView = helpler.getDeviceDetails(rootMoName, "overview#metadata", whereConditionMap);
			
				// Availability is fetched for the root device and attached only to the first data
				// entry of the first component view.
				AvailabilityView availabilityView = reportServiceHelper.getAvailabilityReport(rootMoName, null);   
				
				// Each null and size check guards a get(0); if any list is null or empty, the
				// overview is returned without availability and only a log line records it.
				if(deviceView.getComponentViews() != null && deviceView.getComponentViews().size() > 0 &&
						deviceView.getComponentViews().get(0).getComponentDataList() != null && deviceView.getComponentViews().get(0).getComponentDataList().size() > 0) { 
					deviceView.getComponentViews().get(0).getComponentDataList().get(0).setAvailabilityView(availabilityView);
				   } else {
					out.info("[OpStorSANDeviceService.getOverViewInformation] availabity report is not attached with the overview information ");  
				   }
				
				// The model id is derived from the root device name; the returned map pairs
				// component names with their metric maps, and only metric names are read from it.
				DeviceReportView reportView = this.reportServiceHelper.getComponentsAndMetricsByModel(this.commonServiceHelper.getModelIdFromMoName(rootMoName));
				
				List<String> importantMetricList = new ArrayList<String>();
			 
				if(reportView != null && reportView.getComponentMetricsMap() != null && reportView.getComponentMetricsMap().size() > 0) {
			    	
					// Which entry counts as first depends on the iteration order of the map the
					// helper returns.
					Iterator<Map.Entry<String, Map<String, String>>> iterator = reportView.getComponentMetricsMap().entrySet().iterator();
						
					// Only the first component's metrics are used, at most four of them
					if (iterator.hasNext()) {
						Map.Entry<String, Map<String, String>> metricMap = iterator.next();
						List<String> metricNames = new ArrayList<String>(metricMap.getValue().keySet());
						// Example: a first component with six metrics keeps the first four names
						// of its key set, one with two keeps both, and an empty metric map leaves
						// the list empty.
						int maxSize = metricNames.size();
						if(maxSize >= 4) {
							maxSize = 4;
						}
						for(int i = 0; i < maxSize; i++ ) {
							importantMetricList.add(metricNames.get(i));
						}
									
					}
						
			    }
				
				Map<String, List<String>> metricsMap = new HashMap<String, List<String>>();
				// The list is stored under the key raid even when it is empty.
				metricsMap.put("raid", importantMetricList);
				
				deviceView.setMetricsMap(metricsMap);
				// Success fields are written only after every lookup above has returned.
				deviceView.setResponseCode("OK");
				dataMap.put("status",  "SUCCESS");
				dataMap.put("successDescription", "SUCCESS-004 - Components Information retrieved successfully");
			
				
				
			} catch(IntegrationException e) {
				out.warning("OpStorSANDeviceService.getOverViewInformation] Integration Exception while fetching the data");
				deviceView = new DeviceView();
				deviceView.setResponseCode(e.getMessage());
				e.printStackTrace();
				throw(e);
			}

			out.info("OpStorSANDeviceService.getOverViewInformation] To display the chart data");
			
			dataMap.put("model", deviceView);
			
		} catch (Exception e) {
			dataMap.put("status",  "FAILURE");
			dataMap.put("errorDescription", "ERR-008 - Error while retrieveing the components information  " +e.getLocalizedMessage());
			e.printStackTrace();
		}
		response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	

	
	
	 /**
     * Gives the information of the given SAN device component
     */
	
	@GET
	@Produces("application/x-javascript")
	@Path("/{deviceType}/{moName}/components/{componentName}")
	public JSONWithPadding getComponentInfo(@QueryParam("responseType") String responseType, @QueryParam("jsoncallback") String callBack,@PathParam("deviceType") String deviceType, @PathParam("moName") String moName, 
			@PathParam("componentName") String componentName) {
		
		out.info("OpStorSANDeviceService.getComponentInfo] Device Type :"+deviceType+" || Device Name :"+moName+" || Component Id :"+componentName);
		String rootMoName = this.moHelper.getRootDeviceName(moName);
		
		DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> whereConditionMap = new HashMap<String, Object>();
			whereConditionMap.put("DEVICE_NAME", rootMoName);
			whereConditionMap.put("IS_DESCRIPTION", true);
			DeviceView deviceView = null;
			
			try {
				deviceView = helpler.getDeviceDetails(rootMoName,componentName, whereConditionMap);
			} catch(IntegrationException e) {
				deviceView = new DeviceView();
				deviceView.setResponseCode(e.getMessage());
				e.printStackTrace();
				throw(e);
			}
			
			// Only the overview component, compared case-insensitively, gets the availability
			// report; other components are returned as fetched.
			if(componentName.equalsIgnoreCase("overview")) {
				out.info("OpStorSANDeviceService.getComponentInfo] Fetching the availabilty information for the raid ");
			   AvailabilityView availabilityView = reportServiceHelper.getAvailabilityReport(rootMoName, null); 
			   if(deviceView.getComponentViews() != null && deviceView.getComponentViews().size() > 0 &&
						deviceView.getComponentViews().get(0).getComponentDataList() != null && deviceView.getComponentViews().get(0).getComponentDataList().size() > 0) { 
					// As in getOverViewInformation, availability goes onto the first data entry of
					// the first component view, guarded by the checks above.
					deviceView.getComponentViews().get(0).getComponentDataList().get(0).setAvailabilityView(availabilityView);
			   } else {
				out.info("[OpStorSANDeviceService.getComponentInfo] availabity report is not attached with the overview information ");  
			   }
			}
						
			deviceView.setResponseCode("OK");
			dataMap.put("status",  "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-005 - Component Information retrieved successfully");
			dataMap.put("model", deviceView);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status",  "FAILURE");
			dataMap.put("errorDescription", "ERR-009 - Error while retrieveing the component information  "+e.getLocalizedMessage());
		}
		String response = null;
		response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	
	
	
	
	
	  /**
     * Gives the details information of the given SAN device component instance
     */
	
	@GET
	@Produces("application/x-javascript")
	@Path("/{deviceType}/{moName}/components/{componentName}/{property1}")
	public JSONWithPadding getComponentDetailedInfo(@QueryParam("responseType") String responseType, @QueryParam("jsoncallback") String callBack,@PathParam("deviceType") String deviceType, @PathParam("moName") String moName,@PathParam("componentName") String componentName, 
			@PathParam("property1") String property1 ,  @QueryParam("property2") String property2, @QueryParam("property3") String property3) {
		
		out.info("OpStorSANDeviceService.getComponentDetailedInfo] Device Type :"+deviceType+" || Device Name :"+moName+" || Component Id :"+componentName);
		out.info("OpStorSANDeviceService.getComponentDetailedInfo] Property 1 :"+property1+" || Property 2 :"+property2 +" || Property 3:"+property3);
		String rootMoName = this.moHelper.getRootDeviceName(moName);
		
		DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> whereConditionMap = new HashMap<String, Object>();
			whereConditionMap.put("DEVICE_NAME", rootMoName);
			// property1 comes from the path and is always sent as PROPERTY_KEY1.
			whereConditionMap.put("PROPERTY_KEY1", property1);
			
			// property2 and property3 are optional query values, added only when non-blank, so a
			// value made only of spaces counts as absent.
			if(property2 != null && property2.trim().length() > 0) {
				whereConditionMap.put("PROPERTY_KEY2", property2);
			}
			
			if(property3 != null && property3.trim().length() > 0) {
				whereConditionMap.put("PROPERTY_KEY3", property3);
			}
			
			// IS_DESCRIPTION is false here, unlike the overview and component lookups.
			whereConditionMap.put("IS_DESCRIPTION", false);
			
			if(property2 != null && property2.trim().length() > 0) { 
				whereConditionMap.put("PROPERTY_KEY2", property2);
			}
					
			if(property3 != null && property3.trim().length() > 0) { 
				whereConditionMap.put("PROPERTY_KEY3", property3);
			}
			
			DeviceView deviceView = null;
			try {
				deviceView = helpler.getDeviceDetails(rootMoName, componentName, whereConditionMap);
				
				// An empty result is treated as an error: when the first component view has no
				// data entries, an IntegrationException naming property1 is thrown, caught just
				// below and rethrown, so the caller gets FAILURE with that message.
				boolean dataFound = false;
				if(deviceView.getComponentViews() != null && deviceView.getComponentViews().size() > 0) {
					List<ComponentView.ComponentDataView> componentDataList = deviceView.getComponentViews().get(0).getComponentDataList();
					if(componentDataList != null && componentDataList.size() > 0) {
						
						dataFound = true;
						// The logged size is the number of component views, not the number of data
						// entries.
						out.info("OpStorSANDeviceService.getComponentDetailedInfo] Size of the Component List : "+deviceView.getComponentViews().size());
						dataMap.put("status",  "SUCCESS");
						dataMap.put("successDescription", "SUCCESS-006 - Component Instance Information retrieved successfully");
					} 

				} 
				if(!dataFound) {
					throw(new IntegrationException("No Record found for the component with instance :"+property1));
				}
			} catch(IntegrationException e) {
				deviceView = new DeviceView();
				deviceView.setResponseCode(e.getMessage());
				e.printStackTrace();
				throw(e);
			}
			dataMap.put("model", deviceView);
			// The map holds this same object and is rendered later, so the model still shows OK
			// even though the code is set after the put.
			deviceView.setResponseCode("OK");
		} catch (Exception e) {
			dataMap.put("status",  "FAILURE");
			dataMap.put("errorDescription", "ERR-010 - Error while retrieving the component Instance Information  "+e.getLocalizedMessage());
			e.printStackTrace();
		}
		String response = null;
		response = commonServiceHelper.generateResponseModelByType(responseType, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}
	
	
	
	
	  
    /**
     * Gives the details by instance For the given device,component and instance 
     */
	
	@GET
	@Produces("application/x-javascript")
	@Path("/{deviceName}/reports/{componentName}/{instanceName}")
	public JSONWithPadding getReportInfoByInstance(@PathParam("deviceName") String deviceName, 
											@PathParam("componentName") String componentName, 
											@PathParam("instanceName") String instanceName, @QueryParam("dataPoints") int dataPoints,
											@QueryParam("jsoncallback") String callBack) {
		
		
		out.info("OpStorSANDeviceService.getReportInfoByInstance] Device name :"+deviceName+" || Component Name :"+componentName+"|| Instance Name :"+instanceName);
		 DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();
		 Map<String, Object> dataMap =  null;
		 String response = null;
		 try {
			 // Here the helper builds the whole payload map; when the dataPoints query parameter
			 // is missing, JAX-RS supplies 0 for the int.
			 dataMap = helpler.getStatisticsByInstance(deviceName, componentName, instanceName, dataPoints);
			 
			
		 } catch(Exception e) {
			 // dataMap is assigned only if the helper returns, so in this catch it is null and a
			 // fresh map is created; unlike the other endpoints, the failure flag goes under
			 // error, not status.
			 if(dataMap == null) {
				 dataMap = new HashMap<String, Object>();
			 }
			 dataMap.put("error", "FAILURE");
			 dataMap.put("errorDescription", "ERR-011 - Error while retrieving the report Information || Message :"+e.getMessage());
			 e.printStackTrace(); 
		 }
		 // No responseType is passed, so the rendering is whatever generateResponseModelByType
		 // produces for null.
		 response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		 return CommonServiceHelperImpl.withPadding(response, callBack);
		
	}
	
}
