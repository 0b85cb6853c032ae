/*
 * Runs a minimal SMTP conversation on a daemon thread, one connection at a time: it greets the
 * client, answers 250 to every command except DATA and QUIT, and collects the lines between DATA
 * and a lone "." as one mail. The list of mails is guarded by the instance's lock, so getMails can
 * copy it while the server thread adds to it.
 */
package com.adventnet.san.test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** An SMTP server on this machine (a free port of 127.0.0.1 unless given) that accepts every mail and keeps its text. */
public final class SmtpTestServer implements AutoCloseable {
    private final ServerSocket socket;
    private final List<String> mails = new ArrayList<String>();

    public SmtpTestServer() throws Exception {
        this("127.0.0.1", 0);
    }

    /** On the given address and port (0: a free one). */
    public SmtpTestServer(String address, int port) throws Exception {
        // Backlog of five pending connections; with port 0 the system picks a free port, which
        // getPort reads back.
        socket = new ServerSocket(port, 5, InetAddress.getByName(address));
        Thread t = new Thread(this::serve);
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** The mails received so far, each its whole DATA text. */
    public synchronized List<String> getMails() {
        return new ArrayList<String>(mails);
    }

    private void serve() {
        // Any failure inside a connection is caught, so only that connection is dropped and the
        // loop keeps accepting until the socket is closed.
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                // ISO-8859-1 maps each byte to one char, so 8-bit mail text never fails to decode.
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                OutputStream out = s.getOutputStream();
                reply(out, "220 test");
                // While data is non-null every line is body text, even one starting with QUIT,
                // until the lone ".".
                StringBuilder data = null;
                for (String line; (line = in.readLine()) != null;) {
                    if (data != null) {
                        if (line.equals(".")) {
                            synchronized (this) {
                                mails.add(data.toString());
                            }
                            data = null;
                            reply(out, "250 kept");
                        } else {
                            // readLine strips the CRLF and this appends LF, so the lines "a", "b",
                            // "." are kept as "a\nb\n".
                            data.append(line).append('\n');
                        }
                    } else if (line.toUpperCase().startsWith("DATA")) {
                        data = new StringBuilder();
                        reply(out, "354 go on");
                    } else if (line.toUpperCase().startsWith("QUIT")) {
                        reply(out, "221 bye");
                        break;
                    } else {
                        reply(out, "250 ok");
                    }
                }
            } catch (Exception e) {
                // the next connection
            }
        }
    }

    private static void reply(OutputStream out, String line) throws Exception {
        out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    @Override
    public void close() throws Exception {
        // Closing makes the blocked accept throw, and serve's loop then stops.
        socket.close();
    }
}
