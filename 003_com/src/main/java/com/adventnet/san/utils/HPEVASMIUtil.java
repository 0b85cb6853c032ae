/*
 * Reads storage arrays over WBEM/CIM and keeps their modelled database rows in step with what each
 * array reports. Connection setup reads a per-model property file and a credentials file, then
 * builds a CIMClient that tries HTTPS first and falls back to cim-xml. Instance enumeration and
 * key matching turn CIMInstances into Properties of trimmed, unquoted strings, with "NotAvailable"
 * for anything missing. Small parsers turn status codes, port types, capacities and WWNs into
 * display text. The update methods diff this poll's keys against per-array caches held in static
 * Properties, insert new rows, refresh or delete existing ones and raise events for the changes.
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

/**
 * All members are static except getInfoStrings and getFirstListValueForKey, which need an
 * instance. The three static key caches further down keep their contents between polls for as long
 * as the class stays loaded.
 */
public class HPEVASMIUtil {
    static Logger out = Logger.getLogger("com.adventnet.san.utils.HPEVASMIUtil");

    /**
     * Loads <rootDir>/conf/<model>Smi.properties, so model "X" reads conf/XSmi.properties.
     * getStringValuePropsList looks up CIM class names in the returned Properties by key. The
     * result is null for a null model, a missing file or a read error, so callers must check it
     * before use.
     */
    public static Properties getModelSmiProps(String model) {
        if (model != null) {
            String smifile = PureUtils.rootDir + File.separator + "conf" + File.separator + model + "Smi.properties";
            HPEVASMIUtil.out.fine("SMI FILE :: " + smifile);
            File f = new File(smifile);
            FileInputStream fis = null;
            try {
                final Properties proxyprops = new Properties();
                // Existence is checked before opening, so an absent file returns null quietly
                // instead of logging an IOException.
                if (!f.exists()) {
                    return null;
                }
                fis = new FileInputStream(f);
                proxyprops.load(fis);
                return proxyprops;
            }
            catch (final IOException exp) {
                HPEVASMIUtil.out.warning("Exception while processing " + smifile + " : " + exp.getMessage());
                HPEVASMIUtil.out.throwing("getModelSmiProps", exp.getMessage(), exp);
            }
            finally {
                // The stream is closed on every path, including the returns inside the try. A
                // failing close is ignored because by then the properties are already loaded or
                // the read has already failed.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                }
                catch (final IOException ex) {}
            }
            return null;
        }
        return null;
    }

