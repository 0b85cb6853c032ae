/*
 * Talks to a vSphere web-service endpoint through the generated vim25 Axis stubs, and turns what
 * it reads into Hashtables, ArrayLists and Properties for the rest of the SAN code.
 * connectWSAndLogin must run first: it stores the host URL, the credentials and the session
 * cookie. Later calls reuse that cookie through consumeSession, which rebuilds the port stub and
 * service content without a new login. Cached managed-object references (property collector, root
 * folder, performance manager) are filled lazily by getMOR and shared by the inventory, datastore,
 * VM and performance queries. A separate instance built by setupEventMonitoring runs as a thread,
 * waiting for event-collector updates and turning host and VM events into NMS events.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.util.NmsUtil;
import com.vmware.vim25.ArrayOfEvent;
import com.vmware.vim25.ArrayOfPerfCounterInfo;
import com.vmware.vim25.ArrayOfUserSession;
import com.vmware.vim25.DatastoreCapability;
import com.vmware.vim25.DatastoreInfo;
import com.vmware.vim25.DatastoreSummary;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.EventFilterSpecByEntity;
import com.vmware.vim25.EventFilterSpecRecursionOption;
import com.vmware.vim25.GuestDiskInfo;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.GuestNicInfo;
import com.vmware.vim25.HealthSystemRuntime;
import com.vmware.vim25.HostConfigInfo;
import com.vmware.vim25.HostConfigManager;
import com.vmware.vim25.HostConfigSummary;
import com.vmware.vim25.HostConnectInfo;
import com.vmware.vim25.HostCpuInfo;
import com.vmware.vim25.HostCpuPackage;
import com.vmware.vim25.HostDatastoreConnectInfo;
import com.vmware.vim25.HostDiskPartitionBlockRange;
import com.vmware.vim25.HostDiskPartitionInfo;
import com.vmware.vim25.HostEvent;
import com.vmware.vim25.HostFibreChannelHba;
import com.vmware.vim25.HostFibreChannelTargetTransport;
import com.vmware.vim25.HostHardwareElementInfo;
import com.vmware.vim25.HostHardwareInfo;
import com.vmware.vim25.HostHardwareStatusInfo;
import com.vmware.vim25.HostHardwareSummary;
import com.vmware.vim25.HostHostBusAdapter;
import com.vmware.vim25.HostHyperThreadScheduleInfo;
import com.vmware.vim25.HostInternetScsiHba;
import com.vmware.vim25.HostInternetScsiTargetTransport;
import com.vmware.vim25.HostListSummary;
import com.vmware.vim25.HostListSummaryQuickStats;
import com.vmware.vim25.HostMultipathInfo;
import com.vmware.vim25.HostMultipathInfoLogicalUnit;
import com.vmware.vim25.HostMultipathInfoPath;
import com.vmware.vim25.HostNasVolume;
import com.vmware.vim25.HostNetworkInfo;
import com.vmware.vim25.HostPciDevice;
import com.vmware.vim25.HostPortGroup;
import com.vmware.vim25.HostPortGroupPort;
import com.vmware.vim25.HostRuntimeInfo;
import com.vmware.vim25.HostScsiDisk;
import com.vmware.vim25.HostScsiDiskPartition;
import com.vmware.vim25.HostStorageDeviceInfo;
import com.vmware.vim25.HostSystemInfo;
import com.vmware.vim25.HostVirtualSwitch;
import com.vmware.vim25.HostVmfsVolume;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.NasDatastoreInfo;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.ObjectUpdate;
import com.vmware.vim25.ObjectUpdateKind;
import com.vmware.vim25.PerfCounterInfo;
import com.vmware.vim25.PerfEntityMetric;
import com.vmware.vim25.PerfEntityMetricBase;
import com.vmware.vim25.PerfMetricId;
import com.vmware.vim25.PerfMetricIntSeries;
import com.vmware.vim25.PerfMetricSeries;
import com.vmware.vim25.PerfQuerySpec;
import com.vmware.vim25.PhysicalNic;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.PropertyChangeOp;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertyFilterUpdate;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.ResourceAllocationInfo;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.ScsiLun;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.ServiceConsoleReservationInfo;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.TraversalSpec;
import com.vmware.vim25.UpdateSet;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimServiceLocator;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualHardware;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigInfoDatastoreUrlPair;
import com.vmware.vim25.VirtualMachineFileInfo;
import com.vmware.vim25.VirtualMachineQuickStats;
import com.vmware.vim25.VirtualMachineRuntimeInfo;
import com.vmware.vim25.VirtualMachineSummary;
import com.vmware.vim25.VmEvent;
import com.vmware.vim25.VmfsDatastoreInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.rpc.JAXRPCException;

import org.apache.axis.AxisFault;
import org.apache.axis.ConfigurationException;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * This class provides all the methods to connect and fetch the data from VSphere API using the WebService client generated using the wsdl(vimService.wsdl) stubs.
 *  
 *
 */
public class VSphereAPIUtil implements Runnable 
{
	/**
	 * One static logger shared by every instance, including the event monitoring threads, so all
	 * messages carry the bracketed method tag to tell them apart.
	 */
	public static Logger out = Logger.getLogger ( VSphereAPIUtil.class.getName () );

	/**
	 * Filled by setSIMORef before any retrieveServiceContent call; getlatestPerfCountersAvailable
	 * also passes it to currentTime, so it must be set by then.
	 */
	private ManagedObjectReference si_MO_REF = new ManagedObjectReference ();
	/**
	 * The port stub every remote call goes through; connectWSAndLogin and consumeSession both
	 * replace it, and it stays null after a failed URL or locator step.
	 */
	private VimPortType webSERVICE;
	/**
	 * The ServiceContent root from which all other references are read; consumeSession clears it
	 * first, so it is null whenever reconnection failed.
	 */
	private ServiceContent scMOR;
	/**
	 * Shared formatter for every byte, MB and Hz to string conversion handed to ESXServerUtil; its
	 * fraction digits are only set once setNumberFormat has run inside connectWSAndLogin.
	 */
	private NumberFormat format = NumberFormat.getInstance ();

	/**
	 * Property collector and root folder references, cached by getMOR and only fetched while still
	 * null, so they survive later consumeSession calls.
	 */
	private ManagedObjectReference pcMOR;
	private ManagedObjectReference rfMOR;

	//eventManager Reference
	private ManagedObjectReference emMOR;
	//performance manager reference
	private ManagedObjectReference pmMOR;
	/**
	 * The property filter created in setupEventMonitoring on the collector's latestPage;
	 * waitForUpdates in run reports changes for it.
	 */
	private ManagedObjectReference pfMOR;
	/**
	 * Search index reference, set by getMOR("SI") or directly in setupEventMonitoring.
	 */
	private ManagedObjectReference siMOR;

	/**
	 * Static map from event type name to Integer severity, rebuilt by setupEventCriteriaProps and
	 * read by getEventSeverity from every instance and thread.
	 */
	private static Properties eventPROP;
	/**
	 * Event history collector created for the root folder in setupEventMonitoring; its type string
	 * also names the PropertySpec type there.
	 */
	private ManagedObjectReference ehCOLLECTOR;

	private String vimHOST;
	private String userNAME;
	/**
	 * Kept only so connect can log in again with the same credentials.
	 */
	private String passWORD;
	/**
	 * The bare host address given at login; parseEvent uses it as the event source and as the
	 * prefix of VM source names.
	 */
	private String ipADDRESS;

	/**
	 * The HTTP Cookie value read after login, replayed by consumeSession; after an Axis fault
	 * during login it holds the fault string instead.
	 */
	private String sessionID;

	/**
	 * Loop condition of run; setupEventMonitoring sets it true before start, and run clears it
	 * when the session is no longer authenticated or the service is missing.
	 */
	private boolean runEventThread;

	/**
	 * Property paths requested for each VirtualMachine in getVMDetails; each name matches one
	 * branch of its property loop, so adding a name needs a matching branch.
	 */
	private final String[] vmATTRIBUTES = {"name", "overallStatus", "config", "summary", "runtime", "guest"};
	//Get Host Details
	private final String[] serverATTRIBUTES = {"config", "hardware", "summary", "configManager", "name", "overallStatus", "runtime"};

	/**
	 * Counter key (Integer) to PerfMetricId for the entity last passed to
	 * getAvailablePerfMetricIds; getPerfQuerySpec only builds a spec when the counter key is
	 * present here, and nothing in this class clears it.
	 */
	private Hashtable counterIDMetricID = new Hashtable();
	/**
	 * Counter name "group.name.rollup", for example "cpu.usage.average", mapped to the server's
	 * Integer counter key; filled by getPerfCounters.
	 */
	private Hashtable perfCOUNTERS = new Hashtable();

	/**
	 * Sets the Object Id used for retriving the Service Content from the server
	 *
	 */
	private void setSIMORef()
	{
		// Type and value are both "ServiceInstance", the fixed root object from which
		// retrieveServiceContent returns the ServiceContent.
		si_MO_REF.setType ( "ServiceInstance" );
		si_MO_REF.set_value ( "ServiceInstance" );
	}
	
	/**
	 * Initialize NumberFormat instance with the maximum and minimum fraction digits to be printed out by 
	 * format operation.
	 *
	 */
	private void setNumberFormat ()
	{
		// With at most 4 and at least 2 fraction digits, 1.5 formats as "1.50" and 1.234567 as
		// "1.2346".
		format.setMaximumFractionDigits ( 4 ); 
		format.setMinimumFractionDigits ( 2 ); 
	}
	
