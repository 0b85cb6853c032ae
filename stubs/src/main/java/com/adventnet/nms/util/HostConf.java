/* Stand-in helper of the management host framework: reads the host's class lists in conf/ (one class name a line, # starts a comment) and makes one instance of each class. */
package com.adventnet.nms.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HostConf {
    private static final Logger LOG = Logger.getLogger(HostConf.class.getName());

    private HostConf() {
    }

    /** The class names listed in conf/name (empty when the file is absent). */
    public static List<String> names(String name) {
        return names(new File(PureUtils.rootDir + "conf" + File.separator + name));
    }

    /** The lines of the file, less comments and blank lines (empty when the file is absent). */
    public static List<String> names(File f) {
        List<String> out = new ArrayList<String>();
        if (!f.isFile()) return out;
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                int hash = line.indexOf('#');
                String s = (hash >= 0 ? line.substring(0, hash) : line).trim();
                if (!s.isEmpty()) out.add(s);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
        return out;
    }

    /** One instance of each class listed in conf/name; a class that cannot be made is logged and skipped. */
    public static List<Object> instances(String name) {
        List<Object> out = new ArrayList<Object>();
        for (String cls : names(name)) {
            Object o = newInstance(cls);
            if (o != null) out.add(o);
        }
        return out;
    }

    public static Object newInstance(String cls) {
        try {
            return Class.forName(cls).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            LOG.log(Level.WARNING, "cannot make " + cls, e);
            return null;
        }
    }
}
