/*
 * Contract for handling command output: filtering a response between start and end strings,
 * parsing it into a map, and stripping a trailing prompt.
 */
package com.me.san.engine.cli.parser;

import java.util.Map;
import java.util.Properties;

public interface CLIParser {
	
	public String filterCLIResponse(
			String response,
			String startString,
			String endString,
			String regexToSeparateContent);
	
	public Map<String, Object> parseCLIResponse(
			StringBuffer responseBuffer,
			Properties cliKeyFieldsProps);
	
	public String removePromptFromLastLine(String response);
}
