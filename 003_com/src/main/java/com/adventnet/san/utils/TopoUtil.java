package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ContainerInterface;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Network;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureServerUtils;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Deletes topology objects, recursing through child objects itself for
 * container objects on MySQL, PostgreSQL and MSSQL databases.
 */
public class TopoUtil {

    public static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Tells whether the object has to be deleted through invokeRecursiveDelete.
     *
     * @param objName name of the managed object
     * @return true for a non-network container object on MySQL, PostgreSQL or MSSQL
     */
    public static boolean isSANDelete(String objName) {
	try {
	    TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
	    if (api == null)
	    {
		return false;
	    }    
	    out.finest("isSANDelete() check for database : " + PureServerUtils.getDatabaseName().toLowerCase());
	    String dbName = PureServerUtils.getDatabaseName().toLowerCase();
	    // Any database other than these three returns false, so deleteObject falls back to
	    // deleteObjectAndSubElements.
	    if (dbName != null && (dbName.equals("mysql") || dbName.equals("postgresql") || dbName.equals("mssql"))) {
		ManagedObject obj = api.getByName(objName);
                // A Network is never handled here, even when it is a container.
                if ((obj instanceof Network)) {
                    return false;
                }
		if (!(obj.getIsContainer() || (obj instanceof ContainerInterface))) {
                    return false;
		}
	    } else {
		return false;
            }
            return true;
	} catch (Exception ee) {
            out.warning("Error while checking MySql Delete: " + objName + " : " + ee.getMessage());
	    out.throwing("Error while checking MySql Delete: ", ee.getMessage(),ee);
	    return false;
	}
    }


    /**
     * Deletes all child objects (found through their parentKey) and then the object itself.
     *
     * @param api
     * @param mo
     * @return whether the object itself was deleted
     */
    public static boolean invokeRecursiveDelete(TopoAPI api, ManagedObject mo) {
	try {
	    Properties props = new Properties();
            // While do the query in db, only the \\ is taken as a single \.
            props.put("parentKey", mo.getName().replaceAll("\\\\", "\\\\\\\\"));
            // Children are found through their parentKey, and each one is deleted together with
            // its own subtree before this object. A child name that no longer resolves is skipped.
            Vector objects = api.getObjectNamesWithProps(props);
            int size = objects.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ManagedObject childMo = api.getByName((String) objects.get(i));    
                    if (childMo != null)
                    {
                        // Each recursive call catches its own exceptions, so one failing child
                        // does not stop its siblings or the delete of the parent.
                        invokeRecursiveDelete(api, childMo);
                    }
                }
            }
	    out.finest("Deleting the " +mo.getName()+ " object from database.");

            mo = api.lock(mo, 3, 10);
            // The delete is given the object returned by lock, not the one passed in.
            return api.deleteObject(mo, true, true);

	} catch (Exception ee) {
	    ee.printStackTrace();
	    if (mo.getName() != null) {
		out.warning(" Error while Recursive Delete ===" +mo.getName());
	    }
	    out.throwing("Error while invoking invokeRecursiveDelete: ", ee.getMessage(),ee);
	    return false;
	}
    }

    public static boolean deleteObject(String deviceKey)
    {
	boolean flag = false;
        TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (api == null)
        {
	    return false;
	}    
	try {
	    if (TopoUtil.isSANDelete(deviceKey)) {
		ManagedObject mObj = api.getByName(deviceKey);
		if (mObj != null)
                {
		    // Errors inside the recursive delete are logged there; it gives false when the
		    // object itself was not deleted.
		    flag = invokeRecursiveDelete(api,mObj);
		}
	    } else {
                // Other databases and non-container objects are deleted by TopoAPI, together with
                // their sub-elements, in a single call.
                flag = api.deleteObjectAndSubElements(deviceKey);
	    }
	} catch (Exception delExp) {
            delExp.printStackTrace();
            flag = false;
	}
	return flag;
    }
}
