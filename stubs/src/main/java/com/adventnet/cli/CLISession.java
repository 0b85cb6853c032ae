/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli;

import com.adventnet.cli.transport.CLITransportProvider;
import com.adventnet.cli.transport.ConnectException;
import com.adventnet.cli.transport.LoginException;
import com.adventnet.cli.transport.ReceiveBuffer;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A logged-in command line on a target: open() connects and waits for the prompt, syncSend()
 * sends a command and answers what the target printed up to the next prompt.
 */
public class CLISession {
    private static final String TELNET = "com.adventnet.cli.transport.TelnetTransportImpl";
    private static final String SSH = "com.adventnet.cli.transport.ssh.SshTransportProviderImpl";
    private static volatile boolean debug;

    private final CLIProtocolOptions options;
    private String transportProviderClassName;
    private Properties promptActions = new Properties();
    private String interruptCmd;
    private boolean ignoreSpecialCharacters;
    private CLITransportProvider transport;
    private ReceiveBuffer buffer;
    private String initialMessage;

    public CLISession(CLIProtocolOptions options) {
        this(options, false);
    }

    /** pooling: sessions are not pooled here, each is its own connection. */
    public CLISession(CLIProtocolOptions options, boolean pooling) {
        this.options = options;
        this.transportProviderClassName = options instanceof TelnetProtocolOptionsImpl ? TELNET : SSH;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public CLIProtocolOptions getCLIProtocolOptions() {
        return options;
    }

    public void setTransportProviderClassName(String className) {
        this.transportProviderClassName = className;
    }

    /** Text that ends with a key is answered with its value (e.g. "--More--" with a blank). */
    public void setCLIPromptAction(Properties actions) {
        this.promptActions = actions == null ? new Properties() : actions;
    }

    /** Sent when a response does not end in time. */
    public void setInterruptCmd(String cmd) {
        this.interruptCmd = cmd;
    }

    /** Drops terminal escape sequences and control characters from responses. */
    public void setIgnoreSpecialCharacters(boolean ignore) {
        this.ignoreSpecialCharacters = ignore;
    }

    /** What the target printed from login up to the first prompt. */
    public String getInitialMessage() {
        return initialMessage;
    }

    public void open() throws ConnectException, LoginException {
        try {
            transport = (CLITransportProvider) Class.forName(transportProviderClassName).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ConnectException("no transport " + transportProviderClassName, e);
        }
        buffer = new ReceiveBuffer();
        transport.open(options, buffer);
        String[] ends = { options.getPrompt(), loginPrompt() };
        int i = buffer.waitFor(ends, options.getLoginTimeout());
        if (i != 0) {
            String got = buffer.take();
            close();
            throw new LoginException((i == 1 ? "login refused by " : "no prompt '" + options.getPrompt() + "' from ")
                    + options.getRemoteHost() + (debug ? ": " + got : ""));
        }
        initialMessage = clean(buffer.take());
        if (debug) {
            System.out.println("CLISession " + options.getRemoteHost() + " open: " + initialMessage);
        }
    }

    private String loginPrompt() {
        return options instanceof TelnetProtocolOptionsImpl && options.getLoginName() != null
                ? ((TelnetProtocolOptionsImpl) options).getLoginPrompt() : null;
    }

    public CLIMessage syncSend(CLIMessage msg) throws IOException {
        if (transport == null || buffer == null || buffer.isClosed()) {
            throw new IOException("session to " + options.getRemoteHost() + " is not open");
        }
        String prompt = msg.getCLIPrompt() != null ? msg.getCLIPrompt() : options.getPrompt();
        List<String> ends = new ArrayList<String>();
        ends.add(prompt);
        List<String> keys = new ArrayList<String>(promptActions.stringPropertyNames());
        ends.addAll(keys);
        String[] patterns = ends.toArray(new String[0]);

        buffer.take();
        String command = msg.getData() == null ? "" : msg.getData();
        transport.writeLine(command);
        StringBuilder got = new StringBuilder();
        while (true) {
            int i = buffer.waitFor(patterns, msg.getRequestTimeout());
            if (i == 0) {
                break;
            }
            if (i < 0) {
                if (interruptCmd != null && !buffer.isClosed()) {
                    transport.write(interruptCmd);
                }
                if (msg.isPartialResponse()) {
                    break;
                }
                throw new IOException("no prompt '" + prompt + "' from " + options.getRemoteHost() + " after " + command);
            }
            // a prompt action: keep the text, answer the key
            String key = keys.get(i - 1);
            String part = buffer.take();
            got.append(part.substring(0, Math.max(0, rtrimmedEnd(part) - rtrim(key).length())));
            transport.write(promptActions.getProperty(key));
        }
        got.append(buffer.take());
        String text = clean(got.toString());
        if (!msg.isCommandEcho()) {
            int nl = text.indexOf('\n');
            String first = nl < 0 ? text : text.substring(0, nl);
            if (command.length() > 0 && first.contains(command.trim())) {
                text = nl < 0 ? "" : text.substring(nl + 1);
            }
        }
        if (!msg.isPromptEcho()) {
            String t = rtrim(text);
            int nl = t.lastIndexOf('\n');
            String last = t.substring(nl + 1);
            if (last.contains(rtrim(prompt))) {
                text = nl < 0 ? "" : t.substring(0, nl + 1);
            }
        }
        if (debug) {
            System.out.println("CLISession " + options.getRemoteHost() + " " + command + ": " + text);
        }
        CLIMessage response = new CLIMessage(text);
        response.setCLIPrompt(prompt);
        return response;
    }

    public void close() {
        if (transport != null) {
            transport.close();
        }
        if (buffer != null) {
            buffer.close();
        }
    }

    private String clean(String s) {
        s = s.replace("\r\n", "\n").replace("\r", "");
        if (ignoreSpecialCharacters) {
            s = s.replaceAll("\u001B\\[[0-9;?]*[A-Za-z]", "").replaceAll("[\\x00-\\x08\\x0B-\\x1F\\x7F]", "");
        }
        return s;
    }

    private static int rtrimmedEnd(String s) {
        return rtrim(s).length();
    }

    private static String rtrim(String s) {
        int n = s.length();
        while (n > 0 && Character.isWhitespace(s.charAt(n - 1))) {
            n--;
        }
        return s.substring(0, n);
    }
}
