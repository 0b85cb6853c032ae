/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli;

/** Where and as whom a CLISession logs in, and the prompt that ends each response. */
public interface CLIProtocolOptions {
    String getRemoteHost();

    int getRemotePort();

    String getLoginName();

    String getPassword();

    String getPrompt();

    /** Milliseconds to wait for the connection and the first prompt. */
    int getLoginTimeout();
}
