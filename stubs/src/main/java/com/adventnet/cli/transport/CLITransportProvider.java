/* Stand-in for the CLI library (com.adventnet.cli, not served): hands on to JSch (SSH) and commons-net (telnet). */
package com.adventnet.cli.transport;

import com.adventnet.cli.CLIProtocolOptions;
import java.io.IOException;

/** One connection to a target: all that the target sends goes into the ReceiveBuffer. */
public interface CLITransportProvider {
    /** Connects and logs in (the telnet login prompts are answered here). */
    void open(CLIProtocolOptions options, ReceiveBuffer in) throws ConnectException, LoginException;

    /** Sends a line, with the line end of the protocol. */
    void writeLine(String line) throws IOException;

    /** Sends the text as it is (keys that prompt actions answer). */
    void write(String text) throws IOException;

    void close();
}
