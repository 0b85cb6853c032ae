/*
 * Runs the sscs command-line tool against a storage array, parses its plain-text listings, and
 * mirrors pools, volumes and disk drives into persistence tables. Each updatePools, updateVolumes
 * and updateDiskDrives that takes a raid name reads the timeout, system type and login details
 * from the topology object. It runs a list command through getResponseForSSCS, whose
 * MonitorProcess destroys the process after the timeout, and feeds the parsed names to the
 * matching overload that takes a device id. That overload compares this run's keys with the keys
 * cached per managed-object name in a static Properties map, then inserts new rows, updates
 * existing ones and deletes vanished ones, raising an event for each deletion. It finally writes
 * totals to the Raid row and stores this run's keys as the baseline for the next call.
 */
package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Most members are static, but getControllerInfo, getPropsForKeyArrays and getListPropsForKeys are
 * instance methods and ControllerInfo is a non-static inner class. Controller parsing therefore
 * needs an SSCSUtil object, made with the public no-argument constructor.
 */
public class SSCSUtil {
    private static Logger out = Logger.getLogger("com.adventnet.san.utils");
	public static Hashtable hostGrpWWN = new Hashtable();
	public static Hashtable hostWWN = new Hashtable();

	public SSCSUtil() {}

	/**
	 * Splits on the "Array:" marker and drops the text before the first marker. Each element is
	 * everything up to the next marker, trimmed, so it keeps any following lines as well as the
	 * name. For "x\nArray: a1\nArray: a2\n" the result is ["a1", "a2"]; text without the marker
	 * gives an empty list, and a null text throws.
	 */
	public static ArrayList getArraysList(String text) throws Exception {
		ArrayList arrayList = new ArrayList();
		String[] parts = text.split("Array:");
		for(int i=1;i<parts.length;i++) {
			arrayList.add(parts[i].trim());
		}
		return arrayList;
	}

   	/**
   	 * Parses exactly as getArraysList, on the same "Array:" marker, so both return equal lists for
   	 * the same text.
   	 */
   	public static ArrayList getStorageSystemList(String text) throws Exception {
   		ArrayList storageList = new ArrayList();
         String[] parts = text.split("Array:");
         for(int i=1;i<parts.length;i++) {
            storageList.add(parts[i].trim());
         }
		return storageList;
   	}

   	/**
   	 * Uses the same "Array:" split as getArraysList, so each element is the trimmed text following
   	 * one "Array:" marker.
   	 */
   	public static ArrayList getSnapshotList(String text) throws Exception {
   		ArrayList snapList = new ArrayList();
         String[] parts = text.split("Array:");
         for(int i=1;i<parts.length;i++) {
           	snapList.add(parts[i].trim());
         }		
		return snapList;
   	}

   	/**
   	 * Only the exact marker "Host:" starts a new element. A line such as "Host Group: g1" has no
   	 * "Host:" in it, so it stays inside the preceding element.
   	 */
   	public static ArrayList getHostList(String text) throws Exception {
   		ArrayList hostList = new ArrayList();
         String[] parts = text.split("Host:");
         for(int i=1;i<parts.length;i++) {   
         	hostList.add(parts[i].trim());
         }
		return hostList;
   	}

   	/**
   	 * Each element is the trimmed text after one "Host Group:" marker, up to the next such marker.
   	 */
   	public static ArrayList getHostGrpList(String text) throws Exception {
   		ArrayList hostGrpList = new ArrayList();
   		String[] parts = text.split("Host Group:");
   		for(int i=1;i<parts.length;i++) {
  			hostGrpList.add(parts[i].trim());
   		}
		return hostGrpList;
   	}

   	/**
   	 * For the part " p1  Description: x", splitting at ':' gives " p1  Description", splitting at
   	 * the double space gives " p1", and trimming adds "p1". A name that holds a double space or a
   	 * colon is therefore cut short.
   	 */
   	public static ArrayList getPoolList(String text) throws Exception {
   		ArrayList poolList = new ArrayList();		
   		// the text before the first "Pool:" is not a pool, so parsing starts at index 1
   		String[] parts = text.split("Pool:");
   		for(int i=1;i<parts.length;i++) {
            // the pool name ends at the first ':' or at a double space
            String poolName = parts[i].split(":")[0].split("  ")[0];
   			poolList.add(poolName.trim());
   		}
		return poolList;
   	}

    /**
     * This function parses the command response string for the specified storage components properties and sets it back in a Properties.
     * @param text The SSCS command response text.
     * @param property The array of the property to be searched.
     */
	public static Properties getComponentInfo(String text,String property[]) throws Exception {
		Properties props = new Properties();
		// Each requested property is looked up line by line, and every property in the array
		// always ends up in the result.
		String[] lines = text.split("\n");	
		for(int i=0;i<property.length;i++) {
			// default value, replaced when the property is found
			for(int j=0;j<lines.length;j++) {
				props.setProperty(property[i], "Not Available");
				// The match is a plain substring test on property plus ':'. A request for
				// "Capacity" also matches a line "Total Capacity: 2 TB", and the first line that
				// matches wins.
				if(lines[j].indexOf(property[i]+":")!=-1) {
					// Keeps the text between the first and second occurrence of the key on that
					// line. For "  Total Capacity: 1.5 TB" with "Total Capacity" this yields "1.5
					// TB". A key that ends its line leaves no second element, and the index throws
					// out of the method.
					props.setProperty(property[i], lines[j].split(property[i]+":")[1].trim());
					// stop at the first match so later lines do not overwrite it
					break;
				}
			}	
		}		
		return props;
	}

   	/**
   	 * Each element is the trimmed text after one "Virtual Disk:" marker, up to the next marker.
   	 */
   	public static ArrayList getVdiskList(String text) throws Exception {
   		ArrayList vdiskList = new ArrayList();
   		String[] parts = text.split("Virtual Disk:");
   		for(int i=1;i<parts.length;i++) {
  			vdiskList.add(parts[i].trim());
   		}
		return vdiskList;
   	}

   	/**
   	 * Each element is the trimmed text after one "Profile:" marker, up to the next marker.
   	 */
   	public static ArrayList getProfileList(String text) throws Exception {
   		ArrayList profileList = new ArrayList();
   		String[] parts = text.split("Profile:");
   		for(int i=1;i<parts.length;i++) {
  			profileList.add(parts[i].trim());
   		}
		return profileList;
   	}

   	/**
   	 * Each element is the trimmed text after one "Tray:" marker, up to the next marker.
   	 */
   	public static ArrayList getTrayList(String text) throws Exception {
   		ArrayList trayList = new ArrayList();
   		String[] parts = text.split("Tray:");
   		for(int i=1;i<parts.length;i++) {
  			trayList.add(parts[i].trim());
   		}
		return trayList;
   	}

   	/**
   	 * Only lines that hold both "Disk:" and "Tray" count. This lets a listing's own header lines
   	 * without a tray reference be skipped.
   	 */
   	public static ArrayList getDiskList(String text) throws Exception {
   		ArrayList diskList = new ArrayList();
   		String[] lines = text.split("\n");
   		for(int i=0;i<lines.length;i++) {
   			if(lines[i].indexOf("Disk:")!=-1 && lines[i].indexOf("Tray")!=-1) {
   				String[] parts = lines[i].split("Disk:");
   				// Takes the text after the first "Disk:" on the line. For "Tray: 85  Disk: d1"
   				// this is "d1"; these names must equal the keys that getDiskProp builds, because
   				// updateDiskDrives looks each one up there.
   				diskList.add(parts[1].trim());
   			}
   		}
		return diskList;
   	}

   	/**
   	 * Returns a map from disk name to a map of that disk's "key: value" properties.
   	 * updateDiskDrives reads keys such as "WWN", "Firmware", "Serial number", "Capacity" and
   	 * "State" from it.
   	 */
   	public static HashMap getDiskProp(String text) throws Exception {
   		ArrayList diskList = new ArrayList();
   		HashMap props = new HashMap();
   		HashMap disks    = new HashMap();
		// The four leading spaces are part of the prefix. If the text has no such prefix,
		// getStringInfo returns null and the loop below throws on its length.
		String[] diskInfos = getStringInfo(text,"    Disk:");		
		String detail="";
		for(int i=0; i<diskInfos.length;i++) {
			String[] content = diskInfos[i].split("\n"); 
			// Skips the section's first line, which names the disk, and its last two lines. A
			// section of five lines contributes only lines one and two.
			for(int x=1;x<content.length-2;x++) {  
				 detail=detail+content[x]+"\n"; 					 
	  		 	 String[] keyValue=null; 
		   		 // Every line in that range must contain ": ". Otherwise keyValue has one element
		   		 // and reading index 1 throws, which ends the whole call.
		   		 keyValue=content[x].split(": ");
		   		 props.put(keyValue[0].trim(),keyValue[1].trim());		   		 
			}			
			 diskList.add(detail); 			
			 // The map key is the text after the first ':' on the section's first line, trimmed,
			 // so "    Disk: d1" is stored under "d1".
			 disks.put(content[0].split(":")[1].trim(),props);   			 
   			 // A new map is started for each section so that every disk keeps its own property
   			 // map.
   			 props = new HashMap();
		}
		return disks;
   	}
	
