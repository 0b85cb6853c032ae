/*
 * Static helpers for talking to CIM agents through the javax.wbem client API and for turning the
 * values they return into display text. The connection helpers try an https namespace on port 5989
 * first. If a probe enumeration fails, they fall back to a client built from the host and
 * namespace alone, and checkForSMIProps also writes the chosen ssl and port into the caller's
 * properties. The query helpers wrap association, instance and class enumeration; most log
 * failures and return null or an empty result, so callers must check what they get back. The
 * conversion helpers read unsigned CIM integers as longs, scale sizes to GB or TB, and map numeric
 * codes to fixed labels with a fallback for codes outside the table. Besides the logger the class
 * keeps no state, and modelSMIHost and generateStatusEvent pass results on to the topology and
 * event APIs.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.modelling.HostDataModeller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt16;
import javax.wbem.cim.UnsignedInt32;
import javax.wbem.cim.UnsignedInt64;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds only static methods, so callers use it without creating an instance.
 */
public class SMICommonUtil 
{
	/**
	 * Shared by every method here; messages go out at finest, fine, info and warning levels
	 * depending on how routine the step is.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.utils.SMICommonUtil");
	/**
	* This method will get the value of the Property which is of Vector type
	*
	* @param cimInstance - CIMInstance to check for the property
	* @param propertyName - Property for which value is to get
	* @exception throws Exception
	* @return Vector - If the Propery value is found return Vector, else null.
	*/
	public static Vector getVectorValue(CIMInstance cimInstance, String propertyName) 
													throws Exception 
	{
		// A null cimInstance throws NullPointerException to the caller, since nothing here catches
		// it; the other null cases fall through to the null return.
		CIMProperty property = cimInstance.getProperty (propertyName);
		if (property != null)
		{
			CIMValue value = property.getValue ();
			if (value != null)
			{
				Object object = value.getValue ();
				if (object != null && object instanceof Vector)
				{
					return (Vector) object;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns -1 when the property is missing, its value is null, the value is not a
	 * UnsignedInt64, UnsignedInt32 or UnsignedInt16, or anything throws. The number is read back
	 * through toString and parsed as a Long, so any parse failure is also caught and turned into
	 * -1. Each call logs the property name at info level.
	 */
	public static long getlongValue(CIMInstance cimInstance, String propertyName) 
	{
		out.info("[ SMICommonUtil - getlongValue ] Property Name = " + propertyName); 
		try
		{
			CIMProperty property = cimInstance.getProperty (propertyName);
			if (property == null) {
				return -1;
			}
			CIMValue value = property.getValue ();
			if (value == null) {
				return -1;
			}
			Object obj = value.getValue ();
			if (obj != null && obj instanceof UnsignedInt64)
			{
				out.info("[ SMICommonUtil - getlongValue ] Its a UnsignedInt64. Value = " 
												+ new Long(obj.toString()).longValue()); 
				return (new Long(obj.toString())).longValue();
			}
			else if (obj != null && obj instanceof UnsignedInt32)
			{
				out.info("[ SMICommonUtil - getlongValue ] Its a UnsignedInt32. Value = " 
												+ new Long(obj.toString()).longValue());
				return (new Long(obj.toString())).longValue();
			}
			else if (obj != null && obj instanceof UnsignedInt16)
			{
				out.info("[ SMICommonUtil - getlongValue ] Its a UnsignedInt16. Value = " 
												+ new Long(obj.toString()).longValue());
				return (new Long(obj.toString())).longValue();	
			}	
			else
			return -1;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return -1;
		}
	}
	/**
	* This method will join a Vector based on a Seperator.
	*
	* @param v - Used as argument to join
	* @param separator - Seperator placed between the elements
	* @exception throws Exception
	* @return String - String with Seperator
	*/
	public static String convertVectorToString(Vector v, String separator) throws Exception
	{
		// An empty vector yields an empty string. A null vector throws NullPointerException
		// because size is called on it. StringBuffer.append(Object) writes null elements as the
		// text "null". Example: elements a, b, c with separator "," give "a,b,c".
		StringBuffer result = new StringBuffer();
		if( v.size() > 0 )
		{
			result.append(v.get(0));
			for (int i = 1; i < v.size(); i++)
			{
				result.append(separator);
				result.append(v.get(i));
			}
		}
		return result.toString();
	}
	
	/**
	 * Parses a CIM datetime string with CIMDateTime, takes its calendar time in milliseconds and
	 * formats it with the pattern "MMM d, yyyy HH:mm:ss" using the default locale and time zone.
	 * Any parse or format failure is logged and the default "Not Available" is returned, so this
	 * method never fails just because of bad input.
	 */
	public static String convertDateTimeToSANDate(String dateTime) throws Exception
	{
		String sanDate = "Not Available";
		try
		{
			java.util.Date calendar = new java.util.Date( (new CIMDateTime(dateTime)).getCalendar().getTimeInMillis() );
			SimpleDateFormat formater = new SimpleDateFormat("MMM d, yyyy HH:mm:ss");
			sanDate = new String(formater.format(calendar));
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - convertDateTimeToSANDate ] Exception while converting datetimeString to SAN Date");
			e.printStackTrace();
		}
		return sanDate;
	}
	
	/**
	 * Returns null both when the client is null and when associatorNames throws, because the
	 * exception is logged and swallowed. Callers cannot tell these two cases apart and must
	 * null-check before enumerating.
	 */
	public static Enumeration getAssociatedInstanceNames(CIMClient client, CIMObjectPath cop, 
			String associationClass, String resultClass, String role, String resultRole) throws Exception
	{
		Enumeration instanceNames = null;
		try
		{
			if( client != null )
			{
				instanceNames = client.associatorNames(cop, associationClass, resultClass, role, resultRole);
			}
			else
			{
				out.warning("[ SMICommonUtil - getAssociatedInstanceNames ] CIMClient is null");
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - getAssociatedInstanceNames ] Exception while trying to get associatedInstance names");
			e.printStackTrace();
		}
		return instanceNames;
	}
	
	/**
	 * Does the same for whole instances, passing the qualifier, class-origin and property-list
	 * choices straight to associators. As with the names variant, a null client or a failed call
	 * leaves the result null.
	 */
	public static Enumeration getAssociatedInstances(CIMClient client, CIMObjectPath cop, 
			String associationClass, String resultClass, String role, String resultRole, 
			boolean includeQualifiers, boolean includeClassOrigin, String[] propertiesNeeded) throws Exception
	{
		Enumeration instances = null;
		try
		{
			if( client != null )
			{
				instances = client.associators(cop, associationClass, resultClass, role, resultRole, 
										includeQualifiers, includeClassOrigin, propertiesNeeded);
			}
			else
			{
				out.warning("[ SMICommonUtil - getAssociatedInstanceNames ] CIMClient is null");
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - getAssociatedInstanceNames ] Exception while trying to associated instances ");
			e.printStackTrace();
		}
		return instances;
	}
	
	/**
	 * Unlike the association helpers, this one logs and rethrows any failure. A null client or
	 * class name simply returns false. It returns true as soon as enumerateInstanceNames yields at
	 * least one name, without reading further.
	 */
	public static boolean hasInstance(CIMClient client, String className) throws Exception
	{
		boolean hasInstance = false;
		Enumeration instances = null;
		try
		{
			if( client != null && className != null )
			{
				instances = client.enumerateInstanceNames(new CIMObjectPath(className));
				if( instances != null && instances.hasMoreElements())
				{
					hasInstance = true;
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - hasInstance ] Exception while checking whether the class = " 
									+ className + " has any instances or not. Message = " + e.getMessage());
			throw e;
		}
		return hasInstance;
	}
	
	/**
	 * Asks for class names under the given class path with deep set to true, and reports true when
	 * the enumeration yields at least one element. The first element is read but its value is not
	 * used. Null arguments give false, and any exception is logged and rethrown.
	 */
	public static boolean isClassExist(CIMClient client, String className) throws Exception
	{
		boolean isExist = false;
		Enumeration classNames = null;
		try
		{
			if(client != null && className != null )
			{
				classNames = client.enumerateClassNames(new CIMObjectPath(className), true);
				if( classNames != null && classNames.hasMoreElements())
				{
					CIMObjectPath cop = (CIMObjectPath)classNames.nextElement();
					isExist = true;
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - isClassExist ] Exception while checking whether the class = "
							+ className + " exist or not. Message = " + e.getMessage());
			throw e;
		}
		return isExist;
	}
	
	/**
	 * A null client or a failed getInstance both end in the catch, so the result is null in either
	 * case.
	 */
	public static CIMInstance getInstanceForCOP (CIMClient client, CIMObjectPath cop)
	{
		CIMInstance instance = null;
		try
		{
			instance = client.getInstance(cop,true,false);
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - getInstanceForCOP ] Exception while trying to get CIMInstance for CIMObjectPath");
			e.printStackTrace();
		}
		return instance;
	}
	
	/**
	 * Copies each property of the instance into a Properties object keyed by property name. Each
	 * value is its CIMValue toString, or "NotAvailable" when the value is missing or isNull
	 * reports true. A null instance, or any exception while copying, makes the method return null
	 * rather than a partial set.
	 */
	public static Properties getInstanceProperties(CIMInstance instance) {

		try {
			Properties props = null;

			if (instance != null) {
				props = new Properties();

				Vector vect = instance.getProperties();

				for (int i = 0; i < vect.size(); i++) {

					CIMProperty instProp = (CIMProperty) vect.elementAt(i);

					if (instProp.getValue() == null || instProp.getValue().isNull()) {
						props.setProperty(instProp.getName(), "NotAvailable");
					} else {
						props.setProperty(instProp.getName(), instProp.getValue()
								.toString());
					}
				}

				return props;
			}
		} catch (Exception ex) {
			out.warning("Exception occured while fetching props from the given instance "
							+ ex.getMessage());
			out.throwing("SMICommonUtil", "getInstanceProperties", ex);
		}

		return null;
	}

	/**
	 * Reads conf/smicredentials.properties under PureUtils.rootDir and looks up the entry keyed by
	 * mainip. The entry's value is split on "_", so "a_b" becomes the two-element array {"a",
	 * "b"}, and more underscores give more parts. The method returns null when mainip is null, the
	 * file is absent, the key is missing or reading fails. The stream is closed in finally on
	 * every path.
	 */
	public static String[] getUserNameAndPassword(String mainip) {
		String smifile = (PureUtils.rootDir + File.separator + "conf"
				+ File.separator+"smicredentials.properties");
		if (mainip != null) {
			File f = new File(smifile);
			FileInputStream fis = null;
			try {
				Properties seProps = new Properties();

				if (f.exists()) {
					fis = new FileInputStream(f);
					seProps.load(fis);

					String props = seProps.getProperty(mainip);
					if (props == null) {
						return null;
					}
					String[] propsArr = props.split("_");

					return propsArr;
				} 

			} catch (IOException exp) {
				out.info("Exception while processing smicredentials.properties "
								+ exp.getMessage());
				out.throwing("SMICommonUtil", "getUserNameAndPassword", exp);
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (IOException exp) {
					// do nothing
				}
			}
		}
		return null;
	}

	/**
	 * Dumps every instance of each listed class at fine level. A failure for one class is logged
	 * and the loop goes on to the next class name, so one bad class does not stop the rest. A null
	 * array throws NullPointerException before the loop starts.
	 */
	public static void printOutput(CIMClient client, String[] classNames) {

		for (int i = 0; i < classNames.length; i++) {
			try {

				Enumeration en = client.enumerateInstances(new CIMObjectPath(
						classNames[i]), true, false);

				if (en == null) {
					out.warning("Print Output : NO Classes/Instances for "
									+ classNames[i]);
				} else {

					while (en.hasMoreElements()) {
						CIMInstance cl = (CIMInstance) en.nextElement();
						out.fine(classNames[i] + " INSTANCE :" + cl);
					}
				}

			} catch (Exception printEx) {
				out.warning("Exception while enumerating instances "
								+ printEx.getMessage());
				out.throwing("SMICommonUtil", "util", printEx);
			}
		}
	}
	
	/**
	 * Never returns null. If enumeration fails or returns null, the exception is caught and the
	 * list holds whatever was gathered before the failure, which may be nothing.
	 */
	public static ArrayList getInstanceListForObjectPath(CIMClient client,
			String objectPath) {

		ArrayList instanceList = new ArrayList();

		try {

			Enumeration en = client.enumerateInstances(new CIMObjectPath(
					objectPath), true, false);

			while (en.hasMoreElements()) {

				instanceList.add(en.nextElement());
			}

		} catch (Exception e) {
			out.warning("Exception while enumerating and populating ArrayList "
							+ e.getMessage());
			out.throwing("SMIArrayUtil", "getInstanceListForObjectPath", e);
		}
		
		out.fine("INSTANCE LIST FOR " + objectPath + " : " + instanceList);
		return instanceList;
	}

	/**
	 * Fills the event properties entity, source (the managed object name), severity, category,
	 * text and time, with the current time in milliseconds. It then hands the event to the
	 * EventAPI obtained from NmsUtil. Properties rejects null values, so a null argument ends in
	 * the catch and no event is added. Every failure is only logged.
	 */
	public static void generateStatusEvent(int severity, String message,String moName, String entity, String category) 
	{
		out.finest("moName : " + moName + "  SEVERITY:" + severity);
		try 
		{
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity);
			eventProp.put("source", moName);
			eventProp.put("severity",severity + "");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis() + "");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} 
		catch (Exception e) 
		{
			out.warning("Exception while trying to add a topology event for the object - " + moName);
			out.throwing("DataModeller", "generateStatusPollEvent", e);
		}
	}	
	/**
	* Creates CIM Client by using the given object path to check with the agent via the username and 
	* password provided.
	*
	* @param ipAddress
	* @param namespace
	* @param username
	* @param password
	* @param objectName
	* @exception throws Exception
	* @return CIMClient
	*/
	public static CIMClient createCIMClient(String ipAddress, String namespace, String username, 
										String password, String objectName) throws Exception 
	{
		out.fine(" ipAddress : "+ipAddress+" namespace : "+namespace+" username : "+username);  
		int timeout = 20000;

		CIMClient client = null;
		// The first attempt always uses https with the port fixed at 5989 in the URI. Failures
		// while building this namespace or client propagate to the caller.
		String uri =  "https://"+ipAddress+":5989/"+namespace;
		CIMNameSpace ns = new CIMNameSpace(uri);
		out.info("CIMNameSpace : "+ns); 
		out.fine("CIM NameSpace Params : Host "+ns.getHost()+" Port : "+ns.getPort()+
										" Scheme : "+ns.getScheme()+" NameSpace : "+ns.getNameSpace());
		
		out.fine("User name : "+username); 
		
		UserPrincipal principal = new UserPrincipal(username);
		PasswordCredential credential = new PasswordCredential(password);
		client = new CIMClient(ns, principal, credential);
		
		// This enumeration is only a probe to see whether https works; its result is thrown away.
		// Any failure switches to the fallback below.
		try {
			client.enumerateInstances(new CIMObjectPath(objectName), true, false);
		} catch (Exception e) {
			out.warning("Client NULL for HTTPS Comm.."+ipAddress);
			out.warning("Exception while trying to connect via https "+e.getMessage());
			
			/*Try via HTTP protocol*/
			CIMNameSpace ns1 = new CIMNameSpace(ipAddress,namespace);
			// The failed https client is closed before it is replaced so it does not stay open.
			// The replacement client is not probed, so an unreachable agent only shows up on the
			// caller's first real request. The caller owns the returned client and must close it.
			closeQuietly(client);
			client = new CIMClient(ns1,principal,credential);
		}

		return client;
	}

