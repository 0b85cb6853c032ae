package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * The ATL tape libraries of an agent: the library health state, and the table index of each
 * library (ATLTapeLibrary), by which the status poller asks for its state and the trap filter finds
 * the library a trap is about.
 */
public class ATLUtil
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Library health state, read in the order of the library trap types: 1 information (6),
     * 2 warning (4), 3 failure (2), 4 available (5), 5 unavailable (1); anything else gives 6.
     */
    public static int getATLSeverityFromStatus(String status)
    {
        int[] severities = {6, 4, 2, 5, 1};
        try
        {
            int code = Integer.parseInt(status.trim());
            return (code >= 1 && code <= severities.length) ? severities[code - 1] : 6;
        }
        catch (Exception e)
        {
            return 6;
        }
    }

    public static String getATLLibraryState(int severity)
    {
        switch (severity)
        {
            case 1 : return "UNAVAILABLE";
            case 2 : return "FAILED";
            case 4 : return "WARNING";
            case 5 : return "AVAILABLE";
            default : return "INFORMATION";
        }
    }

    public static void addATLTapeLibraryRow(DataObject dataObject, Object deviceId, int libraryIndex) throws Exception
    {
        Row row = new Row("ATLTapeLibrary");
        row.set("DEVICE_ID", deviceId);
        row.set("LIBRARY_INDEX", new Integer(libraryIndex));
        dataObject.addRow(row);
    }

    /** The stored table index of the library, or -1. */
    public static int getLibraryIndex(Long deviceId)
    {
        Object index = SANDBUtil.getCellValueFromDeviceId(deviceId, "ATLTapeLibrary", "DEVICE_ID", "LIBRARY_INDEX");
        return index == null ? -1 : Integer.parseInt(index.toString());
    }

    /** The name of the library of agent parentName that has table index libIndex. */
    public static String getMOName(String parentName, Integer libIndex) throws Exception
    {
        TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        DataObject dataObject = DataAccess.get("ATLTapeLibrary",
            new Criteria(new Column("ATLTapeLibrary", "LIBRARY_INDEX"), libIndex, 0));
        Iterator rows = dataObject.getRows("ATLTapeLibrary");
        while (rows.hasNext())
        {
            Row row = (Row) rows.next();
            String name = SANDBUtil.getMONameFromDeviceId(new Long(row.get("DEVICE_ID").toString()));
            ManagedObject mo = name == null ? null : topoApi.getByName(name);
            if (mo != null && parentName.equals(mo.getParentKey()))
            {
                return name;
            }
        }
        throw new Exception("No ATL tape library " + libIndex + " under " + parentName);
    }

    public static boolean updateLibraryState(Long deviceId, String libraryState)
    {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("DEVICE_ID", deviceId);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "TapeLibrary", "LIBRARY_STATE", libraryState);
        return true;
    }
}
