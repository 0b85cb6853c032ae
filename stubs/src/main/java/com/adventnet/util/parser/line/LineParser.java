/* Stand-in for com.adventnet.util.parser.line.LineParser (management host framework): parses tabular command output by rules: the header line holds each COLUMN's PATTERN, and the word at that place of each later line is that column's value (keyed by NAME, else the pattern). */
package com.adventnet.util.parser.line;

import com.adventnet.util.parser.RuleObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LineParser {
    private final Map<String, RuleObject> rules = new HashMap<String, RuleObject>();

    public void init() {
        rules.clear();
    }

    public void parseRules(String[] names, RuleObject[] objs) {
        for (int i = 0; i < names.length && i < objs.length; i++) rules.put(names[i], objs[i]);
    }

    /** The output parsed by the named rule; an unknown rule or unreadable rule text throws IllegalArgumentException. */
    public Object parseMessage(String text, String ruleName) {
        RuleObject r = rules.get(ruleName);
        if (r == null) throw new IllegalArgumentException("no rule " + ruleName);
        List<String[]> columns = new ArrayList<String[]>();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(r.getValidRule()))).getDocumentElement();
            NodeList cols = root.getElementsByTagName("COLUMN");
            for (int i = 0; i < cols.getLength(); i++) {
                Element c = (Element) cols.item(i);
                String name = c.getAttribute("NAME");
                columns.add(new String[] {c.getAttribute("PATTERN"), name.isEmpty() ? c.getAttribute("PATTERN") : name});
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("rule " + ruleName + " cannot be read: " + e.getMessage(), e);
        }
        Hashtable<String, ArrayList<String>> table = new Hashtable<String, ArrayList<String>>();
        for (String[] c : columns) table.put(c[1], new ArrayList<String>());
        if (text == null || columns.isEmpty()) return new ParsedResult(table);
        String[] lines = text.split("\r?\n");
        int header = -1;
        int[] index = new int[columns.size()];
        for (int l = 0; l < lines.length && header < 0; l++) {
            String[] words = lines[l].trim().split("\\s+");
            boolean all = true;
            for (int c = 0; c < columns.size() && all; c++) {
                index[c] = find(words, columns.get(c)[0].split("\\s+")[0]);
                all = index[c] >= 0;
            }
            if (all) header = l;
        }
        if (header < 0) return new ParsedResult(table);
        for (int l = header + 1; l < lines.length; l++) {
            if (lines[l].trim().isEmpty()) continue;
            String[] words = lines[l].trim().split("\\s+");
            for (int c = 0; c < columns.size(); c++) {
                if (index[c] < words.length) table.get(columns.get(c)[1]).add(words[index[c]]);
            }
        }
        return new ParsedResult(table);
    }

    private static int find(String[] words, String pattern) {
        for (int i = 0; i < words.length; i++) if (words[i].equals(pattern)) return i;
        for (int i = 0; i < words.length; i++) if (words[i].contains(pattern)) return i;
        return -1;
    }
}
