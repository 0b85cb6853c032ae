/* Stand-in for com.adventnet.nms.util.Instruction (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.util;

public class Instruction {
}