    /**
     * Looks up mainip as a key in wbemservices/conf/smicredentials.properties and splits its value
     * on underscores, so "user_pass" gives {"user", "pass"}. A value holding more underscores
     * yields more elements. A null address, a missing file, a missing key or a read error all give
     * null.
     */
    public static String[] getUserNameAndPassword(final String mainip) {
        final String credenFile = PureUtils.rootDir + File.separator + "wbemservices" + File.separator + "conf" + File.separator + "smicredentials.properties";
        if (mainip != null) {
            final File f = new File(credenFile);
            FileInputStream fis = null;
            String[] credentials = null;
            try {
                final Properties smiProps = new Properties();
                if (!f.exists()) {
                    return null;
                }
                fis = new FileInputStream(f);
                smiProps.load(fis);
                final String smiProp = smiProps.getProperty(mainip);
                final String[] propsArr = (smiProp != null) ? smiProp.split("_") : null;
                credentials = propsArr;
            }
            catch (final IOException exp) {
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "getUserNameAndPassword", exp);
            }
            finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                }
                catch (final IOException ex) {}
            }
            return credentials;
        }
        return null;
    }

    public static CIMClient createCIMClient(final String ipAddress, final String namespace, final String username, final String password) throws Exception {
        HPEVASMIUtil.out.fine(" ipAddress : " + ipAddress + " namespace : " + namespace);
        HPEVASMIUtil.out.fine("Credentials :" + username);
        final int timeout = 20000;
        CIMClient client = null;
        String uri = null;
        uri = "https://" + ipAddress + ":5989/root/eva";
        final CIMNameSpace ns = new CIMNameSpace(uri);
        HPEVASMIUtil.out.fine("CIM NameSpace Params : Host " + ns.getHost() + " Port : " + ns.getPort() + " Scheme : " + ns.getScheme() + " NameSpace : " + ns.getNameSpace());
        final UserPrincipal principal = new UserPrincipal(username);
        final PasswordCredential credential = new PasswordCredential(password);
        client = new CIMClient(ns, principal, credential);
        // The enumeration result is discarded; only whether the call throws decides which client
        // is returned.
        try {
            // probe the HTTPS connection; fall back to plain cim-xml if it fails
            client.enumerateInstances(new CIMObjectPath("HPEVA_StorageSystem"), true, false);
        }
        catch (Exception ex) {
            HPEVASMIUtil.out.warning("Client NULL for HTTPS Comm.." + ipAddress);
            HPEVASMIUtil.out.warning("Exception while trying to connect via https " + ex.getMessage());
            // The fallback client uses the caller's namespace with the cim-xml protocol and is
            // returned without a probe, so any failure on it shows up on the caller's first
            // request.
            final CIMNameSpace ns2 = new CIMNameSpace(ipAddress, namespace);
            client = new CIMClient(ns2, principal, credential, "cim-xml");
        }
        return client;
    }

    /**
     * Trims the name and turns each run of spaces into one underscore, so "  Array  One " becomes
     * "Array_One". Only space characters are replaced, so tabs stay, and null passes through.
     */
    public static String getSanName(String name) {
        if (name != null) {
            name = name.trim();
            name = name.replaceAll("[ ]+", "_");
        }
        return name;
    }

    /**
     * Convenience form that always fills spaces with underscores.
     */
    public static String getLeadingName(final String nameString, final String postfix) {
        return getLeadingName(nameString, postfix, true);
    }

    /**
     * Keeps the text before the first occurrence of postfix, or the whole string when postfix is
     * absent, then trims it and optionally replaces spaces with underscores. ("300 GB", "GB")
     * gives "300", and ("Disk Group 1 X", "X") gives "Disk_Group_1". A null input or null postfix
     * returns nameString as given, without trimming.
     */
    public static String getLeadingName(final String nameString, final String postfix, final boolean fillSpaces) {
        if (nameString != null && postfix != null) {
            String name = null;
            final int postfixPos = nameString.indexOf(postfix);
            if (postfixPos != -1) {
                name = nameString.substring(0, postfixPos);
            }
            else {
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

    /**
     * Convenience form that always fills spaces with underscores.
     */
    public static String getTrailingName(final String nameString, final String prefix) {
        return getTrailingName(nameString, prefix, true);
    }

    /**
     * Keeps the text after the first occurrence of prefix, so ("Name: Disk 1", ":") gives
     * "Disk_1". When prefix is absent, the whole trimmed string is kept, so a miss looks like a
     * match at the very start. Null inputs return nameString as given.
     */
    public static String getTrailingName(final String nameString, final String prefix, final boolean fillSpaces) {
        if (nameString != null && prefix != null) {
            String name = null;
            final int prefixPos = nameString.indexOf(prefix);
            if (prefixPos != -1) {
                name = nameString.substring(prefixPos + prefix.length(), nameString.length());
            }
            else {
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

    public static String getMiddleName(final String nameString, final String prefix, final String postfix) {
        return getMiddleName(nameString, prefix, postfix, true);
    }

    /**
     * Cuts at postfix first and then at prefix inside what remains, so ("a[b c]d", "[", "]") gives
     * "a[b c" and then "b_c". Because of this order, a prefix that occurs only after the postfix
     * is not found and the leading part comes back whole.
     */
    public static String getMiddleName(final String nameString, final String prefix, final String postfix, final boolean fillSpaces) {
        if (nameString != null && prefix != null && postfix != null) {
            String tmpVal = getLeadingName(nameString, postfix, fillSpaces);
            tmpVal = getTrailingName(tmpVal, prefix, fillSpaces);
            if (tmpVal != null) {
                return tmpVal;
            }
        }
        return nameString;
    }

    /**
     * Returns the first piece between double quotes, so a CIM value "Disk 01" with its quotes
     * becomes Disk 01, and an unquoted value comes back unchanged. StringTokenizer never yields
     * empty tokens, so a string made only of quotes has no tokens and is returned as is.
     */
    public static String getFirstValueStr(final String nameString) {
        final StringTokenizer st = new StringTokenizer(nameString, "\"");
        while (st.hasMoreTokens()) {
            final String tmpStr = st.nextToken();
            if (tmpStr != null && tmpStr.length() > 0) {
                return tmpStr;
            }
        }
        return nameString;
    }

    /**
     * Splits parseStr into the segments that begin with prefixString by inserting a marker before
     * every occurrence and then splitting on the marker. For example, "xA1A2" with prefix "A"
     * becomes "xOPSTOR-A1OPSTOR-A2", which splits into x, A1 and A2. replaceAll treats
     * prefixString as a regular expression, so regex characters in it change what matches. The
     * result is null when the prefix never occurs.
     */
    public String[] getInfoStrings(final String parseStr, final String prefixString) {
        if (parseStr.indexOf(prefixString) != -1) {
            final String tmpParseStr = parseStr.replaceAll(prefixString, "OPSTOR-" + prefixString);
            final String[] tmpInfoStrings = tmpParseStr.split("OPSTOR-");
            final ArrayList infoStrList = new ArrayList();
            for (int i = 0; i < tmpInfoStrings.length; ++i) {
                // Only segments that contain the prefix are kept. This drops the text before the
                // first occurrence, such as the leading x in the example.
                if (tmpInfoStrings[i].indexOf(prefixString) != -1) {
                    infoStrList.add(tmpInfoStrings[i]);
                }
            }
            final String[] infoStrings = new String[infoStrList.size()];
            for (int i = 0; i < infoStrList.size(); ++i) {
                infoStrings[i] = (String)infoStrList.get(i);
            }
            return infoStrings;
        }
        return null;
    }

    /**
     * Drops the fractional gigabytes first, then divides by 1024 and truncates to three decimals:
     * 1500.9 becomes 1500, then 1.46484375, then 1.464. Negative values truncate toward zero at
     * both steps.
     */
    public static double convertCapacityInGBToTB(final double raidCapacity) {
        final long raidCapacityInGB = (long)raidCapacity;
        double tbSize = raidCapacityInGB / 1024.0;
        final long tmpSize = (long)(tbSize * 1000.0);
        tbSize = tmpSize / 1000.0;
        return tbSize;
    }

    /**
     * Parses whole megabytes and converts at 1024 MB per GB, truncating to three decimals: "1536"
     * gives 1.5 and "1000" gives 0.976. Null yields 0.0. A non-integer string such as "1.5" fails
     * Long.parseLong, is logged, and also yields 0.0.
     */
    public static double convertCapacityInMBToGB(final String diskCapacityInMB) {
        try {
            if (diskCapacityInMB == null) {
                return 0.0;
            }
            final long diskCapacity = Long.parseLong(diskCapacityInMB);
            double gbSize = diskCapacity / 1024.0;
            final long tmpSize = (long)(gbSize * 1000.0);
            gbSize = tmpSize / 1000.0;
            return gbSize;
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning(e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", e.getMessage(), e);
            return 0.0;
        }
    }

    /**
     * Reads a size string by its unit suffix: "300 GB" parses directly to 300.0, and "1536 MB"
     * goes through convertCapacityInMBToGB to 1.5. GB is tested first, so text containing both
     * units takes the GB path. No unit, null or unparsable text returns 0.0. Because
     * getLeadingName underscores inner spaces, "1 024 GB" becomes "1_024" and fails to parse.
     */
    public static double getCapacityInGB(String diskCapacity) {
        double gbSize = 0.0;
        try {
            if (diskCapacity != null) {
                if (diskCapacity.indexOf("GB") != -1) {
                    diskCapacity = getLeadingName(diskCapacity, "GB");
                    gbSize = Double.parseDouble(diskCapacity);
                }
                else if (diskCapacity.indexOf("MB") != -1) {
                    diskCapacity = getLeadingName(diskCapacity, "MB");
                    gbSize = convertCapacityInMBToGB(diskCapacity);
                }
            }
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning(e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", e.getMessage(), e);
        }
        return gbSize;
    }

    /**
     * Normalises a WWN to lowercase, space-separated pairs. The colon form "50:01:43:80" becomes
     * "50 01 43 80", and a bare hex run gets a space after every two characters, so "5001438A"
     * becomes "50 01 43 8a". Text that already contains spaces is only lowercased, and input of
     * two characters or fewer is only lowercased. Null and "NotAvailable" give "NotAvailable".
     */
    public static String getFormattedWwnString(final String wwn) {
        if (wwn != null && !wwn.equals("NotAvailable")) {
            String formattedWwnString = wwn;
            if (wwn.indexOf(":") != -1) {
                formattedWwnString = wwn.replaceAll(":", " ");
            }
            else if (wwn.indexOf(" ") == -1 && wwn.length() > 2) {
                StringBuffer sb = new StringBuffer(wwn);
                // Each insert lengthens the buffer by one, so stepping i by three (the +2 here
                // plus the loop's ++) lands after the next pair. For an 8-character input the
                // inserts fall at 2, 5 and 8. An odd length leaves a single trailing character, so
                // "12345" becomes "12 34 5".
                for (int i = 2; i < sb.length(); ++i) {
                    sb = sb.insert(i, ' ');
                    i += 2;
                }
                formattedWwnString = sb.toString();
            }
            formattedWwnString = formattedWwnString.toLowerCase();
            return formattedWwnString;
        }
        return "NotAvailable";
    }

    /**
     * Expects props to map keys to ArrayList values rather than strings, and returns the list's
     * first element. It returns "NotAvailable" when the key is absent, the list is empty or its
     * first element is null. A value under the key that is not an ArrayList throws
     * ClassCastException.
     */
    public String getFirstListValueForKey(final Properties props, final String key) {
        String result = "NotAvailable";
        ArrayList tmpList = null;
        tmpList = (ArrayList)props.get(key);
        if (tmpList != null && tmpList.size() > 0) {
            final String tmpResult = (String)tmpList.get(0);
            if (tmpResult != null) {
                result = tmpResult;
            }
        }
        return result;
    }

    /**
     * Returns the property's text, or "NotAvailable" when the instance lacks the property or holds
     * a CIM null. Unlike getStringValuePropsList, this neither trims the text nor strips its
     * quotes.
     */
    public static String getStringValue(final CIMInstance cimInst, final String propKey) {
        final CIMProperty prop = cimInst.getProperty(propKey);
        if (prop != null && !prop.getValue().isNull()) {
            return prop.getValue().toString();
        }
        HPEVASMIUtil.out.fine("propKey is NULL/ Not Available : " + propKey + " : Processing Terminated");
        return "NotAvailable";
    }

    /**
     * Fetches one property from the instance chosen by getFirstStringValueProps, so that method's
     * fallback applies here too. If no instance matches the keys, the value comes from the class's
     * first instance. Returns "NotAvailable" for a null propName or when nothing could be read.
     */
    public static String getFirstStringValue(final CIMClient client, final Properties smiProps, final String classNameKey, final String[] keyPropNames, final String[] keyPropValues, final String propName) {
        if (propName != null) {
            final String[] propNames = { propName };
            final Properties props = getFirstStringValueProps(client, smiProps, classNameKey, keyPropNames, keyPropValues, propNames);
            HPEVASMIUtil.out.fine("SMIArray Util :: getFirstStringValue :: props ::" + props);
            if (props != null) {
                final String value = props.getProperty(propName);
                if (value != null) {
                    return value;
                }
                HPEVASMIUtil.out.warning("NULL Value for : " + propName);
            }
        }
        else {
            HPEVASMIUtil.out.warning("NULL PropName : " + propName);
        }
        return "NotAvailable";
    }

    /**
     * Makes two passes. The first is keyed by keyPropNames and keyPropValues; when that yields
     * null or an empty list, it runs again with no keys, so a class whose instances exist but
     * don't match still returns its first instance's values. Only the first element of either list
     * is used. Null means the class name is unset, the class has no instances, or enumeration
     * failed.
     */
    public static Properties getFirstStringValueProps(final CIMClient client, final Properties smiProps, final String classNameKey, final String[] keyPropNames, final String[] keyPropValues, final String[] propNames) {
        ArrayList list = getStringValuePropsList(client, smiProps, classNameKey, keyPropNames, keyPropValues, propNames);
        HPEVASMIUtil.out.fine("SmiArray Util List :: " + list);
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                HPEVASMIUtil.out.warning("Multiple Matching Instances present . Taking only first Instance : " + classNameKey);
            }
            return (Properties)list.get(0);
        }
        HPEVASMIUtil.out.warning("No Props Available. Try First Instance props without match : " + classNameKey);
        list = getStringValuePropsList(client, smiProps, classNameKey, null, null, propNames);
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                HPEVASMIUtil.out.warning("Multiple Instances present without match . Taking only first Instance : " + classNameKey);
            }
            return (Properties)list.get(0);
        }
        HPEVASMIUtil.out.warning("No Instance Props Available even without match: " + classNameKey);
        return null;
    }

    /**
     * Looks up the CIM class named in smiProps under classNameKey, enumerates its instances, and
     * keeps those whose key properties all match. It returns one Properties per kept instance,
     * holding each of propNames. The result is null when the class name is unset, enumeration
     * yields nothing, or any exception occurs, but an empty list when instances exist and none
     * match.
     */
    public static ArrayList getStringValuePropsList(final CIMClient client, final Properties smiProps, final String classNameKey, final String[] keyPropNames, final String[] keyPropValues, final String[] propNames) {
        try {
            final ArrayList resultPropsList = new ArrayList();
            final String className = smiProps.getProperty(classNameKey);
            HPEVASMIUtil.out.fine("Class Name Key :: " + className);
            if (className != null) {
                final Enumeration en = client.enumerateInstances(new CIMObjectPath(className), true, false);
                if (en != null && en.hasMoreElements()) {
                    HPEVASMIUtil.out.fine("Enumerating Instances for : " + className + " : " + en);
                    while (en.hasMoreElements()) {
                        final Properties resultProps = new Properties();
                        final CIMInstance cimInst = (CIMInstance)en.nextElement();
                        HPEVASMIUtil.out.fine("Instance : " + cimInst);
                        int keyMatchedCount;
                        // With keyPropNames null, matching is skipped and every instance is kept.
                        // Otherwise keys and values are paired by index, so keyPropValues must be
                        // at least as long as keyPropNames.
                        if (keyPropNames != null) {
                            for (keyMatchedCount = 0; keyMatchedCount < keyPropNames.length; ++keyMatchedCount) {
                                final String keyPropName = keyPropNames[keyMatchedCount];
                                final String keyPropValue = keyPropValues[keyMatchedCount];
                                final CIMProperty keyProp = cimInst.getProperty(keyPropName);
                                // A missing or CIM-null key property ends matching for this
                                // instance. The break leaves keyMatchedCount below the key count,
                                // and the check after the loop turns that into a skip.
                                if (keyProp == null || keyProp.getValue().isNull()) {
                                    HPEVASMIUtil.out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst");
                                    break;
                                }
                                final String tmpKeyPropValue = keyProp.getValue().toString().trim();
                                HPEVASMIUtil.out.fine("tmpKeyPropValue " + tmpKeyPropValue);
                                // The instance's value is trimmed, but keyPropValue is compared
                                // exactly as given, case included. Callers in this class wrap
                                // string key values in double quotes before passing them.
                                if (!tmpKeyPropValue.equals(keyPropValue)) {
                                    HPEVASMIUtil.out.fine(keyPropName + "  : " + keyPropValue + " Does Not Match : " + tmpKeyPropValue + " Try Next Inst");
                                    break;
                                }
                                HPEVASMIUtil.out.fine("Matched  : " + keyPropName + "  : " + keyPropValue);
                            }
                            if (keyMatchedCount != keyPropNames.length) {
                                HPEVASMIUtil.out.fine("All Keys are not matched. Try next instance");
                                continue;
                            }
                            HPEVASMIUtil.out.fine("All Keys are matched for instance");
                        }
                        else {
                            HPEVASMIUtil.out.fine("Skip Key Match");
                        }
                        // Every requested name ends up in the result. Present values are trimmed
                        // and cut to their first quoted piece by getFirstValueStr, so "Disk 01" in
                        // quotes is stored as Disk 01. Missing or CIM-null values become
                        // "NotAvailable", so callers can read any requested key without a null
                        // check.
                        for (int i = 0; i < propNames.length; ++i) {
                            final String propName = propNames[i];
                            final CIMProperty prop = cimInst.getProperty(propName);
                            if (prop != null && prop.getValue() != null && !prop.getValue().isNull()) {
                                String propValue = prop.getValue().toString().trim();
                                propValue = getFirstValueStr(propValue);
                                HPEVASMIUtil.out.fine("propKey : " + propName + " is Present Value : " + propValue);
                                resultProps.setProperty(propName, propValue);
                            }
                            else {
                                HPEVASMIUtil.out.fine("propKey is NULL/ Not Available : " + propName);
                                resultProps.setProperty(propName, "NotAvailable");
                            }
                        }
                        resultPropsList.add(resultProps);
                    }
                    return resultPropsList;
                }
                HPEVASMIUtil.out.warning("No Instances available for : " + className);
            }
            else {
                HPEVASMIUtil.out.warning("classNameValue not set in smiModelProps : " + className);
            }
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception : " + e.getMessage());
            HPEVASMIUtil.out.throwing("Exception ", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Applies the same matching and extraction as the client-based overload, but to instances
     * already fetched, so one enumeration can serve many lookups. A null or empty list gives an
     * empty list. An exception, such as an element that is not a CIMInstance or keyPropValues
     * shorter than keyPropNames, gives null.
     */
    public static ArrayList getStringValuePropsList(final ArrayList instanceList, final String[] keyPropNames, final String[] keyPropValues, final String[] propNames) {
        try {
            final ArrayList resultPropsList = new ArrayList();
            if (instanceList == null || instanceList.isEmpty()) {
                HPEVASMIUtil.out.warning("No Instances Available ");
                return resultPropsList;
            }
            for (int instcnt = 0; instcnt < instanceList.size(); ++instcnt) {
                final Properties resultProps = new Properties();
                final CIMInstance cimInst = (CIMInstance)instanceList.get(instcnt);
                HPEVASMIUtil.out.fine("Instance : " + cimInst);
                int keyMatchedCount;
                if (keyPropNames != null) {
                    for (keyMatchedCount = 0; keyMatchedCount < keyPropNames.length; ++keyMatchedCount) {
                        final String keyPropName = keyPropNames[keyMatchedCount];
                        final String keyPropValue = keyPropValues[keyMatchedCount];
                        final CIMProperty keyProp = cimInst.getProperty(keyPropName);
                        if (keyProp == null || keyProp.getValue().isNull()) {
                            HPEVASMIUtil.out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst");
                            break;
                        }
                        final String tmpKeyPropValue = keyProp.getValue().toString().trim();
                        HPEVASMIUtil.out.fine("tmpKeyPropValue " + tmpKeyPropValue);
                        HPEVASMIUtil.out.fine("keyPropValue " + keyPropValue);
                        if (!tmpKeyPropValue.equals(keyPropValue)) {
                            HPEVASMIUtil.out.fine(keyPropName + "  : " + keyPropValue + " Does Not Match : " + tmpKeyPropValue + " Try Next Inst");
                            break;
                        }
                        HPEVASMIUtil.out.fine("Matched  : " + keyPropName + "  : " + keyPropValue);
                    }
                    // Reaching the key count means no break happened, so every key matched. An
                    // empty keyPropNames array therefore passes every instance, just as null does.
                    if (keyMatchedCount != keyPropNames.length) {
                        HPEVASMIUtil.out.fine("All Keys are not matched. Try next instance");
                        continue;
                    }
                    HPEVASMIUtil.out.fine("All Keys are matched for instance");
                }
                else {
                    HPEVASMIUtil.out.fine("Skip Key Match");
                }
                for (int i = 0; i < propNames.length; ++i) {
                    final String propName = propNames[i];
                    final CIMProperty prop = cimInst.getProperty(propName);
                    if (prop != null && prop.getValue() != null && !prop.getValue().isNull()) {
                        String propValue = prop.getValue().toString().trim();
                        propValue = getFirstValueStr(propValue);
                        HPEVASMIUtil.out.fine("propKey : " + propName + " is Present Value : " + propValue);
                        resultProps.setProperty(propName, propValue);
                    }
                    else {
                        HPEVASMIUtil.out.fine("propKey is NULL/ Not Available : " + propName);
                        resultProps.setProperty(propName, "NotAvailable");
                    }
                }
                resultPropsList.add(resultProps);
            }
            return resultPropsList;
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception : " + e.getMessage());
            HPEVASMIUtil.out.throwing("Exception ", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Treats the "NotAvailable" marker written by getStringValuePropsList as missing, so (props,
     * "BlockSize", null) gives null both for an absent key and for a missing CIM property. A null
     * props also gives the default.
     */
    public static String getStringValue(final Properties props, final String key, final String defaultValue) {
        if (props != null) {
            final String value = props.getProperty(key);
            if (value != null && !value.equals("NotAvailable")) {
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * Tries each Properties with the key at the same index and returns the first value that is
     * present and not "NotAvailable"; null entries in propsArr are skipped. If either array is
     * null, or keysArr is shorter than propsArr, the default is returned without looking.
     */
    public static String getStringValue(final Properties[] propsArr, final String[] keysArr, final String defaultValue) {
        if (propsArr != null && keysArr != null && keysArr.length >= propsArr.length) {
            for (int i = 0; i < propsArr.length; ++i) {
                final Properties props = propsArr[i];
                final String key = keysArr[i];
                if (props != null) {
                    final String value = props.getProperty(key);
                    if (value != null && !value.equals("NotAvailable")) {
                        return value;
                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * Two-source form: key2 in props2 is consulted only when props1 has no usable value for key1.
     */
    public static String getStringValue(final Properties props1, final String key1, final Properties props2, final String key2, final String defaultValue) {
        return getStringValue(new Properties[] { props1, props2 }, new String[] { key1, key2 }, defaultValue);
    }

    /**
     * Maps CIM operational status codes to names by table index, so 2 is "OK" and 6 is "Error". A
     * list such as "{2,3}" gives "OK,Degraded," with the trailing comma kept, while a single code
     * such as "{6}" gives "Error". Codes outside 0 to 18 and non-numeric parts are skipped, and if
     * nothing maps, the result is "OK", as for "{}" or "{99}". The argument must not be null.
     */
    public static String getOperStatus(final String operStatusIndex) {
        HPEVASMIUtil.out.fine("Operational String Status Input :: " + operStatusIndex);
        final String[] status = { "Unknown", "Other", "OK", "Degraded", "Stressed", "Predictive Failure", "Error", "Non-Recoverable Error", "Starting", "Stopping", "Stopped", "In Service", "No Contact", "Lost Communication", "Aborted", "Dormant", "Supporting Entity in Error", "Completed", "Power Mode" };
        String outstatus = "";
        // An array value's text comes in braces, such as {2} or {2,3}
        final String[] indexArr = operStatusIndex.replace("{", "").replace("}", "").split(",");
        // Each part is trimmed before parsing, so "{2, 3}" maps the same as "{2,3}".
        for (int i = 0; i < indexArr.length; ++i) {
            // -1 marks a part that was not parsed, so the range check below skips it. A parse
            // failure is logged and the loop moves on to the next part.
            int operStatus = -1;
            if (!indexArr[i].trim().equals("")) {
                try {
                    operStatus = Integer.parseInt(indexArr[i].trim());
                }
                catch (Exception e) {
                    HPEVASMIUtil.out.warning("Exception while processing Operational Status " + e.getMessage());
                    HPEVASMIUtil.out.throwing("HPEVASMIUtil", "getOperStatus", e);
                }
            }
            if (operStatus >= 0 && operStatus < status.length) {
                outstatus = outstatus + status[operStatus] + ",";
            }
        }
        // With exactly one part there is at most one name, so its trailing comma is removed. With
        // several parts all commas stay, including the last one.
        if (indexArr.length == 1) {
            outstatus = outstatus.replaceAll(",", "");
        }
        if (outstatus != null && !outstatus.trim().equals("")) {
            return outstatus;
        }
        return "OK";
    }

    /**
     * Runs a case-insensitive substring test. The status counts as unavailable when it mentions
     * dormant, quiesced, stopped, aborted or non-recoverable error, so "OK,Stopped," is
     * unavailable while "Stopping" is still available. Everything else, plain "Error" included,
     * counts as available. A null status throws.
     */
    public static boolean availabilityState(final String operStatus) {
        boolean available = true;
        final String operStatusAvail = operStatus.toLowerCase();
        if (operStatusAvail.indexOf("dormant") != -1 || operStatusAvail.indexOf("quiesced") != -1 || operStatusAvail.indexOf("stopped") != -1 || operStatusAvail.indexOf("aborted") != -1 || operStatusAvail.indexOf("non-recoverable error") != -1) {
            available = false;
        }
        return available;
    }

    /**
     * Maps a numeric port type to a label: 0 and 1 index the table directly, and 10 to 18 shift
     * down by 8, so 10 gives "N Port", 14 "E Port" and 18 "G Port". Codes 2 to 9, negative codes,
     * anything above 18, null and blank input all give "Unknown". The text is parsed untrimmed, so
     * " 10" or other non-numeric text throws NumberFormatException to the caller.
     */
    public static String getPortType(final String inputType) {
        final String[] type = { "Unknown", "Other", "N Port", "NL Port", "F/NL Port", "Nx Port", "E Port", "F Port", "FL Port", "B Port", "G Port" };
        int portType = -1;
        if (inputType != null && !inputType.trim().equals("")) {
            portType = Integer.parseInt(inputType);
        }
        if (portType >= 0 && portType <= 1) {
            return type[portType];
        }
        if (portType >= 10 && portType <= 18) {
            return type[portType - 8];
        }
        return "Unknown";
    }

    /**
     * Turns status text into a numeric severity. Checks run from most to least specific: lost
     * communication or non-recoverable error give 1, predictive failure gives 2, then stressed,
     * degraded, any failure or any error give 4. Only after those do dormant, aborted, no contact
     * or quiesced give 3. The order matters because "non-recoverable error" also contains "error",
     * and "Dormant,Error," yields 4, not 3.
     */
    public static int getSeverityFromOperStatus(final String status) {
        // 5 is the result when no phrase matches, and it is the level at which updateDiskDrives
        // raises no event for a new disk.
        int severity = 5;
        final String operStatus = status.toLowerCase();
        if (operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1) {
            severity = 1;
        }
        else if (operStatus.indexOf("predictive failure") != -1) {
            severity = 2;
        }
        else if (operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1) {
            severity = 4;
        }
        else if (operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1 || operStatus.indexOf("quiesced") != -1) {
            severity = 3;
        }
        return severity;
    }

    /**
     * Builds an HPEVARaid row from the given values and adds it only to raidObject. Nothing
     * reaches the database until the caller persists that DataObject, for example with
     * DataAccess.add. Exceptions from Row.set or addRow propagate to the caller.
     */
    public static void addEVARow(final DataObject raidObject, final Object raidDeviceId, final String arrayName, final String licenses, final String deviceAdditionPolicy, final String consoleLunId, final String elementRefreshStatus, final String totalStorageSpace, final String usedStorageSpace, final String availableStorageSpace, final String controllerTime, final String comment) throws Exception {
        final Row raidRow = new Row("HPEVARaid");
        raidRow.set("DEVICE_ID", raidDeviceId);
        raidRow.set("NAME", arrayName);
        raidRow.set("LICENSES", licenses);
        raidRow.set("TOTAL_STORAGE_SPACE", totalStorageSpace);
        raidRow.set("USED_SPACE", usedStorageSpace);
        raidRow.set("AVAILABLE_SPACE", availableStorageSpace);
        raidRow.set("ADDITION_POLICY", deviceAdditionPolicy);
        raidRow.set("CONSOLE_LUNID", consoleLunId);
        raidRow.set("CONTROLLER_TIME", controllerTime);
        raidRow.set("COMMENTS", comment);
        raidRow.set("ELEMENT_REFRESH_STATUS", elementRefreshStatus);
        raidObject.addRow(raidRow);
    }

    /**
     * Same as the shorter form, plus the OPER_STATE column.
     */
    public static void addEVARow(final DataObject raidObject, final Object raidDeviceId, final String arrayName, final String licenses, final String deviceAdditionPolicy, final String consoleLunId, final String elementRefreshStatus, final String totalStorageSpace, final String usedStorageSpace, final String availableStorageSpace, final String controllerTime, final String comment, final String operState) throws Exception {
        final Row raidRow = new Row("HPEVARaid");
        raidRow.set("DEVICE_ID", raidDeviceId);
        raidRow.set("NAME", arrayName);
        raidRow.set("LICENSES", licenses);
        raidRow.set("TOTAL_STORAGE_SPACE", totalStorageSpace);
        raidRow.set("USED_SPACE", usedStorageSpace);
        raidRow.set("AVAILABLE_SPACE", availableStorageSpace);
        raidRow.set("ADDITION_POLICY", deviceAdditionPolicy);
        raidRow.set("CONSOLE_LUNID", consoleLunId);
        raidRow.set("CONTROLLER_TIME", controllerTime);
        raidRow.set("COMMENTS", comment);
        raidRow.set("ELEMENT_REFRESH_STATUS", elementRefreshStatus);
        raidRow.set("OPER_STATE", operState);
        raidObject.addRow(raidRow);
    }

    /**
     * Widest form: adds DESCRIPTION, EVANAME, MODEL and URL to the columns of the OPER_STATE form.
     */
    public static void addEVARow(final DataObject raidObject, final Object raidDeviceId, final String arrayName, final String licenses, final String deviceAdditionPolicy, final String consoleLunId, final String elementRefreshStatus, final String totalStorageSpace, final String usedStorageSpace, final String availableStorageSpace, final String controllerTime, final String comment, final String operState, final String description, final String evaName, final String model, final String helpUrl) throws Exception {
        final Row raidRow = new Row("HPEVARaid");
        raidRow.set("DEVICE_ID", raidDeviceId);
        raidRow.set("NAME", arrayName);
        raidRow.set("LICENSES", licenses);
        raidRow.set("TOTAL_STORAGE_SPACE", totalStorageSpace);
        raidRow.set("USED_SPACE", usedStorageSpace);
        raidRow.set("AVAILABLE_SPACE", availableStorageSpace);
        raidRow.set("ADDITION_POLICY", deviceAdditionPolicy);
        raidRow.set("CONSOLE_LUNID", consoleLunId);
        raidRow.set("CONTROLLER_TIME", controllerTime);
        raidRow.set("COMMENTS", comment);
        raidRow.set("ELEMENT_REFRESH_STATUS", elementRefreshStatus);
        raidRow.set("OPER_STATE", operState);
        raidRow.set("DESCRIPTION", description);
        raidRow.set("EVANAME", evaName);
        raidRow.set("MODEL", model);
        raidRow.set("URL", helpUrl);
        raidObject.addRow(raidRow);
    }

    /**
     * Adds an SMIStorageVolume row to the caller's DataObject; updateStorageVolume passes "-" for
     * the access list and pool id, and the requested capacity as VOLUME_SPACE. DEVICE_ID together
     * with VOLUME_NAME is what updateStorageVolumeSpace and deleteStorageVolume later match on.
     */
    public static void addStorageVolumeRow(final DataObject storageVolumeObject, final Object deviceId, final String storageVolumeName, final String accessList, final String storageVolumeSpace, final String storageVolumeOperationalStatus, final String storageVolumePoolId) throws Exception {
        final Row storageVolumeRow = new Row("SMIStorageVolume");
        storageVolumeRow.set("DEVICE_ID", deviceId);
        storageVolumeRow.set("VOLUME_NAME", storageVolumeName);
        storageVolumeRow.set("ACCESS_LIST", accessList);
        storageVolumeRow.set("VOLUME_SPACE", storageVolumeSpace);
        storageVolumeRow.set("VOLUME_STATUS", storageVolumeOperationalStatus);
        storageVolumeRow.set("VOLUME_STORAGEPOOLID", storageVolumePoolId);
        storageVolumeObject.addRow(storageVolumeRow);
    }

    /**
     * Builds an HPEVARaidVDisk row keyed by DEVICE_ID and VDISK_NAME, the pair that
     * updateStorageVolumeSpace and deleteStorageVolume use. The row is only added to
     * volumeDataObject, not written to the database.
     */
    public static void addHPSMIVolumeRow(final DataObject volumeDataObject, final Object deviceId, final String storageVolElementName, final String vdiskType, final String writeCachePolicy, final String readCachePolicy, final String writeProtect, final String osUnit, final String createdTime, final String preferredPath, final String capacityRequested, final String raidLevel, final String vdiskComment, final String operationalStatus) throws Exception {
        final Row evaRaidVolumeRow = new Row("HPEVARaidVDisk");
        evaRaidVolumeRow.set("DEVICE_ID", deviceId);
        evaRaidVolumeRow.set("VDISK_NAME", storageVolElementName);
        evaRaidVolumeRow.set("DISK_TYPE", vdiskType);
        evaRaidVolumeRow.set("WRITE_CACHE", writeCachePolicy);
        evaRaidVolumeRow.set("READ_CACHE", readCachePolicy);
        evaRaidVolumeRow.set("WRITE_PROTECT", writeProtect);
        evaRaidVolumeRow.set("OS_UNITID", osUnit);
        evaRaidVolumeRow.set("CREATED_TIME", createdTime);
        evaRaidVolumeRow.set("OPER_STATE", operationalStatus);
        evaRaidVolumeRow.set("PREFERRED_PATH", preferredPath);
        evaRaidVolumeRow.set("CAPACITY_REQ", capacityRequested);
        evaRaidVolumeRow.set("REDUNDANCY", raidLevel);
        evaRaidVolumeRow.set("COMMENTS", vdiskComment);
        volumeDataObject.addRow(evaRaidVolumeRow);
    }

    /**
     * Extended form used by updateStorageVolume. It adds the WWN, device id, block size and
     * counts, thin provisioning, controller and disk group. The numeric arguments may be null,
     * since getIntegerValue and getLongValue return null for missing values.
     */
    public static void addHPSMIVolumeRow(final DataObject volumeDataObject, final Object deviceId, final String storageVolElementName, final String vdiskType, final String writeCachePolicy, final String readCachePolicy, final String writeProtect, final String osUnit, final String createdTime, final String preferredPath, final String capacityRequested, final String raidLevel, final String vdiskComment, final String operationalStatus, final String wwn, final String id, final Integer blockSize, final Long allocBlocks, final Long consBlocks, final Long blockCnt, final Boolean isThinProvisioned, final String controller, final String diskGroup) throws Exception {
        final Row evaRaidVolumeRow = new Row("HPEVARaidVDisk");
        evaRaidVolumeRow.set("DEVICE_ID", deviceId);
        evaRaidVolumeRow.set("VDISK_NAME", storageVolElementName);
        evaRaidVolumeRow.set("DISK_TYPE", vdiskType);
        evaRaidVolumeRow.set("WRITE_CACHE", writeCachePolicy);
        evaRaidVolumeRow.set("READ_CACHE", readCachePolicy);
        evaRaidVolumeRow.set("WRITE_PROTECT", writeProtect);
        evaRaidVolumeRow.set("OS_UNITID", osUnit);
        evaRaidVolumeRow.set("CREATED_TIME", createdTime);
        evaRaidVolumeRow.set("OPER_STATE", operationalStatus);
        evaRaidVolumeRow.set("PREFERRED_PATH", preferredPath);
        evaRaidVolumeRow.set("CAPACITY_REQ", capacityRequested);
        evaRaidVolumeRow.set("REDUNDANCY", raidLevel);
        evaRaidVolumeRow.set("COMMENTS", vdiskComment);
        evaRaidVolumeRow.set("WWLUN_NAME", wwn);
        evaRaidVolumeRow.set("ID", id);
        evaRaidVolumeRow.set("BLOCK_SIZE", blockSize);
        evaRaidVolumeRow.set("ALLOCATED_BLOCKS", allocBlocks);
        evaRaidVolumeRow.set("CONSUMABLE_BLOCKS", consBlocks);
        evaRaidVolumeRow.set("TOTAL_BLOCKS", blockCnt);
        evaRaidVolumeRow.set("THIN_PROVISIONED", isThinProvisioned);
        evaRaidVolumeRow.set("CONTROLLER_NAME", controller);
        evaRaidVolumeRow.set("DISK_GROUP", diskGroup);
        volumeDataObject.addRow(evaRaidVolumeRow);
    }

    /**
     * Adds an SMIStoragePool row. DEVICE_ID with POOL_ID is the key that updateStoragePool's cache
     * and deleteStoragePool use. The space values arrive as text such as "500.0 GB".
     */
    public static void addStoragePoolRow(final DataObject storagePoolObject, final Object deviceId, final String poolId, final String poolName, final String totalSpace, final String remainingSpace, final String primordial) throws Exception {
        final Row storagePoolRow = new Row("SMIStoragePool");
        storagePoolRow.set("DEVICE_ID", deviceId);
        storagePoolRow.set("POOL_ID", poolId);
        storagePoolRow.set("POOL_NAME", poolName);
        storagePoolRow.set("TOTAL_SPACE", totalSpace);
        storagePoolRow.set("REMAINING_SPACE", remainingSpace);
        storagePoolRow.set("PRIMORDIAL", primordial);
        storagePoolObject.addRow(storagePoolRow);
    }

    /**
     * Adds an HPEVARaidDiskGroup row whose DISKGROUP_NAME holds the pool instance id, which is
     * what deleteStoragePool matches on. OCCUPANCY receives the used-size string, and totalDisks
     * is boxed into an Integer for the row.
     */
    public static void addHPSMIStoragePoolRow(final DataObject storagePoolDataObject, final Object raidDeviceId, final String storagePoolInstanceId, final String poolElementName, final String totalSizeInGB, final String ramainingSizeInGB, final String usedSizeInGB, final int totalDisks, final String occupanceAlarmLevel, final String requestedFailureProtectionLevel, final String actualFailureProtectionLevel, final String diskgroupComment, final String diskgroupType) throws Exception {
        final Row storagePoolRow = new Row("HPEVARaidDiskGroup");
        storagePoolRow.set("DEVICE_ID", raidDeviceId);
        storagePoolRow.set("DISKGROUP_NAME", storagePoolInstanceId);
        storagePoolRow.set("TOTAL_CAPACITY", totalSizeInGB);
        storagePoolRow.set("OCCUPANCY", usedSizeInGB);
        storagePoolRow.set("TOTAL_DISKS", new Integer(totalDisks));
        storagePoolRow.set("OCCUPANCY_ALARMLEVEL", occupanceAlarmLevel);
        storagePoolRow.set("REQUESTED_PROTECTIONLEVEL", requestedFailureProtectionLevel);
        storagePoolRow.set("ACTUAL_PROTECTIONLEVEL", actualFailureProtectionLevel);
        storagePoolRow.set("COMMENTS", diskgroupComment);
        storagePoolRow.set("DISKGROUP_DISKTYPE", diskgroupType);
        storagePoolDataObject.addRow(storagePoolRow);
    }

    /**
     * Adds an HPEVADisk row keyed by DEVICE_ID and DISK_NAME, the pair that updateDiskDriveStatus
     * and deleteDiskDrives match on.
     */
    public static void addDiskDriveRow(final DataObject smiDiskDriveObject, final Object deviceId, final String diskName, final String diskType, final String diskManufacturer, final String diskFirmwareVersion, final String occupancy, final String driveType) throws Exception {
        final Row smiDiskDriveRow = new Row("HPEVADisk");
        smiDiskDriveRow.set("DEVICE_ID", deviceId);
        smiDiskDriveRow.set("DISK_NAME", diskName);
        smiDiskDriveRow.set("TYPE", diskType);
        smiDiskDriveRow.set("MANUFACTURER", diskManufacturer);
        smiDiskDriveRow.set("FIRMWARE_REVISION", diskFirmwareVersion);
        smiDiskDriveRow.set("OCCUPANCY", occupancy);
        smiDiskDriveObject.addRow(smiDiskDriveRow);
    }

    /**
     * Extended HPEVADisk row used for newly found disks. It adds formatted capacity, device id,
     * WWN, disk group and model number.
     */
    public static void addDiskDriveRow(final DataObject smiDiskDriveObject, final Object deviceId, final String diskName, final String diskType, final String diskManufacturer, final String diskFirmwareVersion, final String occupancy, final String driveType, final String diskWWN, final String diskFormattedCapacity, final String diskdriveDeviceId, final String diskGroup, final String diskModel) throws Exception {
        final Row smiDiskDriveRow = new Row("HPEVADisk");
        smiDiskDriveRow.set("DEVICE_ID", deviceId);
        smiDiskDriveRow.set("DISK_NAME", diskName);
        smiDiskDriveRow.set("TYPE", diskType);
        smiDiskDriveRow.set("MANUFACTURER", diskManufacturer);
        smiDiskDriveRow.set("FIRMWARE_REVISION", diskFirmwareVersion);
        smiDiskDriveRow.set("FORMATTED_CAPACITY", diskFormattedCapacity);
        smiDiskDriveRow.set("OCCUPANCY", occupancy);
        smiDiskDriveRow.set("ID", diskdriveDeviceId);
        smiDiskDriveRow.set("WWN", diskWWN);
        smiDiskDriveRow.set("DISK_GROUP", diskGroup);
        smiDiskDriveRow.set("MODEL_NUMBER", diskModel);
        smiDiskDriveObject.addRow(smiDiskDriveRow);
    }

    /**
     * Overwrites the three space columns of the HPEVARaid row whose DEVICE_ID matches, through
     * SANDBUtil.updateRowBasedOnDeviceId. Failures are logged and swallowed, so callers get no
     * signal that the update did not happen. In the parameter list, available space comes before
     * used space.
     */
    public static void updateEVARow(final Long deviceId, final String totalStorageSpace, final String availableStorageSpace, final String usedStorageSpace) {
        try {
            final Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            final Properties props = new Properties();
            props.setProperty("TOTAL_STORAGE_SPACE", totalStorageSpace);
            props.setProperty("USED_SPACE", usedStorageSpace);
            props.setProperty("AVAILABLE_SPACE", availableStorageSpace);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HPEVARaid", props);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while updating EVA Row " + e.getMessage());
            HPEVASMIUtil.out.throwing("HPEVASMIUtil", "updateEVARow", e);
        }
    }

    /**
     * Writes the status to two tables for the same disk: DiskDrive, keyed by RAID_ID and
     * DISK_IDENTIFIER, and HPEVADisk, keyed by DEVICE_ID and DISK_NAME. Both use the array's
     * device id and the disk name. If the first update throws, the second is skipped and the error
     * is only logged.
     */
    public static void updateDiskDriveStatus(final Long deviceId, final String diskDrivePk, final String operationalStatus) {
        try {
            final Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", deviceId);
            keyColumn.put("DISK_IDENTIFIER", diskDrivePk);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_STATE", operationalStatus);
            final Hashtable keyColumn2 = new Hashtable();
            keyColumn2.put("DEVICE_ID", deviceId);
            keyColumn2.put("DISK_NAME", diskDrivePk);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn2, "HPEVADisk", "OPERATIONAL_STATE", operationalStatus);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while updating Disk Drive " + e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateDiskDriveStatus", e);
        }
    }

    /**
     * Sets CONTROLLER_STATE in RaidController with DEVICE_ID as the only key column given.
     * Failures are logged and swallowed.
     */
    public static void updateControllerStatus(final Long deviceId, final String operationalStatus) {
        try {
            final Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", operationalStatus);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while updating Raid Controller " + e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateControllerStatus", e);
        }
    }

    /**
     * Sets OPER_STATUS in Port with DEVICE_ID as the only key column given. Failures are logged
     * and swallowed.
     */
    public static void updatePortStatus(final Long deviceId, final String operationalStatus) {
        try {
            final Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", operationalStatus);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while updating Raid Controller Port " + e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", "updatePortStatus", e);
        }
    }

    /**
     * Writes the status, not any space value, to VOLUME_STATUS in SMIStorageVolume and OPER_STATE
     * in HPEVARaidVDisk for the named volume on that device. The second write is skipped if the
     * first throws.
     */
    public static void updateStorageVolumeSpace(final Long deviceId, final String storageVolumePk, final String status) {
        try {
            final Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("VOLUME_NAME", storageVolumePk);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SMIStorageVolume", "VOLUME_STATUS", status);
            final Hashtable keyColumn2 = new Hashtable();
            keyColumn2.put("DEVICE_ID", deviceId);
            keyColumn2.put("VDISK_NAME", storageVolumePk);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn2, "HPEVARaidVDisk", "OPER_STATE", status);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while updating Storage Volume " + e.getMessage());
            HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateStorageVolume", e);
        }
    }

    /**
     * Deletes the disk from DiskDrive by RAID_ID and DISK_IDENTIFIER, then from HPEVADisk by
     * DEVICE_ID and DISK_NAME. Each pair of criteria is joined with and, so only rows matching
     * both columns are deleted. Exceptions propagate, and a failure in the first delete leaves the
     * HPEVADisk row in place.
     */
    public static void deleteDiskDrives(final Long deviceId, final String diskDriveName) throws Exception {
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), (Object)deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), (Object)diskDriveName, 0));
        DataAccess.delete(criteria);
        Criteria criteria2 = new Criteria(new Column("HPEVADisk", "DEVICE_ID"), (Object)deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("HPEVADisk", "DISK_NAME"), (Object)diskDriveName, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * Removes the volume from SMIStorageVolume and then from HPEVARaidVDisk, in that order, by
     * device id and name. An exception from either delete reaches the caller, and one from the
     * first stops the second.
     */
    public static void deleteStorageVolume(final Long deviceId, final String storageVolumeName) throws Exception {
        Criteria criteria = new Criteria(new Column("SMIStorageVolume", "DEVICE_ID"), (Object)deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("SMIStorageVolume", "VOLUME_NAME"), (Object)storageVolumeName, 0));
        DataAccess.delete(criteria);
        Criteria criteria2 = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"), (Object)deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("HPEVARaidVDisk", "VDISK_NAME"), (Object)storageVolumeName, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * Removes the pool from SMIStoragePool by POOL_ID and from HPEVARaidDiskGroup by
     * DISKGROUP_NAME, which addHPSMIStoragePoolRow filled with the same pool id.
     */
    public static void deleteStoragePool(final Long deviceId, final String storagePoolID) throws Exception {
        Criteria criteria = new Criteria(new Column("SMIStoragePool", "DEVICE_ID"), (Object)deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("SMIStoragePool", "POOL_ID"), (Object)storagePoolID, 0));
        DataAccess.delete(criteria);
        Criteria criteria2 = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"), (Object)deviceId, 0);
        criteria2 = criteria2.and(new Criteria(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"), (Object)storagePoolID, 0));
        DataAccess.delete(criteria2);
    }

    /**
     * Static cache mapping each array's MO name to the disk keys seen on its last poll. All
     * callers share it for as long as the class is loaded, so after a restart the first poll
     * reloads it from the DiskDrive table.
     */
    static Properties diskDrivePkList = new Properties();

    /**
     * Reconciles one array's disks. systemDiskDriveList holds the disk names seen now, and
     * diskDriveInstList holds the CIM instances their details are read from. Keys built from these
     * names are diffed against the cached keys. Added disks get new rows, plus an event when
     * unhealthy; existing disks get their status refreshed, plus an event when severity changes;
     * deleted disks lose both rows and raise a severity 3 event.
     */
    public static void updateDiskDrives(final CIMClient client, final Properties smiProps, final String systemName, final ArrayList systemDiskDriveList, final Long raidDeviceId, final ArrayList diskDriveInstList) {
        HPEVASMIUtil.out.finest("updateDiskDrives ");
        final String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        HPEVASMIUtil.out.finest("updateDiskDrives  getting current diskDrivePkList : " + HPEVASMIUtil.diskDrivePkList);
        // cached primary keys of the last poll, loaded from the database on first use
        ArrayList lastDiskDrivePkList = (ArrayList)HPEVASMIUtil.diskDrivePkList.get(raidMOName);
        if (lastDiskDrivePkList == null) {
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[] { "RAID_ID", "DISK_IDENTIFIER" });
            HPEVASMIUtil.diskDrivePkList.put(raidMOName, lastDiskDrivePkList);
        }
        // Each key combines the array's device id and a disk name through UpdateUtil.getResyncKey.
        // Later, getKeyValues splits a key back: index 0 is parsed as the device id and index 1 is
        // used as the disk name.
        final ArrayList latestDiskDrivePkList = new ArrayList();
        for (int i = 0; i < systemDiskDriveList.size(); ++i) {
            final String latestdiskPk = UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String)systemDiskDriveList.get(i) });
            latestDiskDrivePkList.add(latestdiskPk);
        }
        HPEVASMIUtil.out.finest("latestDiskDrivePkList " + latestDiskDrivePkList);
        final ArrayList failedDiskDrivePkList = new ArrayList();
        // The loop below walks the latest keys and checks each against the added and existing
        // sets. deletedKeys are handled in the separate loop after it.
        final UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
        HPEVASMIUtil.out.fine("Added Keys =" + resyncKeys.addedKeys);
        HPEVASMIUtil.out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
        HPEVASMIUtil.out.fine("Existing Keys =" + resyncKeys.existingKeys);
        for (int i = 0; i < latestDiskDrivePkList.size(); ++i) {
            final String diskPk = (String)latestDiskDrivePkList.get(i);
            try {
                if (resyncKeys.addedKeys.contains(diskPk)) {
                    // A fresh DataObject per disk means each disk's rows are written only by its
                    // own DataAccess.add, so a failure on one disk does not drop the others.
                    raidSanObject = DataAccess.constructDataObject();
                    HPEVASMIUtil.out.finest("Update Newly Added Disk Drive Key : " + diskPk);
                    try {
                        final String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                        // Matches the instance whose SystemName equals systemName and whose
                        // ShortName equals the quoted disk name. It reads every column needed for
                        // both rows in a single pass.
                        final ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList, new String[] { "SystemName", "ShortName" }, new String[] { systemName, "\"" + diskDrivePk + "\"" }, new String[] { "Name", "DeviceID", "ElementName", "OperationalStatus", "FormattedCapacity", "Disktype", "Model", "Manufacturer", "FirmwareRevision", "Occupancy", "DriveType", "ShortName" });
                        // With no matching instance, nothing is added for this disk, yet its key
                        // stays in the new cache, so later polls treat it as existing.
                        if (diskDrivePropsList != null && diskDrivePropsList.size() >= 1) {
                            final Properties diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);
                            // DeviceID falls back to the disk name when absent. OperationalStatus
                            // falls back to "2", which getOperStatus reads as "OK".
                            final String diskdriveDeviceId = SMIArrayUtil.getStringValue(diskdriveBasicProps, "DeviceID", diskDrivePk);
                            final String diskWWN = diskdriveBasicProps.getProperty("Name").replaceAll("\"", "");
                            final String shortName = diskdriveBasicProps.getProperty("ShortName");
                            final String diskdriveElementName = diskdriveBasicProps.getProperty("ElementName");
                            final String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                            final String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
                            final String diskFormattedCapacity = diskdriveBasicProps.getProperty("FormattedCapacity");
                            final String diskType = diskdriveBasicProps.getProperty("Disktype");
                            final String diskModel = diskdriveBasicProps.getProperty("Model");
                            final String diskManufacturer = diskdriveBasicProps.getProperty("Manufacturer");
                            String diskFirmwareVersion = diskdriveBasicProps.getProperty("FirmwareRevision");
                            if (diskFirmwareVersion == null || diskFirmwareVersion.equalsIgnoreCase("NotAvailable")) {
                                diskFirmwareVersion = diskdriveBasicProps.getProperty("FirmwareRevision");
                            }
                            final String occupancy = diskdriveBasicProps.getProperty("Occupancy");
                            final String driveType = diskdriveBasicProps.getProperty("DriveType");
                            // Both rows go into raidSanObject and are written together by the
                            // DataAccess.add below. The HPEVADisk disk group comes from splitting
                            // the element name on a pair of backslashes. If there are fewer than
                            // three parts, the split throws before that add, and the key goes to
                            // the failed list.
                            SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, shortName, diskModel, diskdriveOperationalStatus, diskFormattedCapacity);
                            // the disk group is the third backslash-separated part of the element name
                            addDiskDriveRow(raidSanObject, raidDeviceId, shortName, diskType, diskManufacturer, diskFirmwareVersion, occupancy, driveType, diskWWN, diskFormattedCapacity, diskdriveDeviceId, diskdriveElementName.split("\\\\\\\\")[2], diskModel);
                            DataAccess.add(raidSanObject);
                            HPEVASMIUtil.out.fine("HPEVAArrayModeller :: added DiskDrive :: " + diskDrivePk + " to the DO");
                            // A new disk raises an event only when its severity differs from the
                            // default 5; for example, "Degraded" gives 4.
                            final int diskSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);
                            if (diskSeverity != 5) {
                                final String diskEntity = "DISK_" + diskDrivePk;
                                final String diskSource = raidMOName;
                                final String diskEventMessage = "Disk Drive Operational Status :: " + diskdriveOperationalStatus;
                                generateStatusEvent(diskSeverity, diskEventMessage, diskSource, diskEntity, "RAID");
                            }
                        }
                    }
                    catch (Exception diskex) {
                        // Recording the key here lets the cleanup at the end drop it from the
                        // cache, so the next poll tries the disk again as new.
                        failedDiskDrivePkList.add(diskPk);
                        diskex.printStackTrace();
                        HPEVASMIUtil.out.warning("Exception while processing Disk Drive :: " + diskPk + "::Message :" + diskex.getMessage());
                        HPEVASMIUtil.out.throwing("HPEVAArrayModeller", "modelData", diskex);
                    }
                }
                else if (resyncKeys.existingKeys.contains(diskPk)) {
                    HPEVASMIUtil.out.finest("Update Existing Disk Drive : " + diskPk);
                    final String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                    // A known disk needs only OperationalStatus. A disk with no matching instance
                    // is left untouched.
                    final ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList, new String[] { "SystemName", "ShortName" }, new String[] { systemName, "\"" + diskDrivePk + "\"" }, new String[] { "OperationalStatus" });
                    if (diskDrivePropsList != null && diskDrivePropsList.size() >= 1) {
                        final Properties diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);
                        final String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                        final String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
                        updateDiskDriveStatus(raidDeviceId, diskDrivePk, diskdriveOperationalStatus);
                        final String diskEntity = "DISK_" + diskDrivePk;
                        final String diskSource = raidMOName;
                        // The code treats -1 from getOldSeverity as no earlier severity, and then
                        // raises an event only for a non-default status. Otherwise it raises an
                        // event on any change, including a return to 5.
                        final int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource, diskEntity);
                        final int diskDriveCurSeverity = getSeverityFromOperStatus(diskdriveOperationalStatus);
                        if ((diskDriveOldSeverity == -1 && diskDriveCurSeverity != 5) || (diskDriveOldSeverity != -1 && diskDriveCurSeverity != diskDriveOldSeverity)) {
                            final String diskDriveEventMessage = "Disk Drive Operational Status :: " + diskdriveOperationalStatus;
                            generateStatusEvent(diskDriveCurSeverity, diskDriveEventMessage, diskSource, diskEntity, "RAID");
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                HPEVASMIUtil.out.warning("Exception while trying to Update Disk Drive INFO RAID : " + raidMOName + " DiskDrive Name : " + diskPk + e.getMessage());
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateDiskDrives", e);
            }
        }
        // Deleted keys are split back into device id and disk name, and keys that don't split into
        // exactly two parts are skipped without a message. Each deletion raises a severity 3 event
        // on the entity DISKDRIVE_<name>, a different prefix from the DISK_ used for status
        // events.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); ++i) {
            final String diskPk = (String)resyncKeys.deletedKeys.get(i);
            HPEVASMIUtil.out.finest("Clearing Deleted Disk Drive : " + diskPk);
            try {
                final String[] delKeys = UpdateUtil.getKeyValues(diskPk);
                if (delKeys.length == 2) {
                    deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
                    final String entity = "DISKDRIVE_" + delKeys[1];
                    final String eventMessage = entity + " DELETED";
                    generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                HPEVASMIUtil.out.warning("Exception while trying to Delete DiskDrive INFO RAID : " + systemName + " DiskDrivePk : " + diskPk);
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateDiskDrives", e);
            }
        }
        // Dropping the failed keys before caching means the next poll sees those disks as added
        // and retries them. The cache entry is replaced only after both loops have finished.
        latestDiskDrivePkList.removeAll(failedDiskDrivePkList);
        HPEVASMIUtil.diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
        HPEVASMIUtil.out.finest("Updating latestDiskDrivePkList for : " + raidMOName);
    }

    /**
     * Static per-array cache of volume keys from the last poll, filled from SMIStorageVolume on
     * first use.
     */
    static Properties storageVolumePkList = new Properties();

    /**
     * Runs the same reconcile cycle as updateDiskDrives, for volumes. New volumes get an
     * SMIStorageVolume row and an HPEVARaidVDisk row, existing ones get their status rewritten in
     * both tables, and deleted ones are removed with a severity 3 event. No event is raised for a
     * new or changed volume status. Keys whose add failed stay in the cache, so the next poll
     * treats them as existing.
     */
    public static void updateStorageVolume(final CIMClient client, final Properties smiProps, final String systemName, final ArrayList systemStorageVolumeList, final Long raidDeviceId, final ArrayList volumeInstList) {
        HPEVASMIUtil.out.finest("updateStorageVolume ");
        final String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        HPEVASMIUtil.out.finest("updateStorageVolume  getting StorageVolume PK LIST");
        ArrayList lastStorageVolumePkList = (ArrayList)HPEVASMIUtil.storageVolumePkList.get(raidMOName);
        if (lastStorageVolumePkList == null) {
            lastStorageVolumePkList = UpdateUtil.getPKList(raidDeviceId, "SMIStorageVolume", "DEVICE_ID", new String[] { "DEVICE_ID", "VOLUME_NAME" });
            HPEVASMIUtil.storageVolumePkList.put(raidMOName, lastStorageVolumePkList);
        }
        final ArrayList latestStorageVolumePkList = new ArrayList();
        for (int i = 0; i < systemStorageVolumeList.size(); ++i) {
            final String latestvolumePk = UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String)systemStorageVolumeList.get(i) });
            latestStorageVolumePkList.add(latestvolumePk);
        }
        final UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList, latestStorageVolumePkList);
        HPEVASMIUtil.out.fine("Added Keys =" + resyncKeys.addedKeys);
        HPEVASMIUtil.out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
        HPEVASMIUtil.out.fine("Existing Keys =" + resyncKeys.existingKeys);
        for (int i = 0; i < latestStorageVolumePkList.size(); ++i) {
            final String volumePk = (String)latestStorageVolumePkList.get(i);
            try {
                if (resyncKeys.addedKeys.contains(volumePk)) {
                    HPEVASMIUtil.out.finest("Update Newly Added Storage Volume Key : " + volumePk);
                    try {
                        final String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
                        raidSanObject = DataAccess.constructDataObject();
                        // New volumes are matched on SystemName and the quoted Caption, and
                        // Caption also becomes the volume name stored in both rows.
                        final ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList, new String[] { "SystemName", "Caption" }, new String[] { systemName, "\"" + storageVolumePk + "\"" }, new String[] { "VDiskType", "WriteCachePolicy", "ReadCachePolicy", "WriteProtect", "OsUnit", "CreatedTime", "PreferredPath", "RaidLevel", "Caption", "Comment", "Name", "OperationalStatus", "CapacityRequested", "DeviceID", "BlockSize", "NumberOfBlocks", "ConsumableBlocks", "ThinlyProvisioned", "DiskGroupID", "OnlineController", "AllocatedBlocks" });
                        if (storageVolumePropsList != null && storageVolumePropsList.size() >= 1) {
                            final Properties storageVolumeProps = (Properties)storageVolumePropsList.get(0);
                            final String WWN = storageVolumeProps.getProperty("Name");
                            final String deviceId = storageVolumeProps.getProperty("DeviceID");
                            final String vdiskType = storageVolumeProps.getProperty("VDiskType");
                            final String writeCachePolicy = storageVolumeProps.getProperty("WriteCachePolicy");
                            final String readCachePolicy = storageVolumeProps.getProperty("ReadCachePolicy");
                            final String writeProtect = storageVolumeProps.getProperty("WriteProtect");
                            final String osUnit = storageVolumeProps.getProperty("OsUnit");
                            final String preferredPath = storageVolumeProps.getProperty("PreferredPath");
                            final String createdTime = storageVolumeProps.getProperty("CreatedTime");
                            String capacityRequested = storageVolumeProps.getProperty("Capacityrequested");
                            if (capacityRequested == null || capacityRequested.equalsIgnoreCase("NotAvailable")) {
                                capacityRequested = storageVolumeProps.getProperty("CapacityRequested");
                            }
                            final String raidLevel = storageVolumeProps.getProperty("RaidLevel");
                            final String storageVolumeElementName = storageVolumeProps.getProperty("Caption");
                            final String vdiskComment = storageVolumeProps.getProperty("Comment");
                            final String storageVolumeOperStatusIndex = SMIArrayUtil.getStringValue(storageVolumeProps, "OperationalStatus", "2");
                            final String storageVolumeOperationalStatus = SMIArrayUtil.getOperStatus(storageVolumeOperStatusIndex);
                            // getIntegerValue and getLongValue yield null for "NotAvailable" and
                            // pass that on to the row. Non-numeric text throws
                            // NumberFormatException, which the inner catch handles, so the volume
                            // is not added.
                            final Integer blockSize = getIntegerValue(storageVolumeProps, "BlockSize");
                            final Long allocBlocks = getLongValue(storageVolumeProps, "AllocatedBlocks");
                            final Long consBlocks = getLongValue(storageVolumeProps, "ConsumableBlocks");
                            final Long blockCnt = getLongValue(storageVolumeProps, "NumberOfBlocks");
                            // Boolean.valueOf is true only for "true" in any letter case, so
                            // "NotAvailable" reads as false.
                            final Boolean isThinProvisioned = Boolean.valueOf(storageVolumeProps.getProperty("ThinlyProvisioned"));
                            final String diskGroup = storageVolumeProps.getProperty("DiskGroupID");
                            final String onlineController = storageVolumeProps.getProperty("OnlineController");
                            // Takes the second dot-separated part, so "ctrl.A" gives "A". Text
                            // without a dot, including "NotAvailable", is used whole. Every
                            // requested name is filled in, so onlineController is not null here.
                            final String controller = (onlineController.indexOf('.') != -1) ? onlineController.split("\\.")[1] : onlineController;
                            // Both rows share one DataObject and one DataAccess.add, and
                            // VOLUME_SPACE takes the requested capacity string.
                            addStorageVolumeRow(raidSanObject, raidDeviceId, storageVolumeElementName, "-", capacityRequested, storageVolumeOperationalStatus, "-");
                            addHPSMIVolumeRow(raidSanObject, raidDeviceId, storageVolumeElementName, vdiskType, writeCachePolicy, readCachePolicy, writeProtect, osUnit, createdTime, preferredPath, capacityRequested, raidLevel, vdiskComment, storageVolumeOperationalStatus, WWN, deviceId, blockSize, allocBlocks, consBlocks, blockCnt, isThinProvisioned, controller, diskGroup);
                            DataAccess.add(raidSanObject);
                        }
                        HPEVASMIUtil.out.fine("HPEVAArrayModeller :: added StorageVolume :: " + storageVolumePk + " to the DO");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        HPEVASMIUtil.out.warning("Exception while processing Storage Volume :: " + volumePk + "::Message :" + e.getMessage());
                        HPEVASMIUtil.out.throwing("HPEVAArrayModeller", "modelData", e);
                    }
                }
                else if (resyncKeys.existingKeys.contains(volumePk)) {
                    final String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
                    // Existing volumes are matched on ElementName, built from systemName with its
                    // quotes removed, followed directly by the volume name and quoted again. For
                    // example, system S1 and volume V1 give the quoted text S1V1. If no instance
                    // matches, nothing is updated.
                    final ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList, new String[] { "SystemName", "ElementName" }, new String[] { systemName, "\"" + systemName.replaceAll("\"", "") + storageVolumePk + "\"" }, new String[] { "OperationalStatus" });
                    if (storageVolumePropsList != null && storageVolumePropsList.size() >= 1) {
                        final Properties storageVolumeProps = (Properties)storageVolumePropsList.get(0);
                        if (storageVolumeProps != null && !storageVolumeProps.isEmpty()) {
                            HPEVASMIUtil.out.finest("Update Existing Storage Volume : " + storageVolumePk);
                            final String storageVolumeOperStatusIndex = SMIArrayUtil.getStringValue(storageVolumeProps, "OperationalStatus", "2");
                            final String storageVolumeOperationalStatus = SMIArrayUtil.getOperStatus(storageVolumeOperStatusIndex);
                            updateStorageVolumeSpace(raidDeviceId, storageVolumePk, storageVolumeOperationalStatus);
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                HPEVASMIUtil.out.warning("Exception while trying to Update StorageVolume INFO RAID : " + raidMOName + " storageVolumePk : " + volumePk);
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateStorageVolume", e);
            }
        }
        // Deleted volume keys are handled like deleted disks, with the entity STORAGEVOLUME_<name>
        // and severity 3.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); ++i) {
            final String storageVolumePk = (String)resyncKeys.deletedKeys.get(i);
            HPEVASMIUtil.out.finest("Clearing Deleted Storage Volume : " + storageVolumePk);
            try {
                final String[] delKeys = UpdateUtil.getKeyValues(storageVolumePk);
                if (delKeys.length == 2) {
                    deleteStorageVolume(new Long(delKeys[0]), delKeys[1]);
                    final String entity = "STORAGEVOLUME_" + delKeys[1];
                    final String eventMessage = entity + " DELETED";
                    generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                HPEVASMIUtil.out.warning("Exception while trying to Delete StorageVolume INFO RAID : " + raidMOName + " storageVolumePk : " + storageVolumePk);
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateStorageVolume", e);
            }
        }
        // Every latest key is cached, including volumes whose add failed or found no instance.
        HPEVASMIUtil.storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
        HPEVASMIUtil.out.finest("Updating latestStorageVolumePkList for : " + raidMOName);
    }

    /**
     * Walks the instances of the association class named by objectPathString and maps each part's
     * InstanceID to its group's Name, both with quotes and backslashes removed. Any instance
     * missing either reference, or with an empty key, is skipped. An exception ends the walk, and
     * what was collected so far is returned, so the result is an empty or partial map rather than
     * null.
     */
    public static Properties getStoragePoolAssoc(final CIMClient client, final String objectPathString) {
        // maps pool instance id to the owning array name
        final Properties hostedPrimordialProps = new Properties();
        try {
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPathString), true, false);
            if (en != null && en.hasMoreElements()) {
                HPEVASMIUtil.out.fine("Instances found for " + objectPathString);
            }
            else {
                HPEVASMIUtil.out.fine("No Instances found ");
            }
            while (en.hasMoreElements()) {
                final CIMInstance hostedPrimordialPoolInst = (CIMInstance)en.nextElement();
                HPEVASMIUtil.out.fine("HOSTED  POOL INSTANCE " + hostedPrimordialPoolInst);
                final CIMProperty arrayMapProp = hostedPrimordialPoolInst.getProperty("GroupComponent");
                if (arrayMapProp != null && arrayMapProp.getValue() != null && !arrayMapProp.getValue().isNull()) {
                    HPEVASMIUtil.out.fine("Primary Hosted Pool Prop available " + arrayMapProp);
                    // Quotes are stripped from the reference text before it is parsed back into a
                    // CIMObjectPath, so its keys can be read.
                    final CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"", ""));
                    if (arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && !arrayObjectPath.getKey("Name").equals("")) {
                        final String keyName = arrayObjectPath.getKey("Name").getValue().toString();
                        if (keyName != null && !keyName.equals("")) {
                            // The pattern matches a single backslash, so every backslash is
                            // removed from the name.
                            final String arrayPoolName = keyName.replaceAll("\\\\", "");
                            HPEVASMIUtil.out.fine("Array Name In HPEVA_HostedPool  " + arrayPoolName);
                            final CIMProperty mapPoolProp = hostedPrimordialPoolInst.getProperty("PartComponent");
                            if (mapPoolProp != null && mapPoolProp.getValue() != null && !mapPoolProp.getValue().isNull()) {
                                final CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"", ""));
                                if (poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && !poolObjectPath.getKey("InstanceID").equals("")) {
                                    final String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                                    if (keyPoolId != null && !keyPoolId.equals("")) {
                                        final String mapPoolId = keyPoolId.replaceAll("\\\\", "");
                                        HPEVASMIUtil.out.fine("Pool ID In HPEVA_HostedPool  " + mapPoolId);
                                        // A later association naming the same pool id overwrites
                                        // the array name stored earlier.
                                        hostedPrimordialProps.setProperty(mapPoolId, arrayPoolName);
                                        HPEVASMIUtil.out.fine(" Hosted Pool Props : " + hostedPrimordialProps);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception hostedPoolEx) {
            HPEVASMIUtil.out.warning("Exception while processing HPEVA_HostedPool " + hostedPoolEx.getMessage());
            HPEVASMIUtil.out.throwing("HPEVAArrayModeller", "modelData", hostedPoolEx);
        }
        return hostedPrimordialProps;
    }

    /**
     * Static per-array cache of pool keys from the last poll, filled from SMIStoragePool on first
     * use.
     */
    static Properties storagePoolPkList = new Properties();

    /**
     * Reconciles pools for one array. New pools get an HPEVARaidDiskGroup row and an
     * SMIStoragePool row, and deleted pools are removed from both tables with a severity 3 event.
     * Pools that are already known are not touched. As with volumes, the whole latest key list is
     * cached even when an add failed.
     */
    public static void updateStoragePool(final CIMClient client, final Properties smiProps, final String systemName, final ArrayList systemStoragePoolList, final Long raidDeviceId, final ArrayList storagePoolInstList) {
        HPEVASMIUtil.out.finest("updateStoragePool ");
        final String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        HPEVASMIUtil.out.finest("updateStoragePool  getting StoragePool PK LIST");
        ArrayList lastStoragePoolPkList = (ArrayList)HPEVASMIUtil.storagePoolPkList.get(raidMOName);
        if (lastStoragePoolPkList == null) {
            lastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId, "SMIStoragePool", "DEVICE_ID", new String[] { "DEVICE_ID", "POOL_ID" });
            HPEVASMIUtil.storagePoolPkList.put(raidMOName, lastStoragePoolPkList);
        }
        final ArrayList latestStoragePoolPkList = new ArrayList();
        for (int i = 0; i < systemStoragePoolList.size(); ++i) {
            final String lateststoragepoolPk = UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), (String)systemStoragePoolList.get(i) });
            latestStoragePoolPkList.add(lateststoragepoolPk);
        }
        HPEVASMIUtil.out.finest("latestStoragePoolPkList " + latestStoragePoolPkList);
        final UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);
        for (int i = 0; i < latestStoragePoolPkList.size(); ++i) {
            final String storagepoolPk = (String)latestStoragePoolPkList.get(i);
            try {
                HPEVASMIUtil.out.fine("Added Keys =" + resyncKeys.addedKeys);
                HPEVASMIUtil.out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
                HPEVASMIUtil.out.fine("Existing Keys =" + resyncKeys.existingKeys);
                if (resyncKeys.addedKeys.contains(storagepoolPk)) {
                    HPEVASMIUtil.out.finest("Update Newly Added Storage Pool Key : " + storagepoolPk);
                    try {
                        final String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
                        raidSanObject = DataAccess.constructDataObject();
                        // Pools are matched on the quoted InstanceID alone, with no SystemName
                        // key. Any instance in storagePoolInstList with that InstanceID matches,
                        // whichever array it belongs to.
                        final ArrayList storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, new String[] { "InstanceID" }, new String[] { "\"" + poolPk + "\"" }, new String[] { "TotalManagedSpace", "RemainingManagedSpace", "Occupancy", "TotalDisks", "OccupancyAlarmLevel", "RequestedDiskFailureProtectionLevel", "ActualDiskFailureProtectionLevel", "Comment", "DiskGroupType", "ElementName", "Primordial" });
                        if (storagePoolPropsList != null && storagePoolPropsList.size() >= 1) {
                            final Properties storagePoolProps = (Properties)storagePoolPropsList.get(0);
                            final String poolElementName = SMIArrayUtil.getStringValue(storagePoolProps, "ElementName", poolPk);
                            // sizes are reported in bytes; convert to GB with three decimals
                            final String totalBlockSize = SMIArrayUtil.getStringValue(storagePoolProps, "TotalManagedSpace", "0");
                            // Bytes become GB at 2^30 bytes per GB, truncated to three decimals,
                            // and missing sizes default to "0". 536870912000 bytes give 500.0 and
                            // 107374182400 give 100.0; the used size is their difference, 400.0.
                            // Each is stored as text like "500.0 GB".
                            final long totalsizeInBytes = Long.parseLong(totalBlockSize);
                            final long totalsizeInLong = (long)(totalsizeInBytes / 1.073741824E9 * 1000.0);
                            final double totalsizeInGB = totalsizeInLong / 1000.0;
                            final String remainingBlockSize = SMIArrayUtil.getStringValue(storagePoolProps, "RemainingManagedSpace", "0");
                            final long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                            final long remainingsizeInLong = (long)(remainingsizeInBytes / 1.073741824E9 * 1000.0);
                            final double remainingsizeInGB = remainingsizeInLong / 1000.0;
                            final double usedSizeInGB = totalsizeInGB - remainingsizeInGB;
                            final String primordial = SMIArrayUtil.getStringValue(storagePoolProps, "Primordial", "Not Available");
                            // TotalDisks is parsed without a default, so a missing value
                            // ("NotAvailable") throws, and the inner catch skips the pool.
                            final int totalDisks = Integer.parseInt(storagePoolProps.getProperty("TotalDisks"));
                            final String occupancyAlarmLevel = storagePoolProps.getProperty("OccupancyAlarmLevel");
                            final String requestedFailureProtectionLevel = storagePoolProps.getProperty("RequestedDiskFailureProtectionLevel");
                            final String actualFailureProtectionLevel = storagePoolProps.getProperty("ActualDiskFailureProtectionLevel");
                            final String diskgroupComment = storagePoolProps.getProperty("Comment");
                            final String diskgroupType = storagePoolProps.getProperty("DiskGroupType");
                            addHPSMIStoragePoolRow(raidSanObject, raidDeviceId, poolPk, poolElementName, totalsizeInGB + " GB", remainingsizeInGB + " GB", usedSizeInGB + " GB", totalDisks, occupancyAlarmLevel, requestedFailureProtectionLevel, actualFailureProtectionLevel, diskgroupComment, diskgroupType);
                            addStoragePoolRow(raidSanObject, raidDeviceId, poolPk, poolElementName, totalsizeInGB + " GB", remainingsizeInGB + " GB", primordial);
                            HPEVASMIUtil.out.fine("HPEVASMIModeller :: added StoragePool  :: " + poolPk + " to the DO");
                            DataAccess.add(raidSanObject);
                        }
                    }
                    catch (Exception e) {
                        HPEVASMIUtil.out.warning("Exception while processing Storage Pool :: " + storagepoolPk + "::Message :" + e.getMessage());
                        HPEVASMIUtil.out.throwing("HPEVAArrayModeller", "modelData", e);
                    }
                }
            }
            catch (Exception e) {
                HPEVASMIUtil.out.warning("Exception while trying to Update StoragePool INFO RAID : " + raidMOName + " storagePoolPk : " + storagepoolPk);
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateStorageVolume", e);
            }
        }
        for (int i = 0; i < resyncKeys.deletedKeys.size(); ++i) {
            final String storagePoolPk = (String)resyncKeys.deletedKeys.get(i);
            HPEVASMIUtil.out.finest("Clearing Deleted Storage Pool : " + storagePoolPk);
            try {
                final String[] delKeys = UpdateUtil.getKeyValues(storagePoolPk);
                // Keys that don't split into exactly two parts are ignored. Each other key loses
                // both table rows and raises STORAGEPOOL_<id> DELETED at severity 3.
                if (delKeys.length == 2) {
                    deleteStoragePool(new Long(delKeys[0]), delKeys[1]);
                    final String entity = "STORAGEPOOL_" + delKeys[1];
                    final String eventMessage = entity + " DELETED";
                    generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            }
            catch (Exception e) {
                HPEVASMIUtil.out.warning("Exception while trying to Delete StoragePool RAID : " + raidMOName + " storagePoolPk : " + storagePoolPk);
                HPEVASMIUtil.out.throwing("SMIArrayUtil", "updateStoragePool", e);
            }
        }
        HPEVASMIUtil.storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
        HPEVASMIUtil.out.finest("Updating latestStoragePoolPkList for : " + raidMOName);
    }

    /**
     * Raises one event through the EventAPI obtained from NmsUtil. The event carries the entity,
     * the source, the numeric severity as text, the category and the current time in milliseconds.
     * Any exception is logged and not rethrown, so a failed event does not stop the update loops
     * that call this.
     */
    private static void generateStatusEvent(final int severity, final String message, final String moName, final String entity, final String category) {
        HPEVASMIUtil.out.finest("moName : " + moName + "  SEVERITY:" + severity);
        try {
            final InputEvent eventObj = new InputEvent();
            final Properties eventProp = new Properties();
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            final EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object " + moName + "!!!!!!!!");
            HPEVASMIUtil.out.throwing("DataModeller", "generateStatusPollEvent", e);
        }
    }

    /**
     * Collects every instance of the class at objectPath into a list. An exception partway through
     * is logged and the instances read so far are returned, so an empty list can mean either no
     * instances or an early failure.
     */
    private static ArrayList getInstanceListForObjectPath(final CIMClient client, final String objectPath) {
        final ArrayList instanceList = new ArrayList();
        try {
            for (Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false); en.hasMoreElements(); instanceList.add(en.nextElement())) {}
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception while enumerating and populating ArrayList " + e.getMessage());
            HPEVASMIUtil.out.throwing("HPEVAArrayModeller", "modelData", e);
        }
        return instanceList;
    }

    /**
     * Returns null for a missing or "NotAvailable" value, so the row gets no number instead of a
     * parse error. Non-numeric text still throws NumberFormatException.
     */
    private static Integer getIntegerValue(final Properties props, final String key) {
        final String value = getStringValue(props, key, null);
        return (value == null) ? null : Integer.valueOf(value);
    }

    /**
     * Long counterpart of getIntegerValue, with the same null and parse rules.
     */
    private static Long getLongValue(final Properties props, final String key) {
        final String value = getStringValue(props, key, null);
        return (value == null) ? null : Long.valueOf(value);
    }

    /**
     * Divides by 1024 and truncates to three decimals without first dropping fractional gigabytes:
     * "2048" gives 2.0, "1000" gives 0.976 and "1500.9" gives 1.465. Null or unparsable text is
     * logged and yields 0.0.
     */
    public static double getTBFromGB(final String gbstring) {
        double tbValue = 0.0;
        try {
            final double gbvalue = Double.parseDouble(gbstring);
            final long valueInTB = (long)(gbvalue / 1024.0 * 1000.0);
            tbValue = valueInTB / 1000.0;
        }
        catch (Exception e) {
            HPEVASMIUtil.out.warning("Exception in getTBFromGB " + e.getMessage());
            HPEVASMIUtil.out.throwing("HPEVAUtil", "getTBFromGB", e);
        }
        return tbValue;
    }
}
