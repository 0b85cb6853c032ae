/*
 * Builds XML fragments that describe RAID devices, and supplies the group, characteristic and
 * instance lists used for performance reports. getRaidDetails reads RAID managed objects through a
 * prepared statement. For each device it takes availability from checkForAvailability, takes
 * health and message from getAlertMessage (which falls back to getEventForSubComp), and appends
 * LUN elements from the helpers queued by registerAPMIntegHelper. The report half maps a device
 * type and model id to group names, to polled-data characteristic names from PolledData, and to
 * instance lists drawn from database tables, the poll API or SNMP walks; formLunReportLink joins
 * these into one report URL. Static hashtables cache group and characteristic lists by model id
 * for the life of the class.
 */
package com.adventnet.san.apminteg;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.PreparedStatementWrapper;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

public class APMIntegrationUtil {

    /**
     * Id of the RAID listing statement registered in the static block; getRaidDetails borrows the
     * statement with this id on every call and hands it back in its finally block. If registration
     * throws, the id keeps its default value and the failure is only printed.
     */
    private static int psIdRaid;
    private static final  String QUOTE="\"";
    private static final  String SP=" ";
    private static final String HEALTHMSG="Health is clear";
    /**
     * Helpers that supply LUN data, kept in registration order; the concurrent queue lets
     * registerAPMIntegHelper add entries while populateLUNs is iterating, because its iterator is
     * weakly consistent and does not throw on concurrent change.
     */
    private static ConcurrentLinkedQueue<APMIntegrationHelper> apmHelperList = new ConcurrentLinkedQueue<APMIntegrationHelper>();
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling.APMIntegrationUtil");
    /**
     * Cache from model id to the group-name list built by listGroupNames; it is filled lazily by
     * getGroupList and entries are never removed.
     */
    private static  Hashtable modelIdVsGrpList=new Hashtable();
    /**
     * Cache from model id to the one-element LUN group list from getLUNGroupName, filled lazily by
     * getLUNGroupNameAsList.
     */
    private static Hashtable<String,ArrayList> modelIdVsLUNGrp = new Hashtable<String, ArrayList>();
    /**
     * Cache of characteristic lists keyed "modelId-groupName", for example "18-Luns"; written only
     * by the six-argument getCharsList and read by both overloads.
     */
    private static Hashtable grpVsCharList=new Hashtable();
    /**
     * Topology API looked up once at class load; getInterfacesList and the SNMP index helpers look
     * it up again if it is still null.
     */
    private static TopoAPI topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");

    public static PollAPI pollAPI = (PollAPI) com.adventnet.nms.util.NmsUtil.getAPI("PollAPI");
    
    static{
		// The query inner-joins managed objects to SAN objects and left-joins product info and the
		// 'modelid' user property, so a device with neither still appears, with VENDOR and PROPVAL
		// null. It orders rows by discovery time descending, so the newest devices come first in
		// the XML.
		try {
			psIdRaid = NmsUtil.relapi.getPreparedStatementID("select sm.DEVICE_ID,mo.NAME,p.VENDOR,model.PROPVAL from Managedobject mo inner join SanManagedObject sm on mo.NAME=sm.NAME left join ProductInfo p on sm.DEVICE_ID=p.DEVICE_ID left join (select NAME,PROPVAL from TOPOUSERPROPS where PROPNAME='modelid') model on mo.NAME=model.NAME where mo.TYPE='RAID' order by sm.DISCOVERED_TIME desc");
		} catch (Exception e) {
			// A failure here is only printed; later calls to getRaidDetails then fetch a statement
			// with the unset id.
			e.printStackTrace();
		}
    }
    
    /**
     * Adds a LUN source; offer on this unbounded queue always succeeds and duplicates are kept, so
     * a helper registered twice is asked twice.
     */
    public static void registerAPMIntegHelper(APMIntegrationHelper helper){
        apmHelperList.offer(helper);
    }

    /**
     * The ampersand is replaced first so the entities made by the later replacements are not
     * escaped again: "a<b" becomes "a&lt;b", not "a&amp;lt;b". Apostrophes are left alone. A null
     * input gives null, which StringBuilder.append writes as the text "null".
     */
    public static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Returns one Device element per RAID row, each ending in CRLF, with the modtime..curtime
     * window passed to every alert and event lookup. The statement is always returned to the pool
     * and the result set closed, even when a row fails. Any exception is printed and rethrown, so
     * a caller gets either the whole document or nothing.
     */
    public static StringBuilder getRaidDetails(long modtime,long curtime) throws Exception {
		PreparedStatementWrapper ps=NmsUtil.relapi.fetchPreparedStatement(psIdRaid);
		PreparedStatement preparedStmt=ps.getPreparedStatement();
		ResultSet rs = null;
		StringBuilder result=new StringBuilder(500);
		try {
		 rs = NmsUtil.relapi.executeQuery(preparedStmt);
	
		while (rs.next()) {
	
		Long raidId = rs.getLong("DEVICE_ID");
		String name = rs.getString("NAME");
		String vendor = rs.getString("VENDOR");
		// PROPVAL is null when the device has no modelid property, because of the left join; each
		// model-id test below checks for null first.
		String modelId = rs.getString("PROPVAL");
	
	
		// Name and displayName both carry the escaped managed-object name. availabilityStatus is
		// "1" or "0" as returned by checkForAvailability.
		result.append("<Device")
		.append(SP)
		.append("name=")
		.append(QUOTE)
		.append(escapeXml(name))
		.append(QUOTE)
		.append(SP)
		.append("displayName=")
		.append(QUOTE)
		.append(escapeXml(name))
		.append(QUOTE)
		.append(SP)
		.append("type=")
		.append(QUOTE)
		.append("RAID")
		.append(QUOTE)
		.append(SP)
		.append("category=")
		.append(QUOTE)
		.append("RAID")
		.append(QUOTE)
		.append(SP)
		.append("availabilityStatus=")
		.append(QUOTE)
		.append(checkForAvailability(name,"Raid",vendor,modelId))
		.append(QUOTE)
		.append(SP);
		// Devices with one of the three listed vendor names, or with model id 25, 26 or 29, are
		// judged by their own alerts. The same test in checkForAvailability makes availability use
		// the device alone for exactly these devices. The vendor literal is the receiver of
		// equalsIgnoreCase, so a null VENDOR just fails the test.
		if("netapp".equalsIgnoreCase(vendor) || "accordance".equalsIgnoreCase(vendor) || "emccentera".equalsIgnoreCase(vendor) || (modelId !=null && modelId.equals("25"))|| (modelId !=null && modelId.equals("26")) || (modelId !=null && modelId.equals("29"))){
		// getAlertMessage may return empty properties when neither an alert nor a qualifying event
		// exists. The defaults then give health "5" and the message "Health is clear".
		Properties aProps=getAlertMessage(name,modtime,curtime);
		result.append("healthStatus=").append(QUOTE).append(aProps.getProperty("healthstatus","5")).append(QUOTE)
		.append(SP)
		.append("message=").append(QUOTE).append(escapeXml(aProps.getProperty("alarm_msg","Health is clear"))).append(QUOTE);
		}
		else {
		// Every other RAID is judged from its children: health starts at 5 and can only fall as
		// child alerts are found.
		int health=5;
		// Children are the child keys of the topology object, so a device with no children gives 5
		// and the clear message.
		String[] raidCntrs = getChildren(name);
		StringBuilder msg=new StringBuilder();
		for(String cntrName : raidCntrs){
		Properties aProps=getAlertMessage(cntrName,modtime,curtime);
		String event = aProps.getProperty("alarm_msg");
		// A child with no alert and no event of severity 1 to 4 has no alarm_msg, so it adds
		// nothing to the message and leaves health unchanged.
		if(event !=null && !event.equals("")){
		msg.append(escapeXml(cntrName + " : " + event));
		// The separator is written already escaped, so after XML parsing the attribute holds a
		// literal line-break tag; it is appended outside escapeXml so that it is not escaped a
		// second time.
		msg.append("&lt;br&gt;");
		// getAlertMessage and getEventForSubComp always set alarm_msg and healthstatus together,
		// so a non-empty message means healthstatus is present for parseInt. Health is the lowest
		// value seen, starting from 5. For example, controllers reporting 3 and 2 give health 2
		// and the message "c1 : m1&lt;br&gt;c2 : m2&lt;br&gt;".
		health=Math.min(Integer.parseInt(aProps.getProperty("healthstatus")), health);
		}
	
		}
		result
		.append("healthStatus=").append(QUOTE).append(health).append(QUOTE)
		.append(SP)
		.append("message=").append(QUOTE).append(msg.toString().equals("")?HEALTHMSG:msg).append(QUOTE);
		}
		 result.append(">\r\n");
		 // The link uses %26 where a query-string ampersand would go, so the element text contains
		 // no raw ampersand for the XML parser to reject. The name is inserted as read, without
		 // escapeXml.
		 result.append("<Link>Properties.do?name="+name+"%26PRINTER_FRIENDLY=true</Link>\r\n");
		 // LUN elements must be written after the start tag is closed and before the end tag, so
		 // that they nest inside this Device.
		 populateLUNs(name,result,modtime,curtime);
		 result.append("</Device>\r\n");
		 }
		} catch (Exception ee) {
		ee.printStackTrace();
		throw ee;
		} finally {
		// The result set is closed before the statement goes back to the pool, so the pooled
		// statement is not handed out with an open cursor.
		if (rs != null) {
		rs.close();
		}
		NmsUtil.relapi.returnPreparedStatement(ps);
		}
		return result;
	}
	

