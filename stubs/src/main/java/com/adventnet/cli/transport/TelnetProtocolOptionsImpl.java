/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport;

import com.adventnet.cli.CLIProtocolOptions;

/** Telnet login: the prompts that ask for the login name and password, and the command prompt. */
public class TelnetProtocolOptionsImpl implements CLIProtocolOptions {
    private String remoteHost;
    private int remotePort = 23;
    private String loginName;
    private String password;
    private String loginPrompt = "login:";
    private String passwdPrompt = "Password:";
    private String prompt = "$";
    private int loginTimeout = 5000;

    public String getRemoteHost() { return remoteHost; }
    public void setRemoteHost(String remoteHost) { this.remoteHost = remoteHost; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getLoginPrompt() { return loginPrompt; }
    public void setLoginPrompt(String loginPrompt) { this.loginPrompt = loginPrompt; }
    public String getPasswdPrompt() { return passwdPrompt; }
    public void setPasswdPrompt(String passwdPrompt) { this.passwdPrompt = passwdPrompt; }
    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
    public int getLoginTimeout() { return loginTimeout; }
    /** Milliseconds. */
    public void setLoginTimeout(int loginTimeout) { this.loginTimeout = loginTimeout; }
}
