/*
 * Checks that the database named in a MySQL or PostgreSQL JDBC URL is reachable, starting a local
 * server first when needed and creating the database on request. main reads the NMS home, URL and
 * create flag from its arguments, loads credentials and the database type from
 * conf/database_params.conf, then parses the URL into host, port and database name. A socket probe
 * decides whether a server is already listening; if not, and the local install directory exists, a
 * platform start script is run and the port is polled. checkDBInstance then tries JDBC connections
 * and may call createDatabase. All state lives in static fields that main must fill before the
 * init, start and stop methods run.
 */
package jdbc;

import com.adventnet.nms.util.DBParamsParser;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.StringTokenizer;

public class CreateWebNmsDB {

    /**
     * Replaced only when the URL has a database path. createDatabase swaps this text out of
     * driverUrl, and checkDBInstance searches connection errors for it.
     */
    static String dataBaseInstance= "DBNameNotSet";

    static String dBServerName = "dBServerNameNotSet";
    static String path = null;
    /**
     * Kept when the URL names no port and the type is MySQL. For POSTGRESQL without a port it
     * becomes 5432, so databaseType must be set before the URL is parsed.
     */
    static int dbPort = 3306;
    private static DBParamsParser dbpp = null;
    /**
     * Set to true only by checkDBStarted, which runs only after this class has launched a start
     * script. stopMysqld does nothing while it is false.
     */
    public static boolean isDemonstarted = false;

    private static String userName = null;
    private static String password = null;

    private static String osName;
    
    private static String databaseType ="POSTGRESQL";
    
    /**
     * Set by initPostgres. It makes createDatabase and stopMysqld take their PostgreSQL paths.
     */
    private static boolean isPgsql = false;
    
    /**
     * The full URL as given, with its query part. Used for every JDBC connection and as the
     * template for the create-database URL.
     */
    private static String driverUrl = null;

    public void parseConfFileAndGetDBName(String url) throws Exception
    {
        Properties props = parseURL(url);
        
        if(props == null){
            throw new IllegalArgumentException("Invalid URL "+url);
        }

        driverUrl = url;
        
        String prop = null;
        if ( (prop = props.getProperty("PORT") ) != null)
            dbPort = Integer.parseInt(prop);
        else
            if(databaseType.equalsIgnoreCase("POSTGRESQL"))
                dbPort = 5432;
                
        if ( (prop = props.getProperty("DBNAME")) != null)
            dataBaseInstance = prop;

        if ( (prop = props.getProperty("HOST") ) != null)
            dBServerName = prop;
    }

