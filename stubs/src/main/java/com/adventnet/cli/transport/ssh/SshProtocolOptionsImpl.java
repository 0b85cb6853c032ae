/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport.ssh;

import com.adventnet.cli.CLIProtocolOptions;

/** SSH login by password, and the command prompt. */
public class SshProtocolOptionsImpl implements CLIProtocolOptions {
    private String remoteHost;
    private int remotePort = 22;
    private String loginName;
    private String password;
    private String prompt = "$";
    private int loginTimeout = 10000;

    public String getRemoteHost() { return remoteHost; }
    public void setRemoteHost(String remoteHost) { this.remoteHost = remoteHost; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
    public int getLoginTimeout() { return loginTimeout; }
    /** Milliseconds. */
    public void setLoginTimeout(int loginTimeout) { this.loginTimeout = loginTimeout; }
}
