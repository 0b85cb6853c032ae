package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;
import com.adventnet.san.utils.SANCapacityUtil;
import com.adventnet.san.utils.SANUtil;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Data collector class for Pure Storage. Runs the CLI commands over SSH, parses their output and
 * constructs the Component Maps for the managed objects of the array.
 */
public class PureStorageSSHDataCollector
{
    //Logging is required
    private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

    // required instances for sending command and getting response
    private CLIHelper sshConnector;

    private CLIParser parser;

    /**
     * Copied into PARENT_NAME of every disk component; it starts as null and is never assigned in
     * this class.
     */
    private String arrayMOName = null;

    /**
     * Set only from the total row of puredrive list; keeps "0.0" until fetchDisk sees such a row,
     * and becomes "0" if that row's capacity cannot be converted.
     */
    private String arrayRawCapacity = "0.0";

    /*
       This method retrieves the snapshot list from the Pure Storage array and builds
       a PureStorageSnapshot component for every snapshot that has a serial number.
    */
    private Map<String, ComponentModel> fetchSnapshot() throws Exception
    {

        /* Get the list of snapshots available for this pure storage array
            purevol list -\u2013snap --csv
        */
        List<String> cmds = new ArrayList<String>();
        cmds.add("purevol list -\u2013snap --csv");
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Command List = "+cmds);
        Map<String, String> snapshotListResp = sshConnector.getResponse(cmds);
        String snapshotRawOutput = snapshotListResp.get("purevol list -\u2013snap --csv");
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot RAW Output = "+snapshotRawOutput);

        Map<String, Object> snapshotFormattedOutput = null;
        if(snapshotRawOutput!=null)
        {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list -\u2013snap --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.SNAPSHOT_HEADERS);
            // The formatted output is keyed by the first column, so rows sharing a first-column
            // value cannot both appear as separate keys.
            parserRule.put("keyColumn", PureStorageConstants.SNAPSHOT_HEADERS[0]);
            // Only this method catches parse failures. A bad snapshot listing gives an empty
            // component map, while the same failure in fetchDisk or fetchVolume is thrown to the
            // caller.
            try
            {
                snapshotFormattedOutput = parser.parseCLIResponse(new StringBuffer(snapshotRawOutput), parserRule);
            }
            catch(ArrayIndexOutOfBoundsException aiofbe)
            {
                out.warning("[ PureStorageSSHDataCollector - fetchSnapshot ] Array Index Out Of Bound " +
                        "Exception while parsing the output for command = purevol list -\u2013snap --csv. Message = "+aiofbe.getMessage());
                aiofbe.printStackTrace();
            }
            catch(Exception e)
            {
                out.warning("[ PureStorageSSHDataCollector - fetchSnapshot ] Exception while parsing " +
                        "the output for commands = purevol list -\u2013snap --csv. Message = "+e.getMessage());
                e.printStackTrace();
            }
        }//Check Raw Output is not null
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Output for command - " +
                    "purevol list -\u2013snap --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] "+
                "Snapshot Formatted Output = "+snapshotFormattedOutput);

        //Start the construction of the Component Map using the information obtained above
        Map<String,ComponentModel> componentMap = new HashMap<String, ComponentModel>();
        // A null listing or a failed parse still returns an empty map, never null.
        if(snapshotFormattedOutput!=null)
        {
            Iterator iterator = snapshotFormattedOutput.keySet().iterator();
            ManagedObjectComponent component;
            String snapshotName; // Used as the key of this snapshot in the Component Map
            String size;
            String source;
            String created;
            String serial;
            // There is no per-row try here, so an exception on any one row, such as a failed cast,
            // leaves fetchSnapshot and drops every snapshot.
            while(iterator.hasNext())
            {
                component = new ManagedObjectComponent();
                component.setComponentName("PureStorageSnapshot");
                snapshotName = (String)iterator.next();
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Name = "+snapshotName);
                HashMap snapshotMap = (HashMap) snapshotFormattedOutput.get(snapshotName);
                Map<String, Object> snapshotProps = component.getPropertyMap();
                size = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[1]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Size = "+size);
                source = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[2]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Source = "+source);
                created = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[3]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Created = "+created);
                serial = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[4]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Serial = "+serial);

                // Only rows with a non-blank serial become components, which leaves out rows
                // without a serial value. The serial is stored untrimmed.
                if( ( serial != null ) && ( ! (serial.trim().equalsIgnoreCase("")) )  )
                {
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[0], snapshotName); // Snapshot Name
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[1], size); //Size
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[2], source); //Name - Source
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[3], created); //Name - Created
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[4], serial); //Snapshot - Serial


                    // Snapshots are keyed by their bare name, while disks get the
                    // "PureStorageDisk_" prefix.
                    componentMap.put(snapshotName, component);
                }// Serial Number not null check Ends here
            }//End of While Loop - For each snapshot iterations
        }
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Map is null from purevol list -\u2013snap --csv Command");
        }
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] "+
            "Component Map = "+componentMap);
        return componentMap;
    }

    /*
       Retrieves the drive list of the array. Rows for bays and NVRAM bays become
       PureStorageDisk components; the total row gives the raw capacity of the array.
    */
    private Map<String, ComponentModel> fetchDisk() throws Exception
    {

        List<String> cmds = new ArrayList<String>();
        // --total adds a summary row to the listing, and the "total" branch below reads the array
        // raw capacity from that row.
        cmds.add("puredrive list --csv --total");
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Command List = "+cmds);
        Map<String, String> diskListResp = sshConnector.getResponse(cmds);
        String diskListRawOutput = diskListResp.get("puredrive list --csv --total");
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk List RAW Output = "+diskListRawOutput);

        Map<String, Object> diskListFormattedOutput = null;
        if(diskListRawOutput!=null)
        {
            //Format the raw output into valuable Map Entries
            Properties metaData = new Properties();
            metaData.put("command", "puredrive list --csv --total"); //Command Used
            metaData.put("format", "csv");
            metaData.put("header1", "false");
            metaData.put("header2", "true");
            metaData.put("header2List", PureStorageConstants.DISK_LIST_HEADERS);
            metaData.put("keyColumn", PureStorageConstants.DISK_LIST_HEADERS[0]);
            // Parse errors are not caught here and propagate out of fetchDisk.
            diskListFormattedOutput = parser.parseCLIResponse(new StringBuffer(diskListRawOutput),metaData);
        }//Check Raw Output is not null
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchDisk ] Output " +
                    "for command - puredrive list --csv --total is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] "+
            "Disk List Formatted Output = "+diskListFormattedOutput);

        //Start the construction of the Component Map using the information obtained above
        Map<String,ComponentModel> componentMap = new HashMap<String, ComponentModel>();
        if(diskListFormattedOutput!=null)
        {
            Iterator iterator = diskListFormattedOutput.keySet().iterator();
            ManagedObjectComponent component;
            String key;
            while(iterator.hasNext())
            {
                // A per-row try, so one malformed drive row is logged and the remaining rows are
                // still processed.
                try
                {
                    component = new ManagedObjectComponent();
                    component.setComponentName("PureStorageDisk");
                    key = (String)iterator.next();
                    out.info("[ PureStorageSSHDataCollector - fetchDisk ] Key = "+key);
                    // The match is case-sensitive and works on substrings. It is tested before the
                    // "total" check, so a key containing both ".BAY" and "total" becomes a disk.
                    if( ( key != null ) && ( ( key.indexOf(".BAY") != -1) ||
                            ( key.indexOf(".NVB") != -1) ) )
                    {
                        HashMap diskMap = (HashMap) diskListFormattedOutput.get(key);
                        Map<String, Object> diskProps = component.getPropertyMap();
                        String diskName = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[0]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Name = "+diskName);

                        // This name is both the component map key and DISK_PROPS[7]. For example,
                        // disk "CH0.BAY3" gives "PureStorageDisk_CH0.BAY3".
                        StringBuffer diskMOName = new StringBuffer("PureStorageDisk_");
                        diskMOName.append(diskName);

                        String diskType = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[1]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Type = "+diskType);
                        String diskStatus = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[2]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Status = "+diskStatus);
                        String diskCapacity = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[3]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Capacity = "+diskCapacity);
                        // Stays "0" when convertCapacityToGB throws, so a disk with an unreadable
                        // capacity is still added.
                        String formattedDiskCapacity = "0";
                        try
                        {
                            formattedDiskCapacity = PureStorageUtil.convertCapacityToGB(diskCapacity);
                        }
                        catch(Exception e)
                        {
                            out.warning("[ PureStorageSSHDataCollector - fetchDisk ] Exception " +
                                    "while formatting Disk Capacity = "+diskCapacity+". Message = "+e.getMessage());
                        }
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Formatted Disk Capacity = "+formattedDiskCapacity);
                        String diskIsDegraded = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[4]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Is Degraded = "+diskIsDegraded);
                        String diskLastFailure = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[5]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Last Failure = "+diskLastFailure);
                        String diskLastEvacCompleted = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[6]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Last EVAC Completed = "+diskLastEvacCompleted);
                        diskProps.put(PureStorageConstants.DISK_PROPS[0], diskName); // Disk Name
                        diskProps.put(PureStorageConstants.DISK_PROPS[1], diskType); //SAS, etc.,
                        diskProps.put(PureStorageConstants.DISK_PROPS[2], SANUtil.sanitizeString(diskStatus)); //Status
                        diskProps.put(PureStorageConstants.DISK_PROPS[3],  formattedDiskCapacity); //Capacity
                        diskProps.put(PureStorageConstants.DISK_PROPS[4],  SANUtil.sanitizeString(diskIsDegraded)); //Is Degraded - Yes or No
                        diskProps.put(PureStorageConstants.DISK_PROPS[5],  SANUtil.sanitizeString(diskLastFailure)); //Last Failure
                        diskProps.put(PureStorageConstants.DISK_PROPS[6], SANUtil.sanitizeString(diskLastEvacCompleted)); //Evac Completed
                        diskProps.put(PureStorageConstants.DISK_PROPS[7], diskMOName.toString()); //MO Name
                        diskProps.put("PARENT_NAME", arrayMOName);
                        componentMap.put(diskMOName.toString(),component);
                    }//Disk rows check Ends here
                    else if(( key != null ) && ( key.indexOf("total") != -1))
                    {
                        // Update the raw capacity of the array
                        // The name of the row is total
                        HashMap diskMap = (HashMap) diskListFormattedOutput.get(key);
                        String diskCapacity = ((String) diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[3]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Array Total Capacity In Bytes = " + diskCapacity);
                        String formattedDiskCapacity = "0";
                        try {
                            // The numeric result is concatenated with "" to get a String. On
                            // failure the default "0" is written, replacing the previous value.
                            formattedDiskCapacity = SANCapacityUtil.convertCapacityInBytesToTB(diskCapacity)+"";
                        } catch (Exception e) {
                            out.warning("[ PureStorageSSHDataCollector - fetchDisk ] Exception " +
                                    "while formatting Disk Capacity = " + diskCapacity + ". Message = " + e.getMessage());
                        }
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Formatted Disk Capacity = " + formattedDiskCapacity);
                        // This overwrites the field even when the conversion above failed.
                        arrayRawCapacity = formattedDiskCapacity;
                    }//Array capacity check - Ends here
                    else
                    {
                        out.warning("[ PureStorageSSHDataCollector - fetchDisk ] " +
                                "We have come across a peculiar name for a disk = "+key);
                    }//We have come across a peculiar row
                }//Try block so that one bad row does not stop the other disks
                catch(Exception e)
                {
                    out.warning("[ PureStorageSSHDataCollector - fetchDisk ] " +
                            "Exception while constructing the Disk ManagedObjectComponent. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }//End of While Loop - For each disk iterations
        }
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Map is null from puredrive list --csv --total Command");
        }
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] "+
            "Component Map = "+componentMap);
        return componentMap;
    }

    /**
     * Fetches the volume related data for the Pure Storage Server.
     * To get the volume information, multiple commands are fired. We need to club the information then or
     * add the required information to the existing map.
     *  Commands Fired
     *  1. purevol list --csv
     *  2. purevol list --space --total --csv
     *  3. puremonitor --csv --size --total
     */
    private Map<String, ComponentModel> fetchVolume() throws Exception {

        /*
            purevol list --csv
        */
        List<String> cmds = new ArrayList<String>();
        // All three commands go in one getResponse call. Each result is then read by its exact
        // command text (lines 296 and 341), so these strings must match those lookups.
        cmds.add("purevol list --csv");
        cmds.add("purevol list --space --total --csv");
        cmds.add("puremonitor --csv --size --total");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Command List = " + cmds);
        Map<String, String> allCmdsResp = sshConnector.getResponse(cmds);
        String volumeListRAWOutput = allCmdsResp.get("purevol list --csv");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume List = " + volumeListRAWOutput);
        Map<String, Object> volumeListFormattedOutput = null;
        if (volumeListRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_LIST_HEADERS);
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_HEADERS[0]);
            // As with the other two parses below, any parse exception is thrown out of fetchVolume
            // rather than handled here.
            volumeListFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeListRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "purevol list --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume List Formatted Output = " + volumeListFormattedOutput);

        /*
            purevol list --space --total --csv
        */
        String volumeSpaceListRAWOutput = allCmdsResp.get("purevol list --space --total --csv");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume List With Space RAW = " + volumeSpaceListRAWOutput);
        Map<String, Object> volumeSpaceListFormattedOutput = null;
        if (volumeSpaceListRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list --space --total --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS);
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[0]);
            volumeSpaceListFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeSpaceListRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "purevol list --space --total --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume List With Space Formatted Output = " + volumeSpaceListFormattedOutput);

        String volumeStatsRAWOutput = allCmdsResp.get("puremonitor --csv --size --total");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume Stats Raw Output = " + volumeStatsRAWOutput);
        Map<String, Object> volumeStatsFormattedOutput = null;
        if (volumeStatsRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "puremonitor --csv --size --total");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_STATS_HEADERS);
            // The key column is taken from VOLUME_LIST_HEADERS, not VOLUME_STATS_HEADERS, so the
            // stats rows are keyed by that column name.
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_HEADERS[0]);
            volumeStatsFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeStatsRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "puremonitor --csv --size --total is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume Stats Formatted Output = " + volumeStatsFormattedOutput);

        //Construct Volume ComponentModel using all the 3 commands
        Map<String, ComponentModel> finalVolumeMap = null;
        // Any of the three formatted outputs may be null at this point.
        try {
            finalVolumeMap = buildVolumeInformation(volumeListFormattedOutput, volumeSpaceListFormattedOutput, volumeStatsFormattedOutput);
        } catch (Exception e) {
            out.warning("[ PureStorageVolume - fetchVolume ] Exception while constructing Volume " +
                    "Component Map for Volume List = " + volumeListFormattedOutput + ". Volume Space List = " + volumeSpaceListFormattedOutput +". Volume Stats List = "+volumeStatsFormattedOutput+". " +
                    "Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume Information :\n" + finalVolumeMap);
        // Returns null if buildVolumeInformation threw, unlike fetchSnapshot and fetchDisk, which
        // return an empty map when they have no data.
        return finalVolumeMap;
    }
}
