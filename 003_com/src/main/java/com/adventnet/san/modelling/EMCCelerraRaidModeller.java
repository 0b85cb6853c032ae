/*
 * Discovers one storage system through a CIM/WBEM server and records it both as topology objects
 * and as rows in the SAN tables. modelData opens a CIMClient from the connection settings in
 * moProps and enumerates the array computer systems. For each array not yet in the topology, it
 * adds a RAID container object, then gathers location, product, support, capacity, storage pool,
 * extent, NFS/CIFS server and share data into one DataObject. It then adds one controller object
 * per component system, each with file systems, location, software version and port child objects,
 * and finally writes the DataObject. getRaidCapacity and convertGBtoTB turn byte counts into
 * terabyte figures, printDebug dumps instances after a failure, and the client is closed in a
 * finally block on every path.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.EMCCelerraUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class EMCCelerraRaidModeller implements SANDeviceModeller
{
   /**
    * Static logger shared by every method here; info messages trace each row and object as it is
    * added, and warnings record skipped or failed steps.
    */
   public static Logger out = Logger.getLogger("com.adventnet.san.modelling.EMCCelerraRaidModeller");
   /**
    *  The class to implement modelling of raid devices.
    */
   public EMCCelerraRaidModeller()
   {
   }
   
   /**
    * Returns false when the server lists no array instances, or when an exception reaches the
    * outer catch, which also stops any arrays still unprocessed. Otherwise it returns true, even
    * if every array was skipped as nameless or already modelled. It also writes the key parentMObj
    * into the caller's moProps.
    */
   public boolean modelData(Properties moProps, TopoAPI topology)
   {
      CIMNameSpace ns = null;
      // Every setting is read from moProps with keys that are case-sensitive exactly as written,
      // for example lower-case smiusername and smipassword but mixed-case NameSpace.
      String host = moProps.getProperty("name");
      String ipAddress = moProps.getProperty("ipAddress");
      String modelId=moProps.getProperty("modelId");
      String smiModelName = moProps.getProperty("smiModelName");
      String smiModelDescr = moProps.getProperty("smiModelDescr");
      String smiUserName = moProps.getProperty("smiusername");
      String smiPassword = moProps.getProperty("smipassword");
      String namespace=moProps.getProperty("NameSpace");
      String port = moProps.getProperty("port");
      String ssl = moProps.getProperty("ssl");
      CIMClient client = null;
      try
      {
         // The scheme defaults to https and switches to http only when ssl equals "Disabled" in
         // any letter case. For example, "disabled" gives http, while "Enabled" or any other text
         // gives https.
         String protocol = "https";
         if(ssl.equalsIgnoreCase("Disabled"))
         {
            protocol = "http";
         }
         String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
         ns = new CIMNameSpace(uri);
         out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+
                                     " Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
         out.info("CIMNameSpace : "+ns);
         // Only the user name is logged here; the password goes straight into the credential
         // object.
         out.fine("Username- "+smiUserName);
         UserPrincipal userPrincipal = new UserPrincipal(smiUserName);
         PasswordCredential passwordCredential=new PasswordCredential(smiPassword);
         // From here on the finally block closes this client on every exit, including the early
         // return false below.
         client = new CIMClient(ns,userPrincipal,passwordCredential);
         // The same flag pair (true, false) is passed to every direct class enumeration in this
         // method, so any change here should be mirrored in those calls.
         Enumeration en = client.enumerateInstances(new CIMObjectPath("Celerra_CelerraComputerSystem"),true,false);
         // A null or empty enumeration ends modelling before any topology object or table row is
         // created.
         if ((en == null) || (!en.hasMoreElements()))
         {
                out.warning("No Instances available for : Celerra_CelerraComputerSystem Modelling Terminated");
                return false;
         }
         out.info("Instances Available for : Celerra_CelerraComputerSystem");
         // Each array is handled on its own; a continue skips just that array, but an exception
         // that escapes the inner catches ends the whole loop.
         while (en.hasMoreElements())
         {
            CIMInstance arrayInst = (CIMInstance) en.nextElement();
            // The array's object path is the starting point for every association query below
            // (packages, software, pools, extents and controllers).
            CIMObjectPath arrayCOP = arrayInst.getObjectPath();
            out.info("ARRAY INSTANCE "+arrayInst);
            CIMProperty arNameProp = arrayInst.getProperty("Name");
            // An array without a usable Name cannot be keyed in the topology or tables, so it is
            // skipped.
            if ((arNameProp == null) || (arNameProp.getValue().isNull()) )
            {
                out.warning("Array Name is NULL : Processing Terminated");
                continue;
            }
            // Double quotes are removed from the value's string form, so a value rendered as
            // "ARR1" with quotes becomes ARR1. This name is then the MO name, the parent key for
            // controllers, and the text matched against server names and location entries.
            String arrayName = arNameProp.getValue().toString().replaceAll("\"","");
            //Model Array properties
            String[] comPropVal = EMCCelerraUtil.getPropertyValues(arrayInst,new String[]{"OperationalStatus","PrimaryOwnerContact","PrimaryOwnerName"});
            String arraStatus = comPropVal[0];
            // getPropertyValues returns values in the order the names were passed, so index 1 is
            // PrimaryOwnerContact and index 2 is PrimaryOwnerName. Every later call in this file
            // relies on the same positional pattern.
            String arrayOwnerContact = comPropVal[1];
            String arrayOwnerName = comPropVal[2];
            /* NAME */       out.info("Array Name : "+arrayName);
            /* OWNERNAME */  out.info("Array Owner Name :"+arrayOwnerName);
            /* OWNERCOATCT */ out.info("Array Owner Contact :"+arrayOwnerContact);
               
               // Check whether the array is already present in ManagedObject table (re-modelling)
               if (topology.isManagedObjectPresent(arrayName))
               {
                   // An array whose name is already a managed object is skipped whole, so
                   // re-running discovery adds no duplicate objects or rows for it.
                   out.warning("RAID MO already present. Discard Re-Modelling : "+arrayName);
                   continue;
               }

               // Add entry to ManagedObject table
               ManagedObject parentMO = new ManagedObject();
               // The array becomes a container of type RAID, and the SMI connection settings and
               // modelId are copied onto it as user properties.
               parentMO.setName(arrayName);
               parentMO.setType("RAID");
               parentMO.setIsContainer(true);
               parentMO.setUserProperty("modelId",modelId);
               parentMO.setTester("usertest");
               parentMO.setUClass(moProps.getProperty("statusPoller"));
               parentMO.setUserProperty("smiServerIP",ipAddress);
               parentMO.setUserProperty("smiusername",smiUserName);
               parentMO.setUserProperty("smipassword",smiPassword);
               parentMO.setUserProperty("namespace",namespace);
               parentMO.setUserProperty("smiModelName",smiModelName);
               parentMO.setUserProperty("port",port);
               parentMO.setUserProperty("ssl",ssl);
              
               // A missing or non-numeric pollInterval throws here, before addObject. In that case
               // the outer catch returns false, this array gets no RAID object, and arrays
               // modelled earlier in the loop stay in place.
               parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
               parentMO.setStatusPollEnabled(true);
               // The object is added only after all of its properties are set, because no further
               // setter is called on parentMO after this point.
               topology.addObject(parentMO);
               out.info("TOPOAPI added");
               try{
            	   // Site association runs only when the edition check is true. Any exception is
            	   // printed and ignored, so it never stops modelling.
            	   if(IT360EditionUtil.isSPEdition()){
            		   out.info("Sending the object site mapping details from EMCCelerraRaidModeller model class for -> "+ arrayName);
            		    IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
            	   }
               }catch(Exception ex){ex.printStackTrace();}

              // moProps is changed in place for each array, so after the loop it holds the last
              // array that reached this step. The site association above receives moProps before
              // this update.
              moProps.setProperty("parentMObj",arrayName);
              /* LOCATION */
              String raidLocation = "Not Available";
              // locationEn is fetched here for the array location, and fetched again for each
              // controller in the controller location lookup.
              Enumeration locationEn = client.enumerateInstances(new CIMObjectPath("Celerra_Location"),true,false);
              // The first location entry whose Name contains "CR" and whose PhysicalPosition
              // contains the array name supplies the location. For example, a PhysicalPosition of
              // "Rack 3 ARR1" would be stored for ARR1. With no match, or a null enumeration, "Not
              // Available" is kept.
              if(locationEn!=null)
              {              
                  while(locationEn.hasMoreElements())
                  {
                      CIMInstance raidLocationIn = (CIMInstance) locationEn.nextElement();
                      String[] raidLocationValue = EMCCelerraUtil.getPropertyValues(raidLocationIn,new String[]{"Name","PhysicalPosition"});
                      if(raidLocationValue[0].contains("CR") && raidLocationValue[1].contains(arrayName))
                      {
                          raidLocation =   raidLocationValue[1];
                          break;
                      }
                  }                
              }
              //Update SanDevice Table
               DataObject raidSanObject = DataAccess.constructDataObject();
               // The returned id is the key that every array-level row below uses: product info,
               // tech support, raid, pools, extents, servers, shares, file systems and
               // controllers. The island is the literal text "NULL", and the time is the current
               // millisecond count as a string.
               Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,
                                                                      arrayName,
                                                                      "NULL",//ISLAND
                                                                      raidLocation,
                                                                      System.currentTimeMillis()+"");
               out.info("RaidDeviceID ::"+raidDeviceId);
               //Get PRODUCT_INFO
               /* MANUFACTURER MODEL   SEREIALNO  VERSION_STRING*/
               Enumeration productInfoEN= SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_SystemPackaging","CIM_PhysicalPackage","Dependent","Antecedent",false,false,null);
               // Two association queries are used: packaging gives the manufacturer, model and
               // serial number, while installed software gives the version. Only productInfoEN
               // decides whether product rows are attempted.
               Enumeration productInfoEN1= SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_InstalledSoftwareIdentity","CIM_SoftwareIdentity","System","InstalledSoftware",false,false,null);
               // When no physical package enumeration comes back, no product row is written for
               // the array, even if version data exists.
               if ((productInfoEN != null))
               {
                  try
                  {                 
                      String arrayManufacturer = "Not Available";
                      String arrayModel = "Not Available";
                      String arraySerialNumber = "Not Available";
                      String arrayVerion = "Not Available";
                      if(productInfoEN1 != null)
                      {
                          // Only the last VersionString seen survives. If no software instance
                          // comes back, the version stays "Not Available".
                          while (productInfoEN1.hasMoreElements())
                          {                     
                              CIMInstance productInfoIN1 = (CIMInstance) productInfoEN1.nextElement();
                              String[] productInfVal = EMCCelerraUtil.getPropertyValues(productInfoIN1,
                                  new String[]{"VersionString"});
                              arrayVerion = productInfVal[0];                        
                          }
                      }
                      // One product row is added per physical package, and each row carries the
                      // same version string. Manufacturer is passed in both the manufacturer and
                      // vendor positions. An exception stops the remaining packages but not the
                      // rest of the array.
                      while (productInfoEN.hasMoreElements())
                      {                     
                          CIMInstance productInfoIN = (CIMInstance) productInfoEN.nextElement();
                          String[] productInfVal = EMCCelerraUtil.getPropertyValues(productInfoIN,
                              new String[]{"Manufacturer","Model","SerialNumber"});
                          arrayManufacturer = productInfVal[0];
                          arrayModel = productInfVal[1];
                          arraySerialNumber = productInfVal[2];
                          /*MANUFACTURER*/       out.info("Array Manufacturer"+arrayManufacturer);
                          /*MODEL*/              out.info("Array Model"+arrayModel);
                          /*SERIAL_NUMBER*/      out.info("Array Serial Number"+arraySerialNumber);
                          //UPDATE PRODUCT_INFO 
                          SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId,
                                                    arrayManufacturer, arrayModel, arrayManufacturer,
                                                    arrayVerion, "Not Available", arraySerialNumber);
                          out.info("ProductInfo Row Added");

                      }

                  }
                  catch (Exception ex)
                  {
                          out.warning("Exception while trying to getting info for ProductInfo table.");
                          ex.printStackTrace();
                  }
               }
               else
               {
                     out.warning("[ EMCCelerraRaidModeller ]No Instances for CIM_PhysicalPackage");
               }

               //UPDATE TECH_SUPPORT_INFO
               /* TECHNAME */  String arrayTechName = "Not Available";
               /* TECHNUMBER */ String arrayTechNumber = "Not Available";
               /* TECIEMAIL */  String arrayTechEmail = "Not Available";

               // Owner name and contact come from the array instance, while the three technician
               // fields are always the "Not Available" placeholders set just above.
               SANDBUtil.addTechSupportInfoRow(raidSanObject,
                                               raidDeviceId,
                                               arrayOwnerName,
                                               arrayOwnerContact,
                                               arrayTechName,
                                               arrayTechNumber,
                                               arrayTechEmail);
               out.info("TechSupportInfo Row Added");
                                          //MODEL RAID->STORAGEPOOL
               Enumeration storagePoolEN= SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_HostedStoragePool","CIM_StoragePool","GroupComponent","PartComponent",false,false,null);
               // getRaidCapacity reads the enumeration to the end, so the same association is
               // queried again on the next line to get a fresh enumeration for the per-pool rows.
               Double[] raidCapacity = getRaidCapacity(storagePoolEN);
               storagePoolEN= SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_HostedStoragePool","CIM_StoragePool","GroupComponent","PartComponent",false,false,null);

               //Model RAID
               SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"FC","Not Available","-1","-1 TB",raidCapacity[0],raidCapacity[1],raidCapacity[2]);
               out.info("Raid Row Added");
               if ((storagePoolEN != null))
               {
                   // Each pool has its own try, so one bad pool is logged and skipped while the
                   // others are still written. Unlike getRaidCapacity, this loop writes a row for
                   // primordial pools too.
                   while (storagePoolEN.hasMoreElements())
                   {
                       try
                       {
                           CIMInstance storagePoolIN = (CIMInstance) storagePoolEN.nextElement();
                           String[] storagePoolVal = EMCCelerraUtil.getPropertyValues(storagePoolIN,
                                                                     new String[]{"PoolID","Primordial","RemainingManagedSpace","TotalManagedSpace"});
                           //Get STORAGEPOOL             
                           String storagePoolId = storagePoolVal[0];
                           String storagePoolPrimodial = storagePoolVal[1];
                           String storageRemainingManagedSpace = EMCCelerraUtil.convertBytesIntoKbUptoPb(storagePoolVal[2]);
                           String storageTotalManagedSpace = EMCCelerraUtil.convertBytesIntoKbUptoPb(storagePoolVal[3]);
                           // Used space is TotalManagedSpace minus RemainingManagedSpace in bytes
                           // before conversion. For example, 1000 total and 400 remaining give
                           // 600. A non-numeric value throws NumberFormatException, and the
                           // per-pool catch then skips that pool's row.
                           String storageUsedManagedSpace = EMCCelerraUtil.convertBytesIntoKbUptoPb(Long.toString(Long.parseLong(storagePoolVal[3])-Long.parseLong(storagePoolVal[2])));
                           
                           /* POOL_ID */                    out.info("Array storagePoolId :: "+storagePoolId);
                           /* FREE_SPACE */                 out.info("Array storageRemainingManagedSpace :: "+storageRemainingManagedSpace);
                           /* TOTAL_SPACE */                out.info("Array storageTotalManagedSpace :: "+storageTotalManagedSpace);
                           /* USED_SPACE */                 out.info("Array storageUsedManagedSpace :: "+storageUsedManagedSpace);
                           /* primordial */                 out.info("Array storageprimodial :: "+storagePoolPrimodial);

                           //Update STORAGEPOOL
                           EMCCelerraUtil.addEMCCelerraStoragePoolRow(raidSanObject,
                                                               raidDeviceId,
                                                               storagePoolId,
                                                               storageTotalManagedSpace,
                                                               storageRemainingManagedSpace,
                                                               storageUsedManagedSpace,
                                                               storagePoolPrimodial);
                           out.info("StoragePool "+storagePoolId+" Row Added");
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for StoragePool table.");
                           ex.printStackTrace();
                       }
                   }//end while
               }
               else
               {
                  out.warning("No Instances for CIM_StoragePool");
               }
               // Running byte total over all extents, converted to terabytes only at the final
               // capacity update.
               double totalCapacity = 0;

               //Model STORAGE EXTENT
               Enumeration storageExtentEN= SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_SystemDevice","CIM_StorageExtent","GroupComponent","PartComponent",false,false,null);
               if((storageExtentEN != null))
               {
                   // Each extent is in its own try, so one failing extent is logged and the loop
                   // moves to the next.
                   while (storageExtentEN.hasMoreElements())
                   {
                       try
                       {
                           CIMInstance storageExtentIN = (CIMInstance) storageExtentEN.nextElement();
                           String[] storageExtVal = EMCCelerraUtil.getPropertyValues(storageExtentIN,
                                                                            new String[]{"Name","NoSinglePointOfFailure","OperationalStatus",
                                                                                        "BlockSize","NumberOfBlocks","ConsumableBlocks","Primordial"});
                           //Get STORAGEEXTENT
                           String storageName = storageExtVal[0];
                           String storageNoPointOfFailure = storageExtVal[1];
                           String extentOperationalStatus = storageExtVal[2];
                           
                           // Extent size in bytes is BlockSize times NumberOfBlocks. For example,
                           // 512 × 2,000,000 gives 1,024,000,000. It is added to totalCapacity
                           // before the conversions below, so the sum keeps it even if a later
                           // line in this iteration throws.
                           Double totalSpace = (new Double(storageExtVal[3])*new Double(storageExtVal[4]));
                           totalCapacity += totalSpace;
                           String extentCapacity = EMCCelerraUtil.convertBytesIntoKbUptoPb(Double.toString(totalSpace));
                           // Free bytes are BlockSize times ConsumableBlocks, and used bytes are
                           // the remainder. For example, 512 × 500,000 gives 256,000,000 free and
                           // 768,000,000 used out of the total above.
                           Double extentFreeCapacity = new Double(storageExtVal[3])*new Double(storageExtVal[5]);
                           Double extentUsedCapacity = totalSpace - extentFreeCapacity;
                           
                           String storageFreeCapacityStr = EMCCelerraUtil.convertBytesIntoKbUptoPb(Double.toString(extentFreeCapacity));
                           String storageUsedCapacityStr = EMCCelerraUtil.convertBytesIntoKbUptoPb(Double.toString(extentUsedCapacity));

                           String storagePrimordial = storageExtVal[6];

                           /* NAME */                     out.info("Array storageName ::"+storageName);
                           /* NO SINGLE POINT OF FAILURE */out.info("Array storageNoPointOfFailure :: "+storageNoPointOfFailure);
                           /* OPERATIONAL_STATUS */       out.info("Array storageExtentOperationalStatus :: "+extentOperationalStatus);
                           /* TOTALCAPACITY */            out.info("Array storageExtentTotalCapacity :: "+extentCapacity);
                           /* FRESPACE */                 out.info("Array storageExtentFreeCapacity :: "+storageFreeCapacityStr);
                           /* USEDSPACE */                out.info("Array storageExtentUsedCapacity :: "+storageUsedCapacityStr);
                           /* PRIMORDIAL */               out.info("Array storagePrimordial :: "+storagePrimordial);

                           EMCCelerraUtil.addEMCCelerraStorageExtentRow(raidSanObject,
                                                                        raidDeviceId,
                                                                        storageName,
                                                /* NOSINGLEPOINTOFFAILURE */storageNoPointOfFailure,
                                                /* OPERATIONALSTATUS */      extentOperationalStatus,
                                                 /* TOTALCAPACITY */     extentCapacity,
                                                 /* FRESPACE */          storageFreeCapacityStr,
                                                 /* USEDSPACE */         storageUsedCapacityStr,
                                                 /* PRIMORDIAL */        storagePrimordial);
                           out.info("StorageExtent "+storageName+" Row Added");
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for StorageExtent table.");
                           ex.printStackTrace();
                       }
                   }//End while
               }
               else
               {
                   out.warning("No Instance for CIM_StorageExtent");
               }

               // New tables for each array, keyed by the server part of names belonging to this
               // array. The share loops look shares up in them, so only shares of this array's
               // servers get rows.
               Hashtable nfsHt = new Hashtable();
               Hashtable cifsHt = new Hashtable();
               //Model SERVER
               //SERVER OF TYPE NFS
               Enumeration serverEN = client.enumerateInstances(new CIMObjectPath("Celerra_NFSServer"),true,false);
               if ((serverEN != null))
               {
                   // Celerra_NFSServer is enumerated across the whole namespace, not by
                   // association with the array, so the name prefix check below picks out this
                   // array's servers.
                   while (serverEN.hasMoreElements())
                   {
                       try
                       {
                           CIMInstance serverIns = (CIMInstance) serverEN.nextElement();
                           String[] serverValues = EMCCelerraUtil.getPropertyValues(serverIns,
                                                                                   new String[]{"Name","Dedicated","OperationalStatus"});
                           //Get SERVER

                           String serverName = serverValues[0];
                           String serverDedicated = EMCCelerraUtil.getDedicated(serverValues[1]);
                           String serverOperationalStatus = serverValues[2];
                           // Names are split at colons. For example, "ARR1:server_2" gives parent
                           // ARR1 and key server_2. A name without a colon whose whole text equals
                           // the array name makes index 1 throw, and the per-server catch then
                           // skips that server.
                           String serverParent = serverName.split(":")[0];
                           if(serverParent.equals(arrayName))
                           {                               
                               //Stores server name whose array name is known.
                               //Hashtable is later used for updating  for share info.
                               /* NAME */                  out.info("Array serverName :: "+serverName);
                               /* DEDICATED */             out.info("Array serverDedicated :: "+serverDedicated);
                               /* OPERATIONAL_STATUS */    out.info("Array serverOperationalStatus :: "+serverOperationalStatus);
                               
                               // Only the key's presence matters; the stored "true" value is never
                               // read.
                               nfsHt.put(serverName.split(":")[1],"true");
                               //Update SERVER
                               EMCCelerraUtil.addEMCCelerraServersRow(raidSanObject,
                                                                   raidDeviceId,
                                                        /* NAME */                  serverName,
                                                        /* DEDICATED */             serverDedicated,
                                                        /* OPERATIONAL_STATUS */    serverOperationalStatus,
                                                        /* TYPE */                  "NFS");
                               out.info("NFSServer :: "+serverName+" Row Added");
                           }
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for NFSServer Table.");
                           ex.printStackTrace();
                       }
                   }
               }
               else
               {
                   out.warning("No Instances available for Celerra_NFSServer");

               }
               //SERVER OF TYPE CIFS
               Enumeration serverCIFSEN = client.enumerateInstances(new CIMObjectPath("Celerra_CIFSServer"),true,false);
               // CIFS servers follow the same filter, but are kept in their own table, so a CIFS
               // share can only match a CIFS server and an NFS share only an NFS server.
               if ((serverCIFSEN != null))
               {
                   while (serverCIFSEN.hasMoreElements())
                   {
                       try
                       {
                           CIMInstance serverIN = (CIMInstance) serverCIFSEN.nextElement();
                           String[] serverValues = EMCCelerraUtil.getPropertyValues(serverIN,
                                                                                   new String[]{"Name","Dedicated","OperationalStatus"});
                           //Get SERVER
                           String serverName = serverValues[0];
                           String serverDedicated = EMCCelerraUtil.getDedicated(serverValues[1]);
                           String serverOperationalStatus = serverValues[2];
                           String serverParent = serverName.split(":")[0];
                           if(serverParent.equals(arrayName))
                           {
                               /* NAME */                  out.info("Array serverName :: "+serverName);
                               /* DEDICATED */             out.info("Array serverDedicated :: "+serverDedicated);
                               /* OPERATIONAL_STATUS */    out.info("Array serverOperationalStatus :: "+serverOperationalStatus);
                               //Stores end part of the server name along with the existence of the array name
                               //Hashtable is later used for updating for share info.
                               cifsHt.put(serverName.split(":")[1],"true");
                               //Update SERVER
                               EMCCelerraUtil.addEMCCelerraServersRow(raidSanObject,
                                                                   raidDeviceId,
                                                        /* NAME */                  serverName,
                                                        /* DEDICATED */             serverDedicated,
                                                        /* OPERATIONAL_STATUS */    serverOperationalStatus,
                                                        /* TYPE */                  "CIFS");
                               out.info("CIFSServer :: "+serverName+" Row Added");
                           }
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for CIFSServer.");
                           ex.printStackTrace();
                       }
                   }
               }
               else
               {
                   out.warning("No Instances available for Celerra_CIFSServer");
               }
               //Model SHARES
               //NFS SHARES
               Enumeration serverShareEN = client.enumerateInstances(new CIMObjectPath("Celerra_NFSShare"),true,false);
               // Shares are also enumerated namespace-wide; the server lookup below is what ties
               // each one to this array.
               if ((serverShareEN != null))
               {
                   while (serverShareEN.hasMoreElements())
                   {
                       try
                       {
                           CIMInstance shareIN = (CIMInstance) serverShareEN.nextElement();
                           String[] serverShareVal=  EMCCelerraUtil.getPropertyValues(shareIN,
                                                                                   new String[]{"Name","OperationalStatus","PathNameSeparatorString",
                                                                                   "SharingDirectory","InstanceID"});
                           //Get server share
                           String shareName = serverShareVal[0];
                           String shareOperationalStatus = serverShareVal[1];
                           String shareNameSeparator = serverShareVal[2];
                           String shareDir = serverShareVal[3];
                           // The third colon-separated field of InstanceID is the server key. For
                           // example, "A:B:server_2" gives server_2, which must be in nfsHt. An
                           // InstanceID with fewer than three fields throws, and the catch skips
                           // that share.
                           String shareParent = serverShareVal[4].split(":")[2];
                           if(nfsHt.get(shareParent) != null)
                           {
                               /* NAME */                      out.info("Array shareName :: "+shareName);
                               /* OPERATIONAL_STATUS */        out.info("Array shareOperationalStatus :: "+shareOperationalStatus);
                               /* PATHNAMESEPARATORSTRING */   out.info("Array shareNameSeparator :: "+shareNameSeparator);
                               /* SHARINGDIRECTORY */          out.info("Array shareDir :: "+shareDir);

                               EMCCelerraUtil.addEMCCelerraSharesRow(raidSanObject,
                                                                          raidDeviceId,
                                                               /* NAME */                      shareName,
                                                               /* OPERATIONAL_STATUS */        shareOperationalStatus,
                                                               /* PATHNAMESEPARATORSTRING */   shareNameSeparator,
                                                               /* SHARINGDIRECTORY */          shareDir,
                                                               /* TYPE */                      "NFS");
                               out.info("NFSShare :: "+shareName+" Row Added");
                           }
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for NFSShare table.");
                           ex.printStackTrace();
                       }
                   }
               }
               else
               {
                   out.warning("No Instances available for Celerra_NFSShare");
               }
               //CIFS SHARES
               Enumeration serverShareCIFSEN = client.enumerateInstances(new CIMObjectPath("Celerra_CIFSShare"),true,false);
               if ((serverShareCIFSEN != null))
               {
                   while (serverShareCIFSEN.hasMoreElements())
                   {
                       try
                       {

                           CIMInstance shareCIFSIN = (CIMInstance) serverShareCIFSEN.nextElement();
                           //Get server share
                           String[] serverShareVal=  EMCCelerraUtil.getPropertyValues(shareCIFSIN,
                                                                                   new String[]{"Name","OperationalStatus","PathNameSeparatorString",
                                                                                                "SharingDirectory","InstanceID"});

                           String shareName = serverShareVal[0];
                           String shareOperationalStatus = serverShareVal[1];
                           String shareNameSeparator = serverShareVal[2];
                           String shareDir = serverShareVal[3];
                           // Same rule as the NFS shares: the third colon-separated field of
                           // InstanceID must name a CIFS server recorded for this array in cifsHt.
                           String shareParent = serverShareVal[4].split(":")[2];
                           //Name:EMC VNX:fs2
                           if(cifsHt.get(shareParent) != null)
                           {

                               /* NAME */                      out.info("Array shareName :: "+shareName);
                               /* OPERATIONAL_STATUS */        out.info("Array shareOperationalStatus :: "+shareOperationalStatus);
                               /* PATHNAMESEPARATORSTRING */   out.info("Array shareNameSeparator :: "+shareNameSeparator);
                               /* SHARINGDIRECTORY */          out.info("Array shareDir :: "+shareDir);
                               //Update Share table

                               EMCCelerraUtil.addEMCCelerraSharesRow(raidSanObject,
                                                                      raidDeviceId,
                                                           /* NAME */                      shareName,
                                                           /* OPERATIONAL_STATUS */        shareOperationalStatus,
                                                           /* PATHNAMESEPARATORSTRING */   shareNameSeparator,
                                                           /* SHARINGDIRECTORY */          shareDir,
                                                           /* TYPE */                      "CIFS");
                               out.info("CIFSShare :"+shareName+" Row Added");
                           }
                       }
                       catch (Exception ex)
                       {
                           out.warning("Exception while trying to getting info for CIFSShare table.");
                           ex.printStackTrace();
                       }
                   }
               }
               else
               {
                   out.warning("No Instances available for Celerra_CIFSShare");
               }               

               // Controllers are the component computer systems associated with the array. Each is
               // handled in its own try, so a failure ends only that controller's remaining steps.
               Enumeration computerSystemEn = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_ComponentCS","CIM_ComputerSystem","GroupComponent","PartComponent",false,false,null);
               // Declared outside the loop and reassigned for each controller; nothing reads them
               // after the loop.
               String ctlrName=null,ctlrState=null;
               ManagedObject controllerMO;
               if(computerSystemEn != null)
               {
                   while (computerSystemEn.hasMoreElements())
                   {
                        try
                        {
                              CIMInstance computerSystemIn = (CIMInstance) computerSystemEn.nextElement();
                              CIMObjectPath ctlrCOP = computerSystemIn.getObjectPath();
                              String[] computerSystemArr = EMCCelerraUtil.getPropertyValues(computerSystemIn,new String[]{"Name","OperationalStatus"});
                              ctlrName = computerSystemArr[0];
                              ctlrState = computerSystemArr[1];

                              // Add entry to ManagedObject table
                              controllerMO = new ManagedObject();
                              // The controller is a container child of the array, linked through
                              // the array name as parent key, with status polling off. It is added
                              // before its table rows, so a later failure in this iteration leaves
                              // the object without a RaidController row.
                              controllerMO.setName(ctlrName);
                              controllerMO.setDisplayName(ctlrName);
                              controllerMO.setParentKey(arrayName);
                              controllerMO.setType("RAIDController");
                              controllerMO.setIsContainer(true);
                              controllerMO.setUserProperty("modelId",modelId);
                              controllerMO.setStatusPollEnabled(false);
                              topology.addObject(controllerMO);

                              out.info("Controller ManagedObject :: "+ctlrName+" added");

                              //Adding Controller Object Availability 
                              long libraryDiscoveredTime= System.currentTimeMillis();
                              // Records the controller's first availability entry, using the time
                              // it was discovered.
                              SANAvailabilityAPI.getInstance().initialEntry(ctlrName, libraryDiscoveredTime);                              

                              /* LOCAL FILE SYSTEM */
                              Enumeration localFileSystemEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,"Celerra_HostedFileSystem_DMCS_UFS","Celerra_UxfsLocalFileSystem","GroupComponent","PartComponent",false,false,null);
                              // The file system association is tried first with GroupComponent
                              // then PartComponent as the roles. If that returns nothing, it is
                              // queried again with the roles swapped, and the second result is
                              // used whether or not it holds instances.
                              if ((localFileSystemEn != null) && (localFileSystemEn.hasMoreElements()))
                              {
                                  out.info("Instances available for Celerra_UxfsLocalFileSystem :: GroupComponent and PartComponent");
                              }
                              else
                              {
                                  out.info("Instances not available for Celerra_UxfsLocalFileSystem :: GroupComponent and PartComponent");
                                  localFileSystemEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,"Celerra_HostedFileSystem_DMCS_UFS","Celerra_UxfsLocalFileSystem","PartComponent","GroupComponent",false,false,null);
                                  if ((localFileSystemEn != null) && (localFileSystemEn.hasMoreElements()))
                                  {
                                      out.info("Instances available for Celerra_UxfsLocalFileSystem :: PartComponent and GroupComponent");
                                  }
                                  else
                                  {
                                      out.info("Instances not available for Celerra_UxfsLocalFileSystem :: PartComponent and GroupComponent");
                                  }
                              }
                              // One local file system row is written per instance found, all keyed
                              // to the array's device id rather than the controller's.
                              while (localFileSystemEn.hasMoreElements())
                              {
                                  CIMInstance localFileSystemIn = (CIMInstance) localFileSystemEn.nextElement();
                                  String[] localFileSystemValues = EMCCelerraUtil.getPropertyValues(localFileSystemIn,new String[]{"Name","AvailableSpace","CasePreserved","CaseSensitive","FileSystemSize","MaxFileNameLength","OperationalStatus","PathNameSeparatorString"});
                                  String localFSName = localFileSystemValues[0];
                                  String localFSAvailableSp = localFileSystemValues[1];
                                  // Only the exact string "0" is replaced with "unknown"; any
                                  // other text, such as "0.0", is stored as is. FileSystemSize
                                  // below follows the same rule.
                                  if("0".equals(localFSAvailableSp))
                                  {
                                      localFSAvailableSp = "unknown";
                                  }
                                  String localFSCasePreserved = localFileSystemValues[2];
                                  String localFSCaseSensitive = localFileSystemValues[3];
                                  String localFSSize = localFileSystemValues[4];
                                  if("0".equals(localFSSize))
                                  {
                                      localFSSize = "unknown";
                                  }
                                  String localFSMaxFNL = localFileSystemValues[5];
                                  String localFSOpStatus = localFileSystemValues[6];
                                  String localFSPathNameSep = localFileSystemValues[7];
                                  EMCCelerraUtil.addEMCCelerraLocalFileSystemRow(raidSanObject,
                                                                                  raidDeviceId,
                                  /*NAME*/                                        localFSName ,
                                /* AVAILABLESPACE*/                                localFSAvailableSp ,
                                 /* CASEPRESERVED*/                                localFSCasePreserved,
                                 /* CASESENSITIVE*/                                localFSCaseSensitive,
                                 /* FILESYSTEMSIZE*/                               localFSSize ,
                                 /* MAXFILENAMELENGTH*/                            localFSMaxFNL ,
                                 /* OPERATIONALSTATUS*/                            localFSOpStatus ,
                                 /* PATHNAMESEPARATORSTRING*/                      localFSPathNameSep);
                              out.info("localFileSystem :: "+localFSName+" row added.");

                              }//end while Loacalfilesystem

                              //controller location: match the DMS location entry for this controller
                              String ctlrLocation = "Not Available";
                              // The location enumeration used for the array has already been read
                              // to its end, so the class is enumerated again for each controller.
                              locationEn = client.enumerateInstances(new CIMObjectPath("Celerra_Location"),true,false);
                              if(locationEn!=null)
                              {
                                    while(locationEn.hasMoreElements())
                                    {
                                        CIMInstance ctlrLocationIn = (CIMInstance) locationEn.nextElement();
                                        String[] ctlrLocationValue = EMCCelerraUtil.getPropertyValues(ctlrLocationIn,new String[]{"Name","PhysicalPosition"});
                                        // A match needs three things: Name contains "DMS"; the
                                        // controller name contains the text of Name before the
                                        // first colon, taken after its first "|"; and
                                        // PhysicalPosition contains the array name. For example,
                                        // "x|srv2:y" yields srv2. A Name without "|" throws, and
                                        // the controller catch stops that controller.
                                        if(ctlrLocationValue[0].contains("DMS") && ctlrName.contains(ctlrLocationValue[0].split(":")[0].split("\\|")[1]) && ctlrLocationValue[1].contains(arrayName))
                                        {
                                            ctlrLocation =   ctlrLocationValue[1];
                                            break;
                                        }
                                    }
                              }

                              //Updating Controller generic table
                              Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,
                                                                              ctlrName,
                                                                              "NULL",
                                                                              ctlrLocation,
                                                                              System.currentTimeMillis()+"");
                              // ctlrDeviceId is the key for the controller's product rows, its
                              // port link rows and its RaidController row below.
                              out.info("Controlller DeviceID :: "+ctlrDeviceId);                       
                              //Model CTRL_PRODUCT_INFO
                              Enumeration ctlrPhPackageEn = client.enumerateInstances(new CIMObjectPath("Celerra_DataMoverSoftwareIdentity"),true,false);
                              // All software identities in the namespace are scanned. Each one
                              // whose InstanceID part matches this controller adds its own product
                              // row, so several matches add several rows.
                              if(ctlrPhPackageEn != null)
                              {
                                  while(ctlrPhPackageEn.hasMoreElements())
                                  {
                                    // get controller version
                                    CIMInstance ctlrPhPackageIn = (CIMInstance) ctlrPhPackageEn.nextElement();
                                    String[] ctlrPhPackageArr = EMCCelerraUtil.getPropertyValues(ctlrPhPackageIn,new String[]{"Manufacturer","VersionString","InstanceID"});
                                    String ctlrManufacturer = ctlrPhPackageArr[0];
                                    String ctlrVersion = ctlrPhPackageArr[1];

                                    // The text after the first "DMSI" in InstanceID, with its
                                    // colons removed, must appear in the controller name. For
                                    // example, "p:DMSI:2:" gives ":2:" and then "2".
                                    if(ctlrName.contains(ctlrPhPackageArr[2].split("DMSI")[1].replaceAll(":","")))
                                    {
                                        SANDBUtil.addProductInfoRow(raidSanObject,
                                                               ctlrDeviceId,
                                                               ctlrManufacturer,
                                                               "Not Available",
                                                               ctlrManufacturer,
                                                               ctlrVersion,
                                                               "Not Available",
                                                               "Not Available");
                                        out.info("Controller "+ctlrName+" ProductInfo Row Added");
                                    }

                                  }
                              }
                              else
                              {
                                  out.warning("No Controller Instance Available for Celerra_DataMoverSoftwareIdentity");
                              }
                              
                              // Port numbering restarts at 1 for each controller and supplies both
                              // the port object names and the port number column.
                              int portIndex = 1;

                              // ------------- Adding Raid Port corresponding to RaidController ------------
                              /* RAIDPORTS (FC PORT) */
                              Enumeration ctlrPortEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,"CIM_SystemDevice","CIM_EthernetPort","GroupComponent","PartComponent",false,false,null);
                              
                              // Ethernet ports found through CIM_SystemDevice are stored in the FC
                              // port tables, with "Ethernet port" as the protocol type.
                              while(ctlrPortEn.hasMoreElements())
                              {
                                  CIMInstance ctlrPortInst = (CIMInstance) ctlrPortEn.nextElement();
                                  CIMObjectPath cop = ctlrPortInst.getObjectPath();
                                  /*
                                  * Ethernet port properties, stored as FC port rows
                                  */                                      
                                  String[] ctlrPortProps = EMCCelerraUtil.getPropertyValues(ctlrPortInst,new String[]{"DeviceID","NetworkAddresses","OperationalStatus","PermanentAddress"});
                                  String portId = ctlrPortProps[0];
                                  String portNetworkAdd = ctlrPortProps[1];
                                  String portOpStatus = ctlrPortProps[2];
                                  String portPermanentAddress = ctlrPortProps[3];
                                  //Portname = controllername_PORT1
                                  String ctrlPortName = ctlrName+"_PORT"+portIndex;
                                   //Adding Controller Port Object
                                  ManagedObject ctlrPortMO = new ManagedObject();
                                  // Port names are unique only through the controller name prefix,
                                  // for example "ctlrA_PORT2" for the second port of ctlrA.
                                  ctlrPortMO.setName(ctrlPortName);
                                  ctlrPortMO.setDisplayName(ctrlPortName);
                                  //port is the child of controller
                                  ctlrPortMO.setParentKey(ctlrName);
                                  ctlrPortMO.setUserProperty("modelId",modelId);
                                  ctlrPortMO.setType("RAIDControllerPort");
                                  ctlrPortMO.setStatusPollEnabled(false);
                                  // A topology failure for the port is only logged, so the port's
                                  // table rows below are still added.
                                  try
                                  {
                                      topology.addObject(ctlrPortMO);
                                  }
                                  catch (Exception e)
                                  {
                                      out.warning("[ EMCCelerraRaidModeller - modelCtlrPorts ] "+"Exception while adding fc port topo object");
                                      e.printStackTrace();
                                  }
                                  //Initial entry, update will be done only if port is down
                                  try
                                  {
                                      // Every port starts with an initial availability entry, and
                                      // it is then marked unavailable only when isAvailable
                                      // rejects its OperationalStatus.
                                      SANAvailabilityAPI.getInstance().initialEntry(ctrlPortName, System.currentTimeMillis());
                                      if (!EMCCelerraUtil.isAvailable(portOpStatus))
                                      {
                                          SANAvailabilityAPI.getInstance().setAvailable(ctrlPortName,false);
                                      }
                                  }
                                  catch (Exception e)
                                  {
                                      out.warning("[ EMCCelerraRaidModeller - modelCtlrPorts ] "+"Exception while trying to update availability status of FC Port");
                                      e.printStackTrace();
                                  }                                      
                                  // Each port gets its own device id. The rows that follow link it
                                  // to the controller, store its DeviceID as the FC port id, and
                                  // name the array in the FC info row.
                                  Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,
                                                                                              ctrlPortName,
                                                                                              "NULL",
                                                                                              "Not Available",
                                                                                              System.currentTimeMillis()+"");
                                  SANDBUtil.addPortRow(raidSanObject,
                                                       portDeviceId,
                                                       Integer.toString(portIndex),
                                                       portOpStatus,
                                                       "Not Available",
                                                       "");//Description 
                                  SANDBUtil.addRaidControllerPortRow(raidSanObject, ctlrDeviceId, portDeviceId);
                                  SANDBUtil.addFcPortRow(raidSanObject, portDeviceId, portId,"Ethernet port");//protocol type
                                  //fcport/generic
                                  SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId,
                                                             "Not Available",//FcPortSpeed
                                                             ctrlPortName,//PortName
                                                             arrayName,//RaidName
                                                             "Storage System");// Device
                                  // Incremented only after all of the port's rows are added. A
                                  // failure in the unprotected row calls above ends the whole
                                  // controller iteration, so the RaidController row written after
                                  // the loop is then also skipped.
                                  portIndex++;
                              } //end port

                              // After the port loop, portIndex is one more than the number of
                              // ports seen. For example, two ports give 3, and "2" is stored.
                              SANDBUtil.addRaidControllerRow(raidSanObject,
                                                             ctlrDeviceId,
                                                             raidDeviceId,
                                                             ctlrName,
                                                             ctlrState,
                                                             Integer.toString(portIndex - 1),
                                                             "Not Available",
                                                             "Not Available",
                                                             "Not Available",
                                                             ctlrLocation);
                              out.info("RaidController "+ctlrName+" Row Added");
                           }
                           catch (Exception ex)
                           {
                               out.warning("Exception while trying to getting info for CelerraController Table.");
                               ex.printStackTrace();
                           }
                   } //end while
               }
               else
               {
                   out.warning("No Instance available for CIM_ComputerSystem");
               }
               //look up the raid device id and update its capacity
               Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(arrayName);
               // The extent byte total is converted to GB by the shared helper and then to
               // terabytes, and the result is stored as the capacity string. The configured, used
               // and free figures taken from the pools are passed again unchanged.
               SANDBUtil.updateRaidCapacity(tmpRaidDeviceId,convertGBtoTB(SMICommonUtil.convertBytesIntoGB(totalCapacity + "", "1"))+"",raidCapacity[0],raidCapacity[1],raidCapacity[2]);

               // All rows collected for this array are written in this single call. An exception
               // anywhere before it that is not caught inside the loops skips the write for this
               // array, while its topology objects stay in place.
               DataAccess.add(raidSanObject);
               out.info(" DATAOBJECT ::"+raidSanObject);
           }//loop
      }
      catch (Exception exp)
      {
           // Reaching this catch ends modelling of the remaining arrays. Before returning false,
           // it logs every CIM_ManagedElement instance through the still-open client.
           out.warning("Exception in getting instances from CIMClient :"+exp);
           out.throwing("EMCCelerraRaidModeller", exp.getMessage(), exp);
           exp.printStackTrace();
           if (client != null)
           {
               printDebug(client,"CIM_ManagedElement");
           }
           return false;
      }
      finally
      {
        // Runs on every exit from the try. A failure to close is logged and never changes the
        // return value.
        if (client != null)
        {
            try
            {
                    client.close();
            }
            catch (Exception ce)
            {
                out.warning("Exception while closing CIMClient: "+ce);
            }
        }
          
        out.info("Closing Client");
      }
      // Also reached when every array was skipped, so true does not by itself mean anything new
      // was modelled.
      return true;
    }
    private void generateStatusEvent(int severity,String message,String moName, String entity, String category)
    {
      out.info("moName : "+moName+"  SEVERITY:"+severity);
      try
      {
         InputEvent eventObj = new InputEvent();
         Properties eventProp = new Properties();
         eventProp.put("entity",entity);
         eventProp.put("source",moName);
         eventProp.put("severity",severity+"");
         eventProp.put("category",category);
         eventProp.put("text",message);
         eventProp.put("time",System.currentTimeMillis()+"");
         eventObj.setProperties(eventProp);
         EventAPI eventAPI= (EventAPI)NmsUtil.getAPI("EventAPI");
         eventAPI.addEvent(eventObj);
      }
      catch(Exception e)
      {
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
            out.throwing("DataModeller", "generateStatusPollEvent", e);
      }
    }
    /**
     * Util function to print the list of CIM instances for given object path
     * alone in the given client.
     */
    private void printDebug(CIMClient client,String objectPath)
    {
        // The instances are collected into one list so that they are logged as a single message.
        ArrayList instanceList = new ArrayList();
        // Any exception is logged and swallowed, so a failing dump cannot change modelData's
        // return value.
        try
        {
            Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath),true,false);
            while (en.hasMoreElements())
            {
                instanceList.add(en.nextElement());
            }
            out.info("INSTANCE LIST FOR "+objectPath+" : "+instanceList);
        }
        catch (Exception e)
        {
            out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
            out.throwing("EMCCelerraRaidModeller", "modelData", e);
        }
    }
    /**
     * Sums RemainingManagedSpace as free and TotalManagedSpace as configured over the pools whose
     * Primordial value is exactly "false", and sets used to configured minus free. For example,
     * pools (600 total, 200 remaining) and (400, 100) give 1000 configured, 300 free and 700 used;
     * a primordial pool adds nothing. The enumeration is read to its end, and parse errors
     * propagate to the caller.
     */
    private Double[] getRaidCapacity(Enumeration enumeration) throws Exception{
       Double[] capacities = new Double[3];
       double configured = 0;double used = 0;double free = 0;

        while (enumeration.hasMoreElements())
        {
              CIMInstance storagePoolIN = (CIMInstance) enumeration.nextElement();
              
              String[] totalAndFree=  EMCCelerraUtil.getPropertyValues(storagePoolIN,
                                                                                   new String[]{"RemainingManagedSpace","TotalManagedSpace","Primordial"});
         // The comparison is case-sensitive, so only the lower-case text "false" counts a pool in.
         if(totalAndFree[2].equals("false")){
             free += Double.parseDouble(totalAndFree[0]);
             configured += Double.parseDouble(totalAndFree[1]);
         }

        }
        used = configured - free;
        //Convert into GB, then TB
        capacities[0] = convertGBtoTB(SMICommonUtil.convertBytesIntoGB(configured + "", "1"));
        capacities[1] = convertGBtoTB(SMICommonUtil.convertBytesIntoGB(used + "", "1"));
        capacities[2] = convertGBtoTB(SMICommonUtil.convertBytesIntoGB(free + "", "1"));

        return capacities;
        }

    /**
     * Truncates the GB value to a whole number, divides by 1024, then truncates, without rounding,
     * to three decimals. For example, 1500.9 becomes 1500, then 1.46484375, then 1464 thousandths,
     * giving 1.464. Casting to long truncates toward zero, so negative inputs move toward zero as
     * well.
     */
    private double convertGBtoTB(double raidCapacity){
      long raidCapacityInGB = (long)raidCapacity;
      double tbSize = raidCapacityInGB/1024.0;
      long tmpSize = (long)(tbSize*1000);
      tbSize = (tmpSize/1000.0);
      return tbSize;
    }
}
