/*
 * Offers static query and page helpers for the Top N and comparison report screens. Each database
 * helper builds a SelectQuery, runs it on the ClientStore connection, reads the rows and closes
 * the data set in a finally block. The helpers treat failure in different ways. The port, poll and
 * model lookups rethrow it. The intersection lookup returns null, and the unit lookup returns an
 * empty string. Other helpers store navigation labels on the request or turn a period choice into
 * times through ReportsUtil.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class TopNUtil {
   static Logger out = Logger.getLogger("com.adventnet.san");

   /**
    * This function returns the poll names of a particular port.
    */
   public static List getPollsList(String selectport) throws Exception{ 
      // Collects the poll names recorded for one agent; a name appears once per matching row, so
      // repeats are kept.
      String table = "PolledData";
      ArrayList pollsList = new ArrayList();
      RelationalAPI relApi = RelationalAPI.getInstance();
      SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
      selectQuery.addSelectColumn(new Column(table, "NAME"));
      selectQuery.setCriteria(new Criteria( new Column(table, "AGENT"), selectport, 0));
      // The join to SanManagedObject keeps only polls whose agent is a managed object in that
      // table.
      Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"AGENT"}, new String[]{"NAME"}, 2);
      selectQuery.addJoin(join);
      DataSet ds = null;
      try {		
         ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());		  
         while (ds.next()) {
            String pollname = ds.getValue("NAME").toString();
            pollsList.add(pollname);
         }
      } catch (Exception e) {
         // Any failure is rethrown, as in getPortsList.
         throw e;
      } finally {
         // The null check is needed because executeQuery can throw before ds is assigned.
         if(ds!=null) {
            ds.close();
         }
      }
      out.finest("TopNUtil::getPollsList::pollsList:: " + pollsList);
      return pollsList;
   }
	
	
   /**
     * This function returns the names of all FC switch ports.
     */
   public static List getPortsList() throws Exception{ 
      String table = "ManagedObject";
      ArrayList portsList = new ArrayList();
      RelationalAPI relApi = RelationalAPI.getInstance();
      SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
      selectQuery.addSelectColumn(new Column(table, "NAME"));
      // Only managed objects whose type is "FCSwitchPort" are listed, by their NAME.
      selectQuery.setCriteria(new Criteria( new Column(table, "TYPE"), "FCSwitchPort", 0));
      DataSet ds = null;
      // The query is printed before it runs, so it still appears in the output when execution
      // fails.
      ClientStore.printSql(selectQuery);
      try {		
         ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());		  
         while (ds.next()) {
            portsList.add(ds.getValue("NAME").toString());
         }
      } catch (Exception e) {
         throw e;
      } finally {
         if(ds!=null) {
            ds.close(); 
         }
      }

      out.finest("TopNUtil::getPortsList::portsList:: "+ portsList);
      return portsList;
   }
	
   /**
    * This function computes the time on the basis of user input
    * @param HttpServletRequest
    * @param String
    * @param from Date
    * @param to Date
    */
   public static long[] reportTime(HttpServletRequest request, String periodOption, String from, String to) {
      String value1 = "";
      String value2 = "";
      // Update the value to "FromTo", if the value is "FromTo1"
      if (periodOption.equalsIgnoreCase("FromTo") || periodOption.equalsIgnoreCase("FromTo1")) {
         // Both "FromTo" and "FromTo1", in any letter case, take the from and to values and are
         // passed on as "FromTo". Every other option is passed unchanged with empty values.
         value1 = from; 
         value2 = to;	
         periodOption = "FromTo";      
      }

      // Returns whatever parsePeriod gives: the start time at index 0 and the end time at index 1.
      long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
      return times;
   }
	
   /**
    * This function compares the list of polls present in two ports.
    * @param selectport(String)
    * @param compareport(String)
    */
   public static List getIntersectPollsList(String selectport, String compareport) throws Exception{ 
      String table = "PolledData";
      ArrayList pollsList = null;
      RelationalAPI relApi = RelationalAPI.getInstance();
      // PolledData is aliased twice, as p1 and p2, so rows of one port can be paired with rows of
      // another.
      SelectQuery selectQuery = new SelectQueryImpl(new Table(table, "p1"));
      selectQuery.addJoin(new Join(table, "p1", table, "p2", new Criteria(new Column("p1", "NAME"),null, 1), 2));
      selectQuery.addSelectColumn(new Column("p1", "NAME"));
      // The criteria tie p1 to selectport and p2 to compareport, and require p1's NAME to match
      // p2's NAME. Only poll names found on both ports are returned.
      selectQuery.setCriteria(
                              new Criteria(new Column("p1", "AGENT"), selectport, 0).and(
                                                                                        new Criteria(new Column("p2", "AGENT"), compareport, 0)
                                                                                        ).
                              and(new Criteria(new Column("p1", "NAME"), new Column("p2", "NAME"), 0)));
		  
      DataSet ds = null;		  	  
      try {		
         ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
         // The list is created only after the query runs, so a failed query leaves it unset.
         pollsList = new ArrayList();
         while (ds.next()) {
            String pollname = ds.getValue(1).toString();                    
            pollsList.add(pollname);								
         }
      } catch (Exception e) {
         // Any failure returns null rather than an empty list, so callers must check for null
         // before use.
         pollsList = null;	
      } finally {
         if(ds!=null) {
            ds.close();  
         }
      }
      out.finest("TopNUtil::getIntersectPollsList::Polls List:: " + pollsList);			
      return pollsList;
   }	

   /**
    * Same trail as the two-label Top N page: reports tab, then the Top N performance label, with
    * three empty links.
    */
   public static void addNavigationLinks (HttpServletRequest request) {
      List navigationList = new ArrayList();
      List navigationLinkList = new ArrayList();
      ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
      navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
      navigationList.add(commonBundle.getString("opstor.common.left.topnperformance"));
      navigationLinkList.add("");	
      navigationLinkList.add("");
      navigationLinkList.add("");
      request.setAttribute("navigationList", navigationList);
      request.setAttribute("navigationLinkList", navigationLinkList);
   }

   public static void addNavigationLinks (HttpServletRequest request, boolean compare) {
      List navigationList = new ArrayList();
      List navigationLinkList = new ArrayList();
      ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
      navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
      // compare chooses the second label: the comparison label when true, the Top N label when
      // false.
      if (compare) {
         navigationList.add(commonBundle.getString("opstor.common.left.perfcomparison"));
      } else {	
         navigationList.add(commonBundle.getString("opstor.common.left.topnperformance"));
      }
      navigationLinkList.add("");	
      navigationLinkList.add("");
      navigationLinkList.add("");
      request.setAttribute("navigationList", navigationList);
      request.setAttribute("navigationLinkList", navigationLinkList);
   }
	
   /**
    * This function returns the unit of a particular POLL
    */
   public static String getUnits(String pollname) throws Exception{
      // With no matching row, the result stays an empty string, so callers can append it to a
      // heading.
      String units = "";
      String table = "POLLUSERPROPS";
      SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
      selectQuery.addSelectColumn(new Column(table, "PROPVAL"));
      Criteria criteria = new Criteria(new Column(table, "NAME"), pollname, 0);
      // Only the "unit" property of the named poll is read.
      criteria = criteria.and(new Criteria(new Column(table, "PROPNAME"), "unit", 0));
      selectQuery.setCriteria(criteria);
		  
      RelationalAPI relApi = RelationalAPI.getInstance();
      DataSet ds = null;
      ClientStore.printSql(selectQuery);	
      try {		
         ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
         // Only the first row is used: a PROPVAL of "MB" gives " (in MB)".
         if (ds.next()) {
            String prefix = ds.getValue(1).toString();
            units = " (in "+prefix+")";
         }
      } catch (Exception e) {
         // A failed lookup gives the same empty suffix as a missing unit, so nothing is thrown in
         // practice.
         units = "";
      } finally {
         if(ds!=null) {
            ds.close();
         }
      }
      out.finest("getUnits()::units::"+units);
      return units; 
   }
	
   public static String getModel(String deviceId) throws Exception{
      String table = "ProductInfo";	
      // "--" is returned when no ProductInfo row has this device id.
      String model = "--";
      SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
      selectQuery.addSelectColumn(new Column(table, "MODEL"));
      Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);		  
      selectQuery.setCriteria(criteria);
      DataSet ds = null;
      try {		
         ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
         // Each row overwrites the last, so with several matches the last row read wins.
         while (ds.next()) {
            model = ds.getValue(1).toString();
         }
      } catch (Exception e) {
         throw e;
      } finally {
         if(ds!=null) {
                 ds.close();
              }
      }
      return model;	
   }
}
