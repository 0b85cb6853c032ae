/*
 * Drops and recreates the database named in conf/database_params.conf. The constructor runs every
 * step in a fixed order: open the log, parse the connection parameters, start the PostgreSQL
 * daemon if needed, load the driver, connect at server level, drop and create the database, then
 * stop the daemon. The steps share state through instance fields (dbms, url, dbName, driver,
 * dbConn) and the static log and root_dir, so each step relies on the fields set by the ones
 * before it. Failures are mostly logged rather than thrown.
 */
package com.adventnet.san;

import com.adventnet.nms.util.DBParamsParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import jdbc.CreateWebNmsDB;

public class ReinitializeSANDB
{
	private static PrintWriter log = null;
	private String dbms = null;
	private String driverName = null;
	private String url = null;
	private String username = null;
	private String password = null;
	private String dbName = null;
	private Connection dbConn = null;
	private Driver driver = null;

	private void createLogFile() throws Exception
	{
		// The log goes to logs/Reinitialize.log under the process working directory, and autoflush
		// is on, so each println reaches the file at once.
		String logfile = System.getProperty("user.dir") + File.separator + "logs" + File.separator + "Reinitialize.log";
		try
		{
			log = new PrintWriter(new FileOutputStream(logfile), true);
		}
		catch(FileNotFoundException fnfe)
		{
			// If the file cannot be opened, for example because the logs directory is missing,
			// logging falls back to stderr so later log.println calls still have a target.
			log = new PrintWriter(System.err, true);
			log.println("[ ReinitializeSANDB - createLogFile ] File Not Found Exception. Message = "+fnfe.getMessage());
			fnfe.printStackTrace();
		}
		catch(Exception e)
		{
			log.println("[ ReinitializeSANDB - createLogFile ] Exception. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}

	private void parseDBParams() throws Exception
	{
		// The path uses root_dir as it is when this runs; startDaemon only assigns it afterwards,
		// for the daemon arguments.
		String dbParamsFileName = root_dir + File.separator + "conf" + File.separator + "database_params.conf";
		DBParamsParser dbParams = null;
		try
		{
			dbParams =  DBParamsParser.getInstance(new File(dbParamsFileName));
		}
		catch(Exception e)
		{
			log.println("[ ReinitializeSANDB - parseDBParams ] Exception while parsing the DB parameters. Message = "+e.getMessage());
			e.printStackTrace();
			throw e;
		}

		dbms = dbParams.getDatabaseName();
		driverName = dbParams.getDriverName();
		url = dbParams.getURL();
		username = dbParams.getUserName();
		password = dbParams.getPassword();
		// The database name is the last path segment, cut at the first ';' and then at '?'. For
		// example, ".../WebNmsDB;instance=X" and ".../WebNmsDB?user=u" both yield "WebNmsDB".
		if(url.indexOf(";")!=-1)
		{
			dbName = url.substring(url.lastIndexOf("/")+1, url.indexOf(";"));
		}
		else
		{
			dbName = url.substring(url.lastIndexOf("/")+1);
		}
		int endpos = dbName.lastIndexOf("?");
		if(endpos != -1)
		{
			dbName = dbName.substring(0, dbName.lastIndexOf("?"));
		}

		// The URL is repointed away from the target database. For mssql, ".../WebNmsDB;instance=X"
		// becomes ".../master;instance=X". PostgreSQL uses ".../postgres" and drops any options.
		// Every other dbms keeps only the prefix up to and including the last '/'.
		if(dbms.equalsIgnoreCase("mssql"))
		{
			if(url.indexOf(";")!=-1)
			{
				url = url.substring(0, url.lastIndexOf("/")+1)+"master"+url.substring(url.indexOf(";"));
			}
			else
			{
				url = url.substring(0, url.lastIndexOf("/")+1)+"master";
			}
		}
		else if (dbms.equalsIgnoreCase("postgresql"))
		{
			url = url.substring(0, url.lastIndexOf("/")+1)+"postgres";
		}
		else
		{
			url = url.substring(0, url.lastIndexOf("/")+1);
		}
	}

	/**
	 * The connection comes from driver.connect directly, so the driver needs no DriverManager
	 * registration. The method returns false when connect returns null or throws, but the
	 * constructor ignores that result.
	 */
	private boolean connectDBMS() throws Exception
	{
		boolean isConnected = false;
		Properties authProps = new Properties();
		authProps.put("user",username);
		if(password!=null)
		{
			authProps.put("password", password);
		}
		try
		{
			DriverManager.setLoginTimeout(30);
			log.println("[ ReinitializeSANDB - connectDBMS ] URL = "+url);
			dbConn = driver.connect(url, authProps);
			if(dbConn != null)
				isConnected = true;
			else
				log.println("[ ReinitializeSANDB - connectDBMS ] Not able to connect with the DB. Please check whether the driver is set in the classpath and loaded properly.");
		}
		catch(SQLException sqle)
		{
			String errorMsg = sqle.getMessage();
			// Known fragments of driver error messages are mapped to short log lines. Only
			// messages that match none of them are logged with a full stack trace.
			if(errorMsg.indexOf("Login failed")!=-1)
				log.println("[ ReinitializeSANDB - connectDBMS ] Username or password is incorrect");
			else if(errorMsg.indexOf("Access denied for user")!=-1)
				log.println("[ ReinitializeSANDB - connectDBMS ] Username or password is incorrect");
			else if(errorMsg.indexOf("has no instance named")!=-1)
				log.println("[ ReinitializeSANDB - connectDBMS ] Server has no such instance");
			else if(errorMsg.indexOf("is not allowed to connect to this MySQL server")!=-1)
				log.println("[ ReinitializeSANDB - connectDBMS ] Server is not allowed to connect to this MySQL server.");
			else if(errorMsg.indexOf("Unknown database ")!=-1)
				log.println("[ ReinitializeSANDB - connectDBMS ] No such database available in the server");
			else
			{
				log.println("[ ReinitializeSANDB - connectDBMS ] SQLException while connecting to the DB Server. Message = "+sqle.getMessage());
				sqle.printStackTrace();
			}
		}
		catch(Exception e)
		{
			log.println("[ ReinitializeSANDB - connectDBMS ] Exception while connecting to the DB Server. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return isConnected;
	}

	/**
	 * Defaults to the working directory. startDaemon replaces it with the webnms.rootdir system
	 * property when that is set and the dbms is postgresql.
	 */
	private static String root_dir = ".";

	/**
	 * The order matters: loadDriver and connectDBMS need the dbms and url set by parseDBParams.
	 * For PostgreSQL, startDaemon runs first, presumably so the server is up before connecting. If
	 * connectDBMS fails, dbConn stays null and reinitializeDB's generic catch logs the resulting
	 * exception.
	 */
	public ReinitializeSANDB()
	{
		try
		{
			createLogFile();
			parseDBParams();
			startDaemon();
			loadDriver();
			connectDBMS();
			boolean isReinitialized = reinitializeDB();
			if(isReinitialized)
			{
				log.println("[ ReinitializeSANDB - ReinitializeSANDB ] Database "+dbName+" dropped successfully");
			}
			stopDaemon();
		}
		catch(Exception e)
		{
			log.println("[ ReinitializeSANDB - ReinitializeSANDB ] Exception while dropping the Database - "+ dbName);
			e.printStackTrace();
		}
	}

	private boolean loadDriver() throws Exception
	{
		boolean isDriverLoaded = false;
		try
		{
			// The dbms is matched case-insensitively against three values. Any other value leaves
			// driver null and returns false.
			if(dbms.equalsIgnoreCase("MSSQL"))
			{
				driver = (Driver)Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
				isDriverLoaded = true;
			}
			else if(dbms.equalsIgnoreCase("MYSQL"))
			{
				driver = (Driver)Class.forName("org.gjt.mm.mysql.Driver").newInstance();
				isDriverLoaded = true;
			}
			else if(dbms.equalsIgnoreCase("POSTGRESQL"))
			{
				driver = (Driver)Class.forName("org.postgresql.Driver").newInstance();
				isDriverLoaded = true;
			}
		}
		catch(Exception e)
		{
			if(e instanceof ClassNotFoundException)
			{
				log.println("[ ReinitializeSANDB - loadDriver ] Exception while loading the driver. Message = "+e.getMessage());
			}
			else
			{
				log.println("[ ReinitializeSANDB - loadDriver ] Exception while loading the driver. Message = "+e.getMessage());
				e.printStackTrace();
			}
		}
		return isDriverLoaded;
	}

	private boolean reinitializeDB() throws Exception
	{
		boolean isReinitialized = false;
		Statement stmt = null;
		try
		{			
			stmt = dbConn.createStatement();

				// MySQL gets the bare name. Other DBMSs get it in double quotes, which as a
				// standard SQL quoted identifier keeps its exact case.
				if(dbms.equalsIgnoreCase("MYSQL"))
				{
					stmt.executeUpdate("DROP DATABASE "+dbName);
					stmt.executeUpdate("CREATE DATABASE "+dbName);
				}
				else
				{
					stmt.executeUpdate("DROP DATABASE \""+dbName+"\"");
					stmt.executeUpdate("CREATE DATABASE \""+dbName+"\"");
				}
				log.println("[ ReinitializeSANDB - createDB ] Database - "+dbName+" dropped and created successfully");
				isReinitialized = true;
				
			
		}
		catch(SQLException sqle)
		{
			// Message text separates a missing database from a permission problem. Either way the
			// error is only logged and the method returns false.
			String message = sqle.getMessage();
			if((message.indexOf("database doesn't exist")!=-1)||(message.indexOf("does not exist")!=-1))	  
			{
				log.println("[ ReinitializeSANDB - createDB ] Database - "+dbName+" does not exit");
			}
			else if(message.indexOf("because it does not exist or you do not have permission")!=-1)
			{
				log.println("[ ReinitializeSANDB - createDB ] Database - "+dbName+" does not exits or you do not have permission to delete the Database.");
			}
			else
			{
				log.println("[ ReinitializeSANDB - createDB ] SQLException while dropping/creating the DataBase - "+dbName+". Message = "+sqle.getMessage());
				sqle.printStackTrace();
			}
		}
		catch(Exception e)
		{
			log.println("[ ReinitializeSANDB - createDB ] Exception while dropping/creating the Database - "+dbName+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// The connection is closed and nulled even on failure, so the instance holds no open
			// connection afterwards.
			if(dbConn!=null)
			{
				try
				{
					dbConn.close();
					dbConn = null;
				}
				catch(SQLException sqle)
				{
					log.println("[ ReinitializeSANDB - createDB ] SQLException while closing the connection. Message = "+sqle.getMessage());
					sqle.printStackTrace();
				}
			}
			if(stmt!=null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException sqle)
				{
					log.println("[ ReinitializeSANDB - createDB ] SQLException while closing the statement. Message = "+sqle.getMessage());
					sqle.printStackTrace();
				}
			}
		}
		return isReinitialized;
	}

	private void stopDaemon() throws Exception
	{
		// Only PostgreSQL needs this step, mirroring startDaemon, which is the only place the
		// daemon is started.
		if(dbms.equalsIgnoreCase("postgresql"))
		{
			new CreateWebNmsDB();
			CreateWebNmsDB.stopPgsqld();
		}
	}

	private void startDaemon()
	{
		if(dbms.equalsIgnoreCase("postgresql"))
		{
		    if (System.getProperty("webnms.rootdir") != null)
			{
				root_dir = System.getProperty("webnms.rootdir");
 			}
			// The arguments are passed as name/value pairs: the install root, the JDBC url
			// (already repointed by parseDBParams) and CREATE_DB set to true.
			String[] daemonArgs = new String[6];
			daemonArgs[0] = "NMS_HOME";
			daemonArgs[1] = root_dir;
			daemonArgs[2] = "URL";
			daemonArgs[3] = url;
			daemonArgs[4] = "CREATE_DB";
			daemonArgs[5] = "true";
			CreateWebNmsDB.main(daemonArgs);
		}
	}
	
	/**
	 * All the work happens in the constructor, so creating the instance performs the whole
	 * drop-and-create run.
	 */
	public static void main (String[] args)
	{
		new ReinitializeSANDB();
	}
}
