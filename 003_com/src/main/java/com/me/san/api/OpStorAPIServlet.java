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

/**
 * Servlet API for OpStor.
 */
public class OpStorAPIServlet extends HttpServlet {

    /**
     * The local PrintWriter in doPost is also named out, so that method refers to this logger by
     * its class-qualified name.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Do Get.
     * 
     * @param request
     *        servlet request
     * @param response
     *        servlet response
     * @throws ServletException servlet exception
     * @throws IOException I/O Exception
     */
    public void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        // GET and POST are handled the same way.
        doPost(request, response);
    }

    /**
     * Do Post.
     * 
     * @param request
     *        servlet request
     * @param response
     *        servlet response
     * @throws ServletException servlet exception
     * @throws IOException I/O Exception
     */
    public void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException,
            IOException {
        StringBuilder sb;
        JSONObject json = new JSONObject();
        String functionName = request.getParameter("jsoncallback");
        // Only plain identifiers are accepted as JSONP callback names
        functionName = functionName != null && functionName.matches("[A-Za-z_$][A-Za-z0-9_$.]*") ? functionName : "response";
        String apiKey = request.getParameter("apiKey");
        sb = new StringBuilder();
        // The reply always has the form callback(json). This includes the API-key error and the
        // "no data" error.
        sb.append(functionName + "(");
        try {
            // API authenticity check.

            if (!(APIKeyGenerator.getInstance().isAPIKeyValid(apiKey))) {
                // An invalid or missing key still produces a normal JSONP reply with only an
                // "Error" field.
                json.put("Error", "Provide the valid API Key");

            }
            else {
                final String uri = request.getRequestURI();
                // Module and action are path segments 3 and 4. For example, "/ctx/api/device/list"
                // splits to ["", "ctx", "api", "device", "list"], giving module "device" and
                // action "list". A URI with fewer segments throws, and that exception is caught
                // below.
                final String[] parts = uri.split("/", 0);
                final String module = parts[3];
                final String action = parts[4];
                json = getJsonByModule(module, action, request);

                // An unknown module or action falls through as an empty object and is reported
                // here.
                if (json.length() == 0) {
                    json.put("Error", "No data available for this URL");
                }
            }
            // Output is written only after the whole result is built. Any earlier exception skips
            // the write; the failure is logged and an error reply is sent instead.
            sb.append(json);
            sb.append(")");
            response.setContentType("application/json");
            final PrintWriter out = response.getWriter();
            out.println(sb.toString());
            out.flush();
        }
        catch (final Exception e) {
            OpStorAPIServlet.out.log(Level.WARNING, "[AddDeviceAction] Exception while sending JSON response", e);
            response.setContentType("application/json");
            final PrintWriter errOut = response.getWriter();
            errOut.println(functionName + "({\"Error\":\"Unable to process the request\"})");
            errOut.flush();
        }
    }

    /**
     * Gets the module to access
     * @param module The Module
     * @param action Action to be performed for the module
     * @param request servlet request
     * @return Data for the request
     */
    private JSONObject getJsonByModule(String module, String action, HttpServletRequest request) throws Exception {
        // Modules are matched without regard to case. An unmatched module returns an empty object.
        JSONObject json = new JSONObject();
        if (module.equalsIgnoreCase("discovery")) {
            json = getJsonByDiscoveryAction(action, request);
        }
        else if (module.equalsIgnoreCase("device")) {
            json = getJsonByDeviceAction(action, request);
        }
        else if (module.equalsIgnoreCase("alarm")) {
            json = getJsonByAlarmAction(action, request);
        }
        else if (module.equalsIgnoreCase("event")) {
            json = getJsonByEventAction(action, request);
        }
        else if (module.equalsIgnoreCase("reports")) {
            json = getJsonByReportAction(action, request);
        }
        return json;
    }
    
    /**
     * This method is to do the following discovery action . 
     * @param action discovery action
     * @param request servlet request
     * @return Data for the action
     */
    private JSONObject getJsonByDiscoveryAction(String action, HttpServletRequest request) {
        JSONObject json = new JSONObject();
        if (action.equalsIgnoreCase("list")) {
            String type = request.getParameter("type");
            // If "type" is given, the discovery parameters for that type are returned. Without it,
            // the seed XML is returned.
            json = (type != null) ? DevicesApiHandler.getSanDiscoveryParams(type) : DevicesApiHandler.getSanSeedXML();
        }
        return json;
    }

    /**
     * This method is to do the following device .
     * @param action device action
     * @param request servlet request
     * @return Data for the action
     * @throws Exception on failure of the device action
     */
    private JSONObject getJsonByDeviceAction(String action, HttpServletRequest request) throws Exception {
        JSONObject json = new JSONObject();
        if (action.equalsIgnoreCase("add")) {
            json = DevicesApiHandler.addDevice(request);
        }
        else if (action.equalsIgnoreCase("delete")) {
            json = DevicesApiHandler.deleteDevice(request);
        }
        else if (action.equalsIgnoreCase("list")) {
            json = DevicesApiHandler.getDeviceList();
        }
        else if (action.equalsIgnoreCase("snapshot")) {
            json = SnapshotApiHandler.getSnapshotInfo(request);
        }
        else if (action.equalsIgnoreCase("monitors")) {
            String deviceName = request.getParameter("deviceName");
            json = PollApiHandler.getPerformanceMetrics(deviceName);
        }
        else if (action.equalsIgnoreCase("license")) {
            json = DevicesApiHandler.applyLicense(request);
        }
        return json;
    }

    /**
     * This method is to do the following Alarm Action . 
     * @param action alarm action
     * @param request servlet request
     * @return Data for the action
     */
    private JSONObject getJsonByAlarmAction(String action, HttpServletRequest request) {
        JSONObject json = new JSONObject();
        if (action.equalsIgnoreCase("list")) {
            String deviceName = request.getParameter("deviceName");
            String actAlarms = request.getParameter("activeAlarms");
            json = AlarmsApiHandler.showAlarms(deviceName, actAlarms);
        }
        return json;
    }

    /**
     * This method is to do the following Event . 
     * @param action event action
     * @param request servlet request
     * @return Data for the action
     */
    private JSONObject getJsonByEventAction(String action, HttpServletRequest request) {
        JSONObject json = new JSONObject();
        if (action.equalsIgnoreCase("history")) {
            String entity = request.getParameter("entity");
            json = EventApiHandler.getEventDetails(entity);
        }
        return json;
    }

    /**
     * This method is to do the following Reports Action . 
     * @param action report action
     * @param request servlet request
     * @return Data for the action
     */
    private JSONObject getJsonByReportAction(String action, HttpServletRequest request) {
        JSONObject json = new JSONObject();
        if (action.equalsIgnoreCase("summary")) {
            String type = request.getParameter("type");
            // A summary request must include "type". Only "raid" yields data.
            if ("raid".equalsIgnoreCase(type)) {
                json = ReportsApiHandler.getRaidReports();
            }
        }
        else if (action.equalsIgnoreCase("performance")) {
            String deviceName = request.getParameter("deviceName");
            json = PerfApiHandler.getPerformanceGraphs(deviceName);
        }
        else if (action.equals("availability")) {
            json = PollApiHandler.getAvailabilityReports(request);
        }
        return json;
    }
}
