/*
 * Reads inventory and statistics from an Avamar management PostgreSQL database over JDBC and keeps
 * each result in a field that a getter returns. Callers must run the steps in order:
 * registerDriver, then initDBConnectionURL, then establishConnection, then createStatement. After
 * that they can call any fetch method, and finally closeStatement and closeConnection. Every fetch
 * method runs its query on the single shared Statement in sql. Each one hands the query to
 * fetchRows, which builds one HashMap per row keyed by a Properties column map, or to fetchColumn,
 * which returns one value. Errors are logged rather than rethrown, so a failed query usually
 * yields an empty list or a null value instead of an exception.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.utils.EMCAvamarMCDBUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

import org.postgresql.util.PSQLException;

public class EMCAvamarMCDBDataCollector{
	
	private static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCAvamarMCDBDataCollector");
	
	/**
	 * The only constructor overwrites host, port, username and password, so these four defaults
	 * are always replaced.
	 */
	private String dbHost = "localhost";
	private String dbUsername = "admin";
	private String dbPassword = "";
	private String dbName = "mcdb";
	private String dbPort = "5555";
	/**
	 * Stays null until initDBConnectionURL runs, and establishConnection passes it to
	 * DriverManager as is.
	 */
	private String dbConnectionURL = null;
	private String dbDriver = "org.postgresql.Driver";
	/**
	 * Seconds, as JDBC Statement.setQueryTimeout expects; applied in createStatement.
	 */
	private int queryTimeout = 120;
	
	/**
	 * Each list holds one HashMap per result row and stays null until its fetch method completes.
	 */
	private ArrayList serverList = null;
	
	/**
	 * Remains null until fetched, and stays null if the query returns no row.
	 */
	private BigDecimal serverOverallUtilization = null;
	private BigDecimal serverDataProtectedMB = null;
	
	private ArrayList clientList = null;
	private ArrayList datasetList = null;
	private ArrayList groupsList = null;
	private ArrayList groupMembersList = null;
	private ArrayList nodeSpaceList = null;
	private ArrayList nodeUtilList = null;
	private ArrayList pluginList = null;
	private ArrayList serialNumbersList = null;
	
	/**
	 * One connection and one Statement are shared by every query, so the fetch methods must not
	 * run concurrently on the same instance.
	 */
	private Connection dbConnection = null;
	private Statement sql = null;
	
	/**
	 * Set to true only by establishConnection when DriverManager returns a connection.
	 */
	private boolean isConnected = false;
	
	/**
	 * Set only for the three connection failures that establishConnection recognises. It is never
	 * cleared, so it can still hold an earlier message after a later success.
	 */
	private String errorMessage = null;
	
	public String getErrorMessage(){
		return this.errorMessage;
	}
	
	public boolean getConnectionStatus(){
		return this.isConnected;
	}
	
	/**
	 * The getters hand back the stored field itself, which is null until the matching fetch has
	 * run.
	 */
	public ArrayList getNodeSpaceList(){
		return this.nodeSpaceList;
	}
	
	public ArrayList getNodeUtilList(){
		return this.nodeUtilList;
	}
	
	public ArrayList getServerList(){
		return this.serverList;
	}
	
	public ArrayList getClientList(){
		return this.clientList;
	}
	
	public ArrayList getPluginList(){
		return this.pluginList;
	}
	
	public ArrayList getGroupList(){
		return this.groupsList;
	}
	
	public ArrayList getSerialNumberList(){
		return this.serialNumbersList;	
	}
	
	public ArrayList getDatasetList(){
		return this.datasetList;
	}
	
	public BigDecimal getOverallServerUtilization(){
		return this.serverOverallUtilization;
	}
	
	public BigDecimal getServerDataProtectedMB(){
		return this.serverDataProtectedMB;
	}
	
	/**
	 * Only stores the settings; the URL is not built until initDBConnectionURL is called.
	 */
	public EMCAvamarMCDBDataCollector(String host,String port,String username,String password,int qTimeout){
		dbHost = host;
		dbPort = port;
		dbUsername = username;
		dbPassword = password;
		queryTimeout = qTimeout;
	}
	
	public void fetchPluginList(){
		try{
			// fetchRows reads only the columns named as keys in pluginColumns, so extra view
			// columns are ignored.
			pluginList = fetchRows("select * from v_plugins",EMCAvamarMCDBUtil.pluginColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchPluginList ] Plugin List = "+pluginList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchPluginList ] Exception while fetching the EMC Avamar Plugin List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchServerDataProtectedMB(){
		try{
			// The subquery restricts rows to the latest date_time; if several rows share it,
			// fetchColumn keeps only the first.
			serverDataProtectedMB = (BigDecimal)fetchColumn("SELECT data_protected_mb FROM v_dpn_stats WHERE date_time = (SELECT MAX(date_time) FROM v_dpn_stats);","data_protected_mb","numeric");
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchServerDataProtectedMB ] Exception while fetching EMC Avamar Server Protected. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchOverallServerUtilization(){
		try{
			// Takes the highest utilization among the node rows of the latest snapshot, giving one
			// value for the whole server.
			serverOverallUtilization = (BigDecimal)fetchColumn("SELECT MAX(utilization) as server_utilization FROM v_node_space WHERE date_time = (SELECT MAX(date_time) FROM v_node_space);","server_utilization","numeric");
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchServerOverallUtilization ] Exception while fetching EMC Avamar Server Utilization. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchSerialNumberList(){
		try{
			serialNumbersList = fetchRows("select * from v_serial_numbers",EMCAvamarMCDBUtil.serialNumberColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchSerialNumberList ] Serial Number List = "+serialNumbersList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchSerialNumberList ] Exception while fetching the EMC Avamar Server Number List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchNodeSpaceList(){
		try{
			// Only the newest date_time snapshot is returned, one map per node row.
			nodeSpaceList = fetchRows("SELECT * FROM v_node_space WHERE date_time = (SELECT MAX(date_time) FROM v_node_space);",EMCAvamarMCDBUtil.nodeSpaceColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchNodeSpaceList ] Node Space List = "+nodeSpaceList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchNodeSpaceList ] Exception while fetching the EMC Avamar Node Space List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchNodeUtilList(){
		try{
			// Like fetchNodeSpaceList, it keeps only rows at the newest date_time.
			nodeUtilList = fetchRows("select * from v_node_util where date_time = (SELECT MAX(date_time) FROM v_node_util);",EMCAvamarMCDBUtil.nodeUtilColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchNodeUtilList ] Node Util List = "+nodeUtilList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchNodeUtilList ] Exception while fetching the EMC Avamar Node Util List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchGroupMembersList(){
		try{
			groupMembersList = fetchRows("select * from v_group_members",EMCAvamarMCDBUtil.groupMemberColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchGroupMembersList ] Group Members List = "+groupMembersList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchGroupMembersList ] Exception while fetching the EMC Avamar Group Memebers List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchGroupsList(){
		try{
			groupsList = fetchRows("select * from v_groups",EMCAvamarMCDBUtil.groupColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchGroupsList ] Groups List = "+groupsList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchGroupsList ] Exception while fetching the EMC Avamar Groups List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchDatasetList(){
		try{
			datasetList = fetchRows("select * from v_datasets",EMCAvamarMCDBUtil.datasetColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchDatasetList ] Dataset List = "+datasetList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchDatasetList ] Exception while fetching the EMC Avamar Dataset List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchServerList(){
		try{
			serverList = fetchRows("select * from v_systems",EMCAvamarMCDBUtil.systemColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchServerList ] Server List = "+serverList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchServerList ] Exception while fetching the EMC Avamar Server List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void fetchClientList(){
		try{
			clientList = fetchRows("select * from v_clients",EMCAvamarMCDBUtil.clientColumns);
			out.info("[ EMCAvamarMCDBDataCollector - fetchClientList ] Client List = "+clientList);
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - fetchClientList ] Exception while fetching the EMC Avamar Client List. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the named column from the first row only, or null when there is no row, the column
	 * is missing, or columnType is anything other than "numeric". Only "numeric" assigns a value,
	 * and it reads it with getBigDecimal.
	 */
	public Object fetchColumn(String query,String columnName,String columnType) throws Exception{
		
		out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Query = "+query+" :: "+" Column Name = "+columnName+" :: Column Type = "+columnType);
		
		Object columnValue = null;
		ResultSet rows = null;
		ResultSetMetaData metaData = null;
		
		try{
			// Relies on createStatement having set sql; a null sql raises an exception that the
			// outer catch logs.
			rows = sql.executeQuery(query);
			metaData = rows.getMetaData();
			out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Rows = "+rows);
			if(rows != null){
				while(rows.next()){
					String columnDataType = null;
					try{
						// findColumn throws when the name is absent; the inner catch recognises
						// that case by the driver's message text.
						int columnIndex = rows.findColumn(columnName);
						out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Column Index = "+columnIndex);
						// The database type name is read only so the warning below can report a
						// type mismatch.
						columnDataType = metaData.getColumnTypeName(columnIndex);
						out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Column Data Type = "+columnDataType);
						if(columnType.equalsIgnoreCase("numeric")){
							columnValue = rows.getBigDecimal(columnName);
						}
						out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Column Value = "+columnValue);
						// Stops after the first row, so later rows never change the result.
						break;
					}catch(Exception e){
						String message = e.getMessage();
						// Errors are classified by substrings of the PostgreSQL driver's messages;
						// any other message is logged with a stack trace.
						if(message.indexOf("Bad value for type") != -1){
							out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Incorrect datatype used . Actual datatype = "+columnDataType+". Used Datatype = "+columnType);
						}else if(message.indexOf("was not found in this ResultSet") != -1){
							out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Column = "+columnName+" is not found in the result set. Skipping this column, it will hold a null value.");
						}else{
							out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Exception while fetching the value for column = "+columnName);
							e.printStackTrace();
						}
					}
				}
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Rows not available");
			}
		}catch(Exception e){
			// A "does not exist" PSQLException usually means the queried view is missing on this
			// server version; it is logged and null is returned.
			if(e instanceof PSQLException ){
				if(e.getMessage().indexOf("does not exist") != -1){
					out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Table does not exist. Concern Query = "+query);
				}else{
					out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Exception while executing the query = "+query+". Message = "+e.getMessage());
				}
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - fetchColumn ] Exception while fetching the server details. Message = "+e.getMessage());
				e.printStackTrace();
			}
		}finally{
			// ResultSet.close may throw SQLException. Because it runs in finally outside the
			// catch, it propagates to the caller, whose fetch method then logs it.
			if(rows != null){
				rows.close();
				if(rows.isClosed()){	
					out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] ResultSet closed.");	
				}
			}
		}

		out.info("[ EMCAvamarMCDBDataCollector - fetchColumn ] Column Value = "+columnValue);
		
		return columnValue;
	}
	
	/**
	 * Each row becomes a HashMap whose keys are every property name of columnProps and whose
	 * values are read with the getter matching that property's value. For example, {cid=int4,
	 * name=varchar} yields {cid=Integer, name=String}. A type string not listed below leaves the
	 * value null.
	 */
	public ArrayList fetchRows(String query,Properties columnProps) throws Exception{
		// Created up front, so a query failure returns an empty list and an error mid-iteration
		// returns the rows read so far.
		ArrayList rowList = new ArrayList();
		ResultSet rows = null;
		ResultSetMetaData metaData = null;
		try{
			rows = sql.executeQuery(query);
			metaData = rows.getMetaData();
			if(rows != null){
				while(rows.next()){
					HashMap columnTable = new HashMap();
					// propertyNames also includes any defaults of the Properties object, and its
					// order does not matter because the values go into a HashMap.
					for(Enumeration columns=columnProps.propertyNames() ;columns.hasMoreElements();){
						String columnName = (String)columns.nextElement();
						// A column missing from the result is handled by the per-value catch
						// and stored as null.
						String columnDataType = null;
						String dataType = columnProps.getProperty(columnName);
						Object columnValue = null;
						try{
							int columnIndex = rows.findColumn(columnName);
							columnDataType = metaData.getColumnTypeName(columnIndex);
							// getInt, getLong, getDouble and getBoolean return 0 or false for SQL
							// NULL, so these columns never hold null for a present column.
							if(dataType.equals("int2") || dataType.equals("int4") || dataType.equals("integer")) {
								columnValue = rows.getInt(columnName);
							} else if(dataType.equals("int8") || dataType.equals("bigint")){
								columnValue = rows.getLong(columnName);
							} else if(dataType.equals("float8")){
								columnValue = rows.getDouble(columnName);
							} else if(dataType.equals("date")){
								columnValue = rows.getDate(columnName);
							} else if(dataType.equals("varchar") || dataType.equals("text")){
								columnValue = rows.getString(columnName);
							}else if(dataType.equals("bool") || dataType.equals("boolean")){
								columnValue = rows.getBoolean(columnName);
							}else if(dataType.equals("time")){
								columnValue = rows.getTime(columnName);
							}else if(dataType.equals("timestamp")){
								columnValue = rows.getTimestamp(columnName);
							}
							else if(dataType.equals("numeric")){
								columnValue = rows.getBigDecimal(columnName);
							}
						}catch(Exception e){
							String message = e.getMessage();
							if(message.indexOf("Bad value for type") != -1){
								out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Incorrect datatype used . Actual datatype = "+columnDataType+". Used Datatype = "+dataType);
							}else if(message.indexOf("was not found in this ResultSet") != -1){
								out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Column = "+columnName+" is not found in the result set. Skipping this column, it will hold a null value.");
							}else{
								out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Exception while fetching the value for column = "+columnName);
								e.printStackTrace();
							}
						}
						// The put runs even when reading failed, so every map has every configured
						// key, possibly mapped to null.
						columnTable.put(columnName,columnValue);	
					}
					rowList.add(columnTable);
				}
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] No rows exists.");
			}
		}catch(Exception e){
			if(e instanceof PSQLException ){
				if(e.getMessage().indexOf("does not exist") != -1){
					out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Table does not exist. Concern Query = "+query);
				}else{
					out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Exception while executing the query = "+query+". Message = "+e.getMessage());
				}
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - fetchRows ] Exception while fetching the server details. Message = "+e.getMessage());
				e.printStackTrace();
			}
		}finally{
			// As in fetchColumn, an exception from close here escapes to the calling fetch method.
			if(rows != null){
				rows.close();
				if(rows.isClosed()){	
					out.info("[ EMCAvamarMCDBDataCollector - fetchRows ] ResultSet closed.");	
				}
			}
		}	
		// Logged at fine level because full row dumps can be large.
		out.fine("[ EMCAvamarMCDBDataCollector - fetchRows ] Rows List = "+rowList);	
		return rowList;
	}
	
	public void establishConnection(){
		try{
			// Uses dbConnectionURL, so initDBConnectionURL must have run first.
			dbConnection = DriverManager.getConnection(this.dbConnectionURL,this.dbUsername,this.dbPassword);
			if(dbConnection != null){
				out.info("[ EMCAvamarMCDBDataCollector - establishConnection ] Connected to EMC Avamar MCS DB.");
				isConnected = true;
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - establishConnection ] Unable to establish connection to EMC Avamar MCS DB");
				isConnected = false;
			}
		}catch(Exception e){
			out.warning("[ EMCAvamarMCDBDataCollector - establishConnection ] Exception while trying to establish connection with EMC Avamar MCS DB. Message = "+e.getMessage());
			// The failure reason is recognised only by substrings of the driver's message, and
			// only three cases set errorMessage. Any other SQLException is just logged, and
			// non-SQL exceptions also print a stack trace.
			if(e instanceof SQLException){
				if(e.getMessage().indexOf("No suitable driver found") != -1){
					out.warning("[ EMCAvamarMCDBDataCollector - establishConnection ] Error in registering the driver");
					errorMessage= "Unable to register the driver. It seems the Driver is not compatible.";
				}else if(e.getMessage().indexOf("password authentication failed for user") != -1){
					out.warning("[ EMCAvamarMCDBDataCollector - establishConnection ] Authentication failed for user");
					errorMessage =  "Authentication failed for user = "+this.dbUsername;
				}else if(e instanceof PSQLException){
					if(e.getMessage().indexOf("no pg_hba.conf entry for host") != -1){
						out.warning("[ EMCAvamarMCDBDataCollector - establishConnection ] This host is not configured to access the DB Server");
						errorMessage ="This host is not configured to access the DB Server";
					}
				}
			}else{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Loading the class lets the PostgreSQL driver register itself with DriverManager before
	 * establishConnection looks up the URL.
	 */
	public void registerDriver(){
		try{
			Class.forName("org.postgresql.Driver");
		}catch(ClassNotFoundException e){
			out.warning("[ EMCAvamarMCDBDataCollector - registerDriver ] Class Not Found Exception while trying to register PostgreSQL driver. Message = " +e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void createStatement(){
		try{
			// Requires a connection from establishConnection. sql is assigned before the timeout
			// is set, so if setQueryTimeout throws, the Statement is still usable, only without a
			// timeout.
			sql=dbConnection.createStatement();
			sql.setQueryTimeout(queryTimeout);
		}catch(SQLException sqle) {
			if(sqle instanceof PSQLException ){
				String message = sqle.getMessage();
				// Some older driver builds reject setQueryTimeout; that case is logged as a
				// warning and otherwise ignored.
				if(message.indexOf("Method org.postgresql.jdbc4.Jdbc4Statement.setQueryTimeout(int) is not yet implemented") != -1){
					out.warning("[ EMCAvamarMCDBDataCollector - createStatement ] Set timeout not implemented");
				}
			}else{
				out.warning("[ EMCAvamarMCDBDataCollector - createStatement ] Exception while creating the Statement. Message = "+sqle.getMessage());
				sqle.printStackTrace();
			}
		}
	}
	
	public void closeStatement(){
		try{
			// Requires createStatement to have assigned sql; call this before closeConnection.
			sql.close();
			if(sql.isClosed()){
				out.info("[ EMCAvamarMCDBDataCollector - closeStatement ] Statement Closed");
			}
		}catch(SQLException sqle) {
			out.warning("[ EMCAvamarMCDBDataCollector - closeStatement ] SQLException while closing the Statement. Message = "+sqle.getMessage());
			sqle.printStackTrace();
		}
	}
	
	public void closeConnection(){
		try{
			// Requires an established dbConnection; closing it last releases the session after the
			// Statement.
			dbConnection.close();
			if(dbConnection.isClosed()){
				out.info("[ EMCAvamarMCDBDataCollector - closeConnection ] Connection Closed");
			}
		}catch(SQLException sqle) {
			out.warning("[ EMCAvamarMCDBDataCollector - closeConnection ] SQLException while closing the Connection. Message = "+sqle.getMessage());
			sqle.printStackTrace();
		}
	}
	
	public void initDBConnectionURL(){
		StringBuffer urlBuffer = new StringBuffer("jdbc:postgresql://");
		urlBuffer.append(this.dbHost);
		urlBuffer.append(":");
		urlBuffer.append(this.dbPort);
		// The database path is the fixed literal /mcdb.
		urlBuffer.append("/mcdb");
		this.dbConnectionURL = urlBuffer.toString();
	}
}
