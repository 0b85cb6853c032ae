/* Stand-in for com.adventnet.nms.util.CommonModuleAPI (management host framework): the type of every API that NmsUtil.getAPI hands out. */
package com.adventnet.nms.util;

public interface CommonModuleAPI {
}
