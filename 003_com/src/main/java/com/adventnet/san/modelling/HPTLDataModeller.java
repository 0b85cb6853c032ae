/*
 * Discovers tape libraries through a CIM client connected to the SMI-S endpoint described by the
 * incoming properties, and records each library as a topology managed object plus rows in the SAN
 * database tables. modelData enumerates HPTL_StorageLibrary instances and skips any library whose
 * element name or Name is missing or whose MO already exists. For every other library it models
 * the library itself, then its changer devices, tape drives, chassis, media locations, interface
 * managers and FC ports, matching each component class to the library by comparing a key property
 * with the library's Name value. Component instance lists are fetched on the first library that
 * needs them and reused for later libraries in the same call. Each component section has its own
 * try/catch, so a failure there is logged and the later sections still run; failures outside those
 * sections end the call with false, as do a missing SMI property set or an empty library
 * enumeration.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.HPTLSMIUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMITLUtil;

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

/**
 * Modeller for HP tape libraries (HPTL) discovered through SMI-S.
 *
 */
public class HPTLDataModeller implements SANDeviceModeller {

	
    /**
     * Static logger shared by every instance of this modeller; sections report their exceptions to
     * it through warning plus throwing, while the site-mapping and top-level failures are also
     * printed with printStackTrace.
     */
    static Logger out=Logger.getLogger( "com.adventnet.san.modelling.HPTLDataModeller");
	
