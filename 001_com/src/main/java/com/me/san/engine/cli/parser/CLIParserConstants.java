/*
 * Regular-expression constants for splitting and recognising lines of command output.
 */
package com.me.san.engine.cli.parser;

public class CLIParserConstants {
	
	/**
	 * The character class holds a tab twice, so this matches one or more tabs.
	 */
	public static final String TAB_SEPARATOR = "[\\t\\t]+";
	public static final String OR_SEPARATOR = "\\|";
	public static final String SPACE_SEPARATOR = "\\s{1,}";
	/**
	 * Unlike the single-space pattern, this needs at least two whitespace characters, so values
	 * that contain single spaces stay whole.
	 */
	public static final String MULTISPACE_SEPARATOR = "\\s{2,}";
	public static final String PLUS_SEPARATOR = "\\+";
	public static final String COLON_SEPARATOR = ":";
	public static final String EQUALTO_SEPARATOR = "=";
	public static final String COMMA_SEPARATOR = ",";
	
	/**
	 * Matches any run of hyphens, including an empty one.
	 */
	public static final String UNDERLINE_SEPARATOR = "(-)*";
	public static final String HHMMSS_SEPARATOR = ".{0,}(?:[01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9].{0,}";
	public static final String HHMM_SEPARATOR = ".{0,}(?:[01][0-9]|2[0-3]):[0-5][0-9].{0,}";
	
	public static final String TABLE_FORMATTER = "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+)"
			+ ".*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]";
	
	public static final String DOUBLE_QUOTES_SEPARATOR = "^\"(.*)\"$";
}