	/**
	  * This function parses the command response string for the  storage controllers properties and sets those back in a ArrayList.
	 * Here the prefix string for parsing the array of response String. it contains more than one component.
	 * ex "Controller:" is a prefix of all the controllers in the Storage system's reponse string. 
	 * @param parseStr The command response text.
	 * @param prefixString The prefix that starts each controller's section.
	 */	
	public ArrayList getControllerInfo(String parseStr,String prefixString) throws Exception{
		// Each section begins with prefixString. A fresh ControllerInfo parses each one, and only
		// those whose name was found are kept. If the prefix is absent, the null from
		// getStringInfo makes the loop throw.
		String[] infoStrings = getStringInfo(parseStr,prefixString);
		ArrayList ctrList=new ArrayList();
		ControllerInfo[] raidContrInfoArr=null;
		for (int i=0; i < infoStrings.length;i++){
			ControllerInfo ctrInfo = new ControllerInfo();
			if(ctrInfo.parse(infoStrings[i])) {
				ctrList.add(ctrInfo);
			}
		}
		if(ctrList.size()>0){
			raidContrInfoArr = new ControllerInfo[ctrList.size()];
			for(int i =0; i < ctrList.size();i++){
				raidContrInfoArr[i]=(ControllerInfo)ctrList.get(i);
			}
		}
		return ctrList;
	}


	/**
	  * This function parses thestring for the specified prefix string.
	 * @param parseStr The command response text.
	 * @param prefixString The prefix that starts each section.
	 * @return the sections starting with the prefix, or null if the prefix is absent.
	 */
	public static String[] getStringInfo(String parseStr,String prefixString) throws Exception {
		if(parseStr.indexOf(prefixString)!=-1){			
			// The prefix is used as a regular expression here, so characters such as '(' or '.' in
			// it would change the match. Marking each occurrence and splitting on the marker cuts
			// the text into pieces that start with the prefix.
			String tmpParseStr = parseStr.replaceAll(prefixString,"OPSTOR-"+prefixString);
			String[] tmpInfoStrings = tmpParseStr.split("OPSTOR-");
			StringBuffer sb = new StringBuffer();
			// Pieces without the prefix, such as the header before the first occurrence, are
			// dropped. For "hdr\nController: A\nController: B" with "Controller:", the result is
			// ["Controller: A\n", "Controller: B"].
			for (int i=0; i<tmpInfoStrings.length;i++){
				if(tmpInfoStrings[i].indexOf(prefixString)!=-1){
					if(i==tmpInfoStrings.length-1){
						sb.append(tmpInfoStrings[i]);
					}else{
						sb.append(tmpInfoStrings[i]+"-OPSTOR-");
					}
				}
			}			
			// The kept pieces are joined and split again on "-OPSTOR-", so the input must not
			// itself contain "OPSTOR-" or the sections would be cut at those points too.
			String[] infoStrings =sb.toString().split("-OPSTOR-");//infoString: return data strings 
			return infoStrings;
		}else{
			return null;
		}
	}

   	public static ArrayList getVolumeList(String text) throws Exception {
		ArrayList volumeList = new ArrayList();
	 	// Splitting at ": " and then at whitespace takes the second token. The part " vol1  Type:
	 	// Standard" gives [" vol1  Type", "Standard"], then ["", "vol1", "Type"], so "vol1". This
	 	// index works only because the part starts with whitespace, and a name with spaces keeps
	 	// only its first word.
	 	String[] parts = text.split("Volume:");
		for(int i=1;i<parts.length;i++){
	 		String[] byName = parts[i].split(": ");
	 		volumeList.add(byName[0].split("\\s+")[1].trim());
	 	}
		return volumeList;
	}

   	/**
	  * Reads a file as string. 
	  * @param fileName . The File Name
	  * @return String
	  */
	public static String fileAsString(String fileName) throws Exception {
    	FileInputStream fis  = null;
    	DataInputStream inStream     = null; 
    	BufferedReader br    = null;
    	String stringNeeded = "";
    	try {
            fis  = new FileInputStream(fileName);
         	inStream     = new DataInputStream(fis);
         	br    = new BufferedReader(new InputStreamReader(inStream));
         	stringNeeded = "";
         	String line     = "";
         	// readLine removes each line ending and "\n" is added back. Any non-empty result
         	// therefore ends with "\n", and CRLF endings become LF.
         	while ((line =br.readLine()) != null) {
             	stringNeeded += line+"\n";
         	}            
    	}
    	catch (Exception e) {                
         	e.printStackTrace();   
    	}
    	finally {
        	if(fis!=null){
        		fis.close();
        	}
       	 	if(inStream!=null){
        		inStream.close();
       	 	}
       	 	if(br!=null){
        		br.close();
       	 	}       	 	
    	}
    	return stringNeeded;
	}

   	/**
	  * Reads a file as string, using a reader buffer of size 1. 
	  * @param fileName . The File Name
	  * @return String
	  */
	 public static String fileAsStringBy(String fileName) throws Exception {
    	FileInputStream fis  = null;
    	DataInputStream inStream     = null; 
    	BufferedReader br    = null;
    	String stringNeeded = "";
    	// A reader buffer of one character is allowed by BufferedReader. The returned text is
    	// built the same way as in fileAsString.
    	int bufferSize = 1;
    	try {
         	fis  = new FileInputStream(fileName);
         	inStream     = new DataInputStream(fis);
         	br    = new BufferedReader(new InputStreamReader(inStream),bufferSize);
         	stringNeeded = "";
         	String line     = "";
         	while ((line =br.readLine()) != null) {
            	stringNeeded += line+"\n";
         	}            
    	}
    	catch (Exception e) {                
        	 e.printStackTrace();  
    	}
    	finally {
        	if(fis!=null){
        		fis.close();
        	}
       	 	if(inStream!=null){
        		inStream.close();
       	 	}
       	 	if(br!=null){
        		br.close();
       	 	}       	 	
    	}
    	return stringNeeded;
	}

	/**
	 * Holds one controller's values as filled by parse. Every field stays null until parse runs. A
	 * key absent from the section gives "NotAvailable" through getPropsForKeyArrays, and the port
	 * fields are set only when the section lists an "Ethernet Port".
	 */
	public class ControllerInfo {

		public String name=null; 
		public String id=null; 
		public String mode=null; 
		public String quiesced=null; 
		public ArrayList ipAddressList = null;
		public String status=null; 
		public String driveInterface=null; 
		public String cacheMemorySize=null; 
		public String manufacturer=null; 
		public String serialNumber=null; 
		public String hostBoardType=null; 
		public String hostBoardStatus=null;
		public PortInfo[] portArr=null; 
		public String[] portDetails=null;

		/**
		 * Each row holds one alias for one field. getPropsForKeyArrays stores the value under the
		 * row's first entry, which parse then reads back with the same literal.
		 */
		String[][] parseKeys={{"Controller:"},{"ID:"},{"Mode:"},{"Quiesced:"},{"Status:"},{"Drive Interface:"},{"CacheMemory Size:"},{"Manufacturer:"},{"Serial Number:"},{"Host Board Type:"},{"Host Board Status:"}};

