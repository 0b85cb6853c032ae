/*
 * Starts, checks and stops the database described by conf/database_params.conf, and opens JDBC
 * connections to its server. The constructor reads that file once into dbProps and opens a
 * timestamped log file. startDatabase, stopDatabase and getConnection all work from dbProps.
 * startDatabase runs the MySQL start script when the dbms is mysql, then polls getConnection until
 * a connection succeeds, and stopDatabase runs the matching stop script. getConnection picks a
 * driver class from the dbms name and connects to a server-level URL, with the database name kept
 * apart in dbName.
 */
package com.me.san.support.db;

import com.adventnet.nms.util.DBParamsParser;
import com.me.san.cli.local.CommandExecutorThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DatabaseHelperImpl implements DatabaseHelper {

    /**
     * Shared by all instances, it stays "." until startMySqlDatabase copies the webnms.rootdir
     * system property into it. So the constructor's config lookup sees that property only if a
     * start has already run on some instance.
     */
    private static String root_dir = ".";

    /**
     * Holds the keys dbms, driverName, url, username, password and dbName. It stays empty when
     * reading the config fails, and then startDatabase and stopDatabase return false at once.
     */
    private Map<String, String> dbProps;

    private String fileSeperator = File.separator;

    /**
     * Null when the log file could not be opened; log() then drops every message.
     */
    private PrintWriter log;

    public DatabaseHelperImpl() {
        // The config is read before the log is opened; getDatabaseProperties reports its failures
        // only as stack traces.
        dbProps = getDatabaseProperties();
        createLogFile();
    }

    @Override
    public boolean startDatabase() {
        boolean isDatabaseStarted = false;

        String dbms = dbProps.get("dbms");

        // A missing or blank dbms skips both the start script and the connectivity check, so the
        // method returns false.
        if (dbms != null && dbms.trim().length() > 0) {
            // Only MySQL has a start script; for any other dbms the loop below only checks that a
            // running server answers.
            if (dbms.equalsIgnoreCase("mysql")) {
                startMySqlDatabase();
            }

            log(" [ DatabaseHelperImpl.startDatabase] Checking the database connectivity ");
            // Up to 10 attempts, each after a 2 s wait, so a server that never answers costs at
            // least 20 s plus connect time before false is returned.
            for (int i = 0; i < 10; ++i) {
                Connection connection = null;
                try {
                    //Check whether the allocated time is enough to start the database.Sleep for additinal 2 Sec to initiate the DB startup Process
                    Thread.sleep(2 * 1000L);
                    // A SQLException is swallowed below so that the loop retries, and a null
                    // connection (no driver) also leads to another try.
                    connection = getConnection();
                    if (connection != null) {
                        isDatabaseStarted = true;

                        //Sleep for addithinal 10 Sec to initialize DB 
                        // (Otherwise it will throw the exception that DB is not ready inmidiataly)
                        Thread.sleep(10 * 1000L);
                        break;
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops polling; the result still reports
                    // whether a connection had already succeeded.
                    Thread.currentThread().interrupt();
                    break;
                } catch (SQLException e) {
                } finally {
                    try {
                        // The probe connection is closed on every path; callers get their own
                        // connection from getConnection.
                        if (connection != null) {
                            connection.close();
                        }
                        connection = null;
                    } catch (SQLException e) {
                    }
                }
            }
        }
        return isDatabaseStarted;
    }

    @Override
    public boolean stopDatabase() {
        boolean isDatabaseStopped = false;

        String dbms = dbProps.get("dbms");

        // Only mysql has a stop action; any other or missing dbms returns false without touching
        // the server.
        if (dbms != null && dbms.trim().length() > 0) {
            if (dbms.equalsIgnoreCase("mysql")) {
                isDatabaseStopped = stopMySqlDatabase();
            }
        }

        return isDatabaseStopped;
    }

    private boolean startMySqlDatabase() {
        boolean isDatabaseStarted = false;

        try {
            // Overwrites the shared static root_dir, which stopMySqlDatabase later uses to build
            // the stop script path.
            if (System.getProperty("webnms.rootdir") != null) {
                root_dir = System.getProperty("webnms.rootdir");
            }

            // A Windows batch script under <root>/bin, for example ./bin/startMySQL.bat when
            // webnms.rootdir is unset.
            String startMySqlScript = root_dir + fileSeperator + "bin" + fileSeperator + "startMySQL.bat";

            log("DatabaseHelperImpl.startMySqlDatabase] Start My Sql Command to execute :" + startMySqlScript);

            CommandExecutorThread commandExecutor = new CommandExecutorThread(startMySqlScript);
            // Nothing here waits on the script, so true only means the command was launched; the
            // polling in startDatabase decides whether the server is up.
            commandExecutor.start();
            isDatabaseStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDatabaseStarted;
    }

    private boolean stopMySqlDatabase() {
        boolean isDatabaseStopped = false;

        try {
            // Uses root_dir as last set by startMySqlDatabase, or "." if no start has run.
            String stopMySqlScript = root_dir + fileSeperator + "bin" + fileSeperator + "stopMySQL.bat";

            log("DatabaseHelperImpl.stopMySqlDatabase] stop My Sql Command to execute :" + stopMySqlScript);

            CommandExecutorThread commandExecutor = new CommandExecutorThread(stopMySqlScript);
            commandExecutor.start();
            isDatabaseStopped = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDatabaseStopped;
    }

    private Map<String, String> getDatabaseProperties() {
        Map<String, String> dbProperties = new HashMap<String, String>();

        try {
            String dbParamsFileName = root_dir + File.separator + "conf" + File.separator + "database_params.conf";

            DBParamsParser dbParams = null;
            dbParams = DBParamsParser.getInstance(new File(dbParamsFileName));
            String dbms = dbParams.getDatabaseName();
            String driverName = dbParams.getDriverName();
            String url = dbParams.getURL();
            String username = dbParams.getUserName();
            String password = dbParams.getPassword();
            String dbName = "";
            if (url.indexOf(";") != -1) {
                dbName = url.substring((url.lastIndexOf("/") + 1), url.indexOf(";"));
            } else {
                dbName = url.substring((url.lastIndexOf("/") + 1));
            }
            int endpos = dbName.lastIndexOf("?");
            if(endpos != -1) {
                dbName = dbName.substring(0, dbName.lastIndexOf("?"));
            }
            if (dbms.equalsIgnoreCase("mssql")) {
                if (url.indexOf(";") != -1) {
                    url = url.substring(0, url.lastIndexOf("/") + 1) + "master" + url.substring(url.indexOf(";"));
                } else {
                    url = url.substring(0, url.lastIndexOf("/") + 1) + "master";
                }
            } else if (dbms.equalsIgnoreCase("postgresql")) {
                url = url.substring(0, url.lastIndexOf("/") + 1) + "postgres";
            } else {
                url = url.substring(0, url.lastIndexOf("/") + 1);
            }
            dbProperties.put("dbms", dbms); //No I18N
            dbProperties.put("driverName", driverName); //No I18N
            dbProperties.put("url", url); //No I18N
            dbProperties.put("username", username); //No I18N
            dbProperties.put("password", password); //No I18N
            dbProperties.put("dbName", dbName); //No I18N
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbProperties;
    }

    @Override
    public Connection getConnection() throws java.sql.SQLException {
        Driver driver = getDriverForDatabase();
        Connection connection = null;
        Properties authProps = new Properties();

        String username = dbProps.get("username");
        String password = dbProps.get("password");
        String url = dbProps.get("url");

        authProps.put("user", username);   //No I18N
        // The user entry is always set from the config, while password is added only when present.
        if (password != null) {
            authProps.put("password", password); //No I18N
        }
        try {
            // Sets the process-wide DriverManager login timeout to 30 s.
            DriverManager.setLoginTimeout(30);
            log("[ BackupHelperImpl.getConnection] URL = " + url);
            // Connects through the Driver instance itself instead of DriverManager. Without a
            // driver this gives a null connection rather than an exception.
            connection = driver != null ? driver.connect(url, authProps) : null;
            if (connection == null) {
                log("[ BackupHelperImpl.getConnection] Not able to connect with the DB. Please check whether the driver is set in the classpath and loaded properly.");
            }
        } catch (SQLException sqle) {
            // Known server messages are mapped to short log lines, then the exception is rethrown
            // so that callers such as the startDatabase loop can retry.
            String errorMsg = sqle.getMessage();
            if (errorMsg.indexOf("Login failed") != -1) {
                log("[ BackupHelperImpl.getConnection] Username or password is incorrect");
            } else if (errorMsg.indexOf("Access denied for user") != -1) {
                log("[ BackupHelperImpl.getConnection] Username or password is incorrect");
            } else if (errorMsg.indexOf("has no instance named") != -1) {
                log("[ BackupHelperImpl.getConnection] Server has no such instance");
            } else if (errorMsg.indexOf("is not allowed to connect to this MySQL server") != -1) {
                log("[ BackupHelperImpl.getConnection] Server is not allowed to connect to this MySQL server.");
            } else if (errorMsg.indexOf("Unknown database ") != -1) {
                log("[ BackupHelperImpl.getConnection] No such database available in the server");
            } else {
                log("[ BackupHelperImpl.getConnection] SQLException while connecting to the DB Server. Message = " + sqle.getMessage());
            }
            throw sqle;
        }
        return connection;
    }

    private Driver getDriverForDatabase() {
        String dbms = dbProps.get("dbms");
        Driver driver = null;
        try {
            // The dbms value is matched case-insensitively, and an unknown value returns null. A
            // missing value throws inside the try, where it is caught, and also gives null.
            if (dbms.equalsIgnoreCase("MSSQL")) {
                driver = (Driver) Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
            } else if (dbms.equalsIgnoreCase("MYSQL")) {
                driver = (Driver) Class.forName("org.gjt.mm.mysql.Driver").newInstance();
            } else if (dbms.equalsIgnoreCase("POSTGRESQL")) {
                driver = (Driver) Class.forName("org.postgresql.Driver").newInstance();
            }
        } catch (Exception e) {
            log(" [ BackupHelperImpl.getDriverForDatabase] Exception while loading the driver :" + dbms);
            e.printStackTrace();
        }

        return driver;
    }

    private boolean createLogFile() {
        boolean isLogFileCrated = false;

        // Each instance creates a new file, named with the current epoch millis, under <working
        // dir>/logs. If that directory is missing, the stream cannot be opened and logging stays
        // off.
        String logfile = System.getProperty("user.dir") + File.separator + "logs" + File.separator + "database_" + System.currentTimeMillis() + ".log";
        try {
            // Autoflush is on, so each println is written out immediately.
            log = new PrintWriter(new FileOutputStream(logfile), true);
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isLogFileCrated = true;

        return isLogFileCrated;
    }

    private void log(String message) {
        if (log != null) {
            log.println(message);
        }
    }

}
