/* Stand-in for com.adventnet.util.parser.line.ParsedResult (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.util.parser.line;

public class ParsedResult {
}
