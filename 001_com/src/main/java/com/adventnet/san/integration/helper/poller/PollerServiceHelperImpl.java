/*
 * Wraps the NMS poll API, fetched through NmsUtil.getAPI("PollAPI") on each call, and a poller
 * DAO. It lists devices that have polled data, lists and describes an agent's polled data, updates
 * a polled data's period, failure threshold and threshold names, and reads policy objects. Polled
 * data are found the same way each time: get the agent's poll keys, load each PolledData and
 * compare its name to the requested one, ignoring case. Periods are given to callers in minutes,
 * while PolledData holds seconds, so reads divide by 60 and updates multiply by 60. Most failures
 * are logged and turned into empty lists, empty maps or false instead of being thrown.
 */
package com.adventnet.san.integration.helper.poller;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.integration.dao.poller.PollerServiceDao;
import com.adventnet.san.integration.dao.poller.PollerServiceDaoImpl;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class PollerServiceHelperImpl implements PollerServiceHelper {
	
	private ManagedObjectHelper moHelper = new ManagedObjectHelperImpl();
	private PollerServiceDao pollerDao  = new PollerServiceDaoImpl();
	
	private static Logger out = Logger.getLogger(PollerServiceHelperImpl.class.getName());

	@Override
	public List<String> getDeviceList(String deviceType) {
		
		out.info("PollerServiceImpl.getDeviceList] Device Type :"+deviceType);
		List<String> moDeviceList = new ArrayList<String>();
		try
		{
			ManagedObjectView managedObjectViews =  moHelper.getMoByType(deviceType);
			// Only managed objects for which checkPDForThisMO finds at least one poll are kept. An
			// exception part way through stops the loop, and the names collected so far are
			// returned.
			for(ManagedObjectView.ManagedObject  managedObject : managedObjectViews.getManagedObject())
			{
				String moName = managedObject.getName();
				if(checkPDForThisMO(moName)){
	    			moDeviceList.add(moName);
	    		}
			}
		}
		catch(Exception e)
		{
			out.warning("[ PollerServiceImpl - getDeviceList ] Exception while getting the device List");
			e.printStackTrace();
		}
		return moDeviceList;
	}
	
	/**
	 * True only when the poll API returns a non-empty vector of poll keys for the agent. Any
	 * exception, including failure to get the API, is logged and reads as false.
	 */
	private boolean checkPDForThisMO( String agentName )
    {
    	PollAPI pollApi = null;
        boolean isAvailable = false;
        try  
        {
            pollApi = ( PollAPI )NmsUtil.getAPI( "PollAPI" );
            Vector moPDs = pollApi.getPollsForAgent( agentName );
            if(moPDs != null && (!moPDs.isEmpty()))
            {
                isAvailable = true;
            }
        }
        catch( Exception e )
        {
        	out.warning( "[ PerformanceModuleAction - checkPDForThisMO ] Exception while checking whether this agent has any polled data or not" );
            e.printStackTrace();
        }
        return isAvailable;
    }

	@Override
	public List<String> polledDataList(String agentName) {
		out.info("PollerHelperServiceImpl.polledDataList] Agent Name :"+agentName);
		List<String> polledDataName = new ArrayList<String>();
		PollAPI pollApi = null;
		try
		{
			pollApi = ( PollAPI )NmsUtil.getAPI( "PollAPI" );
            Vector moPDs = pollApi.getPollsForAgent( agentName );
            if(moPDs != null && (!moPDs.isEmpty()))
            {
            	 // The vector holds poll keys as strings, and each key is resolved to its
            	 // PolledData to read the name. An exception stops collection and returns the
            	 // names gathered so far.
            	 for( int j = 0 ; j < moPDs.size() ; j++ )
                 {
                     Map pdProps = new HashMap();
                     
                     String pdKey = ( String )moPDs.get( j );
                     PolledData pd = pollApi.getPolledData( pdKey );
                     polledDataName.add(pd.getName());
                 }
            	
            }
		}
		catch( Exception e )
        {
			e.printStackTrace();
		}
		
		return polledDataName;
	}
	
	@Override
	public Map<String, Object> getPollProperty(String agentName, String pollName) {
		out.info("PollerHelperServiceImpl.getPollProperty] Agent Name :"+agentName+" || Poll Name :"+pollName);
		Map<String, Object> pdProps = new HashMap<String, Object>();
		PollAPI pollApi = null;
	
		try
		{
			pollApi = ( PollAPI )NmsUtil.getAPI( "PollAPI" );
            Vector moPDs = pollApi.getPollsForAgent( agentName );
            
            if(moPDs != null && (!moPDs.isEmpty()))
            {
            	for( int j = 0 ; j < moPDs.size() ; j++ )
                {
                    
                    String pdKey = ( String )moPDs.get( j );
                    PolledData pd = pollApi.getPolledData( pdKey );
                    // There is no break here, so if several polled data match the name ignoring
                    // case, each one writes into the same map and the last match's values remain.
                    if(pd.getName().equalsIgnoreCase(pollName))
                    {
                    	pdProps.put( "agent" , agentName );
                    	pdProps.put( "name" , pd.getName() );
                    	int pdPeriodInSec = pd.getPeriod();
		                // "period" is first stored as an Integer of seconds from getPeriod. It is
		                // replaced further down by a String of minutes taken from the properties.
		                pdProps.put( "period" , new Integer(pdPeriodInSec) );
		                boolean isActive = pd.getActive();
		                pdProps.put( "isPollActive" , isActive );
		                pdProps.put( "extension" , pd.getExtension());
		                int failureThreshold = pd.getFailureThreshold();
		                pdProps.put( "pdFailureThreshold" , new Integer(failureThreshold) );
		                long id = pd.getId();
		                pdProps.put( "pollId" , new Long(id) );
		                long lastCollectedValue = pd.getLastCounterValue();
		                pdProps.put( "lastCollectedValue" , new Long(lastCollectedValue) );
		                int numericType = pd.getNumericType();
		                pdProps.put( "numericType" , new Integer(numericType) );
		                pdProps.put( "oid" , pd.getOid() );
		                int previousSeverity = pd.getPreviousSeverity();
		                pdProps.put( "perviousSeverity" , new Integer(previousSeverity));
		                pdProps.put( "protocol" , pd.getProtocol());
		                pdProps.put( "snmpVersion" , pd.getSnmpVersion());
		                boolean isThresholdApplied = pd.getThreshold();
		                pdProps.put( "thresholdStatus" , isThresholdApplied );
		                Vector tNames = pd.getThresholdNames();
		                pdProps.put( "thresholdNames" , tNames );
		                boolean isMPD = pd.getIsMultiplePolledData();
		                pdProps.put( "isMutiplePolledData" , isMPD );
		                Properties pollProps = pd.getProperties();
		                // Defaults to 1 when the "period" property is missing or not numeric.
		                // Otherwise integer division by 60 applies, e.g. "300" gives 5 and "90"
		                // gives 1.
		                int pollingInterval = 1;
		                try {
		                	pollingInterval = Integer.parseInt(pollProps.getProperty("period"));
							pollingInterval = (int) pollingInterval/60;
						} catch (Exception e) {
							e.printStackTrace();
						}
		                pdProps.put( "period" , String.valueOf(pollingInterval) );
		                // Unlike period, a missing or non-numeric lastTimeValue throws to the
		                // outer catch, and the map keeps only the keys put so far. A zero value
		                // shows as "Not Available". Any other value is read as epoch milliseconds
		                // through Date.toString.
		                long lastPolledTime = Long.parseLong(pollProps.getProperty("lastTimeValue"));
		                String lastPolledTimeInStr = new Date(lastPolledTime).toString();
		                if(lastPolledTime!=0L)
		                {
		                	pdProps.put( "lastPolledTime" , lastPolledTimeInStr );
		                }
		                else
		                {
		                	pdProps.put( "lastPolledTime" , "Not Available" );
		                }
		                // timeVal follows the same rules, giving the next polling time.
		                long nextPollingTime = Long.parseLong(pollProps.getProperty("timeVal"));
		                String nextPollingTimeInStr = new Date(nextPollingTime).toString();
		                if(nextPollingTime!=0L)
		                {
		                	pdProps.put( "nextPolledTime" , nextPollingTimeInStr );
		                }
		                else
		                {
		                	pdProps.put( "nextPolledTime" , "Not Available" );
		                }
		                // This inner try means that a null user properties object loses only the
		                // "unit" and "desciption" keys, which are spelled as shown. Every key put
		                // earlier is kept.
		                Properties userProps = pd.getUserProperties();
		                String unit = null;
		                String description = null;
		                try
		                {
		                	unit =userProps.getProperty( "unit" );
		                	description =userProps.getProperty( "description" );
		                	pdProps.put( "unit" , unit );
		                	pdProps.put( "desciption" , description );
		                }
		                catch(Exception e)
		                {
		                    out.warning("[ PollerHelperServiceImpl.getPollProperty] Exception while fetching the Polled Data user props. Message = "+e.getMessage());
		                    e.printStackTrace();
		                }
	                
                    }
                }
            }
		}
		catch( Exception e )
        {
			 out.warning("[ PollerHelperServiceImpl.getPollProperty] Exception while trying to retrieve the PollAPI");
			 e.printStackTrace();

		}
		return pdProps;
	}
	
	@Override
	public boolean updatePolledData(String pdAgent, String pdName, Map<String, Object> properties) {
		boolean updateStatus = false;
		// These values are cast from the caller's map: "period" must be a String of whole minutes,
		// "failureThreshold" a String of an integer, and "thresholdNames" a List. A value of any
		// other type throws ClassCastException to the caller, as does a null properties map.
		String pdPeriod = (String)properties.get("period");
		String pdFailureThreshold = (String)properties.get("failureThreshold");
		List<String> pdThresholdNames = (List<String>)properties.get("thresholdNames");
		Vector thresholdVector = null;
		if(pdThresholdNames!=null)
		{
			// Copies the names into a Vector, the type passed to setThresholdNames below.
			thresholdVector = new Vector();
			for(int i = 0 ; i < pdThresholdNames.size(); i++)
			{
				thresholdVector.add(pdThresholdNames.get(i));
			}
		}
		
		PollAPI pollApi = null;
		PolledData targetPD = null;
		try {
			pollApi = ( PollAPI )NmsUtil.getAPI("PollAPI");
			Vector moPDs = pollApi.getPollsForAgent( pdAgent );
			if(moPDs != null && (!moPDs.isEmpty()))
			   {
				for( int i = 0 ; i < moPDs.size() ; i++ )
		            {
		                String pdKey = ( String )moPDs.get( i );
		                PolledData pd = pollApi.getPolledData( pdKey );
		                // The first match ignoring case is used, whereas getPollProperty keeps the
		                // last match.
		                if(pd.getName().equalsIgnoreCase(pdName))
		                {
		                	targetPD = pd;
		                	break;
		                }
		            }
			   }
		} catch ( Exception e) {
			out.warning("[ PollerHelperServiceImpl.updatePolledData] Exception while trying to retrieve the polled datas available for the agent = "+pdAgent);
			e.printStackTrace();
		} 
		if(targetPD!=null)
		{
			
			// Converts minutes to seconds, e.g. "5" becomes 300, and sets it only when it differs.
			// A non-numeric period or failure threshold throws NumberFormatException here, outside
			// any try, straight to the caller.
			if((pdPeriod!=null)&&( (Integer.parseInt(pdPeriod) * 60 ) != targetPD.getPeriod()))
			{
				targetPD.setPeriod(Integer.parseInt(pdPeriod)*60);
				
			}
			if((pdFailureThreshold!=null)&&( Integer.parseInt(pdFailureThreshold)!= targetPD.getFailureThreshold() ))
			{
				targetPD.setFailureThreshold(Integer.parseInt(pdFailureThreshold));
				
			}
			// A non-empty list switches thresholding on and replaces the names. An empty or
			// missing list leaves the existing threshold settings as they are, so this path never
			// turns thresholds off.
			if((thresholdVector!=null)&&(thresholdVector.size()>0))
			{
				targetPD.setThreshold(true);
				targetPD.setThresholdNames(thresholdVector);
				
			}
			// modifyPoll is called whenever the polled data was found, even if no field changed. A
			// false result means the polled data was not found or the modify failed.
			updateStatus = modifyPollData(targetPD);
		}
		
		return updateStatus;
	}
	/**
	 * Returns true only when modifyPoll returns without an exception. Poll and transaction
	 * exceptions are logged with their messages, and any other exception with a stack trace.
	 */
	private boolean modifyPollData(PolledData polledData) {

		out.info("PollerHelperServiceImpl.modifyPollData] Updating the polled data :"+polledData.getName());

		PollAPI pollApi = null;
		boolean actionStatus = false;
		try
		{
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			pollApi.modifyPoll( polledData , true );
			actionStatus = true;
		}
		catch ( NmsPollException nmspe )
		{
			out.warning( "[ PollerHelperServiceImpl.modifyPollData ] Exception while retrieving or while updating the polled data. Error Message = "+nmspe.getMessage());
		}
		catch ( UserTransactionException ute )
		{
			out.warning( "[ PollerHelperServiceImpl.modifyPollData ] Exception while doing transaction. Error Message = "+ute.getMessage());
		}
		catch ( Exception e )
		{
			out.warning( "[ PollerHelperServiceImpl.modifyPollData ] Exception occured while modifying the polled data" );
			e.printStackTrace();
		}
		return actionStatus;
	
	}
	@Override
	public List<String> getAllPolicyObjects() {
		
		out.info("PollerServiceHelperImpl.getAllPolicyObjects] Returning all the policy Objects ");
		
		// The DAO's list is returned as is, without conversion or a null check.
		return pollerDao.getAllPolicyObject();
	}
	@Override
	public List<String> getAllAssociatedPolledData(String policyName) {

		out.info("PollerServiceHelperImpl.getAllAssociatedPolledData] Policy Name :"+policyName);

		// The policy name is handed straight to the DAO, and its result is returned unchanged.
		return pollerDao.getPolledDataForPO(policyName);
	}
	
	

}
