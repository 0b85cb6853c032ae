/* Stand-in for com.adventnet.nms.util.PureServerUtils (management host framework): file copy and the database type named in conf/database_params.conf. */
package com.adventnet.nms.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PureServerUtils {
    /** The host keeps its data in a relational database. */
    public static boolean useJDBC = true;

    public static void copyFile(String from, String to) throws IOException {
        File dest = new File(to);
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        Files.copy(new File(from).toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The database type ("postgresql", "mysql", ...) of conf/database_params.conf. */
    public static String getDatabaseName() {
        File f = new File(PureUtils.rootDir + "conf" + File.separator + "database_params.conf");
        try {
            return DBParamsParser.getInstance(f).getDatabaseName();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e);
        }
    }
}
