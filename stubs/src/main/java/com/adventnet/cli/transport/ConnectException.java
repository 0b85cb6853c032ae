/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport;

/** The target could not be reached. */
public class ConnectException extends Exception {
    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
