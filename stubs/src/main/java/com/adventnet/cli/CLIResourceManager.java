/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli;

/** Connection limits (0: no limit). Sessions are not pooled here, so the limits are only kept. */
public class CLIResourceManager {
    private static final CLIResourceManager INSTANCE = new CLIResourceManager();
    private int systemWideMaxConnections;
    private int maxConnections;

    public static CLIResourceManager getInstance() {
        return INSTANCE;
    }

    public void setSystemWideMaxConnections(int max) {
        this.systemWideMaxConnections = max;
    }

    public void setMaxConnections(int max) {
        this.maxConnections = max;
    }
}
