/*
 * Writes a conf/database_params.conf that names a new PostgreSQL database under a temporary NMS
 * home, runs CreateWebNmsDB.main with that home and URL, and then looks the name up in pg_database
 * over a connection to the postgres database before dropping it.
 */
package jdbc;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/** The database tool creates the database of its URL on the PostgreSQL that runs on this machine. */
public class CreateWebNmsDBTest {

    @Test
    public void createsTheMissingDatabase() throws Exception {
        // The millisecond suffix gives each run a new name, so a database left by an earlier run
        // cannot make the check pass.
        String db = "santool_" + System.currentTimeMillis();
        File home = Files.createTempDirectory("nmshome").toFile();
        new File(home, "conf").mkdir();
        try (FileWriter w = new FileWriter(new File(home, "conf/database_params.conf"))) {
            w.write("url jdbc:postgresql://127.0.0.1:5432/" + db + "\ndrivername org.postgresql.Driver\nusername postgres\npassword postgres AppModules\ndatabasename postgresql\n");
        }
        CreateWebNmsDB.main(new String[] {"NMS_HOME", home.getPath(), "URL", "jdbc:postgresql://127.0.0.1:5432/" + db, "CREATE_DB", "true"});
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "")) {
            assertTrue(c.createStatement().executeQuery("SELECT 1 FROM pg_database WHERE datname = '" + db + "'").next());
            // Dropped so that repeated runs leave no databases behind; this runs only when the
            // assertion above passed.
            c.createStatement().execute("DROP DATABASE " + db);
        }
    }
}
