package com.adventnet.san.integration.helper;

import com.adventnet.san.integration.bean.ManagedObjectView;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * ManagedObjectHelper is used for performing database operations related to 
 * ManagedObject like insert, delete, fetch, update and also to perform operations related to discovery and modelling 
 * of the device.
 * @see ManagedObjectHelperImpl
 */
public interface ManagedObjectHelper {
    /**
     * Discovers the device described by the given properties and, if discovered, models it
     * including the types of the device.
     * @param moProperties It holds the details of the device that has to be added , which is provided by the end user
     * @return boolean  True if the device got added successfully
     *                  False if cannot add device
     */
    public boolean addDevice(Properties moProperties);

    /**
     * Deletes the entries for the specified device(s).
     * @param moName It holds the name of the MO that has to be deleted, several names may be separated by commas.
     * @return boolean  True if the entries are deleted successfully
     *                  False if not able to delete
     */
    public boolean deleteDevice(String moName);

    /**
     * For unmanaging or managing the given device.
     * @param moName It holds the name of the MO that has to be updated 
     * @param manage It specifies whether we have to manage or unmanage the specified MO
     *               False - For unmanaging the given device
     *               True - For managing the given device
     * @return boolean  True if the device state got updated successfully
     *                  False if not able to update the device state
     */
    public boolean managedDevice(String moName, boolean manage);

    /**
     * Gets the model details of the devices whose type is as specified, i.e. RAID/HBA/FC SWITCH devices.
     * @param type It holds the type of device whose details are needed.
     * @return List<Map<String, String>>  A list of map containing the model properties of each distinct model
     *                                    found for the specified type of device
     */
    public List<Map<String, String>> getManagedObjectInfo(String type);

    /**
     * Gets the details of the devices of the specified type.
     * @param type It holds the type of device whose details are needed.
     * @return ManagedObjectView  A object holding the information regarding the managed objects of the specified type.
     */
    public ManagedObjectView getMoByType(String type);



    /**
     * Gets the details of the root Managed Object or Parent Managed Object of the given ManagedObject Name(Device Name)
     * @param moName It specifies the name of the device whose root Mo has to be found
     * @return String  A string containing the name of root Managed Object or Parent Managed Object
     *                 For example -  here mo name is zone name it will return switch name as an output and 
     *                 if mo name is storageVolume name it will return the raid controller name or raid encloser name
     */
    public String getRootDeviceName(String moName);

    /**
     * To get all the Managed Objects of a specified ModelId
     * @param modelId It specifies the model id of the Mo 
     * @return List<String>  A List of all the Managed Object names (with given model id)
     */
    public List<String> getMoNameByModelId(String modelId);

    /**
     * Reads the san seed.xml file and returns the content as a string.
     * @return String  A string containing the content of the san seed file
     */
    public String getSANSeedXMLAsString();

}
