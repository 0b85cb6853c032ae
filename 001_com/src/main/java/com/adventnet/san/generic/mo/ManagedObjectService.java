package com.adventnet.san.generic.mo;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

/**
 *
 * This file has the functionalities of managed object creation and modelling of SNMP Devices.
 *
 */
public class ManagedObjectService {

    private static Logger out = Logger.getLogger(ManagedObjectService.class.getName());

    /**
     * Constructor
     */
    public ManagedObjectService(){
    }

    /**
     * For creating Managed object; RAID Devices additionally get status polling properties
     *
     * @param mo ManaagedObject as ManagedObjectInterface to modelled
     * @param api TopoApi
     * @param moProps Properties fot the ManagedObject like statusPoller, pollInterval etc..,
     * @return boolean represents the operation status success or failure.
     */
    public boolean createManagedObject(ManagedObjectInterface mo, TopoAPI api, Properties moProps){
        // Any exception below, including a null moProps for a RAID device or a failing addObject,
        // is logged and turns into a false return instead of propagating.
        try{

            if(mo == null){
                return false;
            }
            ManagedObject managedObject = new ManagedObject();

            //PROCESS OF MANAGED OBJECT CREATION
            if(mo != null){

                // The log line reads mo.getType(), so a null type fails here and the method
                // returns false before anything is added.
                out.info("ManagedObjectService.createManagedObject] Mo Type :"+mo.getType()+" ::: Mo Name :"+mo.getName());

                //SETTING MANAGED OBJECT PROPERTIES
                managedObject.setName(mo.getName());
                managedObject.setDisplayName(mo.getDisplayName());
                managedObject.setParentKey(mo.getParentMOName());
                managedObject.setType(mo.getType());
                managedObject.setIsContainer(mo.isContainer());
                managedObject.setStatusPollEnabled(mo.isStatusPollEnabled());
                managedObject.setUserProperty("modelId",mo.getModelId());

                // The type match ignores case, so "RAID" and "Raid" both take the status-polling
                // path.
                if(mo.getType().equalsIgnoreCase("raid")){

                    out.info("ManagedObjectService.createManagedObject] Mo type :"+mo.getType());

                    managedObject.setTester("usertest");
                    managedObject.setUClass(moProps.getProperty("statusPoller"));
                    
                    // Every entry in moProps is copied as a user property, including statusPoller
                    // and pollInterval. A key that is not a String throws ClassCastException, and
                    // the method then returns false without adding the object.
                    Iterator keySet = moProps.keySet().iterator();
                    while(keySet.hasNext()){
                        String key = (String) keySet.next();
                        managedObject.setUserProperty(key,moProps.getProperty(key));
                    }

                    // The value 300 is used when pollInterval is missing or not numeric, because
                    // Integer.parseInt(null) also throws NumberFormatException.
                    int pollInterval = 300;
                    try{
                        pollInterval = Integer.parseInt(moProps.getProperty("pollInterval"));
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }
                    managedObject.setPollInterval(pollInterval);
                }
            }
            api.addObject(managedObject);
            return true;
        }catch(Exception e){
            out.warning("[ManagedObjectService.createManagedObject] Exception while Creating Managed Object For :"+mo.getDisplayName());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * <p>
     * For creating entry in SanManagedObject Table.
     * <p>
     *
     * @param moInterface managed object whose name is persisted
     * @return ObjectId of the record or -1 if error in persisting the record.
     */
    public Long addSanManagedObject(ManagedObjectInterface moInterface){
        // The value -1 is returned both when the insert fails and when no object id comes back.
        Long objectIdInLong = -1L;
        try{
            DataObject dataObject = DataAccess.constructDataObject();
            Object objectId = null;
            // The id holder is taken while the row is being built, but its value is read only
            // after DataAccess.add has run.
            objectId = SANDBUtil.addSanManagedObjectRow(dataObject,moInterface.getName(),"NULL","Not Available",System.currentTimeMillis()+"");
            DataAccess.add(dataObject);
            if(objectId != null){
                // If the holder's value is not a Long, the cast fails inside the try. The row
                // stays added, and -1 is returned.
                objectIdInLong = (Long)((UniqueValueHolder)objectId).getValue();
            }else{
                out.info("ManagedObjectService.addSanManagedObject] Object Id null");
            }
        }catch(Exception e){
            out.info("ManagedObjectService.addSanManagedObject] Exception while inserting the record into the SANManagedObject :"+moInterface.getName());
            e.printStackTrace();
        }
        return objectIdInLong;
    }

    /**
     * For creating Managed object for SNMP Devices
     *
     * @param mo ManaagedObject as ManagedObjectInterface to modelled
     * @param api TopoApi
     * @param moProps Properties fot the ManagedObject like ipAddress,Community, statuPoller etc..,
     * @return boolean represents the operation status success or failure.
     */
    public boolean createSNMPManagedObject(ManagedObjectInterface mo, TopoAPI api, Properties moProps) throws Exception{
        try{
            TopoObject topoObj = new TopoObject();
            topoObj.setName(mo.getName());
            topoObj.setParentKey(mo.getParentMOName());
            // The tester and the status-poller class are set the same way as for RAID devices in
            // createManagedObject.
            topoObj.setTester("usertest");
            topoObj.setUserProperty("modelId",mo.getModelId());
            topoObj.setType(mo.getType());
            topoObj.setStatusPollEnabled(mo.isStatusPollEnabled());
            topoObj.setIsContainer(mo.isContainer());
            topoObj.setIpAddress(moProps.getProperty("ipAddress"));
            topoObj.setCommunity(moProps.getProperty("community"));
            // A missing or non-numeric port throws here, so nothing is added and the method
            // returns false. Unlike pollInterval, the port has no default.
            topoObj.setSnmpport(Integer.valueOf(moProps.getProperty("port")));
            topoObj.setUClass(moProps.getProperty("statusPoller"));
            int pollInterval = 300;
            try{
                // Any failure to parse, including a missing value, leaves pollInterval at 300.
                pollInterval = Integer.parseInt(moProps.getProperty("pollInterval"));
            }catch(Exception e){
                e.printStackTrace();
            }
            topoObj.setPollInterval(pollInterval);
            api.addObject(topoObj);
            return true;
        }catch(Exception e){
            out.warning("[ManagedObjectService.createManagedObject] Exception while Creating Managed Object For :"+mo.getDisplayName());
            e.printStackTrace();
        }
        return false;
    }

}
