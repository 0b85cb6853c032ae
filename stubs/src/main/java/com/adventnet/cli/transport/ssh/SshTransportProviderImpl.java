/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport.ssh;

import com.adventnet.cli.CLIProtocolOptions;
import com.adventnet.cli.transport.CLITransportProvider;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.ReceiveBuffer;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** SSH through JSch: password login, then an interactive shell whose output and errors go to the buffer. */
public class SshTransportProviderImpl implements CLITransportProvider {
    private Session session;
    private ChannelShell channel;
    private OutputStream out;

    public void open(CLIProtocolOptions options, final ReceiveBuffer in) throws ConnectException, LoginException {
        final String password = options.getPassword();
        try {
            session = new JSch().getSession(options.getLoginName(), options.getRemoteHost(), options.getRemotePort());
            session.setPassword(password);
            session.setConfig("StrictHostKeyChecking", "no");
            session.setConfig("PreferredAuthentications", "password,keyboard-interactive");
            session.setUserInfo(new Answers(password));
            session.connect(options.getLoginTimeout());
        } catch (JSchException e) {
            close();
            String m = String.valueOf(e.getMessage());
            if (m.contains("Auth fail") || m.contains("Auth cancel")) {
                throw new LoginException("login refused by " + options.getRemoteHost() + ": " + m, e);
            }
            throw new ConnectException("cannot connect to " + options.getRemoteHost() + ":" + options.getRemotePort() + ": " + m, e);
        }
        try {
            channel = (ChannelShell) session.openChannel("shell");
            channel.setPtyType("dumb");
            channel.setOutputStream(in, true);
            channel.setExtOutputStream(in, true);
            out = channel.getOutputStream();
            channel.connect(options.getLoginTimeout());
        } catch (JSchException | IOException e) {
            close();
            throw new ConnectException("no shell on " + options.getRemoteHost() + ": " + e.getMessage(), e);
        }
        Thread watcher = new Thread("ssh close watcher " + options.getRemoteHost()) {
            public void run() {
                while (channel != null && !channel.isClosed()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                in.close();
            }
        };
        watcher.setDaemon(true);
        watcher.start();
    }

    public void writeLine(String line) throws IOException {
        write(line + "\n");
    }

    public void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    public void close() {
        if (channel != null) {
            channel.disconnect();
        }
        if (session != null) {
            session.disconnect();
        }
    }

    /** Gives the password to keyboard-interactive prompts. */
    private static class Answers implements UserInfo, UIKeyboardInteractive {
        private final String password;

        Answers(String password) {
            this.password = password;
        }

        public String[] promptKeyboardInteractive(String destination, String name, String instruction, String[] prompt, boolean[] echo) {
            String[] a = new String[prompt.length];
            java.util.Arrays.fill(a, password);
            return a;
        }

        public String getPassphrase() { return null; }
        public String getPassword() { return password; }
        public boolean promptPassword(String message) { return password != null; }
        public boolean promptPassphrase(String message) { return false; }
        public boolean promptYesNo(String message) { return true; }
        public void showMessage(String message) { }
    }
}