    /**
     * Asks the helpers in registration order and stops at the first one whose list is not empty:
     * that helper alone supplies every LUN element and the method returns. If every helper returns
     * an empty list, nothing is appended. Each helper must return a list, not null, because
     * isEmpty is called on the result directly.
     */
    private static  void populateLUNs(String raidName,StringBuilder result,long modtime,long curtime){
        Iterator<APMIntegrationHelper> it = apmHelperList.iterator();
        APMIntegrationHelper sh;
        String meta = null;
        StringBuilder lunInfo = new StringBuilder();
        while(it.hasNext()){
            sh = it.next();
            // The helper's meta value is read once and written into every LUN element that helper
            // produces.
            meta =  sh.getMeta();
            List<LUNInfo> lunList =  sh.getLUNs(raidName,modtime,curtime);
            if(lunList.isEmpty()){
                continue;
            }
            for(LUNInfo lun : lunList) {
                // Each LUN element is written as an empty element with an explicit end tag, with
                // CRLF on both sides. Only the alert message goes through escapeXml; every other
                // attribute is written exactly as the helper returns it.
                lunInfo.append("\r\n");
                lunInfo.append("<LUN name=").append(QUOTE).append(lun.getUID()).append(QUOTE).append(" ");
                lunInfo.append("displayName=").append(QUOTE).append(lun.getDisplayName()).append(QUOTE).append(" ");
                lunInfo.append("wwn=").append(QUOTE).append(lun.getWWN()).append(QUOTE).append(" ");
                lunInfo.append("type=").append(QUOTE).append("LUN").append(QUOTE).append(" ");
                lunInfo.append("category=").append(QUOTE).append("LUN").append(QUOTE).append(" ");
                lunInfo.append("link=").append(QUOTE).append(lun.getLink()).append(QUOTE).append(" ");
                lunInfo.append("reportlink=").append(QUOTE).append(lun.getReportLink()).append(QUOTE).append(" ");
                lunInfo.append("healthStatus=").append(QUOTE).append(lun.getHealthStatus()).append(QUOTE).append(" ");
                lunInfo.append("message=").append(QUOTE).append(escapeXml(lun.getAlertMessage())).append(QUOTE).append(" ");
                lunInfo.append("availabilityStatus=").append(QUOTE).append(lun.getAvailStatus()).append(QUOTE).append(" ");
                lunInfo.append("meta=").append(QUOTE).append(meta).append(QUOTE);
                lunInfo.append(">");
                lunInfo.append("</LUN>");
				lunInfo.append("\r\n");
            }
            // The LUN text is built up separately and appended in one call, so the Device element
            // gets the whole block at once.
            result.append(lunInfo);
            return;
        }
    }
    
    /**
     * Returns the child keys of the named managed object, for example a RAID's controllers or an
     * HBA's ports. This method fetches the topology API afresh instead of using the static field.
     */
    public static String [] getChildren(String moName) throws Exception {
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject mo = (ManagedObject) topoApi.getByName(moName);
		String[] children = mo.getChildrenKeys();
		return children;
		}
    
  //To get Alert message for specified device
	private static Properties getAlertMessage(String name,long modtime,long curtime) throws Exception {
		// The localized text under this key replaces the alert text when the managed object's
		// status falls outside 1 to 5.
		ResourceBundle bundle = ResourceBundle.getBundle("Fault");
		String table = "Alert";
		String alarm_msg = bundle.getString("opstor.fault.apminteg.noalarmreported");
		Properties alertProps = new Properties();
		// The query reads the alert message together with the STATUS of the managed object named
		// by the alert SOURCE. Rows are filtered by source name and by CREATETIME against modtime
		// and curtime, and sorted on CREATETIME. Only the first row returned is read.
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.setRange(new Range(0,1));
		selectQuery.addSortColumn(new SortColumn(table,"CREATETIME",false));
		selectQuery.addSelectColumn(new Column(table,"MMESSAGE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		Criteria criteria1 = new Criteria(new Column(table,"SOURCE"),name,0);
		Criteria criteria2 = new Criteria(new Column(table,"CREATETIME"),new Long(modtime),5);
		Criteria criteria3 = new Criteria(new Column(table,"CREATETIME"),new Long(curtime),7);		
		Criteria criteria = criteria1.and(criteria2);
		criteria = criteria.and(criteria3);
		selectQuery.setCriteria(criteria);
		Join join = new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery,relApi.getConnection());
		try {
			if(ds.next()){
				String msg = ds.getValue(1).toString();
				// Health comes from the managed object's STATUS, not from the alert row. The cast
				// expects the data set to return it as an Integer, and a null value would throw on
				// unboxing.
				int status = (Integer)ds.getValue(2);
				// Example: status 3 with text "Fan failed" gives alarm_msg "Fan failed" and
				// healthstatus "3". Status 0 gives the bundle text and healthstatus "0", which in
				// getRaidDetails drags the controller health down to 0.
				alertProps.setProperty("alarm_msg",(status>0 && status<=5)?msg:alarm_msg);
				alertProps.setProperty("healthstatus",ds.getValue(2).toString());
			}else {
				// With no alert in the window the event lookup replaces the properties entirely,
				// so the result can be empty; callers must supply defaults for both keys.
				alertProps = getEventForSubComp(name,modtime,curtime);
				
			}
			
		}catch (Exception e) {
			throw e;
		}finally{
			if(ds!=null){ds.close();}
			
		}
		return alertProps;
	}
	//To get Event info for specified childDevices
	public static Properties getEventForSubComp(String name,long modtime,long curtime) throws Exception {
		// Same shape as the alert lookup but on the Event table: TEXT and SEVERITY, filtered by
		// SOURCE and by TTIME against modtime and curtime, sorted on TTIME, with only the first
		// row read.
		String table = "Event";
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.setRange(new Range(0,1));
		selectQuery.addSortColumn(new SortColumn(table,"TTIME",false));
		selectQuery.addSelectColumn(new Column(table,"TEXT"));
		selectQuery.addSelectColumn(new Column(table,"SEVERITY"));
		Criteria criteria1 = new Criteria(new Column(table,"SOURCE"),name,0);
		Criteria criteria2 = new Criteria(new Column(table,"TTIME"),new Long(modtime),5);
		Criteria criteria3 = new Criteria(new Column(table,"TTIME"),new Long(curtime),7);		
		Criteria criteria = criteria1.and(criteria2);
		criteria = criteria.and(criteria3);
		selectQuery.setCriteria(criteria);
		Join join = new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery,relApi.getConnection());
		Properties eventProps = new Properties();
		try {
			if(ds.next()){
				String msg = ds.getValue(1).toString();
				int sev = (Integer)ds.getValue(2);
				// Only severities 1 to 4 count; any other severity, or no row at all, returns
				// empty properties. For example, severity 5 leaves getRaidDetails with its "5" and
				// clear-message defaults.
				if(sev>=1 && sev<=4){
					 eventProps.setProperty("alarm_msg",msg);
					 eventProps.setProperty("healthstatus",sev+"");
				}
			}
			
		}catch (Exception e) {
			throw e;
		}finally{
			if(ds!=null){ds.close();}
			
		}
		return eventProps;
	}
	
	/**
	 * Returns "1" for available or "0" for down, starting from the device's own state. For RAIDs
	 * outside the single-node vendor and model list, and for HBAs, any child reporting "0" forces
	 * "0". Children can only lower the value, never raise it, so a device that is itself down
	 * stays "0". For example, a device at "1" with controllers at "1" and "0" gives "0". Types
	 * other than "Raid" and "HBA" (exact case) use the device alone.
	 */
	public static String checkForAvailability(String moName,String type,String vendor,String modelId) throws Exception {
		
		
		String upTime = getAvailabilityTime(moName);
		// The type string is compared case-sensitively, and getRaidDetails passes "Raid".
		if(type.equals("Raid")){
			if("netapp".equalsIgnoreCase(vendor) || "accordance".equalsIgnoreCase(vendor) || "emccentera".equalsIgnoreCase(vendor) || (modelId !=null && modelId.equals("25"))|| (modelId !=null && modelId.equals("26")) || (modelId !=null && modelId.equals("29"))){
				 upTime = getAvailabilityTime(moName);
				 
			}else{

				
				String [] raidCntrs = getChildren(moName);
				for(int i = 0; i < raidCntrs.length; i++)
				{
					String cntrName = raidCntrs[i];
					// Any child that is down makes the device down.
					if("0".equals(getAvailabilityTime(cntrName))){
						upTime = "0";
					}
				}
			}
			}else if(type.equals("HBA")){
			int lpercent = 0;
			
				
				// Same rule for HBAs: each port is checked, and one down port marks the whole HBA
				// down.
				String[] hbaPorts = getChildren(moName);
					for(int i = 0; i < hbaPorts.length; i++)
					{
					String hbaportName = hbaPorts[i];
					if("0".equals(getAvailabilityTime(hbaportName))){
						upTime = "0";
					}
				}
				
				
			}
		
		return upTime;
	}
	