	/**
	 * Null-safe; errors from close are logged at fine level and dropped, so cleanup never hides
	 * the caller's own outcome.
	 */
	private static void closeQuietly(CIMClient c)
	{
		try {
			if (c != null) {
				c.close();
			}
		} catch (Exception e) {
			out.fine("Exception while closing CIMClient "+e.getMessage());
		}
	}

	/**
	* This method will calculate the port speed in gbps from bps
	*
	* @param speedBits - Used as argement to convert to gbps
	* @return long 
	*/
	public static long getGbFromBits(String speedBits)
	{
		long result = 0;
		try
		{
			// Divides the bit count by 2^30 and keeps two decimals by scaling by 100 and
			// truncating. Math.round then rounds the result to a whole number. Example:
			// "1610612736" gives 1.5, then 150, then 1.5, and rounds to 2. Unparsable or null
			// input is caught and yields 0.
			long portSpeedInLong = (long) (((Double.parseDouble(speedBits.trim()))/(1024*1024*1024))*100);
			double portSpeedInDouble = (double)portSpeedInLong/(double)100;
			result = Math.round(portSpeedInDouble);
		}
		catch(Exception ex)
		{
			out.warning("[ SMICommonUtil - getGbFromBits ] Exception while trying to getGbFromBits");
			ex.printStackTrace();		
		}
		return result;
	}
	
