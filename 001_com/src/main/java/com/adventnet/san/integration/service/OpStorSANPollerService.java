package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.poller.PollerServiceHelper;
import com.adventnet.san.integration.helper.poller.PollerServiceHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * <p>Poller Service for OpStor integration.</p>
 *
 */
@Path("/poller")
public class OpStorSANPollerService {

	private static Logger out = Logger.getLogger(OpStorSANPollerService.class.getName());
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private PollerServiceHelper pollerService = new PollerServiceHelperImpl();

	/**
	 * <p>Get all devices.</p>
	 * 
	 * @param callBack callBack function.
	 * @return devices name with padding function.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/device")
	public JSONWithPadding getAllDevice(@QueryParam("jsoncallback") String callBack) {

		List<String> deviceList = pollerService.getDeviceList("all");
		out.info("OpStorSANPollerService.getAllDevice] Device List :" + deviceList);
		String response = commonServiceHelper.generateResponseByType(null, deviceList);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * <p>Get device by device type.</p>
	 *
	 * @param deviceType device type. 
	 * @param callBack callBack function.
	 * @return filtered device with padding function.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/device/{deviceType}")
	public JSONWithPadding getDeviceByType(@PathParam("deviceType") String deviceType, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANPollerService.getDeviceByType] Device Type : " + deviceType);
		List<String> deviceList = pollerService.getDeviceList(deviceType);
		out.info("OpStorSANPollerService.getDeviceByType] Device List :" + deviceList);
		String response = commonServiceHelper.generateResponseByType(null, deviceList);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * <p>Get polled object for device.</p>
	 *
	 * @param deviceType device type.
	 * @param deviceName device name for which all polled object to be retrieved.
	 * @param callBack callBack function.
	 * @return polled objects for device.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/device/{deviceType}/{deviceName}")
	public JSONWithPadding getPolledObjectForDevice(@PathParam("deviceType") String deviceType, @PathParam("deviceName") String deviceName, @QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANPollerService.getPolledObjectForDevice] Device Type :" + deviceType + " || Device Name ;" + deviceName);
		List<String> pollNames = pollerService.polledDataList(deviceName);
		out.info("OpStorSANPollerService.getPolledObjectForDevice] Device List :"+ pollNames);
		String response = commonServiceHelper.generateResponseByType(null, pollNames);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * <p>Get properties for polled data.</p>
	 *
	 * @param deviceType device type.
	 * @param deviceName device name.
	 * @param pollName poll name.
	 * @param callBack callBack function.
	 * @return poll based properties.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/device/{deviceType}/{deviceName}/{pollName}")
	public JSONWithPadding getPolledPropByPollName(@PathParam("deviceType") String deviceType, @PathParam("deviceName") String deviceName, @PathParam("pollName") String pollName, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANPollerService.getPolledPropByPollName] Device Type :" + deviceType + " || device Name :" + deviceName + " || poll Name :" + pollName);
		Map<String, Object> pollProperty = pollerService.getPollProperty(deviceName, pollName);
		String response = commonServiceHelper.generateResponseByType(null, pollProperty);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * <p>Updates polled object with the given period, failure threshold
	 * and threshold names.</p>
	 * 
	 * @param deviceType device type.
	 * @param deviceName device name of the polled object.
	 * @param pollName poll name.
	 * @param period poll interval.
	 * @param failureThreshold failure threshold.
	 * @param thresholdName threshold names.
	 * @param callBack callBack function.
	 * @return status. return status 200 if the update reports false and 409 if it reports true.
	 */
	@PUT
	@Produces("application/x-javascript")
	@Consumes("application/x-www-form-urlencoded")
	@Path("/device/{deviceType}/{deviceName}/{pollName}")
	public Response updatePolledData(@PathParam("deviceType") String deviceType, @PathParam("deviceName") String deviceName, @PathParam("pollName") String pollName, @FormParam("period") String period, @FormParam("failureThreshold") String failureThreshold, @FormParam("thresholdName") List<String> thresholdName, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANPollerService.updatePolledData] Device Name:" + deviceName + " || device Type :" + deviceType + " || Failure Threshold :" + failureThreshold);
		out.info("OpStorSANPollerService.updatePolledData] Threshold Names:" + thresholdName );
		Map<String, Object> updateProps = new HashMap<String, Object>();
		updateProps.put("period", period);  //Poll interval period
		updateProps.put("failureThreshold", failureThreshold);
		updateProps.put("thresholdNames", thresholdName);		//Threshold Name
		boolean status = pollerService.updatePolledData(deviceName, pollName, updateProps);
		int responseCode = 200;
		if(status)
			responseCode = 409;
		return Response.status(responseCode).build();
	}

	/**
	 * <p>Get all policy objects.</p>
	 *
	 * @param callBack callBack function.
	 * @return policy objects.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/policy_object")
	public JSONWithPadding getPolicyObjects(@QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANPollerService.getPolicyObjects] Get all policy objects");
		List<String> policyObjects = pollerService.getAllPolicyObjects();
		String resSponse = commonServiceHelper.generateResponseByType(null, policyObjects);
		return CommonServiceHelperImpl.withPadding(resSponse, callBack);
	}

	/**
	 * <p>Get poll objects for policy object.</p>
	 * 
	 * @param policyName policy name.
	 * @param callBack callBack function.
	 * @return poll objects for policy object.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/{policyName}/polleddata")
	public JSONWithPadding getPolledDataForPO(@PathParam("policyName") String policyName, @QueryParam("jsoncallback") String callBack) {
		
		out.info("OpStorSANPollerService.getPolledDataForPO] Policy Name :" + policyName);
		List<String> polledData = pollerService.getAllAssociatedPolledData(policyName);
		String resSponse = commonServiceHelper.generateResponseByType(null, polledData);
		return CommonServiceHelperImpl.withPadding(resSponse, callBack);
	}
}
