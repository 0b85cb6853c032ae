/*
 * Static helpers that connect to a storage array over CIM, read its instances into Properties maps
 * and keep the array's disk-drive, storage-volume and storage-pool rows in the database in step
 * with what the array reports. Callers open a client with createCIMClient, collect instance lists
 * and call updateDiskDrives, updateStorageVolume or updateStoragePool with the names currently on
 * the array. Each update method compares those names, as resync keys, with a static per-array key
 * cache. It adds rows and adjusts the Raid totals for new items, refreshes status for known ones,
 * deletes rows for vanished ones and raises events through generateStatusEvent, then stores the
 * new keys in the cache. Smaller helpers normalize names, capacities, WWNs and CIM status codes
 * for these flows.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class  IBMESSArrayUtil {
	/**
	 * Shared logger for every static method; failures are logged at warning level and swallowed
	 * almost everywhere, so callers see defaults or null rather than exceptions.
	 */
	static Logger out = Logger.getLogger(IBMESSArrayUtil.class.getName());

    /**
     * Loads the per-model SMI property file that maps logical class-name keys to CIM class names,
     * as used by getStringValuePropsList; returns null for a null model, a missing file or a read
     * error.
     */
    public static Properties getModelSmiProps(String model) {
        if (model != null) {
            // For model "X" the file is <rootDir>/conf/XSmi.properties, so the model string must
            // match the file name prefix exactly, including case.
            String smifile = PureUtils.rootDir + File.separator + "conf" + File.separator + model+"Smi.properties";
            out.fine("SMI FILE :: " +smifile );
            Properties properties = null;
            FileInputStream fis = null;
            File f = new File(smifile);
            try {
                Properties proxyprops = new Properties();
                // A missing file is not an error here: properties stays null, so callers get null
                // rather than an empty Properties.
                if (f.exists()) {
                    fis = new FileInputStream(f);
                    proxyprops.load(fis);
                    // Assigned only after load completes, so an IOException part-way through still
                    // yields null instead of a partly filled map.
                    properties = proxyprops;
                }
            } catch (IOException exp) {
                out.warning("Exception while processing " + smifile + " : " + exp.getMessage());
                out.throwing("getModelSmiProps", exp.getMessage(), exp);
            } finally {
                // Closes the stream on every path, including the exception path; a failure while
                // closing is deliberately ignored.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException exp) {
                    //ignored
                }
            }
            return properties;
        }

        return null;
    }
    
	
	/**
	 * Looks up the credential entry for an array address in the shared credentials file and
	 * returns its parts; returns null for a null address, a missing file, a missing key or a read
	 * error.
	 */
	public  static String[] getUserNameAndPassword(String mainip) {
		// The file lives under <rootDir>/wbemservices/conf and is reread on every call, so edits
		// take effect without a restart.
		String credenFile = PureUtils.rootDir + File.separator + "wbemservices" + File.separator + "conf" +File.separator + "smicredentials.properties";
		if (mainip != null) {
			FileInputStream fis = null;
			File f = new File(credenFile);
			try {
				Properties smiProps = new Properties();
				if (f.exists()) {
					fis = new FileInputStream(f);
					smiProps.load(fis);
					// The lookup key is the address string exactly as passed in, with no trimming
					// or normalization.
					String smiProp = smiProps.getProperty(mainip);
					if (smiProp == null) {
						return null;
					}
					// The value is split on every underscore: "a_b" gives {"a","b"}, but "a_b_c"
					// gives three elements, so callers that read index 0 and 1 get only the first
					// two parts.
					String[] propsArr = smiProp.split("_");
					return propsArr;
				}
			} catch (IOException exp) {
				out.info("Exception while processing smicredentials.properties " + exp.getMessage());
				out.throwing("IBMESSArrayUtil", "getUserNameAndPassword", exp);
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (IOException exp) {
					//ignored
				}
			}
		}
		return null;
	}

    /**
     * Opens a CIM client, first over HTTPS and, if a probe call fails, over the plain address with
     * the given namespace and the cim-xml protocol; exceptions from building the first client
     * propagate to the caller.
     */
    public static CIMClient createCIMClient(String ipAddress, String namespace, String username, String password) throws Exception {
        out.fine(" ipAddress : " + ipAddress + " namespace : " + namespace + " username : " + username);
        int timeout = 20000;
        CIMClient client = null;
        // The HTTPS path uses fixed port 5989 and a fixed namespace path, so the namespace
        // argument is ignored on this branch.
        String uri = "https://" + ipAddress + ":5989/root/ibm";
        CIMNameSpace ns = new CIMNameSpace(uri);
        out.info("CIMNameSpace : " + ns);
        out.fine("CIM NameSpace Params : Host " + ns.getHost() + " Port : " + ns.getPort() + " Scheme : " + ns.getScheme() + " NameSpace : " + ns.getNameSpace());
        out.fine("User name : " + username);
        UserPrincipal principal = new UserPrincipal(username);
        PasswordCredential credential = new PasswordCredential(password);
        client = new CIMClient(ns, principal, credential);
        try {
            // Probe only: the enumeration result is discarded and the call exists to find out
            // whether the HTTPS client can actually talk to the array.
            client.enumerateInstances(new CIMObjectPath("IBMTSESS_StorageSystem"), true, false);
        } catch (Exception e) {
            out.warning("Client NULL for HTTPS Comm.." + ipAddress);
            out.warning("Exception while trying to connect via https " + e.getMessage());
            // The fallback client is returned without any probe of its own, so a failure there
            // shows up only on the caller's first real request.
            CIMNameSpace ns1 = new CIMNameSpace(ipAddress, namespace);
            client = new CIMClient(ns1, principal, credential, "cim-xml");
        }
        return client;
    }

    /**
     * Trims and replaces each run of spaces with one underscore, e.g. "  My  SAN " becomes
     * "My_SAN"; null is returned unchanged.
     */
    public static String getSanName(String name) {
        if (name != null) {
            name = name.trim();
            name = name.replaceAll("[ ]+", "_");
        }
        return name;
    }

    public static String getLeadingName(String nameString, String postfix) {
        return getLeadingName(nameString, postfix, true);
    }

    /**
     * Returns the text before the first occurrence of postfix, trimmed and, when fillSpaces is
     * true, with space runs turned into underscores; e.g. "Disk 01 GB" with "GB" gives "Disk 01"
     * then "Disk_01".
     */
    public static String getLeadingName(String nameString, String postfix, boolean fillSpaces) {
        if (nameString != null && postfix != null) {
            String name = null;
            int postfixPos = nameString.indexOf(postfix);
            if (postfixPos != -1) {
                name = nameString.substring(0, postfixPos);
            } else {
                name = nameString;
            }
            name = name.trim();
            if (fillSpaces) {
                name = name.replaceAll("[ ]+", "_");
            }
            return name;
        }
        // With a null input or a null postfix the input comes back untouched, not even trimmed.
        return nameString;
    }

    public static String getTrailingName(String nameString, String prefix) {
        return getTrailingName(nameString, prefix, true);
    }

    /**
     * Mirror of getLeadingName: keeps the text after the first occurrence of prefix, e.g. "Pool: A
     * 1" with "Pool:" gives " A 1", then "A 1", then "A_1".
     */
    public static String getTrailingName(String nameString, String prefix, boolean fillSpaces) {
        if (nameString != null && prefix != null) {
            String name = null;
            int prefixPos = nameString.indexOf(prefix);
            if (prefixPos != -1) {
                name = nameString.substring(prefixPos + prefix.length(), nameString.length());
            } else {
                name = nameString;
            }
            name = name.trim();
            if (fillSpaces) {
                name = name.replaceAll("[ ]+", "_");
            }
            return name;
        }
        return nameString;
    }

    public static String getMiddleName(String nameString, String prefix, String postfix) {
        return getMiddleName(nameString, prefix, postfix, true);
    }

    /**
     * Cuts at the postfix first and then searches for the prefix only in what is left, so a prefix
     * that appears after the postfix is not found; e.g. "[a b]" with "[" and "]" gives "[a_b" then
     * "a_b".
     */
    public static String getMiddleName(String nameString, String prefix, String postfix, boolean fillSpaces) {
        if (nameString != null && prefix != null && postfix != null) {
            // Spaces are already replaced by underscores in this first step, before the prefix is
            // searched for in the second.
            String tmpVal = getLeadingName(nameString, postfix, fillSpaces);
            tmpVal = getTrailingName(tmpVal, prefix, fillSpaces);
            if (tmpVal != null) {
                return tmpVal;
            }
        }
        return nameString;
    }

    /**
     * Returns the first non-empty run of text between double-quote characters, e.g. "\"abc\""
     * gives abc; a string made only of quotes has no tokens and comes back unchanged.
     */
    public static String getFirstValueStr(String nameString) {
        StringTokenizer st = new StringTokenizer(nameString, "\"");
        while (st.hasMoreTokens()) {
            String tmpStr = st.nextToken();
            if (tmpStr != null && tmpStr.length() > 0) {
                return tmpStr;
            }
        }
        return nameString;
    }

    /**
     * Splits parseStr into the pieces that each start at an occurrence of prefixString; an
     * instance method, unlike most helpers here.
     */
    public String[] getInfoStrings(String parseStr, String prefixString) {
        if (parseStr.indexOf(prefixString) != -1) {
            // A marker is placed in front of every occurrence and the string is then split on that
            // marker; replaceAll takes the prefix as a regular expression, so regex metacharacters
            // in it change the matching.
            String tmpParseStr = parseStr.replaceAll(prefixString, "OPSTOR-" + prefixString);
            String[] tmpInfoStrings = tmpParseStr.split("OPSTOR-");
            ArrayList infoStrList = new ArrayList();
            for (int i = 0; i < tmpInfoStrings.length; i++) {
                // Dropping pieces without the prefix removes the text before the first occurrence:
                // "xA1A2" with "A" becomes "x","A1","A2" and the result is {"A1","A2"}.
                if (tmpInfoStrings[i].indexOf(prefixString) != -1) {
                    infoStrList.add(tmpInfoStrings[i]);
                }
            }
            String[] infoStrings = new String[infoStrList.size()];
            for (int i = 0; i < infoStrList.size(); i++) {
                infoStrings[i] = (String) infoStrList.get(i);
            }
            return infoStrings;
        }

        // Null, not an empty array, when the prefix does not occur at all.
        return null;
    }

    /**
     * Drops the fraction of the GB value, divides by 1024 and truncates to three decimals: 1000 GB
     * gives 0.9765625, then 976, then 0.976 TB.
     */
    public static double convertCapacityInGBToTB(double raidCapacity) {
        long raidCapacityInGB = (long) raidCapacity;
        double tbSize = raidCapacityInGB / 1024.0;
        long tmpSize = (long) (tbSize * 1000);
        tbSize = tmpSize / 1000.0;
        return tbSize;
    }

    /**
     * Parses a whole number of MB and truncates the GB result to three decimals: "1500" gives
     * 1.46484375, then 1464, then 1.464; null or a non-numeric string gives 0.
     */
    public static double convertCapacityInMBToGB(String diskCapacityInMB) {
        try {
            if (diskCapacityInMB == null) {
                return 0;
            }
            long diskCapacity = Long.parseLong(diskCapacityInMB);
            double gbSize = diskCapacity / 1024.0;
            long tmpSize = (long) (gbSize * 1000);
            gbSize = tmpSize / 1000.0;
            return gbSize;
        } catch (Exception e) {
            out.warning(e.getMessage());
            out.throwing("IBMESSArrayUtil", e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Reads strings such as "500 GB" or "1500 MB" into GB: "500 GB" gives 500.0 and "1500 MB"
     * gives 1.464; text with neither unit, or that fails to parse, gives 0.
     */
    public static double getCapacityInGB(String diskCapacity) {
        double gbSize = 0;
        try {
            if (diskCapacity != null) {
                // GB is tested before MB, and the number is taken from before the first unit
                // match, with space runs turned into underscores, so "1 2 GB" fails to parse and
                // yields 0.
                if (diskCapacity.indexOf("GB") != -1) {
                    diskCapacity = getLeadingName(diskCapacity, "GB");
                    gbSize = Double.parseDouble(diskCapacity);
                } else if (diskCapacity.indexOf("MB") != -1) {
                    diskCapacity = getLeadingName(diskCapacity, "MB");
                    gbSize = convertCapacityInMBToGB(diskCapacity);
                }
            }
        } catch (Exception e) {
            out.warning(e.getMessage());
            out.throwing("IBMESSArrayUtil", e.getMessage(), e);
        }
        return gbSize;
    }

    /**
     * Normalizes a WWN to lowercase byte pairs separated by single spaces; null or "NotAvailable"
     * input gives "NotAvailable".
     */
    public static String getFormattedWwnString(String wwn) {
        if (wwn != null && !wwn.equals("NotAvailable")) {
            String formattedWwnString = wwn;
            // Colon-separated form: each colon becomes a space, e.g. "AA:BB" becomes "aa bb".
            if (wwn.indexOf(":") != -1) {
                formattedWwnString = wwn.replaceAll(":", " ");
            } else if (wwn.indexOf(" ") == -1 && wwn.length() > 2) { //No I18N
                StringBuffer sb = new StringBuffer(wwn);
                // Each insert lengthens the buffer by one, so i skips three places to reach the
                // next pair boundary: "1a2b3c" gets spaces at 2 and 5 and becomes "1a 2b 3c".
                for (int i = 2; i < sb.length(); i++) {
                    sb = sb.insert(i, (char) ' ');
                    i++; //ignore next
                    i++;
                }
                formattedWwnString = sb.toString();
            }
            formattedWwnString = formattedWwnString.toLowerCase();
            return formattedWwnString;
        }
        return "NotAvailable";
    }
    
     /**
      * Returns the first element of the ArrayList stored under key, or "NotAvailable" when the key
      * is absent, the list is empty or the element is null; a value under key that is not an
      * ArrayList throws ClassCastException.
      */
     public  String getFirstListValueForKey(Properties props, String key) {
        String result = "NotAvailable";
        ArrayList tmpList = null;
        tmpList = (ArrayList)props.get(key);

        if (tmpList != null && tmpList.size() > 0) {
            String tmpResult = (String) tmpList.get(0);
            if (tmpResult != null) {
                result = tmpResult;
            }

        }
        
        return result;
    }


    /**
     * Reads one property of an already fetched instance as its string form, or "NotAvailable" when
     * the property is missing or holds a null value.
     */
    public static String getStringValue(CIMInstance cimInst, String propKey) {
        CIMProperty prop = cimInst.getProperty(propKey);
        if ((prop != null) && (!prop.getValue().isNull())) {
            return prop.getValue().toString();
        } else {
            out.warning("propKey is NULL/ Not Available : " + propKey + " : Processing Terminated");
        }

        return "NotAvailable";
    }

    /**
     * Single-property wrapper over getFirstStringValueProps; because that method falls back to an
     * unmatched instance, the value may come from an instance whose keys did not match.
     */
    public static String getFirstStringValue(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String propName) {

        if (propName != null) {
            String[] propNames = new String[] { propName };
            Properties props = getFirstStringValueProps(client, smiProps, classNameKey, keyPropNames, keyPropValues , propNames );
            out.fine("SMIArray Util :: getFirstStringValue :: props ::" +props);
            // Any null along the way, whether name, map or value, ends in "NotAvailable" rather
            // than null.
            if (props != null) {
                String value = props.getProperty(propName);
                if (value != null) {
                    return value;
                } else {
                    out.warning("NULL Value for : " + propName);
                }
            }

        } else {
            out.warning("NULL PropName : " + propName);
        }

        return "NotAvailable";
    }

    /**
     * Returns the first matching instance's map and, if none match, the first instance's map with
     * no key match at all; each pass enumerates the class again through the client.
     */
    public static Properties getFirstStringValueProps(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
        ArrayList list = getStringValuePropsList(client, smiProps, classNameKey, keyPropNames, keyPropValues, propNames);
        out.fine("SmiArray Util List :: "+list);
        if ((list != null) && (list.size() > 0)) {
            if (list.size() > 1) {
                // Several matches are only logged; the first in enumeration order wins.
                out.warning("Multiple Matching Instances present . Taking only first Instance : " + classNameKey);
            }
            return (Properties) list.get(0);
        } else { //If no Props are matched with the key prop names we will try with the First Instance
            out.warning("No Props Available. Try First Instance props without match : " + classNameKey);
            // Passing null key arrays makes the list method skip key matching, so every instance
            // of the class qualifies.
            list = getStringValuePropsList(client, smiProps, classNameKey, null, null, propNames);
            if ((list != null) && (list.size() > 0)) {
                if (list.size() > 1) {
                    out.warning("Multiple Instances present without match . Taking only first Instance : " + classNameKey);
                }
                return (Properties) list.get(0);
            } else {
                out.warning("No Instance Props Available even without match: " + classNameKey);
            }
        }
        return null;
    }

    /**
     * Enumerates the CIM class that smiProps names under classNameKey and returns one Properties
     * per instance whose key properties all match, each holding every requested property; null
     * when the class is unmapped, has no instances or any exception occurs.
     */
    public static ArrayList getStringValuePropsList(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
        try {
            ArrayList resultPropsList = new ArrayList();
            // classNameKey is a key into the model properties, not a CIM class name; the real
            // class name comes from the SMI file.
            String className = smiProps.getProperty(classNameKey);
            out.fine("Class Name Key :: "+className);
            if (className != null) {
                Enumeration en = client.enumerateInstances(new CIMObjectPath(className), true, false);
                if (en != null && (en.hasMoreElements())) {
                    out.info("Instances Available for : " + className);
                    out.fine("Enumerating Instances for : " + className + " : " + en);
                    while (en.hasMoreElements()) {
                        Properties resultProps = new Properties();
                        CIMInstance cimInst = (CIMInstance) en.nextElement();
                        out.fine("Instance : " + cimInst);
                        if (keyPropNames != null) {
                            int keyMatchedCount = 0;
                            // The counter doubles as the match count: it stops at the first
                            // mismatch or missing key, so it reaches keyPropNames.length only when
                            // every key matched.
                            for (; keyMatchedCount < keyPropNames.length; keyMatchedCount++) {
                                String keyPropName = keyPropNames[keyMatchedCount];
                                // keyPropValues must be parallel to keyPropNames and at least as
                                // long; a shorter array throws inside the try and the whole call
                                // returns null.
                                String keyPropValue = keyPropValues[keyMatchedCount];
                                CIMProperty keyProp = cimInst.getProperty(keyPropName);
                                if (keyProp != null && (!keyProp.getValue().isNull())) {
									String tmpKeyPropValue = keyProp.getValue().toString().trim();
									out.fine("tmpKeyPropValue "+tmpKeyPropValue);
                                    // Compared with the trimmed string form of the property value,
                                    // with quotes left in; callers therefore wrap string keys in
                                    // double quotes, e.g. "\"" + name + "\"".
                                    if (tmpKeyPropValue.equals(keyPropValue)) {
                                        out.fine("Matched  : " + keyPropName + "  : " + keyPropValue); //No AutoTranslation 

                                    } else {
                                        out.warning(keyPropName + "  : " + keyPropValue + " Does Not Match : " + tmpKeyPropValue + " Try Next Inst"); //No AutoTranslation 
                                        break;
                                    }
                                } else {
                                    out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst"); //No AutoTranslation 
                                    break;
                                }
                            }
                            // All-or-nothing: one failed key skips the instance entirely, while an
                            // empty key array lets every instance through.
                            if (keyMatchedCount != keyPropNames.length) {
                                out.fine("All Keys are not matched. Try next instance"); //No AutoTranslation 
                                continue;
                            } else {
                                out.fine("All Keys are matched for instance"); //No AutoTranslation 
                            }

                        } else {
                            out.fine("Skip Key Match");
                        }

                        // Every requested name is always present in the result map, set to
                        // "NotAvailable" when the instance lacks it, so callers test for that
                        // string rather than null.
                        for (int i = 0; i < propNames.length; i++) {
                            String propName = propNames[i];
                            CIMProperty prop = cimInst.getProperty(propName);
                            if ((prop != null) && (prop.getValue() != null) && (!prop.getValue().isNull())) {
                                String propValue = prop.getValue().toString().trim();
                                // Keeps only the first quoted token of the value, which strips the
                                // surrounding quotes from string values.
                                propValue = getFirstValueStr(propValue);
                                out.fine("propKey : " + propName + " is Present Value : " + propValue);
                                resultProps.setProperty(propName, propValue);
                            } else {
                                out.warning("propKey is NULL/ Not Available : " + propName);
                                resultProps.setProperty(propName, "NotAvailable");
                            }
                        }
                        resultPropsList.add(resultProps);
                    }
                   // Returned even when empty: an empty list means instances existed but none
                   // matched, while null means none existed or the lookup failed.
                   return resultPropsList;
                } else {
                    out.warning("No Instances available for : " + className);
                }
            } else {
                out.warning("classNameValue not set in smiModelProps : " + className);
            }
        } catch (Exception e) {
            out.warning("Exception : " + e.getMessage());
            out.throwing("Exception ", e.getMessage(), e);
        }
        return null;
    }
    
    /**
     * Same key matching and property extraction as the client-based overload, but over an instance
     * list already fetched, so one enumeration can serve many lookups.
     */
    public static ArrayList getStringValuePropsList(ArrayList instanceList, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
        try {
            ArrayList resultPropsList = new ArrayList();
            // Unlike the client overload, no instances gives an empty list here; null comes back
            // only after an exception.
            if(instanceList == null || instanceList.isEmpty()) {
                out.warning("No Instances Available ");
                return resultPropsList;
            }
            else {
                for (int instcnt = 0; instcnt < instanceList.size(); instcnt++) {                
                    Properties resultProps = new Properties();
                    CIMInstance cimInst = (CIMInstance)instanceList.get(instcnt);
                    out.fine("Instance : " + cimInst);
                    if (keyPropNames != null) {
                        int keyMatchedCount = 0;
                        for (; keyMatchedCount < keyPropNames.length; keyMatchedCount++) {
                            String keyPropName = keyPropNames[keyMatchedCount];
                            String keyPropValue = keyPropValues[keyMatchedCount];
                            CIMProperty keyProp = cimInst.getProperty(keyPropName);
                            if (keyProp != null && (!keyProp.getValue().isNull())) {
                                String tmpKeyPropValue = keyProp.getValue().toString().trim();
                                out.fine("tmpKeyPropValue "+tmpKeyPropValue);
                                out.fine("keyPropValue "+keyPropValue);
                                if (tmpKeyPropValue.equals(keyPropValue)) {
                                    out.fine("Matched  : " + keyPropName + "  : " + keyPropValue); //No AutoTranslation 
                                    
                                } else {
                                    out.warning(keyPropName + "  : " + keyPropValue + " Does Not Match : " +  tmpKeyPropValue+ " Try Next Inst"); //No AutoTranslation 
                                    break;
                                }
                            } else {
                                out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst"); //No AutoTranslation 
                                break;
                            }
                        }
                        if (keyMatchedCount != keyPropNames.length) {
                            out.fine("All Keys are not matched. Try next instance"); //No AutoTranslation 
                            continue;
                        } else {
                            out.fine("All Keys are matched for instance"); //No AutoTranslation 
                        }
                        
                    } else {
                        out.fine("Skip Key Match");
                    }
                    
                    for (int i = 0; i < propNames.length; i++) {
                        String propName = propNames[i];
                        CIMProperty prop = cimInst.getProperty(propName);
                        if ((prop != null) && (prop.getValue() != null) && (!prop.getValue().isNull())) {
                            String propValue = prop.getValue().toString().trim();
                            propValue = getFirstValueStr(propValue);
                            out.fine("propKey : " + propName + " is Present Value : " + propValue);
                            resultProps.setProperty(propName, propValue);
                        } else {
                            out.warning("propKey is NULL/ Not Available : " + propName);
                            resultProps.setProperty(propName, "NotAvailable");
                        }
                    }
                    resultPropsList.add(resultProps);                
                }
                return resultPropsList;
            }
        } catch (Exception e) {
            out.warning("Exception : " + e.getMessage());
            out.throwing("Exception ", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Treats a missing key and the "NotAvailable" marker alike and returns defaultValue for both,
     * and also for null props.
     */
    public static String getStringValue(Properties props, String key,String defaultValue) {

        if (props != null) {
            String value = props.getProperty(key);
            if (value != null && !value.equals("NotAvailable")) {
                return value;
            }
        }

        return defaultValue;
    }

    /**
     * Tries each props/key pair in order and returns the first real value; when keysArr is shorter
     * than propsArr nothing is searched and defaultValue is returned.
     */
    public static String getStringValue(Properties[] propsArr, String[] keysArr,String defaultValue) {

        if ((propsArr != null) && (keysArr != null) && (keysArr.length >= propsArr.length)) {
            for (int i = 0; i < propsArr.length; i++) {
                Properties props = propsArr[i];
                String key = keysArr[i];
                if (props != null) {
                    String value = props.getProperty(key);
                    if (value != null && !value.equals("NotAvailable")) {
                        return value;
                    }
                }
            }
        }

        return defaultValue;
    }

    /**
     * Two-source shortcut: props1/key1 is tried before props2/key2.
     */
    public static String getStringValue(Properties props1, String key1, Properties props2, String key2, String defaultValue) {
        return getStringValue(new Properties[] { props1, props2 }, new String[] { key1, key2 }, defaultValue);
    }
    /**
     * Turns CIM operational status codes such as "{2,6}" into text, mapping codes 0 to 17 through
     * the table below; a null input or a non-numeric entry throws rather than returning a default.
     */
    public static String getOperStatus(String operStatusIndex){
		out.fine("Operational String Status Input :: " +operStatusIndex );
        String[] 	status = { "Unknown", "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error",
							"Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", 
							"Supporting Entity in Error", "Completed", "Power Mode"
							};
        String outstatus ="";
		// Braces are stripped and the list is split on commas, so "{2,6}" becomes "2" and "6".
		String[] indexArr = operStatusIndex.replace("{", "").replace("}", "").split(",");
		
    	for(int i=0;i<indexArr.length;i++)
		{		
			int operStatus=-1;		
			// Blank entries keep -1, and they, like out-of-range codes, are skipped by the range
			// check below.
			if(!indexArr[i].trim().equals(""))
          		operStatus = Integer.parseInt(indexArr[i].trim());
            if(operStatus<0 || operStatus>17){
				continue;
       	    }	
			// Each name is followed by a comma: "{2,6}" builds "OK,Error,".
			outstatus = outstatus+status[operStatus]+",";
		}
		// With a single entry every comma is removed, so "{3}" gives "Degraded"; lists of two or
		// more keep the trailing comma, e.g. "OK,Error,".
		if(indexArr.length==1)
			outstatus = outstatus.replaceAll(",","");
		// An empty result, e.g. from "{}" or only unknown codes, is reported as "OK".
		if(outstatus!=null && !outstatus.trim().equals(""))
        	return outstatus;
		else
			return "OK";
    }

	/**
	 * Case-insensitive substring test: any of dormant, quiesced, stopped, aborted or
	 * non-recoverable error marks the element unavailable; "Stopping" does not contain "stopped"
	 * and so stays available.
	 */
	public static boolean availabilityState(String operStatus){
		boolean available = true;
		String operStatusAvail = operStatus.toLowerCase();
		 if(operStatusAvail.indexOf("dormant") != -1 || operStatusAvail.indexOf("quiesced") != -1 || operStatusAvail.indexOf("stopped") != -1 || operStatusAvail.indexOf("aborted") != -1 || operStatusAvail.indexOf("non-recoverable error") != -1) {
				available = false;
         }
         return available;	
		
	}

    /**
     * Maps a numeric port type to a name: 0 and 1 map directly, 10 to 18 map to table entries 2 to
     * 10 (10 gives "N Port", 18 gives "G Port"), and everything else gives "Unknown".
     */
    public static String getPortType(String inputType) {
        String[] type = { "Unknown", "Other",
                "N Port", "NL Port", "F/NL Port", "Nx Port", "E Port", "F Port", "FL Port", "B Port", "G Port" };
        int portType = -1;
        // Null or blank input keeps -1 and so returns "Unknown"; non-numeric text throws
        // NumberFormatException.
        if (inputType != null && (!inputType.trim().equals(""))) { //No I18N
            portType = Integer.parseInt(inputType);
        }
        if (portType >= 0 && portType <= 1) {
            return type[portType];
        } else if (portType < 10 || portType > 18) {
            return "Unknown";
        }
        return type[portType - 8];
    }
    
    /**
     * Derives an event severity from a status string, where 5 means nothing alarming matched;
     * callers raise no event for a new drive at 5.
     */
    public static int getSeverityFromOperStatus(String status){
    	int severity=5;
    	String operStatus = status.toLowerCase();
    	
        // Order matters: "non-recoverable error" also contains "error", so it must be tested
        // before the severity 4 branch to get 1.
        if(operStatus.indexOf("lost communication")!=-1 || operStatus.indexOf("non-recoverable error")!= -1) 
			severity = 1;
		else if(operStatus.indexOf("stressed")!=-1||operStatus.indexOf("degraded")!=-1||(operStatus.indexOf("failure")!= -1 && operStatus.indexOf("predictive failure")== -1)||operStatus.indexOf("error")!= -1)
        	severity = 4;
		else if(operStatus.indexOf("dormant")!=-1||operStatus.indexOf("aborted")!=-1||operStatus.indexOf("no contact")!=-1||operStatus.indexOf("quiesced")!=-1)
	        severity = 3;
		else if(operStatus.indexOf("predictive failure")!= -1)
			severity = 2;		

		return severity;	
    }
    
      /**
       * Stages one SMIStorageVolume row in the given DataObject; nothing is written until the
       * caller passes the object to DataAccess.add.
       */
      public static void addStorageVolumeRow(DataObject storageVolumeObject,Object deviceId,String storageVolumeName,String accessList, String storageVolumeSpace,String storageVolumeOperationalStatus,String storageVolumePoolId) throws Exception{
      		
    	  	Row storageVolumeRow = new Row("SMIStorageVolume");
    	  	storageVolumeRow.set("DEVICE_ID", deviceId);
    	  	storageVolumeRow.set("VOLUME_NAME",storageVolumeName);
    	  	storageVolumeRow.set("ACCESS_LIST",accessList);
    		storageVolumeRow.set("VOLUME_SPACE", storageVolumeSpace);
    	  	storageVolumeRow.set("VOLUME_STATUS",storageVolumeOperationalStatus);
        	storageVolumeRow.set("VOLUME_STORAGEPOOLID",storageVolumePoolId);
        	storageVolumeObject.addRow(storageVolumeRow);
      }
    /**
     * Stages one SMIStoragePool row in the DataObject; like the other add helpers it does not
     * persist on its own.
     */
    public static void addStoragePoolRow(DataObject storagePoolObject,Object deviceId,String poolId,String poolName,String totalSpace,String remainingSpace,String primordial) throws Exception{
  		
		Row storagePoolRow = new Row("SMIStoragePool");
		storagePoolRow.set("DEVICE_ID",deviceId);
		storagePoolRow.set("POOL_ID",poolId);
	  	storagePoolRow.set("POOL_NAME"	,poolName);
	  	storagePoolRow.set("TOTAL_SPACE",totalSpace);
		storagePoolRow.set("REMAINING_SPACE", remainingSpace);
        storagePoolRow.set("PRIMORDIAL",primordial);
        storagePoolObject.addRow(storagePoolRow);
  }
    
	/**
	 * Stages the SMIDiskDrive row that links a disk name to its pool id; updateDiskDrives adds it
	 * next to the generic disk row in the same DataObject.
	 */
	public static void addSMIDiskDriveRow(DataObject smiDiskDriveObject,Object deviceId,String diskName,String poolId) throws Exception{

        Row smiDiskDriveRow = new Row("SMIDiskDrive");
        smiDiskDriveRow.set("DEVICE_ID",deviceId);
        smiDiskDriveRow.set("DISK_NAME",diskName);
	  	smiDiskDriveRow.set("POOL_ID"	,poolId);
        smiDiskDriveObject.addRow(smiDiskDriveRow);
	}
    
    
    	/**
    	 * Writes DISK_STATE for the row keyed by both the Raid id and the disk identifier; errors
    	 * are logged and swallowed, so the polling loop continues.
    	 */
    	public static void updateDiskDriveStatus(Long deviceId,String diskDrivePk,String operationalStatus) {
                try {
                    Hashtable keyColumn = new Hashtable();
                    keyColumn.put("RAID_ID", deviceId);
                    keyColumn.put("DISK_IDENTIFIER", diskDrivePk);
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_STATE", operationalStatus);
                } 
				 catch (Exception e) {
                	out.warning("Exception while updating Disk Drive " + e.getMessage());
                    out.throwing("IBMESSArrayUtil", "updateDiskDriveStatus", e);
                }
    }
    
        /**
         * Keyed by device id alone, unlike the disk update, which also passes the disk identifier.
         */
        public static void updateControllerStatus(Long deviceId, String operationalStatus) {
                try {
                    Hashtable keyColumn = new Hashtable();
                    keyColumn.put("DEVICE_ID", deviceId);
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", operationalStatus);
                } 
				 catch (Exception e) {
                	out.warning("Exception while updating Raid Controller " + e.getMessage());
                    out.throwing("IBMESSArrayUtil", "updateControllerStatus", e);
                }
    }
    
    /**
     * Sets OPER_STATUS in the Port table keyed only by device id; exceptions are logged, not
     * thrown.
     */
    public static void updatePortStatus(Long deviceId,String operationalStatus) {
                try 
				{
                    Hashtable keyColumn = new Hashtable();
                    keyColumn.put("DEVICE_ID", deviceId);
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", operationalStatus);
                } 
				 catch (Exception e) {
                	out.warning("Exception while updating Raid Controller Port " + e.getMessage());
                    out.throwing("IBMESSArrayUtil", "updatePortStatus", e);
                }
    }
    
    /**
     * Two separate cell updates, space first and then status, under the same key; if the second
     * fails, the first stays written.
     */
    public static void updateStorageVolumeSpace(Long deviceId,String storageVolumePk,String spaceConsumed,String status) {
                
                try {
                    Hashtable keyColumn = new Hashtable();
                    keyColumn.put("DEVICE_ID", deviceId);
                    keyColumn.put("VOLUME_NAME", storageVolumePk);
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SMIStorageVolume", "VOLUME_SPACE", spaceConsumed);
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SMIStorageVolume", "VOLUME_STATUS",status);
                } 
				catch (Exception e) {
                    out.warning("Exception while updating Storage Volume " + e.getMessage());
                    out.throwing("IBMESSArrayUtil", "updateStorageVolume", e);
                }
    }
    /**
     * Deletes DiskDrive rows through a criteria on RAID_ID combined by and with one on
     * DISK_IDENTIFIER; unlike the update helpers it lets exceptions reach the caller, which logs
     * them.
     */
    public static void deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception {
                Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
                criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveName, 0));
                DataAccess.delete(criteria);
    }
    /**
     * Same pattern as deleteDiskDrives for SMIStorageVolume, on DEVICE_ID and VOLUME_NAME.
     */
    public static void deleteStorageVolume(Long deviceId, String storageVolumeName) throws Exception {
                Criteria criteria = new Criteria(new Column("SMIStorageVolume", "DEVICE_ID"), deviceId, 0);
                criteria = criteria.and(new Criteria(new Column("SMIStorageVolume", "VOLUME_NAME"), storageVolumeName, 0));
                DataAccess.delete(criteria);
    }


    /**
     * Cache from the array's managed-object name to the ArrayList of disk resync keys seen on the
     * last run; it is seeded from the database on first use and replaced at the end of each
     * updateDiskDrives call.
     */
    static Properties diskDrivePkList = new Properties();
    /**
     * Reconciles the disk drives of one array: systemDiskDriveList holds the disk names now on the
     * array and diskDriveInstList the drive instances they are looked up in.
     */
    public static void updateDiskDrives(CIMClient client, Properties smiProps,String systemName,ArrayList systemDiskDriveList, Long raidDeviceId,ArrayList diskDriveInstList) 	
	{

        out.finest("updateDiskDrives ");
		
		// The managed-object name, not the device id, keys the cache and is the source of every
		// event raised here.
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		
        out.finest("updateDiskDrives  getting DiskDrive PK LIST");
        ArrayList tmpLastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
        if (tmpLastDiskDrivePkList == null) {
                // On the first run for an array the previous key list is read from the DiskDrive
                // table, so drives already stored count as known rather than new.
                tmpLastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[] { "RAID_ID", "DISK_IDENTIFIER" });
                diskDrivePkList.put(raidMOName, tmpLastDiskDrivePkList);
        }
        ArrayList lastDiskDrivePkList = (ArrayList) tmpLastDiskDrivePkList;
        ArrayList latestDiskDrivePkList = new ArrayList();
		for (int i = 0; i < systemDiskDriveList.size(); i++) {		
			// Each latest key combines the Raid device id and the disk name in the same form as
			// the stored keys, which is what lets the two lists be compared.
			String latestdiskPk = UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String) systemDiskDriveList.get(i) });
			latestDiskDrivePkList.add(latestdiskPk);
        }
       out.finest("latestDiskDrivePkList " + latestDiskDrivePkList);
       // Storage extent instances are fetched once per call and reused to find each new drive's
       // size and pool, rather than queried per drive.
       ArrayList storageExtentInstList= getInstanceListForObjectPath(client,"IBMTSESS_StorageExtent");
	 	UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
		
        for (int i = 0; i < latestDiskDrivePkList.size(); i++) {
				String diskPk = (String) latestDiskDrivePkList.get(i);           
				try {
					out.fine("Added Keys ="+resyncKeys.addedKeys);
					out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
					out.fine("Existing Keys ="+resyncKeys.existingKeys);
					if (resyncKeys.addedKeys.contains(diskPk)) { 					
					// A fresh DataObject for each added drive means each DataAccess.add carries
					// only that drive's rows.
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added Disk Drive Key : " + diskPk);
					try {
								String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
								// The drive instance must match the array's SystemName and the
								// quoted disk Name; only the first match is used.
								ArrayList diskDrivePropsList = getStringValuePropsList(diskDriveInstList, new String[] { "SystemName", "Name" },
		                                    new String[] { systemName, "\"" + diskDrivePk + "\"" }, new String[] {"DeviceID", "ElementName", "OperationalStatus" });
		                       if (diskDrivePropsList != null) {
								   if (diskDrivePropsList.size() >= 1) {
		                                    Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
											String diskdriveDeviceId = getStringValue(diskdriveBasicProps, "DeviceID", diskDrivePk);
											String diskdriveElementName  = getStringValue(diskdriveBasicProps, "ElementName", diskDrivePk).replaceAll("\"", "");
											// A missing status defaults to code "2", which
											// getOperStatus turns into "OK".
											String diskdriveOperStatusIndex = getStringValue(diskdriveBasicProps, "OperationalStatus", "2");				
											String diskdriveOperationalStatus = getOperStatus(diskdriveOperStatusIndex);
										
											// The extent is located by the drive's DeviceID and
											// supplies BlockSize, NumberOfBlocks and
											// StoragePoolNumber.
											ArrayList storageExtentPropsList = getStringValuePropsList(storageExtentInstList, new String[] { "SystemName", "DeviceID" },
												new String[] { systemName, "\"" + diskdriveDeviceId + "\"" }, new String[] {"BlockSize", "NumberOfBlocks", "StoragePoolNumber" });
																
											//Adding DiskDrive	
											int noOfDrives = ((Integer)(SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "NO_OF_DRIVES"))).intValue();
									
		            						// SYSTEM_CAPACITY is stored as text like "10.5 TB";
		            						// the " TB" suffix is stripped before parsing, and any
		            						// other format throws and skips this drive.
		            						double raidTotalCapacity = Double.parseDouble(((String)(SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "SYSTEM_CAPACITY"))).replaceAll(" TB",""));
									        				            									
											//To get storage Pool Id and Capacity for that drive
		            						double totalSizeInTB = raidTotalCapacity;
		            						String storagePoolId ="NotAvailable";
		                                    double diskDriveSizeInGB = 0.0;
                                                                                        
		            						if(storageExtentPropsList != null && !storageExtentPropsList.isEmpty()) {
		                                            	Properties diskDriveProps = (Properties)storageExtentPropsList.get(0);
														storagePoolId = getStringValue( diskDriveProps, "StoragePoolNumber", "Not Available");
														String blockSize = getStringValue( diskDriveProps, "BlockSize", "0");
                                                        long blockSizeinBytes = Long.parseLong(blockSize);
														String noOfBlocks = getStringValue( diskDriveProps, "NumberOfBlocks", "0");
                                                        long numberOfBlocks = Long.parseLong(noOfBlocks);
                                                        // Size in bytes is blocks times block size,
                                                        // converted to GB and truncated to two decimals: 512
                                                        // x 2,000,000,000 = 1.024e12 bytes, which is 953.67
                                                        // GB.
                                                        double diskSizeinBytes = numberOfBlocks*blockSizeinBytes;
                                                        long diskDriveSizeInLong = (long)((diskSizeinBytes/1073741824) * 100);
		                                                diskDriveSizeInGB = diskDriveSizeInLong/100.0;
		                                                 							
		                                                // The new drive's size is added to the array total
		                                                // in GB and converted back to TB with four decimals:
		                                                // 10.5 TB plus 953.67 GB gives 11705.67 GB, which is
		                                                // 11.4313 TB.
		                                                double arrayTotalCapacity = (raidTotalCapacity*1024) + diskDriveSizeInGB;                             
		                                                long totalSizeInLong = (long)((arrayTotalCapacity/1024) * 10000);
		                                                totalSizeInTB = totalSizeInLong/10000.0;
		                                                noOfDrives = noOfDrives + 1;
		                                             }
		                                             // Rows are staged even when no extent matched; the
		                                             // drive is then stored as "0.0 GB" with pool
		                                             // "NotAvailable", and the drive count and capacity
		                                             // are rewritten unchanged.
		                                             SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, "", diskdriveOperationalStatus, diskDriveSizeInGB + " GB");
		                                             addSMIDiskDriveRow(raidSanObject,raidDeviceId, diskDrivePk, storagePoolId);
		                                             DataAccess.add(raidSanObject);
		                                             out.fine("added DiskDrive :: "+diskDrivePk+" to the DO");
		                                             
		                                             // New drives raise an event only when their status
		                                             // maps to a severity other than 5.
		                                             int diskSeverity = getSeverityFromOperStatus(diskdriveOperationalStatus);
		                                             if(diskSeverity != 5){
		                                                String diskEntity = "DISK_"+diskDrivePk;
		                    							String diskSource = raidMOName;
		                    							String diskEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
		                    							generateStatusEvent(diskSeverity, diskEventMessage, diskSource, diskEntity, "RAID");
		                    						 }
		                                                                               			                    
        											Hashtable keyColumn = new Hashtable();
					                                keyColumn.put("DEVICE_ID", raidDeviceId);
					                                // The Raid row's drive count and total capacity are
					                                // written back under the device id after the disk
					                                // rows are added.
					                                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
					                                
					                                String strSpec = totalSizeInTB + " TB";
					                                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", strSpec);
                                           
											}
                               }
				    } catch (Exception e) {
								// A failure for one new drive is logged and the loop moves on; its
								// key is still recorded in the cache at the end, whether or not
								// its insert succeeded.
								out.warning("Exception while processing Disk Drive :: "+diskPk + "::Message :" + e.getMessage());
								out.throwing("IBMESSArrayUtil","updateDiskDrives",e);
									
						}
                } else if(resyncKeys.existingKeys.contains(diskPk)) {
                           out.finest("Update Existing Disk Drive : " + diskPk);
                           String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                           // Known drives refresh only OperationalStatus, which then updates
                           // DISK_STATE.
                           ArrayList diskDrivePropsList = getStringValuePropsList(diskDriveInstList, new String[] { "SystemName", "Name" },
	                                      new String[] { systemName, "\"" + diskDrivePk + "\"" }, new String[] { "OperationalStatus" });
	                           if (diskDrivePropsList != null) {
                                    if (diskDrivePropsList.size() >= 1) {
                                        Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
                                        String diskdriveOperStatusIndex = getStringValue(diskdriveBasicProps, "OperationalStatus", "2");				
		 								String diskdriveOperationalStatus = getOperStatus(diskdriveOperStatusIndex);
		                                updateDiskDriveStatus(raidDeviceId,diskDrivePk,diskdriveOperationalStatus);
					   					String diskEntity = "DISK_"+diskDrivePk;
					                    String diskSource = raidMOName;
					                    		
									   	// A previous severity of -1 is taken as no earlier event
									   	// for this entity.
									   	int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource,diskEntity);
				                        int diskDriveCurSeverity = getSeverityFromOperStatus(diskdriveOperationalStatus);
				                        											
				                        // An event fires when there is no earlier severity and the
				                        // new one is not 5, or when the severity changed, e.g. 4
				                        // to 5 emits a severity 5 event, while -1 to 5 emits none.
				                        if((diskDriveOldSeverity == -1 && diskDriveCurSeverity != 5)||(diskDriveOldSeverity != -1 && diskDriveCurSeverity != diskDriveOldSeverity)){
				                        	String diskDriveEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
				                        	generateStatusEvent(diskDriveCurSeverity, diskDriveEventMessage, diskSource, diskEntity, "RAID");
				                        }
					                                     
									}
                                }
                       }
                 }
                catch (Exception e) {
                    out.warning("Exception while trying to Update Disk Drive INFO RAID : "+ raidMOName + " DiskDrive Name : "+ diskPk + e.getMessage());
                    out.throwing("IBMESSArrayUtil", "updateDiskDrives", e);
                }
        	}
    

        // Drives whose keys vanished from the array are deleted and announced with severity 3.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
                String diskPk = (String) resyncKeys.deletedKeys.get(i);
                out.finest("Clearing Deleted Disk Drive : " + diskPk);
                try {
                    String[] delKeys = UpdateUtil.getKeyValues(diskPk);
                    // Only keys that split into exactly two parts, device id and disk identifier,
                    // are acted on; any other key is skipped silently.
                    if (delKeys.length == 2) {
                            deleteDiskDrives(new Long(delKeys[0]),delKeys[1]);
		                        
		                    // Deletion events use the entity prefix "DISKDRIVE_", while the status
		                    // events above use "DISK_".
		                    String entity = "DISKDRIVE_"+delKeys[1];    
		                    String eventMessage = entity + " DELETED";
		                    generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
		                        
                    }
                } catch (Exception e) {
                		out.warning("Exception while trying to Delete DiskDrive INFO RAID : " + systemName + " DiskDrivePk : " + diskPk);
                    	out.throwing("IBMESSArrayUtil", "updateDiskDrives", e);
                }
        }

        // The latest list replaces the cached one, so the next call compares against this poll's
        // names.
        diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
        out.finest("Updating latestDiskDrivePkList for : "+raidMOName);    
             
    }



	/**
	 * Per-array cache of storage-volume resync keys, with the same lifecycle as diskDrivePkList.
	 */
	static Properties storageVolumePkList = new Properties();
    /**
     * Reconciles the storage volumes of one array: new volumes get rows, known ones have size and
     * status rewritten, and vanished ones are deleted with an event.
     */
    public static void updateStorageVolume(CIMClient client, Properties smiProps, String systemName, ArrayList systemStorageVolumeList, Long raidDeviceId,ArrayList volumeInstList) {
	
            out.finest("updateStorageVolume ");
            String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
            DataObject raidSanObject = null;
            
         	out.finest("updateStorageVolume  getting StorageVolume PK LIST");
            ArrayList tmpLastStorageVolumePkList = (ArrayList) storageVolumePkList.get(raidMOName);
            if (tmpLastStorageVolumePkList == null) {
                    // Seeded from the SMIStorageVolume table on first use, keyed by DEVICE_ID and
                    // VOLUME_NAME.
                    tmpLastStorageVolumePkList = UpdateUtil.getPKList(raidDeviceId, "SMIStorageVolume", "DEVICE_ID", new String[] { "DEVICE_ID", "VOLUME_NAME" });
                    storageVolumePkList.put(raidMOName, tmpLastStorageVolumePkList);
            }
            ArrayList lastStorageVolumePkList = (ArrayList) tmpLastStorageVolumePkList;
            ArrayList latestStorageVolumePkList = new ArrayList();
            for (int i = 0; i < systemStorageVolumeList.size(); i++) {
                    String latestvolumePk =  UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String) systemStorageVolumeList.get(i) });
                    latestStorageVolumePkList.add(latestvolumePk);
                }
			out.finest("latestStorageVolumePkList " + latestStorageVolumePkList);
            
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList, latestStorageVolumePkList);;

			for (int i = 0; i < latestStorageVolumePkList.size(); i++) {
                    	String volumePk = (String) latestStorageVolumePkList.get(i);
						try {
							out.fine("Added Keys ="+resyncKeys.addedKeys);
							out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
							out.fine("Existing Keys ="+resyncKeys.existingKeys);
							if (resyncKeys.addedKeys.contains(volumePk)) {

                            	out.finest("Update Newly Added Storage Volume Key : " + volumePk);
								try {
                                    
                                   String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
                            		   raidSanObject = DataAccess.constructDataObject();                            								                            
	                               // Volumes are matched by SystemName and quoted ElementName; the
	                               // pool id is read from a property named "vs".
	                               ArrayList storageVolumePropsList = getStringValuePropsList(volumeInstList, new String[] { "SystemName", "ElementName" }, new String[] { systemName, "\"" + storageVolumePk + "\"" }, new String[] { "AccessList", "NumberOfBlocks", "BlockSize", "OperationalStatus", "vs"});             
	                               if (storageVolumePropsList != null) {
	                                    if (storageVolumePropsList.size() >= 1) {
	                                       Properties storageVolumeProps = (Properties) storageVolumePropsList.get(0);
	                                       String accessList = getStringValue(storageVolumeProps, "AccessList", "NotAvailable");              
	                                       String storageVolumeOperStatusIndex = getStringValue(storageVolumeProps, "OperationalStatus", "2");
	        							   String storageVolumeOperationalStatus = getOperStatus(storageVolumeOperStatusIndex);  
	                                       String blockSize = getStringValue(storageVolumeProps, "BlockSize", "0");
	                                       long blockSizeinBytes = Long.parseLong(blockSize);
	                                       String noOfBlocks = getStringValue(storageVolumeProps, "NumberOfBlocks", "0");
	                                       long numberOfBlocks = Long.parseLong(noOfBlocks);
	                                       // Size truncated to three decimal GB: 512 bytes x
	                                       // 20,971,520 blocks = 10,737,418,240 bytes, which is
	                                       // 10.0 GB.
	                                       double volSizeinBytes = numberOfBlocks*blockSizeinBytes;
	                                       long volSizeInLong = (long)((volSizeinBytes/1073741824) * 1000);
	                                       double volSizeInGB = volSizeInLong/1000.0;
	                                       // A volume without that property stores "-" as its pool
	                                       // id.
	                                       String storageVolumePoolId = getStringValue(storageVolumeProps, "vs", "-");
	                                       
	                                       // The row is staged and persisted only when a matching
	                                       // instance was found; the log below runs either way.
	                                       addStorageVolumeRow(raidSanObject, raidDeviceId, storageVolumePk, accessList, volSizeInGB + " GB", storageVolumeOperationalStatus, storageVolumePoolId);
	                                       DataAccess.add(raidSanObject);
		                                }
		                            }
		                            out.fine("added StorageVolume :: "+storageVolumePk+" to the DO");
								} catch (Exception e) {
                                        out.warning("Exception while processing Storage Volume :: "+volumePk + "::Message :" + e.getMessage());
                                        out.throwing("ArrayUtil", e.getMessage(), e);                       		
                                }
                            } else if (resyncKeys.existingKeys.contains(volumePk)) {
							 
                            String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];	             
                            // Known volumes use the same lookup, and both space and status are
                            // rewritten on every poll whether or not they changed; unlike disks,
                            // no status event is raised.
                            ArrayList storageVolumePropsList = getStringValuePropsList(volumeInstList, new String[] { "SystemName", "ElementName" }, new String[] { systemName, "\"" + storageVolumePk + "\"" }, new String[] { "AccessList", "NumberOfBlocks", "BlockSize", "OperationalStatus", "vs" });
							if (storageVolumePropsList != null ) {
                                    if (storageVolumePropsList.size() >= 1) {
                                            Properties storageVolumeProps = (Properties) storageVolumePropsList.get(0);
                                            if (storageVolumeProps != null && (!storageVolumeProps.isEmpty())) {                                               
                                                out.finest("Update Existing Storage Volume : " + storageVolumePk);
                                                String blockSize = getStringValue(storageVolumeProps, "BlockSize", "0");
                                                long blockSizeinBytes = Long.parseLong(blockSize);
                                                String noOfBlocks = getStringValue(storageVolumeProps, "NumberOfBlocks", "0");
                                                long numberOfBlocks = Long.parseLong(noOfBlocks);
                                                double volSizeinBytes = numberOfBlocks*blockSizeinBytes;
                                                long volSizeInLong = (long)((volSizeinBytes/1073741824) * 1000);
                                                double volSizeInGB = volSizeInLong/1000.0;
                                                String storageVolumeOperStatusIndex = getStringValue(storageVolumeProps,"OperationalStatus", "2");
												String storageVolumeOperationalStatus = getOperStatus(storageVolumeOperStatusIndex);
                                                updateStorageVolumeSpace(raidDeviceId, storageVolumePk, volSizeInGB + " GB", storageVolumeOperationalStatus);
                                            }
                                    }
                            	}
                          }
                  }    
                  catch (Exception e) {
                            out.warning("Exception while trying to Update StorageVolume INFO RAID : " + raidMOName + " storageVolumePk : " + volumePk);
                            out.throwing("IBMESSArrayUtil", "updateStorageVolume", e);
                 }
			}
            					
            // Vanished volumes are deleted and reported with severity 3 under the entity
            // "STORAGEVOLUME_" plus the volume name.
            for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
                    String storageVolumePk = (String) resyncKeys.deletedKeys.get(i);
                    out.finest("Clearing Deleted Storage Volume : " + storageVolumePk);
                    try {
                        String[] delKeys = UpdateUtil.getKeyValues(storageVolumePk);
                           if (delKeys.length == 2) {
                                deleteStorageVolume(new Long(delKeys[0]), delKeys[1]);
								String entity = "STORAGEVOLUME_"+delKeys[1];
                                String eventMessage = entity + " DELETED";
	                        	generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
								
                          }
                    } catch (Exception e) {
                           out.warning("Exception while trying to Delete StorageVolume INFO RAID : "+ raidMOName + " storageVolumePk : " + storageVolumePk);
                           out.throwing("IBMESSArrayUtil", "updateStorageVolume", e);
                        }
             }
			 	
             // Replaces the cached key list for this array with the current poll's keys.
             storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
             out.finest("Updating latestStorageVolumePkList for : "+raidMOName);    
    }


	/**
	 * Reads association instances of the given class and maps each part-side pool InstanceID to
	 * the group-side array Name; returns an empty map when there are no instances and a partial
	 * map if an exception stops the loop.
	 */
	public static Properties getStoragePoolAssoc(CIMClient client, String objectPathString) {

        Properties hostedPrimordialProps = new Properties();

        try {

            Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPathString), true, false);
            if (en != null && (en.hasMoreElements())) {
                out.fine("Instances found for " + objectPathString);
            } else {
                out.fine("No Instances found ");
            }
            while (en.hasMoreElements()) {

                CIMInstance hostedPrimordialPoolInst = (CIMInstance) en.nextElement();
                out.fine("HOSTED  POOL INSTANCE " + hostedPrimordialPoolInst);
                CIMProperty arrayMapProp = hostedPrimordialPoolInst.getProperty("GroupComponent");
				if(arrayMapProp != null && arrayMapProp.getValue() != null  &&( !arrayMapProp.getValue().isNull())) {
                out.fine("Primary Hosted Pool Prop available " + arrayMapProp);
                 // The reference value's string form has its double quotes removed before it is
                 // parsed back into an object path, so its keys can be read.
                 CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"", ""));
                 if (arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && (!arrayObjectPath.getKey("Name").equals(""))) {
                    String keyName = arrayObjectPath.getKey("Name").getValue().toString();
                    if (keyName != null && !keyName.equals("")) {                        
                        // Backslashes are stripped from the key values, for both the array name
                        // and the pool id below.
                        String arrayPoolName = keyName.replaceAll("\\\\", "");
                        out.fine("Array Name In HostedPool  " + arrayPoolName);
                       
                        CIMProperty mapPoolProp = hostedPrimordialPoolInst.getProperty("PartComponent");
                         if(mapPoolProp != null && mapPoolProp.getValue() != null && (!mapPoolProp.getValue().isNull())) {
                             CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"", ""));
                             if(poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && (!poolObjectPath.getKey("InstanceID").equals(""))) {
                                 String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                               if(keyPoolId != null && !keyPoolId.equals("")){                             	   
                                    String mapPoolId = keyPoolId.replaceAll("\\\\", "");
                                    out.fine("Pool ID In HostedPool  " + mapPoolId);                                  
                                    // The pool id is the map key, so a later association for the
                                    // same pool overwrites the earlier array name.
                                    hostedPrimordialProps.setProperty(mapPoolId, arrayPoolName);
                                    out.fine(" Hosted Pool Props : " + hostedPrimordialProps);
                                   }                                
                          	} 
                        } 
                     }
                  }
               }           
            }//while end


        } catch (Exception hostedPoolEx) {
            out.warning("Exception while processing HostedPool " + hostedPoolEx.getMessage());
            out.throwing("ArrayModeller", "modelData", hostedPoolEx);
        }
        return hostedPrimordialProps;
    }

	/**
	 * Per-array cache of storage-pool resync keys, seeded from SMIStoragePool by DEVICE_ID and
	 * POOL_ID.
	 */
	static Properties storagePoolPkList = new Properties();
    /**
     * Reconciles storage pools: new pools get a row and are added to the Raid capacity totals,
     * vanished pools are deleted; pools already known are not touched.
     */
    public static void updateStoragePool(CIMClient client, Properties smiProps, String systemName, ArrayList systemStoragePoolList, Long raidDeviceId,ArrayList storagePoolInstList) {


            out.finest("updateStoragePool ");
            String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
            DataObject raidSanObject = null;
           
            out.finest("updateStoragePool  getting StoragePool PK LIST");
            ArrayList tmpLastStoragePoolPkList = (ArrayList) storagePoolPkList.get(raidMOName);
            if (tmpLastStoragePoolPkList == null) {
                    tmpLastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId, "SMIStoragePool", "DEVICE_ID", new String[] { "DEVICE_ID", "POOL_ID" });
                    storagePoolPkList.put(raidMOName, tmpLastStoragePoolPkList);
            }
            ArrayList lastStoragePoolPkList = (ArrayList) tmpLastStoragePoolPkList;
            ArrayList latestStoragePoolPkList = new ArrayList();
            for (int i = 0; i < systemStoragePoolList.size(); i++) {
                    String lateststoragepoolPk =  UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String) systemStoragePoolList.get(i) });
                    latestStoragePoolPkList.add(lateststoragepoolPk);
            }
			out.finest("latestStoragePoolPkList " + latestStoragePoolPkList);
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);;

			for (int i = 0; i < latestStoragePoolPkList.size(); i++) {
                        String storagepoolPk = (String) latestStoragePoolPkList.get(i);

						try {
							out.fine("Added Keys ="+resyncKeys.addedKeys);
							out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
							out.fine("Existing Keys ="+resyncKeys.existingKeys);

							if (resyncKeys.addedKeys.contains(storagepoolPk)) {
                            	out.finest("Update Newly Added Storage Pool Key : " + storagepoolPk);
								try {
                                   String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
                                   raidSanObject = DataAccess.constructDataObject();		                        
                      			   Properties storagePoolProps = null;											
	                               // Pools are matched by their quoted InstanceID only, without a
	                               // SystemName key.
	                               ArrayList storagePoolPropsList = getStringValuePropsList(storagePoolInstList, new String[] { "InstanceID"}, new String[] { "\"" + poolPk + "\"" }, new String[] { "TotalManagedSpace", "RemainingManagedSpace", "Primordial", "ElementName" });
	                               if (storagePoolPropsList == null || storagePoolPropsList.isEmpty()) {
									  storagePoolPropsList =  getStringValuePropsList(storagePoolInstList, new String[] { "InstanceID" },  new String[] { "\"" + poolPk + "\"" }, new String[] { "TotalManagedSpace", "RemainingManagedSpace", "Primordial", "ElementName" });                               
                               }
							   
							   // When the instance list is null or empty, storagePoolProps stays
							   // null, so every getStringValue below returns its default and a
							   // pool row with zero sizes is still added.
							   if (storagePoolInstList!= null) {
	                                    if (storagePoolInstList.size() >= 1) {
                                           storagePoolProps = (storagePoolPropsList == null || storagePoolPropsList.isEmpty()) ? null : (Properties) storagePoolPropsList.get(0);
                                           if (storagePoolProps == null || storagePoolProps.isEmpty()) {
                                                   out.warning("Storage Pool Props for "+poolPk+"Null or Empty ");
                                                   // With instances present but no match, continue
                                                   // moves on to the next key without writing anything
                                                   // for this pool.
                                                   continue;
                                           }
		                         		 }
		                         }

                                    //Adding  Storage Pool                                  	
									String poolElementName = getStringValue(storagePoolProps, "ElementName", poolPk);                                                      
                                    String totalBlockSize = getStringValue(storagePoolProps, "TotalManagedSpace", "0");
                                    String remainingBlockSize = getStringValue(storagePoolProps, "RemainingManagedSpace", "0");
									String primordial = getStringValue(storagePoolProps, "Primordial", "Not Available");
									
									// Managed space is in bytes and is truncated to three decimal
									// GB: 1,099,511,627,776 bytes is 1024.0 GB.
									long totalsizeInBytes = Long.parseLong(totalBlockSize);
                                    long totalsizeInLong = (long)((totalsizeInBytes/1073741824.0) * 1000);
                                    double totalsizeInGB =  totalsizeInLong/1000.0;
                                    
									long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                                    long remainingsizeInLong = (long)((remainingsizeInBytes/1073741824.0) * 1000);
                                    double remainingsizeInGB =  remainingsizeInLong/1000.0;
									
									// Used space is total minus remaining, e.g. 1024.0 - 500.0 =
									// 524.0 GB.
									double usedSizeInGB = totalsizeInGB - remainingsizeInGB;
									
		                            // The Raid capacity cells are read as strings in TB and must
		                            // parse as plain numbers, with no unit suffix.
		                            double arrayConfigSpace = Double.parseDouble(((String)(SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "CONFIG_CAPACITY"))));
									double arrayUsedSpace = Double.parseDouble(((String)(SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "USED_CAPACITY"))));
									double arrayFreeSpace = Double.parseDouble(((String)(SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "FREE_CAPACITY"))));
									
									// Each total goes to GB, gains the pool's share and goes back
									// to TB with four decimals: config 2.0 TB plus 1024.0 GB gives
									// 3072 GB, which is 3.0 TB.
									double raidConfigSpace = (arrayConfigSpace*1024)+totalsizeInGB;
									double raidUsedSpace = (arrayUsedSpace*1024)+usedSizeInGB;
		              				double raidFreeSpace = (arrayFreeSpace*1024)+remainingsizeInGB;
									
									long configSizeInLong = (long)((raidConfigSpace/1024) * 10000);
                                   	double configSizeInTB = configSizeInLong/10000.0;
                                   	
                                   	long usedSizeInLong = (long)((raidUsedSpace/1024) * 10000);
                                   	double usedSizeInTB = usedSizeInLong/10000.0;
									
		                            long freeSizeInLong = (long)((raidFreeSpace/1024) * 10000);
                                   	double freeSizeInTB = freeSizeInLong/10000.0;
                                      
                                    addStoragePoolRow(raidSanObject, raidDeviceId,poolPk, poolElementName, totalsizeInGB + " GB", remainingsizeInGB + " GB",primordial);                                    
                                           
     								Hashtable keyColumn = new Hashtable();
                                    keyColumn.put("DEVICE_ID", raidDeviceId);
                                    // The totals are written back as Double values, although they
                                    // were read above as strings.
                                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", new Double(configSizeInTB));
									SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "USED_CAPACITY", new Double(usedSizeInTB));
									SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "FREE_CAPACITY", new Double(freeSizeInTB));	                                        
									out.fine("added Storage Pool  :: "+poolPk+" to the DO");	                                        
		                            // The staged pool row is persisted only after the Raid totals
		                            // have been updated.
		                            DataAccess.add(raidSanObject);
                                   
								}
								catch (Exception e) {
                                        out.warning("Exception while processing Storage Pool :: "+storagepoolPk + "::Message :" + e.getMessage());
										out.throwing("ArrayUtil", e.getMessage(), e);                    	
					            }				
					    }	                              		
                  }		
			    catch (Exception e) {
                            out.warning("Exception while trying to Update StoragePool INFO RAID : " + raidMOName + " storagePoolPk : " + storagepoolPk);
                            out.throwing("IBMESSArrayUtil", "updateStorageVolume", e);
                  }
           }
		 
		 for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
                String storagePoolPk = (String) resyncKeys.deletedKeys.get(i);
                out.finest("Clearing Deleted Storage Pool : " + storagePoolPk);
                  try {
                        String[] delKeys = UpdateUtil.getKeyValues(storagePoolPk);
                            if (delKeys.length == 2) {
                               // Pool row deletion is handed to SMIArrayUtil.deleteStoragePool
                               // with the device id and pool id taken from the key.
                               SMIArrayUtil.deleteStoragePool(new Long(delKeys[0]), delKeys[1]);
								String entity = "STORAGEPOOL_"+delKeys[1];
                                String eventMessage = entity + " DELETED";
	                        	generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
		
                           }
                     } catch (Exception e) {
                            out.warning("Exception while trying to Delete StoragePool RAID : " + raidMOName + " storagePoolPk : "+ storagePoolPk);
                         	out.throwing("IBMESSArrayUtil", "updateStoragePool", e);
                       }
             }
         
	     // Stores this poll's pool keys as the baseline for the next call.
	     storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
         out.finest("Updating latestStoragePoolPkList for : "+raidMOName);    
         
    }


	/**
	 * Sends one event through the platform EventAPI with entity, source, severity, category and
	 * text as string properties; failures are logged and never reach the update loops.
	 */
	private static void generateStatusEvent(int severity, String message, String moName, String entity, String category){
	    	out.finest("moName : "+moName+"  SEVERITY:"+severity);
	    	try {
	            InputEvent eventObj = new InputEvent();
	            Properties eventProp = new Properties();
	            eventProp.put("entity", entity);
	            eventProp.put("source", moName);
	            // Severity and time are stored as strings because the event is built from
	            // Properties entries.
	            eventProp.put("severity", severity+"");
        		eventProp.put("category", category);
	            eventProp.put("text",message);
	            eventProp.put("time",System.currentTimeMillis()+"");
	            eventObj.setProperties(eventProp);
	            // The event service is looked up on every call rather than held in a field.
	            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
	            eventAPI.addEvent(eventObj);
        	} catch (Exception e) {
           		out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
            		out.throwing("Util","generateStatusPollEvent", e);
        	}
	}
	/**
	 * Copies a class's instances into an ArrayList so the list-based getStringValuePropsList can
	 * scan them many times without querying the array again.
	 */
	private static ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath){
    	ArrayList instanceList = new ArrayList();
		try
  	    {
			Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true,false);
			while (en.hasMoreElements())
			{
				instanceList.add(en.nextElement());
			}
		  
	    }
	    catch(Exception e)
	    {
		 out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
	     out.throwing("IBMEssUtil","enum",e);
	    }
		// After an exception, whatever was collected before it is returned, possibly an empty
		// list, never null.
		return instanceList;	
	 }
}
