/* Stand-in for com.adventnet.nms.commonfe.GenericFEAPIImpl (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.commonfe;

public class GenericFEAPIImpl {
}
