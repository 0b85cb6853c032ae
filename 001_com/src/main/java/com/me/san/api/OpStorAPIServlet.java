/*
 * Serves a JSONP API over HTTP. GET is handled exactly like POST, the apiKey parameter is checked
 * through APIKeyGenerator, and the request path supplies a module and an action. getJsonByModule
 * picks a per-module method, which matches the action and calls a static method of another class
 * to build a JSONObject. An unknown module or action leaves the object empty, and doPost turns
 * that into an error entry. Every reply, errors included, is written as the callback name followed
 * by the JSON in parentheses.
 */
package com.me.san.api;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class OpStorAPIServlet extends HttpServlet{
	
	/**
	 * Being static, one logger serves every instance. A local writer in doPost's try block reuses
	 * the name out, so the catch block names the logger as this.out.
	 */
	static Logger out =  Logger.getLogger("com.adventnet.san");
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET requests take the same route, so parameters work the same either way.
		doPost(request, response);
		
	}
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		JSONObject json =  new JSONObject();
		String functionName = request.getParameter("jsoncallback");
		// only plain identifiers are accepted as JSONP callback names
		functionName = (functionName != null && functionName.matches("[\\w$.]+") ? functionName : "response");
		String apiKey = request.getParameter("apiKey");
		StringBuilder sb = new StringBuilder();
		// The callback name and opening parenthesis go in first; the JSON chosen below is appended
		// and the parenthesis is closed after the branch.
		sb.append(functionName+"(");
		try {
			// With an invalid key, no path parsing or dispatch happens, but the error object still
			// goes through the same wrapping and write.
			if(!APIKeyGenerator.getInstance().isAPIKeyValid(apiKey)){
				json.put("Error", "Provide the valid API Key");
			}
			else{
				String uri = request.getRequestURI();
				// The split keeps the leading empty string: "/ctx/api/device/list" gives ["",
				// "ctx", "api", "device", "list"], so index 3 is the module and index 4 is the
				// action. A shorter path throws here and the catch below replies with an error
				// wrapped in the callback.
				String[] str =  uri.split("/", 0);
				String module = str[3];
				String action = str[4];
				json = getJsonByModule(module, action, request);
				// Each dispatch method starts from a new empty object, so a path such as
				// "/ctx/api/device/unknown" reaches this branch with length zero.
				if(json.length()==0){
					json.put("Error", "No data available for this URL");
				}

			}
			sb.append(json);
			sb.append(")");
			response.setContentType("application/json");
			PrintWriter out = response.getWriter();
			out.println(sb.toString());
			out.flush();
		} catch (Exception e) {
			this.out.log(Level.WARNING, "[AddDeviceAction] Exception while sending JSON response", e);
			response.setContentType("application/json");
			PrintWriter writer = response.getWriter();
			// The reply is rebuilt from functionName alone, so anything gathered in sb is dropped.
			// functionName was already limited to word characters, dollar signs and dots.
			writer.println(functionName + "({\"Error\":\"Unable to process the request\"})");
			writer.flush();
		}
	}
	private JSONObject getJsonByModule(String module, String action,HttpServletRequest request)throws Exception {
		
		JSONObject json = new JSONObject();
		// Module names match case-insensitively, so "Device" and "device" reach the same method.
		// Any module outside the five listed returns an empty object.
		if(module.equalsIgnoreCase("discovery")){
			json = getJsonByDiscoveryAction(action,request);
		}
		else if(module.equalsIgnoreCase("device")){
			json = getJsonByDeviceAction(action,request);
			
		}
		else if(module.equalsIgnoreCase("alarm")){
			json = getJsonByAlarmAction(action,request);
			
		}
		else if(module.equalsIgnoreCase("event")){
			json = getJsonByEventAction(action,request);
			
		}
		else if(module.equalsIgnoreCase("reports")){
			json = getJsonByReportAction(action,request);
		}
		
		return json;
	}
	private JSONObject getJsonByDiscoveryAction(String action,HttpServletRequest request) {
		JSONObject json = new JSONObject();
		if(action.equalsIgnoreCase("list")){
			String type = request.getParameter("type");
			if(type!=null){
				json =DevicesApiHandler.getSanDiscoveryParams(type);
			}
			else{
				json =DevicesApiHandler.getSanSeedXML();
			}
		}
		return json;
	}
	private JSONObject getJsonByDeviceAction(String action,HttpServletRequest request) throws Exception{
		JSONObject json = new JSONObject();
		if(action.equalsIgnoreCase("add")){
			json =DevicesApiHandler.addDevice(request);
		}
		else if(action.equalsIgnoreCase("delete")){
			json =DevicesApiHandler.deleteDevice(request);
		}
		else if(action.equalsIgnoreCase("list")){
			json = DevicesApiHandler.getDeviceList ();
		}
		else if(action.equalsIgnoreCase("snapshot")){
			json = SnapshotApiHandler.getSnapshotInfo (request);
		}
		else if(action.equalsIgnoreCase("monitors")){
			String deviceName = request.getParameter("deviceName");
			json = PollApiHandler.getPerformanceMetrics(deviceName);
		}
		
		else if(action.equalsIgnoreCase("license")){
				json =DevicesApiHandler.applyLicense(request);
		}
		else if(action.equalsIgnoreCase("licenseInfo")){
			json =DevicesApiHandler.getLicenseInfo();
		}
	return json;
	}
	private JSONObject getJsonByAlarmAction(String action,HttpServletRequest request) {
		
		JSONObject json = new JSONObject();
		if(action.equalsIgnoreCase("list")){
			String deviceName = request.getParameter("deviceName");
			String actAlarms = request.getParameter("activeAlarms");
			json = AlarmsApiHandler.showAlarms(deviceName,actAlarms);
		}
		
		return json;
	}
	private JSONObject getJsonByEventAction(String action,HttpServletRequest request) {
		JSONObject json = new JSONObject();
		if(action.equalsIgnoreCase("history")){
			String entity = request.getParameter("entity");
			json = EventApiHandler.getEventDetails(entity);
		}
		
		return json;
	}
	private JSONObject getJsonByReportAction(String action,HttpServletRequest request) {
	
		JSONObject json = new JSONObject();
		if(action.equalsIgnoreCase("summary")){
			String type = request.getParameter("type");
			// Putting the literal first keeps a missing type from throwing. Any type other than
			// raid leaves the object empty.
			if("raid".equalsIgnoreCase(type)){
				json = ReportsApiHandler.getRaidReports();
			}
		}
		
		else if(action.equalsIgnoreCase("performance")){
			
			String deviceName = request.getParameter("deviceName");
			json = PerfApiHandler.getPerformanceGraphs(deviceName);
		}
		else if(action.equals("availability")){
			json = PollApiHandler.getAvailabilityReports(request);
		}
		
		
		return json;
	}
	
	

}
