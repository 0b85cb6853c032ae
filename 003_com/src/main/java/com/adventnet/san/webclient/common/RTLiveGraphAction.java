/*
 * Struts action that drives live SNMP graphs for one port, using the `rtgraphaction` parameter to
 * start, stop or refresh a query. It turns the comma-separated `keySelection` into OIDs from
 * `RTGraphAction`'s property set and builds an `SnmpQuery` tied to the HTTP session. It then
 * starts, stops or refreshes that query through `RTGraphsAPI`. Queries are kept in a
 * session-scoped list so later requests can find the stored instance by equality and stop or read
 * it. Start renders empty charts and Refresh plots the collected time/value pairs for each key.
 * Every path copies the request inputs back as attributes for the view, and `pdfFlag` can switch
 * the result to a PDF view.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.rtgraphs.RTGraphsAPI;
import com.adventnet.san.rtgraphs.SnmpQuery;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class RTLiveGraphAction extends CommonAction {
	static Logger out =Logger.getLogger("com.adventnet.san");

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		request.setAttribute("selTab","rtgraphs");
		String pdfFlag=request.getParameter("pdfFlag");
		request.getParameterValues("imagePath");
		String host = (String)request.getParameter("host");
		String parentDevice = (String)request.getParameter("parentDevice");
		String port = (String)request.getParameter("port");
		String portIndex = (String)request.getParameter("portIndex");
		String community = (String)request.getParameter("community");
		String snmpVersion = (String)request.getParameter("snmpVersion");
		String noOfPlots = (String)request.getParameter("noOfPlots");
		String pollingInterval = (String)request.getParameter("pollingInterval");
		String pageRefreshInterval = (String)request.getParameter("pageRefreshInterval");
		String portName = (String)request.getParameter("portName");
		String vend =(String)request.getParameter("vendor");
		// `startingTime` is posted back by the page a Start response rendered. `Long.valueOf`
		// throws `NumberFormatException` if it is present but not numeric, and Refresh later needs
		// it non-null.
		String temstartingTime = (String)request.getParameter("startingTime");
		Long startingTime = null;
		if(temstartingTime != null)

			startingTime = Long.valueOf(temstartingTime);
		
		String portDisName = SanClientUtil.getDisplayName(portName);
		request.setAttribute("portDisName", portDisName);
		// Maps each selectable graph key to an OID template for this device, vendor and port name.
		// The keys in `keySelection` are looked up as property names in this set.
		Properties oidproperties = RTGraphAction.getRTGraphOidProperties(parentDevice, vend, portName);
		List selectedKeyList = new ArrayList();

		// The session id ties the query to this browser session.
		SnmpQuery query = new SnmpQuery(request.getSession().getId());		

		String keySelection = (String) request.getParameter("keySelection");


		// Each key yields one OID. A null `keySelection` leaves the query and `selectedKeyList`
		// empty, so no charts are drawn.
		if (keySelection != null) {
			StringTokenizer token = new StringTokenizer(keySelection, ",");

			while (token.hasMoreTokens()) {
				String key = (String) token.nextToken();
				String oid = oidproperties.getProperty(key);
							
				String deviceName = null;
				deviceName = request.getParameter("parentDevice");
				// Placeholders are filled with the parent device's database id before the
				// DELTARATE tag is stripped. The literal string "null" is treated like an absent
				// parameter.
				if(deviceName != null && (!deviceName.equals("null")))
                        {
                                String deviceID = (String.valueOf(SANDBUtil.getDeviceIdFromMOName(deviceName)));
                                oid = SANDBUtil.substitutePlaceHolders(oid, deviceID);
                        }

				// OIDs wrapped as `$DELTARATE(...)` are unwrapped and registered on the delta-rate
				// lists, and others go on the plain lists. The key joins `selectedKeyList` either
				// way, so chart order follows `keySelection` order.
				if(oid.indexOf("$DELTARATE(") != -1){
					oid = removeDeltaRateTag(oid);
					query.addDeltaRateOid(oid);
					query.addDeltaRateProperty(key);
				}else{
					query.addOid(oid);
					query.addProperty(key);
				}

				selectedKeyList.add(key); 
			}

		}

		query.setCommunity(community);
		query.setHost(host);
		// `Integer.parseInt` throws `NumberFormatException` for a missing or non-numeric `port`,
		// `portIndex`, `snmpVersion`, `noOfPlots` or `pollingInterval`, so each request must carry
		// all five.
		query.setPort(Integer.parseInt(port));
		query.setPortIndex(Integer.parseInt(portIndex));
		query.setSnmpVersion(Integer.parseInt(snmpVersion));
		query.setPortName(portName);
		query.setNoOfPlots(Integer.parseInt(noOfPlots));
		query.setPollingInterval(Integer.parseInt(pollingInterval));

		// The list lives in the session so a query started by one request can be stopped or read
		// by later ones. It is created and stored on first use.
		List snmpQueryList = (List) request.getSession().getAttribute("snmpQueryList");

		if (snmpQueryList == null) {
			snmpQueryList = new ArrayList();
			request.getSession().setAttribute("snmpQueryList", snmpQueryList);
		}

		RTGraphsAPI api = RTGraphsAPI.getInstance();

		String action = (String) request.getParameter("rtgraphaction");

		// No `rtgraphaction` parameter means a fresh start.
		if (action == null) {
			action = "Start";
		}

		if (action.equals("Start")) {
			// Start resets the clock to now, overriding any posted `startingTime`.
			startingTime = new Long(System.currentTimeMillis());
			// `contains` and `indexOf` match by `equals`, so the stored instance the API is
			// running is stopped and dropped, not the freshly built query. This keeps one list
			// entry per matching query.
			if (snmpQueryList.contains(query)) {
				int index = snmpQueryList.indexOf(query);
				SnmpQuery queryToRemove = (SnmpQuery) snmpQueryList.get(index);
				api.stopQuery(queryToRemove);
				snmpQueryList.remove(queryToRemove);
			}
			
			api.startQuery(query);
			out.finest("INSIDE START ");

			snmpQueryList.add(query);

			request.setAttribute("start","true");
			List imageList = new ArrayList();
			int size = selectedKeyList.size();
			// At Start each selected key gets a chart with an empty series, in `keySelection`
			// order.
			for (int i = 0;i < size; i++) {
				String property = (String) selectedKeyList.get(i);
				String label = property;
				// For the LightSand vendor the label gets a unit: keys containing "Rate" are
				// marked Bps and others Bytes. Other vendors show the bare key at Start.
				if (vend.equalsIgnoreCase("LightSand")){
					if(property.indexOf("Rate")!=-1)
					label = property+" (in Bps)";
					else
					label = property+" (in Bytes)";
				} 
				XYSeries xySeries = new XYSeries(label);
				XYSeriesCollection collection = new XYSeriesCollection();
				collection.addSeries(xySeries);
				String image = SanChartUtil.renderGraph(property, collection, request.getSession());
				
				imageList.add(image);
		
			}
			request.setAttribute("imageList",imageList);
			request.setAttribute("plots", "");
			request.setAttribute("totaltime", "");
			request.setAttribute("startingTime", startingTime);
		} else if (action.equals("Stop")) {
			// Stop reuses the image paths the page posted rather than redrawing, and an empty list
			// is used when none are posted. A query not in the list is ignored.
			if (snmpQueryList.contains(query)) {
				int index = snmpQueryList.indexOf(query);
				SnmpQuery queryToRemove = (SnmpQuery) snmpQueryList.get(index);
				out.finest("INSIDE STOP ");
				request.setAttribute("stop","true");
				String[] imagePath = request.getParameterValues("imagePath");
				List imageList = (imagePath != null) ? Arrays.asList(imagePath) : new ArrayList();
				request.setAttribute("imageList",imageList);
				api.stopQuery(queryToRemove);
				snmpQueryList.remove(queryToRemove);
			}

		} else if (action.equals("Refresh")) {
			// Refresh reads values only for a query already started in this session; otherwise no
			// chart attributes are set.
			if (snmpQueryList.contains(query)) {
				int index = snmpQueryList.indexOf(query);
				SnmpQuery queryToRefresh = (SnmpQuery) snmpQueryList.get(index);
				// The table is keyed by graph key. Each entry is a list holding the timestamps at
				// index 0 and the matching values at index 1, both read as Long.
				Hashtable timeValuesTable = api.getValues(queryToRefresh);
				List imageList = new ArrayList();

				int size = selectedKeyList.size();
				int valueSize=0;
				long startTime=0;
				long endTime=0;
				boolean first = true;
				int plotCount = 0;
				
				for (int i = 0;i < size; i++) {
					String property = (String) selectedKeyList.get(i);
					List timeValueList = (List) timeValuesTable.get(property);
					List timeList = (List) timeValueList.get(0);
					List valueList = (List) timeValueList.get(1);
					valueSize = valueList.size();
					// `plotCount` is the number of keys in the table, not the number of samples.
					plotCount= timeValuesTable.size();
					// Elapsed time runs from the posted `startingTime`, so Refresh needs that
					// parameter.
					startTime = startingTime.longValue();
					endTime = System.currentTimeMillis();

					// Non-LightSand keys get a bps label on refresh, while LightSand keys get Bps
					// or Bytes as at Start.
					String label = property+" (in bps)";
					if (vend.equalsIgnoreCase("LightSand")) {
						if(property.indexOf("Rate") != -1){
							label = property+" (in Bps)";
						} else {
							label = property+" (in Bytes)";
						}
					} 
					XYSeries xySeries = new XYSeries(label);

					// `Double.MIN_VALUE` is the smallest positive double, so a series of only
					// zeros or negatives leaves `max` at that tiny value. `max` is handed to
					// `renderGraph` along with the series.
					double max = Double.MIN_VALUE;
					for (int j=0; j<valueSize; j++) {
						Long time  = (Long) timeList.get(j);
						Long value = (Long) valueList.get(j);
						double dblValue = value.doubleValue();

						if (max<dblValue) {
							max = dblValue;
						}
						xySeries.add(time.doubleValue(), dblValue);

					}			

					XYSeriesCollection collection = new XYSeriesCollection();
					collection.addSeries(xySeries);
					String image = SanChartUtil.renderGraph(property, collection, request.getSession(), max);
					imageList.add(image);
				}
				request.setAttribute("refresh","true");
				request.setAttribute("imageList",imageList);
				request.setAttribute("plots", plotCount + "");
				request.setAttribute("totaltime", ClientStore.getTimeRepresentationString(endTime-startTime,true));
				
				// Integer division truncates to whole seconds, so 90500 ms elapsed gives 90.
				int durationInSeconds = (int)((endTime-startTime)/1000);
				request.setAttribute("totaltimeInMillis", new Integer(durationInSeconds));
				request.setAttribute("startingTime", startingTime);

			}
		}

		// `keyList` is set as an empty list. The attributes after it echo the request inputs and
		// the query's OID list for the view.
		List keyList = new ArrayList();
        request.setAttribute("keyList",keyList);
		request.setAttribute("selectedKeyList", selectedKeyList);
		request.setAttribute("oidList", query.getOidList());
		request.setAttribute("vendor",vend);
		request.setAttribute("community",community);
		request.setAttribute("host",host);
		request.setAttribute("port",port);
		request.setAttribute("portIndex",portIndex);
		request.setAttribute("snmpVersion",snmpVersion);
		request.setAttribute("portName",portName);
		request.setAttribute("noOfPlots",noOfPlots);
		request.setAttribute("pollingInterval",pollingInterval);
		request.setAttribute("pageRefreshInterval",pageRefreshInterval);
		request.setAttribute("keySelection",keySelection);
		request.setAttribute("parentDevice",parentDevice);
		request.setAttribute("pinterval_text","Polling interval "+pollingInterval+"  secs Page refresh interval "+pageRefreshInterval+"  secs");	
		
		// With `pdfFlag=true` the posted image paths feed the PDF. Any exception in this block is
		// logged, and the success forward is returned instead of `pdfview`.
		if(pdfFlag != null && pdfFlag.equals("true")){
			try {
				String[] imagePath = request.getParameterValues("imagePath");
				request.setAttribute("imagePath",Arrays.asList(imagePath));
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
				request.setAttribute("pdfFile",pdfFileName);
				return mapping.findForward("pdfview");
			} catch (Exception exp) {
					out.throwing("RTLiveGraphAction","execute",exp);
			}
			
		}
		return mapping.findForward("success");
	}
	/**
	* This method removes the $DELTARATE from the oid String and returns the new string
	*@param oid original string from properties
	*@return val the new string
	*/
	private String removeDeltaRateTag(String oid){
			
		// Drops the first character, then the first "DELTARATE", then the first and last
		// characters left. For example "$DELTARATE(1.3.6)" becomes "DELTARATE(1.3.6)", then
		// "(1.3.6)", then "1.3.6". The tag must therefore sit at the very start of the string.
		String val = oid;
		int delPos = oid.indexOf("$DELTARATE(");
		if(delPos != -1){
			val = oid.substring(1,val.length());
			val = val.replaceFirst("DELTARATE","");
			val = val.substring(1,val.length() - 1);
		}
		
		return val;
	}
}
