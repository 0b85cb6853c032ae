/* Stand-in for com.adventnet.util.parser.RuleObject (management host framework): a parse rule, as the XML text that LineParser reads (TABLE with COLUMN PATTERN/NAME entries). */
package com.adventnet.util.parser;

public class RuleObject {
    private String rule;

    public String getValidRule() { return rule; }
    public void setValidRule(String rule) { this.rule = rule; }
}
