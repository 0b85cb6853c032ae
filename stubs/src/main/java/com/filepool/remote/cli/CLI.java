/* Stand-in for the archive remote CLI SDK (com.filepool, not served): device SDK, plain stand-in; the archive is absent, so run() cannot connect. */
package com.filepool.remote.cli;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;

/** The archive's command line client: logs in with "-u user -p password -ip address", reads commands from in, prints to out. */
public class CLI {
    private final String[] args;

    public CLI(String[] args, PrintStream out, ByteArrayInputStream in) {
        this.args = args.clone();
    }

    public void run() {
        String ip = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("-ip".equals(args[i])) {
                ip = args[i + 1];
            }
        }
        throw new IllegalStateException("cannot connect to the archive at " + ip);
    }
}