    /**
     * Returns null for any URL that does not fit jdbc:mysql: or jdbc:postgresql:
     * (case-insensitive) followed by a slash part. Query pairs after "?" are stored under their
     * own keys; pairs with an empty key or value are dropped. Path parts are stored as HOST, PORT
     * and DBNAME.
     */
    private Properties parseURL(String url){
        Properties props = new Properties();

        if(url == null){
            return null;
        }
        int idx = url.indexOf("?");
        if(idx != -1){
            StringTokenizer args = new StringTokenizer(url.substring(idx + 1, url.length()), "&");
            url = url.substring(0, idx);
            StringTokenizer bar;
            String key;
            String value;
            while(args.hasMoreTokens()){
                bar = new StringTokenizer(args.nextToken(), "=");
                key = "";
                value = "";
                if(bar.hasMoreTokens()){
                    key = bar.nextToken();
                }
                if(bar.hasMoreTokens()){
                    value = bar.nextToken();
                }
                if(value.length() > 0 && key.length() > 0)
                    props.put(key, value);
            }
        }

        StringTokenizer st = new StringTokenizer(url, ":/", true);

        if(st.hasMoreTokens()){
            String protocol = st.nextToken();
            if(protocol != null ){
                if( !protocol.equalsIgnoreCase("jdbc") ){
                    return null;
                }
            }else{
                return null;
            }
        }else{
            return null;
        }

        if(st.hasMoreTokens()){
            String preDriverToken = st.nextToken();
            if(preDriverToken != null ){
                if( !preDriverToken.equals(":") ){
                    return null;
                }
            }else{
                return null;
            }
        }else{
            return null;
        }

        if(st.hasMoreTokens()){
            String driverToken = st.nextToken();
            if(driverToken != null ){
                if( !driverToken.equalsIgnoreCase("mysql") && !driverToken.equalsIgnoreCase("postgresql")){
                    return null;
                }
            }else{
                return null;
            }
        }else{
            return null;
        }

        if(st.hasMoreTokens()){
            String postDriverToken = st.nextToken();
            if(postDriverToken != null ){
                if( !postDriverToken.equals(":") ){
                    return null;
                }
            }else{
                return null;
            }
        }else{
            return null;
        }
        String preHostToken = "";
        if(st.hasMoreTokens()){
            preHostToken = st.nextToken();
        }else{
            return null;
        }
        String postPreToken = "";
        if(st.hasMoreTokens()){
            postPreToken = st.nextToken();
        }

        // The URL is rejected only when neither of the two tokens after the driver separator is a
        // slash.
        if(preHostToken != null && postPreToken != null ){
            if( !preHostToken.equals("/") && !postPreToken.equals("/") ){
                return null;
            }
        }else{
            return null;
        }

        String token;
        if(st.hasMoreTokens()){
            token = st.nextToken();
        }else{
            return null;
        }

        if(token != null ){
            if(!token.equals(":") && !token.equals("/")){
                props.put("HOST", token);

                if(!st.hasMoreTokens()){
                    return null;
                }
                token = st.nextToken();
            }

            // A port is read only when a colon follows the host and another token comes after it.
            if( token.equals(":") && st.hasMoreTokens() ){
                token = st.nextToken();
                props.put("PORT", token);
                if(st.hasMoreTokens()){
                    token = st.nextToken();
                }
            }

            // A trailing slash with nothing after it stores an empty database name and returns at
            // once.
            if(token.equals("/")){
                if(st.hasMoreTokens()){
                    token = st.nextToken();
                }else{
                    props.put("DBNAME", "");
                    return props;
                }
                props.put("DBNAME", token);
            }

        }else{
            return null;
        }

        return props;
    }

