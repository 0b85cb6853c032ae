/* Stand-in for com.adventnet.nms.severity.SeverityInfo (management host framework): the severity levels, 1 Critical (most severe) to 5 Clear, 6 Info, 7 Unknown. */
package com.adventnet.nms.severity;

import java.awt.Color;

public class SeverityInfo {
    private static final SeverityInfo INSTANCE = new SeverityInfo();
    private static final String[] NAMES = {null, "Critical", "Major", "Minor", "Warning", "Clear", "Info", "Unknown"};
    private static final Color[] COLORS = {Color.gray, Color.red, Color.orange, Color.yellow, Color.cyan, Color.green, Color.blue, Color.gray};

    public static SeverityInfo getInstance() { return INSTANCE; }

    public int getClear() { return 5; }

    /** The name of the severity, or null when it has none. */
    public String getName(int severity) { return severity > 0 && severity < NAMES.length ? NAMES[severity] : null; }

    /** The severity of the name (any case), or -1. */
    public int getValue(String name) {
        for (int i = 1; i < NAMES.length; i++) if (NAMES[i].equalsIgnoreCase(name == null ? "" : name.trim())) return i;
        return -1;
    }

    public Color getColor(int severity) { return COLORS[severity > 0 && severity < COLORS.length ? severity : 0]; }

    /** Positive when a is more severe than b, 0 when equal, negative when less severe. */
    public int compare(int a, int b) { return b - a; }
}
