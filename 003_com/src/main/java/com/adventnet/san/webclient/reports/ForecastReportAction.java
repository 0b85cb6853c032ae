/*
 * Builds forecast reports for a web client and later re-serves them as an HTML page, an exported
 * file or an emailed attachment. On action "Reports", forecast loads a historical series through
 * fetchPerfStatistics (poll data) or fetchCapacityStatistics (configured and used RAID capacity).
 * It checks the series with checkForDataAvailability and has ForecastUtil turn them into trend and
 * forecast arrays. It then hands those arrays to getForecastRequestProperties, which renders the
 * graph and returns a Hashtable kept in the session under "forecastReport". Any other action only
 * reads that session table back into request attributes, so a "Reports" request must have run
 * earlier in the same session. The fetch methods also leave request attributes (raidName,
 * pollName, agent, instance, TARGET_PD) that forecast reads back when labelling the report.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.poll.CollectedData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Holds no per-request fields; everything a request needs travels through request and session
 * attributes.
 */
public class ForecastReportAction extends DispatchAction {

	private static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Layout handed to ReportsUtil.exportAs by both the EMAIL branch and the plain export branch
	 * of forecast.
	 */
	public static String forecastlayout = "/webclient/common/conf/pdflayouts/reports/ForecastReportLayout.xml";

	/**
	 * Returns either an empty list or a list holding times, configured capacity and, when present,
	 * used capacity, each as a Long[]. Failures are logged and swallowed, so callers detect
	 * problems only through an empty or short result.
	 */
	private List fetchCapacityStatistics(long fromTime, long toTime,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		List availableData = new ArrayList();
		String raidName = request.getParameter("raidName");
		request.setAttribute("raidName", raidName);
		ArrayList capacityList = null;
		try {
			// The report list is read by position: index 3 holds times, 4 used capacity and 5
			// configured capacity.
			capacityList = PerformanceStatistics.generateCapacityReports(
					raidName, new long[] { fromTime, toTime }, request,
					response);
		} catch (Exception e) {
			out
					.warning("[ ForecastReportAction - fetchCapacityStatistics ] Exception while trying to fetch the capacity list");
			e.printStackTrace();
		}
		List timeList = null;
		List usedList = null;
		List configList = null;
		try {
			// If the previous call failed, capacityList is null and this throws; the catch leaves
			// all three lists null, which yields an empty result.
			timeList = (List) capacityList.get(3);
			configList = (List) capacityList.get(5);
			usedList = (List) capacityList.get(4);
		} catch (Exception e) {
			out
					.warning("[ ForecastReportAction - fetchCapacityStatistics ] Exception while trying to fetch used and configured capacity list");
			e.printStackTrace();
		}
		out
				.fine("[ ForecastReportAction - fetchCapacityStatistics ] timeList = "
						+ timeList
						+ " \nusedCapList = "
						+ usedList
						+ "\nconfigCapList = " + configList);
		// Used capacity is appended only after times and configured values, so the result has 0, 2
		// or 3 entries; forecast takes a size of 3 to mean that a used series exists.
		if ((timeList != null) && (timeList.size() > 0)
				&& (configList != null) && (configList.size() > 0)) {
			try {
				availableData.add((java.lang.Long[]) timeList.toArray(new Long[0]));
				availableData.add((java.lang.Long[]) configList.toArray(new Long[0]));
				if ((usedList != null) && (usedList.size() > 0)) {
					availableData.add((java.lang.Long[]) usedList.toArray(new Long[0]));
				}
			} catch (Exception e) {
				out
						.warning("[ ForecastReportAction - fetchCapacityStatistics ] Exception while setting the available data");
				e.printStackTrace();
			}
		}
		return availableData;
	}