	/**
	 * Despite its name, returns a flag rather than a time: "0" when an AvailabilityStatistics row
	 * exists for the name with UP_TIME matching 0, and "1" otherwise. The table is joined to
	 * ManagedObject on NAME. An error while reading the row is printed and leaves the default "1";
	 * an error from executeQuery itself propagates.
	 */
	public static String getAvailabilityTime(String name) throws Exception {
		String uptime="1"; 
		String table = "AvailabilityStatistics";
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"UP_TIME"));
		selectQuery.addSelectColumn(new Column(table,"DOWN_TIME"));
		Criteria criteria1 = new Criteria(new Column(table,"NAME"),name,0);
		Criteria criteria2 = new Criteria(new Column(table,"UP_TIME"),new Long(0L),0);
		Criteria criteria =criteria1.and(criteria2); 
		selectQuery.setCriteria(criteria);
		Join join = new Join(new Table(table),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery,relApi.getConnection());
		try {
		       uptime=ds.next()?"0":"1";
		} catch(Exception e) {
			e.printStackTrace();
		} finally{
			if(ds!=null){ds.close();}
		}
		return uptime;
	}
	
	/**
	 * Pure cache read: returns null until the six-argument overload has built lists for this model
	 * id.
	 */
	public static ArrayList getCharsList(String modelId, String selgrpname) throws Exception {
		return (ArrayList) grpVsCharList.get(modelId+"-"+selgrpname);
	}
	/**
	 * On a miss, or when the cached list is empty, builds and caches the list for every group in
	 * grpnamelist and returns the one for selgrpname. Example: groups ["Luns","Disks","SPs"] with
	 * model "18" make three listCharacters calls and fill "18-Luns", "18-Disks" and "18-SPs". The
	 * key has no device name, so lists built from one device are reused for every device with the
	 * same model and group. A cached empty list triggers a rebuild on each call.
	 */
	public static ArrayList getCharsList(String devicename, String modelId, String type, String deviceId, String selgrpname, ArrayList grpnamelist) throws Exception {
	    ArrayList charList = (ArrayList) grpVsCharList.get(modelId+"-"+selgrpname);
	
			if(charList==null || charList.isEmpty())
		{
		// If selgrpname is not in grpnamelist, every group is still rebuilt and cached, but the
		// original null or empty value is returned.
		for(int i=0;i<grpnamelist.size();i++)
		{
		    String grpname = (String)grpnamelist.get(i);
		    ArrayList list = (ArrayList)listCharacters(devicename,grpname, modelId, type, deviceId);
		    grpVsCharList.put(modelId+"-"+grpname, list);
		    if(grpname.equals(selgrpname)){
		        charList = list;
		    }
		}
		}
	return charList;
	}
	

    /**
     * Chooses a characteristic query by device type (case-insensitive), then model id, then group.
     * Each branch hands a name pattern to a per-family PolledData query, or takes every polled
     * name under one object. An unmatched type, model or group leaves the empty list created here.
     */
    public static List listCharacters(String name, String group, String modelId,String type, String deviceId)throws Exception
    {

        List charsList = new ArrayList();
        // In most RAID families an unmatched group falls into a final else with that family's
        // default pattern; the families for models 20/27 and 1 (the second with no trailing else)
        // differ: 20/27 returns empty for an unknown group.
        if(type.equalsIgnoreCase("RAID")){
            if(modelId.equals("18") || modelId.equals("21") || modelId.equals("25") || modelId.equals("49")){
            if(group.equalsIgnoreCase("Luns")){
                charsList = getEMCRaidCharacteristics(name, "LUN*");
            }
            else if(group.equalsIgnoreCase("Disks")){
                charsList = getEMCRaidCharacteristics(name, "Disk*");
            }
            else if(group.equalsIgnoreCase("Capacity")){
                charsList = getEMCRaidCharacteristics(name, "*Capacity");
            }
            else{
                charsList = getEMCRaidCharacteristics(name, "SP*");
            }
           }else if(modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27")){
                      
                        if (group.equalsIgnoreCase("VDisk")) {
                            charsList = getHPRaidCharacteristics(name, "VDisk*");
                        } else if (group.equalsIgnoreCase("Disks")) {
                            charsList = getHPRaidCharacteristics(name, "Phy Disk*");
                        } else if (group.equalsIgnoreCase("Port")) {
                            charsList = getHPRaidCharacteristics(name, "HP*");
                        } else if (group.equalsIgnoreCase("Array")) {
                            charsList = getHPRaidCharacteristics(name, "Array*");
                        } else if (group.equalsIgnoreCase("Controller")) {
                            charsList = getHPRaidCharacteristics(name, "Ctlr*");
                        } else if (group.equalsIgnoreCase("DiskGroup")) {
                            charsList = getHPRaidCharacteristics(name, "Disk Group*");
                        } else if (group.equalsIgnoreCase("Capacity")) {
                            charsList = getHPRaidCharacteristics(name, "*Capacity");
                        }
                         

            }else if(modelId.equals("1")){

            		  if (group.equalsIgnoreCase("Controllers")) {
                           charsList = getLsiRaidCharacteristics(name, "CONTROLLER*");
                      	}else if (group.equalsIgnoreCase("Volume")) {
                           charsList = getLsiRaidCharacteristics(name, "VOLUME*");
                  	   }else if (group.equalsIgnoreCase("Capacity")) {
                           charsList = getLsiRaidCharacteristics(name, "*Capacity");
                  	   }else {
                         charsList = getLsiRaidCharacteristics(name, "ARRAY*");
                     	}
             }else if(modelId.equals("13")){

            		  if (group.equalsIgnoreCase("Capacity")) {
                           charsList = getNetAppCharacteristics(name, "*Capacity");
                      	}else {
                           charsList = getNetAppCharacteristics(name, "Storage Array");
                     	}
		     }else if(modelId.equals("5")){
                    
				     charsList = getDeviceCharacteristics(name);
				    
             }else if(modelId.equals("16")){

                 // The first child is used, so a RAID with no children throws
                 // ArrayIndexOutOfBoundsException here.
                 String[] raidCntrs = getRaidControllers(name);

				 charsList = getDeviceCharacteristics(raidCntrs[0]);
                   
             }else if(modelId.equals("11") || modelId.equals("26") || modelId.equals("30")){

				 // getMasterCntr returns null when no child is flagged as master, and that null is
				 // passed on as the parent name.
				 String masterCntr = getMasterCntr(name);
				 charsList = getDeviceCharacteristics(masterCntr);	
                   
			 }else if(modelId.equals("34")){
					if(group.equalsIgnoreCase("Array")){
						charsList =	getEMCSymmRaidCharacteristics(name,"Array*");
					}else if(group.equalsIgnoreCase("Front End Adapter")){
						charsList = getEMCSymmRaidCharacteristics(name,"SPFE*");
					}else if(group.equalsIgnoreCase("Back End Adapter")){
						charsList = getEMCSymmRaidCharacteristics(name,"SPBE*");
					}else if(group.equalsIgnoreCase("Ports")){
						charsList = getEMCSymmRaidCharacteristics(name,"FCPort*");
					}else if(group.equalsIgnoreCase("Volumes")){
						charsList = getEMCSymmRaidCharacteristics(name,"SV*");
					}else{
						charsList = getEMCSymmRaidCharacteristics(name,"Disk*");
					}
			}else if(modelId.equals("35")){
			        
																									
			    	 if(group.equalsIgnoreCase("Array Device")){
						charsList = getEqualLogicCharacteristics(name, "Array Device");
			    	 }else{
							charsList = getEqualLogicCharacteristics(name, "Disk");
				     }				    
		    }else if(modelId.equals("45")){
			        
				      if(group.equalsIgnoreCase("Controller")){
						charsList = getPromiseCharacteristics(name, "CtrlStats"); 	
				      }else{
							charsList = getPromiseCharacteristics(name, "PhydrvStats");				    	                                                    
				      }
			}else{
				charsList = getDeviceCharacteristics(name);
			}
    
          }else if(type.equalsIgnoreCase("FCSwitch")){
			  
			  if(group.equalsIgnoreCase("Ports")){
					// Port names are tried in database order, and the first port with any polled
					// data supplies the list for the whole switch; if none has any, the last
					// (empty) result is returned.
					List list = getPortsList(deviceId);					
                    for (int p=0; p < list.size(); p++) {
                       String portName = (String)list.get(p);
                       charsList = getDeviceCharacteristics(portName);
                       if (charsList.size() > 0) {
						   return charsList;
                       }
                    }     
			  }
		  }else if(type.equalsIgnoreCase("TapeLibrary")){
			    // Tape libraries with model 38 or 44 share one query method; they differ only in
			    // the group chosen.
			    if(modelId.equals("2")){
                  charsList = getDeviceCharacteristics(name);
			    }else if(modelId.equals("38")){
			    	if(group.equalsIgnoreCase("TapeLibrary")){
			    		charsList = getIBMTS3200Characteristics(name, "TapeLibrary");
			    	}else{
			    		charsList = getIBMTS3200Characteristics(name, "Drive");			    		
			    	}
			    }else if(modelId.equals("44")){
				    if(group.equalsIgnoreCase("TapeLibrary")){
						  charsList = getIBMTS3200Characteristics(name, "TapeLibrary");
					}else{
						  charsList = getIBMTS3200Characteristics(name, "Drive");
					}
			    }
		  }else if(type.equalsIgnoreCase("Host")){
			    if(modelId.equals("4")){
				    charsList = getDeviceCharacteristics(name);
			    }else if(modelId.equals("31")){
			    	if(group.equalsIgnoreCase("CPU")){
			    		charsList = getESXCharacteristics(name, "CPU*");
			    	}else if(group.equalsIgnoreCase("Disk")){
			    		charsList = getESXCharacteristics(name, "Disk*");
					}else if(group.equalsIgnoreCase("NIC")){
						charsList = getESXCharacteristics(name, "Network*");
					}else if(group.equalsIgnoreCase("Memory")){
						charsList = getESXCharacteristics(name, "Memory*");
			    	}			    	
			     }			    
		  }
        return charsList;
    }
    /**
     * Reads polled-data names whose PARENTOBJ is the device and whose NAME matches the wildcard
     * pattern, such as "LUN*". The Java filter keeps the list the same length as the rows: a name
     * without one of the expected prefixes or the Capacity suffix is added as null. For example,
     * "LUN 5 Reads" is kept while "Fan 1" becomes a null entry, which asCSV later prints as
     * "null".
     */
    public static List getEMCRaidCharacteristics(String name, String charname)throws Exception
    {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
				if (pollname.startsWith("LUN") || pollname.startsWith("Disk") ||
					pollname.startsWith("SP") || pollname.endsWith("Capacity")) {
                    	charsList.add(pollname);
				}else
				 {
                         pollname = null;
                         charsList.add(pollname);
				}
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return charsList;
    }
	/**
	 * Same query shape as getEMCRaidCharacteristics, with this family's prefixes; names that do
	 * not match are added as null entries.
	 */
	public static List getHPRaidCharacteristics(String name, String charname)throws Exception
    {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
				if (pollname.startsWith("VDisk") || pollname.startsWith("Phy Disk") ||
					pollname.startsWith("Ctlr") || pollname.startsWith("Array") ||
					pollname.startsWith("HP") || pollname.startsWith("Disk Group") ||
					pollname.endsWith("Capacity")) {
                    	charsList.add(pollname);
				}else
				 {
                         pollname = null;
                         charsList.add(pollname);
				}
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return charsList;
    }


	 /**
	  * The group pattern only matters when it contains "Capacity". Otherwise the NAME condition
	  * uses the "*Capacity" pattern with comparator 3 instead of charname, so "CONTROLLER*",
	  * "VOLUME*" and "ARRAY*" all run the same query.
	  */
	 public static List getLsiRaidCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if(charname.indexOf("Capacity")!=-1){
		criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }else{
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
		}
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
       
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
        
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
				    charsList.add(pollname);
				
            }
        }catch (Exception e){
            throw e;
        }finally{
            if(ds!= null){
				ds.close();
			}
         
        }
        return charsList;
    }

	/**
	 * Same structure as getLsiRaidCharacteristics: charname is used only if it contains
	 * "Capacity"; otherwise "Storage Array" becomes the fixed "*Capacity" condition with
	 * comparator 3.
	 */
	public static List getNetAppCharacteristics(String name, String charname) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        if(charname.indexOf("Capacity")!=-1){
		criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        }else{
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity", 3));
		}
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
       
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
        
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
				    charsList.add(pollname);
				
            }
        }catch (Exception e){
            throw e;
        }finally{
            if(ds!= null){
				ds.close();
			}
         
        }
        return charsList;
    }

	 /**
	  * The pattern is fixed by whether charname contains "CtrlStats": "CtrlStats*" if so,
	  * "PhydrvStats*" otherwise. Every returned name is kept.
	  */
	 public static List getPromiseCharacteristics(String name, String charname)throws Exception
	    {
	        String table = "PolledData";
	        ArrayList charsList = new ArrayList();

	        RelationalAPI relApi = RelationalAPI.getInstance();
	        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	        selectQuery.addSelectColumn(new Column(table, "NAME"));
	        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
	        if(charname.indexOf("CtrlStats")!=-1){
			criteria = criteria.and(new Criteria(new Column(table, "NAME"), "CtrlStats*", 2));
	        }else{
			criteria = criteria.and(new Criteria(new Column(table, "NAME"), "PhydrvStats*", 2));
			}
	        selectQuery.setCriteria(criteria);
	        DataSet ds = null;
	        
	        try {
	            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	          
	            while (ds.next()) {
					String pollname = ds.getValue("NAME").toString();
						charsList.add(pollname);
					
	            }
	        } catch (Exception e) {
	            throw e;
	        } finally {
	         	if(ds!= null) {
				ds.close();
				}
	            	
	        }
	        return charsList;
	    }
	 /**
	  * Same prefix filter as the other RAID queries, for the CPU, Disk, Network and Memory groups.
	  * A query error is printed as well as rethrown, and an error on close is only printed, so it
	  * cannot mask the result or the first exception.
	  */
	 public static List getESXCharacteristics(String name, String charname)throws Exception
	    {
	        String table = "PolledData";
	        ArrayList charsList = new ArrayList();
	        RelationalAPI relApi = RelationalAPI.getInstance();
	        SelectQuery sq = new SelectQueryImpl(new Table(table));
	        sq.addSelectColumn(new Column(table, "NAME"));	        
	        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
	        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
	        sq.setCriteria(criteria);
	        DataSet ds = null;
	        
	        try {
	            ds = relApi.executeQuery(sq, relApi.getConnection());
	            while (ds.next()) {
	            	// The cast requires NAME to come back as a String.
	            	String pollName = (String) ds.getValue("NAME");
	            	if (pollName.startsWith("CPU") ||
	    					pollName.startsWith("Disk") ||
	    					pollName.startsWith("Network") ||
	    					pollName.startsWith("Memory")) {
	    						charsList.add(pollName);
	    			} else {
	    				pollName = null;
	    				charsList.add(pollName);
	    			}
	            }
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	            throw e;
	        } finally {
	         	if(ds!= null) {
					try {
						ds.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}          	
	        }
	        return charsList;
	 }        
 	 /**
 	  * "TapeLibrary" in charname selects names matching "Library*"; anything else selects
 	  * "Drive*".
 	  */
 	 public static List getIBMTS3200Characteristics(String name, String charname)throws Exception
 	    {
 	        String table = "PolledData";
 	        ArrayList charsList = new ArrayList();

 	        RelationalAPI relApi = RelationalAPI.getInstance();
 	        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
 	        selectQuery.addSelectColumn(new Column(table, "NAME"));
 	        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
 	        if(charname.indexOf("TapeLibrary")!=-1){
 			criteria = criteria.and(new Criteria(new Column(table, "NAME"), "Library*", 2));
 	        }else{
 	        criteria = criteria.and(new Criteria(new Column(table, "NAME"), "Drive*", 2));
 			}
 	        selectQuery.setCriteria(criteria);
 	        DataSet ds = null;
 	        
 	        try {
 	            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
 	          
 	            while (ds.next()) {
 					String pollname = ds.getValue("NAME").toString();
 						charsList.add(pollname);
 					
 	            }
 	        } catch (Exception e) {
 	            throw e;
 	        } finally {
 	         	if(ds!= null) {
 				ds.close();
 				}
 	            	
 	        }
 	        return charsList;
 	    }

 	
	 /**
	  * The pattern is chosen by substring: "Disk" gives "*Disk*" and "Capacity" gives
	  * "*Capacity*". Anything else, including "Array Device" from listCharacters, gives "*RAID*".
	  */
	 public static List getEqualLogicCharacteristics(String name, String charname) throws Exception {
		 String table = "PolledData";
         ArrayList charsList = new ArrayList();
         RelationalAPI relApi = RelationalAPI.getInstance();
         SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
         selectQuery.addSelectColumn(new Column(table, "NAME"));
         Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
         if(charname.indexOf("Disk")!=-1){
 		     criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Disk*",2));
         }else if(charname.indexOf("Capacity")!=-1){	
         	 criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*Capacity*", 2));
         }else{
         	 criteria = criteria.and(new Criteria(new Column(table, "NAME"), "*RAID*", 2));         	 
 		 }
         selectQuery.setCriteria(criteria);
         DataSet ds = null;
        
         try {
             ds = relApi.executeQuery(selectQuery, relApi.getConnection());
         
             while (ds.next()) {
 				String pollname = ds.getValue("NAME").toString();
 				    charsList.add(pollname);
 				
             }
         }catch (Exception e){
             throw e;
         }finally{
             if(ds!= null){
 				ds.close();
 			}
          
         }
         return charsList;
     }
	 
     /**
      * Returns every polled-data name under the given parent, with no pattern. The join on
      * PARENTOBJ to SanManagedObject NAME ties the rows to a SAN managed object.
      */
     public static List getDeviceCharacteristics(String name) throws Exception {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "PARENTOBJ"), name, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PARENTOBJ"}, new String[]{"NAME"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, relApi.getConnection());
       
        try { 
            
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
                if (pollname != null) {
                    charsList.add(pollname);
                } else {
                    pollname = null;
                    charsList.add(pollname);
                }
            }
            
        } catch (Exception e) {
            throw e;
        }finally {
        	if(ds!= null) {
			ds.close();
			}
           	
        }
        return charsList;
    }
   /*
    *method to get All Ports of Device
    */
    public static java.util.List getPortsList(String deviceId) throws Exception {
        // Switch ports are matched on SWITCH_ID and joined from PORT_ID to SanManagedObject
        // DEVICE_ID, so the method returns the ports' managed-object names rather than their ids.
        String table = "FcSwitchPort";
        ArrayList portsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
           ds = relApi.executeQuery(selectQuery, relApi.getConnection());
         
            while (ds.next()) {
                portsList.add(ds.getValue("NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally{
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        out.finest("SAN::SwitchPerformanceReports::portsList:: " + portsList);
        return portsList;
    }
     
    
    /**
     * Same prefix-filter query as the other RAID families, covering the six group prefixes passed
     * in by listCharacters; names that do not match are added as null entries.
     */
    public static List getEMCSymmRaidCharacteristics(String name, String charname)throws Exception
    {
        String table = "PolledData";
        ArrayList charsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "NAME"));
        Criteria criteria = new Criteria(new Column(table, "PARENTOBJ"), name, 0);
        criteria = criteria.and(new Criteria(new Column(table, "NAME"), charname, 2));
        selectQuery.setCriteria(criteria);
        DataSet ds = null;
        
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
				String pollname = ds.getValue("NAME").toString();
				if (pollname.startsWith("Array") || pollname.startsWith("SPFE") ||
					pollname.startsWith("SPBE") || pollname.startsWith("FCPort") ||
					pollname.startsWith("SV") || pollname.startsWith("Disk")) {
                    	charsList.add(pollname);
				}else
				 {
                         pollname = null;
                         charsList.add(pollname);
				}
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return charsList;
    }
	
	
	
	 /**
	  * Uses the static topology field; a name unknown to the topology gives a null object and a
	  * NullPointerException on the next line.
	  */
	 public static String[] getRaidControllers(String moName) throws Exception {
        ManagedObject mObj = (ManagedObject) topoAPI.getByName(moName);
        String[] raidControllerlist = mObj.getChildrenKeys();
        return raidControllerlist;
    }
    /**
     * Scans every child and returns the last one whose "masterController" property equals "true",
     * ignoring case. For example, children A=true, B=false, C=TRUE give C. Returns null when no
     * child is flagged; any lookup error is printed and also gives null, never an exception.
     */
    public static String getMasterCntr(String raidName){
      String[] raidCntrs = null;
	  String masterCntr = null;
	  String raidController=null;
	try{
	  raidCntrs = getRaidControllers(raidName);   
      for(String cntrName : raidCntrs )
      {
       ManagedObject mObj = (ManagedObject) topoAPI.getByName(cntrName);
       masterCntr=mObj.getUserProperty("masterController");
         if (masterCntr!=null && masterCntr.equalsIgnoreCase(("true"))) { 
           raidController=cntrName;      
         }
      }    
     }catch(Exception ee){
         ee.printStackTrace();
     }
       return raidController;
    }
	/**
	 * Builds the group list for a model id once and caches it; only a null entry triggers a build,
	 * so a cached empty list is kept.
	 */
	public static ArrayList getGroupList(String modelId,String deviceType) throws Exception {
		ArrayList grpnamelist = (ArrayList)modelIdVsGrpList.get(modelId);
		if(grpnamelist==null){
			grpnamelist = listGroupNames(modelId,deviceType);
			modelIdVsGrpList.put(modelId, grpnamelist);
		}
	    return grpnamelist;
	}

    public static ArrayList getLUNGroupNameAsList(String modelId)throws Exception{
        ArrayList<String> lunGrp = modelIdVsLUNGrp.get(modelId);
        if(lunGrp == null){
            // The assignment inside put both caches and returns the freshly built list.
            modelIdVsLUNGrp.put(modelId,lunGrp = getLUNGroupName(modelId));
        }
        return lunGrp;
    }

     /**
      * Tests run top to bottom and the first match wins. A RAID model not listed gets "Storage
      * Array"; an unknown type, or an unknown Host or TapeLibrary model, gets an empty list.
      */
     public static ArrayList listGroupNames(String modelId,String type) {
	
	 		ArrayList grpName = new ArrayList();
          if(type.equalsIgnoreCase("RAID")){  
           if(modelId.equals("18") || modelId.equals("21") || modelId.equals("25")){
			  	grpName.add("Luns");
				grpName.add("Disks");
				grpName.add("SPs");
           }
           else if(modelId.equals("20") || modelId.equals("27")){
		   		     grpName.add("Array");
					 grpName.add("VDisk");	
					 grpName.add("Disks");
					 grpName.add("Controller");
					 grpName.add("Port");
					 grpName.add("DiskGroup");
               } else if(modelId.equals("1")){
				   grpName.add("Volumes");
		     		grpName.add("Array");
				    grpName.add("Controllers");
		       }else if(modelId.equals("13")){
				   grpName.add("Storage Array");
		       }else if(modelId.equals("11") || modelId.equals("26") || modelId.equals("30")){
		       	grpName.add("Luns");
            }else if(modelId.equals("21") || modelId.equals("23") || modelId.equals("24")){
            	grpName.add("Capacity");
            }else if(modelId.equals("35")){		        										
            	grpName.add("Array Device");					
            	grpName.add("Disks");							
		    }else if(modelId.equals("45")){		        										
            	grpName.add("Controller");
            	grpName.add("Disks");			
		    }else if(modelId.equals("34")){		        										
            	grpName.add("Array");
            	grpName.add("Front End Adapter");
            	grpName.add("Back End Adapter");
            	grpName.add("Ports");
            	grpName.add("Volumes");
            	grpName.add("Disks");
		    }else{
		    	grpName.add("Storage Array");
 		    }
       
          }else if(type.equalsIgnoreCase("FCSwitch")){
              grpName.add("Ports");
		  }else if(type.equalsIgnoreCase("Host")){
			  if(modelId.equals("4")){
				  grpName.add("Interface");
			  }else if(modelId.equals("31")){
				  grpName.add("CPU");
				  grpName.add("Disk");
				  grpName.add("NIC");
				  grpName.add("Memory");
			  }
		  }else if(type.equalsIgnoreCase("TapeLibrary")){
				  if(modelId.equals("2")){
					  grpName.add("TapeLibrary");
				  }else if(modelId.equals("38") || modelId.equals("44")){
					  grpName.add("TapeLibrary");
					  grpName.add("TapeDrive");
				  }
		  }

        return grpName;
    }

    /**
     * Always returns exactly one name. "NOMON" marks models with no LUN group, and
     * formLunReportLink turns it into a null link.
     */
    public static ArrayList<String> getLUNGroupName(String modelId){
        ArrayList<String> grpName = new ArrayList<String>();
       if(modelId.equals("18") || modelId.equals("21") || modelId.equals("25") || modelId.equals("11") || modelId.equals("26") || modelId.equals("30") || modelId.equals("49")){
			grpName.add("Luns");
	   }
       else if(modelId.equals("20") || modelId.equals("27")){
            grpName.add("VDisk");
       }
        else if(modelId.equals("1") || modelId.equals("34")){
            grpName.add("Volumes");
        }else{
			grpName.add("NOMON");
		}

        return grpName;
    }
	/**
	 * Returns the instances to report on for one group: rows from device tables, poll instances,
	 * SNMP index suffixes, or just the device name for whole-device groups. The type, model and
	 * group checks mirror listCharacters, so both lists describe the same group.
	 */
	public static ArrayList getParamsList(String name, String group, String modelId,String type, String deviceId) throws Exception
    {
        ArrayList paramsList = new ArrayList();
       if(type.equalsIgnoreCase("RAID")){
         if(modelId.equals("18") || modelId.equals("21") || modelId.equals("25")){
            if(group.equalsIgnoreCase("Luns")){
                    paramsList = getLuns(deviceId);
            }
            else if(group.equalsIgnoreCase("Disks")){
                    paramsList = getDisks(deviceId);
            }
            else if(group.equalsIgnoreCase("Capacity")){
				// The capacity group reports on the device as a whole, so its only instance is the
				// device name.
				paramsList.add(name);
			}
			else{
                    paramsList = getSPs(deviceId);
            }
         }

           else if((modelId.equals("20") || modelId.equals("27"))){
           
             if (group.equalsIgnoreCase("VDisk")) {
                        paramsList = getInstancesListForType(name, "VDisk");
                    } else if (group.equalsIgnoreCase("Disks")) {
                        paramsList = getInstancesListForType(name, "Phy Disk");
                    } else if (group.equalsIgnoreCase("Port")) {
                        paramsList = getInstancesListForType(name, "HP");
                    } else if (group.equalsIgnoreCase("Array")) {						
						paramsList.add(name);                        
                    } else if (group.equalsIgnoreCase("Controller")) {
                        paramsList = getInstancesListForType(name, "Ctlr Status");
                    } else if (group.equalsIgnoreCase("DiskGroup")) {
                        paramsList = getInstancesListForType(name, "Disk Group");
                    }else if (group.equalsIgnoreCase("Capacity")) {
                          paramsList.add(name);
                    }
                  
            }
		    else if (modelId.equalsIgnoreCase("34")) {
				if (group.equalsIgnoreCase("Front End Adapter")) {
                        paramsList = getSymmController("Front End",deviceId);
                    } else if (group.equalsIgnoreCase("Back End Adapter")) {
                        paramsList = getSymmController("Back End",deviceId);
                    } else if (group.equalsIgnoreCase("Ports")) {
                        paramsList = getSymmPorts(deviceId);
                    } else if (group.equalsIgnoreCase("Volumes")) {
						paramsList = getSymmVolumes(deviceId);
                    } else if (group.equalsIgnoreCase("Disks")) {
						paramsList = getSymmDisks(deviceId);
					} else {
						paramsList.add(name);
					}
             }else if(modelId.equals("1")){
				
                if (group.equalsIgnoreCase("Controllers")) {
                    paramsList = getLsiEntities(deviceId, "RaidController", "RAID_ID","CONTROLLER_NAME");
                } else if (group.equalsIgnoreCase("Volumes")) {
                    paramsList = getLsiEntities(deviceId, "LsiVolume", "DEVICE_ID","VOLUME_ID");
                } else if (group.equalsIgnoreCase("Capacity")){ 					
					paramsList.add(name);                    
                }else{
					paramsList.add(name);                    
				}
                                                    
            }
		    else if (modelId.equals("13")) {				
				paramsList.add(name);                                    
            }else if(modelId.equals("5")){
				
				// A failed SNMP read is printed and leaves an empty list, so the report is still
				// built.
				try{
				paramsList = getInterfacesList(name);
				}catch(Exception e){
                    e.printStackTrace();
				}

          }else if(modelId.equals("16")){				
				    String [] raidCntrs = getRaidControllers(name);				    
					// The first controller stands for the RAID, as in listCharacters; a RAID
					// without children throws here.
					paramsList.add(raidCntrs[0]);
                   
            }else if(modelId.equals("11") || modelId.equals("26")|| modelId.equals("30")){
				 String masterCntr = getMasterCntr(name);				 
				 // The table column is walked on the master controller, not on the RAID, because
				 // that controller carries the agent for these models.
				 paramsList = getIndicesList(masterCntr,".1.3.6.1.4.1.116.5.11.1.2.3.1.1.1");
			}else if(modelId.equals("35")){				
				if(group.equalsIgnoreCase("Disks")){																	
					// First walk the per-member table, then keep only the indices that belong to
					// this array, as matched by getEqualLogicIndicesList.
					ArrayList equalLogicParamsList = getIndicesList(name,".1.3.6.1.4.1.12740.3.1.2.1.1");				
					paramsList = getEqualLogicIndicesList(name,".1.3.6.1.4.1.12740.2.1.1.1.9",equalLogicParamsList);					
				}else{										
					ArrayList equalLogicParamsList = getIndicesList(name,".1.3.6.1.4.1.12740.10.1.1.1.10");					
					paramsList = getEqualLogicIndicesList(name,".1.3.6.1.4.1.12740.2.1.1.1.9",equalLogicParamsList);									
				}
			}else if(modelId.equals("45")){
				if(group.equalsIgnoreCase("Controller")){																	
					ArrayList promiseParamsList = getIndicesList(name,".1.3.6.1.4.1.7933.1.20.1.4.1.1");							
					// The walked indices are narrowed to this RAID's instance id; if none match,
					// the full walk is used.
					paramsList = getPromiseIndicesList(name,promiseParamsList);					
				}else{										
					ArrayList promiseParamsList = getIndicesList(name,".1.3.6.1.4.1.7933.1.20.2.7.1.1");					
					paramsList = getPromiseIndicesList(name,promiseParamsList);									
				}
			}else{
                    paramsList.add(name);                    
              
            }
       }else if(type.equalsIgnoreCase("FCSwitch")){
			  if(group.equalsIgnoreCase("Ports")){
				paramsList = (ArrayList)getPortsList(deviceId);
			  }
	   }else if(type.equalsIgnoreCase("TapeLibrary")){
		   if(modelId.equals("2")){
			   paramsList.add(name);
		   }else if(modelId.equals("38")){
			   if(group.equalsIgnoreCase("TapeLibrary")){
				   ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.210.3.1.1.2");
				   // Models 38 and 44 differ only in the enterprise OID base, which the index
				   // helpers use to build the drive lookup.
				   paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.210");
			   }else{
				   ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.210.3.2.1.2");
				   paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.210");
			   }
		   }else if(modelId.equals("44")){
			   if(group.equalsIgnoreCase("TapeLibrary")){
				   ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.211.3.1.1.2");
				   paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.211");
			   }else{
				   ArrayList ibmTs3200ParamsList = getIndicesList(name, ".1.3.6.1.4.1.2.6.211.3.2.1.2");
				   paramsList = getIBMTS3200IndicesList(name, ibmTs3200ParamsList, group, ".1.3.6.1.4.1.2.6.211");
			   }
		   }
	   }else if(type.equalsIgnoreCase("Host")){
		   if(modelId.equals("4")){
			   try{
					paramsList = getInterfacesList(name);
				}catch(Exception e){
					// Only a warning is logged, and the report goes on with the empty list.
					out.warning("Exception occured while getting the interfaceList for host- "+name+". So setting default error message");
				}
		   }else if(modelId.equals("31")){
			   if(group.equalsIgnoreCase("CPU")){
				   paramsList = getInstancesListForType(name, "CPU");
			   }else if(group.equalsIgnoreCase("Disk")){
				   paramsList = getInstancesListForType(name, "Disk");
			   }else if(group.equalsIgnoreCase("NIC")){
				   paramsList = getInstancesListForType(name, "Network");
			   }else if(group.equalsIgnoreCase("Memory")){
				   paramsList = getInstancesListForType(name, "Memory");
			   }
		   }
	   }
        return paramsList;
    }

    /**
     * A narrower form of getParamsList used for LUN report links. Model 49 reports on the LUN name
     * itself, and models 20 and 27 on the controller-suffixed instances of one LUN. Models 35 and
     * 45 walk the volume table whatever the group is.
     */
    public static ArrayList getLUNInstancesList(String name,String group, String modelId,String deviceId,String lunName) throws Exception{
        ArrayList paramsList = new ArrayList();

        if(modelId.equals("18") || modelId.equals("21") || modelId.equals("25")){
                if(group.equalsIgnoreCase("Luns")){
					paramsList = getLuns(deviceId);
                }
        }else if(modelId.equals("49")){
            if(group.equalsIgnoreCase("Luns")){
                paramsList.add(lunName);
            }
        }else if(modelId.equals("34")){
            if(group.equalsIgnoreCase("Volumes")){
                paramsList = getSymmVolumes(deviceId);
            }
        }else if((modelId.equalsIgnoreCase("20") || modelId.equals("27"))){
            if(group.equalsIgnoreCase("VDisk")){
                paramsList = getHPEVALUNInstances(name, lunName);
            }
        }else if(modelId.equals("1")){
            if(group.equalsIgnoreCase("Volumes")){
                  paramsList = getLsiEntities(deviceId, "LsiVolume", "DEVICE_ID","VOLUME_ID");
            }
        }
        else if(modelId.equals("35")){

                ArrayList equalLogicParamsList = getIndicesList(name,".1.3.6.1.4.1.12740.10.1.1.1.10");
                paramsList = getEqualLogicIndicesList(name,".1.3.6.1.4.1.12740.2.1.1.1.9",equalLogicParamsList);
        }else if(modelId.equals("45")){
            ArrayList promiseParamsList = getIndicesList(name,".1.3.6.1.4.1.7933.1.20.2.7.1.1");
            paramsList = getPromiseIndicesList(name,promiseParamsList);
        }
        return paramsList;
    }
	/**
	 * LUN names for a RAID, matched on RAID_ID and joined to SanManagedObject through DEVICE_ID;
	 * getDisks and getSPs follow the same pattern for disk identifiers and controller names.
	 */
	public static ArrayList getLuns(String deviceId) throws Exception {
        String table = "ClariionRaidLunInfo";
        ArrayList lunsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "LUN_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
                lunsList.add(ds.getValue("LUN_NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return lunsList;
    }

    public static ArrayList getDisks(String deviceId) throws Exception {
        String table = "ClariionDiskDrive";
        ArrayList disksList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
           ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
                disksList.add(ds.getValue("DISK_IDENTIFIER").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return disksList;
    }

    public static ArrayList getSPs(String deviceId) throws Exception {
        String table = "RaidController";
        ArrayList spsList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "CONTROLLER_NAME"));
        selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"RAID_ID"}, new String[]{"DEVICE_ID"}, 2);
        selectQuery.addJoin(join);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
          
            while (ds.next()) {
                spsList.add(ds.getValue("CONTROLLER_NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return spsList;
    }
	
	/**
	 * The role is matched exactly against ROLES (callers pass "Front End" or "Back End"). Both
	 * joins go through DEVICE_ID, and the managed-object names of the matching controllers are
	 * returned.
	 */
	public static ArrayList getSymmController(String role, String deviceId) throws Exception {
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        Criteria cri = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        Criteria cri1 = cri.and(new Criteria(new Column("EMCSymmetrixRaidController", "ROLES"), role, 0));
        selectQuery.setCriteria(cri1);
        Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[] { "DEVICE_ID" }, new String[]{ "DEVICE_ID" }, 2);
		Join join1 = new Join(new Table(table), new Table("EMCSymmetrixRaidController"), new String[] { "DEVICE_ID" }, new String[]{ "DEVICE_ID" }, 2);
		selectQuery.addJoin(join);
		selectQuery.addJoin(join1);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            while (ds.next()) {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return ctrlList;
    }
	/**
	 * Ports are reached in two steps: controllers of the RAID join their ports through
	 * CONTROLLER_ID, and the ports join SanManagedObject through PORT_ID, which gives the port
	 * names.
	 */
	public static ArrayList getSymmPorts(String deviceId) throws Exception {
        String table = "RaidController";
        ArrayList ctrlList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
        Criteria cri1 = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
        Criteria joinCri = new Criteria(new Column(table, "DEVICE_ID"), new Column("RaidControllerPort", "CONTROLLER_ID"),0);
		Join join = new Join("RaidController","RaidControllerPort",joinCri,2);
		Join join1 = new Join(new  Table("RaidControllerPort"), new Table("SanManagedObject"), new String[] { "PORT_ID" }, new String[]{ "DEVICE_ID" }, 2);
		selectQuery.setCriteria(cri1);
		selectQuery.addJoin(join);
		selectQuery.addJoin(join1);
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            while (ds.next()) {
                ctrlList.add(ds.getValue("NAME").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return ctrlList;
    }
	
	/**
	 * Volume ids come straight from the volume table by DEVICE_ID, with no join.
	 */
	public static ArrayList getSymmVolumes(String deviceId) throws Exception {
        String table = "EMCSymmetrixStorageVolume";
        ArrayList volumeList = new ArrayList();
    
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            while (ds.next()) {
                volumeList.add(ds.getValue("VOLUME_ID").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return volumeList;
    }
	
	
	 /**
	  * Only the first polled-data key starting with "VDisk" is used, and the method returns after
	  * it whether or not it was a multiple polled data. Instances are kept when they start with
	  * lunName + "_Controller_". For example, for "LUN1" it keeps "LUN1_Controller_A" but not
	  * "LUN10_Controller_A".
	  */
	 public static ArrayList getHPEVALUNInstances(String name,String lunName) throws Exception {
        ArrayList instList = new ArrayList();
        Vector pollDataKeys = pollAPI.getPollsForAgent(name);
        for (int i = 0; i < pollDataKeys.size(); i++) {
            String pollData = (String) pollDataKeys.get(i);
            if (pollData.startsWith("VDisk")) {
                PolledData pd = pollAPI.getPolledData(pollData);
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;
                    Vector mulInstances = pollAPI.getInstances(mpd);
                    for (int j = 0; j < mulInstances.size(); j++) {
                        String lunInstance = (String) mulInstances.get(j);
                        if (lunInstance.startsWith(lunName+"_Controller_")) {
                            instList.add(lunInstance);
                        }
                    }
                }
                return instList;
            }
        }
        return instList;
    }
	
	/**
	 * Disk ids for the device, read directly by DEVICE_ID.
	 */
	public static ArrayList getSymmDisks(String deviceId) throws Exception {
        String table = "EMCSymmetrixDiskDrive";
        ArrayList disksList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, "DISK_ID"));
        selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            while (ds.next()) {
                disksList.add(ds.getValue("DISK_ID").toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
            	
        }
        return disksList;
    }
    /**
     * Returns every instance of the first poll whose key starts with type. A single-instance poll
     * at that key gives an empty list, and later keys are not examined.
     */
    public static ArrayList getInstancesListForType(String name, String type) throws Exception {
        
        ArrayList instList = new ArrayList();
        Vector pollDataKeys = pollAPI.getPollsForAgent(name);
        for (int i = 0; i < pollDataKeys.size(); i++) {
            String pollData = (String) pollDataKeys.get(i);
		
            if (pollData.startsWith(type)) {
                PolledData pd = pollAPI.getPolledData(pollData);
                if (pd.getIsMultiplePolledData()) {
                    MultiplePolledData mpd = (MultiplePolledData) pd;                    
					Vector mulInstances = pollAPI.getInstances(mpd);
                    for (int j = 0; j < mulInstances.size(); j++) {
						instList.add((String) mulInstances.get(j));
                    }
                }
                return instList;
            }
        }
        return instList;
    }
	/**
	 * Generic single-column read. Callers pass table and column names as literals, and they are
	 * placed in the query as given.
	 */
	public static ArrayList getLsiEntities(String deviceId, String table, String pkColName, String queryColName) throws Exception {
        ArrayList entityList = new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, queryColName));
        selectQuery.setCriteria(new Criteria(new Column(table, pkColName), deviceId, 0));
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            while (ds.next()) {
                entityList.add(ds.getValue(queryColName).toString());
            }
        } catch (Exception e) {
            throw e;
        } finally {
         	if(ds!= null) {
			ds.close();
			}
        }
        return entityList;
    }
	/**
	 * Reads the interface count over SNMP, then issues that many get-next requests on the
	 * interface-index column. Each non-empty response adds its OID with the column prefix removed.
	 * replaceAll treats the prefix as a regular expression, so each dot in it matches any
	 * character. The target's resources are released in the finally block on every path after it
	 * is built.
	 */
	public static ArrayList getInterfacesList(String moName) throws Exception {
		
        ArrayList interfaceList = new ArrayList();
        
        if (topoAPI == null) {
            topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
        
		if (topoObj == null) {		
            return interfaceList;
        }
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();		
		int timeout=5;
		try{
			// A missing or non-numeric "timeout" property throws NumberFormatException, which is
			// logged, and the default of 5 is kept.
			timeout= Integer.parseInt(topoObj.getUserProperty("timeout"));
		}catch(Exception e){
			out.warning("[ SANPerformanceUtil - getInterfacesList ] Exception while retrieving timeout from MO");
		}
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setObjectID(".1.3.6.1.2.1.2.1.0"); 
        out.fine("SANPerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  port :: " + port + " timeout = "+target.getTimeout());
        try {
        
        String result = target.snmpGet();
        // A null or non-numeric count reply throws NumberFormatException, which propagates to the
        // caller; the finally block still releases the target.
        int noOfInterfaces = new Integer(result).intValue();
        target.setObjectID(".1.3.6.1.2.1.2.2.1.1.0");
        for (int i = 0; i < noOfInterfaces; i++) {
            
            SnmpVarBind varBind = target.snmpGetNextVariableBinding();
            if (varBind != null) {
                SnmpVar var = varBind.getVariable();
                if (var != null) {
                    result = var.toString();
                    if (result != null && !result.equals("")) {
                        String oid = varBind.getObjectID().toString();
                        oid = oid.replaceAll(".1.3.6.1.2.1.2.2.1.1", "");
                        interfaceList.add(oid);
                    }
                }
            } else {
                out.warning("[ SANPerformanceUtil - getInterfacesList ] Reponse = "+varBind+" . Error Message : "+target.getErrorString());
            }        
        }
        // The list is never null, so this warns only on an empty result and records the SNMP error
        // code.
        if (interfaceList == null || interfaceList.isEmpty()) {
            out.warning("SANPerformanceUtil :: Error Code :: "+target.getErrorCode());
        }
        return interfaceList;
        } finally {
            target.releaseResources();
        }
    }
	  /**
	   * Walks every row under oid and, from the first binding of each row, keeps the returned OID
	   * with oid removed, which is the row's index suffix. Rows with an empty value are skipped. A
	   * null walk result logs a warning and gives an empty list. As in getInterfacesList, the
	   * removal is a regular-expression replaceAll.
	   */
	  public static ArrayList getIndicesList(String moName,String oid) throws Exception {
		  ArrayList indicesList = new ArrayList();
		   if (topoAPI == null) {
            topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
		if (topoObj == null) {

			return indicesList;
		}
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();
		int timeout=5;
		try{
			timeout= Integer.parseInt(topoObj.getUserProperty("timeout"));
		}catch(Exception e){
			out.warning("[ SANPerformanceUtil - getIndicesList ] Exception while retrieving timeout from MO");
		}
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
		target.setCommunity(community);
		target.setObjectID(oid);
		target.setTimeout(timeout);
		SnmpVarBind[][] result = target.snmpGetAllVariableBindings();
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				SnmpVarBind varBind = result[i][0];
				if (varBind != null) {
					SnmpVar var = varBind.getVariable();
					if (var != null) {
						String res = var.toString();
						if (res != null && !res.equals("")) {
							String oidVal = varBind.getObjectID().toString();
							oidVal = oidVal.replaceAll(oid, "");
							indicesList.add(oidVal);
						}
					}
				}
			}
		}else{
		out.warning("[ SANPerformanceUtil - getIndicesList ] Reponse = "+result+" . Error Message : "+target.getErrorString());
		} 
		target.releaseResources();
		return indicesList;
	  }
	  ////Get EqualLogic Indices List
	  public static ArrayList getEqualLogicIndicesList(String moName,String oid,ArrayList list) throws Exception {
		  ArrayList indicesList = new ArrayList();
		   if (topoAPI == null) {
            topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        }
        TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
		if (topoObj == null) {

			return indicesList;
		}
        String ipAddress = topoObj.getIpAddress();
        String community = topoObj.getCommunity();
        int port = topoObj.getSnmpport();
       
        out.fine("SANPerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  port :: " + port);
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
		target.setObjectID(oid);		
		String deviceName="";	
		SnmpVarBind[][] result = target.snmpGetAllVariableBindings();
		// Resources are released right after the walk, since the rest of the method only reads the
		// returned bindings.
		target.releaseResources();
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				SnmpVarBind varBind = result[i][0];
				if (varBind != null) {
					SnmpVar var = varBind.getVariable();
					if (var != null) {						
						String res = var.toString();												
						if (res != null && !res.equals("")) {							
							if(moName.indexOf(varBind.getVariable().toString())!=-1){								
								deviceName = varBind.getObjectID().toString();
								deviceName = deviceName.replaceAll(oid, "");
								break;
							}
						}
					}
				}
			}	
			
			for(int i=0;i<list.size();i++){
				if(list.get(i).toString().indexOf(deviceName)!=-1){
					indicesList.add(list.get(i).toString());
				}
			}
			return indicesList;
		}		
		return list;
	  }
	 
	  /**
	   * Keeps the entries whose second dot-separated field equals the RAID instance id read from
	   * the database. Example: ".3.2" splits into "", "3", "2", so the field compared is "3". An
	   * entry without a dot throws ArrayIndexOutOfBoundsException. If nothing matches, the whole
	   * list is returned unfiltered.
	   */
	  public static ArrayList getPromiseIndicesList(String moName,ArrayList list) throws Exception {
		  Long raidId=SANDBUtil.getDeviceIdFromMOName(moName);
		  String raidIndex=SANDBUtil.getCellValueFromDeviceId(raidId, "PromiseRaid","DEVICE_ID","RAID_INSTANCE_ID")+"";
		  ArrayList indicesList = new ArrayList();
		  for(int i=0;i<list.size();i++){
			  if(raidIndex.equals(list.get(i).toString().split("\\.")[1])){
				 indicesList.add(list.get(i).toString());
			  }
		  }
		  if(indicesList.size()<1){
			  return list;
		  }
		return indicesList;
	  }
	  /**
	   * The RAID index is the part of the name after the last underscore, for example "lib_3"
	   * gives "3". For the library group the entries containing it are kept by substring, so "3"
	   * also matches ".13". Drive groups are resolved by SNMP in getIBMTS3200DriveIndicesList. A
	   * null list is returned as is.
	   */
	  public static ArrayList getIBMTS3200IndicesList(String name,ArrayList list,String group,String oid) throws Exception {
		  ArrayList indicesList = new ArrayList();
		  if(list!=null){
			  String[] raidName = name.split("_");			  
			  String raidIndex = raidName[raidName.length-1];						  
			  if(group.equals("TapeLibrary")){				  
				  for(int i=0;i<list.size();i++){
					  if(list.get(i).toString().indexOf(raidIndex)!=-1){
						  indicesList.add(list.get(i).toString());
					  }
				  }
			  }else{
				  indicesList = getIBMTS3200DriveIndicesList(name,oid+".3.1.1.10."+raidIndex,oid,list);				  
			  }
			  return indicesList;
		  }
		return list;
	  }
	  
	   /**
	    * Reads one value at oid, which ends with the library index, then walks the drive column
	    * under the enterprise base and keeps the indices of drives whose value equals that read
	    * value. A null first read gives an empty list.
	    */
	   public static ArrayList getIBMTS3200DriveIndicesList(String moName,String oid,String enterpriceOid,ArrayList list) throws Exception {
		   ArrayList indicesList = new ArrayList();
		   if (topoAPI == null) {
           topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		   }
		   TopoObject topoObj = (TopoObject) topoAPI.getByName(moName);
		   if (topoObj == null) {
			   return indicesList;
		   }
		   String ipAddress = topoObj.getIpAddress();
		   String community = topoObj.getCommunity();
		   int port = topoObj.getSnmpport();
		   out.fine("SANPerformanceUtil :: moName :: " + moName + "  IP Address :: " + ipAddress + "  port :: " + port);
		   SnmpTarget target = new SnmpTarget();
		   target.setTargetHost(ipAddress);
		   target.setTargetPort(port);
		   target.setCommunity(community);
		   target.setObjectID(oid);
		   String result = target.snmpGet();
		   if(result!=null){
			   target.setObjectID(enterpriceOid+".3.2.1.11");
			   SnmpVarBind[][] driveIndices = target.snmpGetAllVariableBindings();
			   target.releaseResources();
			   for(int i=0;driveIndices!=null && i<driveIndices.length;i++){
				   SnmpVarBind varBind = driveIndices[i][0];
				   if(varBind !=null){
					   SnmpVar var = varBind.getVariable();
					   if(var !=null){
						   String res = var.toString();
						   if(res !=null && !res.equals("")){
							   if(result.equals(res)){
								   String oidVal = varBind.getObjectID().toString();
								   oidVal = oidVal.replaceAll(enterpriceOid+".3.2.1.11", "");
								   indicesList.add(oidVal);
							   }
						   }
					   }
				   }
			   }
		   }
		   return indicesList;
	   }
	  
    /**
     * Builds the performance-report URL for one LUN, using %26 between parameters. Example:
     * "perfstatistics.do?method=perfStatsReports%26modelId=18%26selgrpname=Luns%26seldevicename=R1%26params=LUN1,LUN2%26chars=...".
     * Returns null when the model has no LUN group ("NOMON") or when any step throws; the
     * exception is printed.
     */
    public static String formLunReportLink(String raidName,String lunName) {
        try {
			String deviceId=SANDBUtil.getDeviceIdFromMOName(raidName).toString();
			String type = "RAID";
			String modelId = getModelId(raidName);
            ArrayList<String> lunGrpAsList = getLUNGroupNameAsList(modelId);
			if (lunGrpAsList.isEmpty()) {
				return null;
            }
            // Only the first LUN group is used; getLUNGroupName always returns exactly one.
            String selgrpname = lunGrpAsList.get(0);
            if(selgrpname.equals("NOMON")){
				return null;
            }
            // The whole LUN group list is passed as the group list, so a cache miss builds
            // characteristics for just that one group.
            ArrayList charsList = getCharsList(raidName, modelId, type, deviceId, selgrpname, lunGrpAsList);
			ArrayList paramsList = getLUNInstancesList(raidName, selgrpname,modelId, deviceId,lunName);
			StringBuilder reportLink = new StringBuilder("perfstatistics.do?");
			reportLink.append("method=perfStatsReports")
			.append("%26")
			.append("modelId="+modelId)
			.append("%26")
			.append("selgrpname="+selgrpname)
			.append("%26")
			.append("seldevicename="+raidName)
			.append("%26")
			.append("params="+asCSV(paramsList))
			.append("%26")
			.append("chars="+asCSV(charsList))
			.append("%26")
			.append("PERIOD_OPTION=Today")
			.append("%26")
			.append("TIMEVALUE1=")
			.append("%26")
			.append("TIMEVALUE2=")
			.append("%26")
			.append("submit=Generate%20Report")
			.append("%26")
			.append("action=Reports");
            return reportLink.toString();
        }catch (Exception e) {
            e.printStackTrace();
           }
        return null;
    }
    
    /**
     * Reads the "modelId" user property and maps a missing one to "". That "" leads
     * getLUNGroupName to "NOMON", so formLunReportLink returns null.
     */
    public static String getModelId(String name) throws Exception {
		ManagedObject mObj = (ManagedObject) topoAPI.getByName(name);
        String modelId = mObj.getUserProperty("modelId");
        return modelId == null ? "" : modelId;
	}
    
    /**
     * Joins elements with commas and no spaces: null gives "", ["a"] gives "a", and ["a","b"]
     * gives "a,b". Null elements are written as "null".
     */
    public static String asCSV(ArrayList list) {
		StringBuilder csv = new StringBuilder();
		if (list == null) {
			return csv.toString();
		}
		Iterator it = list.iterator();
		if (it.hasNext()) {
			csv.append(it.next());
		}
		while (it.hasNext()) {
			csv.append(",").append(it.next());
		}
		return csv.toString();
	}
}
