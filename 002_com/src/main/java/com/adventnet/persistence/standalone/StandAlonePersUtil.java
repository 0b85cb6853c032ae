/*
 * Sets up the persistence layer for a standalone back-end process from a configuration directory,
 * once per JVM. initialize reads database_params.conf, builds a DefaultDataSource and registers it
 * with DataAccess, then picks a DBAdapter and matching SQL generator from the configured database
 * name and builds the shared RelationalAPI. It then loads the packaged data dictionary and the
 * directory's own, parses the optional dynamic value handlers, installs a cache repository and
 * sets the sequence start value. getRelAPI returns null until initialize has run.
 */
package com.adventnet.persistence.standalone;

import com.adventnet.db.adapter.DBAdapter;
import com.adventnet.db.adapter.firebird.FireBirdDBAdapter;
import com.adventnet.db.adapter.firebird.FireBirdSQLGenerator;
import com.adventnet.db.adapter.mssql.MssqlDBAdapter;
import com.adventnet.db.adapter.mssql.MssqlSQLGenerator;
import com.adventnet.db.adapter.mysql.MysqlDBAdapter;
import com.adventnet.db.adapter.mysql.MysqlSQLGenerator;
import com.adventnet.db.adapter.oracle.OracleDBAdapter;
import com.adventnet.db.adapter.oracle.OracleSQLGenerator;
import com.adventnet.db.adapter.postgres.PostgresDBAdapter;
import com.adventnet.db.adapter.postgres.PostgresSQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.db.persistence.metadata.DataDictionary;
import com.adventnet.db.persistence.metadata.util.MetaDataUtil;
import com.adventnet.nms.util.DBParamsParser;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.cache.CacheManager;
import com.adventnet.persistence.cache.CacheRepositoryImpl;
import com.adventnet.persistence.internal.SequenceGeneratorRepository;
import com.adventnet.persistence.personality.PersonalityConfigurationUtil;
import com.adventnet.persistence.xml.DynamicValueHandlerRepositry;

