/*
 * Serves the admin screens for performance pollers. Each public edit action first runs the shared
 * CommonAction setup and the authorization check. It then looks up the PollAPI and finds a polled
 * data entry by matching the name and agent parsed from each of that agent's poll keys. Edits
 * change fields on the PolledData and pass it to modifyThisPoll, which saves it and puts a status
 * flag and a localized message into the request. The edit and list views then re-read the polls,
 * so the page shows the stored state. viewAvailableMO and showPolledData build one Properties per
 * poll for JSPs, which are either forwarded through Struts mappings or included straight into the
 * response.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * This class is to perform Performance polling operations Ex: configuring
 * poller, thresholds associated with pollers
 */

public class PerformanceModuleAction extends AdminDispatchAction
{
	/**
	 * Shared by every method here; each message starts with a bracketed class and method tag.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.webclient.PerformancePollingAction");

	/**
	 * Run at the start of each edit action to do the common per-request setup before the
	 * authorization check.
	 */
	private CommonAction ca = new CommonAction();
	
	private com.adventnet.san.webclient.admin.AdminUtil adminUtil = new com.adventnet.san.webclient.admin.AdminUtil();
	
	/**
	 * Method to update a polled data
	 * 
	 */
	public ActionForward modifyPolledData(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		try
		{
			// A failure in the common setup is logged and ignored, so the authorization check and
			// the action still run.
			ca.execute(mapping,form,request,response);
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while trying to execute common action");
			e.printStackTrace();
		}

		// A non-null forward means the user may not perform this action. It is returned at once,
		// so no poll is read or changed.
		ActionForward actionFwd = checkIsAuthorized(mapping,form,request,response);
		if(actionFwd != null)
		{
			return actionFwd;
		}

		String pdName = request.getParameter("PD_NAME");
		String pdAgent = request.getParameter("AGENT_NAME");
		String pdPeriod = request.getParameter("PD_PERIOD");
		String pdFailureThreshold = request.getParameter("PD_FAILURE_THRESHOLD");
		// With no threshold selected, getParameterValues returns null and the vector below stays
		// empty.
		String []pdThresholdNames = request.getParameterValues("T_NAMES");

		Vector thresholdVector = new Vector();
		if(pdThresholdNames != null)
		{
			for(int i=0; i<pdThresholdNames.length; i++)
			{
				thresholdVector.add(pdThresholdNames[i]);
			}
		}

		PollAPI pollApi = null;
		PolledData targetPD = null;

		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");

			// Poll keys for the agent. ReportsUtil.parsePollKey splits each key, and its first two
			// parts are compared to the name and agent, ignoring case. If several keys match, the
			// last one wins because targetPD is overwritten in the loop.
			Vector moPDs = (Vector)pollApi.getPollsForAgent(pdAgent);
			if( (moPDs != null) && (!moPDs.isEmpty()) )
			{
				for(int i=0; i<moPDs.size(); i++)
				{
					String thisPDKey = (String)moPDs.get(i);
					String []keyArray = ReportsUtil.parsePollKey(thisPDKey);
					if(keyArray[0].equalsIgnoreCase(pdName) && keyArray[1].equalsIgnoreCase(pdAgent))
					{
						targetPD = pollApi.getPolledData(thisPDKey);
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while trying to retrieve the polled datas available for the agent = " + pdAgent);
			e.printStackTrace();
		}

		// When no matching poll is found, nothing is saved and the edit page is rebuilt from the
		// request parameters alone.
		if(targetPD != null)
		{
			//check if the poll is a SNMP based or not
			String isSNMP = (String)request.getParameter("IS_SNMP");
			if(isSNMP.equalsIgnoreCase("true"))
			{
				String pdOID = request.getParameter("PD_OID");
				String pdSNMPVersion = request.getParameter("PD_SNMP_VERSION");

				// Each setter is called only when the submitted value differs from the stored one,
				// compared ignoring case.
				if(!pdOID.equalsIgnoreCase(targetPD.getOid()))
				{
					targetPD.setOid(pdOID);
				}

				if(!pdSNMPVersion.equalsIgnoreCase(targetPD.getSnmpVersion()))
				{
					targetPD.setSnmpVersion(pdSNMPVersion);
				}
			}

			// The form sends the period in minutes while PolledData stores seconds, so a submitted
			// 5 becomes 300 before the comparison. A non-numeric value throws
			// NumberFormatException out of this method.
			if((Integer.parseInt(pdPeriod)*60) != targetPD.getPeriod())
			{
				targetPD.setPeriod((Integer.parseInt(pdPeriod)*60));
			}
			if(Integer.parseInt(pdFailureThreshold) != targetPD.getFailureThreshold())
			{
				targetPD.setFailureThreshold(Integer.parseInt(pdFailureThreshold));
			}

			// Thresholds are switched on and replaced only when at least one name is submitted. An
			// empty selection leaves the stored threshold flag and names unchanged.
			if( thresholdVector != null && thresholdVector.size() > 0 )
			{
				targetPD.setThreshold(true);
				targetPD.setThresholdNames(thresholdVector);
			}

			try
			{
				// The two keys pick the success or error text that modifyThisPoll puts into the
				// request.
				modifyThisPoll(targetPD, request, "opstor.admin.performance.modifyprofile.actionsuccess", "opstor.admin.performance.modifyprofile.actionerror");
			}
			catch(Exception e)
			{
				out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
						"Exception while trying to modify this polled data");
				e.printStackTrace();
			}
		}

		// Re-reads the poll through editPolledData, so the form shows the stored values next to
		// the ACTION_STATUS and ACTION_MESSAGE set by modifyThisPoll. That call repeats the common
		// setup and the authorization check.
		return editPolledData(mapping, form, request, response);
	}

	/**
	 * Method to actually modify the Polled Data 
	 */
	private void modifyThisPoll(PolledData targetPD, HttpServletRequest request, String successMsg, String failureMsg) throws Exception
	{
		// The bundle follows the request locale. Both message keys must exist in the Admin bundle,
		// or getString throws MissingResourceException after the save.
		ResourceBundle bundle = ResourceBundle.getBundle("Admin",request.getLocale());
		PollAPI pollApi = null;
		boolean actionStatus = false;
		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			// actionStatus becomes true only if modifyPoll returns without throwing. Every failure
			// is logged and absorbed here.
			pollApi.modifyPoll(targetPD,true);
			actionStatus = true;
		}
		catch(NmsPollException nmspe)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while retrieving or while updating the polled data. " +
					"Error Message = "+nmspe.getMessage());
		}
		catch(UserTransactionException ute)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while doing transaction. " +
					"Error Message = "+ute.getMessage());
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception occured while modifying the polled data");
			e.printStackTrace();
		}
		// Callers learn the outcome only from these two attributes. A later call in the same
		// request overwrites them.
		request.setAttribute("ACTION_STATUS", actionStatus);
		request.setAttribute("ACTION_MESSAGE", actionStatus ? bundle.getString(successMsg) : bundle.getString(failureMsg)); 
	}

	/**
	 * Method to edit any polled data
	 * 
	 */
	public ActionForward editPolledData(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		try
		{
			ca.execute(mapping,form,request,response);
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while trying to execute common action");
			e.printStackTrace();
		}

		ActionForward actionFwd = checkIsAuthorized(mapping,form,request,response);
		if(actionFwd != null)
		{
			return actionFwd;
		}

		// The poll is found with the same name and agent matching that modifyPolledData uses.
		String pdName = request.getParameter("PD_NAME");
		String pdAgent = request.getParameter("AGENT_NAME");

		PollAPI pollApi = null;
		PolledData targetPD = null;
		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			Vector moPDs = (Vector)pollApi.getPollsForAgent(pdAgent);
			if( (moPDs != null) && (!moPDs.isEmpty()) )
			{
				for(int i=0; i<moPDs.size(); i++)
				{
					String thisPDKey = (String)moPDs.get(i);
					String []keyArray = ReportsUtil.parsePollKey(thisPDKey);
					if(keyArray[0].equalsIgnoreCase(pdName) && keyArray[1].equalsIgnoreCase(pdAgent))
					{
						targetPD = pollApi.getPolledData(thisPDKey);
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - editPolledData ] " +
					"Exception while trying to retrieve the polled datas available for the agent = " + pdAgent);
			e.printStackTrace();
		}

		if(targetPD != null)
		{
			// Form values come from the poll's Properties view, read as strings under keys such as
			// period, lastTimeValue and previousSeverity.
			Properties pdProp = targetPD.getProperties();
			if(pdProp != null)
			{
				// The form must be a DynaValidatorForm. Writing into its map fills the fields of
				// the edit page.
				DynaValidatorForm PDFormBean =(DynaValidatorForm)form;
				Map pdParams = PDFormBean.getMap();

				if(pdParams != null)
				{
					pdParams.put("PD_NAME",pdName);
					pdParams.put("PD_AGENT",pdAgent);

					// A default of 1 minute is kept if period is missing or not numeric. Otherwise
					// seconds are divided by 60 with integer division, so 90 seconds shows as 1.
					int pollingInterval = 1;
					try
					{
						pollingInterval = Integer.parseInt(pdProp.getProperty("period"));
						pollingInterval = pollingInterval/60;
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					pdParams.put("PD_PERIOD",String.valueOf(pollingInterval));
					pdParams.put("PD_ACTIVE",pdProp.getProperty("active"));
					pdParams.put("PD_EXTENSION",pdProp.getProperty("extension"));
					pdParams.put("PD_FAILURE_THRESHOLD",pdProp.getProperty("failureThreshold"));
					pdParams.put("PD_ID",pdProp.getProperty("id"));

					// A stored time of 0 shows as "Not Available" instead of a formatted date.
					// parseLong throws if the property is absent.
					long lastPolledTime = Long.parseLong(pdProp.getProperty("lastTimeValue"));
					String lastPolledTimeInStr = new SanDate(lastPolledTime).toString();
					if(lastPolledTime != 0)
					{
						pdParams.put("PD_LAST_POLLED_TIME", lastPolledTimeInStr);
					}
					else
					{
						pdParams.put("PD_LAST_POLLED_TIME", "Not Available");
					}

					// Handled the same way as the last polled time: 0 shows "Not Available".
					long nextPollingTime = Long.parseLong(pdProp.getProperty("timeVal"));
					String nextPollingTimeInStr = new SanDate(nextPollingTime).toString();
					if(nextPollingTime != 0)
					{
						pdParams.put("PD_NEXT_POLLING_TIME", nextPollingTimeInStr);
					}
					else
					{
						pdParams.put("PD_NEXT_POLLING_TIME", "Not Available");
					}
					pdParams.put("PD_LAST_COLLECTED_VALUE", pdProp.getProperty("lastCounterValue"));
					// The numeric severity is turned into a localized label by getSeverityString,
					// for example 2 becomes the major label.
					int severity = Integer.parseInt(pdProp.getProperty("previousSeverity"));
					String severityStr = getSeverityString(request, severity);
					pdParams.put("PD_PREVIOUS_SEVERITY",severityStr);
					pdParams.put("PD_NUMERIC_TYPE",pdProp.getProperty("numericType"));
					pdParams.put("PD_OID",pdProp.getProperty("oid"));
					pdParams.put("PD_PROTOCOL",pdProp.getProperty("protocol"));
					pdParams.put("PD_SNMP_VERSION",pdProp.getProperty("snmpVersion"));
					pdParams.put("PD_THRESHOLD_STATUS",pdProp.getProperty("threshold"));
					pdParams.put("PD_THRESHOLD_NAMES",pdProp.getProperty("thresholdList"));
					pdParams.put("PD_IS_MPD",pdProp.getProperty("isMultiplePolledData"));

					// Every defined threshold name is offered for selection, while
					// ASSOCIATED_THRESHOLDS lists the ones already on this poll.
					ArrayList tAvailableList = getAllThresholdNames();
					request.setAttribute("AVAILABLE_THRESHOLDS", tAvailableList);

					ArrayList tAssociatedList = new ArrayList();

					// The associated list stays empty while the threshold flag is off, even when
					// names are stored on the poll.
					if( targetPD.getThreshold() )
					{
						Vector tNameVec = targetPD.getThresholdNames();
						for(int i=0; i<tNameVec.size(); i++)
						{
							tAssociatedList.add((String)tNameVec.get(i));
						}
					}
					request.setAttribute("ASSOCIATED_THRESHOLDS", tAssociatedList);
				}
			}
		}

		// The editPD forward is returned whether or not the poll was found, so a missing poll
		// gives a form without its values.
		return mapping.findForward("editPD");
	}

	/**
	 * Method to delete a threshold which has been applied on the polled data
	 * 
	 */
	public ActionForward deleteAssociatedThreshold(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		try
		{
			ca.execute(mapping,form,request,response);
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while trying to execute common action");
			e.printStackTrace();
		}

		ActionForward actionFwd = checkIsAuthorized(mapping,form,request,response);
		if(actionFwd != null)
		{
			return actionFwd;
		}

		String pdName = request.getParameter("PD_NAME");
		String pdAgent = request.getParameter("AGENT_NAME");
		// Compared exactly, with case, against each name associated with the matching poll.
		String thresholdName = request.getParameter("THRESHOLD_NAME");

		PollAPI pollApi = null;

		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			Vector moPDs = (Vector)pollApi.getPollsForAgent(pdAgent);
			if( (moPDs != null) && (!moPDs.isEmpty()) )
			{
				for(int i=0; i<moPDs.size(); i++)
				{
					String thisPDKey = (String)moPDs.get(i);
					String []keyArray = ReportsUtil.parsePollKey(thisPDKey);

					if(keyArray[0].equalsIgnoreCase(pdName) && keyArray[1].equalsIgnoreCase(pdAgent))
					{
						PolledData targetPD = pollApi.getPolledData(thisPDKey);
						Vector thresholdVec = targetPD.getThresholdNames();
						// Matching names are removed from the vector returned by
						// getThresholdNames, which is then set back on the poll and saved.
						for(int j=0; j<thresholdVec.size(); j++)
						{
							String tempName = (String)thresholdVec.get(j);
							if(tempName.equals(thresholdName))
							{
								thresholdVec.remove(tempName);
							}
						}
						targetPD.setThresholdNames(thresholdVec);
						// Saved once per matching poll key. The threshold flag is left as it was,
						// even when the list becomes empty.
						modifyThisPoll(targetPD, request, "opstor.admin.performance.deleteprofile.actionsuccess", "opstor.admin.performance.deleteprofile.actionerror" );
					}
				}
			}
		}		
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - deleteAssociatedThreshold ] " +
					"Exception while trying to retrieve the polled datas available for the agent = " + pdAgent);
			e.printStackTrace();
		}

		// showPolledData writes the refreshed poll list straight into the response and returns
		// null, so Struts does no forward.
		return showPolledData(mapping, form, request, response);
	}

	/**
	 * Method to set the polled data state as active/inactive.
	 *
	 */
	public ActionForward setPolledDataState(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		try
		{
			ca.execute(mapping,form,request,response);
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - modifyPolledData ] " +
					"Exception while trying to execute common action");
			e.printStackTrace();
		}

		ActionForward actionFwd = checkIsAuthorized(mapping,form,request,response);
		if(actionFwd != null)
		{
			return actionFwd;
		}

		String pdName = request.getParameter("PD_NAME");
		String pdAgent = request.getParameter("AGENT_NAME");
		String pdActiveInStr = request.getParameter("PD_ACTIVE");
		// Boolean.valueOf treats anything but "true" (ignoring case), including a missing
		// parameter, as false.
		boolean pdActive = Boolean.valueOf(pdActiveInStr).booleanValue();

		// PD_ACTIVE carries the current state, so the new state is its inverse: "true" deactivates
		// the poll and anything else activates it.
		if(pdActive){
			pdActive=false;
		}else{
			pdActive=true;
		}

		PollAPI pollApi = null;
		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");

			Vector moPDs = (Vector)pollApi.getPollsForAgent(pdAgent);

			if( (moPDs != null) && (!moPDs.isEmpty()) )
			{
				for(int i=0; i<moPDs.size(); i++)
				{
					String thisPDKey = (String)moPDs.get(i);
					String []keyArray = ReportsUtil.parsePollKey(thisPDKey);
					if(keyArray[0].equalsIgnoreCase(pdName) && keyArray[1].equalsIgnoreCase(pdAgent))
					{
						PolledData targetPD = pollApi.getPolledData(thisPDKey);
						targetPD.setActive(pdActive);
						//update this polled data
						modifyThisPoll(targetPD, request, "opstor.admin.performance.profile.status.changed", "opstor.admin.performance.profile.status.failed" );
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - setPolledDataState ] " +
					"Exception while trying to retrieve the polled datas available for the agent = "+pdAgent);
			e.printStackTrace();
		}

		return showPolledData(mapping, form, request, response);
	}

	/**
	 * Method to show all the managed objects which has polled data
	 * 
	 * 
	 */
	public ActionForward viewAvailableMO(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		ArrayList pdList = null;
		try
		{
			// Without a DEVICE_TYPE parameter the page lists Host devices.
			String deviceType = request.getParameter("DEVICE_TYPE");
			if(deviceType == null)
				deviceType = "Host";
			
			List devicesList = SanClientUtil.getDevicesList(deviceType);
			if(devicesList != null && !devicesList.isEmpty())
			{
				Iterator li = devicesList.iterator();
				boolean isFirst = true;
				while( li.hasNext() )
				{
					Properties deviceProp = (Properties)li.next();

					String  name = deviceProp.getProperty("NAME");

					// The poll list is built for the first device in the list before any
					// filtering, so the page opens with that device's polls. With no devices at
					// all, PD_LIST stays null.
					if(isFirst)
					{
						pdList = getAllPolledData(name);
						isFirst = false;
					}

					// Devices without polls are removed through the iterator, so MO_LIST keeps
					// only devices that have polls. Each device costs its own PollAPI lookup.
					boolean isPDAvailable = checkPDForThisMO(name);

					if(isPDAvailable == false)
					{
						li.remove();
					}
				}
			}
			request.setAttribute("PD_LIST", pdList);
			request.setAttribute("MO_LIST",devicesList);
			request.setAttribute("DEVICE_TYPE", deviceType);
			
			// A request carrying the X-PDDeviceListRequest header gets only the device list
			// fragment included in the response, and null is returned. If the include fails, it
			// falls through to the perfModule forward.
			String isAjaxRequest = request.getHeader("X-PDDeviceListRequest");
			if(isAjaxRequest != null){
				try
				{
					RequestDispatcher dispatcher = request.getRequestDispatcher("/webclient/admin/jsp/modern/perfpollers_devicelist.jsp");
					dispatcher.include(request,response);
					return null;
				}
				catch( Exception e )
				{
					out.warning("[ PerformanceModuleAction - viewAvailableMO ] " +
							"Exception while forwarding to the device list page");
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - viewAvailableMO ] " +
					"Exception");
			e.printStackTrace();
		}
		return mapping.findForward("perfModule");
	}

	/**
	 * Method to show all the polled datas available for the selected agent
	 * 
	 */
	public ActionForward showPolledData(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		// Returns null because the JSP output is already written to the response by the include.
		String agentName = (String)request.getParameter("AGENT_NAME");
		ArrayList pdList = getAllPolledData(agentName);
		request.setAttribute("PD_LIST", pdList);
		try
		{
			RequestDispatcher dispatcher = request.getRequestDispatcher("/webclient/admin/jsp/modern/perfpollers_list.jsp");
			dispatcher.include(request,response);
		}
		catch( Exception e )
		{
			out.warning("[ PerformanceModuleAction - showPolledData ] " +
					"Exception while forwarding to pollers list page");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Method to fetch all the polled datas available for the selected agent, and then
	 * adds it to the ArrayList.
	 * 
	 */
	private ArrayList getAllPolledData(String agentName) throws Exception
	{
		// Each entry holds the poll's fields as objects (Integer, Long, Boolean, Vector) rather
		// than strings, unlike the form map in editPolledData. PD_PERIOD stays in seconds here.
		ArrayList pdList = new ArrayList();
		PollAPI pollApi = null;

		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - getAllPolledData ] " +
					"Exception while trying to retrieve the PollAPI");
			e.printStackTrace();
		}

		// Outside any try block, so exceptions from getPollsForAgent or getPolledData reach the
		// caller.
		Vector moPDs = (Vector)pollApi.getPollsForAgent(agentName);

		if( (moPDs != null) && (!moPDs.isEmpty()) )
		{
			for(int j=0; j<moPDs.size(); j++)
			{
				Properties pdProps = new Properties();
				String pdKey = (String)moPDs.get(j);
				PolledData pd = pollApi.getPolledData(pdKey);

				pdProps.put("PD_AGENT", agentName);
				pdProps.put("PD_NAME", pd.getName());
				int pdPeriodInSec = pd.getPeriod();
				pdProps.put("PD_PERIOD", new Integer(pdPeriodInSec));
				boolean isActive = pd.getActive();
				pdProps.put("PD_ACTIVE", isActive);
				pdProps.put("PD_EXTENSION", pd.getExtension());
				int failureThreshold = pd.getFailureThreshold();
				pdProps.put("PD_FAILURE_THRESHOLD", new Integer(failureThreshold));
				long id = pd.getId();
				pdProps.put("PD_ID", new Long(id));
				long lastCollectedValue = pd.getLastCounterValue();
				pdProps.put("PD_LAST_COLLECTED_VALUE", new Long(lastCollectedValue));
				long lastPolledTime = pd.getLastTimeValue();
				pdProps.put("PD_LAST_POLLED_TIME", new Long(lastPolledTime));
				int numericType = pd.getNumericType();
				pdProps.put("PD_NUMERIC_TYPE", new Integer(numericType));
				pdProps.put("PD_OID", pd.getOid());
				int previousSeverity = pd.getPreviousSeverity();
				pdProps.put("PD_PREVIOUS_SEVERITY", new Integer(previousSeverity));
				pdProps.put("PD_PROTOCOL", pd.getProtocol());
				pdProps.put("PD_SNMP_VERSION", pd.getSnmpVersion());
				boolean isThresholdApplied = pd.getThreshold();
				pdProps.put("PD_THRESHOLD_STATUS", isThresholdApplied);
				Vector tNames = pd.getThresholdNames();
				pdProps.put("PD_THRESHOLD_NAMES", tNames);
				long nextPollingTime = pd.getTimeVal();
				pdProps.put("PD_NEXT_POLLING_TIME", new Long(nextPollingTime));
				boolean isMPD = pd.getIsMultiplePolledData();
				pdProps.put("PD_IS_MPD", isMPD);

				// Unit and description come from the user properties. Properties.put rejects null
				// values, so a missing unit or description throws NullPointerException. That
				// exception is caught and logged, and the poll is still added without the
				// remaining keys.
				Properties userProps = pd.getUserProperties();
				String unit = null;
				String description = null;
				try
				{
					unit = userProps.getProperty("unit");
					description = userProps.getProperty("description");
					pdProps.put("PD_UNIT",unit);
					pdProps.put("PD_DESCRIPTION",description);
				}
				catch(Exception e)
				{
					out.warning("[ PerformanceModuleAction - getAllPolledData ] " +
							"Exception while fetching the Polled Data user props. " +
							"Message = " +e.getMessage());
				}
				pdList.add(pdProps);
			}
		}
		return pdList;
	}

	/**
	 * Method to retrieve all the thresholds defined
	 * 
	 */
	private ArrayList getAllThresholdNames() throws Exception
	{
		ArrayList tNameList = new ArrayList();
		try
		{
			PollAPI pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			// Only threshold names are kept. On any failure, the list returned holds the names
			// gathered up to that point, possibly none.
			Vector tObjs = (Vector)pollApi.getAllThresholdObjects();
			for(int i=0; i<tObjs.size(); i++)
			{
				ThresholdObject t = (ThresholdObject)tObjs.get(i);
				String tName = t.getName();
				tNameList.add(tName);
			}
		}
		catch(Exception e)
		{
			out.warning("[ PerformanceModuleAction - getAllThresholdNames ] " +
					"Exception while trying to retrieve the available thresholds");
			e.printStackTrace();
		}
		return tNameList;
	}

	/**
	 * Maps severity codes to localized labels from the Common bundle: 1 critical, 2 major, 3
	 * minor, 4 warning, 5 clear, 6 info. Any other value, such as 0, gives the unknown label.
	 */
	private String getSeverityString(HttpServletRequest request, int index)
	{
		ResourceBundle bundle = ResourceBundle.getBundle("Common", request.getLocale());
		switch(index)
		{
		case 1:
			return bundle.getString("opstor.common.severity.critical");
		case 2:
			return bundle.getString("opstor.common.severity.major");
		case 3:
			return bundle.getString("opstor.common.severity.minor");
		case 4:
			return bundle.getString("opstor.common.severity.warning");
		case 5:
			return bundle.getString("opstor.common.severity.clear");
		case 6:
			return bundle.getString("opstor.common.severity.info");
		default:
			return bundle.getString("opstor.common.severity.unknown");
		}
	}

	/**
	 * True when the agent has at least one poll key. Any lookup error yields false, so
	 * viewAvailableMO drops such a device from its list.
	 */
	private boolean checkPDForThisMO(String agentName)
	{
		PollAPI pollApi = null;
		boolean isAvailable = false;

		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			Vector moPDs = pollApi.getPollsForAgent(agentName);
			if( (moPDs != null) && (!moPDs.isEmpty()) )
			{
				isAvailable = true;
			}
		}
		catch( Exception e )
		{
			out.warning("[ PerformanceModuleAction - checkPDForThisMO ] " +
					"Exception while checking whether this agent has any polled data or not");
			e.printStackTrace();
		}
		return isAvailable;
	}
}
