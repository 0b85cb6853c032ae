package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;
import com.adventnet.san.utils.SANUtil;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Turns the CSV output of two array CLI commands into component maps keyed by managed-object name.
 * sshConnector and parser must be assigned before either fetch runs. arrayMOName is copied into
 * every component as PARENT_NAME, with the value it holds at call time; its initial value is null.
 */
public class PureStorageSSHDataCollector 
{
    private static Logger out;
    private CLIHelper sshConnector;
    private CLIParser parser;
	private String arrayMOName = null;
	private Properties hwStateProps = null;


    static {
        PureStorageSSHDataCollector.out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());
    }
	

	/**
	 * Runs the hardware listing, rebuilds hwStateProps, and returns one component per row that has
	 * a valid hardware name. SSH errors from getResponse propagate to the caller. Parse and
	 * per-row errors are logged and swallowed.
	 */
	private Map<String, ComponentModel> fetchHardware() throws Exception
    {
	    // Rebuilt on each call, so states from an earlier run never linger. It ends up holding
	    // name to status for rows that pass the name check and have a non-null status.
	    this.hwStateProps = new Properties();
       
        List<String> cmds = new ArrayList<String>();
        cmds.add("purehw list --all --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Command List = " + cmds);
        
		final Map<String, String> hwListResp = this.sshConnector.getResponse(cmds);
        // The response map is keyed by the exact command text, so this lookup must match the
        // string added to cmds character for character.
        final String hwRawOutput = hwListResp.get("purehw list --all --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Hardware RAW Output = " + hwRawOutput);
        
     	Map<String, Object> hwFormattedOutput = null;
		if (hwRawOutput != null) {
         	final Properties parserRule = new Properties();
            parserRule.put("command", "purehw list --all --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.HW_LIST_HEADERS);
            // The first header is the key column. The loop below reads that same column back as
            // the hardware name.
            parserRule.put("keyColumn", PureStorageConstants.HW_LIST_HEADERS[0]);
            try {
                hwFormattedOutput = this.parser.parseCLIResponse(new StringBuffer(hwRawOutput), parserRule);
            }
            catch (ArrayIndexOutOfBoundsException aiofbe) {	
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Array Index Out Of Bound Exception while parsing the output for command = purehw list --all --csv. Message = " + aiofbe.getMessage());
    			aiofbe.printStackTrace();
    		}
    		catch (Exception e2) {
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Exception while parsing the output for commands = purehw list --all --csv. Message = " + e2.getMessage());
    			e2.printStackTrace();
    		}
        }
     	else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Output for command - purehw list --all --csv is null");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Hardware Formatted Output = " + hwFormattedOutput);
		
		// Never null. It is empty when the command gave no output, parsing failed, or every row
		// was skipped.
		final Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
		if (hwFormattedOutput != null) {
	        // HashMap key order is unspecified, so components are built in no particular order.
	        for (final Object key : hwFormattedOutput.keySet()) {
				// Guards each row separately, so one bad row does not lose the others. The
				// component is put into componentMap only as the last step, so a row that throws
				// never appears half-filled.
				try {
                	final ManagedObjectComponent cmc = new ManagedObjectComponent();
	                cmc.setComponentName("PureStorageHardware");
    		        final String skey = (String)key;
        	        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Key = " + skey);
        	        		
					// Rows whose key fails the name check are logged and skipped without adding a
					// component.
					if ((skey != null) && PureStorageUtil.isValidHardwareName(skey)) { 
						@SuppressWarnings("unchecked")
						final HashMap<String, Object> hwMap = (HashMap<String, Object>)hwFormattedOutput.get((Object)skey);
					    final Map<String, Object> hwProps = cmc.getPropertyMap();
					    
				        final String name = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[0]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Name = " + name);
		        		// The managed-object name is also the key in componentMap, so two rows
		        		// with the same name leave only the later one. For example, name "X1"
		        		// gives "PureStorageHardware_X1". A null name appends as
		        		// "PureStorageHardware_null".
		        		final StringBuffer hwMOName = new StringBuffer("PureStorageHardware_").append(name);
					    final String status = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[1]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Status = " + status);
				        if (status != null) {
				        	// Properties rejects null keys and values, so a null status is skipped
				        	// here. A null name throws instead, and the row catch drops that row.
				        	this.hwStateProps.setProperty(name, status);
				        }
				        final String identify = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[2]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Identify = " + identify);
				        final String slot = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[3]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Slot = " + slot);
				        final String index = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[4]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Index = " + index);
				        final String speed = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[5]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Speed = " + speed);
				        final String temperature = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[6]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Temperature = " + temperature);
				        final String type = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[7]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Type = " + type);
				        final String handle = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[8]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Handle = " + handle);
				        final String parent = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[9]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Parent = " + parent);

				        
				        // HW_PROPS slots 0 to 9 follow the same order as the HW_LIST_HEADERS
				        // columns read above. Slot 10 carries the managed-object name.
				        hwProps.put(PureStorageConstants.HW_PROPS[0], name);
				        hwProps.put(PureStorageConstants.HW_PROPS[1], SANUtil.sanitizeString(status));
				        hwProps.put(PureStorageConstants.HW_PROPS[2], SANUtil.sanitizeString(identify));
				        hwProps.put(PureStorageConstants.HW_PROPS[3], slot);
				        hwProps.put(PureStorageConstants.HW_PROPS[4], index);
						hwProps.put("PARENT_NAME", this.arrayMOName);
						// new BigInteger throws NumberFormatException on anything but an optional
						// sign and digits, such as "1.5". The trim is only used for the blank
						// test, so " 10" also throws. That exception drops the whole row through
						// the catch below. A value like "007" is stored as "7".
						if (speed != null && !speed.trim().equals("")) {
							hwProps.put(PureStorageConstants.HW_PROPS[5], new BigInteger(speed).toString());
						}
						else {
		    				PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] " + PureStorageConstants.HW_PROPS[5] + " is null");
						}
						if (temperature != null && !temperature.trim().equals("")) {
							hwProps.put(PureStorageConstants.HW_PROPS[6], new BigInteger(temperature).toString());
						}
						else {
		    				PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] " + PureStorageConstants.HW_PROPS[6] + " is null");
						}
						hwProps.put(PureStorageConstants.HW_PROPS[7], PureStorageUtil.getHardwareType(type));
				        hwProps.put(PureStorageConstants.HW_PROPS[8], handle);
				        hwProps.put(PureStorageConstants.HW_PROPS[9], parent);
				        hwProps.put(PureStorageConstants.HW_PROPS[10], hwMOName.toString());
				        componentMap.put(hwMOName.toString(), cmc);
					}
					else {
						PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] We have come across a peculiar Hardware Name = " + skey);
					}
				}
				catch (Exception e) {
			   		PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Exception while constructing the Hardware ManagedObjectComponent. Message = " + e.getMessage());
	            	e.printStackTrace();
		        }
			}
		}
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware] Hardware Map is null from purehw list --all --csv Command");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Component Map = " + componentMap);
        return componentMap;
    }
	

	/**
	 * Unlike fetchHardware, rows here have no per-row guard. Only the individual conversions are
	 * caught. Anything else thrown inside the loop, such as a ClassCastException on the row map,
	 * leaves the method and discards every host group.
	 */
	private Map<String, ComponentModel> fetchHostGroup() throws Exception
    {
		final List<String> cmds = new ArrayList<String>();
        cmds.add("purehgroup list --space --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Command List = " + cmds);
        
		final Map<String, String> hostGroupListResp = this.sshConnector.getResponse(cmds);
        final String hostGroupRawOutput = hostGroupListResp.get("purehgroup list --space --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group RAW Output = "
        		+ hostGroupRawOutput);
        
        Map<String, Object> hostGroupFormattedOutput = null;
		if (hostGroupRawOutput != null) {
         	final Properties parserRule = new Properties();
            parserRule.put("command", "purehgroup list --space --csv");
            parserRule.put("format", "csv");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.HOST_GROUP_LIST_HEADERS);
            // The first header is the key column. The loop then uses each map key directly as the
            // host group name instead of reading a column.
            parserRule.put("keyColumn", PureStorageConstants.HOST_GROUP_LIST_HEADERS[0]);
            try {
                hostGroupFormattedOutput = this.parser.parseCLIResponse(new StringBuffer(hostGroupRawOutput), parserRule);
            }
            catch (Exception e) {
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while parsing the output for commands = purehgroup list --space --csv. Message = " + e.getMessage());
    			e.printStackTrace();
    		}
        }
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Output for command - purehgroup list --space --csv is null");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Formatted Output = "
				+ hostGroupFormattedOutput);
		
		// Never null. It is empty when the command gave no output or parsing failed.
		final Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
		if (hostGroupFormattedOutput != null) {
	        for (final Object key : hostGroupFormattedOutput.keySet()) {
	        	final ManagedObjectComponent cmc = new ManagedObjectComponent();
	  	        cmc.setComponentName("PureStorageHostGroup");
    	        // The row key is the name itself. A non-String key throws ClassCastException here,
    	        // outside any catch.
    	        final String name = (String)key;
    	        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Name = " + name);
        		final StringBuffer hostGroupMOName = new StringBuffer("PureStorageHostGroup_").append(name);
				@SuppressWarnings("unchecked")
				final HashMap<String, Object> hostGroupMap = (HashMap<String, Object>)hostGroupFormattedOutput.get((Object)name);
			    final Map<String, Object> hostGroupProps = cmc.getPropertyMap();

                final String size = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[1]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Size = " + size);
            	// Each conversion has its own try, so a value that fails to convert leaves only
            	// that one field null. The others are still filled.
            	String formattedSize = null;
        		try {
					formattedSize = PureStorageUtil.convertCapacityToGB(size);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Size = "
							+ size + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Size = " + formattedSize);
                final String thinProvisioning = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[2]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Thin Provisioning = "
            			+ thinProvisioning);
            	String formattedThinProvisioning = null;
        		try {
        			formattedThinProvisioning = PureStorageUtil.convertDecimalToPercentage(thinProvisioning);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Thin Provisioning Percent = "
							+ thinProvisioning + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Thin Provisioning = "
                		+ formattedThinProvisioning);
                final String dataReduction = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[3]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Data Reduction = "
            			+ dataReduction);
            	String formattedDataReduction = null;
        		try {
        			formattedDataReduction = PureStorageUtil.convertRatioToDecimal(dataReduction);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Data Reduction Ratio = "
							+ dataReduction + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Data Reduction = "
                		+ formattedDataReduction);
                final String totalReduction = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[4]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Total Reduction = "
            			+ totalReduction);
            	String formattedTotalReduction = null;
        		try {
        			formattedTotalReduction = PureStorageUtil.convertRatioToDecimal(totalReduction);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Total Reduction Ratio = "
							+ totalReduction + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Total Reduction = "
                		+ formattedTotalReduction);
                final String volumes = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[5]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Volumes = "
                		+ volumes);
            	String formattedVolumes = null;
        		try {
        			formattedVolumes = PureStorageUtil.convertCapacityToGB(volumes);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Volumes = "
							+ volumes + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Volumes = "
                		+ formattedVolumes);
                final String snapshots = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[6]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Snapshots = "
                		+ snapshots);
            	String formattedSnapshots = null;
        		try {
        			formattedSnapshots = PureStorageUtil.convertCapacityToGB(snapshots);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Snapshots = "
							+ snapshots + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Snapshots = "
                		+ formattedSnapshots);
                final String total = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[7]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Total = "
                		+ total);
            	String formattedTotal = null;
        		try {
        			formattedTotal = PureStorageUtil.convertCapacityToGB(total);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Total = "
							+ total + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Total = "
                		+ formattedTotal);
                
		        // Null converted values are left out of the property map instead of being stored
		        // as null. Only the name, the managed-object name and PARENT_NAME are always put.
		        hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], name);
		        if (formattedSize != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[1], formattedSize);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[1] + " is null");
		        }
		        if (formattedThinProvisioning != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[2], formattedThinProvisioning);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[2] + " is null");
		        }
		        if (formattedDataReduction != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[3], formattedDataReduction);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[3] + " is null");
		        }
		        if (formattedTotalReduction != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[4], formattedTotalReduction);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[4] + " is null");
		        }
		        if (formattedVolumes != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[5], formattedVolumes);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[5] + " is null");
		        }
		        if (formattedSnapshots != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[6], formattedSnapshots);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[6] + " is null");
		        }
		        if (formattedTotal != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[7], formattedTotal);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[7] + " is null");
		        }
		        hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[8], hostGroupMOName.toString());
				hostGroupProps.put("PARENT_NAME", this.arrayMOName);
				
				// A host group without any capacity figures is left out
				if (formattedTotal == null && formattedSize == null && formattedVolumes == null) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] " + "Size, Total, Volumes are null. Hence excluding this Host Group");
				}
				else {
		        	// All properties are filled before this check. A host group excluded here is
		        	// simply discarded along with its component.
		        	componentMap.put(hostGroupMOName.toString(), cmc);
				}

			}
		}
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Map is null from purehgroup list --space --csv Command");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Component Map = " + componentMap);
		return componentMap;
    }
	

}
