/*
 * Builds a storage network summary report covering switches, RAID arrays, tape libraries, hosts
 * and HBAs, and stores it as request attributes for a Struts view; it can also email, schedule or
 * export that report. fetchSummaryReport first sets the static widget flags from the request, then
 * calls the five static getters. Each getter rebuilds its own static list and count from a list of
 * device names and per-device property lookups, and most of them end the list with a "Total" row.
 * Because every result lives in a static field, later non-policy requests reuse the lists built by
 * the first full-page run. The widget flags must be set before the getters run, because the
 * getters read them to decide whether to rebuild.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * Functions of this action class:
 * 1) Fetching and populating the data for the summary report
 * 2) Handling the export request for the summary report
 */
public class SummaryReportAction extends DispatchAction {
	
	/**
	 * Every warning below goes to this logger; most of the catch blocks also print the stack trace
	 * and then carry on with the next device.
	 */
	public static Logger out = 
			Logger.getLogger("com.adventnent.san.webclient.reports.SummaryReportAction");
	
	// Layout file needed for generating the pdf file for summary report
	public static String layout = "/webclient/common/conf/pdflayouts/reports/SummaryReportsLayout.xml";
	
	/**
	 * Filled by setReportGenTime. It stays empty until the first generation, and cached requests
	 * keep showing the time of the run that built the cached lists.
	 */
	public static String reportGenerationTime = "";
	/**
	 * Each count/list pair is rebuilt by its getter. A count is the size of the device name list,
	 * not the number of rows: devices whose lookups fail are left out of the list, but they still
	 * count, and the Total row adds one extra row.
	 */
	public static int switchCount = 0;
	public static ArrayList switchSummaryList = new ArrayList();
	public static int raidCount = 0;
	public static ArrayList allStorageArrayList = new ArrayList();
	public static int libraryCount = 0;
	public static ArrayList allTapeLibraryList = new ArrayList();
	public static int hostCount = 0;
	public static ArrayList allHostList = new ArrayList();
	public static int hbaCount = 0;
	public static ArrayList allHBAList = new ArrayList();
	
	/**
	 * Set again on every fetchSummaryReport call and read by the getters. While a widget is shown,
	 * only the getter whose category matches rebuilds; the other getters return their previous
	 * lists untouched.
	 */
	public static boolean isWidget = false;
	public static String widgetCategory = "";
	/**
	 * Only a non-widget, non-policy run sets this to true, and nothing in this class sets it back
	 * to false. From then on, ordinary requests serve the cached static lists instead of querying
	 * the devices.
	 */
	private static boolean fullReportGenerated = false;

