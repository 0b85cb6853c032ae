/*
 * Provides static helpers for the SAN web client: it maps device type names to table names and
 * severity codes to icons, colors and labels, and builds the HTML menu lists that pages read from
 * request attributes. Database work goes through getDatabaseConnection, which picks a direct JDBC
 * connection or a pooled one depending on IS_TESTING. Queries built with the query API are turned
 * into SQL text only so it can be logged at finest level. The availability report adds up
 * per-device down time from statistics rows, clipped to a requested window, and returns ListObject
 * rows with uptime percent, MTTR and MTBF. Other helpers render JGraph views to PNG files, format
 * millisecond durations and manage per-session temp directories under the root directory.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.apminteg.APMAuthUtil;
import com.adventnet.san.webclient.utils.ListObject;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;

public class ClientStore {
    /**
     * Shared by every method here: generated SQL is logged at finest level, and caught exceptions
     * are reported through throwing() instead of being passed to the caller.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    public static final float LINE_WIDTH = 1.5f;
    public static final Paint[] PIE_CHART_UP_DOWN_COLORS = 
            new Paint[] {Color.decode("#00FF00"), Color.decode("#FF0000")};
    public static final Paint[] BAR_CHART_UP_DOWN_COLORS = 
            new Paint[] {Color.decode("#00FF00"), Color.decode("#FF0000")};
    public static final Paint[] PIE_CHART_SEVERITY_COLORS = 
            new Paint[] {Color.decode("#FF0000"), Color.decode("#F7941D"),
                         Color.decode("#FFF200"), Color.decode("#00FFFF")};
    
    /**
     * Its first four entries are the same as PIE_CHART_SEVERITY_COLORS in the same order, plus a
     * fifth, so a chart using it needs one more series in the last position.
     */
    public static final Paint[] PIE_CHART_SEVERITY_ALL_COLORS = 
            new Paint[] {Color.decode("#FF0000"), Color.decode("#F7941D"),
                         Color.decode("#FFF200"), Color.decode("#00FFFF"), 
                         Color.decode("#00FF00")};
    
    public static final Paint[] PIE_CHART_SEVERITY_HEALTH_COLORS = 
            new Paint[] {Color.decode("#00FF00"), Color.decode("#FF0000"),
                         Color.decode("#00FFFF"), Color.decode("#FFF200"),Color.decode("#F7941D")};

    /**
     * Read once when the class loads; it decides both the connection source in
     * getDatabaseConnection and the path returned by getRootDir.
     */
    public static final boolean IS_TESTING = APMAuthUtil.IS_TESTING;
    
    public static int PAGE_COUNT = 10; 
    
    /**
     * TABLES and TYPES are parallel: TYPES[i] is the device type name and TABLES[i] its table
     * name, and getTableName relies on that pairing. Reordering either array breaks the mapping.
     */
    private static final String TABLES[] = {
        "Raid", "TapeDrive", "TapeLibrary", "Hba", "Host", "FcSwitch"
    };
    private static final String TYPES[] = {
        "RAID", "TapeDrive", "TapeLibrary", "HBA", "Host", "FCSwitch"
    };
    /**
     * These constants are read by array position, so they follow any reordering of TYPES. The
     * count and fault queries compare database values against them exactly, including case.
     */
    public static final String RAID = TYPES[0];
    public static final String TAPEDRIVE = TYPES[1];
    public static final String TAPELIBRARY = TYPES[2];
    public static final String HBA = TYPES[3];
    public static final String HOST = TYPES[4];
    public static final String FCSWITCH = TYPES[5];
    
    /**
     * Maps a type name to its table name by exact match, for example "HBA" to "Hba" and
     * "RAIDControllerPort" to "RaidControllerPort". The six core types are checked through the
     * constants, then the port and controller names are checked one by one.
     */
    public static String getTableName(String type){
        if (RAID.equals(type)) {
            return TABLES[0];
        }
        else if (TAPEDRIVE.equals(type)) {
            return TABLES[1];
        }
        else if (TAPELIBRARY.equals(type)) {
            return TABLES[2];
        }
        else if (HBA.equals(type)) {
            return TABLES[3];
        }
        else if (HOST.equals(type)) {
            return TABLES[4];
        }
        else if (FCSWITCH.equals(type)) {
            return TABLES[5];
        }
        else if(type.equals("HBAPort"))
        {
            return "HbaPort";
        }
        else if(type.equals("FCSwitchPort"))
        {
            return "FcSwitchPort";
        }
        else if(type.equals("RAIDController"))
        {
            return "RaidController";
        }
        else if(type.equals("RAIDControllerPort"))
        {
            return "RaidControllerPort";
        }
        else if(type.equals("FCSwitchPort"))
        {
            return "FcSwitchPort";
        }
        // Any name not listed comes back unchanged, so "RaidGroup" yields "RaidGroup" and "Host"
        // yields "Host" through the core branch.
        return type;
    }
    
    /**
     * Returns the class's own array rather than a copy, so callers must not write into it or the
     * change is seen by every later caller.
     */
    public static String[] getSanDevices(){
        return TABLES;
    }

    public static String[] getSanDeviceTypes(){
        return TYPES;
    }

    /**
     * Builds labels in the same order as TYPES from the "Common" bundle for the given locale, so
     * index i still names the same device kind. "TapeDrive" is left unlocalized, and a missing key
     * raises MissingResourceException from ResourceBundle.
     */
    public static String[] getSanDeviceTypes(Locale locale){
        ResourceBundle bundle = ResourceBundle.getBundle("Common", locale);
        String TYPES[] = {bundle.getString("opstor.common.devicetype.raid"), "TapeDrive", bundle.getString("opstor.common.devicetype.tapelibrary"), bundle.getString("opstor.common.devicetype.hba"), bundle.getString("opstor.common.devicetype.host"), bundle.getString("opstor.common.devicetype.fcswitch")};
        return TYPES;
    }

    /**
     * Severity codes 1 to 5 run from most to least severe, matching getSeverityString. Any other
     * code, 0 or 6 for instance, falls through the empty default to the unknown icon.
     */
    public static String getSeverityImage(int severity){
        switch(severity){
            case 1:
                return "critical_icon.png"; 
            case 2:
                return "major_icon.png";
            case 3:
                return "minor_icon.png";
            case 4:
                return "warning_icon.png";
            case 5:
                return "clear_icon.png";
            default:
        }
        return "unknown_icon.gif";
    }

    public static String getIconImage(String type){
        return type+".png";
    }

    /**
     * Returns a new Color for each call, keyed by the same 1 to 5 severity codes. Codes outside
     * that range, including the -1 that getLinkColor passes when STATUS is missing, get the
     * fallback color.
     */
    public static Color getSeverityColor(int severity){
        switch(severity){
            case 1:
                return new Color(255,0,0);
            case 2:
                return new Color(255,200,0);
            case 3:
                return new Color(255,255,0);
            case 4:
                return new Color(0,255,255);
            case 5:
                return new Color(51,255,51);
            default:
        }
        return new Color(128,128,128);
    }

    /**
     * Pairs with getSeverityColor for text drawn on the severity background: code 1 and any
     * unknown code give white, codes 2 to 5 give black.
     */
    public static Color getSeverityTextColor(int severity){
        switch(severity){
            case 1:
                return Color.white;
            case 2:
                return Color.black;
            case 3:
                return Color.black;
            case 4:
                return Color.black;
            case 5:
                return Color.black;
            default:
        }
        return Color.white;
    }

    /**
     * The switch unboxes the Integer, so a null severity throws NullPointerException. Unknown
     * codes are reported as "Clear", the same as 5, while 6 gets its own "Info" label.
     */
    public static String getSeverityString(Integer severity) {
       String img_sev = "";
       switch (severity) {
           case 1 : img_sev = "Critical"; break;
           case 2 : img_sev = "Major"; break;
           case 3 : img_sev = "Minor"; break;
           case 4 : img_sev = "Warning"; break;
           case 5 : img_sev = "Clear"; break;
           case 6 : img_sev = "Info"; break;
           default : img_sev = "Clear";
       }
       return img_sev;
   }

    /**
     * In testing mode it loads a JDBC driver and opens a new connection to a local database on
     * every call. Otherwise it takes one from the shared ConnectionPool. Callers receive the
     * connection and decide when it is released.
     */
    public static Connection getDatabaseConnection() throws Exception{
        if(IS_TESTING){
            Class.forName("org.gjt.mm.mysql.Driver");
            return DriverManager.getConnection( "jdbc:mysql://localhost:13306/OpStorDB","root", null);
        }
        else{
            ConnectionPool connPool = ConnectionPool.getInstance();
            return connPool.getConnection();
        }
    }
                                                    

    /**
     * Linear, case-sensitive search of TYPES, so "HBA" is core but "HBAPort" or "hba" is not; null
     * returns false because the comparison is TYPES[i].equals(deviceType).
     */
    public static boolean isCoreDevice(String deviceType){
        int length = TYPES.length;
        for(int i=0; i<length; i++){
            if(TYPES[i].equals(deviceType)){
                return true;
            }
        }
        return false;
    }


    /**
     * INVENTORYLINKARRAY and INVENTORYARRAY are parallel, and their positions are the indices used
     * for selId and the count switch in setInventoryList, so all three must change together.
     */
    private static final String INVENTORYLINKARRAY[] = {
            "/switchportsummary.do",
            "/storagearraysummary.do",
            "/tapelibrarysummary.do",
            "/hostsummary.do",
            "/hbasummary.do"
    };

    private static final String INVENTORYARRAY[] = {
            "Fabric Switches",
            "Storage Arrays",
            "Tape Libraries",
            "Hosts",
            "HBAs"
    };

    /**
     * Counts core devices per type with one grouped query, then publishes five HTML rows as
     * "leftList" and the highlighted row index as "leftSelectedId". Database failures are logged
     * and the counts stay at zero, so the page still renders.
     */
    public static void setInventoryList(String view, HttpServletRequest request){
        List toRet = new ArrayList();
        int size = INVENTORYARRAY.length;
        int selId = -1;
        //Get the count
        {
            Table table = new Table("ManagedObject");
            SelectQueryImpl selectQuery = new SelectQueryImpl(table);
            // The count column is added before the TYPE column on purpose: the reading loop takes
            // the count from value 1 and the type from value 2.
            selectQuery.addGroupByColumn(new Column("ManagedObject", "TYPE"));
            //Add the count clause
            Column col = new Column("ManagedObject", "TYPE");
            col = col.count();
            selectQuery.addSelectColumn(col);
            selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
            //Add the criteria clause
            Column moColumn = new Column("ManagedObject", "TYPE");
            Criteria moCriteria = null;
            // Builds an OR chain with one clause per TYPES entry, starting from null. The later
            // and() call needs at least one entry in TYPES to have a Criteria to work on.
            for(int i=0; i<TYPES.length;i++){
                if(moCriteria == null){
                    moCriteria = new Criteria(moColumn, TYPES[i], 0);
                }
                else{
                    moCriteria = moCriteria.or(new Criteria(moColumn, TYPES[i], 0));
                }
            }
            // Also ties each ManagedObject row to the SanManagedObject row with the same NAME. The
            // join below makes SanManagedObject available to this condition.
            moCriteria = moCriteria.and(new Criteria(new Column("ManagedObject", "NAME"), new Column("SanManagedObject", "NAME"), 0));
            selectQuery.setCriteria(moCriteria);

            //Add the join clause
            String baseTableColumns[] = {"NAME"};
            String referencedTableColumns[] = {"NAME"};
            Join join = new Join("ManagedObject", "SanManagedObject",baseTableColumns,referencedTableColumns, 2);
            selectQuery.addJoin(join);


            // Each counter starts at zero so a type with no rows, or a query that failed, is shown
            // as 0 instead of being left out.
            int raidCount = 0;
            int tapelibraryCount = 0;
            int tapedriveCount = 0;
            int fcswitchCount = 0;
            int hbaCount = 0;
            int hubCount = 0;
            int hostCount = 0;
            try{
                Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
                // The SQL text is produced only for the log line; the query itself is run by
                // RelationalAPI from the SelectQuery object.
                String str = gen.getSQLForSelect(selectQuery);
                out.finest("QUERY STRING "+str);
                RelationalAPI relApi = RelationalAPI.getInstance();
                DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                try{
                while(ds.next()){
                    // Values are read by position in the select list; the casts assume the driver
                    // returns the count as Integer and TYPE as String.
                    Integer count = (Integer)ds.getValue(1);
                    String type = (String)ds.getValue(2);
                    if(type.equals(RAID)){
                        raidCount = count.intValue();
                    }
                    else if(type.equals(TAPELIBRARY)){
                        tapelibraryCount = count.intValue();
                    }
                    else if(type.equals(TAPEDRIVE)){
                        tapedriveCount = count.intValue();
                    }
                    else if(type.equals(FCSWITCH)){
                        fcswitchCount = count.intValue();
                    }
                    else if(type.equals(HBA)){
                        hbaCount = count.intValue();
                    }
                    else if(type.equals(HOST)){
                        hostCount = count.intValue();
                    }
                }
                }
                catch(Exception e){
                    throw e;
                }
                finally{
                    // The finally closes the data set whether reading succeeds or not. The inner
                    // rethrow passes the error to the outer catch, so the method logs it and never
                    // throws.
                    ds.close();
                }
            }
            catch(Exception e){
                out.throwing("ClientStore", "setInventoryList",  e);
            }

            //Set the selected element
            if(view != null){

                // selId is an index into INVENTORYARRAY, not into TYPES. For example view
                // "HbaPort" gives 4, the "HBAs" row, and "RaidGroup" gives 1. An unmatched or null
                // view keeps -1 and nothing is highlighted.
                if(view.equals("Raid")
                    || view.equals("RaidController")
                    || view.equals("RaidControllerPort")
                    || view.equals("RaidGroup")){
                       selId = 1;
                }
                else if(view.equals("TapeLibrary")
                     || view.equals("LibraryTapeDrive")){
                    selId = 2;
                }
                else if(view.equals("Host")){
                    selId = 3;
                }
                else if(view.equals("FcSwitch")
                        || view.equals("FcSwitchPort")){
                    selId = 0;
                }
                else if(view.equals("Hba")
                     || view.equals("HbaPort")){
                    selId = 4;
                }

            }

            // The display order (switches, arrays, libraries, hosts, HBAs) differs from TYPES, so
            // the switch picks the counter that belongs at each position.
            for(int i=0 ; i<size ; i++){
                //Get the count to show
                String append = "";
                switch(i){
                    case 0:
                        append = String.valueOf(fcswitchCount);break;
                    case 1:
                        append = String.valueOf(raidCount);break;
                    case 2:
                        append = String.valueOf(tapelibraryCount);break;
                    case 3:
                        append = String.valueOf(hostCount);break;
                    case 4:
                        append = String.valueOf(hbaCount);break;
                }
                //Create the string to display
                String toAdd = "<table cellpadding=\"0\" cellspacing=\"0\"><tr><td><a href=\"" + INVENTORYLINKARRAY[i] +"\">" +  INVENTORYARRAY[i] +"</a></td><td>" + append +"</td></tr></table>";
                toRet.add(toAdd);
            }
        }
        // "leftList" and "leftSelectedId" are also set by setFaultList and setReportsList, so a
        // page shows whichever of them ran last for the request.
        request.setAttribute("leftList", toRet);
        request.setAttribute("leftSelectedId", new Integer(selId));
    }

    /**
     * FAULTLINKARRAY and FAULTARRAY are parallel. The first five positions are severity codes 1 to
     * 5 and the last five are device categories, which is the same layout setFaultList uses for
     * its selectedId values.
     */
    private static final String FAULTLINKARRAY[] = {
            "/alarms.do?method=viewAlarms&view=1",
            "/alarms.do?method=viewAlarms&view=2",
            "/alarms.do?method=viewAlarms&view=3",
            "/alarms.do?method=viewAlarms&view=4",
            "/alarms.do?method=viewAlarms&view=5",
            "/alarms.do?method=viewAlarms&view=RAID",
            "/alarms.do?method=viewAlarms&view=TapeLibrary",
            "/alarms.do?method=viewAlarms&view=Host",
            "/alarms.do?method=viewAlarms&view=FCSwitch",
            "/alarms.do?method=viewAlarms&view=HBA"
    };

    private static final String FAULTARRAY[] = {
            "Critical",
            "Major",
            "Minor",
            "Warning",
            "Clear",
            "RAID",
            "Tape Libraries",
            "Hosts",
            "Switches",
            "HBAs"
    };

    /**
     * Runs two grouped queries on Alert, one by CATEGORY and one by SEVERITY, then publishes ten
     * HTML rows and the highlighted index in the same request attributes as the inventory list.
     * Each query fails independently: an error in one is logged and only its counts stay at zero.
     */
    public static void setFaultList(String view, HttpServletRequest request){
            //Get the count for each type
            Table table = new Table("Alert");
            SelectQueryImpl selectQuery = new SelectQueryImpl(table);
            selectQuery.addGroupByColumn(new Column("Alert", "CATEGORY"));
            //Add the count clause
            Column col = new Column("Alert", "CATEGORY");
            col = col.count();
            selectQuery.addSelectColumn(col);
            selectQuery.addSelectColumn(new Column("Alert", "CATEGORY"));
            //Add the criteria clause
            Column moColumn = new Column("Alert", "CATEGORY");
            Criteria moCriteria = null;
            for(int i=0; i<TYPES.length;i++){
                if(moCriteria == null){
                    moCriteria = new Criteria(moColumn, TYPES[i], 0);
                }
                else{
                    moCriteria = moCriteria.or(new Criteria(moColumn, TYPES[i], 0));
                }
            }
            selectQuery.setCriteria(moCriteria);

            int raidCount = 0;
            int tapelibraryCount = 0;
            int tapedriveCount = 0;
            int fcswitchCount = 0;
            int hbaCount = 0;
            int hubCount = 0;
            int hostCount = 0;
            try{
                Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
                String str = gen.getSQLForSelect(selectQuery);
                out.finest("QUERY STRING "+str);
                RelationalAPI relApi = RelationalAPI.getInstance();
                DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                try{
                while(ds.next()){
                    Integer count = (Integer)ds.getValue(1);
                    String type = (String)ds.getValue(2);
                    if(type.equals(RAID)){
                        raidCount = count.intValue();
                    }
                    else if(type.equals(TAPELIBRARY)){
                        tapelibraryCount = count.intValue();
                    }
                    else if(type.equals(TAPEDRIVE)){
                        tapedriveCount = count.intValue();
                    }
                    else if(type.equals(FCSWITCH)){
                        fcswitchCount = count.intValue();
                    }
                    else if(type.equals(HBA)){
                        hbaCount = count.intValue();
                    }
                    else if(type.equals(HOST)){
                        hostCount = count.intValue();
                    }
                }
                }
                catch(Exception e){
                    throw e;
                }
                finally{
                    ds.close();
                }
            }
            catch(Exception e){
                out.throwing("ClientStore", "setFaultList",  e);
            }

            //Get the severity count
            table = new Table("Alert");
            // This second query has no criteria, so every severity value is grouped. Only codes 1
            // to 5 are kept by the loop below; rows for other codes are read and then ignored.
            selectQuery = new SelectQueryImpl(table);
            selectQuery.addGroupByColumn(new Column("Alert", "SEVERITY"));
            //Add the count clause
            col = new Column("Alert", "SEVERITY");
            col = col.count();
            selectQuery.addSelectColumn(col);
            selectQuery.addSelectColumn(new Column("Alert", "SEVERITY"));

            int criticalCount = 0;
            int majorCount = 0;
            int minorCount = 0;
            int warningCount = 0;
            int clearCount = 0;
            try{
                Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
                String str = gen.getSQLForSelect(selectQuery);
                out.finest("QUERY STRING "+str);
                RelationalAPI relApi = RelationalAPI.getInstance();
                DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                try{
                while(ds.next()){
                    Integer count = (Integer)ds.getValue(1);
                    // SEVERITY is cast to Integer, so the column must come back as an integer
                    // value. The numbers follow the same 1 to 5 scale as getSeverityString.
                    Integer severity = (Integer)ds.getValue(2);
                    int sev = severity.intValue();
                    if(sev == 1){
                        criticalCount = count.intValue();
                    }
                    else if(sev == 2){
                        majorCount = count.intValue();
                    }
                    else if(sev == 3){
                        minorCount = count.intValue();
                    }
                    else if(sev == 4){
                        warningCount = count.intValue();
                    }
                    else if(sev == 5){
                        clearCount = count.intValue();
                    }
                }
                }
                catch(Exception e){
                    throw e;
                }
                finally{
                    ds.close();
                }
            }
            catch(Exception e){
                out.throwing("ClientStore", "setFaultList",  e);
            }

                // The view maps to the FAULTARRAY index: "1" to "5" select the severity rows 0 to
                // 4, and category names select 5 to 9, compared without regard to case. For
                // example "fcswitch" gives 8. "all", null or an unknown view keep -1.
                int selectedId = -1;
                //Set the selected element
                if(view != null){
                    if(view.equals("all")){
                        selectedId = -1;
                    }
                    else if(view.equalsIgnoreCase("1")){
                        selectedId = 0;
                    }
                    else if(view.equalsIgnoreCase("2")){
                        selectedId = 1;
                    }
                    else if(view.equalsIgnoreCase("3")){
                        selectedId = 2;
                    }
                    else if(view.equalsIgnoreCase("4")){
                        selectedId = 3;
                    }
                    else if(view.equalsIgnoreCase("5")){
                        selectedId = 4;
                    }
                    else if(view.equalsIgnoreCase("RAID")){
                        selectedId = 5;
                    }
                    else if(view.equalsIgnoreCase("TapeLibrary")){
                        selectedId = 6;
                    }
                    else if(view.equalsIgnoreCase("Host")){
                        selectedId = 7;
                    }
                    else if(view.equalsIgnoreCase("FCSwitch")){
                        selectedId = 8;
                    }
                    else if(view.equalsIgnoreCase("HBA")){
                        selectedId = 9;
                    }

                }

            //Write the one by one data here
            List toRet = new ArrayList();
            int size = FAULTARRAY.length;
            // Row i takes its label and link from the parallel arrays at i, and the switch picks
            // the count for the same position.
            for(int i=0 ; i<size ; i++){
                //Get the count to show
                String append = "";
                switch(i){
                    case 0:
                        append = String.valueOf(criticalCount);break;
                    case 1:
                        append = String.valueOf(majorCount);break;
                    case 2:
                        append = String.valueOf(minorCount);break;
                    case 3:
                        append = String.valueOf(warningCount);break;
                    case 4:
                        append = String.valueOf(clearCount);break;
                    case 5:
                        append = String.valueOf(raidCount);break;
                    case 6:
                        append = String.valueOf(tapelibraryCount);break;
                    case 7:
                        append = String.valueOf(hostCount);break;
                    case 8:
                        append = String.valueOf(fcswitchCount);break;
                    case 9:
                        append = String.valueOf(hbaCount);break;
                }
                //Create the string to display
                String toAdd = "<table  cellpadding=\"0\" cellspacing=\"0\"><tr><td><a href=\"" + FAULTLINKARRAY[i] +"\">" +  FAULTARRAY[i] +"</a></td><td>" + append +"</td></tr></table>";
                toRet.add(toAdd);
            }
            request.setAttribute("leftList", toRet);
            request.setAttribute("leftSelectedId", new Integer(selectedId));

    }


    /**
     * LEFTREPORTSLINKARRAY and LEFTREPORTSARRAY are parallel, one entry per report group, and each
     * left link is the first link of that group's right-hand list.
     */
    private static final String LEFTREPORTSLINKARRAY[] = {
            "/health.do?page=HealthGraphs",
            "/availability.do?page=Availability&options=today",
            "/reportsperformance.do?reportType=RXTraffic",
            "/reportsfault.do?page=FaultGraphs",
            "/troubleticketing.do?page=TroubleTicketingGraph",
            "/vendors.do?page=VendorGraphs",
            "/location.do?page=Location"
    };

    private static final String LEFTREPORTSARRAY[] = {
            "Health",
            "Availability",
            "Performance",
            "Alarms",
            "Trouble Ticketing",
            "Vendor",
            "Location"
    };

    /**
     * Row i of RIGHTREPORTSLINKARRAY and RIGHTREPORTSARRAY belongs to left entry i. Both arrays
     * must keep the same row count and the same length in each row, because setReportsList indexes
     * them with the same pair of ids.
     */
    private static final String RIGHTREPORTSLINKARRAY[][] = {
            {
                "/health.do?page=HealthGraphs", 
                "/health.do?page=HealthSummary"
            },
            {
                "/availability.do?page=Availability&options=today"
            },
            {
                "/reportsperformance.do?reportType=RXTraffic",
                "/reportsperformance.do?reportType=TXTraffic",
                "/reportsperformance.do?reportType=Errors",
                "/reportsperformance.do?reportType=RXUtilization",
                "/reportsperformance.do?reportType=TXUtilization",
                "/reportsperformance.do?reportType=BandWidthUtilization"
            },
            {
                "/reportsfault.do?page=FaultGraphs",
                "/reportsfault.do?page=FaultSummary"
            },
            {
                "/troubleticketing.do?page=TroubleTicketingGraph",
                "/troubleticketing.do?page=TroubleTicketingHistory"
            },
            {
                "/vendors.do?page=VendorGraphs", 
                "/vendors.do?page=VendorSummary"
            },
            {
                "/location.do?page=Location"
            }
    };

    private static final String RIGHTREPORTSARRAY[][] = {
            {
                "Graphs", 
                "Summary"
            },
            {
                "Availability"
            },
            {
                "Rx Traffic",
                "Tx Traffic",
                "Errors",
                "Rx Utilization",
                "Tx Utilization",
                "Bandwidth Utilization"
            },
            {
                "Graphs",
                "Summary"
            },
            {
                "Graphs",
                "History"
            },
            {
                "Graphs",
                "Summary"
            },
            {
                "Location"
            }
    };

    /**
     * Works out which report group (left) and sub-page (right) are current, then publishes both
     * menus as HTML lists with their selected indices. Selected entries are plain text and all
     * other entries are links.
     */
    public static void setReportsList(String page, HttpServletRequest request){
        int rightSelectedId = -1;
        int leftSelectedId = -1;

        //See if the reportType parameter is passed
        String rptType = request.getParameter("reportType");
        // Any reportType parameter marks the performance group (index 2) as current, but a
        // matching page value below replaces that choice.
        if(rptType != null){
            leftSelectedId = 2;
        }

        //Based on the current page, set the left and right Selected Id
        if(page != null){
            if(page.equals("HealthGraphs")){
                leftSelectedId = 0;
                rightSelectedId = 0;
            }
            else if(page.equals("HealthSummary")){
                leftSelectedId = 0;
                rightSelectedId = 1;
            }
            else if(page.equals("Availability")){
                leftSelectedId = 1;
                rightSelectedId = 0;
            }
            else if(page.equals("Location")){
                leftSelectedId = 6;
                rightSelectedId = 0;
            }
            else if(page.equals("VendorGraphs")){
                leftSelectedId = 5;
                rightSelectedId = 0;
            }
            else if(page.equals("VendorSummary")){
                leftSelectedId = 5;
                rightSelectedId = 1;
            }
            else if(page.equals("TroubleTicketingGraph")){
                leftSelectedId = 4;
                rightSelectedId = 0;
            }
            else if(page.equals("TroubleTicketingHistory")){
                leftSelectedId = 4;
                rightSelectedId = 1;
            }
            else if(page.equals("FaultGraphs")){
                leftSelectedId = 3;
                rightSelectedId = 0;
            }
            else if(page.equals("FaultSummary")){
                leftSelectedId = 3;
                rightSelectedId = 1;
            }
        }

        // Only the performance group uses reportType to pick the sub-page, and a missing value
        // counts as "RXTraffic". For example "Errors" gives right index 2, while an unrecognised
        // value leaves the right index as it was.
        if(leftSelectedId == 2){
            String reportType = request.getParameter("reportType");
            if(reportType == null ){
                reportType = "RXTraffic";
            }
            if(reportType.equals("RXTraffic")){
               rightSelectedId = 0;
            }
            else if(reportType.equals("TXTraffic")){
               rightSelectedId = 1;
            }
            else if(reportType.equals("Errors")){
               rightSelectedId = 2;
            }
            else if(reportType.equals("RXUtilization")){
               rightSelectedId = 3;
            }
            else if(reportType.equals("TXUtilization")){
               rightSelectedId = 4;
            }
            else if(reportType.equals("BandWidthUtilization")){
               rightSelectedId = 5;
            }
        }

        //Write the one by one data here
        List leftList = new ArrayList();
        int size = LEFTREPORTSARRAY.length;
        for(int i=0 ; i<size ; i++){
            //Create the string to display
            String toAdd = "<img border=\"0\" hspace=\"5\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">" + LEFTREPORTSARRAY[i];
            if(i!=leftSelectedId){
                toAdd = "<a href=\"" + LEFTREPORTSLINKARRAY[i] +"\">"
                    + "<img border=\"0\" hspace=\"5\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">"
                    + LEFTREPORTSARRAY[i]
                    + "</a>";
            }
            leftList.add(toAdd);
        }
        request.setAttribute("leftList", leftList);
        request.setAttribute("leftSelectedId", new Integer(leftSelectedId));

        //Write the right List
        List rightList = new ArrayList();
        // The right menu is filled only when a group is selected, and it is indexed by that group.
        // For example left 5 with right 1 gives a linked "Graphs" and a plain "Summary". With no
        // group, an empty list is still set so the page always finds the attribute.
        if(leftSelectedId != -1){
            //Write the one by one data here
            size = RIGHTREPORTSARRAY[leftSelectedId].length;
            for(int i=0 ; i<size ; i++){
                //Create the string to display
                String toAdd = "<img border=\"0\" hspace=\"5\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">" + RIGHTREPORTSARRAY[leftSelectedId][i];
                if(i!=rightSelectedId){
                    toAdd = "<a href=\"" + RIGHTREPORTSLINKARRAY[leftSelectedId][i] +"\">"
                        + "<img border=\"0\" hspace=\"5\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">"
                        + RIGHTREPORTSARRAY[leftSelectedId][i]
                        + "</a>";
                }
                rightList.add(toAdd);
            }
        }
        request.setAttribute("rightList", rightList);
        request.setAttribute("rightSelectedId", new Integer(rightSelectedId));
    }

    /**
     * Created the first time printSql or printSqlForUpdate is called and then reused by both;
     * there is no synchronisation around that first creation.
     */
    private static Ansi92SQLGenerator gen = null;
    /**
     * Period labels for report filters, collected in OPTIONS in this order.
     */
    public static final String TODAY = "TODAY";
    public static final String YESTERDAY = "YESTERDAY";
    public static final String DAYS_7 = "7 DAYS";
    public static final String DAYS_30 = "30 DAYS";
    
    /**
     * Builds the SQL text for logging only and never runs it. Generation errors go to the caller,
     * and the work is done even when finest logging is off.
     */
    public static void printSql(SelectQuery sq) throws Exception{
        if(gen == null){
            gen = new Ansi92SQLGenerator();
        }
        String str = gen.getSQLForSelect(sq);
        out.finest("QUERY STRING "+str);
    }
    
    /**
     * Same as printSql for updates: the SQL is built from the query's table name, update columns
     * and criteria and is only logged.
     */
    public static void printSqlForUpdate(UpdateQuery sq) throws Exception{
        if(gen == null){
            gen = new Ansi92SQLGenerator();
        }
        String str = gen.getSQLForUpdate( sq.getTableName(), sq.getUpdateColumns(), sq.getCriteria() );
        out.finest("QUERY STRING "+str);
    }

    /**
     * Sizes the graph to its preferred viewport, paints it into an RGB image of that size and
     * writes it as PNG to the given path. That size must be positive, because BufferedImage
     * rejects zero dimensions and this step runs outside the try. Write errors are logged and not
     * thrown.
     */
    public static void writeImage(String imageName, JGraph graph) {
        graph.setSize(graph.getPreferredScrollableViewportSize());

        int width = graph.getWidth();
        int height = graph.getHeight();

        BufferedImage buffer =
                new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

        graph.paint(buffer.getGraphics());
        try {
            FileOutputStream fos = new FileOutputStream(imageName);
            try {
                // Closing the buffered stream flushes it and also closes fos. The outer finally
                // closes fos again so the file is released even when ImageIO.write fails.
                BufferedOutputStream bos = new BufferedOutputStream(fos,150 * 1024);
                ImageIO.write(buffer, "png", bos);
                bos.flush();
                bos.close();
            } finally {
                fos.close();
            }
        } catch (Exception ee) {
            out.throwing("ClientStore", "writeImage", ee);
        }
    }
    
    /**
     * Resets the end points of each root edge view: point 0 is placed at the source's offset and
     * point 1 at the target's offset, each moved by fixed amounts. Vertices are not changed, and
     * an end whose view or offset is missing keeps its old point.
     */
    public static void layout(JGraph graph){
        Object[] cells = graph.getRoots();
        CellView views[] = null;
        if (cells != null) {
            views = new CellView[cells.length];
            for (int i = 0; i < cells.length; i++) {
                views[i] = graph.getGraphLayoutCache().getMapping(
                        cells[i], false);
            }
        }
        for(int i=0;i<views.length;i++){
            if (views[i] instanceof EdgeView) {
                EdgeView edgeView = (EdgeView) views[i];
                CellView sourceCellView = edgeView.getSource();
                if (sourceCellView != null) {
                    Map sourceMap = sourceCellView.getAllAttributes();
                    Point2D srcPoint = GraphConstants.getOffset(sourceMap);
                    if (srcPoint != null) {
                        edgeView.setPoint(0, new Point2D.Double(srcPoint.getX() + 8, srcPoint.getY() + 10.5));
                    }
                }
                CellView targetCellView = edgeView.getTarget();
                if (targetCellView != null) {
                    Map targetMap = targetCellView.getAllAttributes();
                    Point2D tgtPoint = GraphConstants.getOffset(targetMap);
                    if (tgtPoint != null) {
                        edgeView.setPoint(1, new Point2D.Double(tgtPoint.getX() + 8, tgtPoint.getY() + 10.5));
                    }
                }
            }
        }
    }
     /**
      * Returns the first STATUS value found for the given NAME, as a decimal string. It returns
      * "-1" both when no row matches and when any step fails; failures are logged.
      */
     public static String getStatus(String name ) {
        try {
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
            selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
            Criteria criteria = new Criteria(new Column("ManagedObject","NAME"), name, 0);
            selectQuery.setCriteria(criteria);
            
            Connection conn = getDatabaseConnection();
            
            DataSet ds = null;
            try {
                ds = relApi.executeQuery(selectQuery, conn);
                // Only the first row is read; if several rows have the same NAME, the rest are
                // ignored.
                if ( ds.next() ) {
                    Integer status = (Integer)ds.getValue(1);
                    int severity =  status.intValue() ;
                    return ((severity)+"");
                }
            }
            catch ( Exception e ) {
                throw e;
            }
            finally {
                if ( ds != null ) {
                    ds.close();
                }
                else if ( conn != null ) {
                    conn.close();
                }
            }
        }
        catch ( Exception e ) {
            out.throwing("ClientStore","getStatus", e);
        }
        return "-1";
    }
     
    /**
     * Creates the directory and any missing parents. The result of mkdirs is not checked, so a
     * failure to create it is silent.
     */
    public static void setupDir(String dir){
        String absoluteDir = dir;
        File f = new File(absoluteDir);
        if(!f.exists()){
        	f.mkdirs();
        }
    }

    /**
     * Colors a link by the smaller STATUS of its two ends. A lower code is more severe, so for
     * statuses 2 and 4 the code-2 color is used. A missing STATUS reads as -1, which wins the
     * comparison and gives the fallback color, and a non-numeric value throws
     * NumberFormatException.
     */
    public static Color getLinkColor(Properties srcProps, Properties destProps){
        int srcStatus = Integer.parseInt(srcProps.getProperty("STATUS", "-1"));
        int destStatus = Integer.parseInt(destProps.getProperty("STATUS", "-1"));
        int status = srcStatus<destStatus? srcStatus : destStatus;
        return getSeverityColor(status);
    }
    
    /**
     * Negative durations are raised to 0 before wrapping.
     */
    public static SanTimeRepresentation getTimeRepresentation(long value){
        if(value <0) value = 0;
        return new SanTimeRepresentation(value);
    }

    
    /**
     * Unboxes upTime, so null throws NullPointerException.
     */
    public static SanTimeInteger getUpTimeRepresentation(Integer upTime){
        return new SanTimeInteger(upTime.intValue());
    }
    
    public static String getTimeRepresentationString(long val){
        return getTimeRepresentationString(val, false);
    }
    
    /**
     * Splits milliseconds into days, hours, minutes and seconds using remainders. For example
     * 90061000 gives 1 day, 1 hr, 1 min and 1 sec, shown as "1 Day 1 Hr 1 Min", with " 1 Sec"
     * added when showSecs is true. The singular word is used only when a unit is exactly 1.
     */
    public static String getTimeRepresentationString(long val, boolean showSecs){
        long days = val/(1000*24*60*60);
        val %= (1000*24*60*60);
        long hrs = val/(1000*60*60);
        val %= (1000*60*60);
        long mins = val/(1000*60);
        val %= (1000*60);
        long secs = val/(1000);
        
        String toAppend_days = "Days";
        String toAppend_hrs = "Hrs";
        String toAppend_mins = "Mins";
        String toAppend_secs = "Secs";
        
        if(days == 1) toAppend_days = "Day";
        if(hrs == 1) toAppend_hrs = "Hr";
        if(mins == 1) toAppend_mins = "Min";
        if(secs == 1) toAppend_secs = "Sec";
        
        String secsAppend = "";
        if(showSecs){
            secsAppend = " "+secs+" "+toAppend_secs;
        }
        
        // Output starts at the largest non-zero unit and always includes the smaller units below
        // it down to minutes, even when they are zero. For example 3600000 gives "1 Hr 0 Mins",
        // and 125000 gives "2 Mins", or "2 Mins 5 Secs" with seconds.
        if(days != 0){
            return days+" "+toAppend_days+" "+hrs+" "+toAppend_hrs+" "+mins+" "+toAppend_mins +secsAppend;
        }
        if(hrs != 0){
            return hrs+" "+toAppend_hrs+" "+mins+" "+toAppend_mins + secsAppend;
        }
        if(mins != 0){
            return mins+" "+toAppend_mins+ secsAppend;
        }
        // Under one minute the text depends on showSecs: 5000 gives " 5 Secs" with a leading space
        // from secsAppend, and 0 gives "0 Secs"; without seconds every sub-minute value reads "0
        // Mins".
        if(showSecs){
            if(secs != 0){
                return secsAppend;
            }
            return "0 Secs";
        }else{
            return "0 Mins";
        }
    }

    /**
     * Period choices in display order; the trailing comma does not add an element.
     */
    public static final String OPTIONS[] = {
        TODAY,
        YESTERDAY,
        DAYS_7,
        DAYS_30,
    };

    /**
     * Moves the current date and time back by whole calendar days through Calendar. For 7 this
     * gives the same clock time seven days ago, in the default time zone.
     */
    private static long getLastDaysInLong(int no_of_days){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1*no_of_days);
        return calendar.getTimeInMillis();
    }



    /**
     * Availability is computed only for these ManagedObject TYPE values. They are spelled as type
     * names, not as the table names from getTableName.
     */
    private static String availabilitySupportedDevices[] = {
        "RAIDController", "RAIDControllerPort", "TapeLibrary", "FCSwitch", "FCSwitchPort"
    };

    /**
     * Reports over the window from no_of_days ago until now; for example 30 covers the last thirty
     * calendar days.
     */
    public static List getAvailabilityListForAll(int no_of_days) throws Exception{
        long start = getLastDaysInLong(no_of_days);
        long end = System.currentTimeMillis();
        return getAvailabilityListForAll(start, end);
    }

    /**
     * Builds one ListObject per device of a supported type. The first query adds up clipped outage
     * time per DEVICE_ID, the second adds devices it did not return with zero outage, and the
     * final loop turns each device's totals into percent, MTTR and MTBF. Errors from either query
     * are thrown to the caller.
     */
    public static List getAvailabilityListForAll(long start, long end) throws Exception{
        long current = System.currentTimeMillis();
        // An end in the future is cut back to now, so a period that is still running is measured
        // only up to the present.
        if ( end > current ) {
            end = current;
        }
        SelectQuery selectQuery = new SelectQueryImpl( new Table( "ManagedObject" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "NAME" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "TYPE" ) );
        selectQuery.addSelectColumn( new Column( "AvailabilityStatistics", "DOWN_TIME" ) );
        selectQuery.addSelectColumn( new Column( "AvailabilityStatistics", "UP_TIME" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "DISCOVERED_TIME" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "DEVICE_ID" ) );
        
        Criteria criteria = null;
        for(int i=0;i<availabilitySupportedDevices.length;i++){
            if(criteria == null){
                criteria = new Criteria( new Column( "ManagedObject", "TYPE" ), availabilitySupportedDevices[i], 0 );
            }
            else{
                criteria = criteria.or(new Criteria( new Column( "ManagedObject", "TYPE" ), availabilitySupportedDevices[i], 0 ));
            }
        }
        // The two criteria groups limit rows to outages that can overlap the window: the first
        // compares DOWN_TIME or UP_TIME with start, or involves a zero UP_TIME, which the loop
        // below reads as an outage still open; the second compares both columns with end.
        Criteria timeCriteria = new Criteria( new Column( "AvailabilityStatistics", "DOWN_TIME" ), new Long( start ) , 4 );
        timeCriteria = timeCriteria.or( new Criteria( new Column( "AvailabilityStatistics", "UP_TIME" ), new Long( start ) , 4 ) );
        timeCriteria = timeCriteria.or( new Criteria( new Column( "AvailabilityStatistics", "UP_TIME" ), new Long( 0 ) , 0 ) );
        
        criteria = criteria.and(timeCriteria);
        timeCriteria = new Criteria( new Column( "AvailabilityStatistics", "DOWN_TIME" ), new Long( end ) , 6 );
        timeCriteria = timeCriteria.or( new Criteria( new Column( "AvailabilityStatistics", "UP_TIME" ), new Long( end ) , 6 ) );

        criteria = criteria.and(timeCriteria);

        selectQuery.setCriteria(criteria);

        Join join = new Join(new Table("ManagedObject"), new Table("SanManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2 );
        selectQuery.addJoin(join);

        join = new Join(new Table("ManagedObject"), new Table("AvailabilityStatistics"),new String[]{"NAME"}, new String[]{"NAME"}, 1);
        selectQuery.addJoin(join);

        printSql(selectQuery);

        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );

        long currentTime = System.currentTimeMillis();

        // These tables are keyed by DEVICE_ID. nameMap is a LinkedHashMap, so its keys keep the
        // order in which devices were first seen, and that order is the order of the returned
        // list.
        Hashtable countTable = new Hashtable();
        Hashtable totalDownTimeTable = new Hashtable();
        Hashtable discTable = new Hashtable();
        Hashtable typeTable = new Hashtable();
        Map nameMap = new LinkedHashMap();

        try{
            while ( ds.next() ) {
                long downTime = ( (Long) ds.getValue( 3 ) ).longValue();
                long upTime = ( (Long) ds.getValue( 4 ) ).longValue();
                Long deviceid = (Long)(ds.getValue(6));

                // Name, type and discovery time are stored the first time a device appears; later
                // rows for the same device only add down time and count.
                Long discTime  = (Long)discTable.get(deviceid);
                if(discTime == null){
                    discTable.put(deviceid, ds.getValue(5));
                }

                String name = (String)nameMap.get(deviceid);
                if(name == null){
                    nameMap.put(deviceid, ds.getValue(1));
                }

                String type = (String)typeTable.get(deviceid);
                if(type == null){
                    typeTable.put(deviceid, ds.getValue(2));
                }

                //Get the available total Down time for that device
                Long storedDownValue = (Long)totalDownTimeTable.get(deviceid);
                if(storedDownValue == null){
                    storedDownValue = new Long(0);
                }


                // An UP_TIME of 0 means the device has not come back up, so the outage is counted
                // as running until end.
                if(upTime == 0){
                    upTime = end;
                }
                // Each outage is clipped to the window. For example, with start 1000 and end 5000,
                // an outage from 500 to 2000 adds 1000, and an open outage starting at 4000 adds
                // 5000 minus 4000, which is 1000.
                long toSubtractDownTime = downTime;
                if(start > downTime){
                    toSubtractDownTime = start;
                }
                else if(downTime > end){
                    toSubtractDownTime = end;
                }
                long toSubtractUpTime = upTime;
                if(end < upTime){
                    toSubtractUpTime = end;
                }

                // Adds this row's clipped length to the device's running total, which starts at 0
                // for a device seen for the first time.
                long totalDownTime = storedDownValue.longValue() + (toSubtractUpTime - toSubtractDownTime);

                totalDownTimeTable.put(deviceid, new Long(totalDownTime));
                Integer storedCountValue =  (Integer)countTable.get(deviceid);
                if(storedCountValue == null){
                    storedCountValue = new Integer(0);
                }
                // The count is the number of outage rows found for the device and is the divisor
                // for MTTR and MTBF.
                countTable.put(deviceid, new Integer(storedCountValue.intValue() + 1) );
            }
            
        }catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }

        //Fetch the values for those which does not have any counts
        selectQuery = new SelectQueryImpl( new Table( "ManagedObject" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "DEVICE_ID" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "NAME" ) );
        selectQuery.addSelectColumn( new Column( "ManagedObject", "TYPE" ) );
        selectQuery.addSelectColumn( new Column( "SanManagedObject", "DISCOVERED_TIME" ) );

        criteria = null;
        for(int i=0;i<availabilitySupportedDevices.length;i++){
            if(criteria == null){
                criteria = new Criteria( new Column( "ManagedObject", "TYPE" ), availabilitySupportedDevices[i], 0 );
            }
            else{
                criteria = criteria.or(new Criteria( new Column( "ManagedObject", "TYPE" ), availabilitySupportedDevices[i], 0 ));
            }
        }

        // keySet is a live view of nameMap, so devices added by the second loop also appear when
        // it is iterated again at the end. The loop here only reads it to build the id conditions.
        Set keySet = nameMap.keySet();
        Iterator iter = keySet.iterator();
        Criteria deviceCriteria = null;
        while(iter.hasNext()){
            if(deviceCriteria== null){
                deviceCriteria = new Criteria( new Column( "SanManagedObject", "DEVICE_ID" ), iter.next(), 1 );
            } else{
                deviceCriteria = deviceCriteria.and(new Criteria( new Column( "SanManagedObject", "DEVICE_ID" ), iter.next(), 1 ));
            }
        }
        // If the first query found no devices, no id condition is added and the query covers every
        // supported device.
        if(deviceCriteria != null){
            criteria = criteria.and(deviceCriteria);
        }

        selectQuery.setCriteria(criteria);

        join = new Join(new Table("ManagedObject"), new Table("SanManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2 );
        selectQuery.addJoin(join);

        printSql(selectQuery);

        ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );

        try{
            while ( ds.next() ) {
                Long deviceid = (Long)(ds.getValue(1));

                // Devices from this query are given zero down time and a count of 1, so they come
                // out at 100 percent up unless the discovery checks change the window.
                nameMap.put(deviceid, ds.getValue(2));

                typeTable.put(deviceid, ds.getValue(3));

                discTable.put(deviceid, ds.getValue(4));

                totalDownTimeTable.put(deviceid, new Long(0));

                countTable.put(deviceid, new Integer(1));
            }
        } catch(Exception e){
            throw e;
        }finally{
            ds.close();
        }


        // A new iterator over the same live key set visits both groups of devices, in the order
        // they were first added.
        iter = keySet.iterator();

        List toRet = new ArrayList();

        while(iter.hasNext()){
            
            Long deviceid = (Long)(iter.next());

            String name = (String)nameMap.get(deviceid);

            String type = (String)typeTable.get(deviceid);

            int count  = ((Integer)countTable.get(deviceid)).intValue();

            long totalDownTime  = ((Long)totalDownTimeTable.get(deviceid)).longValue();
            
            long discTime = ((Long)discTable.get(deviceid)).longValue();

            // Keeps the later divisions by count from dividing by zero.
            if(count == 0) count = 1;

            String remarks = "-";

            long startToCalculate = start;
            
            long endToCalculate = end;

            // A device discovered after the window has nothing to measure, so both bounds become
            // 0, the total time is 0 and getUpTimeInPercent returns 0.
            if(discTime > end){
                startToCalculate = 0;
                endToCalculate = 0;
                remarks = "The requested period falls before the device was discovered. Device discovered at : "+ new SanDate(discTime);
            }
            else if(discTime > start){
                startToCalculate = discTime;
                remarks = "Calculated for "+ getTimeRepresentation( currentTime - discTime );
            }

            // Continuing the example, a window of 4000 with 2000 down over 2 outages gives 2000
            // up, 50 percent, MTTR 1000 and MTBF 1000.
            long totalTime = endToCalculate - startToCalculate;
            long totalUpTime = totalTime - totalDownTime;

            // The display values use the keys "1" to "4" (name, type, remarks, device id); uptime,
            // down time, MTTR and MTBF go through their own setters.
            ListObject lo = new ListObject();
            lo.put("1", name);
            lo.put("2", type);
            lo.setUpTime( getUpTimeRepresentation( getUpTimeInPercent( totalUpTime, totalTime )) );
            lo.setTotalDownTime( new Long( totalDownTime ) );
            lo.setMTTR( new SanTimeRepresentation(totalDownTime/count) );
            lo.setMTBF( new SanTimeRepresentation(totalUpTime/count) );
            lo.put("3", remarks);
            lo.put("4", deviceid);
            
            toRet.add(lo);
        }

        return toRet;
    }

    /**
     * Rounds the up ratio to a whole percent in float arithmetic. For example 2 of 3 gives 66.67
     * and then 67. A zero total time returns 0 instead of dividing by zero.
     */
    private static Integer getUpTimeInPercent(long totalUpTime, long totalTime){
        int value = 0;
        if(totalTime != 0){
            value = Math.round(
                                new Long(totalUpTime).floatValue()/
                                new Long(totalTime).floatValue()*100);
        }
        return new Integer(value);
    }

    public static CommonModuleAPI getAPI(String apiName) {
        return APMAuthUtil.getAPI(apiName);
    }

    /**
     * Runs raw SQL on a connection from RelationalAPI and returns the open ResultSet. The
     * statement and connection are left open here so the result can still be read. Any failure is
     * logged with the query text and returns null.
     */
    public static ResultSet executeQuery(String qry) {
        ResultSet rs = null;
        try {
            out.finest("EXECUTE QRY :::"+qry);
            RelationalAPI relapi = RelationalAPI.getInstance();
            Connection conn = relapi.getConnection();
            Statement stmt = conn.createStatement();
            rs = stmt.executeQuery(qry);
            return rs;
        } catch(Exception e) {
            out.warning("Exception ClientStore:excecuteQuery "+qry+"\n EX: "+e.getMessage());
            out.throwing("ClientStore",e.getMessage(),e);
        }
        return null;
    }

    /**
     * Runs raw SQL and returns the driver's row count. The nested finally blocks close the
     * statement, then the connection, on both success and failure. Any exception is logged and -1
     * is returned, which callers can tell apart from a count of 0.
     */
    public static int executeUpdate(String qry) {
        int c=0;
        out.finest("EXECUTE UPDATE :::"+qry);
        try {
            RelationalAPI relapi = RelationalAPI.getInstance();
            Connection conn = relapi.getConnection();
            try {
                Statement stmt = conn.createStatement();
                try {
                    c = stmt.executeUpdate(qry);
                } finally {
                    stmt.close();
                }
            } finally {
                conn.close();
            }
            return c;
        } catch(Exception e) {
            out.throwing("ClientStore","executeQuery",e);
        }
        return -1;
    }
    
    /**
     * Returns an icon tag followed by the label for each code. Code 7, any unknown code and 5 all
     * give the Clear icon. As in getSeverityString, a null severity fails when unboxed.
     */
    public static String getImageSeverity(Integer severity) {
       String img_sev = "";
       switch (severity) {
           case 1 : img_sev = "<img src=\"/webclient/common/images/critical_icon.png\"> Critical"; break;
           case 2 : img_sev = "<img src=\"/webclient/common/images/major_icon.png\"> Major"; break;
           case 3 : img_sev = "<img src=\"/webclient/common/images/minor_icon.png\"> Minor"; break;
           case 4 : img_sev = "<img src=\"/webclient/common/images/warning_icon.png\"> Warning"; break;
           case 5 : img_sev = "<img src=\"/webclient/common/images/clear_icon.png\"> Clear"; break;
           case 6 : img_sev = "<img src=\"/webclient/common/images/info_icon.png\"> Info"; break;
           case 7 : img_sev = "<img src=\"/webclient/common/images/clear_icon.png\"> Clear"; break;
           default : img_sev = "<img src=\"/webclient/common/images/clear_icon.png\"> Clear";break;
       }
       return img_sev;
   }

    /**
     * In testing mode it returns a fixed relative path; otherwise it returns the installation root
     * from PureUtils. The per-session temp paths below are built on this value.
     */
    public static String getRootDir(){
        if(IS_TESTING){
            return "../webapps/san/webnms/";
        }
        else{
            return PureUtils.rootDir;
        }
    }

    /**
     * Deletes depth-first: the contents of a directory are removed before the directory itself, by
     * recursing on each child path built from the absolute path and a separator. It returns true
     * in every case, including when nothing existed; the results of delete() are not checked.
     */
    public static boolean deleteDir(File tempDir) {
        if (!tempDir.exists()){
            return true;
        }
        if (!tempDir.isDirectory()) {
            tempDir.delete();
        }
        else {
            String tmpStr = tempDir.getAbsolutePath()+File.separator;
            String[] fileArr = tempDir.list();
            File[] files = new File[fileArr.length];
            for (int i=0; i<fileArr.length; i++) {
                files[i] = new File(tmpStr+fileArr[i]);
            }
            for (int i=0, length=files.length; i<length; i++) {
                deleteDir(files[i]);
            }
        tempDir.delete();
        
        }
        return true;
    }

    /**
     * Builds a per-session path such as root + "webclient/sessions/" + session id + "/rtgraphs/",
     * ending with a slash so file names can be appended. getSession() creates a session if none
     * exists, and setupDir can create the directory.
     */
    public static String getRTGraphsTempDir(HttpServletRequest request){
        return getRootDir()+"webclient/sessions/"+request.getSession().getId()+"/rtgraphs/";
    }
    /**
     * Same layout as getRTGraphsTempDir, with "maps" as the last directory.
     */
    public static String getMapsTempDir(HttpServletRequest request){
        return getRootDir()+"webclient/sessions/"+request.getSession().getId()+"/maps/";
    }

    /**
     * Same layout as getRTGraphsTempDir, with "reports" as the last directory.
     */
    public static String getReportsTempDir(HttpServletRequest request){
        return getRootDir()+"webclient/sessions/"+request.getSession().getId()+"/reports/";
    }
}