		/**
		 * This function parses a controller section of the command response and sets the controller fields.
		 * @param infoString Command response string containing the controller information.
		 * @return boolean This is true if the controller name was found. Otherwise it returns false.
		 */
		public boolean parse(String infoString){

			boolean parsed=false;
			Properties props = null;
			try{               
				// props is null only when infoString is null, since the key array here is never
				// null.
				props=getPropsForKeyArrays(infoString,parseKeys,null,null);
				if(props!=null){
					name=props.getProperty("Controller:");
					// getPropsForKeyArrays writes "NotAvailable" when no line holds "Controller:".
					// That value, like null, marks the section as not being a controller and
					// leaves the other fields untouched.
					if(name!=null && !name.equals("NotAvailable")){
						id=props.getProperty("ID:");
						mode=props.getProperty("Mode:");
						quiesced=props.getProperty("Quiesced:");
						status=props.getProperty("Status:");
						driveInterface=props.getProperty("Drive Interface:");
						cacheMemorySize=props.getProperty("Cache Memory Size:");
						manufacturer=props.getProperty("Manufacturer:");
						serialNumber=props.getProperty("Serial Number:");
						hostBoardType=props.getProperty("Host Board Type:"); 
						hostBoardStatus=props.getProperty("Host Board Status:");
						parsed=true;
					}
				}
				// Ports are parsed whether or not a name was found. Any exception in this part is
				// caught below after parsed was already set, so it never changes the return value.
				int pIdx = infoString.indexOf("Ethernet Port");
				ArrayList portList = new ArrayList();
				ArrayList ipv4List = new ArrayList();
				ArrayList ipv6List = new ArrayList();
				if(pIdx != -1){
					IpInfo ipInfo = new IpInfo();
					PortInfo portInfo = new PortInfo();
					String portInfoString = infoString.substring(pIdx,infoString.length());
					// Everything from the first "Ethernet Port" onward is cut into one section per
					// port.
					portDetails = getStringInfo(portInfoString,"Ethernet Port");
					for (int d=0;d<portDetails.length;d++){
						boolean pStatus = portInfo.parse(portDetails[d]);
						if(pStatus){					
							portList.add(portInfo);
						}
					}
					if(portList.size()>0){
						portArr = new PortInfo[portList.size()];
						for(int d=0; d<portList.size(); d++){				
							portArr[d] = (PortInfo)portList.get(d);
						}
					}					
					for (int j=0;j<portDetails.length;j++){
						// Each port section must contain "IPv4" before "IPv6". If either is
						// missing, indexOf returns -1, substring throws, and the remaining ports
						// are not parsed.
						String ipv4 = portDetails[j].substring(portDetails[j].indexOf("IPv4"),portDetails[j].indexOf("IPv6"));
						String ipv6 = portDetails[j].substring(portDetails[j].indexOf("IPv6"),portDetails[j].length());
						// The lengths 5 and 7 of these key arrays are what IpInfo.parse uses to
						// choose which group of fields to fill.
						String[][] ipv4Keys ={{"enabled:"},{"Use DHCP/BOOTP:"},{"IP Address:"},{"gateway:"},{"Net Mask:"}}; 
						String[][] ipv6Keys ={{"Local Address:"},{"Routable Address:"},{"router:"},{"stateless:"},{"Mode:"},{"link:"},{"speed:"}}; 
						boolean ipv4Status = ipInfo.parse(ipv4 ,ipv4Keys);
						boolean ipv6Status = ipInfo.parse(ipv6 ,ipv6Keys);
						if(ipv4Status){					
							ipv4List.add(ipInfo);
						}
						if(ipv6Status){					
							ipv6List.add(ipInfo);
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return parsed;
		}
		/**
		 * Holds the IPv4 and IPv6 settings of one Ethernet port. parse fills every field from one
		 * port section, and keys not found become "NotAvailable".
		 */
		public class PortInfo{

			public String enabled=null;   
			public String useDHCPBOOTP=null;   
			public String ipAddress=null;   
			public String gateway=null;   
			public String netMask=null;   
			public String localAddress=null;   
			public String routableAddress=null;   
			public String router=null;   
			public String stateless=null;   
			public String mode=null;   
			public String link=null;   
			public String speed=null;   

			/**
			 * The index of each row is fixed by the parseKeys[n][0] lookups in parse, so
			 * reordering rows changes which field receives which value.
			 */
			String[][] parseKeys={{"enabled:"},{"Use DHCP/BOOTP:"},{"IP Address:"},{"gateway:"},{"Net Mask:"},{"Local Address:"},{"Routable Address:"},{"router:"},{"stateless:"},{"Mode:"},{"link:"},{"speed:"}}; 	

			/**
			 * Returns true whenever infoString is not null, even if no key was found. Any
			 * exception is swallowed and gives false.
			 */
			public boolean parse(String infoString){
				boolean parsed=false;
				Properties props = null;
				try{                            
					props=getPropsForKeyArrays(infoString,parseKeys,null,null);
					if(props!=null){
						enabled=props.getProperty(parseKeys[0][0]); 
						useDHCPBOOTP=props.getProperty(parseKeys[1][0]); 
						ipAddress=props.getProperty(parseKeys[2][0]); 
						gateway=props.getProperty(parseKeys[3][0]); 
						netMask=props.getProperty(parseKeys[4][0]); 
						localAddress=props.getProperty(parseKeys[5][0]); 
						routableAddress=props.getProperty(parseKeys[6][0]); 
						router=props.getProperty(parseKeys[7][0]); 
						stateless=props.getProperty(parseKeys[8][0]); 
						mode=props.getProperty(parseKeys[9][0]); 
						link=props.getProperty(parseKeys[10][0]); 
						speed=props.getProperty(parseKeys[11][0]); 						
						parsed=true;
					}
				}catch(Exception e){
				}
				return parsed;
			}
		}
		/**
		 * Holds either the IPv4 or the IPv6 field group, depending on which key array parse
		 * receives.
		 */
		class IpInfo{
			public String enabled=null;   
			public String useDHCPBOOTP=null;   
			public String ipAddress=null;   
			public String gateway=null;   
			public String netMask=null;   
			public String localAddress=null;   
			public String routableAddress=null;   
			public String router=null;   
			public String stateless=null;   
			public String mode=null;   
			public String link=null;   
			public String speed=null;   

			public boolean parse(String infoString,String[][] parseKeys){
				boolean parsed=false;
				Properties props = null;
				try{                            
					props=getPropsForKeyArrays(infoString,parseKeys,null,null);
					if(props!=null){
						// The group is chosen by array length alone: five keys fill the IPv4
						// fields and seven fill the IPv6 fields. Any other length sets nothing,
						// yet parsed still becomes true.
						if(parseKeys.length==5){
							enabled=props.getProperty(parseKeys[0][0]); 
							useDHCPBOOTP=props.getProperty(parseKeys[1][0]); 
							ipAddress=props.getProperty(parseKeys[2][0]); 
							gateway=props.getProperty(parseKeys[3][0]); 
							netMask=props.getProperty(parseKeys[4][0]); 
						}else if(parseKeys.length==7){
							localAddress=props.getProperty(parseKeys[0][0]); 
							routableAddress=props.getProperty(parseKeys[1][0]); 
							router=props.getProperty(parseKeys[2][0]); 
							stateless=props.getProperty(parseKeys[3][0]); 
							mode=props.getProperty(parseKeys[4][0]); 
							link=props.getProperty(parseKeys[5][0]); 
							speed=props.getProperty(parseKeys[6][0]); 
						}
						parsed=true;
					}
				}catch(Exception e){
				}
				return parsed;
			}
		}
	}




   	/**
   	 * Turns a whitespace-laid-out statistics table into maps keyed by the twelve column headers,
   	 * one map per step of twelve tokens.
   	 */
   	public static ArrayList getArrayStat(String text) throws Exception {
		ArrayList arrayList = new ArrayList();
		String joined="";
		// Every single space becomes a line break and other characters are copied, so tabs do not
		// separate tokens. "a  b" becomes "a\n\nb".
		for(int i=0;i<text.length();i++){
			String st = text.substring(i,i+1);
			if(!st.equals(" ")){
				joined+=st;
			}else{
				joined+="\n";
			}  
		}
		String[] tokens = joined.split("\n");
		HashMap map = new HashMap();
		String filtered = "";    
		String[] headers = {"NAME","TOT IOPS","READ %","WRITE%","TOT DATA","AVG R SIZE","READS/s","PEAK R/s","AVG W SIZE","WRITES/s","PEAK W/s","CACHE%"};  
		// Empty tokens from runs of spaces are dropped. "a\n\nb" leaves the two tokens "a" and
		// "b".
		for(int line=0;line<tokens.length;line++){
			if(!tokens[line].trim().equals("")){
				filtered+=tokens[line]+"\n";
			}
		}  
		String[] rows = filtered.split("\n");
		// The number of maps is the token count divided by twelve, rounded up. Fewer than twelve
		// tokens makes the header loop read past the end and throw.
		for(int row=0;row<rows.length;row+=12){
			for(int col=0; col<headers.length; col++){
				map.put(headers[col],rows[col]); 
			}
			arrayList.add(map); 
			map = new HashMap();
		}
		return arrayList;
	}	




	
	/**
	  * This function use to check the sscs-cli exists or not with the login name
	  * @param timeout The thread timer time out value.
	  * @param login The sscs login for the respective managed object
	  * @return boolean true if the response does not report the command as unknown. 
	  *	   Otherwise it returns false. 
	  */
	public static boolean isSSCSExistsInPath(int timeout, String login) throws Exception {
	    boolean exists=false;
	    InputStream is=null;
		try {
			// The three strings are passed to Runtime.exec as one command array.
			String[] cmd = {login,"sscs list array","sscs logout"};
			Process p = Runtime.getRuntime().exec(cmd);
			// The error stream goes to its own ProcessStreamThread, started before standard output
			// is read, so the two streams are handled side by side.
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp = new MonitorProcess(timeout,p);
			// After the timeout, MonitorProcess destroys the process. This ends the output stream,
			// so the read loop below cannot block longer than the timeout.
			mp.start();
			is = p.getInputStream();
	        int b = -1;
	        StringBuffer sb = new StringBuffer();
	        // Each byte read becomes one char, so the text matches the output only where it is
	        // single-byte.
	        while ((b = is.read()) != -1) {
	        	sb.append((char)b);
	        }
			String resp = sb.toString();
			// Only these two shell messages count as absence. Any other output, including an empty
			// one, yields true.
			if(resp.indexOf("command not found")==-1 && resp.indexOf("not recognized as an internal or external command")==-1){
				exists = true;
			}
	    }catch(Exception e) {
	      	// Exceptions, such as an exec failure, are rethrown to the caller rather than turned
	      	// into false.
	      	throw e;
		} finally {
			if(is != null) {
				is.close();
			}
		}
	    return exists;
	}
	/** This function is used to get the response string for the SSCS command.
	 *@param  timeOut The time in milliseconds after which the command process is destroyed.
	 *@param  command The command need to be fired on the storage system for the property.
	 *@return String The response string is returned, or null on failure.
	 */
	public static String getResponseForSSCS(int timeOut,String[] command)
	{
		String respString = null;
		InputStream is    = null;
		try
		{
			// Command elements are passed to exec unchanged. Every caller in this class sends the
			// login string, one list command and "sscs logout".
			Process p = Runtime.getRuntime().exec(command);
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp = new MonitorProcess(timeOut,p);
			mp.start();
			is = p.getInputStream();
			int b = -1;
			StringBuffer sb = new StringBuffer();
			// Reads standard output until end of stream, which comes when the process exits or the
			// monitor destroys it. Output already read when the timeout hits is still returned.
			while ((b = is.read()) != -1) 
			{
				sb.append((char)b);
			}
			respString = sb.toString();
			return respString;
		}catch(Exception e)
		{
			e.printStackTrace();
			// null means the command could not be run or read. The parsers that receive it throw
			// on null, and their callers catch that.
			return null;
		}
		finally
		{
			try{
				if(is != null)
				{
					is.close();
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	  * This function use to validate the response string whether it is valid response from the Storage system or not.
	  * @param resp The response string form the storage system.
	  * @return boolean If the response is valid then true is returned. Otherwise it returns false.
	  */
	public static boolean isValidResponseForSSCS(String resp) throws Exception {	    
		// The check is a case-sensitive substring test, so any response that mentions "Array"
		// anywhere counts as valid.
		if(resp!=null){
			if(resp.indexOf("Array")!=-1){
				return true;
			}
		} 
	    return false;
	}
	/**
	 * A watchdog thread for one process. run sleeps for the whole timeout and then calls destroy,
	 * even when the process already ended, so each command keeps one thread alive for the full
	 * timeout.
	 */
	public static class MonitorProcess extends Thread 
	{
		public MonitorProcess(int timeout,Process p) 
		{
			timeoutVal = timeout;
			processVal = p;
		}
		@Override
		public void run() 
		{
			try 
			{
				Thread.sleep(timeoutVal);
				processVal.destroy();
			}catch(Exception e) 
			{
				e.printStackTrace();
			}
		}
		/**
		 * Field initializers run before the constructor body, so these defaults are always
		 * replaced by the constructor's arguments.
		 */
		public int timeoutVal    = 60000;
		public Process processVal  = null;
	}

	/**
	 * This function uses to parse the name part of the raidName String, 
	 * which is attached to the name usually by some information or status value.
	 * @param raidNameString the name of the raid for the monitored device.
	 * @return String.
	 */
	public static String getRaidName(String raidNameString){
		// For "raid 1 (Optimal)" the text before "(" is trimmed and spaces are filled, giving
		// "raid_1".
		return getLeadingName(raidNameString,"(");
	}
	/**
	 * This function uses to parse the name part of the string, which is attached to the name usually by some information or status value.
	 * @param nameString the name , which is having the parsing tokens.
	 * @param postfix The ending token of the name in the string.
	 */
	public static String getLeadingName(String nameString,String postfix){
		// Spaces in the name are always replaced here, because fillSpaces is passed as true.
		return getLeadingName(nameString,postfix,true);
	}
	/**
	 * This function uses to parse the name part of the string, which is attached to the name usually by some information or status value.
	 * @param nameString the name , which is having the parsing tokens.
	 * @param postfix The ending token of the name in the string.
	 * @param fillSpaces This boolean value, if it is true the spaces will be replaced by "_". 
	 * @return String This returns a string this will stripe of the posfix information of the string. else returns the nameString as such.
	 */
	public static String getLeadingName(String nameString,String postfix,boolean fillSpaces){
		// A null name or postfix returns nameString unchanged. A postfix that is not found keeps
		// the whole name, which is still trimmed and, if fillSpaces is set, has each run of spaces
		// turned into one '_'. For "My  Raid" that gives "My_Raid".
		if(nameString!=null && postfix!= null){
			String name=null;
			int postfixPos = nameString.indexOf(postfix);
			if(postfixPos != -1){
				name = nameString.substring(0,postfixPos);
			}else{
				name = nameString;
			}
			name=name.trim();
			if(fillSpaces){
				name = name.replaceAll("[ ]+","_");
			}
			return name;
		}else{
			return nameString;
		}
	}

	/**
	 * This function parses the command response string for the specified keys and delimilters and set it back in a Properties.
	 */
	public Properties getListPropsForKeys(String infoString, String[] keys, String[] delims){
		Properties props = null;
		if(infoString!= null && keys!=null){
			props =new Properties();
			// The character class also contains '|', so pipes split lines just like newlines,
			// carriage returns and commas.
			String[] lines = infoString.split("[\n|\r|,]+");
			for(int lineIndex=0; lineIndex < lines.length; lineIndex++){
				for(int i=0;i<keys.length;i++){
					// Keys match case-insensitively anywhere in the line. The value is the rest of
					// the line after the key.
					int keyPos = lines[lineIndex].toLowerCase().indexOf(keys[i].toLowerCase());
					if(keyPos != -1){
						String value = lines[lineIndex].substring(keyPos+keys[i].length()).trim();
						// delims must not be null. The first delimiter found in the value cuts it,
						// so with delim "=" the text " A = up" becomes "up".
						for(int d=0; d<delims.length; d++){
							int dPos = value.indexOf(delims[d]);
							if(dPos != -1){
								dPos +=delims[d].length();
								value = value.substring(dPos, value.length()).trim();
								break;
							}
						}
						// Values are gathered per key into an ArrayList stored with put.
						// Properties.getProperty returns null for these keys, so callers must use
						// get and cast the result.
						ArrayList valueList = (ArrayList)props.get(keys[i]);
						if(valueList==null){
							valueList = new ArrayList();
							valueList.add(value);
							props.put(keys[i],valueList);
							// Only the first key that matches a line is used; the other keys are
							// not tested on that line.
							break;
						}else{
							valueList.add(value);
							break;
						}
					}
					if(lineIndex==lines.length){
						props.setProperty(keys[i],"NotAvailable");
					}
				}
			}
		}
		return props;
	}

	/**
	 * This function parses the command response string for the specified keys and set it back in a Properties.
	 * Using the key value delimitler parameter value; keys that are not found get "NotAvailable".
	 */
	public Properties getPropsForKeyArrays(String infoString,String[][] keyArrays,String keyValDelim,String lineDelim)throws Exception{
		Properties props = null;
		if(infoString!= null && keyArrays!=null){
			props =new Properties();
			for(int i=0; i < keyArrays.length; i++){
				String[] lines =null;
				// Each group of aliases is searched again from the first line, and only the first
				// line holding any alias is used.
				lines = infoString.split("\n");
				int lineIndex=0;
				for(lineIndex=0; lineIndex < lines.length; lineIndex++){
					boolean keyLocated = false;
					for(int k=0; k < keyArrays[i].length; k++){
						String key = keyArrays[i][k];
						// The match is a case-sensitive substring test. "ID:" would therefore also
						// match a line such as "Serial ID: 7".
						int keyPos = lines[lineIndex].indexOf(key);
						if(keyPos != -1){
							String value = lines[lineIndex].substring(keyPos+key.length());
							if(keyValDelim != null){
								int delimPos = value.indexOf(keyValDelim);
								if(delimPos != -1){
									// With keyValDelim set, the value starts after the first
									// delimiter that follows the key. Every caller in this class
									// passes null, so the value is simply the rest of the line
									// after the key.
									value = value.substring(delimPos+keyValDelim.length());
								}
							}
							value = value.trim();
							// The value is stored under the group's first alias, whichever alias
							// matched. For the group {"Mode:"} and the line "  Mode: Active" this
							// stores "Mode:" as "Active".
							props.setProperty(keyArrays[i][0],value);
							keyLocated=true;
							break;
						}
					}
					if(keyLocated){
						break;
					}
				}
				// The loop reaches lines.length only when no line matched, so an absent key is
				// stored as "NotAvailable" instead of being missing.
				if(lineIndex==lines.length){
					props.setProperty(keyArrays[i][0],"NotAvailable");
				}
			}
		}
		return props;
	}


	/**
	 * The unit must be the second token when split on single spaces. "1.5 TB" gives 1536.0 and
	 * "512 MB" gives 0.5. An unknown unit, a double space, or the default "Not Available" (unit
	 * "Available") gives 0.0, while a single token throws.
	 */
	public static double getCapacityInGb(String value) throws Exception{
		double capacity=0.0;
		String[] spValue = value.split(" ");
		if(spValue[1].equalsIgnoreCase("GB")){					
			capacity = Double.parseDouble(spValue[0]);
		}else if(spValue[1].equalsIgnoreCase("TB")){
			capacity = Double.parseDouble(spValue[0])*1024;
		}else if(spValue[1].equalsIgnoreCase("MB")){
			capacity = Double.parseDouble(spValue[0])/1024;
		}else if(spValue[1].equalsIgnoreCase("KB")){
			capacity = Double.parseDouble(spValue[0])/(1024.0*1024);			
		}else if(spValue[1].equalsIgnoreCase("BYTE")){
			capacity = Double.parseDouble(spValue[0])/(1024.0*1024*1024);			
		}
		return capacity;
	}

		public static double convertGbToTb(double capacity) throws Exception{
        
        // Truncates to three decimals instead of rounding. 1000 GB gives 976.5625, then 976, then
        // 0.976, and 1536 GB gives 1.5.
        double tbValue = (capacity/1024)*1000;
        long tbLong = (long)tbValue;
        double tbDouble = Double.parseDouble(""+tbLong)/1000;
        return tbDouble;

	}


	/**
	 * Maps a managed-object name to the pool key list of the last sync. It is filled from the
	 * table on the first call for a device and replaced at the end of each updatePools call.
	 */
	private static Properties poolPkList = new Properties();

	/**
	 * Inserts pools that are new since the last run, updates pools still present, and deletes
	 * pools that disappeared. Configured and free capacity in GB are summed over the pools
	 * processed here and written to the Raid row as TB. Failures are logged per pool, and the
	 * loops continue with the next one.
	 */
	public static void updatePools(Long raidDeviceId,ArrayList systemPoolList,int timeOut, String login){			
		double configuredCapacity = 0.0;
		double freeCapacity = 0.0;
		out.finest("updatePools");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		out.finest("updateStoragePool  getting StoragePool PK LIST");

		ArrayList lastPoolsPkList = (ArrayList) poolPkList.get(raidMOName);

		if (lastPoolsPkList == null) 
		{		
			lastPoolsPkList = UpdateUtil.getPKList(raidDeviceId,"LsiStoragePool","DEVICE_ID",new String[]{"DEVICE_ID","POOL_ID"});
			poolPkList.put(raidMOName,lastPoolsPkList);
		}

		ArrayList latestPoolPkList = new ArrayList();

		for (int i=0;i<systemPoolList.size();i++) 
		{
			// A key is built from the device id and pool name. getKeyValues later splits it back,
			// and index 1 is taken as the pool name sent to the CLI.
			String latestpoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemPoolList.get(i)});	
			latestPoolPkList.add(latestpoolPk);
		}           
		out.finest("latestPoolPkList "+latestPoolPkList);
		// The comparison sorts the latest keys into added and existing sets, and the cached keys
		// no longer listed into the deleted set. Each key in the loop is matched against these
		// sets.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastPoolsPkList,latestPoolPkList);

		for(int i=0;i<latestPoolPkList.size();i++)
		{
			String poolPk = (String) latestPoolPkList.get(i);
			try 
			{					
				out.fine("Added Keys ="    + resyncKeys.addedKeys);
				out.fine("Deleted Keys ="     + resyncKeys.deletedKeys);
				out.fine("Existing Keys ="    + resyncKeys.existingKeys);

				if(resyncKeys.addedKeys.contains(poolPk)) 
				{
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added StoragePool Key : "+poolPk);
					try
					{   
						String poolDrivePk = UpdateUtil.getKeyValues(poolPk)[1];
						Properties props = new Properties();

						// One more CLI call is made per pool. A null response makes
						// getComponentInfo throw, which the catch below logs so the loop can go
						// on.
						String poolInfoStr = SSCSUtil.getResponseForSSCS(timeOut,new String[]{login,"sscs list -a "+raidMOName+" pool "+poolDrivePk,"sscs logout"});

						String[] poolProperties = {"Total Capacity","Configured Capacity","Available Capacity"};
						// Every one of the three capacities is present in props, as "Not
						// Available" when the listing lacks it.
						props = SSCSUtil.getComponentInfo(poolInfoStr,poolProperties);

						Row poolRow=new Row("LsiStoragePool");									
						poolRow.set("DEVICE_ID",raidDeviceId);  
						poolRow.set("POOL_ID",poolDrivePk);  						
						poolRow.set("RAID_LEVEL","Not Available"); 
						poolRow.set("STATE","Not Available"); 
						poolRow.set("TOTAL_CAPACITY",props.getProperty("Total Capacity"));  
						poolRow.set("CONFIGURED_CAPACITY",props.getProperty("Configured Capacity"));  
						poolRow.set("FREE_CAPACITY",props.getProperty("Available Capacity")); 					
						raidSanObject.addRow(poolRow);
						
						// Each new pool is written on its own with a fresh DataObject, so a
						// failure affects only that pool.
						DataAccess.add(raidSanObject);
						
						// Sums in GB after the insert. A capacity of "Not Available" adds 0.0
						// through getCapacityInGb.
						configuredCapacity +=getCapacityInGb(props.getProperty("Configured Capacity"));
						freeCapacity += getCapacityInGb(props.getProperty("Available Capacity")); 
					}
					catch(Exception poolex)
					{
						out.warning("Exception while processing StoragePoll :: "+poolPk+"::Message :"+poolex.getMessage());
						out.throwing("SSCSUtil", "updatePools", poolex);
						poolex.printStackTrace();
					}
				}
				else if(resyncKeys.existingKeys.contains(poolPk)) 
				{
					//resync
					out.finest("Update Existing Disk Drive : "+poolPk);	
					String poolDrivePk = UpdateUtil.getKeyValues(poolPk)[1];
					Properties props = new Properties();						
					String poolInfoStr = SSCSUtil.getResponseForSSCS(timeOut,new String[]{login,"sscs list -a "+raidMOName+" pool "+poolDrivePk,"sscs logout"});
					String[] poolKeys = {"Total Capacity","Configured Capacity","Available Capacity"};
					props = SSCSUtil.getComponentInfo(poolInfoStr,poolKeys);
					// Existing pools only have their three capacity columns rewritten; RAID_LEVEL
					// and STATE stay as they were inserted.
					updatePoolStatus(raidDeviceId,poolDrivePk,props.getProperty("Total Capacity"),props.getProperty("Configured Capacity"),props.getProperty("Available Capacity"));

					configuredCapacity += getCapacityInGb(props.getProperty("Configured Capacity"));
					freeCapacity += getCapacityInGb(props.getProperty("Available Capacity")); 	
				}
			}
			catch (Exception e) 
			{
				out.warning("Exception while trying to Update Storage Pool INFO RAID : "+raidMOName+" Storage Pool Name : "+poolPk+e.getMessage());
				out.throwing("SSCSUtil", "updatePools", e);
			}
		}

		for (int i=0;i<resyncKeys.deletedKeys.size();i++) 
		{
			String poolPk = (String) resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Storage Pool : "+poolPk);
			try
			{					
				String[] delKeys = UpdateUtil.getKeyValues(poolPk);
				// A key that does not split into exactly device id and pool name is skipped
				// without deleting or raising an event.
				if(delKeys.length == 2)
				{
					deletePools(new Long(delKeys[0]),delKeys[1]);

					String entity ="STORAGEPOOL_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					// The argument order fills category with the per-pool name, such as
					// "STORAGEPOOL_p1", and entity with "RAID".
					generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
				}
			} 
			catch(Exception e) 
			{
				out.warning("Exception while trying to Delete StorgePool INFO RAID : "+raidMOName+" StoragePoolPk : "+poolPk);
				out.throwing("SSCSUtil", "updatePools", e);
			}
		}

																// Used capacity is taken as configured minus free,
																// in GB, before conversion. With 2048 configured and
																// 512 free, this writes config 2.0, used 1.5 and
																// free 0.5 TB.
																double configuredCapacityInTb = 0.0;
																double freeCapacityInTb       = 0.0;
																double usedCapacityInTb       = 0.0;

                                try {
                                configuredCapacityInTb = convertGbToTb(configuredCapacity);
                                freeCapacityInTb       = convertGbToTb(freeCapacity);
                                usedCapacityInTb       = convertGbToTb(configuredCapacity - freeCapacity);
                                 } catch ( Exception ex) {
                                       out.warning("[ SSCSUtil - convertGbToTb ] Exception while trying to convertGbToTb");
                                       ex.printStackTrace();
                                }

		updateRaidCapacity(raidDeviceId,configuredCapacityInTb,usedCapacityInTb,freeCapacityInTb);
		// The new baseline is stored even when some pools failed in this run.
		poolPkList.put(raidMOName,latestPoolPkList);
		out.finest("Updating latestPoolPkList for : "+raidMOName);
	}


	/**
	 * Maps a managed-object name to the volume key list of the last sync, in the same way
	 * poolPkList does for pools.
	 */
	private static Properties volumePkList = new Properties();

	/**
	 * Synchronizes volume rows the same way updatePools does, but writes no capacity totals to the
	 * Raid row.
	 */
	public static void updateVolumes(Long raidDeviceId,ArrayList systemVolumeList,int timeOut, String login){			
		double totalCapacity = 0.0;		
		out.finest("updateVolumes ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);			
		DataObject raidSanObject = null;
		out.finest("updateVolumes  getting Volume PK LIST");

		ArrayList lastVolumesPkList = (ArrayList) volumePkList.get(raidMOName);

		if (lastVolumesPkList == null) 
		{		
			lastVolumesPkList = UpdateUtil.getPKList(raidDeviceId,"LsiVolume","DEVICE_ID",new String[]{"DEVICE_ID","VOLUME_ID"});
			volumePkList.put(raidMOName,lastVolumesPkList);
		}

		ArrayList latestVolumePkList = new ArrayList();

		for (int i=0;i<systemVolumeList.size();i++) 
		{
			String latestvolumePk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemVolumeList.get(i)});	
			latestVolumePkList.add(latestvolumePk);
		}           
		out.finest("latestVolumePkList "+latestVolumePkList);
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVolumesPkList,latestVolumePkList);

		for(int i=0;i<latestVolumePkList.size();i++)
		{
			String volumePk = (String) latestVolumePkList.get(i);
			try 
			{					
				out.fine("Added Keys ="    + resyncKeys.addedKeys);
				out.fine("Deleted Keys ="     + resyncKeys.deletedKeys);
				out.fine("Existing Keys ="    + resyncKeys.existingKeys);

				if(resyncKeys.addedKeys.contains(volumePk)) 
				{					
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added Volume Key : "+volumePk);
					try
					{
						String volumeDrivePk = UpdateUtil.getKeyValues(volumePk)[1];
						Properties props = new Properties();

						String volumeInfoStr = SSCSUtil.getResponseForSSCS(timeOut,new String[]{login,"sscs list -a "+raidMOName+" volume "+volumeDrivePk,"sscs logout"});

						String[] volumeKeys={"WWN","Pool","Status","Size","Controller","Read Cache","Write Cache"};
						// Only text before "Association:" is searched, so lines in the association
						// part cannot supply these values. "Pool" matches any line holding
						// "Pool:", and the first such line wins.
						props= SSCSUtil.getComponentInfo(volumeInfoStr.split("Association:")[0], volumeKeys);
                        
						Row volumeRow=new Row("LsiVolume");
						volumeRow.set("DEVICE_ID",raidDeviceId); 
						volumeRow.set("VOLUME_ID",volumeDrivePk);
						volumeRow.set("VOLGRP_ID",props.getProperty("Pool")); 
						volumeRow.set("CURRENT_OWNER",props.getProperty("Controller")); 
						volumeRow.set("WWN",props.getProperty("WWN"));
						volumeRow.set("CAPACITY",props.getProperty("Size"));
						volumeRow.set("STATUS",props.getProperty("Status")); 
						volumeRow.set("READ_CACHE",props.getProperty("Read Cache")); 
						volumeRow.set("WRITE_CACHE",props.getProperty("Write Cache")); 
						raidSanObject.addRow(volumeRow);
						
						DataAccess.add(raidSanObject);
					}
					catch(Exception volumeex)
					{
						out.warning("Exception while processing Volume :: "+volumePk+"::Message :"+volumeex.getMessage());
						out.throwing("SSCSUtil", "updateVolumes", volumeex);
					}
				}
				else if(resyncKeys.existingKeys.contains(volumePk)) 
				{
					//resync
					out.finest("Update Existing Volume : "+volumePk);	
					String volumeDrivePk = UpdateUtil.getKeyValues(volumePk)[1];
					Properties props = new Properties();
					String volumeInfoStr = SSCSUtil.getResponseForSSCS(timeOut,new String[]{login,"sscs list -a "+raidMOName+" volume "+volumeDrivePk,"sscs logout"});
					String[] volumeKeys = {"Status","Size"};					
					props = SSCSUtil.getComponentInfo(volumeInfoStr.split("Association:")[0],volumeKeys);
					// get never returns null here, because getComponentInfo sets every requested
					// key. Only status and size are refreshed for existing volumes.
					updateVolumeStatus(raidDeviceId,volumeDrivePk,props.get("Status").toString(),props.get("Size").toString());					
				}	
			}
			catch (Exception e) 
			{
				out.warning("Exception while trying to Update Volume INFO RAID : "+raidMOName+" Volume Name : "+volumePk+e.getMessage());
				out.throwing("SSCSUtil", "updateVolumes", e);
			}
		}

		for (int i=0;i<resyncKeys.deletedKeys.size();i++) 
		{
			String volumePk = (String) resyncKeys.deletedKeys.get(i);			
			out.finest("Clearing Deleted Volume : "+volumePk);
			try
			{					
				String[] delKeys = UpdateUtil.getKeyValues(volumePk);
				if(delKeys.length == 2)
				{
					// The volume row is deleted by device id and volume name, and an event with
					// category "VOLUME_" plus the name follows.
					deleteVolumes(new Long(delKeys[0]),delKeys[1]);

					String entity ="VOLUME_"+delKeys[1];
					String eventMessage = entity+" DELETED";

					generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
				}
			} 
			catch(Exception e) 
			{
				out.warning("Exception while trying to Delete Volume INFO RAID : "+raidMOName+" VolumePk : "+volumePk);
				out.throwing("SSCSUtil", "updateVolumes", e);
			}
		}
		// The new baseline is stored even when some volumes failed in this run.
		volumePkList.put(raidMOName,latestVolumePkList);
		out.finest("Updating latestVolumePkList for : "+raidMOName);
	}


	/**
	 * Maps a managed-object name to the disk key list of the last sync. It is first loaded from
	 * the DiskDrive table using RAID_ID and DISK_IDENTIFIER.
	 */
	private static Properties diskDrivePkList = new Properties();

	/**
	 * Unlike the pool and volume syncs, this makes no CLI calls. Every disk value comes from
	 * diskProps, the map built by getDiskProp for the same listing. The drive count and total
	 * capacity are written to the Raid row at the end.
	 */
	public static void updateDiskDrives(Long raidDeviceId,ArrayList systemDiskDriveList,HashMap diskProps){			
		double totalCapacity = 0.0;		
		out.finest("updateDiskDrives ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);			
		DataObject raidSanObject = null;
		out.finest("updateDiskDrives  getting DiskDrive PK LIST");

		ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);

		if (lastDiskDrivePkList == null) 
		{		
			lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId,"DiskDrive","RAID_ID",new String[]{"RAID_ID","DISK_IDENTIFIER"});
			diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
		}

		ArrayList latestDiskDrivePkList = new ArrayList();

		for (int i=0;i<systemDiskDriveList.size();i++) 
		{
			String latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemDiskDriveList.get(i)});	
			latestDiskDrivePkList.add(latestdiskPk);
		}           
		out.finest("latestDiskDrivePkList "+latestDiskDrivePkList);
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList,latestDiskDrivePkList);

