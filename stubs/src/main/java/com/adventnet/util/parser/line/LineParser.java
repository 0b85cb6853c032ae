/* Stand-in for com.adventnet.util.parser.line.LineParser (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.util.parser.line;

public class LineParser {
}
