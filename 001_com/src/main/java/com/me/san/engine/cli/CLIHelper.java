/*
 * Contract for running a list of commands and returning a map of responses.
 */
package com.me.san.engine.cli;

import java.util.List;
import java.util.Map;

public interface CLIHelper {
	public Map<String, String> getResponse(List<String> commandList) throws Exception;
}
