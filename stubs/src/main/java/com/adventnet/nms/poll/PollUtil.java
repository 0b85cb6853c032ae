/* Stand-in for com.adventnet.nms.poll.PollUtil (management host framework): the per-instance threshold lists as text ("index=name1,name2;index2=name3") and back. */
package com.adventnet.nms.poll;

import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class PollUtil {
    private PollUtil() {
    }

    public static Hashtable convertCSVToHash(String text) {
        Hashtable<String, Vector<String>> h = new Hashtable<String, Vector<String>>();
        for (StringTokenizer entries = new StringTokenizer(text, ";"); entries.hasMoreTokens();) {
            String e = entries.nextToken();
            int eq = e.indexOf('=');
            if (eq < 0) continue;
            Vector<String> names = new Vector<String>();
            for (StringTokenizer st = new StringTokenizer(e.substring(eq + 1), ","); st.hasMoreTokens();) names.add(st.nextToken().trim());
            h.put(e.substring(0, eq).trim(), names);
        }
        return h;
    }

    public static String convertHashToCSV(Hashtable table) {
        StringBuilder sb = new StringBuilder();
        for (Object o : table.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append('=');
            boolean first = true;
            for (Object n : (Vector) e.getValue()) {
                if (!first) sb.append(',');
                sb.append(n);
                first = false;
            }
        }
        return sb.toString();
    }
}
