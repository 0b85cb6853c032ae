/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport;

import com.adventnet.cli.CLIProtocolOptions;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.apache.commons.net.telnet.TelnetClient;

/** Telnet through commons-net: answers the login and password prompts of the options. */
public class TelnetTransportImpl implements CLITransportProvider {
    private TelnetClient client;
    private OutputStream out;

    public void open(CLIProtocolOptions options, final ReceiveBuffer in) throws ConnectException, LoginException {
        client = new TelnetClient("dumb");
        client.setConnectTimeout(options.getLoginTimeout());
        try {
            client.connect(options.getRemoteHost(), options.getRemotePort());
        } catch (IOException e) {
            throw new ConnectException("cannot connect to " + options.getRemoteHost() + ":" + options.getRemotePort() + ": " + e.getMessage(), e);
        }
        out = client.getOutputStream();
        final InputStream is = client.getInputStream();
        Thread reader = new Thread("telnet reader " + options.getRemoteHost()) {
            public void run() {
                byte[] b = new byte[4096];
                try {
                    for (int n; (n = is.read(b)) >= 0;) {
                        in.write(b, 0, n);
                    }
                } catch (IOException e) {
                    // connection closed
                }
                in.close();
            }
        };
        reader.setDaemon(true);
        reader.start();

        TelnetProtocolOptionsImpl t = options instanceof TelnetProtocolOptionsImpl ? (TelnetProtocolOptionsImpl) options : null;
        try {
            if (options.getLoginName() != null && t != null && t.getLoginPrompt() != null) {
                if (in.waitFor(new String[] { t.getLoginPrompt() }, options.getLoginTimeout()) < 0) {
                    throw new LoginException("no login prompt '" + t.getLoginPrompt() + "' from " + options.getRemoteHost());
                }
                in.take();
                writeLine(options.getLoginName());
            }
            if (options.getPassword() != null && t != null && t.getPasswdPrompt() != null) {
                if (in.waitFor(new String[] { t.getPasswdPrompt() }, options.getLoginTimeout()) < 0) {
                    throw new LoginException("no password prompt '" + t.getPasswdPrompt() + "' from " + options.getRemoteHost());
                }
                in.take();
                writeLine(options.getPassword());
            }
        } catch (IOException e) {
            close();
            throw new ConnectException("connection to " + options.getRemoteHost() + " lost: " + e.getMessage(), e);
        } catch (LoginException e) {
            close();
            throw e;
        }
    }

    public void writeLine(String line) throws IOException {
        write(line + "\r\n");
    }

    public void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    public void close() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (IOException e) {
            // already closed
        }
    }
}
