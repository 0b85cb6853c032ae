/* Stand-in for DBParamsParser (management host framework): reads conf/database_params.conf, lines of "key value" (or key=value; a third word, such as the module name AppModules, is not part of the value), '#' for comments; an "encryptedpassword" line (OpStorInitWebSvr writes it) gives the password that Coding decodes. */
package com.adventnet.nms.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import com.adventnet.security.authorization.Coding;

/**
 * Keys: url, drivername, username, password, databasename (postgresql, mysql, ...; taken from the
 * url when absent), schemaname, transactional_connections, nontransactional_connections.
 */
public class DBParamsParser {
    private static final Map INSTANCES = new HashMap();
    private final Map values = new HashMap();

    private DBParamsParser(File file) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            for (String line; (line = reader.readLine()) != null;) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] kv = line.split("\\s*=\\s*|\\s+", 2);
                String value = kv.length > 1 ? kv[1].trim().split("\\s+")[0] : "";
                if (kv[0].equalsIgnoreCase("encryptedpassword")) {
                    kv[0] = "password";
                    value = Coding.convertFromBase(value);
                }
                values.put(kv[0].toLowerCase(), value);
            }
        } finally {
            reader.close();
        }
    }

    /** The parser of that file, read once. */
    public static synchronized DBParamsParser getInstance(File file) throws IOException {
        String key = file.getCanonicalPath();
        DBParamsParser parser = (DBParamsParser) INSTANCES.get(key);
        if (parser == null) {
            parser = new DBParamsParser(file);
            INSTANCES.put(key, parser);
        }
        return parser;
    }

    /** Reads the file again. */
    public static synchronized DBParamsParser purgeInstance(File file) throws IOException {
        INSTANCES.remove(file.getCanonicalPath());
        return getInstance(file);
    }

    public String getURL() {
        return (String) values.get("url");
    }

    public String getUserName() {
        return (String) values.get("username");
    }

    public String getPassword() {
        return (String) values.get("password");
    }

    public String getDriverName() {
        return (String) values.get("drivername");
    }

    public String getDatabaseName() {
        String name = (String) values.get("databasename");
        if (name == null && getURL() != null && getURL().split(":").length > 1) {
            name = getURL().split(":")[1];
        }
        return name;
    }

    public String getSchemaName() {
        return (String) values.get("schemaname");
    }

    public int getNumberOfTransactionalConnections() {
        return Integer.parseInt(value("transactional_connections", "1"));
    }

    public int getNumberOfNonTransactionalConnections() {
        return Integer.parseInt(value("nontransactional_connections", "4"));
    }

    private String value(String key, String dflt) {
        return values.containsKey(key) ? (String) values.get(key) : dflt;
    }

    /** The tables below map the database name to its setting; this file holds one database. */
    public Hashtable getURLTable() {
        return table(getURL());
    }

    public Hashtable getDriverNameTable() {
        return table(getDriverName());
    }

    public Hashtable getUserNameTable() {
        return table(getUserName());
    }

    public Hashtable getPasswordTable() {
        return table(getPassword());
    }

    private Hashtable table(String value) {
        Hashtable h = new Hashtable();
        if (value != null && getDatabaseName() != null) {
            h.put(getDatabaseName(), value);
        }
        return h;
    }

    public String toString() {
        return "DBParamsParser[url=" + getURL() + ", user=" + getUserName() + ", database=" + getDatabaseName() + "]";
    }
}