	/**
	 * Finds the polled data for the requested poll on the agent and loads its values between
	 * fromTime and toTime. The age of fromTime decides the source: raw collected data inside the
	 * 7-day cutoff, the hourly table inside the 30-day cutoff, and the daily table otherwise. For
	 * example, a window starting 3 days back reads raw data, 20 days back reads the hourly table,
	 * and 60 days back reads the daily table.
	 */
	private List fetchPerfStatistics(long fromTime, long toTime,
			long last7thDayMillis, long last30thDayMillis,
			HttpServletRequest request) throws Exception {
		PollAPI pollAPI = (PollAPI) ClientStore.getAPI("PollAPI");
		List availableData = new ArrayList();
		String pollName = request.getParameter("pollName");
		String agent = request.getParameter("agent");
		String instance = request.getParameter("paramName");
		ArrayList charList = new ArrayList();
		charList.add(pollName);
		Vector pds = pollAPI.getPollsForAgent(agent);
		PolledData targetPD = null;
		if (pds != null && !(pds.isEmpty()))	{
			// The loop does not stop at a match, so when several keys share the poll name the last
			// one found wins.
			for (int i = 0; i < pds.size(); i++) {
				String thisPDKey = (String) pds.get(i);
				String keyArray[] = ReportsUtil.parsePollKey(thisPDKey);
				if (keyArray[0].equalsIgnoreCase(pollName)) {
					targetPD = pollAPI.getPolledData(thisPDKey);
					// Single-instance polled data is queried with instance "-1";
					// getForecastRequestProperties reads "-1" as no instance when building the
					// label.
					if (!targetPD.getIsMultiplePolledData()) {
						instance = "-1";
					}
				}
			}
		}
		out
				.fine("[ ForecastReportAction - fetchPerfStatistics ] pollName = "
						+ pollName
						+ ":: agent = "
						+ agent
						+ " :: instance = " + instance);
		if (fromTime > last7thDayMillis) {
			CollectedData cdata = null;
			try {
				// If no key matched, targetPD is null and this throws; the catch leaves
				// availableData empty, which forecast reports as data not available.
				cdata = pollAPI.getCollectedData(instance, targetPD.getKey(),
						fromTime, toTime);
				if (cdata != null) {
					// Index 0 holds times and index 1 holds values, the same shape as the first
					// two entries of the capacity result.
					availableData.add(cdata.getTimes());
					availableData.add(cdata.getValues());
				}
			} catch (Exception e) {
				out
						.warning("[ ForecastReportAction - fetchPerfStatistics ] Exception while collecting the performance statistics");
				e.printStackTrace();
			}
		} else {
			try {
				// The stats table name carries a "%" placeholder that is replaced with a daily or
				// hourly suffix.
				String table = targetPD.getStatsDataTableName().replace("%", "_DAILY");
				if (fromTime > last30thDayMillis) {
					table = targetPD.getStatsDataTableName().replace("%", "_HOURLY");
				}

				// The whole list is replaced by the helper's result, which forecast reads as times
				// followed by values.
				availableData = ReportsUtil.getCollectedValues(
						table, targetPD.getId(), instance, fromTime, toTime);
			} catch (Exception e) {
				out
						.warning("[ ForecastReportAction - fetchPerfStatistics ] Exception while collecting the performance statistics]");
				e.printStackTrace();
			}
		}
		// These are set after the lookup so that forecast can label the report and name the chart
		// series; TARGET_PD is null when no poll matched.
		request.setAttribute("pollName", pollName);
		request.setAttribute("agent", agent);
		request.setAttribute("instance", instance);
		request.setAttribute("TARGET_PD", targetPD);
		return availableData;
	}