import java.io.File;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StandAlonePersUtil {

    static Logger out = Logger.getLogger(StandAlonePersUtil.class.getName());
    static RelationalAPI relationalapi = null;
    /**
     * Set only at the end of a successful initialize, so a call that throws part-way leaves it
     * false and a later call repeats every step, including creating a new data source.
     */
    static boolean isInitialized = false;

    private StandAlonePersUtil() {
    }

    public static synchronized void initialize(String confFileDir) throws Exception {
    	// Delegates with empty properties, so the sequence start value falls back to 0.
    	initialize(confFileDir, new Properties());
    }
    public static synchronized void initialize(String confFileDir, Properties initialValueProps) throws Exception {
        // Both overloads lock the class, so concurrent calls cannot run set-up twice; later calls
        // return at once even with a different directory or properties, and the first set-up stays
        // in force.
        if (isInitialized) {
            return;
        }
        System.setProperty("tier-type","BE");
        String dbParamsFileName = confFileDir + File.separator + "database_params.conf";
        DBParamsParser dbParamsParser = DBParamsParser.getInstance(new File(dbParamsFileName));
        out.log(Level.INFO,"dbParamsParser :: [{0}]",dbParamsParser);
        DefaultDataSource dataSource = new DefaultDataSource(dbParamsParser);
        // Registered before the adapter is chosen, so an unsupported database name still leaves
        // this data source set in DataAccess.
        DataAccess.setDataSource(dataSource);
        String databaseName = dbParamsParser.getDatabaseName();
        
        DBAdapter dbAdapter = null;
        // The match ignores case, e.g. "MySQL" and "mysql" both select the MySQL pair; a null name
        // throws NullPointerException here.
        if(databaseName.equalsIgnoreCase("mysql")) {
            MysqlSQLGenerator mysqlSQLGenerator = new MysqlSQLGenerator();
            dbAdapter = new MysqlDBAdapter();
            dbAdapter.setSQLGenerator(mysqlSQLGenerator);
        }else if(databaseName.equalsIgnoreCase("oracle")) {
            OracleSQLGenerator oracleSQLGenerator = new OracleSQLGenerator();
            dbAdapter = new OracleDBAdapter();
            dbAdapter.setSQLGenerator(oracleSQLGenerator);
        }else if(databaseName.equalsIgnoreCase("firebird")) {
            FireBirdSQLGenerator firebirdSQLGenerator = new FireBirdSQLGenerator();
            dbAdapter = new FireBirdDBAdapter();
            dbAdapter.setSQLGenerator(firebirdSQLGenerator);
        }else if(databaseName.equalsIgnoreCase("mssql")) {
            MssqlSQLGenerator mssqlSQLGenerator = new MssqlSQLGenerator();
            dbAdapter = new MssqlDBAdapter();
            dbAdapter.setSQLGenerator(mssqlSQLGenerator);
        }else if(databaseName.equalsIgnoreCase("postgresql")) {
            PostgresSQLGenerator postgresSQLGenerator = new PostgresSQLGenerator();
            dbAdapter = new PostgresDBAdapter();
            dbAdapter.setSQLGenerator(postgresSQLGenerator);
            out.log(Level.INFO,"Initialized postgres adapter/sqlgenerator");
        }else{
            throw new RuntimeException("Unsupported Database specified");
        }
       
        relationalapi = new RelationalAPI(dbAdapter, dataSource);
        // The null argument loads the packaged dictionary first, then the conf directory's own
        // dictionary is loaded.
        loadDD((String) null);
        loadDD(confFileDir);
        loadDVHConf(confFileDir);
        CacheManager.setCacheRepository(new CacheRepositoryImpl());
        // Parsed as a long, e.g. "1000" gives 1000; a non-numeric value throws
        // NumberFormatException and leaves initialization incomplete.
        long seqGenStartValue = new Long(initialValueProps.getProperty("sequence_generator_start_value", "0"));
        SequenceGeneratorRepository.setSequenceGenerationStartValue(seqGenStartValue);
        isInitialized = true;
    }

    public static RelationalAPI getRelAPI() {
        return relationalapi;
    }

    /**
     * With a null directory, resolves conf/data-dictionary.xml relative to DataDictionary's
     * package on the classpath; otherwise reads data-dictionary.xml from the directory. Only the
     * directory case also looks for personality-configuration.xml beside it, and when that file
     * exists it is registered under the loaded dictionary's name.
     */
    private static void loadDD(String confFileDir) throws Exception {
        URL url = null;
        if(confFileDir == null) {
            out.log(Level.FINEST, "Default dd loading..");
            // Relative to the package
            url = DataDictionary.class.getResource("conf/data-dictionary.xml");
            out.log(Level.FINEST,"URL "+url);
        } else {
            out.log(Level.FINEST, "DD loading for "+confFileDir);
			String ddFileName = confFileDir + "/data-dictionary.xml";
            url = new File(ddFileName).toURL();
        }
        DataDictionary datadictionary = MetaDataUtil.loadDataDictionary(url);

       if(confFileDir != null) {
           String pcFileName = confFileDir + "/personality-configuration.xml";
           File pcFile = new File(pcFileName);
           if(pcFile.exists()) {
               PersonalityConfigurationUtil.initializePersonalityConfiguration(datadictionary.getName(), pcFile.toURL());
           }
       }
    }

    /**
     * Parses dynamic-value-handlers.xml only when the file exists; a missing file is just logged
     * and skipped. The parsed repository object is not stored here.
     */
    private static void loadDVHConf(String confFileDir) throws Exception{
        out.log(Level.FINEST, "In loadDVHConf input conf dir {0}", confFileDir);
        File file = new File(confFileDir+File.separator+"dynamic-value-handlers.xml");
        if(file.exists()){
            out.log(Level.FINEST, "DynamicValueHandler File exists!");
            URL url = file.toURL();
            DynamicValueHandlerRepositry rep =new DynamicValueHandlerRepositry();
            rep.parse(url);
            out.log(Level.FINEST, "Successfully parsed the DynamicValueHandler.xml file");
        }
        else{
            out.log(Level.FINEST, "DynamicValueHandler File does not exist!");
        }
    }
}
