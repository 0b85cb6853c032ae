/* Stand-in for com.adventnet.nms.commonfe.GenericFEAPIImpl (management host framework): the front end server's API (no member is called by the built code). */
package com.adventnet.nms.commonfe;

public class GenericFEAPIImpl {
}
