/*
 * A JAX-RS resource at /admin/setting for proxy settings, the reporting preference and license
 * details. Both PUT endpoints build a string map from form fields and pass it to
 * AdminSettingsHelper. A true result gives 200; false, or an exception caught in the method, gives
 * 409. The license GET reads evaluation data from the Wield singleton and returns it as JSONP.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.admin.AdminSettingsHelper;
import com.adventnet.san.integration.helper.admin.AdminSettingsHelperImpl;
import com.adventnet.tools.prevalent.Wield;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/admin/setting")
public class OpStorSANAdminSettingService {
	private AdminSettingsHelper adminSettingsHelper = new AdminSettingsHelperImpl();
	private static Logger out = Logger.getLogger(OpStorSANAdminSettingService.class.getName());
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	
	/**
	 * proxyType selects which helper method runs. username and password are always in the map, and
	 * each type adds its own keys; noProxy calls a helper method that takes no map at all.
	 */
	@PUT
	@Produces( "application/x-javascript" )
	@Consumes( MediaType.APPLICATION_FORM_URLENCODED )
	@Path("/proxy/{proxyType}")
	public Response updateProxySettings(@PathParam("proxyType") String proxyType,@FormParam("isAuthenticationRequired") String isAuthRequired, @FormParam("username") String username, @FormParam("password") String password, @FormParam("autoProxyAuth") String autoProxyAuth,  @FormParam("httpsProxyAuth") String httpsProxyAuth,  @FormParam("systemProxyAuth") String systemProxyAuth,  @FormParam("hostName") String hostName,  @FormParam("proxyPort") String proxyPort,  @FormParam("pacURL") String pacURL)
	{
		out.info("[OpStorSANAdminSettingService.updateProxySettings] Proxy Type :"+proxyType+" || User Name :"+ username);
		Map<String, String> propMap = new HashMap<String, String>();
		propMap.put("username", username);
		propMap.put("password", password);
		boolean isSaved = false;
		try {
			// A null or blank proxyType, or a value matching none of the five names, leaves
			// isSaved false and so answers 409.
			if(proxyType != null && proxyType.trim().length() > 0) {
				if(proxyType.equalsIgnoreCase("noProxy")) {
					isSaved = adminSettingsHelper.updateProxyByNoProxy();
				} else if(proxyType.equalsIgnoreCase("autoDetect")) {
					propMap.put("autoProxyRequiresAuthentication", autoProxyAuth);
					isSaved = adminSettingsHelper.updateProxyAutoDetect(propMap);
				} else if(proxyType.equalsIgnoreCase("systemProxy")) {
					propMap.put("systemProxyRequiresAuthentication", systemProxyAuth);
					isSaved = adminSettingsHelper.updateProxyBySystem(propMap);
				} else if(proxyType.equalsIgnoreCase("httpsProxy")) {
					propMap.put("httpsProxyRequiresAuthentication", httpsProxyAuth);
					// The map key is lowercase "hostname" even though the form field is hostName;
					// the helper reads it under this key.
					propMap.put("hostname", hostName);
					propMap.put("proxyPort", proxyPort);
					isSaved = adminSettingsHelper.updateProxyUsingSecureWeb(propMap);
				} else if(proxyType.equalsIgnoreCase("proxyAutoConfig")) {
					propMap.put("pacURL", pacURL);
					isSaved = adminSettingsHelper.updateProxyUsingAutoProxyConfig(propMap);
				}
			} else {
				isSaved = false;
				out.info("OpStorSANAdminSettingService.updateProxySettings] Proxy type is null");
			}
			
		} catch (Exception e) {
			out.warning("OpStorSANAdminSettingService.updateProxySettings] Exception while updating the proxy : "+e.getMessage());
			e.printStackTrace();
			isSaved = false;
		}
		// Exceptions are already folded into isSaved = false, so only 200 or 409 can be returned.
		int responseCode = isSaved?200:409;
		return Response.status(responseCode).build();
	}
	
	
	/**
	 * Forwards isReportingEnabled as given, null included, and answers 200 when the helper reports
	 * the update or 409 on false or an exception.
	 */
	@PUT
	@Produces( "application/x-javascript" )
	@Consumes( MediaType.APPLICATION_FORM_URLENCODED )
	@Path("/preference")
	public Response updateUserPreference(@FormParam("isReportingEnabled") String isReportingEnabled) {
		out.info("OpStorSANAdminSettingService.updateUserPreference] Is Reporting Enabled :"+isReportingEnabled);
		Map<String, String> preferenceMap = new HashMap<String, String>();
		boolean isUpdated = false;
		try {
			preferenceMap.put("isReportingEnabled", isReportingEnabled);
			isUpdated = adminSettingsHelper.updateUserPreference(preferenceMap);
		} catch (Exception e) {
			out.warning("OpStorSANAdminSettingService.updateUserPreference] Exception while updating the user preference :message "+e.getMessage());
			e.printStackTrace();
			isUpdated = false;
		}
		int responseCode = isUpdated?200:409;
		return Response.status(responseCode).build(); 
	}
	
	
	/**
	 * Returns evaluation days and expiry date under "model", with status SUCCESS, or FAILURE plus
	 * the exception's message when the Wield lookup throws.
	 */
	@GET
	@Produces( "application/x-javascript" )
	@Path("/license")
	public JSONWithPadding getLicenseDetails( @QueryParam("jsoncallback") String callBack) {
		out.info("OpStorSANAdminSettingService.getLicenseDetails] License Details");
		Map<String, String> licenseDetails = new HashMap<String, String>();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try  {
			Wield w  = Wield.getInstance();
			long evaluationDays = w.getEvaluationDays();
			String exipryDate = w.getEvaluationExpiryDate();
			out.info("OpStorSANAdminSettingService.getLicenseDetails] Evaluation Days :"+evaluationDays+" || Expiry Date :"+exipryDate);
			// Both values are stored as strings; for example 30 evaluation days becomes "30".
			licenseDetails.put("evaluationDays", evaluationDays+"");
			licenseDetails.put("expiryDate", exipryDate);
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-017 - License Information retrieved successfully");
		} catch(Exception e) {
			out.warning("OpStorSANAdminSettingService.getLicenseDetails] Exception while fetching the license details :"+e.getMessage());
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription", "ERR-017 -Error while retrieving  license Information "+e.getLocalizedMessage());
		}
			
		// model is always present: on failure it holds only the entries put before the exception,
		// or none.
		dataMap.put("model", licenseDetails);
		String response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}
	
	
}
