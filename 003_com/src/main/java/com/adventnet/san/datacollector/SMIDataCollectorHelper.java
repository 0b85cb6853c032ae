package com.adventnet.san.datacollector;

import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMValue;

/**
 * Static helpers that turn SMI CIM instance data into display strings, availability flags and disk
 * severities for the data collector.
 */
public class SMIDataCollectorHelper {

	private static Logger out = Logger.getLogger(SMIDataCollectorHelper.class.getName());

	
	
	/***
	 * This method convert the MAP containing Properties into Array List and then return it
	 * @param propertyMap - map of property names to property values
	 * @return - list holding the array of keys followed by the array of values, or null for a null or empty map
	 */
	public List<String[]> getStringArrayFromMap(Map<String, String> propertyMap){
		
		out.info("[SMIDataCollectorHelper - getStringArrayFromMap] Property Map :"+propertyMap);
		
		if(propertyMap != null && propertyMap.size() > 0){

			try{
				
				List<String[]> keyValueArr = new ArrayList<String[]>();
				
				// Both arrays are filled in one pass over the entry set, so keyArr[n] and
				// valArr[n] always come from the same entry. For example, {a=1, b=2} gives [[a,
				// b], [1, 2]] in the map's iteration order.
				String[] keyArr = new String[propertyMap.size()];
				String[] valArr = new String[propertyMap.size()];
				
				int i=0;
				
				for(Map.Entry<String,String> entry : propertyMap.entrySet()){
					
					keyArr[i] = entry.getKey();
					valArr[i] = entry.getValue();
					
					++i;
				}
				
				keyValueArr.add(keyArr);
				keyValueArr.add(valArr);
				
				return keyValueArr;
				
				
			} catch(Exception e) {
				
				out.warning("[SMIDataCollectorHelper - getStringArrayFromMap] Exception while converting the property Map to Array List :"+propertyMap);
				
				e.printStackTrace();
				
				return null;
			}
		}
		
		// A null or empty map returns null, not an empty list, so callers must check for null.
		return null;
	}

	
	
	/**
	 * This method returns wether the availability state is true or false
	 * @param state - String availability state value
	 * @return
	 * @throws Exception
	 */
	public static boolean availabilityState(String state) throws Exception {
		boolean result = true;
		// Matching is by substring on the lower-cased text, so "Critical Failure" also hits the
		// "failure" check. Any state without the listed words, including an empty one, counts as
		// available. A null state throws NullPointerException.
		String availState = state.toLowerCase();
		if(
				(availState.indexOf("dormant") != -1) || 
				(availState.indexOf("stopped") != -1) || 
				(availState.indexOf("failure") != -1) ||
				(availState.indexOf("aborted") != -1) ||
				(availState.indexOf("non-recoverable error") != -1) ||
				(availState.indexOf("critical failure") != -1)
		)
			{
				result = false;
			}
		return result;
	}

