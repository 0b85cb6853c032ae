/* Stand-in for com.adventnet.util.parser.line.ParsedResult (management host framework): a parsed command output, column name -> the values of its rows. */
package com.adventnet.util.parser.line;

import java.util.Hashtable;

public class ParsedResult {
    private final Hashtable table;

    public ParsedResult(Hashtable table) { this.table = table; }

    public Hashtable getTableResult() { return table; }
}