	/**
	 * Collates the data required for the summary report (switches, RAIDs, tape libraries,
	 * hosts and HBAs) and handles the email, schedule and export actions.
	 */
	public synchronized ActionForward fetchSummaryReport(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception{
		
		//Check if accessed by widget view or summary view
		isWidget = "true".equalsIgnoreCase(request.getParameter("isWidget"));
		// The category parameter may be absent. A null category matches no getter, because each
		// getter calls equalsIgnoreCase on its literal, so on a widget request nothing is rebuilt.
		widgetCategory = request.getParameter("category");
		
		// These attributes tell the view to render one category at half width.
		if(isWidget){
			request.setAttribute("isWidget", "true");
			request.setAttribute("showWidget", widgetCategory);
			request.setAttribute("widgetWidth", "50%");
		}
		
		// when invoked by policy (or in IT360), the report data is always regenerated
		String policyInvoked = IT360EditionUtil.isIT360() ? "true" : (String) request.getAttribute("policy");
		// In the IT360 edition the value is forced to "true". Otherwise a request attribute takes
		// priority, and the request parameter is used only when that attribute is absent.
		if (policyInvoked == null) {
			policyInvoked = request.getParameter("policy");
		} 
		// A policy-driven request always rebuilds all data and never touches fullReportGenerated,
		// so it neither fills nor uses the cache for ordinary requests.
		if (policyInvoked != null && policyInvoked.equals("true")) {
			setReportGenTime();
			request.setAttribute("SWITCH_LIST", getSwitchSummaryList());
			request.setAttribute("RAID_LIST", getRaidSummaryList());
			request.setAttribute("LIBRARY_LIST", getLibrarySummaryList());
			request.setAttribute("HOST_LIST", getHostSummaryList());
			request.setAttribute("HBA_LIST", getHBASummaryList());
			request.setAttribute("SWITCH_COUNT", new Integer(switchCount));
			request.setAttribute("RAID_COUNT", new Integer(raidCount));
			request.setAttribute("LIBRARY_COUNT", new Integer(libraryCount));
			request.setAttribute("HOST_COUNT", new Integer(hostCount));
			request.setAttribute("HBA_COUNT", new Integer(hbaCount));
			request.setAttribute("REPORT_GEN_TIME", reportGenerationTime);
		}else{
			// Collates information until the first full summary hit and returns the saved value for the sequential hits
			if(!fullReportGenerated) {
				// First ordinary request: the lists are built from the devices. The generation
				// time is taken before the getters run, so it marks the start of collection.
				setReportGenTime();
				request.setAttribute("SWITCH_LIST", getSwitchSummaryList());
				request.setAttribute("RAID_LIST", getRaidSummaryList());
				request.setAttribute("LIBRARY_LIST", getLibrarySummaryList());
				request.setAttribute("HOST_LIST", getHostSummaryList());
				request.setAttribute("HBA_LIST", getHBASummaryList());
				// A widget run rebuilds only one category, so it must not mark the report as
				// complete. If it did, later full-page requests would reuse the other categories'
				// lists, which could be stale or empty.
				if (!isWidget) {
					fullReportGenerated = true;
				}
			} else {
				// Cached path: the list objects last built by the getters are handed out as they
				// are, with no new device queries.
				request.setAttribute("SWITCH_LIST", switchSummaryList);
				request.setAttribute("RAID_LIST", allStorageArrayList);
				request.setAttribute("LIBRARY_LIST", allTapeLibraryList);
				request.setAttribute("HOST_LIST", allHostList);
				request.setAttribute("HBA_LIST", allHBAList);
			}
			// Counts come from the static fields in both branches, so on the cached path they
			// match the run that built the lists.
			request.setAttribute("SWITCH_COUNT", new Integer(switchCount));
			request.setAttribute("RAID_COUNT", new Integer(raidCount));
			request.setAttribute("LIBRARY_COUNT", new Integer(libraryCount));
			request.setAttribute("HOST_COUNT", new Integer(hostCount));
			request.setAttribute("HBA_COUNT", new Integer(hbaCount));
			request.setAttribute("REPORT_GEN_TIME", reportGenerationTime);
		}
				
		// Without an action parameter the method just forwards to the view. EMAIL, SCHEDULE and
		// PDF/CSV/XLS are the actions handled here; any other value also falls through to the
		// view.
		String action = request.getParameter("action");
		if (action != null) {
			if (action.equals("EMAIL")) {
				// Each mail field is read from a request attribute first and from the request
				// parameter only when the attribute is null. This lets an internal caller, such as
				// a scheduler, supply values without a form.
				String fromAddr = (String) request.getAttribute("FROM_ADDR");
				if (fromAddr == null) {
					fromAddr = request.getParameter("FROM_ADDR");
				}
				String toAddr = (String) request.getAttribute("TO_ADDR");
				if (toAddr == null) {
					toAddr = request.getParameter("TO_ADDR");
				}
				String subject = (String) request.getAttribute("SUBJECT");
				if (subject == null) {
					subject = request.getParameter("SUBJECT");
				}
				String bodyCont = (String) request.getAttribute("BODY_CONTENT");
				if (bodyCont == null) {
					bodyCont = request.getParameter("BODY_CONTENT");
				}
				String fileFormat = (String) request.getAttribute("FILE_FORMAT");
				if (fileFormat == null) {
					fileFormat = request.getParameter("FILE_FORMAT");
				}
				// Properties extends Hashtable, so a null value passed to put throws
				// NullPointerException. If any mail field is missing from both sources, that
				// exception leaves the method before the export runs.
				Properties mailProps = new Properties();
				mailProps.put("FROM_ADDR", fromAddr);
				mailProps.put("TO_ADDR", toAddr);
				mailProps.put("SUBJECT", subject);
				mailProps.put("BODY_CONTENT", bodyCont);
				String fileName = null;
				// exporting the report to the requested format 
				try {
					// Any Throwable from the export is logged and swallowed, which leaves fileName
					// null. The mail step below checks for that and skips sending.
					fileName = ReportsUtil.exportAs(fileFormat, form, layout,
							request);
				} catch (Throwable e) {
					out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception occured while exporting report. Message :: " + e.getMessage());
					e.printStackTrace();
				}
				// path of the exported file
				mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir
						+ File.separator + fileName);
				// mail sending support
				String message = "failure";
				// The mail is sent only when the export produced a non-empty file name. Otherwise
				// the reported outcome stays "failure".
				try {
					if(fileName != null && !fileName.equals("")) {
						SANDBUtil.sendMail(mailProps);
						message = "success";
					}
				} catch (Exception e) {
					e.printStackTrace();
					// An exception whose message contains the mail-server-not-configured text is
					// reported as a distinct outcome. Any other mail exception leaves "failure".
					if (e.getMessage() != null && 
							e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
						message = "mail server not configured";
					}
				}
				// The outcome travels back to the caller in a "message" response header rather
				// than as a page.
				response.setHeader("message", message);
				return mapping.findForward(null);
			} else if (action.equals("SCHEDULE")) {
				// scheduling support
				ReportsUtil.createScheduler(request, response);
				// The scheduler reads whatever it needs from the request and writes its own
				// response, and the method returns at once.
				return mapping.findForward(null);
			} else if (action.equals("PDF") || action.equals("CSV")
					|| action.equals("XLS")) {
				// A successful export forwards to "pdfview" with the file name in the request. If
				// the export fails, the method falls through to the normal summary forward below.
				String fileName = null;
				try {
					fileName = ReportsUtil.exportAs(action, form, layout,
							request);
					// sets the name of the exported file for the view
					request.setAttribute("pdfFile", fileName);
					return mapping.findForward("pdfview");
				} catch (Exception e) {
					out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to export the summary report");
					e.printStackTrace();
				}
			}
		}
		/** returning the appropriate page as per the need*/
		if(isWidget){
			// Widget requests go to the compact reports view, and all other requests go to the
			// full summary page.
			return mapping.findForward("summaryReportsView");
		}else{
			return mapping.findForward("summaryPage");
		}
	}
	
