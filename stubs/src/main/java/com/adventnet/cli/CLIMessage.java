/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli;

/** A command to send, or the response that came back. */
public class CLIMessage {
    private String data;
    private String cliPrompt;
    private boolean commandEcho;
    private boolean promptEcho = true;
    private boolean partialResponse;
    private int requestTimeout = 5000;

    public CLIMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCLIPrompt() {
        return cliPrompt;
    }

    /** The prompt that ends the response; the session's prompt when unset. */
    public void setCLIPrompt(String cliPrompt) {
        this.cliPrompt = cliPrompt;
    }

    public boolean isCommandEcho() {
        return commandEcho;
    }

    /** Whether the response keeps the echoed command line (not by default). */
    public void setCommandEcho(boolean commandEcho) {
        this.commandEcho = commandEcho;
    }

    public boolean isPromptEcho() {
        return promptEcho;
    }

    /** Whether the response keeps the prompt that ends it. */
    public void setPromptEcho(boolean promptEcho) {
        this.promptEcho = promptEcho;
    }

    public boolean isPartialResponse() {
        return partialResponse;
    }

    /** When the prompt does not come in time, answer what came so far instead of failing. */
    public void setPartialResponse(boolean partialResponse) {
        this.partialResponse = partialResponse;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    /** Milliseconds to wait for the prompt. */
    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }
}
