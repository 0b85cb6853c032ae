/*
 * Builds topology objects from a ManagedObjectInterface plus a Properties bag and adds them
 * through the given TopoAPI. createManagedObject copies the interface's name, display name, parent
 * key, type and flags into a ManagedObject, copies every property as a user property, then sets
 * the status poller class and poll interval. createSNMPManagedObject instead fills a TopoObject
 * with the fixed type RAID and the SNMP address, community and port taken from the properties.
 * Each returns true once addObject succeeds and false after logging any exception.
 */
package com.adventnet.san.generic.mo;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;

import java.util.Properties;
import java.util.logging.Logger;

/**
* Class which creates Managed Objects based on the inputs provided .
*
*/
public class ManagedObjectService {

    private static Logger out = Logger.getLogger(ManagedObjectService.class.getName());

    public boolean createManagedObject( ManagedObjectInterface mo , TopoAPI api , Properties moProps ) {
	    out.info("[ManagedObjectService.createManagedObject] Creating Managed Object For :"+mo.getDisplayName());                    
       try {
		                                         
	    //Construct the Managed Object.
		
		ManagedObject managedObject =  new ManagedObject();
                if (mo != null) {
			managedObject.setName(mo.getName());
			managedObject.setDisplayName(mo.getDisplayName());
 			managedObject.setParentKey(mo.getParentMOName());
 			managedObject.setType(mo.getType());
			managedObject.setIsContainer(mo.isContainer());
			managedObject.setStatusPollEnabled( mo.isStatusPollEnabled());
			// Set before the property loop, so a modelId entry in moProps is applied after this
			// value.
			managedObject.setUserProperty("modelId",mo.getModelId());
                 	managedObject.setTester( "usertest");
                }
                  
		//This sets all the additional properties as user properties of the ManagedObject.
		for(Object keyObj : moProps.keySet()){
			// The cast expects String keys; a non-String key throws ClassCastException and the
			// method returns false.
			String key = (String) keyObj;
			managedObject.setUserProperty(key , moProps.getProperty(key) );
		}		    

               //This sets the status poller class of the Managed Object.
		managedObject.setUClass(moProps.getProperty("statusPoller"));
               
		//set poll interval
		int pollInterval = 300;
		// Falls back to 300 when pollInterval is absent or not an integer: parseInt throws
		// NumberFormatException for null or for text like "5m", and that is printed and ignored.
		try {
		    pollInterval = Integer.parseInt(moProps.getProperty("pollInterval"));
                } catch (Exception e) {
		   e.printStackTrace();
                }
		managedObject.setPollInterval( pollInterval);

       //Add the Managed Object .		
	   
                api.addObject(managedObject);
                // Reached only if addObject did not throw.
                return true;
        } catch(Exception e) {
           out.warning("[ManagedObjectService.createManagedObject] Exception while Creating Managed Object For :"+mo.getDisplayName());		
           e.printStackTrace();
	   return false;
        }
     }
     
	     /**
	      * Unlike createManagedObject, moProps entries are not copied as user properties, and no
	      * display name or parent key is set.
	      */
	     public boolean createSNMPManagedObject( ManagedObjectInterface mo , TopoAPI api , Properties moProps ) {
       try {
		                                         
	    //Construct the Managed Object.

	   TopoObject topoObj = new TopoObject ();
	    	topoObj.setName( mo.getName() );
			topoObj.setTester("usertest" );
			topoObj.setUserProperty("modelId",mo.getModelId() );
			topoObj.setType( "RAID");
			topoObj.setUClass(moProps.getProperty("statusPoller"));
			topoObj.setStatusPollEnabled( mo.isStatusPollEnabled() );
			topoObj.setIsContainer( mo.isContainer() );
			topoObj.setIpAddress( moProps.getProperty("ipAddress") );
			topoObj.setCommunity( moProps.getProperty("community") );
			// Integer.valueOf throws NumberFormatException when port is absent or not numeric,
			// which fails the whole call and returns false.
			topoObj.setSnmpport( Integer.valueOf(moProps.getProperty("port") ));
			topoObj.setUClass(moProps.getProperty("statusPoller"));
               
		//set poll interval
		int pollInterval = 300;
		// Same 300 fallback as in createManagedObject.
		try {
		    pollInterval = Integer.parseInt(moProps.getProperty("pollInterval"));
                } catch (Exception e) {
		   e.printStackTrace();
                }
		topoObj.setPollInterval( pollInterval);

       //Add the Managed Object .		
	   
                api.addObject(topoObj);
                return true;
        } catch(Exception e) {
           out.warning("[ManagedObjectService.createManagedObject] Exception while Creating Managed Object For :"+mo.getDisplayName());		
           e.printStackTrace();
	   return false;
        }
     }
     
}
