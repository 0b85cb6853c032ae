/*
 * Builds two pie chart images that summarise every row of the Alert table, one by device category
 * and one by severity, and stores their image paths in the request for the page to render. One
 * pass over the rows fills eleven counters. These become parallel value and label lists for each
 * chart, plus a table linking each label to a URL, and are handed to SanChartUtil. If anything
 * fails, the catch still sets both attributes, so the page always gets a path, with notfound.png
 * as the fallback.
 */
package com.adventnet.san.webclient.fault;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FaultChartUtility {
	static Logger out = Logger.getLogger("com.adventnet.san");

	public void generateAlarmSeverityPieChart(HttpServletRequest aRequest,
			HttpServletResponse aResponse) {
		Font font = new Font("SansSerif", Font.PLAIN, 11);
		// Fallback paths, kept when chart generation stops before the matching image is created.
		String typeImagePath = "notfound.png";
		String statusImagePath = "notfound.png";
		List pieValueList1 = new ArrayList();
		List pieTypeList1 = new ArrayList();
		List pieValueList2 = new ArrayList();
		List pieTypeList2 = new ArrayList();
		int raidCount = 0;
		int tapeDriveCount = 0;
		int tapeLibraryCount = 0;
		int hbaCount = 0;
		int hostCount = 0;
		int fcSwitchCount = 0;
		int criticalCount = 0;
		int majorCount = 0;
		int minorCount = 0;
		int warningCount = 0;
		int clearCount = 0;
		// Localized device type names; they label the category chart and decide which rows count
		// toward the severity totals.
		String[] sanDeviceTypes = ClientStore.getSanDeviceTypes(aRequest.getLocale());
		int sanDeviceTypesLength = sanDeviceTypes.length;
		try {
			DataObject alertDO = DataAccess.get("Alert", (Row)null);
			Iterator alertIter = alertDO.getRows("Alert");
			while (alertIter.hasNext()) {
				Row row = (Row) alertIter.next();
				// A row with a null SEVERITY or CATEGORY throws here, which abandons both charts.
				// The catch then sets both request attributes, with notfound.png for any missing image.
				Integer severityVal = (Integer) row.get("SEVERITY");
				int severity = severityVal.intValue();
				String type = (String) row.get("CATEGORY");
				// severities: 1 critical, 2 major, 3 minor, 4 warning, 5 clear
				if ((severity == 1)
						|| (severity == 2)
						|| (severity == 3)
						|| (severity == 4)
						|| (severity == 5)) {
					if (type.equalsIgnoreCase(ClientStore.RAID)) {
						++raidCount;
					} else if (type.equalsIgnoreCase(ClientStore.TAPEDRIVE)) {
						++tapeDriveCount;
					} else if (type.equalsIgnoreCase(ClientStore.TAPELIBRARY)) {
						++tapeLibraryCount;
					} else if (type.equalsIgnoreCase(ClientStore.HBA)) {
						++hbaCount;
					} else if (type.equalsIgnoreCase(ClientStore.HOST)) {
						++hostCount;
					} else if (type.equalsIgnoreCase(ClientStore.FCSWITCH)) {
						++fcSwitchCount;
					}
				}
				// Severity totals count only rows whose category equals, ignoring case, one of the
				// localized device types. A row with severity 3 and a listed category adds one to
				// minorCount, while an unlisted category adds nothing.
				boolean contains = false;
				for (int i = 0; i < sanDeviceTypesLength; i++) {
					if (type.equalsIgnoreCase(sanDeviceTypes[i])) {
						contains = true;
					}
				}
				if (contains) {
					if (severity == 5) {
						++clearCount;
					} else if (severity == 4) {
						++warningCount;
					} else if (severity == 3) {
						++minorCount;
					} else if (severity == 2) {
						++majorCount;
					} else if (severity == 1) {
						++criticalCount;
					}
				}
			}
			Hashtable pieUrlTable1 = new Hashtable();
			Hashtable pieUrlTable2 = new Hashtable();
			for (int i = 0; i < sanDeviceTypesLength; i++) {
				String device = sanDeviceTypes[i];
				pieTypeList1.add(device);
				// Each category slice links to the alarm view filtered by that device name.
				pieUrlTable1.put(device, "alarms.do?method=viewAlarms&view=" + device);
			}
			// Values are appended in a fixed device order, whatever order getSanDeviceTypes lists
			// its names in.
			pieValueList1.add(new Integer(raidCount));
			pieValueList1.add(new Integer(tapeDriveCount));
			pieValueList1.add(new Integer(tapeLibraryCount));
			pieValueList1.add(new Integer(hbaCount));
			pieValueList1.add(new Integer(hostCount));
			pieValueList1.add(new Integer(fcSwitchCount));
			ResourceBundle bundle = ResourceBundle.getBundle("Common", aRequest.getLocale());
			String[] status = { bundle.getString("opstor.common.severity.critical"),
			bundle.getString("opstor.common.severity.major"),
			bundle.getString("opstor.common.severity.minor"),
			bundle.getString("opstor.common.severity.warning"),
			bundle.getString("opstor.common.severity.clear") };
			for(int i=0; i<status.length; i++) {
				pieTypeList2.add(status[i]);
				// View numbers are the position plus one, so critical links to view=1 and clear to
				// view=5, which match the severity codes counted above.
				pieUrlTable2.put(status[i], "alarms.do?method=viewAlarms&view=" + (i+1));
			}
			// Severity values go in the same critical-to-clear order as the status labels.
			pieValueList2.add(new Integer(criticalCount));
			pieValueList2.add(new Integer(majorCount));
			pieValueList2.add(new Integer(minorCount));
			pieValueList2.add(new Integer(warningCount));
			pieValueList2.add(new Integer(clearCount));
			out.finest(" pieValueList2 " + pieValueList2);
			out.finest(" pieValueList1 " + pieValueList1);
			typeImagePath = SanChartUtil.getPieChartImage(pieValueList1, pieTypeList1,
					SanChartUtil.PIE_CHART_COLORS, aRequest, aResponse, pieUrlTable1,
					225, 125, font);
			// Both charts use the same size arguments and font; the severity chart uses its own
			// colour set.
			statusImagePath = SanChartUtil.getPieChartImage(pieValueList2, pieTypeList2,
					SanChartUtil.PIE_CHART_SEVERITY_ALL_COLORS, aRequest, aResponse, pieUrlTable2,
					225, 125, font);
			// The attributes are set here when both images were produced; otherwise the catch sets them.
			aRequest.setAttribute("typeImagePath", typeImagePath);
			aRequest.setAttribute("statusImagePath", statusImagePath);
		} catch (Exception ee) {
			out.throwing("FaultChartUtility", "generateAlarmSeverityPieChart", ee);
			out.log(Level.WARNING, "Could not build alert pie charts", ee);
			// If only the second chart fails, typeImagePath still holds the first image while
			// statusImagePath stays notfound.png.
			aRequest.setAttribute("typeImagePath", typeImagePath);
			aRequest.setAttribute("statusImagePath", statusImagePath);
		}
	}
}
