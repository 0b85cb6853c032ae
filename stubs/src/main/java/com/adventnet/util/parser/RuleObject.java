/* Stand-in for com.adventnet.util.parser.RuleObject (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.util.parser;

public class RuleObject {
}