		for(int i=0;i<latestDiskDrivePkList.size();i++)
		{
			String diskPk = (String) latestDiskDrivePkList.get(i);
			try 
			{					
				out.fine("Added Keys ="    + resyncKeys.addedKeys);
				out.fine("Deleted Keys ="     + resyncKeys.deletedKeys);
				out.fine("Existing Keys ="    + resyncKeys.existingKeys);

				if(resyncKeys.addedKeys.contains(diskPk)) 
				{
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added Disk Drive Key : "+diskPk);
					try
					{
						String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
						// The disk name must be a key in diskProps. Otherwise disk is null and the
						// first get throws, which is logged for that disk only.
						HashMap disk = (HashMap)diskProps.get(diskDrivePk);						
						Row diskDriveRow=new Row("LsiDiskDrive");
						diskDriveRow.set("RAID_ID",raidDeviceId);
						diskDriveRow.set("DISK_IDENTIFIER",diskDrivePk); 
						diskDriveRow.set("WWN",disk.get("WWN"));
						diskDriveRow.set("DRIVE_PATH_REDUNDANCY","Not Available");
						diskDriveRow.set("FIRMWARE_VERSION",disk.get("Firmware"));
						diskDriveRow.set("SERIAL_NUMBER",disk.get("Serial number"));
						diskDriveRow.set("MODE","Not Available");
						diskDriveRow.set("ASSOC_VOLUME_GROUP","Not Available");
						diskDriveRow.set("USABLE_CAPACITY",disk.get("Capacity"));
						diskDriveRow.set("PRODUCT_ID","Not Available");
						raidSanObject.addRow(diskDriveRow);
						// Both the LsiDiskDrive row and the DiskDrive row go into one DataObject,
						// so a single add writes them together.
						Row diskDriveRow1=new Row("DiskDrive");
						diskDriveRow1.set("RAID_ID",raidDeviceId);
						diskDriveRow1.set("DISK_IDENTIFIER",diskDrivePk);  
						diskDriveRow1.set("DISK_MODEL","Not Available");
						diskDriveRow1.set("DISK_STATE",disk.get("State"));
						diskDriveRow1.set("DISK_CAPACITY",disk.get("Capacity")); 						
						raidSanObject.addRow(diskDriveRow1);
						DataAccess.add(raidSanObject);

					    // Capacity counts toward the total only after the insert succeeded. A
					    // value such as "Not Available" adds 0.0.
					    totalCapacity += getCapacityInGb(disk.get("Capacity").toString());					
					}
					catch(Exception diskex)
					{
						out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
						out.throwing("SSCSUtil", "updateDiskDrives", diskex);
					}
				}
				else if(resyncKeys.existingKeys.contains(diskPk)) 
				{
					//resync
					out.finest("Update Existing Disk Drive : "+diskPk);	
					String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
					HashMap disk = (HashMap)diskProps.get(diskDrivePk);
					// For existing disks only DISK_STATE and DISK_CAPACITY of the DiskDrive table
					// are refreshed; LsiDiskDrive is not touched.
					updateDiskDriveStatus(raidDeviceId,diskDrivePk,disk.get("State").toString(),disk.get("Capacity").toString());					
					totalCapacity += getCapacityInGb(disk.get("Capacity").toString());
				}	
			}
			catch (Exception e) 
			{
				out.warning("Exception while trying to Update Disk Drive INFO RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
				out.throwing("SSCSUtil", "updateDiskDrives", e);
			}
		}

		for (int i=0;i<resyncKeys.deletedKeys.size();i++) 
		{
			String diskPk = (String) resyncKeys.deletedKeys.get(i);			
			out.finest("Clearing Deleted Disk Drive : "+diskPk);
			try
			{					
				String[] delKeys = UpdateUtil.getKeyValues(diskPk);
				if(delKeys.length == 2)
				{
					// Deletion is delegated to SMIArrayUtil.deleteDiskDrives, with the device id
					// and disk name taken from the key.
					SMIArrayUtil.deleteDiskDrives(new Long(delKeys[0]),delKeys[1]);
					
					String entity ="DISKDRIVE_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					
					generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
				}
			} 
			catch(Exception e) 
			{
				out.warning("Exception while trying to Delete DiskDrive INFO RAID : "+raidMOName+" DiskDrivePk : "+diskPk);
				out.throwing("SSCSUtil", "updateDiskDrives", e);
			}
		}

                                double totalCapacityInTB = 0.0;

                                try {
                                totalCapacityInTB = convertGbToTb(totalCapacity);
                                 } catch ( Exception ex) {
                                       out.warning("[ SSCSUtil - convertGbToTb ] Exception while trying to convertGbToTb");
                                       ex.printStackTrace();
                                }

		// The count is the number of disks in this listing, including any whose rows failed. The
		// capacity is written as a string, so 1.5 becomes "1.5 TB" and zero becomes "0.0 TB".
		updateRaidDriveCountAndTotalCapacity(raidDeviceId,latestDiskDrivePkList.size(),Double.toString(totalCapacityInTB)+" TB");
		diskDrivePkList.put(raidMOName,latestDiskDrivePkList);
		out.finest("Updating latestDiskDrivePkList for : "+raidMOName);
	}

