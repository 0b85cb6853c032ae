/*
 * Discovers storage arrays from an SMI server through a CIMClient and records each one both in the
 * topology and in the SAN database. modelData reads the connection settings from the supplied
 * Properties, builds the client and enumerates Symm_StorageSystem instances. For each instance
 * whose ElementName is not yet a managed object, it adds a RAID managed object, then writes SAN,
 * RAID, EMC, product and support rows keyed by the device id returned from the first SAN row
 * insert. Controllers, pools, volumes and disk drives are then handed to EMCSymmetrixUtil in that
 * order, since the pool list feeds volume modelling and the controller component list feeds disk
 * modelling. Most per-step failures are only logged, so an array can end half modelled while the
 * loop moves on to the next one.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.EMCSymmetrixUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * This class is used to model EMC symmetrix arrays.
 * It imports data from the SMI Server through a CIMClient.
 */

public class EMCSymmetrixSMIDataModeller implements SANDeviceModeller 
{
	
	/**
	 * Shared static logger used by every step of modelData.
	 */
	public static Logger out = Logger.getLogger(EMCSymmetrixSMIDataModeller.class.getName());
	
	/**
	 * Returns false only when connection setup throws, when no Symm_StorageSystem instance is
	 * enumerated, or when an exception escapes the per-step handlers. Otherwise it returns true,
	 * even if every array was skipped as already present or was only partly modelled. moProps is
	 * also written to: parentMObj ends up holding the name of the last array added.
	 */
	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{
          // One helper instance serves the controller, pool, volume and disk steps for every array
          // in the loop; the other EMCSymmetrixUtil calls here are static.
          EMCSymmetrixUtil symmetrixUtil = new  EMCSymmetrixUtil();
		  
		  //Getting IP Address of the SMI server 
          String ip = null;
	      try
	      {
		     // Properties.getProperty returns null for a missing key rather than throwing, so each
		     // setting read in these blocks can be null. A null only surfaces later where it is
		     // used; for example, a null ssl fails at the protocol check.
		     ip = (String)moProps.getProperty("ipAddress"); 
		  }
	      catch (Exception e)
		  {
			out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property ipAddress");
		  }
		  
		  //Model id which is used to identify the symmetrix array model
		  String modelId = null;
		  try
		  {
			  modelId = (String)moProps.getProperty("modelId");
		  }
		  catch (Exception e)
		  {
			out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property modelId");
		  }
		  
	
        String smiModelName = null;
	    try
	    {
		smiModelName = (String)moProps.getProperty("smiModelName"); 
	    }
	    catch (Exception e)
		{
		out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property smiModelName");
		}


        //Getting username 
        String username = null;
        try
	    {
		username = (String)moProps.getProperty("smiusername"); 
	    }
	    catch (Exception e)
	    {
		out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property username");
	    }

		  // Getting Password
          String password = null;
	      try
		  {
		    password = (String)moProps.getProperty("smipassword"); 
		  }
	      catch (Exception e)
		  {
		    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property smipassword");
		  }

		  //Getting Namespace 
          String namespace = null;
	      try
		  {
		    namespace = (String)moProps.getProperty("namespace"); 
		  }
	      catch (Exception e)
		  {
		    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property namespace");
		  }
		  
		  
		  //Getting port
          String port = null;
	      try
		  {
		    port = (String)moProps.getProperty("port"); 
		  }
	      catch (Exception e)
		  {
            out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property port");
		  }
		  
		  
		  //Getting SSL property 
          String ssl = null;
	      try
		  {
		    ssl = (String)moProps.getProperty("ssl"); 
		  }
	      catch (Exception e)
		  {
		    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the property ssl");
		  }
		  
		  //CIMClient responsible for all SMI communication
          CIMClient client 		= null;

          try
	      {
		 
			  
			String protocol = "https";
			// Only the word Disabled, in any letter case, selects plain http; any other value,
			// such as Enabled, keeps https. A null ssl throws NullPointerException here, which the
			// outer catch turns into a false return.
			if(ssl.equalsIgnoreCase("Disabled"))
			{
				protocol = "http";
			}
			// Example: ip smi1, port 5989 and namespace root/emc with ssl Enabled give scheme
			// https, host smi1, port 5989 and path root/emc. Any null part is concatenated as the
			// text null.
			String uri = protocol + "://" + ip + ":" + port + "/" + namespace;
			
			CIMNameSpace ns = new CIMNameSpace(uri);	
			try
			{
				// Logs the parsed host, port, scheme and namespace plus the user name; the
				// password is not written to the log.
				out.info("[ EMCSymmetrixSMIDataModeller - modelData ] Host = " + ns.getHost() + " || Port = "+ ns.getPort() + " || Scheme = " + ns.getScheme() + " || NameSpace = " +  ns.getNameSpace()); 
				out.info(" || Credentials : " + username);
		    }
		    catch (Exception e)
		    {
			    out.info("[ EMCSymmetrixSMIDataModeller - modelData ] ::Exception while encrypting the password");
			}
			
			// The credentials come straight from the smiusername and smipassword settings. The
			// client built from them is closed in the finally block on every path out of the try.
			UserPrincipal principal = new UserPrincipal(username);
			PasswordCredential credential = new PasswordCredential(password);
			client = new CIMClient(ns,principal,credential);
			
			 
	         //Fetching the symmetrix array related instances from SMI server
			 Enumeration en = null;
			 try
			 {
                 // A failure here is logged and leaves en null, which sends control to the
                 // no-instances branch and a false return.
                 en = client.enumerateInstances(new CIMObjectPath("Symm_StorageSystem"),true,false);
			 }
			 catch (Exception e)
			 {
				out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to fetch the symmetrix array instances");
				e.printStackTrace();
			 }
			 
			 // An empty enumeration is treated the same way as a failed fetch.
			 if((en != null) && (en.hasMoreElements()))
			 {
				out.info("[ EMCSymmetrixSMIDataModeller - modelData ] Instances available for : Symm_StorageSystem");

				//Make use of the available symmetrix array instances. A symmetrix array is identified 
				//by its ElementName property
				while(en.hasMoreElements())
				{
					// Null elements are skipped without any log line.
					CIMInstance arrayInstance = (CIMInstance)en.nextElement();
					if(arrayInstance != null)
					{  
						CIMProperty arrayNameProp = null;
						CIMProperty arrayDisplayNameProp = null;
					    try
						{
                            // ElementName becomes the managed object name. The Name property read
                            // next becomes the display name and later the systemNameKey user
                            // property.
                            arrayNameProp = (CIMProperty)arrayInstance.getProperty("ElementName");
                        }
					    catch (Exception e)
						{
						    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching ElementName property");				
						}
							
						
						try
						{
                            arrayDisplayNameProp = (CIMProperty)arrayInstance.getProperty("Name");
						}
						catch (Exception e)
						{
                            out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching Name property");
						}
							
						String arrayName = null; //Used as the managed object name
						String arrayDisplayName = null;
						// An instance with no ElementName property, or with a null value in it, is
						// skipped with a warning, and the loop moves on to the next instance.
						if((arrayNameProp != null) && !(arrayNameProp.getValue().isNull()))
					    {
						   try
						   {
                               // Every double quote is stripped from the rendered value, so a
                               // value printed as "SYM1" with quotes stored as SYM1.
                               arrayName = (arrayNameProp.getValue().toString()).replaceAll("\"","");
                           }
						   catch (Exception e)
						   {
                              out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while processing the arrayName");
						   }
						   
						   try
						   {
                               // If the instance has no Name property, arrayDisplayNameProp is
                               // null, so this dereference throws and the display name stays null.
                               arrayDisplayName = (arrayDisplayNameProp.getValue().toString()).replaceAll("\"","");
						   }
						   catch (Exception e)
						   {
                               out.warning("[ EMCSymmetrixSMIDateModeller - modelData ] Exception while processing the arrayDisplayName");
						   }
						   
						   
						   //Check whether already an array is modelled with this name 
						   if(arrayName != null)
						   {
						      // An array already known to the topology is left untouched: no
						      // object, row or event is written for it.
						      if(!topoApi.isManagedObjectPresent(arrayName))
							  {
								 ManagedObject raidMO = new ManagedObject();
								 raidMO.setName(arrayName);
								 raidMO.setDisplayName(arrayDisplayName);
								 raidMO.setType("RAID");
								 // The object is flagged as a container, and its polling class is
								 // taken from the statusPoller setting as given.
								 raidMO.setIsContainer(true);
								 raidMO.setUserProperty("modelId",modelId);
								 raidMO.setTester("usertest");
								 raidMO.setUClass(moProps.getProperty("statusPoller"));
								 
								 // Copies every connection setting, along with modelId, onto the
								 // object as user properties, so the object itself holds what is
								 // needed to reach the same SMI server.
								 raidMO.setUserProperty("smiServerIP",ip);
								 raidMO.setUserProperty("smiusername",username);
								 raidMO.setUserProperty("smipassword",password);
								 raidMO.setUserProperty("namespace",namespace);
								                                 raidMO.setUserProperty("smiModelName",smiModelName);
							         raidMO.setUserProperty("port",port);
								 raidMO.setUserProperty("ssl",ssl);
								 // A missing or non-numeric pollInterval throws
								 // NumberFormatException. That exception escapes to the outer
								 // catch, stops the loop over the remaining arrays and makes the
								 // method return false.
								 raidMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
								 raidMO.setStatusPollEnabled(true);

								 // Name is read again here and is required. If it is absent or
								 // null, continue skips this array before addObject, so nothing at
								 // all is stored for it.
								 CIMProperty nameProp = arrayInstance.getProperty("Name");
								 String systemNameValue = null;
								 if((nameProp != null) && !(nameProp.getValue().isNull()))
								 {
                                    systemNameValue = (nameProp.getValue().toString()).replaceAll("\"","");
									out.info("[ EMCSymmetrixSMIDataModeller - modelData ] SystemNameValue = " + systemNameValue);
								 }
								 else
								 {
                                       out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Name property is null.Hence terminateModelling.");
                                       continue;
                                 }
								 raidMO.setUserProperty("systemNameKey",systemNameValue);


								 // The managed object is added before any database row, so a step
								 // that fails later leaves the object in the topology with only
								 // some of its rows.
								 topoApi.addObject(raidMO);
								//sending the site related info to the IT360 server
                                                        try
                                                        {
                                                                // In the SP edition only, the site mapping for the
                                                                // new array is sent using the same moProps. A
                                                                // failure is printed and does not stop modelling.
                                                                if(IT360EditionUtil.isSPEdition())
                                                                {
                                                                        out.info("Sending the object site mapping details from EMCSymmetrixSMIDataModeller model class for -> "+arrayName);
                                                                        IT360CustSiteHandler.associateSitesForMO(arrayName,moProps);
                                                                }
                                                        }catch(Exception ex)
                                                        {
                                                                ex.printStackTrace();
                                                        }


								 // Overwritten for each new array, so after the loop it holds the
								 // name of the last array added.
								 moProps.setProperty("parentMObj",arrayName);
								 DataObject raidSanObject = DataAccess.constructDataObject();
								 Object raidDeviceId = null;
									
								 try
								 {
								    //Add the SAN managed object and raid rows
									raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,arrayName,"NULL","Not Available",System.currentTimeMillis() + "");
									SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"Fibre Channel","Not Available","0","0 TB");
									DataAccess.add(raidSanObject);
									
								 }
								 catch (Exception e)
								 {
									out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the raid details");
                                    e.printStackTrace();
								 }
								 
								 //Getting RaidDeviceId as long
								 Long raidDeviceIdInLong        = null;
								 try
								 {
                                     // The id is unwrapped to a Long, which only disk drive
                                     // modelling uses. If the insert failed, raidDeviceId is null,
                                     // this call throws, and raidDeviceIdInLong stays null.
                                     raidDeviceIdInLong        = (Long)((UniqueValueHolder)raidDeviceId).getValue();
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
								    e.printStackTrace();
								 }
								 
								 
								 //Modelling Array related information
								 //Array Operational Status
								 String arrayOperStatus = null;
								 
								 try
								 {
							         // Each numeric OperationalStatus code is mapped to text, and
							         // the results are joined with commas, so a vector of two
							         // codes becomes the two mapped words separated by a comma. If
							         // the property cannot be read or parsed, arrayOperStatus
							         // stays null.
							         Vector operStatusVec = SMICommonUtil.getVectorValue(arrayInstance,"OperationalStatus");
									 Vector operStatusStringVec = new Vector();
									 for(int i =0; i < operStatusVec.size(); i++)
									 {
                                         int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
										 String operStatusStr = EMCSymmetrixUtil.getEMCOperationalStatus(operStatus);
										 operStatusStringVec.add(operStatusStr);
									 }
									 
									 arrayOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec,",");
								 }
								 catch (Exception e)
								 {
							        out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while processing array operational status");
								 }
								 
								 try
								 {
									// The availability entry is opened before the check. With a
									// null status the entry still exists, but indexOf throws and
									// the array is not marked unavailable.
									SANAvailabilityAPI.getInstance().initialEntry(arrayName,System.currentTimeMillis());
									// Any status text that lacks the substring Online marks the
									// array unavailable.
									if(arrayOperStatus.indexOf("Online") == -1)
									{
									 	SANAvailabilityAPI.getInstance().setAvailable(arrayName,false);
									}
								 }
								 catch (Exception e)
								 {
								   out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while updating the availability status");
								 }
								

								// Raising event for the operational status
								 int severity = EMCSymmetrixUtil.getSeverityFromOperStatus(arrayOperStatus);
								 // Severity is derived from the joined status text. Any value
								 // other than 5 raises an OPERATIONAL-STATE event with the array
								 // as its source, and a failure while raising the event is only
								 // printed.
								 if(severity != 5)
								 {
                                    String  entity = "OPERATIONAL-STATE";
									String  source 	= arrayName;
									String eventMessage = "Array Operational Status - " + arrayOperStatus;
									try
									{
                                       SMICommonUtil.generateStatusEvent(severity,eventMessage,source,entity,"RAID");
									}
									catch (Exception e)
									{
								 		out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while generating event");
										e.printStackTrace();
									}
								 }

								 //Modelling raid details from the additional properties in the instance
							     //Getting Array COP
								 CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
								 // The object path taken from the instance identifies the array in
								 // the product, controller, pool and capacity queries below.
								 String arrayCOPStr = null;
								 try
								 {
								   arrayCOPStr = arrayCOP.toString();
								 }
								 catch (Exception e)
								 {
								 	out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to get the Array Class Object Path");
								 }
								 
								 // Each numeric EMC property defaults to -1. The default stays
								 // when the property is missing, which causes a null dereference,
								 // or when its value is not an integer, so -1 in the stored row
								 // means the value was unavailable.
								 int enclosureCount             = -1;
								 try
								 {
                                     enclosureCount             = Integer.parseInt((arrayInstance.getProperty("EMCEnclosureCount").getValue()).toString());
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCEnclosureCount");
								 }
								 
								 // Stays null in the same failure cases, since it is a string
								 // rather than a number.
								 String maskingEnabled          = null;
								 try
								 {
								     maskingEnabled          = (arrayInstance.getProperty("EMCMaskingEnabled").getValue()).toString();
								 }
								 catch (Exception e)
								 {
                                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCMaskingEnabled");
								 }
								 
								 int noOfDisks                  = -1;
								 try
								 {
                                     noOfDisks 					= Integer.parseInt((arrayInstance.getProperty("EMCNumberOfDisks").getValue()).toString());
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCNumberOfDisks");
								 }
								 
								 int readCacheSize              = -1;
								 try
								 {
                                     readCacheSize              = Integer.parseInt((arrayInstance.getProperty("EMCReadCacheSize").getValue()).toString());
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCReadCacheSize");
								 }
								 
								 int writeCacheSize             = -1;
								 try
								 {
                                     writeCacheSize             = Integer.parseInt((arrayInstance.getProperty("EMCWriteCacheSize").getValue()).toString());
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCWriteCacheSize");
								 }
								 
								 //Fetching Vector value for the SMI Property -> EMCLastSyncType
								 String lastSyncType            = null;
								 try
								 {
                                     // Uses the same scheme as the operational status: each
                                     // EMCLastSyncType code is mapped to text, and the texts are
                                     // joined with commas.
                                     Vector smiVec                  = SMICommonUtil.getVectorValue(arrayInstance,"EMCLastSyncType");
									 Vector smiStringVec            = new Vector();
									 for(int i = 0; i < smiVec.size(); i++)
									 {
                                         int smiStatus = Integer.parseInt((smiVec.get(i)).toString());
										 String smiStatusStr = EMCSymmetrixUtil.getEMCLastSyncType(smiStatus);
										 smiStringVec.add(smiStatusStr);
									 }

									 lastSyncType =  SMICommonUtil.convertVectorToString(smiStringVec,",");
								 }
								 catch (Exception e)
								 {
								   out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCLastSyncType");
								 }
								 
								 String lastSyncTime = null;
								 try
								 {
                                     // The CIM datetime text is converted by
                                     // convertDateTimeToSANDate. On any failure, including a
                                     // missing property, the time stays null.
                                     lastSyncTime = SMICommonUtil.convertDateTimeToSANDate((arrayInstance.getProperty("EMCLastSyncTime").getValue()).toString());
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - lastSyncTime");
								 }
								 
								 DataObject emcSymmObj = DataAccess.constructDataObject();
								 try
								 {
                                     // All EMC-specific values, including the -1 and null
                                     // defaults, go into one row keyed by raidDeviceId, which is
                                     // written by a single add.
                                     EMCSymmetrixUtil.addRaidRow(emcSymmObj,raidDeviceId,enclosureCount,maskingEnabled,noOfDisks,readCacheSize,writeCacheSize,arrayOperStatus,lastSyncType,lastSyncTime);
                                     
                                     DataAccess.add(emcSymmObj);   
								 }
								 catch (Exception e)
								 {
								 	out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling raid details");
                                    e.printStackTrace();
								 }
								 
								 
								 //Fetching Product info Details
								 String manufacturer = "Not Available";
								 String firmwareVersion = "Not Available";
								 String model = "Not Available";
								 String serialNo = "Not Available";
								 
								 Properties arrayProps = new Properties();
								 try
								 {
                                            
					             // Both fetches fill and return the same Properties object,
					             // software identity first and physical package second, and the
					             // result is reassigned after each call.
					             arrayProps = SMIArrayUtil.fetchSoftwareIdentity(client,arrayCOP,arrayProps);
							     arrayProps = SMIArrayUtil.fetchPhysicalPackage(client,arrayCOP,arrayProps);
							     manufacturer = (String)arrayProps.getProperty("Manufacturer");
							     firmwareVersion = (String)arrayProps.getProperty("VersionString");
							     model = (String)arrayProps.getProperty("Model");
							     serialNo = (String)arrayProps.getProperty("SerialNumber");
							     
							    
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetch product info props");
									e.printStackTrace();
								 }
								 
								 DataObject productDataObject = DataAccess.constructDataObject();
								 try
								 {
                                     // The product and tech-support rows share one DataObject and
                                     // one add. The support row carries only Not Available values.
                                     SANDBUtil.addProductInfoRow(productDataObject,raidDeviceId,manufacturer,model,manufacturer,firmwareVersion,"Symmetrix Storage Array",serialNo);
							         SANDBUtil.addTechSupportInfoRow(productDataObject,raidDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");
							         DataAccess.add(productDataObject);
								 }
								 catch (Exception e)
								 {
								 	out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the product details");
                                    e.printStackTrace();
								 }
								 
								 //Modelling controller details
								 ArrayList componentList = null;
								 try
								 {
                                     // The component list returned by controller and port
                                     // modelling is the input for disk drive modelling. If this
                                     // step throws, the list stays null and disks are skipped.
                                     componentList = symmetrixUtil.modelCtlrAndPorts(client,arrayCOP,arrayName,raidDeviceId,topoApi);
							     }
								 catch (Exception e)
								 {
                                   out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the controllers");	
								   e.printStackTrace();
								 }
									
								 
								 //Modelling Symmetrix Storage Pools
								 ArrayList spList = null;
								 try
								 {
                                 	// Pools are modelled before volumes because the returned pool
                                 	// list is what volume modelling walks. A null list skips
                                 	// volumes.
                                 	spList = symmetrixUtil.modelStoragePools(client,arrayCOP,arrayName,raidDeviceId);
								 }
								 catch (Exception e)
								 {
                                   out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the storage pools");	
								   e.printStackTrace();
								 }
								 
								 //Modelling Symmetrix Storage Volumes
								 if(spList != null)
								 {
                                    try
									{
                                        // Volumes are keyed by the raidDeviceId object as returned
                                        // by the insert, not by its Long form.
                                        symmetrixUtil.modelStorageVolumes(client, spList, raidDeviceId);
									}
									catch (Exception e)
									{
                                      out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the storage volumes");	
								      e.printStackTrace();
									}
								 }
								 
								 
								 if(componentList != null)
								 {
									ArrayList diskDriveList = null;
									try
									{
                                    	// Disk drives get the Long id unwrapped above, which is
                                    	// null when the SAN insert failed.
                                    	diskDriveList = symmetrixUtil.modelDiskDrives(client,componentList,arrayName,raidDeviceIdInLong);
									}
									catch (Exception e)
									{
                                      out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling the disk drives");	
								      e.printStackTrace();
									}
                                 }

								 //Updating Array Capacity
								 try
								 {
								     // The device id is looked up again by managed object name
								     // instead of reusing raidDeviceId, and the capacity is then
								     // queried through the still-open client.
								     SMIArrayUtil.updateArrayCapacity(SANDBUtil.getDeviceIdFromMOName(arrayName),client,arrayCOP);
								 }
								 catch (Exception e)
								 {
								    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while updating the array capacity");
								    e.printStackTrace();
								 }

							  }
							  else
							  {
								 // Logging only; the loop continues with the next instance.
								 out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] A ManagedObject having name as " + arrayName + " is already present.Hence discard modelling.");
							  }
						   }//End of if(arrayName)
						   else
						   {
						     out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Array Name is null.Going to check for next instance");
						   }
					   }
					   else
					   {
					      out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] ElementName property is null.Going to check for next instance"); 
					   }
					}
						
				  }//End of while loop for array instances
			   }
			   else
			   {
			      // Returning here still runs the finally block, so the client is closed.
			      out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] No Instances available for Symm_StorageSystem : Modelling Terminated");
			   	  return false;
			   } 

			  }
			  catch (Exception e)
			  {
                 // Any exception not caught by an inner handler, such as one from URI or client
                 // setup or from pollInterval parsing, ends modelling of all remaining arrays.
                 out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while modelling symmetrix");
				 e.printStackTrace();
				 return false;
			  }
			  finally
			  {
			     try
				 {
                      // client is null only when setup failed before the CIMClient was built.
                      if(client != null)
					  {
                          client.close();
					  }
				 }
				 catch (Exception e)
				 {
                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while trying to close WBEMClient");
				 	e.printStackTrace();
				 }
			  }
          // Reached whenever enumeration produced at least one instance and nothing escaped to the
          // outer catch, however many arrays were actually added.
          out.info("[ EMCSymmetrixSMIDataModeller - modelData ] Modelling completed successfully");
	      return true;
	}
}