	/**
	 * Retrieves the Service Content for the MO Instance of the Server stored in the si_MO_REF Managed Object
	 *
	 */
	private void retrieveServiceContent ()
	{
		// On failure the error is only logged, so scMOR keeps whatever it held before the call.
		try
		{
			scMOR = webSERVICE.retrieveServiceContent( si_MO_REF );			 
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - retrieveServiceContent ] Exception while trying to retrieve the service content" );
			e.printStackTrace ();
		}
	}
	
	/**
	 * Retrieves the web service stub to be used with the service content to invoke methods in the server
	 *
	 */
	private void getWebService (String serverURL)
	{
		// Session maintenance makes the Axis stub keep and resend the HTTP session cookie across
		// calls on this port.
		VimServiceLocator locator = new VimServiceLocator ();
		locator.setMaintainSession(true);
		
		// Failures are only logged, so webSERVICE keeps its previous value and callers must check
		// it themselves.
		try 
		{
			webSERVICE = locator.getVimPort (new URL (serverURL));
		} 
		catch (MalformedURLException mue )
		{
			out.warning ( "[ VSphereAPIUtil - getWeService ]" +  " MalformedURLException while trying to establish connection with the web service port of the server" );
			mue.printStackTrace ();
		} 
		catch ( Exception e ) 
		{
			out.warning ( "[ VSphereAPIUtil - getWebService ]" +  " Exception while trying to establish connection with the web service port of the server" );
			e.printStackTrace ();
		}
	}

	/**
	 * Retrieves the managed object reference that can be used to perform different operations 
	 *
	 */
	private void getMOR (String entity)
	{
		// Codes map as "PC" property collector, "RF" root folder, "EM" event manager, "PM"
		// performance manager and "SI" search index; an unknown code does nothing. Each reference
		// is only read while its field is null, so calling getMOR("PC") twice makes one lookup,
		// and a reference cached before a consumeSession is kept after scMOR is replaced.
		try
		{
			// Without service content there is nothing to read the references from, so a null
			// scMOR or entity only logs a warning and leaves all fields unchanged.
			if ( scMOR != null && entity != null )
			{
				if ( entity.equals ( "PC" ) )
				{
					if ( pcMOR == null )
					{
						pcMOR = scMOR.getPropertyCollector ();
					}
				}
				else if ( entity.equals ( "RF" ) )
				{
					if ( rfMOR == null )
					{
						rfMOR = scMOR.getRootFolder ();
					}
				}
				else if ( entity.equals ( "EM" ) )
				{
					if ( emMOR == null )
					{
						emMOR = scMOR.getEventManager ();
					}
				}
				else if ( entity.equals ( "PM" ) )                   // get the Perfomance Manager MOR
				{
					if ( pmMOR == null )
					{
						pmMOR = scMOR.getPerfManager ();
					}
				}
				else if ( entity.equals ( "SI" ) )                   // get the Search Index MOR
				{
					if ( siMOR == null )
					{
						siMOR = scMOR.getSearchIndex ();
					}
				}
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getMOR ]" +  " Either the entity or Service Content managed object reference is null" );
			}
		}
		catch(Exception e)
		{
			// Axis faults are reported through their fault string; other failures are logged and
			// swallowed, so the caller continues with whatever references are cached.
			if ( e instanceof AxisFault )
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereUtil - getMOR ]" +  " Either No service named VimPort is available or No service named urn:vim25/4.0 is available" );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getMOR ]" +  " Exception while trying to retrieve MO reference from scMOR" );
				e.printStackTrace ();
			}
		}
	}

	/**
	 * Connects to the servers again. 
	 * @throws Exception
	 */
	public void consumeSession () throws Exception
	{
		// Both fields are cleared first, so if reconnection fails below the instance is left with
		// null scMOR and callers such as getAPIVersion and getMOR fall into their null branches.
		webSERVICE = null;
		scMOR = null;
		VimServiceLocator locator = new VimServiceLocator ();
		locator.setMaintainSession(true);
		try 
		{
			// Rebuilds the port for the URL stored at login; no login call is made, the session is
			// resumed only by sending the stored cookie.
			webSERVICE = locator.getVimPort (new URL (vimHOST));
			Stub clientStub =(Stub)webSERVICE;
			// Sending the saved Cookie header makes the server treat this new stub as the already
			// logged-in session; sessionID must therefore come from a successful
			// connectWSAndLogin.
			clientStub._setProperty ( "Cookie", sessionID );
			clientStub.setTimeout ( 1800000 );                                                                // Set Timeout to 30 Minutes
			setSIMORef ();
			// setSIMORef is called again so the ServiceInstance reference is set even on an
			// instance that never ran connectWSAndLogin.
			scMOR = webSERVICE.retrieveServiceContent( si_MO_REF );
		} 
		catch (Exception e) 
		{
			// Every failure is logged or printed and none is rethrown, despite the throws clause.
			if ( e instanceof AxisFault )
			{
				out.warning ( "[ VSphereAPIUtil - consumeSession ]" +  " Exception while trying to consume the session" );
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - consumeSession ]" +  " Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else if ( e instanceof JAXRPCException )
			{
				out.warning ( "[ VSphereAPIUtil - consumeSession ]" +  " Exception while trying to consume the session :: message = " + e.getMessage () );
			}
			else
			{
				e.printStackTrace ();
			}
		}
	}
	
	/**
	 * Retrieve the API version details of the Server. 
	 * @return Returns Properties containing API version depending on the type of API Client used or Provider based on their own API.
	 * @throws Exception
	 */
	public Properties getAPIVersion () throws Exception
	{	
		
		// Reconnects with the stored cookie before reading, so the About data comes from the
		// current service content.
		consumeSession ();
		Properties apiProps = null;

		try
		{
			// The Properties object is created before any check, so a missing service content
			// yields an empty Properties, not null.
			apiProps = new Properties ();

			if ( scMOR != null )
			{
				
				// Every About field passes through ESXServerUtil.handleString, the same helper
				// used for all string values in this class.
				apiProps.setProperty ( "SERVER_NAME", ESXServerUtil.handleString ( scMOR.getAbout().getFullName () ) );	
				apiProps.setProperty ("API_TYPE", ESXServerUtil.handleString ( scMOR.getAbout().getApiType () ) );
				apiProps.setProperty ( "API_VERSION", ESXServerUtil.handleString ( scMOR.getAbout().getApiVersion () ) );
				apiProps.setProperty ( "BUILD", ESXServerUtil.handleString ( scMOR.getAbout().getBuild () ) );
				apiProps.setProperty ( "NAME", ESXServerUtil.handleString ( scMOR.getAbout().getName () ) );
				apiProps.setProperty ( "OS_TYPE", ESXServerUtil.handleString ( scMOR.getAbout().getOsType () ) );
				apiProps.setProperty ( "PRODUCTLINE_ID", ESXServerUtil.handleString ( scMOR.getAbout().getProductLineId ()) );
				apiProps.setProperty ( "VENDOR", ESXServerUtil.handleString ( scMOR.getAbout().getVendor () ) );
				apiProps.setProperty ( "VERSION", ESXServerUtil.handleString ( scMOR.getAbout().getVersion () ) );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getAPIVersion " +  "] scMOR is null." );
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getAPIVersion ]" +  " Exception while trying to retrieve the API details" );
			e.printStackTrace ();
		}
		return apiProps;
	}
	
	/**
	 * Retrieves the path to the virtual machines managed object.
	 * @return Returns the TraversalSpec for fetching the managed object reference of the virtual machines.
	 * @throws Exception
	 */
	public TraversalSpec getVMTraversalPath () throws Exception
	{
		TraversalSpec traversalSpec = null;

		try
		{
			// This SelectionSpec only names "VisitFolders"; the property collector resolves it to
			// the TraversalSpec of that name built below, which makes the folder walk recursive.
			SelectionSpec sSpec = new SelectionSpec ();
			sSpec.setName ( "VisitFolders");

			SelectionSpec[] sSpecs = {sSpec};
			// From a Datacenter the walk follows vmFolder and then re-enters VisitFolders, so
			// nested VM folders are visited too.
			TraversalSpec dataCenterToVMFolder = setTraversalSpec ( "DataCenterToVMFolder", "Datacenter", "vmFolder", false, sSpecs );

			SelectionSpec[] sSpecArr = {sSpec, dataCenterToVMFolder};
			// The returned spec walks Folder.childEntity and carries both the recursive reference
			// and the Datacenter step, so root folder, datacenter, vmFolder and every sub-folder
			// are reached from rfMOR.
			traversalSpec = setTraversalSpec ( "VisitFolders", "Folder", "childEntity", false, sSpecArr );
			traversalSpec.setSelectSet( sSpecArr );
		}
		catch( Exception e )
		{
			out.warning ( "[ VSphereAPIUtil - getVMTraversalPath" +  " ] Exception while trying to retrieve the VM TraversalSpec " );
			e.printStackTrace ();
		}
		return traversalSpec;
	}
	
	/**
	 * Retrieves the path to the server managed object.
	 * @return Returns the TraversalSpec for fetching the managed object reference of the HostSystem.
	 * @throws Exception
	 */
	public TraversalSpec getHostSystemTraversalPath () throws Exception
	{
		TraversalSpec traversalSpec = null;

		try
		{
			// Same name-reference trick as getVMTraversalPath: "VisitFolders" points back at the
			// spec returned below.
			SelectionSpec sSpec = new SelectionSpec ();
			sSpec.setName ( "VisitFolders");

			SelectionSpec[] sSpecs = {sSpec};
			// ComputeResource.host is the last hop that reaches HostSystem objects; clusters and
			// standalone resources both sit under the host folder.
			TraversalSpec computeResourceToHostSystem = setTraversalSpec ( "computeResourceToHostSystem", "ComputeResource", "host",false, sSpecs);

			TraversalSpec dataCenterToHostFolder = setTraversalSpec ( "DataCenterToHostFolder", "Datacenter", "hostFolder",false, sSpecs);

			SelectionSpec[] sSpecArr = {sSpec, dataCenterToHostFolder, computeResourceToHostSystem};
			// The resulting walk is root folder, childEntity, Datacenter, hostFolder,
			// ComputeResource, host, with VisitFolders re-entered at each folder.
			traversalSpec = setTraversalSpec("VisitFolders", "Folder", "childEntity", false, sSpecArr );
		}
		catch( Exception e )
		{
			out.warning ( "[ VSphereAPIUtil - getHostSystemTraversalPath" +  " ] Exception while trying to retrieve the HostSystem TraversalSpec" );
			e.printStackTrace ();
		}

		return traversalSpec;
	}

	/**
	 * This method is used to retrieve the ESX Server inventory details through the vSphere web service.
	 * @param serverType
	 * This specifies the whether the server is ESX or ESXi server.
	 * @return Returns the ESX Server inventory details.
	 * @throws Exception
	 */
	public Hashtable getServerDetails ( String serverType ) throws Exception
	{
		// Reconnects and makes sure the property collector and root folder references exist before
		// building the filter that starts at rfMOR.
		consumeSession ();
		
		getMOR ( "PC" );        

		getMOR ( "RF" );             

		// The returned table only gets a key for a list or table that was actually built, so, for
		// example, a host without storage device info has no SCSILUN_LIST entry.
		Hashtable physicalDevices = new Hashtable();
		ArrayList cpuList = null;
		ArrayList pciList = null;
		ArrayList naList = null;

		ArrayList hbaList = null;
		ArrayList dsList = null;
		ArrayList hostPGList = null;

		ArrayList vswitchList = null;
		ArrayList scsiLunList = null;

		Hashtable lunTable = null;
		ArrayList scsiDiskPathList = null;

		ArrayList diskList = null;
		Hashtable cpuTable = null;

		Properties hardwareProps = new Properties ();

		try
		{
			TraversalSpec tSpec = getHostSystemTraversalPath ();

			// Only HostSystem objects reached by the traversal report properties, and only the
			// paths in serverATTRIBUTES.
			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, serverATTRIBUTES, "HostSystem" );

			PropertySpec[] propertySpecs = new PropertySpec[] {propertySpec};
			// Skip is FALSE on the root folder, but the HostSystem-only PropertySpec means the
			// folder itself returns no properties.
			ObjectSpec objectSpec = setObjectSpec ( rfMOR, Boolean.FALSE, new SelectionSpec[] {tSpec} );

			ObjectSpec[] objectSpecs = new ObjectSpec[] {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
	        
			propertyFilterSpec.setPropSet (propertySpecs);
			propertyFilterSpec.setObjectSet (objectSpecs);
	         
			PropertyFilterSpec[] pfSpecList = new PropertyFilterSpec[] {propertyFilterSpec};

			ObjectContent[] content = webSERVICE.retrieveProperties(pcMOR, pfSpecList);
			ManagedObjectReference hostMOR = null;

			ManagedObjectReference hssMOR = null;
			if(content != null)
			{
				// hostMOR keeps the first HostSystem returned; its connection info later supplies
				// the datastore list, while each property branch below reassigns its lists, so
				// values read last stay in the result.
				for (ObjectContent oc : content)
				{
					if (hostMOR == null)
					{
						hostMOR = oc.getObj();
					}

					DynamicProperty[] dps = oc.getPropSet();

					if (dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							if (dp.getName().equalsIgnoreCase("runtime"))
							{
								// A fresh CPU table is made for each runtime property, keyed by
								// the zero-based CPU index as a string.
								cpuTable = new Hashtable ();
								HostRuntimeInfo runtimeInfo = (HostRuntimeInfo) dp.getVal();

								if ( runtimeInfo != null )
								{
									HealthSystemRuntime runtimeSysHealth = runtimeInfo.getHealthSystemRuntime ();

									if ( runtimeSysHealth != null )
									{
										HostHardwareStatusInfo hwStatusInfo = runtimeSysHealth.getHardwareStatusInfo ();

										if ( hwStatusInfo != null )
										{
											HostHardwareElementInfo[] cpus = hwStatusInfo.getCpuStatusInfo ();

											for ( HostHardwareElementInfo cpu : cpus )
											{
												Properties cpuProps = new Properties ();
												String cpuPackageName = cpu.getName ();

												// CPU package names are expected to look like CPU1, Proc1 or socket #0

												out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " CPU Package Name = " + cpuPackageName);

												// The index is parsed from the health sensor name:
												// "CPU1" gives 0, "Proc2" gives 1, and "socket #0"
												// gives 0, since only the first two forms count from
												// one.
												int cpuIndex = -1;

												// A name matching none of the forms, or with
												// non-numeric text after the prefix, leaves the
												// index at -1; several such CPUs then share the key
												// "-1" and the last one overwrites the others.
												try
												{
												if ( cpuPackageName.indexOf ( "CPU" ) != -1 )
												{
													cpuIndex = Integer.parseInt ( cpuPackageName.substring ( cpuPackageName.indexOf ("CPU") + 3 ).trim () ) - 1;
												}
												else if ( cpuPackageName.indexOf ( "Proc" ) != -1 )
												{
													cpuIndex = Integer.parseInt ( cpuPackageName.substring ( cpuPackageName.indexOf ("Proc") + 4 ).trim () ) - 1;
												}
												else if ( cpuPackageName.indexOf ( "socket #" ) != -1 )
												{
													cpuIndex = Integer.parseInt ( cpuPackageName.substring ( cpuPackageName.indexOf ("socket #") + 8 ).trim () );
												}
												}
												catch ( NumberFormatException nfe )
												{
													out.warning ( "[ VSphereAPIUtil - getServerDetails ]" +  " Number Format Exception while parsing the CPU Package Name = " + cpuPackageName );
												}

												Integer cpu_index = new Integer ( -1 );

												try
												{
													cpu_index = ( cpuIndex );
												}
												catch ( NumberFormatException nfe )
												{
													out.warning ( "[ VSphereAPIUtil - getServerDetails ]" +  " Number Format Exception while parsing the CPU Package Name = " + cpuPackageName + ". CPU Index = " + cpuIndex  );
												}
												catch ( Exception e )
												{
													out.warning ( "[ VSphereAPIUtil - getServerDetails ]" +  " Exception while parsing the CPU Package Name = " + cpuPackageName + ". CPU Index = " + cpuIndex );
													e.printStackTrace ();
												}

												cpuProps.put ( "CPU_INDEX", cpu_index );
												cpuProps.put ( "CPU_NAME", cpuPackageName );
												// The status label comes from the sensor's
												// ManagedEntityStatus-style status object, kept as
												// its display label.
												cpuProps.put ( "CPU_STATUS", cpu.getStatus ().getLabel () );

												cpuTable.put ( String.valueOf ( cpuIndex ), cpuProps );
											}
										}
									}
								}
							}
							else if (dp.getName().equalsIgnoreCase("config"))
							{
								HostConfigInfo configInfo = (HostConfigInfo) dp.getVal();

								HostHyperThreadScheduleInfo hHyperThreadInfo = configInfo.getHyperThread ();
								hardwareProps.put ( "HYPER_THREADING", hHyperThreadInfo.isActive () );

								// Service console memory is only read for classic ESX; for any
								// other serverType the console reservation is not touched.
								if ( serverType.equalsIgnoreCase ( "ESX" ) )
								{
									ServiceConsoleReservationInfo scrInfo = configInfo.getConsoleReservation ();
									// Each reservation value is formatted in GB through the shared
									// NumberFormat, so these are strings, not numbers.
									String scMemReserved = ESXServerUtil.convertBytesToGB ( scrInfo.getServiceConsoleReserved (), format );
									String scMemRequired = ESXServerUtil.convertBytesToGB ( scrInfo.getServiceConsoleReservedCfg (), format );
									String scMemUnreserved = ESXServerUtil.convertBytesToGB ( scrInfo.getUnreserved (), format );

									hardwareProps.put ( "SCMEM_RESERVED_GB", scMemReserved );
									hardwareProps.put ( "SCMEM_REQUIRED_ONNB_GB", scMemRequired );
									hardwareProps.put ( "SCMEM_UNRESERVED_GB", scMemUnreserved );
								}

								HostNetworkInfo networkInfo = configInfo.getNetwork ();

								if ( networkInfo != null )
								{
									// Get HostVirtualSwitch
									HostVirtualSwitch vswitchArr[] = networkInfo.getVswitch ();
									// One Properties per virtual switch; free ports and MTU are
									// stored as numbers, the name as a string.
									vswitchList = new ArrayList ();

									for ( HostVirtualSwitch vswitch: vswitchArr )
									{
										Properties vswitchProps = new Properties ();
										vswitchProps.setProperty ( "VSWITCH_NAME", ESXServerUtil.handleString ( vswitch.getName () ) );
										vswitchProps.put ( "VSWITCH_PORTS", new Integer ( vswitch.getNumPorts () ) );
										vswitchProps.put ( "VSWITCH_FREE_PORTS", vswitch.getNumPortsAvailable () );
										vswitchProps.put ( "VSWITCH_MTU", new Integer ( vswitch.getMtu ().intValue () ) );
										vswitchProps.put ( "VSWITCH_KEY", vswitch.getKey () );
										vswitchList.add ( vswitchProps );
									}

									//Get PhysicalNic
									PhysicalNic nicArr[] = networkInfo.getPnic ();
									// Each physical NIC keeps its device name, driver, key, MAC
									// and PCI id, all routed through handleString.
									naList = new ArrayList();
									for ( PhysicalNic nic: nicArr )
									{
										Properties naProps = new Properties ();
										naProps.setProperty ( "NA_NAME", ESXServerUtil.handleString ( nic.getDevice () ) );
										naProps.setProperty ( "NA_DRIVER", ESXServerUtil.handleString ( nic.getDriver () ) );
										naProps.setProperty ( "NA_KEY", ESXServerUtil.handleString ( nic.getKey () ) );
										naProps.setProperty ( "NA_MAC", ESXServerUtil.handleString ( nic.getMac () ) );
										naProps.setProperty ( "NA_PCI", ESXServerUtil.handleString ( nic.getPci () ) );
										naList.add ( naProps );
									}

									//Get HostPortGroup 
									HostPortGroup hostPortGroups[] = networkInfo.getPortgroup ();
									hostPGList = new ArrayList ();

									// Each port group records its vSwitch name, which is how a
									// consumer can join HPG_LIST entries to VSWITCH_LIST entries
									// by VSWITCH_NAME.
									for(HostPortGroup hostPG: hostPortGroups)
									{
										Properties hostPGProps = new Properties();

										hostPGProps.setProperty ( "HPG_NAME", ESXServerUtil.handleString ( hostPG.getSpec ().getName () ) );
										hostPGProps.setProperty ( "VS_NAME", ESXServerUtil.handleString ( hostPG.getSpec ().getVswitchName () ) );

										// Get the Ports of the HostPortGroup
										HostPortGroupPort ports[] = hostPG.getPort ();
										ArrayList portsList = new ArrayList();

										// A port group with no ports still gets an empty
										// PORTS_LIST.
										if ( ports != null )
										{
											for ( HostPortGroupPort port : ports )
											{
												Properties portProps = new Properties();
												portProps.setProperty ( "PORT_KEY", ESXServerUtil.handleString ( port.getKey () ) );
												portProps.setProperty ( "PORT_TYPE", ESXServerUtil.handleString ( port.getType () ) );

												// A port can report several MACs; convertSAToStr
												// joins the string array into one value.
												String portMAC = ESXServerUtil.convertSAToStr ( port.getMac () );
												portProps.put ( "PORT_MACS", portMAC );
												portsList.add ( portProps );
											}
										}

										hostPGProps.put ( "PORTS_LIST", portsList );
										hostPGList.add ( hostPGProps );
									}
								}
								else
								{
									out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " HostNetworkInfo is null" );	
								}

								// Getting Storage Device Information
								HostStorageDeviceInfo storageInfo = configInfo.getStorageDevice ();

								if ( storageInfo != null )
								{
									ScsiLun[] scsiLunArr = storageInfo.getScsiLun ();
									scsiLunList = new ArrayList();
									scsiDiskPathList = new ArrayList ();

									// One Properties per SCSI LUN; only LUNs of type "disk" carry
									// a device path and capacity, others get "Not Available" for
									// both.
									for ( ScsiLun scsiLun : scsiLunArr )
									{
										Properties scsiLunProps = new Properties();
										scsiLunProps.setProperty ( "NAME", ESXServerUtil.handleString ( scsiLun.getDeviceName () ) );

										String canonicalName = ESXServerUtil.handleString ( scsiLun.getCanonicalName () );
										String displayName = ESXServerUtil.handleString ( scsiLun.getDisplayName () );           //Name of the LUN

										// When handleString yields "Not Available" for the display
										// name, the canonical name is shown instead, so
										// DISPLAY_NAME and CANONICAL_NAME can be equal.
										if( displayName.equalsIgnoreCase ( "Not Available" ) )
										{
											displayName = canonicalName;
										}

										scsiLunProps.setProperty ( "DISPLAY_NAME", displayName );
										scsiLunProps.setProperty ( "CANONICAL_NAME", canonicalName );                  // Canonical Name
										scsiLunProps.setProperty ( "KEY", ESXServerUtil.handleString ( scsiLun.getKey() ) );
										scsiLunProps.setProperty ( "TYPE", ESXServerUtil.handleString ( scsiLun.getLunType() ) );

										out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " SCSI LUN Type = " + scsiLunProps.getProperty ( "TYPE" ) );

										if ( scsiLun.getLunType().equalsIgnoreCase ( "disk" ) )
										{
											// The lun type "disk" is what makes this cast to
											// HostScsiDisk valid.
											HostScsiDisk scsiDisk = ( HostScsiDisk ) scsiLun;

											scsiLunProps.setProperty ( "PATH", ESXServerUtil.handleString ( scsiDisk.getDevicePath () ) );
											// Disk device paths are collected so the partition
											// query later asks only about disks.
											scsiDiskPathList.add ( scsiDisk.getDevicePath () );

											// Capacity in bytes is block count times block size;
											// for example 2,097,152 blocks of 512 bytes give
											// 1,073,741,824 bytes before conversion to GB.
											scsiLunProps.setProperty ( "CAPACITY_GB", ESXServerUtil.handleString ( ESXServerUtil.convertBytesToGB ( new Long ( scsiDisk.getCapacity().getBlock() * scsiDisk.getCapacity().getBlockSize() ), format ) ) );
										}
										else
										{
											scsiLunProps.setProperty ( "PATH", "Not Available" );
											scsiLunProps.setProperty ( "CAPACITY_GB", "Not Available" );
										}

										scsiLunProps.setProperty ( "STATE", ESXServerUtil.convertSAToStr ( scsiLun.getOperationalState () ) );
										scsiLunProps.setProperty ( "REVISION", ESXServerUtil.handleString ( scsiLun.getRevision () ) );
										scsiLunProps.put ( "LEVEL", new Integer ( scsiLun.getScsiLevel ().intValue () ) );

										// QUEUE_DEPTH falls back to -1 when the server omits it,
										// because Properties cannot hold a null value.
										Integer queueDepth = -1;
										if(scsiLun.getQueueDepth() != null)
										{
											queueDepth = new Integer ( scsiLun.getQueueDepth ().intValue () );
										}

										scsiLunProps.put("QUEUE_DEPTH", queueDepth);
										scsiLunProps.setProperty ( "SERIAL_NO", ESXServerUtil.handleString ( scsiLun.getSerialNumber() ) );
										scsiLunProps.setProperty ( "UUID", ESXServerUtil.handleString ( scsiLun.getUuid() ) );
										scsiLunProps.setProperty ( "VENDOR", ESXServerUtil.handleString ( scsiLun.getVendor() ) );
										scsiLunProps.setProperty ( "MODEL", ESXServerUtil.handleString ( scsiLun.getModel() ) );
										scsiLunList.add ( scsiLunProps );
									}

									HostMultipathInfo hMPInfo = storageInfo.getMultipathInfo ();
									HostMultipathInfoLogicalUnit[] luns = hMPInfo.getLun ();

									// LUN entries are keyed by the LUN name, the same value stored
									// as LUN_NAME in every path, so two multipath units with the
									// same name keep only the last.
									lunTable = new Hashtable ();

									if ( luns != null )
									{
										for ( HostMultipathInfoLogicalUnit lun : luns )
										{
											Properties lunProps = new Properties ();
											ESXServerUtil.handleString ( lun.getId() );

											lunProps.setProperty ( "LUN_ID", ESXServerUtil.handleString ( lun.getId() ) );
											lunProps.setProperty ( "LUN_KEY", ESXServerUtil.handleString ( lun.getKey() ) );
											lunProps.setProperty ( "LUN_NAME", ESXServerUtil.handleString ( lun.getLun() ) );

											String lunName = ESXServerUtil.handleString ( lun.getLun() );
											lunProps.setProperty ( "LUN_PATH_POLICY", ESXServerUtil.handleString ( lun.getPolicy().getPolicy() ) );

											ArrayList pathList = null;
											HostMultipathInfoPath[] paths = lun.getPath ();
											pathList = new ArrayList ();

											for ( HostMultipathInfoPath path: paths )
											{
												Properties pathProps = new Properties();
												// The adapter key tells which transport the path
												// uses; the checks below look for the FC or iSCSI
												// HBA type name inside it.
												String pathSource = path.getAdapter ();

												pathProps.setProperty ( "LUN_NAME", lunName );
												pathProps.setProperty ( "PATH_SOURCE", ESXServerUtil.handleString ( pathSource ) );

												if ( pathSource.indexOf ( "vim.host.FibreChannelHba" ) != -1 )             //FC Target
												{
													HostFibreChannelTargetTransport fcTarget = (HostFibreChannelTargetTransport) path.getTransport();
													// World wide names arrive as longs; Long.toHexString
													// drops leading zeros, so 255 gives "ff", and
													// getFormattedWwnString then formats the hex text.
													String fcTargetNWWN = Long.toHexString( fcTarget.getNodeWorldWideName() );

													fcTargetNWWN = SMIArrayUtil.getFormattedWwnString ( fcTargetNWWN );

													String fcTargetPWWN = Long.toHexString( fcTarget.getPortWorldWideName() );

													fcTargetPWWN = SMIArrayUtil.getFormattedWwnString ( fcTargetPWWN );
													pathProps.put ( "TARGET_NWWN", fcTargetNWWN );
													pathProps.put ( "TARGET_PWWN", fcTargetPWWN );
												} 
												else if(pathSource.indexOf ( "vim.host.InternetScsiHba" ) != -1) //iSCSI Target
												{
													HostInternetScsiTargetTransport iscsiTarget = (HostInternetScsiTargetTransport)path.getTransport();

													// An iSCSI path may have no transport object, which
													// is only logged so the path is still recorded
													// without target fields.
													if ( iscsiTarget != null )
													{
														pathProps.put ( "PATH_NODES", ESXServerUtil.convertSAToStr(iscsiTarget.getAddress()) );
														pathProps.put ( "TARGET_ISCSI_ALIAS", iscsiTarget.getIScsiAlias() );
														pathProps.put ( "TARGET_ISCSI_NAME", iscsiTarget.getIScsiName() );
													}
													else
													{
														out.warning ( "[ VSphereAPIUtil - getServerDetails ] HostInternetScsiTargetTransport is null." );
													}
												}

												pathProps.setProperty ( "PATH_KEY", ESXServerUtil.handleString ( path.getKey() ) );
												pathProps.setProperty ( "PATH_DESTINATION", ESXServerUtil.handleString ( path.getLun() ) );
												pathProps.setProperty ( "PATH_NAME", ESXServerUtil.handleString ( path.getName() ) );

												// The state is read from getState and, when that is
												// null, from getPathState; an exception leaves the
												// value at "Not Available".
												String pathState = "Not Available";
												try
												{
													pathState = path.getState();

													if(pathState == null)
													{
														pathState = path.getPathState();
													}
												}
												catch(Exception e){}

												pathProps.setProperty ( "PATH_STATE", ESXServerUtil.handleString ( pathState ) );
												pathList.add ( pathProps );
											}

											lunProps.put ( "LUN_PATHS", pathList );
											lunTable.put ( lunName, lunProps );
										}
									}

									// The HBA list is created even when the host reports no
									// adapters, so HBA_LIST is then present but empty.
									HostHostBusAdapter[] hhbaArr = storageInfo.getHostBusAdapter ();
									hbaList = new ArrayList ();
									if(hhbaArr != null)
									{
										for ( HostHostBusAdapter hhba : hhbaArr )
										{
											Properties hbaProps = new Properties ();
											hbaProps.setProperty ( "PCI_ID", ESXServerUtil.handleString ( hhba.getPci () ) );
											hbaProps.setProperty ( "HBA_NAME", ESXServerUtil.handleString ( hhba.getDevice () ) );
											hbaProps.setProperty ( "HBA_MODEL", ESXServerUtil.handleString ( hhba.getModel () ) );
											hbaProps.setProperty ( "HBA_KEY", ESXServerUtil.handleString ( hhba.getKey () ) );
											hbaProps.setProperty ( "HBA_DRIVER", ESXServerUtil.handleString(hhba.getDriver () ) );
											hbaProps.setProperty ( "HBA_STATUS", ESXServerUtil.handleString ( hhba.getStatus () ) );
											hbaProps.put ( "BUS", new Integer(hhba.getBus () ) );


											// The adapter kind is detected from its key text; keys
											// matching none of the four patterns get no HBA_TYPE.
											if ( hhba.getKey().indexOf ("vim.host.BlockHba") != -1 ) 
											{
												hbaProps.setProperty ( "HBA_TYPE", "Block" );  
											}
											else if ( hhba.getKey().indexOf ("vim.host.FibreChannelHba") != -1 ) // Fibre Channel HBA 
											{
												HostFibreChannelHba fcHBA = ( HostFibreChannelHba ) hhba;

												hbaProps.setProperty ( "HBA_TYPE", "FC" );
												hbaProps.put ( "FCHBA_SPEED", fcHBA.getSpeed () );
												hbaProps.put ( "FCHBA_PORT_TYPE", fcHBA.getPortType () );

												// Port and node WWNs of the FC HBA go through the
												// same hex and formatting steps as the FC target
												// WWNs above, so both sides can be compared as
												// strings.
												String fcHbaPWWN = Long.toHexString( fcHBA.getPortWorldWideName() );
												fcHbaPWWN = SMIArrayUtil.getFormattedWwnString ( fcHbaPWWN );

												String fcHbaNWWN = Long.toHexString( fcHBA.getNodeWorldWideName() );
												fcHbaNWWN = SMIArrayUtil.getFormattedWwnString ( fcHbaNWWN );

												hbaProps.setProperty ( "FCHBA_PORT_WWN", fcHbaPWWN );
												hbaProps.setProperty ( "FCHBA_NODE_WWN", fcHbaNWWN );
											}
											else if ( hhba.getKey().indexOf ("vim.host.ParallelScsiHba") != -1 ) //Parallel SCSI HBA
											{
												hbaProps.setProperty ("HBA_TYPE", "ParallelSCSI");
											}
											else if ( hhba.getKey().indexOf ("vim.host.InternetScsiHba") != -1 )
											{
												hbaProps.setProperty ("HBA_TYPE", "ISCSI");
												HostInternetScsiHba iscsiHBA = (HostInternetScsiHba) hhba;
												hbaProps.setProperty ("ISCSIHBA_NAME", ESXServerUtil.handleString(iscsiHBA.getIScsiName()));
												hbaProps.setProperty ("ISCSIHBA_ALIAS", ESXServerUtil.handleString(iscsiHBA.getIScsiAlias()));

												// iSCSI speeds are optional; a missing value leaves
												// the key out, as Properties rejects null.
												Integer speed = iscsiHBA.getCurrentSpeedMb();
												if(speed != null)
												{
													hbaProps.put("ISCSIHBA_SPEED", speed);
												}

												Integer maxSpeed = iscsiHBA.getMaxSpeedMb();
												if(maxSpeed != null)
												{
													hbaProps.put("ISCSIHBA_MAX_SPEED", maxSpeed);
												}
											}

											hbaList.add(hbaProps);
										}
									}
								}
								else 
								{
									out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " HostStorageDeviceInfo is null" );
								}
							}
							else if ( dp.getName().equalsIgnoreCase ( "configManager" ) )
							{
								// The host storage system reference is kept for the disk partition
								// query after the loop.
								hssMOR = ((HostConfigManager)dp.getVal()).getStorageSystem ();
							}
							else if (dp.getName().equalsIgnoreCase("summary"))
							{
								HostListSummary hsSummary = (HostListSummary) dp.getVal();

								HostConfigSummary hcSummary = hsSummary.getConfig ();
								hardwareProps.put ( "VMOTION_STATE", hcSummary.isVmotionEnabled () );

								HostHardwareSummary hHWSummary = hsSummary.getHardware();
								Integer cpuMhz = new Integer ( hHWSummary.getCpuMhz() );

								hardwareProps.put ( "CPU_MHZ", cpuMhz );

								hardwareProps.setProperty ( "PROCESSOR_TYPE", ESXServerUtil.handleString ( hHWSummary.getCpuModel () ) );
								hardwareProps.put ( "NUM_HBA", hHWSummary.getNumHBAs () );
								hardwareProps.put ( "NUM_NIC", hHWSummary.getNumNics() );

								// Quick stats can be absent, in which case no CPU or memory usage
								// keys are written.
								HostListSummaryQuickStats hsQS = hsSummary.getQuickStats();
								if ( hsQS != null )
								{
									Integer cpuUsageInMHz = new Integer ( 0 );
									Integer memUsageInMB = new Integer ( 0 );

									// Both usages start at 0; if the CPU usage is null the
									// exception leaves both at 0, and if only memory is null the
									// CPU value is kept and memory stays 0.
									try
									{
										cpuUsageInMHz = new Integer ( hsQS.getOverallCpuUsage().intValue () );
										memUsageInMB = new Integer ( hsQS.getOverallMemoryUsage().intValue () );
									}
									catch( Exception e )
									{
										out.warning ( "[ VSphereAPIUtil - getServerDetails ]" +  " Exception while fetching the CPU Usage. Message = " + e.getMessage () );
									}

									hardwareProps.put ( "CPU_USAGE_MHZ", cpuUsageInMHz );
									hardwareProps.put ( "MEM_USAGE_MB", memUsageInMB );

									// The same MB figure is also stored as a GB string, converted
									// through the shared formatter.
									String memUsageInGB = ESXServerUtil.convertMBToGB ( memUsageInMB, format );
									hardwareProps.setProperty ( "MEM_USAGE_GB", ESXServerUtil.handleString ( memUsageInGB ) );
								}

								HostRuntimeInfo hrInfo = hsSummary.getRuntime ();

								String connectionState = hrInfo.getConnectionState ().toString ();
								String powerState = hrInfo.getPowerState ().toString ();
								// Boot time is stored as milliseconds since the epoch, the form
								// the other time values in this class use.
								long bootTime = hrInfo.getBootTime ().getTimeInMillis ();

								hardwareProps.put ( "BOOT_TIME", bootTime );

								hardwareProps.setProperty ( "CONNECTION_STATE", ESXServerUtil.handleString ( connectionState ) );
								hardwareProps.setProperty ( "POWER_STATE", ESXServerUtil.handleString ( powerState ) );
							}
							else if ( dp.getName().equalsIgnoreCase("hardware") )
							{
								HostHardwareInfo hwInfo = (HostHardwareInfo) dp.getVal();

								// Total host memory arrives in bytes and is stored as a GB string.
								hardwareProps.put ( "HOST_TMEMORY_GB", ESXServerUtil.convertBytesToGB ( hwInfo.getMemorySize (), format ) );

								HostSystemInfo hsInfo = hwInfo.getSystemInfo();
								hardwareProps.setProperty ( "HOST_MODEL", ESXServerUtil.handleString ( hsInfo.getModel() ) );
								hardwareProps.setProperty ( "HOST_UUID", ESXServerUtil.handleString ( hsInfo.getUuid() ) );
								hardwareProps.setProperty ( "MANUFACTURER", ESXServerUtil.handleString ( hsInfo.getVendor() ) );

								HostCpuInfo cpuInfo = hwInfo.getCpuInfo();
								hardwareProps.put ( "NUM_CPU_CORES", cpuInfo.getNumCpuCores() );
								hardwareProps.put ( "NUM_CPU_PACKAGES", cpuInfo.getNumCpuPackages() );
								hardwareProps.put ( "NUM_CPU_THREADS", cpuInfo.getNumCpuThreads() );

								HostPciDevice[] pciDevices = hwInfo.getPciDevice ();
								pciList = new ArrayList();
								// PCI ids, slot and function are stored as the numeric values the
								// server returns.
								for ( HostPciDevice pciDevice : pciDevices )
								{
									Properties pciProps = new Properties();
									pciProps.put ( "DEVICE_ID", pciDevice.getDeviceId() );
									pciProps.setProperty ( "DEVICE_NAME", ESXServerUtil.handleString ( pciDevice.getDeviceName() ) );
									pciProps.put ( "VENDOR_ID", pciDevice.getVendorId() );
									pciProps.setProperty ( "VENDOR_NAME", ESXServerUtil.handleString ( pciDevice.getVendorName() ) );
									pciProps.setProperty ( "NAME_ID", ESXServerUtil.handleString ( pciDevice.getId() ) );
									pciProps.put ( "FUNCTION", pciDevice.getFunction() );
									pciProps.put ( "SLOT_ID", pciDevice.getSlot() );
									pciProps.put ( "SUB_DEVICE_ID", pciDevice.getSubDeviceId() );
									pciProps.put ( "SUB_VENDOR_ID", pciDevice.getSubVendorId() );
									pciList.add ( pciProps );
								}

								HostCpuPackage[] cpuArr = hwInfo.getCpuPkg();
								cpuList = new ArrayList();
								for ( HostCpuPackage cpu : cpuArr )
								{
									Properties cpuProps = new Properties();
									cpuProps.put ( "CPU_INDEX", cpu.getIndex() );
									cpuProps.setProperty ( "CPU_VENDOR", ESXServerUtil.handleString ( cpu.getVendor() ) );
									cpuProps.setProperty ( "CPU_DESCRIPTION", ESXServerUtil.handleString ( cpu.getDescription() ) );

									// Both bus and core clock arrive in Hz and are stored as GHz
									// strings through the shared formatter.
									String busSpeed = ESXServerUtil.convertHzToGHz ( cpu.getBusHz(), format );
									cpuProps.setProperty ( "BUS_SPEED_GHZ", busSpeed );

									String cpuSpeed = ESXServerUtil.convertHzToGHz ( cpu.getHz(), format );
									cpuProps.setProperty ( "CPU_SPEED_GHZ", cpuSpeed );
									cpuList.add ( cpuProps );
								}
							}
							else if (dp.getName().equalsIgnoreCase("name"))
							{
								hardwareProps.put ( "NAME", dp.getVal () );
							}
							else if (dp.getName().equalsIgnoreCase("overallStatus"))
							{
								// Get the overall Status of the Host
								hardwareProps.put ( "OVERALL_STATUS", ESXServerUtil.handleString ( ( ( ManagedEntityStatus ) dp.getVal() ).toString() ) );
							}
							else
							{
								// Any property name not matched above is stored raw under its own
								// name.
								hardwareProps.put (dp.getName(), dp.getVal ());
							}
						}
					}
				}
			}

			// The collected device paths are copied into the String array that
			// retrieveDiskPartitionInfo takes; it stays null if no storage info was read.
			String[] devicePath = null;

			if(scsiDiskPathList != null)
			{
				devicePath = new String[scsiDiskPathList.size()];

				for(int i = 0 ; i <scsiDiskPathList.size(); i++)
				{
					devicePath[i] = (String)scsiDiskPathList.get(i);
				}
			}

			// Reconnects with the cookie before the partition and connection-info calls; getMOR
			// only refetches references that are still null.
			consumeSession ();			
			getMOR ( "PC" );
			getMOR ( "RF" );
			
			// Partitions are only queried when both the storage system and at least one disk path
			// are known.
			if ( hssMOR != null && devicePath != null )
			{
				HostDiskPartitionInfo [] hdPartitions = null;
				
				try
				{
					// A failed partition query is logged and leaves hdPartitions null, so
					// DISK_LIST is then left out of the result.
					hdPartitions = webSERVICE.retrieveDiskPartitionInfo ( hssMOR, devicePath );
				}
				catch( Exception e )
				{
					out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " Exception while retrieving disk partitions" );
					e.printStackTrace ();
				}

				if ( hdPartitions != null )
				{
					diskList = new ArrayList();
					for(HostDiskPartitionInfo hdPartition: hdPartitions)
					{
						Properties diskProps = new Properties();
						diskProps.setProperty ( "DISK_NAME", ESXServerUtil.handleString ( hdPartition.getDeviceName() ) );

						HostDiskPartitionBlockRange[] hDPBlockRanges = hdPartition.getLayout().getPartition();
						// Total disk size is the layout's total block count times block size.
						Long extentCapacity = new Long ( hdPartition.getLayout().getTotal().getBlock() * hdPartition.getLayout().getTotal().getBlockSize() );

						diskProps.setProperty ( "DISK_CAPACITY", ESXServerUtil.handleString ( ESXServerUtil.convertBytesToGB ( extentCapacity, format ) ) );

						if ( hDPBlockRanges != null )
						{
							ArrayList partitionList = new ArrayList();

							// Only ranges that carry a partition number are kept; free space
							// ranges without one are skipped.
							for ( HostDiskPartitionBlockRange hDPBlockRange : hDPBlockRanges )
							{
								if ( hDPBlockRange != null && hDPBlockRange.getPartition () != null )
								{
									Properties hdPartitionProps = new Properties();

									hdPartitionProps.put ( "PARTITION_ID", hDPBlockRange.getPartition () );

									// Partition size is end bytes minus start bytes; with 512-byte
									// blocks, start 2048 and end 4,196,352 give 2,148,532,224 −
									// 1,048,576 = 2,147,483,648 bytes.
									Long partitionCapacity = new Long ( ( hDPBlockRange.getEnd().getBlock() * hDPBlockRange.getEnd().getBlockSize() ) - ( hDPBlockRange.getStart().getBlock() * hDPBlockRange.getStart().getBlockSize() ) );
									hdPartitionProps.put ( "PARTITION_CAPACITY", ESXServerUtil.convertBytesToGB ( partitionCapacity, format ) );
									hdPartitionProps.put ( "PARTITION_TYPE", hDPBlockRange.getType () );
									partitionList.add ( hdPartitionProps );
								}
							}

							diskProps.put ( "PARTITION_LIST", partitionList );
							diskList.add ( diskProps );
						}
						else
						{
							// A disk without block ranges is logged and not added to DISK_LIST.
							out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " HostDiskPartitionBlockRange array is null" );
						}
					}
				}
				else
				{
					out.info ( "[ VSphereAPIUtil - getServerDetails ]" +  " HostDiskPartition is null" );
				}
			}

			if ( hostMOR != null )
			{
				// Connection info is read for the first host returned above; its datastore list
				// drives DS_LIST.
				HostConnectInfo info = webSERVICE.queryHostConnectionInfo ( hostMOR );
				HostDatastoreConnectInfo[] datastore = info.getDatastore ();
				int dsCount = datastore.length;

				// DS_LIST is only created when at least one datastore exists, so a host without
				// datastores has no DS_LIST key.
				if ( dsCount > 0 )
				{
					dsList = new ArrayList ();
				}

				//DataStore Iteration Check
				for ( int k = 0; k < dsCount; k++ )
				{
					Properties dsProps = null;
	
					DatastoreSummary summary = datastore[k].getSummary ();
					ManagedObjectReference dsMOR = summary.getDatastore ();
				
					if ( summary != null )
					{
						// Inaccessible datastores are logged and skipped; accessible ones get
						// their full properties from getDSProperties.
						if ( summary.isAccessible () )
						{
							dsProps = getDSProperties ( dsMOR );

							// getDSProperties returns null when nothing could be read, and such a
							// datastore is left out.
							if ( dsProps == null )
							{
								continue;
							}
	
							String overallStatus = null;
	
							try
							{
								// Status lookup failures and null results both end up as "Not
								// Available".
								overallStatus = getManagedEntityStatus ( dsMOR );
							}
							catch(Exception e)
							{
								overallStatus = "Not Available";
							}
	
							if ( overallStatus == null )
							{
								overallStatus = "Not Available";
							}
	
							dsProps.setProperty ( "DS_STATUS", overallStatus );
							dsList.add ( dsProps );
						}
						else
						{
							out.warning ( "[ VSphereAPIUtil - getServerDetails" +  " ] DataStore summary is not accessible" );
						}
					}
				}
			}

			if ( cpuList != null )
			{
				physicalDevices.put ( "CPU_LIST", cpuList );
			}

			if ( cpuTable != null )
			{
				physicalDevices.put ( "CPU_TABLE", cpuTable );
			}

			if ( pciList != null )
			{
				physicalDevices.put ( "PCI_LIST", pciList );
			}

			if ( hbaList != null )
			{
				physicalDevices.put ( "HBA_LIST", hbaList );
			}

			if ( naList != null )
			{
				physicalDevices.put ( "NA_LIST", naList );
			}

			if ( dsList != null )
			{
				physicalDevices.put ( "DS_LIST", dsList );
			}

			if ( hostPGList != null )
			{
				physicalDevices.put ( "HPG_LIST", hostPGList );
			}

			if ( vswitchList != null )
			{
				physicalDevices.put ( "VSWITCH_LIST", vswitchList );
			}

			// hardwareProps is created at the start and never reassigned, so HARDWARE_PROPS is
			// always present when this point is reached.
			if ( hardwareProps != null )
			{
				physicalDevices.put ( "HARDWARE_PROPS", hardwareProps );
			}

			if ( scsiLunList != null )
			{
				physicalDevices.put ( "SCSILUN_LIST", scsiLunList );
			}

			if ( lunTable != null )
			{
				physicalDevices.put ( "LUN_TABLE", lunTable );
			}

			if ( diskList != null )
			{
				physicalDevices.put ( "DISK_LIST", diskList );
			}
		}
		catch(Exception e)
		{
			// Any failure inside the main block is logged and the table is returned with whatever
			// was stored before it.
			if(e instanceof AxisFault)
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getServerDetails " +  "] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getServerDetails" +  " ] Exception while trying to retrieve server inventory details" );
				e.printStackTrace ();
			}
		}

		return physicalDevices;
	}

	/**
	 * Retrieves the ESX Server Session details.
	 * @param smMOR
	 * This is the session manager's managed object reference that specifies the server.
	 * @return Returns the server session details of the server.
	 * @throws Exception
	 */
	public Object getSessionList ( ManagedObjectReference smMOR ) throws Exception
	{
		// Needs scMOR to be set, since getMOR reads the property collector from it;
		// connectWSAndLogin calls this right after login.
		getMOR ( "PC" );
		getMOR ( "RF" );

		PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{"sessionList"}, "SessionManager" );

		PropertySpec[] propertySpecs = {propertySpec};

		// Reads the given session manager directly, with no traversal.
		ObjectSpec objectSpec = setObjectSpec ( smMOR ,Boolean.FALSE, null );
		ObjectSpec[] objectSpecs = {objectSpec};

		PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
		propertyFilterSpec.setPropSet ( propertySpecs );
		propertyFilterSpec.setObjectSet ( objectSpecs );

		PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
        
		ObjectContent[] contents = null;
		try
		{
			contents = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getSessionList" +  " ] Exception while trying to retrieve the Session props" );
			e.printStackTrace ();
		}

		if(contents != null)
		{
			// Returns the value of the first property found, the sessionList; null when retrieval
			// failed or nothing came back. connectWSAndLogin casts it to ArrayOfUserSession.
			for (ObjectContent content : contents)
			{
				DynamicProperty[] dps = content.getPropSet ();

				if ( dps != null )
				{
					for ( DynamicProperty dp : dps )
					{
			        	return dp.getVal ();
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * Retrieves the data store details from the server.
	 * @param dsMOR
	 * This is the data store managed object reference of the server whose data store details to be retrieved.
	 * @return Returns the data store details of the server.
	 */
	public Properties getDSProperties ( ManagedObjectReference dsMOR )
	{
		try
		{
			// The datastore is refreshed before reading so free space is current; a failed refresh
			// is logged and reading goes on.
			webSERVICE.refreshDatastore ( dsMOR );
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getDSProperties" +  " ] Exception while trying to refresh the Datastore" );
			e.printStackTrace ();
		}

		Properties dsProps = null;
		ArrayList associatedDisks = new ArrayList();
		// Summary gives name, type and sizes; info gives the VMFS or NAS details; capability gives
		// the feature flags.
		String DS_ATTRIBUTES[] = { "summary", "info", "capability" };

		try
		{
			PropertySpec propertySpec = setPropertySpec (Boolean.FALSE, DS_ATTRIBUTES ,"Datastore");

			PropertySpec[] propertySpecs = {propertySpec};

			ObjectSpec objectSpec = setObjectSpec ( dsMOR ,Boolean.FALSE, null );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = {propertyFilterSpec};

			ObjectContent[] content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );

			String dsType = null;

			if ( content != null )
			{
				// dsProps is only created when the server returned content, so a null result means
				// nothing was read; an exception later returns what was filled so far.
				dsProps = new Properties ();
				for ( ObjectContent oCont : content )
				{
					DynamicProperty[] dps = oCont.getPropSet();

					if ( dps != null )
					{
						for ( DynamicProperty dp : dps )
						{
							if ( dp != null )
							{
								// Summary is handled in a separate first pass because the info
								// pass below needs dsType, and the server may return properties in
								// any order.
								if ( dp.getName ().equalsIgnoreCase ( "summary" ) )
								{
									DatastoreSummary dsSummary = (DatastoreSummary) dp.getVal();

									boolean isAccessible = dsSummary.isAccessible ();

									// For an inaccessible datastore dsType stays null, and the
									// info pass then only records the maximum file size.
									if ( isAccessible )
									{
										dsType = dsSummary.getType ();
										out.info ( "[ VSphereAPIUtil - getDSProperties ]" +  " Datastore Type = " + dsType );

										dsProps.setProperty ( "DS_NAME", ESXServerUtil.handleString ( dsSummary.getName() ) );
										dsProps.setProperty ( "DS_TYPE", ESXServerUtil.handleString ( dsSummary.getType() ) );

										Long dsTCapacityInBytes = dsSummary.getCapacity ();
										String dsTCapacityInGB = ESXServerUtil.convertBytesToGB ( dsTCapacityInBytes, format );

										Long dsFCapacityInBytes = dsSummary.getFreeSpace ();
										String dsFCapacityInGB = ESXServerUtil.convertBytesToGB ( dsFCapacityInBytes, format );

										// Used space is total minus free; for 1,000 total and 250
										// free bytes the used value is 750 bytes, stored both raw
										// and in GB.
										Long dsUCapacityInBytes = dsTCapacityInBytes - dsFCapacityInBytes;
										String dsUCapacityInGB = ESXServerUtil.convertBytesToGB ( dsUCapacityInBytes, format );

										dsProps.put ( "DS_TOTAL_CAPACITY_B", dsTCapacityInBytes );
										dsProps.put ( "DS_USED_CAPACITY_B", dsUCapacityInBytes );
										dsProps.put ( "DS_TOTAL_CAPACITY_GB", dsTCapacityInGB );
										dsProps.put ( "DS_FREE_CAPACITY_GB", dsFCapacityInGB );
										dsProps.put ( "DS_USED_CAPACITY_GB", dsUCapacityInGB );

										dsProps.setProperty ( "DS_LOCATION", ESXServerUtil.handleString ( dsSummary.getUrl() ) );
									}
								}
							}
						}

						// Second pass over the same properties, run once dsType is known.
						for ( DynamicProperty dp : dps )
						{
							if ( dp != null )
							{
								if ( dp.getName ().equalsIgnoreCase ( "info" ) )
								{
									DatastoreInfo dsInfo = ( DatastoreInfo ) dp.getVal();

									String maxFileSize = ESXServerUtil.convertBytesToGB ( dsInfo.getMaxFileSize (), format );
									dsProps.put ( "DS_MFS_GB", maxFileSize );

		                            if ( dsType != null )
									{
										// VMFS and NAS datastores carry different DatastoreInfo
										// subclasses, chosen by the type string from the summary.
										if ( dsType.equalsIgnoreCase ( "vmfs" ) )
										{
											out.info ( "[ VSphereAPIUtil - getDSProperties ]" +  " Its a VMFS Datastore" );

											VmfsDatastoreInfo vmfsDS = null;

											try
											{
												// A failed cast is only logged, leaving vmfsDS null
												// so the VMFS fields are skipped.
												vmfsDS = (VmfsDatastoreInfo) dsInfo;
											}
											catch(Exception e)
											{
												out.warning ( "[ VSphereAPIUtil - getDSProperties ]" +  " Exception while type casting DatastoreInfo into a vmfsDatastoreInfo. Message = " + e.getMessage () );
											}

											if ( vmfsDS != null )
											{
												HostVmfsVolume vmfs = vmfsDS.getVmfs ();

												if ( vmfs != null )
												{
													String vmfsUUID = vmfs.getUuid ();
													dsProps.put ( "VMFS_UUID", ESXServerUtil.handleString ( vmfsUUID ) );

													HostScsiDiskPartition[] extents = vmfs.getExtent ();

													if ( extents != null )
													{
														// Each VMFS extent adds the disk name and partition
														// number to DS_DISK_LIST.
														for ( HostScsiDiskPartition extent : extents )
														{
															if ( extent != null )
															{
																String diskName = extent.getDiskName ();

																Integer partition = null;
																int temp = - 1;

																try
																{
																	temp = extent.getPartition ();

																	// A partition number of -1 is treated as no number,
																	// leaving partition null.
																	if ( temp != - 1 )
																	{
																		partition = temp;
																	}
																}
																catch(Exception e)
																{
																	out.warning ( "[ VSphereAPIUtil - getDSProperties " +  "]" +  " Exception while finding the Parition number = " + temp + " of the Disk. Message = " + e.getMessage () );
																}

																Properties diskProps = new Properties ();
																diskProps.put ( "DS_DISK_NAME", diskName );
																diskProps.put ( "DS_DISK_PARTITION", partition );

																associatedDisks.add ( diskProps );
															}
														}
													}
												}
											}

										}
										else if ( dsType.equalsIgnoreCase ( "nfs" ) || dsType.equalsIgnoreCase ( "cifs" ) )
										{
											NasDatastoreInfo nasDS = null;

											try
											{
												nasDS = (NasDatastoreInfo) dsInfo;
											}
											catch(Exception e)
											{
												out.warning ( "[ VSphereAPIUtil - getDSProperties ]" +  " Exception while type casting DatastoreInfo into a NasDatastoreInfo. Message = " + e.getMessage () );
											}

											if ( nasDS != null )
											{
												HostNasVolume nas = nasDS.getNas ();

												if ( nas != null )
												{
													String remoteHost = nas.getRemoteHost ();
													dsProps.put ( "NFS_REMOTE_HOST", ESXServerUtil.handleString ( remoteHost ) );

													String remotePath = nas.getRemotePath ();
													dsProps.put ( "NFS_REMOTE_PATH", ESXServerUtil.handleString ( remotePath ) );

													String userName = nas.getUserName ();
													dsProps.put ( "CIFS_USERNAME", ESXServerUtil.handleString ( userName ) );
												}
												else
												{
													out.warning ( "[ VSphereAPIUtil - getDSProperties ] HostNasVolume is null." );
												}
											}
										}
									}
								}
								else if ( dp.getName ().equalsIgnoreCase( "capability" ) )
								{
									DatastoreCapability dsCapability = ( DatastoreCapability ) dp.getVal ();

									// Capability flags are stored as Boolean objects.
									dsProps.put ( "DS_DH_SUPPORTED", dsCapability.isDirectoryHierarchySupported () );
									dsProps.put ( "DS_PFTP_SUPPORTED", dsCapability.isPerFileThinProvisioningSupported () );
									dsProps.put ( "DS_RDM_SUPPORTED", dsCapability.isRawDiskMappingsSupported () );
								}
							}
						}
					}
				}

				// The disk list is always added once content exists, empty for non-VMFS
				// datastores.
				dsProps.put ( "DS_DISK_LIST", associatedDisks );
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getDSProperties" +  " ] Exception while trying to retrieve the Datastore props" );
			e.printStackTrace ();
		}
		return dsProps;
	}
	
	/**
	 * Retrieves the virtual machine managed object reference.
	 * @param searchType
	 * @param searchParam
	 * @return Returns the virtual machine managed object reference.
	 */
	public ManagedObjectReference getVMMOR ( String searchType, String searchParam )
	{
		ManagedObjectReference vmMOR = null;
		try
		{
			// searchParam is treated as a UUID; a null datacenter makes the search cover the whole
			// inventory. A failed search returns null.
			vmMOR = webSERVICE.findByUuid ( scMOR.getSearchIndex (), null, searchParam, true, true );
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getVMMOR ] Exception while trying to get the VM MOR" );
			e.printStackTrace ();
		}
		return vmMOR;
	}

	/**
	 * Retrieves the Host property value.
	 * @param mor
	 * @param propName
	 * @return
	 */
	public Object getHostProperty ( ManagedObjectReference mor, String propName )
	{
		// Requires pcMOR to be set by getMOR("PC") beforehand; returns null when nothing was read
		// or the call failed.
		Object returnValue = null;

		try
		{
			TraversalSpec tSpec = getHostSystemTraversalPath ();

			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{propName}, "HostSystem" );
			PropertySpec[] propertySpecs = {propertySpec};

			// Skip is FALSE and no traversal is set, so only the given host itself is reported.
			ObjectSpec objectSpec = setObjectSpec ( mor, Boolean.FALSE, null );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
	        
			ObjectContent[] content = null;
			
			try
			{
				content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - getHostProperty" +  " ] Exception while trying to retrieve the service content" );
				e.printStackTrace ();
			}

			if(content != null)
			{
				for (ObjectContent oc : content)
				{
					DynamicProperty[] dps = oc.getPropSet ();
	
					if (dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							// Only the given host is read, so the value found is that host's
							// value.
							returnValue = dp.getVal();
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getHostProperty" +  " ] Exception while trying to retrieve the host property" );
			e.printStackTrace ();
		}
		return returnValue;
	}

	/**
	 * Retrieves the virtual machine property value.
	 * @param mor
	 * @param propName
	 * @return
	 */
	public Object getVMProperty ( ManagedObjectReference mor, String propName )
	{
		// Requires pcMOR from getMOR("PC"); returns null when the VM has no such property or the
		// call failed.
		Object returnValue = null;
		try
		{
			TraversalSpec tSpec = getVMTraversalPath ();

			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{propName}, "VirtualMachine" );
			PropertySpec[] propertySpecs = {propertySpec};

			ObjectSpec objectSpec = setObjectSpec ( mor, Boolean.FALSE, null );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
	        
			ObjectContent[] content = null;

			try
			{
				content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - getVMProperty" +  " ] Exception while trying to retrieve the service content" );
				e.printStackTrace ();
			}

			if(content != null)
			{
				for (ObjectContent oc : content)
				{
					DynamicProperty[] dps = oc.getPropSet ();
	
					if (dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							// Only the given VM is read, so the value returned is that VM's
							// value.
							returnValue = dp.getVal();
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getVMProperty" +  " ] Exception while trying to get the VM property " );
			e.printStackTrace ();
		}
		return returnValue;
	}

	/**
	 * Retrieves the Virtual Machine managed object by name.
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public ManagedObjectReference getVMByName ( String name ) throws Exception
	{
		// Requires rfMOR and pcMOR from getMOR; compares names exactly, and since the loop does
		// not stop, the last VM with that name wins.
		ManagedObjectReference vmMOR = null;
		
		try
		{
			TraversalSpec tSpec = getVMTraversalPath ();

			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{"name"}, "VirtualMachine" );
			PropertySpec[] propertySpecs = {propertySpec};

			// Skip is TRUE so the root folder itself is not reported; only VirtualMachine objects
			// reached by the traversal return their name.
			ObjectSpec objectSpec = setObjectSpec ( rfMOR, Boolean.TRUE, new SelectionSpec[]{tSpec} );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
	        
			ObjectContent[] content = null;
			
			try
			{
				content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - getVMByName" +  " ] Exception while trying to retrieve the service content" );
				e.printStackTrace ();
			}

			if(content != null)
			{
				for (ObjectContent oc : content)
				{
					DynamicProperty[] dps = oc.getPropSet ();

					if (dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							String vmName = (String)dp.getVal();

							if ( vmName != null && vmName.equals ( name ) )
							{
								vmMOR = oc.getObj();
							}
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getVMByName" +  " ] Exception while trying to get the VM ManagedObject " );
			e.printStackTrace ();
		}
		return vmMOR;
	}
	
	/**
	 * Retrieves the managed object reference by Name and Type.
	 * @param moName
	 * @param moType
	 * @return
	 */
	public ManagedObjectReference getMORefByNameAndType ( String moName, String moType )
	{
		// Requires rfMOR and pcMOR; unlike getVMByName, this stops at the first object whose name
		// matches.
		ManagedObjectReference mor = null;

		try
		{
			TraversalSpec tSpec = null;

			// Only VirtualMachine and HostSystem have a traversal path here; any other type gets
			// no traversal spec.
			if ( moType.equals ( "VirtualMachine" ) )
			{
				tSpec = getVMTraversalPath ();
			}
			else if ( moType.equals ( "HostSystem" ) )
			{
				tSpec = getHostSystemTraversalPath ();
			}

			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{"name"}, moType );
			PropertySpec[] propertySpecs = {propertySpec};

			ObjectSpec objectSpec = setObjectSpec ( rfMOR, Boolean.TRUE, new SelectionSpec[]{tSpec} );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
	        
			ObjectContent[] content = null;
			
			try
			{
				content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			}
			catch(Exception e)
			{
				if ( e instanceof AxisFault )
				{
					handleAxisException ( e );
				}
				else if(e instanceof ConfigurationException)
				{
					out.warning ( "[ VSphereAPIUtil - getMOByNameAndType" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
				}
				else
				{
					out.warning ( "[ VSphereAPIUtil - getMOByNameAndType" +  " ] Exception while trying to retrieve the service content" );
					e.printStackTrace ();
				}
			}

			if(content != null)
			{
				for (ObjectContent oCont : content)
				{
					ManagedObjectReference mor1 = oCont.getObj();
					String moName1 = null;
	
					DynamicProperty[] dps = oCont.getPropSet();
	
					if(dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							moName1 = (String)dp.getVal();
						}
					}
	
					if (moName1 != null && moName1.equals ( moName ))
					{
						mor = mor1;
						break;
					}
				}
			}
		}
		catch(Exception e)
		{
			if ( e instanceof AxisFault )
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getMORefByNameAndType" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getMORefByNameAndType" +  " ] Exception while trying to get the MOR by name and type" );
				e.printStackTrace ();
			}
		}
		return mor;
	}

	/**
	 * Retrives the latest performance counters of the server.
	 * @param mor
	 * @param lastNmins
	 * @return
	 * @throws Exception
	 */
	public PerfMetricId[] getlatestPerfCountersAvailable(ManagedObjectReference mor, int lastNmins) throws Exception
	{
		// Server time is used for both ends, so the window is the last lastNmins minutes by the
		// server clock: with lastNmins 10 and server time T, the window runs from T − 10 minutes
		// to T.
		Calendar startTime = webSERVICE.currentTime ( si_MO_REF );
		startTime.add(Calendar.MINUTE, -lastNmins);
		Calendar endTime = webSERVICE.currentTime ( si_MO_REF );
		int samplingPeriod = 30;
		PerfMetricId[] metrics = null;
		
		try
		{
			metrics = webSERVICE.queryAvailablePerfMetric ( scMOR.getPerfManager (), mor, startTime, endTime, samplingPeriod );
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getlatestPerfCounterAvailable" +  " ] Exception while trying to retrieve the latest performance metrics" );
			e.printStackTrace ();
		}
		return metrics;
	}

	/**
	 * Retrieves the performance counters from the server.
	 * @param mor
	 * @param perfCounter
	 * @return
	 */
	public PerfQuerySpec getPerfQuerySpec ( ManagedObjectReference mor, String perfCounter )
	{
		PerfQuerySpec spec = null;

		try
		{
			// The name must first map to a counter key through perfCOUNTERS, so getPerfCounters
			// has to run first; then getAvailablePerfMetricIds must have listed that key for the
			// entity.
			Integer counter = (Integer)perfCOUNTERS.get(perfCounter);

			if ( counter == null )
			{
				out.warning ( "[ VSphereAPIUtil - getPerfQuerySpec" +  " ] Counter doesn't exist" );
			}
			else if ( !counterIDMetricID.containsKey ( counter ) )
			{
				out.warning ( "[ VSphereAPIUtil - getPerfQuerySpec" +  " ] " +perfCounter+ " is not supported by the entity");
			}
			else
			{
				PerfMetricId pmID = new PerfMetricId();
				// Instance "*" asks for all instances of the counter, such as each CPU or NIC,
				// plus the aggregate.
				pmID.setInstance("*");
				pmID.setCounterId(counter);

				spec = new PerfQuerySpec();

				// Interval id 20 is the same value getAvailablePerfMetricIds uses when listing
				// metrics, and maxSample 1 asks only for the latest sample.
				spec.setIntervalId(new Integer (20));
				spec.setMaxSample(new Integer (1));
				spec.setMetricId(new PerfMetricId[]{pmID});
				spec.setEntity(mor);
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getPerfQuerySpec" +  " ] Exception while trying to set the PerformanceQuerySpec" );
			e.printStackTrace ();
		}

		return spec;
	}

	/**
	 * Handles Axis Exception.
	 * @param e
	 */
	private void handleAxisException ( Exception e ) 
	{
		// Callers only pass exceptions they have already checked with instanceof AxisFault, which
		// keeps this cast valid.
		AxisFault fault = ( AxisFault ) e;
		out.warning ( "[ Axis Exception ] Fault String = " + fault.getFaultString () );
	}

	/**
	 * Collects the entity performance metrics.
	 * @param entityMOR
	 */
	private void getAvailablePerfMetricIds(ManagedObjectReference entityMOR)
	{
		try
		{
			PerfMetricId[] pmIDArr = null;
			// With no start or end time, the server lists all metrics available for the entity at
			// interval 20.
			pmIDArr = webSERVICE.queryAvailablePerfMetric(pmMOR, entityMOR, null, null, new Integer (20));

			if(pmIDArr != null)
			{
				for (PerfMetricId pmID: pmIDArr)
				{
					// Keyed by counter id only, so several instances of the same counter collapse
					// into one entry; getPerfQuerySpec only checks whether the key exists.
					counterIDMetricID.put(new Integer (pmID.getCounterId()), pmID);
				}
			}
		}
		catch(Exception e)
		{
			if(e instanceof AxisFault)
			{
				out.warning ( "[ VSphereAPIUtil - getAvailablePerfMetricIds" +  " ] Exception while trying to retrieve the Performance Metric Ids" );
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getAvailablePerfMetricIds" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				e.printStackTrace ();
			}
		}
	}
	
	/**
	 * Retrives the performance stats.
	 * @param entityName
	 * @param mor
	 * @param perfCounter
	 * @param isVM
	 * @param perfProps
	 * @return
	 */
	public Properties getPerfStats(String entityName, ManagedObjectReference mor, String perfCounter, boolean isVM, Properties perfProps)
	{
		PerfEntityMetricBase[] perfEMBases = null;

		try
		{
			// A counter that getPerfQuerySpec cannot resolve gives a null spec, and the resulting
			// failure is caught below, leaving perfProps unchanged.
			perfEMBases = webSERVICE.queryPerf(pmMOR, new PerfQuerySpec[]{getPerfQuerySpec(mor, perfCounter)});

			if(perfEMBases != null)
			{
				for (PerfEntityMetricBase perfEMBase : perfEMBases )
				{
					if( perfEMBase != null )
					{
						PerfMetricSeries[] values = ( ( PerfEntityMetric ) perfEMBase ).getValue();

						((PerfEntityMetric)perfEMBase).getSampleInfo ();

						for(int i = 0; i < values.length; i++)
						{
							// Only integer series are read; each series is one instance of the
							// counter.
							if(values[i] instanceof PerfMetricIntSeries)
							{
								PerfMetricIntSeries value = (PerfMetricIntSeries)values[i];
								String instanceName = values[i].getId().getInstance();

								long[] instanceValues = value.getValue();

								out.fine ( "[ VSphereAPIUtil - getPerfStats" +  " ] Perf Counter = " + perfCounter );
								out.fine ( "[ VSphereAPIUtil - getPerfStats" +  " ] Entity Name  = " + entityName );
								out.fine ( "[ VSphereAPIUtil - getPerfStats" +  " ] Instance Name  = " + instanceName );
								out.fine ( "[ VSphereAPIUtil - getPerfStats" +  " ] Instance Values Length = " + instanceValues.length );

								// Values are only stored for hosts; with isVM true nothing is
								// added.
								if(!isVM)
								{
									// The empty instance name is the aggregate row; it is kept
									// only for memory counters and stored under the entity name.
									// For "cpu.usage.average" with instances "", "0" and "1", only
									// "0" and "1" are stored, while for "mem.usage.average" the ""
									// row is stored under entityName.
									if(instanceName != null && instanceName.trim ().equals ( "" ) )
									{
										if ( perfCounter.startsWith ( "mem" ) )
										{
											instanceName = entityName;
											// Only the first value is used, which with maxSample 1
											// is the single latest sample.
											perfProps.put ( instanceName, instanceValues[0] );
										}
									}
									else
									{
										perfProps.put ( instanceName, instanceValues[0]);
									}
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			if(e instanceof AxisFault)
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getPerfStats" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available " );
			}
			else
			{
				e.printStackTrace ();
			}
		}

		out.fine ( "[ VSphereAPIUtil - getPerfStats" +  " ] perfProps = " + perfProps );
		// The same Properties passed in is filled and returned, so the caller's object already
		// holds the values.
		return perfProps;
	}

	/**
	 * Retrives the performance counters.
	 *
	 */
	private void getPerfCounters()
	{
		try
		{
			// Reads the perfCounter property of the performance manager, which lists every counter
			// the server defines; needs pmMOR and pcMOR set.
			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{"perfCounter"}, "PerformanceManager" );
			PropertySpec[] propertySpecs = {propertySpec};

			ObjectSpec objectSpec = setObjectSpec ( pmMOR, Boolean.FALSE, null );
			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };
	         
			ObjectContent[] contents = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			
			if(contents != null)
			{
				for (ObjectContent content : contents)
				{
					DynamicProperty[] dps = content.getPropSet();
					if (dps != null)
					{
						for (DynamicProperty dp : dps)
						{
							PerfCounterInfo[] pciArr = ((ArrayOfPerfCounterInfo)dp.getVal()).getPerfCounterInfo();

							for (PerfCounterInfo pci: pciArr)
							{
								// The key is group, name and rollup joined by dots, for example
								// "cpu" + "usage" + "average" gives "cpu.usage.average", the form
								// used in collectPerformance.
								String counter = ( pci.getGroupInfo ().getKey () + "." + pci.getNameInfo ().getKey () + "." + pci.getRollupType ().getValue () );
								perfCOUNTERS.put ( counter, new Integer (pci.getKey()));
							}
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			if(e instanceof AxisFault)
			{
				handleAxisException (e);
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getPerformanceCounter" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getPerformanceCounter" +  " ] Exception while trying to fetch the performance counters" );
				e.printStackTrace ();
			}
		}
	}

	/**
	 * Checks whether the event monitoring thread for the given managed object is running.
	 * @param moName
	 * @return
	 */
	public static boolean checkEventThreadStatus ( String moName  )
	{
		// Scans every live thread in the JVM for the name that setupEventMonitoring gives its
		// monitoring thread; true if any matches.
		Map threadMap = Thread.getAllStackTraces ();
		boolean isThreadExist = false;

		for ( Iterator iterator = threadMap.entrySet ().iterator (); iterator.hasNext (); )
		{
            Map.Entry entry = ( Map.Entry ) iterator.next ();
            Thread t = ( Thread ) entry.getKey ();
            if ( t.getName ().equals ( "ESX EMT - " + moName ) )
            {
            	isThreadExist = true;
            }
		}
		return isThreadExist;
	}

	/**
	 * Set up the event criteria properties.
	 * @throws Exception
	 */
	private void setupEventCriteriaProps () throws Exception
	{
		Properties criteriaProps = new Properties ();

		// Each entry is "<event type>-<severity>"
		String[] events = {"AccountCreatedEvent-6", "AccountRemovedEvent-6", "AccountUpdatedEvent-6", 
				"AdminPasswordNotChangedEvent-6", "AllVirtualMachinesLicensedEvent-6", "CanceledHostOperationEvent-6", 
				"ExitStandbyModeFailedEvent-1", "ExitingStandbyModeEvent-6", "ExitedStandbyModeEvent-5",
				"EnteringStandbyModeEvent-6", "EnteredStandbyModeEvent-5", "EnteringMaintenanceModeEvent-6",
				"EnteredMaintenanceModeEvent-5", "ExitMaintenanceModeEvent-6", "GeneralHostErrorEvent-1",
				"GeneralHostInfoEvent-6", "GeneralHostWarningEvent-4", "HostEnableAdminFailedEvent-1",
				"HostAdminEnableEvent-4", "HostAdminDisabledEvent-4", "HostWwnConflictEvent-1",
				"HostWwnChangedEvent-4", "HostIpInconsistentEvent-1", "HostIpChangedEvent-6",
				"HostAddedEvent-5", "HostRemovedEvent-4", "HostDisconnectedEvent-6",
				"HostComplianceCheckedEvent-6", "HostCompliantEvent-6", "HostConfigAppliedEvent-6",
				"HostDasEvent-6", "HostEvent-6", "HostExtraNetworksEvent-1",
				"HostGetShortNameFailedEvent-1", "HostInventoryFullEvent-1", "HostInventoryUnreadableEvent-6",
				"HostIpToShortNameFailedEvent-1", "HostIsolationIpPingFailedEvent-1", "HostMissingNetworksEvent-1",
				"HostMonitoringStateChangedEvent-6", "HostNoAvailableNetworksEvent-1", "HostNoHAEnabledPortGroupsEvent-1",
				"HostNonCompliantEvent-1", "HostNoRedundantManagementNetworkEvent-1", "HostNotInClusterEvent-1",
				"HostOverCommittedEvent-1", "HostPrimaryAgentNotShortNameEvent-1", "HostProfileAppliedEvent-6",
				"HostShortNameInconsistentEvent-4", "HostShortNameToIpFailedEvent-1", "HostShutdownEvent-6",
				"HostStatusChangedEvent-6", "HostSyncFailedEvent-1", "HostUpgradeFailedEvent-1",
				"HostUserWorldSwapNotEnabledEvent-4", "HostVnicConnectedToCustomizedDVPortEvent-6", "IncorrectHostInformationEvent-1",
	
				"OutOfSyncDvsHost-4", "UnlicensedVirtualMachinesEvent-6", "UnlicensedVirtualMachinesFoundEvent-6",

				"VmAccountPasswordChangedEvent-6", "DatastoreDestroyedEvent-1", "DatastoreDisoveredEvent-6",
				"DatastoreRemovedOnHostEvent-4", "LocalDatastoreCreatedEvent-6", "NASDatastoreCreatedEvent-6",
				"VMFSDatastoreCreatedEvent-6", "VmPoweredOffEvent-4", "VmPoweredOnEvent-5",
				"VmFailedToPowerOffEvent-1", "VmFailedToPowerOnEvent-1", "VmFailedToSuspendEvent-1",
				"VmStartingEvent-5", "VmStoppingEvent-4", "VmSuspendedEvent-5",
				"VmSuspendingEvent-4", "VmResumingEvent-6", "VmGuestRebootEvent-4",
				"VmGuestShutdownEvent-4", "VmFaileToShutdownGuestEvent-1", "VmGuestStandbyEvent-4",
				"VmFailedToStandbyGuestEvent-1", "VmConnectedEvent-5", "VmDisconnectedEvent-4",
				"VmCreatedEvent-5", "VmBeingCreatedEvent-6", "VmSecondaryDisabledEvent-4",
				"VmSecondaryEnabledEvent-5", "VmSecondaryStartedEvent-6", "VmUpgradeCompleteEvent-5",
				"VmUpgradeFailedEvent-1", "VmUpgradingEvent-6", "VmRelocatedEvent-5",
				"VmRelocateFailedEvent-1", "VmBeingRelocatedEvent-6", "VmDasUpdateErrorEvent-1",
				"VmDasUpdateOkEvent-5", "VmDasBeingResetEvent-6", "VmDasResetFailedEvent-4",
				"VmDasBeingResetWithScreenshotEvent-6", "VmMigratedEvent-5", "VmFailedMigrateEvent-1",
				"VmBeingMigratedEvent-6", "VmEmigratingEvent-6", "CustomizationEvent-6",
				"CustomizationLinuxIdentityFailed-1", "CustomizationNetworkSetupFailed-1", "CustomizationStartedEvent-6",
				"CustomizationSucceedEvent-6", "CustomizationSysprepFailed-1", "CustomizationUnknownFailure-1",
				"DuplicateIpDetectedEvent-6", "GeneralVmErrorEvent-1", "GeneralVmInfoEvent-6",
				"GeneralVmWarningEvent-4", "MigrationErrorEvent-1", "MigrationEvent-6",
				"MigrationHostErrorEvent-1", "MigrationHostWarningEvent-4", "MigrationResourceErrorEvent-1",
				"MigrationResourceWarningEvent-4", "MigrationWarningEvent-4", "NoMaintenanceModeModeDrsRecommendationForVM-6",
				"NotEnoughResourceToStartVmEvent-6", "VmAcquiredMksTicketEvent-6", "VmAutoRenameEvent-6",
				"VmBeingHotMigratedEvent-6", "VmDateRolledBackEvent-1", "VmDiscoveredEvent-6",
				"VmDiskFailedEvent-1", "VmEvent-6", "VmFailedRelayoutEvent-1",
				"VmFailedRelayoutOnVmfs2DatastoreEvent-1", "VmFailedStartingSecondaryEvent-1", "VmFailedToRebootGuestEvent-1",
				"VmFailedToResetEvent-1", "VmFailedToUpdatingSecondaryConfig-1", "VmFailoverFailed-4", 
				"VmFaultToleranceStateChangedEvent-6", "VmFaultToleranceTurnedOnEvent-5", "VmFaultToleranceTurnedOffEvent-4", 
				"VmFaultToleranceVmTerminatedEvent-4", "VmHealthMonitoringStateChangedEvent-6", "VmInstanceUuidAssignedEvent-6",
				"VmInstanceUuidChangedEvent-4", "VmInstanceUuidConflictEvent-1", "VmMacAssignedEvent-6", "VmMacChangedEvent-4",
				"VmMacConflictEvent-1", "VmMaxFTRestartCountReached-4", "VmMaxRestartCountReached-4", "VmNoCompatibleHostForSecondaryEvent-1",
				"VmNoNetworkAccessEvent-4", "VmOrphanedEvent-4", "VmPoweringOnWithCustomizedDVPortEvent-6", "VmPowerOffOnIsolationEvent-6",
				"VmPrimaryFailoverEvent-1", "VmReconfiguredEvent-6", "VmRegisteredEvent-6", "VmRelayoutSuccessfulEvent-6",
				"VmRelayoutUpToDateEvent-6", "VmRelocateSpecEvent-6", "VmMessageErrorEvent-1", "VmMessageEvent-6",
				"VmMessageWarningEvent-4", "VmRemoteConsoleConnectedEvent-5", "VmRemoteConsoleDisconnectedEvent-4",
				"VmRemovedEvent-6", "VmRenamedEvent-4", "VmResettingEvent-6", "VmResourcePoolMovedEvent-6",
				"VmResourceReallocatedEvent-6", "VmRestartedOnAlternateHostEvent-6", "VmSecondaryAddedEvent-6",
				"VmSecondaryDisabledBySystemEvent-1", "VmShutdownOnIsolationEvent-6", "VmStartRecordingEvent-1", "VmEndRecordingEvent-5",
				"VmStartReplayingEvent-1", "VmEndReplayingEvent-5", "VmStaticMacCompliantEvent-1", "VmUnsupportedStartingEvent-4",
				"VmUuidAssignedEvent-6", "VmUuidChangedEvent-4", "VmUuidConflictEvent-1", "VmWwnAssignedEvent-6",
				"VmWwnChangedEvent-4", "VmWwnConflictEvent-1", "VmTimedoutStartingSecondaryEvent-1",
				
				"VmStartingSecondaryEvent-6", "VmBeingDeployedEvent-6"};

		// Each entry is split at its first dash, so "VmPoweredOnEvent-5" becomes the key
		// "VmPoweredOnEvent" with the Integer 5.
		for(int i = 0; i < events.length; i++)
		{
			String eventType = events[i];
			int severity = Integer.parseInt ( eventType.substring ( eventType.indexOf ("-") + 1 ) );
			criteriaProps.put ( eventType.substring ( 0, eventType.indexOf ("-") ), severity );
		}
		// The static map is replaced as a whole, and the new table is seen by every instance.
		eventPROP = criteriaProps;
	}

	/**
	 * Get event severity.
	 * @param type
	 * @return
	 */
	public static int getEventSeverity ( String type )
	{
		// Severity 6 is the default when no table exists or the type is unknown.
		int severity = 6;
		if(eventPROP != null)
		{
			try
			{
				// An unknown type makes get return null, and unboxing it throws; the catch then
				// logs and keeps 6.
				severity = (Integer)eventPROP.get(type);
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - getEventSeverity" +  " ] No severity allocated for type = " + type );
			}
		}
    	return severity;
	}

	/**
	 * Set up the event monitoring.
	 * @param moProps
	 * @throws Exception
	 */
	public static void setupEventMonitoring (  Properties moProps ) throws Exception
	{
		// A fresh instance is made for each monitored server; the started thread owns it, so its
		// connection and references are not shared with the polling code.
		VSphereAPIUtil vmwareAPI = new VSphereAPIUtil();
		vmwareAPI.setupEventCriteriaProps();
		
		// Logs in with the properties "ipAddress", "username" and "password"; a failed login
		// leaves scMOR null and the next lines then throw to the caller.
		vmwareAPI.connectWSAndLogin ( moProps.getProperty ( "ipAddress" ), 
				moProps.getProperty ( "username" ), 
				moProps.getProperty ( "password" ) );

		// Get the MOR to the Search Index, PropertyCollector, EventManager, rootFolder
		vmwareAPI.siMOR = vmwareAPI.scMOR.getSearchIndex ();
		vmwareAPI.pcMOR = vmwareAPI.scMOR.getPropertyCollector ();
		vmwareAPI.emMOR = vmwareAPI.scMOR.getEventManager ();

		vmwareAPI.rfMOR = vmwareAPI.scMOR.getRootFolder ();

		// Generate an EventHistoryCollector given the EventFilterSpec
		EventFilterSpecByEntity entitySpec =  new EventFilterSpecByEntity ();
		entitySpec.setEntity ( vmwareAPI.rfMOR );
		// The filter starts at the root folder with children recursion, so events are collected
		// for entities under it.
		entitySpec.setRecursion ( EventFilterSpecRecursionOption.children );

		// Create the EventFilterSpec
		EventFilterSpec eventFilter = new EventFilterSpec ();
		eventFilter.setEntity ( entitySpec );
        
		// Create the EventCollector using the EventFilterSpec
		eventFilter.setType ( new String[0] );   // Collect all events
		
		vmwareAPI.ehCOLLECTOR = vmwareAPI.webSERVICE.createCollectorForEvents ( vmwareAPI.emMOR, eventFilter );

		// Only latestPage of the collector is watched; each change to it carries the newest
		// events.
		PropertySpec propertySpec = vmwareAPI.setPropertySpec ( Boolean.FALSE, new String[]{ "latestPage" }, vmwareAPI.ehCOLLECTOR.getType () );

		PropertySpec[] propertySpecs = new PropertySpec[] {propertySpec};        
			
		ObjectSpec objectSpec = vmwareAPI.setObjectSpec ( vmwareAPI.ehCOLLECTOR, Boolean.FALSE, new SelectionSpec[0] );
		ObjectSpec[] objectSpecs = new ObjectSpec[] {objectSpec};
			
		PropertyFilterSpec eventFilterSpec = new PropertyFilterSpec ();
			
		eventFilterSpec.setPropSet ( propertySpecs );
		eventFilterSpec.setObjectSet ( objectSpecs );

		vmwareAPI.pcMOR = vmwareAPI.scMOR.getPropertyCollector ();
		// The filter is registered on the property collector with partial updates enabled, so
		// waitForUpdates in run reports only changed properties.
		vmwareAPI.pfMOR = vmwareAPI.webSERVICE.createFilter ( vmwareAPI.pcMOR, eventFilterSpec, true );

		Thread watchForEvent = new Thread ( vmwareAPI );
		// The flag is set before start so the first loop check in run already sees true.
		vmwareAPI.runEventThread = true;
		// The thread name is "ESX EMT - " plus the "name" property, the exact string
		// checkEventThreadStatus searches for.
		watchForEvent.setName ( "ESX EMT - " + moProps.getProperty("name") );
		watchForEvent.start ();
	}

	/**
	 * Collect the performance.
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public Hashtable collectPerformance ( String name ) throws Exception
	{
		// Reconnects and resolves the collector, root folder and performance manager before any
		// counter lookup.
		consumeSession ();

		Hashtable perfTable = new Hashtable ();
		getMOR ( "PC" );
		getMOR ( "RF" );
		getMOR ( "PM" );

		// The host name is derived from the device id stored for this managed object name, and
		// then resolved to its HostSystem reference by name.
		Long ldeviceId = SANDBUtil.getDeviceIdFromMOName ( name );

		String entityName = ESXServerUtil.getHostNameFromDeviceId ( ldeviceId );

		ManagedObjectReference mor = getMORefByNameAndType ( entityName, "HostSystem");
		ESXServerUtil.getOldVMList ( ldeviceId );

		// Counter names must be loaded before the per-entity metric ids, since getPerfQuerySpec
		// checks both maps.
		getPerfCounters ();

		out.fine ( "[ VSphereAPIUtil - collectPerformance" +  " ] perfCOUNTERS = " + perfCOUNTERS );

		getAvailablePerfMetricIds ( mor );

		String[] perfCounterArr = {"cpu.usage.average", "cpu.usagemhz.average", "cpu.used.summation", "disk.usage.average",
		"disk.write.average", "disk.read.average", "disk.commands.summation",
		"disk.deviceLatency.average", "disk.kernelLatency.average",
		"disk.totalLatency.average", "net.usage.average", "net.received.average",
		"net.transmitted.average", "net.packetsTx.summation",
		"net.packetsRx.summation", "mem.usage.average", "mem.swapin.average",
		"mem.swapout.average" };

		// Each counter gets its own Properties of instance name to latest value, stored in the
		// result under the counter name.
		for( String perfCounter : perfCounterArr )
		{
			Properties perfProps = new Properties ();
			perfProps = getPerfStats ( entityName, mor, perfCounter, false, perfProps);
			perfTable.put ( perfCounter, perfProps );
		}
		return perfTable;
	}
	
	/**
	 * Retrieves the status of the managed entity.
	 * @param mor
	 * @return 
	 * @throws Exception
	 */
	public String getManagedEntityStatus ( ManagedObjectReference mor ) throws Exception
	{
		String retVal = null;

		// The property type is taken from the reference itself, so the same call works for hosts,
		// datastores and VMs.
		PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, new String[]{"overallStatus"}, mor.getType () );
		PropertySpec[] propertySpecs = {propertySpec};

		ObjectSpec objectSpec = setObjectSpec ( mor ,Boolean.FALSE, null );
		ObjectSpec[] objectSpecs = {objectSpec};

		PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
		propertyFilterSpec.setPropSet ( propertySpecs );
		propertyFilterSpec.setObjectSet ( objectSpecs );

		PropertyFilterSpec[] propertyFilterSpecs = {propertyFilterSpec};
	        
		ObjectContent[] content = null;
		try
		{
			content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
		}
		catch(Exception e)
		{

			out.warning ( "[ VSphereAPIUtil - getManagedEntityStatus" +  " ] Exception while trying to retrieve the service content" );

			if ( e instanceof AxisFault )
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - getManagedEntityStatus" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - getManagedEntityStatus" +  " ] Exception Message = " + e.getMessage () );
				e.printStackTrace ();
			}
		}

		// Returns the status as text from the last property read, or null when retrieval failed;
		// getServerDetails maps null to "Not Available".
		if(content != null)
		{
			for (ObjectContent oc : content)
			{
				DynamicProperty[] dps = oc.getPropSet ();
	
				if (dps != null)
				{
					for (DynamicProperty dp : dps)
					{
						retVal = ((ManagedEntityStatus)dp.getVal()).toString();
					}
				}
			}
		}

		return retVal;
	}
	
	/**
	 * Retrieves the virtual machine inventory details and its hard disk details.
	 * @return Returns the virtual machine inventory details and its virtual hard disk details.
	 * @throws Exception
	 */
	public ArrayList getVMDetails() throws Exception
	{
		// Requires rfMOR and pcMOR from getMOR; unlike getServerDetails, this method does not
		// reconnect first.
		Hashtable vmTable =  null;
		ArrayList vmList = null;

		ArrayList dsList = null;
		ArrayList diskList = null;

		try
		{
			TraversalSpec dcToVMPath = getVMTraversalPath ();

			PropertySpec propertySpec = setPropertySpec ( Boolean.FALSE, vmATTRIBUTES, "VirtualMachine" );
			PropertySpec[] propertySpecs = {propertySpec};

			// Skip is TRUE so the root folder itself is excluded and only VirtualMachine objects
			// report properties.
			ObjectSpec objectSpec = setObjectSpec ( rfMOR, Boolean.TRUE, new SelectionSpec[]{dcToVMPath} );

			ObjectSpec[] objectSpecs = {objectSpec};

			PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec ();
			propertyFilterSpec.setPropSet ( propertySpecs );
			propertyFilterSpec.setObjectSet ( objectSpecs );

			PropertyFilterSpec[] propertyFilterSpecs = { propertyFilterSpec };

			ObjectContent[] content = null;
			
			try
			{
				content = webSERVICE.retrieveProperties ( pcMOR, propertyFilterSpecs );
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - getVMDetails" +  " ] Exception while trying to retrieve the service content" );
				e.printStackTrace ();
			}

			if(content != null)
			{
				// One Properties is added per returned object, even when its property set is null,
				// so vmList has one entry per VM.
				vmList = new ArrayList ();
				for (int i = 0; i < content.length; i++)
				{
					Properties vmProps = new Properties ();

					ObjectContent oc = content[i];
	 
					DynamicProperty[] dpSet = oc.getPropSet (); 

					if ( dpSet != null )
					{
						for ( int j= 0; j < dpSet.length; j++ )
						{
							DynamicProperty dp = dpSet[j];

							if (dp.getName().equalsIgnoreCase("name"))
							{
								//Get the VM name
								vmProps.setProperty ( "NAME", ESXServerUtil.handleString ( (String)dp.getVal () ) );
							}
							else if (dp.getName().equalsIgnoreCase("overallStatus"))
							{
								// Get the overall status of the Virtual Machine
								vmProps.setProperty ( "OVERALL_STATUS", ESXServerUtil.handleString ( ( (ManagedEntityStatus) dp.getVal() ).toString() ) );
							}
							else if(dp.getName().equalsIgnoreCase("runtime"))
							{
								// Get the Virtual Machine Runtime Info
								VirtualMachineRuntimeInfo runtimeInfo = (VirtualMachineRuntimeInfo) dp.getVal();

								// Boot time is absent for powered-off VMs, so the key is only
								// written when present.
								if ( runtimeInfo.getBootTime () != null )
								{
									vmProps.put ( "VM_BOOT_TIME", runtimeInfo.getBootTime ().getTimeInMillis () );
								}

								vmProps.put ( "VM_CONNECTION_STATE", runtimeInfo.getConnectionState ().toString () );
								vmProps.put ( "VM_MAX_CPU_USAGE", runtimeInfo.getMaxCpuUsage () );
								vmProps.put ( "VM_MAX_MEM_USAGE", runtimeInfo.getMaxMemoryUsage () );

								// Memory overhead arrives in bytes and is stored as an MB string.
								String memOverHead = ESXServerUtil.convertBytesToMB ( runtimeInfo.getMemoryOverhead().longValue(), format );
								vmProps.setProperty ( "VM_MEM_OVERHEAD_MB", ESXServerUtil.handleString( memOverHead ) );

								vmProps.put ( "VM_POWER_STATE", runtimeInfo.getPowerState ().toString () );

								if ( runtimeInfo.getQuestion () != null )
								{
									vmProps.put ( "VM_QUESTION", runtimeInfo.getQuestion ().getText () );
								}

								if ( runtimeInfo.getSuspendInterval () != null )
								{
									vmProps.put ( "VM_SUSPEND_INTERVAL", runtimeInfo.getSuspendInterval () );
								}

								if ( runtimeInfo.getSuspendTime () != null )
								{
									vmProps.put ( "VM_SUSPENDED_TIME", runtimeInfo.getSuspendTime ().getTimeInMillis () );
								}
							}
							else if ( dp.getName().equalsIgnoreCase( "summary" ) )
							{
								VirtualMachineSummary vmSummary = ( VirtualMachineSummary ) dp.getVal ();

								if ( vmSummary != null )
								{
									VirtualMachineQuickStats vmStats = vmSummary.getQuickStats ();

									if ( vmStats != null )
									{
										// Get the Virtual Machine Summary
										if ( vmStats.getHostMemoryUsage () != null )
										{
											vmProps.put ( "VM_HOST_MEM_USAGE_MB", vmStats.getHostMemoryUsage () );
										}

										if ( vmStats.getGuestMemoryUsage () != null )
										{
											vmProps.put ( "VM_GUEST_MEM_USAGE_B", vmStats.getGuestMemoryUsage () );
										}

										if ( vmStats.getOverallCpuUsage () != null )
										{
											vmProps.put ( "VM_CPU_USAGE_MHZ", vmStats.getOverallCpuUsage () );
										}
									}
								}
							}
							else if ( dp.getName().equalsIgnoreCase ( "guest" ) )   // Get the Guest Information returned by Tools
							{
								GuestInfo gi = (GuestInfo) dp.getVal();

								if ( gi != null )
								{                                           
									try
									{
										String toolStatus = "Not Available";

										// The running status is tried first; if it is null or
										// fails, the older tools status enum is used, and if both
										// fail the value stays "Not Available".
										try
										{
											toolStatus = gi.getToolsRunningStatus ().toString ();
										}
										catch(Exception e)
										{
											try
											{
												toolStatus = gi.getToolsStatus ().toString();
											}
											catch(Exception ex) {}
										}

										// Read the guest details only when the VMware Tools are reported as running
										if( toolStatus != null && ( toolStatus.equalsIgnoreCase ( "toolsOk" ) 
												|| toolStatus.equalsIgnoreCase ( "toolsOld" ) 
												|| toolStatus.equalsIgnoreCase ( "guestToolsRunning" ) ) )
										{
											vmProps.setProperty ( "VM_TOOL_STATUS", ESXServerUtil.handleString ( toolStatus ) );

											// * Get the Guest OS Family
											vmProps.setProperty ( "VM_GUEST_FAMILY", ESXServerUtil.handleString ( gi.getGuestFamily() ) );

											// * Get the Guest OS full name
											vmProps.setProperty ( "VM_GUEST_FULLNAME", ESXServerUtil.handleString ( gi.getGuestFullName() ) );

											// * Get the Guest osID
											vmProps.setProperty ( "VM_GUEST_ID", ESXServerUtil.handleString ( gi.getGuestId() ) );

											// * Get the Guest Sate
											vmProps.setProperty ( "VM_GUEST_STATE", ESXServerUtil.handleString ( gi.getGuestState() ) );

											// * Get the Guest Host Name / DNS Name
											vmProps.setProperty ( "DNS_NAME",ESXServerUtil.handleString ( gi.getHostName() ) );

											// * Get the Guest Primary IP Address
											vmProps.setProperty ( "IP_ADDRESS", ESXServerUtil.handleString ( gi.getIpAddress() ) );

											// * Get the VMWareTools version
											vmProps.setProperty ( "VM_TOOLS_VERSION", ESXServerUtil.handleString ( gi.getToolsVersion() ) );

											// * Get the VM Guest Virtual NICs
											GuestNicInfo[] guestNICs = gi.getNet();

											if ( guestNICs != null )
											{
												ArrayList gVNAList = new ArrayList();

												// Each guest NIC records network name, MAC,
												// connected flag, device config id and its IP list
												// joined by convertSAToStr.
												for ( GuestNicInfo naInfo : guestNICs )
												{
													Properties naProps = new Properties();

													naProps.setProperty ( "VM_GUEST_NA_NAME", ESXServerUtil.handleString ( naInfo.getNetwork() ) );
													naProps.setProperty ( "VM_GUEST_NA_MAC", ESXServerUtil.handleString ( naInfo.getMacAddress() ) );
													naProps.put ( "VM_GUEST_NA_CONNECTED", naInfo.isConnected() );
													naProps.put ( "VM_GUEST_NA_DEVICECONNECTED", naInfo.getDeviceConfigId() );

													String vmGuestNAIP = ESXServerUtil.convertSAToStr ( naInfo.getIpAddress() );
													naProps.put ( "VM_GUEST_NA_IP", vmGuestNAIP );
													gVNAList.add ( naProps );
												}
												vmProps.put ( "VM_GUEST_VNA_LIST", gVNAList );
											}

											// * Get the VM logical disks
											GuestDiskInfo[] guestDisks = gi.getDisk();

											if ( guestDisks != null )
											{
												ArrayList gVDiskList = new ArrayList();
												// Guest disk capacity and free space arrive in bytes
												// and are stored as GB strings.
												for ( GuestDiskInfo guestDisk : guestDisks )
												{
													Properties diskProps = new Properties();
													diskProps.setProperty ( "VM_GUEST_DISK_DISKPATH", ESXServerUtil.handleString ( guestDisk.getDiskPath() ) );
													diskProps.put ( "VM_GUEST_DISK_TCAPACITY", ESXServerUtil.convertBytesToGB ( guestDisk.getCapacity(), format ) );
													diskProps.put ( "VM_GUEST_DISK_FCAPACITY", ESXServerUtil.convertBytesToGB ( guestDisk.getFreeSpace(), format ) );
													gVDiskList.add ( diskProps );
												}
												vmProps.put ( "VM_GUEST_VDISK_LIST", gVDiskList );
											}
										}
									}
									catch(Exception e)
									{
										e.printStackTrace ();
									}
								}
							}
							else if ( dp.getName().equalsIgnoreCase ( "config" ) )
							{
								VirtualMachineConfigInfo vmci = (VirtualMachineConfigInfo) dp.getVal();
							
								if ( vmci != null )
								{
									// Get CPU and Memory Allocation Info
									ResourceAllocationInfo cpuInfo = vmci.getCpuAllocation();
									ResourceAllocationInfo memInfo = vmci.getMemoryAllocation();

									if ( cpuInfo != null )
									{
										// Limits and reservations are stored as returned; the
										// overhead limit is optional and only stored when present.
										vmProps.put ( "CPU_LIMIT", cpuInfo.getLimit () );

										if(cpuInfo.getOverheadLimit () != null)
										{
											vmProps.put ( "CPU_OVERHEAD", cpuInfo.getOverheadLimit () );
										}

										vmProps.put ( "CPU_RESERVATION", cpuInfo.getReservation () );
									}

									if ( memInfo != null )
									{
										vmProps.put ( "MEM_LIMIT", memInfo.getLimit () );

										if ( memInfo.getOverheadLimit () != null )
										{
											vmProps.put ( "MEM_OVERHEAD", memInfo.getOverheadLimit () );
										}

										vmProps.put ( "MEM_RESERVATION", memInfo.getReservation() );
									}

									//Get the Guest ID
									vmProps.setProperty ( "VM_GUESTID", ESXServerUtil.handleString ( vmci.getGuestId () ) );

									// Get the Name of the VM
									vmProps.setProperty ( "VM_NAME", ESXServerUtil.handleString ( vmci.getName () ) );

									//Get Guest OS
									vmProps.setProperty ( "GUEST_OS", ESXServerUtil.handleString ( vmci.getAlternateGuestName () ) );

									//Get Instance UUID
									vmProps.setProperty ( "VM_UUID", ESXServerUtil.handleString ( vmci.getUuid () ) ); 

									// Get the annotation for the VM 
									vmProps.setProperty ( "VM_ANNOTATION", ESXServerUtil.handleString ( vmci.getAnnotation () ) );

									// Modified Time
									vmProps.put ( "VM_MODIFIED_TIME", vmci.getModified ().getTimeInMillis () );

									// Get the DataStore details of the VM
									VirtualMachineConfigInfoDatastoreUrlPair[] datastores = vmci.getDatastoreUrl();
									// A new datastore list is made per VM, so each VM's DS_LIST
									// holds only its own datastore name and URL pairs.
									dsList = new ArrayList();

									for ( VirtualMachineConfigInfoDatastoreUrlPair datastore: datastores )
									{
										Properties dsProps = new Properties();
										dsProps.setProperty ( "DS_NAME", ESXServerUtil.handleString ( datastore.getName() ) );
										dsProps.setProperty ( "DS_URL", ESXServerUtil.handleString ( datastore.getUrl() ) );
										dsList.add(dsProps);
									}

									vmProps.put ( "DS_LIST", dsList );

									// Get Virtual Hardware Info
									VirtualHardware virtualHardware = vmci.getHardware();

									if ( virtualHardware != null )
									{
										vmProps.put ( "CPU", virtualHardware.getNumCPU() );
										vmProps.put ( "MEMORY_MB", virtualHardware.getMemoryMB() );

										VirtualDevice[] virtualDevices = virtualHardware.getDevice();

										if ( virtualDevices != null )
										{
											ArrayList hardDiskList = new ArrayList();

											// Get the Virtual Disks associated with the Virtual Machine
											for ( VirtualDevice virtualDevice: virtualDevices )
											{
												Properties vdeviceProps = new Properties();

												String label = virtualDevice.getDeviceInfo().getLabel();
												String summary = virtualDevice.getDeviceInfo().getSummary();

												// Get the label of each of the Virtual Devices
												if ( label.indexOf ( "Hard Disk" ) != -1 )
												{
													Properties hdProps = new Properties();
													hdProps.setProperty ( label, ESXServerUtil.handleString ( summary ) );
													hardDiskList.add ( hdProps );
												}
												vmProps.put ( "VM_HDLIST", hardDiskList );
												vdeviceProps.setProperty ( "VDEVICE_LABEL", ESXServerUtil.handleString ( virtualDevice.getDeviceInfo().getLabel() ) );
												vdeviceProps.setProperty ( "VDEVICE_SUMMARY", ESXServerUtil.handleString ( virtualDevice.getDeviceInfo().getSummary() ) );
											}
										}
									}

									// Get VM File Info
									VirtualMachineFileInfo vmFiles = vmci.getFiles();

									if ( vmFiles != null )
									{
										// Folder paths are stored as the datastore path strings
										// the server returns.
										vmProps.put ( "VM_LOGFOLDER", vmFiles.getLogDirectory() );

										// Get the Snapshot folder of the VM
										vmProps.put ( "VM_SSFOLDER", vmFiles.getSnapshotDirectory() );

										// Get the suspended directory for the VM
										vmProps.put ( "VM_SFOLDER", vmFiles.getSuspendDirectory() );

										// Get the Configuration file folder of the VM
										vmProps.put ( "VM_CONFFOLDER", vmFiles.getVmPathName() );
									}
								}
							}
							
						}
					}
					vmList.add(vmProps);
				}
			}
		}
		catch(Exception e)
		{
			out.warning ( "[ VSphereAPIUtil - getVMDetails" +  " ] Exception while trying to get the VM inventory details" );
			e.printStackTrace ();
		}
		return vmList;
	}
	
	/**
	 * Disconnects the connection with the server.
	 * @throws Exception
	 */
	public void disConnect () throws Exception
	{
		// Resumes the session with the stored cookie so that logout ends the session created at
		// login, not a new one.
		consumeSession ();
		getMOR ( "PC" );
		getMOR ( "RF" );

		try
		{
			if(scMOR != null)
			{
				if(scMOR.getSessionManager() != null)
				{
					webSERVICE.logout ( scMOR.getSessionManager() );
				}
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - disConnect" +  " ] scMOR is NULL"  );
			}
		}
		catch( RuntimeFault rf ) 
		{
			out.warning ( "[ VSphereAPIUtil - disConnect" +  " ] Runtime fault while trying to disconnect the ESX Server" );
			if ( rf instanceof AxisFault )
			{
				handleAxisException ( rf );
			}
			else
			{
				rf.printStackTrace();
			}
		}
		catch ( RemoteException re ) 
		{
			out.warning ( "[ VSphereAPIUtil - disConnect" +  " ] Remote Exception while trying to disconnect the ESX Server" );
			re.printStackTrace();
		}
		catch ( Exception e ) 
		{
			out.warning ( "[ VSphereAPIUtil - disConnect" +  " ] Exception while trying to disconnect the ESX Server" );
			if ( e instanceof AxisFault )
			{
				handleAxisException ( e );
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereUtil - run ]" +  " Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereUtil - run ]" +  " Exception Message = " + e.getMessage () );
				e.printStackTrace ();
			}
		}
	}

	/**
	 * Connects to the server.
	 * @throws Exception
	 */
	private void connect () throws Exception
	{
		try
		{
			// Logs in again with the stored user name and password; any failure is only logged.
			if ( scMOR != null )
			{
				if ( scMOR.getSessionManager() != null )
				{
					webSERVICE.login ( scMOR.getSessionManager (), userNAME, passWORD, "en" );
				}
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil -connect" +  " ] scMOR is null" );
			}
		}
		catch( RuntimeFault rf ) 
		{
			out.warning ( "[ VSphereUtil - connect" +  " ] Runtime Fault while trying to login" );
			rf.printStackTrace();
		}
		catch ( RemoteException re ) 
		{
			out.warning ( "[ VSphereUtil - connect" +  " ] Remote Exception while trying to login" );
			re.printStackTrace();
		}
		catch ( Exception e ) 
		{
			out.warning ( "[ VSphereUtil - connect" +  " ] EXception while trying to login" );
			e.printStackTrace();
		}
	}

	/**
	 * Connect to the servers using the web service and checks the status of login.
	 * @param hostName
	 * @param userName
	 * @param password
	 * @return
	 * @throws Exception
	 */
	public String connectWSAndLogin ( String hostName, String userName, String password ) throws Exception
	{
		String errorMsg = null;
		// Only the password length is logged, never the password text.
		out.fine ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Inside connectWSAndLogin method with :: host = " + hostName + " Username = " + userName + " Password length = " + password.length () );

		webSERVICE = null;
		// The formatter is configured here, so conversions in other methods only get their
		// fraction digits after this call.
		setNumberFormat ();

		try
		{
			ipADDRESS = hostName;
			// Every later reconnect in consumeSession uses this URL.
			vimHOST = "https://"+hostName+"/sdk";
			userNAME = userName;
			passWORD = password;
			scMOR = null;

			VimServiceLocator serviceLocator = new VimServiceLocator ();
			serviceLocator.setMaintainSession(true);

			webSERVICE =  serviceLocator.getVimPort ( new URL( vimHOST ) );

			setSIMORef ();
			scMOR = webSERVICE.retrieveServiceContent ( si_MO_REF );

			// After login, the session list is read and its size logged; a failed cast or empty
			// result is caught below like any other error.
			if ( scMOR.getSessionManager() != null )
			{
				// Login
				webSERVICE.login ( scMOR.getSessionManager (), userNAME, passWORD, "en" );

				ManagedObjectReference sessionManagerMOR = scMOR.getSessionManager ();
				UserSession[] userSessions = ( ( ArrayOfUserSession ) getSessionList ( sessionManagerMOR ) ).getUserSession ();
				out.fine ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Current session count for " + hostName + " is = " + userSessions.length );
			}
		}
		catch(Exception e)
		{
			// An Axis fault keeps its fault string so it can be returned in place of the cookie.
			if(e instanceof AxisFault)
			{
				out.warning ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Exception while trying to retrieve the scMOR or User Sessions" );
				handleAxisException ( e );
				AxisFault fault = ( AxisFault ) e;
				errorMsg = fault.getFaultString ();
			}
			else if(e instanceof ConfigurationException)
			{
				out.warning ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
			}
			else
			{
				out.warning ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Exception = " + e.getMessage () );
			}
		}

		// Retrives the Session HTTP Cookie from the message context and keeps it as the current session cookie
		// This is needed for maintaining a continuous WSSession

		Stub clientStub =(Stub)webSERVICE;
		// The cookie is read from the message context of the stub's last call, which is the login
		// or session-list request made above.
		Call call = clientStub._getCall ();
		MessageContext msgContext = call.getMessageContext ();

		if ( errorMsg == null )
		{
			sessionID = (String)msgContext.getProperty ( "Cookie" );
		}
		else
		{
			// On an Axis fault the return value and sessionID hold the fault string, so a later
			// consumeSession sends that text as its cookie.
			sessionID = errorMsg;
		}

		out.fine ( "[ VSphereAPIUtil - connectWSAndLogin" +  " ] Session ID " + ( sessionID != null ? "retrieved" : "is null" ) );
		return sessionID;
	}

	/**
	 * Sets the object spec.
	 * @param mor
	 * @param skip
	 * @param sSpec
	 * @return
	 */
	private ObjectSpec setObjectSpec ( ManagedObjectReference mor, Boolean skip, SelectionSpec[] sSpec )
	{
		// The select set is only set when given; with none, only the object itself is examined.
		ObjectSpec objSpec = new ObjectSpec (); 
		objSpec.setObj ( mor );
		objSpec.setSkip ( skip );

		if ( sSpec != null )
		{
			objSpec.setSelectSet ( sSpec );
		}
		return objSpec;
	}

	/**
	 * Sets the property spec.
	 * @param all
	 * @param pathSet
	 * @param type
	 * @return
	 */
	private PropertySpec setPropertySpec ( Boolean all, String[] pathSet, String type )
	{
		// When all is TRUE every property is returned and pathSet is ignored; every call in this
		// class passes FALSE.
		PropertySpec propertySpec = new PropertySpec ();
		propertySpec.setAll ( all );
		propertySpec.setType ( type );

		if ( !all )
		{
			propertySpec.setPathSet ( pathSet );
		}
		return propertySpec;
	}

	/**
	 * Sets the traversal spec.
	 * @param name
	 * @param type
	 * @param path
	 * @param skip
	 * @param sSpec
	 * @return
	 */
	private TraversalSpec setTraversalSpec ( String name, String type, String path, Boolean skip, SelectionSpec[] sSpec )
	{
		// The select set is attached here, so callers pass the nested specs this step continues
		// into.
		TraversalSpec travelSpec = new TraversalSpec ();
		travelSpec.setName ( name );
		travelSpec.setType ( type );
		travelSpec.setPath( path );
		travelSpec.setSkip ( skip );
		travelSpec.setSelectSet ( sSpec );

		return travelSpec;
	}

	/**
	 * Run method of the thread class. 
	 */
	@Override
	public void run ()
	{
		// The empty version asks for the full current state first; each later call passes the
		// version just received so only newer changes come back.
		String version = "";

		try
		{
			do{
				try
				{
					// Blocks until the event filter reports a change; updates without a filter set
					// are ignored and the version is not advanced.
					UpdateSet update = webSERVICE.waitForUpdates ( pcMOR, version );

					if(update != null && update.getFilterSet () != null)
					{
		            	handleUpdate (update);
		            	version = update.getVersion ();
					}
				}
				catch (Exception e) 
				{
					if ( e instanceof AxisFault )
					{
						AxisFault fault = ( AxisFault ) e;
						fault.getFaultDetails ();
						String faultString = fault.getFaultString ();
						out.warning ( "[ VSphereAPIUtil - run" +  " ] Fault String = " + faultString );

						// Socket timeouts and refused connections are only logged, and the loop
						// retries immediately with the same version.
						if(faultString.indexOf ( "java.net.SocketTimeoutException" ) != -1)
						{
							out.warning ( "[ VSphereAPIUtil - run" +  " ] Socket timed out exception." );
						}
						else if(faultString.indexOf ("The session is not authenticated") != -1)
						{
							out.warning ( "[ VSphereAPIUtil - run" +  " ] Session is not authenticated exception" );
							out.info ( "[VSphereAPIUtil - run" +  " ] Going to stop EMT for ip = " + ipADDRESS + ".New Event moniotring thread will be started in next statuspoll or performance poll" );
							// An unauthenticated session ends the loop; the log text shows that a
							// later poll is expected to start a new monitoring thread.
							runEventThread = false;
						}
						else if(faultString.indexOf ("java.net.ConnectException: Connection refused") != -1)
						{
							out.warning ( "[ VSphereAPIUtil - run" +  " ] Connection refused exception" );
						}
					}
					else if(e instanceof ConfigurationException)
					{
						out.warning ( "[ VSphereUtil - run ]" +  " Either No service named VimPort is available or No service named urn:vim25/4.0 is available "  );
						runEventThread = false;
					}
					else
					{
						out.warning ( "[ VSphereAPIUtil - run" +  " ] Exception in event monitoring thread" );
						e.printStackTrace ();
					}
				}
			}while( runEventThread );
		}
		catch(Exception e) 
        {
			out.warning ( "[ VSphereAPIUtil - run" +  " ] Exception in Event Monitoring Thread" );
			e.printStackTrace ();
        }
	}

	/**
	 * Handles Update.
	 * @param update
	 */
	void handleUpdate(UpdateSet update) 
	{
		ArrayList updates = new ArrayList ();
		// Only objects of type EventHistoryCollector are passed on; other objects under the filter
		// are ignored.
		PropertyFilterUpdate[] pfus = update.getFilterSet();
		for ( int pfui = 0; pfui < pfus.length; pfui ++ )
		{
			ObjectUpdate[] ous = pfus[pfui].getObjectSet();
			for (int oui = 0; oui < ous.length; oui ++) 
			{
				if (ous[oui].getObj().getType().equals("EventHistoryCollector"))
				{
					updates.add (ous[oui]);
				}
			}
		}

		if ( updates.size () > 0 ) 
		{
			Iterator vmi = updates.iterator ();
			while (vmi.hasNext ()) 
			{
				handleObjectUpdate ( (ObjectUpdate) vmi.next () );
			}
		}
	}

	/**
	 * Handle Object Update.
	 * @param oUpdate
	 */
	void handleObjectUpdate(ObjectUpdate oUpdate) 
	{
		PropertyChange[] pc = oUpdate.getChangeSet ();
		// Enter, leave and modify are all handled the same way; any other kind is ignored.
		if ( oUpdate.getKind() == ObjectUpdateKind.enter )
		{
			// handle ENTER
			handleChanges(pc);
		} 
		else if ( oUpdate.getKind () == ObjectUpdateKind.leave )
		{
			// handle LEAVE
			handleChanges(pc);
		} 
		else if ( oUpdate.getKind() == ObjectUpdateKind.modify )
		{
			// handle MODIFY
			handleChanges(pc);
		}
	}

	/**
	 * Parse the Event.
	 * @param event
	 */
	void parseEvent ( Event event )
	{
		// The simple class name is used as the event type, so "com.vmware.vim25.VmPoweredOnEvent"
		// becomes "VmPoweredOnEvent", matching the keys in eventPROP.
		String eventType = event.getClass().getName ();
		int lastDot = eventType.lastIndexOf ( '.' );

		if ( lastDot != -1 )
		{
			eventType = eventType.substring ( ( lastDot + 1 ) );
		}

		Properties eventProp = new Properties ();
		String moName = null;
		boolean isVM = false;

		// VM events are reported against "<ip>_VM_<vm name>"; a VM event without a VM name leaves
		// moName null and is dropped.
		if ( event instanceof VmEvent )
		{
			try
			{
				if ( event.getVm () != null && event.getVm ().getName () != null )
				{
					String vmName = event.getVm ().getName ();

					// get the name of the VM
					moName = ipADDRESS + "_VM_" + vmName;

					isVM = true;
				}
			}
			catch(Exception e)
			{
				out.warning ( "[ VSphereAPIUtil - parseEvent" +  " ] Exception while parsing the event. Message = " + e.getMessage () );
				e.printStackTrace ();
			}
			
		}
		else
		{
			// Every non-VM event, such as a host event, is reported against the host address
			// itself.
			moName = ipADDRESS;
		}

		if(moName != null)
		{
			eventProp.setProperty("NAME", moName);
			eventProp.setProperty("IP", ipADDRESS);

			eventProp.setProperty("TYPE", eventType);            // Event Type
			eventProp.put("KEY", event.getKey ());               // Event Key

			eventProp.put("CHAIN_ID", event.getChainId ());

			eventProp.setProperty("USERNAME", ESXServerUtil.handleString ( event.getUserName () ));

			// Creation time in milliseconds is later used both for duplicate checking and as the
			// event time.
			eventProp.put("CREATED_TIME", event.getCreatedTime ().getTimeInMillis () );
			eventProp.setProperty("MESSAGE", event.getFullFormattedMessage ());

			generateEvent ( eventProp, isVM );
		}
	}

	/**
	 * Raises one NMS event per source, using the entity "<source>_EVENT" and category Host or
	 * VirtualMachine, and only when the severity changes.
	 */
	void generateEvent ( Properties eventProp, boolean isVM )
	{
		String moName = eventProp.getProperty ( "NAME" );
		String entity = moName + "_EVENT";
		String category = "Host";
		
		if(isVM)
		{
			category = "VirtualMachine";
		}

		int oldSeverity = -1;
		int currentSeverity = getEventSeverity ( eventProp.getProperty ( "TYPE" ) );

		try
		{
			// Reads the severity last stored for this source and entity; on failure it stays -1,
			// as if no event had been stored.
			oldSeverity = SANDBUtil.getOldSeverity ( moName, entity );
		}
		catch(Exception e)
		{
			e.printStackTrace ();
			out.warning ( "[ VSphereAPIUtil - genereteEvent ] Exception while trying to retrieve old severity for source = "+moName+" : entity = " + entity );
		}

		long currentEventTime = (Long)eventProp.get("CREATED_TIME");
		// Checks whether an event with this creation time was already processed for the source and
		// entity.
		boolean isAvailable = ESXServerUtil.checkEventAvailability ( moName, entity, currentEventTime );

		out.info ( "[ VSphereAPIUtil - generateEvent" +  " ] Event already processed ? " + isAvailable );

		// Nothing is raised when the event was already seen or the severity is unchanged, so old 4
		// and current 4 give no event.
		if ( !isAvailable && currentSeverity != oldSeverity )
		{
			// A severity 5 event is only raised if an earlier severity exists: old -1 with current
			// 5 is dropped, while old 1 with current 5 is raised.
			if ( currentSeverity != 5 || oldSeverity != -1 )
			{
				out.info("[ VSphereAPIUtil - generateEvent"+" ] source = " + moName + " || entity = " + entity + " || category = " + category + " || current Severity = " + currentSeverity + " || old Severity = " + oldSeverity + " || Message = " + eventProp.getProperty("MESSAGE"));

				try
				{
					InputEvent eventObj = new InputEvent();

					Properties prop = new Properties();
					prop.put("entity", entity);
					prop.put("source", moName);
					prop.put("severity", currentSeverity+"");
					prop.put("category", category);
					prop.put("text", eventProp.getProperty("MESSAGE"));
					prop.put("time", eventProp.get("CREATED_TIME") +"");

					eventObj.setProperties(prop);

					// The event is handed to the NMS EventAPI with severity and time as strings.
					EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
					eventAPI.addEvent(eventObj);
		        
				}
				catch(Exception e)
				{
					out.warning ( "[ VSphereAPIUtil - generateEvent" +  " ] Exception while trying to generate status poll event" );
					e.printStackTrace ();
				}
			}
		}
	}

	void handleChanges(PropertyChange[] changes) 
	{
		for ( int pci = 0; pci < changes.length; pci ++ )
		{
			changes[pci].getName ();                           
			Object value = changes[pci].getVal ();
			PropertyChangeOp op = changes[pci].getOp ();

			// Removals and null values carry no event, so they are skipped.
			if ( value != null && !op.getValue ().equalsIgnoreCase ( "remove" ) ) 
			{
				// A full page arrives as ArrayOfEvent, while single changes arrive as one Event;
				// both paths accept only VM and host events.
				if ( value instanceof ArrayOfEvent ) 
				{
					ArrayOfEvent aoe =  (ArrayOfEvent) value;
					Event[] events = aoe.getEvent();

					for ( int eventId = 0; eventId < events.length; eventId ++ )
					{
						Event event = events[eventId];

						if ( event instanceof VmEvent )
						{
							parseEvent ( event );
						}
						else if ( event instanceof HostEvent )
						{
							parseEvent ( event );
						}
					}
				}
				else if ( value instanceof VmEvent )
				{
					VmEvent event = (VmEvent) value;
					parseEvent ( event );
				}
				else if ( value instanceof HostEvent )
				{
					HostEvent event = ( HostEvent ) value;
					parseEvent ( event );
				}
			}
		}
	}
}