	/**
	 * Writes the drive count and the capacity string to the Raid row for the device. If either
	 * write fails it logs and returns false, and the first write may already be done.
	 */
	public static boolean updateRaidDriveCountAndTotalCapacity(Long raidDeviceId,int driveCount,String totalCapacity){
		try{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID",raidDeviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES", new Integer(driveCount));
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY", totalCapacity);
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update NO_OF_DRIVES and TOTAL_CAPACITY for DEVICE_ID:"+raidDeviceId);			
			out.throwing("Exception while trying to update NO_OF_DRIVES and TOTAL_CAPACITY ",e.getMessage(), e );
			return false;
		}
	}

	/**
	 * Writes the three TB figures as autoboxed doubles into three columns of the Raid row. A
	 * failure partway leaves the earlier columns updated, and false is returned.
	 */
	public static boolean updateRaidCapacity(Long raidDeviceId,double config,double used,double free){
		try{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID",raidDeviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","CONFIG_CAPACITY", config);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","USED_CAPACITY", used);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","FREE_CAPACITY", free);
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update CONFIG_CAPACITY and USED_CAPACITY and FREE_CAPACITY for DEVICE_ID:"+raidDeviceId);			
			out.throwing("Exception while trying to update CONFIG_CAPACITY and USED_CAPACITY adn FREE_CAPACITY ",e.getMessage(), e );
			return false;
		}
	}

	/**
	 * The long id is autoboxed into the key table. Although the method declares Exception, every
	 * failure is caught and reported as false.
	 */
	public static boolean updateDiskDriveStatus(long raidDeviceId, String name, String status, String capacity) throws Exception {
		try{
			Hashtable keyColumn = new Hashtable();						
			keyColumn.put("RAID_ID", raidDeviceId );
			keyColumn.put("DISK_IDENTIFIER", name );			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"DiskDrive","DISK_STATE", status);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"DiskDrive","DISK_CAPACITY", capacity);
		}catch(Exception ex){
			out.warning("Exception while trying to update DISK_STATE for Raid:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Updates STATUS and CAPACITY of the LsiVolume row matched by device id and volume id, one
	 * column at a time.
	 */
	public static boolean updateVolumeStatus(long raidDeviceId, String name, String status, String capacity) throws Exception {
		try{
			Hashtable keyColumn = new Hashtable();									
			keyColumn.put("DEVICE_ID", raidDeviceId );
			keyColumn.put("VOLUME_ID", name);			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVolume","STATUS", status);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVolume","CAPACITY", capacity);
		}catch(Exception ex){
			out.warning("Exception while trying to update Volume STATUS and CAPACITY for Raid:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Updates the three capacity strings of one LsiStoragePool row, keyed by device id and pool
	 * id.
	 */
	public static boolean updatePoolStatus(long raidDeviceId, String name, String totalCapacity, String configCapacity, String freeCapacity) throws Exception {
		try{
			Hashtable keyColumn = new Hashtable();									
			keyColumn.put("DEVICE_ID", raidDeviceId );
			keyColumn.put("POOL_ID", name);			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiStoragePool","TOTAL_CAPACITY", totalCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiStoragePool","CONFIGURED_CAPACITY", configCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiStoragePool","FREE_CAPACITY", freeCapacity);
		}catch(Exception ex){
			out.warning("Exception while trying to update Pool Capacity for Raid:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Updates five columns of one LsiVirtualDisk row, keyed by device id and VDISK_IDENTIFIER.
	 * Each column is a separate write.
	 */
	public static boolean updateVdiskStatus(long raidDeviceId, String name, String state,String noOfDisks,String totalCapacity, String configCapacity, String freeCapacity) throws Exception {		
		try
		{
			Hashtable keyColumn = new Hashtable();									
			keyColumn.put("DEVICE_ID", raidDeviceId );
			keyColumn.put("VDISK_IDENTIFIER", name);			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVirtualDisk","STATE",state);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVirtualDisk","NO_OF_DISKS",noOfDisks);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVirtualDisk","TOTAL_CAPACITY", totalCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVirtualDisk","CONFIGURED_CAPACITY", configCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiVirtualDisk","FREE_CAPACITY", freeCapacity);
		}catch(Exception ex){
			out.warning("Exception while trying to update Vdisk Status for Raid:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Updates state, status and disk count of one LsiTray row, keyed by device id and tray name.
	 */
	public static boolean updateTrayStatus(long raidDeviceId, String name, String state,String status,String noOfDisks) throws Exception {
		try{
			Hashtable keyColumn = new Hashtable();									
			keyColumn.put("DEVICE_ID", raidDeviceId );
			keyColumn.put("TRAY_NAME", name);			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiTray","STATE",state);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiTray","STATUS",status);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"LsiTray","NUMBER_OR_DISKS", noOfDisks);
		}catch(Exception ex){
			out.warning("Exception while trying to update Tray Status for Raid:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * The key holds only DEVICE_ID and no controller column, so the given state goes to the
	 * RaidController match for the whole device.
	 */
	public static boolean updateRaidControllerStatus(long raidDeviceId, String state) throws Exception {
		try{
			Hashtable keyColumn = new Hashtable();									
			keyColumn.put("DEVICE_ID", raidDeviceId );			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"RaidController","CONTROLLER_STATE", state);
		}catch(Exception ex){
			out.warning("Exception while trying to update RaidControllerStatus Status for RaidController:"+raidDeviceId);
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	public static void deletePools(Long deviceId,String poolName) throws Exception{
		// Deletes LsiStoragePool rows that match both the device id and the pool id, with the two
		// conditions joined by and.
		Criteria criteria = new Criteria(new Column("LsiStoragePool","DEVICE_ID"),deviceId,0);
		criteria  = criteria.and(new Criteria(new Column("LsiStoragePool","POOL_ID"),poolName,0));
		DataAccess.delete(criteria);
	}

	public static void deleteVolumes(Long deviceId,String volumeName) throws Exception{
		// Deletes LsiVolume rows that match both the device id and the volume id, with the two
		// conditions joined by and.
		Criteria criteria = new Criteria(new Column("LsiVolume","DEVICE_ID"),deviceId,0);
		criteria  = criteria.and(new Criteria(new Column("LsiVolume","VOLUME_ID"),volumeName,0));
		DataAccess.delete(criteria);
	}

	/**
	 * Returns false on any failure, including a missing or non-numeric "timeout" topology
	 * property, a failed lookup, or a null CLI response.
	 */
	public static boolean updateDiskDrives(String raidName) throws Exception{
		try{
			Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);			
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			TopoObject topoObj = (TopoObject)topoApi.getByName(raidName);			
			Properties userProps = topoObj.getProperties();
			int timeout =  Integer.parseInt(userProps.getProperty("timeout"));
			String systemType = userProps.getProperty("systemType");
			// The login command is built from the topology object's address, user name and the
			// "systemType" property. It is then passed as the first element of every command
			// array.
			String login = "sscs login -h "+ topoObj.getIpAddress()+" -u "+topoObj.getUserName()+" -s "+systemType;			
			String[] diskCmd = {login,"sscs list -a "+raidName+" disk","sscs logout"};			
			String diskStr = SSCSUtil.getResponseForSSCS(timeout,diskCmd);
			ArrayList diskDriveArray = SSCSUtil.getDiskList(diskStr);

			// An empty disk listing skips the sync entirely, so stored rows and the cached key
			// list stay as they were.
			if (!diskDriveArray.isEmpty()){
				HashMap diskProps = SSCSUtil.getDiskProp(diskStr);
				updateDiskDrives(raidDeviceId,diskDriveArray,diskProps);				
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Looks up the device's login details, lists its volumes through the CLI, and syncs them. Any
	 * failure is reported as false.
	 */
	public static boolean updateVolumes(String raidName) throws Exception{
		try{
			Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);			
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			TopoObject topoObj = (TopoObject)topoApi.getByName(raidName);			
			Properties userProps = topoObj.getProperties();
			int timeout =  Integer.parseInt(userProps.getProperty("timeout"));
			String systemType = userProps.getProperty("systemType");
			String login = "sscs login -h "+ topoObj.getIpAddress()+" -u "+topoObj.getUserName()+" -s "+systemType;			
			String[] volumeCmd = {login,"sscs list -a "+raidName+" volume","sscs logout"};
			String volumeStr = SSCSUtil.getResponseForSSCS(timeout,volumeCmd);
			ArrayList volumeList = SSCSUtil.getVolumeList(volumeStr);

			// An empty volume listing skips the sync, leaving stored volume rows and the cached
			// keys unchanged.
			if (!volumeList.isEmpty()){
				updateVolumes(raidDeviceId,volumeList,timeout,login);				
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Looks up the device's login details, lists its pools through the CLI, and syncs them. Any
	 * failure is reported as false.
	 */
	public static boolean updatePools(String raidName) throws Exception{
		try{
			Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);			
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			TopoObject topoObj = (TopoObject)topoApi.getByName(raidName);			
			Properties userProps = topoObj.getProperties();
			int timeout =  Integer.parseInt(userProps.getProperty("timeout"));
			String systemType = userProps.getProperty("systemType");
			String login = "sscs login -h "+ topoObj.getIpAddress()+" -u "+topoObj.getUserName()+" -s "+systemType;			
			String[] poolCmd = {login,"sscs list -a "+raidName+" pool","sscs logout"};
			String poolStr = SSCSUtil.getResponseForSSCS(timeout,poolCmd);
			ArrayList poolList = SSCSUtil.getPoolList(poolStr);

			// getPoolList always returns a list, so this check always passes, and the sync also
			// runs for an empty pool listing.
			if (poolList != null){
				updatePools(raidDeviceId,poolList,timeout,login);				
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Builds an event from the given values and adds it through the EventAPI. A failure is logged
	 * and not rethrown, so a sync loop that calls this keeps going.
	 */
	public static void generateStatusEvent(int severity,String message,String moName,String category,String entity){
		out.fine("SAN::::EMCClariionUtil::::generateStatusEvent()::::called for entity "+entity+"  SEVERITY:"+severity);
		try
		{
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();

			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			// Severity and time are stored as strings. The time is the current wall-clock
			// milliseconds when the event is built.
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);

			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");				
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to add a topology event for the object "+moName);
			out.throwing("EMCClariionUtil", "generateStatusEvent", e);
		}
	}




}