	/***
	 * This method returns the property value for the given properties with 
	 * @param cimIN - SMI CIM Instance with all the property values
	 * @param properties - List containing all the requested properties from SMI
	 * @return
	 * @throws Exception
	 */
	public static List<String> getPropertyValues(CIMInstance cimIN, List<String> properties) throws Exception {
		int size=properties.size();
		List<String> array = new ArrayList<String>();
		for(int i=0; i<size; i++) {
			// Every requested property first gets "Not Available", so a missing or empty property
			// still produces an entry.
			array.add(i, "Not Available");
			// OperationalStatus holds numeric codes, so it goes through getOperationalStatus
			// instead of being read as text.
			if (properties.get(i).equals("OperationalStatus")){
				try{
					array.set(i, getOperationalStatus(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus")));
				} catch(Exception ex){
					out.warning("Exception while getting OperationalStatus from Instance :: "+cimIN);
					ex.printStackTrace();
				}
			} else if(cimIN.getProperty(properties.get(i)) != null && cimIN.getProperty(properties.get(i)).toString() != "") {
				try {
					CIMValue cimValue = cimIN.getProperty(properties.get(i)).getValue();
					if(cimValue != null && !cimValue.toString().equals("")) {
						// Double quotes are stripped from the value text, so "\"Pool1\"" becomes
						// Pool1.
						array.set(i, cimValue.toString().replaceAll("\"","") );
					}
				}
				catch(Exception ex){
					ex.printStackTrace();
					out.warning("[SMIDataCollectorHelper - getPropertyValues] Exception while Fetching the property from the CIM Instance :"+cimIN);
				}
				
			}
		}

		return array;

	}

	
	/**
	 * This method returns the Operational Status as a string from Vector of Operational Status Values
	 * @param vec - Vector containing the operation status for a given device/pool
	 * @return
	 * @throws Exception
	 */
	public static String getOperationalStatus(Vector vec) throws Exception {
		// Each entry must parse as an int, or NumberFormatException reaches the caller. For
		// example, [2, 6] becomes "OK" and "Error" joined with "-". A null vector converts an
		// empty result.
		Vector result = new Vector();
		if(vec != null) {
			int size = vec.size();
			for(int i = 0; i < size; i++){
				int index = Integer.parseInt(vec.get(i).toString());
				result.add(getOPStatusResult(index));
			}
		}
		return SMICommonUtil.convertVectorToString(result, "-");
	}

	
	/**
	 * This method returns the operation status string for the given status value
	 * @param index - integer index value for the defined operation status string 
	 * @return
	 * @throws Exception
	 */
	public static String getOPStatusResult(int index) throws Exception {
		// Any code not listed yields "Not Available": a negative code, 19 to 32767, or anything
		// above 32777.
		String operationalStatus = null;
		switch(index)
		{
		case 0: operationalStatus = "Unknown";
		break;
		case 1: operationalStatus = "Other";
		break;
		case 2: operationalStatus = "OK";
		break;
		case 3: operationalStatus = "Degraded or Predicted Failure";
		break;
		case 4: operationalStatus = "Stressed";
		break;
		case 5: operationalStatus = "Predictive Failure";
		break;
		case 6: operationalStatus = "Error";
		break;
		case 7: operationalStatus = "Non-Recoverable Error";
		break;

		case 8: operationalStatus = "Starting";
		break;
		case 9: operationalStatus = "Stopping"; 
		break;
		case 10: operationalStatus = "Stopped";
		break;

		case 11: operationalStatus = "In Service";
		break;

		case 12: operationalStatus = "No Contact";
		break;
		case 13: operationalStatus = "Lost Communication";
		break;
		case 14: operationalStatus = "Aborted";
		break;
		case 15: operationalStatus = "Dormant";
		break;
		case 16: operationalStatus = "Supporting Entity In Error";
		break;
		case 17: operationalStatus = "Completed";
		break;
		case 18: operationalStatus = "Power Mode";
		break;

		case 32768: operationalStatus = "Removed";
		break;

		case 32769: operationalStatus = "Online";
		break;

		case 32770: operationalStatus = "Offline";
		break;
		case 32771: operationalStatus = "Rebooting";
		break;
		case 32772: operationalStatus = "Success";
		break;
		case 32773: operationalStatus = "Failure";
		break;
		case 32774: operationalStatus = "Write Disabled";
		break;
		case 32775: operationalStatus = "Write Protected";
		break;
		case 32776: operationalStatus = "Not Ready";
		break;
		case 32777: operationalStatus = "Power Saving Mode";
		break;

		default : operationalStatus = "Not Available";
		break;
		}
		return operationalStatus;
	}

	
	/**
	 * this function returns severity for disk based on its status
	 * @param status - Status string of the disk
	 * @return
	 */
	public static int getDiskSeverityFromStatus(String status){
		
		out.info("[SMIDataCollectorHelper.getDiskSeverityFromStatus] Disk Status Description :"+status);

		// Severity stays 5 unless the status contains one of the words. The match is
		// case-sensitive, so "degraded" in lower case keeps 5. A null status throws.
		int severity = 5;
		
		// a degraded, erroneous or stopped disk gets severity 1
		if(status.indexOf("Degraded") != -1 || status.indexOf("Error") != -1 || status.indexOf("Stopped") != -1){
			severity = 1;
		} 
		return severity;
	}
	

}