    /**
    * paras:properties of MO, TopoAPI.
    */	
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi){
		
        // Every connection and polling setting is read from moProps. pollInterval must parse as an
        // int, because Integer.parseInt is applied to it for each library and drive MO, and
        // statusPoller becomes the UClass of those MOs. moProps is also written to: parentMObj is
        // set while a library is being modelled.
        String  moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        String modelId = moProps.getProperty("modelId");
        String smiModelName=moProps.getProperty("smiModelName");
        String smiModelDescr =moProps.getProperty("smiModelDescr");
        String smiUserName=moProps.getProperty("smiusername");
        String smiPassword=moProps.getProperty("smipassword");
        String namespace=moProps.getProperty("NameSpace");
        String port = moProps.getProperty("port");
        String ssl = moProps.getProperty("ssl");
		
        // Declared outside the try so the finally block can close it; it stays null if building
        // the namespace or the client throws, and then nothing is closed.
        CIMClient client = null;
        CIMNameSpace ns;
        // These working values are declared once for the whole call, not per library; source is
        // set to the current library's element name and is used as the event source for library,
        // changer, interface manager and FC port events.
        String libModel=""; 
        String libSlNo =""; 
        String robotSlNo="";
        String libKey = "";
        int totalDrives = 0;
        String source = "";
        try{
			
            String protocol = "https";
            if(ssl.equalsIgnoreCase("Disabled")){
                protocol = "http";
            }
            String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
            ns = new CIMNameSpace(uri);

            out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
            out.info("CIMNameSpace : "+ns);
            out.info("Username- "+smiUserName);				
            
            // The principal and credential are built from the smiusername and smipassword
            // properties; the same two values are also copied onto each library MO as user
            // properties further down.
            UserPrincipal principal=new  UserPrincipal(smiUserName);
            PasswordCredential credential=new PasswordCredential(smiPassword);
            client = new CIMClient(ns, principal, credential);
			
            Enumeration en;
            CIMProperty cp;
			
            //getting the SMI Values
            Properties smiProps = SMITLUtil.getModelSmiProps(smiModelName);
            // When no SMI property set is known for smiModelName, the call fails before any CIM
            // enumeration happens.
            if(smiProps == null){
                out.warning("SMI Props Not available for smiModelName "+smiModelName );
                return false;
            }
			
            String tlEltName = "";
            String tlName = "";
            String tlOperationalStatus= "";
            String flipSupport = "";
            String changerName = "";
            String changerId = "";
            String changerOpStatus = "";
            String changerEltNameFet = "";
			
            // Instance caches shared across all libraries in this call. Each section fills its
            // list only while it is empty, so a CIM class is enumerated at most once per call as
            // long as it returns instances, and each library then filters the same list by its own
            // Name.
            ArrayList productInst = new ArrayList();
            ArrayList backplaneInst = new ArrayList();
            ArrayList tapeDriveInst = new ArrayList();
            ArrayList tapeDrivePackInst = new ArrayList();
            ArrayList portFCXInst = new ArrayList();;
            ArrayList portFCLinkInst = new ArrayList();
            ArrayList sysControlInst = new ArrayList();
            ArrayList changerDevInst = new ArrayList();
            ArrayList changerControlInst   = new ArrayList();
            ArrayList chassisInst  = new ArrayList();
            ArrayList tapeInst  = new ArrayList();
            ArrayList portInst  = new ArrayList();
            ArrayList mediaLcnFreeInst  = new ArrayList();
            ArrayList mgrInst  = new ArrayList();
            ArrayList mediaLcnInst  = new ArrayList();
            ArrayList protCtrlInst  = new ArrayList();
			
            //getting Tape library instances.

            en= client.enumerateInstances(new CIMObjectPath("HPTL_StorageLibrary"), true, false);
            // A null or empty library enumeration ends modelling with false; the finally block
            // still closes the client.
            if (en == null || !en.hasMoreElements()){
                out.warning("No Instances available for : HPTL_StorageLibrary. either NULL/EMPTY. Modelling terminated for device "+ ipAddress);
                return false;
            }else{
                out.info("Instances available for HPTL_StorageLibrary ");
            }				
            // One iteration per library; a continue abandons only the current library and moves to
            // the next.
            while (en.hasMoreElements()){
                CIMInstance tlInstance = (CIMInstance) en.nextElement();
                out.info("Tape Library Instance "+tlInstance);
				
                //getting the  Name of the TapeLibrary from StorageLibrary Instance				
                cp = tlInstance.getProperty("ElementName");
                // Only the first value of ElementName is kept (through getFirstValueStr). It
                // becomes the MO name, the key for availability and device-id lookups, and the
                // event source, so a library without it cannot be modelled and is skipped.
                if(cp != null && (!cp.getValue().isNull())){
                    String tempEltName = cp.getValue().toString();
                    tlEltName = SMITLUtil.getFirstValueStr(tempEltName);
                    source = tlEltName;
                    out.info("TL ElementName "+tlEltName);
                }else{
                    out.warning("TL ElementName is null for device "+ ipAddress+" Process Terminated..");	
                    continue;
                }			
				
                //validating whether MO already exits with the same tape library name.
                if(topoApi.isManagedObjectPresent(tlEltName)){
                    // The duplicate check comes before anything is written, so rediscovering a
                    // library that is already in topology adds no second MO and no SAN rows.
                    out.warning("ManagedObject for this TapeLibrary :: "+tlEltName +" already available. So terminating this process and continuing from next tape library");
                    continue;
                }
                // The library MO is a container; each drive MO names it as parent through
                // setParentKey(source). The connection settings are copied onto it as user
                // properties so that they stay attached to the MO.
                ManagedObject parentMO = new ManagedObject();
                parentMO.setName(tlEltName);
                parentMO.setType("TapeLibrary");
                parentMO.setIsContainer(true);
                parentMO.setTester("usertest");
                parentMO.setUClass(moProps.getProperty("statusPoller"));
                parentMO.setUserProperty("modelId", modelId);
                parentMO.setUserProperty("smiServerIP",ipAddress);
                parentMO.setUserProperty("smiusername",smiUserName);
                parentMO.setUserProperty("smipassword",smiPassword);
                parentMO.setUserProperty("namespace",namespace);
                parentMO.setUserProperty("smiModelName",smiModelName);
                parentMO.setUserProperty("port",port);
                parentMO.setUserProperty("ssl",ssl);
                // A missing or non-numeric pollInterval throws here, which is caught by the outer
                // catch and makes the whole call return false.
                parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                parentMO.setStatusPollEnabled(true);
				
                //getting the SystemNameValue of the TapeLibrary			
                cp = tlInstance.getProperty("Name");
                // Name is the key every component class is matched against: DeviceID for changers,
                // SystemName for drives and ports, Tag for chassis, media locations and drive
                // packages, and Name for product and interface manager instances. If it is
                // missing, the MO built above is dropped before addObject and the loop moves on.
                if(cp != null && (!cp.getValue().isNull())){
                    tlName = cp.getValue().toString();
                    out.info("systemNameValue : "+tlName);
                    parentMO.setUserProperty("systemNameKey",tlName);
                }else{
                    out.warning("Name is NULL . Modelling Terminated");
                    continue;					
                }
				
                // Add to topo db.
                topoApi.addObject(parentMO);
				
                // Site association only runs in the SP edition, and any exception from it is
                // printed and ignored, so modelling continues either way.
                try{
                    if(IT360EditionUtil.isSPEdition()) {
                        out.info("Sending the object site mapping details from HPTLDataModeller model class for -> "+tlEltName);
                        IT360CustSiteHandler.associateSitesForMO(tlEltName, moProps);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Parent MO name, reset once this library is modelled.
                moProps.setProperty("parentMObj", tlEltName);
				
                // Inserting the initial disc entry 
                long libraryDiscoveredtime = System.currentTimeMillis();
                // Availability tracking starts at the discovery time, and the library is marked
                // available straight away, before its operational status has been read.
                SANAvailabilityAPI.getInstance().initialEntry(tlEltName,libraryDiscoveredtime);
                SANAvailabilityAPI.getInstance().setAvailable(tlEltName,true);
				
                // Writes the library's SanManagedObject row. The returned tlDeviceId is the
                // foreign key passed to every product, changer, drive-link, chassis, media
                // location, interface manager and FC port row written for this library.
                DataObject tlSanObject=DataAccess.constructDataObject();
                Object tlDeviceId=SANDBUtil.addSanManagedObjectRow(tlSanObject,tlEltName,"NULL","Not Available",System.currentTimeMillis()+"");
                DataAccess.add(tlSanObject);
				
                //getting the Operational Status 
				
                String operStatusIdx="2";
                // A missing or null OperationalStatus is treated as index "2" before getOperStatus
                // translates it.
                cp = tlInstance.getProperty("OperationalStatus");
                if(cp != null && cp.getValue() != null && (!cp.getValue().isNull())){
                    operStatusIdx = cp.getValue().toString();
                }
                out.fine("TL OperationalStatus Index "+operStatusIdx);
                tlOperationalStatus = SMITLUtil.getOperStatus(operStatusIdx);

                // An event is raised for every severity other than 5. The entity key is the
                // library Name plus a suffix; for Name "L1" it is "L1_OPERSTATE".
                int severity = SMITLUtil.getSeverityFromOperStatus(tlOperationalStatus);
                if(severity != 5){
                    String entity = tlName + "_OPERSTATE";
                    String evtMsg = "Operational Status ::: "+ tlOperationalStatus;
                    SMITLUtil.generateStatusEvent(severity,evtMsg,source,entity,"TapeLibrary"); 
                }

                //Product Information from HPTL_Product - Vendor,Version,SerialNo.
                try{
					
                    DataObject productObject=DataAccess.constructDataObject();
                    String manufacturer="";										
					
                    // Owner, contact and description fall back to the given defaults when the
                    // property is absent.
                    cp=tlInstance.getProperty("PrimaryOwnerName");
                    String ownerName = SMITLUtil.getString(cp,"NotAvailable");
					
                    cp=tlInstance.getProperty("PrimaryOwnerContact");					
                    String contact =SMITLUtil.getString(cp,"NotAvailable");

                    cp=tlInstance.getProperty("Description");					
                    String descr = SMITLUtil.getString(cp,"Tape Library");
					
                    // The product list is fetched only while the cached list is empty; a null list
                    // from the fetch is not refetched for later libraries.
                    if(productInst != null && productInst.isEmpty()){
                        productInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_Product");
                    }
					
                    // Keeps product instances whose Name equals the library Name and extracts
                    // Vendor, Version and IdentifyingNumber. Only the first match is used; with no
                    // match the empty Properties make each lookup below return its default.
                    ArrayList productPropsList = SMIArrayUtil.getStringValuePropsList(productInst,new String[]{"Name"},new String[]{tlName},new String[]{"Vendor","Version","IdentifyingNumber"});
                    Properties productProps = new Properties();
                    if(productPropsList != null && productPropsList.size() >= 1){
                        productProps  = (Properties)productPropsList.get(0);
                    }
                    String vendor = SMIArrayUtil.getStringValue(productProps,"Vendor","HP");					
                    String version = SMIArrayUtil.getStringValue(productProps,"Version","NotAvailable");
                    // The manufacturer column is a fixed string whatever Vendor says, and the
                    // model column takes the Version value, so libModel and version hold the same
                    // text.
                    manufacturer = "Hewlett-Packard";
                    libModel = version;
                    libSlNo = SMIArrayUtil.getStringValue(productProps,"IdentifyingNumber","NotAvailable");
					
                    out.fine("Product Props ::: "+productProps);
                    out.fine("libModel and libSlNo ::: "+libModel+" :: "+libSlNo);


                    // Model and serial joined by a space; Version "V2" and IdentifyingNumber "S9"
                    // give "V2 S9".
                    libKey = libModel+" "+ libSlNo;
					
                    // All four rows go into one DataObject that is stored by a single
                    // DataAccess.add, so an exception in any of them means none of the product,
                    // support, interface or library rows are written.
                    SANDBUtil.addProductInfoRow(productObject,tlDeviceId,vendor,libModel,manufacturer,version,descr,libSlNo);
                    SANDBUtil.addTechSupportInfoRow(productObject,tlDeviceId,ownerName,"Not Available","Not Available","Not Available",contact);		
                    SANDBUtil.addDeviceAppInterfaceRow(productObject,tlDeviceId, "1", "http://"+moName,"Launch Storage Management");		
                    // The TapeLibrary row starts with fixed media types, zero counts and the
                    // library status; NO_OF_DRIVES is updated after the drives have been modelled.
                    SANDBUtil.addTapeLibraryRow(productObject, tlDeviceId,"SDLT,HP Ultrium","0","0","0","0","SCSI/FC",tlOperationalStatus);

                    DataAccess.add(productObject);						
                }catch(Exception proEx){
                    out.warning("Exception while populating product & techSup .. " +proEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", proEx);
                    // On failure the instances of both product-related classes are dumped for
                    // diagnosis.
                    SMITLUtil.printDebug(client,"HPTL_Product");
                    SMITLUtil.printDebug(client,"HPTL_PhysicalPackage");
                }
				
                //	CHANGER Devices		
                try{

                    // Changer instances are fetched once and reused for later libraries while the
                    // list stays non-empty.
                    if(changerDevInst.isEmpty() || changerDevInst.size() == 0){
                        changerDevInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_ChangerDevice");
                    }
					
                    if(!changerDevInst.isEmpty() && changerDevInst.size() > 0){
						
                        out.info("Changer Device details available");
						
                        DataObject changerDevObj=DataAccess.constructDataObject();
						
                        // Changers are matched by DeviceID equal to the library Name, and the
                        // listed properties are extracted as strings.
                        ArrayList changerPropsList = SMIArrayUtil.getStringValuePropsList(changerDevInst,new String[]{"DeviceID"},new String[]{tlName},new String[]{"SystemName","DeviceID","MediaFlipSupported","ElementName","OperationalStatus","Caption","Description","Availability","DeviceNumber"});
						
                        if(!changerPropsList.isEmpty()&&changerPropsList.size() >0){

                            out.info("HPTL changerPropsList not NULLL : : ");
                            // Each changer is wrapped in its own try, so an exception for one
                            // changer drops only that changer's row and event.
                            for (int i = 0;i < changerPropsList.size();i++){
                                try{
                                    Properties changerProps = (Properties) changerPropsList.get(i);
                                    if(changerProps == null ||  changerProps.isEmpty()){
                                        continue;
                                    }										
                                    // The index is the position in the filtered list, so an empty
                                    // entry leaves a gap: if entry 0 is empty and entry 1 is
                                    // valid, the stored changer gets index 2.
                                    int changerIdx  =i+1;
										
                                    out.info("HPTL changerProps not NULLL : : ");
										
                                    changerName = SMIArrayUtil.getStringValue(changerProps, "SystemName", "NotAvailable");
                                    robotSlNo = changerName;
                                    changerId = SMIArrayUtil.getStringValue(changerProps,"DeviceID","NotAvailable");
                                    flipSupport = SMIArrayUtil.getStringValue(changerProps,"MediaFlipSupported","false");
                                    // Without an ElementName the changer's SystemName is used as
                                    // its element name.
                                    changerEltNameFet = SMIArrayUtil.getStringValue(changerProps,"ElementName",changerName);
                                    //getting Operational Status
                                    String statusIdx = SMIArrayUtil.getStringValue(changerProps,"OperationalStatus","2");
                                    changerOpStatus = SMIArrayUtil.getOperStatus(statusIdx);								

                                    String caption =  SMIArrayUtil.getStringValue(changerProps,"Caption","Picker");
                                    String description = SMIArrayUtil.getStringValue(changerProps,"Description","NotAvailable");
									
                                    String availTemp = SMIArrayUtil.getStringValue(changerProps,"Availability","0");
                                    // A missing Availability reads as "0"; 1 is passed to
                                    // convertStringToInt as its fallback argument before
                                    // getAvailability turns the number into text.
                                    int availInt = SMITLUtil.convertStringToInt(availTemp,1);
                                    String avail = SMITLUtil.getAvailability(availInt);
                                    // A missing DeviceNumber reads as "NotAvailable", and the
                                    // position i+1 is passed as the fallback argument when
                                    // converting it.
                                    String changerNoTemp = SMIArrayUtil.getStringValue(changerProps,"DeviceNumber","NotAvailable");
                                    //getting DeviceNumber
                                    int changerDevNo= SMITLUtil.convertStringToInt(changerNoTemp,i+1);						


                                    // Rows for all changers of this library accumulate in
                                    // changerDevObj and are stored together after the loop.
                                    HPTLSMIUtil.addHPTLChangerDeviceRow(changerDevObj,tlDeviceId,changerIdx,changerDevNo,changerId,changerName,flipSupport,changerEltNameFet,caption,description,avail,changerOpStatus);
										
                                    // Changer events use the changer's element name plus
                                    // "_CHANGERSTATE" as entity and the library as source.
                                    int changerSeverity = SMIArrayUtil.getSeverityFromOperStatus(changerOpStatus);
                                    if(changerSeverity != 5){
                                        String entity = changerEltNameFet + "_CHANGERSTATE";
                                        String evtMsg = "Changer Operational Status ::: "+ changerOpStatus;
                                        SMITLUtil.generateStatusEvent(changerSeverity,evtMsg,source,entity,"TapeLibrary"); 
                                    }

                                }catch(Exception addChEx){
                                    out.warning("Exception while populating chnagerDevice .. " +addChEx.getMessage());
                                    out.throwing("HPTLDataModeller", "modelData", addChEx);
									
                                }
								
                            }
                            // Runs once per library after every changer has been processed,
                            // including when some changers failed.
                            DataAccess.add(changerDevObj);		
                            out.info("Changer Device Added Successfully");
                        }
                        else{
                            out.info("Changer Props NULLLLLL");
                        }
						
                    }else{
                        out.info("Changer Device Info NULLLLLL");
                    }
                }catch(Exception changeEx){
                    out.warning("Exception while populating changerDevice .. " +changeEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", changeEx);
                    SMITLUtil.printDebug(client,"HPTL_ChangerDevice");
                }
						
				
                // Getting for aTapeDrive Instance.
                //	HPTL_TapeDrive, HPTL_TapeDrivePhysicalPackage
                try{
                    // Drive instances are fetched once and reused for later libraries while the
                    // list stays non-empty.
                    if(tapeDriveInst.isEmpty() || tapeDriveInst.size() == 0){
                        tapeDriveInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_TapeDrive");
                    }
					
                    if(!tapeDriveInst.isEmpty() && tapeDriveInst.size() > 0){
						
                        out.info("Instances available for HPTL_TapeDrive");
                        // Drives are matched by SystemName equal to the library Name.
                        ArrayList tapeDrivePropsList = SMIArrayUtil.getStringValuePropsList(tapeDriveInst,new String[]{"SystemName"},new String[]{tlName},new String[]{"SystemName","DeviceID","OperationalStatus","NeedsCleaning","MountCount","ElementName","DeviceNumber"});
                        double mntCount = 0.0;
                        String needsCleaning = "";

                        // totalDrives counts every matched entry, whether or not its rows are
                        // written later, and feeds the NO_OF_DRIVES update below.
                        totalDrives = tapeDrivePropsList.size();
                        //if the ArrayList is not empty or not null
                        if(!tapeDrivePropsList.isEmpty()&&tapeDrivePropsList.size() >0){
                            // Each drive has its own try, so a failure for one drive is logged and
                            // the loop goes on with the next.
                            for (int i = 0;i < tapeDrivePropsList.size();i++){

                String driveName = "";
                String driveManf = "HP";
                String driveModel = "";
                String driveSlNo = "";
                String driveId = "";
                String driveOpStatus = "";
		String driveEltName = "";		
                try{
										
                            // Empty entries are skipped without creating an MO or rows.
                            Properties diskDriveProps = (Properties) tapeDrivePropsList.get(i);
                            if(diskDriveProps == null || diskDriveProps.isEmpty()){
                                continue;
                            }
		if(diskDriveProps != null && !diskDriveProps.isEmpty()){
								
										
                                // Step 1. Add the ManagedObject of driveMO. 
                                // 2. add to DataBase .
                                // 3. update the LibraryTapeDrive table.
								
								
								 								
                            	driveId = SMIArrayUtil.getStringValue(diskDriveProps,"DeviceID","NotAvailable");
                            	driveName = driveId;
                            	// With no ElementName the name is DeviceID followed by "Drive "
                            	// and the position; DeviceID "X" at i = 0 gives "XDrive 1".
                            	driveEltName = SMIArrayUtil.getStringValue(diskDriveProps,"ElementName",driveName+"Drive "+(i+1));
                    //getting Operational Status
                    String statusIdx = SMIArrayUtil.getStringValue(diskDriveProps,"OperationalStatus","2");
                    // A missing OperationalStatus is treated as index "2".
                    driveOpStatus = SMIArrayUtil.getOperStatus(statusIdx);								
										
								   String driveDevNo = SMIArrayUtil.getStringValue(diskDriveProps,"DeviceNumber","NotAvailable");
								   needsCleaning = SMIArrayUtil.getStringValue(diskDriveProps,"NeedsCleaning","NotAvailable");
								   
								   // A missing or non-numeric MountCount gives 0.0.
								   String mntCountTemp = SMIArrayUtil.getStringValue(diskDriveProps,"MountCount","0");
								   try{
								   	mntCount = Double.parseDouble(mntCountTemp); 
								   }catch(Exception mntCntEx){
								   	mntCount = 0.0;					
								   }										   


	//getting Info from HPTL_TapeDrivePhysicalPackage
	if(tapeDrivePackInst.isEmpty() || tapeDrivePackInst.size() == 0){
		// The physical package list is fetched inside the drive loop, but only while the cached
		// list is empty, so normally once per call.
		tapeDrivePackInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_TapeDrivePhysicalPackage");
	}

	if(!tapeDrivePackInst.isEmpty() && tapeDrivePackInst.size() > 0){
		
		// Packages are matched by Tag, built as the library Name with double quotes removed and
		// trimmed, four dashes, the DeviceID, all wrapped in double quotes; Name "ABC" with
		// DeviceID "D1" gives "ABC----D1" inside quotes.
		ArrayList drivePackList = SMIArrayUtil.getStringValuePropsList(tapeDrivePackInst,new String[]{"Tag"},new String[]{"\""+tlName.replaceAll("\"","").trim()+"----"+driveId+"\""},new String[]{"Tag","ElementName","Name","Manufacturer","Model","SerialNumber","Version","PartNumber"});

		if(!drivePackList.isEmpty() && drivePackList.size() > 0){

			// Only the first matching package is read; its Manufacturer, Model and SerialNumber
			// replace the defaults set above. With no match the model and serial stay empty
			// strings.
			Properties drivePackProps = (Properties) drivePackList.get(0);	
					

			if(drivePackProps != null && !drivePackProps.isEmpty()){				
								
					String physTag = SMIArrayUtil.getStringValue(drivePackProps,"Tag","NotAvailable");
					driveManf = SMIArrayUtil.getStringValue(drivePackProps,"Manufacturer","NotAvailable");
					driveModel = SMIArrayUtil.getStringValue(drivePackProps,"Model","NotAvailable");
					driveSlNo = SMIArrayUtil.getStringValue(drivePackProps,"SerialNumber","NotAvailable");
					String driveVersion = SMIArrayUtil.getStringValue(drivePackProps,"Version","NotAvailable");
			}
		} 
	}else{
		out.warning("No Info available for HPTL_TapeDrivePhysicalPackage");
	}  
									
							}							

                                // Add ManagedObject				
                                ManagedObject driveMO=new ManagedObject();
                                // The drive MO is not checked for an existing MO of the same name,
                                // unlike the library MO.
                                driveMO.setName(driveEltName);
                                driveMO.setType("LibraryTapeDrive");
                                driveMO.setTester("usertest");
                                driveMO.setUClass(moProps.getProperty("statusPoller"));			
										
								driveMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                                // The parent key is the library element name, linking the drive
                                // under the container MO added above.
                                driveMO.setParentKey(source);
                                // Add to topo db.
                                topoApi.addObject(driveMO);
                                out.fine("Media Access Device(TapeDrive) MO Added :: Name ::" + driveEltName);
								
								
                                      // Add LibraryTapeDrive Object
                                DataObject tapeDriveObj=DataAccess.constructDataObject();
                                // Every row for a drive shares one DataObject and one
                                // DataAccess.add: its SanManagedObject row, TapeDrive row,
                                // LibraryTapeDrive link, product row and per-drive row.
                                Object driveDeviceId=SANDBUtil.addSanManagedObjectRow(tapeDriveObj,driveEltName,"NULL","Not Available",System.currentTimeMillis()+"");
								// Add the tape Drive Row
								SANDBUtil.addTapeDriveRow(tapeDriveObj, driveDeviceId, "NotAvailable", "Not Available", "Not Available", driveOpStatus); 
									
									// The drive index is the position in the filtered list plus
									// one, stored in the link row together with the CIM DeviceID.
									int driveIndex=i+1; 							
									
									out.info("VALUES ... DATA ACCESS driveDeviceId "+driveDeviceId + " tlDeviceId "+ tlDeviceId + " i "+ i + " driveId "+driveId+" driveIndex "+ driveIndex);
									// Adding the Row
									SANDBUtil.addLibraryTapeDriveRow(tapeDriveObj,driveDeviceId,tlDeviceId,driveIndex+"",driveId);									 

									SANDBUtil.addProductInfoRow(tapeDriveObj, driveDeviceId, "Not Available", driveModel,driveManf,"Not Available", "Library Drive", driveSlNo);


								// The per-drive row holds the needsCleaning and mount-count values
								// read above, keyed by both the library and the drive device IDs.
								HPTLSMIUtil.addHPTLTapeDriveRow(tapeDriveObj,tlDeviceId,driveDeviceId,driveName,driveEltName,needsCleaning,mntCount);
								DataAccess.add(tapeDriveObj);
                                			
                                // Each drive starts as available; the check below then turns it
                                // unavailable if its status says so.
                                SANAvailabilityAPI.getInstance().initialEntry(driveEltName, System.currentTimeMillis());				
                                
                                		
                                SANAvailabilityAPI.getInstance().setAvailable(driveEltName, true);

								// Matching is case-insensitive: a status text containing "lost
								// communication" or "stopped" marks the drive unavailable.
								if((driveOpStatus.toLowerCase().indexOf("lost communication")) != -1 || (driveOpStatus.toLowerCase().indexOf("stopped") )!= -1 ){
                                    SANAvailabilityAPI.getInstance().setAvailable(driveEltName, false);
                                	}

							// Drive events differ from the other sections: the source is the
							// drive's element name and the entity is the DeviceID plus "_STATE".
							int tapeDriveSeverity = SMITLUtil.getSeverityFromOperStatus(driveOpStatus);
								if(tapeDriveSeverity != 5){
											String driveEntity = driveName +"_STATE";
									String message = "TapeDrive Operational Status :"+driveOpStatus;
									SMITLUtil.generateStatusEvent(tapeDriveSeverity,message,driveEltName,driveEntity,"TapeLibrary");
								}											
										out.fine("Successfully Populated TapeDrive Info , Name :: "+driveEltName);
								} catch(Exception driveAddEx){
									out.warning("Exception while populating tapeDrive .. " +driveAddEx.getMessage());
                    			 	out.throwing("HPTLDataModeller", "modelData", driveAddEx);
								}
									
							}
                        }else{
									out.info("PropsList NULL/empty");
                        }
                    }else{
								out.info("No Instances available for TapeDrive");
                    }
                }catch(Exception tapeEx){
					out.warning("Exception while populating tapeDrive .. " +tapeEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", tapeEx);
                    SMITLUtil.printDebug(client,"HPTL_TapeDrive");
                }
				
                // update NO_OF_DRIVES in TapeLibrary table
                try{
                    // The library device ID is looked up again by the MO name, and NO_OF_DRIVES is
                    // written as an Integer; a failure here is logged and modelling goes on.
                    Hashtable key = new Hashtable();
                    key.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(tlEltName));
                    Properties values = new Properties();

                    out.info("HPTLDataModeller :: Total Drives : "+totalDrives);

                    values.put("NO_OF_DRIVES",new Integer(totalDrives));
                    SANDBUtil.updateRowBasedOnDeviceId(key,"TapeLibrary",values);
					
                }catch(Exception upEx){
										out.warning("Exception while updating TapeLibrary table .. " +upEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", upEx);
                }
				
		


                //	Chassis Info
                try{

                    // Chassis instances are fetched once and reused for later libraries while the
                    // list stays non-empty.
                    if(chassisInst == null ||  chassisInst.size() == 0){
                        chassisInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_Chassis");
                    }
					
                    if(!chassisInst.isEmpty() && chassisInst.size() > 0){
						
                        out.info("Infor available for HPTL_Chassis");
						
                        // The chassis is matched by Tag equal to the library Name, and only the
                        // first match is stored.
                        ArrayList chassisList = SMIArrayUtil.getStringValuePropsList(chassisInst,new String[]{"Tag"},new String[]{tlName},new String[]{"Tag","LockPresent","SecurityBreach","ElementName","IsLocked","Manufacturer","Model","SerialNumber"});
						
                        if(chassisList != null && chassisList.size() > 0){
							
                            Properties chassisProps =(Properties) chassisList.get(0);
                            if(!chassisProps.isEmpty() && chassisProps != null){
					
		String tag = SMIArrayUtil.getStringValue(chassisProps,"Tag","NotAvailable");
		String lockPresent = SMIArrayUtil.getStringValue(chassisProps,"LockPresent","false");
		
		String securityNum = SMIArrayUtil.getStringValue(chassisProps,"SecurityBreach","2");
						// A missing SecurityBreach reads as "2", is converted with fallback 0, and
						// getSecurityBreach turns the number into text.
						int breachInt = SMITLUtil.convertStringToInt(securityNum,0);	
							String securityBreach = SMITLUtil.getSecurityBreach(breachInt);
						
	String chassisEltName = SMIArrayUtil.getStringValue(chassisProps,"ElementName","NotAvailable");
	String isLocked = SMIArrayUtil.getStringValue(chassisProps,"IsLocked","false");
	String manufac = SMIArrayUtil.getStringValue(chassisProps,"Manufacturer","Hewlett-Packard");
	String chassisModel = SMIArrayUtil.getStringValue(chassisProps,"Model","NotAvailable");
	String chassisSlNo = SMIArrayUtil.getStringValue(chassisProps,"SerialNumber","NotAvailable");
	
						// add Row in DB
							DataObject chassisObj = DataAccess.constructDataObject();								
							// At most one chassis row is written per library.
							HPTLSMIUtil.addHPTLChassisRow(chassisObj,tlDeviceId,tag,lockPresent,securityBreach,chassisEltName,isLocked,manufac,chassisModel,chassisSlNo);								
							DataAccess.add(chassisObj);
														
							}
                        }	
                    }else{
                        out.warning("There is no instance available for HPTL_Chassis");
                    }				
                }catch(Exception tapeEx){
                    out.warning("Exception while populating PhysicalTape .. " +tapeEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", tapeEx);
                    SMITLUtil.printDebug(client,"HPTL_PhysicalTape");
                }

		//		Storage Media Location
                try{

          	  // Media location instances are fetched once and reused for later libraries while the
          	  // list stays non-empty.
          	  if(mediaLcnInst == null ||  mediaLcnInst.size() == 0){
                        mediaLcnInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_StorageMediaLocation");
                    }
		
                    if(!mediaLcnInst.isEmpty() && mediaLcnInst.size() > 0){
						
                        out.info("Infor available for HPTL_StorageMediaLocation");
						
                        // Uses the SMITLUtil variant with an extra true argument, matching Tag
                        // against the library Name with double quotes removed; every match becomes
                        // one row.
                        ArrayList mediaLcnList = SMITLUtil.getStringValuePropsList(mediaLcnInst,new String[]{"Tag"},new String[]{tlName.replaceAll("\"","")},new String[]{"LocationType","LocationCoordinates","MediaTypesSupported","MediaCapacity","Model","Manufacturer","Tag"},true);

		for(int i = 0  ; i< mediaLcnList.size(); i++){
					
		Properties mediaLcnProps = (Properties) mediaLcnList.get(i);
					
                            if(mediaLcnProps != null && !mediaLcnProps.isEmpty()){
									
                    	// The location index is the position in the filtered list plus one, so
                    	// skipped empty entries leave gaps.
                    	int lcnIdx = i+1;	
                            	String mediaLcnTag = SMIArrayUtil.getStringValue(mediaLcnProps,"Tag","NotAvailable");
									
                            	String location = SMIArrayUtil.getStringValue(mediaLcnProps,"LocationType","0");
								int locationInt = SMITLUtil.convertStringToInt(location,0);
				
                            	// LocationType defaults to "0" and is converted with fallback 0
                            	// before getLocationType turns the number into text.
                            	String locationType = SMITLUtil.getLocationType(locationInt);
                            	String coord = SMIArrayUtil.getStringValue(mediaLcnProps,"LocationCoordinates","NotAvailable");
								
				String typeTemp = SMIArrayUtil.getStringValue(mediaLcnProps,"MediaTypesSupported","2");
				// MediaTypesSupported defaults to "2" and uses 2 as the fallback argument too;
				// MediaCapacity defaults to "0".
				int typeInt = SMITLUtil.convertStringToInt(typeTemp,2);
                            	String mediaTypes = SMITLUtil.getMediaType(typeInt);
									
								String capacityTemp = SMIArrayUtil.getStringValue(mediaLcnProps,"MediaCapacity","0");
								int mediaCapacity = SMITLUtil.convertStringToInt(capacityTemp,0);	
                            	
								String model = SMIArrayUtil.getStringValue(mediaLcnProps,"Model","NotAvailable");
                            	String manufac = SMIArrayUtil.getStringValue(mediaLcnProps,"Manufacturer","NotAvailable");
	
						// add Row in DB
							DataObject mediaLcnObj = DataAccess.constructDataObject();								
							// Each location is stored with its own DataAccess.add, and the try
							// wraps the whole loop, so an exception keeps the rows already stored
							// and drops the remaining locations.
							HPTLSMIUtil.addHPTLStorageMediaLocationRow(mediaLcnObj,tlDeviceId,lcnIdx,mediaLcnTag,locationType,coord,mediaTypes,mediaCapacity,model,manufac);								
							DataAccess.add(mediaLcnObj);														

                           }
		}
                    }else{
                        out.warning("There is no instance available for HPTL_StorageMediaLocation");
                    }				
                }catch(Exception mediaLcnEx){
                    out.warning("Exception while populating StorageMediaLocation .. " +mediaLcnEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", mediaLcnEx);
                    SMITLUtil.printDebug(client,"HPTL_StorageMediaLocation");
                }

		//	Interface Manager	
                try{

          	  // Interface manager instances are fetched once and reused for later libraries while
          	  // the list stays non-empty.
          	  if(mgrInst == null ||  mgrInst.size() == 0){
                        mgrInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_InterfaceManager");
                    }
		
                    if(!mgrInst.isEmpty() && mgrInst.size() > 0){
						
                        out.info("Infor available for HPTL_InterfaceManager");
						
                        // Managers are matched by Name equal to the library Name with double
                        // quotes removed, using the same SMITLUtil variant as the media locations.
                        ArrayList mgrList = SMITLUtil.getStringValuePropsList(mgrInst,new String[]{"Name"},new String[]{tlName.replaceAll("\"","")},new String[]{"Name","OperationalStatus","Dedicated","PrimaryOwnerName","PrimaryOwnerContact","ElementName"},true);
						System.out.println("ALEX TESTING ::: ifaceMgr Lists "+mgrList +" tlName :: "+tlName );
		for(int i = 0  ; i< mgrList.size(); i++){
					
		Properties mgrProps = (Properties) mgrList.get(i);
					
                            if(mgrProps != null && !mgrProps.isEmpty()){
									
                    	String mgrName = SMIArrayUtil.getStringValue(mgrProps,"Name","NotAvailable");
                    	String mgrEltName = SMIArrayUtil.getStringValue(mgrProps,"ElementName","NotAvailable");
					
								//getting Operational Status
							String statusIdx = SMIArrayUtil.getStringValue(mgrProps,"OperationalStatus","2");
							// A missing OperationalStatus is treated as index "2".
							String mgrOpStatus = SMITLUtil.getOperStatus(statusIdx);								
								
								String ownerName = SMIArrayUtil.getStringValue(mgrProps,"PrimaryOwnerName","NotAvailable");

								String ownerContact = SMIArrayUtil.getStringValue(mgrProps,"PrimaryOwnerContact","NotAvailable");
								
                            // add Row in DB
							DataObject mgrObj = DataAccess.constructDataObject();								
							// The row is stored before the event is raised, so an exception from
							// event generation leaves the row in place and drops the managers
							// after it.
							HPTLSMIUtil.addHPTLInterfaceManagerRow(mgrObj,tlDeviceId,mgrName,mgrEltName,mgrOpStatus,ownerName,ownerContact);								
							DataAccess.add(mgrObj);

                            // Manager events use the manager Name plus "_INTERFACEMANAGERSTATE" as
                            // entity and the library as source.
                            int mgrSeverity = SMITLUtil.getSeverityFromOperStatus(mgrOpStatus);
                            if(mgrSeverity != 5){
                                String entity = mgrName + "_INTERFACEMANAGERSTATE";
                                    String evtMsg = "Interface Manager Operational Status ::: "+ mgrOpStatus;
                                SMITLUtil.generateStatusEvent(mgrSeverity,evtMsg,source,entity,"TapeLibrary"); 
						}							
														
                           }
		}
                    }else{
                        out.warning("There is no instance available for HPTL_InterfaceManager");
                    }				
                }catch(Exception mgrEx){
                    out.warning("Exception while populating InterfaceManager .. " +mgrEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", mgrEx);
                    SMITLUtil.printDebug(client,"HPTL_InterfaceManager");
                }

				//	FC Port
                try{

          	  // FC port instances are fetched once and reused for later libraries while the list
          	  // stays non-empty.
          	  if(portInst == null ||  portInst.size() == 0){
                        portInst = SMITLUtil.getInstanceListForObjectPath(client,"HPTL_FCPort");
                    }
		
                    if(!portInst.isEmpty() && portInst.size() > 0){

                        
                        // Ports are matched by SystemName equal to the library Name.
                        ArrayList portList = SMIArrayUtil.getStringValuePropsList(portInst,new String[]{"SystemName"},new String[]{tlName},new String[]{"ElementName","OperationalStatus","PortType","OtherNetworkPortType","LinkTechnology","OtherLinkTechnology","PermanentAddress","NetworkAddresses","ActiveCOS","ActiveFC4Types","Speed","UsageRestriction","DeviceID","SystemName"});
						if(portList != null && portList.size() > 0){
						
				for(int p= 0 ; p< portList.size(); p++){
		
					Properties portProps = (Properties) portList.get(p);		
					
                            if(portProps != null && !portProps.isEmpty()){				
								
		// A missing UsageRestriction reads as "0"; a value that Integer.parseInt cannot read
		// throws into the section catch and drops the remaining ports of this library.
		String portUsage = SMIArrayUtil.getStringValue(portProps,"UsageRestriction","0");
	int usageRest = Integer.parseInt(portUsage);
	// Only ports whose UsageRestriction is 2 are stored; all others are passed over.
	if(usageRest == 2){
	// The index is the position in the filtered list plus one, so passed-over ports leave gaps:
	// with three ports where only the second has another restriction, the stored indices are 1 and
	// 3.
	int portIdx = p+1;	
	
		String portEltName = SMIArrayUtil.getStringValue(portProps,"ElementName","NotAvailable");
		String portName = SMIArrayUtil.getStringValue(portProps,"SystemName","NotAvailable");
		
	String statusIdx = SMIArrayUtil.getStringValue(portProps,"OperationalStatus","2");
							String portOpStatus = SMITLUtil.getOperStatus(statusIdx);								
							
		String portTypeNum = SMIArrayUtil.getStringValue(portProps,"PortType","0");
	
		// The numeric PortType, LinkTechnology and ActiveFC4Types strings are translated to text
		// by HPTLSMIUtil before storage.
		String portType = HPTLSMIUtil.getFCPortType(portTypeNum);
	
		
	String portLinkNum =  SMIArrayUtil.getStringValue(portProps,"LinkTechnology","0");
	
	String portLinkTech = HPTLSMIUtil.getFCPortLinkTechnology(portLinkNum);
	
	 String portAdd = SMIArrayUtil.getStringValue(portProps,"PermanentAddress","--");
	 // The WWN is formatted from PermanentAddress, which defaults to "--".
	 String portWWN = SMITLUtil.getFormattedWWN(portAdd);
	
	String portFC4Num = SMIArrayUtil.getStringValue(portProps,"ActiveFC4Types","NotAvailable");
	
	String portFC4 = HPTLSMIUtil.getActiveFC4Type(portFC4Num);
	
	String portSpeed = SMIArrayUtil.getStringValue(portProps,"Speed","0");
	double portSpeedInDouble = SMITLUtil.convertSpeedToGB(portSpeed);	
	String speedUnit = " GB/s";
	// The converted double is appended to " GB/s"; a result of 4.0 gives "4.0 GB/s".
	String portSpeedStr = portSpeedInDouble +speedUnit;
	
	String portDevId = SMIArrayUtil.getStringValue(portProps,"DeviceID","NotAvailable");
	
		// NetworkAddresses is stored as the port's FC id, defaulting to "--".
		String portFcId = SMIArrayUtil.getStringValue(portProps,"NetworkAddresses","--");

					// add Row in DB
							DataObject portFCObj = DataAccess.constructDataObject();								
							// Each port gets its own DataObject and add; the event entity is the
							// port SystemName plus "_FCPORTSTATE".
							HPTLSMIUtil.addHPTLFCPortRow(portFCObj,tlDeviceId,portIdx,portName,portEltName,portOpStatus,portType,portLinkTech,portWWN,portDevId,portFcId,portSpeedStr);								
							DataAccess.add(portFCObj);

                            int fcSeverity = SMITLUtil.getSeverityFromOperStatus(portOpStatus);
                            if(fcSeverity != 5){
                                String entity = portName + "_FCPORTSTATE";
                                String evtMsg = "FC Port Operational Status ::: "+ portOpStatus;
                                SMITLUtil.generateStatusEvent(fcSeverity,evtMsg,source,entity,"TapeLibrary"); 
                            }
				}														
                           }
				}
						}else{
							out.warning("Ports List empty for HPTL_FCPort");
						}
                    }else{
                        out.warning("There is no instance available for HPTL_FCPort");
                    }				
                }catch(Exception portEx){
                    out.warning("Exception while populating FCPort .. " +portEx.getMessage());
                    out.throwing("HPTLDataModeller", "modelData", portEx);
                    SMITLUtil.printDebug(client,"HPTL_FCPort");
                }
				
                // Clears the parent marker only after every section of this library has run; a
                // library skipped by continue earlier never set it.
                moProps.setProperty("parentMObj", "");

            } // end of tape library loop

        } catch(Exception mainEx){
            // Any exception outside the per-section catches lands here; if the client was built,
            // the CIM_ManagedElement instances are dumped for diagnosis before returning false.
            out.warning("Exception occured while Modelling "+mainEx.getMessage());
            if(client != null){
                SMITLUtil.printDebug(client,"CIM_ManagedElement");		
            }
            mainEx.printStackTrace();
            return false;
        } finally {
            // The client is closed on every exit path, including the early returns; errors while
            // closing are ignored.
            if(client != null) {
                try{client.close();} catch (Exception ce){}
            }
            out.fine("Closing Client");
        }
		
        // Returns true even when every library was skipped as a duplicate or for missing names.
        return true;
    }

	
}
