package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Reads the tables of the Centera CLI replies. A table starts at its header line, which holds every
 * header word as a whole word and no ':' (so "Number of Nodes: 8" is no header). Lines of dashes or
 * '=' under the header are skipped, and the table ends at the first blank line after its rows.
 */
public class CenteraCliParser {

    static Logger out = Logger.getLogger("com.adventnet.san.utils");

    /** Returns the trimmed data rows of the first table whose header holds all headerWords. */
    public String[] getTableRows(String text, String[] headerWords) {
        ArrayList rows = new ArrayList();
        if (text == null) {
            return new String[0];
        }
        String[] lines = text.split("\r?\n");
        int header = findHeader(lines, headerWords, 0);
        if (header != -1) {
            for (int i = header + 1; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() == 0) {
                    if (rows.isEmpty()) {
                        continue;
                    }
                    break;
                }
                if (line.matches("[-=+ ]+")) {
                    continue;
                }
                rows.add(line);
            }
        }
        out.finest("CenteraCliParser.getTableRows : " + rows.size() + " rows under the header with " + java.util.Arrays.asList(headerWords));
        return (String[]) rows.toArray(new String[rows.size()]);
    }

    /** Index of the first line at or after from that is the header holding all words, or -1. */
    public int findHeader(String[] lines, String[] words, int from) {
        for (int i = from; i < lines.length; i++) {
            if (lines[i].indexOf(':') != -1) {
                continue;
            }
            boolean all = true;
            for (int w = 0; w < words.length && all; w++) {
                all = lines[i].matches(".*\\b" + java.util.regex.Pattern.quote(words[w]) + "\\b.*");
            }
            if (all) {
                return i;
            }
        }
        return -1;
    }

    /** Splits a table row into its columns: the columns are set apart by two or more blanks or a tab. */
    public static String[] getColumns(String row) {
        return row.trim().split("\\s{2,}|\\t");
    }

    /** The value of a "Key: value" line whose key holds keyWord (any case), or null. */
    public static String getValue(String text, String keyWord) {
        if (text == null) {
            return null;
        }
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon != -1 && lines[i].substring(0, colon).toLowerCase().indexOf(keyWord.toLowerCase()) != -1) {
                return lines[i].substring(colon + 1).trim();
            }
        }
        return null;
    }
}
