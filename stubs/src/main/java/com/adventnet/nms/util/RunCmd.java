/* Stand-in for com.adventnet.nms.util.RunCmd (management host framework): runs a command line in a thread and keeps its output and error text. */
package com.adventnet.nms.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class RunCmd extends Thread {
    private final String command;
    private Process process;
    public StringBuffer stdout = new StringBuffer();
    public StringBuffer stderr = new StringBuffer();

    public RunCmd(String command) {
        super("RunCmd");
        this.command = command;
    }

    public void run() {
        try {
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("os.name").toLowerCase().startsWith("win")
                ? new String[] {"cmd", "/c", command} : new String[] {"sh", "-c", command});
            synchronized (this) { process = pb.start(); }
            Thread err = new Thread(() -> copy(process.getErrorStream(), stderr));
            err.start();
            copy(process.getInputStream(), stdout);
            process.waitFor();
            err.join();
        } catch (Exception e) {
            stderr.append(e.getMessage());
        }
    }

    private static void copy(InputStream in, StringBuffer to) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
            to.append(out.toString());
        } catch (java.io.IOException e) {
            to.append(e.getMessage());
        }
    }

    public synchronized void stopCommand() {
        if (process != null) process.destroy();
        interrupt();
    }
}
