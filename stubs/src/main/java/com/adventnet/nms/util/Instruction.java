/* Stand-in for com.adventnet.nms.util.Instruction (management host framework): a map update instruction (no member is called by the built code). */
package com.adventnet.nms.util;

public class Instruction {
}
