/*
 * Builds database connection settings and runs queries with them. getOpStorDatabaseDetails reads
 * conf/database_params.conf under the working directory through a parser class loaded reflectively
 * from jars in the classes folder, and returns the values as Properties, or null on any failure.
 * getQueryResult runs one SQL statement on a connection from RelationalAPI and returns column
 * names and rows as string lists. Its dbprops argument comes from the first method: the "dbms"
 * entry picks a dialect-specific table row-count query when type is "dbstatus" and no query is
 * passed.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class SANQueryExecutor {

    private static Logger out = Logger.getLogger(SANQueryExecutor.class.getName());

    public static Properties getOpStorDatabaseDetails() {
        URLClassLoader ucl = null;
        try{
            // The settings file and the jar list below are both resolved against the JVM working
            // directory, so the process must be started from the install root.
            String dbParamsFileName = System.getProperty("user.dir") + File.separator + "conf" + File.separator + "database_params.conf";//No I18N
            String dbName = null;
            out.info("[ SANQueryExecutor - getOpStorDatabaseDetails ] Inside parseDBParams method. DB Params File = " + dbParamsFileName); //No I18N
            String rootDir = System.getProperty("user.dir"); //No I18N
            out.info("[ SANQueryExecutor - getOpStorDatabaseDetails ] Root Dir = " + rootDir); //No I18N
            String[] files = {
            		rootDir + File.separator + "classes" + File.separator + "NmsServerClasses.jar", //No I18N
            		rootDir + File.separator + "classes" + File.separator + "postgresql_jdbc4.jar", //No I18N
            		rootDir + File.separator + "classes" + File.separator + "mysql_connector.jar", //No I18N
            		rootDir + File.separator + "classes" + File.separator + "jtds-1.2.2.jar", //No I18N
                    rootDir + File.separator + "classes" + File.separator + "AdventNetNPrevalent.jar"
            }; //No I18N
            // Fills one URL per jar in the same order as files; i tracks the next free slot.
            URL[] urlarr = new URL[files.length];
            int i = 0;
            for(String file : files) {
                URL tempURL = new File(file).toURL();
                urlarr[i] = tempURL;
                i++;
            }
            // The parser class and the JDBC drivers it may need are loaded from these jars. The
            // loader is closed only in the finally block, after every reflective call below has
            // returned.
            ucl = new URLClassLoader(urlarr);
            Class dppClass = ucl.loadClass("com.adventnet.nms.util.DBParamsParser");
            if(dppClass == null) {
            	out.info("[ SANQueryExecutor - getOpStorDatabaseDetails ] Error loading the class DBParamsParser"); //No I18N
            }
            // purgeInstance is invoked with a null receiver, so it is static; the object it
            // returns is the instance the getters below are called on.
            Method method = dppClass.getMethod("purgeInstance", new Class[]{File.class});
            Object dppInstance = method.invoke(null, new File(dbParamsFileName));

            String dbms = (String) dppClass.getMethod("getDatabaseName").invoke(dppInstance);
            String driverName = (String) dppClass.getMethod("getDriverName").invoke(dppInstance);
            String url = (String) dppClass.getMethod("getURL", new Class[]{}).invoke(dppInstance, new Object[] {});
            String username = (String) dppClass.getMethod("getUserName").invoke(dppInstance);
            String password = (String) dppClass.getMethod("getPassword").invoke(dppInstance);
            // A password that equals this literal after trimming, ignoring case, is treated as no
            // password, so the result then has no "password" key.
            if(password != null && password.trim().equalsIgnoreCase("AppModules")){
            	password = null;
            }
            if(url.indexOf(";") != -1){ // No I18N
            	dbName = url.substring(url.lastIndexOf("/")+1, url.indexOf(";")); //No I18N
            }else{
            	dbName = url.substring(url.lastIndexOf("/")+1);//No I18N
            }
            // Then drops any query string: "appdb?ssl=true" becomes "appdb".
            int endpos = dbName.lastIndexOf("?"); //No I18N
            if(endpos != -1){
            	dbName = dbName.substring(0, dbName.lastIndexOf("?")); //No I18N
            }
            
            Properties dbProps = new Properties();
            dbProps.put( "dbms", dbms ); //No I18N
            dbProps.put( "driverName", driverName ); //No I18N
            dbProps.put("url", url); //No I18N
            dbProps.put("username", username); //No I18N
            dbProps.put("dbName", dbName); //No I18N
            out.info("[ SANQueryExecutor - getDatabaseType ] dbProps = " + dbProps); //No I18N
            // Properties rejects null values, so a missing password is simply left out.
            if( password != null ){
            	dbProps.put("password", password); //No I18N
            }
            return dbProps;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ucl != null) {
                try {
                    ucl.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Main method to execute the sql query.
     * @return
     */
    public Map<String, Object> getQueryResult(Properties dbprops, String type, StringBuffer queryBuff) {
        out.info("[SANQueryExecutor getQueryResult] inside getQueryResult method ... "); //No I18N
        ResultSet rs = null;
        Statement statement = null;
        Connection connection = null;
        String query = null;
        /** Read connection from Persistence configuration mode
         */
        try {
            // The connection always comes from RelationalAPI, not from dbprops. dbprops only
            // decides which query text is run.
            connection = RelationalAPI.getInstance().getConnection();
        }catch(Exception e) {
            e.printStackTrace();
            out.warning("[SANQueryExecutor getQueryResult] sqlQuery connection error = " +e.getMessage());
            if (connection != null)
            {
                try {
                    connection.close();
                } catch(Exception e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }
        if(dbprops != null ){
            // The dialect match is case-sensitive on "POSTGRESQL" and "MSSQL". Any other dbms
            // value, including a differently cased one, falls through to "show table status".
            if(queryBuff == null && "dbstatus".equals(type)) { //No I18N
                //Special query for getting rows count based on database dialect.
                if(dbprops.get("dbms").equals("POSTGRESQL")) {//NO I18N
                    query = "SELECT relname as tablename, reltuples as rows FROM pg_class  JOIN pg_namespace ON relnamespace = pg_namespace.oid WHERE relkind = 'r' AND pg_namespace.nspname = 'public' order by rows desc";//NO I18N
                } else if(dbprops.get("dbms").equals("MSSQL")) { //No I18N
                    query = "SELECT t.name AS table_name,i.rows FROM sys.tables AS t INNER JOIN sys.sysindexes AS i ON t.object_id = i.id AND i.indid < 2 order by rows desc"; //No I18N
                } else {
                    query = "show table status" ; //No I18N
                }
            }else{
                //Based request execute the input query.
                query = queryBuff.toString();
            }
        }

        Map<String, Object> resultTable = null;
        try{
            statement = connection.createStatement();
            rs = statement.executeQuery(query);
            ResultSetMetaData rsmd = rs.getMetaData();
            int numberOfColumns = rsmd.getColumnCount();
            List<String> colNameList = new ArrayList<String>();
            List<List<String>> colDataList = new ArrayList<List<String>>();

            // JDBC column indexes start at 1, so the loop runs from 1 to numberOfColumns
            // inclusive.
            for (int j = 1; j <= numberOfColumns; j++) {//No I18N
                colNameList.add(rsmd.getColumnName(j));//No I18N
            }
            while (rs.next()) {
                List<String> row = new ArrayList<String>();
                for (int i = 0; i < colNameList.size(); i++) {
                    // Each cell is read by column name as a string, so numeric columns keep their
                    // text form and SQL NULL becomes a null entry. Each row list follows the order
                    // of colNameList.
                    row.add(rs.getString(colNameList.get(i)));
                }
                colDataList.add(row);
            }
            rs.close();
            //Store query result (column names and column data)
            resultTable = new Hashtable<String, Object>();
            resultTable.put("colNameList", colNameList);//No I18N
            resultTable.put("colDataList", colDataList);//No I18N
            out.info("[SANQueryExecutor getQueryResult] query executed successfully ..."); //No I18N
        }catch(Exception e) {
            e.printStackTrace();
            out.warning("[SANQueryExecutor getQueryResult] failed to execute the query ... error msg : "+e.getMessage()); //No I18N
        }finally{
            // Closes in reverse order of opening. rs may already be closed above; closing a closed
            // JDBC result set has no effect.
            try{
                if (rs != null) {
                    rs.close();
                }
                if (statement != null) {
                    statement.close();
                }
                if (connection != null) {
                    connection.close();
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Null here means the query failed; otherwise the map always holds both lists, which may
        // be empty.
        return resultTable;
    }

}
