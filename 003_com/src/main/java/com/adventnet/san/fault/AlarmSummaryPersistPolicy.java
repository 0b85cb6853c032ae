package com.adventnet.san.fault;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.util.NmsUtil;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Policy used for persisting the alert summary information.
 *
 */
public class AlarmSummaryPersistPolicy extends PeriodicPolicyObject {
    static Logger out=Logger.getLogger("com.adventnet.san");
    
    /**
     * Creates a new instance of AlarmSummaryPersistPolicy.
     */
    public AlarmSummaryPersistPolicy()
    {
        // Hourly spacing is what lets the hour-0 check in executeAction fire once per day.
        super.period = 3600;
        super.policyObjectCustomizer="com.adventnet.nms.policyui.AlertPolicyCustomizer";//No I18N
    }
    
    /**
     * Used to set the properties specified by the user options in the policy wizard
     */
    public void setProperties(Properties p)
    {
         super.setBaseProperties(p);
    }
    
    /**
     * Returns the properties to be displayed in the policy wizard
     * @return Properties - The properties to be displayed in the policy wizard
     */
    public Properties getProperties()
    {
        Properties p=super.getBaseProperties();
        return p;
    }
    
    /**
     * Returns the help file for this object
     * @return URL  String containing the URL
     */
    public String getHelpURL()
    {
        return "";//No I18N
    }
    
    /**
     * No customizer is used for this policy
     */
    public String getPolicyObjectCustomizer()
    {
        return null;
    }
    
    /**
     * At midnight, stores the current alarm counts per severity
     */
    public void executeAction(PolicyEvent policyEvt)
    {
        try
        {
           
            Date dt = new Date();
            int hour = dt.getHours();
            
            out.finest("AlarmSummaryPersistPolicy ::::::::EXECUTING AT "+hour);//No I18N
            
            // Writes only during hour 0 of local time. Runs an hour apart therefore insert one row
            // a day, and a shorter period could insert several.
            if(hour == 00) {
                
                AlertAPI alertapi = (AlertAPI)NmsUtil.getAPI("AlertAPI");//No I18N
                int criticalCount = alertapi.getAlertsCount(1);
                int majorCount = alertapi.getAlertsCount(2);
                int minorCount = alertapi.getAlertsCount(3);
                int warningCount = alertapi.getAlertsCount(4);
                
                // Values are positional: timestamp in milliseconds, then counts for severities 1
                // to 4. The DailyAlarmCount column order must match. Clear and Info counts are not
                // stored.
                String qry = "insert into DailyAlarmCount values("+dt.getTime()+","+criticalCount+","+majorCount+","+minorCount+","+warningCount+")";//No I18N
                
                executeUpdate(qry);
            }
        }
        catch(Exception e)
        {
            out.throwing("AlarmSummaryPersistPolicy","executeAction",e);//No I18N
        }
    }
    
    /**
     * Returns the update count, or -1 after logging a failure. executeAction ignores the result.
     */
    private int executeUpdate(String qry){
        out.finest("EXECUTE UPDATE :::" + qry);//No I18N
        Connection conn = null;
        Statement stmt = null;
        try{
            RelationalAPI relapi = RelationalAPI.getInstance();
            conn = relapi.getConnection();
            stmt = conn.createStatement();
            int c = stmt.executeUpdate(qry);
            return c;
        }catch(Exception e){
            out.throwing("AlarmSummaryPersistPolicy","executeUpdate",e);//No i18N
        }finally{
            if(stmt != null){
                try{ stmt.close(); }catch(Exception ex){}
            }
            if(conn != null){
                try{ conn.close(); }catch(Exception ex){}
            }
        }
        return -1;
    }

}
