package com.adventnet.san.cli;

import java.util.List;
import java.util.Map;

/**
 * Implementations run the given commands and return each one's output keyed by its command text.
 */
public interface CLIHelper {

    /**
     * This method is used to get response for a list of commands.
     *
     * @param commandList- list of command to be executed.
     * @return- map of each command to its response
     */
    public Map<String, String> getResponse(List<String> commandList) throws Exception;
}
