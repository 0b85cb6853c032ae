/* Stand-in for the SNMP library (com.adventnet.snmp, not served): MIB reading for the trap filters (SMIv1 TRAP-TYPE only). */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.snmp4j.PDUv1;

/**
 * Loads MIB files and finds their SMIv1 traps. Object identifiers are resolved from the
 * "name OBJECT IDENTIFIER ::= { parent n }" lines (and other "::= { parent n }" definitions) of
 * the loaded files, above the well-known roots.
 */
public class MibOperations {
    private static final Pattern OID_DEF = Pattern.compile(
            "([A-Za-z][\\w-]*)\\s+(?:OBJECT\\s+IDENTIFIER|OBJECT-TYPE|MODULE-IDENTITY|OBJECT-IDENTITY|NOTIFICATION-TYPE)\\b[^;]*?::=\\s*\\{\\s*([A-Za-z][\\w-]*)\\s+(\\d+)\\s*\\}",
            Pattern.DOTALL);
    private static final Pattern TRAP_DEF = Pattern.compile(
            "([A-Za-z][\\w-]*)\\s+TRAP-TYPE\\s+ENTERPRISE\\s+([A-Za-z][\\w-]*)(.*?)::=\\s*(\\d+)", Pattern.DOTALL);
    private static final Pattern DESCRIPTION = Pattern.compile("DESCRIPTION\\s+\"([^\"]*)\"", Pattern.DOTALL);

    private final Map<String, String[]> parents = new HashMap<String, String[]>();
    private final List<String[]> traps = new ArrayList<String[]>();

    public MibOperations() {
        String[][] roots = { { "iso", null, "1" }, { "org", "iso", "3" }, { "dod", "org", "6" },
                { "internet", "dod", "1" }, { "mgmt", "internet", "2" }, { "mib-2", "mgmt", "1" },
                { "private", "internet", "4" }, { "enterprises", "private", "1" },
                { "experimental", "internet", "3" }, { "snmpV2", "internet", "6" } };
        for (String[] r : roots) {
            parents.put(r[0], new String[] { r[1], r[2] });
        }
    }

    /** Loads the MIB files named in files (separated by blanks). */
    public void loadMibModules(String files) throws MibException, FileNotFoundException, IOException {
        for (String f : files.trim().split("\\s+")) {
            File file = new File(f);
            if (!file.isFile()) {
                throw new FileNotFoundException(f);
            }
            String text = stripComments(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            if (!text.contains("DEFINITIONS")) {
                throw new MibException("not a MIB module: " + f);
            }
            Matcher m = OID_DEF.matcher(text);
            while (m.find()) {
                parents.put(m.group(1), new String[] { m.group(2), m.group(3) });
            }
            m = TRAP_DEF.matcher(text);
            while (m.find()) {
                Matcher d = DESCRIPTION.matcher(m.group(3));
                traps.add(new String[] { m.group(1), m.group(2), m.group(4), d.find() ? d.group(1).trim() : null });
            }
        }
    }

    /**
     * The trap that enterprise and specificType name (genericType 6, enterpriseSpecific), or null.
     * Generic traps (0 to 5) are defined by no MIB file, so they give null too.
     */
    public MibTrap getMibTrap(SnmpOID enterprise, int genericType, int specificType) {
        if (enterprise == null || genericType != PDUv1.ENTERPRISE_SPECIFIC) {
            return null;
        }
        for (String[] t : traps) {
            String oid = resolve(t[1]);
            if (oid != null && oid.equals(enterprise.toString()) && Integer.parseInt(t[2]) == specificType) {
                return new MibTrap(t[0], enterprise, specificType, t[3]);
            }
        }
        return null;
    }

    private String resolve(String name) {
        StringBuilder sb = new StringBuilder();
        for (int depth = 0; name != null && depth < 128; depth++) {
            String[] p = parents.get(name);
            if (p == null) {
                return null;
            }
            sb.insert(0, "." + p[1]);
            name = p[0];
        }
        return sb.toString();
    }

    private static String stripComments(String text) {
        StringBuilder sb = new StringBuilder();
        boolean inString = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"') {
                inString = !inString;
            }
            if (!inString && c == '-' && i + 1 < text.length() && text.charAt(i + 1) == '-') {
                int eol = text.indexOf('\n', i);
                i = eol < 0 ? text.length() : eol - 1;
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
