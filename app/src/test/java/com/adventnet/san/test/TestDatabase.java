/*
 * Creates one uniquely named PostgreSQL database for the test JVM on the first init call and
 * registers a shutdown hook that drops it. It then writes a temporary conf directory holding
 * database_params.conf, which points at that database, and a copy of conf/data-dictionary.xml, and
 * passes the directory to StandAlonePersUtil.initialize. The static name is set only after every
 * step succeeds, so a failed init leaves it null and the next call starts over with a new database
 * name.
 */
package com.adventnet.san.test;

import com.adventnet.persistence.standalone.StandAlonePersUtil;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * One database for the whole test JVM on the local PostgreSQL, with the schema of
 * conf/data-dictionary.xml, dropped when the JVM exits.
 */
public final class TestDatabase {
    private static final String SERVER = "jdbc:postgresql://127.0.0.1:5432/";
    private static String name;

    private TestDatabase() {
    }

    /** Creates the database and initializes the persistence layer on it; later calls do nothing. */
    public static synchronized String init() throws Exception {
        if (name != null) {
            return name;
        }
        // The millisecond time plus a random number below 100000 keeps the names of concurrent
        // test JVMs apart, e.g. santest_<millis>_4213; the name is put unquoted into the SQL, so
        // it must stay lowercase letters, digits and underscores.
        String db = "santest_" + System.currentTimeMillis() + "_" + new java.util.Random().nextInt(100000);
        try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", "")) {
            c.createStatement().execute("CREATE DATABASE " + db);
        }
        // The hook is registered right after CREATE, so the database is dropped even if the
        // persistence setup below fails; FORCE ends sessions that are still open on it.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", "")) {
                c.createStatement().execute("DROP DATABASE IF EXISTS " + db + " WITH (FORCE)");
            } catch (Exception e) {
                System.err.println("Cannot drop test database " + db + ": " + e);
            }
        }));
        File conf = Files.createTempDirectory("santest-conf").toFile();
        conf.deleteOnExit();
        try (FileWriter w = new FileWriter(new File(conf, "database_params.conf"))) {
            // stringtype=unspecified makes the driver send string parameters untyped, so
            // PostgreSQL infers their column types.
            w.write("url " + SERVER + db + "?stringtype=unspecified\ndrivername org.postgresql.Driver\nusername postgres\npassword\ndatabasename postgresql\n");
        }
        Files.copy(new File("conf/data-dictionary.xml").toPath(), new File(conf, "data-dictionary.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // deleteOnExit runs in reverse order of registration, so these files go before the
        // directory registered earlier, which is then empty and can be removed.
        new File(conf, "database_params.conf").deleteOnExit();
        new File(conf, "data-dictionary.xml").deleteOnExit();
        StandAlonePersUtil.initialize(conf.getPath());
        name = db;
        return name;
    }
}