	/**
	 * returns the switch summary list 
	 */
	public static ArrayList getSwitchSummaryList() throws Exception{
		// The list is rebuilt for a full report or for the "switch" widget. For any other widget
		// category, the previous static list is returned unchanged.
		if(!isWidget || (isWidget && "switch".equalsIgnoreCase(widgetCategory))){
			// instantiating 
			switchSummaryList = new ArrayList();
			// Per-switch counters are reset for each switch. The sums add up every processed
			// switch for the Total row.
			List switchList = null;
			int operationalPortCount = 0;
			int problematicPortCount = 0;
			int unusedPortCount = 0;
			int connectedPortCount = 0;
			int totalPortCount = 0;
			// summation 
			int sumOfOperPort = 0;
			int sumOfProbPort = 0;
			int sumOfUnusedPort = 0;
			int sumOfConnPort = 0;
			int sumOfTotalPort = 0;
			String switchName = "";
			String switchDisplayName = "";
			String switchDeviceId = null;
			// If the lookup throws, switchList stays null and switchCount keeps its value from the
			// previous run. The Total row is then still appended, with zero sums, when that old
			// count was non-zero.
			try {
				switchList = SummaryReportUtil.getAvailableSwitches();
				switchCount = switchList.size();
			} catch (Exception e) {
				out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch available swicth details");
				e.printStackTrace();
			}
			
			if(switchList != null){
				// populating the appropriate details for the switches 
				for (int i = 0; i < switchCount; i++) {
					// The counters are cleared per switch so that a skipped switch cannot carry
					// values over into the next row.
					operationalPortCount = 0;
					problematicPortCount = 0;
					unusedPortCount = 0;
					connectedPortCount = 0;
					totalPortCount = 0;
					switchName = (String) switchList.get(i);
					switchDisplayName = "";
					try {
						switchDisplayName = SanClientUtil.getDisplayName(switchName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch display name for the switch = " + switchName);
						e.printStackTrace();
					}
					switchDeviceId = null;
					try {
						switchDeviceId = InventoryUtil.getDeviceIdFromName(switchName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch device id for the switch = " + switchName);
						e.printStackTrace();
					}
					// A switch without a device id, or without properties, gets no row but is
					// still included in switchCount.
					if(switchDeviceId != null){
						Properties thisSwitchProp = null;
						try {
							thisSwitchProp = SummaryReportUtil.getSwitchProps(switchDeviceId);
						} catch (Exception e) {
							out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to get switch properties for the switch = " + switchDeviceId);
							e.printStackTrace();
						}
						if (thisSwitchProp != null) {
							// NO_OF_PORTS must be a numeric string. A missing or non-numeric value
							// throws out of the getter, because this parse has no try block around
							// it.
							totalPortCount = Integer.parseInt((String) thisSwitchProp.get("NO_OF_PORTS"));
							connectedPortCount = SummaryReportUtil.getConnectedPorts(switchDeviceId);
							// to get port details
							String switchPortTable = null; 
							// If the table name lookup fails, it stays null and is still passed to
							// the port lookup. A failed port lookup leaves portList null, and the
							// loop then counts no ports.
							try {
								switchPortTable = SummaryReportUtil.getSwitchPortTableName(switchName);
							} catch (Exception e) {
								out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to get switchPortTable name for the switch = " + switchName);
							}
							List portList = null;
							try {
								portList = SummaryReportUtil.getSwitchPortDetails(switchDeviceId, switchPortTable);
							} catch (Exception e) {
								out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch portsList for the switchDeviceId = " + switchDeviceId + " and swicthPortTableName = " + switchPortTable);
							}
							// getting the operational/problematic/unused port details
							for (int j = 0; portList != null && j < portList.size(); j++) {
								Properties thisPortProp = (Properties) portList.get(j);
								String adminStatus = (String) thisPortProp.get("ADMIN_STATUS");
								String operStatus = (String) thisPortProp.get("OPER_STATUS");
								// Classification: admin ONLINE with an operational status (READY,
								// WARNING, INITIALIZING, TESTING, NOT PARTICIPATING or ONLINE,
								// ignoring case) counts as operational. Admin ONLINE with a status
								// of exactly "UNUSED" counts as unused. Any other status under
								// admin ONLINE counts as problematic. Any admin status other than
								// "ONLINE" counts as unused. For example, ports ONLINE/READY,
								// ONLINE/FAULTY and OFFLINE/READY give 1 operational, 1
								// problematic and 1 unused.
								if (adminStatus.equals("ONLINE")) {
									if (operStatus.equalsIgnoreCase("READY")
											|| operStatus.equalsIgnoreCase("WARNING")
											|| operStatus.equalsIgnoreCase("INITIALIZING")
											|| operStatus.equalsIgnoreCase("TESTING")
											|| operStatus.equalsIgnoreCase("NOT PARTICIPATING")
											|| operStatus.equalsIgnoreCase("ONLINE")) {
										operationalPortCount++;
									} else if (operStatus.equals("UNUSED")) {
										unusedPortCount++;
									} else {
										problematicPortCount++;
									}
								} else {
									unusedPortCount++;
								}
							}
							// updating the summation values
							sumOfOperPort += operationalPortCount;
							// Only switches that produced a row add to the sums, so the Total row
							// matches the rows above it.
							sumOfProbPort += problematicPortCount;
							sumOfUnusedPort += unusedPortCount;
							sumOfConnPort += connectedPortCount;
							sumOfTotalPort += totalPortCount;
							// attaching switch details to a new instance of properties
							Properties switchSummaryProp = new Properties();
							// Per-switch counts go in as autoboxed Integer values, while the Total
							// row below stores Strings, so whatever reads these rows must accept
							// both types.
							switchSummaryProp.put("SWITCH_NAME", switchName);
							switchSummaryProp.put("DISPLAY_NAME", switchDisplayName);
							switchSummaryProp.put("TOTAL_PORTS", totalPortCount);
							switchSummaryProp.put("OPERATIONAL_PORTS", operationalPortCount);
							switchSummaryProp.put("PROBLEMATIC_PORTS", problematicPortCount);
							switchSummaryProp.put("UNUSED_PORTS", unusedPortCount);
							switchSummaryProp.put("CONNECTED_PORTS", connectedPortCount);
							// adding the switch properties to the switch list
							switchSummaryList.add(switchSummaryProp);
						}
					}
				}
			}
			/* setting the summation at the end */
			if (switchCount != 0) {
				// The Total row is always appended last. For example, two switches with 24 and 16
				// ports give a TOTAL_PORTS value of "40".
				Properties totalProps = new Properties();
				totalProps.put("SWITCH_NAME", "Total");
				totalProps.put("DISPLAY_NAME", "Total");
				totalProps.put("TOTAL_PORTS", String.valueOf(sumOfTotalPort));
				totalProps.put("OPERATIONAL_PORTS", String.valueOf(sumOfOperPort));
				totalProps.put("PROBLEMATIC_PORTS", String.valueOf(sumOfProbPort));
				totalProps.put("UNUSED_PORTS", String.valueOf(sumOfUnusedPort));
				totalProps.put("CONNECTED_PORTS", String.valueOf(sumOfConnPort));
				switchSummaryList.add(totalProps);
			}
		}
		// For a non-matching widget this returns the list from an earlier call, which is empty if
		// no earlier call built it.
		return switchSummaryList;
	}
	
	/**
	 * returns the raid list
	 */
	public static ArrayList getRaidSummaryList() throws Exception{
		// The same rebuild rule applies here for the "raid" widget category. On a failed name
		// lookup, raidCount keeps its previous value.
		if(!isWidget || (isWidget && "raid".equalsIgnoreCase(widgetCategory))){
			// instantiating
			allStorageArrayList = new ArrayList();
			List raidList = null;
			try {
				raidList = ReportsUtil.getDeviceNamesForType("RAID");
				raidCount = raidList.size();
			} catch (Exception e) {
				out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch available raid list");
				e.printStackTrace();
			}
			// summation
			List configList = new ArrayList();
			// Capacities are shown with two to four fraction digits in the default locale. In an
			// English locale, 1234.5 becomes "1,234.50" and 1.23456 becomes "1.2346".
			NumberFormat format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(4);
			format.setMinimumFractionDigits(2);
			int totalDrives = 0;
			double totalSysCapacity = 0;
			double totalConfigCapacity = 0;
			double totalUsedCapacity = 0;
			double totalFreeCapacity = 0;
			int totalControllers = 0;
			int totalOperControllers = 0;
			int totalProbControllers = 0;
			int totalControllerPorts = 0;
			int totalOperControllerPorts = 0;
			int totalProbControllerPorts = 0;
			int totalLuns = 0;
			if(raidList != null){
				// populating the appropriate details for the raid
				for (int i = 0; i < raidCount; i++) {
					String raidName = (String) raidList.get(i);
					String deviceId = null;
					String modelId = null;
					try {
						deviceId = InventoryUtil.getDeviceIdFromName(raidName);
						modelId = InventoryUtil.getModelId(raidName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch device id/model id for the raid = " + raidName);
						e.printStackTrace();
					}

					// Both the device id and the model id are needed for the detail lookup. A RAID
					// missing either one gets no row but still counts in raidCount.
					if(deviceId != null && modelId != null){
						Properties raidProps = null;
						try {
							raidProps = SummaryReportUtil.getRaidDetails(deviceId, raidName, modelId, format);
						} catch (Exception e) {
							out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch raid properties for the deviceId = " + deviceId + " raidName = " + raidName + " modelId = " + modelId);
							e.printStackTrace();
						}
						if (raidProps != null) {
							// The raw Double capacities are summed before they are replaced by
							// formatted strings. The order matters: reading after the replacement
							// would fail the Double cast.
							totalDrives += Integer.parseInt((String) raidProps.get("NO_OF_DRIVES"));
							totalSysCapacity += ((Double) raidProps.get("SYSTEM_CAPACITY")).doubleValue();
							totalConfigCapacity += ((Double) raidProps.get("CONFIG_CAPACITY")).doubleValue();
							totalUsedCapacity += ((Double) raidProps.get("USED_CAPACITY")).doubleValue();
							totalFreeCapacity += ((Double) raidProps.get("FREE_CAPACITY")).doubleValue();
							raidProps.put("SYSTEM_CAPACITY", format.format(((Double) raidProps.get("SYSTEM_CAPACITY")).doubleValue()));
							raidProps.put("CONFIG_CAPACITY", format.format(((Double) raidProps.get("CONFIG_CAPACITY")).doubleValue()));
							raidProps.put("USED_CAPACITY", format.format(((Double) raidProps.get("USED_CAPACITY")).doubleValue()));
							raidProps.put("FREE_CAPACITY", format.format(((Double) raidProps.get("FREE_CAPACITY")).doubleValue()));
							// adding raid details to raid list
							allStorageArrayList.add(raidProps);
						}
					}
				}
			}
			/* setting the summation at the end */
			if (raidCount != 0){
				// The Total row is keyed by RAID_NAME and carries only the drive and capacity
				// fields. Its totals are formatted with the same NumberFormat as the rows.
				Properties raidSummaryProps = new Properties();
				raidSummaryProps.put("RAID_NAME", "Total");
				raidSummaryProps.put("NO_OF_DRIVES", String.valueOf(totalDrives));
				raidSummaryProps.put("SYSTEM_CAPACITY", format.format(totalSysCapacity));
				raidSummaryProps.put("CONFIG_CAPACITY", format.format(totalConfigCapacity));
				raidSummaryProps.put("USED_CAPACITY", format.format(totalUsedCapacity));
				raidSummaryProps.put("FREE_CAPACITY", format.format(totalFreeCapacity));
				allStorageArrayList.add(raidSummaryProps);
			}
		}			
		// The returned rows hold formatted capacity strings, not numbers.
		return allStorageArrayList;
	}
	
	/**
	 * returns the library summary list
	 */
	public static ArrayList getLibrarySummaryList() throws Exception{
		// The list is rebuilt for a full report or for the "tape" widget category. On a failed
		// name lookup, libraryCount keeps its previous value.
		if(!isWidget || (isWidget && "tape".equalsIgnoreCase(widgetCategory))){	
			// instantiating
			allTapeLibraryList = new ArrayList();
			int totalTapeDrives = 0;
			int totalOperDrives = 0;
			int totalProbDrives = 0;
			List tapeLibraryList = null;
			try {
				tapeLibraryList = ReportsUtil.getDeviceNamesForType("TapeLibrary");
				libraryCount = tapeLibraryList.size();
			} catch (Exception e) {
				out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch available TL's list");
				e.printStackTrace();
			}
			if(tapeLibraryList != null){
				// populating the appropriate details for the tape library systems
				for (int i = 0; i < libraryCount; i++) {
					String libraryName = (String) tapeLibraryList.get(i);
					String deviceId = null;
					try {
						deviceId = InventoryUtil.getDeviceIdFromName(libraryName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch deviceId for the TL = " + libraryName);
						e.printStackTrace();
					}
					// A library without a device id, or without details, gets no row but is still
					// counted.
					if(deviceId != null){
						Properties libraryProps = null;
						try {
							libraryProps = SummaryReportUtil.getLibraryDetails(deviceId, libraryName);
						} catch (Exception e) {
							out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch library properties for the deviceId = " + deviceId + " libraryName = " + libraryName);
							e.printStackTrace();
						}
						if (libraryProps != null) {
							// These three drive fields must be numeric strings. A parse failure
							// throws out of the getter.
							totalTapeDrives += Integer.parseInt((String) libraryProps.get("NO_OF_TAPEDRIVES"));
							totalOperDrives += Integer.parseInt((String) libraryProps.get("OPERATIONAL_DRIVES"));
							totalProbDrives += Integer.parseInt((String) libraryProps.get("PROBLEMATIC_DRIVES"));
							// getting vendor and model
							libraryProps.put("VENDOR", InventoryUtil.getVendorName(deviceId));
							libraryProps.put("MODEL", TopNUtil.getModel(deviceId));
							// adding tape library properties to the library list
							allTapeLibraryList.add(libraryProps);
						}
					}
				}
			}
			/* setting the summation at the end */
			if (libraryCount != 0) {
				// The Total row fills VENDOR and MODEL with "--" so that every row has the same
				// columns.
				Properties librarySummaryProps = new Properties();
				librarySummaryProps.put("LIBRARY_NAME", "Total");
				librarySummaryProps.put("NO_OF_TAPEDRIVES", String.valueOf(totalTapeDrives));
				librarySummaryProps.put("OPERATIONAL_DRIVES", String.valueOf(totalOperDrives));
				librarySummaryProps.put("PROBLEMATIC_DRIVES", String.valueOf(totalProbDrives));
				librarySummaryProps.put("VENDOR", "--");
				librarySummaryProps.put("MODEL", "--");
				allTapeLibraryList.add(librarySummaryProps);
			}
		}
		return allTapeLibraryList;
	}
	
	/**
	 * returns the host list
	 */
	public static ArrayList getHostSummaryList() throws Exception{
		// The list is rebuilt for a full report or for the "host" widget category. Unlike the
		// other categories, no Total row is added.
		if(!isWidget || (isWidget && "host".equalsIgnoreCase(widgetCategory))){
			// instantiating 
			allHostList = new ArrayList();
			List hostList = null;
			try {
				hostList = ReportsUtil.getDeviceNamesForType("Host");
				hostCount = hostList.size();
			} catch (Exception e) {
				out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch available hosts list");
				e.printStackTrace();
			}
			if(hostList != null){
				// populating the appropriate details for the hosts 
				for (int i = 0; i < hostCount; i++) {
					String hostName = (String) hostList.get(i);
					String deviceId = null;
					String modelId = null;
					try {
						deviceId = InventoryUtil.getDeviceIdFromName(hostName);
						modelId = InventoryUtil.getModelId(hostName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch deviceId/modelId for host = " + hostName);
						e.printStackTrace();
					}
					// A host needs both its device id and its model id. Both detail lookups share
					// one try block, so if the disk lookup fails the host is dropped even though
					// its host details were found.
					if(deviceId != null && modelId != null){
						Properties hostProps = null;
						LinkedHashMap diskProps = null;
						try {
							hostProps = SummaryReportUtil.getHostDetails(deviceId, hostName, modelId);
							diskProps = SummaryReportUtil.getDiskUtilization(deviceId);
						} catch (Exception e) {
							out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch hostProps/diskProps for deviceId = " + deviceId + " hostName = " + hostName + " modelId = " + modelId);
							e.printStackTrace();
						}
						if(hostProps != null && diskProps != null){
							// USED_STORAGE and TOTAL_STORAGE are copied from the disk map into the
							// host row. When that map is empty, neither key is set.
							for (int j = 0; j < diskProps.size(); j++) {
								hostProps.put("USED_STORAGE", (String) diskProps.get("USED_STORAGE"));
								hostProps.put("TOTAL_STORAGE", (String) diskProps.get("TOTAL_STORAGE"));
							}
							// adding hostproperties to host list
							allHostList.add(hostProps);
						}
					}
				}
			}
		}
		// hostCount is the number of host names, which can exceed the number of rows when lookups
		// fail.
		return allHostList;
	}
	
	/**
	 * returns the hba list
	 */
	public static ArrayList getHBASummaryList() throws Exception{
		// The list is rebuilt for a full report or for the "hba" widget category. On a failed name
		// lookup, hbaCount keeps its previous value.
		if(!isWidget || (isWidget && "hba".equalsIgnoreCase(widgetCategory))){
			// instantiating 
			allHBAList = new ArrayList();
			int hbaTotalPorts = 0;
			int hbaOperationalPorts = 0;
			int hbaProblematicPorts = 0;
			List hbaList = null;
			try {
				hbaList = ReportsUtil.getDeviceNamesForType("HBA");
				hbaCount = hbaList.size();
			} catch (Exception e) {
				out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch available hba list");
				e.printStackTrace();
			}
			if(hbaList != null){
				// populating the appropriate details for the hbas 
				for (int i = 0; i < hbaCount; i++) {
					String hbaName = (String) hbaList.get(i);
					String deviceId = null;
					try {
						deviceId = InventoryUtil.getDeviceIdFromName(hbaName);
					} catch (Exception e) {
						out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch deviceId for the hba = " + hbaName);
						e.printStackTrace();
					}	
					if(deviceId != null){
						Properties hbaProps = null;
						try {
							hbaProps = SummaryReportUtil.getHbaDetails(deviceId, hbaName);
						} catch (Exception e) {
							out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch hbaProps for hbaName = " + hbaName + " deviceId = " + deviceId);
							e.printStackTrace();
						}
						if (hbaProps != null) {
							String vendor = null;
							String model = null;
							try {
								vendor = InventoryUtil.getVendorName(deviceId);
								model = TopNUtil.getModel(deviceId);
							} catch (Exception e) {
								out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception while trying to fetch vendor/model for the deviceId = " + deviceId);
								e.printStackTrace();
							}
							// Vendor and model are added only when both were found. Otherwise the
							// row keeps whatever getHbaDetails returned for those keys.
							if(vendor != null && model != null){
								hbaProps.put("HBA_VENDOR", vendor);
								hbaProps.put("HBA_MODEL", model);
							}
							// The three port fields must be numeric strings. A parse failure
							// throws out of the getter.
							hbaTotalPorts += Integer.parseInt((String) hbaProps.get("HBA_PORT_COUNT"));
							hbaOperationalPorts += Integer.parseInt((String) hbaProps.get("HBA_OPERATIONAL_PORTS"));
							hbaProblematicPorts += Integer.parseInt((String) hbaProps.get("HBA_PROBLEMATIC_PORTS"));
							// adding hba properties to hba list
							allHBAList.add(hbaProps);
						}
					}
				}
			}
			/* setting the summation at the end */
			if (hbaCount != 0) {
				// The Total row fills DRIVER_NAME, HBA_VENDOR and HBA_MODEL with "--" and sums
				// only the port counts.
				Properties totalProps = new Properties();
				totalProps.put("HBA_NAME", "Total");
				totalProps.put("HBA_PORT_COUNT", String.valueOf(hbaTotalPorts));
				totalProps.put("DRIVER_NAME", "--");
				totalProps.put("HBA_VENDOR", "--");
				totalProps.put("HBA_MODEL", "--");
				totalProps.put("HBA_OPERATIONAL_PORTS", String.valueOf(hbaOperationalPorts));
				totalProps.put("HBA_PROBLEMATIC_PORTS", String.valueOf(hbaProblematicPorts));
				allHBAList.add(totalProps);
			}
		}
		return allHBAList;
	}

	/**
	 * Stamps the report with the current time in the default time zone and locale. The pattern
	 * gives an abbreviated month, the day, a four-digit year and a 24-hour time. Any failure is
	 * logged and leaves the previous stamp in place.
	 */
	private static void setReportGenTime() throws Exception {
		/** To display the time on the report*/
		try {
			Date date = new Date();
			SimpleDateFormat formater = new SimpleDateFormat("MMM d, yyyy HH:mm:ss");
			reportGenerationTime = new String(formater.format(date));
		} catch (Exception ex) {
			out.warning("Exception while trying to setGeneration time");
			ex.printStackTrace();
		}
	}
	
}
