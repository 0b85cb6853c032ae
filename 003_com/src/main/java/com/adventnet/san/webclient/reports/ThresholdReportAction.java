/*
 * Builds a threshold report of polled data: one row per polled entry, joined to its managed object
 * and sorted by agent. The rows can be narrowed to one device type, and the query is then limited
 * to the caller's device groups. fetchThresholdReport turns each row into a Properties map,
 * expanding the threshold list into limit strings with getThresholdListLimit against the poller's
 * threshold objects. It stores the list, category and page size on the request. An "action"
 * parameter then reuses that data to email an exported file, schedule the report, or export it;
 * otherwise the threshold page is shown.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class ThresholdReportAction extends DispatchAction {
	public static Logger out = Logger.getLogger("com.adventnent.san.webclient.reports.ThresholdReportAction");
	/**
	 * Layout handed to ReportsUtil.exportAs for both the email attachment and the direct PDF, CSV
	 * or XLS export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/reports/ThresholdReportsLayout.xml";

    /**
     * The query and row conversion always run first, so the request attributes that the exports
     * read are set before any action branch is taken.
     */
    public ActionForward fetchThresholdReport(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws Exception
{
	String category = request.getParameter("category");
	String pagesize = request.getParameter("pagesize");

	SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
    selectQuery.addSelectColumn(new Column("PolledData", "AGENT"));
    selectQuery.addSelectColumn(new Column("PolledData", "NAME"));
    selectQuery.addSelectColumn(new Column("PolledData", "THRESHOLD"));
    selectQuery.addSelectColumn(new Column("PolledData", "PERIOD"));
    selectQuery.addSelectColumn(new Column("PolledData", "THRESHOLDLIST"));
	selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));

	Join join = new Join(new Table("PolledData"),new Table("ManagedObject"),new String[]{"AGENT"},new String[]{"NAME"},2);
	selectQuery.addJoin(join);

	 selectQuery.addSortColumn(new SortColumn(new Column("PolledData", "AGENT"), true));

	// A missing or empty category, or "alldevices", leaves the query unfiltered by type.
	if(category != null && category.length() > 0 && !category.equals("alldevices"))
	{
		Criteria criteria = new Criteria(new Column("ManagedObject","Type"),category,0);
		selectQuery.setCriteria(criteria);
	}

	RelationalAPI relApi = RelationalAPI.getInstance();
    // Device-group filtering wraps the query after the optional type criteria, and the returned
    // query is the one executed.
    selectQuery = DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices((SelectQueryImpl)selectQuery);
	
	DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	ClientStore.printSql(selectQuery);
	ArrayList thresholdReportList = new ArrayList();
	PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
	// Threshold objects are fetched once per request and searched linearly for every threshold
	// name in every row.
	Vector threshVec = pApi.getAllThresholdObjects();
	try
	{
		while(ds.next())
		{
			Properties thresholdReportProps = new Properties();
			// Only the first five selected columns are copied into the row map, so the
			// ManagedObject TYPE column is not among its keys.
			for(int i=0;i<5;i++)
			{
				String label = ds.getColumnName(i+1);
				String value = "Not Available";
				String limits="",temp="",tholds="";

				// A null cell becomes "Not Available" and an empty one "--"; neither of them
				// reaches the threshold-list expansion.
				if(ds.getValue(i+1) != null)
				{
				value = ds.getValue(i+1).toString();
					if(value.equals(""))
						value = "--";
					else if(label.equals("THRESHOLDLIST")){
						// For a list such as "a,b", each name gets its own "<name>limits" entry.
						// LIMITS and THOLDS join the limits and names with a newline after each,
						// e.g. "80 / 70\n90 / 85\n" and "a\nb\n".
						if(value.contains(",")){
							String[] threshold = value.split(",");
							int size = threshold.length;
							for(int j=0; j<size; j++){
								 temp = getThresholdListLimit(threshVec,threshold[j]);
								thresholdReportProps.put(threshold[j]+"limits", temp);
								limits = limits + temp +"\n";
								tholds = tholds + threshold[j] + "\n";
							}
						}
					else{
							// A single name gives LIMITS and THOLDS without a trailing newline; a
							// name with no matching threshold object yields an empty limit string.
							temp = getThresholdListLimit(threshVec,value);
							thresholdReportProps.put(value+"limits",getThresholdListLimit(threshVec,value));
							limits = temp;
							tholds = value;
						}
						thresholdReportProps.put("LIMITS",limits);
						thresholdReportProps.put("THOLDS",tholds);
					}
				}
				// The raw column value is stored under the column label, so THRESHOLDLIST keeps
				// its comma-joined form beside LIMITS and THOLDS.
				thresholdReportProps.put(label,value);
			}

			thresholdReportList.add(thresholdReportProps);
		}
		request.setAttribute("thresholdReportList",thresholdReportList);
        request.setAttribute("category",category);
        // Any other category has its first character upper-cased for the export, e.g. "switch"
        // becomes "Switch".
        if(category == null || category.length() == 0 || category.equals("alldevices")){//"AllDevice" is used for i18n the alldevice menu
           request.setAttribute("export_category","AllDevice" );
        }
        else
           request.setAttribute("export_category", category.replaceFirst(category.substring(0, 1),category.substring(0,1).toUpperCase()));

        request.setAttribute("pagesize",pagesize);
	}
	catch(Exception e){
		throw e;
	}
	finally
	{
		if(ds != null)
			ds.close();
	}

	String action = request.getParameter("action");
	if(action != null)
    {

        if(action.equals("EMAIL"))
        {
            // Each mail field prefers a request attribute over the same-named request parameter.
            String fromAddr = (String)request.getAttribute("FROM_ADDR");
            if ( fromAddr == null ) {
                fromAddr = request.getParameter("FROM_ADDR");
            }
            String toAddr = (String)request.getAttribute("TO_ADDR");
            if ( toAddr == null ) {
                toAddr = request.getParameter("TO_ADDR");
            }
            String subject = (String)request.getAttribute("SUBJECT");
            if ( subject == null ) {
                subject = request.getParameter("SUBJECT");
            }
            String bodyCont = (String)request.getAttribute("BODY_CONTENT");
            if ( bodyCont == null ) {
                bodyCont = request.getParameter("BODY_CONTENT");
            }
            String fileFormat = (String)request.getAttribute("FILE_FORMAT");
            if ( fileFormat == null ) {
                fileFormat = request.getParameter("FILE_FORMAT");
            }

            Properties mailProps = new Properties();
            mailProps.put("FROM_ADDR", fromAddr);
            mailProps.put("TO_ADDR", toAddr);
            mailProps.put("SUBJECT", subject);
            mailProps.put("BODY_CONTENT", bodyCont);


            String fileName = null;
			try
            {
                // An export failure is only logged, and no mail is sent.
                fileName = ReportsUtil.exportAs(fileFormat, form, layout, request);
            }
				catch (Throwable e)
				{
				    out.warning("[ SummaryReportAction - fetchSummaryReport ] Exception occured while exporting report. Message :: "+e.getMessage());
				    e.printStackTrace();
				}
            
            // When the export failed, fileName is null and this path ends in "null", but the send
            // below is skipped.
            mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir + File.separator + fileName);
            // The outcome reaches the client only through the "message" response header. It is
            // "success", "failure", or "mail server not configured" when the send error's text
            // contains that phrase.
            String message = "failure";
            try
            {
                if(fileName != null && !fileName.equals("")) {
                    SANDBUtil.sendMail(mailProps);
                    message = "success";
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(e.getMessage()!= null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1){
                    message = "mail server not configured";
                }
            }

            response.setHeader("message", message);

            // Email and schedule requests return findForward(null) instead of rendering the report
            // page.
            return mapping.findForward(null);

        }
        else if(action.equals("SCHEDULE")){
            ReportsUtil.createScheduler(request,response);
            return mapping.findForward(null);
        }
        else if(action.equals("PDF") || action.equals("CSV") || action.equals("XLS"))
        {
			String fileName = null;
			try
			{
				// The action value itself names the export format; a failed export falls through
				// to the threshold page.
				fileName = ReportsUtil.exportAs(action, form, layout, request);
				request.setAttribute("pdfFile",fileName);
				return mapping.findForward("pdfview");
			}
			catch (Exception e){
				out.warning("[ ThresholdReportAction - fetchThresholdReport ] Exception while trying to export the threshold report");
				e.printStackTrace();
			}
		}
	}
	return mapping.findForward("thresholdPage");
}



/**
 * Returns "threshold / rearm" for the first threshold object whose name equals value, e.g. "80 /
 * 70", or an empty string when none match; every element must be a ThresholdObject.
 */
private String getThresholdListLimit(Vector vec, String value) throws Exception
{
	String limits="";
	int size = vec.size();
	for (int i=0; i<size; i++)
	{
		ThresholdObject thObj = (ThresholdObject)vec.get(i);
		if(thObj.getName().equals(value))
		{
			return thObj.getThresholdValue() +" / "+thObj.getRearmValue();
		}
	}
	return limits;
}


}
