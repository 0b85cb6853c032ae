/*
 * A JAX-RS resource at /admin/device for SAN device administration: adding, deleting, managing and
 * unmanaging devices, reading the discovery seed, listing device models, changing event clear
 * intervals and looking up an API key. Each endpoint turns its request parameters into a
 * Properties object, a map or plain strings and passes them to one of the helper objects held in
 * the instance fields. The boolean or map the helper returns becomes an HTTP status code. The
 * three GET endpoints instead wrap a JSON string as JSONP with the caller's jsoncallback value
 * through CommonServiceHelperImpl.withPadding.
 */
package com.adventnet.san.integration.service;

import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.integration.helper.AdminServiceHelper;
import com.adventnet.san.integration.helper.AdminServiceHelperImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.opm.utils.OpManagerHelperImpl;
import com.me.san.api.APIKeyGenerator;
import com.sun.jersey.api.json.JSONWithPadding;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

@Path("/admin/device")
public class OpStorSANAdminService {
	
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	/**
	 * Handles device creation, deletion, manage state, discovery seed and per-type lookups for the
	 * endpoints below.
	 */
	private ManagedObjectHelper helper = new ManagedObjectHelperImpl();
	private Logger out = Logger.getLogger(OpStorSANAdminService.class.getName());
	private AdminServiceHelper adminServiceHelper = new AdminServiceHelperImpl(); 
	
