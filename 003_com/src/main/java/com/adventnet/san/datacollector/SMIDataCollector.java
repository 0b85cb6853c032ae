/*
 * Connects to a CIM server over WBEM and turns the instances it returns into component models and
 * storage statistics. The constructor builds the one CIMClient from the managed-object properties,
 * and every later call goes through that client. getComponentList and getComponentListAndPath
 * either enumerate a class or follow an association from a given object, copying the requested
 * properties into one component per instance. collectArrayPerformance walks each array down to its
 * controllers, ports, pools, volumes and disks, and fetchPerformanceInfo gathers block-storage
 * statistics for each of them into one shared map keyed by component label.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.generic.smi.stats.SMIStatisticsDetails;
import com.adventnet.san.generic.smi.stats.StatisticsInfo;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class SMIDataCollector implements SMIDataCollectorInterface {

		private static Logger out = Logger.getLogger(SMIDataCollector.class.getName());
		/**
		 * Helper instance kept per collector; the calls shown here use the helper's static
		 * getPropertyValues instead.
		 */
		private SMIDataCollectorHelper smiHelper = new SMIDataCollectorHelper();
		/**
		 * Created once in the constructor and shared by every query method; if construction fails
		 * the exception is rethrown, so no collector exists without a client.
		 */
		private CIMClient client = null;
		private UserPrincipal principal = null;
		private PasswordCredential credential = null;
		
		/**
		 * Reads connection settings from moProps, builds the namespace URI and opens the client;
		 * only a failure while building the URI, principal, credential or client escapes, each as
		 * the original exception after being logged.
		 */
		public SMIDataCollector(Properties moProps) throws Exception{
			
			String moName = null ; 
			try{
				try{
					// Properties.getProperty returns null for a missing key rather than throwing,
					// so an absent setting leaves the variable null instead of reaching the catch.
					moName = moProps.getProperty("name");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property name. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String ipAddress = null;
				try{
					ipAddress = moProps.getProperty("ipAddress");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property IpAddress. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String modelId = null;
				try{
					modelId = moProps.getProperty("modelId");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property Model Id. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String smiModelName = null;
				try{
					smiModelName = moProps.getProperty("smiModelName");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property SMI Model Name. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String smiModelDescr = null;
				try{
					smiModelDescr = moProps.getProperty("smiModelDescr");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property SMI Model Description. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String smiUserName = null;
				try{
					smiUserName = moProps.getProperty("smiusername");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property smiusername. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String smiPassword = null;
				try{
					smiPassword = moProps.getProperty("smipassword");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property smipassword. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String namespace = null;
				try{
					namespace = moProps.getProperty("NameSpace");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property NameSpace. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String port = null;
				try{
					port = moProps.getProperty("port");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property Port. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				String protocol = null;
				try{
					protocol = moProps.getProperty("protocol");
				}catch(Exception ex){
					out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while getting the property Protocol. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				client = null;
				String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
				CIMNameSpace ns = new CIMNameSpace(uri);
				out.info("[SMIDataCollector - SMIDataCollector ] CIMNameSpace : "+ns);
				principal = new UserPrincipal(smiUserName);
				credential = new PasswordCredential(smiPassword);
				if( ns != null && principal != null && credential != null){
					try{
					client = new CIMClient(ns,principal, credential);
					}catch(Exception ex){
						out.warning("[ SMIDataCollector - SMIDataCollector ] Exception while constructing the CIMClient. Message = "+ex.getMessage());
						ex.printStackTrace();
						// Rethrowing here sends the exception on to the outer catch, which logs it
						// again and rethrows it to the caller.
						throw ex;
					}
				}
			}catch(Exception e){
				out.warning("SMIDataCollector - SMIDataCollector ] Exception while instantiating the CIM Client.: Message :"+e.getMessage());
				e.printStackTrace();
				throw e;
			}
		}
		

		@Override
		public List<ComponentModel> getComponentList(List<String> instanceProp,CIMObjectPath arrayObj,String className,String componentName,String associationClass,String role,String resultRole) {
			out.info("[SMIDataCollector - getComponentList] Command about to execute:"+className);
			CIMInstance arrayInstance = null;
			CIMObjectPath arrayCOP = null;
			List<ComponentModel> componentList = new ArrayList<>();
			try{
				Enumeration en = null;
				List<Map<String,String>> componentMap = null;
				try{
					// arrayCOP is still null at this point, so a plain enumeration of className is
					// chosen exactly when associationClass, role and resultRole are all null;
					// otherwise the instances associated with arrayObj are fetched.
					if(associationClass==null && arrayCOP==null && role==null && resultRole==null){
						out.info("[SMIDataCollector - getComponentList] Association class is null so enumerating the instance ");
						en = client.enumerateInstances(new CIMObjectPath(className), true, false);
					} else {
						en = SMICommonUtil.getAssociatedInstances(client, arrayObj, associationClass, className, role, resultRole, false, false, null);
					}
				}catch(Exception ex){
					out.warning("[SMIDataCollector - getComponentList] Exception while fetchin the raid controller informationMessage "+ex.getMessage());
				}
				int i = 0 ;
				while (en!=null && en.hasMoreElements() ) {
					List<String> instanceValue = null;
					arrayInstance = (CIMInstance)en.nextElement();
					out.info("[SMIDataCollector.getComponentList] Storage volume information fetched :: " + arrayInstance);
					// Values are paired with names by position, so the helper must return at least
					// one entry per requested property in the same order; a shorter list throws in
					// the loop below and the outer catch stops the walk there.
					instanceValue = SMIDataCollectorHelper.getPropertyValues(arrayInstance, instanceProp);
					arrayCOP = arrayInstance.getObjectPath();
					ComponentProperty component = new ComponentProperty();
					component.setComponentName(componentName);
				    Map<String, Object> valueMap = component.getPropertyMap();
				    for (int j = 0; j < instanceProp.size(); j++) {
				    	valueMap.put(instanceProp.get(j), instanceValue.get(j));
					}
				    componentList.add(component);
				    out.info("[SMIDataCollector - getComponentList]  Information:\n"+component );
				    
				}   
			}catch(Exception e){
				out.warning("[SMIDataCollector - getComponentList] Exception while fetching the inforamtion :message :"+e.getMessage());
				e.printStackTrace();
			}
			return componentList;
		}
		
		
		@Override
		public Map<CIMObjectPath,ComponentModel> getComponentListAndPath(List<String> instanceProp,CIMObjectPath arrayObj,String className,String componentName,String associationClass,String role,String resultRole) {
			out.info("[SMIDataCollector - getComponentListAndPath] Command about to execute:"+className);
			CIMInstance arrayInstance = null;
			CIMObjectPath arrayCOP = null;
			Map<CIMObjectPath,ComponentModel> componentModelObjMap = new HashMap<>();
			try{
				Enumeration en = null;
				List<Map<String,String>> componentMap = null;
				try{
					// Unlike getComponentList, a null arrayObj also forces plain enumeration,
					// because there is no object to start an association from.
					if(arrayObj==null || (associationClass==null && role==null && resultRole==null)){
						out.info("[[SMIDataCollector - getComponentListAndPath] ] enumerating instancess without association :Class Name :"+className);
						en = client.enumerateInstances(new CIMObjectPath(className), true, false);
					} 
					else en = SMICommonUtil.getAssociatedInstances(client, arrayObj, associationClass, className, role, resultRole, false, false, null);
				}catch(Exception ex){
					out.warning("[SMIDataCollector - getComponentListAndPath] Exception while fetchin the raid  informationMessage "+ex.getMessage());
					ex.printStackTrace();
				}
				int i = 0 ;
				while (en!=null && en.hasMoreElements() ) {
					List<String> instanceValue = null;
					arrayInstance = (CIMInstance)en.nextElement();
					out.info("[SMIDataCollector.getComponentListAndPath] CIM  information fetched :: " + arrayInstance);
					instanceValue = SMIDataCollectorHelper.getPropertyValues(arrayInstance, instanceProp);
					arrayCOP = arrayInstance.getObjectPath();
					ManagedObjectComponent component = new ManagedObjectComponent();
					component.setComponentName(componentName);
				    Map<String, Object> valueMap = component.getPropertyMap();
				    for (int j = 0; j < instanceProp.size(); j++) {
				    	valueMap.put(instanceProp.get(j), instanceValue.get(j));
					}
				    // Keyed by object path, so two instances reporting the same path leave only
				    // the later component in the map.
				    componentModelObjMap.put(arrayCOP, component); 
				    out.info("[SMIDataCollector - getComponentListAndPath]  Information:\n"+component );
				}   
			}catch(Exception e){
				out.warning("[SMIDataCollector - getComponentListAndPath] Exception while fetching the inforamtion :message :"+e.getMessage());
				e.printStackTrace();
			}
			return componentModelObjMap;
		}
		

		/**
		 *	collectArrayPerformance(String className)
		 *	Fetches the Storage/RAID related statistical information.
		 *	returns Map<String, List<StatisticsInfo>> keyed by component name
		 */
		@Override
		public Map<String, List<StatisticsInfo>> collectArrayPerformance(String className) throws Exception {

			out.info("[SMIDataCollector - collectArrayPerformance ] Started Fetching the performance statistics....");
			Enumeration arrayInstances = null;
			Map<String,List<StatisticsInfo>> statisticsInfoList = new HashMap<>();
			try{
				// Each instance of className is treated as an array and becomes the root of the
				// walk below.
				arrayInstances = client.enumerateInstances(new CIMObjectPath(className), true, false);
				if(arrayInstances != null){
					while(arrayInstances.hasMoreElements()){
						CIMInstance arrayInstance = (CIMInstance)arrayInstances.nextElement();
						if(arrayInstance != null){
						CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
						
						//fetching performance info for Raid
						fetchPerformanceInfo(arrayCOP,statisticsInfoList,"RAID");
						
						Enumeration ctlrInstances = null;
						// Controllers are systems linked to the array through CIM_ComponentCS;
						// this block has no local try, so an exception here or in the port loop
						// reaches the outermost catch and ends the walk for all remaining arrays.
						ctlrInstances = getAssociatedInstances(arrayCOP,"CIM_ComponentCS","CIM_ComputerSystem");
						if(ctlrInstances != null){
							while(ctlrInstances.hasMoreElements()){
								CIMInstance ctlrInstance = (CIMInstance)ctlrInstances.nextElement();
								CIMObjectPath ctlrCOP = ctlrInstance.getObjectPath();
								
								//performance info for Raid
								fetchPerformanceInfo(ctlrCOP,statisticsInfoList,"RAID_CONTROLLER");
								
								Enumeration portInstancesEn = null;
								// Fibre Channel ports are found per controller, not per array,
								// through CIM_SystemDevice.
								portInstancesEn = getAssociatedInstances(ctlrCOP,"CIM_SystemDevice","CIM_FCPort");
								if(portInstancesEn != null){
									while(portInstancesEn.hasMoreElements()){
										CIMInstance portInstance = (CIMInstance)portInstancesEn.nextElement();
										if(portInstance != null){
										CIMObjectPath portCOP = portInstance.getObjectPath();
										
										fetchPerformanceInfo(portCOP,statisticsInfoList,"RAID_CONTROLLER_PORT");
										
										} else {
											out.info("[SMIDataCollector - collectArrayPerformance ] Storage Array Controller Port instance is null");
										}
									}
								} else {
									out.info("[SMIDataCollector - collectArrayPerformance ]Storage Array Controller Port instances not available");
								}	
							}
						} else {
							out.info("[SMIDataCollector - collectArrayPerformance ]Storage Array Controller instances not available");
						}
						
						Enumeration spInstances = null;
						// Pool and volume lookups have their own try so that a failure there is
						// logged and the disk drive lookup below still runs for the same array.
						try{
							spInstances = getAssociatedInstances(arrayCOP,"CIM_HostedStoragePool","CIM_StoragePool");
							if(spInstances != null){
								while(spInstances.hasMoreElements()){
									CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
									if(spInstance != null){
									CIMObjectPath spCOP = spInstance.getObjectPath();
									Enumeration volumeInstances = null;
									// A failure on one pool's volumes is caught inside the pool
									// loop, so the remaining pools are still visited.
									try{
										volumeInstances = getAssociatedInstances(spCOP,"CIM_AllocatedFromStoragePool","CIM_StorageVolume");
										if(volumeInstances != null){
											while(volumeInstances.hasMoreElements()){
												CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
												if(volumeInstance != null){
												CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
												
												//performance Info for Raid
												fetchPerformanceInfo(volumeCOP,statisticsInfoList,"RAID_VOLUME");
												
												} else{
													out.info("[SMIDataCollector - collectArrayPerformance ]Storage Array Storage Volume instance is null");
												}
												}
										} else {
											out.info("[SMIDataCollector - collectArrayPerformance ]Storage Array Storage Volume instances not available");
										}
									} catch(Exception ex){
										out.warning("[SMIDataCollector - collectArrayPerformance ] Exception while collecting the statistical information forStorage Volume:"+ex.getMessage());
										ex.printStackTrace();
									}
									} else {
										out.info("[SMIDataCollector - collectArrayPerformance ]Storage Array Storage Pool instance is null");
									}
								}
							} else {
								out.info("[SMIDataCollector - collectArrayPerformance ] Storage Array Storage Pool instances not available");
							}
						} catch(Exception ex){
							out.warning("[SMIDataCollector - collectArrayPerformance ] Exception while collecting the statistical information forStorage Pool Message :"+ex.getMessage());
							ex.printStackTrace();
						}
						
						Enumeration ddInstances = null;
						try{
							// Disk drives hang directly off the array through CIM_SystemDevice,
							// the same association used for controller ports but with
							// CIM_DiskDrive as the result class.
							ddInstances = getAssociatedInstances(arrayCOP,"CIM_SystemDevice","CIM_DiskDrive");
							if(ddInstances != null){
								while(ddInstances.hasMoreElements()){
									CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
									if(ddInstance != null){
									CIMObjectPath ddCOP = ddInstance.getObjectPath();
									
									//performance Info for Raid
									fetchPerformanceInfo(ddCOP,statisticsInfoList,"RAID_DISK");
									
									} else {
										out.info("[SMIDataCollector - collectArrayPerformance ] Storage Array Disk Drive instance is null");
									}
								}
							} else {
								out.info("[SMIDataCollector - collectArrayPerformance ] Storage Array Disk Drive instances not available");
							}
						}catch(Exception ex){
							out.warning("[SMIDataCollector - collectArrayPerformance ] Exception while collecting the statistical information forDisk: Message"+ex.getMessage());
							ex.printStackTrace();
						}
						
						} else {
							out.info("[INFO] Storage Array instance is null");
						}
					}
				} else {
					out.info("[INFO] Storage Array instances not available");
				}
			}catch(Exception ex){
				out.warning("[SMIDataCollector - collectArrayPerformance ] Exception while collecting the statistical information forArray Message :"+ex.getMessage());
				ex.printStackTrace();
			}
			return statisticsInfoList;
		}


		/**
		 * Thin wrapper over client.associators that returns null instead of throwing, so callers
		 * treat a failed query the same as "instances not available".
		 */
		private Enumeration getAssociatedInstances(CIMObjectPath objectPath, String associatorClass, String resultClass) {
			try {
				return client.associators(objectPath, associatorClass, resultClass, null, null, false, false, null);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		
		/**
		 * Appends one SMIStatisticsDetails per statistics instance linked to cimObjectPath onto
		 * statsMapList under componentName, creating the list the first time that label is seen;
		 * any exception is logged and the instances read before it stay in the map.
		 */
		private void fetchPerformanceInfo(CIMObjectPath cimObjectPath,Map<String,List<StatisticsInfo>> statsMapList,String componentName){
			Enumeration statistics = null;
			List<Map<String,String>> componentMap = null;
			CIMInstance arrayStatsInstance = null;
			try {
				// The role "ManagedElement" and result role "Stats" restrict the association to
				// statistics objects that describe this element, not elements described by it.
				statistics = client.associators(cimObjectPath,"CIM_ElementStatisticalData","CIM_BlockStorageStatisticalData","ManagedElement","Stats",false,false,null);
				List<String> raidStatsInstPropVal = null;
				int i = 0 ;
				while (statistics!=null && statistics.hasMoreElements() ) {
					arrayStatsInstance = (CIMInstance)statistics.nextElement();
					out.info("[HPMSAP2000SMIDataCollector - fetchPerformanceInfo]Array Instance Retrieved :: " + arrayStatsInstance);
					// Indexes 0 to 7 below follow the order of STATS_PROPERTY_ARRAY, so adding or
					// reordering names there requires matching changes to these setters.
					raidStatsInstPropVal = SMIDataCollectorHelper.getPropertyValues(arrayStatsInstance, STATS_PROPERTY_ARRAY);
					SMIStatisticsDetails statsInfo = new SMIStatisticsDetails();
					statsInfo.setInstanceName(componentName);
					statsInfo.setInstanceId(raidStatsInstPropVal.get(0));
					statsInfo.setElementName(raidStatsInstPropVal.get(1));
					statsInfo.setKbRead(raidStatsInstPropVal.get(2));
					statsInfo.setKbTransferred(raidStatsInstPropVal.get(3));
					statsInfo.setKbWritten(raidStatsInstPropVal.get(4));
					statsInfo.setReadIos(raidStatsInstPropVal.get(5));
					statsInfo.setWriteIos(raidStatsInstPropVal.get(6));
					statsInfo.setTotalIos(raidStatsInstPropVal.get(7));
					
					// A null lookup means this label has no list yet, so a new list is seeded with
					// the first entry; later calls with the same label append to it.
					if(statsMapList.get(componentName) == null){
						List<StatisticsInfo> statsList = new ArrayList<>();
						statsList.add(statsInfo);
						statsMapList.put(componentName,statsList);
					}
					else{
						statsMapList.get(componentName).add(statsInfo);
					}
					out.info("[HPMSAP2000SMIDataCollector - fetchPerformanceInfo]  Statistics Information :" +statsInfo );
				}
			}catch(Exception e){
				out.warning("[HPMSAP2000DataCollector - fetchPerformanceInfo] Exception while fetching the  Array Statistics Information :message :"+e.getMessage());
				e.printStackTrace();
			}
		
		}
		
		/**
		 * Ordered list of the statistic properties requested from each statistics instance; its
		 * position order is the contract read by fetchPerformanceInfo.
		 */
		private static final List<String> STATS_PROPERTY_ARRAY = new ArrayList<String>();
		static{
			STATS_PROPERTY_ARRAY.add("InstanceID");
			STATS_PROPERTY_ARRAY.add("ElementName");
			STATS_PROPERTY_ARRAY.add("KBytesRead");
			STATS_PROPERTY_ARRAY.add("KBytesTransferred");
			STATS_PROPERTY_ARRAY.add("KBytesWritten");
			STATS_PROPERTY_ARRAY.add("ReadIOs");
			STATS_PROPERTY_ARRAY.add("WriteIOs");
			STATS_PROPERTY_ARRAY.add("TotalIOs");
		}
		
	}