	/**
	 * Multiplies the block count by the block size, divides by 2^30 and truncates to three
	 * decimals. Example: 2097152 blocks of 512 bytes is 1073741824 bytes, which gives 1.0.
	 * Example: 1000000 blocks of 512 gives 0.476837…, which truncates to 0.476. A block size that
	 * is not an int, or any null argument, makes the method return 0.
	 */
	public static double convertBytesIntoGB(String totalBlocks, String blockSize)
	{
		double result = 0;
		try
		{
			int blkInBytes = (Integer.parseInt(blockSize.trim())); 
			double noBlocks = (Double.parseDouble(totalBlocks.trim()));
			double totSizeInBytes = noBlocks*blkInBytes;
			long totSizeGbLong = (long) (((totSizeInBytes/(1024*1024*1024))*1000));
			result = (double)totSizeGbLong/(double)1000;
		}
		catch(Exception ex)
		{
			out.warning("[ SMICommonUtil - convertBytesIntoGB ] Exception while trying to convert bytes to GB."
							+" Total Blocks = " + totalBlocks + ". Block Size = " + blockSize + ". Message = " 
							+ ex.getMessage());
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * First drops the fraction of the GB value, then divides by 1024 and truncates to three
	 * decimals. Example: 1536.7 becomes 1536, then exactly 1.5. Example: 1000 gives 0.9765625,
	 * which becomes 0.976.
	 */
	public static double convertCapacityInGBToTB(double raidCapacity)
	{
		long raidCapacityInGB = (long)raidCapacity;
		double tbSize = (raidCapacityInGB/(double)1024);
		long tmpSize = (long)(tbSize*1000);
		tbSize = (tmpSize/(double)1000);
		return tbSize;
	}
	
	/**
	 * Codes 1 to 13 map to the labels below. Any other number, or a string that does not parse,
	 * leaves "Not Available", because the parse failure is caught and there is no default case.
	 */
	public static String getBatteryStatus(String input) throws Exception
	{
		String batteryStatus="Not Available";
		try
		{
			int index = Integer.parseInt(input);
			switch(index)
			{
				case 1 : 
					batteryStatus = "Other"; 
					break;
					
				case 2 :
					batteryStatus = "Unknown"; 
					break;
					
				case 3 :
					batteryStatus = "Fully Charged"; 
					break;
					
				case 4 :
					batteryStatus = "Low"; 
					break;
					
				case 5 :
					batteryStatus = "Crtical"; 
					break;
					
				case 6 :
					batteryStatus = "Charging"; 
					break;
					
				case 7 :
					batteryStatus = "Charging and High"; 
					break;
					
				case 8 :
					batteryStatus = "Charging and Low"; 
					break;
					
				case 9 :
					batteryStatus = "Charging and Critical"; 
					break;
					
				case 10 :
					batteryStatus = "Undefined"; 
					break;
					
				case 11 :
					batteryStatus = "Partially Charged"; 
					break;
					
				case 12 :
					batteryStatus = "Learning"; 
					break;
					
				case 13 :
					batteryStatus = "Overcharged"; 
					break;	
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - getBatteryStatus ] Exception while identifying the Battery Status. " 
												+ "Message = " + e.getMessage());
			e.printStackTrace();
		}
		return batteryStatus;
	}
	
	/**
	 * Codes 0 to 25 map to memory type labels. Unmatched numbers and unparsable input both return
	 * "Not Available".
	 */
	public static String getMemoryType(String input) throws Exception
	{
		String memoryType="Not Available";
		int index = -1;
		try
		{
			index = Integer.parseInt(input);
			switch(index)
			{
				case 0 : 
					memoryType = "Unknown"; 
					break;
					
				case 1 :
					memoryType = "Other"; 
					break;
					
				case 2 :
					memoryType = "DRAM"; 
					break;
					
				case 3 :
					memoryType = "Synchronous DRAM"; 
					break;
					
				case 4 :
					memoryType = "Cache DRAM"; 
					break;
					
				case 5 :
					memoryType = "EDO"; 
					break;
					
				case 6 :
					memoryType = "EDRAM"; 
					break;
					
				case 7 :
					memoryType = "VRAM"; 
					break;
					
				case 8 :
					memoryType = "SRAM"; 
					break;
					
				case 9 :
					memoryType = "RAM"; 
					break;
					
				case 10 :
					memoryType = "ROM"; 
					break;
					
				case 11 :
					memoryType = "Flash"; 
					break;
					
				case 12 :
					memoryType = "EEPROM"; 
					break;
					
				case 13 :
					memoryType = "FEPROM"; 
					break;
					
				case 14 :
					memoryType = "EPROM"; 
					break;
					
				case 15 :
					memoryType = "CDRAM"; 
					break;
					
				case 16 :
					memoryType = "3DRAM"; 
					break;
					
				case 17 :
					memoryType = "SDRAM"; 
					break;
					
				case 18 :
					memoryType = "SGRAM"; 
					break;
					
				case 19 :
					memoryType = "RDRAM"; 
					break;
					
				case 20 :
					memoryType = "DDR"; 
					break;
					
				case 21 :
					memoryType = "DDR-2"; 
					break;
					
				case 22 :
					memoryType = "BRAM"; 
					break;
					
				case 23 :
					memoryType = "FB-DIMM"; 
					break;	
					
				case 24 :
					memoryType = "DDR3"; 
					break;	
					
				case 25 :
					memoryType = "FBD2"; 
					break;
			}
		}
		catch(Exception e)
		{
			out.warning("[ SMICommonUtil - getMemoryType ] Exception while identifying the Memory Type. Message = " 
				+ e.getMessage());
			e.printStackTrace();
		}
		return memoryType;
	}
	
	/**
	 * Covers codes 0 to 19 and the 32768 to 32777 block; every other code falls to the default
	 * "Not Available", so this method never returns null.
	 */
	public static String getOperationalStatus(int index) throws Exception
	{
		String operationalStatus = null;
		switch(index)
		{
			case 0:
				operationalStatus = "Unknown";
				break;
				
			case 1:
				operationalStatus = "Other";
				break;
				
			case 2:
				operationalStatus = "OK";
				break;
				
			case 3:
				operationalStatus = "Degraded or Predicted Failure";
				break;
				
			case 4:
				operationalStatus = "Stressed";
				break;
				
			case 5:
				operationalStatus = "Predictive Failure";
				break;
				
			case 6:
				operationalStatus = "Error";
				break;
				
			case 7:
				operationalStatus = "Non-Recoverable Error";
				break;
				
			case 8:
				operationalStatus = "Starting";
				break;
				
			case 9:
				operationalStatus = "Stopping";
				break;
				
			case 10:
				operationalStatus = "Stopped";
				break;
				
			case 11:
				operationalStatus = "In Service";
				break;
				
			case 12:
				operationalStatus = "No Contact";
				break;
				
			case 13:
				operationalStatus = "Lost Communication";
				break;
				
			case 14:
				operationalStatus = "Aborted";
				break;
				
			case 15:
				operationalStatus = "Dormant";
				break;
				
			case 16:
				operationalStatus = "Supporting Entity In Error";
				break;
				
			case 17:
				operationalStatus = "Completed";
				break;
				
			case 18:
				operationalStatus = "Power Mode";
				break;
			
			case 19:
				operationalStatus = "Flushing";
				break;
				
			case 32768:
				operationalStatus = "Removed";
				break;
			
			case 32769:
				operationalStatus = "Online";
				break;
				
			case 32770:
				operationalStatus = "Offline";
				break;
				
			case 32771:
				operationalStatus = "Rebooting";
				break;
				
			case 32772:
				operationalStatus = "Success";
				break;
				
			case 32773:
				operationalStatus = "Failure";
				break;
				
			case 32774:
				operationalStatus = "Write Disabled";
				break;
				
			case 32775:
				operationalStatus = "Write Protected";
				break;
				
			case 32776:
				operationalStatus = "Not Ready";
				break;
				
			case 32777:
				operationalStatus = "Power Saving Mode";
				break;
				
			default:
				operationalStatus = "Not Available";
			
		}
		
		return operationalStatus;
	}
	
	/**
	 * Only multiples of five from 0 to 30 have labels. Unparsable or null input returns "OK" from
	 * the catch. Any other number also ends as "OK" because State starts with that value. Example:
	 * "10" gives "Degraded/Warning", while "7" gives "OK".
	 */
	public static String getHealthState(String stateIdx) 
	{
            String[] states = {"Unknown", "OK", "Degraded/Warning", "Minor failure", "Major failure", "Critical failure", "Non-recoverable error"};

            int healthState = 5;
            String State = "OK";

            try {
                healthState = Integer.parseInt(stateIdx.trim());
            } catch (Exception ex) {
                return "OK";
            }
            switch (healthState) {
                case 0: State = "Unknown"; break;
                case 5: State = "OK"; break;
                case 10: State = "Degraded/Warning"; break;
                case 15: State = "Minor failure"; break;
                case 20: State = "Major failure"; break;
                case 25: State = "Critical failure" ;break;
                case 30: State = "Non-recoverable error"; break;
            }

            return State;
	}
	
	/**
	 * Takes a comma-separated list of codes 0 to 8. Blank entries and codes outside that range are
	 * skipped. A non-numeric entry throws NumberFormatException to the caller. Every label is
	 * appended with a trailing comma, and commas are stripped only when the input had a single
	 * entry. Example: "2,3" gives "Service From Top,Service From Front,". If nothing matched, the
	 * method returns "Unknown".
	 */
	public static String getServicePhilosophy(String servPhil) 
	{
		String[] philosophies = {"Unknown","Other","Service From Top","Service From Front","Service From Back","Service From Side","Sliding Trays","Removable Sides","Moveable"};
		String returnValue = "";
		String[] splitPhil = servPhil.split(",");
		for(int i=0; i<splitPhil.length; i++)
		{
			int phil = -1;
			if(!(splitPhil[i].trim().equals("")))
				phil = Integer.parseInt(splitPhil[i].trim());
			if(phil < 0 || phil > 8)
				continue;
			else 
				returnValue = returnValue + philosophies[phil]+",";
		}
		if(splitPhil.length == 1)
			returnValue = returnValue.replaceAll(",","");
		if(returnValue.trim().equals("") || returnValue == null)
			return philosophies[0];
		return returnValue;
	}
	
	/**
	 * Codes 0 to 14 index the table directly. Codes 15 to 32767 map to "DMTF Reserved", codes
	 * 32768 to 65535 map to "Vendor Reserved", and negative or larger codes map to "Unknown".
	 */
	public static String getExtentStatus(int ext) 
	{
		String[] extentStatus = {"Other","Unknown","None/Not Applicable","Broken","Data Lost","Dynamic Reconfig","Exposed","Fractionally Exposed","Partially Exposed","Protection Disabled","Readying","Rebuild","Recalculate","Spare in Use","Verify In Progress","DMTF Reserved","Vendor Reserved"};
		if(ext >= 0 && ext <= 14)
			return extentStatus[ext];
		else if(ext >= 15 && ext <= 32767)
			return extentStatus[15];
		else if(ext >= 32768 && ext <= 65535)
			return extentStatus[16];
		else 
			return extentStatus[1];
	}
	
	/**
	 * The table is one-based: code n returns entry n-1, so "3" gives "Desktop". Unparsable input
	 * keeps the default 1 and returns "Other". Numbers outside 1 to 25 return "Unknown".
	 */
	public static String getChassisType(String chassisIdx) 
	{
		int chassisInt = 1;
		try {
                chassisInt = Integer.parseInt(chassisIdx);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String[] chassisTypes = {"Other", "Unknown", "Desktop", "Low Profile Desktop", "Pizza Box", "Mini Tower", "Tower", "Portable", "LapTop", "Notebook", "Hand Held", "Docking Station", "All in One", "Sub Notebook", "Space-Saving", "Lunch Box", "Main System Chassis", "Expansion Chassis", "SubChassis", "Bus Expansion Chassis", "Peripheral Chassis", "Storage Chassis", "Rack Mount Chassis", "Sealed-Case PC", "Multi-system Chassis"};
            if (chassisInt >= 1 && chassisInt <= 25) {
                return chassisTypes[chassisInt - 1];
            } else {
                return chassisTypes[1];
            }
	}
	
	/**
	 * Codes 0 to 10 index the table directly. Unparsable input keeps idx at 0, and out-of-range
	 * codes are reset to 0, so both cases return "Unknown".
	 */
	public static String getEnabledState(String enableIdx) 
	{
		int idx = 0;
		String[] values = {"Unknown", "Other", "Enabled", "Disabled", "Shutting Down" , "Not Applicable", "Enabled but Offline", "In Test", "Deferred", "Quiesce", "Starting"};
		try{
			idx = Integer.parseInt(enableIdx.trim());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		if(idx>10 || idx<0)
			idx = 0;
		return values[idx];
	}
	
	/**
	 * splitStr is a regular expression, because String.split treats it as one. Both lists must
	 * split into the same number of parts, otherwise the method returns "NotAvailable". Each
	 * non-blank description is paired with its trimmed, quote-stripped counterpart, or with
	 * "NotAvailable" when the counterpart is blank. Pairs are joined as "-OPSTOR-" and "-SPLIT-"
	 * is added after every index except the last. Example: "A,B" and "x,\"y\"" with "," give
	 * "A-OPSTOR-x-SPLIT-B-OPSTOR-y".
	 */
	public static String getOtherIdentityInfo(String identityDescr, String otherIdentity, String splitStr) 
	{
		String[] split1 = identityDescr.split(splitStr);
		String[] split2 = otherIdentity.split(splitStr);
		if(split1.length == split2.length)
		{
			
			String str2temp = "NotAvailable";
			String n1 = "";
			String n2 = "";
			for(int i=0;i<split1.length;i++)
			{
				if(split1[i].trim().equals("") || split1[i] == null)
					continue;
				else
				{
					str2temp = "NotAvailable";
					if(!(split2[i].trim().equals(""))&& split2[i] != null)
					{
						str2temp = (split2[i].trim()).replaceAll("\"","");
						if(str2temp == null || str2temp.trim().equals(""))
							str2temp = "NotAvailable";
					}
					n1 = split1[i].trim()+"-OPSTOR-"+str2temp;
					if(i != split1.length-1)
						n1 = n1 + "-SPLIT-";
					n2 = n2 + n1;
				}
			}
			if(!n2.trim().equals(""))
				return n2;
		}
		return "NotAvailable";
	}
	
	/**
	 * The table is one-based, so "3" returns "Running/Full Power". A number outside 1 to 21
	 * returns "Unknown". Unlike the other label helpers, a parse failure is not caught here and
	 * reaches the caller.
	 */
	public static String getAvailablity(String index) 
	{
		String[] values = {"Other","Unknown", "Running/Full Power", "Warning", "In Test", "Not Applicable", "Power Off", "Off Line", "Off Duty", "Degraded", "Not Installed", "Install Error", "Power Save - Unknown", "Power Save - Low Power Mode", "Power Save - Standby", "Power Cycle", "Power Save - Warning", "Paused", "Not Ready", "Not Configured", "Quiesced"};
		int idx = Integer.parseInt(index.trim());
		if(idx <= 21 && idx >= 1)
			return values[idx-1]; 
		return values[1];
	}
	
	/**
	 * Works like getServicePhilosophy but for codes 0 to 20. A single matching entry loses its
	 * comma, several entries keep a trailing comma, and no match returns "Unknown". A non-numeric
	 * entry throws NumberFormatException.
	 */
	public static String getDedicatedValue(String dediStr) 
	{
		String[] dedicatedValues = {"Not Dedicated","Unknown","Other","Storage","Router","Switch","Layer 3 Switch","Central Office Switch","Hub","Access Server","Firewall","Print","I/O","Web Caching","Management","Block Server","File Server","Mobile User Device","Repeater","Bridge/Extender","Gateway"};
		
		String returnValue = "";
		String[] splitDedi = dediStr.split(",");
		for(int i=0; i<splitDedi.length; i++)
		{
			int dedi = -1;
			if(!(splitDedi[i].trim().equals("")))
				dedi = Integer.parseInt(splitDedi[i].trim());
			if(dedi<0 || dedi>20)
				continue;
			else 
				returnValue = returnValue + dedicatedValues[dedi]+",";
		}
		if(splitDedi.length == 1)
			returnValue = returnValue.replaceAll(",","");
		if(returnValue.trim().equals("") || returnValue == null)
			return dedicatedValues[1];
		return returnValue;
	}
	
	/**
	 * Codes 0 to 11 index the table; any other code returns "Unknown".
	 */
	public static String getLinkTechnology(int link) 
	{
		String[] linkTechnology = {"Unknown", "Other", "Ethernet", "IB", "Fiber Channel", "FDDI", "ATM", "Token Ring", "Frame Relay", "Infrared", "BlueTooth", "Wireless LAN"};
		if(link>=0 && link<=11)
			return linkTechnology[link];
		return linkTechnology[0];
	}
	
	/**
	 * The FC-4 codes are sparse, so unlisted numbers between known ones, such as 2, also end in
	 * the default "Not Available".
	 */
	public static String getFC4Type(int index)
	{
		String fc4Type="Not Available";
		switch(index)
		{
			case 0:
				fc4Type = "Unknown";
				break;
				
			case 1:
				fc4Type = "Other";
				break;
				
			case 4:
				fc4Type = "ISO/IEC 8802 - 2 LLC";
				break;
				
			case 5:
				fc4Type = "IP over FC";
				break;
				
			case 8:
				fc4Type = "SCSI - FCP";
				break;
			
			case 9:
				fc4Type = "SCSI - GPP";
				break;
				
			case 17:
				fc4Type = "IPI - 3 Master";
				break;
				
			case 18:
				fc4Type = "IPI - 3 Slave";
				break;
				
			case 19:
				fc4Type = "IPI - 3 Peer";
				break;	
				
			case 21:
				fc4Type = "CP IPI - 3 Master";
				break;
				
			case 22:
				fc4Type = "CP IPI - 3 Slave";
				break;
				
			case 23:
				fc4Type = "CP IPI - 3 Peer";
				break;	
				
			case 25:
				fc4Type = "SBCCS Channel";
				break;
				
			case 26:
				fc4Type = "SBCCS Control Unit";
				break;
				
			case 27:
				fc4Type = "FC-SB-2 Channel";
				break;
				
			case 28:
				fc4Type = "FC-SB-2 Control Unit";
				break;
				
			case 32:
				fc4Type = "Fibre Channel Services (FC-GS, FC-GS-2, FC-GS-3)";
				break;
				
			case 34:
				fc4Type = "FC-SW";
				break;
				 
			case 36:
				fc4Type = "FC - SNMP";
				break;
				
			case 64:
				fc4Type = "HIPPI - FP";
				break;
				
			case 80:
				fc4Type = "BBL Control";
				break;
				
			case 81:
				fc4Type = "BBL FDDI Encapsulated LAN PDU";
				break;
				
			case 82:
				fc4Type = "BBL 802.3 Encapsulated LAN PDU";
				break;
				
			case 88:
				fc4Type = "FC - VI";
				break;
				
			case 96:
				fc4Type = "FC - AV";
				break;	
				
			default:
				fc4Type = "Not Available";
		}
		
		return fc4Type;
	}
	
	/**
	 * Codes 0 and 1 index the table directly. Codes 10 to 18 are shifted down by 8, so 10 gives
	 * "N", 14 gives "E" and 18 gives "G". Codes 16000 to 65535 give "Vendor Reserved", and
	 * everything else gives "Unknown".
	 */
	public static String getPortType(int type) 
	{
		String[] portTypes = {"Unknown","Other","N","NL","F/NL","Nx","E","F","FL","B","G","Vendor Reserved"};
		if(type == 0 || type == 1)
			return portTypes[type];
		else if(type >= 10 && type <= 18)
			return portTypes[type-8];
		else if(type >= 16000 && type <= 65535)
			return portTypes[11];
		return portTypes[0];
	}
	
	/**
	 * Gathers instances the same way as getInstanceListForObjectPath but logs the list at info
	 * level and returns nothing. A failure midway still logs whatever was collected before it.
	 */
	public static void printDebug(CIMClient client, String objectPath) {

		ArrayList instanceList = new ArrayList();

		try {

			Enumeration en = client.enumerateInstances(new CIMObjectPath(
					objectPath), true, false);

			while (en.hasMoreElements()) {

				instanceList.add(en.nextElement());
			}

		} catch (Exception e) {
			out.warning("Exception while enumerating and populating ArrayList "
							+ e.getMessage());
			out.throwing("SMICommonUtil", "printDebug", e);
		}
		
		out.info("INSTANCE LIST FOR " + objectPath + " : " + instanceList);
	}	
    /*
     * This method gets the host mo name and discoverproperties required for Host modelling and calls
     * the approriate HostDataModeler to model the host.
     * @param topoApi, moProps
     */       
	public static void modelSMIHost(TopoAPI topoApi,Properties moProps)
	{
		// Models only when the modelHost property is exactly "true". The managed object named by
		// the name property is checked out, marked with type Host, the tester "usertest" and the
		// HostStatusPoller class, and updated in the topology. Only then is its property set
		// handed to HostDataModeller. Any failure in these steps is logged and stops the remaining
		// steps.
		try
		{
			if(moProps.getProperty("modelHost") != null && moProps.getProperty("modelHost").equals("true"))
			{
				String moName = moProps.getProperty("name");
				ManagedObject hostMO = topoApi.checkOut(moName, 3);
				hostMO.setType("Host");
				hostMO.setTester("usertest");
				hostMO.setUClass("com.adventnet.san.statuspoll.HostStatusPoller");
				topoApi.updateObject(hostMO, true, true);
				out.finest("Before calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
				HostDataModeller hostDataModeller = new HostDataModeller();
				hostDataModeller.modelData(hostMO.getProperties(),topoApi);
				out.finest("After calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
			}
			else
				out.finest("Host Discovery Failed so modelling not done");
		}
		catch(Exception e)
		{
			out.warning("Exception while modelling SMI Host");
			out.throwing("Exception while modelling SMI Host",e.getMessage(),e);
		}
	}
	
	/**
	 * Returns the first dot-separated label when the name differs from the IP text, so
	 * "alpha.beta.gamma" gives "alpha". When the two match after trimming, the value is returned
	 * whole so a numeric address is not cut at its first dot. A null argument is caught and the
	 * method returns dnsName unchanged.
	 */
	public static String parseDNSName(String dnsName,String ipAddress)
	{
		String result = dnsName;
		String tempArr[];
		try
		{
			if(!(dnsName.trim().equals(ipAddress.trim())))
			{
				tempArr = dnsName.split("\\.");
				result = tempArr[0];
			}
		}
		catch(Exception ex)
		{
			out.warning("Exception while parsing DNS Name");
			out.throwing("Exception while parsingDNS Name",ex.getMessage(),ex);
		}
		return result;
	}
	/**
	 * Probes over https on port 5989 first; if that throws, it retries on the host-and-namespace
	 * client and records ssl "Disabled" and port "5988". A failure in the retry propagates to the
	 * caller. It returns true, and writes ssl and port into moProps, only when the enumeration
	 * yields at least one instance. The finally block closes whichever client is current, so no
	 * connection outlives the call.
	 */
	public static boolean checkForSMIProps(String moName,String ipAddress,
						String username,String password,String namespace,
						Properties moProps, String objectPath) throws Exception
	{
		out.info("Inside SMICommonUtil.checkForSMIProps method.....");
		CIMClient client =null;
		String ssl = "Enabled";
		String port = "5989";
		String uri =  "https://"+ipAddress+":5989/"+namespace;
		CIMNameSpace ns = new CIMNameSpace(uri);
		out.info("CIMNameSpace : "+ns); 
		out.info("CIM NameSpace Params : Host "+ns.getHost()+" Port : "+ns.getPort()+
										" Scheme : "+ns.getScheme()+" NameSpace : "+ns.getNameSpace());
		
		out.fine("User name : "+username); 
		
		UserPrincipal principal = new UserPrincipal(username);
		PasswordCredential credential = new PasswordCredential(password);
		client = new CIMClient(ns, principal, credential);
		Enumeration en = null;
		try {
		try {
        	en=client.enumerateInstances(new CIMObjectPath(objectPath),true,false);
	    }catch (Exception e) {
	        out.warning("Client NULL for HTTPS Comm.."+ipAddress);
	        e.printStackTrace();
	        ssl = "Disabled";
	        port = "5988";
	        CIMNameSpace ns1 = new CIMNameSpace(ipAddress,namespace);
	        closeQuietly(client);
	        client = new CIMClient(ns1,principal,credential);
	        en=client.enumerateInstances(new CIMObjectPath(objectPath),true,false);
        }
        if(en != null && en.hasMoreElements())
        {
        	out.info("Propert Enumeration has got. ssl :: "+ssl+"  &&  port :: "+port);
        	moProps.setProperty("ssl",ssl);
			moProps.setProperty("port",port);
        	return true;
        }
        return false;
		} finally {
			closeQuietly(client);
		}
    }
}
