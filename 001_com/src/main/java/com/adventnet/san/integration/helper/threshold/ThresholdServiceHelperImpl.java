/*
 * Manages threshold profiles through the platform's PollAPI, which each method fetches by name
 * from NmsUtil rather than holding it in a field. Profiles are read, created, modified and deleted
 * as ThresholdObject instances. They are attached to or detached from PolledData by editing each
 * poll's list of threshold names and saving it with modifyPoll. Requests arrive as string maps
 * keyed by form-style names such as thresholdName. Results go back as maps with a status of
 * SUCCESS, FAILURE or empty, plus accumulated error text; failures are logged and folded into that
 * text rather than thrown.
 */
package com.adventnet.san.integration.helper.threshold;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.integration.dao.poller.PollerServiceDao;
import com.adventnet.san.integration.dao.poller.PollerServiceDaoImpl;
import com.adventnet.san.integration.helper.poller.PollerServiceHelper;
import com.adventnet.san.integration.helper.poller.PollerServiceHelperImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class ThresholdServiceHelperImpl implements ThresholdServiceHelper{
	
	/**
	 * Resolves polled-data keys for applyThresholdForPolledData from a polling object and a list
	 * of data names.
	 */
	private PollerServiceDao pollerServiceDao = new PollerServiceDaoImpl();
	/**
	 * Supplies the device names per device type that deleteThreshold walks to detach a removed
	 * profile.
	 */
	private PollerServiceHelper pollerServiceHelper = new PollerServiceHelperImpl();
	private static Logger out = Logger.getLogger(ThresholdServiceHelperImpl.class.getName());
	
	/**
	 * Copies each ThresholdObject into a map keyed by upper-case column names, so callers get
	 * plain values. The list is created before the first call that can throw, so it is never null.
	 * An exception partway returns the entries built so far.
	 */
	@Override
	public List<Map<String, Object>> getThresholdProfiles() {
		out.info("ThresholdServiceHelperImpl.getThresholdProfiles] Fetching all the threshold Profiles");
		List<Map<String,Object>> thresholdList = null;
		try {
			thresholdList = new ArrayList<Map<String,Object>>();
				PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
				Vector v = pApi.getAllThresholdObjects();
				
				 for(int j=0; j<v.size(); j++) {
				    	
				    	 ThresholdObject t =(ThresholdObject)v.get(j);
				    	 
				    	 Map<String,Object> thTable = new HashMap<String,Object>();
				    	 thTable.put("KIND", t.getKind());
				    	 thTable.put("TYPE", t.getThresholdType());
				    	 thTable.put("THRESHOLD_VALUE", t.getThresholdValue());
				    	 thTable.put("REARM_VALUE", t.getRearmValue());
				    	 thTable.put("CLEAR_STATUS", t.getSendClearStatus());
				    	 thTable.put("CATEGORY", t.getCategory());
				    	 thTable.put("CLEAR_MESSAGE", t.getClrMessage());
				    	 thTable.put("MESSAGE", t.getMessage());
				    	 thTable.put("NAME", t.getName());
				    	 thTable.put("SEVERITY", new Integer(t.getSeverity()));
				    	 thresholdList.add(thTable);
				     }
			
		}catch(Exception e) {
			out.warning("[ AdminUtil - execute ] Exception while trying to fetch available threshold profiles");
			e.printStackTrace();
		}
		return thresholdList;
	}

	/**
	 * Builds a new ThresholdObject from the request map and registers it with addThresholdObject.
	 * Status stays empty when thresholdName is missing or the name is already taken; otherwise it
	 * follows the boolean from addThresholdObject. Parse problems only append lines to
	 * errorDiscription, and the object is still saved with the fields that were valid, so SUCCESS
	 * can come back together with error text.
	 */
	@Override
	public Map<String, Object> createThreshold(Map<String, String> thresholdMap) {
		out.info("ThresholdServiceHelperImpl.createThreshold] Threshold Map :"+thresholdMap);
		String errorDiscription = "";
		Map<String,Object> statusMap = new HashMap<String,Object>(); 
		String status = "";
		try {
			
			boolean actionStatus = false;
		      String name  = thresholdMap.get("thresholdName");
		      out.info("ThresholdServiceHelperImpl.createThreshold] Threshold Name :"+name);
		      if (name != null) {
		    	  //add the new threshold profile
		          name = name.trim();
		          PollAPI pollApi = null;
		          boolean isAvailable = false;
		          // The duplicate check compares the trimmed name case-sensitively. If fetching
		          // the list fails, isAvailable stays false and creation goes ahead.
		          try {
		        	  pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
		              Vector tObjs = pollApi.getAllThresholdObjects();
		              for (int i = 0; i < tObjs.size(); i++) {
		            	  ThresholdObject tObj = (ThresholdObject)tObjs.get(i);
		                  if (tObj.getName().equals(name) ) {
		                      isAvailable = true;
		                      break;
		                  }
		              }
		          }catch (Exception e) {
		        	  out.warning("[ ThresholdModuleAction - addThreshold ] Exception while checking whether this rule is available or not");
		              e.printStackTrace();
		          }
		          
		          if (!(isAvailable) ) {
		        	  ThresholdObject tObj = new ThresholdObject(name);
		        	  if (tObj != null) {
		        			//get threshold value
		        		  	BigInteger compareValue = new BigInteger("-1");
		        			// -1 marks "not supplied", and a value still equal to -1 is not set on
		        			// the object, so an explicit "-1" is rejected like a blank. For "abc"
		        			// the BigInteger constructor throws, the catch appends "Invalid
		        			// Threshold Value", and the equality check below appends it a second
		        			// time.
		        			BigInteger thresholdValue = compareValue;
		        			try {
		        				String thresholdValueStr = thresholdMap.get("thresholdValue");
		        				out.info("[ThresholdModuleAction.addThreshold] Threshold Value String :"+thresholdValueStr);
		        				if((thresholdValueStr != null) && (thresholdValueStr.length() > 0)) {
		        					thresholdValue = new BigInteger(thresholdValueStr);
		        				}
		        			}catch(Exception e) {
		        				e.printStackTrace();
		        				errorDiscription = errorDiscription +"\n"+"Invalid Threshold Value";
		        			}
		        			if(thresholdValue.compareTo(compareValue) != 0) {
		        				out.info("[ThresholdModuleAction.addThreshold] Threshold Value in BigInteger :"+thresholdValue);
		        				tObj.setThresholdValue(thresholdValue);
		        			}else {
		        				errorDiscription = errorDiscription +"\n"+"Invalid Threshold Value";
		        			}
		        			
		        			//Get the realm Value
		        			BigInteger rearmValue = compareValue;
		        			// The rearm value uses the same -1 marker but is read from the key
		        			// realmValue.
		        			try {
		        				String realmValueStr = thresholdMap.get("realmValue");
		        				out.info("[ThresholdModuleAction.addThreshold] Realm Value String :"+realmValueStr);
		        				if((realmValueStr!=null) && (realmValueStr.length() > 0)) {
		        					rearmValue = new BigInteger(realmValueStr);
		        				}
		        			}catch(Exception e) {
		        				e.printStackTrace();
		        				errorDiscription = errorDiscription +"\n"+"Invalid Realm Value";
		        			}
		        						        		
		        			// The rearm value must also differ from the threshold value. With
		        			// thresholdValue "90" and realmValue "90" the second comparison is
		        			// zero, so no rearm value is set and "Invalid Realm Value" is added.
		        			if(rearmValue.compareTo(compareValue) != 0 && rearmValue.compareTo(thresholdValue) != 0) {
		        				tObj.setRearmValue(rearmValue);
		        			}else {
		        				
		        				errorDiscription = errorDiscription +"\n"+"Invalid Realm Value";
		        			}
		        			//get category
		        			String category = thresholdMap.get("thresholdCategory");
		                  // The category is stored exactly as given, without trimming or checking.
		                  if (category != null) {
		                	  tObj.setCategory(category);
		                  }

		                  //get Clear message
		                String clearMessage = thresholdMap.get("clearMessage");
		                  
		  	          // Blank or whitespace-only text is skipped, leaving the object's own
		  	          // default; otherwise the untrimmed input is stored.
		  	          if ( (clearMessage != null) && !(clearMessage.trim().equals("")) ) {
		  	        	tObj.setClrMessage(clearMessage);
		  	          }
		  	          
		  	          //get Message
		  	          String message = thresholdMap.get("thresholdMessage");
		            
		              if ( (message != null) && !(message.trim().equals("")) ) {
		            	  tObj.setMessage(message);
		              }
		              
		              // Kind is always biginteger, matching the BigInteger values parsed above.
		              tObj.setKind("biginteger");
		              
		              //get Severity
		              int severity = 1;
		              // Integer.parseInt throws on null, empty or non-numeric input, so a missing
		              // thresholdSeverity leaves severity at 1 after a warning.
		              try {
		            	  severity = Integer.parseInt(thresholdMap.get("thresholdSeverity"));
		              }catch(Exception e) {
		            	  out.warning("[ ThresholdModuleAction - addThreshold ] Severity = "+severity);
		            	  e.printStackTrace();
		              }
		              tObj.setSeverity(severity);
		              
		              
		              //get type
		              String type = thresholdMap.get("thresholdType");
		              // Type defaults to max when absent; any supplied string is passed through
		              // unchecked.
		              if (type != null) {
		            	  tObj.setThresholdType(type);
		              } 
		              else {
		            	  tObj.setThresholdType("max");
		              }
		              
		              //clear status
		              boolean clearStatus = true;
		              // Boolean.valueOf yields true only for "true" in any letter case, so "yes"
		              // or "1" turn clear status off, while an absent key keeps it true.
		              try {
		            	 if(thresholdMap.get("clearStatus") != null) {
		            		 clearStatus = Boolean.valueOf(thresholdMap.get("clearStatus")).booleanValue();
		            	 }
		              }catch(Exception e) {
		            	  out.warning("[ ThresholdModuleAction - addThreshold ] Exception in getting the clear status value");
		            	  e.printStackTrace();
		              }
		              tObj.setSendClearStatus(clearStatus);
		              
		              
		              //fetched all the values from the map, time to save it
		              try {
		            	  // Catching Throwable turns errors as well as exceptions from the
		            	  // platform call into FAILURE, with the message appended.
		            	  actionStatus = pollApi.addThresholdObject(tObj);
		              }catch(Throwable e) {
		            	  out.warning("[ AdminAction - addThresholdProfile ] Exception while creating a new threshold object");
		                  e.printStackTrace();
		                  errorDiscription = errorDiscription +"\n"+"Unkown Exception :"+e.getMessage();
		              }
		              out.info("[ ThresholdAction - addThreshold ] Is thresold object added to the poll API ? "+actionStatus);
		              if(actionStatus) {
		            	  status = "SUCCESS";
		              }else {
		            	  status = "FAILURE";
		              }
		        	  }
		          }else {
		        	  // This replaces rather than appends, because nothing has been written to
		        	  // errorDiscription on this branch yet.
		        	  errorDiscription = "Threshold Profile already exisits";
		          }
		      }
		  }catch(Exception e) {
		            // An exception reaching this handler leaves status empty, not FAILURE; only
		            // the error text records it.
		            e.printStackTrace();
		            errorDiscription = errorDiscription +"\n"+"Unkown Exception :"+e.getMessage();
		    	}
		// Both keys are always present in the result, even when their values are empty.
		statusMap.put("errorDescription", errorDiscription);
		statusMap.put("status", status);
		return statusMap;
	}


	/**
	 * Attaches the named rule to every polled data resolved from pollingObject and pollDataList.
	 * Each poll gets ruleName in its threshold names at most once, has thresholding switched on,
	 * and is saved with modifyPoll. Null keys from the DAO give FAILURE with an empty description,
	 * while an empty key list gives SUCCESS with nothing changed. If one poll fails midway, the
	 * earlier polls stay modified even though the result is FAILURE.
	 */
	@Override
	public Map<String, String> applyThresholdForPolledData(String ruleName, String pollingObject,
			List<String> pollDataList) {
		out.info("ThresholdServiceHelperImpl.applyThresholdForPolledData] Rule Name :"+ruleName+" || Polling Object :"+pollingObject+" || PollData List :"+pollDataList);
		String errorDescription = "";
		
		//From the pollDataList get all the "KEYS"
		List<String> pdKeys = null;
		// This DAO call sits outside the try block, so an exception here propagates to the caller
		// instead of becoming FAILURE.
		pdKeys = pollerServiceDao.getPdKeys(pollingObject,pollDataList);
		out.info("ThresholdServiceHelperImpl.applyThresholdForPolledData] Poll data Keys :"+pdKeys);
		//now for each key we should set the threshold values
		PollAPI pollApi = null;
		boolean actionStatus = false;
		Map<String,String> messageMap = new HashMap<String,String>();
		try {
			pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			if(pdKeys != null) {
				for(String pdKey:pdKeys) {
					PolledData targetPD = pollApi.getPolledData(pdKey);
					Vector thresholdVec = targetPD.getThresholdNames();
					// The contains check makes repeated calls idempotent: applying the same rule
					// twice leaves a single entry.
					if(!thresholdVec.contains(ruleName)){
	  					thresholdVec.add(ruleName);
	  				}
					// Thresholding is switched on even when the rule was already listed, so
					// re-applying a rule also re-enables it.
					targetPD.setThreshold(true);
	  				targetPD.setThresholdNames(thresholdVec);
	  				
	  				pollApi.modifyPoll(targetPD, true);
				}
				actionStatus = true;
			}
		}catch(Exception e) {
			out.warning("[ ThresholdServiceHelperImpl - applyThresholdForPolledData ] Exception while applying this threshold rule : Message :"+e.getMessage());
			errorDescription = errorDescription +"\n"+e.getMessage();
			e.printStackTrace();
		}
		// The error description is included in the result only on failure.
		if(actionStatus) {
			messageMap.put("status", "SUCCESS");
		}else {
			messageMap.put("status", "FAILURE");
			messageMap.put("errorDescription", errorDescription);
		}
		return messageMap;
	}
	
	
	/**
	 * Removes the profile from PollAPI first, then scans every poll of every device of five fixed
	 * types and drops the name from any poll that lists it. The final status follows the delete
	 * result. True gives SUCCESS even if the scan later threw; false after an exception gives
	 * FAILURE; false with no exception leaves status empty. A null name skips all work and returns
	 * "Unkown Error".
	 */
	@Override
	public Map<String,String> deleteThreshold(String name) {
		String status = "";
		String errorMessage = "";
		Map<String,String> messageMap = new HashMap<String,String>();
		out.info("ThresholdServiceHelperImpl.deleteThreshold] Profile Name :"+name);
		boolean deleted = false;
		  if (name != null) {
			  
		      PollAPI pApi = null;
		      try {
		        pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
		        deleted = pApi.deleteThresholdObject(name);
		        // Only polls on devices of these types are scanned; a poll on a device of any
		        // other type keeps the deleted name.
		        String[] deviceTypes = {"Host","FCSwitch Port","RAID","RAID Controller","TapeLibrary"};
		        //Get all the polls of each device of these types and detach the deleted threshold
		        for(String deviceType:deviceTypes) {
		        	List<String> devicesList = pollerServiceHelper.getDeviceList(deviceType);
		        	if((devicesList != null) && (!devicesList.isEmpty())) {
		        		for(String devName:devicesList) {
		        			// Entries of the returned vector are cast to String poll keys, and
		        			// each key is then resolved to its PolledData.
		        			Vector pdVec = pApi.getPollsForAgent(devName);
		        			if(pdVec != null) {
		        				for(int j=0;j<pdVec.size();j++) {
		        					String pdKey  = (String)pdVec.get(j);
		        					PolledData pd = pApi.getPolledData(pdKey);
		        					Vector assThresholds = pd.getThresholdNames();
		        					// Vector.remove(Object) drops only the first match, and
		        					// modifyPoll runs only for polls that actually listed the
		        					// name.
		        					if(assThresholds.contains(name)) {
		        						assThresholds.remove(name);
		        						pd.setThresholdNames(assThresholds);
		        						pApi.modifyPoll(pd, true);
		        					}
		        				}
		        			}
		        		}
		        	}
		        }
		        
		      }catch (Exception e) {
		    	  out.warning("[ThresholdServiceHelperImpl.deleteThreshold] Exception while deleting the threshold profile  = "+name);
		          e.printStackTrace();
		          errorMessage = errorMessage +"\n"+e.getMessage();
		          status = "FAILURE";
		        }
		      
		      out.info("[ ThresholdAction - deleteThreshold ] Is the threshold object deleted successfully ? "+deleted);
		      if(deleted) {
		    	  status = "SUCCESS";
		      }
		  }else {
			  errorMessage = errorMessage +"\n"+"Unkown Error";
		  }
		 messageMap.put("status", status);
		 messageMap.put("errorMessage", errorMessage);
		return messageMap;
	}

	/**
	 * Finds the profile by trimmed name, ignoring case, unlike the case-sensitive check in
	 * createThreshold. It copies the supplied fields into Properties, applies them with
	 * setProperties and saves with modifyThresholdObject. Values stay strings here, with no range
	 * or -1 checks as in createThreshold. A missing name gives "Invalid Threshold Profile" and an
	 * unknown one "Unkown Error", both with an empty status.
	 */
	@Override
	public Map<String, String> updateThresholdProfile(Map<String, String> thresholdMap) {
		boolean modified = false;
		out.info("ThresholdServiceHelperImpl.updateThresholdProfile] Threshold Map :"+thresholdMap);
		Map<String,String> messageMap = new HashMap<String,String>();
		String status = "";
		String errorDescription= "";
		try {
			
			String tName = thresholdMap.get("thresholdName");
		    if (tName != null) {
		        ThresholdObject modifyObj = null;
		        PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
		        tName = tName.trim();
		        boolean isAvailable = false;
		        //get the modify object using name
		        Vector v = pApi.getAllThresholdObjects();
		        for(int j=0; j<v.size(); j++) {
		        	ThresholdObject t =(ThresholdObject)v.get(j);
		        	// The first case-insensitive match wins, so "Disk" selects a profile named
		        	// "disk".
		        	if(t.getName().equalsIgnoreCase(tName)) {
		        		modifyObj = t;
		        		isAvailable = true;
		        		break;
		        	}
		        }
		        
		        if(isAvailable && (modifyObj != null)) {
		        	 
		              // Properties is a Hashtable and rejects null values, so each put below is
		              // guarded and only supplied keys are sent. Request keys are renamed on the
		              // way, for example realmValue to rearmValue and clearStatus to sendClear.
		              Properties thresholdProps = new Properties();
		                //get category
		                String category = thresholdMap.get("thresholdCategory");
		                if (category != null) {
		                  thresholdProps.put("category", category);
		                }
		                
		                  //get Clear message
		                String clearMessage = thresholdMap.get("clearMessage");
		            
		                // Unlike createThreshold, an empty or blank clear message is passed on as
		                // is.
		                if (clearMessage != null) {
		                	thresholdProps.put("clrMessage",clearMessage);
		               }
		                  
		                //get Message
		            	String message = thresholdMap.get("thresholdMessage");
		            
		            	if (message != null) {
		            		thresholdProps.put("message", message);
		            	}
		      
		            	// Kind is forced to biginteger on every update.
		            	thresholdProps.put("kind", "biginteger");
		                
		            	//get type
		            	
		            	String type = thresholdMap.get("thresholdType");
		                if (type != null) {
		                  thresholdProps.put("thresholdType", type);
		                }
		                
		                //get severity
		                  
		                  String severity = thresholdMap.get("thresholdSeverity");
		                if(severity != null) {
		                	thresholdProps.put("severity", severity);
		                	
		                }
		                	
					   //get Threshold value
		                  String thresholdValue = thresholdMap.get("thresholdValue");
		                 if (thresholdValue != null) {
		                	 thresholdProps.put("thresholdValue", thresholdValue);
		                 }
		                 
		                //get Realm Value
		                String rearmValue = thresholdMap.get("realmValue");
				          if (rearmValue != null) {
				        	  thresholdProps.put("rearmValue", rearmValue);
				          }
				          
				        //get clear status
				          String clearStatus = thresholdMap.get("clearStatus");
				          if(clearStatus != null) {
				        	  thresholdProps.put("sendClear", clearStatus);
				          }
				          
				          modifyObj.setProperties(thresholdProps);
				          try {
				        	  modified = pApi.modifyThresholdObject(modifyObj);
				          }catch(Exception e) {
				        	  errorDescription = errorDescription +" \n" +e.getMessage();
				        	  e.printStackTrace();
				          }
				          // A false return and an exception from the save both lead here, giving
				          // FAILURE with "Threshold Profile Not modified" appended.
				          if(modified) {
							  status = "SUCCESS";
						  }else {
							  status = "FAILURE";
							  errorDescription = errorDescription +"\n"+"Threshold Profile Not modified";
						  }
		        }else {
					  errorDescription = errorDescription +"\n"+"Unkown Error";
				  }

		    }else {
				  errorDescription = errorDescription +"\n"+"Invalid Threshold Profile"; 
			  }
		}catch(Exception e) {
			// Exceptions outside the save, such as from getAPI or the lookup loop, end here as
			// FAILURE.
			e.printStackTrace();
			status = "FAILURE";
			errorDescription = errorDescription +"\n"+"Unkown Exception :"+e.getMessage();
		}
		messageMap.put("status", status);
		messageMap.put("errorDescription", errorDescription);
		return messageMap;
	}
}