	/**
	 * When action is "Reports", fetches the history, computes trend and forecast, and stores the
	 * report in the session before forwarding to "forecast". Any other action rebuilds request
	 * attributes from the session report and then shows it as HTML, mails an export, or exports in
	 * the format named by action.
	 */
	public ActionForward forecast(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String paramDisplayName = request.getParameter("paramDisplayName");
		String action = request.getParameter("action");

		request.setAttribute("action", action);
		String forwardPath = null;
		if (action.equals("Reports")) {
			ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports");
			// Starts as the data-not-available message; later steps swap it for the
			// insufficient-data or forecasting-error text, and the final value is drawn into the
			// graph.
			String errorMsg = reportsBundle
					.getString("opstor.webclient.reports.forecast.datanotavailable");
			long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
			long last7thDayMillis = ReportsUtil.getLastNthDayMilliseconds(7);
			// si is the sampling interval handed to ForecastUtil: one day by default, one hour
			// when the window starts inside the last 30 days. A window starting 3 days back
			// therefore still uses hourly steps.
			long si = ReportsUtil.oneDayInMillis;

			long fromTime = Long.parseLong(request.getParameter("fromTime"));
			// The forecast range starts equal to the historical range and is widened to the last
			// forecast time once a forecast exists.
			long fcFromTime = fromTime;
			long toTime = Long.parseLong(request.getParameter("toTime"));
			long fcToTime = toTime;
			long timeDiff = toTime - fromTime;
			if (fromTime > last30thDayMillis) {
				si = ReportsUtil.oneHourInMillis;
			}
			long max = 0;
			int trendPoints = 0;
			int forecastPoints = 0;

			boolean isInsufficient = false;

			// comFromTime and comToTime bound the combined chart; lastTrendPoint marks where the
			// trend ends and the forecast begins.
			long comFromTime = fromTime;
			long comToTime = toTime;
			long lastTrendPoint = toTime;

			XYSeriesCollection collection = new XYSeriesCollection();
			List availableData = new ArrayList();
			List fcList = new ArrayList();
			List fcList1 = null;
			List fcList2 = null;

			// FC_PNTS is optional; if it is missing or not a number, forecastPoints stays 0, which
			// later means forecasting as many points as the trend holds.
			try {
				forecastPoints = Integer.parseInt(request
						.getParameter("FC_PNTS"));
			} catch (Exception e) {

			}
			out
					.fine("[ ForecastReportAction - forecast ] fromTime = "
							+ fromTime + " :: toTime = " + toTime
							+ " :: timeDiff = " + timeDiff);

			String forecastType = request.getParameter("type");
			request.setAttribute("type", forecastType);
			boolean isCapacity = false;
			// A type other than performance or capacity leaves availableData empty, so the report
			// carries the data-not-available message.
			if (forecastType.equals("performance")) {
				availableData = fetchPerfStatistics(fromTime, toTime,
						last7thDayMillis, last30thDayMillis, request);
			} else if (forecastType.equals("capacity")) {
				isCapacity = true;
				availableData = fetchCapacityStatistics(fromTime, toTime,
						request, response);
			}

			boolean isAvailable = false;
			try {
				isAvailable = checkForDataAvailability(availableData);
			} catch (Exception e) {
				out
						.warning("[ ForecastReportAction - forecast ] Exception while checking for data availability");
				e.printStackTrace();
			}
			boolean isDataSufficient = false;
			List firstList = new ArrayList();
			List secondList = new ArrayList();
			List trendSeries1 = new ArrayList();
			List trendSeries2 = new ArrayList();
			Long[] value1 = null;
			Long[] value2 = null;
			Long[] time1 = null;

			if (isAvailable) {

				if (isCapacity) {
					// The capacity data is split into two (time, value) pairs that share one time
					// array: configured capacity first, then used capacity when the source
					// returned it.
					firstList.add(availableData.get(0));
					firstList.add(availableData.get(1));
					if (availableData.size() == 3) {
						secondList.add(availableData.get(0));
						secondList.add(availableData.get(2));
					}
					try {
						// fetchTrendData returns the times at index 0 and the values at index 1,
						// sampled at interval si within the window.
						trendSeries1 = ForecastUtil.fetchTrendData(firstList,
								si, fromTime, toTime);
						time1 = (Long[]) trendSeries1.get(0);
						value1 = (Long[]) trendSeries1.get(1);
						isDataSufficient = ForecastUtil.isSufficient(value1);

						// The used series is checked only after the configured one passes, and
						// isDataSufficient keeps the result of the last check made.
						if ((isDataSufficient) && (availableData.size() == 3)) {
							trendSeries2 = ForecastUtil.fetchTrendData(
									secondList, si, fromTime, toTime);
							value2 = (Long[]) trendSeries2.get(1);
							isDataSufficient = ForecastUtil.isSufficient(value2);
						}
					} catch (Exception e) {
						out
								.warning("[ ForecastReportAction - forecast ] Exception while processing trend data");
						e.printStackTrace();
					}
				} else {
					try {
						trendSeries1 = ForecastUtil.fetchTrendData(
								availableData, si, fromTime, toTime);
						time1 = (Long[]) trendSeries1.get(0);
						value1 = (Long[]) trendSeries1.get(1);
						isDataSufficient = ForecastUtil.isSufficient(value1);
					} catch (Exception e) {
						out
								.warning("[ ForecastReportAction - forecast ] Exception while processing trend data");
						e.printStackTrace();
					}
				}
				// trendPoints counts the trend samples, and lastTrendPoint is the time of the last
				// one, which getForecastRequestProperties uses to split trend from forecast.
				if (isDataSufficient) {
					trendPoints = time1.length;
					lastTrendPoint = time1[trendPoints - 1];
					// For example, with no FC_PNTS and 24 hourly trend samples, 24 points are
					// forecast ahead.
					if (forecastPoints == 0) {
						forecastPoints = trendPoints;
					}
					try {
						if (isCapacity) {
							fcList1 = ForecastUtil.forecast(trendSeries1, si,
									forecastPoints, true);
							// trendSeries2 is non-empty only when a used series existed and passed
							// the sufficiency check, so fcList2 stays null otherwise.
							if (trendSeries2.size() != 0) {
								fcList2 = ForecastUtil.forecast(trendSeries2,
										si, forecastPoints, true);
							}
						} else {
							fcList1 = ForecastUtil.forecast(trendSeries1, si,
									forecastPoints, true);
						}
					} catch (Exception e) {
						// On failure fcList1 stays null, so the check below falls into its else
						// branch and reports the forecasting error.
						errorMsg = reportsBundle
								.getString("opstor.webclient.reports.forecast.forecastingerror");
					}
					// The time array here holds the trend times followed by the forecast times;
					// getForecastRequestProperties later splits it at lastTrendPoint.
					if ((fcList1 != null) && (fcList1.get(0) != null)) {
						java.lang.Long[] fcTime = (java.lang.Long[]) fcList1
								.get(0);
						int timeLength = fcTime.length;
						if (timeLength > 1) {
							if (forecastPoints == 0) {
								forecastPoints = timeLength / 2;
							}

							// The chart range is widened to the whole combined time array, and the
							// forecast end moves to the last forecast time.
							comToTime = fcTime[timeLength - 1];
							fcToTime = comToTime;
							try {
								comFromTime = fcTime[0];
							} catch (Exception e) {
								out
										.warning("[ ForecastReportAction - forecast ] Exception while setting the from time for forecastted graph");
								e.printStackTrace();
							}
						}
						if (isCapacity) {
							// This PolledData only carries a series name and unit into
							// createXYSeriesCollection, and it is renamed and reused for the used
							// series.
							PolledData pd = new PolledData();
							pd.setName("Configured Capacity");
							pd.setUserProperty("unit", "GB");
							Properties firstProps = SanChartUtil
									.createXYSeriesCollection(pd, fcList1);
							collection = (XYSeriesCollection) firstProps
									.get("XYSERIESCOLLECTION");
							max = (Long) firstProps.get("MAX");
							// fcList collects the time and value arrays of each series, giving 2
							// entries, or 4 when used capacity is present, which is the shape
							// getForecastRequestProperties expects.
							fcList.addAll(fcList1);
							if (fcList2 != null) {
								pd.setName("Used Capacity");
								Properties secondProps = SanChartUtil
										.createXYSeriesCollection(pd, fcList2);
								XYSeriesCollection secondSeries = (XYSeriesCollection) secondProps
										.get("XYSERIESCOLLECTION");
								// Only the first series of the second collection is merged, so the
								// collection holds configured then used; a count of 2 later sets
								// IS_CAPACITY.
								collection.addSeries(secondSeries.getSeries(0));
								fcList.addAll(fcList2);
								long tempMax = (Long) secondProps
										.get("MAX");
								// max ends as the larger of the two series' MAX values before it
								// is passed to the graph.
								if (tempMax > max) {
									max = tempMax;
								}
							}
                            if (collection == null) {
                                collection = new XYSeriesCollection();
                            }
						} else {
							fcList.addAll(fcList1);
							// Performance series take their name and properties from the polled
							// data stored by fetchPerfStatistics.
							Properties props = SanChartUtil
									.createXYSeriesCollection(
											(PolledData) request
													.getAttribute("TARGET_PD"),
											fcList1);
							collection = (XYSeriesCollection) props
									.get("XYSERIESCOLLECTION");
							max = (Long) props.get("MAX");
						}

					} else {
						errorMsg = reportsBundle
								.getString("opstor.webclient.reports.forecast.forecastingerror");
						out
								.warning("[ PerformanceStatistics - forecast ] Forecastted list is null.");
					}
				} else {
					errorMsg = reportsBundle
							.getString("opstor.webclient.reports.forecast.insufficientdatapoints");
					out
							.warning("[ PerformanceStatistics - forecast ] Too many null values present in the dataset.");
				}
			}

			Hashtable forecastReport = null;
			try {
				// Capacity reports use a fixed title, the RAID name in the agent slot and an empty
				// instance, which leaves the parameter label equal to the RAID name.
				if (isCapacity) {
					forecastReport = getForecastRequestProperties(
							"Configured & Used Capacities", (String) request
									.getAttribute("raidName"), "",
							paramDisplayName, trendPoints, fromTime, toTime,
							fcFromTime, fcToTime, collection, max, comFromTime,
							comToTime, errorMsg, lastTrendPoint, request,
							response, fcList);
				} else {
					forecastReport = getForecastRequestProperties(
							(String) request.getAttribute("pollName"),
							(String) request.getAttribute("agent"),
							(String) request.getAttribute("instance"),
							paramDisplayName, trendPoints, fromTime, toTime,
							fcFromTime, fcToTime, collection, max, comFromTime,
							comToTime, errorMsg, lastTrendPoint, request,
							response, fcList);
				}
			} catch (Exception e) {
				out
						.warning("[ ForecastReportAction - forecast ] Exception while trying to fetch the Forecast request properties");
				e.printStackTrace();
			}
			// If building the report threw, null is stored, and later export requests then find no
			// report in the session.
			request.getSession().setAttribute("forecastReport", forecastReport);
			forwardPath = "forecast";
		} else {
			Hashtable forecastReport = new Hashtable();
			String fileName = null;
			if (request.getSession().getAttribute("forecastReport") != null) {
				forecastReport = (Hashtable) request.getSession().getAttribute(
						"forecastReport");
				forwardPath = "pdfview";

				// The stored table's values are copied back into request attributes so the
				// forecast view and the export layout can read them.
				request.setAttribute("FORECAST_GRAPH", forecastReport
						.get("FORECAST_GRAPH"));
				request.setAttribute("POLLNAME", forecastReport.get("POLLNAME"));
				request.setAttribute("AGENT", forecastReport.get("AGENT"));
				request.setAttribute("INSTANCE", forecastReport.get("INSTANCE"));
				request.setAttribute("PARAM_DISPLAY_NAME", forecastReport
						.get("PARAM_DISPLAY_NAME"));
				request.setAttribute("PARAMETER", forecastReport
						.get("PARAMETER"));
				request.setAttribute("HISTORICAL_FROM_TIME", forecastReport
						.get("HISTORICAL_FROM_TIME"));
				request.setAttribute("TIMEVALUE1", forecastReport
						.get("TIMEVALUE1"));
				request.setAttribute("HISTORICAL_TO_TIME", forecastReport
						.get("HISTORICAL_TO_TIME"));
				request.setAttribute("TIMEVALUE2", forecastReport
						.get("TIMEVALUE2"));
				request.setAttribute("FC_TO_TIME", forecastReport
						.get("FC_TO_TIME"));
				request.setAttribute("FC_FROM_TIME", forecastReport
						.get("FC_FROM_TIME"));
				request.setAttribute("FORECASTED_POINTS", forecastReport
						.get("FORECASTED_POINTS"));
				request.setAttribute("TREND_POINTS", forecastReport
						.get("TREND_POINTS"));
				request.setAttribute("FORECAST_TIMELIST1", forecastReport
						.get("FORECAST_TIMELIST1"));
				request.setAttribute("FORECAST_VALLIST1", forecastReport
						.get("FORECAST_VALLIST1"));
				request.setAttribute("TREND_TIMELIST1", forecastReport
						.get("TREND_TIMELIST1"));
				request.setAttribute("TREND_VALLIST1", forecastReport
						.get("TREND_VALLIST1"));
				request.setAttribute("FORECAST_TIMELIST2", forecastReport
						.get("FORECAST_TIMELIST2"));
				request.setAttribute("FORECAST_VALLIST2", forecastReport
						.get("FORECAST_VALLIST2"));
				request.setAttribute("TREND_TIMELIST2", forecastReport
						.get("TREND_TIMELIST2"));
				request.setAttribute("TREND_VALLIST2", forecastReport
						.get("TREND_VALLIST2"));
				request.setAttribute("IS_CAPACITY", forecastReport
						.get("IS_CAPACITY"));
				// HTML reuses the same view that the "Reports" action forwards to.
				if (action.equals("HTML")) {
					forwardPath = "forecast";
				} else if (action.equals("EMAIL")) {
					// Each mail field prefers a request attribute over the request parameter, so a
					// forwarding caller can preset it.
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

					String bodyCont = (String) request
							.getAttribute("BODY_CONTENT");
					if (bodyCont == null) {
						bodyCont = request.getParameter("BODY_CONTENT");
					}

					String fileFormat = (String) request
							.getAttribute("FILE_FORMAT");
					if (fileFormat == null) {
						fileFormat = request.getParameter("FILE_FORMAT");
					}

					Properties mailProps = new Properties();
					mailProps.put("FROM_ADDR", fromAddr);
					mailProps.put("TO_ADDR", toAddr);
					mailProps.put("SUBJECT", subject);
					mailProps.put("BODY_CONTENT", bodyCont);
					try {
						// The export format comes from FILE_FORMAT here, whereas other actions
						// pass action itself as the format.
						fileName = ReportsUtil.exportAs(fileFormat, form,
								forecastlayout, request);
					} catch (Throwable e) {
						out
								.warning("[ ForecastReportAction - forecast ] Exception occured while exporting report. Message :: "
										+ e.getMessage());
						e.printStackTrace();
					}
					// The attachment path joins PureUtils.rootDir with the exported file name;
					// when the export failed, the mail is skipped below.
					mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir
							+ File.separator + fileName);
					// The outcome is returned to the caller in the "message" response header:
					// "failure", "success" or "mail server not configured". With forwardPath null,
					// no named view is chosen.
					String message = "failure";
					try {
						if(fileName != null && !fileName.equals("")) {
							SANDBUtil.sendMail(mailProps);
							message = "success";
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (e.getMessage() != null) {
							// A known mail-server-not-configured text inside the exception message
							// is turned into its own header value; any other failure stays
							// "failure".
							if (e.getMessage().indexOf(
									"Mail Server not configured in OpStor") != -1) {
								message = "mail server not configured";
							}
						}
					}
					response.setHeader("message", message);
					forwardPath = null;
				} else {
					try {
						// For every action other than HTML and EMAIL, the action value itself is
						// passed as the export format.
						fileName = ReportsUtil.exportAs(action, form,
								forecastlayout, request);
					} catch (Exception e) {
						out
								.warning("[ ForecastReportAction - forecast ] Exception occured while exporting report. Message :: "
										+ e.getMessage());
						e.printStackTrace();
					}
				}
				// Holds the exported file name for the "pdfview" forward; it is null for HTML or
				// when the export failed.
				request.setAttribute("pdfFile", fileName);
			} else {
				out
						.warning("[ ForecastReportAction - forecast ] Forecast report is not there in the session");
				forwardPath = null;
			}
		}
		return mapping.findForward(forwardPath);
	}