    /**
     * Arguments are key/value pairs: NMS_HOME, URL and CREATE_DB, each followed by its value.
     * Unknown words are skipped one at a time.
     */
    public static void main(String[] args)
    {
        boolean isDbRunning   = false;
        boolean createDb     = false;
        osName          = System.getProperty("os.name").toLowerCase().trim();
        CreateWebNmsDB createobj = new CreateWebNmsDB();

        String url      = "";
        path            = "";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("NMS_HOME")) {
                path = args[i + 1];
                i++;
            }
            else if (args[i].equals("URL")) {
                url = args[i+1];
                i++;
            }
            else if (args[i].equals("CREATE_DB")) {
                // Boolean's string constructor yields true only for "true" in any letter case;
                // every other value means false.
                createDb = new Boolean(args[i+1]).booleanValue();
                i++;
            }
        }

        String mysqlhome = System.getProperty("mysql.home");
        if (mysqlhome == null) {
            mysqlhome = path + "/mysql";
        }
        if ((mysqlhome.indexOf(".")) >= 0) {
            mysqlhome = (new File(mysqlhome)).getAbsolutePath();
        }
        
        try {
            // If the file cannot be read, the error is printed and the run goes on with null
            // credentials and the default POSTGRESQL type.
            dbpp = DBParamsParser.getInstance(new File(path + "/conf/" + "database_params.conf"));
            userName = dbpp.getUserName();
            password = dbpp.getPassword();
            databaseType = dbpp.getDatabaseName();
        } catch (IOException ioe) {
            System.err.println("Exception while reading database_params.conf.");
            ioe.printStackTrace();
        }

        try {
            // This must come after the database type is read, because the default port depends on
            // it.
            createobj.parseConfFileAndGetDBName(url);
        } catch (Exception e) {
            exitWebNMS(NmsUtil.GetString("Unable to get database name. Please check url statement in database_params.conf")+" "+ url, e);
        }
        try {
            Socket server = null;
            try {
                // A completed TCP connect is taken to mean the server is up. The socket is closed
                // right away; only the flag is kept.
                server  = new Socket(dBServerName, dbPort);
            } catch (Exception exp) {
                isDbRunning = false;
            }

            if (server != null) {
                closeResources(null, null, server);
                isDbRunning = true;

            }

            // For any other database type, nothing is started or checked.
            if(databaseType.equalsIgnoreCase("postgresql")){

                initPostgres(createDb, isDbRunning);
            }else if(databaseType.equalsIgnoreCase("mysql")){

                initMysql(createDb, isDbRunning);
            }

        } catch (Exception exception) {
            System.err.println(exception);
            exception.printStackTrace();

        }
    }

    /**
     * Adds " -u name" and " --password=pw" to the command for each value the parser returns that
     * is not null.
     */
    private static String addUserAndPassword(String command) {
        String uname = dbpp.getUserName();
        if (uname != null) {
            command += " -u " + uname;
        }
        String passwd = dbpp.getPassword();
        if (passwd != null) {
            command += " --password=" + passwd;
        }
        return command;
    }

    /**
     * Stops the pgsql database daemon.
     */
    public static void stopPgsqld() {
        try {
            String pgsqlhome = System.getProperty("pgsql.home");
            if (pgsqlhome == null) {
                pgsqlhome = path + File.separator + "pgsql";
            }
            if ((pgsqlhome.indexOf(".")) >= 0) {
                pgsqlhome = (new File(pgsqlhome)).getAbsolutePath();
            }
            
            String cmd = "";

            // osName is null when this method is called without main having run first.
            if(osName==null){
                osName = System.getProperty("os.name").toLowerCase().trim();
            }

            // On any OS not matched here, cmd stays empty. Runtime.exec then throws
            // IllegalArgumentException, which the catch below reports.
            if (osName.startsWith("linux") || osName.equals("sunos")) {
                cmd = "sh " + path + File.separator+"bin"+File.separator+"stopPostgreSQL.sh " +pgsqlhome;
            }

            else if (osName.indexOf("windows")!= -1) {
                String scr  = path + "\\bin\\stopPostgreSQL.bat " + pgsqlhome;

                scr = scr.replace('/', '\\');  

                // Removes the "." segments left by relative paths. For example, "C:\nms\.\pgsql"
                // becomes "C:\nms\pgsql", while "stopPostgreSQL.bat" is untouched because ".b"
                // does not match.
                scr = replaceAll(scr,".\\","");  

                cmd = "cmd /c \"" + scr + "\"";
            }

            runCommand(cmd);

        } catch(Exception e) {
            System.err.println(NmsUtil.GetString("Exception while executing stop pgsql daemon . Please check the executable and permissions"));
            e.printStackTrace();
        }
    }

    /**
     * Stops the database daemon if it was started by this class.
     */
    public static void stopMysqld() {
        if(!isDemonstarted)
        {
            return;
        }
        if(isPgsql) {
            stopPgsqld();
            return;
        }
        try {
            String cmd = "";

            String mysqlhome = System.getProperty("mysql.home");
            if (mysqlhome == null ){
                mysqlhome = path + "/mysql";
            }
            // Windows style paths for the windows commands
            String txpath = path.replace('/', '\\');
            String txmysqlhome = mysqlhome.replace('/', '\\');

            // This branch tests the lowercased name, but the SunOS and Linux branch below compares
            // the raw os.name with case intact.
            if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
                cmd = "cmd /c \"\"" + txpath + "\\bin\\stopMySQL\" \""+ txmysqlhome + "\"\"";
            } else if(System.getProperty("os.name").indexOf("95")>=0  || System.getProperty("os.name").indexOf("98")>=0){
                cmd = "command.com /c \"" + txpath + "\\bin\\stopMySQL\" " + "\"" + txmysqlhome + "\"";
            } else if (System.getProperty("os.name").equals("SunOS") || System.getProperty("os.name").startsWith("Linux") ) {
                cmd = "sh " + path + "/bin/stopMySQL.sh " + mysqlhome ;
            }

            runCommand(cmd);

        } catch(Exception e) {
            System.err.println(NmsUtil.GetString("Exception while executing mysqladmin command to stop mysql daemon . Please check the executable and permissions"));
            e.printStackTrace();
        }
    }

    /**
     * Never returns: it prints the message, the stack trace if one is given and a closing line,
     * then exits with status 1.
     */
    private static void exitWebNMS(String msg, Exception ex) {
        System.err.println(msg);
        if (ex != null) {
            ex.printStackTrace();
        }
        System.err.println(NmsUtil.GetString("Unable to create database Exiting Web NMS"));
        System.exit(1);
    }

    /**
     * Unlike runCommand, this does not wait for the start script. It pauses one second and then
     * polls the port, exiting the program if the port never opens.
     */
    private static void startMysql(String mysqlhome) throws Exception
    {
        String cmd = "";
        if (osName.indexOf("windows")!= -1)
        {
            // Rewrites the shared static path with backslashes, so every later use of path sees
            // the Windows form.
            path = path.replace('/', '\\');
            mysqlhome = mysqlhome.replace('/','\\');
            cmd = "cmd /c \"\"" + path + "\\bin\\startMySQL\" \""+ mysqlhome + "\"\"";
        }
        else if (osName.equals("sunos") ||  (osName.startsWith("linux")))
        {                
            cmd = "sh " + path + "/bin/startMySQL.sh " + mysqlhome;
        }
        else if(osName.indexOf("95")>=0 || osName.indexOf("98")>=0)
        {                
            path = path.replace('/', '\\');
            mysqlhome = mysqlhome.replace('/','\\');
            cmd = "command.com /c \"" + path + "\\bin\\startMySQL\" " + "\"" + mysqlhome + "\"";
        }
        Runtime rt = Runtime.getRuntime();
        rt.exec(cmd);

        sleep(1000);

        checkDBStarted("Unable to start Mysql daemon");
    }

    /**
     * Interruption and any other exception are swallowed, so a pause may end early without notice.
     */
    private static void sleep(long timeout){
        try {
            Thread.sleep(timeout);
        }catch(Exception e) {
        }
    }
    
    private static void createDatabase() {
        Connection connection = null;
        Statement statement = null;
        String sql = null;
        
        String urlForCreateDB = null;
        if(isPgsql){
            urlForCreateDB = replaceAll(driverUrl, dataBaseInstance, "postgres");
            sql = "create database \"" + dataBaseInstance+"\"";
        }
        else {
            urlForCreateDB = replaceAll(driverUrl, dataBaseInstance, "mysql");
            sql = "create database " + dataBaseInstance;
        }
        
        try {
            connection = DriverManager.getConnection(urlForCreateDB, userName, password);
            statement = connection.createStatement();
            statement.executeUpdate(sql);
        } catch(Exception exp) {
            exitWebNMS(NmsUtil.GetString("Exception while creating database: " + dataBaseInstance), exp);
        } finally {
            closeResources(connection, statement, null);
        }
    }

    private static boolean isDirectoryExists(String directoryName) {
        File file = new File(directoryName);
        return file.exists();
    }
    
    /**
     * Waits for the process to finish. Its exit code and output are not read.
     */
    private static void runCommand(String cmd) throws Exception{
        Runtime rt = Runtime.getRuntime();

        Process pr = rt.exec(cmd);

        pr.waitFor();
                    
    }
    
    /**
     * Makes up to 20 connect attempts 300 ms apart, about six seconds of waiting plus connect
     * time. The first success sets isDemonstarted; if none succeeds, the program exits with the
     * given message.
     */
    private static void checkDBStarted(String exitMessage) {
        Socket server = null;
        for (int i=0; i<20; i++) {
            try {
                server  = new Socket(dBServerName, dbPort);
                isDemonstarted = true;
                break;
            }catch (Exception e) {
                sleep(300);
            }
        }
        closeResources(null, null, server);
        if (!isDemonstarted) {
            exitWebNMS(NmsUtil.GetString(exitMessage), null);
        }
    }

    /**
     * When the MySQL home directory is missing, the return skips checkDBInstance entirely. Any
     * exception while starting ends the program.
     */
    private static void initMysql(boolean createDb, boolean isDbRunning) throws Exception
    {
        String mysqlhome = System.getProperty("mysql.home");

        try
        {
            if (mysqlhome == null ){
                mysqlhome = path + "/mysql";
            }
            if ((mysqlhome.indexOf("."))>=0)
            {
                mysqlhome  = (new File(mysqlhome)).getAbsolutePath();
            }
            // Nothing to start when the mysql home directory is missing
            if (!isDirectoryExists(mysqlhome))
            {
                return;
            }
            if (!isDbRunning)
            {
                startMysql(mysqlhome);
            }
        }
        catch (Exception exp)
        {
            exitWebNMS(NmsUtil.GetString("Exception while executing mysqladmin command to create database. Please check the executable and permissions"), exp);
        }
        checkDBInstance(createDb);

    }
    
    /**
     * isPgsql is set first, so createDatabase and stopMysqld later follow the PostgreSQL path. The
     * database check runs even when the home directory is missing.
     */
    private static void initPostgres(boolean createDb, boolean isDbRunning) {

        try {
            isPgsql = true;
            String pgsqlhome = System.getProperty("pgsql.home");

            if (pgsqlhome == null) {
                pgsqlhome = path + File.separator + "pgsql";
            }
            if ((pgsqlhome.indexOf("."))>= 0) {
                pgsqlhome =  (new File(pgsqlhome)).getAbsolutePath();
            }
            // Nothing to start when the pgsql home directory is missing; the database is checked all the same
            if (!isDbRunning && isDirectoryExists(pgsqlhome))
            {
                startPostgres(pgsqlhome);
            }
        }catch (Exception e) {
            e.printStackTrace();
            exitWebNMS(NmsUtil.GetString("Exception while starting Postgres"), e );
        }

        checkDBInstance(createDb);
    }
    
    private static void startPostgres(String pgsqlhome) throws Exception {
        String cmd = "";
        if (osName == null) {
            osName = System.getProperty("os.name").toLowerCase().trim();
        }
        if (osName.startsWith("linux") || osName.equals("sunos")) {
            // The port is passed to the script so the server starts on the port parsed from the
            // URL.
            cmd = "sh " + path + File.separator+"bin"+File.separator+"startPostgreSQL.sh " +pgsqlhome+ " " + dbPort;
        } else if (osName.indexOf("windows") != -1) {
            path = path.replace('/', '\\');
            pgsqlhome = pgsqlhome.replace('/', '\\');

            // On Windows, script output goes to postgres_startup_log.txt in the current working
            // directory. runCommand blocks until the script returns.
            cmd = "cmd /c \"\"" + path + "\\bin\\startPostgreSQL.bat\" \"" + pgsqlhome  + "\" " +dbPort+"\" 1>postgres_startup_log.txt 2>&1";
        }
        runCommand(cmd);
        sleep(1000);
        checkDBStarted("Unable to start Pgsql daemon");
    }

    /**
     * Makes up to 20 connection attempts, 300 ms apart. An error message that contains the
     * database name is taken to mean the database is missing: it is created if createDb is true,
     * and retrying stops. Any other error is treated as the server still starting. After 20
     * failures the method returns without reporting anything.
     */
    private static void checkDBInstance(boolean createDb)
    {
        Connection connection = null;
        for (int i=0; i<20; i++)
        {

            try
            {
                connection = DriverManager.getConnection(driverUrl, userName, password);
                break;
            }
            catch(Exception exp)
            {
                //check whether db exists
                String exceptionMessage = exp.getMessage ();
                if (exceptionMessage.indexOf (dataBaseInstance) != -1)
                {
                    if (createDb)
                    {
                        createDatabase ();
                    }
                    break;
                }
                //db not started completely sleep and try once more
                sleep(300);
            }
        }
        closeResources(connection, null, null);
    }
    
    /**
     * Each close has its own try, so a failure on one resource still lets the others close. Null
     * arguments are skipped.
     */
    private static void closeResources(Connection connection, Statement statement, Socket socket) {
        try {
            if (statement != null) {
                statement.close();
            }
        }catch (Exception exp) {
            //ignore
        }
        try {
            if (connection != null) {
                connection.close();
            }
        }catch (Exception exp) {
            //ignore
        }
        try {
            if (socket != null) {
                socket.close();
            }
        }catch (Exception exp) {
            //ignore
        }
    }

    /**
     * Replaces literal, non-overlapping matches from left to right, with no regex. For example,
     * replaceAll("a.\\b.\\c", ".\\", "") finds matches at 1 and 4 and returns "abc". A null source
     * yields an empty string.
     */
    public static String replaceAll(String source, String pattern, String replace) {
        if (source != null) {
            int len = pattern.length();
            StringBuffer sb = new StringBuffer();
            int found;
            int index = 0;
            while ((found = source.indexOf(pattern, index)) != -1) {
                sb.append(source.substring(index, found));
                sb.append(replace);
                index = found + len;
            }
            sb.append(source.substring(index));
            source = sb.toString();
        } else {
            source = "";
        }
        return source;
    }
    
}