	/**
	 * Creates a device from form fields: answers 201 Created with a Location of /opstor/devices
	 * when the helper models it, and 422 otherwise.
	 */
	@POST
	@Produces( "application/x-javascript" )
	@Consumes( MediaType.APPLICATION_FORM_URLENCODED )
	@Path("/{moName}")
	public Response addDevice(@FormParam("ipAddress") String ipAddress, @FormParam("username") String username
			, @FormParam("password") String password, @FormParam("name") String name, @FormParam("type") String type
			, @FormParam("vendor") String vendor, @FormParam("provider") String provider, @FormParam("port") String port
			, @FormParam("snmpport") String snmpport, @FormParam("community") String community, @FormParam("timeout") String timeout
			, @FormParam("modelId") String modelId, @FormParam("ssl") String ssl, @FormParam("namespace") String namespace, @PathParam ("moName") String moName, @QueryParam("jsoncallback") String callback) {

		out.info("[OpStorSANAdminService.addDevice] Ip Address :"+ipAddress
				+" || User Name :"+username+ "|| Name :" +name + " || Type :" +type+" || Vendor :" +vendor
				+ " || Provider :" +provider+ " || Port :" +port +" || SNMP Port :" +snmpport+ " || Comminuty :" +community 
				+" || Time out :" +timeout + " || Model Id :" +modelId + " || Name Space:" +namespace + " || Mo Name :" +moName);
		
		URI location = null;
		Response response = null;
		try {
			// The literal is a valid URI, so the catch below does not run and location is always
			// set before Response.created uses it.
			location = new URI("/opstor/devices");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		Properties moProps = new Properties();
		// Properties is a Hashtable and throws on null values, so each form value goes through
		// checkNotNull before it is stored.
		moProps.put("name", commonServiceHelper.checkNotNull(name));
		moProps.put("ipAddress", commonServiceHelper.checkNotNull(ipAddress));
		moProps.put("type", commonServiceHelper.checkNotNull(type));
		moProps.put("vendor", commonServiceHelper.checkNotNull(vendor));
		moProps.put("provider", commonServiceHelper.checkNotNull(provider));
		moProps.put("port", commonServiceHelper.checkNotNull(port));
		moProps.put("snmpport", commonServiceHelper.checkNotNull(snmpport));
		moProps.put("community", commonServiceHelper.checkNotNull(community));
		moProps.put("timeout", commonServiceHelper.checkNotNull(timeout));
		moProps.put("modelId", commonServiceHelper.checkNotNull(modelId));
		moProps.put("ssl", commonServiceHelper.checkNotNull(ssl));
		moProps.put("username", commonServiceHelper.checkNotNull(username));
		moProps.put("password", commonServiceHelper.checkNotNull(password));
		moProps.put("namespace", commonServiceHelper.checkNotNull(namespace));
		// The same moProps object carries the result back: the failure branch reads errorMsg from
		// it, so the helper can report the reason in place.
		boolean isModelled = helper.addDevice(moProps);
		if(isModelled) {
			response=Response.created(location).build();
		}else {
			response=Response.status(422).build();
			out.info("OpStorSANAdminService.addDevice] Error Message :::"+moProps.getProperty("errorMsg"));
		}  
		return response;
    }	
	
	/**
	 * The whole moNames path segment goes to the helper unsplit; true maps to 204 No Content and
	 * false to 404.
	 */
	@DELETE
	@Produces( "text/html" )
	@Path("/{moNames}")
	public Response deleteDevices(@PathParam ("moNames") String moNames) {
		out.info("OpStorSANAdminService.deleteDevices] MO Name :"+moNames);
		int responseCode = 204;
		if(!helper.deleteDevice(moNames)) {
			responseCode = 404;
		}
		return Response.status(responseCode).build();
	}
	
	
	/**
	 * Converts the seed XML string to JSON with org.json's XML.toJSONObject; on a JSONException
	 * the empty object created first is kept, so the caller receives {} wrapped in its callback.
	 */
	@GET
	@Produces( "application/x-javascript" )
	@Path("discovery")
	public JSONWithPadding getSanSeedXML(@QueryParam("jsoncallback") String jsonCallBack) {
		out.info("OpStorSANAdminService.getSanSeedXML]");
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj = XML.toJSONObject(helper.getSANSeedXMLAsString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return CommonServiceHelperImpl.withPadding(jsonObj.toString(), jsonCallBack);
    }
	
	
	/**
	 * The action must be manage or unmanage, in any case, and moNames may list several devices
	 * separated by commas. For example, "sw1,sw2" with "Manage" calls managedDevice("sw1", true)
	 * and then managedDevice("sw2", true) and answers 200; a null value or any other action
	 * answers 400 before any device is touched.
	 */
	@PUT
	@Produces( "application/x-javascript" )
	@Consumes( MediaType.APPLICATION_FORM_URLENCODED )
	@Path("/{moNames}")
	public Response updateManagedDevice(@PathParam ("moNames") String moNames, @FormParam("action") String action) {
		out.info("OpStorSANAdminService.updateManagedDevice] MoNames :"+moNames+" || Action ::"+action);
		Response response = null;
		if(moNames!=null && action!=null && (action.equalsIgnoreCase("manage") || action.equalsIgnoreCase("unmanage"))) {
			String[] moNameArr = moNames.split(",");
			for(String moName : moNameArr) {
				if(action.equalsIgnoreCase("manage")) {
					helper.managedDevice(moName, true);
				}
				else if(action.equalsIgnoreCase("unmanage")) {
					helper.managedDevice(moName, false);
				}
				else  {
					response=Response.status(400).build();
				}
			}
		}
		else  {
			response=Response.status(400).build();
		}
		// response is still null only when the 400 branch was not taken, so this is the success
		// path.
		if(response==null) {
			response=Response.ok().build();
		}
		return response;
	}
	
	
	/**
	 * Collects managed-object info for six fixed device types into a map keyed by type and returns
	 * it as JSONP under "model".
	 */
	@GET
	@Produces( "application/x-javascript" )
	@Path("/models")
	public JSONWithPadding getAllDeviceModels(@QueryParam("jsoncallback") String callBack) {
		out.info("[OpStorSANAdminService.getAllDeviceModels] ");
		String[] deviceTypes =new String[]{"FCSwitch","Raid","TapeLibrary","Host","HBA","BackupServer"};
		Map<String, Object> dataMap = new HashMap<String, Object>();
		Map<String, List<Map<String, String>>> moInfo = new HashMap<String, List<Map<String, String>>>();
		try {
			for(String deviceType: deviceTypes) {
				List<Map<String, String>> deviceInfoList = helper.getManagedObjectInfo(deviceType); 
				// A type whose lookup returns null is left out of the map rather than stored with
				// an empty list.
				if(deviceInfoList != null) {
					moInfo.put(deviceType, deviceInfoList);
				}
			}
		} catch (Exception e) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription", "ERR-011 - Error while retrieving the report Information");
			e.printStackTrace();
		}
		
		// With no types found and no exception, no status key is written and the response holds
		// only an empty model map.
		if(moInfo.size()>0) {
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-007 - Report Information retrieved successfully");
		}
		dataMap.put("model", moInfo);
		String response = commonServiceHelper.generateResponseByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}
	
	
	/**
	 * Forwards the three interval values unchanged, including nulls, and answers 200 when the
	 * helper's status is SUCCESS or 409 otherwise.
	 */
	@PUT
	@Produces( "application/x-javascript" )
	@Consumes( MediaType.APPLICATION_FORM_URLENCODED )
	@Path("/clear_interval")
	public Response updatePollingInteral(@FormParam("eventClearInterval") String eventClearInterval, @FormParam("hourlyTableClearInterval") String hourlyTableClearInterval, @FormParam("dailyTableClearInterval") String dailyTableClearInterval) {
		out.info("OpStorSANAdminService.updatePollingInteral] eventClearInterval :"+eventClearInterval+" || hourlyTableClearInterval : "+hourlyTableClearInterval+ " || dailyTableClearInterval : "+dailyTableClearInterval);
		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put("eventClearInterval", eventClearInterval);
		eventMap.put("hourlyTableClearInterval", hourlyTableClearInterval);
		eventMap.put("dailyTableClearInterval", dailyTableClearInterval);
		Map<String, String> messageMap = adminServiceHelper.changeEventClearIntervals(eventMap);
		int responseCode = 200;
		// The helper's map must contain a status entry; a missing one throws a
		// NullPointerException here.
		if(!messageMap.get("status").equals("SUCCESS")) {
			responseCode = 409;
		}
		return Response.status(responseCode).build();
	}
	
	
	/**
	 * Returns a generated API key only when source is "opmanager" and authString matches a value
	 * in the OpManager key map (both compared trimmed and case-insensitively); otherwise the
	 * response holds an empty string.
	 */
	@GET
	@Produces( "application/x-javascript" )
	@Path("/apiKey")
	public JSONWithPadding getOpStorAPIkey(@QueryParam("authString") String authString, @QueryParam("source") String source, @QueryParam("jsoncallback") String callBack) {
		out.info("OpStorSANAdminService.getOpStorApikey] Source ::"+source);
		String apiKey= "";
		APIKeyGenerator generator = new APIKeyGenerator();
		if(source != null && source.trim().equalsIgnoreCase("opmanager")) {
			Map<String, String> opmApiKeys = OpManagerHelperImpl.getOpmApiKeyMap();
			for(Entry<String, String> opmUsers : opmApiKeys.entrySet()) {
				if(authString != null && authString.trim().equalsIgnoreCase(opmUsers.getValue())) {
					try {
						// The key comes from the matched entry's key, not from authString, and the
						// break keeps the first match. If generation throws DataAccessException,
						// the loop moves on to the next entry.
						apiKey = generator.getAPIKey(opmUsers.getKey());
						break;
					} catch (DataAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		String jsonApiKey = commonServiceHelper.generateResponseByType(null, apiKey);
		return CommonServiceHelperImpl.withPadding(jsonApiKey, callBack);
	}
	
}
