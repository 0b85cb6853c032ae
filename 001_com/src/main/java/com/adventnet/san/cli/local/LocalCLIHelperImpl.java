/*
 * Each command gets its own child process, plus a MonitorProcess thread that sleeps for the
 * configured timeout and then destroys that process. Standard output is read to the end on the
 * calling thread, so a command that runs past the timeout is killed rather than left blocking the
 * loop. Standard error goes to a separately started ProcessStreamThread and never enters the
 * result. Commands run one after another, and each waits for its own output to finish before the
 * next starts.
 */
package com.adventnet.san.cli.local;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.san.cli.CLIHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Runs each command as a local process and returns its standard output as a map keyed by the command.
 */
public class LocalCLIHelperImpl implements CLIHelper {

    private static Logger out = Logger.getLogger(LocalCLIHelperImpl.class.getName());
    /**
     * Timeout in milliseconds for each command, passed on to MonitorProcess.
     */
    private long timeOut = 1000;

    public LocalCLIHelperImpl(long timeOut) {
        this.timeOut = timeOut;
    }

    public Map<String, String> getResponse(List<String> commandList) throws Exception {
        out.info("LocalCLIHelperImpl.getResponse] Command List ::" + commandList);
        Map<String, String> responseMap = new HashMap<String, String>();
        // A null or empty list skips the loop and returns an empty map.
        if (commandList != null && commandList.size() > 0) {
            for (String command : commandList) {
                String respString = null;
                InputStream is = null;
                // exec(String) splits the command on whitespace and uses no shell, so quotes,
                // pipes and redirection are not interpreted. The unsplit string is still used as
                // the map key.
                Process p = Runtime.getRuntime().exec(command);
                new ProcessStreamThread(p.getErrorStream()).start();
                MonitorProcess mp = new MonitorProcess(timeOut, p);
                mp.start();
                int b = -1;
                StringBuffer sb = new StringBuffer();
                try {
                    is = p.getInputStream();
                    while ((b = is.read()) != -1) {
                        // Each byte becomes one char in the range 0 to 255, with no charset
                        // decoding.
                        sb.append((char) b);
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        p.getOutputStream().close();
                    } catch (Exception e) {
                        out.warning(e.getMessage());
                    }
                }
                respString = sb.toString();
                out.info("LocalCLIHelperImpl.getResponse] Response ::" + respString);
                // A command that appears twice keeps only the later output.
                responseMap.put(command, respString);
            }
        }
        return responseMap;
    }

    public static class MonitorProcess extends Thread {

        public long timeoutVal = 20 * 1000;
        public Process processVal = null;


        public MonitorProcess(long tOut, Process p) {
            this.timeoutVal = tOut;
            this.processVal = p;
        }

        public void run() {
            try {
                // The thread is not interrupted when the output ends. With a timeout of 1000, the
                // process is destroyed 1000 ms after start even if it has already exited.
                java.lang.Thread.sleep(timeoutVal);
                this.processVal.destroy();
            } catch (Exception e) {
                out.warning(e.getMessage());
            } //end of catch
        }
    }

}
