/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Collects what the target sends, and lets the session wait for a prompt at its end. */
public class ReceiveBuffer extends OutputStream {
    private final StringBuilder text = new StringBuilder();
    private boolean closed;

    public synchronized void write(int b) {
        write(new byte[] { (byte) b }, 0, 1);
    }

    public synchronized void write(byte[] b, int off, int len) {
        text.append(new String(b, off, len, StandardCharsets.ISO_8859_1));
        notifyAll();
    }

    /** The connection ended: no more text comes. */
    public synchronized void close() {
        closed = true;
        notifyAll();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /**
     * Waits until the text ends with one of the patterns (trailing spaces aside): a prompt stands
     * on the last line, which the target has not ended, so a line of output that reads like the
     * prompt is not taken for it.
     * @return the index of the pattern, or -1 when the time ran out or the connection ended
     */
    public synchronized int waitFor(String[] patterns, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            String t = text.toString().replaceAll("[ \\t]+$", "");
            for (int i = 0; i < patterns.length; i++) {
                String p = patterns[i] == null ? "" : rtrim(patterns[i]);
                if (p.length() > 0 && t.endsWith(p)) {
                    return i;
                }
            }
            long left = end - System.currentTimeMillis();
            if (closed || left <= 0) {
                return -1;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }
    }

    public synchronized int length() {
        return text.length();
    }

    /** Returns the text so far and empties the buffer. */
    public synchronized String take() {
        String s = text.toString();
        text.setLength(0);
        return s;
    }

    private static String rtrim(String s) {
        int n = s.length();
        while (n > 0 && Character.isWhitespace(s.charAt(n - 1))) {
            n--;
        }
        return s.substring(0, n);
    }
}