	/**
	 * Returns true only when the list is non-null and non-empty and every element is a non-null,
	 * non-empty Long[]. For example, [times of 10 entries, values of 0 entries] gives false. An
	 * element of another type fails the cast, is logged, and also gives false.
	 */
	public static boolean checkForDataAvailability(List availableData)
			throws Exception {

		boolean isDataAvailable = true;

		if ((availableData == null) || (availableData.size() <= 0)) {
			isDataAvailable = false;
		} else {
			for (int i = 0; i < availableData.size(); i++) {
				if (availableData.get(i) != null) {
					Long[] value = null;
					try {
						value = (java.lang.Long[]) availableData.get(i);
					} catch (Exception e) {
						out
								.warning("[ ForecastReportAction - checkForDataAvailability ] Exception while checking for the data availability");
						e.printStackTrace();
					}
					if ((value != null) && (value.length != 0)) {
						continue;
					} else {
						isDataAvailable = false;
						break;
					}
				} else {
					isDataAvailable = false;
					break;
				}
			}
		}
		return isDataAvailable;
	}

	/**
	 * Builds the parameter label and splits each forecast array at lastTrendPoint into trend and
	 * forecast parts. It renders the graph and puts everything into both the returned Hashtable
	 * and the current request.
	 */
	public static Hashtable getForecastRequestProperties(String pollName,
			String agent, String instance, String paramDisplayName,
			int trendPoints, long fromTime, long toTime, long fcFromTime,
			long fcToTime, XYSeriesCollection xyColl, long max,
			long comFromTime, long comToTime, String errorMsg,
			long lastTrendPoint, HttpServletRequest request,
			HttpServletResponse response, List forecastList) throws Exception {

		// The label is the agent alone when instance is "-1" or equals the agent; otherwise the
		// two are joined with no separator, so agent "a" with instance "b" gives "ab".
		String parameter = agent;
		if (!instance.equals("-1")) {
			if (!parameter.equals(instance)) {
				parameter = parameter + instance;
			}
		}

		List forecastTimeList1;
		List trendTimeList1;
		List forecastValList1;
		List trendValList1;
		List forecastTimeList2;
		List trendTimeList2;
		List forecastValList2;
		List trendValList2;

		int idx = -1;
		// Two series means a capacity report with both configured and used values; a capacity
		// report with only configured values has one series, so IS_CAPACITY is false for it.
		int noOfSeries = xyColl.getSeriesCount();
		int forecastPoints = 0;

		forecastTimeList1 = new ArrayList();
		forecastValList1 = new ArrayList();
		trendTimeList1 = new ArrayList();
		trendValList1 = new ArrayList();

		forecastTimeList2 = new ArrayList();
		forecastValList2 = new ArrayList();
		trendTimeList2 = new ArrayList();
		trendValList2 = new ArrayList();

		try {
			// forecastList has 2 entries (one series) or 4 entries (two series); anything shorter
			// leaves every list empty.
			if (forecastList.size() >= 2) {
				forecastTimeList1 = Arrays.asList((Long[]) forecastList.get(0));
				out
						.fine("[ ForecastReportAction - forecast ] Forecast Time  List1 = "
								+ forecastTimeList1);
				forecastValList1 = Arrays.asList((Long[]) forecastList.get(1));
				out
						.fine("[ ForecastReportAction - forecast ] Forecast Value  List1 = "
								+ forecastValList1);
				try {
					// The long is boxed to Long, so indexOf matches by value. idx becomes the
					// first index after the trend, and fcFromTime the first forecast time. For
					// example, times t0..t9 with the last trend point at t4 give idx 5, trend
					// t0..t4 and forecast t5..t9.
					idx = forecastTimeList1.indexOf(lastTrendPoint);
					if (idx != -1) {
						idx++;
						fcFromTime = (Long) forecastTimeList1.get(idx);
					}
				} catch (Exception e) {
					out
							.warning("[ ForecastReportAction - forecast ] Exception while finding the last trend point index");
					e.printStackTrace();
				}
				// When lastTrendPoint is not found, idx stays -1 and the whole array serves as
				// both trend and forecast.
				trendTimeList1 = (idx == -1) ? forecastTimeList1
						: forecastTimeList1.subList(0, idx);
				out
						.fine("[ ForecastReportAction - forecast ] Trend Time List1 = "
								+ trendTimeList1);
				trendValList1 = (idx == -1) ? forecastValList1
						: forecastValList1.subList(0, idx);
				out
						.fine("[ ForecastReportAction - forecast ] Trend Value List1 = "
								+ trendValList1);
				forecastTimeList1 = (idx == -1) ? forecastTimeList1
						: forecastTimeList1.subList(idx, forecastTimeList1
								.size());
				forecastValList1 = (idx == -1) ? forecastValList1
						: forecastValList1
								.subList(idx, forecastValList1.size());
			}

			if (forecastList.size() == 4) {
				forecastTimeList2 = Arrays.asList((Long[]) forecastList.get(2));
				out
						.fine("[ ForecastReportAction - forecast ] Forecast Time  List2 = "
								+ forecastTimeList2);
				forecastValList2 = Arrays.asList((Long[]) forecastList.get(3));
				out
						.fine("[ ForecastReportAction - forecast ] Forecast Value  List2 = "
								+ forecastValList2);
				// The second series is split at the index found in the first, so its arrays are
				// expected to line up with the first series position by position.
				trendTimeList2 = (idx == -1) ? forecastTimeList2
						: forecastTimeList2.subList(0, idx);
				out
						.fine("[ ForecastReportAction - forecast ] Trend Time List2 = "
								+ trendTimeList2);
				trendValList2 = (idx == -1) ? forecastValList2
						: forecastValList2.subList(0, idx);
				out
						.fine("[ ForecastReportAction - forecast ] Trend Value List2 = "
								+ trendValList2);
				forecastTimeList2 = (idx == -1) ? forecastTimeList2
						: forecastTimeList2.subList(idx, forecastTimeList2
								.size());
				forecastValList2 = (idx == -1) ? forecastValList2
						: forecastValList2
								.subList(idx, forecastValList2.size());

			}

		} catch (Exception e) {
			out
					.warning("[ ForecastReportAction - forecast ] Exception while retrieving the forecasted time list");
			e.printStackTrace();
		}
		// The forecast count is the length after the split, and 0 when nothing was forecast.
		if (forecastTimeList1.size() > 0) {
			forecastPoints = forecastTimeList1.size();
		}
		// The rendered graph comes back as a String, is stored under FORECAST_GRAPH, and is drawn
		// at 900 by 350 with lastTrendPoint passed along.
		String fcGraph = SanChartUtil.fcGraph("", "Time", "", pollName,
				xyColl, max, comFromTime, comToTime, errorMsg, 900, 350,
				Color.white, Color.white, new Color(135, 206, 255, 100),
				Color.black, request, response, lastTrendPoint);
		out
				.fine("[ ForecastReportAction - forecast ] Forecasted Graph = "
						+ fcGraph);
		// The table survives in the session for later exports, while the request attributes serve
		// the current view. The request keys for the forecast lists are FORECASTED_*, whereas the
		// table's keys are FORECAST_*, which are the names forecast's reuse branch copies.
		Hashtable forecastTable = new Hashtable();
		try {
			forecastTable.put("FORECAST_GRAPH", fcGraph);
			forecastTable.put("POLLNAME", pollName);
			forecastTable.put("PARAM_DISPLAY_NAME", paramDisplayName);
			forecastTable.put("PARAMETER", parameter);
			forecastTable.put("AGENT", agent);
			forecastTable.put("INSTANCE", instance);

			// Times are stored twice: wrapped in SanDate for display, and as raw longs under
			// TIMEVALUE1 and TIMEVALUE2.
			forecastTable.put("HISTORICAL_FROM_TIME", new SanDate(fromTime));
			forecastTable.put("HISTORICAL_TO_TIME", new SanDate(toTime));
			forecastTable.put("FC_FROM_TIME", new SanDate(fcFromTime));
			forecastTable.put("FC_TO_TIME", new SanDate(fcToTime));
			forecastTable.put("TIMEVALUE1", fromTime);
			forecastTable.put("TIMEVALUE2", toTime);

			forecastTable.put("FORECAST_TIMELIST1", forecastTimeList1);
			forecastTable.put("FORECAST_VALLIST1", forecastValList1);

			forecastTable.put("TREND_TIMELIST1", trendTimeList1);
			forecastTable.put("TREND_VALLIST1", trendValList1);

			forecastTable.put("FORECAST_TIMELIST2", forecastTimeList2);
			forecastTable.put("FORECAST_VALLIST2", forecastValList2);

			forecastTable.put("TREND_TIMELIST2", trendTimeList2);
			forecastTable.put("TREND_VALLIST2", trendValList2);

			forecastTable.put("FORECASTED_POINTS", forecastPoints);
			forecastTable.put("TREND_POINTS", trendPoints);

			forecastTable.put("IS_CAPACITY", (noOfSeries == 2));

			request.setAttribute("FORECAST_GRAPH", fcGraph);
			request.setAttribute("POLLNAME", pollName);
			request.setAttribute("PARAM_DISPLAY_NAME", paramDisplayName);
			request.setAttribute("PARAMETER", parameter);
			request.setAttribute("AGENT", agent);
			request.setAttribute("INSTANCE", instance);

			request.setAttribute("HISTORICAL_FROM_TIME", new SanDate(fromTime));
			request.setAttribute("HISTORICAL_TO_TIME", new SanDate(toTime));
			request.setAttribute("FC_FROM_TIME", new SanDate(fcFromTime));
			request.setAttribute("FC_TO_TIME", new SanDate(fcToTime));

			request.setAttribute("TIMEVALUE1", fromTime);
			request.setAttribute("TIMEVALUE2", toTime);

			request.setAttribute("FORECASTED_POINTS", forecastPoints);
			request.setAttribute("TREND_POINTS", trendPoints);

			request.setAttribute("FORECASTED_TIMELIST1", forecastTimeList1);
			request.setAttribute("FORECASTED_VALLIST1", forecastValList1);

			request.setAttribute("TREND_TIMELIST1", trendTimeList1);
			request.setAttribute("TREND_VALLIST1", trendValList1);

			request.setAttribute("FORECASTED_TIMELIST2", forecastTimeList2);
			request.setAttribute("FORECASTED_VALLIST2", forecastValList2);

			request.setAttribute("TREND_TIMELIST2", trendTimeList2);
			request.setAttribute("TREND_VALLIST2", trendValList2);

			request.setAttribute("IS_CAPACITY", (noOfSeries == 2));

		} catch (Exception e) {
			out
					.warning("[ ForecastReportAction - forecast ] Exception while setting the hashtable,request attributes");
			e.printStackTrace();
		}
		return forecastTable;
	}
}
