/*
 * Produces a "top N" availability report for one device type over a chosen period. execute
 * validates the type, period and day count, and converts the period into start and end times.
 * getAllAvailabilityDetails then pairs each device of that type with its availability statistics
 * for that window. ComparatorImpl orders these by availability percentage, and getListObject turns
 * the highest N into ListObject rows. The rows are rendered on the success page or converted to
 * PDF with a layout picked by getLayoutForDeviceType, and validation errors return the user to the
 * input form.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.common.SanTimeRepresentation;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TopNAvailabilityAction extends ReportsAction
{
    /**
     * Layout files, one per supported device type, chosen by getLayoutForDeviceType for the PDF
     * export.
     */
    public  static  String fcSwitch       = "/webclient/common/conf/pdflayouts/FCSwitchTopNAvailabilityLayout.xml";
    public  static  String switchPort     = "/webclient/common/conf/pdflayouts/FCSwitchPortTopNAvailabilityLayout.xml";
    public  static  String hba            = "/webclient/common/conf/pdflayouts/HBATopNAvailabilityLayout.xml";
    public  static  String host           = "/webclient/common/conf/pdflayouts/HostTopNAvailabilityLayout.xml";
    public  static  String raidCont       = "/webclient/common/conf/pdflayouts/RaidControllerTopNAvailabilityLayout.xml";
    public  static  String raidPort       = "/webclient/common/conf/pdflayouts/RaidPortTopNAvailabilityLayout.xml";
    public  static  String raid           = "/webclient/common/conf/pdflayouts/RaidTopNAvailabilityLayout.xml";
    public  static  String tape           = "/webclient/common/conf/pdflayouts/TapeLibTopNAvailabilityLayout.xml";

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Without a GenerateReport parameter, only the navigation links are set, and the success page
     * shows with exportPdf "false". With it, the request goes through validation, data lookup and
     * optional PDF conversion; a missing period defaults to "Today".
     */
    @Override	
	public ActionForward execute (ActionMapping aMapping , ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        
    	super.execute(aMapping,aForm,request,response);

        String periodOption= request.getParameter("period");
        if(periodOption == null){
            periodOption = "Today";
        }
        String submit = request.getParameter("GenerateReport");

        request.setAttribute("exportPdf", "false");

        if(submit!=null)
        {
            request.setAttribute("exportPdf","true");
            String days = request.getParameter("days");
            String fromDate = request.getParameter("from");
            String toDate = request.getParameter("to");


            ActionErrors         errors = new ActionErrors();
            boolean errorFlag = false;


            String deviceType = request.getParameter("type");
            // A missing type returns at once with only this error, before the period is examined.
            if (deviceType == null || deviceType.trim().equals("")) {
                errors.add("Last", new ActionError("webclient.reports.topn.availability.devicetype.required"));
                saveErrors( request, errors );
                return aMapping.getInputForward();
            }

            long[] time = null;
            String value1 = "";
            String value2 = "";
            // "Last" needs a positive whole number of days: "0" or "-3" gets the positive message
            // and "abc" the invalid one. "FromTo" needs both dates present, and other periods need
            // no further input.
            if (periodOption.equals("Last") ) {
                value1 = days;
                if (value1 == null || value1.equals("")) {
                    errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.required"));
                    errorFlag = true;
                }
                else{
                    try {
                        int val = Integer.parseInt(value1);
                        if(val <= 0){
                            errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.bepositivenz"));
                            errorFlag = true;
                        }
                    }
                    catch(NumberFormatException e){
                        errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.invalid"));
                        errorFlag = true;
                    }
                }
            } else if ( periodOption.equals("FromTo") ) {
                value1 = fromDate;
                value2 = toDate;

                if (value1 == null || value1.equals("")) {
                    errors.add("from", new ActionError("webclient.reports.timespandialogui.from.required"));
                    errorFlag = true;
                }
                if (value2 == null || value2.equals("")) {
                    errors.add("to", new ActionError("webclient.reports.timespandialogui.to.required"));
                    errorFlag = true;
                }
            }
            // stime[0] is the start and stime[1] the end of the period; a start after the current
            // time, or an end before the start, is rejected.
            long stime[] = ReportsUtil.parsePeriod(periodOption, value1, value2);

            long currentTime = System.currentTimeMillis();
            if(stime[0] > currentTime) {
                errors.add("from", new ActionError("webclient.reports.timespandialogui.from.currenttime.message"));
                errorFlag = true;
            }
            else if(stime[1] < stime[0]) {
                errors.add("from", new ActionError("webclient.reports.timespandialogui.from.to.message"));
                errorFlag = true;
            }

            if ( errorFlag ) {
                saveErrors( request, errors );
                return aMapping.getInputForward();
            }

            // An absent or empty limit becomes "10"; the value stays a string here and is parsed
            // only when the data is fetched.
            String limit = request.getParameter("limit");
            if (limit == null || limit.equals("") )
                limit = "10";

            request.setAttribute("limit",limit);

            request.setAttribute( "fromDate", new SanDate(stime[0]) );
            request.setAttribute( "toDate", new SanDate(stime[1]) );       
            List tableList = getAllAvailabilityDetails( deviceType, Integer.parseInt(limit), stime[0], stime[1] );
            request.setAttribute( "tableList", tableList );

            String pdfview = request.getParameter("PDFVIEW");
            if ( pdfview != null && pdfview.equals("true") ) {
                try{
                    // A device type with no known layout falls back to the conversion that takes
                    // only the request.
                    request.setAttribute("heading", "Top "+request.getAttribute("limit")+"Availability Report for "+deviceType +" From "+request.getAttribute("fromDate") +" to "+request.getAttribute("toDate"));
                    String layout = getLayoutForDeviceType( deviceType );
                    String pdfFileName = "";
                    if (layout != null && !layout.equals("") && !layout.equals("NotAvailable") )
                    {
                        pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
                    }
                    else
                    {
                        pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
                    }
                    request.setAttribute("pdfFile",pdfFileName);
                    return aMapping.findForward("pdfview");
                } catch(Exception exp){
                    // A failed PDF conversion is logged, and the request continues to the normal
                    // success page with navigation links.
                    out.throwing("TopNAvailabilityAction","execute",exp);
                }
            }

        }
        addNavigationLinks(request);
        return (aMapping.findForward("success"));
    }

    /**
     * Sets the breadcrumb data: two labels from the "Common" bundle in the request's locale, and a
     * link list of three empty strings.
     */
    private void addNavigationLinks(HttpServletRequest request) {
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
        navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
        navigationList.add(commonBundle.getString("opstor.common.left.topnavailability"));

        navigationLinkList.add("");
        navigationLinkList.add("");
        navigationLinkList.add("");

        request.setAttribute("navigationList",navigationList);
        request.setAttribute("navigationLinkList",navigationLinkList);
    }

    /**
     * Selects each distinct device name of the given type and fetches its availability between
     * fromTime and toTime, skipping any whose error code is neither -1 nor 0. The remaining
     * entries are sorted ascending by percentage and read from the end, so the list holds the
     * highest values first. Example: 90, 99.5 and 100 with limit 2 give 100 then 99.5. A limit
     * above the count is clamped, and a limit of zero or less gives an empty list.
     */
    private List getAllAvailabilityDetails( String deviceType, int limit, long fromTime, long toTime ) throws Exception
    {
        SelectQuery selectQuery = new SelectQueryImpl(new Table("AvailabilityStatistics"));
		Column column = new Column("AvailabilityStatistics","NAME");
		selectQuery.addSelectColumn(column.distinct());
        selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		Join join = new Join(new Table("AvailabilityStatistics"),new Table("ManagedObject"),
					 new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("ManagedObject","TYPE"), deviceType, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();		
		// The data set is closed in the finally block whether the loop finishes or throws.
		DataSet ds = relApi.executeQuery(selectQuery,relApi.getConnection());

		List list = new ArrayList();

		try {
			while ( ds.next() ) {
                String name = (String) ds.getValue(1);
                String type = (String) ds.getValue(2);
                Properties props = new Properties();

                AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(name,fromTime,toTime);
                if (avObj.getErrorCode() != -1 && avObj.getErrorCode() != 0) {
					continue;
                }

                props.put("avObj", avObj );
                props.put("type", type);

                list.add(props);
            }
        } catch (Exception e) {
            throw e;
        } finally {
			ds.close();
        }
        
        Object[] propArray = list.toArray();

        Arrays.sort(propArray,new ComparatorImpl());

        List aryList = new ArrayList();
        
        int propArrayLength = propArray.length;
        if ( limit > propArrayLength )
            limit = propArrayLength;
        
        // count starts at 1, so exactly limit entries are taken before the break.
        int count = 1;
        for(int i=propArrayLength-1; i>=0; i--) {
            if(count>limit) {
                break;
            }
            count++;

            Properties pr = (Properties) propArray[i];

            aryList.add(getListObject(pr));
        }
        return aryList;
    }

    /**
     * Fills one report row: key "1" holds the device name, "2" the type, "3" a dash, "4" the
     * percentage with "%" and "6" the total down time. Typed fields carry uptime, MTBF, MTTR and
     * total down time.
     */
    private ListObject getListObject(Properties props) {
        ListObject lo = new ListObject();
        
        AvailabilityObject avObj = (AvailabilityObject) props.get("avObj");
        String type = (String)props.get("type");

        // If the display-name lookup throws, the row simply has no display name set and the
        // remaining fields are still filled.
        try {
            String deviceName = avObj.getDeviceName();
            String disName = SanClientUtil.getDisplayName(deviceName);
            lo.setDisplayName(disName);
        } catch (Exception ex) {
        }

        lo.put("1",avObj.getDeviceName());
        lo.put("2",type);
        lo.put("3","-");
		double upTime = avObj.getAvailabilityPercentage();
        lo.put("4",upTime+"%");
		avObj.getTimePeriod();
        // The int cast truncates, so 99.7 percent becomes an uptime of 99.
        lo.setUpTime(new SanTimeInteger((int)upTime));

		// MTBF and MTTR are truncated to whole longs before being wrapped.
		long ln1 = (long)avObj.getMTBF();
        long ln2 = (long)avObj.getMTTR();

        lo.setMTTR(new SanTimeRepresentation(ln2));
		lo.setMTBF(new SanTimeRepresentation(ln1));
		
        long totalDownTime = avObj.getTotalDownTime();
		lo.setTotalDownTime(new Long(totalDownTime));
        lo.put("6",new SanTimeRepresentation(totalDownTime));

        return lo;

    }

	/**
	 * Maps the trimmed device type to its layout path, e.g. " RAID " to raid. Null, empty or
	 * unknown types return "NotAvailable", which execute treats as having no layout.
	 */
	private String getLayoutForDeviceType( String devType ) {
		String layout = "NotAvailable";
		if ( devType != null && !devType.equals("")) {
			if ( devType.trim().equals("FCSwitch") ) {
				layout = fcSwitch;
			}
			else  if ( devType.trim().equals("FCSwitchPort") ) {
				layout = switchPort;
            }
            else  if ( devType.trim().equals("RAID") ) {
				layout = raid;
            }
			else  if ( devType.trim().equals("RAIDController") ) {
				layout = raidCont;
            }
			else  if ( devType.trim().equals("RAIDControllerPort") ) {
				layout = raidPort;
            }
			else  if ( devType.trim().equals("TapeLibrary") ) {
				layout = tape;
            }            
			else  if ( devType.trim().equals("Host") ) {
				layout = host;
			}
			else  if ( devType.trim().equals("HBAPort") ) {
				layout = hba;
			} 

		}
		return layout;
	}

    /**
     * Orders row maps by the availability percentage of their "avObj", lowest first. Equal values,
     * or arguments that are not Properties, compare as 0, and equals returns false for every
     * object.
     */
    class ComparatorImpl implements Comparator {
		@Override
		public boolean equals(Object obj) { return false; }

		@Override
		public int compare(Object o1, Object o2) {
			int ret = 0;
			if (o1 instanceof Properties && o2 instanceof Properties) {
                Properties props1 = (Properties) o1;
				Properties props2 = (Properties) o2;

                AvailabilityObject avObj1 = (AvailabilityObject)props1.get("avObj");
                AvailabilityObject avObj2 = (AvailabilityObject)props2.get("avObj");

				double d1 = avObj1.getAvailabilityPercentage();
				double d2 = avObj2.getAvailabilityPercentage();
				if (d1 < d2) {
					ret = -1;
				} else if (d1 == d2) {
					ret = 0;
				} else if (d1 > d2) {
					ret = 1;
				}
			}
            return ret;
        }
    }
}
